/*
 * Wraps the views of the tip_double_dialog_layout resource in typed, non-null fields. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each child by ID and builds the object only
 * when all eight are found. When a lookup fails, bind throws a NullPointerException naming the
 * missing ID, so a layout that drifts from these fields fails at bind time rather than at first
 * use.
 */
package com.tormevel.yrg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tormevel.yrg.R;

public final class TipDoubleDialogLayoutBinding implements ViewBinding {
  /**
   * The layout's top view must be a LinearLayoutCompat, because bind casts the passed root to this
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null. Only bind calls
   * the constructor, and it does so only after every lookup has returned a view.
   */
  @NonNull
  public final CardView layoutFirst;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final View split;

  @NonNull
  public final View split1;

  @NonNull
  public final AppCompatTextView tipAgree;

  @NonNull
  public final AppCompatTextView tipContent;

  @NonNull
  public final AppCompatTextView tipDisable;

  @NonNull
  public final AppCompatTextView tipTitle;

  private TipDoubleDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView layoutFirst, @NonNull NestedScrollView layoutScroll, @NonNull View split,
      @NonNull View split1, @NonNull AppCompatTextView tipAgree,
      @NonNull AppCompatTextView tipContent, @NonNull AppCompatTextView tipDisable,
      @NonNull AppCompatTextView tipTitle) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutScroll = layoutScroll;
    this.split = split;
    this.split1 = split1;
    this.tipAgree = tipAgree;
    this.tipContent = tipContent;
    this.tipDisable = tipDisable;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDoubleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDoubleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the root gets layout parameters suited
    // to the parent; it is then added by hand only when asked. A caller passing true for
    // attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.tip_double_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDoubleDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // The id variable always holds the ID of the lookup just tried. If tip_content is absent, for
    // example, id equals R.id.tip_content at the break, and the message names that resource.
    missingId: {
      id = R.id.layoutFirst;
      CardView layoutFirst = rootView.findViewById(id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutScroll;
      NestedScrollView layoutScroll = rootView.findViewById(id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.split1;
      View split1 = rootView.findViewById(id);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.tip_agree;
      AppCompatTextView tipAgree = rootView.findViewById(id);
      if (tipAgree == null) {
        break missingId;
      }

      id = R.id.tip_content;
      AppCompatTextView tipContent = rootView.findViewById(id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_disable;
      AppCompatTextView tipDisable = rootView.findViewById(id);
      if (tipDisable == null) {
        break missingId;
      }

      id = R.id.tip_title;
      AppCompatTextView tipTitle = rootView.findViewById(id);
      if (tipTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new TipDoubleDialogLayoutBinding((LinearLayoutCompat) rootView, layoutFirst,
          layoutScroll, split, split1, tipAgree, tipContent, tipDisable, tipTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
