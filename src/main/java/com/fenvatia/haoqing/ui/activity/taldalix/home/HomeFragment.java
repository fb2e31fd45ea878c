/*
 * Hosts the six-tab home screen, a ViewPager with a tab strip, and shows either a permission
 * prompt or the BLE connection state above it. onCreate creates HomePresenterNew and registers
 * with EventBus; onCreateView binds views, wires clicks, builds the tabs through init and then
 * calls presenter.initData. Selecting a tab writes its index to AppStateUtil, which
 * BaseHomeTabFragment.onResume compares with getTabIndex to decide which tab sends BLE data. The
 * presenter reports connection text back through showConnectState. onDestroy tears down the
 * presenter, the bus registration, the tab adapter and ChatHeadViewApi.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.ble.core.BleCallbacks;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.PermissionHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.taldalix.databinding.FragmentTaldalixHomeBinding;
import com.fenvatia.haoqing.ui.activity.taldalix.game.TaldalixGameRankingActivity;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixSettingActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.scale.permission.PermissionDialogs;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rxfunctions.IntegralEvents;
import state.AppStateUtil;

public class HomeFragment extends BaseMVPViewBindingFragment<HomePresenterNew, FragmentTaldalixHomeBinding> implements RunningContract.View2 {

    /**
     * Request code for the ranking activity, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE = 2;
    EnhanceTabLayout enhanceTabLayout;
    ViewPager viewPager;
    HomeGradientBgView gradientBgView;
    CustomBlockLayout permissionLayout;
    TextView connectStateView;
    private HomeTabAdapter tabAdapter;
    private List<Fragment> tabFragments;

    /**
     * Fixed at six; init fills every slot, and this length sets both the number of tabs and the
     * number of tab fragments.
     */
    private final String[] tabTitles = new String[6];

    private HomePresenterNew presenter;

    FragmentTaldalixHomeBinding binding;

    /**
     * Set at the end of onCreate; setUserVisibleHint refreshes the status view only once this is
     * true.
     */
    boolean viewCreated = false;

    // Shows the permission prompt until granted, otherwise the BLE connection state
    private void updateBleStatusView() {
        boolean hasPermission = PermissionDialogs.hasPermission(getContext());
        if (!hasPermission) {
            permissionLayout.setVisibility(View.VISIBLE);
            connectStateView.setVisibility(View.GONE);
        } else {
            permissionLayout.setVisibility(View.GONE);
            connectStateView.setVisibility(View.VISIBLE);
            // Both checks can apply, and the Bluetooth-off text is set last, so it wins over the
            // no-bind text. If neither applies, the text is left for showConnectState to set.
            if (presenter.getBindDevice() == null) {
                connectStateView.setText(R.string.settingDecNoBind);
            }
            if (!BleCallbacks.getInstance().isBluetoothOpen()) {
                connectStateView.setText(R.string.blenoopen);
            }
        }
    }

    private void init() {
        tabTitles[0] = getResources().getString(R.string.taldalix_home_tab_1);
        tabTitles[1] = getResources().getString(R.string.taldalix_home_tab_2);
        tabTitles[2] = getResources().getString(R.string.taldalix_home_tab_3);
        tabTitles[3] = getResources().getString(R.string.taldalix_home_tab_4);
        tabTitles[4] = getResources().getString(R.string.taldalix_home_tab_5);
        tabTitles[5] = getResources().getString(R.string.taldalix_home_tab_6);

        // The listener stores the selected position in AppStateUtil, so the tab fragments can
        // compare it with their own index when resumed.
        enhanceTabLayout.e(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("log", "onTabSelected  tab = " + tab.getPosition());
                AppStateUtil.setCurrentTab(tab.getPosition());

                tab.getPosition();
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (int i = 0; i < tabTitles.length; i++) {
            enhanceTabLayout.f(tabTitles[i]);
        }
        enhanceTabLayout.setupWithViewPager(viewPager);
        tabFragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // One fragment per title index, 0 through 5, created by ChatHeadViewApi.
            tabFragments.add(ChatHeadViewApi.createFragment(i));
        }

        // A limit of size minus one (5 for six tabs) keeps every tab fragment alive while off
        // screen, so each one stays registered with EventBus.
        viewPager.setOffscreenPageLimit(tabFragments.size() - 1);

        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        tabAdapter = new HomeTabAdapter(getChildFragmentManager());
        tabAdapter.c(tabTitles);
        tabAdapter.b(tabFragments);
        viewPager.setAdapter(tabAdapter);

        // Keeps the tab strip's selection following swipes on the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhanceTabLayout.getTabLayout()));
        enhanceTabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void showConnectState(int resId) {
        // The view is null until onCreateView binds it, so presenter calls made before that are
        // ignored.
        if (connectStateView != null) {
            boolean hasPermission = PermissionDialogs.hasPermission(BaseApplication.mContext);
            // Without permission the text is hidden whatever resId is passed.
            if (hasPermission) {
                connectStateView.setText(resId);
                connectStateView.setVisibility(View.VISIBLE);
            } else {
                connectStateView.setVisibility(View.GONE);
            }
        }
    }

    @SensorsDataInstrumented
    public void onViewClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_setting) {
            TaldalixSettingActivity.Companion.a(getContext());
        } else if (vId == R.id.iv_rank) {
            // The query carries the user id, the access token and the user's unit cast to int; the
            // page is opened by TaldalixGameRankingActivity through the webUrl extra.
            String url = "https://restapi.example/" + "nienieh5/" + "gripBallRank/" + "index.html?" + "userId=" + UserManager.getInstance().getUserId() + "&accessToken=" + UserManager.getInstance().getTokenInfo().getAccessToken()
                    + "&unit=" + (int) UserManager.getInstance().getUserBase().getUnit();
            Intent intent = new Intent(getLifecycleActivity(), TaldalixGameRankingActivity.class);
            intent.putExtra("webUrl",url);
            getLifecycleActivity().startActivityForResult(intent,REQUEST_CODE);
        } else if (vId == R.id.fl_back) {
            getLifecycleActivity().onBackPressed();
        } else if (v.getId() == R.id.ll_open_permiss) {
            // The grant result is observed on the main thread, and on grant the presenter connects
            // to the currently bound device.
            PermissionHelper.INSTANCE.requestPermission(getLifecycleActivity(), EnumDevicePermission.PERMISSION_TALDALIX)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new IntegralEvents<Boolean>() {
                        @Override
                        public void accept(Boolean isGranted) throws Exception {
                            if (isGranted) {
                                presenter.connectDevice(presenter.getBindDevice());
                            }
                        }
                    });
        }
        // Every click, whichever branch ran, is reported to the tracking helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public Fragment getFragment() {
        return HomeFragment.this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE){
            // Result code 1 from the ranking request only produces a log line.
            if ((resultCode == 1)) {
                Log.d("mira", "onActivityResult  ");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and handed over before super.onCreate runs, and the field keeps
        // a direct reference for later calls.
        setPresenter(presenter = new HomePresenterNew(this));
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTaldalixHomeBinding.inflate(inflater, container, false);
        enhanceTabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        gradientBgView = binding.gradientBgView;
        permissionLayout = binding.llOpenPermiss;
        connectStateView = binding.connectStateTv;
        binding.ivRank.setOnClickListener(this::onViewClick);
        binding.ivSetting.setOnClickListener(this::onViewClick);
        binding.flBack.setOnClickListener(this::onViewClick);
        binding.llOpenPermiss.setOnClickListener(this::onViewClick);
        init();
        presenter.initData();

        StatusBarUtils.initStatusBar(getLifecycleActivity());

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        // The adapter is released before ChatHeadViewApi.release, after the presenter and the bus
        // registration are gone.
        if (tabAdapter != null) tabAdapter.a();
        ChatHeadViewApi.release();
    }

    @Subscribe
    public void onHomeTabBackEvent(EventBusEvents.HomeTabBackEvent event) {
        // The tab layout is null until onCreateView, so an early back event does nothing.
        if (enhanceTabLayout != null) {
            // If another tab was selected, this goes through the listener set in init, so
            // AppStateUtil's current tab becomes 0.
            enhanceTabLayout.getTabLayout().getTabAt(0).select();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // updateBleStatusView touches the permission and status views and the presenter, so it
            // waits for viewCreated.
            if (viewCreated) {
                updateBleStatusView();
            }
        }
    }
}
