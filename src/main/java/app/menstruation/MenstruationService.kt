/*
 * Declares the menstrual-cycle service. It covers cycle settings, calendar listeners, records
 * loaded as an Observable, and per-day cell states in a map keyed by Int.
 */
package app.menstruation

import app.calendar.CalendarSyncListener
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord
import io.reactivex.Observable
import java.util.HashMap

/** The user's menstrual cycle: settings, records, calendar cell states; MenstruationServiceImpl implements it. */
interface MenstruationService {
    fun init()

    fun getMenstrualSet(): MenstrualSetBean

    fun setCycleSettings(lastYear: Int, lastMonth: Int, lastDay: Int, cycle: Int, continuous: Int, leading: Int)

    fun addListener(onHandleMenstrualListener: CalendarSyncListener)

    fun removeListener(onHandleMenstrualListener: CalendarSyncListener)

    fun getRecords(): Observable<MutableList<MenstruationRecord>>

    fun hasData(): Boolean

    fun getCellStates(): HashMap<Int, MenstruationMonthBean.CellState>

    companion object {
        // JvmField exposes this to Java as a static field. It holds the companion object itself,
        // not a service instance.
        @JvmField
        val DEFAULT_INSTANCE: Companion = this
    }
}
