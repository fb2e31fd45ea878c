/*
 * Storage operations on AI agent chat messages. Insert and save return a message or null, chat
 * lookups take a message type and a chat id, and each update or delete reports its outcome as a
 * Boolean.
 */
package app.chat.db

import com.fenvatia.haoqing.ai.AiAgentMessage

/** Local store of the AI agent's chat messages, addressed by local row id (localId) or by chat. */
interface AiAgentMessageDao {
    /**
     * The result is nullable, so callers must check for null before using it.
     */
    fun insertMessage(message: AiAgentMessage): AiAgentMessage?
    fun updateType(localId: Long, type: Int): Boolean
    fun removeMessage(sessionId: Long): Boolean
    fun deleteRange(localId: Long, newId: Long): Boolean
    fun queryMessages(type: Int, chatId: Long, beforeId: Long?, limit: Long): List<AiAgentMessage>
    fun findLatest(type: Int, chatId: Long, messageId: Long): AiAgentMessage?
    fun updateStatus(localId: Long, status: Int): Boolean
    fun updateText(localId: Long, video: String?): Boolean
    fun updateContent(localId: Long, content: String?): Boolean
    fun updateResult(localId: Long, content: String?, source: Int, style: Int, media: String?): Boolean
    /**
     * Writes content, record, finished, flag and media together for one localId in a single call.
     */
    fun updateMessage(localId: Long, content: String?, record: Int, finished: Int, flag: Int, media: String?): Boolean
    fun updateExtra(localId: Long, extra: String?): Boolean
    fun updateImage(localId: Long, recommend: String?): Boolean
    fun updateState(localId: Long, source: Int, style: Int): Boolean
    fun findById(localId: Long): AiAgentMessage?
    fun deleteByChatId(localId: Long): Boolean
    fun saveMessage(message: AiAgentMessage): AiAgentMessage?
    fun existsMessage(type: Int, chatId: Long, messageId: Long): Boolean
}
