/*
 * Shows a skin list passed in through the fragment arguments as a grid and opens a skin preview
 * when an item is tapped. initViews fills the profileState adapter of ProfileStateHolder from the
 * argument bean. resetScreenLayoutParams rebuilds the grid with one or two columns depending on
 * screen width.
 */
package com.fenvatia.haoqing.skin.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.haoqing.skin.databinding.FragmentTabTypeOneBinding
import app.base.ViewModelDataBindingFragment
import app.statestore.ProfileStateHolder
import app.date.DensityUtils
import decoration.GridSpacingItemDecoration
import app.util7.TouchAreaHelper
import skin2.SkinRouter

class TabTypeOneFragment : ViewModelDataBindingFragment<ProfileStateHolder, FragmentTabTypeOneBinding>() {

    private var itemDecoration: GridSpacingItemDecoration? = null

    override fun initViews() {
        // Requires the argument under this key. If it is missing, the cast to a non-null
        // SkinCenterListBean throws.
        val bean = arguments?.getSerializable("KEY_SKIN_CENTER_LIST_BEAN") as SkinCenterListBean
        dataBinding.viewModel = viewModel

        val stateHolder = getViewModel()
        stateHolder.profileState.setOnItemClickListener { _, view, position ->
            if (TouchAreaHelper.tryAcquireDefault(view.id)) {
                val skin = stateHolder.profileState.getItemOrNull(position)
                skin?.let { SkinRouter.openSkinPreview(requireActivity(), it.skinId) }
            }
        }

        // 列表数据直接设置到适配器
        stateHolder.profileState.setNewData(bean.skins)
    }

    override fun getViewModelClass(): Class<ProfileStateHolder> {
        return ProfileStateHolder::class.java
    }

    /**
     * Uses 2 columns on wide screens and 1 otherwise, with 10dp spacing.
     */
    fun updateGridLayout(isWide: Boolean) {
        val recyclerview = dataBinding.recyclerview
        val spanCount = if (isWide) 2 else 1
        // The previous decoration is removed first so spacing does not pile up each time the
        // layout is rebuilt.
        itemDecoration?.let { recyclerview.removeItemDecoration(it) }
        itemDecoration = GridSpacingItemDecoration(
            spanCount, DensityUtils.dpToPx(recyclerview.context, 10f), false
        )
        recyclerview.addItemDecoration(itemDecoration!!)
        recyclerview.layoutManager = GridLayoutManager(recyclerview.context, spanCount)
    }

    override fun resetScreenLayoutParams(isWide: Boolean) {
        super.resetScreenLayoutParams(isWide)
        // Layout changes are ignored while checkStateInvalid() is true.
        if (checkStateInvalid()) return
        updateGridLayout(isWide)
    }

}
