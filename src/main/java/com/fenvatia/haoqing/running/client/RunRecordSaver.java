/*
 * Saves a finished run to the server in two stages and offers a dialog for recovering an
 * interrupted run. saveRunRecords reads a run summary from SportClient. After a 200 ms post,
 * SaveRecordsTask loads the matching local record, and saveRecordData chains an encrypted GPS
 * upload (uploadGpsData) into the record upload (saveRunRecord) through RecordUploadMapper and
 * RecordUploadFunction. Both stages write the record into curRecord; the result handlers read it
 * back, report through RunRecordCallback and then have SportClient stop the run. showReloadDialog
 * lets the user either reopen the running page with a pending record or pause it and save it with
 * DefaultSaveCallback.
 */
package com.fenvatia.haoqing.running.client;

import app.dialog.BaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import app.dialog2.BottomTipDialog;
import app.logging.FileLogger;
import app.upload.UploadCallback;
import app.util7.NetworkStateUtils;
import app.util7.ResourceUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.running.R;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.bean.RunDescBean;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import logging.Logger;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import running.GpsFileManager;
import running.RunningConfig;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.concurrent.TimeUnit;

import app.date.AesCipher;
import app.date.NumberUtils;
import app.date.StringUtil;

/**
 * 保存跑步记录业务（封装上传 GPS、保存记录、失败恢复悬浮窗等流程）
 */
public class RunRecordSaver {

    /**
     * Host activity, used to show the reload dialog and launch the running page, and checked for
     * null in DefaultSaveCallback.
     */
    private final FragmentActivity activity;
    /**
     * Keeps reload dialogs from stacking: set when one is built and cleared only by the dialog's
     * dismiss listener.
     */
    private boolean reloadDialogShowing;
    /**
     * Record currently being uploaded; uploadGpsData and then saveRunRecord overwrite it, so the
     * handlers in saveRecordData see the bean the last stage received, with locationsUrl set and
     * energy rounded.
     */
    private RunRecordBean curRecord;

    public RunRecordSaver(FragmentActivity activity) {
        this.activity = activity;
    }

    // ========== 公共对外接口 ==========

    /**
     * 保存跑步记录（从 Service 采集数据 → 上传）
     */
    public void saveRunRecords(final Context context, boolean stopClick, RunRecordCallback output) {
        // Pulls the finished run's summary JSON from the service, and stopClick is forwarded to
        // collectRunData.
        String json = SportClient.getInstance().collectRunData(false, stopClick);
        FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: " + "playMusic:" + stopClick + "curRecordBean = " + curRecord);
        if (null != curRecord) {
            FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: " + "playMusic:" + stopClick + "curRecordBean = " + curRecord.getTimestamp());
        }
        // Empty or unparsable JSON ends the save quietly, and the callback is never called, not
        // even onStart.
        if (StringUtil.isNullOrEmpty(json)) {
            FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: " + "json  is null");
            return;
        }
        RunDescBean desc = FDJsonUtil.fromJson(json, RunDescBean.class);
        if (desc == null) {
            FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: " + "RunDescBean desc is null");
            return;
        }
        FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: " + "RunDescBean desc userid" + desc);
        // The record is not taken from this JSON; it is looked up by the summary's user id and
        // timestamp on a post delayed by 200 ms, and those two fields are the only parts of desc
        // used later.
        ActivityStack.getInstance().postDelayed(new SaveRecordsTask(this, context, desc, output), 200);
    }

