/*
 * ORMLite-mapped row in table_93 holding one user's sport reminder: the weekdays it repeats on,
 * their display text, how many weekdays are chosen, its time in seconds and a checked flag.
 * OtherSportAlertReceiver carries the whole bean as fastjson JSON inside broadcast intents. It
 * reads weekdayCount to choose between weekly and one-time behaviour.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.db

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

/**
 *
 * @Description 用户的推送每周运动提醒
 */
@DatabaseTable(tableName = "table_93")
class SportReminderBean : Serializable {
    @DatabaseField(generatedId = true, columnName = CN_ID)
    var cid = 0

    @DatabaseField(columnName = CN_USER_ID, defaultValue = "0")
    var userId = 0

    /**
     * 用户哪几天有运动提醒
     */
    @DatabaseField(columnName = CN_WEEK_DAY_SET)
    var weekDaySet = ""


    /**
     * 周几的文字
     */
    @DatabaseField(columnName = CN_WEEK_DAY_STRING)
    var weekDayString = ""

    /**
     * 一周几天
     */
    @DatabaseField(columnName = CN_WEEK_DAY_COUNT)
    var weekdayCount = 0

    /**
     * 运动提醒的秒数，也用作通知 id
     */
    @DatabaseField(columnName = CN_SPORT_REMINDER_SECOND)
    var sportReminderSecond = 0

    /**
     * OtherSportAlertReceiver sets this to 0 and saves it after a one-time reminder (weekdayCount
     * 0) has fired.
     */
    @DatabaseField(columnName = CN_SPORT_REMINDER_CHECKED)
    var sportReminderChecked = 0

    override fun toString(): String {
        return "SportReminderBean(cid=$cid, userId=$userId, weekDaySet='$weekDaySet', weekDayString='$weekDayString', weekdayCount=$weekdayCount, sportReminderSecond=$sportReminderSecond, sportReminderChecked=$sportReminderChecked)"
    }

    companion object {
        const val CN_ID = "c_00"
        const val CN_USER_ID = "c_01"
        const val CN_WEEK_DAY_SET = "c_02"

        /**
         * 周几的文字
         */
        const val CN_WEEK_DAY_STRING = "c_03"

        /**
         * 一周几天
         */
        const val CN_WEEK_DAY_COUNT = "c_04"

        const val CN_SPORT_REMINDER_SECOND = "c_05"
        const val CN_SPORT_REMINDER_CHECKED = "c_06"
    }
}
