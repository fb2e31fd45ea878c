/*
 * Appends one line per call to a single log file, built from the configured header followed by
 * each content entry after a comma. configure must run first with a non-empty file name and
 * header, or every write is dropped. All methods synchronize on the class, so lines from different
 * threads are not interleaved.
 */
package app.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fenvatia.utils.common.StringUtils;

/**
 * <p>
 * 写故障日志类
 */
public final class CrashLogger
{
    /**
     * These are set only through configure; the empty defaults make writeLog return before
     * touching disk.
     */
    public static String fileName = "";
    public static String header = "";
    public static String logDir = "";
    
    /**
     * 压入参数
     * @param theLogDir theLogDir
     * @param theFileName theFileName
     * @param theHeader theHeader
     */
    public static synchronized void configure(String theLogDir, String theFileName, String theHeader)
    {
        logDir = theLogDir;
        fileName = theFileName;
        header = theHeader;
    }
    
    /**
     * 写故障日志，输入Exception
     * @param ex Exception信息
     */
    public static synchronized void logException(Throwable ex) {
        List<String> contentList = new ArrayList<String>();
        
        String outToString = "";
        // A null throwable still produces a line, with an empty entry after the header.
        if (ex != null)
        {
            Writer ws = new StringWriter();
            PrintWriter wp = new PrintWriter(ws);
            ex.printStackTrace(wp);
            
            outToString = ws.toString();
        }
        
        contentList.add(outToString);

        writeLog(contentList);
    }

    /**
     * 写故障日志，输入Message
     * @param message message信息
     */
    public static synchronized void logMessage(String message)
    {
        List<String> contentList = new ArrayList<String>();
        contentList.add(message);

        writeLog(contentList);
    }

    /**
     * 实际写入日志
     * @param contents 输入
     */
    public static synchronized void writeLog (List<String> contents) {
        if (StringUtils.isEmpty(fileName) || StringUtils.isEmpty(header)) {
            return;
        }

        StringBuffer allLog = new StringBuffer();
        allLog.append(header);

        Iterator<String> iterator = contents.iterator();
        while (iterator.hasNext()) {
            String content = iterator.next();
            // Each entry, even an empty one, is preceded by a comma and a space.
            allLog.append(", " + content);
        }

        allLog.append("\n");
        
        try {
            File folder = new File(logDir);
            // Missing folders are created; if that fails, the file creation or write throws and
            // the catch below drops the line.
            if (folder.exists() == false) {
                folder.mkdirs();
            }
                        
            File file = new File(logDir, fileName);
            if (file.exists() == false) {
                file.createNewFile();
            }

            // 超过大小上限时覆盖原文件
            long sizeOnDisk = file.length();
            Writer output = null;
            // Compares the new line's character count plus the file's current length with 51200: a
            // file of length 51000 plus a 300-character line totals 51300, so the file is
            // truncated and then holds only this line.
            if (((allLog.length() + sizeOnDisk) <= 51200L)) {
                output = new FileWriter(file, true);
            } else {
                output = new FileWriter(file);
            }

            try {
                output.write(allLog.toString());
                output.flush();
            } finally {
                output.close();
            }
        } catch (Exception e) {
            // 写入失败时忽略
            return;
        }
    }
}
