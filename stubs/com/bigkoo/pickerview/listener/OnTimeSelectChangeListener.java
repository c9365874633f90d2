package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectChangeListener (library not served here): the
 * date on the wheels each time the user turns one.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
