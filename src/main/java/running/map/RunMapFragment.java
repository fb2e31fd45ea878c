/*
 * Shows the live running map. The fragment reads its run record and type values from its
 * arguments, binds its views, creates the map and hands it to a presenter that it builds in
 * onCreate. The presenter then calls back to place the start marker, move a pulsing circle to each
 * new location, rescale that circle on zoom, refresh GPS icon and text, time and pace or distance,
 * and finish the run. The map view's lifecycle is forwarded by hand from the fragment's own
 * callbacks. The presenter's listeners are released in onDestroy.
 */
package running.map;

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

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningUtils;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.runfinish.RunFinishActivity;
import com.fenvatia.haoqing.running.databinding.RunMapFragmentBinding;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;

import app.date.DensityUtils;
import app.logging.FileLogger;
import app.share.ShareHolders;
import app.compose.stability.FlagHolder;

import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;

import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import org.greenrobot.eventbus.EventBus;

public class RunMapFragment extends BaseMVPViewBindingFragment<RunMapPresenterImpl, RunMapFragmentBinding> implements RunMapContract.RunMapView {


    public RunMapPresenterImpl presenter;
    public AMap aMap;

    public MapView mapView;
    public RelativeLayout gpsStatusLayout;
    public ImageView gpsSignalImg;
    public TextView gpsSignalDesc;
    public CardView backImg;
    /**
     * Starts at a code that none of the branches in showGpsStatus handles. So the first call with
     * any handled code always updates the icon and text.
     */
    public int gpsStatus = -5;
    public TextView speedView;
    public TextView timeView;
    public TextView distanceView;
    public RunRecordBean runRecord;
    public int fromType;
    /**
     * Created lazily on the first location and reset in onDestroyView, so a recreated view gets a
     * fresh circle on its new map.
     */
    public Circle circle;
    /**
     * Together with zoomLevel, this is captured when the circle is created and serves as the
     * reference that onZoomChanged scales from.
     */
    public int radiusPx;
    public float zoomLevel;
    public int fromTargetType;
    /**
     * The last position passed to showLocation, used to keep the circle centred when the zoom
     * changes.
     */
    public LatLng location;


    /**
     * Must run after initArguments, because presenter.setupMap reads getRunRecord to redraw any
     * stored track. If the order were reversed, the record would still be null and no track would
     * be drawn.
     */
    private void initViews(@Nullable Bundle savedInstanceState) {
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图

        mapView = getBinding().runningMap;
        gpsStatusLayout = getBinding().gpsStatusLayout;
        gpsSignalImg = getBinding().runningMapGpsSingalImg;
        gpsSignalDesc = getBinding().runningMapSingalDesc;
        backImg = getBinding().runningMapBackImg;
        speedView = getBinding().runSpeedValue;
        timeView = getBinding().runTimeValue;
        distanceView = getBinding().runDistanceValue;
        backImg.setOnClickListener(this::onViewClick);


        getBinding().runningMapLocationImg.setOnClickListener(this::onViewClick);


        aMap = mapView.getMap();
        mapView.onCreate(savedInstanceState);


        RunningUtils.applyNormalMapStyle(getContext(), aMap);


        // Needs both the map and the parsed arguments. It registers the presenter with EventBus
        // and SportClient, which onDestroy later undoes.
        presenter.setupMap(aMap);

        // The status bar is made transparent in onCreate, so the back button is pushed below it.
        // It is a 36dp square, with top margin equal to the status bar height plus 4.5dp; at 3x
        // density the square is about 108 px.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        int layoutHeight = DensityUtils.dip2px(getContext(), 36f);
        int layoutMargin = DensityUtils.dip2px(getContext(), 4.5f);
        int layoutMarginLeft = DensityUtils.dip2px(getContext(), 16f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutHeight, layoutHeight);
        params.topMargin = statusBarHeight + layoutMargin;
        params.leftMargin = layoutMarginLeft;
        backImg.setLayoutParams(params);
        Typeface regularTypeface = FontCache.getRegularTypeface(getContext());
        speedView.setTypeface(regularTypeface);
        timeView.setTypeface(regularTypeface);
        distanceView.setTypeface(regularTypeface);


    }

