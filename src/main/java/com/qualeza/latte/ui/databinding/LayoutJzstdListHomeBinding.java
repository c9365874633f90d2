/*
 * Holds typed references to the views of the layout_jzstd_list_home resource, covering the same
 * nineteen children as LayoutJzstdListBinding plus ivFullScreen, ivLiving, layoutLive and
 * tvTotalTimeRp. Either inflate overload builds the tree and hands its root to bind. bind finds
 * all twenty-three children by id in a fixed order, casts the root to RelativeLayout and passes
 * them to the private constructor. Since bind is the only way to construct an instance and it
 * rejects any missing view, no public field is ever null. The first id absent from the layout is
 * reported by name in a NullPointerException.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;
import com.qualeza.latte.ui.widget.AudioWaveView;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutJzstdListHomeBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; all child fields were found by searching from
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivFullScreen;

  /**
   * Typed as the project's AudioWaveView, so the view with this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AudioWaveView ivLiving;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayoutCompat layoutLive;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat layoutVoice;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvTotalTimeRp;

  @NonNull
  public final ImageView volume;

  /**
   * Private and reached only from bind once every lookup has succeeded. Argument order must match
   * the field order bind uses, since a swap between two same-typed parameters, such as the several
   * ImageViews, compiles silently.
   */
  private LayoutJzstdListHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull ImageView ivFullScreen,
      @NonNull AudioWaveView ivLiving, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayoutCompat layoutLive, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayoutCompat layoutVoice, @NonNull ENDownloadView loading,
      @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull ImageView smallClose,
      @NonNull ImageView start, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull ImageView thumbImageView, @NonNull TextView title,
      @NonNull TextView total, @NonNull AppCompatTextView tvTotalTimeRp, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivFullScreen = ivFullScreen;
    this.ivLiving = ivLiving;
    this.layoutBottom = layoutBottom;
    this.layoutLive = layoutLive;
    this.layoutTop = layoutTop;
    this.layoutVoice = layoutVoice;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImageView = thumbImageView;
    this.title = title;
    this.total = total;
    this.tvTotalTimeRp = tvTotalTimeRp;
    this.volume = volume;
  }

  /**
   * Returns the RelativeLayout that bind cast the root to, so callers need no further cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so root layout parameters are left unresolved and the caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static LayoutJzstdListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout parameters and always inflates with attach false, then adds the
   * view here when attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static LayoutJzstdListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_jzstd_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the child ids in a fixed order; the first null lookup breaks out of the labeled block
   * with id still naming the view that was not found.
   */
  @NonNull
  public static LayoutJzstdListHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so the code after it only runs when a lookup
    // failed.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = rootView.findViewById(id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = rootView.findViewById(id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivLiving;
      // findViewById casts to the declared variable type, so a view of another class under
      // ivLiving throws ClassCastException here, not the missing-view exception.
      AudioWaveView ivLiving = rootView.findViewById(id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutLive;
      LinearLayoutCompat layoutLive = rootView.findViewById(id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutVoice;
      LinearLayoutCompat layoutVoice = rootView.findViewById(id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImageView;
      ImageView thumbImageView = rootView.findViewById(id);
      if (thumbImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeRp;
      AppCompatTextView tvTotalTimeRp = rootView.findViewById(id);
      if (tvTotalTimeRp == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutJzstdListHomeBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, current, fullscreen, ivFullScreen, ivLiving, layoutBottom, layoutLive,
          layoutTop, layoutVoice, loading, lockScreen, progress, smallClose, start, surfaceContainer,
          thumb, thumbImageView, title, total, tvTotalTimeRp, volume);
    }
    // For example, a layout that lacks only tvTotalTimeRp passes the first twenty-one lookups and
    // arrives here with id equal to R.id.tvTotalTimeRp, whose full resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as an exception, so bind never returns null or a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
