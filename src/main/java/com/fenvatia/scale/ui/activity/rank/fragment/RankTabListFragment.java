/*
 * Container for one ranking mode, selected by pageType, that holds four RankListFragment tabs in a
 * ViewPager. Child pages read selectedProvince and provinceList through getters. In province mode,
 * the first time it becomes visible it loads the province list from an asset JSON file on a worker
 * thread, then asks the presenter on the main thread for the user's province. Presenter callbacks,
 * province-selection events and location fixes set selectedProvince and post a
 * ProvinceUpdatedEvent, which the child pages handle.
 */
package com.fenvatia.scale.ui.activity.rank.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.config.ClientConfigJNI;
import com.fenvatia.scale.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.scale.ui.activity.rank.presenter.RankContract;
import com.fenvatia.scale.ui.activity.rank.presenter.RankPresenter;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;
import com.fenvatia.utils.common.FormatUtil;
import com.fenvatia.utils.common.GpsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.LocationEvents;
import unnamed.LocationManager;
import unnamed.RankPagerAdapter;
import app.async.executor.TaskExecutor;

public class RankTabListFragment extends LazyLoadFragment implements RankContract.View {


    @BindView(R.id.tabLayout)
    EnhanceTabLayout mTabLayout;

    @BindView(R.id.category_list)
    ViewPager mViewPager;
    public static final String CURRENT_ITEM = "CURRENTITEM";
    public static final String CURRENT_DATE_TYPE = "current_date_type"; // 时间 0 今天 ，1 本周 。
    /**
     * Sport codes passed to the children as sportType. They run 1 to 4 in tab order, while
     * ViewPager indices run 0 to 3.
     */
    public static final int TAB_HOUR = 1;
    public static final int TAB_ROPE = 2;
    public static final int TAB_RUN = 3;
    public static final int TAB_WALK = 4;
    private int pageType; // 页面类型
    private int dateType = 0; // 日期类型
    /**
     * The ViewPager index selected once layout is done.
     */
    private int curItem; // 当前分类index

    private ProvinceBean selectedProvince; // 选中的省份，都是同一个对象，所以选定省份后，子页面更新。
    private RankPresenter presenter;
    /**
     * Volatile because a worker thread writes it in loadProvinceList while the main thread reads
     * it. It stays null until that load finishes.
     */
    private volatile ArrayList<ProvinceBean> provinceList; // 省份列表

    private RankPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * The order of these titles must match the order of the fragments list.
     */
    private final String[] tabTitles = new String[4];

    private void initArguments() {
        Bundle args = getArguments();
        if(args != null) {
            pageType = args.getInt("pageType");
            curItem = args.getInt("mCurItem");
            dateType = args.getInt("dateType");
        }
    }

