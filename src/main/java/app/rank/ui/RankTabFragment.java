/*
 * Hosts one rank page, all users or a province, as a tab strip over a ViewPager with one
 * RankListFragment per sport type, and holds the province selection those lists read. On the
 * province page the first visible event asks the presenter for the user's saved province and loads
 * the province table from assets on a worker thread. The province arrives through onProvinceLoaded
 * or onUserProvinceSet, or is derived from a location update and saved. Each result is broadcast
 * as a ProvinceSelectedEvent, which the lists use to update their label and refresh.
 */
package app.rank.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapsInitializer;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.async.executor.TaskExecutor;

import ui.adapter.TabAdapter;

import app.locator.TServicesKt;
import app.locator.RunStepCallback;
import app.util7.UserInfoUtil;
import app.date.AesCipher;
import app.util6.LocationManager2;
import app.location.event.LocationEvents;

import rank.mvp.RankContract;
import rank.mvp.RankPresenterImpl;

import com.fenvatia.utils.common.Downloader;

import logging.Logger;

public class RankTabFragment extends LazyFragment implements RankContract.RankView {
    /**
     * Sport-type values; initView passes the same numbers, 1 to 4, as literals.
     */
    public static final int SPORT_TYPE_COURSE = 1;
    public static final int SPORT_TYPE_ROPE = 2;
    public static final int SPORT_TYPE_RUN = 3;
    public static final int SPORT_TYPE_WALK = 4;
    public static final String KEY_CURRENT_ITEM = "CURRENTITEM";
    public static final String KEY_CURRENT_DATE_TYPE = "current_date_type";
    public ViewPager viewPager;

    public int dateType = 0;

    public int pageType;
    public int sportType;


    public List<Fragment> fragments;
    public String[] tabTitles;
    public TabAdapter adapter;

    public EnhanceTabLayout tabLayout;

    /**
     * Maps tab position to sport type because the run tab may be absent; without it, position 2 is
     * sport 4.
     */
    public final List<Integer> sportTypes = new ArrayList<>();

    public RankPresenterImpl presenter5;

    /**
     * Null until a province is set; the lists read it through getSelectedProvince and treat null
     * as not set.
     */
    public ProvinceBean selectedProvince ;

   /**
    * Null until ensureProvinceList parses the asset, and the area picker checks for that.
    */
   public ArrayList<ProvinceBean> provinceList;

