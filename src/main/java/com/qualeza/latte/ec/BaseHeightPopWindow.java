/*
 * Base popup whose height is 80% of the screen height from AppUtil.getHeight. On dismiss it
 * cancels every Retrofit call that subclasses have added to mCalls, so no response arrives after
 * the popup closes.
 */
package com.qualeza.latte.ec;

import android.content.Context;

import com.qualeza.latte.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

public abstract class BaseHeightPopWindow extends BasePopupWindow {
   public List<Call> mCalls = new ArrayList<>();
    public BaseHeightPopWindow(Context context) {
        super(context);
        // For example, a height of 2000 gives setHeight(1600); the int cast truncates any
        // fraction.
        setHeight((int) (AppUtil.getHeight(context)*0.8));
    }

    @Override
    public void dismiss() {
        for(Call call:mCalls)
        {
            // Cancelled calls are not removed from the list; this check skips those already
            // cancelled on an earlier dismiss.
            if(!call.isCanceled())
            {
                call.cancel();
            }
        }
        super.dismiss();
    }
}
