/*
 * Hosts the EMS home screen: a ViewPager of four device pages kept in step with a row of indicator
 * tabs and a today-data view. onCreate creates the presenter. onViewCreated then builds the tabs
 * and pages, registers with EventBus and asks the presenter to load data. Swipes and tab taps both
 * end in refreshCurrentPage, which resizes the device area, stores currentPosition and re-renders
 * the tabs. The presenter drives the rest back through the view: jumping to the first working
 * device, bind guides, and dialogs that finish the activity. Opening device search first requires
 * fine location permission.
 */
package com.fenvatia.emsmodule.activity.home;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.home.devices.BasicDevicesFragment;
import com.fenvatia.emsmodule.activity.home.devices.belt.BeltFragment;
import com.fenvatia.emsmodule.activity.home.devices.jacket.JacketFragment;
import com.fenvatia.emsmodule.activity.home.devices.leg.LegFragment;
import com.fenvatia.emsmodule.activity.home.devices.pants.PantsFragment;
import com.fenvatia.emsmodule.activity.home.view.ArrowPoint;
import com.fenvatia.emsmodule.activity.home.view.DevicesIndicatorView;
import com.fenvatia.emsmodule.activity.home.view.EmsBindGuideWindow;
import com.fenvatia.emsmodule.activity.home.view.EmsBindSuccGuideWindow;
import com.fenvatia.emsmodule.activity.search.EmsSearchActivity;
import com.fenvatia.emsmodule.databinding.EmsFragmentHomeBinding;
import com.fenvatia.emsmodule.net.EmsConfig;
import com.fenvatia.emsmodule.preferences.EmsPreferences;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.lib.util.BodyIndexUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.base.BaseFragment2;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.dialog.MainTabCenterDialog;
import com.fenvatia.scale.ui.dialog.PermissionDialogBuilder;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.LocationUtils;
import logging.Logger;
import unnamed.PermissionHelper;
import unnamed.RxConsumer;

/**
 * BaseFragment2 supplies getBinding(); the presenter is handed to it through setPresenter and also
 * kept in a typed field here.
 */
public class EmsHomeFragment extends BaseFragment2<EmsHomePresenter, EmsFragmentHomeBinding> implements EmsHomeContract.View {
    /**
     * Assigned in onCreate before super.onCreate, so it is set by the time onViewCreated calls
     * initData.
     */
    private EmsHomeContract.Presenter presenter;
    /**
     * Tab labels read as titlearray[i] for each indicator child, so the array needs at least as
     * many entries as there are tabs.
     */
    private String[] titlearray;

    /**
     * List order fixes the page index: 0 jacket, 1 pants, 2 belt, 3 leg; refreshCurrentPage and
     * refreshFirstWorkIndex rely on this order.
     */
    private final List<BasicDevicesFragment> fragmentList = new ArrayList<>();

    private int controlmodel;

    private int model;

    /**
     * Window used by finishHome: a second back tap within this many milliseconds of the first
     * closes the activity.
     */
    private static final int EXIT_SHOW_TIME = 2000;  // 点击退出键时间间隔

    private DevicesFragmentAdapter devicesFragmentAdapter;

    //首次使用时，是否需要直接退出首页
    private boolean isFirstTimeUse = false;


    /**
     * Lets each indicator tab release what initEventBus set up in updateTab; called from
     * onDestroy. The cast assumes every child of the layout is a DevicesIndicatorView.
     */
    private void clearEventBus() {
        if (getBinding().emsDevicesIndicatorLayout == null) {
            return;
        }
        for (int i = 0; i < getBinding().emsDevicesIndicatorLayout.getChildCount(); i++) {
            DevicesIndicatorView tab = (DevicesIndicatorView) getBinding().emsDevicesIndicatorLayout.getChildAt(i);
            tab.destory();
        }
    }

