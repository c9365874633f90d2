/*
 * Popup base sized to 80% of AppUtil.getHeight for its context; dismiss cancels the Retrofit calls
 * held in mCalls before closing.
 */
package com.qualeza.latte.ec.config;

import android.content.Context;

import com.qualeza.latte.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

public abstract class BaseHeightPopWindow extends BasePopupWindow {
    public BaseHeightPopWindow(Context context) {
        super(context);
        setHeight((int) (AppUtil.getHeight(context)*0.80));
    }
    /**
     * Only requests a subclass adds here are cancelled on dismiss; calls already cancelled are
     * skipped.
     */
    public List<Call> mCalls = new ArrayList<>();

    @Override
    public void dismiss() {
        //关闭时取消所有尚未取消的请求
        for (Call call : mCalls) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }

        super.dismiss();
    }
}
