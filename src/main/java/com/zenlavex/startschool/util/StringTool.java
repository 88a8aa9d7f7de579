package com.zenlavex.startschool.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text helpers: prices to two decimals, exam option letters and positions, e-mail format.
 */
public final class StringTool {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private StringTool() {
    }

    /** The amount rounded half up to two decimals, e.g. 12.345 gives 12.35. */
    public static double double2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean emailFormat(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** Option row 0 is "A", 1 is "B" ... */
    public static String numberToLetter(int number) {
        return String.valueOf((char) ('A' + number));
    }

    /** "A" is row 0, "B" row 1 ...; -1 for no letter. */
    public static int letterToNumber(String letter) {
        if (letter == null || letter.isEmpty()) {
            return -1;
        }
        return Character.toUpperCase(letter.charAt(0)) - 'A';
    }

    /** The rows of every letter, e.g. "AC" gives [0, 2]. */
    public static List<Integer> getPositionsByLetters(String letters) {
        List<Integer> positions = new ArrayList<>();
        if (letters != null) {
            for (char c : letters.toCharArray()) {
                if (Character.isLetter(c)) {
                    positions.add(Character.toUpperCase(c) - 'A');
                }
            }
        }
        return positions;
    }
}
