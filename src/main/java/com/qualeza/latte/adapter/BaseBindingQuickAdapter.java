/*
 * Adapts BaseQuickAdapter to view binding: a subclass builds one binding per row in
 * onCreateViewBinding, onCreateDefViewHolder wraps it in a BaseBindingHolder whose item view is
 * the binding's root, and bind code reads it back through getViewBinding.
 */
package com.qualeza.latte.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseBindingQuickAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder> {


    public BaseBindingQuickAdapter() {
        // Passes -1, which the other constructor negates, so BaseQuickAdapter receives 1.
        this(-1);

    }

    public BaseBindingQuickAdapter(int layoutResId) {
        super(-layoutResId);
    }

    @Override
    protected BaseBindingHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseBindingHolder(onCreateViewBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup parent);

    public static class BaseBindingHolder extends BaseViewHolder {
        private final ViewBinding binding;

        public BaseBindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        public <VB extends ViewBinding> VB getViewBinding() {
            // Unchecked cast: the caller's target type picks VB, and a mismatch throws
            // ClassCastException only where the result is assigned.
            return (VB) binding;
        }

    }

}
