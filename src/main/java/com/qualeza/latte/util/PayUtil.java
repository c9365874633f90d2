package com.qualeza.latte.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化
 */
public final class PayUtil {

    /**
     * Rounds half up to scale decimals and keeps trailing zeros, e.g. (9.995, 2) gives "10.00" and
     * (12.5, 0) gives "13".
     */
    public static String formatToNumber(double number, int scale) {
        return formatToNumber(BigDecimal.valueOf(number), scale);
    }

    /**
     * An empty string counts as 0; text that is not a number throws NumberFormatException.
     */
    public static String formatToNumber(String number, int scale) {
        return formatToNumber(TextUtils.isEmpty(number) ? BigDecimal.ZERO : new BigDecimal(number.trim()), scale);
    }

    private static String formatToNumber(BigDecimal number, int scale) {
        return number.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
