/*
 * Ends a run that was stopped automatically: handleAutoStopLogic keeps the record in currentRecord
 * and either uploads it (state 0) or has SportClient stop and delete it, then shows a one-time tip
 * dialog. The upload path in uploadGpsOrData waits 100 ms, runs SaveRecordFlatMap, which calls
 * postGpsData to encrypt and upload the GPS locations, then SaveRecordMapper, which calls
 * saveRunRecord to send the record itself. The server reply goes to a RunRecordCallback: a saved
 * record's local copy is deleted, and a failed one is rewritten as offline. currentRecord is
 * shared state that postGpsData and saveRunRecord overwrite and that the callbacks and
 * updateOfflineRecordData read back.
 */
package com.fenvatia.haoqing.running.client;

import app.dialog.BaseDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import app.persistence.RunLocalSettingCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.running.R;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import app.dialog2.BottomTipDialog;

import app.running.RunContext;

import running.GpsFileManager;
import running.RunningConfig;

import app.upload.UploadCallback;

import app.logging.FileLogger;

import app.util7.NetworkStateUtils;
import app.util7.ResourceUtils;

import app.date.AesCipher;
import app.date.NumberUtils;
import app.date.StringUtil;

import logging.Logger;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 自动结束跑步的处理类：上传记录并提示用户
 */
public class AutoStopHandler {

    /**
     * Used only for the dialogs: it supplies their fragment manager and is finished when the
     * auto-stop dialog is confirmed.
     */
    private final FragmentActivity activity;
    /**
     * Used by the repository calls in the delete helpers and by handleAutoStopLogic; doAutoStop
     * and the upload chain use the context passed to them instead.
     */
    private final Context context;
    /**
     * Stays true while the auto-stop dialog is up; the dialog's dismiss listener clears it, so
     * repeated auto-stop events show one dialog.
     */
    private boolean autoStopDialogShown = false;
    /**
     * Same guard for the save-fail dialog, cleared by that dialog's dismiss listener.
     */
    private boolean saveFailDialogShown = false;
    /**
     * Must be non-null before updateOfflineRecordData runs, because that method dereferences it
     * without a check.
     */
    private RunRecordBean currentRecord;

