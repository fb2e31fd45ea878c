// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): the camera's photo file, and the source and
// output files of a crop, shared through the app's file provider (<package>.fileprovider).
package com.dormetia.photopicker.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class CameraHelper {
    private static final String KEY_CAMERA = "camera_photo_path";
    private static final String KEY_SOURCE = "crop_source_path";

    private final Activity activity;
    private String cameraPhotoPath;
    private String sourcePath;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    /** An ACTION_IMAGE_CAPTURE intent writing into a new file of the app's pictures folder. */
    public Intent createCameraIntent() throws IOException {
        File file = newFile("IMG_");
        cameraPhotoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public String getCameraPhotoPath() {
        return cameraPhotoPath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public Uri getSourceUri() {
        return uriOf(new File(sourcePath));
    }

    /** A new file for the cropped picture. */
    public Uri getOutputUri() throws IOException {
        return uriOf(newFile("CROP_"));
    }

    public void saveState(Bundle outState) {
        outState.putString(KEY_CAMERA, cameraPhotoPath);
        outState.putString(KEY_SOURCE, sourcePath);
    }

    public void restoreState(Bundle savedInstanceState) {
        cameraPhotoPath = savedInstanceState.getString(KEY_CAMERA);
        sourcePath = savedInstanceState.getString(KEY_SOURCE);
    }

    private File newFile(String prefix) throws IOException {
        File dir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot make " + file);
        }
        return file;
    }

    private Uri uriOf(File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
