/*
 * Supports the upgrade screen. On construction it reads the stored device and cached upgrade info,
 * then tells the view which state to show and which change notes to list. startUpdate picks one of
 * two upgrade paths by device name and stores devicesBean and pid, which both report methods read
 * afterwards. Each report sends an analytics event and then returns an Observable for the server
 * record, where 1 marks success and 2 marks failure.
 */
package com.fenvatia.scale.rope.upgrade;

import android.content.Context;

import com.fenvatia.scale.logic.bean.HardwareUpgradeBean;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.bean.UpgradeState;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager;
import com.fenvatia.scale.logic.ropeble.nrf.NrfManager;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BindFirmwareUpdatePresenter implements BasePresenter {

    private final Context context;
    private final BindFirmwareUpdateView view;

    private HardwareUpgradeBean upgradeBean;
    private NrfManager nrfManager;
    private LocalDevicesBean devicesBean;

    private long upgradeStartTime;
    private int pid;


    public BindFirmwareUpdatePresenter(Context context, BindFirmwareUpdateView view) {
        this.context = context;
        this.view = view;
        initData();
    }

    //去掉每项首尾空白，并过滤掉空项
    private String[] setHeightText(String[] str){
        StringBuffer data = new StringBuffer();
        for (int i = 0; i < str.length; i++) {
            //判断一下，数组里的每个字符串是否为空，
            // 为空就不加了。也是前方掩护，当有的配置没有按规定来
            str[i] = str[i].trim();
            if(StringUtils.isNotEmpty(str[i])) {
                data.append(str[i]).append(";");
            }
        }
        String result[] = data.toString().split(";");
        return result;
    }

    public void initData(){
        nrfManager = new NrfManager(view.getActivity());
        nrfManager.setType(1);
        LocalDevicesBean localDevice = UpgradeHelper.instance.getLocalDevice(view.getActivity());
        // Without a stored MAC the view gets no state, so the layouts stay as inflated.
        if (StringUtils.isEmpty(localDevice.getMac())) {
            return;
        }
        // No cached upgrade info for this MAC means the device counts as already up to date.
        if (! UpgradeHelper.instance.hasUpgradeInfo(context, localDevice.getMac())) {
            view.refreshUpgradeState(UpgradeState.UPGRADED);
            return;
        }
        upgradeBean = UpgradeHelper.instance.getUpgradeBean(context, localDevice.getMac());
        // A bean whose isUpdate is false shows the pending version and the update-available state.
        // Its description is split on ";" into rows.
        if (upgradeBean != null && !upgradeBean.isUpdate()) {
            view.showVer("V" + upgradeBean.getUpdateVer());
            view.refreshUpgradeState(UpgradeState.HASUPGRADE);
            //制作一个统一格式 用append来加后续数组
            if(StringUtils.isNotEmpty(upgradeBean.getUpgradeDesc())){
                String[] data = setHeightText(upgradeBean.getUpgradeDesc().split(";"));
                view.refreshUpgradeText(data);
            }
        } else if(upgradeBean == null || upgradeBean.isUpdate()){
            view.refreshUpgradeState(UpgradeState.UPGRADED);
        }
    }

    public void onDestroy() {
        UpgradeManager.instance.release();
    }


    public Observable<Boolean> reportUpgradeFailure(long startTime, long endTime, String failReason) {
        // The analytics event is sent before the null check, so it is tracked even when the record
        // call returns an error.
        reportUpgradeResult(false, failReason);
        if (devicesBean == null) {
            return Observable.error(new Throwable("Devices bean null!"));
        }
        // The starting version comes from the device's version code and must be numeric for
        // parseInt. The duration is end minus start in seconds; for example, 1000 and 1090 give
        // 90.
        int fromVersion = Integer.parseInt(devicesBean.getVersionCode());
        return new UpgradeHelper().reportRecord(context.getApplicationContext(), fromVersion, pid, (int) startTime, 2, (int)(endTime - startTime), failReason);
    }

    public void startUpdate() {
        // Refreshes devicesBean for later reports. It requires upgradeBean, which initData sets
        // only when cached upgrade info exists.
        devicesBean = UpgradeHelper.instance.getLocalDevice(context);
        String mAddress = RopeBleManager.instance.getInstance().getCurrentDevice().getMac();
        String version = devicesBean.getImageCode();
        String deviceName = RopeBleManager.instance.getInstance().getCurrentDevice().getDeviceName();
        pid = upgradeBean.getPid();
        // Names containing "YM-Rope-P" take the nrf path.
        if (StringUtils.isNotEmpty(deviceName) && deviceName.contains("YM-Rope-P")) {
            nrfManager.startNrfUpgrade(deviceName, mAddress, upgradeBean);
        } else {
            // Other devices upgrade through UpgradeManager using the image code. An empty image
            // code starts nothing.
            if (StringUtils.isNotEmpty(version)) {
                Timber.e("owen:device Imageversion:" + version + " mac:" + devicesBean.getMac());
                UpgradeManager.instance.startUpgrade(mAddress, version);
            }
        }
    }

    public Observable<Boolean> reportUpgradeSuccess(long startTime, long endTime) {
        reportUpgradeResult(true, "");
        int fromVersion = Integer.parseInt(devicesBean.getVersionCode());
        return new UpgradeHelper().reportRecord(context.getApplicationContext(), fromVersion, pid, (int) startTime, 1, (int) (endTime - startTime), "");
    }

    /**
     * Builds an analytics event with two keys, the success flag and the reason; success sends an
     * empty reason.
     */
    public void reportUpgradeResult(boolean isSuccess, String failReason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_success", isSuccess);
            jsonObject.put("fail_reason", failReason);
            SensorsTracker.getInstance().trackEvent(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
