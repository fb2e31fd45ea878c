/*
 * Hosts the EMS home screen: a four-page ViewPager of device pages for jacket, pants, belt and
 * leg, driven by a row of indicator tabs, plus data, back and add-device buttons. Swipes, tab
 * clicks and presenter callbacks all funnel through refreshCurrentPage, which resizes the device
 * area, records currentPosition, redraws the tabs and moves the pager. The presenter is created in
 * onCreate and the view is wired in onViewCreated before initData. The EventBus registration made
 * there is undone in onDestroy, along with the indicator and today-data views. Guide overlays,
 * dialogs and permission-gated navigation to the device search screen are triggered by the
 * presenter or by EventBus events.
 */
package com.fenvatia.haoqing.ems.activity.home;

import app.dialog.YesNoDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.date.DensityUtils;
import app.logging.FileLogger;
import app.util2.ModelHolder;
import app.util7.StatusBarUtils;

import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.home.devices.BasicDevicesFragment;
import com.fenvatia.haoqing.ems.activity.home.devices.belt.BeltFragment;
import com.fenvatia.haoqing.ems.activity.home.devices.jacket.JacketFragment;
import com.fenvatia.haoqing.ems.activity.home.devices.leg.LegFragment;
import com.fenvatia.haoqing.ems.activity.home.devices.pants.PantsFragment;
import com.fenvatia.haoqing.ems.activity.home.view.ArrowPoint;
import com.fenvatia.haoqing.ems.activity.home.view.DevicesIndicatorView;
import com.fenvatia.haoqing.ems.activity.home.view.EmsBindGuideWindow;
import com.fenvatia.haoqing.ems.activity.home.view.EmsBindSuccGuideWindow;
import com.fenvatia.haoqing.ems.activity.search.EmsSearchActivity;
import com.fenvatia.haoqing.ems.databinding.EmsFragmentHomeBinding;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.ems.preferences.EmsPreferences;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import jaldelio.JaldeLio;

import schedulers.RxSchedulers;

import logging.Logger;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the contract's View; the presenter is handed to the base through setPresenter and
 * also kept in the local field that the callbacks here use.
 */