    /**
     * Runs on a worker thread. The first two digits of the location's area code pick the province,
     * so area code 110105 gives 11. If a province is found, "longitude,latitude" is encrypted with
     * the key from ClientConfigJNI and attached, then the presenter saves it as the user's
     * province with the flag true. If encryption fails, locations is set to null; a short area
     * code, a non-numeric one or a code with no match saves nothing.
     */
    private void resolveProvinceByLocation(AMapLocation location) {

            TaskExecutor.getInstance().execute(new TaskExecutor.TaskRunnable(new Runnable() {
                @Override
                public void run() {

                    ProvinceBean Province=null;
                    String locationFullCode=location.getAdCode();
                    // At least two characters are needed for substring(0, 2).
                    if(!TextUtils.isEmpty(locationFullCode) && locationFullCode.length()> 1){
                        String locationCode=locationFullCode.substring(0,2);

                        try {

                            Province = presenter5.findProvince(ensureProvinceList(), Integer.parseInt(locationCode));
                        } catch (NumberFormatException e) {
                            Logger.error(RankListFragment.class.getSimpleName() + " NumberFormatException:" + e.getMessage());
                        }
                    }
                    if(Province !=null){
                        String locationEncryptKey= ClientConfigJNI.getServiceGpsEncryptKey(getContext());
                        String locationStr= String.valueOf(location.getLongitude())+","+location.getLatitude();
                        String locationEncode = null;
                        try {
                            locationEncode = AesCipher.encrypt(getContext(),locationEncryptKey, locationStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Province.setLocations(locationEncode);
                        presenter5.setUserProvince2(UserInfoUtil.getInstance().getCurrentUser().getUserId(),Province,true);
                    }
                }
              }));


    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            pageType = arguments.getInt("pageType");
            // A missing sportType means 1; pageType and dateType fall back to 0.
            sportType = arguments.getInt("sportType",1);
            dateType = arguments.getInt("dateType");

        }
    }

    private void initView() {
        // The run tab exists only while running is open (isAvailable answers true when it showed the offline toast). Tab positions therefore
        // shift, and sportTypes maps each position to its sport type.
        boolean runPlugisAvailable = !TServicesKt.getTService(RunStepCallback.INSTANCE).isAvailable(requireContext());

        // Titles and fragments are built in the same order under the same condition, so tab i
        // shows fragments.get(i) for sportTypes.get(i).
        List<String> tabList = new ArrayList<>();
        tabList.add(getResources().getString(R.string.class_hour));

        tabList.add(getResources().getString(R.string.rope_times));

        if (runPlugisAvailable) {
            tabList.add(getResources().getString(R.string.run_mileage));
        }

        tabList.add(getResources().getString(R.string.walk_step));
        tabTitles = tabList.toArray(new String[0]);
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setFillTab(tabTitles);
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        fragments = new ArrayList<>();
        sportTypes.clear();
        fragments.add(RankListFragment.newInstance(pageType,1,dateType));
        sportTypes.add( 1);
        fragments.add(RankListFragment.newInstance(pageType,2,dateType));
        sportTypes.add(2);
        if (runPlugisAvailable) {
            fragments.add(RankListFragment.newInstance(pageType,3,dateType));
            sportTypes.add(3);
        }
        fragments.add(RankListFragment.newInstance(pageType,4,dateType));
        sportTypes.add(4);

        // Keeps all other sport pages alive off screen (limit 3 with four tabs, 2 with three), so
        // switching tabs does not recreate a list and its WebView.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));

        // The child fragment manager makes this fragment the lists' parent, which findProvince and
        // the LazyFragment visibility dispatch depend on.
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.setTitles(tabTitles);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });



