/*
 * Explains the user's merchant application state and routes to the next step. The status value
 * injected at launch decides two things: in finishAction, whether the screen can be dismissed, and
 * in initInfo, the message, its clickable span and the main button's action. On every resume after
 * the first, getAuditInfo fetches the status again, stores it through DataBaseUtil and redraws the
 * screen. When the fetched status is STATUS_SHOP_WX, it opens the QR authorization screen with the
 * full response and closes this one.
 */
package com.qualeza.latte.ec.sign;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.ActivityShopInfoApplyStatusBinding;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;

@Route(path = "/shop/info/status")
public class ShopInfoApplyStatusActivity extends BaseActivity<ActivityShopInfoApplyStatusBinding> {

    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;
    @Autowired
    int status = 0;
    @Autowired
    String data = "";

    /**
     * Skips the refresh on the first onResume, because the launch already supplied status. Later
     * resumes, such as returning from the form screen, fetch fresh status.
     */
    private boolean isFirst = true;

    @Override
    protected ActivityShopInfoApplyStatusBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityShopInfoApplyStatusBinding.inflate(layoutInflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        //为兼容 android8.0
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Only SDK_INT 26 skips the portrait lock. Every other level, older or newer, is locked to
        // portrait.
        if (sdk != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Exit opens the sign route and closes this screen.
        getBinding().tvExit.setOnClickListener(view -> {
            ARouter.getInstance().build("/mine/new/sign").navigation();
            finish();
        });
        finishAction();
        initInfo();
    }

    private void finishAction() {
        // In STATUS_INIT the exit option is shown, and background taps hit an empty listener, so
        // the screen cannot be dismissed by tapping outside. In every other state the exit option
        // is hidden and a background tap closes the screen.
        if (status == ShopStatus.STATUS_INIT) {
            getBinding().tvExit.setVisibility(View.VISIBLE);
            getBinding().split1.setVisibility(View.VISIBLE);
            getBinding().layoutContent.setOnClickListener(view -> {
            });
        } else {
            getBinding().tvExit.setVisibility(View.GONE);
            getBinding().split1.setVisibility(View.GONE);
            getBinding().layoutContent.setOnClickListener(view -> finish());
        }
    }

    private void initInfo() {
        // Stays null for STATUS_SHOP_WX, STATUS_SUCCESS or any unknown code, which leaves tvInfo
        // empty.
        SpannableString string = null;
        if (status == ShopStatus.STATUS_INIT) {
            string = new SpannableString("为了保证APP功能能够正常使用，需要您先申请个人商户，请完善个人商户申请资料。");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance()
                            .build("/appmodule/flutter")
                            .withTransition(R.anim.enter_flutter, R.anim.exit_flutter)
                            .withString("page", "/indiviaulbusinessdata")
                            .navigation(mContext);
                }
            };
            // Indices 27 to 39 cover the closing clause "请完善个人商户申请资料。". The 27 characters before
            // it run through the second full-width comma.
            string.setSpan(clickableSpan, 27, 39, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            getBinding().tvSure.setText("去完善");
            getBinding().tvSure.setOnClickListener(view -> {
                ARouter.getInstance()
                        .build("/appmodule/flutter")
                        .withTransition(R.anim.enter_flutter, R.anim.exit_flutter)
                        .withString("page", "/indiviaulbusinessdata")
                        .navigation(mContext);
            });
        } else if (status == ShopStatus.STATUS_APPLYING) {
            string = new SpannableString("您的个人商户申请资料正在申请中，审核成功后才可以正常使用APP功能。");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance()
                            .build("/appmodule/flutter")
                            .withTransition(R.anim.enter_flutter, R.anim.exit_flutter)
                            .withString("page", "/indiviaulbusiness_view")
                            .navigation(mContext);
                }
            };
            // Indices 2 to 15 cover "个人商户申请资料正在申请中", which is the text between "您的" and the first
            // comma.
            string.setSpan(clickableSpan, 2, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            getBinding().tvSure.setText("知道了");
            getBinding().tvSure.setOnClickListener(view -> {
                // This state offers no form; the button just goes back.
                onBackPressed();
            });
        } else if (status == ShopStatus.STATUS_AUTH_FAIL || status == ShopStatus.STATUS_SHOP_FAIL) {
            string = new SpannableString("您的个人商户申请资料申请失败，为保证APP功能可以正常使用，请重新提交审核资料。");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance()
                            .build("/appmodule/flutter")
                            .withTransition(R.anim.enter_flutter, R.anim.exit_flutter)
                            .withString("page", "/indiviaulbusinessdata")
                            .navigation(mContext);
                }
            };
            // Indices 30 to 40 cover the final clause "请重新提交审核资料。", which starts right after the
            // second comma.
            string.setSpan(clickableSpan, 30, 40, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            getBinding().tvSure.setText("去提交");
            getBinding().tvSure.setOnClickListener(view -> {
                ARouter.getInstance()
                        .build("/appmodule/flutter")
                        .withTransition(R.anim.enter_flutter, R.anim.exit_flutter)
                        .withString("page", "/indiviaulbusinessdata")
                        .navigation(mContext);
            });
        }
        getBinding().tvInfo.setText(string);
        getBinding().tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            getAuditInfo();
        } else {
            isFirst = false;
        }
    }

    private void getAuditInfo() {
        RestClient.builder().url("/s1/youth-mch/info")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSON.parseObject(response);
                        JSONObject jsonData = json.getJSONObject("data");
                        // fastjson's getIntValue gives 0 for a missing key, which is then treated
                        // as STATUS_INIT.
                        status = jsonData.getIntValue("sub_code");
                        // Visibility and dismissal behavior are updated before the text is
                        // redrawn.
                        finishAction();
                        // Stores the new code locally so that other screens reading it see the
                        // fresh state.
                        DataBaseUtil.updateSubCode(status);
                        if (status == ShopStatus.STATUS_INIT || status == ShopStatus.STATUS_APPLYING ||
                                status == ShopStatus.STATUS_AUTH_FAIL || status == ShopStatus.STATUS_SHOP_FAIL) {
                            initInfo();
                        } else if (status == ShopStatus.STATUS_SHOP_WX) {
                            // Forwards the whole response string, which ShopAuthActivity parses
                            // for data.merchant.
                            ARouter.getInstance().build("/shop/info/auth").withString("data", response).navigation();
                            finish();
                        }
                        initInfo();
                    }
                }).error(new GlobleError()).build().get();
    }
}
