/*
 * Answers readiness questions before rope training. It checks whether a daily target is set,
 * whether any listed device is connected or bonded, and whether the Bluetooth instance's current
 * device is live. It also range-checks jump count, distance, target distance and duration. Device
 * questions go on every call to the service from
 * DeviceServicesKt.toJService(AppConstants.Companion); nothing is cached here, so each answer
 * reflects the service state at that moment.
 */
package app.rope.train;

import com.fenvatia.haoqing.device.bean.DeviceCommonBean;

import java.util.List;

import app.storage.UserDataFacade;
import com.fenvatia.ble.bean.BleDevice;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

/**
 * 设备检查工具类
 * 用于检查设备连接状态和蓝牙状态
 */
public class DeviceCheckUtils {

    /**
     * 检查跳绳每日目标是否已设置
     * @return 跳绳每日目标是否已设置
     */
    public static boolean isRopeDailyTargetSet() {
      // The result depends only on UserDataFacade.getRopeDailyTarget() being non-zero.
      return  UserDataFacade.getRopeDailyTarget() != 0;
    }

    /**
     * 检查是否有绑定的跳绳设备
     * @return 是否有绑定的跳绳设备
     */
    public static boolean hasBoundRopeDevice() {
        // 使用设备服务检查是否已绑定跳绳设备
        List<DeviceCommonBean> list =   DeviceServicesKt.toJService(AppConstants.Companion).getDeviceList();
        // A null list from the service counts as no bound device.
        if(list == null){
            return false;
        }

        for (DeviceCommonBean bean : list){
            // Devices are matched by name, and the loop stops at the first one the service reports
            // as connected or bonded; an empty list falls through to false.
            if(isDeviceConnected(bean.getDeviceName()) ||  isDeviceBonded(bean.getDeviceName())){
                return true;
            }
        }

        return false;
    }
    
    /**
     * 检查当前绑定的设备是否在蓝牙管理器中存在
     * @return 当前设备是否有效绑定
     */
    public static boolean isCurrentDeviceBound() {
        // 检查实例是否存在
        if (RopeLocalBluetoothInstance.Companion.getInstance() == null) {
            return false;
        }
        
        BleDevice deviceInfo = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice();


        // Short-circuit order matters: name and address are null-checked before they are used. The
        // device must be connected by address on the Bluetooth instance, and also connected or
        // bonded by name in the device service.
        return deviceInfo != null
                && deviceInfo.getDeviceName() != null
                &&deviceInfo.getAddress() != null
                && RopeLocalBluetoothInstance.Companion.getInstance().isDeviceConnected(deviceInfo.getAddress())
                && (isDeviceConnected(deviceInfo.getDeviceName()) ||  isDeviceBonded(deviceInfo.getDeviceName()));
    }
    
    /**
     * 获取当前设备名称
     * @return 当前设备名称
     */
    public static String getCurrentDeviceName() {
        // No null checks here, so callers need a current device on the Bluetooth instance, such as
        // after isCurrentDeviceBound returns true, or this throws NullPointerException.
        return RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getDeviceName();
    }
    
    /**
     * 根据设备名称查找设备
     * @param deviceName 设备名称
     * @return 对应名称的设备信息
     */
    public static DeviceCommonBean findDevice(String deviceName) {
        // 使用设备服务查找设备
        return DeviceServicesKt.toJService(AppConstants.Companion).findByName(deviceName);
    }
    
    /**
     * 检查设备是否已连接
     * @param deviceNameOrId 设备名称或ID
     * @return 设备是否已连接
     */
    public static boolean isDeviceConnected(String deviceNameOrId) {
        // 使用设备服务检查设备是否已连接
        return DeviceServicesKt.toJService(AppConstants.Companion).isConnected(deviceNameOrId);
    }

    public static boolean isDeviceSaved(String deviceNameOrId) {
        return DeviceServicesKt.toJService(AppConstants.Companion).isSaved(deviceNameOrId);
    }

    /**
     * 检查设备是否已绑定
     * @return 设备是否已绑定
     */
    public static boolean isDeviceBonded(String deviceNameOrId) {

        // 使用设备服务检查设备是否已绑定
        return DeviceServicesKt.toJService(AppConstants.Companion).isBonded(deviceNameOrId);
    }
    
    /**
     * 检查跳次是否有效
     * @param skipCount 跳次
     * @return 跳次是否有效
     */
    public static boolean isValidJumpRate(int skipCount) {
        // Both ends are inclusive: 5 and 300 pass, while 4 and 301 fail.
        return skipCount >= 5 && skipCount <= 300;
    }
    
    /**
     * 检查距离是否有效
     * @param distance 距离（米）
     * @return 距离是否有效
     */
    public static boolean isValidDistance(int distance) {
        // 有效范围：100米~50公里
        return distance >= 100 && distance <= 50000;
    }
    
    /**
     * 检查目标距离是否有效
     * @param targetDistance 目标距离（米）
     * @return 目标距离是否有效
     */
    public static boolean isValidTargetDistance(int targetDistance) {
        // 有效范围：30米~50公里
        return targetDistance >= 30 && targetDistance <= 50000;
    }
    
    /**
     * 检查时长是否有效
     * @param timeInSeconds 时长（秒）
     * @return 时长是否有效
     */
    public static boolean isValidDurationSeconds(int timeInSeconds) {
        // 有效范围：30秒~180分钟（10800秒）
        return timeInSeconds >= 30 && timeInSeconds <= 10800;
    }


}
