/*
 * Runs a password-change screen with three fields: old, new and confirm. Each field has a text
 * watcher that sets a flag when its trimmed text length falls within resource-defined bounds, and
 * changeStatus enables or disables the confirm button from those flags. Tapping confirm runs
 * checkForm and, only if it passes, changePwd posts the three raw values and closes the screen on
 * success. initEdt gives each field a clear icon and a show/hide icon, and initWatch applies it to
 * all three before adding the watchers.
 */
package com.qualeza.latte.ec.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.ActivityChangePassordBinding;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.joanzapata.iconify.widget.IconTextView;

import retrofit2.Call;

/**
 * Registered with ARouter under this path so the screen can be opened by route string.
 */
@Route(path = "/mine/change/pwd")
public class ChangePassordActivity extends BaseActivity<ActivityChangePassordBinding> {
    /**
     * Starts true, which makes checkForm demand a non-empty old password; when false that check is
     * skipped.
     */
    private boolean mHasPwd = true;
    /**
     * Set by the old-password watcher and read by changeStatus, together with the two flags below.
     */
    private boolean isPwdOld;
    private boolean isPwdNew;
    private boolean isPwdConfirm;
    private boolean isPwdEffective;
    private boolean isSign = false;

    @Override
    protected ActivityChangePassordBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityChangePassordBinding.inflate(layoutInflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        getBinding().layoutHeader.iconBack.setOnClickListener(view -> ChangePassordActivity.this.finish());
        // Validation runs again here on every tap, whatever status the button currently shows.
        getBinding().tvSure.setOnClickListener(view -> {
            if (checkForm()) {
                changePwd();
            }
        });
        setStatusBarHeight(getBinding().layoutHeader.layoutToolbar);
        getBinding().layoutHeader.tvTitle.setText("修改密码");
        initWatch();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false. For
     * example, an old password of "x" with new and confirm both "abc12" passes the emptiness and
     * equality checks, then fails on length 5. Unlike the watchers, this method measures the
     * untrimmed text.
     */
    private boolean checkForm() {
        String oldPwd = getBinding().edtOldPwd.getText().toString();
        String newPwd = getBinding().tvNewPwd.getText().toString();
        String confirmPwd = getBinding().edtConfirmPwd.getText().toString();
        if (mHasPwd) {
            if (oldPwd.isEmpty()) {
                showMessage("旧密码错误");
                return false;
            }
        }
        if (newPwd.isEmpty()) {
            showMessage("请填写新密码");
            return false;
        }
        if (confirmPwd.isEmpty()) {
            showMessage("请填写确认密码");
            return false;
        }
        if (!confirmPwd.equals(newPwd)) {
            showMessage("两次新密码不一致");
            return false;
        }
        // Fixed bounds of 6 and 20, so a 21-character password is rejected here even if the
        // watcher accepted the field.
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            showMessage("新密码必须是6-20位数字或字母");
            return false;
        }
        return true;
    }

