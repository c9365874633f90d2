/*
 * Binds one inflated layout holding an image view and a GoodDetailVideoPlayerWithMute, exposing
 * both as fields alongside a LinearLayoutCompat root. inflate builds the view tree and passes its
 * root to bind, which checks ivImage and then videoplayer and throws, naming the first one
 * missing.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;
import com.qualeza.latte.ui.video.GoodDetailVideoPlayerWithMute;

public final class LayoutGoodBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final GoodDetailVideoPlayerWithMute videoplayer;

  private LayoutGoodBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage,
      @NonNull GoodDetailVideoPlayerWithMute videoplayer) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. Attaching
    // to parent is done by hand next, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_good_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodBannerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block names whichever of the
    // two views was not found.
    int id;
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      GoodDetailVideoPlayerWithMute videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new LayoutGoodBannerBinding((LinearLayoutCompat) rootView, ivImage, videoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
