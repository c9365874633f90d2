/*
 * Builds its one child, an EditWithClearWidget, in code and sets it up as a single-line text field
 * whose keyboard shows a search key. The two events of that field, the editor action and the clear
 * mark, both go to the one listener field. The constructor reads only android:hint from the XML
 * attributes and gives the box a default grey rounded fill, which setBackGround can later replace.
 */
package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * A rounded search box with a clear mark. The keyboard's search key reports the trimmed text
 * through OnSearchViewListener with isClear false; the clear mark empties the box and reports ""
 * with isClear true. With an OnClickListener set, the whole box acts as a button instead (taps
 * don't reach the input).
 */
public class SearchWithClearView extends LinearLayout {

    private final EditWithClearWidget mEdit;
    /**
     * Null until setListener is called; both callbacks check it, so events before then are
     * dropped.
     */
    private OnSearchViewListener mListener;

    public SearchWithClearView(Context context) {
        this(context, null);
    }

    public SearchWithClearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, 0, pad, 0);
        // With no attrs or no android:hint, getText returns null and the fallback hint below is
        // used; the array is read before recycle, which returns it for reuse.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        mEdit = new EditWithClearWidget(context);
        mEdit.setBackground(null);
        mEdit.setPadding(0, dp(6), 0, dp(6));
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEdit.setSingleLine(true);
        mEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEdit.setHint(hint != null ? hint : "搜索");
        mEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Covers both the keyboard's search action and a hardware Enter, taking Enter only on
            // its key-up so one press reports once; any other event returns false and keeps its
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
                // For example "  latte " reports "latte", and an empty box reports "" with isClear
                // false.
                if (mListener != null) mListener.onSearchClick(mEdit.getText().toString().trim(), false);
                return true;
            }
            return false;
        });
        mEdit.setOnClearListener(() -> {
            if (mListener != null) mListener.onSearchClick("", true);
        });
        // Width 0 with weight 1 lets the field take all the width left inside the padding.
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setBackGround(0xFFF2F3F5, dp(18));
    }

    public void setListener(OnSearchViewListener listener) {
        mListener = listener;
    }

    /**
     * Fills the box with color and rounds its corners by radius (both in pixels).
     */
    public void setBackGround(int color, int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(radius);
        setBackground(bg);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Checked on every event, so setting or removing a click listener switches the box between
        // button and input at once.
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }

    /**
     * Converts dp to px by screen density and truncates, e.g. 12 at density 2.75 gives 33.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnSearchViewListener {
        void onSearchClick(String keywords, boolean isClear);
    }
}
