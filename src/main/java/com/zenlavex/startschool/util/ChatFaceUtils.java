/*
 * Turns colon-wrapped text face codes into inline drawable images for text views.
 * getFaceSupportText wraps the text in a SpannableString, and dealFaceText scans it for tokens.
 * Each token is resolved by transFaceValue2ResId through the static code-to-drawable-name map and
 * the app's resources.
 */
package com.zenlavex.startschool.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatFaceUtils {
    /**
     * Matches a colon, one or more lowercase letters, '!' or '?', then a colon. ":smile:" and
     * ":???:" match; ":Smile:" and ":a1:" do not.
     */
    private static final String FACE_REGEX = ":[a-z!?]+:";
    private static HashMap<String, String> faceMaps = new HashMap<String, String>();
    static {
        faceMaps.put(":arrow:", "icon_arrow");
        faceMaps.put(":grin:", "icon_biggrin");
        faceMaps.put(":!:", "icon_exclaim");
        faceMaps.put(":?:", "icon_question");
        faceMaps.put(":cool:", "icon_cool");
        faceMaps.put(":roll:", "icon_rolleyes");
        faceMaps.put(":eek:", "icon_eek");
        faceMaps.put(":evil:", "icon_evil");
        faceMaps.put(":razz:", "icon_razz");
        faceMaps.put(":mrgreen:", "icon_mrgreen");
        faceMaps.put(":smile:", "icon_smile");
        faceMaps.put(":oops:", "icon_redface");
        faceMaps.put(":lol:", "icon_lol");
        faceMaps.put(":mad:", "icon_mad");
        faceMaps.put(":twisted:", "icon_twisted");
        faceMaps.put(":wink:", "icon_wink");
        faceMaps.put(":idea:", "icon_idea");
        faceMaps.put(":cry:", "icon_cry");
        faceMaps.put(":shock:", "icon_surprised");
        faceMaps.put(":neutral:", "icon_neutral");
        faceMaps.put(":sad:", "icon_sad");
        faceMaps.put(":???:", "icon_confused");
    }
    /**
     * Null becomes an empty string. Any exception while spanning is swallowed, and spans already
     * set stay on the returned text.
     */
    public static SpannableString getFaceSupportText(Context context, String text) {
        if (text == null) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(text);
        try {
            dealFaceText(context, spannableString, 0);
        } catch (Exception e) {
        }
        return spannableString;
    }

    /**
     * Finds the first match at or after start that resolves to a drawable, spans it, recurses from
     * its end, then stops. Earlier matches and unknown tokens are skipped. For ":smile: x :sad:",
     * the first call spans 0 to 7 and the recursive call spans ":sad:". Each call rescans from the
     * beginning, and the recursion depth equals the number of faces.
     */
    private static void dealFaceText(Context context, SpannableString spannableString, int start) {
        Pattern patten = Pattern.compile(FACE_REGEX);
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            int resId = transFaceValue2ResId(context, key);
            if (resId == 0) {
                continue;
            }
            ImageSpan imageSpan = new ImageSpan(context, resId);
            int end = matcher.start() + key.length();
            spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (end < spannableString.length()) {
                // 如果整个字符串还未验证完，则继续。。。
                dealFaceText(context, spannableString, end);
            }
            break;
        }
    }

    /**
     * Returns 0 when the value fails the pattern, is not a map key, or names no drawable, since
     * getIdentifier returns 0 for a missing resource. A 0 result makes dealFaceText leave that
     * token as text.
     */
    public static int transFaceValue2ResId(Context context, String faceTextValue) {
        int resId = 0;
        if (faceTextValue.matches(FACE_REGEX)) {
            // 如果需要表情
            if (faceMaps.containsKey(faceTextValue)) {
                String resIdValue= faceMaps.get(faceTextValue.trim());
                try {
                    resId = context.getResources().getIdentifier(resIdValue, "drawable", context.getPackageName());
                } catch (Exception e) {
                }
            }
        }
        return resId;
    }
}
