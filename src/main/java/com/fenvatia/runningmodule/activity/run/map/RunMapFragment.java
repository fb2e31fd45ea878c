/*
 * Shows a running session on an AMap map: time, speed and distance text, a GPS-signal badge, a
 * start marker and a pulsing circle at the runner's position. RunMapPresenter is created in
 * onCreate and receives the map in initView. It drives the screen through the
 * RunMapContract.RunMapView callbacks and reads the fragment's type, target type and run record,
 * which come from arguments written by newInstance. Location updates set center, then on the UI
 * thread create or move the circle and start a pulse, and zoom updates rescale that circle. When
 * the run finishes, the fragment closes its activity, hands events to EventBus and opens
 * RunFinishActivity.
 */
package com.fenvatia.runningmodule.activity.run.map;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.RunningInitializer;
import com.fenvatia.runningmodule.activity.run.RunningPageActivity;
import com.fenvatia.runningmodule.activity.runfinish.RunFinishActivity;
import com.fenvatia.runningmodule.service.bean.RunRecordBean;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import logging.AppLogger;
import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.scale.module.event.DistanceEvent;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.utils.common.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RunMapFragment extends BaseFragment implements RunMapContract.RunMapView {
    /**
     * Length of each pulse in milliseconds; both the radius and the alpha animators take it from
     * the AnimatorSet.
     */
    private static final int DURATION = 1500;
    private static final int STARTALPHA = 200;
    private static final int ENDALPHA = 0;
    /**
     * Alpha span of the pulse fill; with these values the fill fades from 200 down to 0.
     */
    private static final int DELTA_ALPHA = STARTALPHA - ENDALPHA;
    /**
     * Largest pulse radius in dp, converted to pixels before animating.
     */
    private static final float MAX_RADIUS = 10.0f;


    private AMap map;
    @BindView(R.id.running_map)
    MapView mMapView;
    @BindView(R.id.gps_status_layout)
    RelativeLayout gpslayout;//gps信号状态
    @BindView(R.id.running_map_gps_singal_img)
    ImageView singalImg;//gps信号图标
    @BindView(R.id.running_map_singal_desc)
    TextView singalDesc;//gps信号状态描述
    @BindView(R.id.running_map_back_img)
    CardView backImg;
    @BindView(R.id.run_speed_value)
    TextView speedValue;
    @BindView(R.id.run_time_value)
    TextView timeValue;
    @BindView(R.id.run_distance_value)
    TextView distanceValue;

    private RunMapPresenter presenter;

    /**
     * Circle marking the current location; null until the first showLocation, and reset to null in
     * onDestroyView so that a new one is built later.
     */
    private Circle circle;
    /**
     * Radius and camera zoom captured when the circle is created; updateCircleRadius scales from
     * this pair.
     */
    private int initialRadius;
    private float initialZoom;
    private LatLng center;

    private int fromType;
    /**
     * Last status drawn by updateGpsSignal; -5 matches none of the handled statuses, so the first
     * update with a handled status redraws the badge.
     */
    private int lastGpsSignal = -5;
    private int targetType;
    private RunRecordBean runRecord;

    @Override
    public void showTime(String time) {
        // The bound views are nulled when the ButterKnife binding is unbound, so late presenter
        // callbacks are ignored instead of crashing.
        if (timeValue != null) {
            timeValue.setText(time);
        }
    }

    @Override
    public void showSpeedAndDistance(String speed, String distance, String calories) {
        if (speedValue != null) {
            speedValue.setText(speed);
        }
        if (distanceValue != null) {
            distanceValue.setText(distance);
        }
    }

    private void initView(Bundle savedInstanceState) {
        // Must run after binding and after the presenter exists, because it hands the map to the
        // presenter; the MapView then gets its first lifecycle call with the saved state, and
        // onResume, onPause and onDestroyView continue it.
        map = mMapView.getMap();
        mMapView.onCreate(savedInstanceState);
        RunningInitializer.initMap(getContext(), map);
        presenter.setMap(map);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        int imgSize = DensityUtil.dp2px(getContext(), 36.0f);
        int imgMarginTop = DensityUtil.dp2px(getContext(), 4.5f);
        int imgMarginLeft = DensityUtil.dp2px(getContext(), 16.0f);
        // The back button is a 36dp square, and its top margin adds the status bar height so that
        // it sits 4.5dp below the status bar.
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(imgSize, imgSize);
        backParams.topMargin = statusBarHeight + imgMarginTop;
        backParams.leftMargin = imgMarginLeft;
        backImg.setLayoutParams(backParams);
        Typeface typeface = FontUtil.getTypeface(getContext());
        speedValue.setTypeface(typeface);
        timeValue.setTypeface(typeface);
        distanceValue.setTypeface(typeface);
    }

    /**
     * A null record gives false; a target type of 0 or less counts as complete; otherwise a
     * positive target status is needed. Example: targetType 2 with targetStatus 0 gives false.
     */
    private boolean isTargetCompleted(RunRecordBean record) {
        boolean isTargetCompleted = false;
        if (record != null) {
            boolean hasTarget = record.getTargetType() > 0;
            isTargetCompleted = !hasTarget || record.getTargetStatus() > 0;
        }
        return isTargetCompleted;
    }

    @Override
    public int getTargetType() {
        return targetType;
    }

    @Override
    public RunRecordBean getRunRecord() {
        return runRecord;
    }

    @Override
    public void onRunFinished(RunRecordBean recordBean) {
        if (getActivity() == null) return;
        getActivity().finish();
        // Compared as a long, so a run of exactly 2000 also qualifies and a DistanceEvent(5) is
        // handed on.
        if (recordBean.getDistance() >= 2000L) {
            EventBus.getDefault().c(new DistanceEvent(5));
        }
        // The completion flag is worked out before the end events so it can go into RunStatusEvent
        // together with true.
        boolean target = isTargetCompleted(recordBean);
        EventBus.getDefault().c(new RunningEventBusIds.RunEndEvent());
        EventBus.getDefault().c(new RunningEventBusIds.RunStatusEvent(target, true));
        // Opens the result screen with the record id and the fixed argument 1.
        RunFinishActivity.to(getActivity(), recordBean.getId(), 1);
    }

    private void initArguments() {
        // Without arguments, fromType and targetType stay 0 and runRecord stays null; the keys
        // match those written by newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("KYTE_FROM_TYPE");
            targetType = bundle.getInt("KYTE_FROM_TARGET_TYPE");
            runRecord = (RunRecordBean) bundle.getSerializable("KYTE_DATA_RECORD");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is built before super.onCreate and before onCreateView, where initView
        // passes it the map.
        presenter = new RunMapPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        StatusBarUtil.getStatusBarHeight(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView touches them, and the arguments are read before the view
        // is set up.
        mainView = inflater.inflate(R.layout.run_map_fragment, container, false);
        bindButterknife(mainView);
        initArguments();
        initView(savedInstanceState);
        Timber.d("jdoe:RegEmailFragmentNew oncreateView!");
        return mainView;
    }

    @Override
    public void onDestroy() {
        // Presenter teardown runs before the base class destroy.
        presenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map view along with the view hierarchy; clearing circle makes the next
        // showLocation rebuild it and capture the zoom again.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        circle = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // AMap's MapView must receive the host's pause and resume.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @OnClick({R.id.running_map_back_img, R.id.running_map_location_img})
    public void onViewClick(View view) {
        // Drops the click when ClickUtils.isFastClick reports true for this view id.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.running_map_back_img) {
            // Back is not handled here; a BackEvent is handed to the default EventBus instead.
            EventBus.getDefault().c(new RunningEventBusIds.BackEvent());
        } else if (view.getId() == R.id.running_map_location_img) {
            presenter.moveToMyLocation();
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() != null) {
            ((RunningPageActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            ((RunningPageActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void updateCircleRadius(float zoom) {
        // Posted through ActivityStackManager so that circle changes happen on the UI thread even
        // when the presenter calls from another thread.
        ActivityStackManager.getInstance().runOnUiThread(() -> {
            if (circle == null || center == null) {
                return;
            }
            // The radius scales linearly with zoom. Example: initialRadius 84 and initialZoom 16
            // at zoom 17 give 84 * 17 / 16 = 89.25, cast to 89.
            int currentRadius = (int) (initialRadius * zoom / initialZoom);
            Timber.d("jdoe: currentRadius " + currentRadius);
            circle.setRadius(currentRadius);
            circle.setCenter(center);
        });
    }

    @Override
    public void showLocation(LatLng location) {
        // center is set at once, before the posted block runs, so updateCircleRadius can already
        // use it.
        this.center = location;
        ActivityStackManager.getInstance().runOnUiThread(() -> {
            if (circle == null) {
                // On the first fix, the current zoom and a 28dp radius are captured as the scaling
                // base, then a circle is added with a transparent stroke and a nearly transparent
                // fill.
                initialZoom = map.getCameraPosition().zoom;
                initialRadius = DensityUtil.dp2px(getActivity(), 28.0f);
                circle = map.addCircle(new CircleOptions()
                        .center(location)
                        .radius(initialRadius)
                        .strokeColor(Color.argb(0, 0, 0, 0))
                        .fillColor(Color.argb(1, 50, 72, 100)));
            } else {
                circle.setCenter(location);
            }
            // Each location update starts a pulse on the same circle, and while it plays it
            // overrides the radius and fill set above.
            startPulseAnimation(circle);
        });
    }

    /**
     * 圆圈半径放大、填充色渐隐的脉冲动画
     *
     * @param fillCircle 执行动画的圆
     */
    private void startPulseAnimation(Circle fillCircle) {
        // The radius grows from 0 to MAX_RADIUS in pixels while the fill alpha falls from
        // DELTA_ALPHA to 0 in a fixed blue; both share one duration and a linear interpolator, so
        // the circle ends at full radius and fully transparent until the next call.
        ValueAnimator animation = ValueAnimator.ofFloat(0, DensityUtil.dp2px(getContext(), MAX_RADIUS));
        animation.addUpdateListener(valueAnimator -> fillCircle.setRadius((Float) valueAnimator.getAnimatedValue()));
        ValueAnimator alphaAnim = ValueAnimator.ofInt(DELTA_ALPHA, ENDALPHA);
        alphaAnim.addUpdateListener(valueAnimator ->
                fillCircle.setFillColor(Color.argb((Integer) valueAnimator.getAnimatedValue(), 0x58, 0x9d, 0xFF)));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animation).with(alphaAnim);
        animatorSet.setDuration(DURATION);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    @Override
    public void addStartMarker(double lon, double lat) {
        // Skips when detached or finishing. The arguments come longitude first, but LatLng takes
        // latitude first, so the order is swapped here.
        if (getActivity() == null || getActivity().isFinishing()) return;
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(lat, lon));
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.runner_gps_start)));
        markerOption.setFlat(true);//设置marker平贴地图效果
        map.addMarker(markerOption);
    }

    @Override
    public void updateGpsSignal(int status, String statusDesc) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The badge views are made visible on every call, even when the status has not changed.
        gpslayout.setVisibility(View.VISIBLE);
        singalImg.setVisibility(View.VISIBLE);
        singalDesc.setVisibility(View.VISIBLE);
        // A repeated status returns before the icon, text and toast, so the weak-signal toast
        // appears once per change rather than on each update.
        if(lastGpsSignal == status){
            return;
        }
        lastGpsSignal = status;
        // Statuses 0 and 4 share the weak icon and also show a toast; 12 reuses the weak icon with
        // different text; any other status is still stored in lastGpsSignal but changes nothing on
        // screen.
        switch (status) {
            case -2:
                singalImg.setImageResource(R.drawable.runner_gps_normal_btn);
                singalDesc.setText(R.string.run_detail_gps_normal_desc);
                break;
            case 0:
            case 4:
                singalImg.setImageResource(R.drawable.runner_gps_weak_btn);
                singalDesc.setText(R.string.run_detail_gps_weak_desc);
                showToast(R.string.run_detail_gps_weak_desc);
                break;
            case 1:
                singalImg.setImageResource(R.drawable.runner_gps_strong_btn);
                singalDesc.setText(R.string.run_detail_gps_strong_desc);
                break;
            case 12:
                singalImg.setImageResource(R.drawable.runner_gps_weak_btn);
                singalDesc.setText(R.string.run_detail_gps_close_desc);
                break;
            default:
                break;
        }
    }

    @Override
    public int getType() {
        return fromType;
    }

    public static RunMapFragment newInstance(int type, int targetType, RunRecordBean recordBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_TYPE", type);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        // The record is stored with putSerializable and reaches initArguments through the
        // arguments bundle under the same key.
        bundle.putSerializable("KYTE_DATA_RECORD", recordBean);
        AppLogger.log("runclient", "client jdoe:RunMapfragment newInstance recordBean....." + recordBean);
        RunMapFragment fragment = new RunMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
