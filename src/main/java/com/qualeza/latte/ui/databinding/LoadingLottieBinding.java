/*
 * Holds typed references into the loading layout: a Lottie animation view, a title text view and
 * the RelativeLayout root. Callers either inflate through an overload or hand an existing view to
 * bind. Both paths end in bind, which looks the two children up by id and fails at once if one is
 * absent.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeza.latte.ui.R;

public final class LoadingLottieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final AppCompatTextView loadingTitle;

  @NonNull
  public final RelativeLayout lottieHeaderRl;

  private LoadingLottieBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView loadingLottie, @NonNull AppCompatTextView loadingTitle,
      @NonNull RelativeLayout lottieHeaderRl) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
    this.loadingTitle = loadingTitle;
    this.lottieHeaderRl = lottieHeaderRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. attachToParent is
    // handled separately below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.loading_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLottieBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = (LottieAnimationView) rootView.findViewById(id);
      if (loadingLottie == null) {
        break missingId;
      }

      // Lookups run in field order, so when both children are missing the thrown message names
      // loading_lottie, the first one checked.
      id = R.id.loading_title;
      AppCompatTextView loadingTitle = (AppCompatTextView) rootView.findViewById(id);
      if (loadingTitle == null) {
        break missingId;
      }

      // No lookup is done for this field because it is the root view itself, so lottieHeaderRl and
      // getRoot() return the same object.
      RelativeLayout lottieHeaderRl = (RelativeLayout) rootView;

      return new LoadingLottieBinding((RelativeLayout) rootView, loadingLottie, loadingTitle,
          lottieHeaderRl);
    }
    // getResourceName gives the full name, of the form package:id/loading_title, so the message
    // points at the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
