package app.menstruation

import app.calendar.CalendarSyncListener
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord
import io.reactivex.Observable
import java.util.HashMap

/** The menstruation calendar and settings, bound through Hilt (MenstruationServiceImpl). */
interface MenstruationService {
    fun getMenstrualSet(): MenstrualSetBean

    fun addListener(onHandleMenstrualListener: CalendarSyncListener)

    fun setCycleSettings(lastYear: Int, lastMonth: Int, lastDay: Int, cycle: Int, continuous: Int, leading: Int)

    fun removeListener(onHandleMenstrualListener: CalendarSyncListener)

    fun getRecords(): Observable<MutableList<MenstruationRecord>>

    fun hasData(): Boolean

    fun getCellStates(): HashMap<Int, MenstruationMonthBean.CellState>

    fun init()

    /** Receiver of the locator's getService(). */
    companion object
}
