/*
 * Binds rows of a quantity-editing popup list, each with a title and an editable count, using an
 * IndexComPop held through a weak reference as delegate. For each row the delegate builds a
 * TextWatcher from the goods id, SKU id, current count, stock, layout position and edit field.
 * That watcher is attached only while the field has focus. setDelegate must be called before any
 * row binds, since convert dereferences the reference without a check. Taps on the plus and add
 * areas are reported as child clicks.
 */
package com.qualeza.latte.ec.index.adapter;

import android.annotation.SuppressLint;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.index.IndexComPop;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class GoodComAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    private WeakReference<IndexComPop> mDelegate = null;

    public GoodComAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_pop_com_layout, data);
    }

    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultipleItemEntity multipleItemEntity) {
        if (EmptyUtils.isEmpty(multipleItemEntity)) return;
        AppCompatTextView titleTv = baseViewHolder.getView(R.id.item_title);
        AppCompatEditText goodEt = baseViewHolder.getView(R.id.item_cloud_edit_number);
        String title = multipleItemEntity.getField(CommonOb.CommonFields.TITLE);
        int comNumber = multipleItemEntity.getField(CommonOb.CommonFields.NUMBER);
        if (EmptyUtils.isNotEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("");
        }
        goodEt.setText(String.valueOf(comNumber));
        String goodId = multipleItemEntity.getField(CommonOb.GoodFields.ID);
        String skuId = multipleItemEntity.getField(CommonOb.GoodFields.SKU_ID);
        int goodStock = multipleItemEntity.getField(CommonOb.GoodFields.STOCK);
        // The watcher is built once per bind with the count and position as they are now, so
        // values captured at an earlier bind belong to that bind's watcher.
        TextWatcher myTextChange = mDelegate.get().getMyTextChange(goodId, skuId, comNumber, goodStock, baseViewHolder.getLayoutPosition(), goodEt);
        // Attaching the watcher only on focus gain keeps the setText call made during binding
        // above from reaching it.
        goodEt.setOnFocusChangeListener((view, b) -> {
            if (b) {
                goodEt.addTextChangedListener(myTextChange);
            } else {
                if (myTextChange!=null){
                    goodEt.removeTextChangedListener(myTextChange);
                }
            }
            // This runs on both focus gain and loss, passing the view and a fixed mode value to
            // the delegate.
            mDelegate.get().setKeyboardAdaptionMode(view, 589824);
        });
        baseViewHolder.addOnClickListener(R.id.item_cloud_plus_lly);
        baseViewHolder.addOnClickListener(R.id.item_cloud_add_rly);
    }

    public void setDelegate(IndexComPop delegate) {
        mDelegate = new WeakReference<>(delegate);
    }
}
