// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): reads the device's pictures from the media
// store, off the main thread, as folders: first one of all pictures, then one per album.
package com.dormetia.photopicker.utils;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dormetia.photopicker.entity.PhotoDirectory;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PhotoLoader {
    /** Bundle key: whether GIFs are listed. */
    public static final String EXTRA_SHOW_GIF = "EXTRA_SHOW_GIF";

    public interface Callback {
        void onPhotosLoaded(List<PhotoDirectory> directories);
    }

    private PhotoLoader() {
    }

    public static void load(Activity activity, Bundle args, Callback callback) {
        boolean showGif = args != null && args.getBoolean(EXTRA_SHOW_GIF, false);
        String all = activity.getString(R.string.picture_camera_roll);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<PhotoDirectory> directories = query(activity, showGif, all);
            main.post(() -> {
                if (ActivityHelper.isActive(activity)) {
                    callback.onPhotosLoaded(directories);
                }
            });
        }, "photo-loader").start();
    }

    private static List<PhotoDirectory> query(Activity activity, boolean showGif, String allName) {
        PhotoDirectory allPhotos = new PhotoDirectory(allName);
        Map<String, PhotoDirectory> albums = new LinkedHashMap<>();
        String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] selectionArgs = showGif ? null : new String[]{"image/gif"};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String album = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                allPhotos.getPhotoPaths().add(path);
                PhotoDirectory directory = albums.get(album);
                if (directory == null) {
                    directory = new PhotoDirectory(album);
                    albums.put(album, directory);
                }
                directory.getPhotoPaths().add(path);
            }
        } catch (Exception ignored) {
            // no readable media store: no photos
        }
        List<PhotoDirectory> directories = new ArrayList<>();
        directories.add(allPhotos);
        directories.addAll(albums.values());
        return directories;
    }
}
