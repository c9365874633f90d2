/*
 * Binds the views of the frag_mine_home layout to typed fields so callers reach each one directly
 * instead of searching the tree again. The inflate methods build the view tree, optionally add it
 * to a parent, then pass the root to bind. bind finds every required child by id and calls the
 * private constructor only when all of them are present, so the fields are always set together.
 * The root itself must be a SmartRefreshLayout and is exposed both by getRoot() and by
 * smartRefresh. A missing id ends bind with a NullPointerException naming that resource, so the
 * layout and this class must change in step.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per required view, so an instance belongs only to the tree it was bound
 * from; binding a fresh inflation gives a fresh instance whose fields point at the new views.
 */
public final class FragMineHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot(); it is the same object that
   * smartRefresh holds.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, so it keeps pointing at the
   * tree given to bind for the life of the instance.
   */
  @NonNull
  public final ImageView iconAddressRight;

  @NonNull
  public final ImageView iconAuthRight;

  @NonNull
  public final ImageView iconDelegateRight;

  @NonNull
  public final ImageView iconIntegralRight;

  @NonNull
  public final ImageView iconInvoiceRight;

  @NonNull
  public final ImageView iconPerformanceRight;

  @NonNull
  public final ImageView iconProtocolRight;

  @NonNull
  public final ImageView iconSettingRight;

  @NonNull
  public final ImageView ivAddressIcon;

  /**
   * The element with this id must really be an ImageFilterView, or the assignment in bind fails
   * with a ClassCastException instead of reaching the missing-id path; ivMessageRed has the same
   * requirement.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivDelegateIcon;

  @NonNull
  public final ImageView ivIntegralIcon;

  @NonNull
  public final ImageView ivInvoiceIcon;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageFilterView ivMessageRed;

  @NonNull
  public final ImageView ivPerformanceIcon;

  @NonNull
  public final ImageView ivProtocolIcon;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Layer and layerFeatures are ConstraintLayout Layer helpers, and bind treats them like any
   * other required view: if either is absent, binding fails.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layerFeatures;

  @NonNull
  public final View placeHolderSetting;

  /**
   * Not found by id like the other fields: bind stores the root view here, so smartRefresh and
   * getRoot() return the same object.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final View splitMoney;

  @NonNull
  public final View splitMoneyVertical;

  @NonNull
  public final TextView tvAddress;

  /**
   * TextBoldView fields come from the project's own widget package; as with every typed field, the
   * element at each id must be of that class or bind throws a ClassCastException.
   */
  @NonNull
  public final TextBoldView tvAuthTitle;

  @NonNull
  public final TextView tvDelegate;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextBoldView tvMoneyTitle;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextBoldView tvPaymentTitle;

  @NonNull
  public final TextView tvPerformance;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettingInfo;

  @NonNull
  public final TextBoldView tvShowMoneyDetail;

  @NonNull
  public final TextBoldView tvTypeName;

  @NonNull
  public final TextBoldView tvUserName;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextBoldView tvWalletTitle;

  @NonNull
  public final TextView tvZhuxiao;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The order of parameters must match the argument list at the end of bind exactly, since
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private FragMineHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView iconAddressRight, @NonNull ImageView iconAuthRight,
      @NonNull ImageView iconDelegateRight, @NonNull ImageView iconIntegralRight,
      @NonNull ImageView iconInvoiceRight, @NonNull ImageView iconPerformanceRight,
      @NonNull ImageView iconProtocolRight, @NonNull ImageView iconSettingRight,
      @NonNull ImageView ivAddressIcon, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivDelegateIcon, @NonNull ImageView ivIntegralIcon,
      @NonNull ImageView ivInvoiceIcon, @NonNull ImageView ivMessage,
      @NonNull ImageFilterView ivMessageRed, @NonNull ImageView ivPerformanceIcon,
      @NonNull ImageView ivProtocolIcon, @NonNull ImageView ivSettingIcon,
      @NonNull ImageView ivTopBg, @NonNull Layer layer, @NonNull Layer layerFeatures,
      @NonNull View placeHolderSetting, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull View splitMoney, @NonNull View splitMoneyVertical, @NonNull TextView tvAddress,
      @NonNull TextBoldView tvAuthTitle, @NonNull TextView tvDelegate, @NonNull TextView tvIntegral,
      @NonNull TextView tvInvoice, @NonNull TextBoldView tvMoneyTitle, @NonNull TextView tvPayment,
      @NonNull TextBoldView tvPaymentTitle, @NonNull TextView tvPerformance,
      @NonNull TextView tvProtocol, @NonNull TextView tvSetting, @NonNull TextView tvSettingInfo,
      @NonNull TextBoldView tvShowMoneyDetail, @NonNull TextBoldView tvTypeName,
      @NonNull TextBoldView tvUserName, @NonNull TextView tvWallet,
      @NonNull TextBoldView tvWalletTitle, @NonNull TextView tvZhuxiao) {
    this.rootView = rootView;
    this.iconAddressRight = iconAddressRight;
    this.iconAuthRight = iconAuthRight;
    this.iconDelegateRight = iconDelegateRight;
    this.iconIntegralRight = iconIntegralRight;
    this.iconInvoiceRight = iconInvoiceRight;
    this.iconPerformanceRight = iconPerformanceRight;
    this.iconProtocolRight = iconProtocolRight;
    this.iconSettingRight = iconSettingRight;
    this.ivAddressIcon = ivAddressIcon;
    this.ivAvatar = ivAvatar;
    this.ivDelegateIcon = ivDelegateIcon;
    this.ivIntegralIcon = ivIntegralIcon;
    this.ivInvoiceIcon = ivInvoiceIcon;
    this.ivMessage = ivMessage;
    this.ivMessageRed = ivMessageRed;
    this.ivPerformanceIcon = ivPerformanceIcon;
    this.ivProtocolIcon = ivProtocolIcon;
    this.ivSettingIcon = ivSettingIcon;
    this.ivTopBg = ivTopBg;
    this.layer = layer;
    this.layerFeatures = layerFeatures;
    this.placeHolderSetting = placeHolderSetting;
    this.smartRefresh = smartRefresh;
    this.splitMoney = splitMoney;
    this.splitMoneyVertical = splitMoneyVertical;
    this.tvAddress = tvAddress;
    this.tvAuthTitle = tvAuthTitle;
    this.tvDelegate = tvDelegate;
    this.tvIntegral = tvIntegral;
    this.tvInvoice = tvInvoice;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvPayment = tvPayment;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPerformance = tvPerformance;
    this.tvProtocol = tvProtocol;
    this.tvSetting = tvSetting;
    this.tvSettingInfo = tvSettingInfo;
    this.tvShowMoneyDetail = tvShowMoneyDetail;
    this.tvTypeName = tvTypeName;
    this.tvUserName = tvUserName;
    this.tvWallet = tvWallet;
    this.tvWalletTitle = tvWalletTitle;
    this.tvZhuxiao = tvZhuxiao;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the refresh layout type rather than a plain View, so callers can use its refresh
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the null parent means the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates frag_mine_home and binds it in one step; any failure from bind, such as a missing id,
   * propagates to the caller.
   */
  @NonNull
  public static FragMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; passing the parent still lets LayoutInflater create layout
    // params for the root from it. Attaching by hand below keeps the layout root in hand, since
    // inflate would return the parent instead when attaching.
    View root = inflater.inflate(R.layout.frag_mine_home, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the lookups search the newly inflated subtree whether or not
    // it is in a parent yet.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from frag_mine_home, for example a view that already exists;
   * findViewById searches the root and all its descendants.
   */
  @NonNull
  public static FragMineHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Reusing one id variable is what lets the code after the block report which lookup failed:
      // if tvSetting were absent, id would hold R.id.tvSetting when the break runs, and the
      // message would name that view.
      id = R.id.iconAddressRight;
      ImageView iconAddressRight = rootView.findViewById(id);
      if (iconAddressRight == null) {
        break missingId;
      }

      id = R.id.iconAuthRight;
      ImageView iconAuthRight = rootView.findViewById(id);
      if (iconAuthRight == null) {
        break missingId;
      }

      id = R.id.iconDelegateRight;
      ImageView iconDelegateRight = rootView.findViewById(id);
      if (iconDelegateRight == null) {
        break missingId;
      }

      id = R.id.iconIntegralRight;
      ImageView iconIntegralRight = rootView.findViewById(id);
      if (iconIntegralRight == null) {
        break missingId;
      }

      id = R.id.iconInvoiceRight;
      ImageView iconInvoiceRight = rootView.findViewById(id);
      if (iconInvoiceRight == null) {
        break missingId;
      }

      id = R.id.iconPerformanceRight;
      ImageView iconPerformanceRight = rootView.findViewById(id);
      if (iconPerformanceRight == null) {
        break missingId;
      }

      id = R.id.iconProtocolRight;
      ImageView iconProtocolRight = rootView.findViewById(id);
      if (iconProtocolRight == null) {
        break missingId;
      }

      id = R.id.iconSettingRight;
      ImageView iconSettingRight = rootView.findViewById(id);
      if (iconSettingRight == null) {
        break missingId;
      }

      id = R.id.ivAddressIcon;
      ImageView ivAddressIcon = rootView.findViewById(id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelegateIcon;
      ImageView ivDelegateIcon = rootView.findViewById(id);
      if (ivDelegateIcon == null) {
        break missingId;
      }

      id = R.id.ivIntegralIcon;
      ImageView ivIntegralIcon = rootView.findViewById(id);
      if (ivIntegralIcon == null) {
        break missingId;
      }

      id = R.id.ivInvoiceIcon;
      ImageView ivInvoiceIcon = rootView.findViewById(id);
      if (ivInvoiceIcon == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMessageRed;
      ImageFilterView ivMessageRed = rootView.findViewById(id);
      if (ivMessageRed == null) {
        break missingId;
      }

      id = R.id.ivPerformanceIcon;
      ImageView ivPerformanceIcon = rootView.findViewById(id);
      if (ivPerformanceIcon == null) {
        break missingId;
      }

      id = R.id.ivProtocolIcon;
      ImageView ivProtocolIcon = rootView.findViewById(id);
      if (ivProtocolIcon == null) {
        break missingId;
      }

      id = R.id.ivSettingIcon;
      ImageView ivSettingIcon = rootView.findViewById(id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layerFeatures;
      Layer layerFeatures = rootView.findViewById(id);
      if (layerFeatures == null) {
        break missingId;
      }

      id = R.id.placeHolderSetting;
      View placeHolderSetting = rootView.findViewById(id);
      if (placeHolderSetting == null) {
        break missingId;
      }

      // A cast rather than a lookup: if the root is not a SmartRefreshLayout this throws
      // ClassCastException and never reaches the missing-id message.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.splitMoney;
      View splitMoney = rootView.findViewById(id);
      if (splitMoney == null) {
        break missingId;
      }

      id = R.id.splitMoneyVertical;
      View splitMoneyVertical = rootView.findViewById(id);
      if (splitMoneyVertical == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAuthTitle;
      TextBoldView tvAuthTitle = rootView.findViewById(id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      id = R.id.tvDelegate;
      TextView tvDelegate = rootView.findViewById(id);
      if (tvDelegate == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = rootView.findViewById(id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvMoneyTitle;
      TextBoldView tvMoneyTitle = rootView.findViewById(id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextBoldView tvPaymentTitle = rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvPerformance;
      TextView tvPerformance = rootView.findViewById(id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSettingInfo;
      TextView tvSettingInfo = rootView.findViewById(id);
      if (tvSettingInfo == null) {
        break missingId;
      }

      id = R.id.tvShowMoneyDetail;
      TextBoldView tvShowMoneyDetail = rootView.findViewById(id);
      if (tvShowMoneyDetail == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextBoldView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextBoldView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletTitle;
      TextBoldView tvWalletTitle = rootView.findViewById(id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      // Last lookup in the block; passing it means every required id resolved to a view.
      id = R.id.tvZhuxiao;
      TextView tvZhuxiao = rootView.findViewById(id);
      if (tvZhuxiao == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object as smartRefresh,
      // so both fields refer to one view.
      return new FragMineHomeBinding((SmartRefreshLayout) rootView, iconAddressRight, iconAuthRight,
          iconDelegateRight, iconIntegralRight, iconInvoiceRight, iconPerformanceRight,
          iconProtocolRight, iconSettingRight, ivAddressIcon, ivAvatar, ivDelegateIcon,
          ivIntegralIcon, ivInvoiceIcon, ivMessage, ivMessageRed, ivPerformanceIcon,
          ivProtocolIcon, ivSettingIcon, ivTopBg, layer, layerFeatures, placeHolderSetting,
          smartRefresh, splitMoney, splitMoneyVertical, tvAddress, tvAuthTitle, tvDelegate,
          tvIntegral, tvInvoice, tvMoneyTitle, tvPayment, tvPaymentTitle, tvPerformance,
          tvProtocol, tvSetting, tvSettingInfo, tvShowMoneyDetail, tvTypeName, tvUserName, tvWallet,
          tvWalletTitle, tvZhuxiao);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching failures from bind or inflate sees
    // that type rather than a resource-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
