/*
 * Formats prices to at most two decimals and strips whitespace from input. Builds SpannableStrings
 * that colour a range or every occurrence of a keyword. Interleaves separators between characters,
 * either between every character or at a fixed interval.
 */
package com.zenlavex.lib_base.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 价格、输入文字与着色文字
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static double double2(double value) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 rounds to
        // 2.68, where new BigDecimal(2.675) would give 2.67.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 价格文字，最多两位小数，去掉末尾的 0，如 99.0 为 "99"，9.5 为 "9.5"
     */
    public static String double2String(double value) {
        // Rounding happens in double2 first, so 9.999 becomes 10.0 and prints as 10.
        return new DecimalFormat("0.##").format(double2(value));
    }

    /**
     * 去掉输入中的空白
     */
    public static String getInputStr(String input) {
        // \s covers spaces, tabs and line breaks anywhere in the string, not just at the ends.
        return input == null ? "" : input.replaceAll("\\s", "");
    }

    /**
     * text 中 [start, end) 着色
     */
    public static SpannableString getSpanString(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        // INCLUSIVE_EXCLUSIVE extends the colour to text later inserted at start but not to text
        // inserted at end. A start or end outside the text throws IndexOutOfBoundsException.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * text 中每处 keyword 着色，isBold 时加粗
     */
    public static SpannableString stringToHighLight(String text, String keyword, int color, boolean isBold) {
        SpannableString span = new SpannableString(text);
        // An empty keyword would make indexOf match at the same index forever, so the plain span
        // is returned instead.
        if (keyword == null || keyword.isEmpty()) {
            return span;
        }
        int index = text.indexOf(keyword);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isBold) {
                span.setSpan(new StyleSpan(Typeface.BOLD), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Searching resumes after the match, so occurrences never overlap: aa in aaa is
            // coloured once.
            index = text.indexOf(keyword, index + keyword.length());
        }
        return span;
    }

    /**
     * 从 start 起 length 个字着色后设给 textView
     */
    public static void setTextSpanString(TextView textView, String text, int start, int length, int color) {
        textView.setText(getSpanString(text, start, start + length, color));
    }

    /**
     * 每个字之间插入分隔符，如 ("ABC", "、") 为 "A、B、C"
     */
    public static String insertStringSeparator(String text, String separator) {
        StringBuilder sb = new StringBuilder();
        // An empty text gives an empty result.
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 每 interval 个字后插入 insert（末尾不插），如 ("ABCDE", "\n", 2) 为 "AB\nCD\nE"
     */
    public static String stringInsertByInterval(String text, String insert, int interval) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // interval must be positive: with 0, the modulo throws ArithmeticException once i
            // reaches 1.
            if (i > 0 && i % interval == 0) {
                sb.append(insert);
            }
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }
}
