/*
 * Ring picker that lists the cached rings and checks the one whose device id equals the
 * "change_could_rings_id" extra. A tap selects a single ring and plays it on the scale if
 * connected. Back returns the selected ring's cloud id, device id and name. If the cache has no
 * rings at start, the list stays empty and the loading dialog stays up until the base class's
 * fetch triggers RingsListHaveChange.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import app.devicecontrol.BleDeviceHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;

import unnamed.ClockInfoManager;
import unnamed.DeviceManager;
import logging.Logger;
import unnamed.RingsAdapter;

public class MyBriveNixRingsActivity extends AbstractBriveNixActivity implements RingsAdapter.RingItemClickListener {

    private final String tag = "MyBriveNixRingsActivity";

    ListView listView;
    View dividerHeader;
    View dividerBottom;
    RingsAdapter adapter;
    private ArrayList<RingsAdapter.RingItem> ringItems;

    private ConfirmDialog dialog;
    /**
     * Set by initData from the incoming id and afterwards by taps. Once set, it drives which row
     * initData checks.
     */
    private RingsAdapter.RingItem selectedRing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_device_cycle_rings_activity);

        // Null while the rings have not been fetched, in which case initData does nothing until
        // RingsListHaveChange.
        ringItems = ClockInfoManager.getInstance().getRings();
        initView();
        showLoadDialog(false);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        hideLoadDialog();
    }

    /**
     * activity 跳转
     */
    public static void startRingsAcitvity(Activity activity, int ringsID, int requestCode) {
        if (activity != null && !StringUtils.isEmpty("" + ringsID)) {
            Intent intent = new Intent(activity, MyBriveNixRingsActivity.class);
            intent.putExtra("change_could_rings_id", ringsID);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void RingsListHaveChange() {
        // The adapter is pointed at the refreshed cached list, and the selection is then re-marked
        // on it.
        ringItems = ClockInfoManager.getInstance().getRings();
        adapter.notifyDataSetInvalidated();
        adapter.setItems(ringItems);
        initData();
        adapter.notifyDataSetChanged();
        hideLoadDialog();
    }

    @Override
    public void clockInfoHaveChange() {
        initData(); // 直接刷新页面
    }

    public void initData() {
        if(ringItems==null){
            return ;
        }
        // Every item's check state is reset. Only rings whose device id equals the selected ring's
        // (before a selection, the passed id) are checked, and the last match becomes selectedRing.
        int id = selectedRing != null ? selectedRing.getDeviceRingId()
                : getIntent().getIntExtra("change_could_rings_id", 0);
        // The check state is reset for every item. Only items whose device id matches are checked,
        // and the last match becomes selectedRing.
        for (RingsAdapter.RingItem item : ringItems) {
            int a = 0;
            if (id == item.getDeviceRingId()) {
                a = 1;
                selectedRing = item;

            }
            item.setCheckState(a);
            // These run per item, so the dialog is hidden and the dividers shown only when the
            // list is non-empty.
            hideLoadDialog();
            dividerHeader.setVisibility(View.VISIBLE);
            dividerBottom.setVisibility(View.VISIBLE);

            adapter.notifyDataSetChanged();
        }
    }


    public void initView() {
        CustomTitleView titleView = (CustomTitleView) findViewById(R.id.cycle_music_title);
        titleView.setTitleResource(getString(R.string.my_device_edit_alert_rings));
        listView = (ListView) findViewById(R.id.cycle_music_listview);

        dividerHeader = (View)findViewById(R.id.list_divider_header);
        dividerBottom = (View)findViewById(R.id.list_divider_bottom);

        dividerHeader.setVisibility(View.GONE);
        dividerBottom.setVisibility(View.GONE);

        adapter = new RingsAdapter(ringItems, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Without a selection, no result is set, so the caller receives RESULT_CANCELED.
        if (selectedRing == null) {
            finish();
        } else {
            Logger.e(tag, "onSaveAllMessage() " + selectedRing.getName() + " " + selectedRing.getCloudRingId() + " " + selectedRing.getDeviceRingId());
            Intent intent = new Intent();
            intent.putExtra("change_could_rings_id", selectedRing.getCloudRingId());
            intent.putExtra("change_device_rings_id", selectedRing.getDeviceRingId());
            intent.putExtra("change_rings_name", selectedRing.getName());
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void onItemClick(RingsAdapter.RingItem item) {
        if (item == null) {
            return;
        }
        // 取消上一个铃声的选择
        if (selectedRing != null) {
            // Unchecking the previous ring keeps at most one row checked.
            selectedRing.setCheckState(0);
        }
        // 选中本次铃声
        item.setCheckState(1);
        selectedRing = item;
        adapter.notifyDataSetChanged();

        //check if the device was connected
        if (!DeviceManager.isConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
            // This class's own version only shows a toast, not a dialog.
            showNotConnectDialog();
        } else {
            // The ring is previewed by its device id on the current scale.
            DeviceManager.playRing(item.getDeviceRingId(), BleDeviceHelper.getCurrentDevice().getMacNo());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showNotConnectDialog() {
        showToast("连接已中断，请返回首页并连接上秤");
    }
}