    //动态申请权限
    private void grantedPermission() {
        // On grant the search screen opens at once; on denial LocationUtils handles the refusal.
        PermissionHelper permissionHelper = new PermissionHelper(getActivity());
        permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new RxConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            EmsSearchActivity.toActivity(getActivity());
                        } else {
                            LocationUtils.handlePermissionDenied(getActivity());
                        }
                    }
                });
    }

    /**
     * titlearray must be loaded before updateTab, which reads it. The isRegistered check keeps
     * EventBus from throwing on a second registration, and registering delivers any pending sticky
     * FromTypeStatusEvent straight away.
     */
    private void init() {
        titlearray = getResources().getStringArray(R.array.ems_device_position_tab);
        resetMain();
        updateTab(0);
        initVaper();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getBinding().emsHomeDataImg.setOnClickListener(v -> {
            EventBus.getDefault().post(new BodyIndexUtil.DataClickEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getBinding().emsHomeBackImgLayout.setOnClickListener(v -> {
            finishHome();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Without location permission an explanation dialog is shown first, and its button leads
        // to the system permission request.
        getBinding().emsHomeAdddeviceImg.setOnClickListener(v -> {
            if (!LocationUtils.hasLocationPermission(v.getContext())) {
                showOpenPermissDialog();
            } else {
                EmsSearchActivity.toActivity(getActivity());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Each newInstance argument is one more than the page index. An offscreen limit of 4 covers
     * all three other pages, so none of the four fragments is torn down while swiping.
     */
    private void initVaper() {

        BasicDevicesFragment jacket = JacketFragment.newInstance(1);
        BasicDevicesFragment pants = PantsFragment.newInstance(2);
        BasicDevicesFragment belt = BeltFragment.newInstance(3);
        BasicDevicesFragment leg = LegFragment.newInstance(4);

        fragmentList.clear();
        fragmentList.add(jacket);
        fragmentList.add(pants);
        fragmentList.add(belt);
        fragmentList.add(leg);

        getBinding().emdDevicesViewpager.setOffscreenPageLimit(4);
        getBinding().emdDevicesViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes from a swipe, or from setCurrentItem in refreshCurrentPage, update
                // the local UI first and then tell the presenter.
                refreshCurrentPage(position);
                presenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
        devicesFragmentAdapter = new DevicesFragmentAdapter(getChildFragmentManager(), fragmentList);
        getBinding().emdDevicesViewpager.setAdapter(devicesFragmentAdapter);
    }

    /**
     * Top padding equal to the status bar height keeps the content below a status bar drawn over
     * the layout.
     */
    private void resetMain() {
        getBinding().emsRootMain.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
    }


    /**
     * Runs on every page change, so each tab's label, tag, click listener and selected state are
     * reset each time; refreshByPosition gets both the selected position and the tab's own index.
     */
    private void updateTab(int position) {

        if (getBinding().emsDevicesIndicatorLayout == null) {
            return;
        }
        for (int i = 0; i < getBinding().emsDevicesIndicatorLayout.getChildCount(); i++) {
            DevicesIndicatorView tab = (DevicesIndicatorView) getBinding().emsDevicesIndicatorLayout.getChildAt(i);
            tab.findViewById(R.id.ems_tab_bg);
            TextView name = (TextView) tab.findViewById(R.id.ems_tab_name);
            RelativeLayout layout = (RelativeLayout) tab.findViewById(R.id.ems_tab_layout);
            // The tag carries the tab index so one listener body can tell which page to open.
            layout.setTag(i);
            tab.initEventBus(i);
            name.setText(titlearray[i]);
            tab.refreshByPosition(position, i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // This local shadows the method parameter: it is the tapped tab's index, not
                    // the position the tabs were last drawn for.
                    int position = (int) v.getTag();
                    refreshCurrentPage(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The today-data view follows the same selected position as the tabs.
        if (getBinding().emsTadaydataView != null) {
            getBinding().emsTadaydataView.refreshPostion(position);
        }
    }


    /**
     * With permission granted, the search screen opens and a sticky NeedAutoFinishEvent carries
     * isFirstTimeUse. Because the event is sticky, a subscriber that registers later, such as the
     * newly opened screen, still receives it.
     */
    @Override
    public void bindGuideClick() {
        //点击去搜索，判断权限
        if (!LocationUtils.hasLocationPermission(getContext())) {
            showOpenPermissDialog();
        } else {
            EmsSearchActivity.toActivity(getActivity());
            EmsEventBusIds.NeedAutoFinishEvent event = new EmsEventBusIds.NeedAutoFinishEvent();
            event.setNeedFinishMain(isFirstTimeUse);
            EventBus.getDefault().postSticky(event);
        }
    }

    /**
     * getActivity() is null once the fragment is detached, hence the check.
     */
    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private long clickTime = 0; //记录第一次点击的时间
    private Toast mExitAppToast;

    /**
     * clickTime starts at 0, so the first tap always shows the toast. Tap at 10,000 ms: toast
     * shown, clickTime = 10,000. A tap at 11,500 is 1,500 ≤ 2,000 apart, so the toast is cancelled
     * and the activity finishes. A tap at 12,500 instead shows the toast again and restarts the
     * window.
     */
    public void finishHome() {
        if (System.currentTimeMillis() - clickTime > EXIT_SHOW_TIME) { // 两次时间为2000，即两秒
            String exit = getString(R.string.emsJumpExit);
            mExitAppToast = Toast.makeText(getContext(), exit, Toast.LENGTH_LONG);
            mExitAppToast.show();
            clickTime = System.currentTimeMillis();
        } else {
            if (mExitAppToast != null) {
                mExitAppToast.cancel();
            }
            getActivity().finish();
        }
    }


    /**
     * Written only by refreshCurrentPage and read by the presenter through getPosition.
     */
    private int currentPosition = 0;

    @Override
    public int getPosition() {
        return currentPosition;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and registered before super.onCreate runs.
        setPresenter(presenter = new EmsHomePresenter(this));
        Logger.log("ems", "onCreate! onCreate,EmsHomeFragment!!");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.e("tubage:EmsHomeFragment oncreateView!");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Tabs and the today-data view release their own subscriptions, and the presenter is torn
        // down, before this fragment unregisters itself.
        clearEventBus();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (getBinding().emsTadaydataView != null) {
            getBinding().emsTadaydataView.destory();
        }
        EventBus.getDefault().unregister(this);
        Timber.e("tubage:emshomeFragment onDestroy");
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, either when posted or as soon as init registers if it was
     * posted earlier. It marks first-time use and then follows the guide-click path. Removing the
     * sticky event stops a later registration, such as a recreated fragment, from handling it
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStatusChanged(EmsEventBusIds.FromTypeStatusEvent event) {
        isFirstTimeUse = true;
        bindGuideClick();
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before initData so tabs, pages and the EventBus registration exist before any
        // presenter callback arrives.
        init();
        presenter.initData();
        StatusBarUtil.setStatusBarStyle(getActivity());
    }

    /**
     * The leg page (index 3) gets a 470 dp device area and every other page 430 dp. requestLayout
     * is needed because the LayoutParams height is changed in place, which does not trigger a
     * layout pass by itself.
     */
    public void refreshCurrentPage(int position) {
        Timber.e("tubage:onPageSelected position:" + position);
        if (position == 3) {
            getBinding().emsHomeDeviceLayout.getLayoutParams().height = DensityUtil.dpToPx(getContext(), 470);
        } else {
            getBinding().emsHomeDeviceLayout.getLayoutParams().height = DensityUtil.dpToPx(getContext(), 430);
        }
        getBinding().emsHomeDeviceLayout.requestLayout();
        currentPosition = position;
        updateTab(position);
        // If the page actually changes, ViewPager fires onPageSelected, which calls back into this
        // method once more; that second setCurrentItem targets the same page, so the chain stops
        // there.
        getBinding().emdDevicesViewpager.setCurrentItem(position);
    }


    @Override
    public void refreshFirstWorkIndex(int position) {
        Timber.e("tubage:refreshFirstWorkIndex " + position);

        // May be called off the UI thread. Nothing happens once the fragment is detached or the
        // activity is finishing.
        ActivityStack.getInstance().runOnUiThread(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Maps the presenter's position to a page index: 4 or 5 become page 3, any other value
            // is shifted down by one; for example 1 gives 0 (jacket) and 3 gives 2 (belt).
            int tempPosition = position != 4 && position != 5 ? position - 1 : 3;
            Timber.e("tubage:refreshFirstWorkIndex tempPosition" + tempPosition);
            refreshCurrentPage(tempPosition);
        });

    }

    @Override
    public void showBindGuide() {
        //显示弹窗
        ActivityStack.getInstance().runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the delay.
                if (getContext() == null) {
                    return;
                }
                if ("".equals(EmsPreferences.Companion.instance().getShowGuide())) {
                    Timber.e("tubage:showBindGuide...... show!");
                    EmsBindGuideWindow window = new EmsBindGuideWindow(getContext());
                    int[] location = new int[2];
                    getBinding().emsHomeAdddeviceImg.getLocationOnScreen(location);
                    // The arrow points at the button's horizontal centre and bottom edge, e.g. a
                    // button at x = 900, y = 120 with width 96 and height 80 gives (948, 200).
                    ArrowPoint point = new ArrowPoint(location[0] + getBinding().emsHomeAdddeviceImg.getMeasuredWidth() / 2, location[1] + getBinding().emsHomeAdddeviceImg.getMeasuredHeight());
                    window.show(getActivity(), point);
                }
            }
        }, 1000);

    }

    @Override
    public synchronized void showBindedNextGuide(boolean isConneted) {
        isFirstTimeUse = false;

        Object[] acts = ActivityStack.getInstance().getActivities().toArray();
        for (Object o : acts) {
            Activity activity = (Activity) o;
            if (activity.getClass().getSimpleName().equals("DeviceGroupListActivity")) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        if (getContext() == null) {
            return;
        }

        if ("".equals(EmsPreferences.Companion.instance().getShowGuideSucc())) {
            if (isshowing) {
                return;
            }
            isshowing = true;
            EmsBindSuccGuideWindow window = new EmsBindSuccGuideWindow(getContext());

            List<ArrowPoint> pointList = new ArrayList<>();
            int[] locationpos0 = new int[2];
            getBinding().emsDevicesIndicatorLayout.getLocationOnScreen(locationpos0);
            int[] locationpos1 = new int[2];
            getBinding().emdDevicesViewpager.getLocationOnScreen(locationpos1);
            int[] locationpos2 = new int[2];
            getBinding().emsHomeDataImg.getLocationOnScreen(locationpos2);
            // The four arrows sit below the indicator row, 147 dp above the pager bottom, 175 dp
            // above the pager bottom at 60 dp from the right screen edge, and below the centre of
            // the data icon.
            pointList.add(new ArrowPoint(-1, locationpos0[1] + getBinding().emsDevicesIndicatorLayout.getMeasuredHeight()));
            pointList.add(new ArrowPoint(-1, locationpos1[1] + getBinding().emdDevicesViewpager.getMeasuredHeight() - DensityUtil.dpToPx(getContext(), 147)));
            pointList.add(new ArrowPoint(DensityUtil.getScreenWidth(getContext()) - DensityUtil.dpToPx(getContext(), 60), locationpos1[1] + getBinding().emdDevicesViewpager.getMeasuredHeight() - DensityUtil.dpToPx(getContext(), 175)));
            pointList.add(new ArrowPoint(locationpos2[0] + getBinding().emsHomeDataImg.getMeasuredWidth() / 2, locationpos2[1] + getBinding().emsHomeDataImg.getMeasuredHeight()));
            window.show(getActivity(), pointList);
            Timber.e("tubage:showBindedNextGuide......" + isConneted);
        }
    }

    /**
     * Static, so the flag is shared by every instance of this fragment in the process, not held
     * per screen.
     */
    private static boolean isshowing = false;

    @Override
    public void showNoPositionDialog(int errorno) {
        // Posted to the UI thread, so it may be called from any thread. Confirming is the only
        // choice and it finishes the host activity.
        ActivityStack.getInstance().runOnUiThread(() -> {
            String[] position = getResources().getStringArray(R.array.ems_device_position);

            final MainTabCenterDialog dialog = new MainTabCenterDialog();
            dialog.setMessage(getString(R.string.ems_noposition_dialog_message))
                    .setConfirmText(getString(R.string.sure)).setCancelButtonVisibility(View.GONE)
                    .setOnConfirmClick(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            getActivity().finish();
                        }
                    });

            dialog.show(getChildFragmentManager(), "NoPositionDialog");
        });
    }

    @Override
    public void showNoReceiveConfigDialog() {
        final MainTabCenterDialog mainTabCenterDialog = new MainTabCenterDialog();
        mainTabCenterDialog.setMessage(getString(R.string.ems_noreceive_dialog_message))
                .setConfirmText(getString(R.string.sure)).setCancelButtonVisibility(View.GONE);
        mainTabCenterDialog.setOnConfirmClick(new Runnable() {
            @Override
            public void run() {
                mainTabCenterDialog.dismiss();
                getActivity().finish();
            }
        });
        mainTabCenterDialog.show(getChildFragmentManager(), "homefragment");
    }

    @Override
    public void showNoWeightDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), getString(R.string.ems_noweight_dialog_message));
        dialog.setCancelable(false);
        dialog.setPositiveButton(getString(R.string.sure_quick), (dialog1, which) -> {
            dialog.dismiss();
            EventBus.getDefault().post(new BodyIndexUtil.CodeEvent(100));
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).setNegativeButton(getString(R.string.sure_after), (dialog1, which) -> {
            dialog.dismiss();
            EmsConfig.getEmsUserInfo().setWeight(60);
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).show();
    }

    /**
     * Returns early while the activity is finishing. The positive button starts the runtime
     * permission request in grantedPermission.
     */
    public void showOpenPermissDialog() {
        if (getActivity().isFinishing()) {
            return;
        }
        PermissionDialogBuilder.create(getContext(), getResources().getString(R.string.permission_dialog_title_ems),
                getResources().getString(R.string.permission_dialog_desc)).setPositiveButton(getResources().getString(R.string.permission_dialog_go_permiss), (dialog, which) -> {
            grantedPermission();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setCancelable(true).show();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
