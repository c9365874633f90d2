/*
 * Holds direct references to the sixteen child views of the activity_sign_in_code layout plus its
 * ConstraintLayout root. inflate turns the layout into a view tree, optionally adds it to a
 * parent, and passes it to bind. bind looks up each child by ID in a fixed order and either
 * returns a fully populated instance or throws at the first view it cannot find. Every public
 * field is final and set once by the private constructor, so an instance's references never change
 * after bind. Its fields match those of the phone sign-in binding, except that it has tvSend, a
 * VerifyCodeTextView, where that one has iconClearPhone.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.EditWithClearWidget;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.joanzapata.iconify.widget.IconTextView;

public final class ActivitySignInCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final IconTextView iconPwd;

  @NonNull
  public final FrameLayout iconSelect;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayoutCompat loginAuthorLly;

  @NonNull
  public final EditWithClearWidget loginEdPhone;

  @NonNull
  public final EditWithClearWidget loginEdPwd;

  @NonNull
  public final LinearLayoutCompat loginPhoneLly;

  @NonNull
  public final LinearLayoutCompat loginPwdLly;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final VerifyCodeTextView tvSend;

  @NonNull
  public final AppCompatTextView tvSwitch;

  /**
   * Parameter order matches the field order and the argument order in bind. Many parameters share
   * a type (three LinearLayoutCompat, two EditWithClearWidget, two AppCompatTextView), so swapping
   * two would still compile but would bind the wrong views.
   */
  private ActivitySignInCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSure,
      @NonNull ImageView iconBack, @NonNull IconTextView iconPwd, @NonNull FrameLayout iconSelect,
      @NonNull AppCompatImageView ivLogo, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayoutCompat loginAuthorLly,
      @NonNull EditWithClearWidget loginEdPhone, @NonNull EditWithClearWidget loginEdPwd,
      @NonNull LinearLayoutCompat loginPhoneLly, @NonNull LinearLayoutCompat loginPwdLly,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tv1, @NonNull VerifyCodeTextView tvSend,
      @NonNull AppCompatTextView tvSwitch) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.iconBack = iconBack;
    this.iconPwd = iconPwd;
    this.iconSelect = iconSelect;
    this.ivLogo = ivLogo;
    this.ivSelected = ivSelected;
    this.layoutToolbar = layoutToolbar;
    this.loginAuthorLly = loginAuthorLly;
    this.loginEdPhone = loginEdPhone;
    this.loginEdPwd = loginEdPwd;
    this.loginPhoneLly = loginPhoneLly;
    this.loginPwdLly = loginPwdLly;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvSend = tvSend;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySignInCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the addView step is skipped and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching stays with the explicit addView below, while
    // the parent, when given, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_sign_in_code, parent, false);
    if (attachToParent) {
      // parent is Nullable, but calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before findViewById, so when a lookup returns null the break
    // leaves id on that exact view. If several views are absent, the check order decides which one
    // is named. findViewById searches the root and all its descendants.
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconPwd;
      IconTextView iconPwd = rootView.findViewById(id);
      if (iconPwd == null) {
        break missingId;
      }

      id = R.id.iconSelect;
      FrameLayout iconSelect = rootView.findViewById(id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.login_author_lly;
      LinearLayoutCompat loginAuthorLly = rootView.findViewById(id);
      if (loginAuthorLly == null) {
        break missingId;
      }

      id = R.id.login_ed_phone;
      // findViewById is generic, so the cast to EditWithClearWidget happens at this assignment; a
      // view of another type under this ID throws ClassCastException rather than reaching the
      // missing-ID path.
      EditWithClearWidget loginEdPhone = rootView.findViewById(id);
      if (loginEdPhone == null) {
        break missingId;
      }

      id = R.id.login_ed_pwd;
      EditWithClearWidget loginEdPwd = rootView.findViewById(id);
      if (loginEdPwd == null) {
        break missingId;
      }

      id = R.id.login_phone_lly;
      LinearLayoutCompat loginPhoneLly = rootView.findViewById(id);
      if (loginPhoneLly == null) {
        break missingId;
      }

      id = R.id.login_pwd_lly;
      LinearLayoutCompat loginPwdLly = rootView.findViewById(id);
      if (loginPwdLly == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvSend;
      VerifyCodeTextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      AppCompatTextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast here throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySignInCodeBinding((ConstraintLayout) rootView, btnSure, iconBack, iconPwd,
          iconSelect, ivLogo, ivSelected, layoutToolbar, loginAuthorLly, loginEdPhone, loginEdPwd,
          loginPhoneLly, loginPwdLly, toolbar, tv1, tvSend, tvSwitch);
    }
    // For example, if login_ed_pwd is absent, the first nine lookups pass, id is R.id.login_ed_pwd
    // when the break runs, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
