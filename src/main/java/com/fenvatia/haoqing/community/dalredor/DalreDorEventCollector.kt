/*
 * Turns each event from the shared view model's UI event flow into a call on the owning fragment.
 * The calls finish the pull-to-refresh, reload details, show the about dialog or play the join
 * animation. Every event is dropped while the fragment's checkStateInvalid() is true.
 */
package com.fenvatia.haoqing.community.dalredor

import android.view.View
import appcontext.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import org.libpag.PAGFile
import org.libpag.PAGScaleMode

/**
 * 搭子空间_事件收集器
 *
 */
class DalreDorEventCollector(private val fragment: DalreDorFragment) :
    FlowCollector<DalreDorShareEvent> {
    override suspend fun emit(value: DalreDorShareEvent) {
        collectEvent(value)
    }

    private suspend fun collectEvent(event: DalreDorShareEvent) {
        // Events that arrive while the state is invalid are discarded, not queued.
        if (fragment.checkStateInvalid()) return
        when (event) {
            is DalreDorShareEvent.RefreshCompleteEvent -> fragment.refreshComplete()
            is DalreDorShareEvent.RefreshDalreDorStateEvent -> fragment.viewModel.loadDetail() // 刷新页面
            is DalreDorShareEvent.PlayDalreDorJoinAnimation -> {
                fragment.binding.pagJoin.apply {
                    val pagFile = PAGFile.Load(
                        AppContextHolder.get().assets,
                        "pag/buddy/pag_buddy_space_join.pag"
                    )
                    composition = pagFile
                    setRepeatCount(1)
                    setScaleMode(PAGScaleMode.Zoom)
                    // The view is shown before play(), and PagJoinAnimationListener hides it again
                    // when its single run ends or is cancelled.
                    visibility = View.VISIBLE
                    play()
                    addListener(PagJoinAnimationListener(fragment))
                }
            }

            is DalreDorShareEvent.ShowDalreDorAboutEvent -> fragment.showAbout()
        }
    }


}
