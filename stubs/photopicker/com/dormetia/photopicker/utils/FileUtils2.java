// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served).
package com.dormetia.photopicker.utils;

public final class FileUtils2 {
    private FileUtils2() {
    }

    /** A file path from a path or file:// address. */
    public static String toLocalPath(String path) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }
}
