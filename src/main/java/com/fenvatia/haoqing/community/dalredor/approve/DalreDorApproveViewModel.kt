/*
 * Loads pages of approval requests through buddyHttpModel and posts (isFirstPage, rows) pairs to a
 * LiveData. One-off UI events (load finished, toast text, single item update) go through a
 * SharedFlow. Agree and refuse calls are subscribed with nested observers. On success they set the
 * bean's status, copy it onto the item with the same id in the last posted list, and emit an item
 * update event carrying the row position. A refresh event follows every list load, whether it
 * succeeds or fails.
 */
package com.fenvatia.haoqing.community.dalredor.approve

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalListBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalStatus
import community.inject.BuddyHttpModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import appcontext.AppContextHolder
import javax.inject.Inject

@HiltViewModel
class DalreDorApproveViewModel @Inject constructor(
    private val buddyHttpModel: BuddyHttpModel
) : BaseViewModel() {

    /**
     * first is true only when the load had a null timestamp, and second holds the returned rows,
     * or an empty list when data or rows is null.
     */
    private val approvalLiveData = MutableLiveData<Pair<Boolean, List<DalreDorApprovalBean>?>>()
    /**
     * With replay 0, events emitted while no collector is subscribed are lost. The 64-slot buffer
     * with SUSPEND makes emit wait instead of dropping events when collectors fall behind.
     */
    private val uiEvents =
        MutableSharedFlow<DalreDorApprovalEvent>(0, 64, BufferOverflow.SUSPEND)
    private val uiEventFlow = uiEvents.asSharedFlow()

    val liveData: LiveData<Pair<Boolean, List<DalreDorApprovalBean>?>>
        get() = approvalLiveData

    fun getBuddyHttpModel(): BuddyHttpModel {
        return buddyHttpModel
    }

    fun getUiEventFlow(): SharedFlow<DalreDorApprovalEvent> = uiEventFlow

    /**
     * timestamp is passed straight to getApprovalList, and null asks for the first page, which is
     * what loadFirstPage uses.
     */
    fun loadApprovals(timestamp: Long?) {
        buddyHttpModel.getApprovalList(timestamp)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<DalreDorApprovalListBean>>(AppContextHolder.getAppContext()) {

                override fun onNext(listBeanHttpResponse: HttpResponse<DalreDorApprovalListBean>) {
                    super.onNext(listBeanHttpResponse)
                    // The refresh event is sent before the data is posted, and postValue delivers
                    // the value later on the main thread, so collectors may see the event first.
                    refresh()
                    approvalLiveData.postValue(
                        Pair(
                            timestamp == null,
                            listBeanHttpResponse.data?.rows ?: arrayListOf()
                        )
                    )
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    refresh()
                }
            })
    }

    /**
     * Behaves exactly like loadApprovals with the same timestamp.
     */
    fun reload(timestamp: Long?) {
        loadApprovals(timestamp)
    }

    fun loadFirstPage() {
        loadApprovals(null)
    }

    fun refresh() {
        sendUIEvent(DalreDorApprovalEvent.DalreDorApprovalRefreshEvent)
    }

    private fun sendUIEvent(event: DalreDorApprovalEvent) {
        // Each event gets its own coroutine in viewModelScope, so pending emits are cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            uiEvents.emit(event)
        }
    }

    fun showError(msg: String) {
        sendUIEvent(DalreDorApprovalEvent.DalreDorApprovalToastEvent(msg))
    }

    fun notifyItemChanged(position: Int, approvalBean: DalreDorApprovalBean) {
        sendUIEvent(DalreDorApprovalEvent.DalreDorApprovalItemUpdateEvent(position, approvalBean))
    }

    /**
     * position is the adapter index known to the caller. It is only echoed back in the item update
     * event, not used to look the item up.
     */
    fun refuse(position: Int, approvalBean: DalreDorApprovalBean) {
        buddyHttpModel.refuseApproval(approvalBean.id)
            .subscribe(
                RefuseObserver(
                    approvalBean,
                    this,
                    position,
                    AppContextHolder.getApplication()
                )
            )
    }

    fun agree(position: Int, approvalBean: DalreDorApprovalBean) {
        buddyHttpModel.agreeApproval(approvalBean.id)
            .subscribe(
                AgreeObserver(
                    approvalBean,
                    this,
                    position,
                    AppContextHolder.getApplication()
                )
            )
    }

    /**
     * A nested (not inner) class, so it reaches the ViewModel through the explicit viewModel
     * reference, including its private approvalLiveData.
     */
    class RefuseObserver(
        val approvalBean: DalreDorApprovalBean,
        val viewModel: DalreDorApproveViewModel,
        val position: Int,
        application: Application,
    ) : SimpleDisposableObserver<HttpResponse<JSONObject>>(application) {

        override fun onNext(jsonObjectHttpResponse: HttpResponse<JSONObject>) {
            super.onNext(jsonObjectHttpResponse)

            approvalBean.status = DalreDorApprovalStatus.REFUSE.status
            // Finds the list entry by id. If it is the same object as approvalBean, this just
            // reassigns the same value. If the LiveData is empty or no id matches, nothing
            // changes.
            viewModel.approvalLiveData.value?.second?.firstOrNull { approvalBean.id == it.id }?.status =
                approvalBean.status
            viewModel.notifyItemChanged(position, approvalBean)
        }

        /**
         * super.onError is not called. Instead the exception is converted and passed to
         * handlerError, and the toast prefers the server message carried by HttpResultError over
         * the converted message.
         */
        override fun onError(e: Throwable) {
            val error = HttpExceptionHelper.handleException(
                AppContextHolder.getAppContext(),
                e
            )
            handlerError(error.msg, error.code)
            val msg = if (e is HttpResultError) {
                e.msg
            } else {
                error.msg
            }
            viewModel.showError(msg)
        }
    }

    class AgreeObserver(
        val approvalBean: DalreDorApprovalBean,
        val viewModel: DalreDorApproveViewModel,
        val position: Int,
        application: Application,
    ) : SimpleDisposableObserver<HttpResponse<JSONObject>>(application) {

        override fun onNext(jsonObjectHttpResponse: HttpResponse<JSONObject>) {
            super.onNext(jsonObjectHttpResponse)
            val response = jsonObjectHttpResponse.getResult()
            // Only a result with code 0 counts as agreed. Any other result leaves the item
            // unchanged and shows no toast.
            if (response != null && response.code == 0) {
                approvalBean.status = DalreDorApprovalStatus.AGREE.status
                viewModel.approvalLiveData.value?.second?.firstOrNull { approvalBean.id == it.id }?.status =
                    approvalBean.status
                viewModel.notifyItemChanged(position, approvalBean)
            }
        }

        override fun onError(e: Throwable) {
            val error = HttpExceptionHelper.handleException(
                AppContextHolder.getAppContext(),
                e
            )
            handlerError(error.msg, error.code)
            val msg = if (e is HttpResultError) {
                // Any code other than 26004 only shows the toast and leaves the status unchanged.
                when (e.code) {
                    // the request can no longer be approved: mark it expired
                    26004 -> {
                        approvalBean.status = DalreDorApprovalStatus.EXPIRED.status
                        viewModel.approvalLiveData.value?.second?.firstOrNull { approvalBean.id == it.id }?.status =
                            approvalBean.status
                        viewModel.notifyItemChanged(position, approvalBean)
                    }
                }
                e.msg
            } else {
                error.msg
            }
            viewModel.showError(msg)
        }
    }
}
