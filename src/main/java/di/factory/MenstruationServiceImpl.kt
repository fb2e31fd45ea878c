/*
 * Forwards each MenstruationService call to the MenstruationCalendarManager singleton or to a new
 * MenstruationRepository. The class keeps no state of its own: every call looks up
 * MenstruationCalendarManager.getInstance() again, so any shared state lives in that manager.
 * Settings writes are subscribed to here with MenstrualSetObserver. Record reads hand the
 * repository's Observable straight back to the caller.
 */
package di.factory

import observer.HttpObserver
import io.reactivex.Observable
import app.calendar.CalendarSyncListener
import app.menstrual.MenstruationCalendarManager
import app.menstrual.MenstruationRepository
import app.menstruation.MenstruationService
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord
import io.reactivex.disposables.Disposable
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenstruationServiceImpl @Inject constructor() : MenstruationService {

    override fun getMenstrualSet(): MenstrualSetBean {
        return MenstruationCalendarManager.getInstance().getSetBean()
    }

    override fun addListener(onHandleMenstrualListener: CalendarSyncListener) {
        // The listener is passed to the manager's reload call; this class keeps no reference to
        // it.
        MenstruationCalendarManager.getInstance().reload(onHandleMenstrualListener)
    }

    override fun setCycleSettings(lastYear: Int, lastMonth: Int, lastDay: Int, cycle: Int, continuous: Int, leading: Int) {
        // A new repository is built for each call, and the save's Observable is subscribed to here
        // with a new MenstrualSetObserver.
        MenstruationRepository().saveMenstrualSettingV1(lastYear, lastMonth, lastDay, cycle, continuous, leading).subscribe(MenstrualSetObserver())
    }

    override fun removeListener(onHandleMenstrualListener: CalendarSyncListener) {
        MenstruationCalendarManager.getInstance().loadRecords(onHandleMenstrualListener)
    }

    override fun getRecords(): Observable<MutableList<MenstruationRecord>> {
        // The Observable is returned without subscribing, so the caller must subscribe to receive
        // the records.
        return MenstruationRepository().getLocalRecords()
    }

    override fun hasData(): Boolean {
        return MenstruationCalendarManager.getInstance().isFemale()
    }

    override fun getCellStates(): HashMap<Int, MenstruationMonthBean.CellState> {
        return MenstruationCalendarManager.getInstance().getCellStateMap()
    }

    override fun init() {
        // This resets the shared singleton manager, so every caller of
        // MenstruationCalendarManager.getInstance() sees the result.
        MenstruationCalendarManager.getInstance().reset()
    }

    /**
     * It is nested rather than inner, so it holds no reference to the outer service and can be
     * built without one.
     */
    class MenstrualSetObserver : HttpObserver<MenstrualSetBean>() {
        override fun onError(e: Throwable) {
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: MenstrualSetBean) {
        }

        override fun onComplete() {
        }
    }
}
