/*
 * Asks for location access before the bind flow starts. The go button requests fine location: when
 * it is granted the flow moves on, and when it is denied the location settings open. onResume
 * moves on whenever location services are enabled, so coming back from the settings continues the
 * flow. navigateToBindDevice passes this screen's extras on to BindDeviceActivity and finishes
 * this one, so going back skips it.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.permission.LocationSettingsHelper;
import app.permission.PermissionRequester;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.MvpPresenter;

public class ScalePermissionLoacionActivity extends BaseMVPActivity {
    private TextView tvCancel,tvGo;
    /**
     * The result is delivered asynchronously through the subscribe callback, not returned by this
     * method.
     */
    private void requestLocationPermission() {
        new PermissionRequester(this).requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(grantedPermission -> {
                    Log.d("marlo", "grantedPermission " + grantedPermission);
                    if (grantedPermission) {
                        navigateToBindDevice();
                    } else {
                        LocationSettingsHelper.openLocationSettings(this);
                    }
                });
    }

    private void init() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvGo = findViewById(R.id.tv_go);
        tvCancel.setOnClickListener(view->{
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvGo.setOnClickListener(view->{
            requestLocationPermission();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * BaseMVPActivity is expected to set the layout from getLayoutId inside super.onCreate, before
     * init looks up the views.
     */
    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }



    @Override
    public int getLayoutId() {
        return R.layout.premiss_loaction_fragment;
    }

    /**
     * No presenter is used by this screen.
     */
    @Override
    public MvpPresenter createPresenter() {

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LocationSettingsHelper.isLocationEnabled(this)) {
            navigateToBindDevice();
        }
    }

    private void navigateToBindDevice() {
        Intent intent = new Intent(this, BindDeviceActivity.class);
        // The extras are copied so that BindDeviceActivity receives whatever arguments were given
        // to this screen.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

}
