/*
 * Fetches pages of jogging records from JoggingApi and publishes each successful result through
 * records. Each result is a pair of a first-load flag and the rows. Every subscription is added to
 * disposables, which onCleared clears.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.AppContext
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingHistoryRecordBean
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingRecordBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import io.reactivex.disposables.CompositeDisposable

import api.JoggingApi

class JoggingHistoryViewModel : BaseViewModel() {
    private val joggingModel by lazy { JoggingApi() }

    /**
     * The first value of the pair is true only when loadRecords got a null page. The second value
     * is never null.
     */
    private val recordsData = MutableLiveData<Pair<Boolean, List<JoggingRecordBean>>>()

    val records: LiveData<Pair<Boolean, List<JoggingRecordBean>>>
        get() = recordsData

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Clearing disposes any request still in flight, so a late response cannot post after the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

    // page 为空时表示首次加载
    fun loadRecords(page: Int?) {
        val observable = joggingModel.getJoggingRecords(page)
        observable.subscribe(object : SimpleDisposableObserver<HttpResponse<JoggingHistoryRecordBean>>(AppContext.getApplication()) {
            override fun onNext(response: HttpResponse<JoggingHistoryRecordBean>) {
                super.onNext(response)
                // A response that fails this check posts nothing, so records keeps its previous
                // value.
                if (response.checkIsAskSuccess(false)) {
                    // postValue can be called from any thread. A null rows list is replaced with
                    // an empty one.
                    recordsData.postValue(Pair(page == null, response.data.rows ?: arrayListOf()))
                }
            }
        }.also { disposables.add(it) })
    }
}
