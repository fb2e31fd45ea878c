/*
 * Holds data shared across several pages: the latest detail with its first-load flag, a page
 * state, and a stream of one-shot events. Other code pushes values in through postDetail and
 * postState. refreshState, showAbout and playJoinAnimation wrap sendUiEvent, while
 * RefreshCompleteEvent has no wrapper and goes through sendUiEvent directly. addOrShowFragment
 * calls reset when it reuses a fragment.
 */
package com.fenvatia.haoqing.community.dalredor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * describe：抗子空间-多页面-共享数据VM
 */
class DalreDorShareViewModel : BaseViewModel() {

    /**
     * With no replay, events sent while nothing collects are lost. Up to 64 events buffer before
     * emit suspends.
     */
    private val uiEvents = MutableSharedFlow<DalreDorShareEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val uiEventFlow = uiEvents.asSharedFlow()

    private val stateLiveData = MutableLiveData<DalreDorState>()

    private val detailLiveData = MutableLiveData<Pair<Boolean, DalreDorDetailBean>>()

    fun getDetailLiveData(): LiveData<Pair<Boolean, DalreDorDetailBean>> = detailLiveData

    fun getState(): LiveData<DalreDorState> = stateLiveData

    fun getUiEventFlow(): SharedFlow<DalreDorShareEvent> = uiEventFlow

    /**
     * Safe to call off the main thread. If it is called twice before delivery, observers see only
     * the last pair.
     */
    fun postDetail(detailBean: DalreDorDetailBean, isFirstLoad: Boolean) {
        detailLiveData.postValue(Pair(isFirstLoad, detailBean))
    }

    fun refreshState() {
        sendUiEvent(DalreDorShareEvent.RefreshDalreDorStateEvent)
    }

    fun postState(state: DalreDorState) {
        stateLiveData.postValue(state)
    }

    fun reset() {

    }

    fun sendUiEvent(event: DalreDorShareEvent) {
        // Emits immediately when already on the main thread. The coroutine is tied to
        // viewModelScope and is cancelled with it.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            uiEvents.emit(event)
        }
    }

    fun showAbout() {
        sendUiEvent(DalreDorShareEvent.ShowDalreDorAboutEvent)
    }

    fun playJoinAnimation(){
        sendUiEvent(DalreDorShareEvent.PlayDalreDorJoinAnimation)
    }
}