        // Deferred until the adapter is attached; an unknown sport type, such as 3 when the run
        // tab is missing, falls back to the first tab.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                selectTabBySportType( sportType);

            }
        });
    }

    public static RankTabFragment newInstance(int mType ,int type,int dateTypeI) {

        Bundle bundle = new Bundle();
        bundle.putInt("pageType", mType);
        bundle.putInt("sportType", type);
        bundle.putInt("dateType", dateTypeI);
        RankTabFragment fgt = new RankTabFragment();
        fgt.setArguments(bundle);
        return fgt;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChangeProvinceEvent(LocationEvents.ProvinceChangedEvent event){
        // Only the province page takes the change, which is rebroadcast so the lists update; a
        // null province passes through and shows the "not set" hint.
        if (event != null) {
            if (pageType != RankListFragment.PAGE_TYPE_PROVINCE) {
                return;
            }

                    selectedProvince = event.getProvince();

                    //刷新列表
                    EventBus.getDefault().post(new LocationEvents.ProvinceSelectedEvent(selectedProvince)); // null = 没设置

        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLocationEvent(LocationEvents.LocationUpdateEvent event) {
        if (event != null ) {
            if(pageType!=RankListFragment.PAGE_TYPE_PROVINCE){
                return;
            }


                // Each location update on the province page is mapped to a province and saved for
                // the user.
                AMapLocation location = event.getLocation();
                resolveProvinceByLocation(location);



        }
    }


    /**
     * Presenter callback after a province is saved: it is stored and broadcast like a change
     * event.
     */
    @Override
    public void   onUserProvinceSet( ProvinceBean selectedProvinceR ,  boolean firstSet ){
        this.selectedProvince = selectedProvinceR;
        EventBus.getDefault().post(new LocationEvents.ProvinceSelectedEvent(this.selectedProvince)); // null = 没设置
    }



    @Override
    public int getLayoutId() {
        return R.layout.rank_list_tab_fragment;
    }

    public int getCurrentTabIndex() {
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    /**
     * Falls back to 1 when the position is outside sportTypes, such as before initView has filled
     * it.
     */
    public int getCurrentSportType() {
        int index = getCurrentTabIndex();
        if (index < 0 || index >= sportTypes.size()) {
            return 1;
        }
        return sportTypes.get(index);
    }
    public ProvinceBean getSelectedProvince() {
        return selectedProvince;
    }
    /**
     * Returns null until ensureProvinceList has run.
     */
    public ArrayList<ProvinceBean> getProvinceListOf() {

            return provinceList;


    }
    @Override
    public void initView2(View rootView3) {
        tabLayout = rootView3.findViewById(R.id.tabLayout);
        viewPager = rootView3.findViewById(R.id.category_list);
        // Arguments come first because initView builds the tabs from pageType, sportType and
        // dateType.
        initArguments();
        initView();


    }

    @Override
    public void onFirstVisible() {
        Logger.log(RankTabFragment.class.getSimpleName() + " onFragmentFirstVisible() pageType:" + pageType);

        // Only the province page needs a province; the saved-province request and the asset
        // preload run independently, and each lookup loads the table itself if needed.
        if (pageType == RankListFragment.PAGE_TYPE_PROVINCE) {
            presenter5.getUserProvince(UserInfoUtil.getInstance().getCurrentUser().getUserId());
            loadProvinceData();
        }

    }




    @Override
    public void onProvinceLoaded(@Nullable ProvinceBean province) {
        // A missing or nameless saved province triggers a location permission check through the
        // presenter and a null broadcast, so the lists show "not set". Otherwise the first two
        // digits of the saved code, e.g. 440300 → 44, pick the entry from the asset table. If
        // parsing fails, the previous selection is broadcast.
        if (province == null || TextUtils.isEmpty(province.getName())) {
           presenter5.checkLocationPermission();
           EventBus.getDefault().post(new LocationEvents.ProvinceSelectedEvent(null)); // null = 没设置
         } else {
          try {

            this.selectedProvince = presenter5.findProvince(ensureProvinceList(), Integer.parseInt(String.valueOf(province.getCode()).substring(0, 2)));
        } catch (NumberFormatException e) {
            Logger.error(RankListFragment.class.getSimpleName() + " NumberFormatException:" + e.getMessage());
        }
          EventBus.getDefault().post(new LocationEvents.ProvinceSelectedEvent(selectedProvince));
        }
        }

    @Override
    public void onPermissionGranted() {
        // Uses only the last known location; with none, nothing happens here and the lists stay
        // "not set" until a location update arrives.
        AMapLocation location = LocationManager2.getInstance().getLastKnownLocation2();
        if (location != null) {
            resolveProvinceByLocation(location);
        }
    }
    public final void loadProvinceData(){

TaskExecutor.getInstance().execute(new TaskExecutor.TaskRunnable(new Runnable() {
    @Override
    public void run() {
        {
            // Loaded on a background thread; the lookups load it themselves if it is not ready yet.
            ensureProvinceList();
        }
    }
}));

    }

    /**
     * Synchronized so the worker-thread preload and the lookups from other threads parse the asset
     * only once; the list is then cached on the fragment.
     */
    private synchronized ArrayList<ProvinceBean> ensureProvinceList() {
        if (provinceList == null) {
            String content = Downloader.readAssetText(getContext(), "province/province.json");
            provinceList = new ArrayList<>(JSON.parseArray(content, ProvinceBean.class));
        }
        return provinceList;
    }

    public void setCurrentTab(final int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }
    public void selectTabBySportType( int sportTypeR) {
        int index = sportTypes.indexOf(sportTypeR);
        if (index < 0) {
            index = 0;
        }
        setCurrentTab(index);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The map SDK's privacy flags are set before this fragment's location handling can use the
        // SDK.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);
        setPresenter(presenter5 = new RankPresenterImpl(this));
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter5.onDestroy();
        // Unregistered only if registered, matching the check in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
