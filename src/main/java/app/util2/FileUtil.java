/*
 * Static file-system helpers for copying, recursive deletion, whole-file reads and writing bitmaps
 * as JPEG or PNG files. The methods keep no state between calls. moveFile is built from copyFile
 * and deleteRecursively. Most methods report I/O failure as false or null rather than throwing.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            // Copies in 1024-byte chunks and overwrites newPath; returns true only when the source
            // exists and the whole copy completed, false for a missing source or any exception.
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1024];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                    fs.flush();
                    return true;
                }
            }
        }
        catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 递归删除文件
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        }
        else if (file.isDirectory()) {
            // Children are deleted depth-first before the final delete below, because File.delete
            // removes a directory only when it is empty.
            File[] arrayOfFile = file.listFiles();
            for (int i = 0; i < arrayOfFile.length; i++) {
                deleteRecursively(arrayOfFile[i]);
            }
        }
        file.delete();
    }

    /**
     * Loads the entire file into memory, reading up to 1 MiB per call into a buffer of that size;
     * returns null if the file cannot be opened or read.
     */
    public static byte[] readFileBytes(File file) {
        int readLen;
        try (FileInputStream fis = new FileInputStream(file)) {
            int length = 1024 * 1024;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(length);
            byte buffer[] = new byte[length];
            while ((readLen = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, readLen);
            }
            fis.close();
            baos.close();
            byte byteArray[] = baos.toByteArray();
            return byteArray;
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        // The folder sits under the app-specific external files directory and is created with
        // mkdir, which makes only this last level.
        String path = context.getExternalFilesDir(null) + File.separator + "fenvatia";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // Millisecond timestamp names keep files apart unless two saves fall in the same
        // millisecond.
        String name = System.currentTimeMillis() + ".jpg";
        File f = new File(file, name);
        Uri localUri;
        try {
            FileOutputStream out = new FileOutputStream(f);
            boolean rst = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            localUri = Uri.fromFile(f);
            // The media-scan broadcast goes out after the stream is closed, even when compress
            // reported failure; the return value follows compress alone.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
            if (rst) {
                return true;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /*
       保存成功返回路径名,失败返回null
     */
    public static String saveBitmapAsPngFile(Context context, Bitmap bitmap, String pathName) {
        // Any existing file at pathName is replaced. Returns null when compression fails or when
        // creating, opening or closing the file throws.
        FileOutputStream fos = null;
        File file = new File(pathName);
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
                fos = new FileOutputStream(pathName);
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    return null;
                }
            }
            catch (IOException e) {
                return null;
            }
            finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                catch (IOException e) {
                    return null;
                }
            }
        }
        return pathName;
    }

    /*
       保存成功返回路径名,失败返回null
     */
    public static String saveBitmapToDir(Context context, Bitmap bitmap, String path, String fileName) {
        FileOutputStream fos = null;

        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }

        // Only the part after the last slash of fileName is kept and appended directly to path, so
        // path must end with a separator: path "/a/b/" and fileName "x/y.png" give "/a/b/y.png",
        // and a name without a slash (index -1) is used whole.
        int index = fileName.lastIndexOf("/");
        String name = fileName.substring(index + 1);
        String pathName = path + name;

        File file = new File(pathName);
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
                fos = new FileOutputStream(pathName);
                // The return value here depends only on I/O exceptions; the outcome of compress
                // does not change it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            catch (IOException e) {
                return null;
            }
            finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                catch (IOException e) {
                    return null;
                }
            }
        }
        return pathName;
    }

    // 复制源文件到目标路径，目标存在后删除源文件
    public static void moveFile(String targetPath, String sourcePath) {
        // The arguments are target first, then source, the reverse of copyFile. The source is
        // removed only if the copy succeeds and the target exists afterwards.
        boolean copied = copyFile(sourcePath, targetPath);
        File file = new File(sourcePath);
        File finaleFile = new File(targetPath);
        if (copied && finaleFile.exists()) {
            deleteRecursively(file);
        }
    }

}
