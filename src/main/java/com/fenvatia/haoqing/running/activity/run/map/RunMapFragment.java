/*
 * Shows a live or stored run on an AMap map. The fragment reads its run type, target type and
 * optional record from its arguments and builds its presenter. It then hands the map to the
 * presenter, which pushes locations, stats, GPS state and the finish result back through the
 * RunMapView methods. Each new location moves a pulsing circle, and zoom changes rescale its base
 * size. MapView lifecycle calls are forwarded from onCreate, onResume, onPause and onDestroyView.
 * Clicks either post a back event on EventBus or ask the presenter to recenter.
 */
package com.fenvatia.haoqing.running.activity.run.map;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import logging.Logger;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunMapHelper;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.runfinish.RunFinishActivity;
import com.fenvatia.haoqing.running.databinding.RunMapFragmentBinding;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.utils.common.DensityUtils;

import events.RunEvents;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RunMapFragment extends BaseMVPViewBindingFragment<RunMapPresenter, RunMapFragmentBinding>
        implements RunMapConstract.RunMapView {

    MapView mapView;
    RelativeLayout gpsStatusLayout;
    CardView backImg;
    TextView speedValue, timeValue, distanceValue, gpsSignalDesc;
    ImageView gpsSignalImg;
    private RunMapPresenter presenter;
    /**
     * Pulsing marker for the current position. It is created on the first location update and
     * cleared together with the view.
     */
    private Circle circle;
    /**
     * Camera zoom at the moment the circle was created, used as the reference when its radius is
     * rescaled.
     */
    private float zoom;

    /**
     * Latest position from the presenter. It is set before the circle update is posted, so a later
     * zoom rescale recenters on the newest point.
     */
    private LatLng lastLatLng;
    private AMap aMap;

    /**
     * The circle's 28dp radius converted to pixels when the circle is created, then scaled by the
     * zoom ratio in updateCircleRadius.
     */
    private int circleBaseRadius;

    /**
     * -5 matches none of the handled status codes, so the first GPS report always updates the icon
     * and text.
     */
    private int lastGpsStatus = -5;


    /**
     * Filled from the arguments by initArguments. runRecord must be set before initViews runs,
     * because attachMap reads it to decide whether to draw a stored route.
     */
    private int type;
    private RunRecordBean runRecord;
    private int targetType;



    /**
     * Binds the views, wires both click targets and starts the MapView. It applies the shared map
     * setup before attaching the map to the presenter, which then starts listening for run updates
     * and may draw a stored route.
     */
    private void initViews(Bundle savedInstanceState) {

        mapView = getBinding().runningMap;
        gpsStatusLayout = getBinding().gpsStatusLayout;
        gpsSignalImg = getBinding().runningMapGpsSingalImg;
        gpsSignalDesc = getBinding().runningMapSingalDesc;
        backImg = getBinding().runningMapBackImg;

        speedValue = getBinding().runSpeedValue;
        timeValue = getBinding().runTimeValue;
        distanceValue = getBinding().runDistanceValue;

        backImg.setOnClickListener(this::onViewClick);
        getBinding().runningMapLocationImg.setOnClickListener(this::onViewClick);
        // The map object is taken before mapView.onCreate.
        aMap = mapView.getMap();
        mapView.onCreate(savedInstanceState);

        RunMapHelper.initMap(getContext(), aMap);

        presenter.attachMap(aMap);

        int statusheight = StatusBarUtils.getStatusBarHeight(getContext());
        int backimgheight = DensityUtils.dpToPx(getContext(), 36);
        int statusBackimgMargin = DensityUtils.dpToPx(getContext(), 4.5f);
        int backimgLeftMargin = DensityUtils.dpToPx(getContext(), 16);

        RelativeLayout.LayoutParams backimgParams = new RelativeLayout.LayoutParams(backimgheight, backimgheight);
        // The top margin adds the status bar height so the 36dp back button clears the bar. For
        // example, at density 2 with a 48px status bar the margin is 48 + 9 = 57px.
        backimgParams.topMargin = statusheight + statusBackimgMargin;
        backimgParams.leftMargin = backimgLeftMargin;
        backImg.setLayoutParams(backimgParams);

        Typeface typeface = FontUtils.getTypeface(getContext());
        speedValue.setTypeface(typeface);
        timeValue.setTypeface(typeface);
        distanceValue.setTypeface(typeface);

    }

    /**
     * The first call creates the circle at the given point with a 28dp radius, no stroke and an
     * almost transparent fill, and records the current zoom as the scaling reference. Later calls
     * only move the circle. Every call starts a fresh pulse animation on it.
     */
    private void updateLocationCircle(LatLng latLng) {
        if (circle == null) {
            zoom = aMap.getCameraPosition().zoom;
            circleBaseRadius = DensityUtils.dpToPx(getLifecycleActivity(), 28);
            circle = aMap.addCircle((new CircleOptions())
                    .center(latLng)
                    .radius(circleBaseRadius)
                    .strokeColor(Color.argb(0, 0, 0, 0))
                    .fillColor(Color.argb(1, 50, 72, 100))
            );
        } else {
            circle.setCenter(latLng);
        }
        startCircleAnimation(circle);
    }

    /**
     * The function does nothing until a circle exists and a location is known.
     */
    private void updateCircleRadius(float newZoom) {
        if (circle == null || lastLatLng == null) {
            return;
        }
        // Scales the base radius by the zoom ratio. With an 84px base, a reference zoom of 18 and
        // a new zoom of 16, the radius is 84 * 16 / 18 = 74.67, truncated to 74.
        int currentRadius = (int) (circleBaseRadius * newZoom / zoom);
        Timber.e("devtag: currentRadius " + currentRadius);
        circle.setRadius(currentRadius);
        circle.setCenter(lastLatLng);
    }

    private static void setCircleRadiusAnimated(Circle circle, ValueAnimator animation) {
        // Runs on each animation frame. The value is a Float because it comes from the ofFloat
        // animator in startCircleAnimation.
        Float radiusSize = (Float) animation.getAnimatedValue();
        circle.setRadius(radiusSize);
    }

    private static void setCircleColorAnimated(Circle circle, ValueAnimator animation) {
        Integer color = (Integer) animation.getAnimatedValue();
        // The animated Integer is used as the alpha of a fixed (88, 157, 255) fill, so the circle
        // fades as the value falls from 200 to 0.
        circle.setFillColor(Color.argb(color, 88, 157, 255));
    }

    /**
     * Packs the three values into the arguments under the keys that initArguments reads back. The
     * record is stored as Serializable and may be null.
     */
    public static RunMapFragment newInstance(int type, int targetType, RunRecordBean runRecord) {
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_TYPE", type);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putSerializable("KYTE_DATA_RECORD", runRecord);
        Logger.d("runclient", "client devtag:RunMapfragment newInstance recordBean....." + runRecord);
        RunMapFragment fragment = new RunMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RunRecordBean getRunRecord() {
        return runRecord;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void hideLoading() {
        // The host must be a RunningPageActivity, otherwise this cast fails.
        if (getLifecycleActivity() != null) {
            ((RunningPageActivity) getLifecycleActivity()).hideLoading();
        }
    }

    @Override
    public int getTargetType() {
        return this.targetType;
    }

    @Override
    public void setTimeText(String timeText) {
        // Null until initViews binds it, so any time text that arrives before the view exists is
        // dropped.
        if (timeValue != null) {
            timeValue.setText(timeText);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and handed to the base class before super.onCreate runs.
        presenter = new RunMapPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyImmersive(getLifecycleActivity());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The presenter unregisters its listeners here; the map is destroyed in onDestroyView.
     */
    @Override
    public void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        circle = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // mapView is set in initViews and cleared in onDestroyView, so these forwards depend on
        // running between those two points.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @SensorsDataInstrumented
    public void onViewClick(View view) {
        // A fast repeat on the same view is ignored, but the click is still reported to the
        // tracker before returning.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.running_map_back_img) {
            EventBus.getDefault().post(new RunningEventBusIds.BackClickEvent());
        } else if (view.getId() == R.id.running_map_location_img) {
            presenter.moveToLocation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read before initViews, because attachMap asks getRunRecord whether a
        // stored route should be drawn.
        initArguments();
        initViews(savedInstanceState);
        Timber.e("devtag:RegEmailFragmentNew oncreateView!");
    }

    /**
     * Pairs the radius growth with a fill fade from alpha 200 to 0, both linear over 1500ms. Each
     * location update therefore emits one expanding, fading pulse, and each call starts a new
     * AnimatorSet.
     */
    private void startCircleAnimation(Circle circle) {
        //半径从 0 到 10dp 变化
        ValueAnimator va1 = ValueAnimator.ofFloat(0, DensityUtils.dpToPx(getContext(), 10));
        va1.addUpdateListener(animation -> setCircleRadiusAnimated(circle, animation));

        ValueAnimator va2 = ValueAnimator.ofInt(200, 0);
        va2.addUpdateListener(animation -> setCircleColorAnimated(circle, animation));

        AnimatorSet set = new AnimatorSet();

        set.play(va1).with(va2);
        set.setDuration(1500);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }


    /**
     * 从上个界面传值
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: 0 for both types and a null record,
        // which makes attachMap skip drawing a route.
        if (bundle != null) {
            type = bundle.getInt("KYTE_FROM_TYPE");
            targetType = bundle.getInt("KYTE_FROM_TARGET_TYPE");
            runRecord = (RunRecordBean) bundle.getSerializable("KYTE_DATA_RECORD");
        }
    }


    @Override
    public void onRunFinished(RunRecordBean runRecordBean) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().finish();
            // A distance of at least 2000 posts one extra state event. Below that, only the
            // timeout and status events follow.
            if (runRecordBean.getDistance() >= 2000) {
                EventBus.getDefault().post(new LogicEvents.RunStateEvent(5));
            }
            boolean isTarget = isTargetReached(runRecordBean);
            RunningEventBusIds.RunTimeoutEvent timeoutEvent = new RunningEventBusIds.RunTimeoutEvent();
            EventBus.getDefault().post(timeoutEvent);
            EventBus.getDefault().post(new RunEvents.RunStatusEvent(isTarget, true));
            RunFinishActivity.to(getLifecycleActivity(), runRecordBean.getId(), 1);
        }
    }

    /**
     * A record with no target (targetType 0 or less) always counts as reached. With a target,
     * targetStatus must be positive. A null record counts as not reached.
     */
    private boolean isTargetReached(RunRecordBean runRecord) {
        if (runRecord != null) {
            if (!(runRecord.getTargetType() > 0)) {
                return true;
            }
            return runRecord.getTargetStatus() > 0;
        }
        return false;
    }


    @Override
    public void onZoomChanged(float newZoom) {
        // The radius update is posted instead of running here. updateCircleRadius itself does
        // nothing until both a circle and a location exist.
        ActivityStack.getInstance().post(() -> updateCircleRadius(newZoom));
    }

    @Override
    public void addStartMarker(double latitude, double longitude) {
        // Skipped when the host is gone or finishing, so no marker is added to a map that is being
        // torn down.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        // The presenter passes longitude as the first argument, so building the LatLng from
        // (longitude, latitude) restores latitude-first order. Changing only one side would place
        // the marker at swapped coordinates.
        LatLng latLng = new LatLng(longitude, latitude);
        markerOptions.position(latLng);
        // 设置Marker不可拖动
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.runner_gps_start)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOptions.setFlat(true);//设置marker平贴地图效果
        aMap.addMarker(markerOptions);
    }

    @Override
    public void onLocationChanged(LatLng latLng) {
        lastLatLng = latLng;
        ActivityStack.getInstance().post(() -> updateLocationCircle(latLng));
    }

    @Override
    public void updateStats(String distance, String time, String pace) {
        // The time argument is not shown by this method; time text arrives through setTimeText.
        if (speedValue != null) {
            speedValue.setText(pace);
        }
        if (distanceValue != null) {
            distanceValue.setText(distance);
        }
    }

    @Override
    public void onGpsStatusChanged(int status, String gpsDesc) {

        // Ignored when the host is gone or finishing.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        // The GPS views are made visible on every report, including a repeated status, before the
        // duplicate check.
        gpsStatusLayout.setVisibility(View.VISIBLE);
        gpsSignalImg.setVisibility(View.VISIBLE);
        gpsSignalDesc.setVisibility(View.VISIBLE);

        // Only a change of status updates the icon and text, so a repeated weak status does not
        // toast again.
        if (lastGpsStatus == status) {
            return;
        }
        lastGpsStatus = status;

        // Statuses 0 and 4 share the weak icon and are the only ones that toast. 12 uses the weak
        // icon with a different message, and -2 and 1 each get their own icon. Any other code
        // leaves the display as it was but is still stored as the last status.
        if (status == 0 || status == 4) {
            gpsSignalImg.setImageResource(R.drawable.runner_gps_weak_btn);
            gpsSignalDesc.setText(R.string.run_detail_gps_weak_desc);
            showToast(R.string.run_detail_gps_weak_desc);
        } else if (status == 12) {
            gpsSignalImg.setImageResource(R.drawable.runner_gps_weak_btn);
            gpsSignalDesc.setText(R.string.run_detail_gps_close_desc);
        } else if (status == -2) {
            gpsSignalImg.setImageResource(R.drawable.runner_gps_normal_btn);
            gpsSignalDesc.setText(R.string.run_detail_gps_normal_desc);
        } else if (status == 1) {
            gpsSignalImg.setImageResource(R.drawable.runner_gps_strong_btn);
            gpsSignalDesc.setText(R.string.run_detail_gps_strong_desc);
        }
    }

}
