/*
 * Builds the account home screen: it loads the member profile from "/s1/member/member-info", fills
 * the name, type, balance, wallet and avatar views, and routes taps to pages, most of them
 * "/appmodule/flutter" with a page argument. Pull-to-refresh, the logout tap and every resume
 * after the first all re-run the same getInfo request. Tapping the avatar first asks for image and
 * camera permissions through PermissionInterceptor's explanatory dialog. After that, pickerPicture
 * lets the user choose and crop one image, and uploadAvatar sends it and updates both the view and
 * the locally stored profile. auth_flag is shared state: getInfo writes it and the auth entry
 * reads it.
 */
package com.qualeza.latte.ec.mine;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlideEngine;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.GlobleSmartRefreshError;
import com.qualeza.latte.ImageFileCompressEngine;
import com.qualeza.latte.ImageFileCropEngine;
import com.qualeza.latte.PictureSelectorUtils;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.database.UserProfile;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.FragMineHomeBinding;
import com.qualeza.latte.ec.sign.SignHandler;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.util.ImageOptionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class MineHomeFragment extends BaseFragment<FragMineHomeBinding> implements OnRefreshListener
{
    /**
     * Last auth_flag value from the member-info response. It starts at 0 and keeps its previous
     * value when a response has no auth_cfg object; only 1 opens the auth help page.
     */
    private int auth_flag;
    /**
     * Despite its name, this is false until the first onResume has run. Only resumes after that
     * trigger a refresh.
     */
    private boolean isFirstEnter;

    /**
     * The refresh listener is registered before the first load, so pulling down at any time
     * re-runs getInfo through onRefresh.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView)
    {
        getBinding().smartRefresh.setOnRefreshListener(this);
        getInfo();
        initClick();
    }

    private void initClick()
    {
        // The permission request goes through PermissionInterceptor, which shows its dialog before
        // the system prompt. The picker opens only from onGranted, so a refusal leaves the avatar
        // unchanged.
        getBinding().ivAvatar.setOnClickListener(v -> {
            XXPermissions.with(mContext)
                    .permission(new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA})
                    .interceptor(new PermissionInterceptor(mContext))
                    .request(new OnPermissionCallback()
                    {
                        @Override
                        public void onGranted(List<String> permissions, boolean all)
                        {
                            pickerPicture();
                        }
                    });
        });
        // Both wallet entries open the same "/mywallet" page and differ only in the "index" param:
        // 0 here, 1 for tvPayment. The other wallet-related views reach this listener through
        // performClick, so the routing is kept in one place.
        getBinding().tvWalletTitle.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("index", 0);
            ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/mywallet").withSerializable("param", params).navigation(getActivity());
        });
        getBinding().tvWallet.setOnClickListener(v -> getBinding().tvWalletTitle.performClick());
        getBinding().tvShowMoneyDetail.setOnClickListener(v -> getBinding().tvWalletTitle.performClick());
        getBinding().tvMoneyTitle.setOnClickListener(v -> getBinding().tvWalletTitle.performClick());
        getBinding().tvPayment.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("index", 1);
            ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/mywallet").withSerializable("param", params).navigation(getActivity());
        });
        getBinding().tvPaymentTitle.setOnClickListener(v -> getBinding().tvPayment.performClick());
        // Logout is local only: no request is sent. The sign state is cleared and every row of the
        // local profile table is deleted, then onRefresh asks the server for member info again.
        getBinding().tvZhuxiao.setOnClickListener(view -> {
            showMessage("注销成功");
            AccountManager.setSignState(false);
            DatabaseManager.getInstance().getDao().deleteAll();
            onRefresh(getBinding().smartRefresh);

        });

        getBinding().ivMessage.setOnClickListener(view -> ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/msglist").navigation(getActivity()));
        getBinding().ivMessageRed.setOnClickListener(view -> getBinding().ivMessage.performClick());

        // auth_flag == 1 opens "/authhelp". Any other value, including the initial 0 before the
        // first response, shows a message instead.
        getBinding().tvAuthTitle.setOnClickListener(view -> {
            if(auth_flag == 1){
                ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/authhelp").navigation(getActivity());
            } else{
                showMessage("您还未取得授权资质！");
            }
        });

        getBinding().iconAuthRight.setOnClickListener(view -> getBinding().tvAuthTitle.performClick());

        getBinding().ivDelegateIcon.setOnClickListener(view -> ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/agentmanager").navigation(getActivity()));
        getBinding().iconDelegateRight.setOnClickListener(view -> getBinding().ivDelegateIcon.performClick());
        getBinding().tvDelegate.setOnClickListener(view -> getBinding().ivDelegateIcon.performClick());

        getBinding().ivPerformanceIcon.setOnClickListener(view -> ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/resultsmanager").navigation(getActivity()));
        getBinding().iconPerformanceRight.setOnClickListener(view -> getBinding().ivPerformanceIcon.performClick());
        getBinding().tvPerformance.setOnClickListener(view -> getBinding().ivPerformanceIcon.performClick());

        getBinding().ivIntegralIcon.setOnClickListener(view -> ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/integralmanager").navigation(getActivity()));
        getBinding().iconIntegralRight.setOnClickListener(view -> getBinding().ivIntegralIcon.performClick());
        getBinding().tvIntegral.setOnClickListener(view -> getBinding().ivIntegralIcon.performClick());

        getBinding().ivInvoiceIcon.setOnClickListener(view -> ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/invoicemanager").navigation(getActivity()));
        getBinding().iconInvoiceRight.setOnClickListener(view -> getBinding().ivInvoiceIcon.performClick());
        getBinding().tvInvoice.setOnClickListener(view -> getBinding().ivInvoiceIcon.performClick());

        // Unlike the other entries, the address route is opened without an activity or transition
        // and passes the int extra "path" = 1.
        getBinding().ivAddressIcon.setOnClickListener(view -> ARouter.getInstance().build("/mine/" + "/address/info").withInt("path", 1).navigation());
        getBinding().iconAddressRight.setOnClickListener(view -> getBinding().ivAddressIcon.performClick());
        getBinding().tvAddress.setOnClickListener(view -> getBinding().ivAddressIcon.performClick());

        getBinding().tvProtocol.setOnClickListener(view -> ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/agreement").navigation(getActivity()));
        getBinding().iconProtocolRight.setOnClickListener(view -> getBinding().tvProtocol.performClick());
        getBinding().ivProtocolIcon.setOnClickListener(view -> getBinding().tvProtocol.performClick());

        getBinding().tvSetting.setOnClickListener(view -> ARouter.getInstance().build("/appmodule/flutter").withTransition(R.anim.enter_flutter, R.anim.exit_flutter).withString("page", "/setting").navigation(getActivity()));
        getBinding().ivSettingIcon.setOnClickListener(view -> getBinding().tvSetting.performClick());
        getBinding().iconSettingRight.setOnClickListener(view -> getBinding().tvSetting.performClick());
        getBinding().tvSettingInfo.setOnClickListener(view -> getBinding().tvSetting.performClick());
    }

    /**
     * GET member-info. On success, the body is passed to SignHandler.onSignIn and data.member is
     * read. On failure, GlobleSmartRefreshError receives the refresh layout.
     */
    private void getInfo()
    {
        RestClient.builder()
                .url("/s1/member/member-info")
                .success(new ISuccess()
                {
                    @Override
                    public void onSuccess(String response)
                    {
                        // Only a pull-to-refresh leaves the layout refreshing. The initial load
                        // and the resume and logout refreshes skip finishRefresh.
                        if(getBinding().smartRefresh.isRefreshing()){
                            getBinding().smartRefresh.finishRefresh();
                        }
                        SignHandler.onSignIn(response, null, false);
                        // Throws if "data" or "member" is missing, so none of the views below are
                        // updated for such a response.
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data").getJSONObject("member");
                        String username = jsonObject.getString("username");
                        String avatar = jsonObject.getString("avatar");
                        String typeName = jsonObject.getString("type_name");
                        String balance = jsonObject.getString("balance");
                        String wallet = jsonObject.getString("wallet");

                        // If auth_cfg is absent, getJSONObject returns null and the
                        // NullPointerException is caught here. auth_flag then keeps its earlier
                        // value.
                        try{
                            auth_flag = jsonObject.getJSONObject("auth_cfg").getIntValue("auth_flag");
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The red dot shows only for a positive count: for example, msg_count 3
                        // makes it VISIBLE and 0 makes it GONE. A missing key reads as 0 through
                        // getIntValue.
                        try{
                            int msgCount = jsonObject.getIntValue("msg_count");
                            getBinding().ivMessageRed.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        getBinding().tvUserName.setText(username);
                        getBinding().tvTypeName.setText(typeName);
                        getBinding().tvWallet.setText(balance);
                        getBinding().tvPayment.setText(wallet);

                        // The avatar is reloaded on every refresh, even if the URL has not
                        // changed.
                        GlideApp.with(mContext)
                                .load(avatar)
                                .apply(ImageOptionUtils.getNormalAvatorOptions())
                                .into(getBinding().ivAvatar);


                    }
                })
                .error(new GlobleSmartRefreshError(getBinding().smartRefresh))
                .build()
                .get();


    }


    /**
     * The root view is built with attachToRoot false, leaving the container to the fragment
     * machinery.
     */
    @Override
    protected FragMineHomeBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return FragMineHomeBinding.inflate(inflater, container, false);
    }

    /**
     * The gallery is opened in single-image mode with crop and compress engines attached. Because
     * of those engines, the result carries a compressed path that can be uploaded directly.
     */
    final void pickerPicture()
    {
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()) //绑定图片加载框架
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setLanguage(-1) //设置语言
                .setCropEngine(new ImageFileCropEngine(getActivity(), PictureSelectorUtils.getWxStyle(getActivity())))
                .setSelectorUIStyle(PictureSelectorUtils.getWxStyle(getActivity()))
                .setCompressEngine(new ImageFileCompressEngine())

                .isPageStrategy(true)
                .forResult(new OnResultCallbackListener<LocalMedia>()
                {

                    @Override
                    public void onCancel()
                    {

                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result)
                    {
                        // An empty result does nothing. Otherwise only the first item's compress
                        // path is uploaded.
                        if(result.size() > 0){
                            uploadAvatar(result.get(0).getCompressPath());
                        }
                    }



                });
    }

    private void compress(List<String> photos)
    {
        Luban.with(getActivity())
                .load(photos)                                   //传人要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath())                        //设置压缩后文件存储位置
                .setFocusAlpha(false)
                .filter(new CompressionPredicate()
                {
                    @Override
                    public boolean apply(String path)
                    {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setRenameListener(new OnRenameListener()
                {
                    @Override
                    public String rename(String filePath)
                    {
                        try
                        {
                            MessageDigest md = MessageDigest.getInstance("MD5");
                            md.update(filePath.getBytes());
                            return new BigInteger(1, md.digest()).toString(32);
                        } catch (NoSuchAlgorithmException e)
                        {
                            e.printStackTrace();
                        }
                        return "";
                    }
                })
                .setCompressListener(new OnNewCompressListener()
                {
                    @Override
                    public void onStart()
                    {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile)
                    {
                        uploadAvatar(compressFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(String source, Throwable e)
                    {
                        e.printStackTrace();
                    }
                }).launch();

    }

    /**
     * Shared entry point for pull-to-refresh, logout and onResume. The refreshLayout argument is
     * not used, because getInfo reads the layout from the binding.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        getInfo();
    }

    /**
     * Multipart upload of the file under the field name "avatar", with a loader shown over
     * mContext. The response's "data" string is taken as the new avatar URL.
     */
    private void uploadAvatar(String localFilePath)
    {
        final Call call = RestClient.builder()
                .url("/s1/setting/edit-header")
                .loader(mContext)
                .name("avatar")
                .file(localFilePath)
                .success(new ISuccess()
                {
                    @Override
                    public void onSuccess(String response)
                    {
                        // The new URL is shown at once, without waiting for the next member-info
                        // refresh.
                        String avatar = JSON.parseObject(response).getString("data");
                        GlideApp.with(mContext)
                                .load(avatar)
                                .apply(ImageOptionUtils.getNormalAvatorOptions())
                                .into(getBinding().ivAvatar);

                        // Updating the stored profile is wrapped separately, so that a failure
                        // there (for example, no stored profile after logout) still leaves the new
                        // avatar on screen.
                        try{
                            UserProfile userInfo = DataBaseUtil.getUserInfo();
                            userInfo.setAvatar(avatar);
                            DatabaseManager.getInstance().getDao().update(userInfo);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .upload();
        // The returned Call is added to mCalls, which the fragment keeps for its uploads.
        mCalls.add(call);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag, because onBindView has already started a load.
        // Every later return to this screen re-fetches the member info.
        if(isFirstEnter){
            onRefresh(getBinding().smartRefresh);
        } else{
            isFirstEnter = true;
        }
    }
}
