/*
 * Downloads one skin file at a time with FileDownloader into SkinFileManager's skin directory,
 * named by the file's MD5, and checks the MD5 once the download finishes. startDownload either
 * pauses a running download or reports a start status and calls downloadFile. downloadFile hands
 * the task through an RxJava Observable to a new thread, checks the directory and free space
 * there, and starts a FileDownloader task whose DownloadTaskListener updates progress and status.
 * State is shared through the fields status, progress, downloading, taskId, downloadTask and
 * callback. setStatus reports each change to the DownloadListener and returns the manager to idle
 * after verification or failure. setContext must be called before downloadFile, because the space
 * check reads the context.
 */
package app.skin2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import android.content.Context;
import android.os.StatFs;

import com.fenvatia.haoqing.skin.export.bean.DownloadInfo;

import skin2.DownloadListener;

import io.reactivex.functions.Consumer;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import io.reactivex.schedulers.Schedulers;

import skinfile.SkinFileInfo;

import app.common3.SkinFileManager;
import app.logging.FileLogger;

import app.date.DigestUtil;

public class SkinDownloadManager {


    public static SkinDownloadManager instance;
    public final String tag = SkinDownloadManager.class.getSimpleName();
    public Context context = null;
    public DownloadListener callback;
    /**
     * Status values reported through setStatus. CALLBACK_CODE_6 (paused), CALLBACK_CODE_7 (restart
     * from a non-idle state) and CALLBACK_CODE_8 (failure) are also stored in status.
     */
    public static final int STATE_IDLE = 0, STATE_STARTING = 1, STATE_DOWNLOADING = 2,
            STATE_COMPLETED = 3, STATE_PAUSED = 4, STATE_VERIFIED = 5;
    /**
     * Codes 0 to 3 are passed to DownloadListener.onError: 0 for stream or download errors, 1 for
     * too little free space, 2 for a missing skin directory, 3 for an MD5 mismatch.
     */
    public static final int CALLBACK_CODE_0 = 0;
    public static final int CALLBACK_CODE_1 = 1;
    public static final int CALLBACK_CODE_2 = 2;
    public static final int CALLBACK_CODE_3 = 3;
    public static final int CALLBACK_CODE_4 = 4;
    public static final int CALLBACK_CODE_5 = 5;
    public static final int CALLBACK_CODE_6 = 6;
    public static final int CALLBACK_CODE_7 = 7;
    public static final int CALLBACK_CODE_8 = 8;
    /**
     * Holds the last value given to setStatus, or STATE_IDLE after a terminal status or reset.
     */
    public int status;
    /**
     * Percentage from 0 to 100, computed in DownloadTaskListener.progress.
     */
    public int progress;
    /**
     * Set to true as soon as downloadFile runs, so a second startDownload pauses instead of
     * starting another task.
     */
    public boolean downloading = false;
    /**
     * The id returned by start(), which cancel passes to FileDownloader's pause.
     */
    public int taskId;
    public BaseDownloadTask downloadTask;

    /**
     * Double-checked locking: the instance is created on the first call, and the lock is taken
     * only while it is still null.
     */
    public static SkinDownloadManager getInstance() {
        if (instance == null) {
            synchronized (SkinDownloadManager.class) {
                if (instance == null) {
                    instance = new SkinDownloadManager();
                }

            }
        }
        return instance;
    }

