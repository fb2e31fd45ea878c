/*
 * Forwards each window layout emission to handleFoldState, so every fold change updates
 * foldPosition and the subclass hooks.
 */
package com.fenvatia.haoqing.ui.base

import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

internal class WindowLayoutCollector constructor(private val activity: BaseMVPViewBindingActivity<*, *>) :
    FlowCollector<WindowLayoutInfo> {

    override suspend fun emit(value: WindowLayoutInfo) {
        activity.handleFoldState(value)
    }
}
