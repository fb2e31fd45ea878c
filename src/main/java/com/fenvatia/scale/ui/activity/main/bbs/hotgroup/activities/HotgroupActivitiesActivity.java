/*
 * Hosts a HotgroupActivitiesFragment in the activity_clock_list layout, and offers static
 * launchers that put a tag id and an entry index into the intent, using -1 as the entry index when
 * none is given. Results that reach this activity are also forwarded to the AccountLogicManager
 * singleton, which is released in onDestroy. On each resume where BbsDataManager reports a nonzero
 * count, a loading dialog from HotgroupLoadingHelper replaces any earlier one, and the last one
 * shown is dismissed on destroy.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotgroupLoadingHelper;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.dialog.BaseActivityLoadingDialog;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.data.bbs.BbsDataManager;

public class HotgroupActivitiesActivity extends FenvatiaBaseActivity {
    private HotgroupActivitiesFragment activitiesFragment;

    /**
     * Starts with plain startActivity, so nothing is returned to the caller; the fragment placed
     * in onCreate gets no arguments, so these extras stay on the activity's intent.
     */
    public static void toActivitiesDetail(Context context, int id, int entryIndex) {
        Intent intent = new Intent(context, HotgroupActivitiesActivity.class);
        intent.putExtra("tag_id", id);
        intent.putExtra("entry_index", entryIndex);
        context.startActivity(intent);
    }

    /**
     * Sends -1 as entry_index, the same value that toActivitiesDetailForResult always sends.
     */
    public static void toActivitiesDetail(Context context, int id) {
        toActivitiesDetail(context, id, -1);
    }

    public static void toActivitiesDetailForResult(Activity activity, int id, int requestCode) {
        Intent intent = new Intent(activity, HotgroupActivitiesActivity.class);
        intent.putExtra("tag_id", id);
        intent.putExtra("entry_index", -1);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The singleton receives each requestCode, resultCode and data that reach this activity,
        // in addition to the base class handling them.
        AccountLogicManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_clock_list);

        activitiesFragment = new HotgroupActivitiesFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A new fragment replaces whatever is in R.id.content each time onCreate runs, including
        // after the activity is recreated.
        ft.replace(R.id.content, activitiesFragment);
        ft.commit();
    }

    /**
     * Holds the dialog shown by the latest qualifying onResume, and stays null until a resume
     * finds a nonzero count.
     */
    private BaseActivityLoadingDialog loadingDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountLogicManager.getInstance().release();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BbsDataManager.getInstance().getCount() != 0) {
            // Dismissing the earlier dialog before showing a new one means repeated resumes never
            // leave more than one of this field's dialogs on screen.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = HotgroupLoadingHelper.showDialog(this);
        }
    }
}
