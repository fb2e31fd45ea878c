/*
 * Opens the device firmware-update screen through ARouter, passing the device name and MAC in a
 * bundle.
 */
package app.device.config

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object FotaNavigator {
    const val devicefotaPath = "/fotamodule/activity/devicefota"


    fun navigateToDeviceFota(context: Context, mac: String?, name: String?) {
        ARouter.getInstance().build(devicefotaPath).with(Bundle().apply {
            // Name and MAC may each be null and are stored as given.
            putString("key_device_name", name)
            putString("key_device_mac", mac)
        }).navigation(context)
    }
}
