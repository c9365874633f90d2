/*
 * Shows a merchant authorization QR code, its expiry time and a link to an explanatory video, all
 * read from the JSON string injected as data. Glide loads the QR image and sets bitmapIsReady once
 * it is displayed. Tapping the expiry text passes through the permission dispatcher to
 * saveLocation, which saves only after that flag is set: it snapshots layoutQr through the drawing
 * cache and writes the result to a file. Tapping the background closes the screen, and the confirm
 * button opens the video player route.
 */
package com.qualeza.latte.ec.sign;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qualeza.latte.ShareBitmapLayout;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.databinding.ActivityShopAuthBinding;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.util.ImageOptionUtils;

import permissions.dispatcher.NeedsPermission;

@Route(path = "/shop/info/auth")
public class ShopAuthActivity extends BaseActivity<ActivityShopAuthBinding> {
    @Autowired
    String data = "";
    /**
     * Set only by Glide's ready callback. saveLocation refuses to save before then, since a
     * snapshot would show an empty QR slot.
     */
    private boolean bitmapIsReady = false;

    @Override
    protected ActivityShopAuthBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityShopAuthBinding.inflate(layoutInflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // Expects {"data":{"merchant":{...}}}, the same shape as the /s1/youth-mch/info response
        // that ShopInfoApplyStatusActivity forwards here.
        JSONObject jsonData = JSON.parseObject(data).getJSONObject("data");
        JSONObject jsonObject = jsonData.getJSONObject("merchant");
        String qrCode = jsonObject.getString("auth_qrcode");
        String endTime = jsonObject.getString("auth_qrcode_valid_at");
        String videoUrl = jsonObject.getString("desc_video_url");
        GlideApp.with(mContext).load(qrCode)
                .apply(ImageOptionUtils.getNormalOptions())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its normal way, so the
                        // flag stays false.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        bitmapIsReady = true;
                        // Returning false lets Glide still set the drawable on ivQr after the flag
                        // is raised.
                        return false;
                    }
                }).into(getBinding().ivQr);
        // The expiry text also serves as the download button.
        getBinding().tvTime.setText(endTime + "失效 下载二维码");
        getBinding().tvSure.setOnClickListener(view -> {
            ARouter.getInstance().build("/mine/video/screen/play")
                    .withString("url", videoUrl).navigation();
        });
        getBinding().tvTime.setOnClickListener(view -> {
            // Runs saveLocation at once if storage permission is held. Otherwise it runs after the
            // user grants the permission, through onRequestPermissionsResult.
            ShopAuthActivityPermissionsDispatcher.saveLocationWithPermissionCheck(this);
        });
        getBinding().layoutContent.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Renders layoutQr into a standalone bitmap. It turns on drawing caching with a transparent
     * background for the duration, copies the cache, and then restores the view's earlier caching
     * flag and background color. Returns null when no cache bitmap can be built.
     */
    public Bitmap getShareBitmap() {
        View view = getBinding().layoutQr;
        view.clearFocus();
        view.setPressed(false);
        boolean willNotCacheDrawing = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            // An existing cache was drawn with a different background color, so it is discarded to
            // force a rebuild with the transparent one.
            view.destroyDrawingCache();
        }
        //允许当前视图获取缓存
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // A copy is taken because destroyDrawingCache on the next line releases the cache bitmap.
        Bitmap tempBitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheBackgroundColor(color);
        return tempBitmap;
    }

    public boolean isBitmapIsReady() {
        return bitmapIsReady;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the dispatcher so that a grant for the save request runs saveLocation.
        ShopAuthActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveLocation() {
        if (isBitmapIsReady()) {
            Bitmap bitmap = getShareBitmap();
            // Writes the snapshot to a file and shows the path returned by ShareBitmapLayout.
            String url = new ShareBitmapLayout(mContext).createShareFileByUtil(bitmap, "");
            showMessage("图片保存成功到：" + url);
        } else {
            showMessage("请等待二维码图片加载成功后再下载");
        }
    }
}
