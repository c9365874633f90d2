/*
 * Holds typed references to the views of the pop_cloud_goods_window_layout tree. An inflate
 * overload builds the tree and passes its root to bind; bind also accepts a root that is already
 * inflated. bind finds each required child by ID in order and throws at the first one it cannot
 * find. popCloudCl is not looked up: it is the root itself.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PopCloudGoodsWindowLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout mPtr;

    /**
     * The same object as the private rootView; bind fills both by casting the one root.
     */
    @NonNull
    public final ConstraintLayout popCloudCl;

    @NonNull
    public final RecyclerView popCloudGoodsList;

    @NonNull
    public final AppCompatTextView popCloudTips;

    private PopCloudGoodsWindowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout mPtr,
            @NonNull ConstraintLayout popCloudCl, @NonNull RecyclerView popCloudGoodsList,
            @NonNull AppCompatTextView popCloudTips) {
        this.rootView = rootView;
        this.mPtr = mPtr;
        this.popCloudCl = popCloudCl;
        this.popCloudGoodsList = popCloudGoodsList;
        this.popCloudTips = popCloudTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCloudGoodsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCloudGoodsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView when requested, and
        // a null parent with attach set to true throws NullPointerException there.
        View root = inflater.inflate(R.layout.pop_cloud_goods_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCloudGoodsWindowLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Holds the ID being looked up, so that after a break it names the view that was
            // missing.
            id = R.id.mPtr;
            SmartRefreshLayout mPtr = rootView.findViewById(id);
            if (mPtr == null) {
                break missingId;
            }

            // This cast runs before the later lookups. If mPtr is found but the root is not a
            // ConstraintLayout, ClassCastException is thrown even when pop_cloud_goods_list or
            // pop_cloud_tips is also missing.
            ConstraintLayout popCloudCl = (ConstraintLayout) rootView;

            id = R.id.pop_cloud_goods_list;
            RecyclerView popCloudGoodsList = rootView.findViewById(id);
            if (popCloudGoodsList == null) {
                break missingId;
            }

            id = R.id.pop_cloud_tips;
            AppCompatTextView popCloudTips = rootView.findViewById(id);
            if (popCloudTips == null) {
                break missingId;
            }

            return new PopCloudGoodsWindowLayoutBinding((ConstraintLayout) rootView, mPtr, popCloudCl,
                    popCloudGoodsList, popCloudTips);
        }
        // Turns the failing numeric ID into a name of the form package:id/pop_cloud_tips for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
