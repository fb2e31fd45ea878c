/*
 * Declares what the sport reminder edit screen and its presenter exchange: the presenter saves a
 * reminder or its status, and the view learns of a successful save through updateSportReminder.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.presenter

import android.content.Context
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class NewSportReminderContract {
    /**
     * isFinish lets the presenter skip callbacks once the screen is closing.
     */
    interface NewSportReminderView{
        fun context():Context

        fun isFinish():Boolean
        fun updateSportReminder(sportReminderBean:SportReminderBean)
    }
    interface Presenter :IBasePresenter{
        fun saveSportReminder(sportReminderBean: SportReminderBean)
        fun saveSportReminderStatus(sportReminderBean: SportReminderBean)
    }

}
