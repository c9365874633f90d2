/*
 * Phone-and-password sign-in screen. On bind it clears the signed-in flag, the local database and
 * any push alias, then fetches the login-page protocols and builds a clickable agreement line. It
 * also moves the inputs when the soft keyboard appears and wires up the text watchers and clicks.
 * Two watchers set isPhoneEffective and isCodeEffective, and loginBtnChangeStatus enables the
 * button only when both are true. login also requires isSelected; a successful response goes to
 * SignHandler, a "sign_in" event carrying the member type is posted, and the activity finishes.
 */
package com.qualeza.latte.ec.sign;

import android.app.ActivityManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.ActivitySignInPhoneBinding;
import com.qualeza.latte.ec.util.SignUpAuthClickSpanV;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.AuthDetailDelegate;
import com.qualeza.latte.util.SoftKeyBoardListener;
import com.qualeza.latte.util.UidUtils;
import com.igexin.sdk.PushManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@Route(path = "/mine/new/sign")
public class SignInPhoneActivity extends BaseActivity<ActivitySignInPhoneBinding> {
    private int statue;
    private PhoneTextWatcher phoneTextWatcher;
    /**
     * True when the password field holds any non-blank text; set by codeTextWatcher.
     */
    private boolean isCodeEffective;

    /**
     * True when the phone field, with spaces removed, passes RegexUtils.isMobileSimple; set by
     * phoneTextWatcher2.
     */
    private boolean isPhoneEffective;
    private String protocolContent;
    private String protocolName;

    private String popContent;

    /**
     * Agreement checkbox state, checked by login. getComProtocol forces it true when there are no
     * protocols or the request fails, so login is never blocked by a checkbox that is hidden.
     */
    private boolean isSelected;

    /**
     * Window for the double back press: a second press within 2000 ms exits, and TOUCH_TIME holds
     * the time of the previous press.
     */
    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;
    /**
     * Running start offset of the current protocol name inside the agreement text while spans are
     * placed.
     */
    private int authFirstIndex;

