/*
 * Declares what the sport reminder list screen and its presenter exchange: the presenter loads the
 * list and updates or removes single reminders, and the view gets the full list or single changes
 * back through its callbacks.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.presenter

import android.content.Context
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class SportReminderContract {
    /**
     * updateSportReminderlist takes a whole list, while removeSportReminder and
     * updateSportReminder each act on one bean.
     */
    interface SportReminderListView{
        fun context():Context
        fun updateSportReminderlist(list:List<SportReminderBean>)

        fun isFinish():Boolean
        fun removeSportReminder(sportReminderBean: SportReminderBean)
        fun updateSportReminder(sportReminderBean: SportReminderBean)
    }
    interface Presenter :IBasePresenter{
        fun loadSportReminders()
        fun updateSportReminder2(sportReminderBean: SportReminderBean)
        fun removeSportReminder2(sportReminderBean: SportReminderBean)
    }

}
