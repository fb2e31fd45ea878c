/*
 * Collects the main view model's UI event flow for the fragment. Events are ignored while
 * checkStateInvalid() is true, and RefreshPageData is matched but does nothing.
 */
package com.fenvatia.haoqing.community.dalredor

import kotlinx.coroutines.flow.FlowCollector

/**
 * 搭子空间_流收集器
 *
 */
class DalreDorFlowCollector(private val fragment: DalreDorFragment) :
    FlowCollector<DalreDorMainEvent> {
    override suspend fun emit(value: DalreDorMainEvent) {
        collectFlowEvent(value)
    }

    private suspend fun collectFlowEvent(event: DalreDorMainEvent) {
        if (fragment.checkStateInvalid()) return
        when (event) {
            is DalreDorMainEvent.RefreshPageData -> {}
        }
    }


}
