package model

import android.content.Context
import app.reminder.dao.SportReminderDao
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The user's weekly sport reminders, kept in the local SportReminderBean table through
 * SportReminderDao. Answers arrive on the main thread.
 */
class SportReminderModel : BaseModel() {

    private fun dao(context: Context): SportReminderDao = getDatabase(context, SportReminderDao::class.java)

    /** All reminders of userId, newest first. */
    fun getSportReminderList(context: Context, userId: Int): Observable<List<SportReminderBean>> =
        dao(context).queryByUserId(userId).observeOn(AndroidSchedulers.mainThread())

    /** The reminders of userId whose switch is checked (1) or not (0). */
    fun queryByUserId(context: Context, userId: Int, checked: Int): Observable<List<SportReminderBean>> =
        dao(context).queryByUserIdAndChecked(userId, checked).observeOn(AndroidSchedulers.mainThread())

    fun saveSportReminder(context: Context, bean: SportReminderBean): Observable<Boolean> =
        dao(context).insert(bean).observeOn(AndroidSchedulers.mainThread())

    fun updateSportReminder(context: Context, bean: SportReminderBean): Observable<Boolean> =
        dao(context).update(bean).observeOn(AndroidSchedulers.mainThread())

    /** Stores the reminder with its changed switch. */
    fun updateSportReminderStatus(context: Context, bean: SportReminderBean): Observable<Boolean> =
        updateSportReminder(context, bean)

    fun deleteSportReminder(context: Context, bean: SportReminderBean): Observable<Boolean> =
        dao(context).delete(bean).observeOn(AndroidSchedulers.mainThread())
}
