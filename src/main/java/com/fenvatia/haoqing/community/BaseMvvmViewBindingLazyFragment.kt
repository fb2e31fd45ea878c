package com.fenvatia.haoqing.community

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingFragment

/**
 * MVVM ViewModel + ViewBinding的懒加载fragment
 */
abstract class BaseMvvmViewBindingLazyFragment<VM : ViewModel, VB:ViewBinding> : BaseMvvmViewBindingFragment<VM, VB>() {

    private var lazyLoaded = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a recreated view loads its data again once it is both resumed and shown.
        lazyLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // Loads once per view and skips resumes while hidden.
        if (!lazyLoaded && !isHidden) {
            loadLazyData()
            lazyLoaded = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !lazyLoaded && isResumed) {
            loadLazyData()
            lazyLoaded = true
        }
    }

    abstract fun loadLazyData()
}
