/*
 * Binds the item_video_full layout, whose root is a SmallVideoPlayerV; the binding exposes that
 * one player both through getRoot() and the videoplayer field.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;
import com.qualeza.latte.ui.video.SmallVideoPlayerV;

public final class ItemVideoFullBinding implements ViewBinding {
  @NonNull
  private final SmallVideoPlayerV rootView;

  @NonNull
  public final SmallVideoPlayerV videoplayer;

  private ItemVideoFullBinding(@NonNull SmallVideoPlayerV rootView,
      @NonNull SmallVideoPlayerV videoplayer) {
    this.rootView = rootView;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public SmallVideoPlayerV getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the player itself for bind; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_video_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFullBinding bind(@NonNull View rootView) {
    // Checked explicitly, as there is no lookup on rootView that would fail first for null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields are this one cast; a root that is not a SmallVideoPlayerV throws
    // ClassCastException.
    SmallVideoPlayerV videoplayer = (SmallVideoPlayerV) rootView;

    return new ItemVideoFullBinding((SmallVideoPlayerV) rootView, videoplayer);
  }
}
