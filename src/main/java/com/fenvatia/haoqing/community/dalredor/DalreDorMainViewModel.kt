/*
 * Loads the main screen's detail and exposes it, together with a page state, as LiveData, plus a
 * one-shot event stream. loadDetail either returns early for one stored user id or calls the
 * repository. A successful response posts MAIN, then the detail, then a RefreshPageData event. A
 * failed check posts only INIT.
 */
package com.fenvatia.haoqing.community.dalredor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDetailBean
import community.inject.BuddyHttpModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import appcontext.AppContextHolder
import app.util7.UserInfoUtil

/**
 * describe：抗子空间VM
 */
class DalreDorMainViewModel : BaseViewModel() {

    /**
     * Created on the first request made by loadDetail.
     */
    private val repository by lazy {
        BuddyHttpModel()
    }

    /**
     * With no replay, an event emitted while nothing collects is dropped. Up to 64 events can
     * queue for slow collectors before emit suspends.
     */
    private val uiEvents = MutableSharedFlow<DalreDorMainEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val uiEventFlow = uiEvents.asSharedFlow()

    private val state = MutableLiveData<DalreDorState>()

    /**
     * The Boolean carries the isFirstLoad flag of the call that produced this detail.
     */
    private val detailLiveData = MutableLiveData<Pair<Boolean,DalreDorDetailBean>>()

    fun getDetail(): LiveData<Pair<Boolean,DalreDorDetailBean>> = detailLiveData

    fun loadDetail(isFirstLoad: Boolean = false) {

        // Fixed placeholder user id: skip the request and show the initial state
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            state.postValue(DalreDorState.INIT)

            // An empty default bean is still posted, so getDetail observers receive a value tagged
            // with the caller's isFirstLoad.
            detailLiveData.postValue(Pair(isFirstLoad,DalreDorDetailBean()))
            return
        }

        // Results arrive in observer callbacks. postValue lets them update LiveData from any
        // thread.
        repository.fetchDetail().subscribe(object : SimpleDisposableObserver<HttpResponse<DalreDorDetailBean>>(AppContextHolder.getApplication()) {
            override fun onNext(t: HttpResponse<DalreDorDetailBean>) {
                super.onNext(t)
                // When the check fails, only the state changes, and the detail keeps its previous
                // value.
                if (t.checkIsAskSuccess(false)) {
                    state.postValue(DalreDorState.MAIN)

                    detailLiveData.postValue(Pair(isFirstLoad,t.data))

                    // Sent after both posts, so collectors see RefreshPageData only on success.
                    refreshPage()
                }else{
                    state.postValue(DalreDorState.INIT)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        })
    }

    fun getState(): LiveData<DalreDorState> = state

    fun getUiEventFlow(): SharedFlow<DalreDorMainEvent> = uiEventFlow

    fun refreshPage(){
        sendUiEvent(DalreDorMainEvent.RefreshPageData)
    }

    fun sendUiEvent(event: DalreDorMainEvent) {
        // Main.immediate runs emit at once when already on the main thread and dispatches it there
        // otherwise. launch means callers never suspend.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            uiEvents.emit(event)
        }
    }


}
