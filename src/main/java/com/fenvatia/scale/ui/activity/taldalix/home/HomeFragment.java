/*
 * Hosts a six-tab pager of challenge pages and a header that reports device connection state,
 * backed by a presenter that lives from onCreate until onDestroy. onCreate builds the presenter
 * and registers on EventBus. onCreateView binds views, builds the tabs and pages and asks the
 * presenter to load data, and onDestroy tears all of this down. Connection text shows only while
 * location permission is held; otherwise a permission block appears, whose dialog requests fine
 * location and, once granted, starts scanning for the bound device. The presenter reports back
 * through showConnectStateText, and a bus event can send the pager back to its first tab.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.content.DialogInterface;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstrualDbHelper;
import com.fenvatia.scale.ui.activity.taldalix.game.TaldalixGameRankingActivity;
import com.fenvatia.scale.ui.activity.taldalix.main.TaldalixSettingActivity;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.PermissionDialogBuilder;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker;
import unnamed.BatteryEvents;
import unnamed.LocationUtils;
import unnamed.PermissionHelper;
import unnamed.RxConsumer;

public class HomeFragment extends BaseFragment implements RecordDetailListener {
    @BindView(R.id.tabLayout)
    EnhanceTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.gradient_bg_view)
    HomeGradientBgView mGradientBgView;
    @BindView(R.id.ll_open_permiss)
    CustomBlockLayout mOpenPermissLayout;
    @BindView(R.id.connect_state_tv)
    TextView connect_state_tv;
    private HomePagerAdapter pagerAdapter;

    private List<Fragment> fragments;
    /**
     * Six titles, one per tab and page; the loops in init size both the tab list and the fragment
     * list from this array's length.
     */
    private final String[] tabTitles = new String[6];
    private TopicDetailPresenterContract presenter;
    /**
     * Set in onCreate once the presenter exists; setUserVisibleHint checks it because
     * updateConnectState dereferences the presenter.
     */
    boolean created=false;

    /**
     * Chooses between the permission block and the status text based on location permission. When
     * both cases apply, Bluetooth being off wins over the no-bound-device message because it is
     * set second; when neither applies, the text keeps whatever the presenter last showed.
     */
    private void updateConnectState() {
        boolean gpsCanUse = LocationUtils.hasLocationPermission(getContext());
        if (gpsCanUse) {
            mOpenPermissLayout.setVisibility(View.GONE);
            connect_state_tv.setVisibility(View.VISIBLE);
            if (presenter.loadBoundDevice() == null) {
                connect_state_tv.setText(R.string.settingDecNoBind);
            }
            if (!BleManager.getInstance().isBluetoothEnabled()) {
                connect_state_tv.setText(R.string.blenoopen);
            }
        } else {
            mOpenPermissLayout.setVisibility(View.VISIBLE);
            connect_state_tv.setVisibility(View.GONE);
        }
    }

    private void grantedPermission() {
        // The subscriber gets the result of the fine-location request: true starts
        // scan-and-connect for the presenter's bound device, false opens the permission settings
        // screen.
        new PermissionHelper(getActivity()).request("android.permission.ACCESS_FINE_LOCATION").subscribe(new RxConsumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    presenter.startScanAndConnect(presenter.loadBoundDevice());
                } else {
                    LocationUtils.openPermissionSettings(getActivity());
                }
            }
        });
    }

    private void init() {
        tabTitles[0] = getResources().getString(R.string.taldalix_home_tab_1);
        tabTitles[1] = getResources().getString(R.string.taldalix_home_tab_2);
        tabTitles[2] = getResources().getString(R.string.taldalix_home_tab_3);
        tabTitles[3] = getResources().getString(R.string.taldalix_home_tab_4);
        tabTitles[4] = getResources().getString(R.string.taldalix_home_tab_5);
        tabTitles[5] = getResources().getString(R.string.taldalix_home_tab_6);
        // Each selection stores the tab index; index 5, the last of the six tabs, also records an
        // analytics click event.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("log", "onTabSelected  tab = " + tab.getPosition());
                MenstrualDbHelper.saveSelectedTab(tab.getPosition());
                if (tab.getPosition() == 5) {
                    AnalyticsTracker.trackEvent("c_ball_massage_click");
                }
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
            mTabLayout.addTab(tabTitles[i]);
        }
        mTabLayout.setupWithViewPager(mViewPager);
        // Page i comes from ChallengeDataManager.getFragment(i), so page order matches the order
        // of tabTitles.
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(ChallengeDataManager.getFragment(i));
        }
        // With six pages, a limit of 5 keeps every page alive beside the one shown, so switching
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(5);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Forwards page swipes to the inner TabLayout so the selected tab follows the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Called by the presenter with a string resource id. The null check covers calls that arrive
     * before views are bound or after they are cleared. Without location permission the text stays
     * hidden, whatever id is passed.
     */
    @Override
    public void showConnectStateText(int txtId) {
        if (connect_state_tv != null) {
            boolean gpsCanUse = LocationUtils.hasLocationPermission(getContext());
            if (gpsCanUse) {
                connect_state_tv.setText(txtId);
                connect_state_tv.setVisibility(View.VISIBLE);
            } else {
                connect_state_tv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Request code 2 matches the one used when onClickEvent opens the ranking screen; result code
     * 1 only writes a log line.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == 1) {
                Log.d("wenny", "onActivityResult  ");
            }
        }

    }

    /**
     * One handler for the four views wired in the ViewBinding class. The ranking entry builds a
     * page address that carries the user id, access token and unit (cast to int) as query
     * parameters, then opens it in the ranking activity with request code 2.
     */
    @OnClick({R.id.iv_rank, R.id.iv_setting, R.id.fl_back, R.id.ll_open_permiss})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_rank:
                String url = "https://h5.example/gripBallRank/index.html?userId=" + UserManager.getInstance().getUserId() + "&accessToken=" + UserManager.getInstance().getTokenInfo().getAccessToken()
                        + "&unit=" + (int) UserManager.getInstance().getUserBase().getUnit();
                Intent intent = new Intent(getActivity(), TaldalixGameRankingActivity.class);
                intent.putExtra("webUrl", url);
                getActivity().startActivityForResult(intent, 2);
                break;
            case R.id.iv_setting:
                TaldalixSettingActivity.Companion.start(getContext());
                break;
            case R.id.ll_open_permiss:
                showOpenPermissDialog();
                break;
        }
    }

    /**
     * The presenter is created and handed to the base class before super.onCreate runs.
     * Registration is guarded because EventBus rejects registering the same subscriber twice.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new HomePresenterNew(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        created=true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_taldalix_home, container, false);
        bindView(rootView);
        init();
        presenter.initData();
        StatusBarUtil.applyStatusBarStyle(getActivity());
        return rootView;
    }

    /**
     * pagerAdapter is null if the view was never created, hence the check; the shared challenge
     * data is cleared last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        if (pagerAdapter != null) {
            pagerAdapter.release();
        }
        ChallengeDataManager.clear();
    }

    /**
     * Returns to the first tab; the null check skips the event while views are not bound.
     */
    @Subscribe
    public void onHomeTabBackEvent(BatteryEvents.HomeTabBackEvent event) {
        if (mTabLayout != null) {
            mTabLayout.getTabLayout().getTabAt(0).select();
        }
    }

    /**
     * Refreshes connection state each time the fragment becomes visible, but only after onCreate
     * has created the presenter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&created){
            updateConnectState();
        }
    }

    /**
     * Does nothing if the activity is finishing. The positive button runs the permission request
     * and then dismisses the dialog; the dialog can also be cancelled without any action.
     */
    public void showOpenPermissDialog() {
        if (getActivity().isFinishing()) {
            return;
        }
        PermissionDialogBuilder.create(getContext(), getResources().getString(R.string.permission_dialog_title_taldalix),
                getResources().getString(R.string.permission_dialog_desc))
                .setPositiveButton(getResources().getString(R.string.permission_dialog_go_permiss), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        grantedPermission();
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setCancelable(true).show();
    }

    /**
     * Returns itself to satisfy RecordDetailListener.
     */
    @Override
    public Fragment getFragment() {
        return this;
    }
}
