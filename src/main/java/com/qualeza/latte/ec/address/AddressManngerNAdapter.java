/*
 * Binds each address entity to item_address_n_layout, the only registered item type (1), and
 * registers the child views whose clicks the activity handles. The view with id item_address_name
 * receives the full address. The name-and-phone string goes to item_address_info and
 * item_address_info_l. When the first row is drawn, the number of characters that fit on one line
 * is estimated from the average character width and cached in indexOfText. Later rows reuse that
 * value to split the string across the two views.
 */
package com.qualeza.latte.ec.address;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

public class AddressManngerNAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    /**
     * Characters per line for item_address_info; 0 until first measured, then shared by all rows,
     * which assumes every row has the same width.
     */
    private int indexOfText = 0;

    public AddressManngerNAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }


    @Override
    protected void convert(MultipleViewHolder viewHolder, MultipleItemEntity item) {

        AppCompatTextView consigneeName = viewHolder.getView(R.id.item_address_name);
        AppCompatTextView consigneeMobile = viewHolder.getView(R.id.item_address_phone);
        AppCompatTextView consigneeTag = viewHolder.getView(R.id.item_address_tag_default);
        AppCompatTextView consigneeAddress = viewHolder.getView(R.id.item_address_info);
        AppCompatTextView consigneeAddressL = viewHolder.getView(R.id.item_address_info_l);

        ImageView choose = viewHolder.getView(R.id.item_address_choose);
        AppCompatTextView setting = viewHolder.getView(R.id.item_address_setting);

        final String consigneeNameStr = item.getField(CommonOb.AddressListFields.NAME);
        final String consigneeMobileStr = item.getField(CommonOb.AddressListFields.PHONE);
        // Name and phone joined by four spaces, with null or empty parts as ""; for example name
        // "A" and no phone gives "A    ".
        String s = (TextUtils.isEmpty(consigneeNameStr) ? "" : consigneeNameStr) + "    " +(TextUtils.isEmpty(consigneeMobileStr) ? "" : consigneeMobileStr);

        // TAG is unboxed to boolean and drives the badge visibility, the choose icon and the
        // setting label.
        boolean isDefault = item.getField(CommonOb.CommonFields.TAG);
        if (isDefault) {
            consigneeTag.setVisibility(View.VISIBLE);
            choose.setBackgroundResource(R.drawable.ec_icon_selected);
            setting.setText("已设为默认地址");
        } else {
            consigneeTag.setVisibility(View.GONE);
            choose.setBackgroundResource(R.drawable.ec_icon_unselected);
            setting.setText("设为默认地址");
        }

        consigneeName.setText((String) item.getField(CommonOb.AddressListFields.FULL_ADDRESS));
        // Splitting the text needs the measured width, which exists only at draw time. The
        // listener runs once, before the next draw, and returns true so the draw goes ahead.
        consigneeAddress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                consigneeAddress.getViewTreeObserver().removeOnPreDrawListener(this);
                // Measures only while the cache is 0; an empty string yields 0, so a later row
                // measures again.
                if (indexOfText <= 0) {
                    indexOfText = getLineMaxNumber(s, consigneeAddress.getPaint(), consigneeAddress.getMeasuredWidth());
                }
                showAddressInfo(consigneeAddress, consigneeAddressL, s);
                return true;
            }
        });
        viewHolder.addOnClickListener(R.id.item_address_copy);
        viewHolder.addOnClickListener(R.id.item_address_edited);
        viewHolder.addOnClickListener(R.id.item_address_delete);
        viewHolder.addOnClickListener(R.id.item_address_choose);
        viewHolder.addOnClickListener(R.id.item_address_setting);
        viewHolder.addOnClickListener(R.id.item_address_content);
    }

    /**
     * A string longer than indexOfText is split at that index, with the remainder shown in the
     * second view. For example, with indexOfText 12 a 20-character string shows 12 and 8
     * characters. Otherwise the first view holds it all and the second is hidden. An empty string
     * or an unmeasured cache clears both views.
     */
    private void showAddressInfo(AppCompatTextView consigneeAddress, AppCompatTextView consigneeAddressL, String addressStr) {
        if (EmptyUtils.isNotEmpty(addressStr) && indexOfText > 0) {
            if (addressStr.length() > indexOfText) {
                String writeRule = addressStr.substring(0, indexOfText);
                String rules = addressStr.substring(indexOfText);
                consigneeAddress.setText(writeRule);
                consigneeAddressL.setText(rules);
                consigneeAddressL.setVisibility(View.VISIBLE);
            } else {
                consigneeAddress.setText(addressStr);
                consigneeAddressL.setVisibility(View.GONE);
            }

        } else {
            consigneeAddress.setText("");
            consigneeAddressL.setText("");
            consigneeAddressL.setVisibility(View.GONE);
            consigneeAddressL.setVisibility(View.GONE);
        }
    }

    private void init() {

        // Entities must report item type 1 to be bound to this layout.
        addItemType(1, R.layout.item_address_n_layout);

    }

    /**
     * Average character width is the text's measured width divided by its length; the result is
     * how many such widths fit. For example, 200px over 20 characters gives 10px each, and a 300px
     * view gives 30. Empty text returns 0.
     */
    private int getLineMaxNumber(String writeRule, TextPaint consigneeAddressPaint, float width) {
        if (EmptyUtils.isEmpty(writeRule)) {
            return 0;
        }
        float sigleWidth = consigneeAddressPaint.measureText(writeRule) / writeRule.length();
        return (int) (width / sigleWidth);
    }
}
