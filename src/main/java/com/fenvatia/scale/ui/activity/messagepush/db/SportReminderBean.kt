/*
 * Persists one sport-reminder row per record through ORMLite: the chosen weekdays as a text value
 * plus their display text and count, a reminder time in seconds, and an on/off flag kept as an
 * int. The companion constants give the column names, so queries can refer to the same names the
 * field annotations use.
 */
package com.fenvatia.scale.ui.activity.messagepush.db

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

@DatabaseTable(tableName = "table_93")
class SportReminderBean : Serializable {

    companion object {
        const val CN_ID = "c_00" // 序号

        const val CN_USER_ID = "c_01" // userId

        const val CN_WEEK_DAY_SET = "c_02" // 星期几 Set

        const val CN_WEEK_DAY_STRING = "c_03" // 星期几的文字描述

        const val CN_WEEK_DAY_COUNT = "c_04" // 勾选了几天

        const val CN_SPORT_REMINDER_SECOND = "c_05" // 提醒时间, 秒

        const val CN_SPORT_REMINDER_CHECKED = "c_06" // 是否开启
    }

    /**
     * With generatedId set, ORMLite fills cid when the row is inserted, so a bean that has not
     * been saved yet still has 0 here.
     */
    @DatabaseField(columnName = CN_ID, generatedId = true)
    var cid = 0

    /**
     * The "0" default is declared on the column itself.
     */
    @DatabaseField(columnName = CN_USER_ID, defaultValue = "0")
    var userId = 0

    @DatabaseField(columnName = CN_WEEK_DAY_SET)
    var weekDaySet = ""

    @DatabaseField(columnName = CN_WEEK_DAY_STRING)
    var weekDayString = ""

    @DatabaseField(columnName = CN_WEEK_DAY_COUNT)
    var weekdayCount = 0

    @DatabaseField(columnName = CN_SPORT_REMINDER_SECOND)
    var sportReminderSecond = 0

    /**
     * Stored as an int rather than a Boolean, so readers must decide which int values count as
     * enabled.
     */
    @DatabaseField(columnName = CN_SPORT_REMINDER_CHECKED)
    var sportReminderChecked = 0

    override fun toString(): String {
        return "SportReminderBean(cid=$cid, userId=$userId, weekDaySet='$weekDaySet', " +
                "weekDayString='$weekDayString', weekdayCount=$weekdayCount, " +
                "sportReminderSecond=$sportReminderSecond, sportReminderChecked=$sportReminderChecked)"
    }
}
