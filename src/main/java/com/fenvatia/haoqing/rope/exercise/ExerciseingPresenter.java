package com.fenvatia.haoqing.rope.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.WindowManager;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleCallbacks;
import com.fenvatia.haoqing.common.UserManager;
import app.share.ShareHolders;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.medal.export.MedalManager;
import com.fenvatia.haoqing.medal.export.MedalManagerExtKt;
import rope.report.DradeFenRepository;
import com.fenvatia.haoqing.report.bean.DradeFenBean;
import com.fenvatia.scale.R;
import rope.ble.RopeLocalSystemInstance;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.haoqing.rope.bean.UploadRopeBean;
import rope.ble.DeviceConstants;
import com.fenvatia.haoqing.rope.ble.DecodeUtils;
import app.rope3.RopeRemoteStore;
import app.rope3.RopePrefs;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeModel;
import app.rope.home.RopeBleUtils;
import com.fenvatia.haoqing.rope.upgrade.RopeUpgradeManager2;
import com.fenvatia.haoqing.rope.voice.RopeV1VoiceManagerNew;
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.utils.common.HexUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rope.decode.RopeDecodeBean;

import protocol.PacketSplitter;
import protocol.RopeCommandBuilder;

import logging.Logger;

import com.fenvatia.ble.bean.BleDevice;

import timber.log.Timber;

/**
 * Runs one rope session: sends the start command, counts seconds with its own timer, turns BLE
 * samples into count and energy, and finishes the session at most once.
 */
public class ExerciseingPresenter implements ExerciseingContract.Presenter {
    private static final String TAG = "ExerciseingPresenter";

    private final Context context;
    private final Activity activity;
    private RopeV1VoiceManagerNew voiceManager;
    private int duration;
    private YmDialogYesNo dialog;
    private final ExerciseingContract.View2 view;
    private ChallengeModel challenge;
    private boolean finished = false;

    private int startTime;
    private UploadRopeBean uploadBean;

    private HashMap<Integer, ArrayList<RopeDecodeBean>> groupedSamples;
    private String hintMessage;

    private int lastCount;
    private RopeDecodeBean currentSample;
    private int mode;
    private BleCallbacks.BleCallback bleCallback;
    private DradeFenRepository reportRepository;

    /**
     * Kept as a field so the same instance can be removed before it is posted again after each new
     * count.
     */
    private final Runnable exitCallback = () -> autoFinish();

    public ExerciseingPresenter(ExerciseingContract.View2 view) {
        this.view = view;
        context = view.getContext();
        // The view's context must be an Activity, or this cast throws.
        activity = (Activity) context;
        currentSample = new RopeDecodeBean();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RopeLocalSystemInstance.Companion.getInstance().resetForNewTraining();
        reportRepository = new DradeFenRepository();
    }

    private static void dismissDialog(YmDialogYesNo dialog, DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }

    private void onExitSureClicked(YmDialogYesNo dialog, DialogInterface dialogInterface, int i) {
        sendStopCommand();
        dialog.dismiss();
        view.toHomeActivity();
    }

    private void onDisconnectSureClicked(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
        finishExercise(false);
    }

