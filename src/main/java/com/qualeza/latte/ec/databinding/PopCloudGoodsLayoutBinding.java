/*
 * Holds typed references to the views of the pop_cloud_goods_layout tree. An inflate overload
 * builds the tree and hands its root to bind, or bind is called on a root that already exists.
 * bind finds each required child by ID in order and throws at the first one it cannot find. The
 * root is also exposed as popCloudRoot.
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
import com.qualeza.latte.ui.widget.TextBoldView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PopCloudGoodsLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView popCloudClear;

    @NonNull
    public final RecyclerView popCloudList;

    @NonNull
    public final TextBoldView popCloudName;

    @NonNull
    public final SmartRefreshLayout popCloudPtr;

    /**
     * Same object as the private rootView. bind fills both from one root, so popCloudRoot and
     * getRoot() always match.
     */
    @NonNull
    public final ConstraintLayout popCloudRoot;

    private PopCloudGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView popCloudClear, @NonNull RecyclerView popCloudList,
            @NonNull TextBoldView popCloudName, @NonNull SmartRefreshLayout popCloudPtr,
            @NonNull ConstraintLayout popCloudRoot) {
        this.rootView = rootView;
        this.popCloudClear = popCloudClear;
        this.popCloudList = popCloudList;
        this.popCloudName = popCloudName;
        this.popCloudPtr = popCloudPtr;
        this.popCloudRoot = popCloudRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCloudGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCloudGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to generate layout params; attaching happens through addView
        // only when asked, and a null parent with attach set to true throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.pop_cloud_goods_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCloudGoodsLayoutBinding bind(@NonNull View rootView) {
        // Set before each findViewById, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.pop_cloud_clear;
            AppCompatTextView popCloudClear = rootView.findViewById(id);
            if (popCloudClear == null) {
                break missingId;
            }

            id = R.id.pop_cloud_list;
            RecyclerView popCloudList = rootView.findViewById(id);
            if (popCloudList == null) {
                break missingId;
            }

            id = R.id.pop_cloud_name;
            TextBoldView popCloudName = rootView.findViewById(id);
            if (popCloudName == null) {
                break missingId;
            }

            id = R.id.pop_cloud_ptr;
            SmartRefreshLayout popCloudPtr = rootView.findViewById(id);
            if (popCloudPtr == null) {
                break missingId;
            }

            // The root is cast twice, here and in the constructor call, so both root fields hold
            // the same view.
            ConstraintLayout popCloudRoot = (ConstraintLayout) rootView;

            return new PopCloudGoodsLayoutBinding((ConstraintLayout) rootView, popCloudClear, popCloudList,
                    popCloudName, popCloudPtr, popCloudRoot);
        }
        // getResourceName makes the error readable; a missing R.id.pop_cloud_list, for example, is
        // reported by a name of the form package:id/pop_cloud_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
