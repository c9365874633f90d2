/*
 * Typed view references for the dialog_mine_profite_choose layout, whose root ConstraintLayout is
 * also exposed as layoutChoose. inflate creates the tree and calls bind. bind resolves sixteen
 * child views by id in a fixed order. It either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

public final class DialogMineProfiteChooseBinding implements ViewBinding {
  /**
   * The same object as layoutChoose; both are the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root itself, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutChoose;

  @NonNull
  public final LinearLayoutCompat layoutEndTime;

  @NonNull
  public final LinearLayoutCompat layoutStartTime;

  @NonNull
  public final LinearLayoutCompat layoutTypeTime;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvDefineTimeTitle;

  /**
   * Typed as LinearLayoutCompat, as is tvStartLine, unlike the other tv fields, which are text
   * views.
   */
  @NonNull
  public final LinearLayoutCompat tvEndLine;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvMonthday;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final LinearLayoutCompat tvStartLine;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvWeekday;

  @NonNull
  public final AppCompatTextView tvYesterday;

  /**
   * Private, so instances come only from bind, and every field is non-null once bind returns.
   */
  private DialogMineProfiteChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutChoose, @NonNull LinearLayoutCompat layoutEndTime,
      @NonNull LinearLayoutCompat layoutStartTime, @NonNull LinearLayoutCompat layoutTypeTime,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvDefineTimeTitle,
      @NonNull LinearLayoutCompat tvEndLine, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvMonthday, @NonNull AppCompatTextView tvReset,
      @NonNull LinearLayoutCompat tvStartLine, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTimeTitle,
      @NonNull AppCompatTextView tvToday, @NonNull AppCompatTextView tvWeekday,
      @NonNull AppCompatTextView tvYesterday) {
    this.rootView = rootView;
    this.layoutChoose = layoutChoose;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.layoutTypeTime = layoutTypeTime;
    this.tv1 = tv1;
    this.tvDefineTimeTitle = tvDefineTimeTitle;
    this.tvEndLine = tvEndLine;
    this.tvEndTime = tvEndTime;
    this.tvMonthday = tvMonthday;
    this.tvReset = tvReset;
    this.tvStartLine = tvStartLine;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvTimeTitle = tvTimeTitle;
    this.tvToday = tvToday;
    this.tvWeekday = tvWeekday;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineProfiteChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineProfiteChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though the view is not attached here. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    @NonNull View root = inflater.inflate(R.layout.dialog_mine_profite_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineProfiteChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // Lookups run in a fixed order and stop at the first null. If both tvSure and tvToday are
    // absent, the exception names tvSure because it is checked first.
    missingId: {
      // The root must be a ConstraintLayout; a wrong root type throws ClassCastException before
      // any id is checked.
      ConstraintLayout layoutChoose = (ConstraintLayout) rootView;

      id = R.id.layoutEndTime;
      // findViewById searches the whole subtree below the root, so these views may sit at any
      // depth.
      LinearLayoutCompat layoutEndTime = rootView.findViewById(id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      LinearLayoutCompat layoutStartTime = rootView.findViewById(id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layoutTypeTime;
      LinearLayoutCompat layoutTypeTime = rootView.findViewById(id);
      if (layoutTypeTime == null) {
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

      // Reached only when all sixteen lookups succeeded.
      return new DialogMineProfiteChooseBinding((ConstraintLayout) rootView, layoutChoose,
          layoutEndTime, layoutStartTime, layoutTypeTime, tv1, tvDefineTimeTitle, tvEndLine,
          tvEndTime, tvMonthday, tvReset, tvStartLine, tvStartTime, tvSure, tvTimeTitle, tvToday,
          tvWeekday, tvYesterday);
    }
    // getResourceName returns the full package:type/entry form, for example ending in id/tvSure,
    // so the message identifies the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
