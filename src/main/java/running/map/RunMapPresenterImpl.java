/*
 * Drives the running map. setupMap configures the location dot, gestures and camera listeners, and
 * registers this object with EventBus and as a SportClient run-data listener. It then redraws any
 * track stored in the view's record. SportClient callbacks for new segments, the first fix, GPS
 * status, run figures and the timer are forwarded to the view, mostly after hopping to the UI
 * thread. EventBus events trigger the upload of the finished run or make SportClient exit running.
 * onDestory must be called to undo both registrations.
 */
package running.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.fenvatia.haoqing.running.R;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningUtils;
import com.fenvatia.haoqing.running.bean.RunningLocations;
import com.fenvatia.haoqing.running.client.RunRecordCallback;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import running.RunningConfig;

import app.running.RunDataListener;
import app.date.DensityUtils;
import app.date.StringUtil;
import app.logging.FileLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;

public class RunMapPresenterImpl implements RunMapContract.RunMapPresenter, RunDataListener {
    public final RunMapContract.RunMapView view;
    public MyLocationStyle locationStyle;
    public UiSettings uiSettings;
    public AMap map;
    /**
     * Static, so every instance shares it. It starts at 10 and is overwritten with 7dp in pixels
     * by each setupMap call.
     */
    public static float lineWidth = 10;
    /**
     * The last zoom reported to the view. It starts at 0, so the first finished camera change with
     * any other zoom is reported.
     */
    public float zoom = 0;
    /**
     * center and bounds are the midpoint and bounding box of the last track drawn by drawTrack.
     */
    public LatLng center;
    public LatLngBounds bounds;
    public RunRecordBean runRecord;

    public static float getLineWidth() {
        return lineWidth;
    }


    public RunMapPresenterImpl(RunMapContract.RunMapView view) {
        this.view = view;
    }


