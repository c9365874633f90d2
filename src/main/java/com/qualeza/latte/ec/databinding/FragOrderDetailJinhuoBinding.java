/*
 * Binds the views of the frag_order_detail_jinhuo layout to typed final fields, so callers can
 * read them without repeated lookups. Both inflate overloads end in bind. bind looks up each
 * required id under the root in a fixed order, casts it to its declared type and passes all
 * results to the private constructor. The first id that finds nothing stops the lookup and is
 * reported in a NullPointerException. The toolbar include is wrapped in its own nested binding
 * rather than stored as a raw view, and no field changes after construction.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are created only through bind, because the constructor is private, so each view stored
 * here has already passed a null check and a cast.
 */
public final class FragOrderDetailJinhuoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout because bind casts the
   * root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGood;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView layer;

  /**
   * Holds the nested binding built by IncludeToolbarTextVBinding.bind from the included view, not
   * the view itself, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final IncludeToolbarTextVBinding layoutTop;

  /**
   * Typed as LinearLayoutCompat, which has no adapter, so any rows shown in it have to be added as
   * child views.
   */
  @NonNull
  public final LinearLayoutCompat recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCopyOrderSn;

  @NonNull
  public final TextView tvGoodTitleValue;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayMethodTitle;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayMoneyTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecommendMoney;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvSplit1;

  @NonNull
  public final TextBoldView tvStatusPeople;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextBoldView tvType;

  /**
   * Called only from bind once every lookup has succeeded; it stores the references as given and
   * does no checks of its own.
   */
  private FragOrderDetailJinhuoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardGood,
      @NonNull CardView cardInfo, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView layer,
      @NonNull IncludeToolbarTextVBinding layoutTop, @NonNull LinearLayoutCompat recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCopyOrderSn, @NonNull TextView tvGoodTitleValue, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvPayMethod, @NonNull TextView tvPayMethodTitle,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayMoneyTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvRecommendMoney, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvSplit, @NonNull TextView tvSplit1, @NonNull TextBoldView tvStatusPeople,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextBoldView tvType) {
    this.rootView = rootView;
    this.cardGood = cardGood;
    this.cardInfo = cardInfo;
    this.ivAvatar = ivAvatar;
    this.layer = layer;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.tvCopyOrderSn = tvCopyOrderSn;
    this.tvGoodTitleValue = tvGoodTitleValue;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPayMethod = tvPayMethod;
    this.tvPayMethodTitle = tvPayMethodTitle;
    this.tvPayMoney = tvPayMoney;
    this.tvPayMoneyTitle = tvPayMoneyTitle;
    this.tvPhone = tvPhone;
    this.tvRecommendMoney = tvRecommendMoney;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSplit = tvSplit;
    this.tvSplit1 = tvSplit1;
    this.tvStatusPeople = tvStatusPeople;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOrderDetailJinhuoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ size attributes are not turned into layout params at
    // inflate time; use the three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOrderDetailJinhuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params for the root; the root is added by hand below, so bind always receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.frag_order_detail_jinhuo, parent, false);
    // When attachToParent is true the parent is dereferenced here, so callers must pass a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOrderDetailJinhuoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The label marks a block whose normal exit is the return at its end; break missingId skips
    // that return and lands after the block, with id still holding the last id tried.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent only the first is
      // reported; findViewById searches the root and its descendants, and the cast throws
      // ClassCastException if a view with this id has another type.
      id = R.id.cardGood;
      CardView cardGood = (CardView) rootView.findViewById(id);
      if (cardGood == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardView cardInfo = (CardView) rootView.findViewById(id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layer;
      ImageView layer = (ImageView) rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Looked up as a plain View because it is handed to the nested binding, which does its own
      // lookups; any exception thrown inside that bind is not caught here and leaves this method.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      IncludeToolbarTextVBinding binding_layoutTop = IncludeToolbarTextVBinding.bind(layoutTop);

      id = R.id.recyclerView;
      LinearLayoutCompat recyclerView = (LinearLayoutCompat) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderSn;
      TextView tvCopyOrderSn = (TextView) rootView.findViewById(id);
      if (tvCopyOrderSn == null) {
        break missingId;
      }

      id = R.id.tvGoodTitleValue;
      TextView tvGoodTitleValue = (TextView) rootView.findViewById(id);
      if (tvGoodTitleValue == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = (TextView) rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = (TextView) rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      TextView tvPayMethod = (TextView) rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvPayMethodTitle;
      TextView tvPayMethodTitle = (TextView) rootView.findViewById(id);
      if (tvPayMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = (TextView) rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayMoneyTitle;
      TextView tvPayMoneyTitle = (TextView) rootView.findViewById(id);
      if (tvPayMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRecommendMoney;
      TextView tvRecommendMoney = (TextView) rootView.findViewById(id);
      if (tvRecommendMoney == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = (TextView) rootView.findViewById(id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = (TextView) rootView.findViewById(id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tvSplit1;
      TextView tvSplit1 = (TextView) rootView.findViewById(id);
      if (tvSplit1 == null) {
        break missingId;
      }

      id = R.id.tvStatusPeople;
      TextBoldView tvStatusPeople = (TextBoldView) rootView.findViewById(id);
      if (tvStatusPeople == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = (TextView) rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextBoldView tvType = (TextBoldView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind throws ClassCastException for a root that is not
      // a ConstraintLayout even when every child id is present.
      return new FragOrderDetailJinhuoBinding((ConstraintLayout) rootView, cardGood, cardInfo,
          ivAvatar, layer, binding_layoutTop, recyclerView, scrollView, smartRefresh,
          tvCopyOrderSn, tvGoodTitleValue, tvMoney, tvName, tvOrder, tvOrderTitle, tvPayMethod,
          tvPayMethodTitle, tvPayMoney, tvPayMoneyTitle, tvPhone, tvRecommendMoney,
          tvRecommendTitle, tvSplit, tvSplit1, tvStatusPeople, tvTime, tvTimeTitle, tvType);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/entry
    // form, so if cardInfo is absent the message ends with the package name followed by
    // :id/cardInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
