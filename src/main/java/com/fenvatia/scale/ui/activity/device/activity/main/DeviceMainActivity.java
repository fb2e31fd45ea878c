/*
 * Implements the view side of the device main contract. The screen shows the user's bound devices
 * in two lists, equipment and scales, plus devices used but not bound, a horizontal row of
 * recommended devices, and an empty state with an add button. DeviceMainPresenter pushes data in
 * through the show callbacks, while the adapters send unbind, delete and refresh actions back to
 * it. initData calls presenter directly, so createPresenter must have run before it. onResume
 * reloads the bound devices every time the screen comes forward, and onDestroy releases the
 * presenter and both bound-device adapters.
 */
package com.fenvatia.scale.ui.activity.device.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.imageselector.tool.ImageUtils;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.device.activity.group.DeviceGroupListActivity;
import com.fenvatia.scale.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceRecommendListBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EquipmentBindAdapter;
import unnamed.RecommendDeviceAdapter;
import unnamed.UsedUnbindDeviceAdapter;

public class DeviceMainActivity extends BaseMVPActivity implements DeviceMainContract.DeviceMainViewContract {


    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;

    @BindView(R.id.iv_no_device)
    ImageView mNoDeviceImg;

    @BindView(R.id.device_main_no_device_layout)
    LinearLayout noDeviceLayout;

    @BindView(R.id.device_main_no_device_add_btn)
    GeneralRoundConstraintLayout noDeviceBtn;

    @BindView(R.id.device_main_recommend_rv)
    RecyclerView recommendRv;

    @BindView(R.id.device_main_recommend_layout)
    LinearLayout recommendLayout;

    @BindView(R.id.device_main_equipment_bind_layout)
    LinearLayout equipmentBindLayout;

    @BindView(R.id.device_main_equipment_bind_rv)
    RecyclerView equipmentBindRv;

    @BindView(R.id.device_main_scale_bind_rv)
    RecyclerView scaleBindRv;

    @BindView(R.id.device_main_scale_bind_layout)
    LinearLayout scaleBindLayout;

    @BindView(R.id.device_main_used_but_not_bind_layout)
    LinearLayout usedButNotBindLayout;

    @BindView(R.id.device_main_info_layout)
    LinearLayout deviceInfoLayout;

    @BindView(R.id.device_main_used_unbind_rv)
    RecyclerView usedUnbindRv;

    /**
     * Two instances of the same adapter class, one for equipment and one for scales. Both send
     * unbind requests to unBindDevice, but only the scale adapter has a refresh listener.
     */
    private EquipmentBindAdapter equipmentBindAdapter, scaleBindAdapter;

    private UsedUnbindDeviceAdapter usedUnbindAdapter;

    private RecommendDeviceAdapter recommendAdapter;

    /**
     * The same object that createPresenter returns, kept under its contract type so the load and
     * delete calls need no cast.
     */
    private DeviceMainContract.DeviceMainPresenterContract presenter;

    /**
     * Makes onWindowFocusChanged size the info area only on the first focus gain. Without it, the
     * height would be recomputed on every return from a dialog or another screen.
     */
    private boolean hasSetInfoHeight = false;

