/*
 * Hosts the home screen: a six-tab pager of pages built by CountdownMonitor, a connection status
 * line and a Bluetooth permission prompt. onCreate builds the HomePresenter and registers with
 * EventBus. onCreateView binds the views and wires the click handlers, builds the tabs and pages
 * in init(), and then asks the presenter to load data. Tab selection is stored in
 * DeviceStatusUtils, where the tab pages read it to decide whether to send BLE data. onDestroy
 * tears down the presenter, the pager pages and CountdownMonitor.
 */
package app.home2;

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

import app.permission.PermissionHelper;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.device2.BindEvents;
import com.google.android.material.tabs.TabLayout;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.taldalix.databinding.FragmentTaldalixHomeBinding;
import com.fenvatia.haoqing.ui.activity.taldalix.game.TaldalixGameRankingActivity;
import com.fenvatia.haoqing.ui.activity.taldalix.home.HomeGradientBgView;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixSettingActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.device.DeviceStatusUtils;

public class HomeFragment extends BaseMVPViewBindingFragment<HomePresenter, FragmentTaldalixHomeBinding> implements HomeContract.HomeView {

    public TextView connectStateText;
    public CustomBlockLayout permissionLayout;
    public HomeGradientBgView gradientBgView;
    public HomePresenter presenter;
    public List<Fragment> fragments;
    public HomePagerAdapter pagerAdapter;
    /**
     * Six titles, one per tab; init() also builds one page per entry, so the array length sets the
     * tab count.
     */
    public final String[] tabTitles = new String[6];
    public EnhanceTabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentTaldalixHomeBinding binding;
    /**
     * Set at the end of onCreate; setUserVisibleHint refreshes the connect state only once this is
     * true.
     */
    public boolean viewReady = false;

    public static HomePresenter getPresenter(HomeFragment homeFragment) {
        return homeFragment.presenter;
    }

    private void init() {
        tabTitles[0] = getResources().getString(R.string.taldalix_home_tab_1);
        tabTitles[1] = getResources().getString(R.string.taldalix_home_tab_2);
        tabTitles[2] = getResources().getString(R.string.taldalix_home_tab_3);
        tabTitles[3] = getResources().getString(R.string.taldalix_home_tab_4);
        tabTitles[4] = getResources().getString(R.string.taldalix_home_tab_5);
        tabTitles[5] = getResources().getString(R.string.taldalix_home_tab_6);
        // Stores the selected position globally; BaseHomeTabFragment.onResume compares it with
        // each page's getTabIndex.
        tabLayout.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                Log.e("log", "onTabSelected  tab = " + tab.getPosition());
                DeviceStatusUtils.setCurrentTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabTitles[i]);
        }
        tabLayout.setupWithViewPager(viewPager);
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Page i is created for tab i, so tab positions and page indexes match.
            fragments.add(CountdownMonitor.createFragment(i));
        }
        // With six pages, a limit of 5 keeps every page alive once it is created, so pages are not
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab indicator in step with swipes on the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showStateText(int resId) {
        // Guards against being called before the view is bound. Without Bluetooth and location
        // permission the text is hidden, whatever resId is.
        if (connectStateText != null) {
            if (PermissionHelper.hasBluetoothLocationPermission(BaseApplication.mContext)) {
                connectStateText.setText(resId);
                connectStateText.setVisibility(View.VISIBLE);
            } else {
                connectStateText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows either the permission prompt or the status text. With permission, the no-bind text is
     * set when no device is held. It is then overwritten by the Bluetooth-off text if Bluetooth is
     * disabled; for example, no device with Bluetooth off shows the Bluetooth-off text. With a
     * device and Bluetooth on, the text is left as it was.
     */
    public final void refreshConnectState() {
        if (PermissionHelper.hasBluetoothLocationPermission(getContext())) {
            permissionLayout.setVisibility(View.GONE);
            connectStateText.setVisibility(View.VISIBLE);
            if (presenter.getDevice() == null) {
                connectStateText.setText(com.fenvatia.haoqing.base.view.R.string.settingDecNoBind);
            }
            if (!BleManager.getInstance().isBluetoothEnabled()) {
                connectStateText.setText(com.fenvatia.haoqing.base.view.R.string.blenoopen);
            }
        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            connectStateText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and handed to the base class before super.onCreate runs.
        presenter = new HomePresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewReady = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTaldalixHomeBinding.inflate(inflater, container, false);
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        gradientBgView = binding.gradientBgView;
        permissionLayout = binding.llOpenPermiss;
        connectStateText = binding.connectStateTv;
        binding.ivRank.setOnClickListener(this::onViewClick);
        binding.ivSetting.setOnClickListener(this::onViewClick);
        binding.flBack.setOnClickListener(this::onViewClick);
        binding.llOpenPermiss.setOnClickListener(this::onViewClick);
        // init() uses tabLayout and viewPager, so it must run after they are bound above; initData
        // follows once the pager exists.
        init();
        presenter.initData();
        StatusBarUtils.setStatusBarTransparent(getLifecycleActivity());
        return binding.getRoot();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_setting) {
            TaldalixSettingActivity.Companion.start(getContext());
        } else if (view.getId() == R.id.iv_rank) {
            // The ranking page URL carries the stored user id, the active user's access token and
            // the unit as an integer.
            String url = "https://restapi.acme.example/nienieh5/gripBallRank/index.html?"
                    + "userId=" + UserInfoUtil.getInstance().getStoredUId()
                    + "&accessToken=" + UserInfoUtil.getInstance().getActiveUser().getAccessToken()
                    + "&unit=" + (int) UserInfoUtil.getInstance().getCurrentUser().getUnit();
            Intent intent = new Intent(getLifecycleActivity(), TaldalixGameRankingActivity.class);
            intent.putExtra("webUrl", url);
            // Request code 2 is the one onActivityResult checks for.
            getLifecycleActivity().startActivityForResult(intent, 2);
        } else if (view.getId() == R.id.fl_back) {
            getLifecycleActivity().onBackPressed();
        } else if (view.getId() == R.id.ll_open_permiss) {
            // The result is observed on the main thread. When permission is granted, the current
            // device is passed back to setDevice so the presenter reapplies it now that permission
            // is in place.
            BlePermissionUtils.Companion.requestPermission(getLifecycleActivity(), EnumDevicePermission.PERMISSION_TALDALIX).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                presenter.setDevice(presenter.getDevice());
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches only the ranking page's request code with result 1, and only logs it.
        if (requestCode == 2 && resultCode == 1) {
            Log.d("sam", "onActivityResult  ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        if (pagerAdapter != null) {
            // Clears the pager's child pages before CountdownMonitor, which created them, is
            // released.
            pagerAdapter.clearFragments();
        }
        CountdownMonitor.release();
    }

    @Subscribe
    public void onHomeTabBackEvent(BindEvents.TabBackEvent event) {
        if (tabLayout != null) {
            // Selecting tab 0 also fires the tab listener, so the stored current tab becomes 0.
            tabLayout.getTabLayout().getTabAt(0).select();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped until onCreate has set viewReady.
        if (isVisibleToUser && viewReady) {
            refreshConnectState();
        }
    }
}
