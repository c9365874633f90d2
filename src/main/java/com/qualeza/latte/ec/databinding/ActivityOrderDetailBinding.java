/*
 * Turns the order-detail layout into one object of typed view references so callers reach each
 * child without their own lookups. Control runs inflate, then bind, then the private constructor.
 * inflate builds the view tree from R.layout.activity_order_detail and may add it to a parent.
 * bind walks the tree looking up every required ID in a fixed order, and the constructor stores
 * the results. No state is shared between instances; each binding holds references only into the
 * tree it was built from, so a binding must be made again whenever that tree is inflated again.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * non-null once construction succeeds, so callers can read them without null checks.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGood;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivLogisticsLogo;

  @NonNull
  public final ImageView ivReceiverLogo;

  @NonNull
  public final Layer layer;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  /**
   * Holds the binding of the included header rather than its raw view, so the header's children
   * are reached through this nested object.
   */
  @NonNull
  public final IncludeToolbarTextVBinding layoutHeader;

  @NonNull
  public final Placeholder placeHolder1;

  @NonNull
  public final LinearLayoutCompat recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextBoldView tvBlue;

  @NonNull
  public final TextView tvCopyOrderSn;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeTitle;

  @NonNull
  public final TextView tvGoodTitleValue;

  @NonNull
  public final TextBoldView tvGray;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final TextView tvLogisticsSplit;

  @NonNull
  public final TextView tvLogisticsTime;

  @NonNull
  public final TextView tvMoney;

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
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeTitle;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextBoldView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSendTimeTitle;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvSplit1;

  @NonNull
  public final TextBoldView tvStatus;

  @NonNull
  public final TextView tvStatusInfo;

  /**
   * Only assigns fields; every presence check happens in bind before this is reached, so no
   * argument is null when called from bind.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardGood,
      @NonNull CardView cardInfo, @NonNull ImageView ivArrowRight, @NonNull ImageView ivLogisticsLogo,
      @NonNull ImageView ivReceiverLogo, @NonNull Layer layer, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull IncludeToolbarTextVBinding layoutHeader, @NonNull Placeholder placeHolder1,
      @NonNull LinearLayoutCompat recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextBoldView tvBlue, @NonNull TextView tvCopyOrderSn, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeTitle, @NonNull TextView tvGoodTitleValue,
      @NonNull TextBoldView tvGray, @NonNull TextView tvLogisticsInfo,
      @NonNull TextView tvLogisticsSplit, @NonNull TextView tvLogisticsTime,
      @NonNull TextView tvMoney, @NonNull TextView tvOrder, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvPayMethod, @NonNull TextView tvPayMethodTitle,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayMoneyTitle, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeTitle, @NonNull TextView tvReceiverAddress,
      @NonNull TextBoldView tvReceiverName, @NonNull TextView tvReceiverPhone,
      @NonNull TextView tvSendTime, @NonNull TextView tvSendTimeTitle, @NonNull TextView tvSplit,
      @NonNull TextView tvSplit1, @NonNull TextBoldView tvStatus, @NonNull TextView tvStatusInfo) {
    this.rootView = rootView;
    this.cardGood = cardGood;
    this.cardInfo = cardInfo;
    this.ivArrowRight = ivArrowRight;
    this.ivLogisticsLogo = ivLogisticsLogo;
    this.ivReceiverLogo = ivReceiverLogo;
    this.layer = layer;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.placeHolder1 = placeHolder1;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvBlue = tvBlue;
    this.tvCopyOrderSn = tvCopyOrderSn;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeTitle = tvCreateTimeTitle;
    this.tvGoodTitleValue = tvGoodTitleValue;
    this.tvGray = tvGray;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvLogisticsSplit = tvLogisticsSplit;
    this.tvLogisticsTime = tvLogisticsTime;
    this.tvMoney = tvMoney;
    this.tvOrder = tvOrder;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPayMethod = tvPayMethod;
    this.tvPayMethodTitle = tvPayMethodTitle;
    this.tvPayMoney = tvPayMoney;
    this.tvPayMoneyTitle = tvPayMoneyTitle;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeTitle = tvPayTimeTitle;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSendTime = tvSendTime;
    this.tvSendTimeTitle = tvSendTimeTitle;
    this.tvSplit = tvSplit;
    this.tvSplit1 = tvSplit1;
    this.tvStatus = tvStatus;
    this.tvStatusInfo = tvStatusInfo;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the view to hand to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater cannot build
   * layout params for the root, so the root's XML layout_width and layout_height are not applied
   * until some container assigns params.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the other overload never calls addView on the null
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then binds; if attachToParent is true, parent must be non-null or the addView call
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params generated by that parent, but with attachToRoot
    // false, so the returned view is the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Adding the view here, instead of letting inflate attach it, keeps root pointing at the
    // layout's own root for bind and its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView and fails fast on the first one missing; findViewById
   * searches rootView and all its descendants, so the IDs may sit at any depth.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception
    // below, so the block's only normal exit is the successful return.
    missingId: {
      // Each lookup stores its ID in id before searching, so after a break id names exactly the
      // view that was missing; for example, if cardGood is found but cardInfo is not, id is
      // R.id.cardInfo when the block is left.
      id = R.id.cardGood;
      CardView cardGood = rootView.findViewById(id);
      if (cardGood == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardView cardInfo = rootView.findViewById(id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivLogisticsLogo;
      ImageView ivLogisticsLogo = rootView.findViewById(id);
      if (ivLogisticsLogo == null) {
        break missingId;
      }

      id = R.id.ivReceiverLogo;
      ImageView ivReceiverLogo = rootView.findViewById(id);
      if (ivReceiverLogo == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayoutCompat layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Looked up as a plain View because it is the root of an included layout, then wrapped
      // below.
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested binding does its own lookups of the header's children inside the included view.
      IncludeToolbarTextVBinding binding_layoutHeader = IncludeToolbarTextVBinding.bind(layoutHeader);

      id = R.id.placeHolder1;
      Placeholder placeHolder1 = rootView.findViewById(id);
      if (placeHolder1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LinearLayoutCompat recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvBlue;
      TextBoldView tvBlue = rootView.findViewById(id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderSn;
      TextView tvCopyOrderSn = rootView.findViewById(id);
      if (tvCopyOrderSn == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeTitle;
      TextView tvCreateTimeTitle = rootView.findViewById(id);
      if (tvCreateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodTitleValue;
      TextView tvGoodTitleValue = rootView.findViewById(id);
      if (tvGoodTitleValue == null) {
        break missingId;
      }

      id = R.id.tvGray;
      TextBoldView tvGray = rootView.findViewById(id);
      if (tvGray == null) {
        break missingId;
      }

      id = R.id.tvLogisticsInfo;
      TextView tvLogisticsInfo = rootView.findViewById(id);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tvLogisticsSplit;
      TextView tvLogisticsSplit = rootView.findViewById(id);
      if (tvLogisticsSplit == null) {
        break missingId;
      }

      id = R.id.tvLogisticsTime;
      TextView tvLogisticsTime = rootView.findViewById(id);
      if (tvLogisticsTime == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvPayMethodTitle;
      TextView tvPayMethodTitle = rootView.findViewById(id);
      if (tvPayMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayMoneyTitle;
      TextView tvPayMoneyTitle = rootView.findViewById(id);
      if (tvPayMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayTimeTitle;
      TextView tvPayTimeTitle = rootView.findViewById(id);
      if (tvPayTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiverAddress;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextBoldView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvReceiverPhone;
      TextView tvReceiverPhone = rootView.findViewById(id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tvSendTimeTitle;
      TextView tvSendTimeTitle = rootView.findViewById(id);
      if (tvSendTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = rootView.findViewById(id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tvSplit1;
      TextView tvSplit1 = rootView.findViewById(id);
      if (tvSplit1 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextBoldView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusInfo;
      TextView tvStatusInfo = rootView.findViewById(id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; passing any other view type to
      // bind throws ClassCastException here even when every ID was found.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, cardGood, cardInfo,
          ivArrowRight, ivLogisticsLogo, ivReceiverLogo, layer, layoutBottom, binding_layoutHeader,
          placeHolder1, recyclerView, smartRefresh, tvBlue, tvCopyOrderSn, tvCreateTime,
          tvCreateTimeTitle, tvGoodTitleValue, tvGray, tvLogisticsInfo, tvLogisticsSplit,
          tvLogisticsTime, tvMoney, tvOrder, tvOrderTitle, tvPayMethod, tvPayMethodTitle, tvPayMoney,
          tvPayMoneyTitle, tvPayTime, tvPayTimeTitle, tvReceiverAddress, tvReceiverName,
          tvReceiverPhone, tvSendTime, tvSendTimeTitle, tvSplit, tvSplit1, tvStatus, tvStatusInfo);
    }
    // Resolves the numeric ID to its full resource name, in package:id/entry form, so the message
    // names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; later IDs are never checked, so
    // fixing one omission in the layout can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
