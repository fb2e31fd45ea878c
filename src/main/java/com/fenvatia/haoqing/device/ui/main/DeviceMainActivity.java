/*
 * Shows the signed-in user's devices: bound scales and other equipment in two vertical lists,
 * products used but not bound, a horizontal strip of recommended devices, and an empty state.
 * onCreate first binds the view fields (initView), then initData sets up the title bar, adapters
 * and click handlers and asks the presenter for device groups and recommendations. The
 * bound-device list is fetched in onResume, so it reloads each time the screen returns to the
 * foreground. Results come back through the View2 callbacks, and an unbind goes through a confirm
 * dialog before it reaches the presenter.
 */
package com.fenvatia.haoqing.device.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.device.databinding.ActivityDeviceMainBinding;
import com.fenvatia.haoqing.device.ui.group.DeviceGroupListActivity;
import com.fenvatia.haoqing.device.ui.main.adapter.DeviceMainListAdapter;
import com.fenvatia.haoqing.device.ui.main.adapter.DeviceMainRecommendAdapter;
import com.fenvatia.haoqing.device.ui.main.adapter.DeviceMainUsedNotBindAdapter;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceRecommendListBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import analytics2.SensorsTracker;

import app.date.DensityUtils;

import app.util7.TouchAreaHelper;
import app.util7.StatusBarUtils;

@Route(path = "/devicemodule/activity/devicemain")
public class DeviceMainActivity extends BaseMVPViewBindingActivity<DeviceMainPresenter, ActivityDeviceMainBinding> implements DeviceMainContract.View2 {

    private MainTitleLayout titleLayout;
    private ImageView noDeviceImage;
    private LinearLayout noDeviceLayout;
    private GeneralRoundConstraintLayout noDeviceAddButton;
    private RecyclerView recommendRecyclerView;

    private LinearLayout recommendLayout;
    private LinearLayout equipmentBindLayout;
    private RecyclerView equipmentBindRecyclerView;
    private RecyclerView scaleBindRecyclerView;
    private LinearLayout scaleBindLayout;
    private LinearLayout usedNotBindLayout;
    private LinearLayout infoLayout;

    private RecyclerView usedUnbindRecyclerView;

    private DeviceMainListAdapter equipmentBindAdapter;
    private DeviceMainListAdapter scaleBindAdapter;
    private DeviceMainRecommendAdapter recommendAdapter;
    private DeviceMainUsedNotBindAdapter usedNotBindAdapter;
    /**
     * Same instance that createPresenter returns; initData calls it without a null check, so it
     * must already be set by then.
     */
    private DeviceMainPresenter presenter;

    /**
     * Makes the minimum-height pass in onWindowFocusChanged run once per activity instance.
     */
    private boolean minHeightApplied = false;

    @Override
    public DeviceMainPresenter createPresenter() {
        presenter = new DeviceMainPresenter(this);
        return presenter;
    }

    /**
     * Must run before initData, which uses every field assigned here.
     */
    private void initView() {
        titleLayout = binding.includeLayout.idTitleLayout;
        noDeviceImage = binding.ivNoDevice;
        noDeviceLayout = binding.deviceMainNoDeviceLayout;
        noDeviceAddButton = binding.deviceMainNoDeviceAddBtn;
        recommendRecyclerView = binding.deviceMainRecommendRv;
        recommendLayout = binding.deviceMainRecommendLayout;
        equipmentBindLayout = binding.deviceMainEquipmentBindLayout;
        equipmentBindRecyclerView = binding.deviceMainEquipmentBindRv;
        scaleBindRecyclerView = binding.deviceMainScaleBindRv;
        scaleBindLayout = binding.deviceMainScaleBindLayout;
        usedNotBindLayout = binding.deviceMainUsedButNotBindLayout;
        infoLayout = binding.deviceMainInfoLayout;
        usedUnbindRecyclerView = binding.deviceMainUsedUnbindRv;
    }


