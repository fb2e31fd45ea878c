package converter

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.ai.ChatMessageBean
import com.fenvatia.haoqing.ai.bean.ChatMessageButtonBean
import com.fenvatia.haoqing.ai.bean.ChatMessageCommonPromptBean
import com.fenvatia.haoqing.ai.bean.ChatMessageHttpBean
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaBean
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaRecipeBean
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.logic.bean.UserBase

/**
 * Converts the assistant's messages between the server form (ChatMessageHttpBean), the stored
 * row (ChatMessageBean, lists and media kept as JSON) and the chat list's item (ChatMessageUIBean).
 */
object ChatMessageConverter {

    /** A server message as the user's stored row; the sent message it answers is its partner. */
    fun toChatMessage(user: UserBase, message: ChatMessageHttpBean): ChatMessageBean {
        return ChatMessageBean().apply {
            ownerUserId = user.userId
            msgId = message.msgId
            msgPartnerId = message.sendMsgId
            content = message.text
            msgType = message.msgType ?: 0
            useful = message.useful ?: 0
            msgStyle = message.styleType ?: AssistantMessageStyle.NORMAL_TEXT.styleType
            createTime = message.timestamp ?: 0
            btnJson = toBtnJson(message)
            mediaExtraJson = toMediaExtraJson(message)
            initUseGuideJson = message.userGuide?.let { JSON.toJSONString(it) }
            possibleAsksJson = message.possibleAsks?.let { JSON.toJSONString(it) }
            replyIsFinish = true
        }
    }

    fun toChatMessageList(user: UserBase, messages: List<ChatMessageHttpBean>?): List<ChatMessageBean> {
        return messages?.map { toChatMessage(user, it) } ?: emptyList()
    }

    fun toBtnJson(message: ChatMessageHttpBean): String? = message.btns?.let { JSON.toJSONString(it) }

    fun toMediaExtraJson(message: ChatMessageHttpBean): String? = message.mediaExtra?.let { JSON.toJSONString(it) }

    fun parseRecipeList(json: String?): List<ChatMessageMediaRecipeBean>? =
        json?.let { JSON.parseArray(it, ChatMessageMediaRecipeBean::class.java) }

    /** A stored row as the chat list's item; the sender's name and avatar are the user's own. */
    fun toUiMessage(user: UserBase, bean: ChatMessageBean): ChatMessageUIBean {
        val media = bean.mediaExtraJson?.let { JSON.parseObject(it, ChatMessageMediaBean::class.java) }
        return ChatMessageUIBean(
            sId = bean.sId,
            msgId = bean.msgId,
            msgPartnerId = bean.msgPartnerId,
            content = bean.content,
            msgType = bean.msgType,
            useful = bean.useful,
            createTime = bean.createTime,
            btnList = bean.btnJson?.let { JSON.parseArray(it, ChatMessageButtonBean::class.java) },
            msgStyle = bean.msgStyle,
            dailySummaryBean = media?.daySummary,
            recipeList = media?.recipe,
            sportList = media?.sports,
            drinkSummaryBean = media?.drink,
            calorieSummaryBean = media?.heat,
            useGuideBean = media?.userGuide,
            welcomeBean = media?.welcome,
            todayExercisesBean = media?.todayPunchExercises,
            todayFoodsBean = media?.todayPunchFoods,
            punchExercise = media?.punchExercise,
            punchFoods = media?.punchFood,
            weightBean = media?.todayWeight,
            msgStatus = bean.msgStatus,
            sendUserId = bean.sendUserId,
            sendUserName = user.userName,
            sendUserAvatar = user.avatarUrl,
            sendUserSex = user.sex,
            replyStatus = bean.replyStatus,
            replyIsFinish = bean.replyIsFinish,
            isHide = bean.isHide,
            extraJson = bean.extraJson,
            initUserGuideBean = bean.initUseGuideJson?.let { JSON.parseObject(it, ChatMessageCommonPromptBean::class.java) },
            possibleAskList = bean.possibleAsksJson?.let { JSON.parseArray(it, ChatMessageCommonPromptBean::class.java) },
        )
    }
}
