/*
 * Screen that searches for devices of one group and connects the one the user taps. onCreate binds
 * the views, and initData reads the group id, sets up the title, the two-column grid and its
 * adapter, and starts a search. The presenter then calls onSearchSuccess, onSearchFinish and
 * onSearchFail, which switch between the searching, result and failure layouts with slide
 * animations. Tapping a result leads to onConnectSuccess or onConnectFail. onDestroy stops the
 * animation and releases the presenter, which stops scanning and drops the connect listeners.
 */
package com.fenvatia.haoqing.device.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.device.databinding.ActivityDeviceSearchBinding;
import com.fenvatia.haoqing.device.ui.search.adapter.DeviceSearchAdapter;
import com.fenvatia.haoqing.device.ui.view.DevicePowerOnTipsDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;

import app.routing.WebViewNavigator;

import rope.v2.RopeRouter;

import app.elrovel.GardaNiaRouter;

import app.date.DensityUtils;

import app.util7.StatusBarUtils;

import decoration.GridSpacingItemDecoration;

import galtelin.AppDeviceInfoProvider;
import galtelin.FasciaDeviceInfoProvider;

import app.rope.train.DeviceCheckUtils;

import device.export.DeviceRouter;

import app.device2.AppState;

import com.fenvatia.ble.bean.BleDevice;

/**
 * The screen can also be opened through this route. Unless the caller supplies key_group_id,
 * groupId then defaults to 0.
 */
