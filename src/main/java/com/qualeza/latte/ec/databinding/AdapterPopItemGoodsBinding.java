/*
 * Wraps one inflated adapter_pop_item_goods layout and exposes its child views as typed final
 * fields, so callers do not repeat findViewById. A caller either inflates the layout through one
 * of the two inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required id in a fixed order. The first id it cannot find
 * stops the lookups and becomes a NullPointerException that names that resource. Once built, an
 * instance keeps the same view references for its whole life, so it can be stored and reused for
 * as long as the same root view is in use.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.ui.widget.swipe.EasySwipeMenuLayout;
import com.joanzapata.iconify.widget.IconTextView;

/**
 * Implements ViewBinding, so code written against that interface reaches the top view through
 * getRoot without knowing this concrete type.
 */
public final class AdapterPopItemGoodsBinding implements ViewBinding {
    /**
     * The exact view handed to bind, cast to ConstraintLayout; it is kept private and reached only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id beneath the root in its own lookup, so it is a separate reference from rootView
     * even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView itemCloudAdd;

    @NonNull
    public final RelativeLayout itemCloudAddRly;

    @NonNull
    public final AppCompatTextView itemCloudAddS;

    @NonNull
    public final IconTextView itemCloudComArrow;

    /**
     * Declared as a plain View, so bind accepts a widget of any class under this id, and callers
     * get only View methods, such as setting a click listener, without a cast.
     */
    @NonNull
    public final View itemCloudComArrowClick;

    @NonNull
    public final ConstraintLayout itemCloudComCly;

    @NonNull
    public final AppCompatTextView itemCloudComTitle;

    @NonNull
    public final AppCompatTextView itemCloudDesc;

    @NonNull
    public final AppCompatEditText itemCloudEditNumber;

    @NonNull
    public final SingleLineFlowLayout itemCloudFlow;

    @NonNull
    public final AppCompatImageView itemCloudImg;

    /**
     * Only the reference is held; any adapter or layout manager for this nested list has to be set
     * by the caller.
     */
    @NonNull
    public final RecyclerView itemCloudList;

    @NonNull
    public final AppCompatTextView itemCloudMoney;

    @NonNull
    public final ConstraintLayout itemCloudOperate;

    @NonNull
    public final AppCompatTextView itemCloudPlus;

    @NonNull
    public final LinearLayoutCompat itemCloudPlusLly;

    @NonNull
    public final AppCompatTextView itemCloudTag;

    @NonNull
    public final TagTextView itemCloudTitle;

    @NonNull
    public final EasySwipeMenuLayout popItemCloudEasy;

    @NonNull
    public final AppCompatButton right;

