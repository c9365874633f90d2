/*
 * Binds the activity_index_ac_layout layout to typed references: a RecyclerView, a
 * SmartRefreshLayout, a toolbar include and a group of item_ac_ views, including a CountdownView.
 * Both inflate overloads funnel into bind, which looks up each id under the root, wraps the
 * include in its own binding and builds the object only when nothing is missing. A missing id ends
 * in a NullPointerException that carries the id's resource name.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIndexAcLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so a layout with a
     * different root type throws ClassCastException there.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView acList;

    public final SmartRefreshLayout acPtr;

    public final IconTextView itemAcArrow;

    public final CountdownView itemAcCount;

    public final AppCompatTextView itemAcDetail;

    public final AppCompatImageView itemAcImg;

    public final AppCompatTextView itemAcTimeDesc;

    public final TextBoldView itemAcTitle;

    public final AppCompatTextView itemAcTitleCount;

    /**
     * Nested binding for the included toolbar, built by handing the include's view to that class's
     * bind.
     */
    public final IncludeToolbarTextVBinding layoutHeader;

    /**
     * Reached only from bind, after every lookup has succeeded, so none of these references is
     * null.
     */
    private ActivityIndexAcLayoutBinding(ConstraintLayout rootView, RecyclerView acList,
            SmartRefreshLayout acPtr, IconTextView itemAcArrow,
            CountdownView itemAcCount, AppCompatTextView itemAcDetail,
            AppCompatImageView itemAcImg, AppCompatTextView itemAcTimeDesc,
            TextBoldView itemAcTitle, AppCompatTextView itemAcTitleCount,
            IncludeToolbarTextVBinding layoutHeader) {
        this.rootView = rootView;
        this.acList = acList;
        this.acPtr = acPtr;
        this.itemAcArrow = itemAcArrow;
        this.itemAcCount = itemAcCount;
        this.itemAcDetail = itemAcDetail;
        this.itemAcImg = itemAcImg;
        this.itemAcTimeDesc = itemAcTimeDesc;
        this.itemAcTitle = itemAcTitle;
        this.itemAcTitleCount = itemAcTitleCount;
        this.layoutHeader = layoutHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityIndexAcLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    public static ActivityIndexAcLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater build layout params from the parent while
        // still returning the layout's own root. addView then attaches it only on request, and a
        // null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.activity_index_ac_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIndexAcLayoutBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each failed lookup breaks here with id set to the failed id. The order below fixes which
        // id is reported first when several are absent, starting with ac_list.
        missingId: {
            id = R.id.ac_list;
            RecyclerView acList = (RecyclerView) rootView.findViewById(id);
            if (acList == null) {
                break missingId;
            }

            id = R.id.ac_ptr;
            SmartRefreshLayout acPtr = (SmartRefreshLayout) rootView.findViewById(id);
            if (acPtr == null) {
                break missingId;
            }

            id = R.id.item_ac_arrow;
            IconTextView itemAcArrow = (IconTextView) rootView.findViewById(id);
            if (itemAcArrow == null) {
                break missingId;
            }

            id = R.id.item_ac_count;
            // The cast checks only that the view with this id is a CountdownView. A view of
            // another class under the same id throws ClassCastException instead of the
            // missing-view error.
            CountdownView itemAcCount = (CountdownView) rootView.findViewById(id);
            if (itemAcCount == null) {
                break missingId;
            }

            id = R.id.item_ac_detail;
            AppCompatTextView itemAcDetail = (AppCompatTextView) rootView.findViewById(id);
            if (itemAcDetail == null) {
                break missingId;
            }

            id = R.id.item_ac_img;
            AppCompatImageView itemAcImg = (AppCompatImageView) rootView.findViewById(id);
            if (itemAcImg == null) {
                break missingId;
            }

            id = R.id.item_ac_time_desc;
            AppCompatTextView itemAcTimeDesc = (AppCompatTextView) rootView.findViewById(id);
            if (itemAcTimeDesc == null) {
                break missingId;
            }

            id = R.id.item_ac_title;
            TextBoldView itemAcTitle = (TextBoldView) rootView.findViewById(id);
            if (itemAcTitle == null) {
                break missingId;
            }

            id = R.id.item_ac_title_count;
            AppCompatTextView itemAcTitleCount = (AppCompatTextView) rootView.findViewById(id);
            if (itemAcTitleCount == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            // Looked up as a plain View, since only the nested binding needs its concrete type.
            View layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }
            IncludeToolbarTextVBinding binding_layoutHeader = IncludeToolbarTextVBinding.bind(layoutHeader);

            return new ActivityIndexAcLayoutBinding((ConstraintLayout) rootView, acList, acPtr,
                    itemAcArrow, itemAcCount, itemAcDetail, itemAcImg, itemAcTimeDesc, itemAcTitle,
                    itemAcTitleCount, binding_layoutHeader);
        }
        // Converts the numeric id into a name such as package:id/ac_ptr, so the exception names
        // the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