    public AutoStopHandler(FragmentActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Deletes one local record through the repository; only a true result is logged as a deletion,
     * and errors are logged and swallowed.
     */
    private void deleteAutoStopRecord(RunRecordBean bean) {
        new RunningRepository().deleteLocalRecord(context, bean).subscribe(new SimpleDisposableObserver<Boolean>(context) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    RunLogHelper.logInfo("runclient","doAutoStop.deleteOneBean .onSuccess..删除自动暂停数据......");
                }
            }

            @Override
            public void onError(Throwable e) {
                RunLogHelper.logInfo("runclient","auto:doAutoStop.deleteOneBean .onSuccess..删除自动暂停数据onError onError......" + e.getMessage());
            }
        });
    }

    /**
     * The bean argument is only logged: every local record of the current user is loaded and
     * deleted one by one through deleteAutoStopRecord.
     */
    private void deleteAutoRecordBeans(RunRecordBean bean) {
        RunLogHelper.logInfo("runclient","auto:deleteAutoRecordBean. id:" + bean.getLcoalid());

        new RunningRepository().getLocalRecords(context, RunContext.getUserInfo().getUserId()).subscribe(new SimpleDisposableObserver<List<RunRecordBean>>(context) {
            @Override
            public void onNext(List<RunRecordBean> listOnsyn) {
                for (RunRecordBean runBean : listOnsyn) {
                    RunLogHelper.logInfo("runclient","auto:deleteAutoRecordBean. deleteOneBean start delete!! " + runBean.getLcoalid());
                    deleteAutoStopRecord(runBean);
                }
            }

            // If loading the list fails, nothing is deleted and no error is reported.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Writes running state "0" before the upload starts, so it is stored whatever the upload
     * outcome. The upload uses currentRecord; a null record is reported as a failed upload and
     * stops the run.
     */
    public void doAutoStop(Context context) {
        RunLocalSettingCache.Companion.saveRunningState(context, "0");
        RunLogHelper.logInfo("runclient","kestrel:doAutoStop。。。。。");
        // 保存/上传记录
        uploadGpsOrData(context, currentRecord, new RunRecordCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onRecordFailed(RunRecordBean recordBean) {
                // recordBean is null only when uploadGpsOrData got no record, so the offline
                // rewrite, which needs currentRecord, is skipped.
                if (recordBean != null) {
                    RunLogHelper.logInfo("runclient","kestrel:doAutoStop.saveAutoStopRecord .onFail,更新为离线消息..");
                    RunLogger.INSTANCE.logInfo("单次跑步 autoStopHandler 开始自动结算 记录上传失败：记录开始时间" + recordBean.getTimestamp() + "用户id：" + recordBean.getUserId() + "记录更新为离线记录");
                    updateOfflineRecordData();
                }
            }

            @Override
            public void onRecordSaved(RunRecordBean savedRecord) {
                RunLogHelper.logInfo("runclient","kestrel:doAutoStop.saveAutoStopRecord .onSuccess..");
                // 上传成功，删除本地
                RunLogger.INSTANCE.logInfo("单次跑步 autoStopHandler 开始自动结算 记录上传成功：记录开始时间" + savedRecord.getTimestamp() + "用户id：" + savedRecord.getUserId());
                // savedRecord already carries the server id set in uploadGpsOrData; SportClient
                // receives it as fastjson text to remove the local copy.
                SportClient.getInstance().deleteRunRecord(JSON.toJSONString(savedRecord));
            }
        });
    }

    /**
     * State 0 means the record qualifies for saving; any other value discards it. A null bean is
     * only logged: with state 0 the upload path reports failure and stops, otherwise the null
     * record is still serialized for deletion.
     */
    public void handleAutoStopLogic(int state,RunRecordBean bean) {
        currentRecord = bean;
        if (bean == null){
            RunLogHelper.logInfo("runclient","auto:handleAutoStopLogic bean null");
            RunLogger.INSTANCE.logError("单次跑步 autoStopHandler 开始自动结算 传递记录bean为空");
        }
        if (state == 0) {// 满足保存条件
            RunLogHelper.logInfo("runclient","auto:handleAutoStopLogic !");
            doAutoStop(context);
            // The dialog is shown at once, without waiting for the upload, because doAutoStop only
            // starts an asynchronous chain.
            showAutoStopDialog();
        } else {
            RunLogHelper.logInfo("runclient","auto:handleAutoStopLogic 数据不满足保存！！！ !");
            // 不满足保存条件
            SportClient.getInstance().checkAndStop();
            SportClient.getInstance().deleteRunRecord(JSON.toJSONString(currentRecord));
            showAutoStopDialog();
            RunLogger.INSTANCE.logError("单次跑步 autoStopHandler 开始自动结算 记录不足保存条件 state != 0");
        }
    }

    /**
     * Returns a cold Observable, so encryption and upload happen only on subscribe. It emits the
     * record with locationsUrl set to the uploaded object key, or fails with an HttpResultError:
     * code -1 for an upload failure or no network, -2 for empty encrypted bytes.
     */
    Observable<RunRecordBean> postGpsData(Context context, RunRecordBean recordBean) {
        currentRecord = recordBean;
        return Observable.create(new ObservableOnSubscribe<RunRecordBean>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<RunRecordBean> emitter) throws Exception {
                String key = ClientConfigJNI.getServiceGpsEncryptKey(context);
                // Locations are AES-encrypted with the key from ClientConfigJNI, and the resulting
                // string's bytes are what gets uploaded.
                byte[] byte_gps = AesCipher.encrypt(context, key, recordBean.getLocations()).getBytes();
                if (byte_gps.length > 0) {
                    int userId = RunningConfig.getUserInfo().getUserId();
                    RunLogHelper.logInfo("runclient","auto:postGpsData getLocations!!!!  = " + recordBean.getLocations());
                    RunLogger.INSTANCE.logInfo("单次跑步 autoStopHandler 开始自动结算 开始上传gps数据 ... ");
                    if (NetworkStateUtils.isNetworkAvailable(context)) {
                        GpsFileManager.getInstance().uploadGpsData(context, byte_gps, userId, new UploadCallback() {
                            @Override
                            public void onUploaded(String objectKey, String desc, String url) {
                                if (StringUtil.hasValue(objectKey)) {
                                    // The object key becomes locationsUrl, which saveRunRecord
                                    // later passes to the upload call as its own argument.
                                    recordBean.setLocationsUrl(objectKey);
                                    RunLogHelper.logInfo("runclient","auto:collectLocalInfo save gps success!!!! objectKey = " + objectKey);
                                    RunLogger.INSTANCE.logInfo("单次跑步 autoStopHandler 开始自动结算 开始上传gps数据成功 ... ");
                                    emitter.onNext(recordBean);
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onProgress(String objectKey, int byteCount, int totalSize) {
                                RunLogHelper.logInfo("runclient","auto:onProgress byteCount:" + byteCount + " size:" + totalSize);
                            }

                            @Override
                            public void onFailure(String objectKey) {
                                RunLogHelper.logInfo("runclient","auto:collectLocalInfo save gps onFailure!!!! objectKey = " + objectKey);
                                RunLogger.INSTANCE.logError("单次跑步 autoStopHandler 开始自动结算 开始上传gps数据失败 ... ");
                                // This error reaches uploadGpsOrData's doOnError, which marks the
                                // record failed and stops the run.
                                emitter.onError(new HttpResultError("objectKey " + objectKey + " onFailure", -1));
                            }
                        }, BlucktType.gpsdata);
                    } else {
                        RunLogger.INSTANCE.logError("单次跑步 autoStopHandler 开始自动结算 开始上传gps数据 ... 网络不可用");
                        // No network gives the same code, -1, as a failed upload.
                        emitter.onError(new HttpResultError("auto:objectKey  onFailure", -1));
                    }
                } else {
                    RunLogHelper.logInfo("runclient","auto:postGpsData byte is null!!!!!  = ");
                    RunLogger.INSTANCE.logError("单次跑步 autoStopHandler 开始自动结算 开始上传gps数据 ...  gps数据为空");
                    emitter.onError(new HttpResultError("upload gps byte is null!", -2));
                }
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Energy is rounded to an integer first, so the serialized JSON and the record share one
     * value. The JSON then loses the bulky lists and local-only fields. Steps, pace list, altitude
     * list, locationsUrl and runExtra are instead passed to uploadRunRecord as separate arguments.
     */
    ObservableSource<HttpResponse<JSONObject>> saveRunRecord(Context context, RunRecordBean recordBean) {
        recordBean.setEnergy(NumberUtils.roundDoubleToInt(recordBean.getEnergy()));
        currentRecord = recordBean;
        String json = FDJsonUtil.toJsonString(recordBean);
        JSONObject jsonObject = JSON.parseObject(json);
        // Of the removed keys, only steps, paceList, altitudeList, locationsUrl and runExtra still
        // reach the server, as separate arguments; the others are not sent.
        jsonObject.remove("steps");
        jsonObject.remove("paceList");
        jsonObject.remove("locations");
        jsonObject.remove("locationsList");
        jsonObject.remove("altitudeList");
        jsonObject.remove("runningStepList");
        jsonObject.remove("runningPaceBeanList");
        jsonObject.remove("runningLocationsList");
        jsonObject.remove("runningAltitudeList");

        jsonObject.remove("locationsUrl");
        jsonObject.remove("stepSource");
        jsonObject.remove("runningStepSource");
        jsonObject.remove("runningPaceSource");
        jsonObject.remove("state");
        jsonObject.remove("target");
        jsonObject.remove("id");
        jsonObject.remove("systemSleep");
        jsonObject.remove("runExtra");
        String runningRecordJson = jsonObject.toString();
        // Logs both the stripped JSON and the full record JSON, including all location data.
        Logger.e("kestrel:saveRunRecord runningRecordJson = "+runningRecordJson+" locationurl："+recordBean.getLocationsUrl()+" steps:"+currentRecord.getSteps()+" paceList:"+currentRecord.getPaceList()+" AltitudeList:"+currentRecord.getAltitudeList()+" json："+json);
        RunLogger.INSTANCE.logInfo("单次跑步 autoStopHandler 开始自动结算 开始上传跑步数据至云端 ... ");
        return new RunningRepository().uploadRunRecord(runningRecordJson, recordBean.getLocationsUrl(), currentRecord.getSteps(), currentRecord.getPaceList(), currentRecord.getAltitudeList(), recordBean.getRunExtra());
    }

    /**
     * A single-button dialog. Confirming finishes the activity only if it is a
     * RunningPageActivity, and then posts a GpsStatusEvent. If the activity is already finishing,
     * the dialog is never shown, so no dismiss clears the flag and later calls return early.
     */
    public void showAutoStopDialog() {
        // 检查是否已经显示过对话框，避免重复显示
        if (autoStopDialogShown || activity == null) {
            return;
        }
        autoStopDialogShown = true;
        // The trailing lambda is the dismiss listener that clears autoStopDialogShown.
        BaseDialogFragment dialog = BottomTipDialog.newWithDismissListener(null, false, 0, false, ResourceUtils.getString(R.string.isautostop_90), null, ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.iknow), null, Gravity.CENTER, true, false, false, true, () -> {
            RunLogHelper.logInfo("runclient","auto:showAutoStopDialog onYesClick");
            // 用户确认后关闭界面
            if (activity instanceof RunningPageActivity) {
                activity.finish();
            }
            EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());
        }, null, false, () -> autoStopDialogShown = false);
        if (!activity.isFinishing()) {
            RunLogHelper.logInfo("runclient","auto:showAutoStopDialog。。。。");
            dialog.show(activity.getSupportFragmentManager(), "showAutoStopDialog");
        }
    }

    /**
     * Offers resume and stop. Resume has an empty action; stop calls checkAndStop on SportClient.
     * The flag follows the same rule as in showAutoStopDialog.
     */
    public void showSaveFailToast() {
        // 检查是否已经显示过对话框，避免重复显示
        if (saveFailDialogShown || activity == null) {
            return;
        }
        saveFailDialogShown = true;
        BaseDialogFragment dialog = BottomTipDialog.newWithDismissListener(null, false, 0, false, ResourceUtils.getString(R.string.run_data_tooshort),null, ResourceUtils.getString(R.string.run_resume_tv),ResourceUtils.getString(R.string.run_stop_tv), Gravity.CENTER, true, true, false, true,() -> {

        }, () -> {
            SportClient.getInstance().checkAndStop();
            // ResetCooldownRunnable is posted 150 ms later through ActivityStack; its run method
            // has an empty body.
            ActivityStack.getInstance().postDelayed(new ResetCooldownRunnable(this), 150);
        }, false, () -> saveFailDialogShown = false);
        if (!activity.isFinishing()){
            FileLogger.error("milo", "showSaveFailToast。。。。");
            dialog.show(activity.getSupportFragmentManager(), "showSaveFailToast");
        }

    }

    /**
     * Needs a non-null currentRecord. State 3 marks the record offline before SportClient stores
     * its JSON.
     */
    public void updateOfflineRecordData() {
        RunLogHelper.logInfo("runclient","auto::updateOfflineRecordData start!"+currentRecord.getLcoalid());
        RunLogger.INSTANCE.logError("单次跑步 autoStopHandler 开始自动结算 记录上传失败 转离线");
        currentRecord.setState(3);// 更新为离线数据状态
        SportClient.getInstance().updateOfflineRunRecord(JSON.toJSONString(currentRecord));
    }

    /**
     * With a null record, the callback gets onRecordFailed(null) and the run stops without any
     * network call. Otherwise the chain runs asynchronously, and each path ends in stopRunning
     * except the offline-error path, which hands off to RunningResultHandler.
     */
    private void uploadGpsOrData(Context context, RunRecordBean recordBean, RunRecordCallback callback) {
        RunLogHelper.logInfo("runclient","uploadGpsOrData new bean:"+recordBean);
        RunLogger.INSTANCE.logError("单次跑步 autoStopHandler 开始自动结算 开始上传数据");
        if (recordBean == null) {
            if (callback != null) {
                callback.onRecordFailed(null);
            }
            SportClient.getInstance().stopRunning();
            return;
        }
        // delay runs on RxJava's computation scheduler by default; postGpsData then moves results
        // to the main thread for the save step.
        Observable.just(recordBean).delay(100, TimeUnit.MILLISECONDS)
                .flatMap(new SaveRecordFlatMap(this, context))
                .doOnError(new Consumer<Throwable>() {
                    @Override
            public void accept(Throwable throwable) throws Exception {
                // The callback gets currentRecord, not recordBean, so it sees whatever postGpsData
                // or saveRunRecord last stored there.
                if (callback != null) {
                    callback.onRecordFailed(currentRecord);
                }
                RunLogHelper.logInfo("runclient","kestrel:doOnError accept!"+currentRecord);
                SportClient.getInstance().stopRunning();
            }
        })
                .subscribe(new Consumer<HttpResponse<JSONObject>>() {
                    @Override
            public void accept(HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                int code = jsonObjectHttpResponse.getResult().getCode();
                Logger.e("kestrel:saveRecordData  jsonObjectHttpResponse !"+code);
                Logger.e("collectLocalInfo save code!" + code);
                // This check runs before the code check. RunningResultHandler finishes the run
                // itself, and the early return skips the stopRunning call at the end.
                if (RunningResultHandler.isOfflineError(jsonObjectHttpResponse)){
                    RunningResultHandler.finishRunning(context, currentRecord, jsonObjectHttpResponse);
                    if (callback != null) {
                        callback.onRecordChanged(currentRecord, RunningResultHandler.getErrorMessage(context, jsonObjectHttpResponse));
                    }
                    return;
                }
                if (code == 0) {
                    EventBus.getDefault().post(new RunningEventBusIds.RunTextEvent(currentRecord.getRunExtra()));
                    JSONObject jsonObject = jsonObjectHttpResponse.getData();
                    // A code of 0 without an "id" in the data is still logged as success, but
                    // onRecordSaved is never called, so the local copy is kept.
                    if (jsonObject != null && jsonObject.containsKey("id")) {
                        int id = jsonObject.getInteger("id");

                        RunLogHelper.logInfo("runclient","kestrel:saveRecordData id:"+id);
                        // The id is set before the callback so the JSON sent for deletion carries
                        // the server id.
                        currentRecord.setId(id);
                        if (callback != null) {
                            callback.onRecordSaved(currentRecord);
                        }
                    }
                    RunLogger.INSTANCE.logInfo("单次跑步 autoStopHandler 开始自动结算 开始上传跑步数据云端成功 ... ");
                } else {
                    if (callback != null) {
                        callback.onRecordFailed(currentRecord);
                    }
                    RunLogHelper.logInfo("runclient","kestrel:saveRecordsFail。。。。。。");
                    RunLogHelper.logInfo("runclient","collectLocalInfo save fail!!!! id = " + jsonObjectHttpResponse.getResult().getMsgcn());
                    RunLogger.INSTANCE.logError("单次跑步 autoStopHandler 开始自动结算 开始上传跑步数据云端失败 ... ");
                }
                // Reached for both code 0 and failure codes, so the client stops after the server
                // replies either way.
                SportClient.getInstance().stopRunning();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RunLogHelper.logInfo("runclient","kestrel:uploadGpsOrData subscribe onError!"+throwable);
            }
        });
    }

}
