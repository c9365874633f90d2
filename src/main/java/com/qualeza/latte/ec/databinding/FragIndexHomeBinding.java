/*
 * Binds frag_index_home to a holder with ten view fields and one nested holder for a toolbar.
 * inflate builds the view tree and passes it to bind. bind looks up each id in a fixed order, and
 * the first absent id ends the search with a NullPointerException naming it. The view with id
 * include_header gets one extra step: once found, it is handed to IncludeToolbarTextVBinding.bind,
 * and the result is stored instead of the raw view.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set only by the private constructor that bind calls once every lookup has
 * succeeded.
 */
public final class FragIndexHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConvenientBanner cloudBanner;

    @NonNull
    public final ConstraintLayout cloudBottomRoot;

    @NonNull
    public final BGABadgeLinearLayoutCompat cloudBudgetLy;

    @NonNull
    public final AppCompatTextView cloudButton;

    @NonNull
    public final AppCompatTextView cloudGoodsCommit;

    @NonNull
    public final AppCompatTextView cloudGoodsMsg;

    @NonNull
    public final RecyclerView cloudList;

    @NonNull
    public final SmartRefreshLayout cloudPtr;

    @NonNull
    public final AppCompatTextView cloudTip;

    @NonNull
    public final LinearLayoutCompat cloudTipRoot;

    /**
     * Holds the nested holder built from the view with id include_header, not that view itself;
     * the view is reachable through the nested holder's getRoot.
     */
    @NonNull
    public final IncludeToolbarTextVBinding includeHeader;

    private FragIndexHomeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConvenientBanner cloudBanner, @NonNull ConstraintLayout cloudBottomRoot,
                                 @NonNull BGABadgeLinearLayoutCompat cloudBudgetLy,
                                 @NonNull AppCompatTextView cloudButton, @NonNull AppCompatTextView cloudGoodsCommit,
                                 @NonNull AppCompatTextView cloudGoodsMsg, @NonNull RecyclerView cloudList,
                                 @NonNull SmartRefreshLayout cloudPtr, @NonNull AppCompatTextView cloudTip,
                                 @NonNull LinearLayoutCompat cloudTipRoot,
                                 @NonNull IncludeToolbarTextVBinding includeHeader) {
        this.rootView = rootView;
        this.cloudBanner = cloudBanner;
        this.cloudBottomRoot = cloudBottomRoot;
        this.cloudBudgetLy = cloudBudgetLy;
        this.cloudButton = cloudButton;
        this.cloudGoodsCommit = cloudGoodsCommit;
        this.cloudGoodsMsg = cloudGoodsMsg;
        this.cloudList = cloudList;
        this.cloudPtr = cloudPtr;
        this.cloudTip = cloudTip;
        this.cloudTipRoot = cloudTipRoot;
        this.includeHeader = includeHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes are not applied and the view stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragIndexHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragIndexHomeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root rather than the parent; parent still
        // supplies layout parameters when it is non-null.
        View root = inflater.inflate(R.layout.frag_index_home, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given root must be a ConstraintLayout that contains all ten view ids and include_header;
     * otherwise this throws.
     */
    @NonNull
    public static FragIndexHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.cloudBanner;
            ConvenientBanner cloudBanner = rootView.findViewById(id);
            if (cloudBanner == null) {
                break missingId;
            }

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

            id = R.id.cloud_button;
            AppCompatTextView cloudButton = rootView.findViewById(id);
            if (cloudButton == null) {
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

            id = R.id.cloud_list;
            RecyclerView cloudList = rootView.findViewById(id);
            if (cloudList == null) {
                break missingId;
            }

            id = R.id.cloud_ptr;
            SmartRefreshLayout cloudPtr = rootView.findViewById(id);
            if (cloudPtr == null) {
                break missingId;
            }

            id = R.id.cloud_tip;
            AppCompatTextView cloudTip = rootView.findViewById(id);
            if (cloudTip == null) {
                break missingId;
            }

            id = R.id.cloud_tip_root;
            LinearLayoutCompat cloudTipRoot = rootView.findViewById(id);
            if (cloudTipRoot == null) {
                break missingId;
            }

            // Only the presence of a view with this id is checked here; its contents are handled
            // by the nested bind in the next step.
            id = R.id.include_header;
            View includeHeader = rootView.findViewById(id);
            if (includeHeader == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates out of this method unchanged, because
            // nothing here catches it; the missing-id message below covers only the lookups in
            // this method.
            IncludeToolbarTextVBinding binding_includeHeader = IncludeToolbarTextVBinding.bind(includeHeader);

            // Reached only when every lookup succeeded; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragIndexHomeBinding((ConstraintLayout) rootView, cloudBanner, cloudBottomRoot,
                    cloudBudgetLy, cloudButton, cloudGoodsCommit, cloudGoodsMsg, cloudList, cloudPtr,
                    cloudTip, cloudTipRoot, binding_includeHeader);
        }
        // Example: if cloud_button is absent, the break leaves id at R.id.cloud_button, so the
        // message ends in the package:id/cloud_button name and later ids such as cloud_list are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
