/*
 * Gives typed access to the views of the delegate_order_sure layout. inflate builds the view tree
 * from that layout, adds it to a parent only on request, and passes the root to bind. bind looks
 * up each required view by id under that root, wraps the included header in its own
 * IncludeToolbarTextVBinding, and only then calls the private constructor, so a returned instance
 * has every public field set. When any id is absent, bind throws instead of returning a partial
 * binding. Callers may also call bind directly on a tree they inflated themselves, as long as its
 * root is a LinearLayoutCompat.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

/**
 * Instances come only from bind, which fills all fields at once; the fields are final, so a
 * binding always points into the one tree it was built from, and a freshly inflated tree needs a
 * new binding.
 */
public final class DelegateOrderSureBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot with its concrete
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat gifLly;

  @NonNull
  public final IconTextView iconAddressRight;

  /**
   * Unlike the other fields this holds a nested binding for the header layout, not a raw view; the
   * header's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarTextVBinding includeHeader;

  @NonNull
  public final AppCompatTextView itemAddressTagBlue;

  @NonNull
  public final AppCompatTextView itemAddressTagDefault;

  @NonNull
  public final AppCompatTextView itemAddressTagGreen;

  @NonNull
  public final AppCompatImageView ivAddressSplit;

  @NonNull
  public final AppCompatImageView ivAddressSplit1;

  @NonNull
  public final LinearLayoutCompat layout1;

  @NonNull
  public final LinearLayoutCompat layoutAddress;

  @NonNull
  public final LinearLayout layoutAddressSure;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewNext;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressHead;

  @NonNull
  public final AppCompatTextView tvAddressSure;

  @NonNull
  public final AppCompatTextView tvCreditInfo;

  @NonNull
  public final TextBoldView tvNoAddress;

  /**
   * Typed as a LinearLayout container, not a text view, so only LinearLayout methods are available
   * on it.
   */
  @NonNull
  public final LinearLayout tvNoAddressLy;

  @NonNull
  public final AppCompatTextView tvPeopleInfo;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final RelativeLayout viewAddress;

  /**
   * Receives views that bind has already checked for presence and does no lookups or checks of its
   * own, so each argument must sit in the same position as its field.
   */
  private DelegateOrderSureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat gifLly, @NonNull IconTextView iconAddressRight,
      @NonNull IncludeToolbarTextVBinding includeHeader,
      @NonNull AppCompatTextView itemAddressTagBlue,
      @NonNull AppCompatTextView itemAddressTagDefault,
      @NonNull AppCompatTextView itemAddressTagGreen, @NonNull AppCompatImageView ivAddressSplit,
      @NonNull AppCompatImageView ivAddressSplit1, @NonNull LinearLayoutCompat layout1,
      @NonNull LinearLayoutCompat layoutAddress, @NonNull LinearLayout layoutAddressSure,
      @NonNull LinearLayoutCompat layoutBottom, @NonNull ConstraintLayout layoutLeft,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewNext, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressHead, @NonNull AppCompatTextView tvAddressSure,
      @NonNull AppCompatTextView tvCreditInfo, @NonNull TextBoldView tvNoAddress,
      @NonNull LinearLayout tvNoAddressLy, @NonNull AppCompatTextView tvPeopleInfo,
      @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTotalPrice,
      @NonNull RelativeLayout viewAddress) {
    this.rootView = rootView;
    this.gifLly = gifLly;
    this.iconAddressRight = iconAddressRight;
    this.includeHeader = includeHeader;
    this.itemAddressTagBlue = itemAddressTagBlue;
    this.itemAddressTagDefault = itemAddressTagDefault;
    this.itemAddressTagGreen = itemAddressTagGreen;
    this.ivAddressSplit = ivAddressSplit;
    this.ivAddressSplit1 = ivAddressSplit1;
    this.layout1 = layout1;
    this.layoutAddress = layoutAddress;
    this.layoutAddressSure = layoutAddressSure;
    this.layoutBottom = layoutBottom;
    this.layoutLeft = layoutLeft;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.recyclerViewNext = recyclerViewNext;
    this.tvAddress = tvAddress;
    this.tvAddressHead = tvAddressHead;
    this.tvAddressSure = tvAddressSure;
    this.tvCreditInfo = tvCreditInfo;
    this.tvNoAddress = tvNoAddress;
    this.tvNoAddressLy = tvNoAddressLy;
    this.tvPeopleInfo = tvPeopleInfo;
    this.tvSubmit = tvSubmit;
    this.tvTotalPrice = tvTotalPrice;
    this.viewAddress = viewAddress;
  }

  /**
   * Returns the same object bind received as its root, so showing this view shows exactly the
   * views the fields point to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container-derived layout parameters and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DelegateOrderSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used by the inflater only to build layout parameters for the root; attaching
   * happens afterwards through addView. When attachToParent is true the parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static DelegateOrderSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added at most once, by the step
    // below.
    View root = inflater.inflate(R.layout.delegate_order_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root in both cases, whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static DelegateOrderSureBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view that was not found.
    int id;
    // Lookups run in field order and the block is left at the first failure, so only one id is
    // ever reported: if both tvSubmit and viewAddress were absent, the message names tvSubmit,
    // because the check for viewAddress is never reached.
    missingId: {
      id = R.id.gif_lly;
      LinearLayoutCompat gifLly = rootView.findViewById(id);
      if (gifLly == null) {
        break missingId;
      }

      id = R.id.iconAddressRight;
      IconTextView iconAddressRight = rootView.findViewById(id);
      if (iconAddressRight == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Fetched as a plain View because only its presence is checked here; the nested binding
      // resolves the views inside it.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the header's bind throws, the ids after it in
      // this method are never checked.
      IncludeToolbarTextVBinding binding_includeHeader = IncludeToolbarTextVBinding.bind(includeHeader);

      id = R.id.item_address_tag_blue;
      AppCompatTextView itemAddressTagBlue = rootView.findViewById(id);
      if (itemAddressTagBlue == null) {
        break missingId;
      }

      id = R.id.item_address_tag_default;
      AppCompatTextView itemAddressTagDefault = rootView.findViewById(id);
      if (itemAddressTagDefault == null) {
        break missingId;
      }

      id = R.id.item_address_tag_green;
      AppCompatTextView itemAddressTagGreen = rootView.findViewById(id);
      if (itemAddressTagGreen == null) {
        break missingId;
      }

      id = R.id.ivAddressSplit;
      AppCompatImageView ivAddressSplit = rootView.findViewById(id);
      if (ivAddressSplit == null) {
        break missingId;
      }

      id = R.id.ivAddressSplit_1;
      AppCompatImageView ivAddressSplit1 = rootView.findViewById(id);
      if (ivAddressSplit1 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayoutCompat layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayoutCompat layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutAddress_sure;
      LinearLayout layoutAddressSure = rootView.findViewById(id);
      if (layoutAddressSure == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayoutCompat layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      ConstraintLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_next;
      RecyclerView recyclerViewNext = rootView.findViewById(id);
      if (recyclerViewNext == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress_head;
      AppCompatTextView tvAddressHead = rootView.findViewById(id);
      if (tvAddressHead == null) {
        break missingId;
      }

      id = R.id.tvAddress_sure;
      AppCompatTextView tvAddressSure = rootView.findViewById(id);
      if (tvAddressSure == null) {
        break missingId;
      }

      id = R.id.tvCreditInfo;
      AppCompatTextView tvCreditInfo = rootView.findViewById(id);
      if (tvCreditInfo == null) {
        break missingId;
      }

      id = R.id.tvNoAddress;
      TextBoldView tvNoAddress = rootView.findViewById(id);
      if (tvNoAddress == null) {
        break missingId;
      }

      id = R.id.tvNoAddressLy;
      LinearLayout tvNoAddressLy = rootView.findViewById(id);
      if (tvNoAddressLy == null) {
        break missingId;
      }

      id = R.id.tvPeopleInfo;
      AppCompatTextView tvPeopleInfo = rootView.findViewById(id);
      if (tvPeopleInfo == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.viewAddress;
      RelativeLayout viewAddress = rootView.findViewById(id);
      if (viewAddress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type fails
      // here with ClassCastException even after every lookup has passed.
      return new DelegateOrderSureBinding((LinearLayoutCompat) rootView, gifLly, iconAddressRight,
          binding_includeHeader, itemAddressTagBlue, itemAddressTagDefault, itemAddressTagGreen,
          ivAddressSplit, ivAddressSplit1, layout1, layoutAddress, layoutAddressSure, layoutBottom,
          layoutLeft, nestedScrollView, recyclerView, recyclerViewNext, tvAddress, tvAddressHead,
          tvAddressSure, tvCreditInfo, tvNoAddress, tvNoAddressLy, tvPeopleInfo, tvSubmit,
          tvTotalPrice, viewAddress);
    }
    // Reached only through a break, so id holds the resource id of the absent view;
    // getResourceName turns it into its full package:type/entry name, so the message names the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an unset field; the null check
    // happens once at bind time instead of at each use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
