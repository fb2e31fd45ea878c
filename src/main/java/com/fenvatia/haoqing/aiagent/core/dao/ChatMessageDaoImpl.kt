/*
 * Stores and reads AiAgentMessage rows through an ORMLite Dao that is fetched lazily from
 * DbManager on the first getDao call and then reused by every method. Each public method builds
 * one query, update or delete against the raw column names and logs the outcome. Each one catches
 * any Throwable, so callers get null, false, an empty list or -1 instead of an exception.
 * insertMessage is the only path that runs two statements in a transaction: replaceMessage first
 * deletes the rows matching the message's userId and sessionId, then inserts the message. The
 * update methods target one row by matching localId against "c_00" and report true only when at
 * least one row changed.
 */
package com.fenvatia.haoqing.aiagent.core.dao

import android.content.Context
import app.chat.db.AiAgentMessageDao
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.UpdateBuilder
import com.j256.ormlite.stmt.Where
import com.fenvatia.haoqing.ai.AiAgentMessage
import com.fenvatia.haoqing.logic.db.DbManager
import logging.AppLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The application Context is used only to obtain the DbManager instance when the Dao is first
 * needed.
 */
class ChatMessageDaoImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : AiAgentMessageDao {

    override fun insertMessage(message: AiAgentMessage): AiAgentMessage? {
        return try {
            // Running the delete and the insert in one transaction means a failing insert rolls
            // back the delete, so the old rows are not lost; the exception then reaches the catch
            // below and null is returned.
            TransactionManager.callInTransaction(getDao().getConnectionSource()) {
                replaceMessage(message)
            }
        } catch (e: Throwable) {
            AppLogger.error("插入消息异常 ❌❌❌❌ ${e.message}")
            null
        }
    }

    override fun updateType(localId: Long, type: Int): Boolean {
        return try {
            // Each update method builds a fresh UpdateBuilder from getDao, so no builder state is
            // shared between calls.
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            updateBuilder.updateColumnValue("c_10", type)
            // update() returns the number of changed rows; 0 means no row had this localId, which
            // gives false.
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息打卡状态成功 ✅✅✅✅  localId = $localId   $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息打卡状态异常 ❌❌❌❌ localId = $localId  ${e.message}")
            false
        }
    }

