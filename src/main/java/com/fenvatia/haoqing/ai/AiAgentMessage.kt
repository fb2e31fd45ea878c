/*
 * Maps one AI agent chat message to an ORMLite table, and a constant in the companion object names
 * every column. Fields hold the owner, the session, the server message ID, the content and
 * attachments, status codes and extra JSON strings; the non-null integer columns default to 0.
 * sessionId and messageId together form a unique pair. Messages sort newest first by createTime,
 * so a sorted list puts the latest message at index 0.
 */
package com.fenvatia.haoqing.ai

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

/**
 * The table and column names are opaque constants, so renaming a Kotlin property leaves the stored
 * schema as it is, while changing a constant renames the column.
 */
@DatabaseTable(tableName = "table_104")
class AiAgentMessage : Serializable, Comparable<AiAgentMessage> {
    /**
     * Queries that filter or order by a column must use these constants, since the column names
     * carry no meaning of their own.
     */
    companion object {
        const val S_ID: String = "c_00"
        const val USER_ID: String = "c_01"
        const val SESSION_ID: String = "c_02"
        const val CREATE_TIME: String = "c_03"
        const val FINISHED: String = "c_04"
        const val CONTENT: String = "c_05"
        const val SEND_IMAGES: String = "c_06"
        const val SEND_VIDEOS: String = "c_07"
        const val MESSAGE_SOURCE: String = "c_08"
        const val STYLE_TYPE: String = "c_09"
        const val PUNCH_RECORD: String = "c_10"
        const val MEDIA_EXTRA: String = "c_11"

        const val MESSAGE_ID: String = "c_12"
        const val MESSAGE_STATUS: String = "c_13"
        const val FINISH_REASON: String = "c_14"
        const val SYNC_STATUS: String = "c_15"
        const val RECOMMEND_QUESTION:String="c_16"
        const val INTENTION: String = "c_17"
        const val WEIGHT_EXT_JSON: String =  "c_18"

        const val SESSION_EXTRA_1: String = "c_98"
        const val SESSION_EXTRA_2: String = "c_99"
        /**
         * userId, sessionId and createTime share this index name, so ORMLite builds one index over
         * all three.
         */
        const val INDEX_MESSAGE_QUERY = "index_message_query"
    }


    /**
     * Assigned by the database on insert; it stays 0 on an object that was never saved.
     */
    @DatabaseField(columnName = S_ID, generatedId = true)
    var localId: Long = 0

    /**
     * 拥有者userId.
     */
    @DatabaseField(columnName = USER_ID, canBeNull = false, indexName = INDEX_MESSAGE_QUERY, defaultValue = "0")
    var userId: Int = 0

    /**
     * 关联的会话id, 唯一.
     */
    @DatabaseField(columnName = SESSION_ID, canBeNull = false, indexName = INDEX_MESSAGE_QUERY,  uniqueCombo = true, defaultValue = "0")
    var sessionId: Long = 0

    /**
     * 服务端消息ID.
     */
    @DatabaseField(columnName = MESSAGE_ID, uniqueCombo = true)
    var messageId: Long? = null

    /**
     * 创建时间.
     */
    @DatabaseField(columnName = CREATE_TIME, canBeNull = false, indexName = INDEX_MESSAGE_QUERY, defaultValue = "0")
    var createTime: Long = 0

    /**
     * 回复是否完成.
     */
    @DatabaseField(columnName = FINISHED, canBeNull = false, defaultValue = "0")
    var finished: Int = 0

    /**
     * 问题或者回答.
     */
    @DatabaseField(columnName = CONTENT)
    var content: String? = null

    /**
     * 回答状态.
     */
    @DatabaseField(columnName = MESSAGE_STATUS, canBeNull = false, defaultValue = "0")
    var messageStatus: Int = 0

    /**
     * 完成理由
     * 字段默认为0.
     */
    @DatabaseField(columnName = FINISH_REASON, canBeNull = false, defaultValue = "0")
    var finishReason: Int = 0

    /**
     * 图片附件.
     */
    @DatabaseField(columnName = SEND_IMAGES)
    var imgUrls: String? = null

    /**
     * 视频附件.
     */
    @DatabaseField(columnName = SEND_VIDEOS)
    var video: String? = null

    /**
     * 消息来源.
     */
    @DatabaseField(columnName = MESSAGE_SOURCE, canBeNull = false, defaultValue = "0")
    var messageSource: Int = 0

    /**
     * 卡片类型.
     */
    @DatabaseField(columnName = STYLE_TYPE, canBeNull = false, defaultValue = "0")
    var styleType: Int = 0

    /**
     * 排卡记录数据.
     */
    @DatabaseField(columnName = PUNCH_RECORD, canBeNull = false, defaultValue = "0")
    var punchRecord: Int = 0

    /**
     * 媒体额外信息.
     */
    @DatabaseField(columnName = MEDIA_EXTRA)
    var mediaExtra: String? = null

    /**
     * 推荐问题.
     */
    @DatabaseField(columnName = RECOMMEND_QUESTION)
    var recommendQuestion: String? = null

    /**
     * 体重相关的信息快照, json记录.
     */
    @DatabaseField(columnName = WEIGHT_EXT_JSON)
    var weightExtJson: String? = null

    /**
     * 消息的意图信息.
     */
    @DatabaseField(columnName = INTENTION)
    var intention: String? = null

    @DatabaseField(columnName = SESSION_EXTRA_1)
    var sessionExtra1: String? = null

    @DatabaseField(columnName = SESSION_EXTRA_2)
    var sessionExtra2: String? = null

    /**
     * Required integer column that defaults to 0, like finished, messageStatus and the other
     * status fields.
     */
    @DatabaseField(columnName = SYNC_STATUS, canBeNull = false, defaultValue = "0")
    var syncStatus: Int = 0

    override fun toString(): String {
        return ("AiAgentSession(localId=" + this.localId + ", sessionId="
                + this.sessionId + ", messageId=" + this.messageId + ", createTime=" + this.createTime + ", status=" + this.messageStatus + ")")
    }

    // Newest first; compares the longs directly so far-apart timestamps cannot overflow an Int.
    override fun compareTo(other: AiAgentMessage): Int {
        // The arguments are swapped to give descending order: a at 200 and b at 100 give
        // 100.compareTo(200) = -1, so a sorts before b; equal times give 0, with no tiebreak.
        return other.createTime.compareTo(this.createTime)
    }
}
