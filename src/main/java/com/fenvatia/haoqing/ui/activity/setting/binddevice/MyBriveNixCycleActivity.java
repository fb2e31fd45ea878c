/*
 * Lets the user pick repeat days from a list of weekdays and returns them to the caller as a
 * seven-character string. The caller's string arrives in the change_cycle_date extra and is
 * decoded into one CycleRing per weekday, with addState 1 for selected days. Taps toggle addState,
 * and back joins the seven states into the same extra on the result intent.
 */
package com.fenvatia.haoqing.ui.activity.setting.binddevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import app.date.StringUtil;
import app.logging.FileLogger;
import app.util7.StatusBarUtils;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import java.util.ArrayList;

import ui.CycleRing;
import ui.CycleRingAdapter;

public class MyBriveNixCycleActivity extends YmBasicActivity implements CycleRingAdapter.ItemClickListener {
    public final String TAG = "MyBriveNixCycleActivity";
    public ListView listView;
    public final ArrayList<CycleRing> rings = new ArrayList<CycleRing>();
    public CycleRingAdapter adapter;

    /**
     * Concatenating with an empty string turns a null repeatCode into "null", so only a null
     * context stops the launch.
     */
    public static void startCycleActivity(Activity context, String repeatCode, int requestCode) {
        String date = "" + repeatCode;
        if (context == null || StringUtil.isNullOrEmpty(date)) {
            return;
        }
        Intent intent = new Intent(context, MyBriveNixCycleActivity.class);
        intent.putExtra("change_cycle_date", repeatCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        String changeDate = "";
        // Reads the first seven rows in order, one digit each; e.g. states 0,1,1,1,1,1,0 give
        // "0111110", the layout initData decodes.
        for (int i = 0; i < 7; i++) {
            changeDate += rings.get(i).getAddState();
        }
        if (changeDate.equals("")) {
            changeDate = "0000000";
        }

        // parseInt drops leading zeros only in this log line; the extra keeps the full string.
        FileLogger.error(TAG, "onSaveAllMessage() " + changeDate + " " + Integer.parseInt(changeDate));
        Intent intent = new Intent();
        intent.putExtra("change_cycle_date", changeDate);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setFullScreenTransparent(this, true);
        setContentView(R.layout.my_device_cycle_rings_activity);
        initView();
        initData();
    }

    @Override
    public void onItemClick(CycleRing c) {
        if (c == null) {
            return;
        }
        // Zero turns on and any other state turns off.
        if (c.getAddState() == 0) {
            c.setAddState(1);
        } else {
            c.setAddState(0);
        }
        adapter.notifyDataSetChanged();
    }

    public void initData() {
        String changeDate = "0000000";
        if (getIntent().hasExtra("change_cycle_date")) {
            // Without the extra every day starts unselected.
            changeDate = getIntent().getStringExtra("change_cycle_date");
        }

        // Same decoding as MyBriveNixActivity.setDate: the first of seven digit places maps to
        // cycle[0], and any nonzero digit counts as selected.
        int cyclegrade = Integer.parseInt(changeDate);
        int grade = 1000000;
        int[] cycle = new int[7];
        cycle[0] = 0;
        cycle[1] = 0;
        cycle[2] = 0;
        cycle[3] = 0;
        cycle[4] = 0;
        cycle[5] = 0;
        cycle[6] = 0;

        // Zero, including "0000000", leaves every day unselected.
        if (cyclegrade > 0) {
            for (int i = 7; i > 0; i--) {
                int dayDigit = cyclegrade / grade;
                cyclegrade = cyclegrade % grade;
                grade = grade / 10;
                if (dayDigit > 0) {
                    if (7 - i < 7) {
                        cycle[7 - i] = 1;
                    }
                }
            }
        }
        String[] weeks = getResources().getStringArray(R.array.one_week);
        for (int i = 0; i < weeks.length; i++) {

            // One row per weekday name, built from its index, name and decoded flag.
            CycleRing r = new CycleRing(i, weeks[i], cycle[i]);
            rings.add(r);
        }
        adapter = new CycleRingAdapter(rings, this);
        listView.setAdapter(adapter);
    }

    public void initView() {
        CustomTitleView ring_title = (CustomTitleView) findViewById(R.id.cycle_music_title);
        ring_title.setTitleResource(getString(R.string.my_device_edit_alert_cycle));

        listView = (ListView) this.findViewById(R.id.cycle_music_listview);
    }
}
