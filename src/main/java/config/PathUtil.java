package config;

import android.content.Context;

import java.io.File;

/**
 * Local folders of the app's own files.
 */
public final class PathUtil {

    private PathUtil() {
    }

    /**
     * The folder of the locally kept avatar pictures (named by user id), inside the app's files
     * folder. It is created when missing; the path ends with a separator.
     */
    public static String getAvatarDir(Context context) {
        File dir = new File(context.getFilesDir(), "avatar");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
