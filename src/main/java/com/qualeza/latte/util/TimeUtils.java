package com.qualeza.latte.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public final class TimeUtils {

    /**
     * Formats in the device's time zone, e.g. pattern "yyyy-MM-dd" gives "2024-05-01".
     */
    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
