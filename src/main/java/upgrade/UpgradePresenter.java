/*
 * Drives the firmware upgrade screen. initData registers on EventBus, reads the stored local
 * device, creates one of two handler types based on the connected device's MAC, and pushes the
 * upgrade state and description lines to the view. startUpdate then starts the upgrade through
 * whichever handler exists and records the pid, so initData must run first. The two report methods
 * send results through RopeUpgradeManager2 using the devicesBean and pid set by startUpdate.
 * Bluetooth-off events are re-posted as connection-lost upgrade events, and onDestroy unregisters
 * and releases the handlers.
 */
package upgrade;

import io.reactivex.Observable;

import android.content.Context;

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.logic.ropeble.nrf.DfuHandler;
import com.fenvatia.haoqing.logic.ropeble.rtk.RtkHandler;
import com.fenvatia.haoqing.rope.upgrade.RopeUpgradeManager2;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceType;

import fold.FotaUpgradeEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.share.ShareHolders;

import app.rope.train.DeviceCheckUtils;

import app.date.StringUtil;

public class UpgradePresenter implements BasePresenter2 {

    public final boolean debug = false;
    public final UpgradeView view;
    public final Context context;

    /**
     * initData creates one of these per call, chosen by matching the connected device's MAC;
     * startUpdate tries dfuHandler first.
     */
    public DfuHandler dfuHandler;
    public RtkHandler rtkHandler;
    //升级信息
    public HardwareUpgradeBean upgradeBean;
    public long elapsed;
    /**
     * Copied from upgradeBean in startUpdate and sent with both kinds of result report.
     */
    public int pid;
    /**
     * Refreshed by startUpdate; startRangeUpgrade fails without it.
     */
    public LocalDevicesBean devicesBean;

