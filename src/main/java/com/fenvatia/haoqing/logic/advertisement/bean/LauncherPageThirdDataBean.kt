/*
 * Decides whether a third-party splash ad may show. showThirdAd needs the switch on, then asks
 * isCooldownElapsed, which compares now with a stored millisecond timestamp from the registry's
 * launche object.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import com.fenvatia.haoqing.ThirdAdLogger

import java.io.Serializable

import app.registry.ServiceRegistry

/**
 * 描述　第三方广告配置
 *
 *
 */
data class LauncherPageThirdDataBean(
    // 广告开关 1 开启 0 关闭
    var switchOn: Int = 0,
    // 广告隔多久再次展示 秒
    var showIntervalTime: Int? = 0,
)  : Serializable {
    // 是否开启第三方广告
    private fun isOpenAd(): Boolean {
        return switchOn == 1
    }

    // 冷却期是否已过 返回true说明可以展示广告
    fun isCooldownElapsed(): Boolean {
        val launche  = ServiceRegistry.getInstance().getLaunche()
        val lastTime = launche.readTotal()
        val diff = (System.currentTimeMillis() - launche.readTotal())
        // Passes on an interval of 0, a stored time of 0, or whole elapsed seconds above the
        // interval; e.g. interval 30 and diff 31500 ms give 31 > 30. A null interval counts as 0
        // seconds only in the last test.
        val result = showIntervalTime == 0 || lastTime == 0L || (diff / 1000) > (showIntervalTime ?: 0)
        if (!result) {
            ThirdAdLogger.logInfo("  开屏广告 第三方广告处于冷却期  ❌")
        }
        return result
    }

    // 开启了3方配置并且冷却期已过
    fun showThirdAd(): Boolean {
        val config = isOpenAd()
        if (!config) {
            ThirdAdLogger.logInfo("  开屏广告 第三方广告 不允许展示 未开启  ❌")
        }
        // The && short-circuits, so the cooldown check and its log run only when the switch is on.
        return (config) && isCooldownElapsed()
    }


}
