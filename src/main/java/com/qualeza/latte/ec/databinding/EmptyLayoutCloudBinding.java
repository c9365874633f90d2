/*
 * Gives typed access to the three views of the empty_layout_cloud layout under a ConstraintLayout
 * root. inflate creates the tree, attaches it only on request, and passes it to bind, which
 * returns a binding only if all three ids are found and otherwise throws naming the first absent
 * one.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;

public final class EmptyLayoutCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyCloudDesc;

  @NonNull
  public final AppCompatImageView emptyCloudImg;

  @NonNull
  public final AppCompatTextView emptyCloudTitle;

  private EmptyLayoutCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyCloudDesc, @NonNull AppCompatImageView emptyCloudImg,
      @NonNull AppCompatTextView emptyCloudTitle) {
    this.rootView = rootView;
    this.emptyCloudDesc = emptyCloudDesc;
    this.emptyCloudImg = emptyCloudImg;
    this.emptyCloudTitle = emptyCloudTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, so a true attachToParent requires a
   * non-null parent.
   */
  @NonNull
  public static EmptyLayoutCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_layout_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutCloudBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view that was not found.
    int id;
    // Checks run desc, img, title, so with desc and title both absent the message names desc only.
    missingId: {
      id = R.id.empty_cloud_desc;
      AppCompatTextView emptyCloudDesc = rootView.findViewById(id);
      if (emptyCloudDesc == null) {
        break missingId;
      }

      id = R.id.empty_cloud_img;
      AppCompatImageView emptyCloudImg = rootView.findViewById(id);
      if (emptyCloudImg == null) {
        break missingId;
      }

      id = R.id.empty_cloud_title;
      AppCompatTextView emptyCloudTitle = rootView.findViewById(id);
      if (emptyCloudTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new EmptyLayoutCloudBinding((ConstraintLayout) rootView, emptyCloudDesc, emptyCloudImg,
          emptyCloudTitle);
    }
    // Only a break reaches this point, so id names the missing view and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
