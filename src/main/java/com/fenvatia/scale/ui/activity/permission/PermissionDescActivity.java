/*
 * Shows a screen explaining the permissions the app needs, with two choices: exit the app, or open
 * the app's page in system settings. onResume also handles the return from settings. The first
 * resume only arms the isOpenSettings flag. Each later resume checks the storage-write and
 * phone-state permissions, and once both are granted it finishes the screen with RESULT_OK after a
 * 500 ms delay. Until then the screen stays open and only logs the result.
 */
package com.fenvatia.scale.ui.activity.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class PermissionDescActivity extends FenvatiaBaseActivity implements View.OnClickListener {


    public static final String TAG = "PermissionDescActivity";
    private TextView exitButton;
    private TextView settingsButton;
    /**
     * Read as false during the first onResume, so no check runs when the screen is first shown;
     * every onResume sets it true at its end.
     */
    private boolean isOpenSettings = false;

    public PermissionDescActivity() {
    }

    /**
     * Must run after setContentView in onCreate, because findViewById only finds views in the
     * inflated layout.
     */
    private void initView() {
        exitButton = (TextView) findViewById(R.id.permission_exit);
        settingsButton = (TextView) findViewById(R.id.permission_settings);
        exitButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.permission_exit:
                // The process is killed last, after the stack call and the click-state reset,
                // because nothing in this process runs after killProcess.
                ActivityStack.getInstance().exitApp();
                ClickUtils.clearClickState();
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case R.id.permission_settings:
                // Open this app's details page in the system settings
                Intent localIntent = new Intent();
                // NEW_TASK starts settings in its own task; when the user comes back, this
                // activity resumes and onResume runs the permission check.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permisssion_desc);
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "isOpenSettings = " + isOpenSettings);
        if (isOpenSettings) {
            int hasWriteStorageermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            Log.d(TAG, "hasWriteStorageermission = " + hasWriteStorageermission + " hasReadPhonePermission = " + hasReadPhonePermission);
            // Both permissions must be granted.
            if (hasReadPhonePermission == PackageManager.PERMISSION_GRANTED && hasWriteStorageermission == PackageManager.PERMISSION_GRANTED) {
                // Delayed by 500 ms through ActivityStack; setResult must come before finish so
                // the caller receives RESULT_OK with an empty Intent.
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent localIntent = new Intent();
                        PermissionDescActivity.this.setResult(RESULT_OK, localIntent);
                        PermissionDescActivity.this.finish();
                    }
                }, 500L);
            } else {
                Log.d(TAG, "have not permission");
            }
        }
        // Arms the check for every later resume; on the first pass the flag was already read as
        // false above.
        this.isOpenSettings = true;
    }

}