    private void changePwd() {
        // Sends each field's current untrimmed text as oldpwd, newpwd1 and newpwd2 through
        // postRaw. Failures go to the GlobleError handler, and only success shows the message and
        // finishes the activity.
        Call call = RestClient.builder().loader(mContext).url("/s1/setting/edit-password").
                params("oldpwd", getBinding().edtOldPwd.getText().toString()).
                params("newpwd1", getBinding().tvNewPwd.getText().toString()).
                params("newpwd2", getBinding().edtConfirmPwd.getText().toString()).
                success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("密码修改成功");
                        finish();
                    }
                }).error(new GlobleError()).raw().build().postRaw();
        // Keeps the call in the mCalls list inherited from BaseActivity.
        mCalls.add(call);
    }

    /**
     * initEdt runs first so the show/hide tags and focus listeners exist before any watcher fires.
     */
    private void initWatch() {
        initEdt(getBinding().edtOldPwd, getBinding().iconClearPwdOld, getBinding().iconPwdOld);
        initEdt(getBinding().tvNewPwd, getBinding().iconClearPwdNew, getBinding().iconPwdNew);
        initEdt(getBinding().edtConfirmPwd, getBinding().iconClearPwdConfirm, getBinding().iconPwdConfirm);
        getBinding().edtOldPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means "   abc   " counts as length 3 for both icon visibility and the
                // flag.
                String originalPwd = s.toString().trim();
                if (!TextUtils.isEmpty(originalPwd)) {
                    getBinding().iconClearPwdOld.setVisibility(View.VISIBLE);
                    getBinding().iconPwdOld.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconClearPwdOld.setVisibility(View.GONE);
                    getBinding().iconPwdOld.setVisibility(View.GONE);
                }
                // Bounds come from integer resources, so a value at either limit counts as valid.
                if (!TextUtils.isEmpty(originalPwd) && (originalPwd.length() >= getResources().getInteger(R.integer.ec_pwd_least_number) && originalPwd.length() <= getResources().getInteger(R.integer.ec_pwd_most_number))) {
                    isPwdOld = true;
                } else {
                    isPwdOld = false;
                }
                changeStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        // Same logic as the old-password watcher, but it drives the confirm field's icons and
        // isPwdConfirm.
        getBinding().edtConfirmPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String originalPwd = s.toString().trim();
                if (!TextUtils.isEmpty(originalPwd)) {
                    getBinding().iconClearPwdConfirm.setVisibility(View.VISIBLE);
                    getBinding().iconPwdConfirm.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconClearPwdConfirm.setVisibility(View.GONE);
                    getBinding().iconPwdConfirm.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(originalPwd) && (originalPwd.length() >= getResources().getInteger(R.integer.ec_pwd_least_number) && originalPwd.length() <= getResources().getInteger(R.integer.ec_pwd_most_number))) {
                    isPwdConfirm = true;
                } else {
                    isPwdConfirm = false;
                }
                changeStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        // Same logic again for the new-password field and isPwdNew; it never compares new against
        // confirm, which only checkForm does.
        getBinding().tvNewPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String originalPwd = s.toString().trim();
                if (!TextUtils.isEmpty(originalPwd)) {
                    getBinding().iconClearPwdNew.setVisibility(View.VISIBLE);
                    getBinding().iconPwdNew.setVisibility(View.VISIBLE);
                } else {
                    getBinding().iconClearPwdNew.setVisibility(View.GONE);
                    getBinding().iconPwdNew.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(originalPwd) && (originalPwd.length() >= getResources().getInteger(R.integer.ec_pwd_least_number) && originalPwd.length() <= getResources().getInteger(R.integer.ec_pwd_most_number))) {
                    isPwdNew = true;
                } else {
                    isPwdNew = false;
                }
                changeStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    /**
     * Enables the button only when all three flags hold. Because mHasPwd is not consulted, the old
     * field must also be within bounds.
     */
    private void changeStatus() {
        if (isPwdConfirm && isPwdNew && isPwdOld) {
            getBinding().tvSure.setStatus(true);
        } else {
            getBinding().tvSure.setStatus(false);
        }
    }

    /**
     * The focus listener shows the clear icon only while the field is focused and non-empty. The
     * text watchers set the same icon's visibility on every edit without checking focus, so
     * whichever runs last decides.
     */
    private void initEdt(AppCompatEditText edt, IconTextView iconClear, IconTextView iconIsPwd) {
        edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(edt.getText().toString())) {
                    iconClear.setVisibility(View.VISIBLE);
                } else {
                    iconClear.setVisibility(View.GONE);
                }
            }
        });
        // The tag holds whether the text is currently revealed, and false matches the initial
        // masked state.
        iconIsPwd.setTag(false);
        iconIsPwd.setOnClickListener(view -> {
            Boolean bl = (Boolean) iconIsPwd.getTag();
            // A revealed field goes back to masking; otherwise the characters are shown. The icon
            // text switches to match.
            if (bl) {
                edt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iconIsPwd.setText("{icon-7a2}");
            } else {
                edt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iconIsPwd.setText("{icon-7a3}");
            }
            String etContent = edt.getText().toString();
            // Re-places the cursor at the end after the transformation change; an empty field is
            // skipped.
            if (!TextUtils.isEmpty(etContent)) {
                edt.setSelection(etContent.length());
            }
            // Flips the stored state so the next tap does the opposite.
            iconIsPwd.setTag(!bl);
        });
        iconClear.setOnClickListener(view -> {
            // Clearing triggers the field's text watcher, which hides both icons, clears the
            // field's flag and updates the button.
            edt.setText("");
        });

    }
}
