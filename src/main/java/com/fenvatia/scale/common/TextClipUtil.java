package com.fenvatia.scale.common;

/**
 * Shortens a text for a title (older-version helper, written from its caller MyAttentionFansActivity, which puts a
 * user's name, cut to 7 characters, before "fans"/"follows"): a longer text keeps its first characters and ends in
 * "...", no text gives "".
 */
public class TextClipUtil {

    private TextClipUtil() {
    }

    public static String clip(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
