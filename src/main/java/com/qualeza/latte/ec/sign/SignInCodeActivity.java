/*
 * Runs the phone-number and SMS-code sign-in screen. On bind it requests the login-page protocol
 * list to build the agreement line, registers a keyboard listener that moves the inputs and the
 * confirm button, and installs the input watchers and click handlers. The phone and code watchers
 * set two flags that together enable the confirm button, while the agreement checkbox is only
 * checked when `login` runs. Sending a code goes through `checkCode`, which demands a picture
 * check once enough codes have been sent. A successful login hands the response to `SignHandler`,
 * posts a "sign_in" event carrying the member type and closes the screen; every request `Call` is
 * added to the inherited `mCalls`.
 */
package com.qualeza.latte.ec.sign;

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
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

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
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.ErrorCode;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.ActivitySignInCodeBinding;
import com.qualeza.latte.ec.util.SignUpAuthClickSpanV;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.AuthDetailDelegate;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.SoftKeyBoardListener;
import com.qualeza.latte.util.UidUtils;
import com.qualeza.latte.util.UserKeyUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@Route(path = "/mine//sign/code")
public class SignInCodeActivity extends BaseActivity<ActivitySignInCodeBinding> {

    /**
     * Stays -1 until the keyboard first appears, then keeps that first reported height; later show
     * events with other heights do not replace it, and the hide handler relies on it too.
     */
    private int keyHeight = -1;

    /**
     * Added to the phone field before `phoneValidWatcher`, so for each edit it runs before the
     * validity check.
     */
    private PhoneTextWatcher phoneTextWatcher;
    /**
     * True while the phone text, with spaces removed, matches the simple mobile pattern; it is one
     * of the two flags that gate `btnSure`.
     */
    private boolean isPhoneEffective;
    private int statue;
    private String popContent;
    /**
     * Agreement checkbox state; `login` refuses to run while it is false. It is set to true
     * automatically when no protocols are returned or the protocol request fails, since the
     * agreement row is then hidden.
     */
    private boolean isSelected;
    /**
     * Overwritten both while building the agreement text and on each span click, so it ends up
     * holding the name from the most recent of those.
     */
    private String protocolName;
    private String protocolContent;
    /**
     * Moving cursor into the agreement text, used to find where each protocol name starts.
     */
    private int authFirstIndex;
    /**
     * Counts successful code sends only; failed requests do not raise it.
     */
    private int codeCount = 0;

    private boolean isCodeEffective;