    override fun removeMessage(sessionId: Long): Boolean {
        return try {
            // Deletes every message of the session, not a single row; the result is true if at
            // least one row was removed.
            val result: Boolean = (this.getDao().deleteBuilder().apply {
                where().eq("c_02", sessionId)
            }.delete() > 0)
            AppLogger.info("删除会话成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("删除会话异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun deleteRange(localId: Long, newId: Long): Boolean {
        // A non-positive newId is rejected before any database access; for example, newId = 0
        // returns false and leaves the row unchanged.
        if(newId <= 0) return false

        return try {
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            // The same newId is written to both "c_03" and "c_12" in one UPDATE.
            updateBuilder.updateColumnValue("c_03", newId)
            updateBuilder.updateColumnValue("c_12", newId)
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息id成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息id异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun queryMessages(
        type: Int,
        chatId: Long,
        beforeId: Long?,
        limit: Long
    ): List<AiAgentMessage> {
        return try {

            val queryBuilder: QueryBuilder<AiAgentMessage, Long> = this.getDao().queryBuilder()
            // Base filter: "c_01" equals type, "c_02" equals chatId, and "c_09" is above zero, so
            // rows whose "c_09" is 0 or less are never returned here.
            val where: Where<AiAgentMessage, Long> = queryBuilder.where()
            where.eq("c_01", type).and()
                .eq("c_02", chatId).and()
            .gt("c_09", 0)

            // A beforeId that is null or not positive loads the first page; a positive value pages
            // backwards, so beforeId = 500 keeps only rows whose "c_03" is below 500.
            if (beforeId != null && beforeId > 0) {
                where.and().lt("c_03", beforeId)
            }

           // Rows are sorted by "c_03" descending and capped at limit, so with limit = 20 the 20
           // highest matching "c_03" values come back, highest first.
           return queryBuilder.orderBy("c_03", false).limit(limit).query()
                .apply {
                    AppLogger.info("查询消息列表成功 ✅✅✅✅ ${this.size} 条")
                }
        } catch (e: Throwable) {
            AppLogger.error("查询消息列表异常 ❌❌❌❌ ${e.message}")
            // A failure yields an empty list rather than null, so callers can iterate the result
            // without a null check.
            mutableListOf()
        }
    }

    override fun findLatest(type: Int, chatId: Long, messageId: Long): AiAgentMessage? {
        return try {
            val queryBuilder: QueryBuilder<AiAgentMessage, Long> = this.getDao().queryBuilder()
            queryBuilder.where().eq("c_01", type).and()
                .eq("c_02", chatId).and()
                .eq("c_03", messageId)

            // queryForFirst returns null when no row matches all three filters, and the log then
            // prints null.
            queryBuilder.queryForFirst().apply {
                AppLogger.info("查询消息成功 ✅✅✅✅ $this")
            }

        } catch (e: Throwable) {
            AppLogger.error("查询消息异常 ❌❌❌❌ ${e.message}")
            null
        }
    }

    override fun updateStatus(localId: Long, status: Int): Boolean {
        return try {
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            updateBuilder.updateColumnValue("c_13", status)
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息状态成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息状态异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun updateText(localId: Long, video: String?): Boolean {
        return try {
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            // The video argument is stored in "c_07"; passing null clears the column.
            updateBuilder.updateColumnValue("c_07", video)
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息视频成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息视频异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun updateContent(localId: Long, content: String?): Boolean {
        return try {
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            updateBuilder.updateColumnValue("c_05", content)
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息content成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息content异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun updateResult(
        localId: Long,
        content: String?,
        source: Int,
        style: Int,
        media: String?
    ): Boolean {
        return try {
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            updateBuilder.updateColumnValue("c_08", source)
            // All four columns are overwritten, so a null content or media stores null.
            updateBuilder.updateColumnValue("c_05", content)
            updateBuilder.updateColumnValue("c_09", style)
            updateBuilder.updateColumnValue("c_11", media)
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息来源、样式、多媒体成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息来源、样式、多媒体异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun updateMessage(
        localId: Long,
        content: String?,
        record: Int,
        finished: Int,
        flag: Int,
        media: String?
    ): Boolean {
        return try {
            AppLogger.info("更新消息结束状态成功 ✅✅✅✅ $localId  record =  $record finished = $finished")
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            // Null or blank content leaves the stored "c_05" untouched, while the other four
            // columns are always overwritten, media included even when it is null.
            if(!content.isNullOrBlank()) updateBuilder.updateColumnValue("c_05", content)
            updateBuilder.updateColumnValue("c_04", finished)
            updateBuilder.updateColumnValue("c_10", record)
            updateBuilder.updateColumnValue("c_14", flag)
            updateBuilder.updateColumnValue("c_11", media)
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息结束状态成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息结束状态异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun updateExtra(localId: Long, extra: String?): Boolean {
        return try {
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            // This writes the same "c_11" column that updateResult and updateMessage set from
            // their media argument, so whichever of these runs last decides the stored value.
            updateBuilder.updateColumnValue("c_11", extra)
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息多媒体字段成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息多媒体异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun updateImage(localId: Long, recommend: String?): Boolean {
        return try {
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            // The recommend argument is stored in "c_16"; null clears it.
            updateBuilder.updateColumnValue("c_16", recommend)
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息推荐问成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息推荐问异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun updateState(localId: Long, source: Int, style: Int): Boolean {
        return try {
            val updateBuilder: UpdateBuilder<AiAgentMessage, Long> = this.getDao().updateBuilder()
            updateBuilder.where().eq("c_00", localId)
            // Unlike updateResult, this leaves the content and media columns as they are.
            updateBuilder.updateColumnValue("c_08", source)
            updateBuilder.updateColumnValue("c_09", style)
            val result: Boolean = updateBuilder.update() > 0
            AppLogger.info("更新消息来源、样式成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("更新消息来源、样式异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun findById(localId: Long): AiAgentMessage? {
        return try {
            // queryForId returns null when no row has this id, and that null is passed through to
            // the caller.
            this.getDao().queryForId(localId).apply {
                AppLogger.info("根据id查询消息成功 ✅✅✅✅ $this")
            }
        } catch (e: Throwable) {
            AppLogger.error("根据id查询消息异常 ❌❌❌❌ ${e.message}")
            null
        }
    }

    override fun deleteByChatId(localId: Long): Boolean {
        return try {
            // Removes only the single row whose id equals localId; the result is true only if that
            // row existed.
            val result: Boolean = this.getDao().deleteById(localId) > 0
            AppLogger.info("删除消息成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("删除消息异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    override fun saveMessage(message: AiAgentMessage): AiAgentMessage? {
        return try {
            // createIfNotExists returns the stored row if one with the same id already exists;
            // otherwise it inserts message and returns it. The this?. in the log guards against a
            // null result.
            this.getDao().createIfNotExists(message).apply {
                AppLogger.info("插入消息成功 ✅✅✅✅ ${this?.localId}")
            }
        } catch (e: Throwable) {
            AppLogger.error("插入消息异常 ❌❌❌❌ ${e.message}")
            null
        }
    }

    override fun existsMessage(type: Int, chatId: Long, messageId: Long): Boolean{
        return try {
            // countMessages returns -1 on failure, which also gives false here, so a database
            // error reads the same as a missing message.
            val result: Boolean = countMessages(type, chatId, messageId) > 0
            AppLogger.info("查询消息是否存在成功 ✅✅✅✅ $result")
            result
        } catch (e: Throwable) {
            AppLogger.error("查询消息是否存在异常 ❌❌❌❌ ${e.message}")
            false
        }
    }

    fun countMessages(type:Int, chatId: Long, messageId: Long): Long {
        return try {
            val queryBuilder: QueryBuilder<AiAgentMessage, Long> = this.getDao().queryBuilder()
            queryBuilder.where().eq("c_01", type).and()
                .eq("c_02", chatId).and()
                .eq("c_03", messageId)

            // countOf returns the number of matching rows; the -1 returned on error keeps a
            // failure distinct from a genuine count of zero.
            queryBuilder.countOf().apply {
                AppLogger.info("查询消息条数成功 ✅✅✅✅ $this 条")
            }
        } catch (e: Throwable) {
            AppLogger.error("查询消息条数异常 ❌❌❌❌ ${e.message}")
            -1
        }
    }


    /**
     * The Dao is resolved once, on first access, and reused for the lifetime of this instance.
     */
    private val messageDao by lazy {
        DbManager.getInstance(context).getTypedDao<AiAgentMessage, Long>(AiAgentMessage::class.java)
    }

    /**
     * The cast fixes the type parameters to AiAgentMessage with Long ids, which every builder in
     * this class relies on.
     */
    fun getDao(): Dao<AiAgentMessage, Long> =
        this.messageDao as Dao<AiAgentMessage, Long>

    private fun replaceMessage(message: AiAgentMessage): AiAgentMessage? {
        // Every row whose "c_01" matches the message's userId and whose "c_02" matches its
        // sessionId is deleted first, so older rows for that pair are replaced by the new one.
        val count: Int = this.getDao().deleteBuilder().apply {
            where().eq("c_01", message.userId).and()
                .eq("c_02", message.sessionId)
        }.delete()

        // This must run after the delete, inside the caller's transaction; count is only logged,
        // so the returned row does not depend on whether anything was deleted.
        return this.getDao().createIfNotExists(message).apply {
            AppLogger.info("插入消息成功 ✅✅✅✅ ${this?.localId}  删除结果 delResult = ${count > 0}")
        }
    }
}
