/*
 * Downloads a course's resource archive with FileDownloader, checks its MD5, unzips it into a
 * folder named after that MD5, and then checks that the unpacked media counts cover what the
 * course's sections reference. createFileInfo builds the TrainMusicFileInfo that startDownload
 * needs. startDownload toggles between starting and pausing, and downloadFile moves to RxJava
 * threads to check free storage and launch the task. DownloadTaskListener receives the library's
 * callbacks; its completed path runs the MD5 check and the unzip, whose result ends in onComplete
 * or onError on the Android main thread. The shared state, progress and downloading fields are
 * written from these threads; most state changes go through updateState, while reset changes them
 * without telling the listener.
 */
package course.download;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Context;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.cydetor.TrainMusicFileInfo;

import app.course2.CourseFileUtils;
import app.log2.CourseLogger;
import course.listener.DownloadListener;
import app.logging.FileLogger;
import app.date.DigestUtil;
import app.date.StringUtil;
import app.date.ZipUtil;

import io.reactivex.functions.Consumer;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * description :课程下载类
 */
public class CourseDownloadManager2 {

    private final String TAG = "lena + CourseDownLoadManager";
    /**
     * Used only for the free-storage query in downloadFile; stays null until setContext is called.
     */
    private Context context = null;
    /**
     * Receives state changes, byte progress, completion and numeric error codes; every call site
     * checks it for null, and release clears it.
     */
    private DownloadListener listener;

    private static CourseDownloadManager2 instance;

    /**
     * True from downloadFile until pause2, reset or an end state in updateState; volatile because
     * the caller's thread, the RxJava threads and download callbacks all read or write it, and
     * startDownload uses it to choose between starting and pausing.
     */
    private volatile boolean downloading = false;

    /**
     * 0 is idle; startDownload sets 1 from idle or 7 otherwise, progress ticks set 2, completion
     * sets 3 and then 4 before unzipping, pauses set 6, and 5 or 8 end a run.
     */
    private int state ;
    /**
     * Last computed percentage, recomputed in DownloadTaskListener.progress and zeroed by reset or
     * an end state.
     */
    private int progress ;
    /**
     * Most recent FileDownloader task, kept so pause2 can pause it; null until the first task is
     * created.
     */
    private com.liulishuo.filedownloader.BaseDownloadTask downloadTask;
    /**
     * Id returned by the task's start, used by release to pause through FileDownloader without the
     * task object.
     */
    private int taskId;
    public CourseDownloadManager2() {

    }

