package com.qualeza.latte.ec.widget.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * A dialog at the bottom of the screen holding the area picker (AddressSelector). The colours are
 * given as colour resource ids. It doesn't close by itself when a choice is complete: the
 * listeners do that.
 */
public class BottomDialog extends Dialog {

    private final AddressSelector mSelector;

    /**
     * @param type the kind of picker; the address form's "1" (shipping areas) is the only one,
     *             and the area list is the same for it
     */
    public BottomDialog(Context context, String type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSelector = new AddressSelector(context);
        setContentView(mSelector.getView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    public void setTextSize(int sp) {
        mSelector.setTextSize(sp);
    }

    public void setTextSelectedColor(int colorRes) {
        mSelector.setTextSelectedColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTextUnSelectedColor(int colorRes) {
        mSelector.setTextUnSelectedColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        mSelector.setOnDialogCloseListener(listener);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mSelector.setOnAddressSelectedListener(listener);
    }
}
