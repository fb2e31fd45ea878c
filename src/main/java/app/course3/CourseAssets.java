/*
 * Supplies fixed asset URLs for course animation folders and builds a cache folder chain of cache,
 * then fenvatia, then trainMusic, then background. The calls nest: hasTrainBackground calls
 * getTrainBackgroundPath, which calls getTrainMusicDir, which calls ensureCacheDir. ensureCacheDir
 * must run first because it assigns the shared static fenvatiaDir that getTrainMusicDir then
 * reads.
 */
package app.course3;

import android.content.Context;

import java.io.File;

import appcontext.AppContextHolder;

import app.logging.FileLogger;

/**
 * description ：课程路径维护
 */
public final class CourseAssets {

    /**
     * Null until ensureCacheDir runs, then reassigned on every call to the fenvatia folder inside
     * the app cache directory.
     */
    public static File fenvatiaDir;

    /**
     * 动作路径
     **/
    public static String getActionAssetUrl() {
        return "file:///android_asset/courses/action";
    }

    /**
     * 计数 数字路径
     **/
    public static String getNumberAssetUrl() {
        return "file:///android_asset/courses/number/number";
    }

    /**
     * 计数 动作路径
     **/
    public static String getNumberActionUrl() {
        return "file:///android_asset/courses/number/action";
    }

    /**
     * 计时 动作路径
     **/
    public static String getTimeActionUrl() {
        return "file:///android_asset/courses/time/action";
    }

    /**
     * 计时 倒计时路径
     **/
    public static String getCountdownUrl() {
        return "file:///android_asset/courses/time/countdown";
    }

    /**
     * 完成页 路径
     **/
    public static String getCompleteAssetUrl() {
        return "file:///android_asset/courses/complete";
    }

    /**
     * 根据用户缓存，判断背景图是否存在
     **/
    public static boolean hasTrainBackground() {
        // Reports true only when the background folder exists and list() returns at least one
        // entry; a null path, a missing folder or a null listing all give false.
        boolean isDownload = false;
        String path = getTrainBackgroundPath();
        FileLogger.debug("jdoe", "getTrainBackgroundFolder = " + path);
        if (path == null) {
            return isDownload;
        }

        File backGroundDir = new File(path);
        if (backGroundDir.exists()) {
            String[] files = backGroundDir.list();
            isDownload = (files != null && files.length != 0);
        }
        return isDownload;
    }

    /**
     * 根路径
     */
    public static boolean ensureCacheDir() {
        // Requires AppContextHolder to hold a context already, since getCacheDir is called on it
        // directly.
        Context context = AppContextHolder.getContext();
        File root = context.getCacheDir();
        fenvatiaDir = new File(root.getAbsolutePath() + "/fenvatia");
        if (!fenvatiaDir.exists()) {
            // On failure fenvatiaDir stays assigned but may not exist on disk, so callers must
            // check the returned flag rather than the field.
            return fenvatiaDir.mkdirs();
        }
        return true;
    }

    /**
     * 训练音乐缓存目录，不存在时创建
     */
    public static String getTrainMusicDir() {
        // This local boolean shadows the static field, which is why the File below is reached
        // through the class name.
        boolean fenvatiaDir = ensureCacheDir();
        boolean musicDir = false;
        File file = null;
        if (fenvatiaDir) {
            file = new File(CourseAssets.fenvatiaDir.getAbsolutePath() + "/" + "trainMusic");
            if (!file.exists()) {
                musicDir = file.mkdirs();
            } else {
                musicDir = true;
            }
        }
        // A null result means either folder could not be made; file is non-null whenever musicDir
        // is true, so the dereference is reached only with a real folder.
        return musicDir ? file.getAbsolutePath() : null;
    }

    /**
     * 背景图本地路径
     */
    public static String getTrainBackgroundPath() {
        String musicDir = getTrainMusicDir();
        if (musicDir != null) {
            // Only the path is built; the background folder itself is not created here, though
            // trainMusic may be created as a side effect.
            return musicDir + "/" + "background";
        }
        return null;
    }


}