    /**
     * 显示“数据重载悬浮窗”弹窗
     */
    public void showReloadDialog(final RunRecordBean bean, boolean stopOrStart) {
        // Shows at most one recovery dialog; stopOrStart picks the text for a still-running or a
        // paused run and is forwarded to RunningPageActivity.
        FileLogger.debug("runclient", "showReloadDialog start...");
        if (reloadDialogShowing) {
            FileLogger.debug("runclient", "showReloadDialog init Error Error!!!");
            return;
        }
        // Set before the dialog is built so a second call returns early; the last lambda passed to
        // the dialog clears it on dismiss.
        reloadDialogShowing = true;
        String text = ResourceUtils.getString(stopOrStart ? R.string.run_data_reload_running : R.string.run_data_reload_pause);
        BaseDialogFragment dialog = BottomTipDialog.newWithDismissListener(
                null, false, 0, false,
                text,
                null,
                ResourceUtils.getString(R.string.run_resume_tv),
                ResourceUtils.getString(R.string.run_stop_tv),
                17, true, true, false, true,
                () -> {
            // Both resume branches make the same call and differ only in their logging; a null
            // bean makes the yes button do nothing.
            if (stopOrStart && bean != null) {

                // Target type maps to the page arguments, e.g. getTargetType() 3 gives runningType
                // 1 and targetType 2, while 0 gives runningType 0 and targetType -1.
                int runningType = bean.getTargetType() > 0 ? 1 : 0;
                int targetType = (bean.getTargetType() - 1);
                RunningPageActivity.toActivity(activity, runningType, targetType, bean, stopOrStart);

                FileLogger.debug("runclient", "client devuser:onYesClick 正在运动记录中 .....");
                return;
            }
            if (!stopOrStart && bean != null) {
                int runningType = bean.getTargetType() > 0 ? 1 : 0;
                int targetType = (bean.getTargetType() - 1);
                RunningPageActivity.toActivity(activity, runningType, targetType, bean, stopOrStart);

                FileLogger.debug("runclient", "client devuser:onYesClick  暂停中..... beanid:" + bean.getLcoalid() + " status:" + bean.getState() + " taget:" + bean.getTargetStatus() + " targetValue:" + bean.getTargetValue() + " targettype:" + bean.getTargetType());
            }
        },
                () -> {
            // Declining pauses the service and then saves the record; DefaultSaveCallback exits
            // the run if the save reports through onRecordSaved.
            FileLogger.debug("runclient", "devuser:onNoClick..pauseRunning..");
            SportClient.getInstance().pauseRunning(false);
            FileLogger.debug("runclient", "devuser:onNoClick..saveRecords..");
            saveRunRecords(activity.getApplicationContext(), false, new DefaultSaveCallback(RunRecordSaver.this));
        },
                false,
                () -> reloadDialogShowing = false);
        // When the activity is finishing, the dialog is built but not shown.
        boolean activityIsFinishing = activity.isFinishing();
        FileLogger.debug("runclient", "showReloadDialog init ok ..." + activityIsFinishing);
        if (!activityIsFinishing) {
            dialog.show(activity.getSupportFragmentManager(), "showReloadDialog");
            FileLogger.debug("runclient", "showReloadDialog show...11111");
        }
    }

    // ========== 内部工具类 / 工具方法（按调用者类分块） ==========

    // --- RecordUploadFunction 辅助 ---
    private ObservableSource<HttpResponse<JSONObject>> saveRunRecord(Context context, RunRecordBean recordBean) {
        // Strips bulky or local-only fields from the JSON body and sends the GPS object key, the
        // step, pace and altitude lists and runExtra as separate arguments to uploadRunRecord.
        RunningRepository repository = new RunningRepository();
        // Energy is rounded to a whole number through NumberUtils before serialising, so both the
        // body and curRecord carry the rounded value.
        recordBean.setEnergy(NumberUtils.roundDoubleToInt(recordBean.getEnergy()));

        curRecord = recordBean;
        // The full bean is serialised and reparsed into a mutable JSONObject so fields can be
        // dropped by key; removing a key that is absent from the JSON has no effect.
        String runningRecordJson = FDJsonUtil.toJsonString(recordBean);
        JSONObject obj = JSON.parseObject(runningRecordJson);
        obj.remove("steps");
        obj.remove("paceList");
        obj.remove("locations");
        obj.remove("locationsList");
        obj.remove("altitudeList");
        obj.remove("runningStepList");
        obj.remove("runningPaceBeanList");
        obj.remove("runningLocationsList");
        obj.remove("runningAltitudeList");
        obj.remove("locationsUrl");
        obj.remove("stepSource");
        obj.remove("runningStepSource");
        obj.remove("runningPaceSource");
        obj.remove("state");
        obj.remove("target");

        // id, systemSleep and runExtra are also dropped from the body, but runExtra is still
        // passed to the upload as its own argument below.
        obj.remove("id");
        obj.remove("systemSleep");
        obj.remove("runExtra");
        String uploadJson = obj.toString();
        FileLogger.debug("runclient", "devuser:saveRunRecord runningRecordJson = " + uploadJson + " locationurl：" + recordBean.getLocationsUrl()
                + " steps:" + curRecord.getSteps()
                + " paceList:" + curRecord.getPaceList()
                + " AltitudeList:" + curRecord.getAltitudeList()
                + " json：" + runningRecordJson);
        // The list fields are read from curRecord, which was just set to recordBean, so they come
        // from the same bean as the body.
        return repository.uploadRunRecord(uploadJson, recordBean.getLocationsUrl(), curRecord.getSteps(), curRecord.getPaceList(),
                curRecord.getAltitudeList(), recordBean.getRunExtra());
    }

