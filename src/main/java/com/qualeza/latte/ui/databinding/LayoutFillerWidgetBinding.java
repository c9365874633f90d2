/*
 * Binds the R.layout.layout_filler_widget tree under a LinearLayoutCompat root. It exposes
 * fourteen views: text views, linear containers and one RecyclerView. bind looks up thirteen of
 * them by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. The fourteenth, layoutChoose, is the root view itself. Both inflate overloads end in bind,
 * and the private constructor takes the finished set, so every field of a built binding is
 * non-null.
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

public final class LayoutFillerWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView layoutBottom;

  /**
   * The same object as rootView: bind assigns the root here instead of looking it up, so
   * layoutChoose and getRoot return one view.
   */
  @NonNull
  public final LinearLayoutCompat layoutChoose;

  @NonNull
  public final LinearLayoutCompat layoutEndTime;

  @NonNull
  public final LinearLayoutCompat layoutStartTime;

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
  public final AppCompatTextView tvReset;

  @NonNull
  public final LinearLayoutCompat tvStartLine;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  /**
   * Private; only bind builds instances, passing the root twice, as rootView and as layoutChoose.
   */
  private LayoutFillerWidgetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView layoutBottom, @NonNull LinearLayoutCompat layoutChoose,
      @NonNull LinearLayoutCompat layoutEndTime, @NonNull LinearLayoutCompat layoutStartTime,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvDefineTimeTitle, @NonNull LinearLayoutCompat tvEndLine,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvReset,
      @NonNull LinearLayoutCompat tvStartLine, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTimeTitle) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutChoose = layoutChoose;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.recycler = recycler;
    this.tv1 = tv1;
    this.tvDefineTimeTitle = tvDefineTimeTitle;
    this.tvEndLine = tvEndLine;
    this.tvEndTime = tvEndTime;
    this.tvReset = tvReset;
    this.tvStartLine = tvStartLine;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root, which bind casts
    // and uses as layoutChoose.
    View root = inflater.inflate(R.layout.layout_filler_widget, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillerWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break leaves id at the ID whose lookup returned null and falls to the throw; completing
    // every lookup returns instead.
    missingId: {
      id = R.id.layoutBottom;
      AppCompatTextView layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Does not look anything up or update id, so this step cannot break out. A root of another
      // type throws ClassCastException here, before the lookups that follow.
      LinearLayoutCompat layoutChoose = (LinearLayoutCompat) rootView;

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

      // Arguments follow the constructor's parameter order; many share AppCompatTextView or
      // LinearLayoutCompat, so a swap would compile yet bind the wrong views.
      return new LayoutFillerWidgetBinding((LinearLayoutCompat) rootView, layoutBottom,
          layoutChoose, layoutEndTime, layoutStartTime, recycler, tv1, tvDefineTimeTitle,
          tvEndLine, tvEndTime, tvReset, tvStartLine, tvStartTime, tvSure, tvTimeTitle);
    }
    // Example: if only tvSure is absent, twelve lookups pass, id holds R.id.tvSure at the break,
    // and the message ends with that resource's full name in package:id/tvSure form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