    @Override
    protected ActivitySignInPhoneBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySignInPhoneBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // Cleanup is wrapped in a try so that a failing database clear or push unbind still lets
        // the rest of the screen set up.
        try {
            AccountManager.setSignState(false);
            DatabaseManager.getInstance().getDao().deleteAll();
            String pushAlias = AccountManager.getPushAlias();
            if(!TextUtils.isEmpty(pushAlias)){
                //清空本地保存的推送别名
                AccountManager.setPushAlias("");
                //清空个推别名
                PushManager.getInstance().unBindAlias(this, pushAlias, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts an asynchronous request; the agreement row and isSelected are updated when it
        // completes, not before the following calls.
        getComProtocol();
        softDeal();
        setStatusBarHeight(getBinding().layoutToolbar);
        initWatch();
        initClick();
    }

    private void initClick() {
        getBinding().iconBack.setOnClickListener(v -> onBackPressed());
        getBinding().btnSure.setOnClickListener(v -> login());
        getBinding().tvSwitch.setOnClickListener(v -> ARouter.getInstance().build("/mine/" + "/sign/code").navigation());
        // Toggles the agreement box, swaps its icon and re-runs loginBtnChangeStatus.
        getBinding().iconSelect.setOnClickListener(v -> {
            if (!isSelected) {
                isSelected = true;
                getBinding().ivSelected.setBackgroundResource(R.drawable.ec_icon_selected);
                loginBtnChangeStatus();
            } else {
                isSelected = false;
                getBinding().ivSelected.setBackgroundResource(R.drawable.ec_icon_unselected);
                loginBtnChangeStatus();
            }
        });
    }

    private void login() {
        // Runs even when the button is enabled, because the button state depends only on the phone
        // and password fields.
        if (!isSelected) {
            showMessage("请先阅读并勾选协议！");
            return;
        }
        hideSoftKeyboard();
        //登录
        String phone = getBinding().loginEdPhone.getText().toString().trim().replaceAll(" ", "");

        Call call = RestClient.builder().url("/s1/member/login")
                .loader(mContext)
                .params("account", phone)
                .params("password", getBinding().loginEdPwd.getText().toString())
                .params("appName", AppUtils.getAppName())
                .params("appVersion", AppUtils.getAppVersionName())
                .params("systemType", "android")
                .params("systemVersion", DeviceUtils.getSDKVersionName())
                .params("deviceId", UidUtils.getUniquePsuedoID())
                .params("deviceModel", DeviceUtils.getModel())
                .params("deviceName", UidUtils.getDeveiceBrand())
                .params("uiMode", UidUtils.isTabletDevice(mContext))
                .params("operator", NetworkUtils.getNetworkOperatorName())
                .params("connectionType", NetworkUtils.getNetworkType().name())
                .params("channel", "local")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        loginResponse(false, response);
                    }
                })
                .raw()
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // TOKEN_FORBIDEN skips the default GlobleError handling; every other code
                        // goes through it.
                        if (code != ErrorCode.TOKEN_FORBIDEN)
                            super.onError(code, msg);
                    }
                })
                .build()
                .postRaw();
        // Recorded in mCalls together with the protocol request from this screen.
        mCalls.add(call);
    }

    private void loginResponse(boolean isCode, String response) {
        try {
            // SignHandler gets the raw response first; then the member type is read from
            // data.member for the event. If either step throws, the exception is printed and the
            // screen stays open.
            SignHandler.onSignIn(response, null, false);
            JSONObject jsonObject = JSON.parseObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject member = data.getJSONObject("member");
            int type = member.getIntValue("type");
            EventBus.getDefault().post(new MessageEvent<>("sign_in", type));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWatch() {
        phoneTextWatcher = new PhoneTextWatcher(getBinding().loginEdPhone);
        // The phone field carries two watchers: phoneTextWatcher, and phoneTextWatcher2, which
        // checks validity.
        getBinding().loginEdPhone.addTextChangedListener(phoneTextWatcher);
        getBinding().loginEdPhone.addTextChangedListener(phoneTextWatcher2);
        getBinding().loginEdPwd.addTextChangedListener(codeTextWatcher);
    }

    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = s.toString().trim();
            if (!TextUtils.isEmpty(code) && code.length() >= 1) {
                isCodeEffective = true;
            } else {
                isCodeEffective = false;
            }
            // Each keystroke recomputes the button state from both flags.
            loginBtnChangeStatus();
        }
    };

    private TextWatcher phoneTextWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = s.toString().trim().replaceAll(" ", "");
            if (RegexUtils.isMobileSimple(phone)) {
                isPhoneEffective = true;
            } else {
                isPhoneEffective = false;
            }
            loginBtnChangeStatus();
        }
    };

    private void loginBtnChangeStatus() {
        if (isCodeEffective && isPhoneEffective) {
            getBinding().btnSure.setEnabled(true);
        } else {
            getBinding().btnSure.setEnabled(false);
        }
    }

    private void getComProtocol() {
        Call call = RestClient.builder().url("/s1/protocol/get-protocol")
                .params("position", "login_page")
                .success(response -> {
                    // A missing "data" array counts as size 0, which takes the no-protocol branch.
                    JSONArray array = JSON.parseObject(response).getJSONArray("data");
                    int size = array == null ? 0 : array.size();
                    List<String> protocolList = new ArrayList<>();
                    if (size > 0) {
                        StringBuffer authBuffer = new StringBuffer();
                        // Text built for names A and B: "我已阅读并同意 A 、 B ". Each name is padded with
                        // spaces and joined by 、.
                        authBuffer.append("我已阅读并同意");
                        for (int i = 0; i < size; i++) {
                            // The protocolName field is left holding the last name in the list
                            // when this loop ends.
                            protocolName = array.getJSONObject(i).getString("protocol_name");
                            authBuffer.append(" " + protocolName + " ");
                            if (size > 1 && i != size - 1)
                                authBuffer.append("、");
                            protocolList.add(protocolName);
                        }
                        String authStr = authBuffer.toString();
                        SpannableString spannableString = new SpannableString(authStr);
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            SignUpAuthClickSpanV click = new SignUpAuthClickSpanV(jsonObject);
                            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
                            // Each listener reads the JSON held by its own span, so a click opens
                            // that protocol. protocolName and protocolContent are overwritten with
                            // the clicked entry.
                            click.setOnClickListener((View.OnClickListener) view -> {
                                JSONObject object = click.getObject();
                                protocolName = object.getString("protocol_name");
                                protocolContent = object.getString("protocol_content");
                                startActivity(AuthDetailDelegate.newInstance(mContext, protocolName, protocolContent, ""));
                            });
                            if (i == 0) {
                                // Trace for " A 、 B ": 意 is at index 6, and +2 skips the space,
                                // giving 8, where A starts. For later names the search for 、
                                // starts past the previous name, and +2 skips 、 and the space.
                                // Here 、 is found at 10, so B starts at 12.
                                authFirstIndex = authStr.indexOf("意") + 2;
                            } else {
                                authFirstIndex = authStr.indexOf("、", authFirstIndex) + 2;
                            }
                            // Click, colour and bold spans all cover exactly the name, from
                            // authFirstIndex over its length.
                            spannableString.setSpan(click, authFirstIndex, authFirstIndex + protocolList.get(i).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(colorSpan, authFirstIndex, authFirstIndex + protocolList.get(i).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(styleSpan, authFirstIndex, authFirstIndex + protocolList.get(i).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            authFirstIndex += 1;
                        }
                        getBinding().tv1.setText(spannableString);
                        // LinkMovementMethod is needed for the click spans to receive taps.
                        getBinding().tv1.setMovementMethod(LinkMovementMethod.getInstance());
                        // A transparent highlight hides the tap highlight on the spans.
                        getBinding().tv1.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                        getBinding().loginAuthorLly.setVisibility(View.VISIBLE);
                    } else {
                        // No protocols: treated as already accepted, and the row is hidden.
                        isSelected = true;
                        getBinding().loginAuthorLly.setVisibility(View.GONE);
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // On failure, protocols are likewise treated as accepted so login stays
                        // possible.
                        isSelected = true;
                        getBinding().loginAuthorLly.setVisibility(View.GONE);
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }


    /**
     * Keyboard height captured on the first show and reused afterwards; -1 means no keyboard has
     * been shown yet.
     */
    private int keyHeight = -1;

    private void softDeal() {
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.d("devtag", "keyBoardShow: height=" + height);
                if (keyHeight == -1)
                    keyHeight = height;
                //获取屏幕高度
                int screenHeight = ScreenUtils.getScreenHeight();
                //屏幕高度-键盘高度<=480pt 时输入框上移
                int moveHeight = AutoSizeUtils.pt2px(mContext, 480) - (screenHeight - keyHeight);
                if (screenHeight - keyHeight <= AutoSizeUtils.pt2px(mContext, 480)) {
                    getBinding().ivLogo.setTranslationY(-moveHeight);
                    getBinding().loginPhoneLly.setTranslationY(-moveHeight);
                    getBinding().loginPwdLly.setTranslationY(-moveHeight);
                }
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().btnSure.getLayoutParams();
                // The confirm button's bottom margin is set to the keyboard height so it sits just
                // above the keyboard.
                layoutParams.bottomMargin = keyHeight;
                getBinding().btnSure.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d("devtag", "keyBoardShow: height=" + height);
                int def = AutoSizeUtils.pt2px(mContext, 20);
                int inputHeight = AutoSizeUtils.pt2px(mContext, 480);
                int screenHeight = ScreenUtils.getScreenHeight();
                // Uses the same cached keyHeight as keyBoardShow, so the translations are reset
                // exactly when they were applied.
                if ((screenHeight - keyHeight <= inputHeight)) {
                    getBinding().ivLogo.setTranslationY(0f);
                    getBinding().loginPhoneLly.setTranslationY(0f);
                    getBinding().loginPwdLly.setTranslationY(0f);
                }
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().btnSure.getLayoutParams();
                // The button margin returns to 20 pt once the keyboard hides.
                layoutParams.bottomMargin = def;
                getBinding().btnSure.setLayoutParams(layoutParams);
            }
        });
    }


    @Override
    public void onBackPressed() {
        try {

            if (mContext != null) {
                // If a video is full screen, the back press only leaves full screen.
                if (GSYVideoManager.backFromWindowFull(mContext)) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a press at t=10000 ms shows the toast. A second press at 11500 ms is 1500 ms
        // later, under 2000, so every app task is finished and removed. A press at 12500 ms would
        // only restart the window.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            ActivityManager am = (ActivityManager) mContext.getApplicationContext()
                    .getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                task.finishAndRemoveTask();
            }
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(getApplicationContext(), "再触摸一次返回键退出" + Latte.getApplicationContext().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
        }
    }
}
