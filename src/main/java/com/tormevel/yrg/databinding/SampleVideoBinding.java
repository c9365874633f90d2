/*
 * Binds the sample_video layout, a RelativeLayout root for a video player UI, to twenty-one typed
 * child views. The views include the surface container, top and bottom bars, seek and progress
 * bars, thumbnail and preview areas, and play and download indicators. inflate builds the layout
 * and passes its root to bind. bind looks up every child in a fixed order and throws on the first
 * absent one, so a returned binding has no null fields.
 */
package com.tormevel.yrg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormevel.yrg.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class SampleVideoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the root passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  /**
   * bottomProgressbar is a ProgressBar, while progress further down is a SeekBar. The two are
   * separate views and are not linked by this class.
   */
  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView changeRotate;

  @NonNull
  public final TextView changeTransform;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final TextView moreScale;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView switchSize;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Twenty-one child arguments follow the root, in the same order as the call at the end of bind.
   * Several runs share a type, such as ImageView for back, backTiny and fullscreen, so a
   * reordering would compile but bind the wrong views.
   */
  private SampleVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView changeRotate, @NonNull TextView changeTransform, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading,
      @NonNull ImageView lockScreen, @NonNull TextView moreScale,
      @NonNull RelativeLayout previewLayout, @NonNull SeekBar progress,
      @NonNull ImageView smallClose, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView switchSize,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.changeRotate = changeRotate;
    this.changeTransform = changeTransform;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.moreScale = moreScale;
    this.previewLayout = previewLayout;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.switchSize = switchSize;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.sample_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single throw after it; success returns
    // from inside the block.
    missingId: {
      // Lookups follow this order. If back_tiny and total are both missing, the error names
      // back_tiny, since the break happens before total is checked.
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(R.id.back_tiny);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = rootView.findViewById(R.id.bottom_progressbar);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.change_rotate;
      TextView changeRotate = rootView.findViewById(R.id.change_rotate);
      if (changeRotate == null) {
        break missingId;
      }

      id = R.id.change_transform;
      TextView changeTransform = rootView.findViewById(R.id.change_transform);
      if (changeTransform == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(R.id.current);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = rootView.findViewById(R.id.lock_screen);
      if (lockScreen == null) {
        break missingId;
      }

      // Ids here mix underscore names such as lock_screen with camel-case names such as moreScale
      // and switchSize. Each field is read through its exact R.id constant, so renaming an id in
      // the layout requires changing the matching constant here.
      id = R.id.moreScale;
      TextView moreScale = rootView.findViewById(R.id.moreScale);
      if (moreScale == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = rootView.findViewById(R.id.preview_layout);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      // The result is assigned to a SeekBar; a view with this id of another type throws
      // ClassCastException rather than being reported missing.
      SeekBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = rootView.findViewById(R.id.small_close);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(R.id.surface_container);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.switchSize;
      TextView switchSize = rootView.findViewById(R.id.switchSize);
      if (switchSize == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new SampleVideoBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
          changeRotate, changeTransform, current, fullscreen, layoutBottom, layoutTop, loading,
          lockScreen, moreScale, previewLayout, progress, smallClose, start, surfaceContainer,
          switchSize, thumb, title, total);
    }
    // The id left by the failing step is converted to its resource name, so the message shows, for
    // example, package:id/surface_container rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
