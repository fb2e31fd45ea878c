package com.fenvatia.haoqing.ems;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.haoqing.ems.activity.home.EnumControlType;
import com.fenvatia.haoqing.ems.ble.OfflineDataBean;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import java.util.List;

/**
 * The events the EMS screens post on the event bus, one class each.
 */
public final class EmsEventBusIds {

    private EmsEventBusIds() {
    }

    /** Battery level of the device with this mac; pmodel is its device type. */
    public static class BatteryEvent {
        private final int pmodel;
        private final String mac;
        private final int battery;

        public BatteryEvent(int pmodel, String mac, int battery) {
            this.pmodel = pmodel;
            this.mac = mac;
            this.battery = battery;
        }

        public int getPmodel() {
            return pmodel;
        }

        public String getMac() {
            return mac;
        }

        public int getBattery() {
            return battery;
        }
    }

    /** A device reported that it is charging. */
    public static class ChargeBattery {
        private final LocalDevicesBean devices;
        private final BleDevice bean;

        public ChargeBattery(LocalDevicesBean devices, BleDevice bean) {
            this.devices = devices;
            this.bean = bean;
        }

        public LocalDevicesBean getDevices() {
            return devices;
        }

        public BleDevice getBean() {
            return bean;
        }
    }

    /** The default strength chosen for device type mType. */
    public static class DefaultStrengthEvent {
        private final int defaultStrength;
        private final int isLastdefaultStrength;
        private final int mType;

        public DefaultStrengthEvent(int defaultStrength, int isLastdefaultStrength, int mType) {
            this.defaultStrength = defaultStrength;
            this.isLastdefaultStrength = isLastdefaultStrength;
            this.mType = mType;
        }

        public int getDefaultStrength() {
            return defaultStrength;
        }

        public int getIsLastdefaultStrength() {
            return isLastdefaultStrength;
        }

        public int getmType() {
            return mType;
        }
    }

    /** A device reported its work state. */
    public static class DevicesControlState {
        private final LocalDevicesBean devices;

        public DevicesControlState(LocalDevicesBean devices) {
            this.devices = devices;
        }

        public LocalDevicesBean getDevices() {
            return devices;
        }
    }

    /** A bound device changed its type from oldType. */
    public static class DevicesTypeChange {
        private final YmDevicesBean changeDevices;
        private final int oldType;

        public DevicesTypeChange(YmDevicesBean changeDevices, int oldType) {
            this.changeDevices = changeDevices;
            this.oldType = oldType;
        }

        public YmDevicesBean getChangeDevices() {
            return changeDevices;
        }

        public int getOldType() {
            return oldType;
        }
    }

    /** A device configuration was changed. */
    public static class EmsConfigBeanEvent {
        private final EmsConfigBean emsConfigBean;

        public EmsConfigBeanEvent(EmsConfigBean emsConfigBean) {
            this.emsConfigBean = emsConfigBean;
        }

        public EmsConfigBean getEmsConfigBean() {
            return emsConfigBean;
        }
    }

    /** The settings were saved; the settings screen closes. */
    public static class FinishSettingEvent {
    }

    /** The user asked from the guide to bind a device. */
    public static class GuideBind {
    }

    /** A new weight was measured. */
    public static class InputWeight {
        private final float weight;

        public InputWeight(float weight) {
            this.weight = weight;
        }

        public float getWeight() {
            return weight;
        }
    }

    /** The start button of the leg device subType was pressed. */
    public static class LegControlClick {
        private final int subType;

        public LegControlClick(int subType) {
            this.subType = subType;
        }

        public int getSubType() {
            return subType;
        }
    }

    /** The stop button of the leg device subType was pressed. */
    public static class LegControlStop {
        private final int subType;

        public LegControlStop(int subType) {
            this.subType = subType;
        }

        public int getSubType() {
            return subType;
        }
    }

    /** The locally stored configuration changed. */
    public static class LocalConfigRefreshEvent {
        private final EmsConfigBean config;

        public LocalConfigRefreshEvent(EmsConfigBean config) {
            this.config = config;
        }

        public EmsConfigBean getConfig() {
            return config;
        }
    }

