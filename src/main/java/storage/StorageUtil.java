package storage;

import android.content.Context;

import java.io.File;

/**
 * App-private storage folders. Paths end with a separator so callers can append a file name.
 */
public class StorageUtil {

    /** The app's home folder in its external files dir (internal files dir when none is mounted). */
    public static String getHomePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Folder for cropped images, under the home folder; created when missing. */
    public static String getCropDir(Context context) {
        File dir = new File(getHomePath(context), "crop");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
