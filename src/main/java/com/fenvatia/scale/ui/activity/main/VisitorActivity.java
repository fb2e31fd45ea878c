/*
 * Hosts a visitor measuring fragment and, on entry, tells a connected scale to switch to the
 * logged-in user, using the scale's own weight unit. Every exit path (back key, back-click
 * callback, header button) runs exitPage. exitPage logs out the current user if it is the visitor,
 * deletes the visitor record, and restores the user passed as "exUser", or the main user if there
 * is none. That restored user is pushed to the bound scale. The activity then opens
 * NewMainActivity or just finishes, as the "isGoToMain" extra decides; onDestroy releases the
 * scale manager for this activity.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.bean.BleDeviceBean;
import com.fenvatia.scale.R;
import com.fenvatia.scale.visitor.LogoutVisitorLogic;
import com.fenvatia.scale.common.UserInfoManager;
import com.fenvatia.scale.common.StatusBarHelper;
import com.fenvatia.scale.common.TransitionHelper;
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean;
import app.date.StringUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.scale.api.ble.manager.ScaleBleManager;
import com.fenvatia.scale.scale.api.ble.instance.ScaleLocalBluetoothInstance;
import com.fenvatia.scale.ui.activity.main.measure.VisitorMeasureFragment;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.data.user.UserDataLogic;

public class VisitorActivity extends FenvatiaBaseActivity {

    public ImageView btn_back; // 返回

    private final String tag = "VisitorActivity";

    private VisitorMeasureFragment visitorFragment;

    /**
     * Defaults to true and is overwritten by the "isGoToMain" extra; it picks between opening the
     * main page and a plain finish on exit.
     */
    private boolean goToMain = true;

    /**
     * User to restore on exit, read from the "exUser" extra; when it is null, exitPage falls back
     * to the main user.
     */
    private UserBase user;

    private CustomTextView mainContentTv;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is matched, so one press (down plus up) calls exitPage once; the event
        // is still passed on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitPage();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackClick(View view) {
        exitPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        StatusBarHelper.setup(this);
        Intent intent = getIntent();
        user = (UserBase) intent.getSerializableExtra("exUser");
        goToMain = intent.getBooleanExtra("isGoToMain", true);
        btn_back = (ImageView) findViewById(R.id.btnBack);
        btn_back.setOnClickListener(v -> {
            VisitorActivity.this.exitPage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mainContentTv = findViewById(R.id.main_content_tv2);
        // INVISIBLE hides the text but keeps its layout space.
        mainContentTv.setVisibility(View.INVISIBLE);

        visitorFragment = new VisitorMeasureFragment();
        getSupportFragmentManager().a().b(R.id.visitor_fragment, visitorFragment).e();

        UserBase loginUser = UserInfoManager.getInstance().getCurrentUser();
        if (loginUser != null) {
            DeviceCommonBean deviceInfo = ScaleBleManager.getDeviceInfo();
            String mac = deviceInfo.getMacNo();

            // The switch is only sent when the scale whose MAC is stored in the device info is
            // currently connected.
            if (mac != null && ScaleBleManager.isDeviceConnected(mac)) {
                try {
                    // Works on a clone so the unit change below touches only the copy, not the
                    // user object held by UserInfoManager.
                    UserBase tmpUser = (UserBase) loginUser.clone();
                    //体重统一使用设备的单位
                    tmpUser.setUnit((short) (deviceInfo.getWeightUnit()));
                    // 通知秤切换用户
                    ScaleBleManager.switchUser(tmpUser, mac, null);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出时收尾
        ScaleBleManager.release(VisitorActivity.this);
    }

    private void exitPage() {
        UserBase user = UserInfoManager.getInstance().getCurrentUser();
        // 199999999 为访客用户的 id
        if (user != null && 199999999 == user.getUserId()) {
            // Reached only when the current user carries the visitor id.
            LogoutVisitorLogic logOutVisitorLogic = new LogoutVisitorLogic(this);
            logOutVisitorLogic.logOut(0, user);
        }

        // For example, opened without "exUser": this.user is null, so the main user becomes
        // current again.
        if (this.user == null) {
            switchToUser(UserInfoManager.getInstance().getMainUser());
        } else {
            switchToUser(this.user);
        }
        if (goToMain) {
            // 此处跳转主页面
            Intent intent = new Intent(VisitorActivity.this, NewMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP, with the reload extras, lets the main page rebuild its data
            // for the restored user.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "fromAlarm");
            intent.putExtra("isNeedReload", true);
            startActivity(intent);
            finish();

            TransitionHelper.apply(VisitorActivity.this, 6);
        } else {
            finish();
            // 不设置动画
        }
    }

    private void switchToUser(UserBase switchUser) {
        // If both "exUser" and the main user are null, the current user and the scale stay
        // unchanged.
        if (switchUser == null) {
            return;
        }

        // 修改共享数据
        UserDataLogic userLogic =  new UserDataLogic(this);
        // The visitor record is removed before the restored user is stored as current.
        userLogic.deleteUser(199999999);

        UserInfoManager.getInstance().setCurrentUser(switchUser);
        UserInfoManager.getInstance().saveUserInfo(switchUser.getUserId(), switchUser.getPUId(), switchUser.getUserName(), switchUser.getRealName(), switchUser.getUnit());
        try {
            // Failures in the reset are printed and swallowed, so the scale sync below still runs.
            AccountLogicManager.getInstance().handleUserAction(switchUser, AccountLogicManager.USER_ACTION_TYPE.RESET);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BleDeviceBean bindScaleInfo = ScaleLocalBluetoothInstance.Companion.getInstance().getBindDevice();
        DeviceCommonBean deviceInfo = ScaleBleManager.getDeviceInfo();
        // The bound MAC is upper-cased and must equal the device-info MAC exactly; unlike
        // onCreate, no connection check is made here.
        if (StringUtil.isNotEmpty(bindScaleInfo.getMac())
                        && StringUtil.isNotEmpty(deviceInfo.getMacNo())
                        && bindScaleInfo.getMac().toUpperCase().equals(deviceInfo.getMacNo()) ) {
            try {
                UserBase tmpUser = (UserBase) switchUser.clone();
                //体重统一使用设备的单位
                tmpUser.setUnit((short) (deviceInfo.getWeightUnit()));
                // 通知秤切换用户
                ScaleBleManager.switchUser(tmpUser, bindScaleInfo.getMac(), null);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }
}