    @Override
    public void moveToCurrentLocation() {

        FileLogger.logDebug("tubage:getRunRecord 66666666");
        //定位到当前位置



        LatLng latLng = SportClient.getInstance().currentLocation();
        // A null position means SportClient has no fix yet, and the camera stays where it is.
        if (latLng != null) {
            FileLogger.logDebug("tubage:getRunRecord 77777777");
            // Jumps without animation to zoom 18 with no tilt and bearing 0. This uses map, so it
            // only works after setupMap.
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 0));
            map.moveCamera(cu);
        }



    }

    @Override
    public void onPositionChanged(LatLng from, LatLng to) {

        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("tuabge:notifyChangeLocation..... " + from.toString() + " : " + to.toString());
                // Each movement is drawn as its own two-point polyline, using the shared lineWidth
                // and a teal colour.
                map.addPolyline(new PolylineOptions().add(from, to).width(getLineWidth()).color(Color.argb(255, 0, 190, 197)));
            }
        });
    }

    @Override
    public void onRunStatusChanged(int status) {


    }

    @Override
    public void notifyFirstLocations(double lat, double lng) {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view's signature takes longitude first, so the arguments are passed in
                // swapped order.
                view.showStartMarker(lng, lat);
            }
        });
    }

    @Override
    public void setupMap(AMap aMap) {
        lineWidth = DensityUtils.dip2px(view.getContext(), 7);
        // EventBus refuses a second registration of the same subscriber, so this must be balanced
        // by onDestory before setupMap runs again.
        EventBus.getDefault().register(this);
        this.map = aMap;
        //初始化定位蓝点样式类
        locationStyle = new MyLocationStyle();
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        locationStyle.interval(2000);
        locationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(view.getContext().getResources(),
                        R.drawable.runner_gps_location)));

        // Transparent stroke and fill hide the accuracy circle, leaving only the icon.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationType(4);
        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);


        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);

        // Only finished camera changes matter. The view is told only when the zoom differs from
        // the last value reported, so plain pans do not rescale the pulse circle.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                if (zoom != aMap.getCameraPosition().zoom) {
                    zoom = aMap.getCameraPosition().zoom;
                    view.onZoomChanged(aMap.getCameraPosition().zoom);
                }

                Logger.e("tubage:onCameraChangeFinish ...." + aMap.getCameraPosition().zoom);
            }
        });

        // Each fix from the map's own location layer, taken at the 2000 ms interval set above,
        // moves the view's pulse circle.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Logger.e("tubage:onMyLocationChange :" + location.getLatitude() + " lng:" + location.getLongitude());
                view.showLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        });
        CameraUpdate cu = CameraUpdateFactory.zoomTo(18);
        aMap.moveCamera(cu);
        // Added only after the map is configured, because SportClient callbacks draw on map.
        SportClient.getInstance().addListener(this);

        if(view.getRunRecord()!=null){
            FileLogger.logDebug("tubage:getRunRecord ");
            RunRecordBean record= view.getRunRecord();
            // The stored locations are a JSON array string. It is parsed into points only when it
            // has a value, and a track is drawn only if at least one point results.
            if(StringUtil.hasValue(record.getLocations())){
                FileLogger.logDebug("tubage:getRunRecord 111");
                List<RunningLocations> locations= com.alibaba.fastjson.JSON.parseArray(record.getLocations(), RunningLocations.class);
                if(locations!=null&&locations.size()>0){
                    drawTrack(aMap,locations);
                }
            }
        }




    }

    /**
     * Turns the stored points into one 7dp polyline with a start marker on the first point. It
     * finds their bounding box in a single pass and centres the camera on the box midpoint while
     * keeping the current zoom. For points (30.0, 120.0) and (30.2, 120.4), the centre is (30.1,
     * 120.2).
     */
    public void drawTrack(AMap map,List<RunningLocations> locations) {


        FileLogger.logDebug("tubage:getRunRecord 222222");
        if (locations == null || locations.size() == 0) {
            return;
        }

        FileLogger.logDebug("tubage:getRunRecord 333333");
        List<LatLng> pointList = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            RunningLocations trackBean = locations.get(i);
            pointList.add(new LatLng(trackBean.getLat(), trackBean.getLng()));
        }

        LatLng startPoint = pointList.get(0);

        double maxLat = startPoint.latitude, maxLng = startPoint.longitude, minLat = startPoint.latitude, minLng = startPoint.longitude;
        for (LatLng item : pointList) {
            if (item.latitude >= maxLat) {
                maxLat = item.latitude;
            }
            if (item.latitude <= minLat) {
                minLat = item.latitude;
            }
            if (item.longitude >= maxLng) {
                maxLng = item.longitude;
            }
            if (item.longitude <= minLng) {
                minLng = item.longitude;
            }
        }
        center = new LatLng((maxLat + minLat) / 2.0, (maxLng + minLng) / 2.0);

        PolylineOptions polylineOptions = new PolylineOptions().addAll(pointList).width(DensityUtils.dip2px(view.getContext(), 7)).color(Color.parseColor("#00BFC5"));
        map.addPolyline(polylineOptions);

        bounds = new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng));

        map.moveCamera(CameraUpdateFactory.changeLatLng(center));

        RunningUtils.addMarker(map, startPoint, R.drawable.runner_gps_start, view.getContext());


        // 定位到最新位置
        FileLogger.logDebug("tubage:getRunRecord 4444444");
        // After 500 ms the camera moves to the live position at zoom 18. If there is no fix yet,
        // it stays on the track centre.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                FileLogger.logDebug("tubage:getRunRecord 5555555");
                moveToCurrentLocation();
            }
        },500);


    }

    @Override
    public void notifyGpsStatus(int gpsStatus, String s) {
        // GPS status and run figures are posted to the UI thread because the view updates widgets
        // directly.
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.e("tuabge:gpsStatus..... " + gpsStatus);
                view.showGpsStatus(gpsStatus, s);
            }
        });

    }

    @Override
    public void notifyRunInfoData(String pace, String distance, String calorie) {


        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showRunInfo(pace, distance, calorie);
            }
        });
    }


    @Override
    public void onRunPointUpdate(float distance, LatLng start, int validPointSize, double speedDisplay) {

    }

    @Override
    public void onDestory() {
        // Undoes both registrations made in setupMap, so no further callbacks reach the destroyed
        // view.
        SportClient.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * 运动结束-用户手动关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunFinishEvent(RunningEventBusIds.RunToggleEvent event) {
        if (event != null) {
            FileLogger.debug("runclient","onRunFinishEvent!");
            // The event's flag is passed on as the cheated status of the upload.
            uploadRunRecord(event.getFlag());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunSaveRecordtoDBEvent(RunningEventBusIds.MusicPlayEvent event) {
        SportClient.getInstance().exitRunning();
    }


    @Override
    public void onTimeCountDown(String hour, String min, String sencond, int status) {
        // Joins the three parts with colons, so "00", "12" and "05" become "00:12:05". This calls
        // the view directly, without posting to the UI thread.
        String timeStr = hour + ":" + min + ":" + sencond;
        view.showTime(timeStr);
    }


    public void uploadRunRecord(boolean cheatedStatus) {
        // A user id equal to this fixed value takes the uploadVisitorData path; all others use
        // uploadRunData.
        if (RunningConfig.getUserInfo().getUserId() == 199999999) {
            SportClient.getInstance().uploadVisitorData(view.getContext(), cheatedStatus, new RunRecordCallback() {
                @Override
                public void onStart() {
                    view.showLoading();
                }

                // On success the screen stays open, and the saved record is announced through a
                // RunRecordEvent.
                @Override
                public void onRecordSaved(RunRecordBean record) {
                    view.hideLoading();
                    EventBus.getDefault().post(new RunningEventBusIds.RunRecordEvent(record));
                }

                @Override
                public void onRecordFailed(RunRecordBean recordBean) {
                    // On failure the view receives the returned record and closes the run through
                    // onRunFinished.
                    view.hideLoading();
                    view.onRunFinished(recordBean);
                }
            });
        } else {
            SportClient.getInstance().uploadRunData(view.getContext(), cheatedStatus, new RunRecordCallback() {
                @Override
                public void onStart() {
                    view.showLoading();
                }

                @Override
                public void onRecordSaved(RunRecordBean record) {

                    // Hides the loading view and announces the saved record, the same as the
                    // visitor path.
                    view.hideLoading();
                    EventBus.getDefault().post(new RunningEventBusIds.RunRecordEvent(record));
                }

                @Override
                public void onRecordFailed(RunRecordBean recordBean) {
                    // As in the visitor path, a failed upload still finishes the run with the
                    // returned record.
                    view.hideLoading();
                    view.onRunFinished(recordBean);
                }
            });
        }

    }





}
