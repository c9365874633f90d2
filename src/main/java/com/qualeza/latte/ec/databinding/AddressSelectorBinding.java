/*
 * Wraps the address selector layout and keeps one reference to each child the code works with: the
 * tab row and its indicator, five level text views, the list, the progress bar and the close
 * image. Both inflate methods end in bind. bind can also be called on a view already inflated from
 * this layout. bind looks up each child once, in a fixed order, and only a complete set reaches
 * the constructor, so every public field of a built instance is non-null.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.address.UninterceptableListView;

/**
 * Instances are immutable, and the private constructor leaves bind as the only way to create one.
 */
public final class AddressSelectorBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the root that bind cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final UninterceptableListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewCity;

  @NonNull
  public final TextView textViewCounty;

  @NonNull
  public final TextView textViewProvince;

  @NonNull
  public final TextView textViewStreet;

  @NonNull
  public final TextView textViewVillage;

  private AddressSelectorBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull ImageView ivColse, @NonNull LinearLayout layoutTab,
      @NonNull UninterceptableListView listView, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewCity, @NonNull TextView textViewCounty,
      @NonNull TextView textViewProvince, @NonNull TextView textViewStreet,
      @NonNull TextView textViewVillage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivColse = ivColse;
    this.layoutTab = layoutTab;
    this.listView = listView;
    this.progressBar = progressBar;
    this.textViewCity = textViewCity;
    this.textViewCounty = textViewCounty;
    this.textViewProvince = textViewProvince;
    this.textViewStreet = textViewStreet;
    this.textViewVillage = textViewVillage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false), so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than parent, which
    // bind needs for its cast; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from the indicator through the village text view, and the first null stops them.
   * The root itself must be a LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static AddressSelectorBinding bind(@NonNull View rootView) {
    // Left holding the id being looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_colse;
      ImageView ivColse = rootView.findViewById(id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.listView;
      UninterceptableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewCity;
      TextView textViewCity = rootView.findViewById(id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.textViewCounty;
      TextView textViewCounty = rootView.findViewById(id);
      if (textViewCounty == null) {
        break missingId;
      }

      id = R.id.textViewProvince;
      TextView textViewProvince = rootView.findViewById(id);
      if (textViewProvince == null) {
        break missingId;
      }

      id = R.id.textViewStreet;
      TextView textViewStreet = rootView.findViewById(id);
      if (textViewStreet == null) {
        break missingId;
      }

      id = R.id.textViewVillage;
      TextView textViewVillage = rootView.findViewById(id);
      if (textViewVillage == null) {
        break missingId;
      }

      return new AddressSelectorBinding((LinearLayout) rootView, indicator, ivColse, layoutTab,
          listView, progressBar, textViewCity, textViewCounty, textViewProvince, textViewStreet,
          textViewVillage);
    }
    // Example: if the layout lacks the progress bar, the four earlier lookups succeed and id stays
    // at R.id.progressBar. The message then ends with that resource's name in package:type/entry
    // form, ending id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
