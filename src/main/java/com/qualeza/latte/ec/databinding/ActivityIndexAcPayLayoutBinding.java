/*
 * Binds the activity_index_ac_pay_layout layout to typed references: a toolbar include, two
 * ConstraintLayout containers, a RecyclerView, a divider View and several text views. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each id, builds the nested
 * header binding and constructs the object only when all views exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class ActivityIndexAcPayLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included toolbar. Its inner views belong to that binding, not to this
     * class.
     */
    public final IncludeToolbarTextVBinding icloudHeader;

    public final ConstraintLayout purchaseGoodsCl;

    public final RecyclerView purchaseGoodsList;

    public final ConstraintLayout purchaseGoodsListCl;

    public final AppCompatTextView purchaseGoodsMoney;

    public final TextBoldView purchaseGoodsTitle;

    /**
     * Typed only as View because nothing beyond the base class is needed for this id.
     */
    public final View purchaseLine;

    public final AppCompatTextView purchasePayCommit;

    public final AppCompatTextView purchasePayMoney;

    /**
     * Private; bind is the only caller and passes non-null references for every parameter.
     */
    private ActivityIndexAcPayLayoutBinding(ConstraintLayout rootView,
            IncludeToolbarTextVBinding icloudHeader,
            ConstraintLayout purchaseGoodsCl, RecyclerView purchaseGoodsList,
            ConstraintLayout purchaseGoodsListCl,
            AppCompatTextView purchaseGoodsMoney,
            TextBoldView purchaseGoodsTitle, View purchaseLine,
            AppCompatTextView purchasePayCommit,
            AppCompatTextView purchasePayMoney) {
        this.rootView = rootView;
        this.icloudHeader = icloudHeader;
        this.purchaseGoodsCl = purchaseGoodsCl;
        this.purchaseGoodsList = purchaseGoodsList;
        this.purchaseGoodsListCl = purchaseGoodsListCl;
        this.purchaseGoodsMoney = purchaseGoodsMoney;
        this.purchaseGoodsTitle = purchaseGoodsTitle;
        this.purchaseLine = purchaseLine;
        this.purchasePayCommit = purchasePayCommit;
        this.purchasePayMoney = purchasePayMoney;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityIndexAcPayLayoutBinding inflate(LayoutInflater inflater) {
        // Without a parent, no container layout params are applied and the root is returned
        // detached.
        return inflate(inflater, null, false);
    }

    public static ActivityIndexAcPayLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout root instead of the parent
        // while still taking layout params from a non-null parent. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_index_ac_pay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIndexAcPayLayoutBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The labelled block gives one failure path. A null lookup breaks out with id naming that
        // view, and success returns from inside the block, so the throw below runs only after a
        // break.
        missingId: {
            id = R.id.icloud_header;
            // The header is checked first, so when it is absent it is reported ahead of any
            // purchase_ id that is also missing.
            View icloudHeader = rootView.findViewById(id);
            if (icloudHeader == null) {
                break missingId;
            }
            IncludeToolbarTextVBinding binding_icloudHeader = IncludeToolbarTextVBinding.bind(icloudHeader);

            id = R.id.purchase_goods_cl;
            ConstraintLayout purchaseGoodsCl = (ConstraintLayout) rootView.findViewById(id);
            if (purchaseGoodsCl == null) {
                break missingId;
            }

            id = R.id.purchase_goods_list;
            RecyclerView purchaseGoodsList = (RecyclerView) rootView.findViewById(id);
            if (purchaseGoodsList == null) {
                break missingId;
            }

            id = R.id.purchase_goods_list_cl;
            ConstraintLayout purchaseGoodsListCl = (ConstraintLayout) rootView.findViewById(id);
            if (purchaseGoodsListCl == null) {
                break missingId;
            }

            id = R.id.purchase_goods_money;
            AppCompatTextView purchaseGoodsMoney = (AppCompatTextView) rootView.findViewById(id);
            if (purchaseGoodsMoney == null) {
                break missingId;
            }

            id = R.id.purchase_goods_title;
            TextBoldView purchaseGoodsTitle = (TextBoldView) rootView.findViewById(id);
            if (purchaseGoodsTitle == null) {
                break missingId;
            }

            id = R.id.purchase_line;
            // Unlike the other lookups, this one has no cast, so any view class with this id is
            // accepted.
            View purchaseLine = rootView.findViewById(id);
            if (purchaseLine == null) {
                break missingId;
            }

            id = R.id.purchase_pay_commit;
            AppCompatTextView purchasePayCommit = (AppCompatTextView) rootView.findViewById(id);
            if (purchasePayCommit == null) {
                break missingId;
            }

            id = R.id.purchase_pay_money;
            AppCompatTextView purchasePayMoney = (AppCompatTextView) rootView.findViewById(id);
            if (purchasePayMoney == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout assumes the layout's root element has that
            // type.
            return new ActivityIndexAcPayLayoutBinding((ConstraintLayout) rootView,
                    binding_icloudHeader, purchaseGoodsCl, purchaseGoodsList, purchaseGoodsListCl,
                    purchaseGoodsMoney, purchaseGoodsTitle, purchaseLine, purchasePayCommit,
                    purchasePayMoney);
        }
        // getResourceName yields a name like package:id/purchase_pay_money, which the exception
        // message carries so the absent entry can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
