/*
 * Binds the seven child views of the pop_index_tips_layout resource, whose root must be a
 * ConstraintLayout, to typed non-null fields. The inflate overloads inflate the layout and then
 * hand the root to bind. bind checks each child ID in a fixed order and returns a binding only
 * when every one is found. When one is missing, it throws a NullPointerException naming the first
 * absent ID, and the remaining IDs are never checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

public final class PopIndexTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView popIndexClose;

  @NonNull
  public final TextBoldView popIndexDesc;

  @NonNull
  public final AppCompatImageView popIndexImg;

  @NonNull
  public final RecyclerView popIndexList;

  @NonNull
  public final AppCompatTextView popIndexProper;

  @NonNull
  public final TagTextView popIndexTag;

  @NonNull
  public final TextBoldView popIndexTitle;

  /**
   * Private, so every instance comes from bind after all seven lookups have returned non-null
   * views.
   */
  private PopIndexTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView popIndexClose, @NonNull TextBoldView popIndexDesc,
      @NonNull AppCompatImageView popIndexImg, @NonNull RecyclerView popIndexList,
      @NonNull AppCompatTextView popIndexProper, @NonNull TagTextView popIndexTag,
      @NonNull TextBoldView popIndexTitle) {
    this.rootView = rootView;
    this.popIndexClose = popIndexClose;
    this.popIndexDesc = popIndexDesc;
    this.popIndexImg = popIndexImg;
    this.popIndexList = popIndexList;
    this.popIndexProper = popIndexProper;
    this.popIndexTag = popIndexTag;
    this.popIndexTitle = popIndexTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIndexTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIndexTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, which
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pop_index_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIndexTipsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Each lookup stores its ID in id before searching, so a break always leaves id holding the ID
    // of the view that was not found. For example, a missing pop_index_img stops the search there,
    // with id equal to R.id.pop_index_img.
    missingId: {
      id = R.id.pop_index_close;
      IconTextView popIndexClose = rootView.findViewById(id);
      if (popIndexClose == null) {
        break missingId;
      }

      id = R.id.pop_index_desc;
      TextBoldView popIndexDesc = rootView.findViewById(id);
      if (popIndexDesc == null) {
        break missingId;
      }

      id = R.id.pop_index_img;
      AppCompatImageView popIndexImg = rootView.findViewById(id);
      if (popIndexImg == null) {
        break missingId;
      }

      id = R.id.pop_index_list;
      RecyclerView popIndexList = rootView.findViewById(id);
      if (popIndexList == null) {
        break missingId;
      }

      id = R.id.pop_index_proper;
      AppCompatTextView popIndexProper = rootView.findViewById(id);
      if (popIndexProper == null) {
        break missingId;
      }

      id = R.id.pop_index_tag;
      TagTextView popIndexTag = rootView.findViewById(id);
      if (popIndexTag == null) {
        break missingId;
      }

      id = R.id.pop_index_title;
      TextBoldView popIndexTitle = rootView.findViewById(id);
      if (popIndexTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws a ClassCastException
      // here, after all the lookups have passed.
      return new PopIndexTipsLayoutBinding((ConstraintLayout) rootView, popIndexClose, popIndexDesc,
          popIndexImg, popIndexList, popIndexProper, popIndexTag, popIndexTitle);
    }
    // Uses the root's Resources to turn the kept numeric ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
