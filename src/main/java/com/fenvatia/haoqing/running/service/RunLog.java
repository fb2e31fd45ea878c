/*
 * Appends timestamped text lines to log files in a directory under the app's external files dir.
 * Constructing an instance stores the context in a static field and resets the key registry and
 * the File cache, so a RunLog must be built before anything is written. writeLog always targets
 * android.log, while writeLogToFile targets a caller-named file. Both resolve the File through
 * logFileCache, falling back to getLogFile, and open a fresh appending stream for each line. All
 * state is static and shared across instances, including currentLogFile, which each write
 * overwrites.
 */
package com.fenvatia.haoqing.running.service;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 日志工具类
 * 日志文件：所有日志文件定义在该类下
 * -- 新日志文件，请注册到logFileNames中方便查找
 */
public final class RunLog {
    /**
     * getLogFile dereferences this, so a write before any constructor call throws a
     * NullPointerException inside the write method's try; it is caught and only printed.
     */
    public static Context context;
    public static final String TAG = "Log";

    /**
     * Fixed target file of writeLog.
     */
    public static final String ANDROID_LOG_FILE_NAME = "android.log";
    public static final boolean verboseLogEnabled = false;
    public static final boolean infoLogEnabled = false;
    public static final boolean warnLogEnabled = false;
    public static final boolean errorLogEnabled = false;

    //====以下是所有文件注册的log的名字=========
    public static final String GPS_SIGNAL_LOG_FILE_NAME = "GpsSignalMonitor.log";
    public static final String AMAP_ERROR_LOG_FILE_NAME = "AmapError.log";
    public static final String RUNNING_SERVER_LOG_FILE_NAME = "RunningServer.log";
    public static final String STEP_MONITOR_LOG_FILE_NAME = "StepMonitor.log";
    public static final String STEP_MONITOR_BINDER_LOG_FILE_NAME = "StepMonitorBinder.log";
    public static final String STEP_OFFLINE_LOG_FILE_NAME = "Stepoffline.log";
    public static final String STEP_LOG_FILE_NAME = "Step.log";
    public static final String ALTITUDE_LOG_FILE_NAME = "Altitude.log";
    public static final String RUN_DISTANCE_LOG_FILE_NAME = "RunDistanceMonitor.log";
    public static final String SPORT_SERVICE_LOG_FILE_NAME = "SportService.log";
    public static final String RUN_CLIENT_LOG_FILE_NAME = "runclient.log";
    public static final String STEP_RECEIVER_LOG_FILE_NAME = "stepReceiver.log";