public class EmsHomeFragment extends BaseMVPViewBindingFragment<EmsHomePresenter, EmsFragmentHomeBinding> implements
        EmsHomeContract.View {


    /**
     * Pages in tab order: index i matches indicator child i and titlearray[i], so position 3 in
     * refreshCurrentPage is the leg page.
     */
    private List<BasicDevicesFragment> fragmentList = new ArrayList<>();

    private EmsHomeContract.Presenter presenter;
    private DevicesFragmentAdapter devicesFragmentAdapter;

    /**
     * Page last passed to refreshCurrentPage; it starts at 0 to match updateTab(0), and
     * getPosition returns it.
     */
    private int currentPosition = 0;
    private int controlmodel;
    private String[] titlearray;

    /**
     * Set true only by the sticky status event and reset by showBindedNextGuide; bindGuideClick
     * forwards it as the needFinishMain flag.
     */
    private boolean isFirstTimeUse = false;

    private int model;


    // 记录再按一次退出的时间
    private long clickTime = 0;
    /**
     * Window in milliseconds for the second back press: presses 2000 ms or less apart finish the
     * activity.
     */
    private static final int EXIT_SHOW_TIME = 2000;
    /**
     * Static, so it is shared by every instance; it is set when the bind-success guide opens and
     * is never cleared in this class, which limits that guide to one showing per process.
     */
    private static boolean isshowing = false;

    /**
     * 清除所有eventbus
     */
    private void clearEventBus() {
        // Each indicator child had initEventBus called in updateTab, and destory here is its
        // counterpart; the cast assumes every child of the layout is a DevicesIndicatorView.
        if (getBinding().emsDevicesIndicatorLayout != null) {
            for (int i = 0; i < getBinding().emsDevicesIndicatorLayout.getChildCount(); i++) {
                ((DevicesIndicatorView) getBinding().emsDevicesIndicatorLayout.getChildAt(i)).destory();
            }
        }
    }

    private void init() {


        // Loaded before updateTab(0), which reads titlearray[i] for each indicator child, so the
        // array needs at least as many entries as there are tabs.
        titlearray = getResources().getStringArray(R.array.ems_device_position_tab);

        // Pads the root by the status bar height, which pairs with the transparent status bar set
        // in onViewCreated.
        resetMain();

        updateTab(0);

        initVaper();

        // The guard avoids the exception EventBus throws on a second registration; registering
        // here also delivers any pending sticky FromTypeStatusEvent to onStatusChanged.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The data button only posts a PlaceholderModel event; this screen does no other work for
        // that tap.
        getBinding().emsHomeDataImg.setOnClickListener((view) -> EventBus.getDefault().post(new ModelHolder.PlaceholderModel()));

        getBinding().emsHomeBackImgLayout.setOnClickListener((view) -> finishHome());

        // Adding a device asks for the EMS BLE permission first and opens the search screen only
        // if it is granted; the result is observed on the main thread because it starts an
        // activity.
        getBinding().emsHomeAdddeviceImg.setOnClickListener((view) -> BlePermissionUtils.Companion.requestPermission(getLifecycleActivity(), EnumDevicePermission.PERMISSION_EMS)
                .observeOn(RxSchedulers.mainThread()).subscribe(granted -> {
                    if (granted) {
                        EmsSearchActivity.toActivity(getLifecycleActivity());
                    }
                }));
    }

    private void initVaper() {
        // Each page gets a 1-based position index, one more than its pager index.
        JacketFragment jacketFragment = JacketFragment.newInstance(1);   //上身
        PantsFragment pantsFragment = PantsFragment.newInstance(2);    //裤子
        BeltFragment beltFragment = BeltFragment.newInstance(3);          //腰带
        LegFragment legFragment = LegFragment.newInstance(4);           //腿部


        // Cleared so that a repeated call does not append a second set of pages.
        fragmentList.clear();
        fragmentList.add(jacketFragment);
        fragmentList.add(pantsFragment);
        fragmentList.add(beltFragment);


        fragmentList.add(legFragment);

        // A limit of 4 covers every other page, so all four pages stay attached instead of distant
        // ones being torn down.
        getBinding().emdDevicesViewpager.setOffscreenPageLimit(4);
        getBinding().emdDevicesViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes and setCurrentItem both land here. refreshCurrentPage then calls
                // setCurrentItem with the item that is already current, which ViewPager does not
                // report again, so the round ends there and the presenter hears of each new page
                // once.
                refreshCurrentPage(i);
                presenter.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Uses the child fragment manager, so the page fragments are owned by this fragment rather
        // than by the activity.
        devicesFragmentAdapter = new DevicesFragmentAdapter(getChildFragmentManager(), fragmentList);
        getBinding().emdDevicesViewpager.setAdapter(devicesFragmentAdapter);
    }

    private void resetMain() {
        int status = StatusBarUtils.getStatusBarHeight(getLifecycleActivity());
        getBinding().emsRootMain.setPadding(0, status, 0, 0);
    }

    /**
     * Rebinds every tab for the selected page and runs on each page change. For each indicator
     * child it reapplies the tag, event-bus setup, title, selected state and click listener, then
     * moves the today-data view to the same page.
     */
    private void updateTab(int position) {
        if (getBinding().emsDevicesIndicatorLayout != null) {
            for (int i = 0; i < getBinding().emsDevicesIndicatorLayout.getChildCount(); i++) {
                DevicesIndicatorView view = (DevicesIndicatorView) getBinding().emsDevicesIndicatorLayout.getChildAt(i);
                View vbg = view.findViewById(R.id.ems_tab_bg);
                TextView tvName = view.findViewById(R.id.ems_tab_name);
                RelativeLayout layout = view.findViewById(R.id.ems_tab_layout);
                // The child index is stored as the tag so the shared click handler can recover
                // which tab was tapped.
                layout.setTag(i);
                view.initEventBus(i);
                tvName.setText(titlearray[i]);
                view.refreshByPosition(position, i);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping tab 2, for example, reads tag 2 and switches to the belt page
                        // through the same path a swipe uses.
                        int pos = (int) v.getTag();
                        refreshCurrentPage(pos);

                    }
                });
            }
            if (getBinding().emsTadaydataView != null) {
                getBinding().emsTadaydataView.refreshPostion(position);
            }
        }

    }

    @Override
    public void bindGuideClick() {
        // Uses the same permission gate as the add-device button, but a grant also posts a sticky
        // NeedAutoFinishEvent carrying isFirstTimeUse. Because it is sticky, it still reaches a
        // subscriber that registers after the post.
        BlePermissionUtils.Companion.requestPermission(getLifecycleActivity(), EnumDevicePermission.PERMISSION_EMS)
                .observeOn(RxSchedulers.mainThread()).subscribe(granted -> {
                    if (granted) {
                        EmsSearchActivity.toActivity(getLifecycleActivity());
                        EmsEventBusIds.NeedAutoFinishEvent needAutoFinishEvent = new EmsEventBusIds.NeedAutoFinishEvent();
                        needAutoFinishEvent.setNeedFinishMain(isFirstTimeUse);
                        EventBus.getDefault().postSticky(needAutoFinishEvent);
                    }
                });
    }

    @Override
    public void finishActivity() {
        // Does nothing when there is no host activity.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().finish();
        }
    }

    public void finishHome() {
        // clickTime starts at 0, so the first press always shows the toast. Example: a press at t
        // records t; a second press at t+1500 finishes the activity, while one at t+2500 shows the
        // toast again and restarts the window.
        if (System.currentTimeMillis() - clickTime > EXIT_SHOW_TIME) {
            String tipStr = getString(R.string.emsJumpExit);
            JaldeLio.INSTANCE.makeShortToast(tipStr);
            clickTime = System.currentTimeMillis();
        } else {
            getLifecycleActivity().finish();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getPosition() {
        return currentPosition;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and passed to the base before super.onCreate, and the same
        // instance is kept in the field used by the view callbacks.
        presenter = new EmsHomePresenter(this);
        setPresenter(presenter);

        FileLogger.debug("ems", "onCreate! onCreate,EmsHomeFragment!!");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.e("tubage:EmsHomeFragment oncreateView!");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Teardown order: the indicator views drop their event-bus hookups, the presenter is
        // released, the today-data view is destroyed, and then this fragment unregisters from
        // EventBus before the base onDestroy.
        clearEventBus();
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (getBinding().emsTadaydataView != null) {
            getBinding().emsTadaydataView.destory();
        }
        EventBus.getDefault().unregister(this);
        Logger.e("tubage:emshomeFragment onDestroy");
        super.onDestroy();
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered when init
     * registers it; removing it afterwards stops it from reaching a later registration, such as a
     * recreated fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStatusChanged(EmsExportEventBusIds.FromTypeStatusEvent messageEvent) {
        // Marks this as a first-use entry before the bind flow opens, so the NeedAutoFinishEvent
        // posted on permission grant carries true.
        isFirstTimeUse = true;
        bindGuideClick();
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before initData so the pager, tabs and titles already exist when view
        // callbacks such as refreshCurrentPage are reached.
        init();
        presenter.initData();
        StatusBarUtils.setStatusBarTransparent(getLifecycleActivity());

    }

    public void refreshCurrentPage(int position) {
        Logger.e("tubage:onPageSelected position:" + position);
        // Pager index 3 is the leg page, which gets a 470 dp device area; the other three pages
        // use 430 dp. The height is changed on the existing layout params, so requestLayout is
        // needed for it to take effect.
        if (position == 3) {
            getBinding().emsHomeDeviceLayout.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 470);

        } else {
            getBinding().emsHomeDeviceLayout.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 430);

        }
        getBinding().emsHomeDeviceLayout.requestLayout();
        // Stored before the pager moves, so getPosition already reports the new page by the time
        // the pager listener informs the presenter.
        currentPosition = position;
        updateTab(position);
        getBinding().emdDevicesViewpager.setCurrentItem(position);
    }

    @Override
    public void refreshFirstWorkIndex(int firstindex) {
        Logger.e("tubage:refreshFirstWorkIndex " + firstindex);
        ActivityStack.getInstance().runOnUi(() -> {
            // This runs later on the UI thread, so it skips the page switch once the fragment is
            // detached or the activity is closing.
            if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                return;
            }
            int tempPosition = 0;
            // Maps the 1-based work index to a pager index: 1, 2 and 3 become 0, 1 and 2, while
            // both 4 and 5 open the leg page at index 3.
            if (firstindex == 4 || firstindex == 5) {
                tempPosition = 3;
            } else {
                tempPosition = firstindex - 1;
            }
            Logger.e("tubage:refreshFirstWorkIndex tempPosition" + tempPosition);

            refreshCurrentPage(tempPosition);
        });
    }

    @Override
    public void showNoWeightDialog() {
        YmDialogYesNo dialogYesNo = new YmDialogYesNo(getContext(), getString(R.string.ems_noweight_dialog_message));
        // Not cancelable, so the user has to pick one of the two buttons.
        dialogYesNo.setCancelable(false);
        dialogYesNo.setBtnYesText(getString(R.string.sure_quick), (dialog, which) -> {
            dialogYesNo.dismiss();
            // Choosing now posts a ResultCode(100) event and leaves the follow-up to its
            // subscriber.
            EventBus.getDefault().post(new ModelHolder.ResultCode(100));

        }).setBtnNoText(getString(R.string.sure_after), (dialog, which) -> {
            dialogYesNo.dismiss();
            // Choosing later writes a weight of 60 into the stored EMS user info.
            EmsConfig.getEmsUserInfo().setWeight(60);

        }).show();
    }

    @Override
    public synchronized void showBindedNextGuide(boolean isScaningSucc) {
        isFirstTimeUse = false;
        // Closes any open screen whose simple class name is DeviceGroupListActivity, matched as a
        // string, before the guide is considered.
        ActivityStack.getInstance().getActivities().forEach((activity -> {
            if (activity.getClass().getSimpleName().equals("DeviceGroupListActivity")) {
                activity.finish();
            }

        }));

        // A null context means the fragment is detached; the activity cleanup above still happens
        // in that case.
        if (getContext() == null) {
            return;
        }

        // The guide appears only while the stored success-guide marker is empty.
        if ("".equals(EmsPreferences.Companion.instance().getShowGuideSucc())) {//未标记过
            if (isshowing) {
                return;
            }
            isshowing = true;
            EmsBindSuccGuideWindow guideWindow = new EmsBindSuccGuideWindow(getContext());
            List<ArrowPoint> arrowPoints = new ArrayList<>();
            int[] loctionDeviceGroup = new int[2];
            // Screen positions and measured sizes need the views to be laid out. The four arrow
            // targets are the bottom of the indicator row, two points measured up from the pager's
            // bottom (147 dp, and 175 dp at 60 dp from the right screen edge), and the bottom
            // centre of the data button.
            getBinding().emsDevicesIndicatorLayout.getLocationOnScreen(loctionDeviceGroup);

            int[] mainlocation = new int[2];
            getBinding().emdDevicesViewpager.getLocationOnScreen(mainlocation);


            int[] loctionData = new int[2];
            getBinding().emsHomeDataImg.getLocationOnScreen(loctionData);
            arrowPoints.add(new ArrowPoint(-1, loctionDeviceGroup[1] + getBinding().emsDevicesIndicatorLayout.getMeasuredHeight()));
            // Example: with the pager top at 600 px, a measured height of 1500 px and a density of
            // 3, the target is 600 + 1500 − 441 = 1659 px.
            arrowPoints.add(new ArrowPoint(-1, mainlocation[1] + getBinding().emdDevicesViewpager.getMeasuredHeight() - DensityUtils.dpToPx(getContext(), 147)));

            arrowPoints.add(new ArrowPoint(DensityUtils.getScreenWidth(getContext()) - DensityUtils.dpToPx(getContext(), 60),
                    mainlocation[1] + getBinding().emdDevicesViewpager.getMeasuredHeight() - DensityUtils.dpToPx(getContext(), 175)));
            // Adding half the measured width to the left edge puts the arrow at the horizontal
            // centre of the data button, level with its bottom edge.
            arrowPoints.add(new ArrowPoint(loctionData[0] + getBinding().emsHomeDataImg.getMeasuredWidth() / 2, loctionData[1] + getBinding().emsHomeDataImg.getMeasuredHeight()));
            guideWindow.show(getLifecycleActivity(), arrowPoints);
            Logger.e("tubage:showBindedNextGuide......" + isScaningSucc);
        }
    }

    @Override
    public void showBindGuide() {
        // Delayed by 1000 ms and rechecked for a context, so the icon is laid out when its
        // location is read and nothing is shown if the fragment detached in the meantime.
        ActivityStack.getInstance().runOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }
                // Shown only while the stored bind-guide marker is empty.
                if ("".equals(EmsPreferences.Companion.instance().getShowGuide())) {
                    Logger.e("tubage:showBindGuide...... show!");
                    EmsBindGuideWindow guideWindow = new EmsBindGuideWindow(getContext());
                    int[] loction = new int[2];
                    getBinding().emsHomeAdddeviceImg.getLocationOnScreen(loction);
                    // The arrow targets the bottom centre of the add-device icon; for example, an
                    // icon at x=900 with a width of 120 gives x=960.
                    ArrowPoint arrowPoint = new ArrowPoint(loction[0] + getBinding().emsHomeAdddeviceImg.getMeasuredWidth() / 2,
                            loction[1] + getBinding().emsHomeAdddeviceImg.getMeasuredHeight());
                    guideWindow.show(getLifecycleActivity(), arrowPoint);
                }
            }
        }, 1000);
    }

    @Override
    public void showNoReceiveConfigDialog() {
        // One-button notice: confirming dismisses it and finishes the host activity.
        YesNoDialog mainTabCenterDialog = new YesNoDialog();
        mainTabCenterDialog.setMessageText(getString(R.string.ems_noreceive_dialog_message)).
                setYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure)).setButtonVisibility(View.GONE);
        mainTabCenterDialog.setYesAction(new Runnable() {
            @Override
            public void run() {
                mainTabCenterDialog.dismiss();
                getLifecycleActivity().finish();
            }
        });
        // Shown through the child fragment manager under its own tag.
        mainTabCenterDialog.show(getChildFragmentManager(), "homefragment");
    }

    @Override
    public void showNoPositionDialog(int position) {
        // Runs through ActivityStack.runOnUi, as refreshFirstWorkIndex does; confirming dismisses
        // the dialog and finishes the host activity.
        ActivityStack.getInstance().runOnUi(() -> {
            String[] postionarray = getResources().getStringArray(R.array.ems_device_position);

            YesNoDialog mainTabCenterDialog = new YesNoDialog();
            mainTabCenterDialog.setMessageText(getString(R.string.ems_noposition_dialog_message)).
                    setYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure)).setButtonVisibility(View.GONE);
            mainTabCenterDialog.setYesAction(new Runnable() {
                @Override
                public void run() {
                    mainTabCenterDialog.dismiss();
                    getLifecycleActivity().finish();
                }
            });
            // Uses a tag separate from the no-config dialog's tag.
            mainTabCenterDialog.show(getChildFragmentManager(), "NoPositionDialog");
        });

    }

}
