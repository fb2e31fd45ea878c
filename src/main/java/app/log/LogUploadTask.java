/*
 * Runnable that performs one upload pass for its uploader and passes any exception, including a
 * JSON error, to CrashLogger instead of letting it escape the thread.
 */
package app.log;

/**
 * <p>
 * 日志上传任务类<br>
 * 逻辑主类：LogUploader
 */
public final class LogUploadTask implements Runnable
{
    public final LogUploader uploader;

    /**
     * 构造上传任务
     * @param theUploader theUploader
     */
    public LogUploadTask(LogUploader theUploader) {
        this.uploader = theUploader;
    }

    @Override
    public final void run() {
        try {
            LogUploader.runUpload(uploader);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
