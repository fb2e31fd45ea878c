/*
 * Receives the running service's callbacks over the IRunningCallBack binder interface and turns
 * each one into client-side work. Location, GPS, run-info and countdown callbacks write into the
 * owning SportClient through its static accessors and are fanned out to its listeners.
 * Auto-settlement, running-check and screen-on callbacks instead look up the local record by user
 * and start time through RunningRepository. They then pass it to an observer that posts the UI
 * step through ActivityStack.
 */
package com.fenvatia.haoqing.running.client;

import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.running.IRunningCallBack;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.RunningRepository;
import app.logging.FileLogger;

/**
 * One instance is made by each SportClient.bindService. client is that SportClient, and activity
 * is the one passed to that bind, used as the lookup context and by the reload dialog.
 */
class RemoteCallBack extends IRunningCallBack.Stub {
    final SportClient client;
    final FragmentActivity activity;

    RemoteCallBack(SportClient client, FragmentActivity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void callBack(int status, int r) throws RemoteException {
        FileLogger.debug("runclient", "client runtrace:step callBack ....." + status + " currentcount:" + r);
    }

    /**
     * 自动结算：查询对应记录后交由自动结算处理
     */
    @Override
    public void notifyAutoMatic(int recordState, int time, int userId) throws RemoteException {
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始自动结算：状态 0正常结算 -1异常结算" + recordState + "记录开始时间：" + time + "用户：" + userId);

        // recordState travels to AutoMatchObserver as state, and AutoMatchRunnable later skips
        // values of 1 or more. The bound activity serves as the lookup's context.
        new RunningRepository().getLocalRecordByTime(activity, userId, time)
                .subscribe(new AutoMatchObserver(this, activity, recordState, time, userId));
    }

    @Override
    public void notifyDistanceChange(float distance, double latitude, double longitude, int pace, double calorie) throws RemoteException {
        // lastLocation is set before the dispatch, so SportClient.currentLocation already returns
        // this point while listeners run. pace and calorie fill the parameters that
        // dispatchDistance names second and lastTime.
        SportClient.setLastLocation(client, new LatLng(latitude, longitude));
        FileLogger.debug("runclient", "client runtrace:notifyDistanceChange ....." + SportClient.getLastLocation(client));
        SportClient.dispatchDistance(client, distance, SportClient.getLastLocation(client), pace, calorie);
    }

    @Override
    public void notifyFirstLocations(double lat, double lng) throws RemoteException {
        // Like notifyDistanceChange, this also sets the point that currentLocation returns.
        SportClient.setLastLocation(client, new LatLng(lat, lng));
        SportClient.dispatchFirstLocation(client, SportClient.getLastLocation(client));
    }

    @Override
    public void notifyGpsStatus(int status, String gpsDesc) throws RemoteException {
        SportClient.dispatchGps(client, status, gpsDesc);
    }

    @Override
    public void notifyLocationPath(double source_lat, double source_lng, double dest_lat, double dest_lng) throws RemoteException {
        // The source and destination pairs become one path segment for listeners'
        // onPositionChanged.
        SportClient.dispatchPath(client, new LatLng(source_lat, source_lng), new LatLng(dest_lat, dest_lng));
    }

    @Override
    public void notifyRunInfoData(String pace, String distance, String calorie) throws RemoteException {
        // The strings are passed on unchanged; SportClient also parses distance to metres for its
        // validity check.
        SportClient.dispatchRunInfo(client, pace, distance, calorie);
    }

    @Override
    public synchronized void notifyRunningCallBack(int result, int userId, boolean locationPause) throws RemoteException {
        // The synchronized method and the counter let only the first call after SportClient.init
        // through. For example, count 0 becomes 1 and the call proceeds, while each later call
        // sees 1 and returns until init resets it.
        if (SportClient.getCallbackCount(client) == 0) {
            SportClient.setCallbackCount(client, SportClient.getCallbackCount(client) + 1);
        } else {
            return;
        }
        FileLogger.debug("runclient", "runtrace:notifyRunningCallBack...." + locationPause + " runningStr:" + result + "userId:" + userId);
        RunLogger.INSTANCE.runningRecord("跑步时检测是否存在正在进行的跑步记录 runClient ,记录开始时间：" + result + "是否结束：" + locationPause + "用户id:" + userId);

        // result is used as the record start time for the lookup. locationPause becomes
        // RunningCallBackObserver's finished flag, which the reload dialog receives.
        new RunningRepository().getLocalRecordByTime(activity, userId, result)
                .subscribe(new RunningCallBackObserver(this, activity, locationPause));
    }

    @Override
    public void notifyScreenOnStatus(int keyType, int playType, String itemGoalVal, int timeStamp, int userId, boolean isHeartRate) throws RemoteException {
        // The arguments map in order: keyType to type, playType to targetType, itemGoalVal to
        // value and isHeartRate to flag in ScreenOnObserver.
        new RunningRepository().getLocalRecordByTime(activity, userId, timeStamp).subscribe(new ScreenOnObserver(this, activity, keyType, playType, itemGoalVal, isHeartRate));
    }

    @Override
    public void onTimeCountDown(String targetType, String targetValue, String targetValueUnit, int state) throws RemoteException {
        FileLogger.debug("runclient", "client runtrace:onTimeCountDown ....." + targetType + ":" + targetValue + ":" + targetValueUnit + "    " + state);
        SportClient.dispatchTimeCountDown(client, targetType, targetValue, targetValueUnit, state);
    }
}
