/*
 * Holds typed references to the views of the password-change layout: three text fields, their icon
 * views, an old-password row, a confirm control and a header. inflate builds the layout and hands
 * it to bind. bind looks up each required view under the given root in the order the fields are
 * declared. It throws with the resource name of the first view that is missing; otherwise it
 * passes them all to the private constructor. The header arrives as its own binding object built
 * from the included view.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextTextVBinding;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.joanzapata.iconify.widget.IconTextView;

public final class ActivityChangePassordBinding implements ViewBinding {
  /**
   * Root view. The cast in bind needs the layout's top element to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtConfirmPwd;

  @NonNull
  public final AppCompatEditText edtOldPwd;

  @NonNull
  public final IconTextView iconClearPwdConfirm;

  @NonNull
  public final IconTextView iconClearPwdNew;

  @NonNull
  public final IconTextView iconClearPwdOld;

  @NonNull
  public final IconTextView iconPwdConfirm;

  @NonNull
  public final IconTextView iconPwdNew;

  @NonNull
  public final IconTextView iconPwdOld;

  /**
   * Nested binding for the included header; its children are reached through it.
   */
  @NonNull
  public final IncludeToolbarTextTextVBinding layoutHeader;

  @NonNull
  public final LinearLayoutCompat layoutOld;

  @NonNull
  public final AppCompatEditText tvNewPwd;

  @NonNull
  public final SingleButtonView tvSure;

  /**
   * Private, so instances come only from bind, which has confirmed that each view exists.
   */
  private ActivityChangePassordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtConfirmPwd, @NonNull AppCompatEditText edtOldPwd,
      @NonNull IconTextView iconClearPwdConfirm, @NonNull IconTextView iconClearPwdNew,
      @NonNull IconTextView iconClearPwdOld, @NonNull IconTextView iconPwdConfirm,
      @NonNull IconTextView iconPwdNew, @NonNull IconTextView iconPwdOld,
      @NonNull IncludeToolbarTextTextVBinding layoutHeader, @NonNull LinearLayoutCompat layoutOld,
      @NonNull AppCompatEditText tvNewPwd, @NonNull SingleButtonView tvSure) {
    this.rootView = rootView;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtOldPwd = edtOldPwd;
    this.iconClearPwdConfirm = iconClearPwdConfirm;
    this.iconClearPwdNew = iconClearPwdNew;
    this.iconClearPwdOld = iconClearPwdOld;
    this.iconPwdConfirm = iconPwdConfirm;
    this.iconPwdNew = iconPwdNew;
    this.iconPwdOld = iconPwdOld;
    this.layoutHeader = layoutHeader;
    this.layoutOld = layoutOld;
    this.tvNewPwd = tvNewPwd;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivityChangePassordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with false, because inflating with true would return the
    // parent, and bind needs the layout's own root to search and cast.
    View root = inflater.inflate(R.layout.activity_change_passord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching. When a break leaves this block, id names the view that
    // was not found, and later lookups are skipped.
    missingId: {
      id = R.id.edtConfirmPwd;
      AppCompatEditText edtConfirmPwd = rootView.findViewById(id);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edtOldPwd;
      AppCompatEditText edtOldPwd = rootView.findViewById(id);
      if (edtOldPwd == null) {
        break missingId;
      }

      id = R.id.iconClearPwdConfirm;
      IconTextView iconClearPwdConfirm = rootView.findViewById(id);
      if (iconClearPwdConfirm == null) {
        break missingId;
      }

      id = R.id.iconClearPwdNew;
      IconTextView iconClearPwdNew = rootView.findViewById(id);
      if (iconClearPwdNew == null) {
        break missingId;
      }

      id = R.id.iconClearPwdOld;
      IconTextView iconClearPwdOld = rootView.findViewById(id);
      if (iconClearPwdOld == null) {
        break missingId;
      }

      id = R.id.iconPwdConfirm;
      IconTextView iconPwdConfirm = rootView.findViewById(id);
      if (iconPwdConfirm == null) {
        break missingId;
      }

      id = R.id.iconPwdNew;
      IconTextView iconPwdNew = rootView.findViewById(id);
      if (iconPwdNew == null) {
        break missingId;
      }

      id = R.id.iconPwdOld;
      IconTextView iconPwdOld = rootView.findViewById(id);
      if (iconPwdOld == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Looked up as a View; only after it is found is it handed to the header's binding class.
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      IncludeToolbarTextTextVBinding binding_layoutHeader = IncludeToolbarTextTextVBinding.bind(layoutHeader);

      id = R.id.layoutOld;
      LinearLayoutCompat layoutOld = rootView.findViewById(id);
      if (layoutOld == null) {
        break missingId;
      }

      id = R.id.tvNewPwd;
      AppCompatEditText tvNewPwd = rootView.findViewById(id);
      if (tvNewPwd == null) {
        break missingId;
      }

      id = R.id.tvSure;
      SingleButtonView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all twelve views were found.
      return new ActivityChangePassordBinding((LinearLayoutCompat) rootView, edtConfirmPwd,
          edtOldPwd, iconClearPwdConfirm, iconClearPwdNew, iconClearPwdOld, iconPwdConfirm,
          iconPwdNew, iconPwdOld, binding_layoutHeader, layoutOld, tvNewPwd, tvSure);
    }
    // Converts the numeric ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
