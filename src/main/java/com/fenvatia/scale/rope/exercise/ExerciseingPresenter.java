/*
 * Runs one live rope-skipping session. start() stores the mode and optional challenge, registers a
 * BLE listener, starts a one-second tick counter and sends the matching target or mode command to
 * the rope. Each rope data packet is handed to onRopeDataReceived, which checks the finish rule,
 * adds energy estimates over windows of at least five time units, refreshes the view and drives
 * voice prompts. finishExercise acts only once: it stops the ticks, fills the upload bean and
 * sends the stop command, then either uploads and opens the end screen or returns home when the
 * session is too short. clear() removes the listener, the pending callbacks, the voice and the
 * EventBus registration.
 */
package com.fenvatia.scale.rope.exercise;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.ropeble.RopeCommands;
import com.fenvatia.scale.logic.ropeble.RopeBleManager;
import com.fenvatia.scale.logic.ropeble.RopeCommandRequest;
import analytics2.SensorsTracker;
import com.fenvatia.scale.rope.bean.UploadRopeBean;
import com.fenvatia.scale.rope.bean.RopeData;
import com.fenvatia.scale.rope.ble.RopeDataParser;
import com.fenvatia.scale.rope.exercise.challenge.ChallengeModel;
import com.fenvatia.scale.rope.main.ChallengeDataManager;
import com.fenvatia.scale.rope.upgrade.UpgradeHelper;
import com.fenvatia.scale.rope.voice.RopeV1VoiceManagerNew;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.medal.utils.MedalChecker;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.ByteUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.BatteryHelper;
import logging.Logger;
import unnamed.RopeModel;
import unnamed.BleEvent;

public class ExerciseingPresenter implements ExerciseingContract.Presenter {

    private static final String TAG = "ExerciseingPresenter";

    private final ExerciseingContract.View2 view;
    private final Context context;
    private final Activity activity;
    /**
     * Latest packet from the rope. Its count is what the finish checks, the validity check and the
     * upload read.
     */
    private RopeData dataBean;
    /**
     * Created in start(), so every path that writes to it (timing, finishing, the disconnect
     * dialog) relies on start() having run first.
     */
    private UploadRopeBean uploadBean;

    private ChallengeModel challenge;
    /**
     * 运动模式：计数模式 计时模式 自由模式 挑战模式
     */
    private int exerciseType;
    /**
     * Session length in whole seconds, counted by tickRunnable rather than taken from device data.
     * Finishing, validity, challenge status and the uploaded duration all read this value.
     */
    private int elapsedSeconds;
    private BleManager.BleResponseListener bleCallback;
    private RopeV1VoiceManagerNew voiceManager;
    /**
     * Count from the previous packet, used only to tell whether the count changed.
     */
    private int lastCount;
    private int energy;
    /**
     * Running sum of per-window calorie estimates, each rounded to two decimals; energy holds its
     * rounded integer form.
     */
    private float energyTotal;
    /**
     * Text for the exit dialog. start() sets the too-few-jumps message, and checkExerciseValid
     * overwrites it with whichever rule failed.
     */
    private String hintMessage;
    private HashMap<Integer, ArrayList<RopeData>> ropeDataMap; // 记录绳记录
    /**
     * 停止标志位
     */
    private boolean finished = false;

    /**
     * Stays null until start() builds it, so a disconnect before that shows nothing.
     */
    private ConfirmDialog disconnectDialog;
    /**
     * Start of the current energy window; null until the first packet arrives.
     */
    private RopeData lastData;

    public ExerciseingPresenter(ExerciseingContract.View2 view) {
        this.view = view;
        this.context = view.getContext();
        // The view's context must be an Activity, otherwise this cast throws.
        this.activity = (Activity) this.context;
        dataBean = new RopeData();

        // Registers the onBleStateEvent subscriber; clear() must run to unregister it.
        EventBus.getDefault()
                .register(this);
    }

