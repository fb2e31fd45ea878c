/*
 * Static helpers that resolve, create, size and delete folders under an app subfolder of internal
 * storage, plus a few external-storage paths. Most getters first call ensureRootDir, which
 * rebuilds the shared rootDir field and creates the folder. They then create their own subfolder
 * on demand and return null if that fails. Deletion and size methods walk directory trees
 * recursively.
 */
package app.course2;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import app.logging.FileLogger;
import app.date.StringUtil;

public final class CourseFileUtils {

    /**
     * Shared by the course getters and both delete methods, so renaming it moves where courses are
     * stored and where they are cleared.
     */
    public static final String COURSE_DIR_NAME = "courses";

    /**
     * Reassigned by every ensureRootDir call and null before the first one; methods that read it
     * directly depend on an earlier ensureRootDir.
     */
    public static File rootDir;

    /**
     * Depth-first search that matches only directories: a plain file named fileName yields null.
     * Children are visited in listFiles order and the first match wins, so with two matching
     * folders the result depends on that order.
     */
    public static File findFileByName(File dir, String fileName) {

        if (dir.isDirectory() && dir.getName().equals(fileName)) {
            return dir;
        }

        if (!dir.isDirectory()) {
            return null;
        }

        File[] files = dir.listFiles();

        File tempFile = null;

        for (int i = 0; i < files.length; i++) {
            tempFile = findFileByName(files[i], fileName);
            if (tempFile != null) {
                return tempFile;
            }
        }

        return tempFile;
    }

    /**
     * Searches the root's children, not the root itself; returns null when the root is missing or
     * is not a directory.
     */
    public static File findFileInRoot(String fileName) {
        File file = AppContextHolder.getContext().getFilesDir();
        File targetFile = new File(file.getAbsolutePath() + "/fenvatia");

        if (!targetFile.exists()) {
            return null;
        }

        if (!targetFile.isDirectory()) {
            return null;
        }

        File[] files = targetFile.listFiles();

        File tempFile = null;
        for (int i = 0; i < files.length; i++) {
            tempFile = findFileByName(files[i], fileName);
            if (tempFile != null) {
                return tempFile;
            }
        }
        return tempFile;
    }

    /***
     * 删掉 根据context获取的外部存储根目录的courses文件
     */
    public static void deleteExternalCourses(Context context) {

        String path = context.getExternalFilesDir(null) + "/" + "fenvatia" + "/" + COURSE_DIR_NAME;
        if (StringUtil.isNullOrEmpty(path)) {
            return;
        }

        File file = new File(path);
        deleteRecursively(file);
    }

    /***
     * 删掉 根据context获取的内部存储根目录的courses文件
     */
    public static void deleteInternalCourses(Context context) {
        // A null context or a null files directory ends the call with nothing deleted.
        if (context == null) return;

        File internalDir = context.getFilesDir();
        if (internalDir == null) return;

        String path = internalDir.getAbsolutePath() + "/" + "fenvatia" + "/" + COURSE_DIR_NAME;
        File file = new File(path);
        deleteRecursively(file);
    }

    /**
     * Acts only on an existing, listable directory; a plain file or a missing path is left alone.
     * Contents go first, with subfolders handled recursively, so the directory is empty when it is
     * deleted itself. Delete results are ignored, so an entry that cannot be deleted silently
     * keeps its parent in place.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists() || !file.isDirectory() || file.listFiles() == null) {
            return;
        }

        for (File appFile : file.listFiles()) {
            if (appFile.isFile()) {
                appFile.delete(); // 删除所有文件
            } else if (appFile.isDirectory()) {
                deleteRecursively(appFile); // 递规的方式删除文件夹
            }
        }
        file.delete(); // 删除目录本身
    }

    /**
     * Returns the courseBgmFolder path without creating that folder, checking only the internal
     * files directory; getCourseBgmPath and getCourseBgmDir instead use courseBgm and create it.
     */
    public static String getCourseBgmFolder() {
        File file = null;
        boolean isDirReady = false;

        if (ensureRootDir()) {
            file = AppContextHolder.getContext().getFilesDir();

            if (!file.exists()) {
                isDirReady = file.mkdirs();
            } else {
                isDirReady = true;
            }
        }

        if (isDirReady) {
            return file.getAbsolutePath() + "/fenvatia/courseBgmFolder";
        } else {
            return null;
        }
    }

    public static String getCourseBgmZipPath(Context context) {
        // Builds the zip path in external app storage and creates no folders.
        File file = context.getExternalFilesDir(null);
        return file.getAbsolutePath() + "/fenvatia/courseBgm/music.zip";
    }

    public static File getCourseBgmDir() {
        File file = null;
        boolean isDirReady = false;

        if (ensureRootDir()) {
            file = new File(rootDir.getAbsolutePath() + "/courseBgm");
            isDirReady = file.exists() || file.mkdirs();
        }

        if (isDirReady) {
            return file;
        } else {
            return null;
        }
    }

