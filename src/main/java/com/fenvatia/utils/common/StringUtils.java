/*
 * Null-tolerant string checks, defaults and slicing. The predicates answer for null instead of
 * throwing, and the regex checks reuse three precompiled patterns. Emoji detection walks code
 * points against fixed ranges. The slice, join and split helpers clamp their bounds or return
 * empty results on bad input. Resource lookups take the Context last and pass straight to
 * Context.getString.
 */
package com.fenvatia.utils.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Null-safe string checks and helpers.
 */
public final class StringUtils {

    /**
     * A decimal point must be followed by digits, and there is no exponent or leading plus, so
     * "1.", ".5" and "+1" fail.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final Pattern DIGITS = Pattern.compile("\\d+");
    /**
     * Used with matches, so the whole string must be exactly eleven digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Same as isNotEmpty. */
    public static boolean q(CharSequence s) {
        return isNotEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        // trim drops only characters up to U+0020, so text made of non-breaking spaces is not
        // blank.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /** Empty, or the text "null". */
    public static boolean isNullStr(String s) {
        // isEmpty runs first so trim never sees null; "NULL" and " null " match, but "   " does
        // not.
        return isEmpty(s) || "null".equalsIgnoreCase(s.trim());
    }

    /** Text that cannot be published: blank, or containing emoji. */
    public static boolean isInvalid(String s) {
        return isBlank(s) || containsEmoji(s);
    }

    /** Whole or decimal number, optionally negative. */
    public static boolean isNumber(String s) {
        return s != null && NUMBER.matcher(s.trim()).matches();
    }

    /** Digits only. */
    public static boolean isNumeric(String s) {
        // Unlike isNumber this does not trim, so " 12" fails, and "" fails because at least one
        // digit is needed.
        return s != null && DIGITS.matcher(s).matches();
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isValidPhone(String s) {
        // Only ordinary spaces are removed, so "138 0000 0000" passes, but dashes or tabs make it
        // fail.
        return s != null && PHONE.matcher(s.replace(" ", "")).matches();
    }

    public static boolean containsEmoji(String s) {
        if (s == null) {
            return false;
        }
        // Stepping by Character.charCount moves over both halves of a surrogate pair, so a code
        // point above U+FFFF is tested once as a whole rather than as two unmatched chars.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        // Only these ranges and the two single values count; every other code point leaves
        // containsEmoji false.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3;
    }

    public static String nullToDefault(String s, String def) {
        return s == null ? def : s;
    }

    public static String defaultIfNull(String s, String def) {
        return s == null ? def : s;
    }

    public static String valueOrDefault(String s, String def) {
        return s == null ? def : s;
    }

    /**
     * nullToDefault, defaultIfNull and valueOrDefault replace only null, but this method and
     * defaultIfEmpty also replace "" with def; a blank "  " is kept.
     */
    public static String orDefault(String s, String def) {
        return isEmpty(s) ? def : s;
    }

    public static String defaultIfEmpty(String s, String def) {
        return isEmpty(s) ? def : s;
    }

    public static String toDisplay(String s) {
        return s == null ? "" : s;
    }

    public static float toFloat(String s, float def) {
        // Blank text and parse failures return def, but "NaN" and "Infinity" parse and are
        // returned.
        if (isBlank(s)) {
            return def;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String removeSpaces(String s) {
        // \s without flags covers ASCII whitespace only, so full-width and non-breaking spaces
        // stay.
        return s == null ? "" : s.replaceAll("\\s", "");
    }

    public static String substring(String s, int begin, int end) {
        if (s == null) {
            return "";
        }
        // Bounds are clamped: ("abcdef", -2, 99) returns "abcdef", and reversed or empty bounds
        // such as (4, 2) return "" instead of throwing.
        begin = Math.max(0, begin);
        end = Math.min(s.length(), end);
        return begin >= end ? "" : s.substring(begin, end);
    }

    public static String substringFrom(String s, int begin) {
        // Null returns "" before s.length() is reached.
        return s == null ? "" : substring(s, begin, s.length());
    }

    /** Items joined with ","; "" for null or empty. */
    public static String join(Collection<?> items) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : items) {
            // The comma depends on the builder's length, so an item that prints as "" at the front
            // gets no comma after it: ["", "a"] joins to "a"; a null item prints "null".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(o);
        }
        return sb.toString();
    }

    /** The list cut into consecutive pieces of at most size items. */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> pages = new ArrayList<>();
        // A size of zero or less returns no pages; with a step of 0 the loop would never end.
        if (list == null || size <= 0) {
            return pages;
        }
        for (int i = 0; i < list.size(); i += size) {
            // Each page is its own ArrayList rather than a subList view, so pages stay valid if
            // the source changes; five items with size 2 give [a, b], [c, d], [e].
            pages.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return pages;
    }

    public static String getString(int resId, Context context) {
        return context.getString(resId);
    }

    public static String getResString(int resId, Context context) {
        return context.getString(resId);
    }

    public static String getFormatString(int resId, Context context, Object... args) {
        return context.getString(resId, args);
    }
}
