/*
 * Binds the activity_system_config layout to seventeen typed fields: two buttons, one edit text,
 * four radio groups and ten radio buttons. inflate builds the layout and passes its root to bind,
 * or bind can be called on an existing root. bind looks up every child in a fixed order and throws
 * on the first one that is absent, so an instance always holds every view.
 */
package com.tormevel.yrg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tormevel.yrg.R;

public final class ActivitySystemConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveApi;

  @NonNull
  public final AppCompatEditText edtGoodNumber;

  /**
   * The radio groups and radio buttons are bound as separate fields. The binding records no link
   * between a button and its group; only the layout defines which button belongs to which group.
   */
  @NonNull
  public final RadioGroup groupApi;

  @NonNull
  public final RadioGroup groupGoodStock;

  @NonNull
  public final RadioGroup groupShareType;

  @NonNull
  public final RadioGroup groupWx;

  @NonNull
  public final RadioButton radioGoodStockChar;

  @NonNull
  public final RadioButton radioGoodStockNumber;

  @NonNull
  public final RadioButton radioOffline;

  @NonNull
  public final RadioButton radioOnLine;

  @NonNull
  public final RadioButton radioOnPre;

  @NonNull
  public final RadioButton radioShareMini;

  @NonNull
  public final RadioButton radioShareWechat;

  @NonNull
  public final RadioButton radioWxDev;

  @NonNull
  public final RadioButton radioWxExperience;

  @NonNull
  public final RadioButton radioWxRelease;

  /**
   * The argument order must match the call at the end of bind. Ten consecutive parameters are
   * RadioButtons and four are RadioGroups, so swapping two of them would still compile but would
   * put the wrong widget in a field.
   */
  private ActivitySystemConfigBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnSave,
      @NonNull Button btnSaveApi, @NonNull AppCompatEditText edtGoodNumber,
      @NonNull RadioGroup groupApi, @NonNull RadioGroup groupGoodStock,
      @NonNull RadioGroup groupShareType, @NonNull RadioGroup groupWx,
      @NonNull RadioButton radioGoodStockChar, @NonNull RadioButton radioGoodStockNumber,
      @NonNull RadioButton radioOffline, @NonNull RadioButton radioOnLine,
      @NonNull RadioButton radioOnPre, @NonNull RadioButton radioShareMini,
      @NonNull RadioButton radioShareWechat, @NonNull RadioButton radioWxDev,
      @NonNull RadioButton radioWxExperience, @NonNull RadioButton radioWxRelease) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSaveApi = btnSaveApi;
    this.edtGoodNumber = edtGoodNumber;
    this.groupApi = groupApi;
    this.groupGoodStock = groupGoodStock;
    this.groupShareType = groupShareType;
    this.groupWx = groupWx;
    this.radioGoodStockChar = radioGoodStockChar;
    this.radioGoodStockNumber = radioGoodStockNumber;
    this.radioOffline = radioOffline;
    this.radioOnLine = radioOnLine;
    this.radioOnPre = radioOnPre;
    this.radioShareMini = radioShareMini;
    this.radioShareWechat = radioShareWechat;
    this.radioWxDev = radioWxDev;
    this.radioWxExperience = radioWxExperience;
    this.radioWxRelease = radioWxRelease;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is attached separately, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemConfigBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every missing view into one shared error path after the block; the
    // only normal exit is the return at its end.
    missingId: {
      // Lookups run in the order written here. If both btnSave and radioWxRelease are absent, the
      // error names btnSave, because the first failing check breaks out before the later ones run.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveApi;
      Button btnSaveApi = rootView.findViewById(R.id.btnSaveApi);
      if (btnSaveApi == null) {
        break missingId;
      }

      id = R.id.edtGoodNumber;
      // findViewById returns a generic type, so a view with this id that is not an
      // AppCompatEditText fails here with ClassCastException instead of taking the missing-view
      // path.
      AppCompatEditText edtGoodNumber = rootView.findViewById(R.id.edtGoodNumber);
      if (edtGoodNumber == null) {
        break missingId;
      }

      id = R.id.groupApi;
      RadioGroup groupApi = rootView.findViewById(R.id.groupApi);
      if (groupApi == null) {
        break missingId;
      }

      id = R.id.groupGoodStock;
      RadioGroup groupGoodStock = rootView.findViewById(R.id.groupGoodStock);
      if (groupGoodStock == null) {
        break missingId;
      }

      id = R.id.groupShareType;
      RadioGroup groupShareType = rootView.findViewById(R.id.groupShareType);
      if (groupShareType == null) {
        break missingId;
      }

      id = R.id.groupWx;
      RadioGroup groupWx = rootView.findViewById(R.id.groupWx);
      if (groupWx == null) {
        break missingId;
      }

      id = R.id.radioGoodStockChar;
      RadioButton radioGoodStockChar = rootView.findViewById(R.id.radioGoodStockChar);
      if (radioGoodStockChar == null) {
        break missingId;
      }

      id = R.id.radioGoodStockNumber;
      RadioButton radioGoodStockNumber = rootView.findViewById(R.id.radioGoodStockNumber);
      if (radioGoodStockNumber == null) {
        break missingId;
      }

      id = R.id.radioOffline;
      RadioButton radioOffline = rootView.findViewById(R.id.radioOffline);
      if (radioOffline == null) {
        break missingId;
      }

      id = R.id.radioOnLine;
      RadioButton radioOnLine = rootView.findViewById(R.id.radioOnLine);
      if (radioOnLine == null) {
        break missingId;
      }

      id = R.id.radioOnPre;
      RadioButton radioOnPre = rootView.findViewById(R.id.radioOnPre);
      if (radioOnPre == null) {
        break missingId;
      }

      id = R.id.radioShareMini;
      RadioButton radioShareMini = rootView.findViewById(R.id.radioShareMini);
      if (radioShareMini == null) {
        break missingId;
      }

      id = R.id.radioShareWechat;
      RadioButton radioShareWechat = rootView.findViewById(R.id.radioShareWechat);
      if (radioShareWechat == null) {
        break missingId;
      }

      id = R.id.radioWxDev;
      RadioButton radioWxDev = rootView.findViewById(R.id.radioWxDev);
      if (radioWxDev == null) {
        break missingId;
      }

      id = R.id.radioWxExperience;
      RadioButton radioWxExperience = rootView.findViewById(R.id.radioWxExperience);
      if (radioWxExperience == null) {
        break missingId;
      }

      id = R.id.radioWxRelease;
      RadioButton radioWxRelease = rootView.findViewById(R.id.radioWxRelease);
      if (radioWxRelease == null) {
        break missingId;
      }

      // This return is reached only when all seventeen lookups found a view. The root cast throws
      // ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivitySystemConfigBinding((LinearLayoutCompat) rootView, btnSave, btnSaveApi,
          edtGoodNumber, groupApi, groupGoodStock, groupShareType, groupWx, radioGoodStockChar,
          radioGoodStockNumber, radioOffline, radioOnLine, radioOnPre, radioShareMini,
          radioShareWechat, radioWxDev, radioWxExperience, radioWxRelease);
    }
    // getResourceName turns the numeric id held in id into its resource name, so the message shows
    // a readable name such as package:id/groupWx instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
