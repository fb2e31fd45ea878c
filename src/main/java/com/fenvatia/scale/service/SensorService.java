/*
 * Counts steps from the device sensors and broadcasts the running total. A start intent arrives
 * through onStartCommand or onBind, carrying an "action" extra equal to ACTION_START. It registers
 * a StepCounter seeded from the StepCache total, using the step counter sensor or, failing that,
 * linear acceleration or the accelerometer. The counter calls back onStepChange, which adds to
 * stepCount, saves it to StepCache and broadcasts the change. Stopping through the binder, or
 * removing the task, cancels the hourly restart alarm, unregisters the sensor and stops the
 * service. An explicit stop also sets a preference flag that makes the next start reset the stored
 * last sensor value.
 */
package com.fenvatia.scale.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RemoteViews;

import com.ly.fastdevelop.utils.LogUtil;
import com.ly.fastdevelop.utils.NumberUtil;
import com.ly.fastdevelop.utils.PreferenceUtil;
import com.fenvatia.scale.logic.step.StepCache;
import com.fenvatia.haoqing.running.service.step.StepCounter;

public class SensorService extends Service implements StepCounter.StepListener {
	public static final String TAG = "SensorService";
	
	// start command
	public static final String ACTION_START = "start";
	/**
	 * Preference key for the "1" flag that stopCounting writes; handleIntent reads the same key as
	 * a literal string.
	 */
	public static final String EXTRA_STEP_IS_STOP = "step_is_stop";

	//SharePreference set
	public static final String KEY_LAST_STEP_COUNT = "last_step_count";

	public static final int START_STICKY = 1;
	public static final int REQUEST_CODE_RESTART = 2;
	/**
	 * Reported as the step state while no StepCounter has been created yet.
	 */
	private static final int NO_STEP = 0;
    
	private static final boolean DEBUG = false;
	private static final int SIXTY_SECONDS_US = 60000000;
	
	public static final Handler mainHandler = new StepHandler();
    
	
	private SensorBinder binder = new SensorBinder();
	private StepCounter stepCounter;
	
	// steps
	private int pendingSteps; // unsaved steps
	/**
	 * Running total, seeded from StepCache in registerSensor and increased in onStepChange;
	 * getStepCount and the change broadcasts report it.
	 */
	private int stepCount = 0;
	
	// notification
	private Notification.Builder notificationBuilder;
	private RemoteViews notificationViews;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding can also start counting, since the bind intent goes through the same start check
		// as onStartCommand.
		handleIntent(intent);
		