    public void initData() {
        // Initialised with the application context rather than this activity.
        BleManager.getInstance().init(BaseApplication.mContext);
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setTitleResource(com.fenvatia.haoqing.device.R.string.my_devices)
                .setLeftIconVisibility(View.VISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setRightIconVisibility(View.VISIBLE)
                .setRightTextVisibility(View.VISIBLE)
                .setRightIconResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_add)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener(view -> {
                    // The listener serves the whole title bar, so the clicked view's id decides
                    // the action; other ids only reach the analytics call.
                    if (view.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv) {
                        finish();
                    }
                    if (view.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_right_iv) {
                        // Drops a repeated tap on the add control so a quick double tap does not
                        // open the group list twice; the string is a fixed page label for
                        // analytics.
                        if (!TouchAreaHelper.isRecentTap(com.fenvatia.haoqing.base.view.R.ViewIds.id_right_tv)) {
                            DeviceGroupListActivity.gotoActivity(this);
                            SensorsTracker.getInstance().trackAddDeviceButtonClick("设备页");
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        equipmentBindAdapter = new DeviceMainListAdapter(this);
        // Tapping an item in either bound list opens the unbind confirm dialog.
        equipmentBindAdapter.setItemClickListener(this::unBindDevice);

        scaleBindAdapter = new DeviceMainListAdapter(this);
        scaleBindAdapter.setItemClickListener(this::unBindDevice);
        // A switch inside the scale list reloads the whole device list, so both sections are
        // redrawn from fresh data.
        scaleBindAdapter.setSwitchListener(() -> {
            presenter.loadDeviceList();
        });

        // One controller is shared by both bound sections; the show methods replay it with
        // scheduleLayoutAnimation after new data is set.
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getContext(), com.fenvatia.scale.R.anim.recyclerview_layout_anim);

        equipmentBindRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        equipmentBindRecyclerView.setAdapter(equipmentBindAdapter);
        equipmentBindRecyclerView.setNestedScrollingEnabled(false);
        equipmentBindLayout.setLayoutAnimation(animationController);

        scaleBindRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        scaleBindRecyclerView.setAdapter(scaleBindAdapter);
        scaleBindRecyclerView.setNestedScrollingEnabled(false);
        scaleBindRecyclerView.setLayoutAnimation(animationController);

        usedUnbindRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        usedNotBindAdapter = new DeviceMainUsedNotBindAdapter(this);
        // Rows in this list only carry a product id, so the unbind request sends id 0 and an empty
        // MAC along with it.
        usedNotBindAdapter.setDeleteListener(productId -> {
            if (presenter != null) {
                presenter.unbindDevice(0L, productId, "");
            }
        });
        usedUnbindRecyclerView.setAdapter(usedNotBindAdapter);

        recommendAdapter = new DeviceMainRecommendAdapter(this);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recommendRecyclerView.setAdapter(recommendAdapter);

        // The empty-state add button opens the same group list as the title-bar add icon, without
        // the repeat-tap check.
        noDeviceAddButton.setOnClickListener(view -> {
            DeviceGroupListActivity.gotoActivity(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Groups and recommendations are requested once per creation; the bound-device list is
        // fetched in onResume instead.
        presenter.requestDeviceGroups();
        presenter.requestRecommendList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the presenter clears its list and recommendation subscriptions and unregisters
        // it from EventBus.
        if (presenter != null) {
            presenter.release();
        }
        if (equipmentBindAdapter != null) {
            equipmentBindAdapter.clearData();
        }
        if (scaleBindAdapter != null) {
            scaleBindAdapter.clearData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and on each return to the screen, so unbinds or new binds made
        // elsewhere show up.
        if (presenter != null) {
            presenter.loadDeviceList();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Heights are read on first focus because views report a height of 0 until they have been
        // laid out.
        if (hasFocus && !minHeightApplied) {
            List<View> viewList = new ArrayList<>();
            viewList.add(titleLayout);
            viewList.add(recommendLayout);
            int contentHeight = 0;
            for (View view : viewList) {
                if (view != null) {
                    contentHeight += view.getHeight();
                }
            }
            // The info area gets at least the screen height minus the title, recommendation strip
            // and status bar. For example, with a 2000 px screen, 150 px title, 600 px
            // recommendations and 80 px status bar, the minimum is 2000 - 830 = 1170 px.
            contentHeight = contentHeight + StatusBarUtils.getStatusBarHeight(getContext());
            infoLayout.setMinimumHeight(DensityUtils.getScreenHeight(getContext()) - contentHeight);
            minHeightApplied = true;
        }
    }

    @Override
    public void showEquipmentBindList(@NonNull List<DeviceMainListBean> result) {
        // An empty list hides the section; a non-empty one shows it, swaps the adapter data and
        // replays the entry animation.
        if (result.size() > 0 && equipmentBindAdapter != null) {
            equipmentBindLayout.setVisibility(View.VISIBLE);
            equipmentBindAdapter.setDataList(result);
            equipmentBindLayout.scheduleLayoutAnimation();
        } else {
            equipmentBindLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }

    @Override
    public void showNoDevices(boolean isNoDevice) {
        if (isNoDevice) {
            noDeviceImage.setVisibility(View.VISIBLE);
            noDeviceLayout.setVisibility(View.VISIBLE);
            equipmentBindLayout.setVisibility(View.GONE);
            scaleBindLayout.setVisibility(View.GONE);
        } else {
            noDeviceImage.setVisibility(View.GONE);
            noDeviceLayout.setVisibility(View.GONE);
            equipmentBindLayout.setVisibility(View.VISIBLE);
            scaleBindLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only opens a confirm dialog; the unbind request is sent only on the yes button.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void unBindDevice(DeviceMainListBean bean) {
        YmThemeColorDialog dialog = new YmThemeColorDialog(getContext());
        dialog.setTitle(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_title))
                .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure))
                .setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                .setContent(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_content))
                .setButtonListener(new YmThemeColorDialog.ButtonListener() {

                    @Override
                    public void onYesClick() {
                        // Sends the bind id, product id and MAC; the presenter uses the MAC to
                        // clear offline data for massage-gun devices. The analytics label is a
                        // fixed string.
                        presenter.unbindDevice(bean.getId(), bean.getProductId(), bean.getMacNo());
                        SensorsTracker.getInstance().trackDeviceDelete(bean.getDeviceName(), "设备卡");
                    }

                    @Override
                    public void onNoClick() {

                    }
                })
                .show();
    }

    @Override
    public void showRecommendList(List<DeviceRecommendListBean> result) {
        // An empty result leaves the current recommendations as they are; it does not clear or
        // hide them.
        if (result.size() > 0 && recommendAdapter != null) {
            recommendAdapter.setDataList(result);
        }
    }

    @Override
    public void showUsedNotBind(List<Long> productIds) {
        // A null or empty list hides the used-but-not-bound section.
        if (productIds == null || productIds.size() == 0) {
            usedNotBindLayout.setVisibility(View.GONE);
        } else {
            usedNotBindLayout.setVisibility(View.VISIBLE);
            usedNotBindAdapter.setDataList(productIds);
        }
    }

    /**
     * Returns the activity itself, which the presenter uses as the context for task dialogs.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showScaleBindList(List<DeviceMainListBean> result) {
        if (result.size() > 0 && scaleBindAdapter != null) {
            scaleBindLayout.setVisibility(View.VISIBLE);
            scaleBindAdapter.setDataList(result);
            // Unlike the equipment section, this one replays the animation on the RecyclerView,
            // which is where this section's controller was set.
            scaleBindRecyclerView.scheduleLayoutAnimation();
        } else {
            scaleBindLayout.setVisibility(View.GONE);
        }
    }
}
