/*
 * Hosts the three bottom tabs (home, game, report) and switches among them, keeping one fragment
 * shown at a time and posting HomeTabChangeEvent with the tab's index. Each switch, pause and
 * ranking result flushes pending increments through TaldalixModel.updateDbIncrement. EventBus
 * delivers the connection battery level, which triggers a one-time low-battery warning, and device
 * unbinding, which closes the screen. Back must be pressed twice within DOUBLE_BACK_INTERVAL to
 * finish. The presenter owns the Bluetooth state receiver and is released in onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.taldalix.databinding.ActivityTaldalixHomeBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixModel;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.game.GameFragment;
import app.home2.HomeFragment;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.ui.activity.taldalix.report.ReportFragment;
import app.device.DeviceStatusUtils;
import cache.IncrementCache;
import toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.device2.BindEvents;

@Route(path = "/oriorimodule/activity/main")
public class TaldalixHomeActivity extends BaseMVPViewBindingActivity<TaldalixHomePresenter, ActivityTaldalixHomeBinding>
        implements TaldalixHomeContract.View2, View.OnClickListener {

    // 回到桌面 间隔时间
    public static final int DOUBLE_BACK_INTERVAL = 2000;

    public TaldalixTabLayout tabLayout;        // 首页 tabbar
    /**
     * 0 home, 1 game, 2 report; set by onTabClick and copied to DeviceStatusUtils by onClick.
     */
    public int currentTab;                   //当前 tab

    /**
     * The fragment shown last; showFragment hides it before showing the next one.
     */
    public Fragment currentFragment;               // 当前 fragment
    /**
     * Time in milliseconds of the last back press that showed the exit toast.
     */
    public long lastBackTime = 0;                      // back 时间

    public TaldalixModel taldalixDb;
    /**
     * Limits the low-battery dialog to one showing per activity instance.
     */
    public boolean lowBatteryShown = false;


    // 跳转 排行榜
    public static final int RANK_REQUEST_CODE = 2;
    public static final int RANK_RESULT_CODE = 1;

    private void finishHome() {
        // A second press within 2000 ms of the toast finishes; e.g. presses at 0 ms and 1500 ms
        // finish, while presses at 0 ms and 2500 ms show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackTime > DOUBLE_BACK_INTERVAL) {
            String jumpExitTipText = getString(R.string.taldalixJumpExit);
            ToastHelper.INSTANCE.makeShortToast(jumpExitTipText);
            lastBackTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private void initEvent() {
        // TaldalixTabLayout forwards this listener to each tab's layout, so the clicked ids match
        // the checks in onTabClick.
        tabLayout.setOnClickListener(this::onClick);
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, TaldalixHomeActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BatteryEvent(BindEvents.ConnectedEvent event) {
        Log.d("alex", "activity BatteryEvent  " + event.getBattery());
        // Triggers for any battery below 20 until the dialog has shown once; the flag is set only
        // when the dialog is actually shown.
        if (event.getBattery() < 20 && !lowBatteryShown) {
            YmDialogYesNo dialog = new YmDialogYesNo(this, getResources().getString(R.string.taldalix_battery_low_dialog_title),
                    getResources().getString(R.string.taldalix_battery_low_tip_dialog_message));
            dialog.setBtnNoVisible(false).setBtnYesVisible(true).setBtnYesText(
                    getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure),
                    (dialogInterface, i) -> {
                        // Dismisses only while the activity is not finishing.
                        if (!isFinishing())
                            dialog.dismiss();

                    });
            if (!isFinishing()) {
                lowBatteryShown = true;
                dialog.show();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public final void onTabClick(View view) {
        if (view.getId() == R.id.tab_home_layout) {
            // 是否在动作中 弹框 return
            if (currentTab == 0 && DeviceStatusUtils.getActionState() != 0) {
                EventBus.getDefault().post(new BindEvents.TabBackEvent());
                return;
            }

            // The new HomeFragment is used only if none is already added; otherwise showFragment
            // reuses the existing instance.
            showFragment(R.id.tab_content, new HomeFragment());
            // Posted after the switch, while the game and report branches post before it; tab
            // fragments react to index 0 by saving their record and resending their BLE command.
            EventBus.getDefault().post(new BindEvents.HomeTabChangeEvent(0));
            currentTab = 0;

            // Light status bar mode is off for home and on for the game and report tabs.
            StatusBarUtils.setLightStatusBarMode(this, false);

        } else if (view.getId() == R.id.tab_game_layout) {

            EventBus.getDefault().post(new BindEvents.HomeTabChangeEvent(1));

            showFragment(R.id.tab_content, new GameFragment());


            // Game and report each set their own tab type in IncrementCache with mode 0.
            IncrementCache.tabType = 5;
            IncrementCache.tabMode = 0;

            currentTab = 1;
            StatusBarUtils.setLightStatusBarMode(this, true);

        } else if (view.getId() == R.id.tab_report_layout) {

            EventBus.getDefault().post(new BindEvents.HomeTabChangeEvent(2));
            showFragment(R.id.tab_content, new ReportFragment());


            IncrementCache.tabType = 1;
            IncrementCache.tabMode = 0;

            currentTab = 2;
            StatusBarUtils.setLightStatusBarMode(this, true);

        }
    }

    @Override
    public TaldalixHomePresenter createPresenter() {
        return new TaldalixHomePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("alex", "activity onActivityResult  " + requestCode + "  " + resultCode);
        // The result code is not checked; increments are flushed for any result.
        if (requestCode == RANK_REQUEST_CODE) {
            if(taldalixDb!=null)
               taldalixDb.updateDbIncrement();
        }
    }

    @Override
    public void onBackPressed() {
        finishHome();
    }

    @Override
    public void onClick(View v) {
        // currentTab is stored after onTabClick, so a blocked home tap leaves the stored index at
        // 0.
        onTabClick(v);
        DeviceStatusUtils.setHomeSelectIndex(currentTab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = getBinding().mainTabCustom;
        // taldalixDb and tabLayout must be set before showFragment, which uses both.
        taldalixDb = new TaldalixModel();
        // Needed for the battery and unbind subscribers; undone in onDestroy.
        EventBus.getDefault().register(this);
        DeviceStatusUtils.setHomeSelectIndex(0);

        showFragment(R.id.tab_content,new HomeFragment());

        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
        // commitAllowingStateLoss lets the removal run even after the activity state has been
        // saved.
        if (currentFragment != null && currentFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(currentFragment).commitAllowingStateLoss();
        }
        // Unregisters the presenter's Bluetooth state receiver.
        getMPresenter().onDestory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flushes pending increments each time the activity leaves the foreground.
        if (taldalixDb != null) {
            taldalixDb.updateDbIncrement();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnbind(BindEvents.UnbindEvent event) {
        // Any unbind event that names a device closes the home screen.
        if (event.getDeviceName() != null) {
            finish();
        }
    }


    /**
     * fragment 切换，保证只有一个显示
     */
    public void showFragment(int resId, Fragment fragment) {
        //更新DB
        taldalixDb.updateDbIncrement();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 只能隐藏当前
        if (currentFragment != null && currentFragment.isAdded()) {
            // Only the current fragment needs hiding, since earlier switches already hid the
            // others.
            transaction.hide(currentFragment);
        }

        // 先判断是否存在
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
        // Fragments are tagged by class name, so each class is added once and later switches show
        // that instance, discarding the fragment passed in.
        if (existingFragment != null) {
            currentFragment = existingFragment;
            transaction.show(existingFragment);
        } else {
            transaction.add(resId, fragment, fragment.getClass().getName());
            currentFragment = fragment;
        }
        // The highlight follows the fragment's type, so any other fragment type leaves the bar
        // unchanged.
        if(fragment instanceof HomeFragment){
            tabLayout.selectTab(R.id.tab_home_layout);
        }
        else if(fragment instanceof GameFragment){
            tabLayout.selectTab(R.id.tab_game_layout);
        }
        else if(fragment instanceof ReportFragment){
            tabLayout.selectTab(R.id.tab_report_layout);
        }
        // State loss is allowed so that switching does not throw after the activity state is
        // saved.
        transaction.commitAllowingStateLoss();
    }

}
