/*
 * Base fragment for a grid of skins that opens a preview on tap and tracks which skin is in use.
 * Its adapter is settingState in SkinStateHolder. onResume asks the sync manager to re-mark the
 * used rows, and markUsedSkin flips isUsed on single rows. useSkin resets a module to its default
 * skin directly, or hands a downloadable skin to ThemeSkinSyncManager. applyDownloadedSkin then
 * applies it once syncListener reports the file ready. Grid columns switch between three and six
 * when the layout changes.
 */
package com.fenvatia.haoqing.skin.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.ThemeSkinCenterMySkinActivity
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean
import com.fenvatia.haoqing.skin.databinding.FragmentThemeSkinCenterBaseBinding
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.skin.lib.preferences.SkinModule
import com.fenvatia.skin.lib.preferences.SkinPreference
import app.base.ViewModelDataBindingFragment
import app.statestore.SkinStateHolder
import app.date.DensityUtils
import decoration.GridSpacingItemDecoration
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.common3.JsonUtils
import logging.Logger
import analytics2.SensorsTracker
import skin.SkinManager
import skin2.SkinRouter
import skin.sync.skinSyncManager
import skin.sync.SkinSyncListener
import skin.sync.ThemeSkinSyncManager
import skinfile.SkinFileInfo

abstract class ThemeSkinCenterBaseSkinFragment :
    ViewModelDataBindingFragment<SkinStateHolder, FragmentThemeSkinCenterBaseBinding>() {

    private var itemDecoration: GridSpacingItemDecoration? = null
    private val fragmentTag = "ThemeSkinCenterBaseSkinFragment"

    /**
     * Open so subclasses can replace the prefix of the log line written by applyDownloadedSkin. By
     * default it returns fragmentTag.
     */
    open fun getLogTag(): String {
        return fragmentTag
    }

    /**
     * Ignores taps on positions where getItemOrNull returns null. Otherwise it opens the preview
     * for that item's skinId.
     */
    private fun onItemClick(stateHolder: SkinStateHolder, view: View, position: Int) {
        val item: SkinCenterSkinBean = stateHolder.settingState.getItemOrNull(position) ?: return
        SkinRouter.openSkinPreview(requireActivity(), item.skinId)
    }

    /**
     * Skips an empty list. Otherwise it takes the moduleId of the first row as the module for the
     * whole list, so all rows are expected to share it. The adapter data is then replaced with the
     * list returned by markUsedSkins.
     */
    private fun updateUsedSkinList() {
        val adapter = getViewModel().settingState
        if (adapter.data.size > 0) {
            val updateUsedSkinsList = ThemeSkinSyncManager.skinSyncManager
                .markUsedSkins(adapter.data as ArrayList<SkinCenterSkinBean>, adapter.data[0].moduleId)
            adapter.setNewData(updateUsedSkinsList)
        }
    }

    /**
     * Requires the host activity to be ThemeSkinCenterMySkinActivity, or the cast throws. It
     * passes the currently selected tab back to setTabSelected.
     */
    fun reselectCurrentTab() {
        val activity = lifecycleActivity as ThemeSkinCenterMySkinActivity
        val tabLayout = activity.binding.tabLayout
        tabLayout.setTabSelected(tabLayout.tabLayout.getTabAt(tabLayout.tabLayout.selectedTabPosition))
    }

    fun markUsedSkin(skinId: Int) {
        // reselect current tab
        reselectCurrentTab()

        val adapter = getViewModel().settingState
        // Only rows whose flag changes are notified. For skinIds 5, 7, 9 with 7 in use,
        // markUsedSkin(9) clears row 1, sets row 2 and leaves row 0 untouched.
        for (i in 0 until adapter.itemCount) {
            val skinBean: SkinCenterSkinBean = adapter.getItem(i)
            if (skinBean.skinId == skinId) {
                // update current skinId status
                skinBean.isUsed = true
                adapter.notifyItemChanged(i)
            } else if (skinBean.isUsed) {
                // clear last used status
                skinBean.isUsed = false
                adapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * Uses 3 columns on narrow screens and 6 on wide ones, with 10dp spacing. The old decoration
     * is removed first so spacing does not stack.
     */
    private fun updateGridLayout(isWide: Boolean) {
        val recyclerview = dataBinding.recyclerview
        val spanCount = if (isWide) 6 else 3
        itemDecoration?.let { recyclerview.removeItemDecoration(it) }
        itemDecoration = GridSpacingItemDecoration(
            spanCount, DensityUtils.dpToPx(recyclerview.context, 10f), false
        )
        recyclerview.addItemDecoration(itemDecoration!!)
        recyclerview.layoutManager = GridLayoutManager(recyclerview.context, spanCount)
    }

    override fun initViews() {
        dataBinding.viewModel = viewModel

        val stateHolder = getViewModel()
        stateHolder.settingState.setOnItemClickListener { _, view, position ->
            onItemClick(stateHolder, view, position)
        }
    }

    override fun getViewModelClass(): Class<SkinStateHolder> {
        return SkinStateHolder::class.java
    }

    fun applyDownloadedSkin(fileInfo: SkinFileInfo) {
        // Without the skin JSON there is nothing to parse or store, so the method logs and stops.
        if (TextUtils.isEmpty(fileInfo.skinJson)) {
            Logger.e("${getLogTag()} useSkin() usedSkinBeanStr == null")
            return
        }
        val usedSkinBean =
            JsonUtils.parseJson(fileInfo.skinJson, SkinCenterSkinBean::class.java) as SkinCenterSkinBean
        // The skin is applied only when this fragment's list holds the downloaded skinId.
        // Otherwise the method does nothing and shows no toast.
        val matched = getViewModel().settingState.data.filter { bean -> bean.skinId == fileInfo.skinId }

        if (matched.isNotEmpty()) {
            val skinPath = fileInfo.filePath
            // Stores the raw skin JSON for this user and module before SkinManager is given the
            // file path.
            SkinPreference.getInstance().setModuleUseId(
                fileInfo.skinJson, getViewModel().userId15, usedSkinBean.moduleId
            )
            // 设置模块皮肤
            val module = SkinModule.getSkinModule(usedSkinBean.moduleId)
            SkinManager.getInstance().setModuleSkin(getViewModel().userId15, module, skinPath)
            // 标记使用
            markUsedSkin(usedSkinBean.skinId)
            // 埋点皮肤名
            SensorsTracker.getInstance().trackUseSkin(usedSkinBean.name, module.moduleName)
            //用户属性
            if (module == SkinModule.DRINK) {
                // Drink module skins set the water skin profile. Every other module sets the
                // general skin profile.
                SensorsTracker.getInstance().setWaterSkinProfile(usedSkinBean.name)
            } else {
                SensorsTracker.getInstance().setSkinProfile(usedSkinBean.name)
            }
            showToast(getString(R.string.use_skin_success))
        }
    }

    private fun useSkin(item: SkinCenterSkinBean) {
        // Two default codes reset a module to its built-in skin by passing an empty path:
        // "STANDARD" resets GLOBAL and "DRINK_STANDARD" resets DRINK. Each then marks the row,
        // tracks the event and shows a toast right away.
        if (item.uniqueCode == "STANDARD") {
            // 取消使用皮肤包
            SkinManager.getInstance().setModuleSkin(getViewModel().userId15, SkinModule.GLOBAL, "")
            markUsedSkin(item.skinId)
            // 埋点皮肤名
            SensorsTracker.getInstance().trackUseSkin(item.name, SkinModule.GLOBAL.moduleName)
            //用户属性
            SensorsTracker.getInstance().setSkinProfile(item.name)
            showToast(getString(R.string.use_skin_success))
        } else if (item.uniqueCode == "DRINK_STANDARD") {
            SkinManager.getInstance().setModuleSkin(getViewModel().userId15, SkinModule.DRINK, "")
            markUsedSkin(item.skinId)
            // 埋点皮肤名
            SensorsTracker.getInstance().trackUseSkin(item.name, SkinModule.DRINK.moduleName)
            //用户属性
            SensorsTracker.getInstance().setWaterSkinProfile(item.name)
            showToast(getString(R.string.use_skin_success))
        } else {
            // Any other skin is passed to fetchDownloadInfo as a SkinCenterUsedSkinBean. Nothing
            // is marked or toasted at this point.
            val skinCenterUsedSkinBean =
                SkinCenterUsedSkinBean(item.skinId, item.uniqueCode, item.moduleId, item.validStartTime, item.validEndTime, item.name)
            ThemeSkinSyncManager.skinSyncManager
                .fetchDownloadInfo(skinCenterUsedSkinBean, true)
        }
    }

    /**
     * Both callbacks that act return early while checkStateInvalid() is true, and run their UI
     * work in lifecycleScope.
     */
    val syncListener = object : SkinSyncListener {
        override fun onSyncRequired() {
            if (checkStateInvalid()) return
            lifecycleScope.launch {
                (lifecycleActivity as ThemeSkinCenterMySkinActivity).showLoadDialog(false)
            }
        }

        override fun onDownloadRequired(downloadInfo: DownloadInfo) {
        }

        override fun onFileReady(fileInfo: SkinFileInfo?) {
            if (checkStateInvalid()) return
            lifecycleScope.launch {
                // A null fileInfo skips applying the skin, but the loading dialog is still hidden
                // afterwards.
                fileInfo?.let { applyDownloadedSkin(it) }
                (lifecycleActivity as ThemeSkinCenterMySkinActivity).hideLoadDialog()
            }
        }

        override fun onDownloadStatus(status: Int, progress: Int) {
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次页面可见时重新刷新皮肤使用状态
        updateUsedSkinList()
    }

    override fun resetScreenLayoutParams(isWide: Boolean) {
        super.resetScreenLayoutParams(isWide)
        // Grid changes are skipped while the fragment state is invalid, so updateGridLayout never
        // touches the binding then.
        if (checkStateInvalid()) return
        updateGridLayout(isWide)
    }

}
