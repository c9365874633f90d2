/*
 * Holds typed references to the views of one pop_cloud_goods_item_layout row. An inflate overload
 * builds the tree and passes its root to bind; bind can also be called on a row that was already
 * inflated. bind finds each required child by ID in a fixed order and throws at the first one it
 * cannot find. Only after all lookups succeed does it cast the root to ConstraintLayout. The
 * fields are final, so each binding stays tied to one row's views.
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
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.qualeza.latte.ui.widget.swipe.EasySwipeMenuLayout;

public final class PopCloudGoodsItemLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind fills it by casting the view that was bound.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RelativeLayout itemCloudAddRly;

    @NonNull
    public final AppCompatEditText itemCloudEditNumber;

    @NonNull
    public final ConstraintLayout itemCloudOperate;

    @NonNull
    public final AppCompatTextView itemCloudPlus;

    @NonNull
    public final LinearLayoutCompat itemCloudPlusLly;

    @NonNull
    public final EasySwipeMenuLayout popItemCloudEasy;

    @NonNull
    public final AppCompatImageView popItemCloudImg;

    @NonNull
    public final AppCompatTextView popItemCloudMoney;

    @NonNull
    public final AppCompatTextView popItemCloudNumber;

    @NonNull
    public final AppCompatTextView popItemCloudStock;

    @NonNull
    public final AppCompatTextView popItemCloudTag;

    @NonNull
    public final TextBoldView popItemCloudTitle;

    @NonNull
    public final AppCompatButton right;

    /**
     * Private, so instances come only from bind, which passes only non-null views found under one
     * root.
     */
    private PopCloudGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull RelativeLayout itemCloudAddRly, @NonNull AppCompatEditText itemCloudEditNumber,
            @NonNull ConstraintLayout itemCloudOperate, @NonNull AppCompatTextView itemCloudPlus,
            @NonNull LinearLayoutCompat itemCloudPlusLly, @NonNull EasySwipeMenuLayout popItemCloudEasy,
            @NonNull AppCompatImageView popItemCloudImg, @NonNull AppCompatTextView popItemCloudMoney,
            @NonNull AppCompatTextView popItemCloudNumber, @NonNull AppCompatTextView popItemCloudStock,
            @NonNull AppCompatTextView popItemCloudTag, @NonNull TextBoldView popItemCloudTitle,
            @NonNull AppCompatButton right) {
        this.rootView = rootView;
        this.content = content;
        this.itemCloudAddRly = itemCloudAddRly;
        this.itemCloudEditNumber = itemCloudEditNumber;
        this.itemCloudOperate = itemCloudOperate;
        this.itemCloudPlus = itemCloudPlus;
        this.itemCloudPlusLly = itemCloudPlusLly;
        this.popItemCloudEasy = popItemCloudEasy;
        this.popItemCloudImg = popItemCloudImg;
        this.popItemCloudMoney = popItemCloudMoney;
        this.popItemCloudNumber = popItemCloudNumber;
        this.popItemCloudStock = popItemCloudStock;
        this.popItemCloudTag = popItemCloudTag;
        this.popItemCloudTitle = popItemCloudTitle;
        this.right = right;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so root layout attributes that need a parent are not applied and
     * the row stays detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static PopCloudGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so layout params are generated; attaching is done
     * separately by addView when requested, so the returned binding always wraps the row itself.
     */
    @NonNull
    public static PopCloudGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_cloud_goods_item_layout, parent, false);
        // A null parent combined with attachToParent set to true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView. Throws NullPointerException naming the first
     * absent ID, or ClassCastException from the final cast if rootView is not a ConstraintLayout.
     */
    @NonNull
    public static PopCloudGoodsItemLayoutBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the view that failed.
        int id;
        // A failed lookup breaks to the error path after this block. Success returns from inside
        // it, so the throw below runs only on a miss.
        missingId: {
            // Order matters: if both content and right are missing, only content is reported,
            // because it is checked first.
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.item_cloud_add_rly;
            RelativeLayout itemCloudAddRly = rootView.findViewById(id);
            if (itemCloudAddRly == null) {
                break missingId;
            }

            id = R.id.item_cloud_edit_number;
            AppCompatEditText itemCloudEditNumber = rootView.findViewById(id);
            if (itemCloudEditNumber == null) {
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

            id = R.id.pop_item_cloud_easy;
            EasySwipeMenuLayout popItemCloudEasy = rootView.findViewById(id);
            if (popItemCloudEasy == null) {
                break missingId;
            }

            id = R.id.pop_item_cloud_img;
            AppCompatImageView popItemCloudImg = rootView.findViewById(id);
            if (popItemCloudImg == null) {
                break missingId;
            }

            id = R.id.pop_item_cloud_money;
            AppCompatTextView popItemCloudMoney = rootView.findViewById(id);
            if (popItemCloudMoney == null) {
                break missingId;
            }

            id = R.id.pop_item_cloud_number;
            AppCompatTextView popItemCloudNumber = rootView.findViewById(id);
            if (popItemCloudNumber == null) {
                break missingId;
            }

            id = R.id.pop_item_cloud_stock;
            AppCompatTextView popItemCloudStock = rootView.findViewById(id);
            if (popItemCloudStock == null) {
                break missingId;
            }

            id = R.id.pop_item_cloud_tag;
            AppCompatTextView popItemCloudTag = rootView.findViewById(id);
            if (popItemCloudTag == null) {
                break missingId;
            }

            id = R.id.pop_item_cloud_title;
            TextBoldView popItemCloudTitle = rootView.findViewById(id);
            if (popItemCloudTitle == null) {
                break missingId;
            }

            id = R.id.right;
            AppCompatButton right = rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            // The root cast happens here, after every lookup, so a missing child is always
            // reported before a wrong root type.
            return new PopCloudGoodsItemLayoutBinding((ConstraintLayout) rootView, content, itemCloudAddRly,
                    itemCloudEditNumber, itemCloudOperate, itemCloudPlus, itemCloudPlusLly, popItemCloudEasy,
                    popItemCloudImg, popItemCloudMoney, popItemCloudNumber, popItemCloudStock, popItemCloudTag,
                    popItemCloudTitle, right);
        }
        // Converts the numeric ID to its resource name; a missing R.id.right, for example, gives a
        // message ending in a name of the form package:id/right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
