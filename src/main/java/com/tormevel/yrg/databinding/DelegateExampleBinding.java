/*
 * Binds the delegate_example layout, a LinearLayout root holding one button. inflate builds the
 * view and calls bind, which looks up btn_test and throws with that id's name if it is absent.
 */
package com.tormevel.yrg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormevel.yrg.R;

public final class DelegateExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed. Because bind throws when it is missing, a constructed binding never
   * holds a null here.
   */
  @NonNull
  public final Button btnTest;

  private DelegateExampleBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest) {
    this.rootView = rootView;
    this.btnTest = btnTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the parent is used only for layout params unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateExampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the block has one exit to the error path, which always names
      // btn_test.
      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(R.id.btn_test);
      if (btnTest == null) {
        break missingId;
      }

      // Reached only when the button was found; a non-LinearLayout root throws ClassCastException
      // here.
      return new DelegateExampleBinding((LinearLayout) rootView, btnTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
