/*
 * Loads jogging history through JoggingHistoryRepository and publishes the rows as LiveData. Each
 * subscription goes into a CompositeDisposable, and onCleared clears it so that pending requests
 * are disposed when the ViewModel ends.
 */
package app.ui.jogging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingHistoryRecordBean
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingRecordBean
import io.reactivex.disposables.CompositeDisposable
import jogging.ui.JoggingHistoryRepository

class JoggingHistoryViewModel : BaseViewModel() {

    /**
     * The repository is created lazily, on the first loadHistory call.
     */
    private val api by lazy { createApi() }

    private fun createApi(): JoggingHistoryRepository {
        return JoggingHistoryRepository()
    }

    /**
     * The Boolean is true when the rows were loaded with a null type. This lets observers tell
     * that load apart from one with a specific type.
     */
    private val records = MutableLiveData<Pair<Boolean, List<JoggingRecordBean>>>()


    fun getRecordsLiveData(): LiveData<Pair<Boolean, List<JoggingRecordBean>>> = records

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Each call adds a new subscription, so overlapping calls may post their results in any order.
     */
    fun loadHistory(type: Int?) {
        api.getJoggingHistory(type)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<JoggingHistoryRecordBean>>(AppContextHolder.getApplication()) {
                override fun onNext(result: HttpResponse<JoggingHistoryRecordBean>) {
                    super.onNext(result)

                    // When the check fails, nothing is posted and observers keep the previous
                    // value.
                    if (result.checkIsAskSuccess(false)) {
                        // Null rows become an empty list, so observers never receive a null list.
                        val list = result.data.rows ?: ArrayList()

                        // postValue can be called off the main thread.
                        records.postValue(Pair(type == null, list))
                    }
                }

            }.also { disposables.add(it) })
    }

}
