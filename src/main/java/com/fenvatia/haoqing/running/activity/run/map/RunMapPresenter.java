/*
 * Drives the run map. attachMap configures the AMap location layer, gestures and camera, and
 * registers the presenter on EventBus and with RunningClient as a run status listener. It also
 * draws a stored route when the view's record carries location JSON. Client callbacks other than
 * onRunStats are posted through ActivityStack before they touch the view or map; they add one
 * polyline segment per drawLocationLine call and forward stats and GPS status. A finish event from
 * EventBus makes the client finish the run and reports loading and the result back to the view.
 * onDestory undoes both registrations.
 */
package com.fenvatia.haoqing.running.activity.run.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;

import logging.Logger;

import com.alibaba.fastjson.JSON;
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
import com.fenvatia.haoqing.running.RunMapHelper;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.bean.RunningLocations;
import com.fenvatia.haoqing.running.client.RunClientCallback;
import com.fenvatia.haoqing.running.client.RunningClient;
import com.fenvatia.haoqing.running.net.UserManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.service.running.RunStatusListener;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class RunMapPresenter implements RunMapConstract.Presenter, RunStatusListener {


    /**
     * Midpoint of the bounding box of the last stored route that was drawn.
     */
    private LatLng center;
    private LatLngBounds bounds;
    /**
     * Static, so every presenter shares it. It starts at 10, and attachMap replaces it with 7dp in
     * pixels.
     */
    private static float lineWidth = 10;

    private MyLocationStyle locationStyle;
    private UiSettings uiSettings;

    private AMap aMap;

    private final RunMapConstract.RunMapView view;

    /**
     * Zoom last reported to the view. Starting at 0 means the first camera settle at any nonzero
     * zoom is reported.
     */
    private float lastZoom = 0;
    private RunRecordBean runRecord;


    public RunMapPresenter(RunMapConstract.RunMapView runningMapActivity) {
        this.view = runningMapActivity;
    }

    @Override
    public void onGpsStatusChanged(final int status, final String gpsDesc) {
        // The view update is posted through ActivityStack rather than called directly from the
        // client callback.
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Timber.e("devtag:gpsStatus..... " + status);
                view.onGpsStatusChanged(status, gpsDesc);
            }
        });
    }

    @Override
    public void onStatusCode(int errorCode) {
    }


    /**
     * Draws a stored route as one polyline, centers the camera on the midpoint of its bounding box
     * and marks its first point; null or empty lists draw nothing. For example, points (30.0,
     * 120.0) and (30.2, 120.4) give south 30.0, north 30.2, west 120.0 and east 120.4, so the
     * center is (30.1, 120.2).
     */
    public void drawRunRoute(AMap aMap, List<RunningLocations> locations) {
        Logger.i("devtag:getRunRecord 222222");
        if (locations == null) {
            return;
        }
        if (locations.size() == 0) {
            return;
        }
        Logger.i("devtag:getRunRecord 333333");

        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            RunningLocations location = locations.get(i);
            latLngs.add(new LatLng(location.getLat(), location.getLng()));
        }

        // Safe because the empty case has already returned. The first point seeds all four
        // extremes.
        LatLng startLatLng = latLngs.get(0);

        double north = startLatLng.latitude;//最北边的位置,获取最高的纬度值
        double south = startLatLng.latitude;//最南边的位置,获取最低的纬度值
        double east = startLatLng.longitude;//最东边的位置,获取最高的经度值
        double west = startLatLng.longitude;//最西边的位置,获取最低的经度值
        for (LatLng latLng : latLngs) {
            if (latLng.latitude >= north) {
                north = latLng.latitude;
            }
            if (latLng.latitude <= south) {
                south = latLng.latitude;
            }
            if (latLng.longitude >= east) {
                east = latLng.longitude;
            }
            if (latLng.longitude <= west) {
                west = latLng.longitude;
            }
        }

        center = new LatLng((north + south) / 2, (east + west) / 2);

        aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(DensityUtils.dpToPx(view.getContext(), 7)).color(Color.parseColor("#00BFC5")));

        LatLng southwestLatLng = new LatLng(south, west);
        LatLng northeastLatLng = new LatLng(north, east);
        bounds = new LatLngBounds(southwestLatLng, northeastLatLng);

        aMap.moveCamera(CameraUpdateFactory.changeLatLng(center));

        RunMapHelper.addMarker(aMap, startLatLng, R.drawable.runner_gps_start, view.getContext());
        Logger.i("devtag:getRunRecord 4444444");

        // After 500ms the camera moves to the client's last live location at zoom 18, if there is
        // one, which replaces the route-centered view. With no live location the route view stays.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.i("devtag:getRunRecord 5555555");
                moveToLocation();
            }
        }, 500);
    }


    /**
     * Asks RunningClient to finish the run with the given flag. For the single user id checked
     * below, finishRunNoSave is used; otherwise finishRunSaveDb is used. Both callback sets behave
     * the same way: onStart shows loading, onSaved hides it and posts a RunRecordEvent, and
     * onSuccess hides it and hands the record to the view.
     */
    public void finishRun(boolean status) {

        if (UserManager.getInstance().getUserId() == 199999999) {
            RunningClient.getInstance().finishRunNoSave(view.getContext(), status, new RunClientCallback() {
                @Override
                public void onSaved(RunRecordBean bean) {
                    view.hideLoading();
                    EventBus.getDefault().post(new RunningEventBusIds.RunRecordEvent(bean));
                }

                @Override
                public void onSuccess(RunRecordBean bean) {
                    view.hideLoading();
                    view.onRunFinished(bean);
                }

                @Override
                public void onStart() {
                    view.showLoading();
                }
            });
        }else {
            RunningClient.getInstance().finishRunSaveDb(view.getContext(), status, new RunClientCallback() {
                @Override
                public void onSaved(RunRecordBean bean) {
                    view.hideLoading();
                    EventBus.getDefault().post(new RunningEventBusIds.RunRecordEvent(bean));
                }

                @Override
                public void onSuccess(RunRecordBean bean) {
                    view.hideLoading();
                    view.onRunFinished(bean);
                }

                @Override
                public void onStart() {
                    view.showLoading();
                }
            });
        }

    }

    @Override
    public void onStartLocation(double latitude, double longitude) {
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Longitude is passed first on purpose. addStartMarker builds its LatLng as
                // (second, first), so the marker lands at (latitude, longitude).
                view.addStartMarker(longitude, latitude);
            }
        });
    }

    @Override
    public void drawLocationLine(LatLng start, LatLng end) {
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Timber.e("devtag:notifyChangeLocation..... " + start.toString() + " : " + end.toString());
                // Each call adds a separate two-point polyline with the shared width, so the live
                // track is a chain of segments. aMap is set in attachMap before the listener is
                // added, so it is non-null here.
                aMap.addPolyline(new PolylineOptions().add(start, end)
                        .width(lineWidth).color(Color.argb(255, 0, 190, 197)));
            }
        });
    }

    @Override
    public void onRunStats(String distance, String time, String pace, int status) {
        // Unlike the other callbacks, this calls the view directly. It joins the three strings
        // with colons into the time text, which setTimeText drops until the time view is bound.
        view.setTimeText(distance + ":" + time + ":" + pace);
    }

    @Override
    public void onStatsUpdate(String distance, String time, String pace) {
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                view.updateStats(distance, time, pace);
            }
        });
    }

    @Override
    public void onLocationUpdate(float distance, LatLng lastLocation, int nums, double speedAvg) {
    }

    /**
     * 地图初始化
     */

    @Override
    public void attachMap(AMap aMap) {
        // Sets the shared segment width before any segment can be drawn, since the client listener
        // is added further down.
        lineWidth = DensityUtils.dpToPx(view.getContext(), 7);
        // EventBus throws if the same object is registered twice, so attachMap must not run again
        // before onDestory.
        EventBus.getDefault().register(this);
        this.aMap = aMap;
        locationStyle = new MyLocationStyle();
        //初始化定位蓝点样式类 更新间隔2秒
        locationStyle.interval(2000);
        //自定义定位蓝点图标

        locationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromBitmap(BitmapFactory.decodeResource(view.getContext().getResources(),
                        R.drawable.runner_gps_location)));

        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationType(4);

        uiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);// 设置地图倾斜手势是否可用
        uiSettings.setRotateGesturesEnabled(false);//屏蔽地图旋转手势
        uiSettings.setZoomControlsEnabled(false);

        aMap.setMyLocationStyle(locationStyle);

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only a settled camera with a different zoom is forwarded, so a pan that keeps
                // the zoom does not rescale the fragment's circle.
                if (lastZoom != aMap.getCameraPosition().zoom) {
                    lastZoom = aMap.getCameraPosition().zoom;
                    view.onZoomChanged(aMap.getCameraPosition().zoom);
                }
                Timber.e("devtag:onCameraChangeFinish ...." + aMap.getCameraPosition().zoom);
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Timber.e("devtag:onMyLocationChange :" + location.getLatitude() + " lng:" + location.getLongitude());
                // Fixes from the map's own location layer go to the view, which moves the pulsing
                // circle. These fixes come from the map, not from RunningClient.
                view.onLocationChanged(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        });

        // Starts at zoom 18, the same level moveToLocation uses.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        // Added only after aMap and lineWidth are set, because drawLocationLine uses both.
        RunningClient.getInstance().addListener(this);
        if (view.getRunRecord() != null) {
            Logger.i("devtag:getRunRecord ");
            RunRecordBean recordBean = view.getRunRecord();
            // The record's locations field is a JSON array of RunningLocations. A blank string or
            // an empty parsed list draws nothing.
            if (StringUtils.isNotEmpty(recordBean.getLocations())) {
                Logger.i("devtag:getRunRecord 111");
                List<RunningLocations> tmpLocations = JSON.parseArray(recordBean.getLocations(), RunningLocations.class);
                if (tmpLocations != null && tmpLocations.size() > 0) {
                    drawRunRoute(aMap, tmpLocations);
                }
            }
        }
    }

    @Override
    public void moveToLocation() {
        Logger.i("devtag:getRunRecord 66666666");
        LatLng latLng = RunningClient.getInstance().getLastLocation();
        if (latLng != null) {
            Logger.i("devtag:getRunRecord 77777777");
            CameraPosition cp = new CameraPosition(latLng, 18, 0, 0);
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(cp);
            aMap.moveCamera(update);
        }
    }

    @Override
    public void onDestory() {
        // Removes the client listener and the EventBus registration added in attachMap. The map
        // itself is destroyed by the fragment.
        RunningClient.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunFinishEvent(RunningEventBusIds.RunFinishEvent event) {
        // Delivered on the main thread. The event's isSave flag becomes the status passed to
        // finishRun.
        if (event != null) {
            Logger.d("runclient", "onRunFinishEvent!");
            finishRun(event.isSave());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunSaveRecordtoDBEvent(RunningEventBusIds.RunSaveRecordEvent event) {
        // Only forwards to the client; the event's contents are not read.
        RunningClient.getInstance().saveRecordToDb();
    }
}
