/*
 * Stream, asset and file helpers behind the file and download classes. read and readAsset both
 * drain a stream with readStream, copy writes a stream to disk, and writeAndCheckMd5 chains copy,
 * read and md5 to keep a file only when its digest matches.
 */
package com.fenvatia.utils.common;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Shared file helpers for the file and download utilities.
 */
final class Files {

    private Files() {
    }

    static byte[] readStream(InputStream in, int bufferSize) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The buffer is at least 1 KB whatever size is asked.
        byte[] buffer = new byte[Math.max(1024, bufferSize)];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The file's bytes, or null when it cannot be read. */
    static byte[] read(File file) {
        // Null, missing or directory paths give null without opening anything.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return readStream(in, 8192);
        } catch (IOException e) {
            return null;
        }
    }

    static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(readStream(in, 8192), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any failure, such as a missing asset, gives an empty string.
            return "";
        }
    }

    static boolean copy(InputStream in, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Declaring in as a resource closes the caller's stream too, so it cannot be reused
        // afterwards.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            // Hex digits with no separator, lower-cased; an unavailable algorithm gives an empty
            // string.
            return ByteUtils.hex(digest, "").toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            return "";
        }
    }

    /** Writes the stream to path and keeps the file only when its MD5 matches (case ignored). */
    static boolean writeAndCheckMd5(InputStream in, String path, String md5) {
        File file = new File(path);
        if (!copy(in, file)) {
            return false;
        }
        byte[] data = read(file);
        // The digest comes from re-reading the written file; a null expected md5 always fails and
        // the file is deleted.
        boolean ok = data != null && md5 != null && md5(data).equalsIgnoreCase(md5.trim());
        if (!ok) {
            file.delete();
        }
        return ok;
    }

    static Uri uri(File file) {
        return Uri.fromFile(file);
    }

    /** Size in B, KB, MB or GB with one decimal. */
    static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int i = -1;
        // i starts at -1 so the first division selects KB, and it stops at GB: 1536 bytes gives
        // 1.5KB, 5 TB still prints as 5120.0GB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, units[i]);
    }
}
