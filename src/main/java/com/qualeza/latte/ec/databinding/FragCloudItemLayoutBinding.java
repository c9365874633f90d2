/*
 * Holds typed references to ten views of frag_cloud_item_layout plus its ConstraintLayout root: a
 * banner, a card, two recycler lists, a refresh layout, a badge container and three text views.
 * inflate turns the layout into a view tree and hands it to bind, the single place the holder is
 * built. bind checks the ids one by one in a fixed order and stops at the first one it cannot
 * find, so a layout lacking several views reports only the earliest in that order.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualeza.latte.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and are filled only by the private constructor, which bind calls after
 * every lookup succeeds.
 */
public final class FragCloudItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConvenientBanner cloudBanner;

    @NonNull
    public final ConstraintLayout cloudBottomRoot;

    @NonNull
    public final BGABadgeLinearLayoutCompat cloudBudgetLy;

    @NonNull
    public final CardView cloudCardView;

    @NonNull
    public final AppCompatTextView cloudGoodsCommit;

    @NonNull
    public final AppCompatTextView cloudGoodsMsg;

    @NonNull
    public final RecyclerView cloudItemGoodsList;

    @NonNull
    public final RecyclerView cloudItemSortList;

    @NonNull
    public final SmartRefreshLayout cloudPtr;

    @NonNull
    public final AppCompatTextView cloudTips;

    private FragCloudItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConvenientBanner cloudBanner, @NonNull ConstraintLayout cloudBottomRoot,
                                       @NonNull BGABadgeLinearLayoutCompat cloudBudgetLy,
                                       @NonNull CardView cloudCardView, @NonNull AppCompatTextView cloudGoodsCommit,
                                       @NonNull AppCompatTextView cloudGoodsMsg,
                                       @NonNull RecyclerView cloudItemGoodsList,
                                       @NonNull RecyclerView cloudItemSortList,
                                       @NonNull SmartRefreshLayout cloudPtr,
                                       @NonNull AppCompatTextView cloudTips) {
        this.rootView = rootView;
        this.cloudBanner = cloudBanner;
        this.cloudBottomRoot = cloudBottomRoot;
        this.cloudBudgetLy = cloudBudgetLy;
        this.cloudCardView = cloudCardView;
        this.cloudGoodsCommit = cloudGoodsCommit;
        this.cloudGoodsMsg = cloudGoodsMsg;
        this.cloudItemGoodsList = cloudItemGoodsList;
        this.cloudItemSortList = cloudItemSortList;
        this.cloudPtr = cloudPtr;
        this.cloudTips = cloudTips;
    }

    /**
     * Returns the view bind received, which is the top of the tree inflate created or the tree a
     * caller passed in.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not turned into layout
     * parameters and the view is not attached anywhere.
     */
    @NonNull
    public static FragCloudItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCloudItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout parameters; attaching is left to the next step so
        // that the inflater returns the layout root, not the parent, and bind always gets that
        // root.
        View root = inflater.inflate(R.layout.frag_cloud_item_layout, parent, false);
        // attachToParent set to true with a null parent fails on this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, such as one a caller inflated itself, as long as its
     * root is a ConstraintLayout and holds all ten ids.
     */
    @NonNull
    public static FragCloudItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.cloudBanner;
            ConvenientBanner cloudBanner = rootView.findViewById(id);
            if (cloudBanner == null) {
                break missingId;
            }

            // Example: if cloud_bottom_root and cloud_tips are both absent, the check here breaks
            // first, so the exception names cloud_bottom_root and cloud_tips is never looked up.
            id = R.id.cloud_bottom_root;
            ConstraintLayout cloudBottomRoot = rootView.findViewById(id);
            if (cloudBottomRoot == null) {
                break missingId;
            }

            id = R.id.cloud_budget_ly;
            BGABadgeLinearLayoutCompat cloudBudgetLy = rootView.findViewById(id);
            if (cloudBudgetLy == null) {
                break missingId;
            }

            id = R.id.cloudCardView;
            CardView cloudCardView = rootView.findViewById(id);
            if (cloudCardView == null) {
                break missingId;
            }

            id = R.id.cloud_goods_commit;
            AppCompatTextView cloudGoodsCommit = rootView.findViewById(id);
            if (cloudGoodsCommit == null) {
                break missingId;
            }

            id = R.id.cloud_goods_msg;
            AppCompatTextView cloudGoodsMsg = rootView.findViewById(id);
            if (cloudGoodsMsg == null) {
                break missingId;
            }

            id = R.id.cloud_item_goods_list;
            RecyclerView cloudItemGoodsList = rootView.findViewById(id);
            if (cloudItemGoodsList == null) {
                break missingId;
            }

            id = R.id.cloud_item_sort_list;
            RecyclerView cloudItemSortList = rootView.findViewById(id);
            if (cloudItemSortList == null) {
                break missingId;
            }

            id = R.id.cloud_ptr;
            SmartRefreshLayout cloudPtr = rootView.findViewById(id);
            if (cloudPtr == null) {
                break missingId;
            }

            id = R.id.cloud_tips;
            AppCompatTextView cloudTips = rootView.findViewById(id);
            if (cloudTips == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views; the cast throws ClassCastException
            // if the root given to bind is not a ConstraintLayout.
            return new FragCloudItemLayoutBinding((ConstraintLayout) rootView, cloudBanner,
                    cloudBottomRoot, cloudBudgetLy, cloudCardView, cloudGoodsCommit, cloudGoodsMsg,
                    cloudItemGoodsList, cloudItemSortList, cloudPtr, cloudTips);
        }
        // id holds the last value assigned before the break, and getResourceName renders it as
        // package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller gets either a fully bound holder or an exception, never a
        // holder with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
