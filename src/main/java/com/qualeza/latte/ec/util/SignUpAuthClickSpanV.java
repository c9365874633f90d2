package com.qualeza.latte.ec.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

/**
 * A tappable protocol name in the sign-in agreement text. It carries the protocol's JSON so the
 * click listener can open that protocol; the text keeps its own colour and has no underline.
 */
public class SignUpAuthClickSpanV extends ClickableSpan {

    private final JSONObject mObject;
    private View.OnClickListener mOnClickListener;

    public SignUpAuthClickSpanV(JSONObject object) {
        mObject = object;
    }

    public JSONObject getObject() {
        return mObject;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (mOnClickListener != null) mOnClickListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
