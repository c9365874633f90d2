/*
 * Binds the activity_scanner_bank layout, whose root is a RelativeLayout, to typed references for
 * a ScannerView, two image views and a notice text. inflate builds the tree and hands it to bind,
 * which requires all four IDs.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.shouzhong.scanner.ScannerView;

public final class ActivityScannerBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScannerView bank;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivScanner;

  @NonNull
  public final AppCompatTextView tvNotice;

  private ActivityScannerBankBinding(@NonNull RelativeLayout rootView, @NonNull ScannerView bank,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivScanner,
      @NonNull AppCompatTextView tvNotice) {
    this.rootView = rootView;
    this.bank = bank;
    this.ivBack = ivBack;
    this.ivScanner = ivScanner;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added by parent.addView
   * after inflating.
   */
  @NonNull
  public static ActivityScannerBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scanner_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block means one of the four IDs was not found, and id then holds that ID
    // for the message below; for example, it is R.id.ivScanner if bank and ivBack were found but
    // ivScanner was not.
    missingId: {
      id = R.id.bank;
      ScannerView bank = rootView.findViewById(id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScanner;
      AppCompatImageView ivScanner = rootView.findViewById(id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      AppCompatTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind throws ClassCastException for any other root
      // type.
      return new ActivityScannerBankBinding((RelativeLayout) rootView, bank, ivBack, ivScanner,
          tvNotice);
    }
    // Names the first missing ID by its resource name and stops; tvNotice is never checked if an
    // earlier ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