    /**
     * Lazily creates one shared manager with double-checked locking; createFileInfo also goes
     * through it to reach getFileNameWithoutExtension.
     */
    public static CourseDownloadManager2 getInstance() {
        if (instance == null) {
            synchronized(CourseDownloadManager2.class) {
                if (instance == null) {
                    instance = new CourseDownloadManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前的context
     */
    public CourseDownloadManager2 setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 设置上层监听
     */
    public CourseDownloadManager2 setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 自动更新状态,并进行状态判定
     */
    private void updateState(int state) {
            this.state = state;

        // The listener is told the new value first, so it sees 5 or 8 before the reset below
        // returns to idle with state 0.
        if (listener != null) {
            listener.onStateChanged(this.state);
        }
        // 5: finished, 8: error -> back to idle
        if (this.state == 5
                || this.state == 8) {
            this.state = 0;
            progress = 0;
            // Clearing this lets the next startDownload begin a fresh run as a first start instead
            // of pausing.
            downloading = false;
        }
    }

    /**
     * Media names come from the section list, and MD5, URL and size come from the resource fields.
     * The local path is the courses path followed by the URL's last segment cut at its first dot,
     * so a URL ending in res/pack.v2.zip is saved as /pack with no extension.
     */
    public static TrainMusicFileInfo createFileInfo(CourseInfoBean courseDownloadBean) {
        TrainMusicFileInfo fileInfo = new TrainMusicFileInfo();
        /**
         * 文件地址
         */
        fillMediaSets(fileInfo,courseDownloadBean.getSectionList());

        /**
         * 必须有！！！！ 用于校验下载的资源包是否正确
         */
        fileInfo.setMd5(courseDownloadBean.getResourceMd5());
        fileInfo.setDownUrl(courseDownloadBean.getResourceUrl());
        /**
         * 资源文件名字
         */
        fileInfo.setFileLocalPath(CourseFileUtils.getCoursesPath()+"/"+CourseDownloadManager2.getInstance().getFileNameWithoutExtension(courseDownloadBean.getResourceUrl()));

        /**
         * 资源的大小
         */
        fileInfo.setSize(courseDownloadBean.getResourceSize());

        /**
         * 调试用的参数
         */
        fileInfo.setCourseName(courseDownloadBean.getName());
        fileInfo.setCourseNo(courseDownloadBean.getCourseNo());

        return fileInfo;
    }
    /**
     * Collects distinct media names: audio and name-audio files ending in .mp3 share one set,
     * video files ending in .mp4 go to the other. For example, two sections sharing a.mp3, each
     * with its own name audio, give an audio set of three. The suffix test is case-sensitive, and
     * a null list makes the loop throw.
     */
    public static void fillMediaSets(TrainMusicFileInfo fileInfo, List<CourseActionBean> courseActionBeans){

        Set<String> videoSet = new HashSet<>();
        Set<String> audioSet = new HashSet<>();

        for (CourseActionBean actionBean : courseActionBeans) {
            String audioFile = actionBean.getAudioFile();
            if (StringUtil.hasValue(audioFile) &&audioFile.endsWith(".mp3")) {
                audioSet.add(audioFile);
            }
            String videoFile = actionBean.getVideoFile();
            if (StringUtil.hasValue(videoFile) && videoFile.endsWith(".mp4")) {
                videoSet.add(videoFile);
            }
            String nameAudioFile = actionBean.getNameAudioFile();
            if (StringUtil.hasValue(nameAudioFile) && nameAudioFile.endsWith(".mp3")) {
                audioSet.add(nameAudioFile);
            }
        }
        fileInfo.setVideoSet(videoSet);
        fileInfo.setAudioSet(audioSet);

    }
    /**
     * Counts a course as present when the folder CourseFileUtils maps to its MD5 is a directory
     * whose top-level .mp3 and .mp4 counts reach the sizes of the sets filled by fillMediaSets.
     * Names are not matched and subfolders are ignored. For example, expected sets of 3 audio and
     * 1 video pass with 4 mp3 and 1 mp4, but fail with 2 mp3.
     */
    public boolean isDownloaded(TrainMusicFileInfo file) {
        if (CourseFileUtils.getCoursesDir() == null) {
            CourseLogger.INSTANCE.info("课程资源下载  checkedFileStatus 检测下载资源包 file == null");
            return false;
        }
        FileLogger.debug(TAG," checkedFileStatus "+file);
        File newFile = CourseFileUtils.getCourseFile(file.getMd5());
        if (newFile == null || !newFile.isDirectory()) {
            CourseLogger.INSTANCE.info("课程资源下载  checkedFileStatus 检测下载资源包 newFile == null || !newFile.isDirectory()");
            return false;
        }
        boolean isFileExist = newFile.exists();
        File[] files = newFile.listFiles();
        Set<String> audioSet = new HashSet<>();
        Set<String> videoSet = new HashSet<>();
        // listFiles returns null when the directory cannot be read, which counts as not
        // downloaded.
        if (files == null) {
            CourseLogger.INSTANCE.info("课程资源下载  checkedFileStatus 检测下载资源包 newFile.listFiles() == null");
            return false;
        }
        for (File file1 : files) {
            if( file1 == null || !file1.isFile() )
                continue;

            if (file1.getName().endsWith(".mp3")) {
                audioSet.add(file1.getName());
            }  else if (file1.getName().endsWith(".mp4")) {
                videoSet.add(file1.getName());
            }
        }
        boolean isVideoOk = videoSet.size()>=file.getVideoSet().size();
        boolean isAudioOk = audioSet.size()>=file.getAudioSet().size();
        CourseLogger.INSTANCE.info("课程资源下载  checkedFileStatus 检测下载资源包 isFileExist = "+isFileExist+"isVideoOk = "+isVideoOk+" isAudioOk = "+isAudioOk);
        return isFileExist && isVideoOk && isAudioOk;
    }


    /**
     * Resets the flags without notifying, pauses the most recent task through FileDownloader by
     * its stored id, then drops the listener so later callbacks reach no one.
     */
    public void release() {
            reset();
            FileDownloader.getImpl()
                    .pause(taskId);
        listener = null;
    }

    public int getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Returns to idle without calling the listener, unlike updateState.
     */
    public void reset() {
        downloading = false;
        state = 0;
        progress = 0;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * downloading is cleared even when no task exists yet, which makes downloadFile pause the task
     * it creates afterwards.
     */
    public void pause2() {
        if (downloadTask != null)
            downloadTask.pause();
        downloading = false;
        updateState(6);
        CourseLogger.INSTANCE.info("课程资源下载  pause() 下载课程暂停");

    }

    /**
     * While a download runs, a second call pauses it instead of starting anything. Otherwise it
     * reports 1 from idle or 7 from any other state, such as 6 after a pause, then hands data to
     * downloadFile.
     */
    public void startDownload(TrainMusicFileInfo data) {
        FileLogger.debug(TAG,"startDownload ");
        if (downloading) {

            if( data != null )
                CourseLogger.INSTANCE.info("课程资源下载  startDownload 暂停之前下载"+data.getCourseName());
            pause2();
            return;
        }
        boolean firstStart = state == 0;
        if (state == 0) {
            updateState(1);
        } else {
            updateState(7);
        }
        if( data != null )
            CourseLogger.INSTANCE.info("课程资源下载  startDownload " + (firstStart?"LOAD_START":"LOAD_RE_START") +data.getCourseName());

        // A null data still reaches downloadFile, where RxJava 2 rejects the null item and the
        // error path reports 0 and state 8.
        downloadFile(data);
    }


    /**
     * Keeps the text after the last slash and cuts it at the first dot, so a/b/pack.v2.zip gives
     * pack and a name without a dot is returned whole.
     */
    public String getFileNameWithoutExtension(String filePath) {

        filePath = filePath.substring(filePath.lastIndexOf("/") + 1);

        if (filePath.contains(".")) {
            filePath = filePath.substring(0, filePath.indexOf("."));
            return filePath;
        }return filePath;



    }

    /**
     * The item is emitted on the io scheduler and handled on a new thread. A source error reaches
     * doOnError, which reports 0, and then the error consumer, which sets 8; an exception thrown
     * inside the success consumer skips doOnError and only sets 8.
     */
    @SuppressLint("CheckResult")
    private void downloadFile(final TrainMusicFileInfo fileInfo) {
        FileLogger.debug(TAG,"downloadFile ");
        // Set before the asynchronous work, so a startDownload call arriving meanwhile is treated
        // as a pause.
        downloading = true;
        Observable.create(new ObservableOnSubscribe<TrainMusicFileInfo>() {

            @Override
            public void subscribe(ObservableEmitter<TrainMusicFileInfo> emitter) throws Exception {
                emitter.onNext(fileInfo);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onError(0);
                        }
                    }
                })
                .subscribe(new Consumer<TrainMusicFileInfo>() {
                    @Override
                    public void accept(TrainMusicFileInfo fileInfo) throws Exception {
                        String folderPath = CourseFileUtils.getCoursesPath();
                        String fileLocalPath = fileInfo.getFileLocalPath();
                        String url = fileInfo.getDownUrl();
                        long fileSize = fileInfo.getSize();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("课程名: ").append(fileInfo.getCourseName());
                        stringBuilder.append("courseNo: ").append(fileInfo.getCourseNo());
                        stringBuilder.append("fileSize: ").append(fileSize);
                        if (folderPath != null) {
                            long availableStorage = CourseFileUtils.getAvailableStorage(context);
                            stringBuilder.append("剩余空间: ").append(availableStorage);
                            // Free space must exceed the archive size strictly: a size of 1000
                            // with 1000 available fails with error 1 and state 8.
                            if( availableStorage > fileSize  ) {

                                downloadTask = FileDownloader.getImpl()
                                        .create(url)
                                        .setPath(fileLocalPath)
                                        .setListener(new DownloadTaskListener(fileInfo));
                                taskId = downloadTask.start();
                                // A pause2 that ran before this task existed only cleared the
                                // flag, so the new task is paused here to honour it.
                                if (!downloading) {
                                    downloadTask.pause();
                                }
                            }else{
                                if( listener!= null ) {
                                    listener.onError(1);
                                }
                                updateState(8);
                            }

                        } else {
                            // No courses folder means nowhere to save; this reports error 2 and
                            // ends in state 8.
                            stringBuilder.append("folderPath = null");
                            FileLogger.debug(TAG,"folderPath = null ");
                            if( listener!= null ) {
                                listener.onError(2);
                            }
                            updateState(8);
                        }
                        CourseLogger.INSTANCE.info("课程资源下载  startDownload 开始下载"+stringBuilder);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        updateState(8);
                    }
                });
    }

    /**
     * Carries the file description for one task so completion can verify the MD5 and unzip into
     * the right folder; its callbacks write the manager's progress and state.
     */
    private class DownloadTaskListener extends FileDownloadListener
    {
        TrainMusicFileInfo fileInfo;

        public DownloadTaskListener( final TrainMusicFileInfo fileInfo ){
            this.fileInfo = fileInfo;
        }
        @Override
        public void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
            FileLogger.debug(TAG,"warn ");

        }


        @Override
        public void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Recomputed only when the total is not below the bytes so far, so 512 of 2048 gives
            // 25; otherwise the previous value stays. 0 of 0 gives NaN, which casts to 0.
            if (totalBytes >= soFarBytes) {
                progress = (int) (((float) soFarBytes / (float) totalBytes) * 100);
            }
            FileLogger.debug(TAG,"progress "+soFarBytes+"  "+totalBytes+"  "+progress+" % ");
            if (listener != null) {
                // The listener gets raw byte counts with the total first, not the percentage.
                listener.onProgress(totalBytes, soFarBytes);
            }
            // Reported on every progress tick, so the listener hears 2 repeatedly.
            updateState(2);


        }

        @Override
        public void started(com.liulishuo.filedownloader.BaseDownloadTask task) {
            super.started(task);
        }

        @Override
        public void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
            FileLogger.debug(TAG,"pending ");
        }

        /**
         * A matching MD5, compared ignoring case, creates the MD5-named folder, reports 4 and
         * starts the asynchronous unzip. A mismatch reports error 3, removes the archive and the
         * MD5 folder, and ends in state 8.
         */
        @Override
        public void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {

            FileLogger.debug(TAG,"completed "+task.getUrl());
            FileLogger.debug(TAG,"completed "+fileInfo.getMd5());
            // The unzip source is the library's own path, while the MD5 is computed from
            // fileLocalPath.
            String path = task.getPath();
            updateState(3);
            String fileLocalPath = fileInfo.getFileLocalPath();

            if (DigestUtil.fileMd5(fileLocalPath).equalsIgnoreCase(fileInfo.getMd5())) {
                String folderPath = CourseFileUtils.getCoursesPath() + "/" + fileInfo.getMd5();
                File file = new File(folderPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                FileLogger.debug(TAG,"sss UnZipFolder "+folderPath);
                CourseLogger.INSTANCE.info("课程资源下载  completed 下载完成 文件MD5对比通过 开始解压资源包");
                updateState(4);
                unzipResource(path, folderPath, fileInfo);

            } else {

                FileLogger.debug(TAG,"completed fileErro ");
                CourseLogger.INSTANCE.info("课程资源下载  completed 下载完成 文件MD5对比失败 资源下载异常");
                if (listener != null) {
                    listener.onError(3);
                }
                deleteResource(fileInfo);
                updateState(8);
            }

        }

        /**
         * Any download failure is reported as error 0 and ends in state 8, which returns the
         * manager to idle.
         */
        @Override
        public void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
            FileLogger.debug(TAG,"error "+e.getMessage());
            if (listener != null) {
                listener.onError(0);
            }
            updateState(8);

        }

        /**
         * Runs when the library pauses the task, so after pause2 the listener can hear 6 a second
         * time.
         */
        @Override
        public void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
            FileLogger.debug(TAG,"paused "+task.getUrl());
            updateState(6);
        }

        /**
         * Removes both the archive at fileLocalPath and the folder CourseFileUtils maps to the
         * MD5, so a later isDownloaded returns false.
         */
        private void deleteResource(TrainMusicFileInfo fileInfo) {
            File tempFile = new File(fileInfo.getFileLocalPath());
            if (tempFile.exists()) {
                tempFile.delete();
            }
            File downloadFile = CourseFileUtils.getCourseFile(fileInfo.getMd5());
            if (downloadFile != null && downloadFile.exists()) {
                CourseFileUtils.deleteRecursively(downloadFile);
                downloadFile.delete();
            }
        }

        /**
         * Unzips and then runs isDownloaded on the io scheduler, delivering the result on the main
         * thread. True calls onComplete and sets 5; false reports error 4, deletes the resources
         * and sets 8. Either way the archive at sourcePath is deleted afterwards. An unzip
         * exception instead goes through doOnError, which reports 5, sets 8 and deletes the
         * resources; the final error consumer only logs.
         */
        private void unzipResource(final String sourcePath,final  String targetPath,final TrainMusicFileInfo fileInfo) {

            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    ZipUtil.unzip(sourcePath, targetPath);
                    FileLogger.debug(TAG,"UnZipFolder "+targetPath);
                    emitter.onNext(isDownloaded(fileInfo));
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            FileLogger.debug(TAG,"UnZipFolder erro "+throwable.getMessage());
                            CourseLogger.INSTANCE.info("课程资源下载  unZipFolder 解压失败 删除本地资源包 delectResource()");
                            throwable.printStackTrace();
                            if (listener != null) {
                                listener.onError(5);
                            }
                            updateState(8);
                            deleteResource(fileInfo);
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            if (success) {
                                if (listener != null) {
                                    listener.onComplete(fileInfo);
                                }
                                // onComplete comes before state 5, so the listener sees completion
                                // before the manager returns to idle.
                                updateState(5);
                                CourseLogger.INSTANCE.info("课程资源下载  unZipFolder 解压成功 下载成功");
                            } else {
                                if (listener != null) {
                                    listener.onError(4);
                                }
                                deleteResource(fileInfo);
                                updateState(8);
                                CourseLogger.INSTANCE.info("课程资源下载  unZipFolder 解压失败 资源包不完整，与课程动作对不上 delectResource()");

                            }
                            File file = new File(sourcePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            FileLogger.debug(TAG,"UnZipFolder erro handled "+throwable.getMessage());
                        }
                    });
        }
    }
}
