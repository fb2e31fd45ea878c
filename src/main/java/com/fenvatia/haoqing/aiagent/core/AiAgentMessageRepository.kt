/*
 * Wraps an injected AiAgentMessageDao so callers reach message queries and updates through one
 * injectable class. Every method forwards its arguments unchanged to exactly one DAO call and
 * returns that call's result, adding no caching, threading or validation. The DAO method each one
 * calls often has a different name, so what a repository method does is decided by the DAO method
 * it calls.
 */
package com.fenvatia.haoqing.aiagent.core

import app.chat.db.AiAgentMessageDao
import com.fenvatia.haoqing.ai.AiAgentMessage
import javax.inject.Inject

class AiAgentMessageRepository @Inject constructor(val messageDao: AiAgentMessageDao) {
    /**
     * Passes limit, offset and lastLocalId straight through; a null offset reaches the DAO as
     * null, and paging is decided there.
     */
    fun listMessages(type: Int, limit: Long, offset: Long?, lastLocalId: Long): List<AiAgentMessage> =
        messageDao.queryMessages(type, limit, offset, lastLocalId)

    fun saveMessage(msg: AiAgentMessage): AiAgentMessage? = messageDao.saveMessage(msg)

    /**
     * The result is the Boolean from messageDao.deleteRange called with localId and readTime.
     */
    fun markRead(localId: Long, readTime: Long): Boolean = messageDao.deleteRange(localId, readTime)

    fun updateStatus(localId: Long, messageStatus: String?): Boolean = messageDao.updateImage(localId, messageStatus)

    fun updateCount(localId: Long, count: Int, messageKey: Int): Boolean = messageDao.updateState(localId, count, messageKey)

    /**
     * Returns whatever messageDao.deleteByChatId returns for localId.
     */
    fun existsById(localId: Long): Boolean = messageDao.deleteByChatId(localId)

    fun deleteById(localId: Long): Boolean = messageDao.removeMessage(localId)

    fun hasType(localId: Long, type: Int): Boolean = messageDao.updateStatus(localId, type)

    fun deleteByContent(localId: Long, messageKey: String?): Boolean = messageDao.updateText(localId, messageKey)

    fun removeType(localId: Long, type: Int): Boolean = messageDao.updateType(localId, type)

    fun deleteBySession(sessionKey: Long, sessionid: String?): Boolean = messageDao.updateContent(sessionKey, sessionid)

    fun updateRecord(sessionKey: Long, sessionid: String?, itemId: Int, sessionKey2: Int, messageKey: Int, messageKey2: String?): Boolean =
        messageDao.updateMessage(sessionKey, sessionid, itemId, sessionKey2, messageKey, messageKey2)

    fun existsByKey(sessionKey: Long, rawId: String?): Boolean = messageDao.updateExtra(sessionKey, rawId)

    fun findById(rawId: Long): AiAgentMessage? = messageDao.findById(rawId)

    fun updateByKey(sessionKey: Long, sessionid: String?, rawId: Int, sessionKey2: Int, messageKey: String?): Boolean =
        messageDao.updateResult(sessionKey, sessionid, rawId, sessionKey2, messageKey)

    fun hasMessageInRange(type: Int, start: Long, end: Long): Boolean = messageDao.existsMessage(type, start, end)

    fun findMessageInRange(type: Int, start: Long, end: Long): AiAgentMessage? = messageDao.findLatest(type, start, end)

    /**
     * Calls messageDao.insertMessage, while saveMessage above calls messageDao.saveMessage, so the
     * two go through separate DAO paths.
     */
    fun updateMessage(msg: AiAgentMessage): AiAgentMessage? = messageDao.insertMessage(msg)
}
