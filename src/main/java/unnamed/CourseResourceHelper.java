package unnamed;

import android.content.Context;

import java.io.File;

import app.course2.CourseFileUtils;

/**
 * Where downloaded course videos and background music lie, over CourseFileUtils.
 */
public final class CourseResourceHelper {

    private CourseResourceHelper() {
    }

    /** The course's unpacked resources, or null when they are not downloaded. */
    public static File getFile(String resourceMd5) {
        File file = CourseFileUtils.getCourseFile(resourceMd5);
        return file != null && file.exists() ? file : null;
    }

    /** The course's resource directory, or null when it is not downloaded. */
    public static File getCourseDir(String resourceMd5) {
        return getFile(resourceMd5);
    }

    /** The course's resource directory, created when missing; null when it cannot be. */
    public static String getCourseResourceDir(String resourceMd5) {
        return CourseFileUtils.getCourseDirPath(resourceMd5);
    }

    public static String getBgmFolderPath() {
        return CourseFileUtils.getCourseBgmFolder();
    }

    /** Deletes the courses kept in external storage. */
    public static void clearVideoCache(Context context) {
        CourseFileUtils.deleteExternalCourses(context);
    }

    /** Deletes the courses kept in internal storage. */
    public static void clearVideoFiles(Context context) {
        CourseFileUtils.deleteInternalCourses(context);
    }
}
