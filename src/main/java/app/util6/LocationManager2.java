/*
 * Wraps one shared AMap location client that takes single high-accuracy fixes with address data.
 * The constructor configures the client once; restartLocation and getLastKnownLocation2 stop and
 * restart it to ask for a new fix. Each result reaches locationListener, which logs it and, on
 * success, posts a LocationUpdateEvent on the default EventBus. Every method checks for a null
 * client, which is what remains if creating the client failed.
 */
package app.util6;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import appcontext.AppContextHolder;
import app.location.event.LocationEvents;
import logging.Logger;
import app.logging.FileLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 定位管理类
 */
public class LocationManager2 {


	/**
	 * The client, listener and options are set once here, and every later start reuses them. If
	 * creating the client throws, the exception is logged and the client stays null.
	 */
	public LocationManager2() {
		try{
			client = new AMapLocationClient(AppContextHolder.getContext());
		}catch (Exception e){
			FileLogger.error(this.getClass().getSimpleName(),"初始化定位client异常 ： "+e.getMessage());
			// Returning here also skips attaching the listener and the options.
			return;
		}
		//设置定位回调监听
		client.setLocationListener(locationListener);
		//初始化AMapLocationClientOption对象
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// Once mode gives one result per start, which is why callers stop and start again rather
		// than just start.
		option.setOnceLocation(true);
		option.setOnceLocationLatest(true);
		//设置是否返回地址信息（默认返回地址信息）
		option.setNeedAddress(true);
		client.setLocationOption(option);
	}

	public static class InstanceHolder {
		/**
		 * Created the first time InstanceHolder is used; class initialisation in the JVM makes
		 * this happen once, even across threads.
		 */
		public static LocationManager2 instance = new LocationManager2();

		public static LocationManager2 getInstance() {
			return instance;
		}
	}

	public static LocationManager2 getInstance() {
		return InstanceHolder.getInstance();
	}

	public void destroy(){
		if(client !=null) {
			client.onDestroy();
			client.unRegisterLocationListener(locationListener);
		}
	}

	public void restartLocation(){
		if(client !=null) {
			// Stopping first lets a once-mode client that has already delivered its fix run again.
			client.stopLocation();
			client.startLocation();
		}
	}

	public AMapLocation getLastKnownLocation2(){
		if(client == null) return null;
		AMapLocation aMapLocation = client.getLastKnownLocation();
		// A cached fix with no area code is treated as missing.
		if(aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getAdCode())){
			Logger.debug(LocationManager2.class.getSimpleName()+" getLastKnownLocation():"+aMapLocation.getAdCode());
			return aMapLocation;
		}else {
			Logger.debug(LocationManager2.class.getSimpleName()+" startLocation()");
			// The new fix arrives later through locationListener; this call still returns the
			// cached value, which may be null.
			client.stopLocation();
			client.startLocation();
		}
         return aMapLocation;
	}

	public void stopLocation() {
		if(client !=null) {
			client.stopLocation();
		}
	}

	public AMapLocationClient client = null;


	/**
	 * Instance field initialisers run before the constructor body wherever they are written, so
	 * this listener is already set when the constructor attaches it.
	 */
	public AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
			if (amapLocation != null) {
				// Error code 0 means success in AMap results; any other code is only logged.
				if (amapLocation.getErrorCode() == 0) {
					//定位时间
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date = new Date(amapLocation.getTime());
					simpleDateFormat.format(date);
					String message = amapLocation.getLocationQualityReport().getAdviseMessage();
					Logger.info(LocationManager2.class.getSimpleName() + " AmapError:location " + "经度:" + amapLocation.getLatitude() + ", 纬度:" + amapLocation.getLongitude() + " 精确信息:" + amapLocation.getAccuracy() + "定位时间：" + date.toString()+ " gps状态：" + amapLocation.getGpsAccuracyStatus() + " String message:" + message);
					org.greenrobot.eventbus.EventBus.getDefault()
							.post(new LocationEvents.LocationUpdateEvent(amapLocation));
				} else {
					Logger.info(LocationManager2.class.getSimpleName() + " AmapError:location Error, ErrCode:"
							+ amapLocation.getErrorCode() + ", errInfo:"
							+ amapLocation.getErrorInfo());

				}
			}else {
				Logger.info(LocationManager2.class.getSimpleName() + " AmapError:location Error, " + "ErrCode" + "。。。。");
			}
		}
	};

}