    private void uploadRecord(UploadRopeBean bean) {
        // Upload errors are ignored. Only a true result triggers the medal check and the analytics
        // event.
        new RopeModel().uploadRecord(bean).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean result) {
                Timber.e(" End  update " + result);
                if (result) {
                    new MedalChecker().checkMedal(7);

                    try {
                        JSONObject obj = new JSONObject();
                        // This local holds the upload target type, not the session mode: start()
                        // stores 2 for count goals, 1 for time goals, 3 for free mode and 4 for
                        // interval challenges, so type 4 adds no target key.
                        int exerciseType = bean.getTargetType();
                        if (bean.getIsChallenge() == 1) {
                            obj.put("train_mode", "挑战");
                            if (exerciseType == 2) { // __ 次
                                obj.put("target_skip_num", bean.getTargetCount());
                            } else if (exerciseType == 1) { // ____S
                                obj.put("target_skip_time", bean.getTargetDuration());
                            }
                        } else {
                            if (exerciseType == 2) { // __ 次
                                obj.put("target_skip_num", bean.getTargetCount());
                                obj.put("train_mode", "计数");
                            } else if (exerciseType == 1) { // ____S
                                obj.put("target_skip_time", bean.getTargetDuration());
                                obj.put("train_mode", "计时");
                            } else if (exerciseType == 3) { // 自由模式
                                obj.put("train_mode", "自由");
                            }
                        }
                        // Jumps per minute: 120 jumps over 90 s gives 120 / 1.5 = 80. The upload
                        // only happens after checkExerciseValid passed, so duration is at least 10
                        // here.
                        int shouldGoalPerSec = Math.round(bean.getCount() / (bean.getDuration() / 60f));
                        obj.put("rope_skip_number", bean.getCount());
                        obj.put("average_rate", shouldGoalPerSec);
                        obj.put("calorie", bean.getEnergy());
                        obj.put("rope_type", RopeBleManager.instance.getManager().getDevice().getRopeType());
                        // The product version is added only when a local device record exists.
                        LocalDevicesBean localDevicesBean = UpgradeHelper.instance.getLocalDevice(context);
                        if (localDevicesBean != null) {
                            obj.put("product_version", localDevicesBean.getVersionCode());
                        }
                        SensorsTracker.getInstance().track(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void showDialog() {
        // Skips showing a dialog on an activity that is closing.
        if (activity.isFinishing()) {
            return;
        }

        if (disconnectDialog != null) {
            disconnectDialog.show();
        }
    }


    /**
     * Shown when the user taps finish on a session that is too short. "Go on" only dismisses, so
     * the session keeps running. "Exit" sends stop and goes home without finishExercise, so
     * nothing is uploaded.
     */
    private void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(context, hintMessage);
        dialog.setPositiveButton(context.getString(R.string.exercise_go_on), (dialog1, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).setNegativeButton(context.getString(R.string.exercise_exit), (dialog1, which) -> {
            sendStopCommand();
            dialog.dismiss();
            view.toHomeActvity();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).show();

    }

    /**
     * Not cancelable, so the user must confirm. Confirming finishes the session, which can still
     * upload if it is long enough.
     */
    private void showDeviceDisconnectDialog() {
        disconnectDialog = new ConfirmDialog(context,
                context.getString(R.string.exercise_device_disconnect),
                context.getString(R.string.exercise_device_disconnect_des)
        );
        disconnectDialog.setPositiveButton(context.getString(R.string.sure), (dialog, which) -> {
            disconnectDialog.dismiss();
            finishExercise(false);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setCancelable(false);
    }

    /**
     * Session start as epoch seconds, stamped on both the upload bean and the data bean.
     */
    private int startTime;

    private void startTiming() {
        startTime = (int) (System.currentTimeMillis() / 1000);
        uploadBean.setStartTime(startTime);
        dataBean.setStartTime(startTime);
        uploadBean.setMacNo(MainApplication.macNo);
        // The first tick fires one second after start, so elapsedSeconds is 1 after about one
        // second.
        handler.postDelayed(tickRunnable, 1000);
        if (voiceManager != null) {
            voiceManager.playExerciseStart();
            voiceManager.playByMode();
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the presenter, and
     * the ticks run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Reposts itself every second until finishExercise or clear removes it.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            handler.postDelayed(tickRunnable, 1000);
        }
    };

    /**
     * 更新挑战状态
     */
    private void updateChallengeStatus() {
        if (exerciseType == 3) {
            if (dataBean.getCount() >= challenge.getTargetCount()
                    && (challenge.isGapRope() || elapsedSeconds <= challenge.getTargetDuration())) {
                uploadBean.setChallengeStatus(1);
            } else {
                uploadBean.setChallengeStatus(0);
            }
        } else {
            uploadBean.setChallengeStatus(0);
        }
    }

    /**
     * 判断跳绳是否结束
     *
     * @return
     */
    private boolean isExerciseFinished() {
        // 数量模式
        if (exerciseType == 0 && dataBean.getCount() >= BatteryHelper.getDefaultCount()) {
            return true;
        }
        // 时长模式
        if (exerciseType == 1 && elapsedSeconds >= BatteryHelper.getDefaultDuration()) {
            return true;
        }
        // 不间断挑战
        if (exerciseType == 3 && challenge.isGapRope()) {
            // A gap challenge finishes on count alone; its idle timeout is handled by gapRunnable.
            return dataBean.getCount() >= challenge.getTargetCount();
        }
        // 间断挑战
        return exerciseType == 3 && !challenge.isGapRope()
                && (dataBean.getCount() >= challenge.getTargetCount() || elapsedSeconds >= challenge.getTargetDuration());
    }

    /**
     * 检查运动是否有效
     *
     * @return
     */
    private boolean checkExerciseValid() {
        boolean valid = true;

        if (dataBean.getCount() < 2) {
            valid = false;
            hintMessage = context.getResources().getString(R.string.exercise_no_need_date_num);
        } else if (elapsedSeconds < 10) {
            valid = false;
            hintMessage = context.getResources().getString(R.string.exercise_no_need_date_time);
        }

        return valid;
    }

    private void registerBleCallback() {
        bleCallback = new BleManager.BleResponseListener() {
            @Override
            public void onResult(BleResponse response) {
                // Disconnects and Bluetooth-off events both show the disconnect dialog and report
                // the lost connection to ChallengeDataManager; discovery reports it as connected.
                switch (response.getCode()) {
                    case STARTCONN:
                        Logger.debug(TAG, "fenvatia:onResult STARTCONN......");
                        break;
                    case CONNECTED:
                        Logger.debug(TAG, "fenvatia:onResult CONNECTED......");
                        break;
                    case DISCONNECT:
                        showDialog();
                        ChallengeDataManager.notifyConnectionState(false, response);
                        break;
                    case BLEDISCOVERED:
                        ChallengeDataManager.notifyConnectionState(true, response);
                        break;
                    case SUCCESS:
                        BleDevice device = response.getDevice();
                        if (device == null) {
                            Logger.debug("fenvatia", "success error!");
                            return;
                        }
                        // The characteristic bytes become a hex string, which is the form
                        // RopeDataParser reads.
                        String result = ByteUtils.bytesToHex(device.getCharacteristic().getValue());
                        Logger.debug("fenvatia", "success result!" + result);
                        if (StringUtils.isNotEmpty(result)) {
                            int type = RopeDataParser.getDataType(result);
                            Timber.e("dtata:" + type + " result:" + result);
                            // Only data type 89 is handled; any other type is ignored.
                            switch (type) {
                                case 89:
                                    // 跳绳数据
                                    RopeData data = RopeDataParser.parseData(result);
                                    data.setDeviceName(response.getDevice().getDeviceName());
                                    Logger.debug("fenvatia", "实时数据：" + data + "\nstartTime" + startTime);
                                    Timber.e("实时数据：" + data + "\nstartTime" + startTime);
                                    // Processing is deferred through ActivityStack's post instead
                                    // of running inside the listener callback.
                                    ActivityStack.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            onRopeDataReceived(data);
                                        }
                                    });
                                    break;

                            }
                        }
                        break;
                }
            }
        };
        // The listener stays registered until clear() removes it.
        RopeBleManager.instance.getManager().addBleResponseListener(bleCallback);
    }

    private void onRopeDataReceived(RopeData data) {
        /**
         * 判断跳绳是否结束
         */
        Logger.debug("tubage", "beingExercise:" + data.toString() + " duration:" + elapsedSeconds);

        // Stored before the finish check so isExerciseFinished and finishExercise see the newest
        // count.
        dataBean = data;
        if (isExerciseFinished()) {
            finishExercise(true);
            return;
        }

        if (lastData == null) {
            lastData = data;
        } else {
            // Device time difference since the window opened. Windows under 5 are skipped and
            // lastData is kept, so the window grows until it spans at least 5.
            int usertime = data.getTime() - lastData.getTime();
            dataBean = data;
            Logger.debug("owenex", "usertime:" + usertime);
            if (usertime >= 5) {
                int count = data.getCount() - lastData.getCount();
                // Rate per minute: 40 jumps over 20 gives 120, which falls in the 100–135 band and
                // uses factor 0.08.
                double qps = (double) count / usertime * 60;
                Logger.debug("owenex", "count:" + count + " speed:" + qps);
                float energyFactor = 0f;
                if (qps == 0) {
                    energyFactor = 0f;
                } else if (qps <= 100) {
                    energyFactor = 0.074f;
                } else if (qps <= 135) {
                    energyFactor = 0.08f;
                } else {
                    energyFactor = 0.089f;
                }

                float basis = UserManager.getInstance().getUserData().getBasisWeight();
                // With no stored weight, the code assumes 60 kg when sex is 1 and 48 kg otherwise.
                if (basis == 0) {
                    if (UserManager.getInstance().getUserData().getSex() == 1) { // 男
                        basis = 60;
                    } else {// 女
                        basis = 48;
                    }
                }
                // 公斤换算为磅
                double basisLb = basis * 2.2046226;
                // Pounds times 1/12 times the factor. For 60 kg: 132.28 lb / 12 ≈ 11.02, and ×
                // 0.08 ≈ 0.88 kcal. Window length only picks the rate band; each counted window
                // adds this amount.
                float basisKcal = energyFactor * (float) (basisLb * 0.083333333);
                float lastEnergy = NumberUtils.round(basisKcal, 2);
                energyTotal += lastEnergy;
                Logger.debug("owenex", "lastEnergy:" + energyTotal + " energy:" + lastEnergy);
                energy = NumberUtils.roundToInt(energyTotal);
                lastData = data;
            }
        }
        int tempLast = lastCount;
        // True only when the count changed since the previous packet.
        boolean isRefresh = tempLast != data.getCount();

        lastCount = data.getCount();
        // The view refreshes on every packet, even when the count did not change.
        view.refreshShowData(elapsedSeconds, lastCount, energy);

        // Voice exists only after start(), so earlier packets skip the prompts and the gap timer.
        if (null == voiceManager) {
            return;
        }
        if (isRefresh) {
            // In a gap challenge each new count re-arms a 2-second timer. If 2 s pass with no
            // count change, gapRunnable ends the session.
            if (exerciseType == 3 && challenge != null && challenge.isGapRope()) {
                ActivityStack.getInstance()
                        .getHandler()
                        .removeCallbacks(gapRunnable);
                ActivityStack.getInstance()
                        .getHandler()
                        .postDelayed(gapRunnable, 2 * 1000);
            }
            // Voice gets the current count when it changed and 0 otherwise.
            voiceManager.playGapVoice(elapsedSeconds, lastCount);
        } else {
            voiceManager.playGapVoice(elapsedSeconds, 0);
        }
    }

    private final Runnable gapRunnable = () -> finishExercise(true);

    private void goHome() {
        view.toHomeActvity();
    }

    /**
     * Navigation does not wait for the upload, so the end screen opens whatever the upload result
     * is.
     */
    private void goToEnd() {
        uploadRecord(uploadBean);
        view.toEndActvity(uploadBean, exerciseType);
    }

    /**
     * 停止并上传数据
     */
    private void finishExercise(boolean isShowExit) {
        // The finished flag makes this run once, although packets, the gap timer, the disconnect
        // dialog and the finish button can all call it.
        if (finished) {
            return;
        }

        finished = true;
        // 停止计时
        handler.removeCallbacks(tickRunnable);
        tickRunnable = null;
        // 更新要上传的数据
        uploadBean.setCount(dataBean.getCount());
        uploadBean.setEnergy(energy);
        uploadBean.setDuration(elapsedSeconds);

        uploadBean.setDeviceName(dataBean.getDeviceName());

        // Runs after the count and duration are copied, using the same elapsedSeconds.
        updateChallengeStatus();

        // 发送停止指令
        sendStopCommand();

        // Too-short sessions are stopped on the rope but not uploaded.
        if (checkExerciseValid()) {
            goToEnd();
        } else {
            goHome();
        }
    }

    /**
     * 发送模式指令
     */
    public void sendModeCommand() {
        // Free mode starts with this command, built from the byte 3. The reply is ignored.
        byte[] command = RopeCommands.instance.buildCommand((byte) 3);
        new RopeCommandRequest().send(command, 100)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 发送开始指令
     */
    public void sendTargetCommand(int type, int target) {
        Timber.e("发送开始指令 " + type + "  " + target);
        byte[] command = RopeCommands.instance.buildTargetCommand(type, target);
        Logger.debug("tubage", "发送数据：" + ByteUtils.bytesToHexString(command));
        new RopeCommandRequest().send(command, 100)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 发送停止指令
     */
    public void sendStopCommand() {
        // Called from finishExercise and from the exit dialog; the reply is ignored.
        byte[] command = RopeCommands.instance.buildCommand((byte) -18);
        new RopeCommandRequest().send(command, 100)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void clear() {
        RopeBleManager.instance.getManager().removeBleResponseListener(bleCallback);
        handler.removeCallbacks(tickRunnable);
        ActivityStack.getInstance()
                .getHandler()
                .removeCallbacks(gapRunnable);

        if (voiceManager != null) {
            voiceManager.stopVoice();
        }

        EventBus.getDefault()
                .unregister(this);
    }

    @Override
    public ChallengeModel getChallenge() {
        return challenge;
    }

    @Override
    public void start(int exerciseType, ChallengeModel challenge) {
        this.exerciseType = exerciseType;
        this.challenge = challenge;

        // With no context the mode is stored but nothing is registered, timed or sent.
        if (context == null) {
            return;
        }

        hintMessage = context.getResources().getString(R.string.exercise_no_need_date_num);

        ((Activity) context).getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Order matters here: uploadBean and voiceManager must exist before startTiming, which
        // stamps the bean and plays the start voice.
        registerBleCallback();
        uploadBean = new UploadRopeBean();
        ropeDataMap = new HashMap<>();
        voiceManager = new RopeV1VoiceManagerNew(new WeakReference<>(context));
        startTiming();
        // Maps the session mode to the upload target type and the rope command: count mode uses
        // target type 2 and command type 1, time mode uses 1 and 2, and free mode uses 3 with the
        // mode command.
        if (exerciseType == 0) {
            // 计数训练
            uploadBean.setIsChallenge(0);
            uploadBean.setTargetType(2);
            uploadBean.setTargetCount(BatteryHelper.getDefaultCount());
            sendTargetCommand(1, BatteryHelper.getDefaultCount());
        } else if (exerciseType == 1) {
            // 计时训练
            uploadBean.setIsChallenge(0);
            uploadBean.setTargetType(1);
            uploadBean.setTargetDuration(BatteryHelper.getDefaultDuration());
            sendTargetCommand(2, BatteryHelper.getDefaultDuration());
        } else if (exerciseType == 2) {
            // 自由训练
            uploadBean.setIsChallenge(0);
            uploadBean.setTargetType(3);
            sendModeCommand();// 开始
        } else if (exerciseType == 3 && challenge != null) {
            // 挑战模式
            uploadBean.setIsChallenge(1);
            uploadBean.setTargetCount(challenge.getTargetCount());
            uploadBean.setChallengeId(challenge.getChallengeId());
            if (challenge.isGapRope()) {
                // 不间断模式
                Logger.debug("tubage", "不间断跳绳，" + "类型 = numtype, count =" + challenge.getTargetCount() + " targetDuration:" + challenge.getTargetDuration());
                uploadBean.setTargetType(2);
                sendTargetCommand(1, challenge.getTargetCount());
            } else {
                // 间断模式
                // 发送运动开始指令
                Logger.debug("tubage", "间断跳绳，" + "类型 = DOUBLE_TYPE, count =" + challenge.getTargetCount() + " targetDuration:" + challenge.getTargetDuration());
                uploadBean.setTargetDuration(challenge.getTargetDuration());
                uploadBean.setTargetType(4);

                sendTargetCommand(1, challenge.getTargetCount());
            }
        }
        // Built last; until then disconnect events cannot show a dialog.
        showDeviceDisconnectDialog();
    }


    @Override
    public void onFinishClick() {
        if (checkExerciseValid()) {
            finishExercise(false);
        } else {
            showExitDialog();
        }
    }

    @Subscribe
    public void onBleStateEvent(BleEvent.BleStateEvent event) {
        if (event.getState() == BleResponse.BleResponseCode.BLEOFF) {
            showDialog();
            ChallengeDataManager.notifyConnectionState(false, null);
        }
    }
}