		return binder;
	}
	
    
	private PowerManager.WakeLock wakeLock;
	
	
	public void initStepService(Context context){
	}
	
	public class SensorBinder extends ISensorService.Stub {
		@Override
		public void stop() throws RemoteException {
			stopCounting();
		}

		@Override
		public void setStepCount(int step) throws RemoteException {
			if (stepCounter != null) {
				// Only the counter is updated here; unlike setStepCountAndNotify, the stepCount
				// field is left unchanged.
				stepCounter.setStepCount(step);
			}
		}

		@Override
		public void saveSteps() throws RemoteException {
			saveStepCount();
		}

		@Override
		public int getStepState() throws RemoteException {
			// stepCounter is only assigned in registerSensor; before that NO_STEP is returned.
			return stepCounter == null ? NO_STEP : stepCounter.getStepState();
		}

		@Override
		public int getStepCount() throws RemoteException {
			return stepCount;
		}

		@Override
		public void setStepCountAndNotify(int step) throws RemoteException {
			stepCount = step;
			// Passing 0 as the change broadcasts the new total with no step increment.
			notifyStepChange(0);
		}
	}

	public void pauseCounting(){
    }
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleIntent(intent);
		
		AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // Every start command re-arms a one-shot alarm one hour ahead that starts this service
        // again. The fixed request code with FLAG_UPDATE_CURRENT yields a matching PendingIntent,
        // so the new alarm replaces the earlier one rather than adding another.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 60 * 60, PendingIntent.getService(getApplicationContext(), REQUEST_CODE_RESTART,
                new Intent(this, SensorService.class), PendingIntent.FLAG_UPDATE_CURRENT));
        
		return START_STICKY;
	}
	
	@SuppressLint("NewApi")
    private void clearNotification(){
	    
	}
	
	private void handleIntent(Intent intent){
		if (intent != null 
				&& ACTION_START.equals(intent.getStringExtra("action"))){
		    Log.d(TAG, "start step: " + intent.getStringExtra("action"));
		    
		    clearNotification();
		    // After an explicit stop the flag reads "1". It is cleared, and the stored last sensor
		    // value is set to "-1", so a counter seeded from it starts with -1 instead of the
		    // value saved before the stop.
		    if("1".equals(PreferenceUtil.getString(getApplicationContext(), "step_cache", "step_is_stop"))){
		        PreferenceUtil.putString(getApplicationContext(), "step_cache", "step_is_stop", "");
		        PreferenceUtil.putString(getApplicationContext(), "step_cache", KEY_LAST_STEP_COUNT, "-1");
		    }
			registerSensor();
		}
	}
	
	private void stopCounting() {
	    AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // Built with the same request code and intent as in onStartCommand, so this PendingIntent
        // matches and cancels the hourly restart alarm.
        am.cancel(PendingIntent.getService(getApplicationContext(), REQUEST_CODE_RESTART,
                new Intent(this, SensorService.class), PendingIntent.FLAG_UPDATE_CURRENT));
        
        PreferenceUtil.putString(getApplicationContext(), "step_cache", KEY_LAST_STEP_COUNT, "-1");
        PreferenceUtil.putString(getApplicationContext(), "step_cache", EXTRA_STEP_IS_STOP, "1");
        unregisterSensor();
	    stopSelf();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
        Log.d(TAG, "SensorListener onCreate");
        initStepService(getApplicationContext());
    }

	private StepCache getStepCache() {
        return StepCache.getInstance(getApplicationContext());
    }

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		Log.d(TAG, "sensor service task removed");
		// Restart service in 5 seconds
		saveStepCount();
		stopCounting();
		((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(
				AlarmManager.RTC, System.currentTimeMillis() + 1000 * 5,
				PendingIntent.getService(this, 3, new Intent(this,
						SensorService.class), 0));
	}

	private void unregisterSensor() {
        try {
        	pauseCounting();
            SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
            // Any exception in this block is logged and swallowed, so onDestroy and stopCounting
            // still complete.
            sm.unregisterListener(stepCounter); // 反注册方法
            // Steps are saved only when a counter exists, so a service that never registered does
            // not write its zero total to the cache.
            if (stepCounter != null) {
                saveStepCount();
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            e.printStackTrace();
        }
    }
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "SensorListener onDestroy");
        unregisterSensor();
    }
	
	@SuppressLint("NewApi")
    private void registerSensor() {
        Log.d(TAG, "re-register sensor listener");
        // The counter of an earlier registration is unregistered before the field is replaced.
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        try {
            sm.unregisterListener(stepCounter); // 反注册方法
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        // Counting resumes from the cached total. With a positive cache, that total is broadcast
        // and the counter is seeded with the stored last sensor value, with -1 as the fallback;
        // otherwise the counter gets -1.
        stepCount = getStepCache().getCachedSteps();
        if(stepCount > 0){
            broadcastStepCache(stepCount);
            clearNotification();
            stepCounter = new StepCounter(getApplicationContext(), NumberUtil.toInt(PreferenceUtil.getString(getApplicationContext(), "step_cache", KEY_LAST_STEP_COUNT), -1), this, 1);
        }else{
            stepCounter = new StepCounter(getApplicationContext(), -1, this, 1);
        }
        
        Log.d(TAG, "step sensors: " + sm.getSensorList(Sensor.TYPE_STEP_COUNTER).size());
        // Sensors are tried in order: the step counter sensor when present, otherwise linear
        // acceleration, then the plain accelerometer. With none of them, the not-supported
        // broadcast is sent and counting stops. setSensorType tells the counter which source feeds
        // it.
        if (sm.getSensorList(Sensor.TYPE_STEP_COUNTER).size() < 1) { // 判断是否含有内置的计步器功能传感器
            
            Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION); // 如果没有，则使用线性加速传感器
            stepCounter.setSensorType(Sensor.TYPE_LINEAR_ACCELERATION);
            
            if (sm.getSensorList(Sensor.TYPE_LINEAR_ACCELERATION).size() < 1) {
                if(sm.getSensorList(Sensor.TYPE_ACCELEROMETER).size() < 1){
                    broadcastNotSupport();
                    stopCounting();
                    return;
                }
                sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); // 如果没有，则使用加速度传感器
                stepCounter.setSensorType(Sensor.TYPE_ACCELEROMETER);
            }
            sm.registerListener(stepCounter, sensor, SensorManager.SENSOR_DELAY_UI); // 注册监听
        } else {
            stepCounter.setSensorType(Sensor.TYPE_STEP_COUNTER);
            Log.d(TAG, "default: " + sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER).getName());
            
            try {
                // Both the accelerometer and the step counter are registered, using the overload
                // with a maximum report latency of 0. A NoSuchMethodError from platforms lacking
                // that overload is caught, leaving this path without a registration.
                sm.registerListener(stepCounter, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI,0);
                sm.registerListener(stepCounter, sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_UI,0);
            } catch (NoSuchMethodError e) {
            }
        }
    }
	
	//step
	private void broadcastStepCache(int steps){
	    Intent intentStep = new Intent("com.fenvatia.scale.receiver.step.cache");
	    intentStep.putExtra("step_count", steps);
	    sendBroadcast(intentStep);
	}
	/**
	 * A total of -1 marks a change sent while the counter is paused.
	 */
	private void broadcastStepChange(int totalCount, int stepCount) {
	    Intent intentStep = new Intent("com.fenvatia.scale.receiver.step.changestep");
	    intentStep.putExtra("step_total", totalCount);
	    intentStep.putExtra("step_change", stepCount);
        sendBroadcast(intentStep);
    }
	private void broadcastLittleTen() {
	    Intent intentStep = new Intent("com.fenvatia.scale.receiver.step.littleten");
        sendBroadcast(intentStep);
    }
	private void broadcastNotSupport(){
	    Intent notSupportStep = new Intent("com.fenvatia.scale.receiver.step.notsupport");
	    sendBroadcast(notSupportStep);
	}
	
	/**
	 * Runs after each positive step change, on stop and on task removal, writing the whole current
	 * total.
	 */
	private void saveStepCount() {
	    Log.e(TAG, "step  " + stepCount);
	    clearNotification();
	    getStepCache().saveSteps(stepCount);
	}
	
	@Override
	public void onStepChange(int totalCount, int stepCount) {
	    // For state 2 only the increment is broadcast, with total -1, and nothing is added or
	    // saved. The parameter stepCount shadows the field, hence this.stepCount below.
	    if(stepCounter.getStepState() == 2){//pause状态只发计步广播
	        broadcastStepChange(-1, stepCount);
	    }else{// 正常状态           
	        this.stepCount += stepCount;
	        pendingSteps += stepCount;
	        
		    LogUtil.e(TAG, "onStepChange " + this.stepCount);
		    // pendingSteps is reset right after saving, so each positive increment is saved at
		    // once rather than batched.
		    if (pendingSteps > 0) {// 如果有未保存的步数则保存数据库
		        saveStepCount();
		        pendingSteps = 0;
		    }
	    	
	        notifyStepChange(stepCount);
	    }
	}

	private void notifyStepChange(int stepCount){
		broadcastStepChange(this.stepCount,stepCount);
        clearNotification();
	}

	@Override
	public void onStepLittleTen() {
	    broadcastLittleTen();
	}
}
