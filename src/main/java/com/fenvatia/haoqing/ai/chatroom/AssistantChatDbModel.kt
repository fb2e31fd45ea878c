package com.fenvatia.haoqing.ai.chatroom

import android.content.Context
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.ai.ChatMessageBean
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaBean
import com.fenvatia.lib.application.BaseApplication
import app.storage.DatabaseConfig
import com.j256.ormlite.dao.Dao
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The assistant chat's local messages (table_101, ChatMessageBean), per owner user.
 */
class AssistantChatDbModel {

    private fun dao(context: Context = BaseApplication.mContext): Dao<ChatMessageBean, *> =
        DatabaseConfig.getInstance(context).getTableDao(ChatMessageBean::class.java)

    /** Inserts the message, or updates it when it was saved before (same sId); null is skipped. */
    fun saveMessage(bean: ChatMessageBean?) {
        bean?.let { dao().createOrUpdate(it) }
    }

    fun saveMessages(beans: List<ChatMessageBean>) {
        val dao = dao()
        beans.forEach { dao.createOrUpdate(it) }
    }

    /** Up to [pageSize] of the user's messages older than [timestamp] (ms), newest first. */
    fun queryChatMessageList(context: Context, userId: Int, timestamp: Long, pageSize: Int): Observable<List<ChatMessageBean>> {
        return Observable.fromCallable<List<ChatMessageBean>> {
            dao(context).queryBuilder()
                .orderBy(ChatMessageBean.CREATE_TIME, false)
                .limit(pageSize.toLong())
                .where().eq(ChatMessageBean.OWNER_USER_ID, userId)
                .and().lt(ChatMessageBean.CREATE_TIME, timestamp)
                .query()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteMessageByMsgId(userId: Int, msgId: String?) {
        if (msgId == null) return
        val builder = dao().deleteBuilder()
        builder.where().eq(ChatMessageBean.OWNER_USER_ID, userId).and().eq(ChatMessageBean.MSG_ID, msgId)
        builder.delete()
    }

    /** A message never given a server msgId is found by its local key. */
    fun deleteMessageBySId(userId: Int, sId: Long) {
        val builder = dao().deleteBuilder()
        builder.where().eq(ChatMessageBean.OWNER_USER_ID, userId).and().eq(ChatMessageBean.S_ID, sId)
        builder.delete()
    }

    /** The user's message that a deleted reply answered (its msgId is the reply's partner id). */
    fun deleteSendMessage(userId: Int, sendMsgId: String) {
        deleteMessageByMsgId(userId, sendMsgId)
    }

    /**
     * The reply to the deleted user message [sendMsgId]: the message whose partner is it, or the
     * message the user message names as its partner.
     */
    fun deleteReplyMessage(userId: Int, sendMsgId: String, replyMsgId: String?) {
        val builder = dao().deleteBuilder()
        builder.where().eq(ChatMessageBean.OWNER_USER_ID, userId).and().eq(ChatMessageBean.MSG_PARTNER_ID, sendMsgId)
        builder.delete()
        deleteMessageByMsgId(userId, replyMsgId)
    }

    fun updateUseful(userId: Int, msgId: String, useful: Int) {
        val builder = dao().updateBuilder()
        builder.updateColumnValue(ChatMessageBean.USEFUL, useful)
        builder.where().eq(ChatMessageBean.OWNER_USER_ID, userId).and().eq(ChatMessageBean.MSG_ID, msgId)
        builder.update()
    }

    fun updateMessageContent(userId: Int, pmsgId: String, text: String?) {
        val builder = dao().updateBuilder()
        builder.updateColumnValue(ChatMessageBean.MSG_CONTENT, text)
        builder.where().eq(ChatMessageBean.OWNER_USER_ID, userId).and().eq(ChatMessageBean.MSG_ID, pmsgId)
        builder.update()
    }

    /** Marks food [foodId] of meal [mealType] in the recipe message [msgId] punched (or not). */
    fun updateRecipePunchState(userId: Int, msgId: String, foodId: Int, mealType: Int, punched: Boolean) {
        val dao = dao()
        val beans = dao.queryBuilder().where().eq(ChatMessageBean.OWNER_USER_ID, userId)
            .and().eq(ChatMessageBean.MSG_ID, msgId).query()
        beans.forEach { bean ->
            val media = bean.mediaExtraJson?.let { JSON.parseObject(it, ChatMessageMediaBean::class.java) } ?: return@forEach
            media.recipe?.filter { it.mealType == mealType }?.forEach { meal ->
                meal.foods?.filter { it.foodId == foodId }?.forEach { it.isPunchcard = if (punched) 1 else 0 }
            }
            bean.mediaExtraJson = JSON.toJSONString(media)
            dao.update(bean)
        }
    }
}
