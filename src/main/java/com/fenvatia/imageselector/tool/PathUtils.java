package com.fenvatia.imageselector.tool;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns what the selector hands out (a file path, a file:// or a content:// uri) into a file
 * system path.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getPath(Context context, String path) {
        if (path == null || !path.contains("://")) {
            return path;
        }
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme()) && context != null) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String data = cursor.getString(0);
                    if (data != null) {
                        return data;
                    }
                }
            } catch (RuntimeException ignored) {
                // A provider without a DATA column: fall back to the uri's path.
            }
        }
        return uri.getPath();
    }
}
