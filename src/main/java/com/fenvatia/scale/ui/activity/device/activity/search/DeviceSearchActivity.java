/*
 * Scans for Bluetooth devices of one product group and lets the user pick one to connect and bind.
 * It switches between three areas: an animated searching panel, a two-column grid of found
 * devices, and a failure panel with retry and give-up buttons, all driven by callbacks from
 * DeviceSearchPresenter. The group id arrives as an Intent extra and feeds the title, the hint
 * texts and the help link. A successful connection routes to a bind screen chosen by the device's
 * mac and then closes this screen. onDestroy stops scanning and the connection through the
 * presenter.
 */
package com.fenvatia.scale.ui.activity.device.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.imageselector.decoration.GridSpacingDecoration;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.deviceinfo.galtelin.AppDeviceInfoProvider;
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin;
import com.fenvatia.scale.gardania.bind.GardaNiaBindConfirmActivity;
import com.fenvatia.scale.dralerex.bind.main.RopeV2CheckActivity;
import com.fenvatia.scale.ui.activity.device.activity.bindsuccess.DeviceBindSuccessActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.utils.common.DensityUtil;

import unnamed.DeviceSearchAdapter;
import unnamed.DeviceSearchDialog;
import unnamed.DeviceStateUtils;

public class DeviceSearchActivity extends BaseMVPActivity implements DeviceSearchContract.View{

    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;

    
    @BindView(R.id.device_search_rv)
    RecyclerView deviceSearchRv;

    @BindView(R.id.device_search_tips)
    TextView searchTipsTv;

    @BindView(R.id.device_search_searching_layout)
    ConstraintLayout searchLayout;
    @BindView(R.id.device_search_lt)
    CustomLottieView searchView;

    @BindView(R.id.device_search_search_fail_layout)
    ConstraintLayout searchFailLayout;
    @BindView(R.id.device_search_research_btn)
    TextView researchBtn;
    @BindView(R.id.device_search_fail_tv)
    TextView searchFailTv;

    @BindView(R.id.device_search_fail_tips_layout)
    LinearLayout searchFailTipsLayout;

    @BindView(R.id.device_search_fail_btn_layout)
    LinearLayout searchFailBtnLayout;
    @BindView(R.id.device_search_fail_retry_btn)
    TextView retrySearchBtn;
    @BindView(R.id.device_search_fail_give_up_btn)
    TextView giveUpSearchBtn;

    /**
     * Lottie helper for the searching animation. It is created in initData and released whenever a
     * search finishes or fails, and again in onDestroy.
     */
    private LottieAnimHelper searchAnimator;

    /**
     * Created in initData rather than returned by createPresenter. Callers check it for null
     * before use.
     */
    private DeviceSearchContract.Presenter presenter;
    private DeviceSearchAdapter searchAdapter;
    /**
     * The product group being searched, read from KEY_GROUP_ID. It falls back to 0 when the extra
     * is missing.
     */
    private long groupId;

    private static final String KEY_GROUP_ID = "key_group_id";

    public static void gotoActivity(@NonNull Context context, long groupId) {
        gotoActivity(context, groupId, true);
    }

