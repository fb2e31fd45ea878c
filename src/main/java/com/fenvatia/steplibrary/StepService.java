/*
 * Runs as a foreground service that counts today's steps from the hardware step counter or step
 * detector. It stores the running total per date through StepDataDao and shows it in a
 * notification. On create, it loads today's stored total, hands two runnables to StepReceiver and
 * registers as the sensor listener. Each sensor event updates currentStep and runs saveStepData,
 * which writes the database, pushes the count to observers on the bound StepCounterBinder and
 * refreshes the notification. The notification can only be refreshed once onStartCommand has run,
 * and observers only get counts after a client has bound.
 */
package com.fenvatia.steplibrary;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.fenvatia.steplibrary.bean.StepBean;
import com.fenvatia.steplibrary.db.StepDataDao;
import com.fenvatia.steplibrary.utils.Log;
import com.fenvatia.steplibrary.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StepService extends Service implements SensorEventListener {

    private static final String TAG = "StepService";

    //通知栏参数
    private NotificationManager mNotificationManager;
    public static final int STEP_CHANNEL_ID = 1;//通知栏ID
    public static final String STEP_CHANNEL = "step_channel";//通道渠道ID


    private Handler handler;

    private StepDataDao stepDataDao;

    private String currentDate = "";//当前日期
    /**
     * Only used to format sensor event timestamps in log lines.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    /**
     * Null until the first bind, and every push to observers is skipped while it is null.
     */
    private StepCounterBinder binder;
    private StepReceiver stepReceiver;

    private NotificationCompat.Builder notificationBuilder;


    //相关信息
    private int stepSensor;//传感器type
    private SensorManager sensorManager;


    /**
     * Saves before checking the date, so steps counted so far are written under the old date
     * before initTodayData switches currentDate.
     */
    public Runnable CheckStepRunable = new Runnable() {
        @Override
        public void run() {
            saveStepData();
            isNewDay();
        }
    };

    public Runnable saveStepRunable = new Runnable() {
        @Override
        public void run() {
            saveStepData();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(getMainLooper());
        Log.debug("step", "stepper:onCreate ....");
        stepReceiver = new StepReceiver(this, saveStepRunable, CheckStepRunable);
        stepReceiver.init();
        // Runs before the sensor is registered, so currentStep already holds the stored total when
        // the first event adds to it.
        initTodayData();
        initStepDetector();
    }

    //通知栏
    private Notification createForegroundNotification() {
        // Create the notification to be displayed while the service runs
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelName = getString(R.string.channel_name);
        String channelDescription = getString(R.string.channel_description);
        NotificationChannel mChannel = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 进行8.0的判断
            mChannel = new NotificationChannel(STEP_CHANNEL, channelName, NotificationManager.IMPORTANCE_HIGH); // 高优先级
            mChannel.setDescription(channelDescription);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        Log.debug("step", "stepper:the create createNotificationChannel  " + mChannel);
        // Kept in a field so setStepBuilder can reuse it; until this runs, setStepBuilder leaves
        // the notification alone.
        notificationBuilder = new NotificationCompat.Builder(this, STEP_CHANNEL);
        notificationBuilder.setAutoCancel(true);
        String title = "乐行计步器";
        String message = "当前还没有步数";
        Notification notification = notificationBuilder
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVibrate(new long[]{0})
                .setOnlyAlertOnce(true)
                .build();

        Log.debug("step", "stepper:the create createNotificationChannel ok!!! ");
        return notification;
    }

    private void initStepDetector() {//注册传感器
        if (null != sensorManager) {
            sensorManager = null;
        }
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //计步器
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            Log.debug("step", "stepper:getStepDetector > KITKAT!!! ");
            boolean stepCounter = getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
            boolean stepDetector = getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);
            Log.debug("step", "stepper:initStepSensor!!! ");
            Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            // The counter is preferred, and the detector is used only when no counter is
            // available. stepSensor records which mode onSensorChanged follows: 0 for counter, 1
            // for detector.
            if (stepCounter && (countSensor != null)) {
                stepSensor = 0;
                Log.debug("step", "stepper:initStepSensor counter ok !!! ");
                sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }else if (stepDetector && (detectorSensor != null)) {
                stepSensor = 1;//detector 计步
                Log.debug("step", "stepper:initStepSensor detector ok!!! ");
                sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }else {
                Log.debug("step", "stepper:no support step CounterSensor!!! ");
            }
        }
    }


    /**
     * 初始化
     * 从数据库获取当天的步数
     */
    private void initTodayData() {
        //获取当前日期
        currentDate = TimeUtil.Companion.getCurrentDate();
        stepDataDao = new StepDataDao(getApplicationContext());
        StepBean currentData = stepDataDao.getCurDataByDate(currentDate);
        if (currentData == null) {//当日不存在数据
            currentStep = 0;
            Log.debug("step", "stepper: isnewData currentStep = 0!");
        } else {
            // Steps are stored as a string, so a value that is not a decimal int makes parseInt
            // throw.
            currentStep = Integer.parseInt(currentData.getSteps());
        }
        Log.debug("step", "stepper:initTodayData currentDate:" + currentDate+" currentStep:"+currentStep);
    }

    /**
     * 判断是否为新的一天
     */
    private void isNewDay() {
        String currentTime = TimeUtil.Companion.getCurrentDate();
        Log.debug("setp", "isNewDay :" + currentTime + " currentDate:" + currentDate);
        String midnight = "00:00";
        String nowTime = new SimpleDateFormat("HH:mm").format(new Date());
        // Reloads when the date string has changed, and also each time the check runs during the
        // minute 00:00. The sensor baseline fields are left as they are, so later counter deltas
        // add onto the reloaded total.
        if (midnight.equals(nowTime) || !currentDate.equals(currentTime)) {
            Log.debug("step", "stepper:isNewDay ok!!");
            initTodayData();
        }
    }

    //向观察者推送初始步数
    private void postInitStep(){
        if (binder != null){
            Log.debug("step", "stepper:postInitStep "+currentStep+" 步数！");
            binder.notifyCallBack(currentStep, 0);
        }
    }

    //保存步数【通知栏】
    private void saveStepData() {
        Log.debug("step", "stepper:saveStepData start!");
        StepBean currentData = stepDataDao.getCurDataByDate(currentDate);
        if (currentData == null) {//如果当日数据没有，新增一条
            StepBean model = new StepBean();
            model.setCurDate(currentDate);
            model.setSteps("" + currentStep);
            Log.debug("step", "stepper:saveStepData addNew currentStep:" + currentStep + " currentDate:" + currentDate);
            stepDataDao.addNewData(model);
        } else {
            // Writes only when the stored string differs; for example, a stored "120" with
            // currentStep 120 skips the update.
            if (!String.valueOf(currentStep).equals(currentData.getSteps())) {
                currentData.setSteps("" + currentStep);
                Log.debug("step", "stepper:saveStepData update currentStep:" + currentStep);
                stepDataDao.updateCurData(currentData);
            }
        }
        Log.debug("step", "stepper:saveStepData over!");
        // Runs after every save, whether or not the row changed, so observers and the notification
        // get the count each time.
        setStepBuilder();
    }

    //修改通知栏步数
    private void setStepBuilder() {
        if(binder != null){
            binder.notifyCallBack(currentStep, 0);
        }
        if (notificationBuilder != null) {
            String title = "喔，厉害了，继续加油";
            String message = "今日总步数" + currentStep + "步";
            notificationBuilder
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setVibrate(new long[]{0})
                    .setOnlyAlertOnce(true)
                    .build();
            // Uses the same id as startForeground, so this replaces the foreground notification
            // rather than adding a second one.
            mNotificationManager.notify(STEP_CHANNEL_ID, notificationBuilder.build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1, createForegroundNotification());
        // Pushes the loaded total to observers that are already registered, and does nothing if no
        // client has bound yet.
        postInitStep();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 绑定服务，返回binder
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // notifyCallBack reaches only the observers registered on this object.
        binder = new StepCounterBinder();
        return binder;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(STEP_CHANNEL_ID);
            }
        }

        if (stepReceiver != null) {
            stepReceiver.unInit();
        }
        if (sensorManager != null) {
            // Stops sensor events so that no save runs after teardown.
            sensorManager.unregisterListener(StepService.this);
        }
        if (binder != null) {
            binder.clear();
        }
        Log.debug("step", "stepper:onDestroy ok!!! ");
    }

    /**
     * 传感器状态监控变化
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.debug("step","stepper:onAccuracyChanged .....");
    }

    private boolean hasRecord = false;// 记录是否是第一次走
    /**
     * Counter-mode baseline: the sensor's cumulative value at the first event this service saw.
     */
    private int hasStepCount = 0;// 记录第一次传感器返回的步数
    /**
     * Steps counted since the baseline as of the previous event; its difference from the new value
     * is the increment.
     */
    private int previousStepCount = 0;// 记录前面走的步数
    private int currentStep = 0;// 当前步数


    /**
     * 传感器回调
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        Log.debug("step",
                "stepper:onSensorChanged...." + simpleDateFormat.format(event.timestamp / 1000000) + " stepSensor:" + stepSensor);
        if (stepSensor == 0){//计步器模式
            int tempStep = (int) event.values[0];// 获取当前传感器返回的临时步数
            // The first counter event only sets the baseline and adds nothing, because the
            // counter's value is cumulative rather than counted from when this service started.
            if (!hasRecord) {// 当第一次进来
                hasRecord = true;// 已经记录
                hasStepCount = tempStep;// 获取当前的步数
                Log.debug("step", "stepper:onSensorChanged Counter first:"+hasStepCount);
            } else {// 不是第一次进来
                int thisStepCount = tempStep - hasStepCount;//从第一次记录到现在的步数
                // Example: with a stored total of 120, a first event of 5000 sets the baseline.
                // The next event, 5010, gives thisStepCount 10 and currentStep 120 + (10 - 0) =
                // 130. Then 5013 gives 13 and 130 + (13 - 10) = 133.
                currentStep = currentStep + (thisStepCount -previousStepCount);
                Log.debug("step", "stepper:onSensorChanged Counter:CURRENT_STEP:"+ currentStep + " lastStep:" + previousStepCount);
                previousStepCount = thisStepCount;
            }
            // Each event saves synchronously, so the database and the notification are touched
            // once per event.
            saveStepRunable.run();
        }else if (stepSensor == 1){//步行检测器模式
            // A detector event reports 1.0 for each step detected, so the count grows by one per
            // event.
            if (event.values[0] == 1.0) {//当走一步后
                currentStep++;
                Log.debug("step", "stepper:onSensorChanged Detector: CURRENT_STEP:" + currentStep + " 时间:" + simpleDateFormat.format(event.timestamp / 1000000));
                saveStepRunable.run();
            }
        }
    }

}