    private void initView() {
        tabTitles[0] = getResources().getString(R.string.class_hour);
        tabTitles[1] = getResources().getString(R.string.rope_times);
        tabTitles[2] = getResources().getString(R.string.run_mileage);
        tabTitles[3] = getResources().getString(R.string.walk_step);
        // Posted so that setFillTab runs after the tab layout has been laid out.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.setFillTab(tabTitles);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);

        fragments = new ArrayList<>();
        fragments.add(RankListFragment.newInstance(pageType, RankTabListFragment.TAB_HOUR, dateType));
        fragments.add(RankListFragment.newInstance(pageType, RankTabListFragment.TAB_ROPE, dateType));
        fragments.add(RankListFragment.newInstance(pageType, RankTabListFragment.TAB_RUN, dateType));
        fragments.add(RankListFragment.newInstance(pageType, RankTabListFragment.TAB_WALK, dateType));
        //设置缓存的界面数

        int offsetPageCount = 3;
        mViewPager.setOffscreenPageLimit(offsetPageCount);
        pagerAdapter = new RankPagerAdapter(getChildFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));//viewpange滑动监听

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so that the tab is selected after the adapter is attached.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                setCurrentTab(curItem);
            }
        });
    }

    /**
     * 定位到省份
     * @param location
     */
    private void locateProvince(AMapLocation location){
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskRunnable(new Runnable() {
            @Override
            public void run() {
                ProvinceBean pro = null;
                String adCode = location.getAdCode();
                if (!TextUtils.isEmpty(adCode) && adCode.length()>1){
                    try {
                        pro = presenter.findProvince(provinceList, Integer.parseInt(adCode.substring(0, 2)));
                    }catch (NumberFormatException e){
                        Timber.e(RankListFragment.class.getSimpleName() + " NumberFormatException:"+e.getMessage());
                    }
                }

                if(pro != null) {
                    // The coordinates are encrypted as "longitude,latitude". If encryption throws,
                    // the province is still saved, with null locations.
                    String encryptKey = ClientConfigJNI.getServiceGpsEncryptKey(getContext());
                    String location_address = location.getLongitude() + "," + location.getLatitude();
                    String encrypted;
                    try {
                        encrypted = GpsUtils.encrypt(getContext(), encryptKey, location_address);
                    } catch (Exception e) {
                        encrypted = null;
                        e.printStackTrace();
                    }
                    pro.setLocations(encrypted);
                    presenter.setUserProvince2(UserManager.getInstance().getUserBase().getUserId(),pro, true);
                }
            }
        }));
    }

    /**
     * Parses the asset file into a new ArrayList off the main thread. The user-province request is
     * posted only after provinceList has been assigned, since the province callbacks look
     * provinces up in that list.
     */
    private void loadProvinceList(){
        // 加载省份列表
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskRunnable(new Runnable() {
            @Override
            public void run() {
                String proJson = FormatUtil.readAssetText(getContext(), "province/province.json");
                provinceList = new ArrayList<>(JSON.parseArray(proJson, ProvinceBean.class));
                TaskExecutor.getInstance().postToMain(new TaskExecutor.TaskRunnable(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getUserProvince(UserManager.getInstance().getUserBase().getUserId());
                    }
                }));
            }
        }));
    }



    /**
     * curItem is boxed by putSerializable and read back with getInt in initArguments.
     */
    public static RankTabListFragment newInstance(int pageType, int curItem, int dt) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        args.putSerializable("mCurItem", curItem);
        args.putInt("dateType", dt);
        RankTabListFragment fragment = new RankTabListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Province containers store the choice and rebroadcast it. Every RankListFragment with
     * pageType 1 then shows it and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChangeProvinceEvent(LocationEvents.ProvinceSelectedEvent event) {
        if(event == null) return;
        if(pageType == 1){//省份
            selectedProvince = event.getProvince();
            EventBus.getDefault().post(new LocationEvents.ProvinceUpdatedEvent(selectedProvince));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLocationEvent(LocationEvents.LocationEvent event) {
        if(event == null) return;
        if(pageType == 1){//省份
            locateProvince(event.getLocation());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rank_list_tab_fragment;
    }

    @Override
    protected void initView2(View view) {
        bindViews(view);
        initArguments();
        initView();
    }

    /**
     * Only province containers load the list. National containers leave selectedProvince null, and
     * their pages use an empty bean instead.
     */
    @Override
    protected void onFragmentFirstVisible() {
        Timber.e(RankTabListFragment.class.getSimpleName() + " onFragmentFirstVisible() pageType:" + pageType);
        if(pageType == 1){
            loadProvinceList();
        }
    }

    /**
     * A province with a name is replaced by the matching entry in provinceList, found from the
     * first two digits of its code, so code 110000 looks up 11. If parsing fails, the previous
     * selection is posted again. A missing or unnamed province triggers a location check and posts
     * null, so the pages show the "no area set" hint.
     */
    @Override
    public void onProvinceChanged(ProvinceBean pro) {
        if(pro != null && !TextUtils.isEmpty(pro.getName())){
            try {
                this.selectedProvince = presenter.findProvince(provinceList, Integer.parseInt(String.valueOf(pro.getCode()).substring(0, 2)));
            }catch (NumberFormatException e){
                Timber.e(RankListFragment.class.getSimpleName() + " NumberFormatException:"+e.getMessage());
            }
            EventBus.getDefault().post(new LocationEvents.ProvinceUpdatedEvent(this.selectedProvince));
        }else {
            presenter.checkLocation();
            EventBus.getDefault().post(new LocationEvents.ProvinceUpdatedEvent(null));
        }
    }

    @Override
    public void onProvinceLoaded(ProvinceBean pro, boolean isFirstFragment) {
        // The province is stored exactly as given, with no lookup in provinceList.
        this.selectedProvince = pro;
        EventBus.getDefault().post(new LocationEvents.ProvinceUpdatedEvent(this.selectedProvince));
    }

    public int getCurrentItem(){
        // Returns 0 while no ViewPager is bound.
        return mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new RankPresenter(this);
        this.setPresenter(presenter);
        super.onCreate(savedInstanceState);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLocationUpdated() {
        // Uses the last location held by LocationManager; when none exists, nothing happens.
        AMapLocation location = LocationManager.getInstance().getLocation();
        if(location != null){
            locateProvince(location);
        }
    }

    public ProvinceBean getSelectedProvince() {
        return selectedProvince;
    }

    public ArrayList<ProvinceBean> getProvinceList() {
        return provinceList;
    }

    public void setCurrentTab(int currentItem) {
        // Does nothing before binding or after unbind.
        if(mViewPager == null){
            return;
        }
        mViewPager.setCurrentItem(currentItem);
    }

}