    /**
     * Writes the static MainApplication.jumpDeviceHome before starting, so the flag is shared
     * app-wide and the last call wins. The one-argument overload passes true.
     */
    public static void gotoActivity(@NonNull Context context, long groupId, boolean jumpDeviceHome) {
        MainApplication.jumpDeviceHome = jumpDeviceHome;
        Intent intent = new Intent(context, DeviceSearchActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Order matters here: groupId and the presenter must exist before the title text is built and
     * before the startSearch at the end requests the first scan.
     */
    private void initData(){
        groupId = getIntent().getLongExtra(KEY_GROUP_ID, 0);
        presenter = new DeviceSearchPresenter(this);

        mMainTitleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setTitleText(AppDeviceInfoProvider.Companion.getGroupName(groupId))
                .setLeftImageVisibility(View.VISIBLE)
                .setLeftImageResource(R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))
                .setOnClickListener(v -> {
                    // Only the left back image is handled. Any other click on the title layout is
                    // just reported to the analytics helper.
                    switch (v.getId()) {
                        case R.id.id_left_iv:
                            finish();
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarTextDark(this, true);

        searchAnimator = new LottieAnimHelper(searchView).load();

        searchAdapter = new DeviceSearchAdapter(this);
        // Tapping a found device starts a connection through the presenter, which shows the
        // loading dialog first.
        searchAdapter.setOnItemClickListener(device -> {
            if (presenter != null) {
                presenter.connectDevice(device);
            }
        });

        // Two columns with 10 dp spacing, converted to pixels for this screen's density. Nested
        // scrolling is turned off for the list.
        deviceSearchRv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        deviceSearchRv.addItemDecoration(new GridSpacingDecoration(2, DensityUtil.dip2px(this, 10f), false));
        deviceSearchRv.setAdapter(searchAdapter);
        deviceSearchRv.setNestedScrollingEnabled(false);


        researchBtn.setOnClickListener(v -> {
            startSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        startSearch();

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_search;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        setLoadDialogPrefix("连接");
        showLoadDialog(false);
    }

    @Override
    public void closeLoading() {
       hideLoadDialog();
    }

    /**
     * Resets the screen to the searching state and requests a new scan. It is also reached from
     * the research button, the failure retry button and the hint dialog's retry. Previous results
     * are cleared from the adapter right after the scan is requested.
     */
    @Override
    public void startSearch() {
        searchFailLayout.setVisibility(View.GONE);
        searchFailTipsLayout.setVisibility(View.GONE);

        searchTipsTv.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        researchBtn.setVisibility(View.GONE);

        researchBtn.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_bottom_long));
        searchLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_from_up_long));

        if (searchAnimator != null) {
            // Sets the searching animation to 0.4 of its progress for the new search.
            searchAnimator.setProgress(0.4f);
        }

        if (presenter != null) {
            presenter.searchDevice(groupId);
        }

        if (searchAdapter != null) {
            searchAdapter.clear();
        }
    }

    @Override
    public void onSearchSuccess(@NonNull BleDevice bleDevice) {
        if (searchAdapter != null) {
            searchAdapter.addDevice(bleDevice);
        }
        deviceSearchRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchFinish() {
        // Acts only while the searching panel is still visible. onSearchFail sets that panel to
        // GONE, so a finish that arrives after a failure changes nothing here.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchTipsTv.setVisibility(View.VISIBLE);
            // The hint shows device_unfind_tips filled with the group name. Tapping it opens a
            // DeviceSearchDialog whose retry restarts the scan and dismisses the dialog.
            searchTipsTv.setText(String
                    .format(getContext().getString(R.string.device_unfind_tips), AppDeviceInfoProvider.Companion.getGroupName(groupId)));
            searchTipsTv.setOnClickListener(v -> {
                DeviceSearchDialog deviceSearchDialog = new DeviceSearchDialog(getContext());
                deviceSearchDialog.show();
                deviceSearchDialog.setGroupId(groupId);
                deviceSearchDialog.setOnRetryListener(v1 -> {
                    startSearch();
                    deviceSearchDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            if (searchAnimator != null) {
                searchAnimator.release();
            }

            // The searching panel slides out first. Only when that animation ends is the research
            // button shown and the panel set to GONE.
            Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_to_up_long);
            fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    researchBtn.setVisibility(View.VISIBLE);
                    researchBtn.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom_long));
                    searchLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            searchLayout.startAnimation(fadeAnimation);
        }
    }

    @Override
    public void onConnectSuccess(String name, String mac) {
            // The mac decides the next screen. DraleRex devices go to RopeV2CheckActivity,
            // GardaNia devices go to GardaNiaBindConfirmActivity, and all others go to
            // DeviceBindSuccessActivity with 0 as the last argument. This screen then finishes in
            // every case.
            if (DeviceStateUtils.isDraleRex(mac)) {
            RopeV2CheckActivity.gotoActivity(DeviceSearchActivity.this, name, mac);
        } else if (BleGalteLin.DeviceRegistry.isGardaNiaDevice(mac)) {
            GardaNiaBindConfirmActivity.start(this, name, mac);
        } else {
            DeviceBindSuccessActivity.gotoActivity(this, name, mac, 0);
        }
        finish();
    }

    @Override
    public void onConnectFail() {
        // The presenter does not close the loading dialog on this path. showLoadDialogFail with an
        // empty text is the only handling here.
        showLoadDialogFail("");
    }

    @Override
    public void onSearchFail(){
        searchLayout.setVisibility(View.GONE);
        searchFailLayout.setVisibility(View.VISIBLE);
        searchFailTipsLayout.setVisibility(View.VISIBLE);
        // This view is looked up by id rather than bound, so it may be absent from the layout.
        // When present, it shows device_on_tips for the group and opens the group's help URL on
        // tap.
        TextView searchFailGoToTv = findViewById(R.id.device_search_fail_goto_tv);
        if (searchFailGoToTv != null) {
            searchFailGoToTv.setText(String.format(getString(R.string.device_on_tips), AppDeviceInfoProvider.Companion.getGroupName(groupId)));
            searchFailGoToTv.setOnClickListener(v -> {
                DensityUtil2.openJumpUrl(DeviceSearchActivity.this.getContext(),
                        AppDeviceInfoProvider.Companion.getJumpUrl(groupId), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        }

        deviceSearchRv.setVisibility(View.GONE);
        researchBtn.setVisibility(View.GONE);

        searchFailBtnLayout.setVisibility(View.VISIBLE);
        // Retry starts a new search and slides the failure buttons out, with
        // SearchRetryAnimationListener attached to that slide-out animation.
        retrySearchBtn.setOnClickListener(v -> {
            startSearch();
            Animation outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_bottom_long);
            outAnimation.setAnimationListener(new SearchRetryAnimationListener(this));

            searchFailBtnLayout.startAnimation(outAnimation);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        giveUpSearchBtn.setOnClickListener(v -> {finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        searchFailBtnLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom_long));

        if (searchAnimator != null) {
            searchAnimator.release();
        }

        if (searchAdapter != null) {
            searchAdapter.clear();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchAnimator != null) {
            searchAnimator.release();
        }
        if (presenter != null) {
            presenter.release();
        }
    }
}
