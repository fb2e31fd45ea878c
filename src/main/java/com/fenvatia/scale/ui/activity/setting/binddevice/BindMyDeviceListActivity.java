/*
 * Shows the signed-in user's bound devices and keeps that list current. On create it reads the
 * user's devices from the local database, drops adjacent duplicate rows (deleting them from the
 * database too), shows the rest, then posts a short delayed reload from the server. showDevices
 * turns a bean list into adapter rows (a header, the visible devices and a footer), saves the list
 * to DeviceListCache and toggles the no-device layout. EventBus handlers reload after a bind,
 * remove rows after an unbind and update or reload after a rename. Tapping a device or the add row
 * sets DeviceManager's current device before the next screen opens.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.LogUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CourseEventHolder;
import device2.DeviceDao;
import com.fenvatia.scale.data.device.DeviceItemClickListener;
import com.fenvatia.scale.data.device.DeviceListCache;
import com.fenvatia.scale.data.device.DeviceListItem;
import app.date.StringUtil;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.http.app.DeviceApi;
import com.fenvatia.scale.device.DeviceManager;
import app.AppManager;
import com.fenvatia.scale.ui.adapter.DeviceListAdapter;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 绑定设备列表页面
 */
public class BindMyDeviceListActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    public static final String TAG = "BindMyDeviceListActivity";

    private LinearLayout addDeviceLayout;

    private ListView deviceListView;
    private DeviceListAdapter adapter;
    /**
     * getDevice() comes from DeviceItemClickListener. The tapped device becomes the current device
     * before the info screen starts, so that screen can read it from DeviceManager.
     */
    DeviceItemClickListener itemClickListener = new DeviceItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            YmDevicesBean device = getDevice();
            DeviceManager.setCurrentDevice(device);
            LogUtil.Logger.info("fenwick", "tttt DeviceListItemClickListener 。。。。。。" + device.toString());
            startActivityForResult(new Intent(BindMyDeviceListActivity.this, BindMyDeviceInfoActivity.class), 16);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private View     noDeviceLayout;
    private TextView tipsText;

    /**
     * Rows handed to the adapter. showDevices clears and refills this same list, and
     * onUnBindedDevice edits it in place.
     */
    private ArrayList<DeviceListItem> deviceItems = new ArrayList<>();

    /**
     * Holds the latest server subscription so that onDestroy can dispose it.
     */
    private Disposable devicesDisposable;

    /**
     * Bolds the tip text from its seventh character to the end. A string shorter than 6 characters
     * is never set, so the view keeps its layout text.
     */
    private void setNotAddedWifiTips() {
        SpannableString string =
                new SpannableString(getString(R.string.bind_my_list_not_added_wifi_tips));
        if (string.length() < 6) {
            return;
        }
        string.setSpan(new StyleSpan(Typeface.BOLD), 6, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsText.setText(string);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_my_device_list);
        initView();
        initData();

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending refreshRunnable so that no server load starts after the activity is
        // destroyed.
        AppManager.getInstance().getMainHandler().removeCallbacks(refreshRunnable);
        if (devicesDisposable != null) {
            devicesDisposable.dispose();
        }
    }

    private void initView() {
        deviceListView = (ListView) findViewById(R.id.my_device_list);
        addDeviceLayout = (LinearLayout) findViewById(R.id.add_device_layout);
        noDeviceLayout = findViewById(R.id.no_devicelayout);
        // The adapter reports device taps through itemClickListener.
        adapter = new DeviceListAdapter(this, itemClickListener);
        deviceListView.setAdapter(adapter);
        addDeviceLayout.setOnClickListener(this);
        tipsText = (TextView) findViewById(R.id.tv_not_add_wifi_tips);
    }

    /**
     * Runs after initView, because loadLocalDevices and the tips use the views found there.
     */
    private void initData() {
        loadLocalDevices();
        setNotAddedWifiTips();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (v.getId() == R.id.add_device_layout) {
            toAddDevice();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a blank template device (product models, type 1, empty name) and makes it current, so
     * the bind flow starts from it.
     */
    private void toAddDevice() {
        YmDevicesBean device = new YmDevicesBean();
        device.setProductModels("FENVATIA-IS2P,FENVATIA-ISMW2");
        device.setDeviceType(1);
        device.setName("");
        DeviceManager.setCurrentDevice(device);

        BindDeviceActivity.toActivity(BindMyDeviceListActivity.this, 1, false);
    }


    /**
     * Posted on the main handler by loadLocalDevices and by the rename handler, which also cancel
     * any pending copy first.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadDevicesFromServer();
        }
    };

    /**
     * The query selects by the current user id. Rows are shown at once, and then the server copy
     * replaces them.
     */
    private void loadLocalDevices() {
        // Load from the local database first
        ArrayList<YmDevicesBean> beanList = (ArrayList<YmDevicesBean>) new DeviceDao(3, new Object[]{UserManager.getInstance().getUserId()}).query(YmDevicesBean.class);
        if (beanList != null && beanList.size() > 0) {
            YmDevicesBean lastBean = null;
            ArrayList<YmDevicesBean> tempList = new ArrayList<>();
            ArrayList<YmDevicesBean> deleteList = new ArrayList<>();
            for (YmDevicesBean bean : beanList) {
                // Each row is compared only with the last row kept, so only consecutive duplicates
                // are caught. For example, rows A, A, B, A keep A, B, A and delete the second A.
                // Rows with a null mac never match, because isEquals returns false for a null
                // source.
                if (lastBean != null && isEquals(bean.getMacNo(), lastBean.getMacNo()) && isEquals(bean.getDeviceName(), lastBean.getDeviceName()) &&
                        isEquals(bean.getUserId() + "", lastBean.getUserId() + "")) {
                    deleteList.add(bean);
                    continue;
                }

                lastBean = bean;
                tempList.add(bean);
            }
            LogUtil.Logger.info(TAG, "settingfragement2 initData hasdata。。。。。。" + beanList.size() + " beanlist:" + tempList.size());
            // This visibility can be changed again by showDevices, which decides from the rows it
            // builds.
            if (tempList.size() > 0) {

                noDeviceLayout.setVisibility(View.GONE);
            } else {
                noDeviceLayout.setVisibility(View.VISIBLE);
            }
            showDevices(tempList);
            // Delete the duplicate entries
            if (deleteList.size() > 0) {
                // The duplicates are deleted after the kept rows are shown, so the deletion does
                // not affect this screen.
                DeviceDao deviceBeanDao = new DeviceDao();
                deviceBeanDao.delete(deleteList, YmDevicesBean.class);
            }

        } else {
            LogUtil.Logger.info(TAG, "settingfragement2 initData nodata nodata。。。。。。");
            ArrayList<YmDevicesBean> itemArrayList = new ArrayList<YmDevicesBean>();
            showDevices(itemArrayList);
        }
        // Cancelling before posting keeps at most one pending refresh. Repeated calls, such as
        // several bind events, therefore lead to a single server load.
        AppManager.getInstance().getMainHandler().removeCallbacks(refreshRunnable);
        AppManager.getInstance().getMainHandler().postDelayed(refreshRunnable, 10);

    }

    private void loadDevicesFromServer() {

        int userId = UserManager.getInstance().getUserId();
        // No request is made for this one user id, and the list stays as loaded locally.
        if (userId == 199999999) {
            return;
        }
        DeviceApi deviceApi = new DeviceApi();
        deviceApi.getDevices("0").subscribe(new Observer<ArrayList<YmDevicesBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                devicesDisposable = d;
            }

            @Override
            public void onNext(ArrayList<YmDevicesBean> beanList) {
                // An empty or null reply only shows the no-device layout. The adapter keeps the
                // rows it already has.
                if (beanList != null && beanList.size() > 0) {

                    noDeviceLayout.setVisibility(View.GONE);
                    showDevices(beanList);
                } else {
                    noDeviceLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.Logger.error("marlo", " getMyDeviceList = " + e.toString());
            }

            @Override
            public void onComplete() {

            }

        });

    }

    /**
     * Example: 3 devices, one of them a smart band, give a header, 2 device rows and a footer, so
     * 4 rows are shown. 2 bands alone give only a header and a footer, so the list is emptied and
     * the no-device layout is shown.
     */
    private void showDevices(ArrayList<YmDevicesBean> devices) {
        if (deviceListView == null) { return; }

        if (deviceItems != null) {
            // The list is cleared even when devices is null, so no old rows stay in it.
            deviceItems.clear();
        }
        if (devices != null) {
            if (devices.size() > 0) {
                DeviceListItem item = new DeviceListItem(0, null);
                deviceItems.add(item);
                for (YmDevicesBean device : devices) {
                    DeviceListItem device_item = new DeviceListItem(1, device);
                    // Skip ori, EMS and smart band devices
                    if (!device.isOriDevices() && !device.isEmsDevices() && !device.isSmartBand()) {
                        deviceItems.add(device_item);
                    }
                }
                DeviceListItem footer = new DeviceListItem(4, null);
                deviceItems.add(footer);
            }

            // The cache receives the full list, including the ori, EMS and band devices that were
            // left out of the rows.
            DeviceListCache.getInstance().save(devices);
            // The list holds 2 rows when there is no visible device. For example, 3 bands give
            // only header and footer, so the list is emptied, the no-device layout is shown and
            // the adapter is updated.
            if (deviceItems.size() > 2) {// header and footer plus at least one device
                adapter.setData(deviceItems);
                noDeviceLayout.setVisibility(View.GONE);
            } else {
                deviceItems.clear();
                adapter.setData(deviceItems);
                noDeviceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With a null list only the cache is cleared; the adapter and the layout visibility
            // are left as they were.
            DeviceListCache.getInstance().clear();
        }

    }

    /**
     * Returns false when the source is null, even if the target is null too.
     */
    public boolean isEquals(String source, String target) {
        return (source != null && source.equals(target));
    }

    /**
     * Reloads the list from the local database when a device was bound.
     *
     * @param event
     */
    @Subscribe
    public void onBindDevice(CourseEventHolder.BindDeviceEvent event) {
        LogUtil.Logger.info(TAG, "设备绑定，本地刷新数据....");
        if (event != null) {
            loadLocalDevices();
        }
    }

    /**
     * Removes the unbound device from the list and the cache.
     *
     * @param event
     */

    @Subscribe
    public void onUnBindedDevice(CourseEventHolder.DeviceUnbindEvent event) {
        // Nothing changes unless initView has already set up the adapter.
        if (event != null) {

            // 1. Remove the items with the unbound mac
            if (deviceItems != null && adapter != null) {
                // 1.1 Remove from the list
                Iterator<DeviceListItem> iterator = deviceItems.iterator();
                while (iterator.hasNext()) {
                    DeviceListItem listItem = iterator.next();
                    YmDevicesBean bean = listItem.device;
                    if (bean != null) {
                        String mac = bean.getMacNo();
                        if (mac != null && mac.equals(event.getMacNo())) {
                            // The iterator's remove is used so that the list can change during
                            // iteration without a ConcurrentModificationException.
                            iterator.remove();
                        }
                    }

                }

                // 1.2 Remove from the cache
                DeviceListCache.getInstance().remove(event.getMacNo());

                // 1.3 Clear the list when no device item is left
                boolean hasDevices = false;
                // Type 1 marks a device row, as built in showDevices. If only the header and
                // footer are left, they are cleared too.
                for (DeviceListItem listItem : deviceItems) {
                    if (listItem.type == 1) {
                        hasDevices = true;
                    }
                }
                if (!hasDevices) {
                    deviceItems.clear();
                }

                // 2. Refresh the views
                adapter.setData(deviceItems);
                // After the clearing above, a non-empty list always still holds at least one
                // device row.
                if (deviceItems.size() > 0) {
                    noDeviceLayout.setVisibility(View.GONE);
                } else {
                    noDeviceLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe
    public void onChangeBindedDeviceName(CourseEventHolder.DeviceNameChangedEvent event) {
        // A non-empty name is patched in the adapter by mac. An empty name triggers a full server
        // reload after 200 ms, replacing any reload already pending.
        LogUtil.Logger.info(TAG, "SettingFragment2 onEvent");

        if (event != null && event.isRefresh()) {
            LogUtil.Logger.info(TAG, "Refresh()");
            // Update the name in place, otherwise reload from the server
            if (StringUtil.isNotEmpty(event.getName())) {
                adapter.updateDeviceName(event.getMacNo(), event.getName());
            } else {
                AppManager.getInstance().getMainHandler().removeCallbacks(refreshRunnable);
                AppManager.getInstance().getMainHandler().postDelayed(refreshRunnable, 200);
            }
        }
    }
}