    // --- RecordUploadMapper 辅助 ---
    private Observable<RunRecordBean> uploadGpsData(final Context context, final RunRecordBean bean) {
        // Stored before the upload starts so that doOnError in saveRecordData can still report
        // this record if the GPS stage fails; the trailing observeOn delivers results on the
        // Android main thread.
        curRecord = bean;
        return Observable.create(
                new ObservableOnSubscribe<RunRecordBean>() {
                    @Override
                    public void subscribe(@NotNull final ObservableEmitter<RunRecordBean> emitter) throws Exception {

                        // The locations are encrypted with a key from ClientConfigJNI, and the
                        // ciphertext's bytes are what gets uploaded as a gpsdata object.
                        String secrectKey = ClientConfigJNI.getServiceGpsEncryptKey(context);
                        String encryptGpsData = AesCipher.encrypt(context, secrectKey, bean.getLocations());
                        final byte[] gpsByte = encryptGpsData.getBytes();
                        // An empty ciphertext fails with code -2, and no network fails with code
                        // -1 without attempting an upload.
                        if (gpsByte.length > 0) {
                            int userId = RunningConfig.getUserInfo().getUserId();
                            FileLogger.debug("runclient", "postGpsData getLocations!!!!  = " + bean.getLocations());
                            if (NetworkStateUtils.isNetworkAvailable(context)) {
                                GpsFileManager.getInstance().uploadGpsData(context, gpsByte, userId, new UploadCallback() {
                                    @Override
                                    public void onUploaded(String objectKey, String type, String filePath) {
                                        // Only a non-empty object key stores locationsUrl, emits
                                        // the same bean once and completes the stream.
                                        if (StringUtil.hasValue(objectKey)) {
                                            bean.setLocationsUrl(objectKey);
                                            FileLogger.debug("RunningServer", "collectLocalInfo save gps success!!!! objectKey = " + objectKey);
                                            emitter.onNext(bean);
                                            emitter.onComplete();
                                        }
                                    }

                                    @Override
                                    public void onProgress(String objectKey, int byteCount, int totalSize) {
                                        Logger.error("devuser:onProgress byteCount:" + byteCount + " size:" + totalSize);
                                    }

                                    @Override
                                    public void onFailure(String objectKey) {
                                        FileLogger.debug("RunningServer", "collectLocalInfo save gps onFailure!!!! objectKey = " + objectKey);
                                        // An upload failure becomes HttpResultError with code -1,
                                        // which reaches doOnError in saveRecordData.
                                        emitter.onError(new HttpResultError("objectKey " + objectKey + " onFailure", -1));
                                    }

                                }, BlucktType.gpsdata);
                            } else {
                                emitter.onError(new HttpResultError("objectKey  onFailure", -1));
                            }
                        } else {
                            FileLogger.debug("runclient", "postGpsData byte is null!!!!!  = ");
                            emitter.onError(new HttpResultError("upload gps byte is null!", -2));
                        }
                    }
                }
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // --- SaveRecordsTask 调度 ---
    private void saveRecordData(final Context appContext, RunRecordBean recordBean, final RunRecordCallback callback) {
        // onStart is the first callback call and comes before any network work.
        if (callback != null) {
            callback.onStart();
        }
        // delay moves the chain onto RxJava's computation scheduler, so the encryption and upload
        // start in uploadGpsData's subscribe run there rather than on the caller's thread.
        Observable.just(recordBean)
                .delay(100, TimeUnit.MILLISECONDS)
                .flatMap(new RecordUploadMapper(this, appContext))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onRecordSaved(getCurRecord(RunRecordSaver.this));
                        }
                        FileLogger.debug("runclient", "doOnError accept!" + getCurRecord(RunRecordSaver.this));
                        SportClient.getInstance().stopRunning();
                    }
                })
                .subscribe(new Consumer<HttpResponse<JSONObject>>() {
                    @Override
                    public void accept(HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                        int code = jsonObjectHttpResponse.getResult().getCode();
                        Logger.error("devuser:saveRecordData  jsonObjectHttpResponse !" + code);
                        FileLogger.debug("runclient", "collectLocalInfo save code!" + code);
                        // An offline error is handed to RunningResultHandler to finish the run and
                        // is reported through onRecordChanged with its message; the return skips
                        // the stopRunning call below.
                        if (RunningResultHandler.isOfflineError(jsonObjectHttpResponse)) {
                            RunningResultHandler.finishRunning(appContext, getCurRecord(RunRecordSaver.this), jsonObjectHttpResponse);
                            if (callback != null) {
                                callback.onRecordChanged(getCurRecord(RunRecordSaver.this), RunningResultHandler.getErrorMessage(appContext, jsonObjectHttpResponse));
                            }
                            return;
                        }

                        // Code 0 broadcasts runExtra over EventBus; when the data holds an id, it
                        // is written into curRecord and the updated record is passed to
                        // callback.onRecordFailed. Any other code reports through onRecordSaved.
                        if (code == 0) {
                            EventBus.getDefault().post(new RunningEventBusIds.RunTextEvent(getCurRecord(RunRecordSaver.this).getRunExtra()));
                            JSONObject data = jsonObjectHttpResponse.getData();
                            if (data != null && data.containsKey("id")) {
                                int id = data.getInteger("id");
                                Logger.error("devuser:saveRecordData id:" + id);
                                FileLogger.debug("runclient", "collectLocalInfo save success!! id = " + id);
                                RunRecordBean recordBean = getCurRecord(RunRecordSaver.this);
                                recordBean.setId(id);
                                if (callback != null) {
                                    callback.onRecordFailed(getCurRecord(RunRecordSaver.this));
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onRecordSaved(getCurRecord(RunRecordSaver.this));
                            }
                            Logger.error("devuser:saveRecordsFail。。。。。。");
                            FileLogger.debug("runclient", "collectLocalInfo save fail!!!! id = " + jsonObjectHttpResponse.getResult().getMsgcn());
                        }
                        // Reached for code 0 and for other codes alike, but not after an offline
                        // error.
                        SportClient.getInstance().stopRunning();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FileLogger.debug("runclient", "saveRecordData error:" + throwable);
                    }
                });
    }

    /**
     * Reads curRecord of the saver passed in; every caller here passes RunRecordSaver.this.
     */
    RunRecordBean getCurRecord(RunRecordSaver runRecordSaver) {
        return runRecordSaver.curRecord;
    }

    /**
     * The delegate methods forward to the private upload and save steps of the given saver, and
     * the nested classes pass their own saver as both receiver and argument.
     */
    private Observable<RunRecordBean> delegateUploadGps(RunRecordSaver runRecordSaver, Context context, RunRecordBean bean) {
        return runRecordSaver.uploadGpsData(context, bean);
    }

    private ObservableSource<HttpResponse<JSONObject>> delegateSaveRunRecord(RunRecordSaver runRecordSaver, Context appContext, RunRecordBean tRunRecordBean) {
        return runRecordSaver.saveRunRecord(appContext, tRunRecordBean);
    }

    private void delegateSaveRecordData(RunRecordSaver runRecordSaver, Context appContext, RunRecordBean recordBean, RunRecordCallback callback) {
        runRecordSaver.saveRecordData(appContext, recordBean, callback);
    }

    FragmentActivity getActivity(RunRecordSaver runRecordSaver) {
        return runRecordSaver.activity;
    }

    /**
     * Callback used by the reload dialog's no button: onRecordSaved exits the run through
     * SportClient when an activity is held, onRecordFailed only logs, and onStart does nothing.
     */
    private static class DefaultSaveCallback implements RunRecordCallback {
        private final RunRecordSaver runRecordSaver;

        DefaultSaveCallback(RunRecordSaver runRecordSaver) {
            this.runRecordSaver = runRecordSaver;
        }

        @Override
        public void onRecordSaved(RunRecordBean recordBean) {
            if (runRecordSaver.getActivity(runRecordSaver) != null) {
                FileLogger.debug("runclient", "devuser:onNoClick.saveRecords Error Error!!!");
                SportClient.getInstance().exitRunning();
            }
        }

        @Override
        public void onRecordFailed(RunRecordBean recordBean) {
            FileLogger.debug("runclient", "devuser:onNoClick.saveRecords .onSuccess..");
        }

        @Override
        public void onStart() {
        }
    }

    /**
     * Posted by saveRunRecords; it queries the local store for the record matching the summary's
     * user id and timestamp and feeds each result to PostGpsObserver.
     */
    private static class SaveRecordsTask implements Runnable {
        private final RunRecordSaver runRecordSaver;
        private final Context context;
        private final RunDescBean desc;
        private final RunRecordCallback callback;

        public SaveRecordsTask(RunRecordSaver runRecordSaver, Context context, RunDescBean desc, RunRecordCallback callback) {
            this.runRecordSaver = runRecordSaver;
            this.context = context;
            this.desc = desc;
            this.callback = callback;
        }

        @Override
        public void run() {
            RunningRepository repository = new RunningRepository();
            repository.getLocalRecordByTime(context, desc.getUserId(), desc.getTimestamp())
                    .subscribe(new PostGpsObserver(this, context));
        }
    }

    /**
     * Each record the lookup emits starts its own saveRecordData chain with the task's context and
     * callback, after the base observer's onNext.
     */
    private static class PostGpsObserver extends SimpleDisposableObserver<RunRecordBean> {
        private final SaveRecordsTask task;

        public PostGpsObserver(SaveRecordsTask task, Context context) {
            super(context);
            this.task = task;
        }

        @Override
        public void onNext(RunRecordBean bean) {
            super.onNext(bean);
            FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: " + "postgps enter +" + bean.toString());
            task.runRecordSaver.delegateSaveRecordData(task.runRecordSaver, task.context, bean, task.callback);
        }
    }

    /**
     * First flatMap stage: it uploads the GPS data, then chains RecordUploadFunction so the record
     * is uploaded only after locationsUrl is set.
     */
    private static class RecordUploadMapper implements Function<RunRecordBean, ObservableSource<HttpResponse<JSONObject>>> {
        private final RunRecordSaver runRecordSaver;
        private final Context context;

        RecordUploadMapper(RunRecordSaver runRecordSaver, Context context) {
            this.runRecordSaver = runRecordSaver;
            this.context = context;
        }

        @Override
        public ObservableSource<HttpResponse<JSONObject>> apply(@NonNull RunRecordBean tRunRecordBean) throws Exception {
            return runRecordSaver.delegateUploadGps(runRecordSaver, context, tRunRecordBean)
                    .flatMap(new RecordUploadFunction(this));
        }
    }

    /**
     * Second stage; it reaches the saver and context through the mapper and turns the bean
     * carrying locationsUrl into the record upload response.
     */
    private static class RecordUploadFunction implements Function<RunRecordBean, ObservableSource<HttpResponse<JSONObject>>> {
        private final RecordUploadMapper mapper;

        RecordUploadFunction(RecordUploadMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ObservableSource<HttpResponse<JSONObject>> apply(@NotNull RunRecordBean tRunRecordBean) throws Exception {
            return mapper.runRecordSaver.delegateSaveRunRecord(mapper.runRecordSaver, mapper.context, tRunRecordBean);
        }
    }
}
