/*
 * Bound service that runs a periodic location client and rebroadcasts its fixes. A client binds
 * and calls start through the binder, which builds the location client on first use and starts it.
 * Each fix reaches the listener. A GPS, network or offline fix is converted with
 * CoordinateConverter and broadcast as a change; anything else is broadcast as a failure. Calling
 * stop, or destroying the service, unregisters the listener, stops the client and drops it, so a
 * later start builds a fresh client.
 */
package com.fenvatia.scale.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenvatia.scale.library.pedometer.receiver.LocationReceiver;
import com.fenvatia.scale.common.CoordinateConverter;
import com.fenvatia.scale.logic.bean.GeoPoint;

/**
 * 百度定位服务
 */
public class LocationService extends Service {
    public static final String EXTRA_LOCATION = "location";

    /**
     * Interval between location requests passed to the client option: 30 * 1000 ms, which is 30
     * seconds.
     */
    private static final int SCAN_SPAN_MS = 30 * 1000;

    private String coorType = "gcj02";
    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private LocationClient locationClient;
    public LocationListener locationListener;
    /**
     * Created once with the service, so onBind returns this same binder to every caller.
     */
    private LocationBinder binder = new LocationBinder();
    private boolean running;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopLocation();
        super.onDestroy();
    }

    private class LocationBinder extends ILocationService.Stub {
        @Override
        public void start() throws RemoteException {
            startLocation();
        }

        @Override
        public void stop() throws RemoteException {
            // Unlike start, stop also ends the service itself, not only the location client.
            stopService();
        }
    }
    
    private void initClient(){
        locationClient = new LocationClient(this.getApplicationContext());
        locationListener = new LocationListener();
        locationClient.registerLocationListener(locationListener);
        
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(locationMode);// 设置高精确度
        option.setCoorType(coorType);// 设置国测局坐标
        option.setScanSpan(SCAN_SPAN_MS);// 定位周期
        option.setIsNeedAddress(false);// 逆地址解析
        locationClient.setLocOption(option);
    }

    /**
     * Because the client is built lazily, a repeated start reuses the existing client and listener
     * and only calls start on it again.
     */
    private void startLocation() {
        if(locationClient == null){
            initClient();
        }
        locationClient.start();
    }

    private void stopLocation() {
        if(locationClient != null){
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        // Cleared even when already null, so a startLocation after any stop always goes through
        // initClient.
        locationClient = null;
    }

    private void stopService() {
        this.stopLocation();
        this.stopSelf();
    }

    public class LocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix, or one that is not a GPS, network or offline fix, is reported as a failure
            // instead of a change.
            if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                // The fix object is changed in place: its latitude and longitude are overwritten
                // with the converted point before sending. Receivers therefore only see converted
                // coordinates.
                GeoPoint geoPoint = CoordinateConverter.convert(location.getLatitude(), location.getLongitude());
                location.setLatitude(geoPoint.getLatitude());
                location.setLongitude(geoPoint.getLongitude());

                Intent intent = new Intent(LocationReceiver.ACTION_LOCATION_CHANGE);
                // Limiting the change broadcast to this app's package keeps it from reaching
                // receivers in other apps.
                intent.setPackage(getPackageName());
                intent.putExtra(EXTRA_LOCATION, location);
                sendBroadcast(intent);
            } else {
                sendFailureBroadcast();
            }
        }
    }

    private void sendFailureBroadcast() {
        Intent intent = new Intent(LocationReceiver.ACTION_LOCATION_FAILURE);
        sendBroadcast(intent);
    }
}
