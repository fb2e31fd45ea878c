/*
 * Resolves a device id by trying sources in a fixed order and logging each candidate. The order is
 * the value cached in the DeviceApi from ServiceRegistry, then the analytics OAID, then the
 * analytics anonymous id, then a random UUID.
 */
package com.fenvatia.haoqing;

import androidx.compose.runtime.internal.StabilityInferred;

import analytics2.SensorsAnalytics;
import devicecontract.DeviceApi;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;

import java.util.UUID;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Description :设备id获取规则
 */
@StabilityInferred(parameters = 1)
public final class DeviceIdUtil {

    @NotNull
    public static final String TAG = "DeviceIdUtil";

    @NotNull
    public static final DeviceIdUtil INSTANCE = new DeviceIdUtil();

    @JvmStatic
    @NotNull
    public static final String getDeviceId() {
        DeviceApi deviceApi = ServiceRegistry.getInstance().getCache();
        String deviceId = deviceApi.getDeviceId();
        FileLogger.logDebug("DeviceIdUtil sp deviceId = " + deviceId);
        // A null, empty or whitespace-only value counts as missing, so a cached "  " falls through
        // to the OAID.
        if (deviceId == null || StringsKt.isBlank(deviceId)) {
            deviceId = SensorsAnalytics.getOaid();
            FileLogger.logDebug("DeviceIdUtil oaid deviceId = " + deviceId);
        }
        if (deviceId == null || StringsKt.isBlank(deviceId)) {
            deviceId = SensorsAnalytics.getAnonymousId2();
            FileLogger.logDebug("DeviceIdUtil anonymousId deviceId = " + deviceId);
        }
        if (deviceId == null || StringsKt.isBlank(deviceId)) {
            // A new random UUID is made only when all three earlier sources are blank.
            deviceId = UUID.randomUUID().toString();
            FileLogger.logDebug("DeviceIdUtil uuid deviceId = " + deviceId);
        }
        // Whichever id was chosen is written back through setDeviceId on every call.
        deviceApi.setDeviceId(deviceId);
        // Never null or blank, because the UUID fallback always yields text.
        return deviceId;
    }
}
