/*
 * Base for tab fragments that use a presenter and view binding and defer their first data load.
 * loadCommunityData runs once for each view, on whichever comes last: onResume or the fragment
 * being shown.
 */
package com.fenvatia.haoqing.community

import androidx.viewbinding.ViewBinding

import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter

/**
 * 多Tab页的fragment，可以选择显示隐藏状态时候或者是切换页面时候
 * 实现页面懒加载
 */
abstract class CommunityLazyFragment<T : IBasePresenter, VB : ViewBinding> : BaseMVPViewBindingFragment<T, VB>() {

    private var lazyLoaded = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a recreated view loads its data again once it is both resumed and shown.
        lazyLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // This check and the one in onHiddenChanged are both needed because a fragment can resume
        // while hidden and only be shown later.
        if (!lazyLoaded && !isHidden) {
            loadCommunityData()
            lazyLoaded = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !lazyLoaded && isResumed) {
            loadCommunityData()
            lazyLoaded = true
        }
    }

    abstract fun loadCommunityData()
}
