/*
 * Binds the forget-password layout to typed references so callers reach its views without repeated
 * lookups. Callers inflate the layout through either inflate overload, which both end in bind, or
 * call bind on a view already inflated. bind resolves every required id in one pass and fails
 * fast, naming the first id it cannot find. The result cannot change afterwards: each reference is
 * final and set once in the private constructor, and getRoot returns the top-level
 * LinearLayoutCompat for use as the content view.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.joanzapata.iconify.widget.IconTextView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy. bind casts the view it is given to this type, so a root of
     * any other kind throws ClassCastException.
     */
    private final LinearLayoutCompat rootView;

    public final AppCompatEditText edtNickName;

    public final IconTextView iconClearNickName;

    public final IconTextView iconClearPhone;

    public final IconTextView iconClearPwd;

    public final IconTextView iconPwd;

    /**
     * This is a nested binding for the included toolbar layout, not a view. The toolbar's inner
     * views are reached through this object rather than by id on this screen.
     */
    public final IncludeToolbarTextVBinding layoutHeader;

    public final AppCompatEditText loginEdCode;

    public final AppCompatEditText loginEdPhone;

    public final AppCompatEditText loginEdPwd;

    public final LinearLayoutCompat loginPhoneLly;

    public final LinearLayoutCompat loginPwdLly;

    public final LinearLayoutCompat loginSetPwdLly;

    public final SingleButtonView loginSureLly;

    public final LinearLayoutCompat loginUserNameLly;

    public final VerifyCodeTextView tvSend;

    /**
     * Private, so instances come only from bind, which has already checked that every view
     * argument is non-null.
     */
    private ActivityForgetPasswordBinding(LinearLayoutCompat rootView,
            AppCompatEditText edtNickName, IconTextView iconClearNickName,
            IconTextView iconClearPhone, IconTextView iconClearPwd,
            IconTextView iconPwd,
            IncludeToolbarTextVBinding layoutHeader,
            AppCompatEditText loginEdCode, AppCompatEditText loginEdPhone,
            AppCompatEditText loginEdPwd, LinearLayoutCompat loginPhoneLly,
            LinearLayoutCompat loginPwdLly, LinearLayoutCompat loginSetPwdLly,
            SingleButtonView loginSureLly, LinearLayoutCompat loginUserNameLly,
            VerifyCodeTextView tvSend) {
        this.rootView = rootView;
        this.edtNickName = edtNickName;
        this.iconClearNickName = iconClearNickName;
        this.iconClearPhone = iconClearPhone;
        this.iconClearPwd = iconClearPwd;
        this.iconPwd = iconPwd;
        this.layoutHeader = layoutHeader;
        this.loginEdCode = loginEdCode;
        this.loginEdPhone = loginEdPhone;
        this.loginEdPwd = loginEdPwd;
        this.loginPhoneLly = loginPhoneLly;
        this.loginPwdLly = loginPwdLly;
        this.loginSetPwdLly = loginSetPwdLly;
        this.loginSureLly = loginSureLly;
        this.loginUserNameLly = loginUserNameLly;
        this.tvSend = tvSend;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The parent still supplies layout params built
        // from the root's layout_ attributes, and inflate returns the layout's own top view rather
        // than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityForgetPasswordBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The labelled block gives one exit for failure. Each null lookup breaks out with id still
        // holding the failed id, and only a complete set of views reaches the return. Lookups run
        // in field order, so when several ids are missing, only the first in this order is
        // reported.
        missingId: {
            id = R.id.edtNickName;
            AppCompatEditText edtNickName = (AppCompatEditText) rootView.findViewById(id);
            if (edtNickName == null) {
                break missingId;
            }

            id = R.id.iconClearNickName;
            IconTextView iconClearNickName = (IconTextView) rootView.findViewById(id);
            if (iconClearNickName == null) {
                break missingId;
            }

            id = R.id.iconClearPhone;
            IconTextView iconClearPhone = (IconTextView) rootView.findViewById(id);
            if (iconClearPhone == null) {
                break missingId;
            }

            id = R.id.iconClearPwd;
            IconTextView iconClearPwd = (IconTextView) rootView.findViewById(id);
            if (iconClearPwd == null) {
                break missingId;
            }

            id = R.id.iconPwd;
            IconTextView iconPwd = (IconTextView) rootView.findViewById(id);
            if (iconPwd == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            // Kept as a plain View because the include is handed straight to the nested binding's
            // bind, which maps the toolbar's own children.
            View layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }
            IncludeToolbarTextVBinding binding_layoutHeader = IncludeToolbarTextVBinding.bind(layoutHeader);

            id = R.id.login_ed_code;
            AppCompatEditText loginEdCode = (AppCompatEditText) rootView.findViewById(id);
            if (loginEdCode == null) {
                break missingId;
            }

            id = R.id.login_ed_phone;
            AppCompatEditText loginEdPhone = (AppCompatEditText) rootView.findViewById(id);
            if (loginEdPhone == null) {
                break missingId;
            }

            id = R.id.login_ed_pwd;
            AppCompatEditText loginEdPwd = (AppCompatEditText) rootView.findViewById(id);
            if (loginEdPwd == null) {
                break missingId;
            }

            id = R.id.login_phone_lly;
            LinearLayoutCompat loginPhoneLly = (LinearLayoutCompat) rootView.findViewById(id);
            if (loginPhoneLly == null) {
                break missingId;
            }

            id = R.id.login_pwd_lly;
            LinearLayoutCompat loginPwdLly = (LinearLayoutCompat) rootView.findViewById(id);
            if (loginPwdLly == null) {
                break missingId;
            }

            id = R.id.login_set_pwd_lly;
            LinearLayoutCompat loginSetPwdLly = (LinearLayoutCompat) rootView.findViewById(id);
            if (loginSetPwdLly == null) {
                break missingId;
            }

            id = R.id.login_sure_lly;
            SingleButtonView loginSureLly = (SingleButtonView) rootView.findViewById(id);
            if (loginSureLly == null) {
                break missingId;
            }

            id = R.id.login_user_name_lly;
            LinearLayoutCompat loginUserNameLly = (LinearLayoutCompat) rootView.findViewById(id);
            if (loginUserNameLly == null) {
                break missingId;
            }

            id = R.id.tvSend;
            VerifyCodeTextView tvSend = (VerifyCodeTextView) rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            return new ActivityForgetPasswordBinding((LinearLayoutCompat) rootView, edtNickName,
                    iconClearNickName, iconClearPhone, iconClearPwd, iconPwd,
                    binding_layoutHeader, loginEdCode, loginEdPhone, loginEdPwd, loginPhoneLly,
                    loginPwdLly, loginSetPwdLly, loginSureLly, loginUserNameLly, tvSend);
        }
        // getResourceName turns the integer id into a readable name of the form package:id/entry.
        // For example, a layout without the send-code view yields package:id/tvSend in the
        // message, pointing at the layout entry to fix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
