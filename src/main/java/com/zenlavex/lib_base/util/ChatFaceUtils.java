/*
 * Turns colon-delimited face codes in chat text into inline drawable image spans.
 * getFaceSupportText wraps the text and calls dealFaceText, which spans one recognized code and
 * then recurses from just after it; each code is mapped to a drawable by transFaceValue2ResId
 * through the static code-to-name table.
 */
package com.zenlavex.lib_base.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatFaceUtils {

    /**
     * Maps face codes to drawable resource names that are looked up by name in the app package; a
     * key must match FACE_REGEX to ever be found.
     */
    private static HashMap<String, String> faceMaps = new HashMap<>();
    private static final String FACE_REGEX = ":[a-z!?]+:";

    static {
        faceMaps.put(":arrow:", "icon_arrow");
        faceMaps.put(":grin:", "icon_biggrin");
        faceMaps.put(":???:", "icon_confused");
        faceMaps.put(":cool:", "icon_cool");
        faceMaps.put(":cry:", "icon_cry");
        faceMaps.put(":eek:", "icon_eek");
        faceMaps.put(":evil:", "icon_evil");
        faceMaps.put(":!:", "icon_exclaim");
        faceMaps.put(":idea:", "icon_idea");
        faceMaps.put(":lol:", "icon_lol");
        faceMaps.put(":mad:", "icon_mad");
        faceMaps.put(":mrgreen:", "icon_mrgreen");
        faceMaps.put(":neutral:", "icon_neutral");
        faceMaps.put(":?:", "icon_question");
        faceMaps.put(":razz:", "icon_razz");
        faceMaps.put(":oops:", "icon_redface");
        faceMaps.put(":roll:", "icon_rolleyes");
        faceMaps.put(":sad:", "icon_sad");
        faceMaps.put(":smile:", "icon_smile");
        faceMaps.put(":shock:", "icon_surprised");
        faceMaps.put(":twisted:", "icon_twisted");
        faceMaps.put(":wink:", "icon_wink");
    }


    /**
     * Spans the first matched code at or after filterStartIndex that resolves to a drawable, then
     * recurses from its end, so recursion depth grows with the number of faces in the text.
     */
    private static void dealFaceText(Context context, SpannableString spannable, int filterStartIndex) {
        // Each call rescans from the start of the text, and earlier matches are skipped by the
        // check below.
        Matcher matcher = Pattern.compile(FACE_REGEX).matcher(spannable);

        while (matcher.find()) {
            String key = matcher.group();

            // For example, with "hi :smile: :x:" the inner call starts at 10, skips nothing before
            // it, and then finds ":x:", which is unmapped.
            if (matcher.start() < filterStartIndex) {
                continue;
            }

            int resId = transFaceValue2ResId(context, key);
            // Unmapped codes, or ones with no matching drawable, stay as plain text and the scan
            // goes on to the next match.
            if (resId == 0) {
                continue;
            }

            ImageSpan imageSpan = new ImageSpan(context, resId);
            int end = matcher.start() + key.length();

            // 设置替换内容，替换内容将表情标记占位为表情图片
            spannable.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (end < spannable.length()) {
                // 如果整个字符串还未验证完，则继续进行嵌套判断
                dealFaceText(context, spannable, end);
            }
            // The recursive call has handled the rest of the text, so this loop stops.
            break;
        }
    }


    /**
     * Null text becomes an empty string; any exception while spanning is swallowed, returning the
     * text with whatever spans were set before it.
     */
    public static SpannableString getFaceSupportText(Context context, String text) {
        if (text == null) {
            text = "";
        }

        SpannableString spannable = new SpannableString(text);
        try {
            dealFaceText(context, spannable, 0);
        } catch (Exception e) {
        }

        return spannable;
    }

    /**
     * Returns 0 for text that isn't a whole face code, for an unmapped code, or when the lookup
     * throws; getIdentifier also yields 0 when no drawable has that name.
     */
    public static int transFaceValue2ResId(Context context, String face) {
        if (!face.matches(FACE_REGEX) || !faceMaps.containsKey(face)) {
            return 0;
        }
        String temp = face.trim(); // 去除首尾空白

        try {
            String name = faceMaps.get(temp);
            return context.getResources().getIdentifier(name, "drawable",
                    context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }


}