    public UpgradePresenter(Context context, UpgradeView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 规范描述内容  去除;分号后面的空格 ；去掉分号后面的回车符
     */
    private String[] normalizeDescLines(String[] list) {
        // Trims each part, drops blank ones, rejoins the rest with ';' and splits again; e.g. ["
        // a", " ", "b\n"] becomes "a;b;" and then ["a", "b"].
        StringBuffer buffer = new StringBuffer();
        String val;
        for (String value : list) {
            val = value.trim();
            if (StringUtil.hasValue(val)) {
                buffer.append(val);
                buffer.append(";");
            }
        }

        // String.split drops trailing empty strings, so the final ';' adds no empty entry.
        return buffer.toString().split(";");
    }


    public Observable<Boolean> startRangeUpgrade(long upgradeTime, long spend, String baseUrl) {
        if (devicesBean == null) {
            // A missing device is reported through the Observable's error channel instead of being
            // thrown.
            return Observable.error(new Throwable("Devices bean null!"));
        }

        // A non-numeric version code throws NumberFormatException here, synchronously, rather than
        // through the Observable.
        int ver = Integer.parseInt(devicesBean.getVersionCode());
        RopeUpgradeManager2 manager2 = new RopeUpgradeManager2();
        // Reports with type code 2. The duration is spend minus upgradeTime, e.g. 1000 and 1045
        // give 45, and both values are narrowed from long to int.
        return manager2.reportUpgradeResult2(context.getApplicationContext(), ver, pid, (int) upgradeTime, 2, (int) (spend - upgradeTime), baseUrl);
    }

    public Observable<Boolean> startDefaultUpgrade(long upgradeTime, long spend) {
        // Without a device bean the version is reported as 0; this path uses type code 1 and an
        // empty base URL.
        int ver = 0;
        if (devicesBean != null) {
            ver = Integer.parseInt(devicesBean.getVersionCode());
        }
        RopeUpgradeManager2 manager2 = new RopeUpgradeManager2();
        return manager2.reportUpgradeResult2(context.getApplicationContext(), ver, pid, (int) upgradeTime, 1, (int) (spend - upgradeTime), "");
    }


    public void initData() {
        // Registration happens before the view check, so Bluetooth-off events are still handled
        // when the method returns early.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (view == null || view.getActivity() == null) {
            return;
        }

        RopeUpgradeManager2.UpgradeRepository repository = RopeUpgradeManager2.UpgradeRepository;
        LocalDevicesBean bean = repository.getLocalDevice(view.getActivity());
        if (bean != null) {
            if (!StringUtil.isNullOrEmpty(bean.getMac())) {
                // Both variables hold the connected device's MAC. The stored bean's MAC is only
                // checked for being non-empty; the handler type follows the connected device.
                String mac = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMac();
                String addrStr = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMac();
                if (DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion).isMatch(mac)) {
                    rtkHandler = new RtkHandler(view.getActivity());
                    // This local variable shadows the field: the handler gets the bean for the
                    // connected device, while the field is loaded below from the stored device's
                    // MAC.
                    HardwareUpgradeBean upgradeBean = repository.getUpgradeBean(view.getActivity(), addrStr);
                    rtkHandler.setUpgradeBean(upgradeBean);
                    rtkHandler.init();
                }else {
                    dfuHandler = new DfuHandler(view.getActivity());
                    dfuHandler.registerListeners(2);
                }

                // With no stored upgrade info the screen shows UPGRADED and the field is left
                // unchanged, so startUpdate stays inert on a fresh presenter.
                if (!repository.hasUpgradeBean(context, bean.getMac())) {
                    view.refreshUpgradeState(UpgradeState.UPGRADED);
                    return;
                }

                upgradeBean = repository.getUpgradeBean(context, bean.getMac());
                // isUpdate false means an upgrade is offered; its description is split on ';' and
                // cleaned before being shown.
                if (upgradeBean != null && !upgradeBean.isUpdate()) {
                    view.refreshUpgradeState(UpgradeState.HASUPGRADE);
                    if (StringUtil.hasValue(upgradeBean.getUpgradeDesc())) {
                        String[] list = upgradeBean.getUpgradeDesc().split(";");
                        list = normalizeDescLines(list);
                        view.refreshUpgradeText(list);
                    }
                } else if (upgradeBean == null || upgradeBean.isUpdate()) {
                    view.refreshUpgradeState(UpgradeState.UPGRADED);
                }

            }
        }

    }

    @Subscribe
    public void onBleStateEvent(ShareHolders.ResponseHolder holder) {
        BleResponse.BleResponseCode code = holder.getCode();
        if (code == BleResponse.BleResponseCode.BLEOFF) {
            //蓝牙状态监听,发送BT_CONN_LOST
            FotaUpgradeEvents.UpgradeEvent stateEvent = new FotaUpgradeEvents.UpgradeEvent(0
                    , FotaState.BT_CONN_LOST);
            EventBus.getDefault().post(stateEvent);

        }
    }

    public void onDestroy() {
        // Unregisters so the bus stops delivering to a destroyed presenter, then stops or releases
        // whichever handler exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (dfuHandler != null) {
            dfuHandler.stopDfu();
        }
        if (rtkHandler != null){
            rtkHandler.release();
        }
    }

    /**
     * 开始升级
     */
    public void startUpdate() {
        // Reloaded on every call, so later result reports use the current stored device.
        devicesBean = RopeUpgradeManager2.UpgradeRepository.getLocalDevice(context);
        String mac = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMac();
        String addrStr = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMac();
        if (upgradeBean != null) {
            // The handler is started only for a bound device, but pid is recorded whenever
            // upgradeBean exists.
            if (DeviceCheckUtils.isCurrentDeviceBound()) {
                if (dfuHandler != null) {
                    // Both address arguments hold the same MAC, passed in a different order from
                    // the rtk call below.
                    dfuHandler.prepareUpgrade(addrStr, mac, upgradeBean);
                }else if (rtkHandler != null){
                    rtkHandler.startUpgrade(mac, addrStr, upgradeBean.getPath());
                }
            }
            pid = upgradeBean.getPid();
        }
    }

}
