/*
 * Shows a run on an AMap map, with its route, live position and stats. onMapReady is the entry
 * point. It stores the map, styles the location dot and the gestures, and registers with EventBus
 * and RunSettingStore. It then draws the route parsed from the view's record. After that,
 * RunSettingStore reports tracking through the RunningCallback methods, and all but
 * onDurationUpdated post their work through ActivityStack. EventBus events reload the record or
 * save it to the database, and onDestory undoes both registrations made in onMapReady.
 */
package com.fenvatia.runningmodule.activity.run.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;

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
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunUiHelper;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.bean.RunningLocations;
import com.fenvatia.runningmodule.net.RunUserInfoProvider;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.runningmodule.service.running.RunningCallback;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import logging.Logger;
import unnamed.RunRecordLoadCallback;
import unnamed.RunSettingStore;

/**
 * One instance serves both as the view's presenter and as a RunningCallback listener on
 * RunSettingStore, and it is also an EventBus subscriber.
 */
public class RunMapPresenter implements BodySizeContractPresenter, RunningCallback {
    private RunRecordBean runRecord;
    private final BodySizeContractView view;
    /**
     * Static, so the width set in onMapReady (7dp converted to pixels) is shared by every
     * instance; segments drawn before that call use 10.
     */
    private static float routeWidth = 10;
    /**
     * Last zoom passed to showZoom; starting at 0 means the first finished camera move with a
     * nonzero zoom is always reported.
     */
    private float lastZoom = 0;
    /**
     * Assigned only in onMapReady; moveToCurrentLocation, onRouteSegment and the delayed move in
     * drawRunRoute read it, so they depend on that call having run.
     */
    private AMap aMap;
    private MyLocationStyle locationStyle;
    private UiSettings uiSettings;
    /**
     * Both are filled by drawRunRoute from the minimum and maximum coordinates of the route
     * points.
     */
    private LatLngBounds routeBounds;
    private LatLng routeCenter;

    public RunMapPresenter(BodySizeContractView view) {
        this.view = view;
    }

    /**
     * The user id 199999999 selects loadDemoRecord and any other id selects loadUserRecord;
     * refresh is passed through unchanged. Both branches use identical callbacks: onStart shows
     * loading, onPostRecord hides it and publishes the record on EventBus, and onShowRecord hides
     * it and hands the record to the view.
     */
    public void loadRunRecord(boolean refresh) {
        if (199999999 == RunUserInfoProvider.getInstance().getUserId()) {
            RunSettingStore.getInstance().loadDemoRecord(view.getContext(), refresh, new RunRecordLoadCallback() {
                @Override
                public void onStart() {
                    view.showLoading();
                }

                @Override
                public void onPostRecord(RunRecordBean record) {
                    view.hideLoading();
                    // RunningPresenter subscribes to RunRecordHolder and shows it as a save
                    // failure, so each post here reaches that handler too.
                    EventBus.getDefault().post(new RunningEventBusIds.RunRecordHolder(record));
                }

                @Override
                public void onShowRecord(RunRecordBean record) {
                    view.hideLoading();
                    view.showRecord(record);
                }
            });

        } else {
            RunSettingStore.getInstance().loadUserRecord(view.getContext(), refresh, new RunRecordLoadCallback() {
                @Override
                public void onStart() {
                    view.showLoading();
                }

                @Override
                public void onPostRecord(RunRecordBean record) {
                    view.hideLoading();
                    EventBus.getDefault().post(new RunningEventBusIds.RunRecordHolder(record));

                }

                @Override
                public void onShowRecord(RunRecordBean record) {
                    view.hideLoading();
                    view.showRecord(record);
                }
            });

        }

    }

