/*
 * Names and locates downloaded files in a download folder under the app's external files
 * directory. A stored name carries the expected MD5 between its last underscore and its extension.
 * findDownloadedFile passes the URL's last segment to findMatchingFile, which scans the files
 * listFilesRecursive returns and keeps the first whose content hash matches that embedded value.
 * appendSuffix builds such names, and getDownloadFile gives a target path.
 */
package download;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadUtils {
    @Nullable
    public static String appendSuffix(String fileUrl, String fileMD5) {
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());

        if (fileName == null) return null;

        String prefix = fileName.substring(0, fileName.lastIndexOf("."));
        String suffix = fileName.substring(fileName.lastIndexOf("."), fileName.length());

        return prefix + "_" + fileMD5 + suffix;
    }

    /**
     * Returns only a name, not a path; the check compares against Md5Utils' uppercase hex using
     * equals, so the embedded hash must be uppercase to match.
     */
    public static String findMatchingFile(String url, File rootDir, boolean keepFailed) {
        if (rootDir == null) {
            return null;
        }

        List<File> files = listFilesRecursive(rootDir);

        if (files != null) {
            for (File file : files) {
                int dot = url.lastIndexOf(".");
                if (dot < 0) {
                    return null;
                }
                // For url "video.mp4" the prefix is "video", so any file whose name contains
                // "video" is checked, and "video_ABC.mp4" yields the embedded hash "ABC".
                String fprefix = url.substring(0, dot);
                if (file != null && file.isFile() && file.getName().contains(fprefix)) {
                    String filename = file.getName();
                    // The expected MD5 is encoded between the last '_' and the extension
                    String filemd5 = filename.substring(filename.lastIndexOf("_") + 1, filename.lastIndexOf("."));
                    String filePath = file.getPath();
                    String md5 = Md5Utils.md5File(filePath);
                    if (filemd5 != null && md5 != null && filemd5.equals(md5)) {
                        Log.d("", "DownloadVideo findname:is ok！" + filemd5 + " filemd5:" + md5);
                        return filename;
                    } else {
                        // A mismatch, including an unreadable file for which md5File returns null,
                        // deletes the file unless keepFailed is set.
                        if (!keepFailed) {
                            Log.d("", "DownloadVideo findname:is fail！delete!");
                            file.delete();
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * The result holds the plain files directly inside directory; if listFiles returns null, as
     * for a non-directory, the list is empty.
     */
    public static List<File> listFilesRecursive(File directory) {
        List<File> fileNames = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file != null && file.isFile()) {
                    fileNames.add(file);
                } else {
                    listFilesRecursive(file);
                }
            }
        }
        return fileNames;
    }

    public static File findDownloadedFile(Context context, String fileUrl, boolean keepFailed) {
        if (fileUrl != null) {
            String filename = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());

            String fileportion = "/samplevendor/download";

            File extDir = context.getExternalFilesDir(null);
            String fileDir = extDir + fileportion;

            if (extDir == null) {
                return null;
            }

            String fname = findMatchingFile(filename, new File(fileDir), keepFailed);
            if (fname == null) {
                return null;
            }

            Log.i("ddddd", "DownloadVideo findname filename filename: " + fname);

            return new File(fileDir, fname);
        } else {
            return null;
        }
    }


    /**
     * Only prepares the path: the download folder is created if missing, but the file itself is
     * not; null means there is no external files dir or mkdirs failed.
     */
    public static File getDownloadFile(Context context, String filename) {
        String fileportion = "/samplevendor/download";

        File extDir = context.getExternalFilesDir(null);
        String fileDir = extDir + fileportion;
        if (extDir == null) {
            return null;
        }
        File fileDirFile = new File(fileDir);
        if (!fileDirFile.exists()) {
            Log.i("Log", "fileDir is no exists!");
            if (!fileDirFile.mkdirs()) {
                Log.i("Log", "fileDir mkdirs,but no exists!");
                return null;
            }
        }
        return new File(fileDir, filename);
    }
}
