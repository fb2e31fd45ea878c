/*
 * Packs a file or directory tree into a zip archive and extracts archives into a folder. Packing
 * recurses through addToZip, naming entries by their path starting from the source's own name, and
 * keeps empty folders as entries ending in a separator. Extraction streams each entry in turn and
 * passes every entry name through resolveEntry, which throws for names whose canonical path lands
 * outside the destination folder.
 */
package app.date;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具类
 */
public class ZipUtil {
    public static final String TAG = "ZIP";

    /**
     * 将文件放入zip压缩包内
     *
     * @param file file object
     */
    public static void addToZip(File file, ZipOutputStream zipOutputStream) throws IOException {
        // Entries are named from the file's own name, so a folder logs holding a.txt produces the
        // entry logs/a.txt.
        addToZip(file, file.getName(), zipOutputStream);
    }

    @SuppressWarnings("ConstantConditions")
    private static void addToZip(File file, String fileName, ZipOutputStream zipOutputStream) throws IOException {
        // A null stream makes the call return without writing anything.
        if (zipOutputStream == null) return;
        if (file.isFile()) {
            // A file becomes one entry: putNextEntry opens it, the bytes follow in 4 KB chunks,
            // and closeEntry ends it before the next entry may start. The input is closed in
            // finally even when writing fails.
            ZipEntry zipEntry = new ZipEntry(fileName);
            FileInputStream input = new FileInputStream(file);
            try {
                zipOutputStream.putNextEntry(zipEntry);
                byte[] tempByte = new byte[1024 * 4];
                int byteRead = 0;
                while ((byteRead = input.read(tempByte)) != -1) {
                    zipOutputStream.write(tempByte, 0, byteRead);
                }
                zipOutputStream.closeEntry();
            } finally {
                input.close();
            }
        } else {
            int childLen = 0;
            // list returns null when the path is not a readable directory. That case and an empty
            // folder both produce a single entry whose name ends in the separator, so the folder
            // still appears in the archive.
            String files[] = file.list();
            if (files != null) {
                childLen = files.length;
            }
            if (childLen <= 0) {
                ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                zipOutputStream.putNextEntry(zipEntry);
                zipOutputStream.closeEntry();
            } else {
                for (String child : files) {
                    // Child entry names extend the parent's name with a slash, building relative
                    // paths one folder level per recursive call.
                    addToZip(new File(file.getPath() + File.separator + child), fileName + "/" + child, zipOutputStream);
                }
            }
        }
    }


    /**
     * Returns the text after the last slash, or the whole text when there is none because
     * lastIndexOf gives -1; "a/b/c.png" gives "c.png".
     */
    public static String getFileName(String base64encode) {
        if (base64encode == null || base64encode.length() == 0) {
            return "";
        }
        int length = base64encode.length();
        return base64encode.substring(base64encode.lastIndexOf("/") + 1, length);
    }

    /**
     * unzip method
     *
     * @param zipFile  zip file path
     * @param descDir  decomposition path
     */
    public static void unzip(String zipFile, String descDir) throws Exception {
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
        try {
        ZipEntry entry = null;
        // getNextEntry moves to the next entry, and read returns -1 at that entry's end, so each
        // copy loop below stops at one entry.
        while ((entry = zin.getNextEntry()) != null) {
            String zipEntryName = entry.getName();

            /**
             * is dir
             */
            if (entry.isDirectory()) {
                // Directory names end with a slash, which is removed before the path is checked
                // and created.
                String name = zipEntryName.substring(0, zipEntryName.length() - 1);
                File folder = resolveEntry(descDir, name);
                folder.mkdirs();
                continue;
            } else {
                /**
                 * is file
                 */
                Log.e(TAG,descDir + File.separator + zipEntryName);
                // resolveEntry throws IOException for a name such as ../x that resolves outside
                // descDir, and that ends the whole extraction.
                File file = resolveEntry(descDir, zipEntryName);
                // Parent folders are created here because a file entry may come before its
                // directory entry or have none; an existing file is truncated by the stream below.
                if (!file.exists()) {
                    (file.getParentFile()).mkdirs();
                    file.createNewFile();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = zin.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
            }
        }
        } finally {
            // The archive stream is closed even when an entry fails, and the exception still
            // reaches the caller.
            zin.close();
        }
    }

    private static File resolveEntry(String descDir, String name) throws IOException {
        // Canonical paths resolve .. segments and links before the comparison. The prefix ends in
        // the separator, so a sibling folder such as out2 is not taken as being inside out.
        String basePath = new File(descDir + File.separator).getCanonicalPath();
        File target = new File(descDir + File.separator + name);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // A target equal to the base itself is allowed, in addition to any path under the prefix.
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return target;
    }

    /**
     * zip method
     *
     * @param zipDirPath       source path
     * @param descDirFilePath  desc file path
     */
    public static void zipDirectory(@NonNull String zipDirPath, @NonNull String descDirFilePath) {
        // Errors are printed and not thrown; after a failure, a partly written archive may remain
        // at descDirFilePath.
        FileOutputStream outputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            outputStream = new FileOutputStream(descDirFilePath);
            zipOutputStream = new ZipOutputStream(outputStream);
            File sourceDir = new File(zipDirPath);
            addToZip(sourceDir, zipOutputStream);
            // finish writes the archive's closing records after the last entry; the finally block
            // below also closes both streams when an exception skips this point.
            zipOutputStream.finish();
            zipOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
