/*
 * Static entry points that forward each call to Files: size text, reading a file into bytes,
 * building a Uri, reading asset text, and writing a stream while checking its MD5. Several names
 * lead to the same call, so formatFileSize and formatSize return identical text, and fileToBytes,
 * readFileBytes, readFileToByteArray and toByteArray return identical bytes.
 */
package com.fenvatia.utils.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/**
 * File sizes as text and file helpers.
 */
public final class FormatUtil {

    private FormatUtil() {
    }

    public static String formatFileSize(long bytes) {
        return Files.size(bytes);
    }

    public static String formatSize(long bytes) {
        return Files.size(bytes);
    }

    public static byte[] fileToBytes(File file) {
        return Files.read(file);
    }

    public static byte[] readFileBytes(File file) {
        return Files.read(file);
    }

    public static byte[] readFileToByteArray(File file) {
        return Files.read(file);
    }

    public static byte[] toByteArray(File file) {
        return Files.read(file);
    }

    /**
     * The context argument is not passed on; only the file reaches Files.uri, and getUriForFile
     * behaves the same way.
     */
    public static Uri getFileUri(Context context, File file) {
        return Files.uri(file);
    }

    public static Uri getUriForFile(Context context, File file) {
        return Files.uri(file);
    }

    public static String readAssetText(Context context, String name) {
        return Files.readAsset(context, name);
    }

    public static boolean writeAndCheckMd5(InputStream in, String path, String md5) {
        return Files.writeAndCheckMd5(in, path, md5);
    }
}
