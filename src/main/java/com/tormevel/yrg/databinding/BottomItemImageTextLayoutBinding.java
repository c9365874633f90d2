/*
 * Binds the bottom_item_image_text_layout layout, whose root is a BGABadgeLinearLayoutCompat, to
 * an icon, a Lottie animation view and a text view. inflate builds the view and calls bind; bind
 * reuses the root as one of its fields and looks up the other three children in order. A missing
 * child stops binding with an error that names it.
 */
package com.tormevel.yrg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.tormevel.yrg.R;

public final class BottomItemImageTextLayoutBinding implements ViewBinding {
  @NonNull
  private final BGABadgeLinearLayoutCompat rootView;

  /**
   * Holds the root itself, not a looked-up child, so layoutItem and getRoot() are the same object.
   */
  @NonNull
  public final BGABadgeLinearLayoutCompat layoutItem;

  @NonNull
  public final ImageView mainMenuIcon;

  @NonNull
  public final LottieAnimationView mainMenuLottie;

  @NonNull
  public final TextBoldView mainMenuText;

  private BottomItemImageTextLayoutBinding(@NonNull BGABadgeLinearLayoutCompat rootView,
      @NonNull BGABadgeLinearLayoutCompat layoutItem, @NonNull ImageView mainMenuIcon,
      @NonNull LottieAnimationView mainMenuLottie, @NonNull TextBoldView mainMenuText) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.mainMenuIcon = mainMenuIcon;
    this.mainMenuLottie = mainMenuLottie;
    this.mainMenuText = mainMenuText;
  }

  @Override
  @NonNull
  public BGABadgeLinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomItemImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomItemImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_item_image_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomItemImageTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root of the wrong type throws
      // ClassCastException here, so the missing-view path never needs an id for layoutItem.
      BGABadgeLinearLayoutCompat layoutItem = (BGABadgeLinearLayoutCompat) rootView;

      // From here each id is assigned before its lookup, which guarantees that id is set whenever
      // a break reaches the error path.
      id = R.id.main_menu_icon;
      ImageView mainMenuIcon = rootView.findViewById(R.id.main_menu_icon);
      if (mainMenuIcon == null) {
        break missingId;
      }

      id = R.id.main_menu_lottie;
      LottieAnimationView mainMenuLottie = rootView.findViewById(R.id.main_menu_lottie);
      if (mainMenuLottie == null) {
        break missingId;
      }

      id = R.id.main_menu_text;
      // The lookup result is assigned to a TextBoldView, so a view with this id of another class
      // throws ClassCastException rather than being reported as missing.
      TextBoldView mainMenuText = rootView.findViewById(R.id.main_menu_text);
      if (mainMenuText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already stored in
      // layoutItem.
      return new BottomItemImageTextLayoutBinding((BGABadgeLinearLayoutCompat) rootView, layoutItem,
          mainMenuIcon, mainMenuLottie, mainMenuText);
    }
    // The first missing child's id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
