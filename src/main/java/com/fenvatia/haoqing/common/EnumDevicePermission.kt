package com.fenvatia.haoqing.common

import app.util7.ResourceUtils
import com.fenvatia.scale.R

/**
 * Which device a Bluetooth/location permission request is for: its dialog title names the
 * device, its text says why the scan needs the permission (BlePermissionUtils).
 */
enum class EnumDevicePermission(private val titleRes: Int, private val descRes: Int) {
    PERMISSION_SCALE(R.string.permission_dialog_title_scale, R.string.permission_dialog_scan_device_desc),
    PERMISSION_ROPE(R.string.permission_dialog_title_rope, R.string.permission_dialog_scan_device_desc),
    PERMISSION_FGUN(R.string.permission_dialog_title_fgun, R.string.permission_dialog_scan_device_desc),
    PERMISSION_EMS(R.string.permission_dialog_title_ems, R.string.permission_dialog_scan_device_desc),
    PERMISSION_TALDALIX(R.string.permission_dialog_title_taldalix, R.string.permission_dialog_scan_device_desc),
    PERMISSION_DEVICE(R.string.permission_dialog_title_device, R.string.permission_dialog_scan_device_desc),
    PERMISSION_LOCATION(R.string.permission_dialog_title_wifi, R.string.permission_dialog_scan_wifi_desc);

    val title: String
        get() = ResourceUtils.getString(titleRes)

    val desc: String
        get() = ResourceUtils.getString(descRes)
}