    @Override
    protected ActivitySignInCodeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySignInCodeBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // This request is asynchronous and `isSelected` starts false, so login is blocked with a
        // message until the response shows or hides the agreement row.
        getComProtocol();
        softDeal();
        setStatusBarHeight(getBinding().layoutToolbar);
        initWatch();
        initClick();
    }

    private void initClick() {
        getBinding().iconBack.setOnClickListener(view -> finish());
        getBinding().tvSwitch.setOnClickListener(view -> finish());
        getBinding().btnSure.setOnClickListener(view -> login());
        // Toggles the checkbox and its icon. `loginBtnChangeStatus` reads only the phone and code
        // flags, so this does not change whether the button is enabled; the agreement is enforced
        // inside `login`.
        getBinding().iconSelect.setOnClickListener(view -> {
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

    private void initWatch() {
        //初始化手机号码输入框
        phoneTextWatcher = new PhoneTextWatcher(getBinding().loginEdPhone);
        getBinding().loginEdPhone.addTextChangedListener(phoneTextWatcher);
        getBinding().loginEdPhone.addTextChangedListener(phoneValidWatcher);
        //初始化验证码输入框
        getBinding().loginEdPwd.addTextChangedListener(codeTextWatcher);

        // When a countdown ends, sending is re-enabled only if the current text already passes the
        // mobile check.
        getBinding().tvSend.setOnTimeEndListener(new VerifyCodeTextView.OnTimeEndListener() {
            @Override
            public void onTimeEnd(VerifyCodeTextView tv) {
                //倒计时结束后，手机号码有效时恢复发送按钮
                if (RegexUtils.isMobileSimple(getBinding().loginEdPhone.getText().toString())) {
                    tv.enableClick(true);
                }
            }
        });
        getBinding().tvSend.setOnClickListener(view -> {
            checkCode(view);
        });

    }

    /**
     * Sends the space-stripped phone and the code exactly as typed (not trimmed), along with app
     * and device details. A success goes to `loginResponse`. A `TOKEN_FORBIDEN` error skips the
     * default `GlobleError` handling, and every other code falls through to it.
     */
    private void login() {
        if (!isSelected) {
            showMessage("请先阅读并勾选协议！");
            return;
        }
        hideSoftKeyboard();
        String phone = getBinding().loginEdPhone.getText().toString().trim().replaceAll(" ", "");
        final String pwd = getBinding().loginEdPwd.getText().toString();
        // `raw()` and `postRaw()` make this a raw-body POST, unlike the other two requests, which
        // use GET.
        final Call call = RestClient.builder()
                .url("/s1/member/login-msg")
                .loader(mContext)
                .params("phone", phone)
                .params("code", pwd)
                .params("appName", AppUtils.getAppName())//应用名称
                .params("appVersion", AppUtils.getAppVersionName())//应用版本
                .params("systemType", "android")//系统类型
                .params("systemVersion", DeviceUtils.getSDKVersionName())//系统版本
                .params("deviceId", UidUtils.getUniquePsuedoID())//设备id
                .params("deviceModel", DeviceUtils.getModel())//设备型号
                .params("deviceName", UidUtils.getDeveiceBrand())//设备品牌
                .params("uiMode", UidUtils.isTabletDevice(mContext))//设备模式类型
                .params("operator", NetworkUtils.getNetworkOperatorName())//运营商名称
                .params("connectionType", NetworkUtils.getNetworkType().name())//网络类型
                .params("channel", "local")//应用渠道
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
                        if (code != ErrorCode.TOKEN_FORBIDEN) {
                            super.onError(code, msg);
                        }
                    }
                })
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * `SignHandler` runs first, then `data.member.type` is read. For example,
     * `{"data":{"member":{"type":2}}}` posts `MessageEvent("sign_in", 2)` and finishes. If `data`
     * or `member` is missing, the exception is caught and printed, so no event is posted and the
     * screen stays open, although `SignHandler` has already run.
     */
    private void loginResponse(boolean isTest, String response) {
        try {
            SignHandler.onSignIn(response, null, isTest);
            JSONObject object = JSON.parseObject(response);
            int type = object.getJSONObject("data").getJSONObject("member").getIntValue("type");
            EventBus.getDefault().post(new MessageEvent<>("sign_in", type));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 手机号码变化监听
     */
    private TextWatcher phoneValidWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = s.toString().trim();
            phone = phone.replaceAll(" ", "");
            if (RegexUtils.isMobileSimple(phone)) {
                if (!getBinding().tvSend.isEnabled()) {
                    getBinding().tvSend.enableClick(true);
                    isPhoneEffective = true;
                }
            } else {
                getBinding().tvSend.enableClick(false);
                isPhoneEffective = false;
            }
            loginBtnChangeStatus();
        }
    };

    /**
     * 验证码输入变化监听
     */
    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            final String codePwd = s.toString().trim();
            if (TextUtils.isEmpty(codePwd) || codePwd.length() < 1) {
                isCodeEffective = false;
            } else {
                isCodeEffective = true;

            }
            //判定登录按钮状态
            loginBtnChangeStatus();

        }
    };

    /**
     * 判定登录按钮状态
     */
    private void loginBtnChangeStatus() {
        if (isCodeEffective && isPhoneEffective) {
            getBinding().btnSure.setEnabled(true);
        } else {
            getBinding().btnSure.setEnabled(false);
        }
    }



    /**
     * Builds "我已阅读并同意" followed by each protocol name padded with one space on each side, with "、"
     * between names. Each name gets its own click, color and bold spans, and a click opens
     * `AuthDetailDelegate` with that entry's name and content. If `data` is absent or empty, or
     * the request fails, the row is hidden and `isSelected` is forced true.
     */
    private void getComProtocol() {
        final Call call = RestClient.builder()
                .url("/s1/protocol/get-protocol")
                .params("position", "login_page")
                .success(response -> {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONArray array = jsonObject.getJSONArray("data");
                    int size = array == null ? 0 : array.size();
                    List<String> protocolNames = new ArrayList<>();
                    if (size > 0) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("我已阅读并同意");
                        for (int i = 0; i < size; i++) {
                            protocolName = array.getJSONObject(i).getString("protocol_name");
                            sb.append(" " + protocolName + " ");
                            if (size > 1 && i != size - 1) {
                                sb.append("、");
                            }
                            protocolNames.add(protocolName);
                        }
                        String authTit = sb.toString();
                        SpannableString agreementText = new SpannableString(authTit);
                        for (int i = 0; i < size; i++) {
                            JSONObject object = array.getJSONObject(i);
                            SignUpAuthClickSpanV clickSpan = new SignUpAuthClickSpanV(object);
                            StyleSpan blodSpan = new StyleSpan(Typeface.BOLD);
                            final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
                            clickSpan.setOnClickListener(view -> {
                                JSONObject protocol = clickSpan.getObject();
                                protocolName = protocol.getString("protocol_name");
                                protocolContent = protocol.getString("protocol_content");
                                startActivity(AuthDetailDelegate.newInstance(mContext, protocolName, protocolContent, ""));
                            });
                            // Trace with names A and B, which gives "我已阅读并同意 A 、 B ". "意" sits at
                            // index 6, so A starts at 8 and its span is [8,9). The cursor then
                            // moves to 9, the next "、" is found at 10, and 10+2 gives B at 12. The
                            // +2 skips the separator character and the padding space.
                            if (i == 0) {
                                authFirstIndex = authTit.indexOf("意") + 2;
                            } else {
                                authFirstIndex = authTit.indexOf("、", authFirstIndex) + 2;
                            }
                            agreementText.setSpan(clickSpan, authFirstIndex, authFirstIndex + protocolNames.get(i).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            agreementText.setSpan(foregroundColorSpan, authFirstIndex, authFirstIndex + protocolNames.get(i).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            agreementText.setSpan(blodSpan, authFirstIndex, authFirstIndex + protocolNames.get(i).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // Moves the cursor past the current name's start, so the next
                            // `indexOf` search begins after it.
                            authFirstIndex++;
                        }
                        getBinding().tv1.setText(agreementText);
                        // Clickable spans only react to taps with `LinkMovementMethod` set. The
                        // transparent highlight hides the pressed-state background.
                        getBinding().tv1.setMovementMethod(LinkMovementMethod.getInstance());
                        getBinding().tv1.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                        getBinding().loginAuthorLly.setVisibility(View.VISIBLE);
                    } else {
                        isSelected = true;
                        getBinding().loginAuthorLly.setVisibility(View.GONE);
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        isSelected = true;
                        getBinding().loginAuthorLly.setVisibility(View.GONE);
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * 检查发送验证码
     */
    private void checkCode(View view) {
        if (codeCount > 3) {
            new PictureCodePop(mContext, new PictureCodePop.OnViewClickListener() {
                @Override
                public void onCheckPass() {
                    sendCode(view);
                }
            }).showPopupWindow();
        } else {
            sendCode(view);
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode(View view) {
        String phone = getBinding().loginEdPhone.getText().toString().trim().replaceAll(" ", "");
        if (EmptyUtils.isEmpty(phone)) {
            showMessage(getString(R.string.string_error_phone));
            return;
        }
        if (!Patterns.PHONE.matcher(phone).matches()) {
            showMessage(getString(R.string.string_error_phone));
            return;
        }
        final Call call = RestClient.builder()
                .url("/s1/member/sms")
                .loader(mContext)
                .params("phone", phone)
                .params("type", 9)
                .params("api_version", "1.0")
                .params("user_key", UserKeyUtils.getUserKey(phone))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ((VerifyCodeTextView) view).startCountDown();
                        codeCount += 1;
                        ToastUtils.show(getString(R.string.ec_string_send_verify_code));
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (code != ErrorCode.TOKEN_FORBIDEN) {
                            super.onError(code, msg);
                        }
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * On show, the stored `keyHeight` is used. Example: screen 2400 px, keyboard 1300 px and a 480
     * pt input block of 1200 px give a visible height of 1100, so offset = 100 and the logo and
     * both input rows shift up by 100 px. With a 900 px keyboard the visible height is 1500, which
     * is more than 1200, so nothing moves. The confirm button's bottom margin is set to the
     * keyboard height so it sits above the keyboard.
     */
    private void softDeal() {
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.d("hjb", "keyBoardShow: height=" + height);
                if (keyHeight == -1) {
                    keyHeight = height;
                }
                int screenHeight = ScreenUtils.getScreenHeight();
                int inputHeight = AutoSizeUtils.pt2px(mContext, 480);
                int standHeight = screenHeight - keyHeight;

                int offset = inputHeight - standHeight;
                // This is the same condition as offset ≥ 0; when the heights are exactly equal,
                // the shift is 0.
                if (screenHeight - keyHeight <= inputHeight) {
                    getBinding().ivLogo.setTranslationY(-offset);
                    getBinding().loginPhoneLly.setTranslationY(-offset);
                    getBinding().loginPwdLly.setTranslationY(-offset);
                }

                //按钮可见
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().btnSure.getLayoutParams();
                params.bottomMargin = keyHeight;
                getBinding().btnSure.setLayoutParams(params);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d("hjb", "keyBoardShow: height=" + height);
                int restingBottomMargin = AutoSizeUtils.pt2px(mContext, 20);
                int inputHeight = AutoSizeUtils.pt2px(mContext, 480);
                // Uses the same stored `keyHeight` test as the show handler, so translations are
                // reset only when they were applied. The button margin is always restored to 20
                // pt.
                if (ScreenUtils.getScreenHeight() - keyHeight <= inputHeight) {
                    getBinding().ivLogo.setTranslationY(0);
                    getBinding().loginPhoneLly.setTranslationY(0);
                    getBinding().loginPwdLly.setTranslationY(0);
                }
                //键盘收起按钮回到初始位置
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().btnSure.getLayoutParams();
                params.bottomMargin = restingBottomMargin;
                getBinding().btnSure.setLayoutParams(params);
            }
        });
    }
}
