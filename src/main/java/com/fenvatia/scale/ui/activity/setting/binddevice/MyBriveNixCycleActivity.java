/*
 * Repeat-day picker for an alarm. The caller passes a seven-digit 0/1 string in
 * "change_cycle_date", which is decoded into one checked state per weekday row. Each tap toggles a
 * row, and back returns the re-encoded string with RESULT_OK.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;

import logging.Logger;
import unnamed.RingsAdapter;

public class MyBriveNixCycleActivity extends FenvatiaBaseActivity implements RingsAdapter.RingItemClickListener {

    private final String tag = "MyBriveNixCycleActivity";


    ListView listView;
    RingsAdapter adapter;
    /**
     * One row per one_week entry, in slot order, so row i matches digit i of the cycle string.
     */
    private final ArrayList<RingsAdapter.RingItem> cycleItems = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_device_cycle_rings_activity);

        initView();
        initData();
    }

    /**
     * activity 跳转
     */
    public static void startCycleActivity(Activity activity, String dates, int requestCode) {
        if (activity != null && !StringUtils.isEmpty("" + dates)) {
            Intent intent = new Intent(activity, MyBriveNixCycleActivity.class);
            intent.putExtra("change_cycle_date", dates);
            activity.startActivityForResult(intent, requestCode);
        }
    }


    public void initData() {

        // With no extra, all rows start unchecked. A non-numeric extra throws
        // NumberFormatException.
        int tmp = Integer.parseInt("0000000");
        if (getIntent().hasExtra("change_cycle_date")) {
            String dates = getIntent().getStringExtra("change_cycle_date");
            tmp = Integer.parseInt(dates);
        }

        int sta[] = {0, 0, 0, 0, 0, 0, 0};
        // Digit positions are read from 10^6 down to 1. For example, "0000011" parses to 11 and
        // checks slots 5 and 6.
        if (tmp > 0) {
            int x = 1000000;
            for (int i = 7; i > 0; i--) {
                int y = tmp / x;
                tmp %= x;
                x /= 10;
                if (y > 0) {
                    int c = 7 - i;
                    if (c < 7)
                        sta[c] = 1;
                }
            }
        }

        // 设置item
        String[] oneWeek = getResources().getStringArray(R.array.one_week);
        // sta has seven entries, so one_week must not list more than seven names.
        for (int i = 0; i < oneWeek.length; i++) {
            RingsAdapter.RingItem item = new RingsAdapter.RingItem(i, oneWeek[i], sta[i]);
            cycleItems.add(item);
        }

        adapter = new RingsAdapter(cycleItems, this);
        listView.setAdapter(adapter);

    }

    public void initView() {
        CustomTitleView titleView = (CustomTitleView) findViewById(R.id.cycle_music_title);
        titleView.setTitleResource(getString(R.string.my_device_edit_alert_cycle));
        listView = (ListView) findViewById(R.id.cycle_music_listview);
    }

    @Override
    public void onBackPressed() {
        String res = "";
        // Assumes at least seven rows. It concatenates their 0/1 states in order, for example
        // "0111110".
        for (int i = 0; i < 7; i++) {
            res += cycleItems.get(i).getCheckState();
        }
        if (res.equals(""))
            res = "0000000";
        Logger.e(tag, "onSaveAllMessage() " + res + " " + Integer.parseInt(res));

        Intent intent = new Intent();
        intent.putExtra("change_cycle_date", res);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onItemClick(RingsAdapter.RingItem item) {
        if (item == null) {
            return;
        }
        // Each tap toggles the row between 0 and 1.
        if (item.getCheckState() == 0) {
            item.setCheckState(1);
        } else {
            item.setCheckState(0);
        }
        adapter.notifyDataSetChanged();
    }

}
