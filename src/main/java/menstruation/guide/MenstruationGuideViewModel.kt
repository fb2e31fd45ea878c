/*
 * Saves the user's period and cycle lengths and reports the outcome through the success LiveData
 * or the message field. When a start time is given, the save result is chained into inserting a
 * local period record, which runs on the repository's IO thread and then returns to the main
 * thread. Every path through the chain ends in a single true value, so onNext posts an event and
 * sets success. Any error from either step becomes a no-network message.
 */
package menstruation.guide

import io.reactivex.Observable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import appcontext.AppContextHolder
import app.date.DateUtils2
import app.logging.FileLogger
import app.menstrual.MenstruationRepository
import app.ui.state.StateHolders
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

@StabilityInferred(parameters = 0)
class MenstruationGuideViewModel : BaseViewModel() {

    val repository: MenstruationRepository by lazy {
        MenstruationRepository()
    }
    private val successLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val success: LiveData<Boolean> = successLiveData

    /**
     * setId is used as the period start timestamp, and 0 means no record is written.
     */
    fun fetchMenstrualSet(setId: Int,
                              periodLength: Int,
                              cycleLength: Int) {
        repository.saveMenstrualSettingV1(periodLength, cycleLength, setId, 0, 0, 0)
            .flatMap { bean: MenstrualSetBean ->
                EventBus.getDefault().post(StateHolders.IntValueState(0))
                if (setId != 0) {
                    // day counts days since the start, including the start day, so a start today
                    // gives 1. If periodLength is 5 and the start was 7 days ago, day is 8, which
                    // is greater than 5, so endDate becomes the start plus 4 days. Otherwise
                    // endTime stays 0.
                    var day = DateUtils2.daysBetween(setId, CustomDate().toZeoDateUnix()) + 1
                    var endDate: Int = 0
                    if (day > periodLength) {
                        endDate = DateUtils2.plusDaysSeconds(periodLength - 1, setId)
                    }

                    val record = MenstruationRecord()
                    record.isSync = 0
                    record.startTime = setId  //经期开始时间
                    record.endTime = endDate
                    record.userId = UserInfoUtil.getInstance().storedUId
                    FileLogger.debug("kira ", " guide addRecord = $record")
                    // The insert result is replaced by true, so success depends only on the insert
                    // emitting.
                    return@flatMap repository.insertRecordLocal(record)
                            .subscribeOn(repository.obtainIoThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap {
                                Observable.just(true)
                            }
                }
                Observable.just(true)
            }
            .subscribe(object : SimpleDisposableObserver<Boolean>(AppContextHolder.getApplication()) {
                override fun onNext(valid: Boolean) {
                    super.onNext(valid)
                    if (valid) {
                        EventBus.getDefault().post(StateHolders.CounterState(0))
                        successLiveData.value = true
                    } else {
                        message.value = ResourceUtils.getString(R.string.noNetwork)
                    }
                }

                // Failures in saving or inserting both show the same no-network message and leave
                // success unset.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    message.value = ResourceUtils.getString(R.string.noNetwork)
                }
            })
    }
}
