/*
 * Binds the item_good_detail_detail layout, a LinearLayoutCompat root around one CustomRlWebView.
 * inflate creates the tree and calls bind, which finds the web view by id and stores it with the
 * root through the private constructor. If the web view is absent, bind throws with its resource
 * name.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.CustomRlWebView;

public final class ItemGoodDetailDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomRlWebView webViewDetail;

  private ItemGoodDetailDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomRlWebView webViewDetail) {
    this.rootView = rootView;
    this.webViewDetail = webViewDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting it build layout params from the
    // parent; attaching is done below only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_good_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child there is one failure path, on which id always equals
   * R.id.webViewDetail.
   */
  @NonNull
  public static ItemGoodDetailDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.webViewDetail;
      CustomRlWebView webViewDetail = rootView.findViewById(id);
      if (webViewDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a different root type throws ClassCastException
      // even though the web view was found.
      return new ItemGoodDetailDetailBinding((LinearLayoutCompat) rootView, webViewDetail);
    }
    // The qualified resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
