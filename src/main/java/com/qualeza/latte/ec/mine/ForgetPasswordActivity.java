/*
 * Lets the user reset a password by entering a phone number, an SMS code, a nickname and a new
 * password. Text watchers on the four inputs each set a validity flag and then call
 * loginBtnChangeStatus, which makes the confirm button clickable only while all four flags are
 * true. Tapping send goes through checkCode, which adds a picture check after more than three
 * successful sends, then sendCode requests the SMS and starts the button's countdown. The confirm
 * button posts every field to the reset endpoint and closes the screen on success; both requests
 * are added to the inherited mCalls list.
 */
package com.qualeza.latte.ec.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.ActivityForgetPasswordBinding;
import com.qualeza.latte.ec.sign.PhoneTextWatcher;
import com.qualeza.latte.ec.sign.PictureCodePop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.qualeza.latte.util.UserKeyUtils;
import com.hjq.toast.ToastUtils;

import java.util.Timer;

import retrofit2.Call;

@Route(path = "/mine/forget/pwd")
public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {

    private Timer mTimer = null; //定时器
    private int mCount = 60;//计时总时间
    /**
     * Each flag is written only by its field's text watcher and read only by loginBtnChangeStatus;
     * all start false, so nothing can be submitted before input.
     */
    private boolean isCodeEffective, isPhoneEffective, isNicknameEffective, isPwdEffective;
    private boolean isShowPassword = false;
    /**
     * Counts successful SMS sends only, because it is incremented in the success callback. After
     * four successes it reaches 4, which is above 3, so each later tap must pass the picture check
     * first.
     */
    private int codeCount = 0;

    @Override
    protected ActivityForgetPasswordBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityForgetPasswordBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        initClick();
        setStatusBarHeight(getBinding().layoutHeader.layoutToolbar);
        // Starts unclickable to match the four flags, which are all false until the watchers run.
        getBinding().loginSureLly.setClickable(false);
        getBinding().layoutHeader.tvTitle.setText("找回密码");
        initWatch();
    }

    private void initClick() {
        getBinding().layoutHeader.iconBack.setOnClickListener(view -> finish());

        getBinding().tvSend.setOnClickListener(view -> {
            // tvSend is passed through so that sendCode can cast it back to VerifyCodeTextView and
            // start its countdown.
            checkCode(getBinding().tvSend);

        });

        getBinding().loginSureLly.setOnClickListener(view -> resetPassword());

    }

    private void initWatch() {
        // The phone field gets two watchers: this one, and phoneWatcher2 added below, which drives
        // the clear icon, the send button and isPhoneEffective.
        phoneWatcher = new PhoneTextWatcher(getBinding().loginEdPhone);
        getBinding().loginEdPhone.addTextChangedListener(phoneWatcher);
        getBinding().tvSend.setOnTimeEndListener(new VerifyCodeTextView.OnTimeEndListener() {
            @Override
            public void onTimeEnd(VerifyCodeTextView view) {
                // When the countdown ends, send is re-enabled only if the field's current text,
                // checked as it stands, is still a simple mobile number. Otherwise it stays
                // disabled until the phone watcher enables it.
                if (RegexUtils.isMobileSimple(getBinding().loginEdPhone.getText().toString())) {
                    view.enableClick(true);
                }
            }
        });
        getBinding().edtNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field has focus and holds text, so leaving
                // the field hides it even when text remains.
                if (hasFocus && !TextUtils.isEmpty(getBinding().edtNickName.getText().toString())) {
                    getBinding().iconClearNickName.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconClearNickName.setVisibility(View.GONE);
                }
            }
        });

        getBinding().loginEdPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(getBinding().loginEdPwd.getText().toString())) {
                    getBinding().iconClearPwd.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconClearPwd.setVisibility(View.GONE);
                }
            }
        });

        getBinding().loginEdPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(getBinding().loginEdPhone.getText().toString())) {
                    getBinding().iconClearPhone.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconClearPhone.setVisibility(View.GONE);
                }
            }
        });


        nickNameWatcher = getNickNameWatcher();
        getBinding().edtNickName.addTextChangedListener(nickNameWatcher);

        phoneWatcher2 = getPhoneWatcher();
        codeWatcher = getCodeWatcher();
        pwdWatcher = getPwdWatcher();

        getBinding().loginEdPhone.addTextChangedListener(phoneWatcher2);
        getBinding().loginEdCode.addTextChangedListener(codeWatcher);
        getBinding().loginEdPwd.addTextChangedListener(pwdWatcher);

        getBinding().iconClearPhone.setOnClickListener(view -> getBinding().loginEdPhone.setText(""));

        getBinding().iconClearNickName.setOnClickListener(view -> getBinding().edtNickName.setText(""));

        getBinding().iconClearPwd.setOnClickListener(view -> getBinding().loginEdPwd.setText(""));
        // The tag records whether the password is shown as plain text. It starts false to match
        // the masked input.
        getBinding().iconPwd.setTag(false);
        getBinding().iconPwd.setOnClickListener(view -> {
            boolean isPasswordShown = (boolean) getBinding().iconPwd.getTag();
            // Shown text is masked again, and masked text is revealed; the icon text changes to
            // match the new state.
            if (isPasswordShown) {

                getBinding().loginEdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                getBinding().iconPwd.setText("{icon-7a2}");

            } else {
                getBinding().loginEdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                getBinding().iconPwd.setText("{icon-7a3}");
            }


            String pwdStr = getBinding().loginEdPwd.getText().toString();

            // Puts the cursor back at the end after the transformation changes, so typing carries
            // on after the last character. An empty field is skipped.
            if (!TextUtils.isEmpty(pwdStr)) {
                getBinding().loginEdPwd.setSelection(pwdStr.length());
            }

            // Flips the stored state only after the view has been updated, so the next tap reads
            // the state now on screen.
            getBinding().iconPwd.setTag(!isPasswordShown);
        });


    }

    TextWatcher nickNameWatcher;

    private TextWatcher getNickNameWatcher() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a nickname of only spaces counts as empty: it hides the clear
                // icon and leaves the flag false.
                String s1 = s.toString().trim();
                if (!TextUtils.isEmpty(s1)) {
                    getBinding().iconClearNickName.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconClearNickName.setVisibility(View.GONE);

                }

                // Any non-blank nickname is accepted. The length check adds nothing beyond the
                // emptiness test.
                if (!TextUtils.isEmpty(s1) && s1.length() >= 1) {
                    isNicknameEffective = true;
                } else {
                    isNicknameEffective = false;
                }

                loginBtnChangeStatus();

            }

        };

        return textWatcher;
    }

    TextWatcher phoneWatcher2;
    TextWatcher codeWatcher;
    TextWatcher pwdWatcher;
    TextWatcher phoneWatcher;

    private TextWatcher getPwdWatcher() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                // The clear icon and the show/hide icon appear and disappear together, based on
                // whether the trimmed password is empty.
                if (!TextUtils.isEmpty(s1)) {
                    getBinding().iconClearPwd.setVisibility(View.VISIBLE);
                    getBinding().iconPwd.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconClearPwd.setVisibility(View.GONE);
                    getBinding().iconPwd.setVisibility(View.GONE);
                }
                // Both bounds come from integer resources and are inclusive. With bounds of 6 and
                // 16, a 5-character entry leaves the flag false and a 6-character one sets it
                // true. Trimming means surrounding spaces do not count toward the length.
                if (!TextUtils.isEmpty(s1) && s1.length() >= getResources().getInteger(R.integer.ec_pwd_least_number) &&
                        s1.length() <= getResources().getInteger(R.integer.ec_pwd_most_number)) {
                    isPwdEffective = true;
                } else {
                    isPwdEffective = false;
                }
                loginBtnChangeStatus();
            }

        };

        return textWatcher;
    }

    private TextWatcher getCodeWatcher() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                // Any non-blank code is accepted. Its length and format are left for the server to
                // check.
                if (!TextUtils.isEmpty(s1) && s1.length() >= 1) {
                    isCodeEffective = true;
                } else {
                    isCodeEffective = false;
                }

                loginBtnChangeStatus();
            }

        };

        return textWatcher;
    }

    private TextWatcher getPhoneWatcher() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before validation, so spaces typed anywhere in the number do
                // not affect the mobile check.
                String s1 = s.toString().trim().replaceAll(" ", "");
                if (!TextUtils.isEmpty(s1)) {
                    getBinding().iconClearPhone.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconClearPhone.setVisibility(View.GONE);
                }
                //手机号合法时激活发送按钮，否则禁用
                if (RegexUtils.isMobileSimple(s1)) {
                    // isPhoneEffective becomes true only inside this branch, when the send button
                    // is currently disabled. If the button is already enabled, the flag keeps its
                    // earlier value. An invalid number always clears the flag and disables send.
                    if (getBinding().tvSend.isEnabled() == false) {
                        getBinding().tvSend.enableClick(true);//激活发送按钮
                        isPhoneEffective = true;
                    }
                } else {
                    getBinding().tvSend.enableClick(false);//不激活发送按钮
                    isPhoneEffective = false;
                }
                loginBtnChangeStatus();
            }

        };

        return textWatcher;
    }

    private void loginBtnChangeStatus() {


        // Clickability, text colour and background are switched together, so the button's look
        // always matches whether it responds to taps.
        if (isCodeEffective && isPhoneEffective && isNicknameEffective && isPwdEffective) {
            getBinding().loginSureLly.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
            getBinding().loginSureLly.setBackgroundResource(R.drawable.ec_shape_login_sure_use);
            getBinding().loginSureLly.setClickable(true);


        } else {
            getBinding().loginSureLly.setClickable(false);
            getBinding().loginSureLly.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf));
            getBinding().loginSureLly.setBackgroundResource(R.drawable.ec_shape_login_sure_unuse);

        }
    }

    private void resetPassword() {
        // The phone is stripped of spaces, as in validation. The code, password and nickname are
        // sent untrimmed, exactly as typed, even though the watchers trimmed them when checking.
        String phone = getBinding().loginEdPhone.getText().toString().trim().replaceAll(" ", "");
        Call call = RestClient.builder()
                .url("/s1/setting/reset-password")
                .loader(mContext)
                .params("phone", phone)
                .params("code", getBinding().loginEdCode.getText().toString())
                .params("pwd", getBinding().loginEdPwd.getText().toString())
                .params("nickname", getBinding().edtNickName.getText().toString())
                .success(new ISuccess() {
                    // On success the user sees a message and the screen closes. Failures are
                    // handed to GlobleError, and the form stays as it was.
                    @Override
                    public void onSuccess(String response) {
                        showMessage("找回密码成功");
                        finish();

                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        // The call is kept in the inherited mCalls list alongside the SMS request.
        mCalls.add(call);
    }

    private void checkCode(View view) {
        // Once the check is required, sendCode runs only from the popup's onCheckPass callback.
        // Dismissing the popup without passing sends nothing.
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
     * Precondition: v must be a VerifyCodeTextView, because the success callback casts it to start
     * the countdown. The only caller passes tvSend.
     */
    private void sendCode(View v) {

        String phone = getBinding().loginEdPhone.getText().toString().trim().replaceAll(" ", "");
        // Patterns.PHONE is Android's general phone pattern, looser than the isMobileSimple check
        // that enables the button. A number that fails it shows an error message and sends no
        // request.
        if (Patterns.PHONE.matcher(phone).matches()) {
            Call call = RestClient.builder()
                    .url("/s1/member/sms")
                    .loader(mContext)
                    .params("phone", phone)
                    .params("type", 4)
                    .params("api_version", "1.0")
                    .params("user_key", UserKeyUtils.getUserKey(phone))
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            ((VerifyCodeTextView) v).startCountDown();
                            // The counter rises only after the server accepts the request, so
                            // failed sends never move the user closer to the picture check.
                            codeCount++;

                            ToastUtils.show("发送成功");
                        }
                    })
                    .error(new GlobleError())
                    .build()
                    .get();
            mCalls.add(call);
        } else {
            showMessage("手机号码格式不正确！");
        }
    }


}