    /**
     * Free bytes equal block size times available blocks on the volume holding the app's external
     * files directory; for example, 4096-byte blocks times 1000 free blocks gives 4,096,000 bytes.
     */
    public static long getAvailableSpace(Context context) {
        StatFs statFs = new StatFs(context.getExternalFilesDir(null).getPath());
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    /**
     * Copies the server fields into a SkinFileInfo and builds the local path as skin directory +
     * "/" + MD5, so an MD5 of "ab12" is stored as "<skinDir>/ab12".
     */
    public static SkinFileInfo toDownloadTask(DownloadInfo item) {
        SkinFileInfo task = new SkinFileInfo();
        task.setMd5(item.getMd5());
        task.setDownloadUrl(item.getDownloadUrl());
        task.setFilePath(SkinFileManager.getSkinDirPath() + "/" + task.getMd5());
        task.setSkinId(item.getSkinId());
        task.setSkinJson(item.getSkinJson());
        return task;
    }

    public SkinDownloadManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public SkinDownloadManager setCallback(DownloadListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The listener hears the new status before any reset. After STATE_VERIFIED or CALLBACK_CODE_8,
     * the fields return to idle with zero progress, and the listener is not told about that
     * return.
     */
    public final void setStatus(int status) {
        this.status = status;
        if (this.callback != null) {
            this.callback.onLoadStatusChange(this.status);
        }
        if (this.status == STATE_VERIFIED || this.status == CALLBACK_CODE_8) {
            this.status = STATE_IDLE;
            this.progress = 0;
            this.downloading = false;
        }
    }

    /**
     * 校验是否下载
     *
     * @param task 皮肤文件
     * @return 文件是否存在
     */
    public boolean isFileDownloaded(SkinFileInfo task) {
        // When ensureSkinDir returns null, no file lookup is attempted and the skin counts as not
        // downloaded.
        if (SkinFileManager.ensureSkinDir() == null) {
            return false;
        } else {
            FileLogger.debug(tag, " checkedFileStatus " + task);
            File sFile = SkinFileManager.getSkinFile(task.getMd5());
            if (sFile != null) {
                boolean exist = sFile.exists();
                FileLogger.debug(tag, " s file path " + sFile.getAbsolutePath() + " isFileExist " + exist);
                return exist;
            } else {
                return false;
            }
        }
    }




    /**
     * 停止
     */
    public void cancel() {
        // Resets state first, then pauses the FileDownloader task by id. Clearing the callback
        // means listener events handled afterwards reach no DownloadListener.
        reset();
        FileDownloader.getImpl().pause(taskId);
        this.callback = null;
    }

    /**
     * 开始下载
     *
     * @param task 下载任务
     */
    public final void downloadFile(final SkinFileInfo task) {
        FileLogger.debug(tag, "downloadFile ");
        downloading = true;
        // The Observable only emits the given task. The actual work runs in the subscriber below,
        // on the thread chosen by observeOn.
        ObservableOnSubscribe<SkinFileInfo> createObservable = new ObservableOnSubscribe<SkinFileInfo>() {
            @Override
            public void subscribe(ObservableEmitter<SkinFileInfo> emitter) throws Exception {
                emitter.onNext(task);
            }
        };
        // Subscribing on the io scheduler and observing on a new thread moves the directory check,
        // space check and task start off the calling thread.
        Observable.create(createObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors are reported as CALLBACK_CODE_0.
                        if (callback != null) {
                            callback.onError(CALLBACK_CODE_0);
                        }
                    }
                }).subscribe(new Consumer<SkinFileInfo>() {
                    @Override
                    public void accept(SkinFileInfo item) throws Exception {

                        String skinDirPath = SkinFileManager.getSkinDirPath();
                        String fileName = item.getFilePath();
                        String url = item.getDownloadUrl();
                        int fileSize = item.getFileSize();
                        if (skinDirPath != null) {
                            // Free space must be strictly greater than the recorded file size; a
                            // size of 0 passes whenever any space is free.
                            if (getAvailableSpace(context) > fileSize) {
                                downloadTask = FileDownloader.getImpl().create(url)
                                        .setPath(fileName)
                                        .setListener(new DownloadTaskListener(item));
                                // The id is kept so cancel can pass it to FileDownloader.getImpl().pause.
                                taskId = downloadTask.start();
                            } else {
                                //空间不足
                                if (callback != null) {
                                    callback.onError(CALLBACK_CODE_1);
                                }
                                // CALLBACK_CODE_8 makes setStatus reset the manager to idle so a
                                // new startDownload can begin.
                                updateStatus(SkinDownloadManager.this, CALLBACK_CODE_8);
                            }
                        } else {
                            FileLogger.debug(tag, "folderPath = null ");
                            if (callback != null) {
                                // With no skin directory the download never starts and the
                                // listener receives code 2.
                                callback.onError(CALLBACK_CODE_2);
                                updateStatus(SkinDownloadManager.this, CALLBACK_CODE_8);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors thrown by the subscriber are reported as code 0 and reset the
                        // manager through CALLBACK_CODE_8.
                        if (callback != null) {
                            callback.onError(CALLBACK_CODE_0);
                        }
                        updateStatus(SkinDownloadManager.this, CALLBACK_CODE_8);
                    }
                });
    }

    /**
     * These static accessors take the manager explicitly; DownloadTaskListener reads and writes
     * the outer state through them.
     */
    public static void setDownloadTask(SkinDownloadManager manager, BaseDownloadTask downloadTask) {
        manager.downloadTask = downloadTask;
    }

    public static BaseDownloadTask getDownloadTask(SkinDownloadManager manager) {
        return manager.downloadTask;
    }

    public static void setTaskId(SkinDownloadManager manager, int taskId) {
        manager.taskId = taskId;
    }

    /**
     * Goes through setStatus, so the callback notification and the terminal reset apply here too.
     */
    public static void updateStatus(SkinDownloadManager manager, int status) {
        manager.setStatus(status);
    }

    public static String getTag(SkinDownloadManager manager) {
        return manager.tag;
    }

    public static DownloadListener getCallback(SkinDownloadManager manager) {
        return manager.callback;
    }

    public static Context getContext(SkinDownloadManager manager) {
        return manager.context;
    }

    public static void setProgress(SkinDownloadManager manager, int progress) {
        manager.progress = progress;
    }

    public static int getProgress(SkinDownloadManager manager) {
        return manager.progress;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Unlike setStatus, reset clears state without telling the callback.
     */
    public void reset() {
        this.downloading = false;
        this.status = STATE_IDLE;
        this.progress = 0;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Reports CALLBACK_CODE_6 directly. The listener's paused event reports it again when
     * FileDownloader confirms the pause.
     */
    public void pause() {
        if (this.downloadTask != null) {
            this.downloadTask.pause();
        }
        this.downloading = false;
        this.setStatus(CALLBACK_CODE_6);
    }

    /**
     * 开始下载
     *
     * @param task 下载任务
     */
    public void startDownload(SkinFileInfo task) {
        FileLogger.debug(tag, "startDownload ");
        if (downloading) {
            pause();
        } else {
            if (status == STATE_IDLE) {
                // 尝试启动下载进度
                setStatus(STATE_STARTING);
            } else {
                setStatus(CALLBACK_CODE_7);
            }
            downloadFile(task);
        }
    }

    /**
     * Bound to one SkinFileInfo, whose expected MD5 and path are used when the download completes.
     */
    public class DownloadTaskListener extends FileDownloadListener {


        public DownloadTaskListener(SkinFileInfo task) {
            this.task = task;
        }

        public SkinFileInfo task;

        @Override
        public void warn(BaseDownloadTask task) {
            FileLogger.debug(getTag(SkinDownloadManager.this), "warn ");
        }

        @Override
        public void started(BaseDownloadTask task) {
            super.started(task);
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            FileLogger.debug(getTag(SkinDownloadManager.this), "pending ");
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Progress is soFar / total × 100, truncated, so 512 of 2048 bytes gives 25. The guard
            // skips updates where total is below soFar, and 0 of 0 yields NaN, which the int cast
            // turns into 0.
            if (totalBytes >= soFarBytes) {
                setProgress(SkinDownloadManager.this, (int) (((float) soFarBytes / (float) totalBytes) * 100));
            }

            FileLogger.debug(getTag(SkinDownloadManager.this),
                    "progress " + soFarBytes + "  " + totalBytes + "  " + getProgress(SkinDownloadManager.this) + " % ");
            if (callback != null) {
                DownloadListener downloadListener = getCallback(SkinDownloadManager.this);
                // onProgress receives the total first and the bytes so far second.
                downloadListener.onProgress(totalBytes, soFarBytes);
            }
            // Every progress event reports STATE_DOWNLOADING, even when the percentage is
            // unchanged.
            updateStatus(SkinDownloadManager.this, STATE_DOWNLOADING);
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            FileLogger.debug(getTag(SkinDownloadManager.this), "paused " + task.getUrl());
            updateStatus(SkinDownloadManager.this, CALLBACK_CODE_6);
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            FileLogger.debug(getTag(SkinDownloadManager.this), "error " + e.getMessage());
            if (callback != null) {
                getCallback(SkinDownloadManager.this).onError(CALLBACK_CODE_0);
            }
            // CALLBACK_CODE_8 after the error code makes setStatus return the manager to idle.
            updateStatus(SkinDownloadManager.this, CALLBACK_CODE_8);
        }

        @Override
        public void completed(final BaseDownloadTask task) {
            FileLogger.debug(getTag(SkinDownloadManager.this), "completed " + task.getUrl());
            FileLogger.debug(getTag(SkinDownloadManager.this), "completed " + this.task.getMd5());
            String path = task.getPath();
            // STATE_COMPLETED is reported before verification. Exactly one of STATE_VERIFIED or
            // CALLBACK_CODE_8 follows, and either one resets the manager.
            updateStatus(SkinDownloadManager.this, STATE_COMPLETED);
            String md5 = DigestUtil.fileMd5(this.task.getFilePath());
            // The comparison ignores case, so upper-case and lower-case hex digests both match.
            boolean fileOk = md5.equalsIgnoreCase(this.task.getMd5());
            if (fileOk) {
                FileLogger.debug(getTag(SkinDownloadManager.this), "completed() fileOk");
                if (callback != null) {
                    getCallback(SkinDownloadManager.this).onComplete(this.task);
                }
                updateStatus(SkinDownloadManager.this, STATE_VERIFIED);
            } else {
                FileLogger.debug(getTag(SkinDownloadManager.this), "completed fileErro ");
                if (callback != null) {
                    getCallback(SkinDownloadManager.this).onError(CALLBACK_CODE_3);
                }
                // The mismatched file is removed so no unverified copy stays at the expected path.
                this.deleteFile(this.task);
                updateStatus(SkinDownloadManager.this, CALLBACK_CODE_8);
            }
        }

        /**
         * The result of delete is not checked; a file that cannot be removed stays in place
         * silently.
         */
        public final void deleteFile(SkinFileInfo t) {
            File file = new File(t.getFilePath());
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
