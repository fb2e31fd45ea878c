/*
 * Hosts four ranking pages, one per sport type, in a ViewPager with tabs, and for area rankings
 * holds the province state those pages read. When an area instance first becomes visible, it
 * parses the province list from an asset on a worker thread and then asks the presenter for the
 * user's saved province. A loaded, saved, changed or GPS-located province is stored in
 * selectedProvince and then broadcast as a ProvinceSelectEvent, which the child pages handle. If
 * no province is saved, it asks the presenter to check location permission. When permission is
 * reported granted, it maps the last known location to a province and saves that province with
 * encrypted coordinates.
 */
package com.fenvatia.haoqing.ui.activity.rank.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import task.TaskExecutor;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.rank.adapter.RankTabListAdapter;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.activity.rank.presenter.RankContract;
import com.fenvatia.haoqing.ui.activity.rank.presenter.RankPresenter;
import com.fenvatia.haoqing.ui.activity.rank.utils.LocationManager;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
import com.fenvatia.utils.common.CryptoUtils;
import com.fenvatia.utils.common.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.RankEvents;
import timber.log.Timber;

public class RankTabListFragment extends LazyFragment implements RankContract.View2 {
    /**
     * Sport types 1 to 4 are given to the child pages in tab order.
     */
    public static final int SPORT_TYPE_CLASS = 1;   //课程
    public static final int SPORT_TYPE_ROPE = 2;//跳绳
    public static final int SPORT_TYPE_RUN = 3; //跑步
    public static final int SPORT_TYPE_WALK = 4; //走步

    public static final String CURRENT_ITEM_KEY = "CURRENTITEM";
    public static final String DATE_TYPE_KEY = "current_date_type";

    private RankTabListAdapter tabAdapter;
    private List<Fragment> fragments;

    /**
     * Null until loadProvinceData finishes; child pages check for null before opening the province
     * dialog.
     */
    private ArrayList<ProvinceBean> provinceList;    //省市列表
    /**
     * Null until a province is loaded, saved, changed or located; area child pages skip refreshing
     * while it is null.
     */
    private ProvinceBean selectedProvince;           //选择的省

    private RankPresenter presenter;
    private int pageType;
    /**
     * The tab index to open, applied in a post after the adapter is attached.
     */
    private int curItem; //当前要显示的分类tab下标
    private int dateType = 0; //数据日期类型：0天，1周
    /************************
     ******************* View ***********************************
     ************************/
    EnhanceTabLayout tabLayout;
    ViewPager viewPager;
    private final String[] tabTitles = new String[4];

    @Override
    protected int getLayoutId() {
        return R.layout.rank_list_tab_fragment;
    }

