/*
 * Writes image data to local files and to the device's shared image collection. saveBitmapToFile
 * compresses a bitmap into a file that already exists, and copyStreamToFile streams bytes into a
 * named file in a folder. saveImageToGallery branches on API level 29: below it, it reuses
 * copyStreamToFile, then adds a media-store row and sends a scan broadcast; from 29 on, it writes
 * through a media-store output stream. I/O errors are printed and turned into false rather than
 * thrown, except that copyStreamToFile only prints errors raised while closing.
 */
package app.date;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具
 */
public class PhotoUtil {


    /**
     * Writes the bitmap at quality 100 in the given format. A missing file or a recycled bitmap
     * returns false before anything is opened. PNG ignores the quality value because it is
     * lossless.
     */
    public static Boolean saveBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (!file.exists()) {
            Log.d("PhotoUtil", "file noExists!");
            return false;
        }
        if (bitmap.isRecycled()) {
            Log.d("PhotoUtil", "bitmap isRecycled!");
            return false;
        }

        FileOutputStream out = null;
        try {
            // Opening the stream truncates the existing file, so its old content is lost even if
            // compress later fails.
            out = new FileOutputStream(file);
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // A failure while flushing or closing returns false from finally, which replaces the
            // true the method would otherwise return.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 保存图片到图库
     */
    public static boolean saveImageToGallery(Context context, InputStream inputStream,
                                             File path, String fileName) {

        // Only the newer branch clears this flag, when copying fails; the older branch returns
        // false directly when its copy fails.
        boolean apply = true;

        // 首先保存图片
        if (Build.VERSION.SDK_INT < 29) {

            if (!copyStreamToFile(inputStream, path, fileName)) {
                return false;
            }


            // 最后通知图库更新
            ContentValues values = new ContentValues();

            // The row points at the copied file's absolute path, for example
            // /sdcard/Pictures/a.jpg for path /sdcard/Pictures and name a.jpg. The MIME type is
            // always declared as JPEG, whatever the stream holds.
            values.put(MediaStore.Images.Media.DATA, path.getAbsolutePath() + "/" + fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The scan broadcast carries the URI returned by insert, which is null when the
            // provider could not add the row.
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(uri);
            context.sendBroadcast(scannerIntent);

        } else {

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DESCRIPTION, "This is an qr image");
            values.put(MediaStore.Images.Media.DISPLAY_NAME,fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.TITLE, "Image.jpg");
            // Places the item in the shared Pictures collection under the given display name;
            // TITLE and DESCRIPTION are the same fixed strings on every call.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/");

            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            ContentResolver resolver = context.getContentResolver();

            Uri insertUri = resolver.insert(external, values);


            BufferedInputStream inputStream_ = new BufferedInputStream(inputStream);
            OutputStream os = null;
            try {
                // A null insert URI leaves os null, so no bytes are copied and apply stays true.
                if (insertUri != null) {
                    os = resolver.openOutputStream(insertUri);
                }
                if (os != null) {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = inputStream_.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    os.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                apply = false;
            } finally {
                // The caller's stream is closed here, so it must not be reused afterwards. The
                // update then writes the same values back to the inserted row once the copy is
                // done.
                try {
                    if (os != null) {
                        os.close();
                    }
                    inputStream_.close();
                    if (insertUri != null) {
                        resolver.update(insertUri, values, null, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }

        return apply;
    }


    /**
     * 复制文件 指定名字
     * @param inputStream 输入流 read data from
     * @param path 目标文件夹
     * @param fileName 输出图片文件名
     * @return bool
     */
    public static Boolean copyStreamToFile(InputStream inputStream, File path, String fileName) {
        // The destination folder must already exist, otherwise the FileOutputStream constructor
        // throws FileNotFoundException and false is returned. A file with the same name is
        // overwritten.
        File fileDestination = new File(path, fileName);
        FileOutputStream outputStream = null;
        BufferedInputStream input = null;
        try {
            input = new BufferedInputStream(inputStream);
            outputStream = new FileOutputStream(fileDestination);
            // Copies in 8 KB chunks until read signals end of stream with -1.
            byte[] bytes = new byte[8192];
            int n;
            while ((n = input.read(bytes)) != -1) {
                outputStream.write(bytes, 0, n);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed here, including the caller's stream through its buffer.
            // Errors at this point are only printed, and the method still returns true.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }


}
