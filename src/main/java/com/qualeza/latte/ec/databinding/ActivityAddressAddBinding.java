/*
 * Holds typed references to the views of the address-add layout so callers can reach them without
 * doing their own lookups. A caller gets an instance either from inflate, which builds the layout
 * and then hands it to bind, or by calling bind on a view that is already inflated. bind is the
 * only path to the private constructor. It finds every required view under the given root and
 * throws with the missing view's resource name if one is absent, so a returned instance has all of
 * its fields set. The header is exposed as a nested binding rather than as a raw view.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextBinding;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class ActivityAddressAddBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts its argument to this type, so the layout's
   * top element must be a LinearLayoutCompat or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edtAddress;

  @NonNull
  public final AppCompatEditText edtDetailAddress;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayoutCompat layoutContact;

  @NonNull
  public final RelativeLayout layoutDefault;

  /**
   * Binding for the included header, built from the view with ID layoutHeader. Its child views are
   * reached through this object, not as fields of this class.
   */
  @NonNull
  public final IncludeToolbarTextBinding layoutHeader;

  @NonNull
  public final AppCompatTextView split1;

  @NonNull
  public final AppCompatTextView split2;

  @NonNull
  public final AppCompatTextView split3;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextBoldView tv1;

  @NonNull
  public final TextBoldView tvAddressDetailTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextBoldView tvAreaTitle;

  @NonNull
  public final TextBoldView tvDefaultTitle;

  @NonNull
  public final AppCompatTextView tvIdentify;

  @NonNull
  public final TextBoldView tvNameTitle;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final TextBoldView tvPhoneTitle;

  /**
   * Private, so every instance comes from bind after each argument has been found to be non-null.
   * It only stores the references.
   */
  private ActivityAddressAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edtAddress,
      @NonNull AppCompatEditText edtDetailAddress, @NonNull AppCompatEditText edtName,
      @NonNull AppCompatEditText edtPhone, @NonNull ImageView ivArrowRight,
      @NonNull LinearLayoutCompat layoutContact, @NonNull RelativeLayout layoutDefault,
      @NonNull IncludeToolbarTextBinding layoutHeader, @NonNull AppCompatTextView split1,
      @NonNull AppCompatTextView split2, @NonNull AppCompatTextView split3,
      @NonNull SwitchCompat switchButton, @NonNull TextBoldView tv1,
      @NonNull TextBoldView tvAddressDetailTitle, @NonNull TextView tvArea,
      @NonNull TextBoldView tvAreaTitle, @NonNull TextBoldView tvDefaultTitle,
      @NonNull AppCompatTextView tvIdentify, @NonNull TextBoldView tvNameTitle,
      @NonNull AppCompatTextView tvNotice, @NonNull TextBoldView tvPhoneTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.edtDetailAddress = edtDetailAddress;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.ivArrowRight = ivArrowRight;
    this.layoutContact = layoutContact;
    this.layoutDefault = layoutDefault;
    this.layoutHeader = layoutHeader;
    this.split1 = split1;
    this.split2 = split2;
    this.split3 = split3;
    this.switchButton = switchButton;
    this.tv1 = tv1;
    this.tvAddressDetailTitle = tvAddressDetailTitle;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvDefaultTitle = tvDefaultTitle;
    this.tvIdentify = tvIdentify;
    this.tvNameTitle = tvNameTitle;
    this.tvNotice = tvNotice;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The returned root therefore gets no layout
   * params from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because with true LayoutInflater would
    // return the parent instead of the layout's root, and bind must receive the layout root.
    // Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view already inflated from the address-add layout; no views are created here.
   */
  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the ID that was being searched. For example, if edtName is absent, id
    // equals R.id.edtName when the break happens, and every lookup after it is skipped.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      AppCompatEditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtDetailAddress;
      AppCompatEditText edtDetailAddress = rootView.findViewById(id);
      if (edtDetailAddress == null) {
        break missingId;
      }

      id = R.id.edtName;
      AppCompatEditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      AppCompatEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      LinearLayoutCompat layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      RelativeLayout layoutDefault = rootView.findViewById(id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Looked up as a plain View and passed to the header's own binding class only after it is
      // known to exist.
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      IncludeToolbarTextBinding binding_layoutHeader = IncludeToolbarTextBinding.bind(layoutHeader);

      id = R.id.split1;
      AppCompatTextView split1 = rootView.findViewById(id);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.split2;
      AppCompatTextView split2 = rootView.findViewById(id);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.split3;
      AppCompatTextView split3 = rootView.findViewById(id);
      if (split3 == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchCompat switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextBoldView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAddressDetailTitle;
      TextBoldView tvAddressDetailTitle = rootView.findViewById(id);
      if (tvAddressDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaTitle;
      TextBoldView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tvDefaultTitle;
      TextBoldView tvDefaultTitle = rootView.findViewById(id);
      if (tvDefaultTitle == null) {
        break missingId;
      }

      id = R.id.tvIdentify;
      AppCompatTextView tvIdentify = rootView.findViewById(id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextBoldView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      AppCompatTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextBoldView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // Reached only if every lookup above succeeded. The cast requires rootView to be a
      // LinearLayoutCompat.
      return new ActivityAddressAddBinding((LinearLayoutCompat) rootView, btnSave, edtAddress,
          edtDetailAddress, edtName, edtPhone, ivArrowRight, layoutContact, layoutDefault,
          binding_layoutHeader, split1, split2, split3, switchButton, tv1, tvAddressDetailTitle,
          tvArea, tvAreaTitle, tvDefaultTitle, tvIdentify, tvNameTitle, tvNotice, tvPhoneTitle);
    }
    // Turns the numeric ID into its resource name, so the message names the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
