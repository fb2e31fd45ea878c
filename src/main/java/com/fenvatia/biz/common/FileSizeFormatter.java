package com.fenvatia.biz.common;

/**
 * File sizes for display, as FileSizeUtils writes them.
 */
public final class FileSizeFormatter {

    private FileSizeFormatter() {
    }

    public static String format(long bytes) {
        return FileSizeUtils.formatFileSize(bytes);
    }
}
