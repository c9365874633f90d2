/*
 * Holds typed references to the views of one inflated layout, so callers reach them as fields
 * instead of repeated lookups. Either inflate overload inflates the layout resource and hands its
 * root to bind. bind looks up each required child by id in a fixed order, fails on the first one
 * absent, and only then builds the instance through the private constructor. The root must be a
 * LinearLayoutCompat, and it is stored both as the root and as layoutChoose. Instances hold
 * nothing but these final references, all set once at construction.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance is returned.
 */
public final class LayoutFillerWidgetWithTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for layoutChoose too, so both refer to one
   * view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView layoutBottom;

  /**
   * Not looked up by id: bind fills it with the root view itself, so anything done to it affects
   * the whole layout.
   */
  @NonNull
  public final LinearLayoutCompat layoutChoose;

  @NonNull
  public final LinearLayoutCompat layoutEndTime;

  @NonNull
  public final LinearLayoutCompat layoutStartTime;

  @NonNull
  public final LinearLayoutCompat layoutType;

  @NonNull
  public final LinearLayoutCompat layoutTypeTime2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvDefineTimeTitle;

  @NonNull
  public final LinearLayoutCompat tvEndLine;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvGold;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final AppCompatTextView tvMonthday;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvSilver;

  @NonNull
  public final LinearLayoutCompat tvStartLine;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvSvip;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvTypeTitle;

  @NonNull
  public final AppCompatTextView tvWeekday;

  @NonNull
  public final AppCompatTextView tvYesterday;

  /**
   * Only stores references. The parameter order must match the argument order in bind, since most
   * parameters share AppCompatTextView or LinearLayoutCompat and a swapped pair would still
   * compile but wire fields to the wrong views.
   */
  private LayoutFillerWidgetWithTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView layoutBottom, @NonNull LinearLayoutCompat layoutChoose,
      @NonNull LinearLayoutCompat layoutEndTime, @NonNull LinearLayoutCompat layoutStartTime,
      @NonNull LinearLayoutCompat layoutType, @NonNull LinearLayoutCompat layoutTypeTime2,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvDefineTimeTitle, @NonNull LinearLayoutCompat tvEndLine,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvGold,
      @NonNull AppCompatTextView tvMember, @NonNull AppCompatTextView tvMonthday,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvSilver,
      @NonNull LinearLayoutCompat tvStartLine, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvSvip,
      @NonNull AppCompatTextView tvTimeTitle, @NonNull AppCompatTextView tvToday,
      @NonNull AppCompatTextView tvTypeTitle, @NonNull AppCompatTextView tvWeekday,
      @NonNull AppCompatTextView tvYesterday) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutChoose = layoutChoose;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.layoutType = layoutType;
    this.layoutTypeTime2 = layoutTypeTime2;
    this.recycler = recycler;
    this.tv1 = tv1;
    this.tvDefineTimeTitle = tvDefineTimeTitle;
    this.tvEndLine = tvEndLine;
    this.tvEndTime = tvEndTime;
    this.tvGold = tvGold;
    this.tvMember = tvMember;
    this.tvMonthday = tvMonthday;
    this.tvReset = tvReset;
    this.tvSilver = tvSilver;
    this.tvStartLine = tvStartLine;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvSvip = tvSvip;
    this.tvTimeTitle = tvTimeTitle;
    this.tvToday = tvToday;
    this.tvTypeTitle = tvTypeTitle;
    this.tvWeekday = tvWeekday;
    this.tvYesterday = tvYesterday;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller adds the returned root to a container later.
   */
  @NonNull
  public static LayoutFillerWidgetWithTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillerWidgetWithTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater can use parent to build the root's layout params while
    // still returning the root itself rather than parent, which is the view bind must receive;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_filler_widget_with_type, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillerWidgetWithTypeBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so after a break it names the first missing
    // view. For example, if only tvGold were absent, every lookup through tvEndTime succeeds and
    // the message names tvGold's resource.
    int id;
    // Labelled block: any break skips the return and falls through to the error after the block.
    missingId: {
      id = R.id.layoutBottom;
      // findViewById searches rootView and its descendants. Assigning the result to a typed local
      // is an unchecked cast, so a view of another class under this id throws ClassCastException
      // here instead of taking the missing-id path.
      AppCompatTextView layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here, but only after layoutBottom has been found.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      // When several ids are absent, only the earliest in this sequence is reported.
      id = R.id.layoutEndTime;
      LinearLayoutCompat layoutEndTime = rootView.findViewById(id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      LinearLayoutCompat layoutStartTime = rootView.findViewById(id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayoutCompat layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layoutTypeTime2;
      LinearLayoutCompat layoutTypeTime2 = rootView.findViewById(id);
      if (layoutTypeTime2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDefineTimeTitle;
      AppCompatTextView tvDefineTimeTitle = rootView.findViewById(id);
      if (tvDefineTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvEndLine;
      LinearLayoutCompat tvEndLine = rootView.findViewById(id);
      if (tvEndLine == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvGold;
      AppCompatTextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvMember;
      AppCompatTextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvMonthday;
      AppCompatTextView tvMonthday = rootView.findViewById(id);
      if (tvMonthday == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppCompatTextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSilver;
      AppCompatTextView tvSilver = rootView.findViewById(id);
      if (tvSilver == null) {
        break missingId;
      }

      id = R.id.tvStartLine;
      LinearLayoutCompat tvStartLine = rootView.findViewById(id);
      if (tvStartLine == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvSvip;
      AppCompatTextView tvSvip = rootView.findViewById(id);
      if (tvSvip == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      AppCompatTextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvToday;
      AppCompatTextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      AppCompatTextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekday;
      AppCompatTextView tvWeekday = rootView.findViewById(id);
      if (tvWeekday == null) {
        break missingId;
      }

      id = R.id.tvYesterday;
      AppCompatTextView tvYesterday = rootView.findViewById(id);
      if (tvYesterday == null) {
        break missingId;
      }

      // rootLayout is passed as layoutChoose, so that field and getRoot return the same view.
      return new LayoutFillerWidgetWithTypeBinding((LinearLayoutCompat) rootView, layoutBottom,
          rootLayout, layoutEndTime, layoutStartTime, layoutType, layoutTypeTime2, recycler, tv1,
          tvDefineTimeTitle, tvEndLine, tvEndTime, tvGold, tvMember, tvMonthday, tvReset, tvSilver,
          tvStartLine, tvStartTime, tvSure, tvSvip, tvTimeTitle, tvToday, tvTypeTitle, tvWeekday,
          tvYesterday);
    }
    // getResourceName returns the fully qualified package:type/entry name, so the message
    // identifies the missing id in full. Throwing here means bind never returns a partially filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
