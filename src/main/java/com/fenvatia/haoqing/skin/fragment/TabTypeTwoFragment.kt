/*
 * Shows a skin list passed in through the fragment arguments as a grid, and tapping an item opens
 * its skin preview. initViews reads the list. Each resume pushes it into the view model's
 * settingState with used skins marked. Each screen layout reset rebuilds the grid for the new
 * orientation.
 */
package com.fenvatia.haoqing.skin.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.haoqing.skin.databinding.FragmentTabTypeTwoBinding
import app.base.ViewModelDataBindingFragment
import app.statestore.SettingStateHolder
import app.util7.TouchAreaHelper
import app.date.DensityUtils
import decoration.GridSpacingItemDecoration
import skin2.SkinRouter
import skin.sync.ThemeSkinSyncManager
import skin.sync.skinSyncManager

class TabTypeTwoFragment : ViewModelDataBindingFragment<SettingStateHolder, FragmentTabTypeTwoBinding>() {

    lateinit var skinCenterListBean: SkinCenterListBean
    private var itemDecoration: GridSpacingItemDecoration? = null
    override fun getViewModelClass() = SettingStateHolder::class.java

    override fun initViews() {
        // The argument is required, because the cast fails without it. loadSkins reads this
        // lateinit field, so it must be set before loadSkins runs.
        skinCenterListBean = arguments?.getSerializable("KEY_SKIN_CENTER_LIST_BEAN") as SkinCenterListBean
        dataBinding.viewModel = viewModel
        getViewModel().settingState.setOnItemClickListener { _, view, position ->
            if (TouchAreaHelper.tryAcquireDefault(view.id)) {
                val dressUpSkyBean = getViewModel().settingState.getItemOrNull(position)
                // getItemOrNull gives null for a position with no item, and such taps do nothing.
                if(dressUpSkyBean != null){
                    SkinRouter.openSkinPreview(requireActivity(),dressUpSkyBean.skinId)
                }
            }
        }
    }

    fun loadSkins() {
        // An empty list leaves the grid's current data as it was. Otherwise the first skin's
        // moduleId serves as the module for the whole list when used skins are marked.
        if (skinCenterListBean.skins.size > 0) {
            getViewModel().settingState.setList(ThemeSkinSyncManager.skinSyncManager.markUsedSkins(skinCenterListBean.skins,skinCenterListBean.skins[0].moduleId))
        }
    }

    override fun onResume() {
        super.onResume()
        loadSkins()
    }

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        super.resetScreenLayoutParams(isLandscape)
        // When checkStateInvalid returns true, the grid keeps its old columns and spacing.
        if (checkStateInvalid()) {
            return
        }
        updateGridLayout(isLandscape)
    }

    private fun updateGridLayout(isLandscape: Boolean) {
        val recyclerView = dataBinding.recyclerview
        // Landscape gives 6 columns and portrait 3. The old decoration is removed before the new
        // one is added, because decorations on a RecyclerView accumulate.
        val spanCount = if (isLandscape) 6 else 3

        // 移除旧的ItemDecoration
        itemDecoration?.let { recyclerView.removeItemDecoration(it) }

        // 创建新的ItemDecoration
        itemDecoration = GridSpacingItemDecoration(
            spanCount,
            DensityUtils.dpToPx(recyclerView.context, 10f),
            false,
            true,
            true
        ).also { newDecoration ->
            recyclerView.addItemDecoration(newDecoration)
        }
        // 设置新的布局管理器
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }

}
