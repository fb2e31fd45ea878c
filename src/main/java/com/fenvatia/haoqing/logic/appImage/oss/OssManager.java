/*
 * Wraps the object storage SDK for image uploads, GPS file transfer and batched GPS uploads.
 * initialize must run first: it builds the shared client configuration and the upload service, and
 * every image upload fails with an empty message while that service cannot be built. GPS methods
 * lazily create one storage client and one helper each and then reuse them. Batch uploads go
 * through BatchUploader into a single UploadQueue whose worker thread uploads tasks one at a time,
 * requeues failures and reports successes when the list drains, woken by runnables posted to a
 * main-thread handler. release stops that worker and drops the client references.
 */
package com.fenvatia.haoqing.logic.appImage.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean;

import app.upload.FoodListCallback;
import app.upload.OssUploadCallback;
import app.upload.UploadCallback;

import app.logging.FileLogger;

import app.date.StringUtil;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import uploader.BaseUploader;
import uploader.GpsUploader;

import oss.upload.GpsOssCredentialLoader;
import oss.upload.OssConfig;
import oss.upload.OssSecureUploadService;
import oss.upload.OssUploadResult2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class OssManager {
  /**
   * Appended to the app's external files directory to form the cache folder that
   * clearDownloadCache empties.
   */
  public static final String DOWNLOAD_DIR = "/fenvatia/download";
  public static String LOG_TAG = "OssManager" + OssManager.class.getName();
  /**
   * Connect and read timeouts are in milliseconds, 15 000 each.
   */
  public final int CONNECT_TIMEOUT = 15 * 1000;
  public final int MAX_RETRY_COUNT = 5;
  public final int READ_TIMEOUT = 15 * 1000;
  /**
   * Credential provider for the storage clients; it stays null after initialize(false) until a GPS
   * method calls initDispatcher.
   */
  public OSSCredentialProvider dispatcher;
  /**
   * Reassigned whenever a GPS or batch helper is first created; release sets it to null.
   */
  public OSS ossStorage = null;
  public OssSecureUploadService uploader;
  public Context appContext;
  public ClientConfiguration clientConfig;//OSS配置
  public GpsUploader gpsTransfer;
  public BatchUploader batchUploader;
  /**
   * handleMessage is empty; only runnables posted by UploadQueue do work here, so wake-ups of the
   * upload thread pass through the main thread.
   */
  public Handler mainHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
    }
  };
  

  public OssManager(Context context) {
    appContext = context;
  }

  //清除oss的下载缓存目录
  public void clearDownloadCache() {
    final String uploadPath = appContext.getExternalFilesDir(null) + DOWNLOAD_DIR;
    if (!StringUtil.isNullOrEmpty(uploadPath)) {
      File dir = new File(uploadPath);
      List<File> fileList = new ArrayList<>();
      collectFiles(dir, fileList);
      // Only regular files are deleted; the directory tree itself is left in place.
      for (File file : fileList) {
        if (file != null && file.isFile()) {
          file.delete();
        }
      }
    }
  }

  //上传图片
  public void uploadImage(byte[] buffer, int userId, BlucktType type, UploadCallback callBack) {
    FileLogger.logDebug("wenny uploadImage uploadAvatarImage type == " + type);
    OssSecureUploadService uploader = getUploader();
    // getUploader returns null before initialize has built the configuration and after release has
    // cleared the context; the callback then gets onFailure with an empty message.
    if (uploader == null) {
      notifyFailure(callBack, "");
      return;
    }
    // userId is not forwarded; no photo bean and no object key are passed on this path.
    uploader.uploadPhotoBytes(buffer, type, null, null, callBack);
  }

  //上传图片
  public void uploadPhoto(byte[] buffer, int userId, BlucktType type, UploadPhotoBean data,
      UploadCallback callBack) {
    OssSecureUploadService uploader = getUploader();
    if (uploader == null) {
      notifyFailure(callBack, "");
      return;
    }
    uploader.uploadPhotoBytes(buffer, type, data, null, callBack);
  }

  //批量上传
  public void uploadImages(List<byte[]> dataList, int mUserId, BlucktType type,
      List<UploadPhotoBean> uploadPhotoBeans,
      OssUploadCallback lsner) {
    OssSecureUploadService uploader = getUploader();
    if (uploader == null) {
      notifyBatchFailure(lsner, "");
      return;
    }
    // The whole batch goes to the upload service together with its beans; the user id is not
    // passed on.
    uploader.uploadPhotoBatch(dataList, type, uploadPhotoBeans, lsner);
  }

  public final void initDispatcher() {
    if (dispatcher == null) {
      dispatcher = new GpsOssCredentialLoader(true);
    }
  }

  public final OssSecureUploadService getUploader() {
    // Created once and cached; it needs both a context and the configuration that initialize
    // builds.
    if (uploader == null && appContext != null && clientConfig != null) {
      uploader = new OssSecureUploadService(appContext, clientConfig);
    }
    return uploader;
  }

  //上传图片
  public void uploadImageWithKey(byte[] buffer, int userId, BlucktType type, String key,
      UploadCallback callBack) {
    OssSecureUploadService uploader = getUploader();
    if (uploader == null) {
      notifyFailure(callBack, "");
      return;
    }
    // The caller's key is passed through, unlike uploadImage, which passes none.
    uploader.uploadPhotoBytes(buffer, type, null, key, callBack);
  }

  public List<File> collectFiles(File dir, List<File> list) {
    // listFiles gives null for a path that is not a readable directory; null is then returned and
    // the list is left unchanged.
    File[] listFiles = dir.listFiles();
    if (listFiles != null) {
      for (File f : listFiles) {
        // Anything that is not a regular file, such as a subdirectory, is walked recursively,
        // adding its files to the same list.
        if (f == null || !f.isFile()) {
          collectFiles(f, list);
        } else {
          FileLogger.debug("owen", "f:" + f.getName());
          list.add(f);
        }
      }
      return list;
    }
    return null;
  }

  //批量上传功能
  public void batchUploadGpsData(int mUserId, String bucketName, HashMap<String, String> keyArray,
      BlucktType type,FoodListCallback lsner) {
    FileLogger.logDebug("wenny gpsDataBatchUpload type == " + type);
    // Types other than gpsdata are ignored and the callback is never called.
    if (type == BlucktType.gpsdata) {
      // The first call builds the storage client and the batch helper with this call's callback;
      // later calls reuse them, so a different callback passed later is not used.
      if (batchUploader == null) {
        initDispatcher();
        this.ossStorage = new OSSClient(appContext, OssConfig.OSS_QINGDAO_HOST, dispatcher,
            clientConfig);
        batchUploader = new BatchUploader(lsner,ossStorage);
        batchUploader.enqueue(bucketName,keyArray,mUserId);
      }else{
        batchUploader.enqueue(bucketName,keyArray,mUserId);
      }
    }
  }

  //下载功能
  public void downloadGpsData(String objectKey, BlucktType type, UploadCallback callBack) {
    FileLogger.logDebug("wenny gpsDataDownload type == " + type);
    if (type == BlucktType.gpsdata) {
      // The first call builds the client and the GPS helper; later downloads and uploads share
      // that helper.
      if (gpsTransfer == null) {
        initDispatcher();
        this.ossStorage = new OSSClient(appContext, OssConfig.OSS_QINGDAO_HOST, dispatcher,
            clientConfig);
        gpsTransfer = new GpsUploader(appContext, ossStorage);
        gpsTransfer.downloadFile(objectKey, callBack);
      }else{
        gpsTransfer.downloadFile(objectKey, callBack);
      }
    }
  }

  //上传Gps功能
  public void uploadGpsData(byte[] data, String fileName, BlucktType type, UploadCallback callBack) {
    FileLogger.logDebug("wenny gpsDataUpload type == " + type);
    if (type == BlucktType.gpsdata) {
      if (gpsTransfer == null) {
        initDispatcher();
        this.ossStorage = new OSSClient(appContext, OssConfig.OSS_QINGDAO_HOST, dispatcher,
            clientConfig);
        gpsTransfer = new GpsUploader(appContext, ossStorage);
        gpsTransfer.uploadData(fileName, data, callBack);
      }else{
        gpsTransfer.uploadData(fileName, data, callBack);
      }
    }
  }

  //初始化
  public void initialize(boolean supportShare) {
    // The configuration is built only on the first call: 15 s timeouts, up to 5 retries and at
    // most 2 concurrent requests; a credential provider is made only when supportShare is true.
    if (clientConfig == null) {
      dispatcher = supportShare ? new GpsOssCredentialLoader(true) : null;
      clientConfig = new ClientConfiguration();
      clientConfig.setConnectionTimeout(CONNECT_TIMEOUT);
      clientConfig.setSocketTimeout(READ_TIMEOUT);
      clientConfig.setMaxErrorRetry(MAX_RETRY_COUNT);
      clientConfig.setMaxConcurrentRequest(2);
    }

    // A later call with supportShare true still gets a provider even when the first call made
    // none.
    if (supportShare && dispatcher == null) {
      dispatcher = new GpsOssCredentialLoader(true);
    }
    // Creates the upload service right away so the first upload does not have to build it.
    getUploader();
  }

  public final void notifyBatchFailure(OssUploadCallback callback, String msg) {
    if (callback != null) {
      callback.onFailure(msg);
    }
  }

  public final void notifyFailure(UploadCallback callback, String msg) {
    if (callback != null) {
      callback.onFailure(msg);
    }
  }

  public void release() {
    // Clearing running under the lock and signalling wakes the worker from a wait, so its loop
    // sees running false and ends.
    if (batchUploader != null && batchUploader.queue != null) {
      UploadQueue q = batchUploader.queue;
      q.lock.lock();
      try {
        q.running = false;
        q.condition.signal();
      } finally {
        q.lock.unlock();
      }
    }
    ossStorage = null;
    uploader = null;
    // With the context gone, getUploader can no longer build a service, so later uploads report
    // failure.
    appContext = null;
  }

  /**
   * Turns a map of file entries into GPS upload tasks and feeds them to one UploadQueue that is
   * created on first use.
   */
  public class BatchUploader {
    public UploadQueue queue;
    public FoodListCallback callback;
    public OSS storage;

    public BatchUploader(FoodListCallback callback,OSS client) {
      this.callback = callback;
      this.storage = client;
    }

    /**
     * Synchronized so two batches cannot build or refill the queue at the same time.
     */
    public synchronized void enqueue(String bucketName,
        HashMap<String, String> keyArray, int userId) {
      if (queue == null) {
        //创建上传队列
        queue = new UploadQueue(appContext, callback, userId);
      }
      // Each call replaces all of the queue's lists first, so pending, failed and succeeded
      // entries from an earlier batch are dropped.
      queue.resetQueues();
      ArrayList<BaseUploader> uploaders = new ArrayList<>();
      for (Map.Entry<String, String> entry : keyArray.entrySet()) {
        // Each map key becomes the result's file name and each value becomes its object key; the
        // uploader's own object key is set to the bucket name and its data to the value's bytes.
        String filePath = entry.getKey();
        String fileName = entry.getValue();

        final OssUploadResult2 data = new OssUploadResult2();
        data.setBucketName(bucketName);
        data.setFileName(filePath);
        data.setObjectKey(fileName);
        BaseUploader uploader = new GpsUploader(appContext, storage, data);
        uploader.setObjectKey(bucketName);
        uploader.setData(fileName.getBytes());
        uploader.setListener(callback);
        uploaders.add(uploader);
      }
      queue.addUploaders(uploaders);
    }
  }

  /**
   * Runs uploads one at a time on a worker thread. All list access is guarded by lock, and
   * condition serves both as the work-available signal and as the signal that the current upload
   * has finished. Failures are retried once the pending list runs out, and successes are reported
   * through the callback when nothing is left.
   */
  public class UploadQueue {
    public int batchSize;

    //显式锁lock,可以选择简单的synchronized关键字，其原理一样；
    public final Lock lock = new ReentrantLock();
    //类似wait()、notify()
    public final Condition condition = lock.newCondition();
    //工作线程
    public Thread worker;
    //标记队列是否在循环
    public volatile boolean running = false;
    //当前上传是否已回调
    private boolean uploadDone = false;
    //队列的Uploader
    public ArrayList<BaseUploader> pendingUploads = null;
    //上传失败的列表或列表数
    public ArrayList<BaseUploader> failedUploads = null;
    //上传成功返回的列表或列表数
    public HashMap<String, BaseUploader> uploadedMap = null;
    //创建上传成功list
    public ArrayList<BaseUploader> succeededUploads = null;
    //定时任务辅助类
    public WakeUpTask wakeTask;
    //结果回调
    public FoodListCallback callback;

    public BaseUploader currentUploader = null;

    public UploadQueue(Context context, FoodListCallback callback, int batchSize) {
      this.callback = callback;
      this.batchSize = batchSize;
    }

    //对外接口，添加该队列中的uploader
    public void addUploaders(ArrayList<BaseUploader> uploaders) {
      if (uploaders == null || uploaders.size() == 0) {
        return;
      }
      lock.lock();
      // pendingUploads must already exist; enqueue always calls resetQueues before this.
      pendingUploads.addAll(uploaders);
      // When the worker is already running it is woken from its wait; otherwise run starts it.
      if (running) {
        //需要重启线程
        if (worker == null) {
          worker = new Thread(new UploadLoop(), "BatchUploadThread");
          worker.start();
        }
        condition.signal();
      } else {
        run();
      }
      lock.unlock();
    }

    //清除待上传列表
    public void clearPending() {
      if (pendingUploads != null) {
        pendingUploads.clear();
      }
    }

    //数据结构初始化
    public void resetQueues() {
      lock.lock();
      try {
        pendingUploads = new ArrayList<>();
        failedUploads = new ArrayList<>();
        uploadedMap = new HashMap<>();
        succeededUploads = new ArrayList<>();
        FileLogger.debug(LOG_TAG, "queryUploadlist:" + pendingUploads.size());
      } finally {
        lock.unlock();
      }
    }

    //失败列表添加
    public final void addFailed(BaseUploader info) {
      lock.lock();
      try {
        if (!failedUploads.contains(info)) {
          failedUploads.add(info);
        }
      } finally {
        lock.unlock();
      }
    }

    //成功列表添加
    public final void addSucceeded(BaseUploader info) {
      lock.lock();
      try {
        // Successes are keyed by the image URL set in onUploaded, so two tasks with the same URL
        // keep only the first one in the map.
        if (!uploadedMap.containsValue(info)) {
          uploadedMap.put(info.getClient().getImageUrl(), info);
        }

        if (!succeededUploads.contains(info)) {
          succeededUploads.add(info);
        }
      } finally {
        lock.unlock();
      }
    }

    /**
     * Only the task currently being uploaded sets the flag, so a late callback from an earlier
     * task cannot end the wait for the current one.
     */
    private void markDone(BaseUploader info) {
      lock.lock();
      try {
        if (info == currentUploader) {
          uploadDone = true;
        }
      } finally {
        lock.unlock();
      }
    }

    //启动上传线程
    public final void run() {
      // Guards against a second worker. running is cleared only by release().
      if (running) {
        return;
      }
      running = true;
      worker = new Thread(new UploadLoop(), "BatchUploadThread");
      worker.start();
    }

    //queue拿到任务开始调用，开启线程上传
    public final void runUploadLoop() {
      // Each pass takes one task, uploads it outside the lock, waits for its callback and then
      // schedules a 10 s fallback wake.
      while (running) {
        lock.lock();
        try {
          //任务
          BaseUploader tempUploader = null;
          if (pendingUploads.size() <= 0) {
            // Failed tasks are requeued only once the pending list is empty, so new work is tried
            // before retries.
            if (failedUploads != null && failedUploads.size() > 0) {
              lock.lock();
              pendingUploads.addAll(failedUploads);
              FileLogger.debug("dddd", "run failUploadlist is no null.size:"
                  + failedUploads.size());
              failedUploads.clear();
              FileLogger.debug("dddd", "run failUploadlist is no null123.size:"
                  + failedUploads.size());
              lock.unlock();
            } else {
              //数据回调
              if (callback != null) {
                //创建一个上传成功的map
                HashMap<String, BaseUploader> successMap = new HashMap<>();
                successMap.putAll(uploadedMap);
                callback.onMapLoaded(successMap);
                //创建一个上传成功的list
                ArrayList<BaseUploader> successList = new ArrayList<>();
                successList.addAll(succeededUploads);
                callback.onListLoaded(successList);
                uploadedMap.clear();
                FileLogger.debug("dddd", "run failUploadlist null, success.....");
              }
              // Sleeps until addUploaders, a failed upload or release() signals.
              while (running && pendingUploads.size() <= 0
                  && (failedUploads == null || failedUploads.size() <= 0)) {
                condition.await();
              }
            }
          }
          //待上传列表中存在uploader,则取出上传
          if (pendingUploads.size() > 0) {
            // Tasks are taken from the head, in the order they were added.
            tempUploader = pendingUploads.remove(0);
            uploadDone = false;
            FileLogger.debug("dddd", "tempUploader :" + tempUploader);
          }
          lock.unlock();
          //这个地方调用了上传的任务
          upload(tempUploader);
          //这个地方是做文件循环上传操作的。是否开始定时任务，循环上传的。
          if (tempUploader != null && pendingUploads.size() >= 0) {
            //等待上传回调唤醒，再开启定时任务
            FileLogger.debug("dddd", "doaction lock！！！");
            lock.lock();
            if (!uploadDone) {
              // markDone only sets the flag; the wait ends when the WakeUpTask posted by
              // scheduleNow signals.
              condition.await();
            }
            lock.unlock();
            // A wake is scheduled for 10 s later so the loop carries on even if no signal arrives.
            scheduleDelayed();
          }
          // A 5 ms pause between passes.
          Thread.sleep(5);
        } catch (InterruptedException e) {
          lock.unlock();
        }
      }
    }

    /**
     * 上传单个任务，完成后唤醒上传线程
     *
     */
    public final void upload(BaseUploader tempUploader) {
      // The callbacks refer to the uploader they were started for.
      this.currentUploader = tempUploader;
      // Kept in a final local so the callbacks refer to the task they were started for, even after
      // currentUploader moves on.
      final BaseUploader uploadingInfo = tempUploader;
      if (currentUploader == null) {
        FileLogger.error("dddd", "mCurrentUploader  == null!!! error");
        return;
      }
      //上传任务
      currentUploader.uploadData(currentUploader.objectKey,
          currentUploader.getData(),
          new UploadCallback() {
            @Override
            public void onUploaded(String objectName, String fileName, String serverPath) {
              BaseUploader successedInfo = uploadingInfo;
              // The object name becomes the image URL that keys the success map.
              successedInfo.getClient().setImageUrl(objectName);
              addSucceeded(successedInfo);
              markDone(successedInfo);
              FileLogger.debug("dddd", "asycUploadFile onSuccess:" + serverPath);
              scheduleNow();
            }

            @Override
            public void onProgress(String objectName, int currentSize, int totalSize) {

            }

            @Override
            public void onFailure(String errMsg) {
              // The failed task is retried after the pending list empties.
              addFailed(uploadingInfo);
              markDone(uploadingInfo);
              FileLogger.debug("dddd", "asycUploadFile onFailure:" + errMsg);
              scheduleNow();
            }
          });
    }

    //立即执行上传
    public void scheduleNow() {
      // Removing the previous wake first leaves at most one wake task waiting on the handler.
      if (wakeTask != null) {
        mainHandler.removeCallbacks(wakeTask);
      }
      wakeTask = new WakeUpTask();
      mainHandler.post(wakeTask);
    }

    //定时任务上传
    public void scheduleDelayed() {
      if (wakeTask != null) {
        mainHandler.removeCallbacks(wakeTask);
      }
      wakeTask = new WakeUpTask();
      // The fallback wake fires after 10 000 ms.
      mainHandler.postDelayed(wakeTask, 10000);
    }

    //工作线程
    public class UploadLoop implements Runnable {
      @Override
      public void run() {
        runUploadLoop();
      }
    }

    //唤醒线程
    public class WakeUpTask implements Runnable {
      @Override
      public void run() {
        lock.lock();
        // Signals only while the queue is running, so a stopped queue is not woken.
        if (running) {
          condition.signal();
        }
        lock.unlock();
      }
    }
  }

}
