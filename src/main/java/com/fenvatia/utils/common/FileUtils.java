package com.fenvatia.utils.common;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * File reads and writes.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String readAssetsText(Context context, String name) {
        return Files.readAsset(context, name);
    }

    public static byte[] readFileToBytes(File file) {
        return Files.read(file);
    }

    /** Saves text as files/&lt;md5 of key&gt;/name, one folder per key (e.g. a page url). */
    public static boolean writeString(Context context, String key, String name, String text) {
        File dir = new File(context.getFilesDir(), Files.md5((key == null ? "" : key).getBytes(StandardCharsets.UTF_8)));
        byte[] data = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        return Files.copy(new ByteArrayInputStream(data), new File(dir, name));
    }
}
