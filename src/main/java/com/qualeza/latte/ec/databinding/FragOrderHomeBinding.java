/*
 * Binds the views of the frag_order_home layout to typed final fields. The layout has a
 * ConstraintLayout root holding radio buttons, a search view, constraint Groups, a MagicIndicator
 * and a ViewPager2. The inflate overloads produce the root and delegate to bind, which resolves
 * each id in the listed order, casts it and builds the binding through the private constructor.
 * The first absent id aborts with a NullPointerException naming it. Nothing here links the views
 * to one another, so any wiring between them, such as pager and indicator, happens outside this
 * class.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.SearchWithClearView;
import com.qualeza.latte.ui.widget.TextBoldView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Construction goes only through bind, so every field refers to a view that was found and cast
 * successfully.
 */
public final class FragOrderHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnAll;

  @NonNull
  public final RadioButton btnClose;

  @NonNull
  public final RadioButton btnComplete;

  @NonNull
  public final RadioGroup btnGroup;

  @NonNull
  public final RadioButton btnUnGet;

  @NonNull
  public final RadioButton btnUnSend;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies to
   * the views it references in the layout, so those views are shown or hidden through the group
   * together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivReset;

  /**
   * Here layoutTop is a LinearLayoutCompat found directly in this layout, not a nested binding as
   * in the order detail binding.
   */
  @NonNull
  public final LinearLayoutCompat layoutTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SearchWithClearView searchView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextBoldView tvNUmber1;

  @NonNull
  public final TextBoldView tvNUmber2;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeChoose;

  @NonNull
  public final ViewPager2 viewPager;

  private FragOrderHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton btnAll,
      @NonNull RadioButton btnClose, @NonNull RadioButton btnComplete,
      @NonNull RadioGroup btnGroup, @NonNull RadioButton btnUnGet, @NonNull RadioButton btnUnSend,
      @NonNull Group group, @NonNull Group groupTime, @NonNull ImageView iconRight,
      @NonNull ImageView ivIcon, @NonNull ImageView ivReset,
      @NonNull LinearLayoutCompat layoutTop, @NonNull MagicIndicator magicIndicator,
      @NonNull SearchWithClearView searchView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextBoldView tvNUmber1, @NonNull TextBoldView tvNUmber2, @NonNull TextView tvReset,
      @NonNull TextView tvTime, @NonNull TextView tvTimeChoose, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnClose = btnClose;
    this.btnComplete = btnComplete;
    this.btnGroup = btnGroup;
    this.btnUnGet = btnUnGet;
    this.btnUnSend = btnUnSend;
    this.group = group;
    this.groupTime = groupTime;
    this.iconRight = iconRight;
    this.ivIcon = ivIcon;
    this.ivReset = ivReset;
    this.layoutTop = layoutTop;
    this.magicIndicator = magicIndicator;
    this.searchView = searchView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvNUmber1 = tvNUmber1;
    this.tvNUmber2 = tvNUmber2;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
    this.tvTimeChoose = tvTimeChoose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOrderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ size attributes are not applied as layout params
    // when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done with addView, so the value
    // passed to bind is always the inflated root; a null parent with attachToParent true fails at
    // that addView.
    View root = inflater.inflate(R.layout.frag_order_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOrderHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so on break it names the view that was not found; for
    // example, if tv2 is absent, tv1 and every earlier id passed and the error reports the tv2 id.
    missingId: {
      id = R.id.btnAll;
      RadioButton btnAll = (RadioButton) rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnClose;
      RadioButton btnClose = (RadioButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      RadioButton btnComplete = (RadioButton) rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      RadioGroup btnGroup = (RadioGroup) rootView.findViewById(id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btnUnGet;
      RadioButton btnUnGet = (RadioButton) rootView.findViewById(id);
      if (btnUnGet == null) {
        break missingId;
      }

      id = R.id.btnUnSend;
      RadioButton btnUnSend = (RadioButton) rootView.findViewById(id);
      if (btnUnSend == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupTime;
      Group groupTime = (Group) rootView.findViewById(id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = (ImageView) rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivReset;
      ImageView ivReset = (ImageView) rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayoutCompat layoutTop = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // A view that exists under this id but has another type throws ClassCastException here; that
      // case is not turned into the missing-view error.
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchWithClearView searchView = (SearchWithClearView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvNUmber1;
      TextBoldView tvNUmber1 = (TextBoldView) rootView.findViewById(id);
      if (tvNUmber1 == null) {
        break missingId;
      }

      id = R.id.tvNUmber2;
      TextBoldView tvNUmber2 = (TextBoldView) rootView.findViewById(id);
      if (tvNUmber2 == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeChoose;
      TextView tvTimeChoose = (TextView) rootView.findViewById(id);
      if (tvTimeChoose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind requires a view of that type as its
      // argument.
      return new FragOrderHomeBinding((ConstraintLayout) rootView, btnAll, btnClose, btnComplete,
          btnGroup, btnUnGet, btnUnSend, group, groupTime, iconRight, ivIcon, ivReset, layoutTop,
          magicIndicator, searchView, tv1, tv2, tvNUmber1, tvNUmber2, tvReset, tvTime, tvTimeChoose,
          viewPager);
    }
    // getResourceName expands the int id into its full package:type/entry name for the message; if
    // the id is unknown to the resources, that call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
