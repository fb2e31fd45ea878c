/*
 * Identifies exclusive course types and checks the user's device list for a matching device. The
 * set holds only type 5, so isExclusiveType is true for 5 alone.
 */
package com.fenvatia.haoqing.course.exclusive;

import com.fenvatia.haoqing.device.bean.DeviceCommonBean;

import java.util.HashSet;
import java.util.Set;

import device.export.AppConstants;
import device.export.DeviceServicesKt;

public class CourseExclusiveUtil {

    public static final int EXCLUSIVE_TYPE = 5;

    public static final Set<Integer> EXCLUSIVE_TYPES = new HashSet<>(new HashSet<Integer>() {{
        add(EXCLUSIVE_TYPE);
    }});

    public static boolean isExclusiveType(int type) {
        return EXCLUSIVE_TYPES.contains(type);
    }

    /**
     * 是否有绑定的相应类型专属设备
     */
    public static boolean hasExclusiveDevice(int type) {
        // True only when type is 5 and at least one listed device passes any of the four
        // device-name checks; any other type, or an empty device list, gives false.
        for (DeviceCommonBean bean : DeviceServicesKt.toJService(AppConstants.Companion).getDeviceList()) {
            if ((DeviceServicesKt.toJService(AppConstants.Companion).isFitnessDevice(bean.getDeviceName()) || DeviceServicesKt.toJService(AppConstants.Companion).isUnknownDevice(bean.getDeviceName())
                    || DeviceServicesKt.toJService(AppConstants.Companion).isBoundDevice(bean.getDeviceName()) || DeviceServicesKt.toJService(AppConstants.Companion).isFatDevice(bean.getDeviceName()))
                    && type == EXCLUSIVE_TYPE) {
                return true;
            }
        }
        return false;
    }

}
