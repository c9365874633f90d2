/*
 * Update prompt that shows a version name and a description and offers either an in-app download
 * or a jump to an app store. With a non-empty originRes, tapping update downloads through
 * UpdateAppManager, shows progress on the button, and then turns that button into an installer for
 * the downloaded file; a download error opens originRes in a viewer instead. With an empty
 * originRes, the store's detail page for this package is opened, falling back to url. A forced
 * update hides the cancel button and keeps the popup open after the tap.
 */
package com.tormevel.yrg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;

public class UpdateAppPop extends BasePopupWindow {

    View.OnClickListener mListener;

    Context mContext;

    /**
     * 版本更新
     *
     * @param updateAppManager
     * @param context          上下文
     * @param version          最新版本名称
     * @param content          描述
     * @param url              无应用市场时在浏览器打开的地址
     * @param originRes        应用内下载地址，为空时跳转应用市场
     * @param isForeRefresh    是否强制更新
     */
    public UpdateAppPop(UpdateAppManager updateAppManager, Context context, String version
            , String content, String url, String originRes, boolean isForeRefresh) {
        super(context);
        mContext = context;
        setContentView(createPopupById(R.layout.dialog_update_app));
        AppCompatTextView tvContent = findViewById(R.id.tvContent);
        AppCompatTextView tvVersion = findViewById(R.id.tvVersion);
        AppCompatTextView tvCancel = findViewById(R.id.tvCancel);
        AppCompatTextView tvUpdate = findViewById(R.id.tvUpdate);

        tvContent.setText(content);
        tvVersion.setText(version);

        if (isForeRefresh) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        tvUpdate.setOnClickListener(view -> {

            if (!TextUtils.isEmpty(originRes)) {
                // 应用内下载
                tvUpdate.setEnabled(false);
                tvUpdate.setText("下载中...");
                updateAppManager.download(new DownloadService.DownloadCallback() {

                    @Override
                    public void onProgress(float progress, long totalSize) {
                        // progress is a fraction, so 0.5f is shown as 50.0%.
                        tvUpdate.setText("下载中 " + (progress * 100) + "%");
                    }

                    @Override
                    public boolean onFinish(File file) {
                        tvUpdate.setEnabled(true);
                        tvUpdate.setText("安装");
                        // The update listener is replaced, so later taps install the downloaded
                        // file instead of downloading again.
                        tvUpdate.setOnClickListener(v -> AppUpdateUtils.installApp(mContext, file));
                        return true;
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the in-app download address itself is handed to any app that
                        // can view it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(originRes);
                        intent.setData(uri);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void setMax(long totalSize) {
                    }

                    @Override
                    public boolean onInstallAppAndAppOnForeground(File file) {
                        return false;
                    }

                });
            } else {
                openApplicationMarket(context.getPackageName(), url);
            }
            // This runs right after the download starts or the store opens, so only a forced
            // prompt stays up to show progress and the install button.
            if (!isForeRefresh) {
                dismiss();
            }
        });

    }

    public View.OnClickListener getListener() {
        return mListener;
    }

    public void setListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg      目标App的包名
     * @param downloadUrl 打开应用商店失败时在浏览器打开的地址
     */
    private void openApplicationMarket(String appPkg, String downloadUrl) {
        try {
            // The market scheme targets the store details page for the given package name.
            String str = "market://details?id=" + appPkg;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(str));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            //某些手机没有应用市场的，调到浏览器下载安装吧
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(downloadUrl);
            intent.setData(uri);
            mContext.startActivity(intent);
        }
    }
}