    public static File currentLogFile = null;
    /**
     * Appended to the external files dir's path string to form the log directory.
     */
    public static String logDirPath = "/acme/Log";
    /**
     * Maps short keys to file names, for example "offline" to "Stepoffline.log"; filled by
     * initLogFileNames.
     */
    public static final HashMap<String, String> logFileNames = new HashMap<>();
    /**
     * Keyed by file name, so each name passes through getLogFile's directory check only once until
     * the next reset.
     */
    public static final HashMap<String, File> logFileCache = new HashMap<>();
    /**
     * SimpleDateFormat is not thread-safe, which is why formatTime locks on it.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

    //=============工具类只允许一个自定义构造======================
    public RunLog(Context context) {
        // Every new instance replaces the shared context and clears both maps.
        RunLog.context = context;

        initLogFileNames();
    }

    public static boolean isLogKeyRegistered(String logName) {
        // A null name is reported as unregistered rather than passed to containsKey.
        return logName != null && logFileNames.containsKey(logName);
    }

    public static File getLogFile(String filename) {
        File logFile = null;
        // getExternalFilesDir returns null when external storage is unavailable.
        File extDir = context.getExternalFilesDir(null);
        // Built before the null check, but when extDir is null the method returns before this
        // string is used.
        String logdir = extDir + logDirPath;
        if (extDir == null) {
            return logFile;
        }

        File fileDir = new File(logdir);
        // If the directory is missing and mkdirs fails, null is returned and nothing is logged.
        if (!fileDir.exists()) {
            Log.i(TAG, "fileDir is no exists!");
            if (!fileDir.mkdirs()) {
                return logFile;
            }
        }

        // The file itself is not created here; FileOutputStream creates it on first write.
        logFile = new File(logdir, filename);
        return logFile;
    }

    public static String formatTime(long timestamp) {
        // A timestamp of 0 or below means "now", so formatTime(0) stamps the current time.
        Date mDate = timestamp > 0 ? new Date(timestamp) : new Date();
        synchronized (timeFormat) {
            return timeFormat.format(mDate);
        }
    }

    public static void writeLog(String flag, String tag, String msg) {

        PrintWriter fw = null;
        FileOutputStream stream = null;

        try {
            if (logFileCache.containsKey(ANDROID_LOG_FILE_NAME)) {
                currentLogFile = logFileCache.get(ANDROID_LOG_FILE_NAME);
            } else {

                currentLogFile = getLogFile(ANDROID_LOG_FILE_NAME);
            }

            // When no file could be resolved, nothing is cached, so the next call tries getLogFile
            // again.
            if (currentLogFile == null) {
                return;
            }

            if (!logFileCache.containsKey(ANDROID_LOG_FILE_NAME)) {
                logFileCache.put(ANDROID_LOG_FILE_NAME, currentLogFile);
            }

            // Opening in append mode keeps earlier entries.
            stream = new FileOutputStream(currentLogFile, true);
            fw = new PrintWriter(stream);

            String now = formatTime(0);

            // Only the flags error, debug, i, w, v and f write a line; any other flag still opens
            // and creates the file but writes nothing. Each line is the time, a label such as
            // "Error:>>tag<<", then the message, with a trailing \r before println's line break.
            if (flag.equals("error")) {
                fw.println(now + " " + "Error:>>" + tag + "<<  " + msg + "\r");
            } else if (flag.equals("debug")) {
                fw.println(now + " " + "Debug:>>" + tag + "<<  " + msg + "\r");
            } else if (flag.equals("i")) {
                fw.println(now + " " + "Info:>>" + tag + "<<   " + msg + "\r");
            } else if (flag.equals("w")) {
                fw.println(now + " " + "Warning:>>" + tag + "<<   " + msg + "\r");
            } else if (flag.equals("v")) {
                fw.println(now + " " + "Verbose:>>" + tag + "<<   " + msg + "\r");
            } else if (flag.equals("f")) {
                fw.println(now + " " + "File:>>" + tag + "<<   " + msg + "\r");
            }

            // Pushes the buffered line to the stream before the finally block closes it.
            fw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, so the file handle is released.
            try {
                //发生异常也要释放资源
                if (stream != null) {
                    stream.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Same flow as writeLog, but filename must be an actual file name such as "Step.log", not a
     * registry key such as "step"; the lookup goes straight to the cache and disk.
     */
    public static void writeLogToFile(final String flag, final String filename, final String tag, final String msg) {
        PrintWriter fw = null;
        FileOutputStream stream = null;
        try {
            if (logFileCache.containsKey(filename)) {
                currentLogFile = logFileCache.get(filename);
            } else {

                currentLogFile = getLogFile(filename);
            }

            if (currentLogFile == null) {
                return;
            }

            // Caches the resolved File under the caller's filename for later calls.
            if (!logFileCache.containsKey(filename)) {
                logFileCache.put(filename, currentLogFile);
            }

            stream = new FileOutputStream(currentLogFile, true);
            fw = new PrintWriter(stream);

            String now = formatTime(0);

            if (flag.equals("error")) {
                fw.println(now + " " + "Error:>>" + tag + "<<  " + msg + "\r");
            } else if (flag.equals("debug")) {
                fw.println(now + " " + "Debug:>>" + tag + "<<  " + msg + "\r");
            } else if (flag.equals("i")) {
                fw.println(now + " " + "Info:>>" + tag + "<<   " + msg + "\r");
            } else if (flag.equals("w")) {
                fw.println(now + " " + "Warning:>>" + tag + "<<   " + msg + "\r");
            } else if (flag.equals("v")) {
                fw.println(now + " " + "Verbose:>>" + tag + "<<   " + msg + "\r");
            } else if (flag.equals("f")) {
                fw.println(now + " " + "File:>>" + tag + "<<   " + msg + "\r");
            }

            fw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                //发生异常也要释放资源
                if (stream != null) {
                    stream.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static void logAlert(String message) {
    }

    public static void logErrorWithThrowable(String filename, String methodName, Throwable exception) {
    }

    public static void logThrowable(String logFileName, Throwable exception) {
    }

    public static void logDebugTag(String tag) {
    }

    public void logDebug(String tag, String body) {
    }

    public void logError(String tag, String body) {
    }

    public void logDebugFormat(String tag, String format, Object... args) {
        // With no args the format string is used verbatim, so a message containing a stray % is
        // never passed to String.format.
        String log = (args.length > 0 ? String.format(format, args) : format);

        this.logDebug(tag, log);
    }

    public void logErrorFormat(String tag, String format, Object... args) {
        String log = (args.length > 0 ? String.format(format, args) : format);

        this.logError(tag, log);
    }


    /**
     * Clearing the cache makes Files resolve again against the context most recently set by the
     * constructor.
     */
    public final void initLogFileNames() {
        logFileNames.clear();
        logFileCache.clear();

        logFileNames.put("GpsSignalMonitor", GPS_SIGNAL_LOG_FILE_NAME);
        logFileNames.put("AmapError", AMAP_ERROR_LOG_FILE_NAME);
        logFileNames.put("RunningServer", RUNNING_SERVER_LOG_FILE_NAME);
        logFileNames.put("StepMonitor", STEP_MONITOR_LOG_FILE_NAME);
        logFileNames.put("StepMonitorBinder", STEP_MONITOR_BINDER_LOG_FILE_NAME);
        logFileNames.put("offline", STEP_OFFLINE_LOG_FILE_NAME);
        logFileNames.put("step", STEP_LOG_FILE_NAME);
        logFileNames.put("RunAltitudeMonitor", ALTITUDE_LOG_FILE_NAME);
        logFileNames.put("RunDistanceMonitor", RUN_DISTANCE_LOG_FILE_NAME);
        logFileNames.put("SportService", SPORT_SERVICE_LOG_FILE_NAME);
        logFileNames.put("runclient", RUN_CLIENT_LOG_FILE_NAME);
        logFileNames.put("RunningStepReceiver", STEP_RECEIVER_LOG_FILE_NAME);
    }
}
