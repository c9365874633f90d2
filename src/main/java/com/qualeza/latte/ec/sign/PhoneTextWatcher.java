package com.qualeza.latte.ec.sign;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a mobile number while it is typed as "138 0013 8000" (groups of 3, 4 and 4 digits),
 * keeping the cursor after the same digit. Callers strip the spaces before using the number.
 */
public class PhoneTextWatcher implements TextWatcher {

    private final EditText mEditText;
    private boolean mFormatting;

    public PhoneTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) return;
        int cursor = mEditText.getSelectionEnd();
        // Digits before the cursor, so the cursor can be put back after the same digit.
        int digitsBefore = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == ' ') continue;
            digits.append(c);
            if (i < cursor) digitsBefore++;
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) formatted.append(' ');
            formatted.append(digits.charAt(i));
            if (i < digitsBefore) newCursor = formatted.length();
        }
        if (formatted.toString().equals(s.toString())) return;
        mFormatting = true;
        s.replace(0, s.length(), formatted);
        mFormatting = false;
        mEditText.setSelection(Math.min(newCursor, mEditText.length()));
    }
}
