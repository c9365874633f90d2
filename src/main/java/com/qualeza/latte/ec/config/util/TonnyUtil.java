/*
 * Restyles text already set on a text view. Each styling method reads the text with toString,
 * which drops any earlier spans, and builds a SpannableString. It then adds color, relative-size
 * or strikethrough spans at offsets found with indexOf, the first occurrence only, and sets the
 * result back. An absent marker skips that span, and null or empty text leaves the view untouched.
 * doubleTrans trims a whole number's trailing .0, and configTipsToPerson uses it to build a tip
 * line whose number part is colored.
 */
package com.qualeza.latte.ec.config.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.qualeza.latte.util.EmptyUtils;

public class TonnyUtil {

    /**
     * 冒号及之前的文字着色，¥符号和小数部分缩小
     */
    public static void tonnyShopCartMoneyStyle(Context context, AppCompatTextView textView) {
        if (textView == null) return;
        String showText = textView.getText().toString();
        if (EmptyUtils.isNotEmpty(showText)) {
            SpannableString spannableString = new SpannableString(showText);
            // Example: "Total:¥12.50" colors 0..6 (label and colon), shrinks the sign at 6, and
            // shrinks 9..12, the ".50".
            int leftIndex = showText.indexOf(":");
            int yenIndex = showText.indexOf("\u00a5");
            // indexOf returns the first dot anywhere, so a dot in the label would start the shrink
            // inside the label.
            int dotIndex = showText.indexOf(".");

            if (leftIndex != -1) {
                spannableString.setSpan
                        (new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ec_text_333333)),
                                0,
                                leftIndex + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (yenIndex != -1) {
                spannableString.setSpan
                        (new RelativeSizeSpan(0.65f),
                                yenIndex,
                                yenIndex + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (dotIndex != -1) {
                spannableString.setSpan
                        (new RelativeSizeSpan(0.65f),
                                dotIndex,
                                showText.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * 冒号及之前的文字着色，从¥符号起加删除线
     */
    public static void tonnyShopperMoneyStyle(Context context, AppCompatTextView textView) {
        if (textView == null) return;
        String showText = textView.getText().toString();
        if (EmptyUtils.isNotEmpty(showText)) {

            SpannableString spannableString = new SpannableString(showText);
            int leftIndex = showText.indexOf(":");
            int yenIndex = showText.indexOf("\u00a5");

            if (leftIndex != -1) {
                spannableString.setSpan
                        (new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ec_text_333333)),
                                0,
                                leftIndex + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
            // Both branches set the same string, so the colored label survives even when no sign
            // is found.
            if (yenIndex != -1) {
                spannableString.setSpan
                        (new StrikethroughSpan(),
                                yenIndex,
                                showText.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(spannableString);
            }

        }
    }

    /**
     * ¥符号缩小
     */
    public static void tonnyIndexMoney(Context context, AppCompatTextView textView) {
        if (textView == null) return;
        String showText = textView.getText().toString();
        // Computed before the empty check; on an empty string indexOf simply returns -1.
        int yenIndex = showText.indexOf("\u00a5");
        if (EmptyUtils.isNotEmpty(showText)) {
            SpannableString spannableString = new SpannableString(showText);
            if (yenIndex != -1) {
                spannableString.setSpan
                        (new RelativeSizeSpan(0.65f),
                                yenIndex,
                                yenIndex + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * 从“积”字起缩小
     */
    public static void tonnyIndexIntegral(Context context, AppCompatTextView textView) {
        if (textView == null) return;
        String showText = textView.getText().toString();
        // The shrink runs from this single marker character to the end. Example: a 6-character
        // text with the marker at 4 shrinks offsets 4..6.
        int yenIndex = showText.indexOf("\u79ef");
        if (EmptyUtils.isNotEmpty(showText)) {
            SpannableString spannableString = new SpannableString(showText);
            if (yenIndex != -1) {
                try {
                    spannableString.setSpan
                            (new RelativeSizeSpan(0.65f),
                                    yenIndex,
                                    showText.length(),
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            textView.setText(spannableString);
        }

    }

    /**
     * 从“积”字起缩小，并给全文加删除线
     */
    public static void tonnyIndexIntegralWithSp(Context context, AppCompatTextView textView) {
        if (textView == null) return;
        String showText = textView.getText().toString();
        int yenIndex = showText.indexOf("\u79ef");
        if (EmptyUtils.isNotEmpty(showText)) {
            SpannableString spannableString = new SpannableString(showText);
            if (yenIndex != -1) {
                try {
                    spannableString.setSpan
                            (new RelativeSizeSpan(0.65f),
                                    yenIndex,
                                    showText.length(),
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // The strikethrough covers the whole text, but only when the marker exists;
                    // otherwise the text is set back unstyled.
                    spannableString.setSpan
                            (new StrikethroughSpan(),
                                    0,
                                    showText.length(),
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            textView.setText(spannableString);
        }
    }

    /**
     * 前 index 个字符着色
     */
    public static void tonnyCrossBorderStyle(Context context, int index, AppCompatTextView textView) {
        if (null == textView) return;
        String targetText = textView.getText().toString();
        if (EmptyUtils.isNotEmpty(targetText)) {
            SpannableString spannableString = new SpannableString(targetText);
            // index is the exclusive end and must lie within 0..length, or setSpan throws
            // IndexOutOfBoundsException, which nothing here catches. Index 3 colors the first
            // three characters.
            if (index != -1) {
                spannableString.setSpan
                        (new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ec_color_text_202124)),
                                0,
                                index,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }

    }

    /**
     * 从¥符号起加删除线
     */
    public static void tonnyShopPriceStyle(Context context, AppCompatTextView textView) {
        if (textView == null) return;
        String showText = textView.getText().toString();
        if (EmptyUtils.isNotEmpty(showText)) {
            SpannableString spannableString = new SpannableString(showText);
            // Example: "Was ¥20" strikes offsets 4..7, leaving the label plain.
            int yenIndex = showText.indexOf("\u00a5");
            if (yenIndex != -1) {
                spannableString.setSpan
                        (new StrikethroughSpan(),
                                yenIndex,
                                showText.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * double 转换
     * 如果是整数就不保留小数 否则保留原来的小数
     */
    public static String doubleTrans(double d) {
        // Math.round gives a long, so the difference is zero only for whole values: 3.0 gives "3",
        // while 2.5 gives 3 - 2.5 = 0.5 and stays "2.5". NaN fails the test and prints "NaN", and
        // very large values print in exponent form such as "1.0E20".
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * Colors only the first occurrence of keyword. A null keyword makes indexOf throw
     * NullPointerException, and an empty one matches at 0, giving an empty span.
     */
    public static void configComTitle(Context context, TextBoldView textView, String keyword) {
        if (textView == null) return;
        String showText = textView.getText().toString();
        SpannableString spannableString = new SpannableString(showText);
        if (EmptyUtils.isNotEmpty(showText)) {
            int index = showText.indexOf(keyword);
            if (index != -1) {
                spannableString.setSpan
                        (new ForegroundColorSpan(Color.parseColor("#415880")),
                                index,
                                index + keyword.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * @param type 1积分，其他为货款
     */
    public static void configTipsToPerson(Context context, int type, String ye, String jifen, AppCompatTextView tv_tips) {
        // ye is parsed on both branches, so it must be numeric even when type is 1; Double.valueOf
        // throws NumberFormatException on other text and NullPointerException on null.
        String yeJifen = doubleTrans(Double.valueOf(ye));
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4A31"));
        if (type == 1) {//积分
            String tips = "\u5f53\u524d\u53ef\u7528\u79ef\u5206" + doubleTrans(Double.valueOf(jifen)) + "\u5206";
            // The prefix literal is six chars, so the number starts at 6, and spanEnd excludes the
            // one-char unit suffix. For the number "120" the length is 10 and the span 6..9 covers
            // exactly "120".
            int spanStart = 6;
            int spanEnd = tips.length() - 1;
            SpannableString spannableString = new SpannableString(tips);
            spannableString.setSpan(textColorSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_tips.setText(spannableString);
        } else {
            // This prefix literal is also six escaped characters, so the same offsets hold.
            // Example: ye "88.5" gives an 11-character tip, and the span 6..10 covers "88.5".
            String tips = "\u5f53\u524d\u53ef\u7528\u8d27\u6b3e" + yeJifen + "\u5143";
            int spanStart = 6;
            int spanEnd = tips.length() - 1;
            SpannableString spannableString = new SpannableString(tips);
            spannableString.setSpan(textColorSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_tips.setText(spannableString);
        }

    }
}
