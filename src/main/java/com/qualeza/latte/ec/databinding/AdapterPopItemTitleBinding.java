/*
 * Binds the adapter_pop_item_title layout to its ConstraintLayout root and two child views, held
 * as final fields. Both inflate overloads lead to bind. bind looks up adapter_pop_item_clear
 * first, then adapter_pop_item_clear_icon, and throws a NullPointerException naming the first id
 * it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;

public final class AdapterPopItemTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView adapterPopItemClear;

    @NonNull
    public final AppCompatImageView adapterPopItemClearIcon;

    /**
     * Called only from bind after both lookups succeeded, so neither field is null.
     */
    private AdapterPopItemTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView adapterPopItemClear,
            @NonNull AppCompatImageView adapterPopItemClearIcon) {
        this.rootView = rootView;
        this.adapterPopItemClear = adapterPopItemClear;
        this.adapterPopItemClearIcon = adapterPopItemClearIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPopItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPopItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root that parent's layout
        // params, yet still returns the root itself, which bind needs as its search root.
        View root = inflater.inflate(R.layout.adapter_pop_item_title, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPopItemTitleBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId: {
            id = R.id.adapter_pop_item_clear;
            AppCompatTextView adapterPopItemClear = rootView.findViewById(id);
            // If this view is missing, the icon is never looked up, and the message names only
            // this id.
            if (adapterPopItemClear == null) {
                break missingId;
            }

            id = R.id.adapter_pop_item_clear_icon;
            AppCompatImageView adapterPopItemClearIcon = rootView.findViewById(id);
            if (adapterPopItemClearIcon == null) {
                break missingId;
            }

            // The root is cast only after both child checks pass, so a root of another class that
            // also lacks a child fails with the missing-id exception rather than
            // ClassCastException.
            return new AdapterPopItemTitleBinding((ConstraintLayout) rootView, adapterPopItemClear,
                    adapterPopItemClearIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
