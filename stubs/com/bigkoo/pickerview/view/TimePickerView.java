package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.tormevel.yrg.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView (library not served here): the custom layout
 * at the bottom of an overlay in the outside colour, its WheelViews (ids year, month, day, hour,
 * min, second in the app's resources) showing the date, kept within the range; turning a wheel
 * reports the new date, returnData reports the date to the select listener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final PickerOptions mOptions;
    private final FrameLayout mRoot;
    private final WheelView[] mWheels = new WheelView[FIELDS.length];
    /** The picked date's fields, as Calendar holds them (month from 0). */
    private final int[] mValues = new int[FIELDS.length];
    private Dialog mDialog;
    private View mClickView;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        mRoot = new FrameLayout(options.context);
        mRoot.setBackgroundColor(options.outSideColor);
        mRoot.setOnClickListener(v -> {
            if (mOptions.cancelable) {
                dismiss();
            }
        });
        View content = LayoutInflater.from(options.context).inflate(options.layoutRes, mRoot, false);
        // Taps on the picker itself stay there rather than reaching the outside.
        content.setClickable(true);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
        mRoot.addView(content);
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView wheel = content.findViewById(WHEEL_IDS[i]);
            mWheels[i] = wheel;
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setLabel(options.labels[i]);
            wheel.setTextSize(options.textSizeContent);
            wheel.setDividerColor(options.dividerColor);
            int index = i;
            wheel.setOnValueChangedListener((w, value) -> {
                mValues[index] = FIELDS[index] == Calendar.MONTH ? value - 1 : value;
                update();
                if (mOptions.timeSelectChangeListener != null) {
                    mOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            mValues[i] = date.get(FIELDS[i]);
        }
        update();
    }

    /**
     * Keeps each field within what the range and the larger fields allow (a month's days, the
     * range's first and last day), and shows it on its wheel.
     */
    private void update() {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        boolean atStart = start != null;
        boolean atEnd = end != null;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int low = i == 0 ? 1900 : calendar.getActualMinimum(field);
            int high = i == 0 ? 2100 : calendar.getActualMaximum(field);
            if (atStart) {
                low = Math.max(low, start.get(field));
            }
            if (atEnd) {
                high = Math.max(low, Math.min(high, end.get(field)));
            }
            int value = Math.max(low, Math.min(high, mValues[i]));
            mValues[i] = value;
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            calendar.set(field, value);
            if (mWheels[i] != null) {
                int shown = field == Calendar.MONTH ? 1 : 0;
                mWheels[i].setRange(low + shown, high + shown);
                mWheels[i].setCurrentValue(value + shown);
            }
        }
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
        return calendar.getTime();
    }

    /**
     * Shows the picker over the decor view (or in a dialog); v is passed back with the date.
     * There is no slide-in animation.
     */
    public void show(View v, boolean withAnim) {
        mClickView = v;
        if (mOptions.isDialog) {
            if (mDialog == null) {
                mDialog = new Dialog(mOptions.context);
                mDialog.setContentView(mRoot);
                mDialog.setCancelable(mOptions.cancelable);
            }
            mDialog.show();
            return;
        }
        if (mRoot.getParent() == null) {
            ViewGroup decorView = mOptions.decorView != null ? mOptions.decorView
                    : (ViewGroup) ((Activity) mOptions.context).getWindow().getDecorView();
            decorView.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(getTime(), mClickView);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (mRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }
}