    /**
     * Private and called only from bind, after every lookup has returned a non-null view, so no
     * field is ever null even though the body checks nothing.
     */
    private AdapterPopItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull AppCompatTextView itemCloudAdd, @NonNull RelativeLayout itemCloudAddRly,
            @NonNull AppCompatTextView itemCloudAddS, @NonNull IconTextView itemCloudComArrow,
            @NonNull View itemCloudComArrowClick, @NonNull ConstraintLayout itemCloudComCly,
            @NonNull AppCompatTextView itemCloudComTitle, @NonNull AppCompatTextView itemCloudDesc,
            @NonNull AppCompatEditText itemCloudEditNumber, @NonNull SingleLineFlowLayout itemCloudFlow,
            @NonNull AppCompatImageView itemCloudImg, @NonNull RecyclerView itemCloudList,
            @NonNull AppCompatTextView itemCloudMoney, @NonNull ConstraintLayout itemCloudOperate,
            @NonNull AppCompatTextView itemCloudPlus, @NonNull LinearLayoutCompat itemCloudPlusLly,
            @NonNull AppCompatTextView itemCloudTag, @NonNull TagTextView itemCloudTitle,
            @NonNull EasySwipeMenuLayout popItemCloudEasy, @NonNull AppCompatButton right) {
        this.rootView = rootView;
        this.content = content;
        this.itemCloudAdd = itemCloudAdd;
        this.itemCloudAddRly = itemCloudAddRly;
        this.itemCloudAddS = itemCloudAddS;
        this.itemCloudComArrow = itemCloudComArrow;
        this.itemCloudComArrowClick = itemCloudComArrowClick;
        this.itemCloudComCly = itemCloudComCly;
        this.itemCloudComTitle = itemCloudComTitle;
        this.itemCloudDesc = itemCloudDesc;
        this.itemCloudEditNumber = itemCloudEditNumber;
        this.itemCloudFlow = itemCloudFlow;
        this.itemCloudImg = itemCloudImg;
        this.itemCloudList = itemCloudList;
        this.itemCloudMoney = itemCloudMoney;
        this.itemCloudOperate = itemCloudOperate;
        this.itemCloudPlus = itemCloudPlus;
        this.itemCloudPlusLly = itemCloudPlusLly;
        this.itemCloudTag = itemCloudTag;
        this.itemCloudTitle = itemCloudTitle;
        this.popItemCloudEasy = popItemCloudEasy;
        this.right = right;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind, so the view a caller adds to a
     * hierarchy is the one whose children the fields point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent until someone adds
     * it to one.
     */
    @NonNull
    public static AdapterPopItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required whenever attachToParent is true, because addView is then
     * called on it.
     */
    @NonNull
    public static AdapterPopItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the root take its layout params from
        // that parent and still return the root itself. With true, LayoutInflater would return the
        // parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.adapter_pop_item_goods, parent, false);
        // Attaching afterwards with addView keeps the value handed to bind as the layout's own
        // root, for the reason above.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout, not only one from the inflate overloads.
     * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static AdapterPopItemGoodsBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content;
            // findViewById searches the root and its descendants. A view found under this id but
            // of another class fails with ClassCastException at this assignment, not through the
            // null check below; the same holds for every lookup that follows.
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.item_cloud_add;
            AppCompatTextView itemCloudAdd = rootView.findViewById(id);
            if (itemCloudAdd == null) {
                break missingId;
            }

            id = R.id.item_cloud_add_rly;
            RelativeLayout itemCloudAddRly = rootView.findViewById(id);
            if (itemCloudAddRly == null) {
                break missingId;
            }

            id = R.id.item_cloud_add_s;
            AppCompatTextView itemCloudAddS = rootView.findViewById(id);
            if (itemCloudAddS == null) {
                break missingId;
            }

            id = R.id.item_cloud_com_arrow;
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
            AppCompatImageView itemCloudImg = rootView.findViewById(id);
            if (itemCloudImg == null) {
                break missingId;
            }

            id = R.id.item_cloud_list;
            RecyclerView itemCloudList = rootView.findViewById(id);
            if (itemCloudList == null) {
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

            id = R.id.pop_item_cloud_easy;
            EasySwipeMenuLayout popItemCloudEasy = rootView.findViewById(id);
            if (popItemCloudEasy == null) {
                break missingId;
            }

            id = R.id.right;
            AppCompatButton right = rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. Because the root cast happens only here, a
            // missing child is reported before a root of the wrong type.
            return new AdapterPopItemGoodsBinding((ConstraintLayout) rootView, content, itemCloudAdd, itemCloudAddRly,
                    itemCloudAddS, itemCloudComArrow, itemCloudComArrowClick, itemCloudComCly, itemCloudComTitle,
                    itemCloudDesc, itemCloudEditNumber, itemCloudFlow, itemCloudImg, itemCloudList, itemCloudMoney,
                    itemCloudOperate, itemCloudPlus, itemCloudPlusLly, itemCloudTag, itemCloudTitle, popItemCloudEasy,
                    right);
        }
        // id still holds the failed lookup's id. For example, if item_cloud_desc is absent, the
        // eight lookups before it succeeded, id equals R.id.item_cloud_desc, and getResourceName
        // turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled binding, so a caller never receives an
        // instance with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