    @Override
    protected void onInitView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.category_list);

        initArguments();
        initView();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Only area instances load provinces; personal rankings never touch the province state.
        Timber.e(RankTabListFragment.class.getSimpleName() + " onFragmentFirstVisible() pageType:"+ pageType);
        //加载页面时读取用户数据
        if (pageType == RankListFragment.PAGE_TYPE_AREA) {
            //加载省份
            loadProvinceData();
        }
    }


    public static RankTabListFragment newInstance(int pageType, int curItem, int dateType) {
        RankTabListFragment f = new RankTabListFragment();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        args.putSerializable("mCurItem", curItem);
        args.putInt("dateType", dateType);
        f.setArguments(args);
        return f;
    }

    /**
     * 解析参数
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageType = arguments.getInt("pageType");
            // Missing arguments leave pageType, curItem and dateType at 0.
            curItem = arguments.getInt("mCurItem");
            dateType = arguments.getInt("dateType");
        }
    }

    private void initView() {
        tabTitles[0] = getResources().getString(R.string.class_hour);
        tabTitles[1] = getResources().getString(R.string.rope_times);
        tabTitles[2] = getResources().getString(R.string.run_mileage);
        tabTitles[3] = getResources().getString(R.string.walk_step);

        // 设置标签布局铺满
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setFillTab(tabTitles);
            }
        });

        tabLayout.setupWithViewPager(viewPager);
        fragments = new ArrayList<>();
        // The order of this list fixes the mapping from tab to sport type: index 0 is class, 1
        // rope, 2 run and 3 walk, matching tabTitles.
        fragments.add(RankListFragment.newInstance(pageType, SPORT_TYPE_CLASS,dateType));
        fragments.add(RankListFragment.newInstance(pageType, SPORT_TYPE_ROPE,dateType));
        fragments.add(RankListFragment.newInstance(pageType, SPORT_TYPE_RUN,dateType));
        fragments.add(RankListFragment.newInstance(pageType, SPORT_TYPE_WALK,dateType));
        // With four pages, a limit of 3 keeps every page alive whichever tab is current.
        viewPager.setOffscreenPageLimit(3);

        tabAdapter = new RankTabListAdapter(getChildFragmentManager());
        tabAdapter.setTitles(tabTitles);
        tabAdapter.setFragments(fragments);
        viewPager.setAdapter(tabAdapter);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));

        tabLayout.setupWithViewPager(viewPager);

        //添加tab点击监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        //设置page
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setCurrentTab(curItem);
            }
        });


    }

    public int getCurrentTabIndex() {
        // Returns 0 before onInitView has found the pager.
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * 获取已选择的省份
     */
    public ProvinceBean getSelectedProvince() {
        return selectedProvince;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChangeProvinceEvent(RankEvents.ProvinceChangeEvent rankEvent) {
        if (rankEvent != null) {
            if(pageType == RankListFragment.PAGE_TYPE_AREA){
                // selectedProvince is set before the event is posted, so children that call
                // getSelectedProvince while handling it already see the new value.
                selectedProvince = rankEvent.getProvince();
                EventBus.getDefault().post(new RankEvents.ProvinceSelectEvent(selectedProvince));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLocationEvent(RankEvents.LocationEvent rankEvent) {
        if (rankEvent != null) {
            if(pageType == RankListFragment.PAGE_TYPE_AREA){
                // Only area instances map a location event to a province.
                locateProvince(rankEvent.getLocation());
            }
        }
    }

    public ArrayList<ProvinceBean> getProvinceList() {
        return provinceList;
    }
    /**
     * 设置当前显示的tab
     */
    public void setCurrentTab(int tabIndex) {
        if (viewPager != null) {
            viewPager.setCurrentItem(tabIndex);
        }
    }

    /**
     * 定位城市
     */
    private void locateProvince(final AMapLocation location) {
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskRunnable(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread. The first two digits of the ad code pick the province:
                // "440305" gives 44. A code shorter than two characters or one that is not numeric
                // leaves no match, and nothing is saved.
                ProvinceBean matchedProvince = null;
                //获得定位城市code,转ProvinceBean
                String code = location.getAdCode();
                if (!TextUtils.isEmpty(code) && code.length() > 1) {
                    try {
                        int provinceCode = Integer.parseInt(code.substring(0, 2));
                        matchedProvince = presenter.findProvinceByCode(provinceList, provinceCode);
                    } catch (NumberFormatException e) {
                        Timber.e(RankListFragment.class.getSimpleName() + " NumberFormatException:" + e.getMessage());
                    }
                }

                if (matchedProvince != null) {
                    String position = null;
                    // The longitude and latitude are joined as "lng,lat" and encrypted with a key
                    // from ClientConfigJNI. If encryption throws, position stays null and is still
                    // set on the province.
                    String key = ClientConfigJNI.getServiceGpsEncryptKey(getContext());
                    String locationString = location.getLongitude() + ","
                            + location.getLatitude();
                    try {
                        position = CryptoUtils.encrypt(getContext(),key,locationString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    matchedProvince.setLocations(position);

                    //当前城市切换成定位城市
                    presenter.setUserProvince2(UserManager.getInstance().getUser().getUserId(),
                            matchedProvince, true);

                }
            }
        }));
    }

    /**
     * 加载省份数据
     */
    private void loadProvinceData() {
        TaskExecutor.getInstance().execute(new TaskExecutor.TaskRunnable(new Runnable() {
            @Override
            public void run() {
                // The province asset is read and parsed off the main thread. provinceList is
                // assigned before the presenter call is posted back, so the lookups in
                // onUserProvinceLoaded have the list.
                final String json = FileUtils.readAssetsText(getContext() ,"province/province.json");
                provinceList = new ArrayList<>(JSON.parseArray(json, ProvinceBean.class));
                TaskExecutor.getInstance().post(new TaskExecutor.TaskRunnable(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getUserProvince(UserManager.getInstance().getUser().getUserId());
                    }
                }));
            }
        }));
    }

    /**
     * 保存省份到本地成功
     */
    @Override
    public void onUserProvinceSaved(ProvinceBean provinceBean, boolean success) {
        // Stores and broadcasts the province whatever the success flag is.
        selectedProvince = provinceBean;
        EventBus.getDefault().post(new RankEvents.ProvinceSelectEvent(selectedProvince));
    }

    /**
     * 加载省份到本地成功
     */
    @Override
    public void onUserProvinceLoaded(ProvinceBean provinceBean) {
        // A null province or an empty name counts as no saved province. That case starts the
        // location permission check and tells the child pages there is no selection.
        if(provinceBean == null || TextUtils.isEmpty(provinceBean.getName())){
            presenter.checkLocationPermission();
            //发送没有选择事件
            EventBus.getDefault().post(new RankEvents.ProvinceSelectEvent(null));
        } else{
            try {
                // The saved code's first two digits pick the entry in provinceList: 440000 becomes
                // 44. If parsing fails, the previous selectedProvince is kept and broadcast again.
                selectedProvince = presenter.findProvinceByCode(provinceList, Integer.parseInt(String.valueOf(provinceBean.getCode()).substring(0,2)));
            } catch (NumberFormatException e) {
                Timber.e(RankListFragment.class.getSimpleName() + " NumberFormatException:" + e.getMessage());
            }
            //通知已选择的省份
            EventBus.getDefault().post(new RankEvents.ProvinceSelectEvent(selectedProvince));
        }
    }

    @Override
    public void onLocationPermissionGranted() {
        AMapLocation location = LocationManager.getInstance().getLastLocation();
        // Without a last known location nothing is located or saved.
        if (location != null) {
            locateProvince(location);
        }
    }


    /****************** 生命周期 ***************************/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new RankPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        // EventBus throws on a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册eventbus
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Unregistering stops province and location events from reaching the fragment after
        // destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//销毁eventbus
        }
    }

}
