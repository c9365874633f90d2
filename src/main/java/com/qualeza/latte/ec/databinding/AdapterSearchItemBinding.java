/*
 * Binds the adapter_search_item layout, whose root is a ConstraintLayout, to final fields for its
 * child views, so a caller fetches each widget once instead of searching the tree again. Either
 * inflate overload inflates the layout and passes the root to bind, and bind can also be used
 * alone on a view already inflated from this layout. bind runs a fixed sequence of id lookups and
 * stops at the first one that returns null, reporting it as a NullPointerException with that id's
 * resource name. Only when every lookup succeeds does it cast the root and call the private
 * constructor, so fields are never null.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterSearchItemBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by id like the other fields; bind checks it first, so a missing entry here is
     * reported before any other.
     */
    @NonNull
    public final RelativeLayout itemCloudAddRly;

    @NonNull
    public final TextBoldView itemCloudButton;

    @NonNull
    public final AppCompatTextView itemCloudDesc;

    @NonNull
    public final AppCompatEditText itemCloudEditNumber;

    @NonNull
    public final SingleLineFlowLayout itemCloudFlow;

    /**
     * A Material ShapeableImageView; only the reference is held, and any shape or image is applied
     * by the caller.
     */
    @NonNull
    public final ShapeableImageView itemCloudImg;

    @NonNull
    public final AppCompatTextView itemCloudMoney;

    @NonNull
    public final ConstraintLayout itemCloudOperate;

    @NonNull
    public final AppCompatTextView itemCloudPlus;

    @NonNull
    public final LinearLayoutCompat itemCloudPlusLly;

    @NonNull
    public final AppCompatTextView itemCloudPrice;

    /**
     * Only the reference is held here; the text or visibility this tag shows is set by whoever
     * uses the binding.
     */
    @NonNull
    public final AppCompatTextView itemCloudTag;

    @NonNull
    public final TagTextView itemCloudTitle;

    /**
     * Private, with bind as its only caller, which passes views it has already confirmed are
     * non-null.
     */
    private AdapterSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout itemCloudAddRly,
            @NonNull TextBoldView itemCloudButton, @NonNull AppCompatTextView itemCloudDesc,
            @NonNull AppCompatEditText itemCloudEditNumber, @NonNull SingleLineFlowLayout itemCloudFlow,
            @NonNull ShapeableImageView itemCloudImg, @NonNull AppCompatTextView itemCloudMoney,
            @NonNull ConstraintLayout itemCloudOperate, @NonNull AppCompatTextView itemCloudPlus,
            @NonNull LinearLayoutCompat itemCloudPlusLly, @NonNull AppCompatTextView itemCloudPrice,
            @NonNull AppCompatTextView itemCloudTag, @NonNull TagTextView itemCloudTitle) {
        this.rootView = rootView;
        this.itemCloudAddRly = itemCloudAddRly;
        this.itemCloudButton = itemCloudButton;
        this.itemCloudDesc = itemCloudDesc;
        this.itemCloudEditNumber = itemCloudEditNumber;
        this.itemCloudFlow = itemCloudFlow;
        this.itemCloudImg = itemCloudImg;
        this.itemCloudMoney = itemCloudMoney;
        this.itemCloudOperate = itemCloudOperate;
        this.itemCloudPlus = itemCloudPlus;
        this.itemCloudPlusLly = itemCloudPlusLly;
        this.itemCloudPrice = itemCloudPrice;
        this.itemCloudTag = itemCloudTag;
        this.itemCloudTitle = itemCloudTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root has no layout params from a parent and stays detached.
     */
    @NonNull
    public static AdapterSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static AdapterSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets that parent's layout params; attachToRoot
        // stays false so the call returns the root itself, which bind must search and cast.
        View root = inflater.inflate(R.layout.adapter_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths converge here, so they apply the same checks as a direct bind call.
        return bind(root);
    }

    /**
     * The cast of rootView to ConstraintLayout comes after all child lookups, so a missing child
     * is reported ahead of a root of the wrong class.
     */
    @NonNull
    public static AdapterSearchItemBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_cloud_add_rly;
            // findViewById matches the root or any descendant. A match of the wrong class throws
            // ClassCastException at this assignment rather than reaching the null check; each
            // later lookup behaves the same.
            RelativeLayout itemCloudAddRly = rootView.findViewById(id);
            if (itemCloudAddRly == null) {
                break missingId;
            }

            id = R.id.item_cloud_button;
            TextBoldView itemCloudButton = rootView.findViewById(id);
            if (itemCloudButton == null) {
                break missingId;
            }

            id = R.id.item_cloud_desc;
            AppCompatTextView itemCloudDesc = rootView.findViewById(id);
            if (itemCloudDesc == null) {
                break missingId;
            }

            id = R.id.item_cloud_edit_number;
            AppCompatEditText itemCloudEditNumber = rootView.findViewById(id);
            if (itemCloudEditNumber == null) {
                break missingId;
            }

            id = R.id.item_cloud_flow;
            SingleLineFlowLayout itemCloudFlow = rootView.findViewById(id);
            if (itemCloudFlow == null) {
                break missingId;
            }

            id = R.id.item_cloud_img;
            ShapeableImageView itemCloudImg = rootView.findViewById(id);
            if (itemCloudImg == null) {
                break missingId;
            }

            id = R.id.item_cloud_money;
            AppCompatTextView itemCloudMoney = rootView.findViewById(id);
            if (itemCloudMoney == null) {
                break missingId;
            }

            id = R.id.item_cloud_operate;
            ConstraintLayout itemCloudOperate = rootView.findViewById(id);
            if (itemCloudOperate == null) {
                break missingId;
            }

            id = R.id.item_cloud_plus;
            AppCompatTextView itemCloudPlus = rootView.findViewById(id);
            if (itemCloudPlus == null) {
                break missingId;
            }

            id = R.id.item_cloud_plus_lly;
            LinearLayoutCompat itemCloudPlusLly = rootView.findViewById(id);
            if (itemCloudPlusLly == null) {
                break missingId;
            }

            id = R.id.item_cloud_price;
            AppCompatTextView itemCloudPrice = rootView.findViewById(id);
            if (itemCloudPrice == null) {
                break missingId;
            }

            id = R.id.item_cloud_tag;
            AppCompatTextView itemCloudTag = rootView.findViewById(id);
            if (itemCloudTag == null) {
                break missingId;
            }

            id = R.id.item_cloud_title;
            TagTextView itemCloudTitle = rootView.findViewById(id);
            if (itemCloudTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned views.
            return new AdapterSearchItemBinding((ConstraintLayout) rootView, itemCloudAddRly, itemCloudButton,
                    itemCloudDesc, itemCloudEditNumber, itemCloudFlow, itemCloudImg, itemCloudMoney, itemCloudOperate,
                    itemCloudPlus, itemCloudPlusLly, itemCloudPrice, itemCloudTag, itemCloudTitle);
        }
        // id holds the lookup that failed. For example, if item_cloud_price is missing, the ten
        // lookups before it passed, id is R.id.item_cloud_price, and getResourceName gives its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this exception; no binding with a null field is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
