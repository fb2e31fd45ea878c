package logfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

import app.date.ZipUtil;
import app.logging.FileLogger;

/**
 * Packs the app's log files (FileLogger's log folder) into one zip per user, for the feedback
 * upload.
 */
public final class LogZipManager {
    private static final LogZipManager INSTANCE = new LogZipManager();

    private LogZipManager() {
    }

    public static LogZipManager getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the zip beside the log folder, replacing an older one, and returns its path; "" when
     * the log folder is unavailable or the zip cannot be written.
     */
    public String getZipFileName(String userId) {
        File logDir = FileLogger.openLogFile(FileLogger.APP_LOG_FILE);
        if (logDir == null || logDir.getParentFile() == null) {
            return "";
        }
        logDir = logDir.getParentFile();
        File zip = new File(logDir.getParentFile(), userId + "_log.zip");
        File[] files = logDir.listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            if (files != null) {
                for (File file : files) {
                    ZipUtil.addToZip(file, out);
                }
            }
        } catch (IOException e) {
            FileLogger.error("LogZipManager", "zip failed: " + e.getMessage());
            return "";
        }
        return zip.getPath();
    }
}
