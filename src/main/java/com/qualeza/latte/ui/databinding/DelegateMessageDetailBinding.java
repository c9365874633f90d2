/*
 * Holds typed references to the delegate_message_detail layout: a LinearLayoutCompat root, the
 * included header binding and the WebView. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id and fails fast with the resource name of the first id it cannot
 * find.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

public final class DelegateMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeToolbarTextVBinding includeHeader;

  @NonNull
  public final WebView webView;

  private DelegateMessageDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeToolbarTextVBinding includeHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true the parent must be non-null, or addView throws.
    @NonNull View root = inflater.inflate(R.layout.delegate_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. If
    // webView is absent, the message ends with its resource name.
    missingId: {
      id = R.id.includeHeader;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      IncludeToolbarTextVBinding binding_includeHeader = IncludeToolbarTextVBinding.bind(includeHeader);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new DelegateMessageDetailBinding((LinearLayoutCompat) rootView, binding_includeHeader,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
