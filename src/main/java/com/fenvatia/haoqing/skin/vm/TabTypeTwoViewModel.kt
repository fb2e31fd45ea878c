/*
 * Holds one TabTypeTwoListAdapter, created on first access and reused afterwards.
 */
package com.fenvatia.haoqing.skin.vm

import com.fenvatia.haoqing.skin.adapter.TabTypeTwoListAdapter
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class TabTypeTwoViewModel : BaseViewModel() {

    val tabTypeTwoListAdapter by lazy {
        TabTypeTwoListAdapter()
    }
}
