/*
 * Holds one TabTypeOneListAdapter, created on first access and reused afterwards.
 */
package com.fenvatia.haoqing.skin.vm

import com.fenvatia.haoqing.skin.adapter.TabTypeOneListAdapter
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class TabTypeOneViewModel : BaseViewModel() {
    val tabTypeOneListAdapter by lazy {
        TabTypeOneListAdapter()
    }
}