    /**
     * Packs the type, target type and record into the arguments so they survive re-creation.
     * initArguments reads them back under the same keys.
     */
    public static RunMapFragment newInstance(int type, int targetType, RunRecordBean runRecordBean) {
        Bundle args = new Bundle();
        args.putInt(KYTE_FROM_TYPE, type);
        args.putInt(KYTE_FROM_TARGET_TYPE, targetType);
        args.putSerializable(KYTE_DATA_RECORD, runRecordBean);

        FileLogger.debug("runclient", "client tubage:RunMapfragment newInstance recordBean....." + runRecordBean);

        RunMapFragment fragment = new RunMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String KYTE_DATA_RECORD = "KYTE_DATA_RECORD";
    private static final String KYTE_FROM_TYPE = "KYTE_FROM_TYPE";
    private static final String KYTE_FROM_TARGET_TYPE = "KYTE_FROM_TARGET_TYPE";

    /**
     * With no arguments, fromType and fromTargetType stay 0 and runRecord stays null.
     */
    private void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            fromType = args.getInt(KYTE_FROM_TYPE);
            fromTargetType = args.getInt(KYTE_FROM_TARGET_TYPE);
            runRecord = (RunRecordBean) args.getSerializable(KYTE_DATA_RECORD);
        }

    }

    /**
     * The layout is made visible on every call, but the icon and text change only when the code
     * differs from the last one stored. So a repeated weak signal toasts once, not on each update.
     * Codes 0 and 4 show the weak icon with a toast, -2 normal, 1 strong, and 12 the weak icon
     * with the closed text. Any other code is stored but leaves the icon and text as they were.
     */
    @Override
    public void showGpsStatus(int gpsStatus, String statusDesc) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            gpsStatusLayout.setVisibility(View.VISIBLE);
            gpsSignalImg.setVisibility(View.VISIBLE);
            gpsSignalDesc.setVisibility(View.VISIBLE);

            if (this.gpsStatus != gpsStatus) {
                this.gpsStatus = gpsStatus;

                if (gpsStatus == 0 || gpsStatus == 4) {
                    gpsSignalImg.setImageResource(R.drawable.runner_gps_weak_btn);
                    gpsSignalDesc.setText(R.string.run_detail_gps_weak_desc);
                    showToast(R.string.run_detail_gps_weak_desc);
                } else if (gpsStatus == -2) {
                    gpsSignalImg.setImageResource(R.drawable.runner_gps_normal_btn);
                    gpsSignalDesc.setText(R.string.run_detail_gps_normal_desc);
                } else if (gpsStatus == 1) {
                    gpsSignalImg.setImageResource(R.drawable.runner_gps_strong_btn);
                    gpsSignalDesc.setText(R.string.run_detail_gps_strong_desc);
                } else if (gpsStatus == 12) {
                    gpsSignalImg.setImageResource(R.drawable.runner_gps_weak_btn);
                    gpsSignalDesc.setText(R.string.run_detail_gps_close_desc);

                }
            }
        }
    }

    /**
     * A null record gives false. A record with targetType of 0 or less has no target and counts as
     * reached. Otherwise it is reached only when targetStatus is above 0; for example, targetType
     * 1 with targetStatus 0 gives false.
     */
    public final boolean isTargetReached(RunRecordBean record) {
        boolean checkSuccess = false;
        if (record != null) {
            checkSuccess = true;
            if (record.getTargetType() > 0) {
                if (record.getTargetStatus() > 0) {
                    checkSuccess = true;
                } else {
                    checkSuccess = false;
                }
            }
        }
        return checkSuccess;
    }

    @Override
    public void onRunFinished(RunRecordBean runningRecord) {
        // runningRecord must not be null, since its distance and id are read without a check.
        if (getActivity() != null) {
            // The host activity is finished first, but it remains usable as the context for
            // starting the finish screen below.
            getActivity().finish();
            // A recorded distance of 2000 or more also posts a progress event with value 5.
            if (runningRecord.getDistance() >= 2000) {
                EventBus.getDefault().post(new ShareHolders.ProgressHolder(5));
            }


            boolean targetReached = isTargetReached(runningRecord);
            EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());
            EventBus.getDefault().post(new FlagHolder.CheckState(targetReached, true));
            RunFinishActivity.to(getActivity(), runningRecord.getId(), 1);

        }
    }


    /**
     * The contract passes longitude first; LatLng(lat, lng) puts latitude first again.
     */
    @Override
    public void showStartMarker(double lng, double lat) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(lat, lng));
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.runner_gps_start)));
            // A flat marker lies on the map surface instead of always facing the screen.
            markerOption.setFlat(true);

            aMap.addMarker(markerOption);
        }
    }

    @Override
    public void showTime(String timeStr) {
        if (timeView != null) {
            timeView.setText(timeStr);
        }
    }


    /**
     * Runs two animators together for 1500 ms at a linear rate. The radius grows from 0 to 10dp in
     * pixels, while the blue fill's alpha fades from 200 to 0. Each call starts a new set on the
     * given circle.
     */
    public final void startPulseAnimation(Circle circle) {
        ValueAnimator va = ValueAnimator.ofFloat(0, DensityUtils.dip2px(getContext(), 10f));
        va.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            circle.setRadius(value);
        });

        ValueAnimator valueAnimator = ValueAnimator.ofInt(200, 0);
        valueAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            circle.setFillColor(Color.argb(value, 88, 157, 255));
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(va).with(valueAnimator);
        animatorSet.setDuration(1500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

    }

    @Override
    public void onZoomChanged(float zoom) {
        // Camera callbacks are posted to the UI thread before the circle is touched.
        ActivityStack.getInstance().runOnUiThread(() -> {
            // Does nothing until showLocation has created the circle and stored a location.
            if (circle != null && location != null) {

                // Scales the radius by the ratio of the new zoom to the zoom at creation. For
                // example, radiusPx 84 with zoomLevel 18 and zoom 16 gives (int)(84 * 16 / 18) =
                // (int)74.67 = 74.
                int currentRadius = (int) (radiusPx * zoom / zoomLevel);

                Logger.e("tubage: currentRadius " + currentRadius);

                circle.setRadius(currentRadius);
                circle.setCenter(location);

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and handed to the base class before super.onCreate, so it
        // already exists when onViewCreated reaches initViews.
        super.setPresenter(presenter = new RunMapPresenterImpl(this));
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarTransparent(getActivity());


    }

    @Override
    public RunRecordBean getRunRecord() {
        return runRecord;
    }

    @Override
    public int getType() {
        return fromType;
    }

    /**
     * Assumes the host is a RunningPageActivity; any other host would fail on this cast.
     */
    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            ((RunningPageActivity) getActivity()).hideLoading();
        }

    }

    @Override
    public void showLocation(LatLng latLng) {

        // Stored on the caller's thread right away, so onZoomChanged sees the newest position even
        // before the posted block runs.
        this.location = latLng;

        ActivityStack.getInstance().runOnUiThread(() -> {
            // The first fix records the current camera zoom as the scaling reference and creates a
            // 28dp circle with an invisible stroke. Later fixes only move that circle. Each fix
            // restarts the pulse.
            if (circle == null) {
                this.zoomLevel = aMap.getCameraPosition().zoom;
                this.radiusPx = DensityUtils.dip2px(getActivity(), 28f);
                circle = aMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(radiusPx)
                        .strokeColor(Color.argb(0, 0, 0, 0))
                        .fillColor(Color.argb(1, 50, 72, 100)));
            } else {
                circle.setCenter(latLng);
            }
            startPulseAnimation(circle);
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // presenter.onDestory unregisters the EventBus and SportClient listeners.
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
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    public void onViewClick(View v) {
        // Rapid repeat taps on the same view id are ignored.
        if (TouchAreaHelper.isRapidRepeat(v.getId()))
            return;


        // Back does not close the screen directly; it posts a countdown event for another handler
        // to act on.
        if (v.getId() == R.id.running_map_back_img) {
            EventBus.getDefault().post(new RunningEventBusIds.RunCountdownEvent());


        } else if (v.getId() == R.id.running_map_location_img) {
            presenter.moveToCurrentLocation();


        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        initViews(savedInstanceState);
        Logger.e("tubage:RegEmailFragmentNew oncreateView!");

    }


    @Override
    public int getTargetType() {
        return fromTargetType;
    }

    @Override
    public void showRunInfo(String pace, String distance, String calorie) {

        // The null checks cover calls that arrive before the views are bound.
        if (speedView != null) {
            speedView.setText(pace);
        }

        if (distanceView != null) {
            distanceView.setText(distance);
        }
    }


    @Override
    public void showLoading() {
        // Like hideLoading, this relies on the host being a RunningPageActivity.
        if (getActivity() != null) {
            ((RunningPageActivity) getActivity()).showLoading();
        }
    }


}
