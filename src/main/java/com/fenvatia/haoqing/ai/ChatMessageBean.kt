/*
 * Maps one chat message row of table_101 for ORMLite, keeping each column name as a companion
 * constant so that queries and the field annotations share the same string. Instances are filled
 * either by app code or by ORMLite when it reads a row. Each field's Kotlin initial value matches
 * its column default, so a fresh object and a row that lacks a value agree. Sorting a list of
 * these beans puts the latest createTime first.
 */
package com.fenvatia.haoqing.ai

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

/**
 * 类描述：新对话 表ID=101
 */
@DatabaseTable(tableName = "table_101")
class ChatMessageBean : Serializable, Comparable<ChatMessageBean> {

    /**
     * Column names are opaque codes, so queries must use these constants; the Kotlin property
     * names never reach the database.
     */
    companion object {

        const val S_ID = "c_00"

        /**
         * 主人的userId
         */
        const val OWNER_USER_ID = "c_01"

        const val MSG_ID = "c_02"

        /**
         * 消息所属的智能体id
         */
        const val MSG_PARTNER_ID = "c_03"

        const val MSG_CONTENT = "c_04"
        const val MSG_TYPE = "c_05"
        const val USEFUL = "c_06"
        const val CREATE_TIME = "c_07"
        /**
         * 跳转按钮的数据
         */
        const val BTN_JSON = "c_08"

        const val MSG_STATUS = "c_09"
        /**
         * 消息样式
         */
        const val MSG_STYLE = "c_10"
        /**
         * 媒体文件的数据。
         */
        const val MSG_MEDIA_EXTRA_JSON = "c_11"

        const val SEND_USER_ID = "c_12"

        /**
         * 回复状态。
         */
        const val REPLY_STATUS = "c_13"
        /**
         * 回复是否结束
         */
        const val REPLY_IS_FINISH = "c_14"


        /**
         * 隐藏
         */
        const val IS_HIDE = "c_15"

        const val USE_GUIDE_JSON = "c_16"

        const val POSSIBLE_ASKS_JSON = "c_17"

        /**
         * Breaks from the consecutive c_00 to c_17 numbering used by the other columns.
         */
        const val EXTRA = "c_99"
    }

    /**
     * The database assigns this on insert, so it stays 0 on an unsaved object; the private setter
     * leaves ORMLite as its only writer.
     */
    @DatabaseField(columnName = S_ID, generatedId = true)
    var sId = 0L
        private set

    @DatabaseField(columnName = OWNER_USER_ID, defaultValue = "0")
    var ownerUserId = 0

    @DatabaseField(columnName = MSG_ID)
    var msgId: String? = null

    @DatabaseField(columnName = MSG_PARTNER_ID)
    var msgPartnerId: String? = null

    @DatabaseField(columnName = CREATE_TIME, defaultValue = "0")
    var createTime: Long = 0

    //是否有效
    @DatabaseField(columnName = USEFUL, defaultValue = "0")
    var useful = 0

    //消息类型
    @DatabaseField(columnName = MSG_TYPE, defaultValue = "0")
    var msgType = 0

    @DatabaseField(columnName = MSG_STATUS, defaultValue = "0")
    var msgStatus = 0

    /**
     * The column is declared NOT NULL, so -1 is stored when no style is set instead of null.
     */
    @DatabaseField(columnName = MSG_STYLE, canBeNull = false, defaultValue = "-1")
    var msgStyle: Int = -1

    @DatabaseField(columnName = MSG_CONTENT)
    var content: String? = null

    @DatabaseField(columnName = BTN_JSON)
    var btnJson: String? = null

    @DatabaseField(columnName = SEND_USER_ID, defaultValue = "0")
    var sendUserId = 0

    @DatabaseField(columnName = MSG_MEDIA_EXTRA_JSON)
    var mediaExtraJson: String? = null

    /**
     * Unlike the other integer columns, this one defaults to 1 in both the column default and the
     * field initializer.
     */
    @DatabaseField(columnName = REPLY_STATUS, defaultValue = "1")
    var replyStatus = 1

    @DatabaseField(columnName = REPLY_IS_FINISH, defaultValue = "false")
    var replyIsFinish = false

    @DatabaseField(columnName = IS_HIDE, defaultValue = "false")
    var isHide = false

    @DatabaseField(columnName = USE_GUIDE_JSON)
    var initUseGuideJson: String? = null

    @DatabaseField(columnName = POSSIBLE_ASKS_JSON)
    var possibleAsksJson: String? = null

    @DatabaseField(columnName = EXTRA)
    var extraJson: String? = null

    /**
     * Prints only the id, time and content, leaving out all the JSON columns.
     */
    override fun toString(): String = "ChatMessageBean(s_id=$sId, createTime=$createTime, content=$content)"

    override fun compareTo(other: ChatMessageBean): Int {
        // Sorts newest first: with this.createTime = 100 and other.createTime = 200 the result is
        // positive, so the later message comes before the earlier one.
        return other.createTime.compareTo(this.createTime)
    }
}