    private void registerBleCallback() {
        bleCallback = new BleCallbacks.BleCallback() {
            @Override
            public void onResult(BleResponse result) {
                switch (result.getCode()) {
                    case CONNECTED:
                        Logger.b(TAG, "acmefit:onResult CONNECTED......");
                        break;
                    case STARTCONN:
                        Logger.b(TAG, "acmefit:onResult STARTCONN......");
                        break;
                    case SUCCESS:
                        BleDevice device = result.getDevice();
                        if (device == null) {
                            Logger.b("acmefit", "success error!");
                            return;
                        }
                        byte[] data = device.getCharacteristic().getValue();
                        String resultData = HexUtils.bytesToHex(data);
                        Logger.b("acmefit", "success result!" + resultData);
                        if (StringUtils.isNotEmpty(resultData)) {
                            int type = DecodeUtils.parseDeviceType(resultData);
                            Timber.e("dtata:" + type + " result:" + resultData);
                            // 89 is the real-time data packet
                            if (type == 89) {
                                RopeDecodeBean sample = DecodeUtils.parseSimpleRecord(resultData);
                                sample.setDeviceName(result.getDevice().getDeviceName());
                                Logger.b("acmefit", "实时数据：" + sample + "\nstartTime" + startTime);
                                Timber.e("实时数据：" + sample + "\nstartTime" + startTime);
                                // processSample updates the view and reads timer state, so it runs
                                // through ActivityStack's post rather than inside the BLE
                                // callback.
                                ActivityStack.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        processSample(sample);
                                    }
                                });
                            }
                        }
                        break;
                    case DISCONNECT:
                        // Shows nothing until createDisconnectDialog has run at the end of
                        // startExercise.
                        showDialog();
                        RopeBleUtils.updateRopeConnectStatus(false, result);
                        break;
                    case BLEDISCOVERED:
                        RopeBleUtils.updateRopeConnectStatus(true, result);
                        break;
                    default:
                        break;
                }
            }
        };
        RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(bleCallback);
    }

    /**
     * Target checks, the delayed exitCallback, the disconnect dialog and the finish button can all
     * land here; the flag lets only the first call upload or navigate.
     */
    private void finishExercise(boolean isAuto) {
        if (finished) return;
        finished = true;
        // Stopping the tick first freezes duration at the value that is uploaded and shown; with
        // timerTask null, later posts have nothing to run.
        handler.removeCallbacks(timerTask);
        timerTask = null;
        uploadBean.setCount(currentSample.getCount());
        uploadBean.setEnergy(energy);
        uploadBean.setDuration(duration);
        uploadBean.setDeviceName(currentSample.getDeviceName());
        // Must run before goToEndPage, which copies uploadBean into the uploaded record.
        updateChallengeStatus();
        sendStopCommand();
        // Sessions below the minimum go home without saving a record.
        if (checkMinRequirement()) {
            goToEndPage();
        } else {
            goHome();
        }
    }


    private void uploadRecord(final UploadRopeBean ropeBean) {
        new RopeRemoteStore().uploadRecord(ropeBean).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean result) {
                Timber.e(" End  update " + result);
                if (result) {
                    MedalManagerExtKt.instance(MedalManager.INSTANCE).trigger(7);

                    try {
                        JSONObject data = new JSONObject();
                        int rtype = ropeBean.getTargetType();
                        if (ropeBean.isChallenge() == 1) {
                            data.put("train_mode", "挑战");
                            if (rtype == 2) {
                                data.put("target_skip_num", ropeBean.getTargetCount());
                            } else if (rtype == 1) {
                                data.put("target_skip_time", ropeBean.getTargetDuration());
                            }
                        } else {
                            if (rtype == 2) {
                                data.put("target_skip_num", ropeBean.getTargetCount());
                                data.put("train_mode", "计数");
                            } else if (rtype == 1) {
                                data.put("target_skip_time", ropeBean.getTargetDuration());
                                data.put("train_mode", "计时");
                            } else if (rtype == 3) {
                                data.put("train_mode", "自由");
                            }
                        }
                        // Jumps per minute, e.g. 120 jumps in 90 s gives 120 / 1.5 = 80. Only
                        // reached after checkMinRequirement, so duration is at least 10.
                        int avg = Math.round(ropeBean.getCount() / (ropeBean.getDuration() / 60.0f));
                        data.put("rope_skip_number", ropeBean.getCount());
                        data.put("average_rate", avg);
                        data.put("calorie", ropeBean.getEnergy());
                        data.put("rope_type", RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getDeviceName());
                        LocalDevicesBean device = RopeUpgradeManager2.UpgradeRepository.getLocalDevice(context);
                        if (device != null) {
                            data.put("product_version", device.getVersionCode());
                        }
                        SensorsTracker.getInstance().trackRopeFinish(data);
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

    private float totalEnergy;

    private RopeDecodeBean lastSample;
    private int energy;

    private void processSample(RopeDecodeBean sample) {
        Logger.b("bramble", "beingExercise:" + sample.toString() + " duration:" + duration);

        // The first sample only becomes the baseline; currentSample, used for targets and upload,
        // is updated from the second sample on.
        if (lastSample == null) {
            lastSample = sample;
        } else {
            int time = sample.getActionTime() - lastSample.getActionTime();
            currentSample = sample;
            Logger.b("samex", "usertime:" + time);
            // Energy is added only once at least 5 time units have passed since the baseline, and
            // the baseline moves only then, so each step covers at least 5.
            if (time >= 5) {
                int count = sample.getCount() - lastSample.getCount();
                double speed = 0;
                // Scales to a per-minute rate, e.g. 12 jumps over 5 gives 144, which selects
                // 0.089.
                speed = (double) count / time * 60;
                Logger.b("samex", "count:" + count + " speed:" + speed);
                float met = 0;
                if (speed == 0) {
                    met = 0;
                } else if (speed <= 100) {
                    met = 0.074f;
                } else if (speed <= 135) {
                    met = 0.08f;
                } else {
                    met = 0.089f;
                }
                float weight = UserManager.getInstance().getUserInfo().getBasisWeight();
                // With no stored weight, a default by sex is used.
                if (weight == 0) {
                    if (UserManager.getInstance().getUserInfo().getSex() == 1) {
                        weight = 60;
                    } else {
                        weight = 48;
                    }
                }
                // 2.2046226 converts kg to pounds. For 60 kg: 60 × 2.2046226 × 0.083333333 ≈
                // 11.02, × 0.089 ≈ 0.98 per step, no matter how long the step was.
                float thisSecondEnergy = met * (float) (weight * (2.2046226) * (0.083333333));
                thisSecondEnergy = NumberUtils.roundFloat(thisSecondEnergy, 2);
                totalEnergy += thisSecondEnergy;
                Logger.b("samex", "lastEnergy:" + totalEnergy + " energy:" + thisSecondEnergy);

                // Only the whole-number total is shown and uploaded; totalEnergy keeps the
                // fraction.
                energy = NumberUtils.floatToInt(totalEnergy);
                lastSample = sample;
            }
        }
        // True only when the count changed; otherwise the voice manager gets 0 as the count.
        boolean playGap = lastCount != sample.getCount();
        lastCount = sample.getCount();
        view.refreshShowData(duration, lastCount, energy);
        RopeLocalSystemInstance.Companion.getInstance().onSampleUpdated(sample);
        if (voiceManager != null) {
            if (playGap) {
                // Every new count removes and re-posts the callback, so autoFinish fires 1.5 s
                // after the last count change.
                if (mode == 3 && challenge != null && challenge.isGapRope()) {
                    // 跳到了数量，播放语音，然后延时停止
                    ActivityStack.getInstance().getHandler().removeCallbacks(exitCallback);
                    ActivityStack.getInstance().getHandler().postDelayed(exitCallback, 1500);
                }
                voiceManager.playVoiceGap(duration, lastCount);
            } else {
                voiceManager.playVoiceGap(duration, 0);
            }
        }
        // Runs after the voice prompt so the final count is still announced.
        if (checkTargetReached()) {
            finishExercise(true);
        }
    }

    private void autoFinish() {
        finishExercise(true);
    }


    private void startRecording() {
        // Whole seconds since the epoch.
        startTime = (int) (System.currentTimeMillis() / 1000);
        uploadBean.setStartTime(startTime);
        currentSample.setStartTime(startTime);
        uploadBean.setMacNo(DeviceConstants.deviceMac);
        // First tick after one second, so duration counts whole elapsed seconds.
        handler.postDelayed(timerTask, 1000);
        if (voiceManager != null) {
            voiceManager.playExerciseStart();
            voiceManager.playByMode();
        }
    }

    private void updateChallengeStatus() {
        // Status is 1 when the count reached the target and, for an interval challenge, the
        // duration limit held.
        if (mode == 3 && currentSample.getCount() >= challenge.getTargetCount()
                && (challenge.isGapRope() || duration <= challenge.getTargetDuration())) {
            uploadBean.setChallengeStatus(1);
        } else {
            uploadBean.setChallengeStatus(0);
        }
    }

    private void goToEndPage() {
        UploadRopeBean bean = buildUploadBean(uploadBean);
        uploadRecord(bean);
        DradeFenBean reportBean = reportRepository.toReportFromV1(bean);
        view.toEndActivity(reportBean, mode);
    }

    private void goHome() {
        view.toHomeActivity();
    }

    private void showDialog() {
        // Skips showing a window for an activity that is already going away.
        if (activity.isFinishing()) {
            return;
        }
        if (null != dialog) {
            dialog.show();
        }
    }

    private void createDisconnectDialog() {
        dialog = new YmDialogYesNo(context, context.getString(
                R.string.exercise_device_disconnect),
                context.getString(R.string.exercise_device_disconnect_des));
        // Not cancelable, so the only way out is the button, which ends the session.
        dialog.setBtnYesText(context.getString(R.string.sure), this::onDisconnectSureClicked).setCancelable(false);
    }

    @Subscribe
    public void onBleStateEvent(ShareHolders.ResponseHolder event) {
        if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            showDialog();
            RopeBleUtils.updateRopeConnectStatus(false, null);
        }
    }

    private void showExitDialog() {
        // hintMessage was set by the checkMinRequirement call that led here.
        YmDialogYesNo finishDialog = new YmDialogYesNo(context, hintMessage);
        finishDialog.setBtnYesText(context.getString(R.string.exercise_go_on), (dialogInterface, i) -> dismissDialog(finishDialog, dialogInterface, i))
                .setBtnNoText(context.getString(R.string.exercise_exit), (dialogInterface, i) -> onExitSureClicked(finishDialog, dialogInterface, i)).show();
    }

    /**
     * Mode 2 never reaches a target; it ends only through the finish button or a disconnect. An
     * interval challenge ends when the count is reached or the target duration has passed.
     */
    private boolean checkTargetReached() {
        if (mode == 0 && currentSample.getCount() >= RopePrefs.getTargetNum()) {
            return true;
        }
        if (mode == 1 && duration >= RopePrefs.getTargetTime()) {
            return true;
        }
        if (mode == 3 && challenge.isGapRope() && currentSample.getCount() >= challenge.getTargetCount()) {
            return true;
        }
        if (mode == 3 && !challenge.isGapRope()) {
            if (currentSample.getCount() >= challenge.getTargetCount() || duration >= challenge.getTargetDuration()) {
                return true;
            }

        }
        return false;
    }

    @Override
    public ChallengeModel getChallenge() {
        return challenge;
    }

    /**
     * Side effect: sets hintMessage to the reason shown by showExitDialog.
     */
    private boolean checkMinRequirement() {
        if (currentSample.getCount() < 1) {
            hintMessage = context.getResources().getString(R.string.exercise_no_need_date_num);
            return false;
        }
        if (duration < 10) {
            hintMessage = context.getResources().getString(R.string.exercise_no_need_date_time);
            return false;
        }
        return true;
    }


    private final Handler handler = new Handler();

    /**
     * Re-posts itself every second until removed from the handler.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            duration++;
            // 发起延时任务；
            handler.postDelayed(timerTask, 1000);
        }
    };


    private UploadRopeBean buildUploadBean(UploadRopeBean bean) {
        List<DradeFenSpeedBean> speeds = RopeLocalSystemInstance.Companion.getInstance().getSpeedList();
        List<DradeFenKeepBean> continueList = RopeLocalSystemInstance.Companion.getInstance().getKeepList();
        int maxSpeed = RopeLocalSystemInstance.Companion.getInstance().getMaxSpeed();
        // Jumps per minute, e.g. 300 jumps in 150 s gives 120.
        int speed = Math.round(bean.getCount() / (bean.getDuration() / 60.0f));

        int maxContinueCount = RopeLocalSystemInstance.Companion.getInstance().getMaxKeepCount();
        DradeFenKeepBean currentKeep = RopeLocalSystemInstance.Companion.getInstance().getCurrentKeepBean();
        // The run still in progress counts as a run if it has any jumps.
        if (currentKeep != null && currentKeep.getCount() > 0) {
            continueList.add(currentKeep);
        }

        if (!speeds.isEmpty()) {
            bean.setSpeeds(speeds);
            bean.setMaxSpeed(maxSpeed);
            bean.setFrequency(speed);
        }
        if (!continueList.isEmpty()) {
            // Mean jumps per run, e.g. 200 jumps over 4 runs gives 50.
            int avgContinue = Math.round((bean.getCount() * 1.0f) / continueList.size());
            bean.setContinueArr(continueList);
            bean.setMaxContinueCount(maxContinueCount);
            bean.setAvgContinueCount(avgContinue);
        }
        int tripCount = 0;
        if (!continueList.isEmpty()) {
            // Each break between two runs counts as one trip, so 4 runs give 3.
            tripCount = continueList.size() - 1;
        }
        bean.setTripRopeCount(tripCount);
        Timber.d("一二代跳绳， 速度打点数据 = " + speeds.toString() + "  连续跳绳数据 = " + continueList + "  绊绳次数 = " + tripCount);
        return bean;
    }

    @Override
    public void onFinishClicked() {
        if (checkMinRequirement()) {
            finishExercise(false);
        } else {
            showExitDialog();
        }
    }


    @Override
    public void clear() {
        RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(bleCallback);
        handler.removeCallbacks(timerTask);
        ActivityStack.getInstance().getHandler().removeCallbacks(exitCallback);
        if (voiceManager != null)
            voiceManager.stop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RopeLocalSystemInstance.Companion.getInstance().reset();
    }

    public void sendQueryCommand() {
        byte[] data = RopeCommandBuilder.INSTANCE.buildSimpleCommand((byte) 0x03);
        new PacketSplitter().send(data, 100).subscribe(new Observer<String>() {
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
     * numType 1 starts a count target and 2 a duration target, as used in startExercise.
     */
    public void sendStartCommand(int numType, int countOrTime) {
        Timber.e("发送开始指令 " + numType + "  " + countOrTime);
        byte[] data = RopeCommandBuilder.INSTANCE.buildStartCommand(numType, countOrTime);
        Logger.b("bramble", "发送数据：" + HexUtils.bytesToHexString(data));
        new PacketSplitter().send(data, 100).subscribe(new Observer<String>() {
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

    public void sendStopCommand() {
        byte[] data = RopeCommandBuilder.INSTANCE.buildSimpleCommand((byte) 0xee);
        new PacketSplitter().send(data, 100).subscribe(new Observer<String>() {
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
    public void startExercise(int mode, ChallengeModel challenge) {
        this.mode = mode;
        this.challenge = challenge;
        // mode and challenge are stored even when nothing else is set up.
        if (context == null) return;
        hintMessage = context.getResources().getString(R.string.exercise_no_need_date_num);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The callback is registered before the start command goes out, so early samples are not
        // lost.
        registerBleCallback();
        // Must exist before startRecording, which writes into it.
        uploadBean = new UploadRopeBean();
        groupedSamples = new HashMap<>();
        voiceManager = new RopeV1VoiceManagerNew(new WeakReference<>(context));
        startRecording();

        if (mode == 0) {
            uploadBean.setChallenge(0);
            uploadBean.setTargetType(2);
            uploadBean.setTargetCount(RopePrefs.getTargetNum());
            sendStartCommand(1, RopePrefs.getTargetNum());
        } else if (mode == 1) {
            uploadBean.setChallenge(0);
            uploadBean.setTargetType(1);
            uploadBean.setTargetDuration(RopePrefs.getTargetTime());
            sendStartCommand(2, RopePrefs.getTargetTime());
        } else if (mode == 2) {
            uploadBean.setChallenge(0);
            uploadBean.setTargetType(3);
            // Free mode has no target, so it sends this command instead of a start command.
            sendQueryCommand();
        } else if (mode == 3 && challenge != null) {
            uploadBean.setChallenge(1);
            uploadBean.setTargetCount(challenge.getTargetCount());
            uploadBean.setChallengeId(challenge.getChallengeId());
            if (challenge.isGapRope()) {
                Logger.b("bramble", "不间断跳绳，类型 = numtype, count =" + challenge.getTargetCount() + " targetDuration:" + challenge.getTargetDuration());
                uploadBean.setTargetType(2);
                sendStartCommand(1, challenge.getTargetCount());
            } else {
                Logger.b("bramble", "间断跳绳，类型 = DOUBLE_TYPE, count =" + challenge.getTargetCount() + " targetDuration:" + challenge.getTargetDuration());

                // The device gets only the count. The duration limit is applied only by
                // checkTargetReached.
                uploadBean.setTargetDuration(challenge.getTargetDuration());
                uploadBean.setTargetType(4);
                sendStartCommand(1, challenge.getTargetCount());

            }

        }
        // Created last, so a disconnect before this point shows no dialog.
        createDisconnectDialog();
    }
}
