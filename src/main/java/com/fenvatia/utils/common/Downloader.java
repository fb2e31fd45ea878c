/*
 * Fetches a URL into a file and wraps file, asset and MD5-checked write helpers. download streams
 * the HTTP body into path plus ".tmp" and renames it onto path only after the whole body is
 * written, polling the Callback before each chunk so a caller can cancel. The other methods mostly
 * forward to the package's Files helpers, adding a picture-file name generator and an
 * asset-to-cache copy.
 */
package com.fenvatia.utils.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads, file reads and MD5-checked writes.
 */
public final class Downloader {

    /** Asked between chunks whether the download goes on. */
    public interface Callback {
        /**
         * Return false to stop; asked once per chunk read, before that chunk is written.
         */
        boolean shouldContinue();
    }

    private Downloader() {
    }

    /** Downloads url to path; false on an HTTP error, an I/O error or when the callback stops it. */
    public static boolean download(String url, String path, Callback callback) throws IOException {
        // Network and stream failures are not caught and propagate as IOException; only a non-2xx
        // status, a stop from the callback or a failed rename give false. Timeouts: 15 s to
        // connect, 30 s per read.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        File target = new File(path);
        File temp = new File(path + ".tmp");
        try {
            // Integer division accepts any 2xx code, e.g. 206 / 100 = 2.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (callback != null && !callback.shouldContinue()) {
                        // Returning here closes both streams before finally removes the partial
                        // temp file.
                        return false;
                    }
                    out.write(buffer, 0, n);
                }
            }
            // The target is touched only here, so a stopped download never leaves a partial file
            // at path.
            return temp.renameTo(target);
        } finally {
            // After a successful rename the temp path is gone, so this delete matters only on
            // early exits.
            temp.delete();
            connection.disconnect();
        }
    }

    /** A new picture file under the app's pictures (or cache) folder. */
    public static File getDownloadFile(Context context) {
        // External app storage can be unavailable and give null; the cache folder is used then.
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    public static Uri getFileUri(Context context, File file) {
        return Files.uri(file);
    }

    public static String readAssetText(Context context, String name) {
        return Files.readAsset(context, name);
    }

    /** Copies an asset into the cache folder under the same name and returns its path. */
    public static String writeToCache(Context context, String assetName) {
        File target = new File(context.getCacheDir(), assetName);
        try {
            // Files.copy creates any folders named in assetName and closes the asset stream.
            if (!Files.copy(context.getAssets().open(assetName), target)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return target.getAbsolutePath();
    }

    /** The file's bytes; a missing or unreadable file throws. */
    public static byte[] readBytes(File file) throws IOException {
        // Fully qualified to reach java.nio.file.Files, since this package has its own Files
        // class.
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    public static byte[] readFileBytes(File file) throws IOException {
        return readBytes(file);
    }

    public static byte[] readFileToByteArray(File file) {
        // Unlike readBytes, gives null instead of throwing.
        return Files.read(file);
    }

    public static boolean saveAndCheckMd5(InputStream in, String path, String md5) {
        return Files.writeAndCheckMd5(in, path, md5);
    }

    public static boolean saveFileWithMd5(InputStream in, String path, String md5) {
        return Files.writeAndCheckMd5(in, path, md5);
    }

    public static boolean writeAndVerify(InputStream in, String path, String md5) {
        return Files.writeAndCheckMd5(in, path, md5);
    }

    public static boolean writeAndVerifyMd5(InputStream in, String path, String md5) {
        return Files.writeAndCheckMd5(in, path, md5);
    }
}