    @Override
    public void moveToCurrentLocation() {
        Logger.info("tubage:getRunRecord 66666666");
        LatLng latlng = RunSettingStore.getInstance().getLastLocation();
        if (latlng != null) {
            Logger.info("tubage:getRunRecord 77777777");
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 18f,
                    0, 0));
            aMap.moveCamera(cameraUpdate);
        }

    }

    @Override
    public void onRouteSegment(final LatLng start, final LatLng end) {
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Timber.e("tuabge:notifyChangeLocation..... " + start.toString() + " : " + end.toString());
                aMap.addPolyline(new PolylineOptions().add(start, end).width(routeWidth).color(Color.argb(255, 0, 190, 197)));
            }
        });

    }


    @Override
    public void onMapReady(final AMap map) {
        // Must run before any segment is drawn, otherwise onRouteSegment keeps the default width
        // of 10 pixels.
        routeWidth = DensityUtil.dp2px(view.getContext(), 7);
        // EventBus refuses a second registration of the same subscriber, so onMapReady is expected
        // once per instance, paired with onDestory.
        EventBus.getDefault().register(this);
        aMap = map;
        locationStyle = new MyLocationStyle();
        locationStyle.interval(2 * 1000);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(view.getContext().getResources(), R.drawable.runner_gps_location)));// 设置小蓝点的图标
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);

        uiSettings = map.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        // Only zoom and scroll gestures stay enabled, which keeps the zero tilt and bearing that
        // moveToCurrentLocation sets.
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-55);

        map.setMyLocationStyle(locationStyle);
        map.setMyLocationEnabled(true);
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {


            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only a changed zoom reaches the view, so a pan at the same zoom does not call
                // showZoom; the value is read from map rather than from the callback argument.
                if (lastZoom != map.getCameraPosition().zoom) {
                    lastZoom = map.getCameraPosition().zoom;
                    view.showZoom(map.getCameraPosition().zoom);
                }
                Timber.e("tubage:onCameraChangeFinish ...." + map.getCameraPosition().zoom);


            }
        });
        map.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Timber.e("tubage:onMyLocationChange :" + location.getLatitude() + " lng:" + location.getLongitude());
                // These fixes come from the map's own location layer and go to showLocation, while
                // onLocationChanged carries positions from RunSettingStore to showPosition.
                view.showLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        });

        // Sets the starting zoom; the changeLatLng in drawRunRoute later recentres without
        // altering it.
        map.moveCamera(CameraUpdateFactory.zoomTo(18));
        // From here on the RunningCallback methods can fire, and aMap is already assigned above
        // for them.
        RunSettingStore.getInstance().registerListener(RunMapPresenter.this);

        // The route is drawn only when the record exists, its locations string is non-empty, and
        // parsing yields at least one point.
        if (view.getRunRecord() != null) {
            Logger.info("tubage:getRunRecord ");
            RunRecordBean recordBean = view.getRunRecord();
            if (StringUtils.isNotEmpty(recordBean.getLocations())) {
                Logger.info("tubage:getRunRecord 111");
                List<RunningLocations> runningLocationses = (List<RunningLocations>) JSON.parseArray(recordBean.getLocations(), RunningLocations.class);
                if (runningLocationses != null && runningLocationses.size() > 0) {
                    drawRunRoute(map, runningLocationses);

                }
            }

        }
    }

    @Override
    public void onLocationChanged(double lat, double lon) {
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                view.showPosition(lon, lat);
            }
        });

    }


    @Override
    public void onDestory() {
        RunSettingStore.getInstance().unregisterListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunFinishEvent(final RunningEventBusIds.RunBooleanHolder ebr) {
        if (null != ebr) {
            Logger.debug("runclient", "onRunFinishEvent!");
            loadRunRecord(ebr.getFlag());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunSaveRecordtoDBEvent(final RunningEventBusIds.RunPhaseEvent ebq) {
        RunSettingStore.getInstance().saveRecordToDb();

    }

    @Override
    public void onGpsStatus(final int status, final String message) {
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Timber.e("tuabge:gpsStatus..... " + status);
                view.showGpsStatus(status, message);
            }
        });
    }

    /**
     * Finds the bounding box by scanning for the minimum and maximum latitude and longitude, and
     * draws the whole route as one polyline. It centres the camera on the middle of the box and
     * marks the first point as the start. After 500 ms it moves to the current location. Example:
     * points (30.0,120.0) and (30.2,120.4) give centre (30.1,120.2) and bounds from (30.0,120.0)
     * to (30.2,120.4).
     */
    public void drawRunRoute(AMap aMap, List<RunningLocations> locations) {
        Logger.info("tubage:getRunRecord 222222");
        // Returning on an empty list also keeps the get(0) calls below from throwing.
        if (locations == null || locations.size() == 0) {
            return;
        }
        Logger.info("tubage:getRunRecord 333333");
        double maxLat, minLat, maxLon, minLon;
        List<LatLng> latLngList = new ArrayList<LatLng>();
        for (int i = 0; i < locations.size(); i++) {
            RunningLocations location = locations.get(i);
            latLngList.add(new LatLng(location.getLat(), location.getLng()));
        }
        // Seeding the extremes with the first point, not 0, keeps them correct for negative
        // coordinates.
        maxLat = minLat = latLngList.get(0).latitude;
        maxLon = minLon = latLngList.get(0).longitude;
        for (LatLng latLng : latLngList) {
            maxLat = latLng.latitude >= maxLat ? latLng.latitude : maxLat;
            minLat = latLng.latitude <= minLat ? latLng.latitude : minLat;
            maxLon = latLng.longitude >= maxLon ? latLng.longitude : maxLon;
            minLon = latLng.longitude <= minLon ? latLng.longitude : minLon;

        }
        // Centre of the box rather than the mean of the points, so a dense stretch of route does
        // not pull it off-centre.
        routeCenter = new LatLng((maxLat + minLat) / 2, (maxLon + minLon) / 2);
        aMap.addPolyline(new PolylineOptions().addAll(latLngList).width(DensityUtil.dp2px(view.getContext(), 7)).color(Color.parseColor("#00BFC5")));
        // LatLngBounds takes the southwest corner first, then the northeast one.
        routeBounds = new LatLngBounds(new LatLng(minLat, minLon), new LatLng(maxLat, maxLon));

        aMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.changeLatLng(routeCenter));
        RunUiHelper.addStartMarker(aMap, latLngList.get(0), R.drawable.runner_gps_start, view.getContext());


        Logger.info("tubage:getRunRecord 4444444");
        // After the delay the camera moves to the last known location, which replaces the route
        // centring whenever the store has such a location.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.info("tubage:getRunRecord 5555555");
                moveToCurrentLocation();
            }
        }, 500);
    }

    @Override
    public void onStatsUpdated(final String pace, final String distance, final String calories) {
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                view.showStats(pace, distance, calories);
            }
        });

    }

    @Override
    public void onDurationUpdated(String hh, String mm, String ss, int totalSeconds) {
        view.showDuration(hh + ":" + mm + ":" + ss);
    }

    @Override
    public void onLocationFix(float distance, LatLng latlng, int satellitesNum, double speed) {

    }

    @Override
    public void onStepChanged(int sumStep) {

    }


}
