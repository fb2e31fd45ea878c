/*
 * Holds the route path of the EMS main screen and a helper that opens it through ARouter, passing
 * the optional bundle as extras.
 */
package com.fenvatia.haoqing.ems.export

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

const val COMMON_EMS_MAIN = "/ems/activity/main"

fun startEmsMainActivity(context: Context, bundle: Bundle? = null) {
    ARouter.getInstance().build(COMMON_EMS_MAIN).with(bundle).navigation(context)
}
