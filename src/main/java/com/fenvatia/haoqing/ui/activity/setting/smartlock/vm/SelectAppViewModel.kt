/*
 * Backs the app-lock picker: it lists launchable third-party apps, marks the ones already locked,
 * and keeps the user's picks in lockedApps until they are saved. loadApps first reloads lockedApps
 * from LockedAppsRepository and then builds the app list off the main thread. Each item's
 * isSelected is read from lockedApps, so that reload has to come first. toggleAppLock2 edits only
 * the in-memory set, and saveLockedApps writes that set back to the repository in place of what
 * was stored.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import appcontext.AppContextHolder
import app.lockapp.adapter.SelectAppAdapter
import app.lockapp.model.SelectAppItem as AppInfo
import app.logging.FileLogger
import app.util3.BitmapHelper
import app.util3.LockAppUtils
import applock.LockedAppsRepository
import applock.LockedAppsRepository.Companion.lockedPackageName
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * 显示应用列表
 *
 */
@HiltViewModel
class SelectAppViewModel @Inject constructor() : BaseViewModel() {

    /**
     * 本地仓库
     */

    // 延迟初始化的仓库对象
    @get:JvmName("lockRepositoryLazy") private val lockRepository by lazy { LockedAppsRepository() }
    /**
     * Created on the first getDurationRepository call; later calls return the same instance.
     */
    @get:JvmName("durationRepositoryLazy") private val durationRepository by lazy { SelectAppAdapter() }

    /**
     * 可否选中
     */
    val enabled = ObservableBoolean(true)

    /**
     * 所有已安装的应用列表（响应式更新）
     */
    val apps = MutableLiveData<List<AppInfo>>(emptyList())

    /**
     * 已设置为上锁的应用列表（响应式更新）
     */
    val lockedApps = MutableLiveData<Set<String>>(emptySet())

    /**
     * Clearing before adding makes the stored set equal the current selection instead of a union
     * with older entries; if lockedApps.value is null, the store is left empty.
     */
    fun saveLockedApps() {
        val repository = getLockRepository()
        // 先清空已锁定的应用，再保存当前选择的应用
        repository.clearLockedApps()

        lockedApps.value?.let { repository.addLockedApps(it) }

    }

    /**
     * 获取带应用名称和包名的列表
     *
     * @param context
     * @return
     */
    fun getInstalledApps2(context: Context): List<AppInfo> {
        // Launcher activities are reduced to one ApplicationInfo per package, and apps with the
        // system flag or rejected by LockAppUtils are dropped. Each remaining app becomes an item
        // whose isSelected comes from the current lockedApps.
        val packageManager = context.packageManager

        // 创建一个 Intent 来查询启动器应用
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }


        // 查询所有可启动的应用
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        //传入 0 表示不获取额外信息（如 Activity 详情），仅返回基础匹配结果

        return resolveInfos
            .mapNotNull { it.activityInfo?.applicationInfo } // 过滤无效应用信息
            .distinctBy { it.packageName } // 去重
            .filter { (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 } // 过滤系统应用
            .filter { LockAppUtils.isThirdPartyApp(it) } // 过滤非第三方应用
            .mapNotNull {
                // An app whose label or icon cannot be loaded is logged and left out, and the rest
                // of the list is still built.
                try {
                    AppInfo(
                        label = packageManager.getApplicationLabel(it).toString(),
                        packageName = it.packageName,
                        icon = packageManager.getApplicationIcon(it),
                        isSelected = isPackageLocked(it.packageName)
                    )
                } catch (e: Exception) {
                    FileLogger.warnWithThrowable(
                        "LockAppUtils",
                        "getInstalledApps() failed to load ${it.packageName}",
                        e
                    )
                    // Returning null lets mapNotNull drop the app. The remaining items are sorted
                    // by lowercased label, so "zoom", "Alpha", "beta" come out as Alpha, beta,
                    // zoom.
                    null
                }
            }
            .sortedBy { it.label.lowercase() } // 按应用名称排序（忽略大小写）
    }

    private fun getLockRepository(): LockedAppsRepository {
        return lockRepository
    }

    fun getDurationRepository(): SelectAppAdapter {
        return durationRepository
    }

    /**
     * 当前包名应用是否被锁定（上锁）
     *
     * @return
     */
    fun isPackageLocked(packageName: String): Boolean {

        // An empty name returns false.
        if (packageName.isNotEmpty())

            // lockedApps holds JSON strings of LockedAppInfo, not bare package names. Each entry's
            // packageName field is compared exactly.
            return lockedApps.value?.any { lockedPackageName(it) == packageName } ?: false

        return false

    }

    /**
     * 加载应用列表，动态监听已锁定应用
     *
     * @param context
     */
    fun loadApps(context: Context) {

        // 先加载当前已锁定的应用集合
        reloadLockedApps()

        // 在协程中加载所有应用数据
        viewModelScope.launch {
            // getInstalledApps2 runs on the IO dispatcher, and apps is assigned back on
            // viewModelScope's main dispatcher, where setting a LiveData value is allowed.
            val installedApps = withContext(Dispatchers.IO) {
                getInstalledApps2(context) // 获取所有已安装应用
            }

            // 更新应用列表（触发UI刷新）
            apps.value = installedApps
        }
    }

    /**
     * 重新加载已设置的锁应用列表
     *
     */
    fun reloadLockedApps() {
        // 获取当前所有已锁定的应用包名
        lockedApps.value = lockRepository.getLockedApps()
    }

    /**
     * Entries are added as whole JSON strings. Removal drops every entry whose package name
     * matches, whatever its label or icon file name.
     */
    fun toggleAppLock2(
        appInfo: AppInfo,
        locked: Boolean
    ) {
        // 更新本地锁定列表：添加或移除当前应用信息
        val currentLocked = lockedApps.value!!.toMutableSet()


        // The icon file name depends only on the package name, and the icon is written to that
        // file before the entry is built, whether locking or unlocking.
        val fileName = BitmapHelper.imageFileName(appInfo.packageName)
        val saveImagePath =
            appInfo.icon?.let { BitmapHelper.saveAppImage(it, AppContextHolder.getContext(), fileName) }

        FileLogger.info("LockAppUtils", "toggleAppLock() imagePath:$saveImagePath")

        val appinfoJson = LockedAppInfo(
            name = appInfo.label,
            packageName = appInfo.packageName,
            iconName = fileName

        )
        // The set holds whole JSON strings, so locking an app twice with the same label and file
        // name leaves one entry, while a changed label adds a second one. Unlocking removes both
        // through the package-name match.
        if (locked) {
            currentLocked.add(JSON.toJSONString(appinfoJson))
        } else {
            currentLocked.removeAll { lockedPackageName(it) == appInfo.packageName }
        }


        // 触发已锁定应用数据更新（通知观察该数据的UI重新获取）
        lockedApps.value = currentLocked
    }

}
