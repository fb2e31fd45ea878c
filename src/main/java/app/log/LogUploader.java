/*
 * Uploads one completed log file from a folder and deletes the older ones. start2 runs the pass on
 * a new thread through LogUploadTask, which calls uploadPendingLogs via runUpload. The pass sorts
 * the file names, skips today's yyyyMMdd.log, reads the newest remaining file with LogFileReader,
 * wraps it as JSON and sends it through the reporter. The reporter's result decides whether that
 * file is deleted along with every file before it.
 */
package app.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.report2.LogReporter;
import app.util.LogFileReader;

/**
 * <p>
 * 日志上传对象<br>
 * 逻辑主类：CrashLogger、LogUploadTask
 */
public final class LogUploader
{
    public File logDir = null;
    public LogReporter uploader = null;

    public LogUploader(String folder, LogReporter theUploader) {
        this.logDir = new File(folder);
        this.uploader = theUploader;
    }

    public final void start2() {
        // 在新线程中上传
        new Thread(new LogUploadTask(LogUploader.this)).start();
    }

    public static void runUpload(LogUploader logUploader)
        throws JSONException {
        logUploader.uploadPendingLogs();
    }
    
    /** 
     * 上报日志文件<br/> 
     * @throws JSONException JSONException
     */
    public final synchronized void uploadPendingLogs()
        throws JSONException
    {
        if (logDir == null) {
            return;
        }

        if ((logDir.exists() == false) || (logDir.isDirectory() == false)
            || (logDir.list().length == 0)) {
            return;
        }

        List<String> logList = new ArrayList<String>();
        String absPath = logDir.getAbsolutePath();
        for (String file : logDir.list()) {
            logList.add(file);
        }

        // Names in the yyyyMMdd.log pattern sort by date, so the last entry is the newest.
        Collections.sort(logList);

        String lastFile = logList.get(logList.size() - 1);
        {
            int fileCount = logList.size();
            Date today = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            // 当天的日志不上传，改为上传前一个文件
            if (lastFile.equals(dateFormat.format(today) + ".log")) {
                if (logList.size() >= 2) {
                    lastFile = logList.get(logList.size() - 2);
                    // Lowering fileCount keeps today's file out of the deletion loop; if today's
                    // file is the only one, nothing is uploaded.
                    fileCount--;
                } else {
                    return;
                }
            }

            String content = LogFileReader.readLog(absPath, lastFile);
            String errContent = buildErrorJson(content);

            boolean isLatestComplete = uploader.logCollect(errContent);
            // 上传失败则保留该文件
            if (isLatestComplete == false) {
                // The uploaded file always sits at index fileCount - 1, so this keeps exactly that
                // file: with files A, B and today's T, B is uploaded, and A and B are deleted on
                // success but only A on failure.
                fileCount--;
            }

            // 删除已处理的日志文件
            for (int i = 0; i < fileCount; i++) {
                File logFile = new File(logDir, logList.get(i));
                logFile.delete();
            }
        }
    }
    
    //@formatter:off
    /**
     * 上报故障内容打包<br>
     * Json结构：<br>
     * {
     *      "type":"id",
     *      "error":STRING
     * }
     * @return Json字符串，失败时为空字符串
     */
    //@formatter:on
    public static String buildErrorJson(String content)
    {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "id");
            json.put("error", content);

            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
