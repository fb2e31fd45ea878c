/*
 * Lets the user choose the alarm ring from the shared ring list and returns the choice to the
 * caller. The list comes from the manager; if the base class has to fetch it, RingsListHaveChange
 * swaps the adapter's items and marks the selection again. Rows are matched on progress, starting
 * from the change_could_rings_id extra. When connected, each tap passes the ring's progress and
 * the device's MAC to BleDeviceHelper.setUserDevice; back returns the ring's id, progress and
 * name.
 */
package com.fenvatia.haoqing.ui.activity.setting.binddevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.date.StringUtil;
import app.devicecontrol.BleDeviceHelper;
import app.logging.FileLogger;

import brivenix.BindDeviceManager;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.ArrayList;

import ui.CycleRing;
import ui.CycleRingAdapter;

public class MyBriveNixRingsActivity extends AbstractBriveNixActivity implements CycleRingAdapter.ItemClickListener {
    public final String TAG3 = "MyBriveNixRingsActivity";
    public ListView listView;
    public ArrayList<CycleRing> rings;
    public CycleRingAdapter adapter;
    public CycleRing selectedRing;
    public View bottomDivider;
    public View headerView;
    public YmDialogYesNo notConnectDialog;


    /**
     * The id is formatted from an int and is never empty, so only a null context stops the launch.
     */
    public static void startRingsAcitvity(Activity context, int clientId, int requestCode) {
        String ringsId = "" + clientId;
        if (context == null || StringUtil.isNullOrEmpty(ringsId)) {
            return;
        }
        Intent intent = new Intent(context, MyBriveNixRingsActivity.class);
        intent.putExtra("change_could_rings_id", clientId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Marks the ring whose progress equals the current selection's, or the extra's when nothing is
     * selected yet. With no match, selectedRing is left as it
     * was. A null list does nothing and leaves the loading dialog up until RingsListHaveChange.
     */
    public void initData() {
        if (rings != null) {
            int couldRingsId = selectedRing != null ? selectedRing.getProgress()
                    : getIntent().getIntExtra("change_could_rings_id", 0);

            for (CycleRing c : rings) {
                int addState = couldRingsId == c.getProgress() ? 1 : 0;
                if (addState > 0) {
                    selectedRing = c;
                }
                c.setAddState(addState);

                // Runs inside the loop, so a non-null but empty list also leaves the loading
                // dialog showing.
                hideLoadDialog();
                bottomDivider.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();

            }
        }
    }

    public void initView() {
        CustomTitleView ring_title = (CustomTitleView) findViewById(R.id.cycle_music_title);
        ring_title.setTitleResource(getString(R.string.my_device_edit_alert_rings));

        listView = (ListView) this.findViewById(R.id.cycle_music_listview);

        bottomDivider = this.findViewById(R.id.list_divider_bottom);
        bottomDivider.setVisibility(View.GONE);
        // rings is read in onCreate before this, so the adapter starts on the manager's list,
        // which may be null.
        adapter = new CycleRingAdapter(rings, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // With no selection no result is set, so the caller receives RESULT_CANCELED.
        if (selectedRing == null) {
            finish();
            return;
        }
        FileLogger.error(TAG3, "onSaveAllMessage() " + selectedRing.getName() + " " + selectedRing.getId() + " " + selectedRing.getProgress());
        Intent intent = new Intent();
        intent.putExtra("change_could_rings_id", selectedRing.getId());
        intent.putExtra("change_device_rings_id", selectedRing.getProgress());
        intent.putExtra("change_rings_name", selectedRing.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_device_cycle_rings_activity);
        // Read before initView so the adapter is built on this list.
        rings = BindDeviceManager.getInstance().getClockList();
        initView();
        // The dialog stays up until initData walks at least one ring or the ring list event
        // arrives.
        showLoadDialog(false);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notConnectDialog != null) {
            notConnectDialog.dismiss();
        }
        hideLoadDialog();
    }

    @Override
    public void onItemClick(CycleRing c) {
        if (c == null) {
            return;
        }
        // Single selection: the previous ring is cleared before the new one is set.
        if (selectedRing != null) {
            selectedRing.setAddState(0);
        }
        c.setAddState(1);
        selectedRing = c;
        adapter.notifyDataSetChanged();

        // The selection is kept when disconnected; only the call to the scale is skipped.
        if (!BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
            showNotConnectDialog();
            return;
        }

        BleDeviceHelper.setUserDevice(c.getProgress(), BleDeviceHelper.getCurrentDevice().getMacNo());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void clockInfoHaveChange() {
        // Re-running the match uses the current selection's progress, so the user's pick survives
        // a clock update.
        initData();
    }

    @Override
    public void RingsListHaveChange() {
        // The old selectedRing belongs to the previous list; initData marks the ring in the new
        // list with the same progress and makes it the selection.
        rings = BindDeviceManager.getInstance().getClockList();
        adapter.notifyDataSetInvalidated();
        adapter.setItems(rings);
        initData();
        adapter.notifyDataSetChanged();
        hideLoadDialog();
    }


    public void showNotConnectDialog() {
        // Only a toast here, unlike the dialog in MyBriveNixActivity.
        showToast("连接已中断，请返回首页并连接上秤");
    }


}