@Route(path = "/devicemodule/activity/devicesearch")
public class DeviceSearchActivity extends BaseMVPViewBindingActivity<DeviceSearchPresenter, ActivityDeviceSearchBinding>
        implements DeviceSearchContract.ViewContract {

    public RecyclerView recyclerView;
    public DeviceSearchAdapter adapter;
    public TextView tipsTv;
    public MainTitleLayout titleLayout;
    public ConstraintLayout searchingLayout;
    public CustomLottieView lottieView;
    public ConstraintLayout searchFailLayout;
    public TextView researchBtn;
    public TextView failTv;
    public LinearLayout failTipsLayout;
    public LinearLayout failBtnLayout;
    public TextView failRetryBtn;
    public TextView failGiveUpBtn;
    public LottieAnimPlayer lottieController;
    /**
     * Read from the intent. The presenter's searchDevices passes it to DeviceScanManager.startScan
     * as the scan type, so only the values 4 and 5 start a scan.
     */
    public long groupId;

    /**
     * createPresenter also returns a new instance, but the screen itself calls only the one
     * initData stores here.
     */
    public DeviceSearchContract.PresenterContract presenter;

    public static void gotoActivity(@NonNull Context context, long groupId) {
        gotoActivity(context, groupId, true);
    }

    /**
     * Sets the static AppState.isUserFuncHasLogin flag before launching, and the flag keeps its
     * value after this screen closes. The extra key must match the one initData reads.
     */
    public static void gotoActivity(@NonNull Context context, long groupId, boolean isUserFuncHasLogin) {
        AppState.isUserFuncHasLogin = isUserFuncHasLogin;
        Intent intent = new Intent(context, DeviceSearchActivity.class);
        intent.putExtra("key_group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run first, because initData uses the view fields it fills.
        initView();
        initData();
    }

    @Override
    public DeviceSearchPresenter createPresenter() {
        return new DeviceSearchPresenter(this);
    }

    private void initView() {
        titleLayout = binding.includeLayout.idTitleLayout;
        recyclerView = binding.deviceSearchRv;
        tipsTv = binding.deviceSearchTips;
        searchingLayout = binding.deviceSearchSearchingLayout;
        lottieView = binding.deviceSearchLt;

        searchFailLayout = binding.deviceSearchSearchFailLayout;
        researchBtn = binding.deviceSearchResearchBtn;
        failTv = binding.deviceSearchFailTv;
        failTipsLayout = binding.deviceSearchFailTipsLayout;
        failBtnLayout = binding.deviceSearchFailBtnLayout;
        failRetryBtn = binding.deviceSearchFailRetryBtn;
        failGiveUpBtn = binding.deviceSearchFailGiveUpBtn;
    }

    private void initData() {
        // Defaults to 0 when the extra is absent.
        groupId = getIntent().getLongExtra("key_group_id", 0);
        presenter = new DeviceSearchPresenter(this);

        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setTitleText(AppDeviceInfoProvider.INSTANCE.getGroupNameById(groupId))
                .setLeftIconVisibility(View.VISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener(v -> {
                    // Only a tap on the left icon closes the screen; taps elsewhere on the title
                    // do nothing.
                    if (v.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv) finish();
                });


        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        // The player is kept so startSearch can set its speed and the fail, finish and destroy
        // paths can reset it.
        lottieController = new LottieAnimPlayer(lottieView).playSearchDevice();
        adapter = new DeviceSearchAdapter(this);

        // Tapping a result hands it to the presenter, which shows the loading dialog and starts
        // the connect.
        adapter.setOnItemClickListener(item -> {
            if (presenter != null) {
                presenter.connectDevice(item);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // The 10 dp spacing is converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(this, 10.0f), false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        researchBtn.setOnClickListener(v -> {
            startSearch();
        });

        startSearch(); //开始搜索
    }

    /**
     * Also called from researchBtn, the power-on tips dialog and failRetryBtn. It hides the
     * failure and tip views, shows the searching layout, slows the animation to 0.4, starts a new
     * scan and empties the result list.
     */
    @Override
    public void startSearch() {

        //重试动画
        searchFailLayout.setVisibility(View.GONE);
        failTipsLayout.setVisibility(View.GONE);
        tipsTv.setVisibility(View.GONE);

        searchingLayout.setVisibility(View.VISIBLE);

        researchBtn.setVisibility(View.GONE);
        researchBtn.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_bottom_long));
        searchingLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_from_up_long));


        if (lottieController != null) {
            lottieController.setSpeed(0.4f);
        }

        if (presenter != null) {
            presenter.searchDevices(groupId);
        }
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Appends every found device, so the list grows with each onFound callback until the next
     * clear.
     */
    @Override
    public void onSearchSuccess(@NonNull BleDevice device) {
        if (adapter != null) {
            adapter.addDevice(device);
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only while the searching layout is still visible. The tip text includes the group name,
     * and tapping it opens a dialog whose confirm button restarts the search. The searching layout
     * is hidden, and researchBtn shown, only when the slide-out animation ends.
     */
    @Override
    public void onSearchFinish() {
        if (searchingLayout.getVisibility() == View.VISIBLE) {
            tipsTv.setVisibility(View.VISIBLE);
            String tips = String.format(getContext().getString(R.string.device_unfind_tips),
                    AppDeviceInfoProvider.INSTANCE.getGroupNameById(groupId));
            tipsTv.setText(tips);
            tipsTv.setOnClickListener(v -> {
                DevicePowerOnTipsDialog dialog = new DevicePowerOnTipsDialog(getContext());
                dialog.show();
                dialog.setTitleByGroupId(groupId);

                dialog.setYesBtnListener(v1 -> {
                    startSearch();
                    dialog.dismiss();
                });
            });

            if (lottieController != null) {
                lottieController.resetAnimation();
            }
            Animation slideShowLong = AnimationUtils.loadAnimation(this, R.anim.slide_to_up_long);
            slideShowLong.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    researchBtn.setVisibility(View.VISIBLE);
                    researchBtn.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom_long));
                    searchingLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            searchingLayout.startAnimation(slideShowLong);
        }
    }

    /**
     * Swaps in the failure layout, hides and empties the list and stops the animation. Each call
     * sets the click listeners again, and each new listener replaces the previous one.
     */
    @Override
    public void onSearchFail() {
        searchingLayout.setVisibility(View.GONE); //移除搜索中
        searchFailLayout.setVisibility(View.VISIBLE);

        failTipsLayout.setVisibility(View.VISIBLE); //如何开机
        // This view is not one of the bound fields, so it is looked up here and null-checked.
        // Tapping it opens the group's page URL in a web view.
        TextView tips = findViewById(R.id.device_search_fail_goto_tv);
        if (tips != null) {
            tips.setText(String.format(getString(R.string.device_on_tips), AppDeviceInfoProvider.INSTANCE.getGroupNameById(groupId)));
            tips.setOnClickListener(v -> {
                WebViewNavigator.openMainWithType(getContext(), AppDeviceInfoProvider.INSTANCE.getPageUrl(groupId), 0);
            });
        }

        recyclerView.setVisibility(View.GONE); //隐藏列表

        researchBtn.setVisibility(View.GONE);
        
        failBtnLayout.setVisibility(View.VISIBLE);
        // The search restarts at once. The button row is hidden only when its slide-out animation
        // ends.
        failRetryBtn.setOnClickListener(v -> {
            startSearch(); //开始搜索
            Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_bottom_long);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    failBtnLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            failBtnLayout.startAnimation(fadeOut);
        });
        failGiveUpBtn.setOnClickListener(v -> {
            finish();
        });

        failBtnLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom_long));

        if (lottieController != null) {
            lottieController.resetAnimation(); //停止搜索动画
        }
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Name checks run in order: a DeviceCheckUtils match opens the device check, then fascia names
     * open the bind check, and any other name opens the bind-success screen with 0. The screen
     * finishes in every branch, and the presenter's closeLoading runs after this returns.
     */
    @Override
    public void onConnectSuccess(String mac, String name) {
        if (DeviceCheckUtils.isDeviceConnected(name) || DeviceCheckUtils.isDeviceBonded(name)) {
            RopeRouter.openDeviceCheck(this ,mac, name);

        } else if(FasciaDeviceInfoProvider.INSTANCE.isFasciaDevice(name)) {
            GardaNiaRouter.openCheckBind(this, mac, name);

        } else {
            DeviceRouter.startBindSuccessSubType(this, mac, name, 0);
        }
        finish();
    }

    /**
     * Reached when the connect manager reports DISCONNECT or BLEOFF during a connect.
     */
    @Override
    public void onConnectFail() {
        showLoadDialogFail("");
    }

    @Override
    public void showLoading() {
        // The prefix has to be set before the dialog is shown.
        setLoadDialogPrefix("连接");
        showLoadDialog(false);
    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * release unregisters scanListener on both back ends and clears DeviceConnectManager's
     * listeners and callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lottieController != null) {
            lottieController.resetAnimation();
        }
        if (presenter != null) {
            presenter.release();
        }
    }
}