    /**
     * Opens the device screen from the given context. The intent carries no extras.
     */
    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, DeviceMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new DeviceMainPresenter(this);
        return presenter;
    }

    public void initData() {
        BleManager.getInstance().init(MainApplication.mContext);

        mMainTitleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setTitleRes(R.string.my_devices)
                .setLeftImageVisibility(View.VISIBLE)
                .setLeftImageResource(R.drawable.btn_title_b_back)
                .setRightImageVisibility(View.VISIBLE)
                .setRightTextVisibility(View.VISIBLE)
                .setRightImageResource(R.drawable.common_nav_add)
                .setTitleColor(ContextCompat.getColor(this,R.color.theme_text_color))
                .setOnClickListener(v -> {
                    // The left icon closes the screen. The right add icon opens the group list and
                    // records an add-device event with the source label 设备页, unless isFastClick
                    // reports a repeated tap. Every click is still passed to the analytics helper.
                    if (v.getId() == R.id.id_left_iv) {
                        finish();
                    }
                    if (v.getId() == R.id.id_right_iv) {
                        if(!ClickUtils.isFastClick(R.id.id_right_tv)) {
                            DeviceGroupListActivity.gotoActivity(this);
                            SensorsTracker.getInstance().trackAddDevice("设备页");
                        }
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setDarkStatusBarText(this,true);

        equipmentBindAdapter = new EquipmentBindAdapter(this);
        // Unbind from either bound list goes through unBindDevice, so the user always confirms
        // before the presenter deletes anything.
        equipmentBindAdapter.setOnUnbindListener(this::unBindDevice);

        scaleBindAdapter = new EquipmentBindAdapter(this);
        scaleBindAdapter.setOnUnbindListener(this::unBindDevice);
        // When the scale list asks for a refresh, the presenter reloads all bound devices, not
        // only the scales.
        scaleBindAdapter.setOnRefreshListener(() -> {
            presenter.loadBoundDevices();
        });

        // One animation controller is shared by both sections. It is set on the equipment
        // section's LinearLayout but on the scale RecyclerView itself, which is why the two show
        // methods schedule the animation on different views.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.recyclerview_layout_anim);
        equipmentBindRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        equipmentBindRv.setAdapter(equipmentBindAdapter);
        // Nested scrolling is turned off so this list does not scroll on its own inside the outer
        // container.
        equipmentBindRv.setNestedScrollingEnabled(false);
        equipmentBindLayout.setLayoutAnimation(controller);

        scaleBindRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        scaleBindRv.setAdapter(scaleBindAdapter);
        scaleBindRv.setNestedScrollingEnabled(false);
        scaleBindRv.setLayoutAnimation(controller);

        usedUnbindRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        usedUnbindAdapter = new UsedUnbindDeviceAdapter(this);
        // Entries in the used-but-not-bound list carry only a product id, so zero and an empty
        // string fill the device id and MAC arguments. The null check lets a late callback do
        // nothing once presenter is gone.
        usedUnbindAdapter.setOnDeleteListener(productId -> {
            if (presenter != null) {
                presenter.deleteDevice(0,productId,"");
            }
        });
        usedUnbindRv.setAdapter(usedUnbindAdapter);

        recommendAdapter = new RecommendDeviceAdapter(this);
        // Recommendations scroll sideways, unlike the other vertical lists.
        recommendRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        recommendRv.setAdapter(recommendAdapter);
        // The empty-state add button opens the same group list as the title bar's add icon, but it
        // has no fast-click guard and records no add-device event.
        noDeviceBtn.setOnClickListener(v -> {
            DeviceGroupListActivity.gotoActivity(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 请求设备组
        presenter.requestDeviceGroup();
        // Bound devices are not requested here. onResume, which runs after onCreate, loads them,
        // so the first display and later returns share one path.
        presenter.loadRecommendList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each release call is null-checked because initData may not have created the objects if
        // set-up failed early.
        if (presenter != null) {
            presenter.release();
        }
        if (equipmentBindAdapter != null) {
            equipmentBindAdapter.release();
        }
        if (scaleBindAdapter != null) {
            scaleBindAdapter.release();
        }
    }

    /**
     * Reloads the bound devices on every resume so binds and unbinds made on other screens, such
     * as the group list, appear when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadBoundDevices();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // View heights are only known after layout, so the info area is sized on the first focus
        // gain. It gets the screen height minus the title, recommend row and status bar. For
        // example, with a screen of 2000 px, a title of 150 px, a recommend row of 400 px and a
        // status bar of 60 px, the minimum height is 2000 − 610 = 1390 px. A null view counts as
        // zero.
        if (hasFocus && !hasSetInfoHeight) {
            List<View> viewList = new ArrayList<>();
            viewList.add(mMainTitleLayout);
            viewList.add(recommendLayout);
            int viewHeight = 0;
            for (View view : viewList) {
                if(view != null) {
                    viewHeight += view.getHeight();
                }
            }
            viewHeight = viewHeight + StatusBarUtil.getStatusBarHeight(getContext());
            deviceInfoLayout.setMinimumHeight(ImageUtils.getScreenHeight(getContext()) - viewHeight);
            hasSetInfoHeight = true;
        }
    }

    @Override
    public void showEquipmentBindList(@NonNull List<DeviceMainListBean> bindList) {
        // The section is shown, and its entry animation restarted, only when the list has items
        // and the adapter exists. Otherwise the whole section is hidden.
        if (bindList.size() > 0 && equipmentBindAdapter != null) {
            equipmentBindLayout.setVisibility(View.VISIBLE);
            equipmentBindAdapter.setData(bindList);
            equipmentBindLayout.scheduleLayoutAnimation();
        } else {
            equipmentBindLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showScaleBindList(List<DeviceMainListBean> bindList) {
        // Applies the same show-or-hide rule to the scale list. bindList is read with size(), so
        // it must not be null.
        if (bindList.size() > 0 && scaleBindAdapter != null) {
            scaleBindLayout.setVisibility(View.VISIBLE);
            scaleBindAdapter.setData(bindList);
            scaleBindRv.scheduleLayoutAnimation();
        } else {
            scaleBindLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendList(List<DeviceRecommendListBean> recommendList) {
        // An empty list leaves the adapter's previous items and the recommend section unchanged.
        // Nothing is hidden in that case.
        if (recommendList.size() > 0) {
            if (recommendAdapter != null) {
                recommendAdapter.setData(recommendList);
            }
        }
    }

    @Override
    public void showUsedNotBind(List<Long> productIds) {
        // A null list and an empty list both hide the section. Otherwise the adapter receives the
        // product ids as given.
        if (productIds == null || productIds.size() == 0) {
            usedButNotBindLayout.setVisibility(View.GONE);
        } else {
            usedButNotBindLayout.setVisibility(View.VISIBLE);
            usedUnbindAdapter.setData(productIds);
        }
    }

    @Override
    public void showLoading() {
        // Connects the presenter's loading state to the base activity's load dialog, passing false
        // as that dialog's flag.
        showLoadDialog(false);
    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }

    @Override
    public void showNoDevices(boolean isVisible) {
        // Passing false makes both bound sections visible whatever their contents. Only a later
        // empty list passed to showEquipmentBindList or showScaleBindList hides one of them again.
        if (isVisible) {
            mNoDeviceImg.setVisibility(View.VISIBLE);
            noDeviceLayout.setVisibility(View.VISIBLE);
            equipmentBindLayout.setVisibility(View.GONE);
            scaleBindLayout.setVisibility(View.GONE);
        } else {
            mNoDeviceImg.setVisibility(View.GONE);
            noDeviceLayout.setVisibility(View.GONE);
            equipmentBindLayout.setVisibility(View.VISIBLE);
            scaleBindLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void unBindDevice(DeviceMainListBean device) {
        new ConfirmDialog(getContext())
                .setTitleText(getString(R.string.device_delete_title))
                .setConfirmText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setContentText(getString(R.string.device_delete_content))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Deletes using the device's id, product id and getMacNo value, then
                        // records the delete event with the device name and source label 设备卡.
                        presenter.deleteDevice(device.getId(),device.getProductId(),device.getMacNo());
                        SensorsTracker.getInstance().trackDeleteDevice(device.getDeviceName(),"设备卡");
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
