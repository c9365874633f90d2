/*
 * Binds the adapter_purchase_goods_layout layout, whose root is a ConstraintLayout, to final
 * fields for its child views, so callers reach them without searching the tree. Both inflate
 * overloads end in bind, which can also be called directly on a view already inflated from this
 * layout. bind looks up each id in a fixed order and stops at the first missing one, which it
 * turns into a NullPointerException carrying that id's resource name. The private constructor runs
 * only after every lookup has succeeded, so a returned binding never holds a null view.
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
import com.qualeza.latte.ui.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

public final class AdapterPurchaseGoodsLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot; it is never
     * searched by id itself.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconTextView itemCloudComArrow;

    /**
     * Typed as plain View, so the layout may use a widget of any class under this id, and callers
     * see only View methods without a cast.
     */
    @NonNull
    public final View itemCloudComArrowClick;

    @NonNull
    public final ConstraintLayout itemCloudComCly;

    @NonNull
    public final AppCompatTextView itemCloudComTitle;

    /**
     * Only the reference is stored; its adapter and layout manager are left for the caller to set.
     */
    @NonNull
    public final RecyclerView itemCloudList;

    @NonNull
    public final AppCompatTextView itemPurchaseContent;

    @NonNull
    public final AppCompatImageView itemPurchaseImg;

    @NonNull
    public final TextBoldView itemPurchaseMoney;

    @NonNull
    public final AppCompatTextView itemPurchaseNumber;

    @NonNull
    public final AppCompatTextView itemPurchaseTag;

    @NonNull
    public final AppCompatTextView itemPurchaseTitle;

    /**
     * Private; bind is its only caller and passes views it has already null-checked.
     */
    private AdapterPurchaseGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconTextView itemCloudComArrow, @NonNull View itemCloudComArrowClick,
            @NonNull ConstraintLayout itemCloudComCly, @NonNull AppCompatTextView itemCloudComTitle,
            @NonNull RecyclerView itemCloudList, @NonNull AppCompatTextView itemPurchaseContent,
            @NonNull AppCompatImageView itemPurchaseImg, @NonNull TextBoldView itemPurchaseMoney,
            @NonNull AppCompatTextView itemPurchaseNumber, @NonNull AppCompatTextView itemPurchaseTag,
            @NonNull AppCompatTextView itemPurchaseTitle) {
        this.rootView = rootView;
        this.itemCloudComArrow = itemCloudComArrow;
        this.itemCloudComArrowClick = itemCloudComArrowClick;
        this.itemCloudComCly = itemCloudComCly;
        this.itemCloudComTitle = itemCloudComTitle;
        this.itemCloudList = itemCloudList;
        this.itemPurchaseContent = itemPurchaseContent;
        this.itemPurchaseImg = itemPurchaseImg;
        this.itemPurchaseMoney = itemPurchaseMoney;
        this.itemPurchaseNumber = itemPurchaseNumber;
        this.itemPurchaseTag = itemPurchaseTag;
        this.itemPurchaseTitle = itemPurchaseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPurchaseGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a parent's layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPurchaseGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false even when a parent exists: the parent still supplies layout
        // params, but the call returns the root rather than the parent, and bind needs the root.
        View root = inflater.inflate(R.layout.adapter_purchase_goods_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths go through bind, so inflated and directly bound views get the same checks.
        return bind(root);
    }

    /**
     * The root cast happens after every child lookup, so a missing child is reported even when the
     * root is not a ConstraintLayout.
     */
    @NonNull
    public static AdapterPurchaseGoodsLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_cloud_com_arrow;
            // findViewById checks the root and its descendants. A view found under this id but of
            // a different class throws ClassCastException here, before the null check; the later
            // lookups behave the same way.
            IconTextView itemCloudComArrow = rootView.findViewById(id);
            if (itemCloudComArrow == null) {
                break missingId;
            }

            id = R.id.item_cloud_com_arrow_click;
            View itemCloudComArrowClick = rootView.findViewById(id);
            if (itemCloudComArrowClick == null) {
                break missingId;
            }

            id = R.id.item_cloud_com_cly;
            ConstraintLayout itemCloudComCly = rootView.findViewById(id);
            if (itemCloudComCly == null) {
                break missingId;
            }

            id = R.id.item_cloud_com_title;
            AppCompatTextView itemCloudComTitle = rootView.findViewById(id);
            if (itemCloudComTitle == null) {
                break missingId;
            }

            id = R.id.item_cloud_list;
            RecyclerView itemCloudList = rootView.findViewById(id);
            if (itemCloudList == null) {
                break missingId;
            }

            id = R.id.item_purchase_content;
            AppCompatTextView itemPurchaseContent = rootView.findViewById(id);
            if (itemPurchaseContent == null) {
                break missingId;
            }

            id = R.id.item_purchase_img;
            AppCompatImageView itemPurchaseImg = rootView.findViewById(id);
            if (itemPurchaseImg == null) {
                break missingId;
            }

            id = R.id.item_purchase_money;
            TextBoldView itemPurchaseMoney = rootView.findViewById(id);
            if (itemPurchaseMoney == null) {
                break missingId;
            }

            id = R.id.item_purchase_number;
            AppCompatTextView itemPurchaseNumber = rootView.findViewById(id);
            if (itemPurchaseNumber == null) {
                break missingId;
            }

            id = R.id.item_purchase_tag;
            AppCompatTextView itemPurchaseTag = rootView.findViewById(id);
            if (itemPurchaseTag == null) {
                break missingId;
            }

            id = R.id.item_purchase_title;
            AppCompatTextView itemPurchaseTitle = rootView.findViewById(id);
            if (itemPurchaseTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views.
            return new AdapterPurchaseGoodsLayoutBinding((ConstraintLayout) rootView, itemCloudComArrow,
                    itemCloudComArrowClick, itemCloudComCly, itemCloudComTitle, itemCloudList, itemPurchaseContent,
                    itemPurchaseImg, itemPurchaseMoney, itemPurchaseNumber, itemPurchaseTag, itemPurchaseTitle);
        }
        // id still holds the lookup that failed. For example, if item_purchase_img is missing, the
        // six lookups before it passed, id is R.id.item_purchase_img, and getResourceName expands
        // it to the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
