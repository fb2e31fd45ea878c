/*
 * Feeds the smart-lock settings screen. It reports whether both needed permissions are granted,
 * reads the stored lock duration, and turns the repository's locked-app JSON strings into
 * LockedAppInfo objects in lockedApps. getLockedAppCount reads that list, so it reflects the last
 * loadLockedApps call.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.lockapp.adapter.LockedAppAdapter
import app.util3.UsagePermissionUtils
import applock.LockedAppsRepository
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockAppDuration
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo
import com.fenvatia.utils.common.StringUtils

class SmartLockViewModel : BaseViewModel() {
    // 权限状态（响应式更新）
    var permissionGranted = MutableLiveData<Boolean>()

    // 延迟初始化的仓库对象
    @get:JvmName("lockRepositoryLazy") private val lockRepository by lazy { LockedAppsRepository() }
    @get:JvmName("durationRepositoryLazy") private val durationRepository by lazy { LockedAppAdapter() }


    // 已锁定的应用列表（响应式更新）
    val lockedApps = MutableLiveData<List<LockedAppInfo>>(emptyList())

    fun checkPermissions(context: Context) {
        // True only when the overlay and usage-stats checks both pass; if either is missing the
        // value is false.
        permissionGranted.value = UsagePermissionUtils.hasOverlayPermission()&&
                UsagePermissionUtils.hasUsageStatsPermission(context)
    }


    private val lockRepository1: LockedAppsRepository
        get() {
            return lockRepository

        }

    fun getDurationRepository(): LockedAppAdapter {
        return durationRepository
    }

    /**
     * 获取当前选择的计时的时间值
     * @return
     */
    fun getLockDuration(): LockAppDuration? {

        val durationJson = lockRepository1.getLockDuration()
        // An empty or missing stored value gives null, and no parse is attempted.
        if (!StringUtils.isEmpty(durationJson))
            return JSON.parseObject(durationJson, LockAppDuration::class.java)
        else return null
    }


    fun getLockedAppCount(): Number {
        // Gives 0 if the value is null, and also for the empty list set at construction.
        return lockedApps.value?.size ?: 0
    }

    /**
     * 动态加载已设置的锁应用信息
     *
     */
    fun loadLockedApps() {
        // 将json字符串重新转为对象
        lockedApps.value = lockRepository1.getLockedApps().map {
            JSON.parseObject(it, LockedAppInfo::class.java)
        }
    }


}
