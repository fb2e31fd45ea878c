/*
 * Turns a File into a file-scheme Uri through Files.uri; the context is unused.
 */
package com.fenvatia.utils.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * File uri helper.
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static Uri getUri(Context context, File file) {
        return Files.uri(file);
    }
}