    /** A connected device of this type sent its device info. */
    public static class LocalDevicesEvent {
        private final LocalDevicesBean bean;
        private final int type;

        public LocalDevicesEvent(LocalDevicesBean bean, int type) {
            this.bean = bean;
            this.type = type;
        }

        public LocalDevicesBean getBean() {
            return bean;
        }

        public int getType() {
            return type;
        }
    }

    /** Whether the main screen closes once a device is bound from search. */
    public static class NeedAutoFinishEvent {
        private boolean needFinishMain;

        public boolean isNeedFinishMain() {
            return needFinishMain;
        }

        public void setNeedFinishMain(boolean needFinishMain) {
            this.needFinishMain = needFinishMain;
        }
    }

    /** A device sent the data it stored while offline. */
    public static class OfflineDataEvent {
        private final OfflineDataBean offlineData;

        public OfflineDataEvent(OfflineDataBean offlineData) {
            this.offlineData = offlineData;
        }

        public OfflineDataBean getOfflineData() {
            return offlineData;
        }
    }

    /** The running totals of today's session of this device type. */
    public static class OverlayDailyBeanEvent {
        private final EmsDailyBean dailyBean;
        private final int type;

        public OverlayDailyBeanEvent(EmsDailyBean dailyBean, int type) {
            this.dailyBean = dailyBean;
            this.type = type;
        }

        public EmsDailyBean getDailyBean() {
            return dailyBean;
        }

        public int getType() {
            return type;
        }
    }

    /** The devices are set up again. */
    public static class ReInitDevices {
    }

    /** Daily records were saved; the report reloads. */
    public static class ReportDailyEvent {
        private final List<EmsDailyBean> dailyBeans;

        public ReportDailyEvent(List<EmsDailyBean> dailyBeans) {
            this.dailyBeans = dailyBeans;
        }

        public List<EmsDailyBean> getDailyBeans() {
            return dailyBeans;
        }
    }

    /** The settings screen is closing; changed settings are saved first. */
    public static class StartFinishSettingEvent {
    }

    public static class StrengthDownEvent {
    }

    public static class StrengthUpEvent {
    }

    /** The device with this mac was unbound. */
    public static class UnBindedDevice {
        private final String deviceName;
        private final String macNo;

        public UnBindedDevice(String deviceName, String macNo) {
            this.deviceName = deviceName;
            this.macNo = macNo;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getMacNo() {
            return macNo;
        }
    }

    /** The device of this type started or stopped working. */
    public static class WorkingEvent {
        private final int type;
        private final boolean working;

        public WorkingEvent(int type, boolean working) {
            this.type = type;
            this.working = working;
        }

        public int getType() {
            return type;
        }

        public boolean isWorking() {
            return working;
        }
    }

    /** A bound device is refreshed; refreshType tells who asked (100 the home page, 101 a new bind). */
    public static class onRefreshDevice {
        private final YmDevicesBean devicesBean;
        private final int refreshType;
        private String bindMac;
        private int bindType;

        public onRefreshDevice(YmDevicesBean devicesBean, int refreshType) {
            this.devicesBean = devicesBean;
            this.refreshType = refreshType;
        }

        public YmDevicesBean getDevicesBean() {
            return devicesBean;
        }

        public int getRefreshType() {
            return refreshType;
        }

        public String getMacNo() {
            return devicesBean == null ? null : devicesBean.getMacNo();
        }

        public String getBindMac() {
            return bindMac;
        }

        public void setBindMac(String bindMac) {
            this.bindMac = bindMac;
        }

        public int getBindType() {
            return bindType;
        }

        public void setBindType(int bindType) {
            this.bindType = bindType;
        }
    }

    /** Runs the device subType as controlType asks; fromType tells who asked. */
    public static class onRunDevices {
        private final int subType;
        private final int fromType;
        private final EnumControlType controlType;

        public onRunDevices(int subType, int fromType, EnumControlType controlType) {
            this.subType = subType;
            this.fromType = fromType;
            this.controlType = controlType;
        }

        public int getSubType() {
            return subType;
        }

        public int getFromType() {
            return fromType;
        }

        public EnumControlType getControlType() {
            return controlType;
        }
    }

    /** Bluetooth or location permission may have changed. */
    public static class refreshPremission {
    }
}
