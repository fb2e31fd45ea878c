package com.fenvatia.imageselector.tool;

/**
 * Names for files the selector and the crop step write.
 */
public final class FileNameUtil {

    private FileNameUtil() {
    }

    /** The prefix followed by the current time in milliseconds, without an extension. */
    public static String createFileName(String prefix) {
        return prefix + System.currentTimeMillis();
    }
}
