/*
 * Shows a settings screen for a weighing scale. It has a three-way unit selector, rows that open
 * the reminder, family, help, scale binding and scale guide screens, and a row that asks for
 * location permission. onCreate binds the views, attaches the radio listener and initialises the
 * presenter. Each onResume re-selects the tab that matches the stored unit. Every change of the
 * checked tab reaches the presenter as a numeric unit code. The presenter field is assigned only
 * in createPresenter, so it must already be set when onCreate calls init on it.
 */
package com.fenvatia.scale.ui.activity.main.setting.weightscale;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.scale.R;
import app.util7.DisplayUtils;
import app.util7.WeightUnitHelper;
import com.fenvatia.utils.common.StatusBarUtil;
import unnamed.AnalyticsTracker;
import unnamed.LocationUtils;
import app.permission.PermissionRequester;
import com.fenvatia.haoqing.ui.activity.family.NewAddMemberActivity;
import com.fenvatia.haoqing.ui.activity.setting.alert.NewAlertActivity;
import com.fenvatia.haoqing.device.ui.main.DeviceMainActivity;
import com.fenvatia.haoqing.scale.activity.searchnew.NewScaleSearchActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

public class WeightscaleActivity extends BaseMVPActivity implements WeightscaleContract.View2 {

    @BindView(R.id.segment_tab)
    RadioGroup mRadioGroup;
    @BindView(R.id.button_tabOne)
    RadioButton button_tabOne;
    @BindView(R.id.button_tabTwo)
    RadioButton button_tabTwo;
    @BindView(R.id.button_tabThree)
    RadioButton button_tabThree;
    @BindView(R.id.setting_open_permiss)
    RelativeLayout mOpenPermissLayout;
    /**
     * Shared by every branch of onClickEvent that starts a screen; it only ever holds the last
     * Intent built.
     */
    Intent intent;

    /**
     * Last code sent to the presenter: 1 for the first tab, 2 for the third tab, 3 for anything
     * else, which in practice is the second tab.
     */
    private int unitType;
    private WeightscaleContract.Presenter presenter;

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void to(Context context) {
        Intent it = new Intent(context, WeightscaleActivity.class);
        context.startActivity(it);
    }

    /**
     * Keeps the presenter in a typed field so the view's callbacks can call init, changeUnit and
     * destroy on it.
     */
    @Override
    public BasePresenter2 createPresenter() {
        presenter = new WeightscalePresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wegihtscale;
    }

    @Override
    public Context getAppContext() {
        return WeightscaleActivity.this;
    }

    /**
     * Lets the presenter ask whether the screen is still live; it turns false once finishing has
     * begun.
     */
    @Override
    public boolean isok() {
        return !isFinishing();
    }

    /**
     * One handler for all six clickable rows, picked by view id; the binding class forwards each
     * row's click here.
     */
    @OnClick({R.id.setting_alert_normal, R.id.setting_help_normal, R.id.setting_guest_normal,
                     R.id.setting_open_permiss, R.id.weight_gotobind_normal, R.id.setting_weight_guide})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.setting_alert_normal://提醒
                intent = new Intent(this, NewAlertActivity.class);
                startActivity(intent);
                AnalyticsTracker.onEvent("c_set_remind");
                break;
            case R.id.setting_guest_normal://家庭
                intent = new Intent(this, NewAddMemberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("userId", 88888888);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.setting_help_normal://帮助
                DisplayUtils.openWeb(this, "http://www.weighing-app.example/others/appHelp/index.html", 0);
                AnalyticsTracker.onEvent("c_set_set_help");
                break;
            // This row can only be tapped while visible, and onCreate shows it only when location
            // services are off.
            case R.id.setting_open_permiss:
                showOpenPermissDialog();
                break;
            case R.id.weight_gotobind_normal://绑定智能体重秤
                intent = new Intent(this, DeviceMainActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_weight_guide://智能体脂秤使用指导
                AnalyticsTracker.onEvent("c_set_guide_click");
                NewScaleSearchActivity.Companion.launch(this);
                break;
            default:
                break;
        }
    }

    /**
     * Selects the tab for the unit stored in app settings; an unrecognised unit falls back to the
     * first tab. Checking a tab fires the listener from initRadioGroupListener, so this can also
     * reach presenter.changeUnit, which ignores a code equal to the user's saved unit.
     */
    private void checkCurrentUnit() {
        switch (WeightUnitHelper.getWeightUnit(getApplicationContext())) {
            case UNIT_KG:
                mRadioGroup.check(button_tabOne.getId());
                break;
            case UNIT_JING:
                mRadioGroup.check(button_tabTwo.getId());
                break;
            case UNIT_LB:
                mRadioGroup.check(button_tabThree.getId());
                break;
            default:
                mRadioGroup.check(button_tabOne.getId());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initRadioGroupListener, which dereferences mRadioGroup.
        ButterKnife.bind(this);
        initRadioGroupListener();
        StatusBarUtil.setStatusBarMode(this, true);
        // Sets up the user and service that changeUnit relies on; this happens before any tab is
        // checked, because the first checkCurrentUnit call only comes in onResume.
        presenter.init();
        // Checked once per creation, so the row keeps its visibility if location is switched on
        // while the screen stays open.
        if (!LocationUtils.isLocationEnabled(this)) {
            mOpenPermissLayout.setVisibility(View.VISIBLE);
        } else {
            mOpenPermissLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has run its own teardown.
        presenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the selector every time the screen comes back, so a unit changed elsewhere is
        // shown.
        checkCurrentUnit();
    }

    private void initRadioGroupListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    if (group == mRadioGroup) {
                        // Example: the third tab, which checkCurrentUnit pairs with UNIT_LB, sends
                        // 2; the second tab, paired with UNIT_JING, falls to the else branch and
                        // sends 3.
                        if (checkedId == button_tabOne.getId()) {
                            unitType = 1;
                        } else if (checkedId == button_tabThree.getId()) {
                            unitType = 2;
                        } else {
                            unitType = 3;
                        }
                        presenter.changeUnit(unitType);
                    }
                } catch (Exception e) {
                    // A failure while changing the unit is reported, not thrown, so the tracking
                    // call below still runs.
                    MobclickAgent.reportError(getAppContext(), e);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    /**
     * Does nothing once the activity is finishing, so no dialog is shown over a closing window.
     */
    private void showOpenPermissDialog() {
        if (isFinishing()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.permission_dialog_title_scale),
                            getResources().getString(R.string.permission_dialog_desc));
        // Only a positive button is shown; setCancelable lets the user close the dialog without
        // acting.
        dialog.setPositiveButton(getResources().getString(R.string.permission_dialog_go_permiss), (dialogInterface, i) -> {
                    // The request starts before the dialog closes; its answer arrives later
                    // through the subscription in requestLocationPermission.
                    requestLocationPermission();
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                })
                .setNegativeVisible(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Asks for fine location at run time and receives a granted flag through an observable
     * subscription.
     */
    private void requestLocationPermission() {
        PermissionRequester permissionRequester = new PermissionRequester(this);
        // If denied, the user is led to the app's settings instead of being asked again.
        permissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isGranted -> {
            if (!isGranted) {
                LocationUtils.openPermissionSettings(WeightscaleActivity.this);
            }
        });
    }

}
