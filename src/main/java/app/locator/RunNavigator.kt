/*
 * Navigation helpers for run-module screens. Each builds an ARouter postcard for one path constant
 * and calls navigation(context). Most methods first read the lazily resolved RunStepCallback and
 * return without navigating when isAvailable(context) is true. openSetPSetting skips that check,
 * and openRunningFinish applies it only for FROM_TYPE_DEFAULT. The object holds no mutable state.
 */
package app.locator

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 跑步模块路由导航器：统一封装跑步模块的 ARouter 跳转。
 *
 * - 常量即 ARouter 跳转 path
 * - 多数跳转前先检查 isAvailable，为 true 时不跳转
 */
object RunNavigator {

    // ---------- ARouter 跳转 Path 常量 ----------
    const val PATH_RUN_PERMISSION = "/runmodule/activity/runpremission"
    const val PATH_RUNNING_PAGE = "/runmodule/activity/runningpage"
    const val PATH_RUNNING_FINISH = "/runmodule/activity/runningfinish"
    const val PATH_SET_PSETTING = "/runmodule/activity/setpsetting"
    const val PATH_RUNNING_MAIN = "/runmodule/activity/runningmain"

    // ---------- 跳转参数常量 ----------
    const val FROM_TYPE_DEFAULT = 0

    /**
     * 跑权限页。
     */
    @JvmStatic
    fun openRunPermission(context: Context) {
        // The first read of runStepCallback triggers its Hilt lookup, so the application context
        // must be available by then.
        if (RunStepCallback.INSTANCE.runStepCallback.isAvailable(context)) {
            return
        }
        ARouter.getInstance().build(PATH_RUN_PERMISSION)
            .navigation(context)
    }

    /**
     * 跑步中页。
     */
    @JvmStatic
    fun openRunningPage(context: Context, fromType: Int, sportType: Int, runExtra: String) {
        if (RunStepCallback.INSTANCE.runStepCallback.isAvailable(context)) {
            return
        }
        // KYTE_FROM_SOURCETYPE and KYTE_DATA_ISRUNNING are always 100, whatever the arguments.
        // Only fromType, sportType and runExtra vary.
        ARouter.getInstance().build(PATH_RUNNING_PAGE)
            .withInt("KYTE_FROM_SOURCETYPE", 100)
            .withInt("KYTE_FROM_TYPE", fromType)
            .withInt("KYTE_FROM_TARGET_TYPE", sportType)
            .withInt("KYTE_DATA_ISRUNNING", 100)
            .withString("KYTE_DATA_RUN_EXTRA", runExtra)
            .navigation(context)
    }

    /**
     * 跑步完成页。
     */
    @JvmStatic
    fun openRunningFinish(context: Context, runPlanId: Int, fromType: Int) {
        // For example, fromType 1 always navigates, while fromType 0 returns early when
        // isAvailable is true.
        if (fromType == FROM_TYPE_DEFAULT && RunStepCallback.INSTANCE.runStepCallback.isAvailable(context)) {
            return
        }
        ARouter.getInstance().build(PATH_RUNNING_FINISH)
            .withInt("runId", runPlanId)
            .withInt("fromType", fromType)
            .navigation(context)
    }

    /**
     * The only method here that navigates without checking isAvailable.
     */
    @JvmStatic
    fun openSetPSetting(context: Context) {
        ARouter.getInstance().build(PATH_SET_PSETTING)
            .navigation(context)
    }

    /**
     * 跑步主页。
     */
    @JvmStatic
    fun openRunningMain(context: Context) {
        if (RunStepCallback.INSTANCE.runStepCallback.isAvailable(context)) {
            return
        }
        ARouter.getInstance().build(PATH_RUNNING_MAIN)
            .navigation(context)
    }
}