    public static String getCourseBgmPath() {
        File file = null;
        boolean isDirReady = false;

        if (ensureRootDir()) {
            file = new File(rootDir.getAbsolutePath() + "/courseBgm");
            isDirReady = file.exists() || file.mkdirs();
        }

        if (isDirReady) {
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    public static File getCoursesDir() {
        File file = null;
        boolean isDirReady = false;

        if (ensureRootDir()) {
            file = new File(rootDir.getAbsolutePath() + "/" + COURSE_DIR_NAME);
            isDirReady = file.exists() || file.mkdirs();
        }

        if (isDirReady) {
            return file;
        } else {
            return null;
        }
    }

    public static File getCourseFile(String fileName) {
        // Called only for its side effects: ensureRootDir assigns rootDir and the courses folder
        // is created. The result is unused and no file is created, so the returned File may not
        // exist.
        File coursesDir = CourseFileUtils.getCoursesDir();
        File courseFile = new File(rootDir + "/" + COURSE_DIR_NAME + "/" + fileName);
        return courseFile;
    }

    public static String getCoursesPath() {
        File file = null;
        boolean isDirReady = false;

        if (ensureRootDir()) {
            file = new File(rootDir.getAbsolutePath() + "/" + COURSE_DIR_NAME);
            isDirReady = file.exists() || file.mkdirs();
        }

        if (isDirReady) {
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Example: courseName "yoga" gives rootDir/courses/yoga, created if missing; null if either
     * the courses folder or the course folder cannot be created.
     */
    public static String getCourseDirPath(String courseName) {
        File targetDir = null;
        boolean isDirReady = false;


        File coursesDir = getCoursesDir();
        if (coursesDir != null) {
            targetDir = new File(rootDir + "/" + COURSE_DIR_NAME + "/" + courseName);
            isDirReady = targetDir.exists() || targetDir.mkdirs();
        }

        if (isDirReady) {
            return targetDir.getAbsolutePath();
        } else {
            return null;
        }

    }

    /**
     * Collects plain files depth-first; every entry that is not a file is recursed into, and a
     * null from a nested call (an unlistable entry) is skipped. Returns null only when dir itself
     * cannot be listed, and an empty list for an empty directory.
     */
    public static List<File> listFilesRecursive(File dir) {
        List<File> result = new ArrayList<>();
        File[] filesAndDirs = dir.listFiles();

        if (filesAndDirs != null) {
            for (File file : filesAndDirs) {
                if (file != null && file.isFile()) {
                    result.add(file);
                } else {
                    List<File> subFiles = listFilesRecursive(file);
                    if (subFiles != null) {
                        result.addAll(subFiles);
                    }
                }
            }
            return result;
        } else {
            return null;
        }
    }

    // 递归
    public static long getFileSize(File f) {
        // Sums byte lengths beneath f. Example: files of 100 and 250 bytes plus a subfolder
        // holding a 50-byte file give 400; a plain file gives its own length.
        long size = 0;
        if (f.isDirectory()) {
            File[] flist = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                size += getFileSize(flist[i]);
            }
            return size;
        } else {
            size = f.length();
        }
        return size;
    }

    // 取得文件夹大小
    public static long getDirSize(String dirPath) {
        // A missing path gives 0; otherwise the top-level entries are summed, which matches
        // getFileSize on the directory itself.
        File f = new File(dirPath);
        if (!f.exists()) {
            return 0;
        }
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            size = size + getFileSize(flist[i]);
        }
        return size;
    }


    public static String getLauncherPath() {
        File file = null;
        boolean isDirReady = false;

        if (ensureRootDir()) {
            file = new File(rootDir.getAbsolutePath() + "/launcher");
            isDirReady = file.exists() || file.mkdirs();
        }

        if (isDirReady) {
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    public static String getCameraPath() {
        File file = null;
        boolean isDirReady = false;

        if (ensureRootDir()) {
            file = new File(rootDir.getAbsolutePath() + "/camera");
            isDirReady = file.exists() || file.mkdirs();
        }

        if (isDirReady) {
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    /***
     * @return 单位byte
     */
    public static long getAvailableStorage(Context context) {
        // Falls back to internal storage when external app storage is unavailable. Free bytes are
        // available blocks times block size; for example, 1000 blocks of 4096 bytes give
        // 4,096,000. The Long getters avoid int overflow.
        File file = context.getExternalFilesDir(null);
        if (file == null) {
            file = context.getFilesDir();
        }
        StatFs statFs = new StatFs(file.getPath());

        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();

        return blockSize * availableBlocks;
    }

    public static String getRootPath() {
        // Failure yields an empty string, unlike the null that the other path getters return.
        if (ensureRootDir()) {
            return rootDir.getAbsolutePath();
        } else {
            return "";
        }
    }

    public static boolean ensureRootDir() {
        // Rebuilds rootDir from the current files directory on each call; returns true if the
        // folder exists or was just created.
        File file = AppContextHolder.getContext().getFilesDir();
        rootDir = new File(file.getAbsolutePath() + "/fenvatia");
        return rootDir.exists() || rootDir.mkdirs();
    }

    public static boolean isCourseBgmReady() {
        // getCourseBgmPath creates the folder if it is missing, so ready means the folder holds at
        // least one entry; an empty or unlistable folder gives false.
        String folder = CourseFileUtils.getCourseBgmPath();

        FileLogger.debug("rowan", "getCourseBgmFolder = " + folder);

        if (folder == null) {
            return false;
        }

        File courseBgmDir = new File(folder);

        if (!courseBgmDir.exists()) {
            return false;
        }

        return courseBgmDir.list() != null && courseBgmDir.list().length != 0;
    }
}
