/*
 * Static logging helpers that send each message to Android logcat and/or append it as a
 * timestamped line to one of three files. Every level is gated by public boolean flags that all
 * start false, so nothing is emitted until a caller sets them. Level methods and their short
 * aliases and *Format variants all funnel into writeToFile, writeToEmsFile or writeToDataFile.
 * Each write opens the target file through openLogFile, appends one line and closes it again. The
 * only shared state is the logFile field, the flags, and DATE_FORMAT, which formatTime guards with
 * a lock.
 */
package app.logging;

import android.util.Log;

import com.fenvatia.lib.application.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class FileLogger {
    /**
     * One formatter is shared by all threads; formatTime locks on it because SimpleDateFormat
     * keeps mutable state while formatting.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    /**
     * Tag used by logDebug and logError, which take none; methods with a TAG parameter shadow it.
     */
    public static final String TAG = "Log";

    /**
     * Overwritten by every writeTo* call with the file it just opened, so getLogFile returns the
     * most recently opened of the three files, or null if the directory was unavailable on the
     * last write.
     */
    public static File logFile;
    /**
     * Appended to the app's external files directory; public and not final, so a change applies to
     * every later openLogFile call.
     */
    public static String LOG_DIR = "/vendor/Log";
    public static final String APP_LOG_FILE = "android.log";
    public static final String EMS_LOG_FILE = "androidems.log";
    public static final String DATA_LOG_FILE = "android_data.log";
    /**
     * 控制是否开启日志
     */
    public static boolean verboseOn = false;
    /**
     * Each level has a pair: the *On flag gates logcat output and the *FileOn flag gates appending
     * to android.log.
     */
    public static boolean verboseFileOn = false;
    public static boolean infoOn = false;
    public static boolean infoFileOn = false;
    public static boolean warnOn = false;
    public static boolean warnFileOn = false;
    public static boolean errorOn = false;
    public static boolean errorFileOn = false;
    /**
     * Debug is split differently: debugOn gates logcat, debugFilterOn gates file output in debug()
     * for tags passing isLoggable, and debugToFile gates only debugFile().
     */
    public static boolean debugOn = false;
    public static boolean debugFilterOn = false;
    public static boolean debugToFile = false; // 把日志写到文件

    /**
     * Logcat only, under the fixed tag "Log", with no leading space and no file output.
     */
    public static void logDebug(String message) {
        if (debugOn) {
            Log.d(TAG, message);
        }
    }

    public static void debug(String TAG, String message) {
        if (debugOn) {
            Log.d(TAG, " " + message);
        }
        // Routing example: tag "OfflineWeightinfoModel" goes to androidems.log, "tubage3333" to
        // android_data.log, while "scale", "emsSync" or "tubage2222" go to android.log; a tag
        // failing isLoggable writes no file even with debugFilterOn set.
        if (debugFilterOn && isLoggable(TAG)) {
        	if (TAG.equals("OfflineWeightinfoModel")) {
        		writeToEmsFile("debug", TAG, message);
        		return;
			}else if (TAG.equals("tubage3333")) {
				writeToDataFile("debug", TAG, message);
        		return;
			} else if (TAG.equals("scale")) {
                writeToFile("debug", TAG, message);
                return;
            }
            writeToFile("debug", TAG, message);
        }
    }

    public static void debugFormat(String TAG, String formatMsg,
                                   Object... arguments) {
        String message = formatMsg;
        // With no arguments the text is used as is, so a message like "100%" is logged intact
        // instead of making String.format throw; with arguments, a bad format string throws to the
        // caller.
        if (arguments.length > 0) {
            message = String.format(formatMsg, arguments);
        }

        debug(TAG, message);
    }

    /**
     * One-argument d and log go to logDebug (logcat only); the two-argument forms go to debug and
     * its file routing.
     */
    public static void d(String message) {
        logDebug(message);
    }

    public static void d(String TAG, String message) {
        debug(TAG, message);
    }

    public static void log(String message) {
        logDebug(message);
    }

    public static void log(String TAG, String message) {
        debug(TAG, message);
    }

    /**
     * Short aliases that only forward to info, warn and error.
     */
    public static void i(String TAG, String message) {
        info(TAG, message);
    }

    public static void w(String TAG, String message) {
        warn(TAG, message);
    }

    public static void e(String TAG, String message) {
        error(TAG, message);
    }

    /**
     * Logcat only under tag "Log"; never writes a file, whatever errorFileOn says.
     */
    public static void logError(String message) {
        if (errorOn) {
            Log.e(TAG, " " + message);
        }
    }

    public static void error(String TAG, String message) {
        if (errorOn) {
            Log.e(TAG, " " + message);
        }
        if (errorFileOn) {
            writeToFile("error", TAG, message);
        }
    }

    /**
     * The throwable reaches logcat only; the file line holds just the message, whereas
     * logException writes the stack trace to the file.
     */
    public static void errorWithThrowable(String TAG, String message, Throwable t) {
        if (errorOn) {
            Log.e(TAG, " " + message, t);
        }
        if (errorFileOn) {
            writeToFile("error", TAG, message);
        }
    }

    public static void errorFormat(String TAG, String formatMsg,
                                   Object... arguments) {
        String message = formatMsg;
        if (arguments.length > 0) {
            message = String.format(formatMsg, arguments);
        }

        error(TAG, message);
    }

    public static File getLogFile() {
        return logFile;
    }

    public static void info(String TAG, String message) {
        if (infoOn) {
            Log.i(TAG, " " + message);
        }
        if (infoFileOn) {
            writeToFile("i", TAG, message);
        }
    }

    public static void infoFormat(String TAG, String formatMsg,
                                  Object... arguments) {
        String message = formatMsg;
        if (arguments.length > 0) {
            message = String.format(formatMsg, arguments);
        }

        info(TAG, message);
    }

    /**
     * True for a non-null tag containing "ems", "tubage2222", "tubage3333" or
     * "OfflineWeightinfoModel" anywhere, or starting with "scale"; e.g. "systems" passes through
     * its "ems", while "myscale" fails.
     */
    public static boolean isLoggable(String tag) {
        return tag != null && (tag.contains("ems") || tag.contains("tubage2222") || tag.contains("tubage3333") || tag.contains("OfflineWeightinfoModel") || tag.startsWith("scale"));
    }
    public static File openLogFile(String fileName) {
        // Reads the application context from BaseApplication.mContext; the path string is built
        // before the null test but is not used when the directory is null.
        File extDir = BaseApplication.mContext.getExternalFilesDir(null);
        String fileDir = extDir + LOG_DIR;
        if (extDir == null) {
            return null;
        }

        File file = new File(fileDir);
        // Creates the whole directory chain on first use; if mkdirs reports failure, null is
        // returned and the caller skips writing.
        if (!file.exists()) {
            Log.i(TAG, "fileDir is no exists!");
            boolean result = file.mkdirs();
            if (!result) {
                return null;
            }
        }

        // Only a path is returned; the file itself is created by the append-mode stream in the
        // writeTo* methods.
        return new File(fileDir, fileName);
    }

    /**
     * Logcat gets only e.toString(), at info level; the file gets the full stack trace, captured
     * by printing it into a StringWriter.
     */
    public static void logException(String TAG, Throwable e) {
        if (errorOn) {
            Log.i(TAG, " " + e);
        }
        if (errorFileOn) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            writeToFile("error", TAG, writer.toString());
        }
    }

    /**
     * Independent of debugOn and debugFilterOn: writes to android.log whenever debugToFile is set,
     * for any tag.
     */
    public static void debugFile(String TAG, String message) {
        if (debugToFile) {
            writeToFile("debug", TAG, message);
        }
    }

    public static void setDebugToFile(boolean enabled) {
        debugToFile = enabled;
    }

    /**
     * Appends one line to android.log; every file-enabled level method except debug's special tags
     * goes through here.
     */
    public static void writeToFile(String level, String TAG, String message) {

        FileOutputStream fileOutputStream = null;
        PrintWriter pw = null;
        try {
            logFile = openLogFile(APP_LOG_FILE);
            if (logFile == null) {
                return; // 日志目录不可用
            }
            // Append mode adds to the end and creates the file if absent; the stream is opened and
            // closed per call, so no handle stays open between messages.
            fileOutputStream = new FileOutputStream(logFile, true);
            pw = new PrintWriter(fileOutputStream);
            // Accepted levels are "error", "debug", "i", "w", "v" and "f"; any other string writes
            // no line, though the file has already been opened, and created if absent.
            if (level.equals("error")) {
                // Line layout: timestamp, a space, the level label, then ">>TAG<<" and the message
                // ending in "\r" before println's own line separator; Error and Debug use two
                // spaces after "<<", the other levels three.
                pw.println(formatTime(0) + " Error:" + ">>" + TAG + "<<  "
                        + message + "\r");
            } else if (level.equals("debug")) {
                pw.println(formatTime(0) + " Debug:" + ">>" + TAG + "<<  "
                        + message + "\r");
            } else if (level.equals("i")) {
                pw.println(formatTime(0) + " Info:" + ">>" + TAG + "<<   "
                        + message + "\r");
            } else if (level.equals("w")) {
                pw.println(formatTime(0) + " Warning:" + ">>" + TAG + "<<   "
                        + message + "\r");
            } else if (level.equals("v")) {
                pw.println(formatTime(0) + " Verbose:" + ">>" + TAG + "<<   "
                        + message + "\r");
            } else if (level.equals("f")) {
                pw.println(formatTime(0) + " File:" + ">>" + TAG + "<<   "
                        + message + "\r");
            }
            pw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (pw != null) {
                    pw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same line format and open, write, close sequence as writeToFile, but targets androidems.log;
     * debug() calls it for the "OfflineWeightinfoModel" tag.
     */
    public static void writeToEmsFile(String level, String TAG, String message) {

        FileOutputStream fileOutputStream = null;
        PrintWriter pw = null;
        try {
            logFile = openLogFile(EMS_LOG_FILE);
            if (logFile == null) {
                return; // 日志目录不可用
            }
            fileOutputStream = new FileOutputStream(logFile, true);
            pw = new PrintWriter(fileOutputStream);
            if (level.equals("error")) {
                pw.println(formatTime(0) + " Error:" + ">>" + TAG + "<<  "
                        + message + "\r");
            } else if (level.equals("debug")) {
                pw.println(formatTime(0) + " Debug:" + ">>" + TAG + "<<  "
                        + message + "\r");
            } else if (level.equals("i")) {
                pw.println(formatTime(0) + " Info:" + ">>" + TAG + "<<   "
                        + message + "\r");
            } else if (level.equals("w")) {
                pw.println(formatTime(0) + " Warning:" + ">>" + TAG + "<<   "
                        + message + "\r");
            } else if (level.equals("v")) {
                pw.println(formatTime(0) + " Verbose:" + ">>" + TAG + "<<   "
                        + message + "\r");
            } else if (level.equals("f")) {
                pw.println(formatTime(0) + " File:" + ">>" + TAG + "<<   "
                        + message + "\r");
            }
            pw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (pw != null) {
                    pw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as writeToFile but targets android_data.log; debug() calls it for the "tubage3333" tag.
     */
    public static void writeToDataFile(String level, String TAG, String message) {

        FileOutputStream fileOutputStream = null;
        PrintWriter pw = null;
        try {
            logFile = openLogFile(DATA_LOG_FILE);
            if (logFile == null) {
                return; // 日志目录不可用
            }
            fileOutputStream = new FileOutputStream(logFile, true);
            pw = new PrintWriter(fileOutputStream);
            if (level.equals("error")) {
                pw.println(formatTime(0) + " Error:" + ">>" + TAG + "<<  "
                        + message + "\r");
            } else if (level.equals("debug")) {
                pw.println(formatTime(0) + " Debug:" + ">>" + TAG + "<<  "
                        + message + "\r");
            } else if (level.equals("i")) {
                pw.println(formatTime(0) + " Info:" + ">>" + TAG + "<<   "
                        + message + "\r");
            } else if (level.equals("w")) {
                pw.println(formatTime(0) + " Warning:" + ">>" + TAG + "<<   "
                        + message + "\r");
            } else if (level.equals("v")) {
                pw.println(formatTime(0) + " Verbose:" + ">>" + TAG + "<<   "
                        + message + "\r");
            } else if (level.equals("f")) {
                pw.println(formatTime(0) + " File:" + ">>" + TAG + "<<   "
                        + message + "\r");
            }
            pw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (pw != null) {
                    pw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 当时间<=0L时，获取当前时间
     *
     * @param milliseconds 时间
     */
    public static String formatTime(long milliseconds) {
        Date date;
        // Zero or negative means the current time; every caller here passes 0, so each line is
        // stamped when it is written.
        if (milliseconds > 0)
            date = new Date(milliseconds);
        else
            date = new Date();
        // The lock serializes threads on the shared formatter, since concurrent
        // SimpleDateFormat.format calls can corrupt its output.
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.format(date);
        }
    }

    /**
     * Verbose writes to android.log with level "v" when verboseFileOn is set, independent of
     * verboseOn.
     */
    public static void verbose(String TAG, String message) {
        if (verboseOn) {
            Log.v(TAG, " " + message);
        }
        if (verboseFileOn) {
            writeToFile("v", TAG, message);
        }
    }

    public static void verboseFormat(String TAG, String formatMsg,
                                     Object... arguments) {
        String message = formatMsg;
        if (arguments.length > 0) {
            message = String.format(formatMsg, arguments);
        }

        verbose(TAG, message);
    }

    public static void warn(String TAG, String message) {
        if (warnOn) {
            Log.w(TAG, " " + message);
        }
        // No braces: only the writeToFile call depends on warnFileOn.
        if (warnFileOn)
            writeToFile("w", TAG, message);
    }

    /**
     * As with errorWithThrowable, the throwable goes to logcat only and the file line holds just
     * the message.
     */
    public static void warnWithThrowable(String TAG, String message, Throwable t) {
        if (warnOn) {
            Log.w(TAG, " " + message, t);
        }
        if (warnFileOn)
            writeToFile("w", TAG, message);
    }

    public static void warnFormat(String TAG, String formatMsg,
                                  Object... arguments) {
        String message = formatMsg;
        if (arguments.length > 0) {
            message = String.format(formatMsg, arguments);
        }

        warn(TAG, message);
    }
}
