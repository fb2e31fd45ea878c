/*
 * Drives the assistant chat screen: it loads local history, server push messages and home modules,
 * sends user prompts to a streaming endpoint, and turns the server-sent events into a growing
 * reply that is shown through the view and stored in the local database. Startup goes through
 * initData, which either shows the privacy dialog or runs initChatData; local history is loaded
 * first, and push messages and the opening message follow only as the earlier results require.
 * Each send resets the shared stream state (chatMessage, sendMessage, replyMessage) and then calls
 * streamChatReply, whose listener mutates one UI bean per reply in place and posts view updates to
 * the UI thread. closeStream, onFailure and onDestroy share the stopRequested, destroyed and
 * eventSource fields to end a stream, and the module ids collected from replies are broadcast when
 * the presenter is destroyed.
 */
package com.fenvatia.haoqing.ai.chatroom

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.fenvatia.haoqing.ai.ChatMessageBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatHomeModuleListBean
import com.fenvatia.haoqing.ai.bean.ChatMessageAutoPromptBean
import com.fenvatia.haoqing.ai.bean.ChatMessageHttpBean
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaPunchTodayFoodInfoBean
import com.fenvatia.haoqing.ai.bean.ChatMessageTipsParentBean
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.bean.ChatPushResponseDataBean
import com.fenvatia.haoqing.ai.bean.ChatResponseDataBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.tips.AssistantMessageTipsType
import com.fenvatia.haoqing.ai.privacy.AssistantPrivacyDialog
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import app.util7.HttpClientHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.AppEvents
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.health.bean.SportAddBean
import com.fenvatia.haoqing.health.bean.SportBean
import analytics2.SensorsTracker
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.StringUtils

import app.registry.ServiceRegistry
import converter.ChatMessageConverter
import events.TopicEvents
import logging.Logger
import model.VoiceApiClient

import io.reactivex.Observable
import io.reactivex.ObservableSource

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.FormBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

import org.greenrobot.eventbus.EventBus

import java.util.Date

/**
 * 小助手对话presenter
 */
class AssistantChatPresenter(val view: AssistantChatContract.AssistantChatView) : BaseDestroyPresenter(),
    AssistantChatContract.Presenter {
    /**
     * Client for every request in this presenter except the chat stream itself, which
     * streamChatReply builds directly with OkHttp's SSE factory.
     */
    private val model by lazy {
        VoiceApiClient()
    }
    /**
     * Local message store; every call passes curUser.userId, so rows are read and written per
     * user.
     */
    private val dbModel by lazy {
        AssistantChatDbModel()
    }
    /**
     * Resolved on first access and then kept for the presenter's lifetime, so a user change after
     * that point is not seen here; initData reads the current user directly for the unread flag
     * instead.
     */
    private val curUser by lazy {
        UserManager.getInstance().getCurrentUser()
    }
    /**
     * Set only in onDestroy; stream callbacks and the posted refresh-module block check it so that
     * late events do not reach the view.
     */
    private var destroyed: Boolean = false

    /**
     * Accumulates the text of every code-0 event of the current stream, so a reply that arrives as
     * chunks "Hel" and "lo" ends with the content "Hello"; each sending method clears it before a
     * new request.
     */
    private val chatMessage by lazy {
        StringBuilder()
    }
    /**
     * Head-module ids that replies asked to refresh during this screen's lifetime; the whole set
     * is posted in a single AiRefreshEvent from onDestroy.
     */
    private val refreshModuleSet: HashSet<Int> by lazy {
        hashSetOf<Int>()
    }
    /**
     * Holds the week of weight data that the weight card in streamed replies reads its trend and
     * chart values from.
     */
    private val weightPresenter: AssistantChatWeightPresenter by lazy {
        AssistantChatWeightPresenter()
    }
    /**
     * UI bean of the user message for the stream in progress; null until streamChatReply creates
     * it, and reset to null by each method that starts a new request.
     */
    private var sendMessage: ChatMessageUIBean? = null
    /**
     * UI bean of the assistant reply for the stream in progress; created on the first event that
     * carries a message, then changed in place by every later event so the view can redraw the
     * same object.
     */
    private var replyMessage: ChatMessageUIBean? = null

    /**
     * Raised by closeStream and lowered at the start of streamChatReply; while it is true, onEvent
     * drops incoming events without touching any state.
     */
    private var stopRequested = false

    /**
     * A message with no msgId has never been confirmed by the server, so feedback on it returns
     * without a request or any view callback.
     */
    override fun sendMessageFeedback(useful: Int, chatMessageBean: ChatMessageUIBean, position: Int) {
        val msgId = chatMessageBean.msgId ?: return
        model.feedbackChatMessage(msgId, useful)
            .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    // Only code 0 counts as success; a null result also falls through to the error
                    // branch and shows a null message.
                    val isSucc = response.result?.code == 0
                    // The view gets the outcome before any local change, in both the success and
                    // failure cases.
                    view.feedbackMessage(isSucc, useful, position)
                    if (isSucc) {
                        // The bean is changed in place so the visible list shows the new state
                        // without reloading, and the database row keyed by msgId is updated to
                        // match.
                        chatMessageBean.useful = useful
                        dbModel.updateUseful(curUser.userId, msgId, useful)
                        //消息有用/无用埋点
                        val aiName = if (chatMessageBean.msgType == GPT_MSG_TYPE) "ChatGPT" else "青禾消息"
                        val usefulText = if (useful == 1) "有用" else "无用"
                        SensorsTracker.getInstance().trackMessageFeedback(aiName, usefulText, chatMessageBean.content)
                    } else {
                        view.showError(response.result?.msgcn)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    showRequestError(e)
                }
            })
    }

    /**
     * Records a punch for one recipe of a reply message; on success the local row stores the punch
     * state for that recipeIndex and punchType as true, so a reload shows the same state.
     */
    override fun punchMealRecipe(position: Int, punchType: Int, msgId: String, recipeIndex: Int) {
        model.punchRecipe(punchType, msgId, recipeIndex)
            .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    val isSucc = response.result?.code == 0
                    view.punchMealRecipeMessage(isSucc, recipeIndex, punchType, position)
                    if (isSucc) {
                        dbModel.updateRecipePunchState(curUser.userId, msgId, punchType, recipeIndex, true)
                    } else {
                        view.showError(response.result?.msgcn)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    showRequestError(e)
                }
            })
    }

    /**
     * Pages backwards through local history starting at the given timestamp, PAGE_SIZE rows at a
     * time; requestFetchComplete is called on both success and error so the view's loading
     * indicator always ends.
     */
    override fun loadMoreHistory(timestamp: Long) {
        Logger.d("获取更多历史数据" + DateUtils.formatDate(Date(timestamp), EnumDateFormatter.DATE_TIME_STR))
        queryChatMessages(timestamp)
            .subscribe(object : SimpleDisposableObserver<List<ChatMessageUIBean>>(BaseApplication.mContext) {
                override fun onNext(t: List<ChatMessageUIBean>) {
                    super.onNext(t)
                    // Pages are shown newest first; this call passes false, while
                    // loadRecentMessages passes true for the first page.
                    view.refreshChatList(t.sortedByDescending { it.createTime }, false)
                    view.requestFetchComplete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.requestFetchComplete()
                }
            })
    }

    /**
     * A message with a msgId is deleted on the server first and locally only after a code-0
     * answer; a message without one never reached the server and is removed locally by sId right
     * away.
     */
    override fun deleteChatMessage(chatMessageBean: ChatMessageUIBean, position: Int) {
        val msgId = chatMessageBean.msgId
        if (msgId != null) {
            model.deleteChatRecord(msgId)
                .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                    override fun onNext(response: SimpleHttpResponse) {
                        super.onNext(response)
                        val isSucc = response.result?.code == 0
                        view.deleteMessage(isSucc, position)
                        if (isSucc) {
                            //删除本地消息
                            dbModel.deleteMessageByMsgId(curUser.userId, chatMessageBean.msgId)
                            // Deleting either side of a question and answer pair removes both
                            // local rows: a sent message deletes its reply through msgId and
                            // msgPartnerId, and any other message deletes the sent message named
                            // by its msgPartnerId.
                            if (chatMessageBean.msgStyle == AssistantMessageStyle.SEND_MESSAGE.styleType) {
                                dbModel.deleteReplyMessage(curUser.userId, msgId, chatMessageBean.msgPartnerId)
                            }
                            if (chatMessageBean.msgStyle != AssistantMessageStyle.SEND_MESSAGE.styleType) {
                                chatMessageBean.msgPartnerId?.let { dbModel.deleteSendMessage(curUser.userId, it) }
                            }
                        } else {
                            view.showError(response.result?.msgcn)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On a network error the view is told the deletion failed before the error
                        // text is shown.
                        view.deleteMessage(false, position)
                        showRequestError(e)
                    }
                })
        } else {
            // The view is told the deletion succeeded before the local row is removed, since there
            // is no server call to wait for.
            view.deleteMessage(true, position)
            //删除历史消息
            dbModel.deleteMessageBySId(curUser.userId, chatMessageBean.sId)
        }
    }

    /**
     * Asks for a new answer to the same question: the old reply row is deleted, and msgPartnerId
     * (the paired user message id) is sent as retryUserMsgId. needMessage is false, so no new send
     * bubble is created. When msgPartnerId is null, only the local deletion happens.
     */
    override fun retryMessage(chatMessageBean: ChatMessageUIBean) {
        chatMessage.clear()
        sendMessage = null
        replyMessage = null
        dbModel.deleteMessageByMsgId(curUser.userId, chatMessageBean.msgId)
        val msgPartnerId = chatMessageBean.msgPartnerId
        msgPartnerId?.let { it ->
            val requestBody = FormBody.Builder().add("retryUserMsgId", it)
                .add("versionCode", "2").build()
            // An empty message text is passed because no send message is built when needMessage is
            // false; hideMessage 0 keeps isFixMsg false.
            streamChatReply("", requestBody, false, 0)
        }
    }

    /**
     * Saves content edited on the UI bean back to the local row; a bean without msgId is left as
     * it is.
     */
    override fun updateLocalMessageContent(chatMessageBean: ChatMessageUIBean) {
        chatMessageBean.msgId?.let {
            dbModel.updateMessageContent(
                userId = curUser.userId,
                pmsgId = it,
                text = chatMessageBean.content
            )
        }
    }

    /**
     * Both deletions are needed because a failed send may have no msgId yet, in which case only
     * the sId delete matches its row. The content then goes through the normal send path with hide
     * 0, so a new send bubble is created, and null content becomes "", which stops at
     * showEmptySend.
     */
    override fun resendMessage(chatMessageBean: ChatMessageUIBean) {
        chatMessage.clear()
        sendMessage = null
        replyMessage = null
        dbModel.deleteMessageByMsgId(curUser.userId, chatMessageBean.msgId)
        dbModel.deleteMessageBySId(curUser.userId, chatMessageBean.sId)
        sendMessage(chatMessageBean.content ?: "", 0)
    }

    override fun sendMessage(message: String, hideMessage: Int) {
        // Plain sends never carry changeAnswerMsgId.
        sendChatMessage(message, hideMessage, null)
    }

    override fun sendChatMessage(message: String, hideMessage: Int, changeAnswerMsgId: String?) {
        // The stream state is reset before the blank check, so even a rejected empty send clears
        // the previous reply's buffers.
        chatMessage.clear()
        sendMessage = null
        replyMessage = null
        if (message.isBlank()) {
            view.showEmptySend()
            return
        }
        view.prepareSendMessage()

        // hideMessage is sent as its decimal text, so 1 becomes "1"; streamChatReply treats
        // exactly 1 as a hidden prompt.
        val builder = FormBody.Builder().add("message", message).add("hide", hideMessage.toString())
            .add("versionCode", "2")

        // The field is left out of the form completely when there is no id, rather than sent
        // empty.
        if (changeAnswerMsgId != null) {
            builder.add("changeAnswerMsgId", changeAnswerMsgId)
        }
        val requestBody = builder.build()
        // The stream starts 200 ms later on the UI thread, so the send bubble and stream state are
        // created after the view's prepareSendMessage work.
        ActivityStack.getInstance().runOnUiThreadDelayed({
            streamChatReply(message, requestBody, true, hideMessage)
        }, 200L)

    }

    /**
     * An auto prompt is sent only when all three checks pass: a bean exists, the user has not
     * closed auto prompts, and its unicode is in allowedMethods. It goes out with hide 1, so the
     * view shows the hidden loading state instead of a send bubble, and a null prompt sends
     * nothing.
     */
    override fun handleAutoPrompt(bean: ChatMessageAutoPromptBean?) {
        if (bean != null && !ServiceRegistry.getInstance().getAssistantConfig().isAutoPromptClosed(curUser.userId)
            && ChatMessageAutoPromptBean.allowedMethods.contains(bean.unicode)
        ) {
            bean.prompt?.let { sendMessage(it, 1) }
        }
    }

    /**
     * Fetches server push messages, stores them, and shows them newest first. showSubList is true
     * only when local history was empty, and then an empty push list leads to the opening message,
     * so that message is requested only when both sources are empty.
     */
    override fun loadPushMessages(showSubList: Boolean) {
        model.getPushMessages()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<ChatPushResponseDataBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<ChatPushResponseDataBean>) {
                    super.onNext(t)
                    // The body runs only when checkIsAskSuccess(false) returns true; otherwise
                    // nothing is saved or shown, but input is still enabled below.
                    if (t.checkIsAskSuccess(false)) {
                        val result = ChatMessageConverter.toChatMessageList(curUser, t.data.histories)
                        if (result.isNotEmpty()) {
                            // Messages are saved before conversion, so the rows exist even if the
                            // view is not refreshed.
                            dbModel.saveMessages(result)
                        }
                        val uiMessages = ArrayList<ChatMessageUIBean>()
                        for (bean in result) {
                            val chatMessageUIBean = ChatMessageConverter.toUiMessage(curUser, bean)
                            uiMessages.add(chatMessageUIBean)
                        }
                        if (uiMessages.isNotEmpty()) {
                            ActivityStack.getInstance().runOnUiThread {
                                // The comparator passes (o2, o1) to compareValues, which reverses
                                // the order: newest createTime first, matching the other list
                                // refreshes.
                                view.refreshPushChatList(uiMessages.sortedWith(Comparator { o1: ChatMessageUIBean, o2: ChatMessageUIBean -> compareValues(o2.createTime, o1.createTime) }))
                            }
                        }
                        if (showSubList && uiMessages.isEmpty()) {
                            loadInitChatMessage()
                        }
                    }
                    // Input is enabled again whether or not the response succeeded, and this
                    // happens after the initial message request (if any) has been started.
                    view.refreshInputEnable(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed push request still falls back to the opening message when local
                    // history was empty.
                    if (showSubList) {
                        loadInitChatMessage()
                    }
                    view.refreshInputEnable(true)
                }
            })
    }

    override fun closeStream() {
        // The flag is set before the server call, so events that arrive while the stop request is
        // in flight are already dropped; the close button is hidden only after a response arrives,
        // and errors change nothing else.
        stopRequested = true
        model.stopChatStream().subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            override fun onNext(t: SimpleHttpResponse) {
                super.onNext(t)
                view.showCloseStreamButton(false)
            }
        })
    }

    override fun showOnHomePage() {
        // Stores the home page flag for this user and then confirms with a toast; -1 is passed as
        // the toast's first argument.
        ServiceRegistry.getInstance().getAssistantConfig().setAiHomePageEnabled(curUser.userId, true)
        view.showToastMessage(-1, ResourceUtils.getString(R.string.assistant_home_page_setting_tip))
    }

    override fun updatePushSetting(isNotPush: Boolean) {
        ServiceRegistry.getInstance().getAssistantConfig().setNotPush(curUser.userId, isNotPush)
    }

    override fun saveMenuState(isExpanded: Boolean) {
        ServiceRegistry.getInstance().getAssistantConfig().setHeadModuleExpanded(curUser.userId, isExpanded)
    }

    override fun isRecipeCustomCreated(): Boolean {
        return ServiceRegistry.getInstance().getUserConfig().isRecipeCustomCreated(curUser.userId)
    }

    override fun refreshWeight() {
        weightPresenter.loadWeekData(curUser.userId)
    }

    /**
     * The privacy check comes first because it either shows the dialog (and delays chat loading
     * until consent) or loads the chat directly; weight loading and clearing the unread flag run
     * in both cases.
     */
    override fun initData() {
        checkPrivacyGrant()
        weightPresenter.loadWeekData(curUser.userId)
        ServiceRegistry.getInstance().getAssistantConfig()
            .setAssistantUnread(UserManager.getInstance().getCurrentUser().userId, false)
        // The unread flag is stored first and the event is posted afterwards, so receivers that
        // read the setting see the cleared state.
        EventBus.getDefault().post(TopicEvents.AssistantUnreadEvent(false))
    }

    fun checkHomePageEntryShown(): Boolean {
        return ServiceRegistry.getInstance().getAssistantConfig().isAiHomePageEnabled(curUser.userId)
    }

    /**
     * 查询本地消息数据
     */
    private fun queryChatMessages(currentTimestamp: Long): Observable<List<ChatMessageUIBean>> {
        // Reads up to PAGE_SIZE rows relative to currentTimestamp and converts them to UI beans
        // inside the same stream.
        return dbModel.queryChatMessageList(
            BaseApplication.mContext, curUser.userId, currentTimestamp, PAGE_SIZE
        ).flatMap { convertToUiMessages(it) }
    }

    /**
     * 加载最近消息
     */
    private fun loadRecentMessages() {
        // The current time serves as the paging cursor, so the first page holds the latest stored
        // messages.
        val currentTimestamp = DateUtils.currentTimeMillis() // 当前时间戳

        queryChatMessages(currentTimestamp)
            .subscribe(object : SimpleDisposableObserver<List<ChatMessageUIBean>>(BaseApplication.mContext) {
                override fun onStart() {
                    super.onStart()
                }

                override fun onNext(messageList: List<ChatMessageUIBean>) {
                    super.onNext(messageList)
                    // An empty history asks loadPushMessages to fall back to the opening message;
                    // a non-empty history is shown first and push messages are then added without
                    // that fallback.
                    if (messageList.isEmpty()) {
                        loadPushMessages(true)
                    } else {
                        view.refreshChatList(messageList.sortedByDescending { it.createTime }, true)
                        loadPushMessages(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed local query does not trigger the opening message.
                    loadPushMessages(false)
                }
            })
    }

    /**
     * 加载首页模块
     */
    private fun loadHomeModules() {
        // Shows the head modules with the expanded state saved by saveMenuState; failures are
        // ignored and nothing is shown.
        model.getHomeModules()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<ChatHomeModuleListBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<ChatHomeModuleListBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        val headModuleExpanded: Boolean =
                            ServiceRegistry.getInstance().getAssistantConfig().isHeadModuleExpanded(curUser.userId)
                        view.showHeadModules(t.data, headModuleExpanded)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * 加载初始化聊天消息
     */
    private fun loadInitChatMessage() {
        // The opening message is saved locally before it is shown, so later history queries return
        // it; errors are handled only by the base observer.
        model.getInitChatMessage()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<ChatMessageHttpBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<ChatMessageHttpBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        val bean = ChatMessageConverter.toChatMessage(curUser, t.data)
                        dbModel.saveMessage(bean)
                        val uiMsg = ChatMessageConverter.toUiMessage(curUser, bean)
                        view.refreshInitChatMessage(uiMsg)
                    }
                }
            })

    }

    /**
     * 检查获取隐私权限
     */
    private fun checkPrivacyGrant() {
        // Consent is stored per user, so each user sees the dialog until they accept it once.
        val isPrivacyGrantSucc = ServiceRegistry.getInstance().getAssistantConfig().isPrivacyGranted(curUser.userId)
        if (!isPrivacyGrantSucc) {
            showAssistantGrantedDialog()
        } else {
            initChatData()
        }
    }

    /**
     * Order: head modules, then a stop request for any server stream still running (closeStream
     * also raises stopRequested, which the next streamChatReply lowers again), then local history.
     */
    private fun initChatData() {
        loadHomeModules()
        closeStream()
        loadRecentMessages()
    }

    private fun showAssistantGrantedDialog() {
        // Without a current FragmentActivity the dialog cannot be hosted, and the chat data is not
        // loaded either.
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
        if (activity !is FragmentActivity) {
            return
        }
        val supportFragmentManager = activity.supportFragmentManager ?: return
        val transaction = supportFragmentManager.beginTransaction()
        val tag = AssistantPrivacyDialog::class.java.simpleName
        // A dialog left from an earlier call is removed before the new one is created, so at most
        // one fragment with this tag is shown.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.remove(fragment)
            transaction.commit()
        }
        // Accepting sends the consent to the server, stores it locally right away without waiting
        // for the reply, and loads the chat; declining finishes the host activity.
        val privacyDialog = AssistantPrivacyDialog.create({
            requestPrivacyAgree()
            ServiceRegistry.getInstance().getAssistantConfig().setPrivacyGranted(curUser.userId, true)
            initChatData()
        }, {
            activity.finish()
        })
        // A finishing activity cannot show the dialog, so the call ends without showing anything.
        if (activity.isFinishing || privacyDialog.isShowing) {
            return
        }
        // The dialog is added as a lifecycle observer of the activity before it is shown.
        activity.lifecycle.addObserver(privacyDialog)
        privacyDialog.show(supportFragmentManager, tag)

    }

    /**
     * 请求同意隐私协议
     */
    private fun requestPrivacyAgree() {
        // Fire-and-forget: the result only reaches ChatSimpleResponseObserver, and the local
        // consent flag does not depend on it.
        model.agreeAssistantPrivacy()
            .subscribe(
                ChatSimpleResponseObserver(BaseApplication.mContext)
            )
    }

    /**
     * Only the most recent stream is held; each streamChatReply overwrites it, and onDestroy
     * cancels whatever it refers to then.
     */
    private var eventSource: EventSource? = null

    /**
     * 流式agent对话
     */
    private fun streamChatReply(message: String, requestBody: RequestBody, needMessage: Boolean, hideMessage: Int) {
        // Input stays disabled during the stream; the listener enables it again in onFailure, or
        // on a final event with blank content.
        view.refreshInputEnable(false)
        // Cleared so the new stream's events are processed even after an earlier closeStream.
        stopRequested = false
        // Database beans for this stream only, captured by the listener below; the UI beans live
        // in the sendMessage and replyMessage fields, which are shared across calls.
        var newSendMessage: ChatMessageBean? = null
        var newReplyMessage: ChatMessageBean? = null

        // hideMessage 1 marks a hidden prompt: no user bubble is stored or shown, and a loading
        // indicator stands in until the first answer or an error.
        val isFixMsg = hideMessage == 1
        if (needMessage) {
            if (!isFixMsg) {
                // Callers reset sendMessage before calling, so a new bubble is normally created;
                // it starts with msgStatus 1 and no msgId until the first answering event supplies
                // the ids.
                if (sendMessage == null) {
                    val curTime = DateUtils.currentTimeMillis()
                    val sendBean = createSendMessage(message, curTime)
                    newSendMessage = sendBean
                    dbModel.saveMessage(sendBean)
                    sendMessage = ChatMessageConverter.toUiMessage(curUser, sendBean)
                    // 第一次发送消息，刷新消息列表
                    ActivityStack.getInstance().runOnUiThread {
                        view.refreshSendMessage(sendMessage!!)
                    }
                }
            } else {
                ActivityStack.getInstance().runOnUiThread {
                    view.showHideMessageLoading(true)
                }
            }
        }

        // The form body from the caller is posted, and the Accept header asks for a
        // text/event-stream response.
        val request = Request.Builder()
            .url("https://chat.example/assistantapi/android/chat/stream.d")
            .post(requestBody)
            .addHeader("Accept", "text/event-stream")
            .build()
        // Listener callbacks come from OkHttp's worker thread, which is why every view call below
        // is posted through ActivityStack.runOnUiThread.
        eventSource =
            EventSources.createFactory(HttpClientHolder.getSSEOkHttpClient())
                .newEventSource(request, object : EventSourceListener() {
                    override fun onOpen(eventSource: EventSource, response: Response) {
                        super.onOpen(eventSource, response)
                        Logger.d("======>>>>>>>> onOpen")
                    }

                    // Each event's data is one JSON HttpResponse<ChatResponseDataBean>; the checks
                    // below decide in order whether to drop it, end the reply, or merge it into
                    // the current reply.
                    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                        super.onEvent(eventSource, id, type, data)
                        if (destroyed) {
                            return
                        }
                        Logger.d("${Thread.currentThread().name}======>>>>>>>> onEvent data = " + data + " type = " + type)
                        if (stopRequested) {
                            Logger.d("${Thread.currentThread().name}用户点击停止回答 ❌❌ 不更新======>>>>>>>> onEvent data = " + data + " type = " + type)
                            return
                        }
                        // Any exception thrown while parsing or processing one event is logged and
                        // only that event is lost; the stream keeps running.
                        try {
                            val response: HttpResponse<ChatResponseDataBean>? =
                                JSON.parseObject(data, object : TypeReference<HttpResponse<ChatResponseDataBean>>() {})
                            if (response == null) {
                                return
                            }
                            // For result code 232003 the view shows its existing-reply notice, a
                            // visible send message is stored and redrawn with msgStatus 2, a
                            // hidden prompt's loading indicator is hidden, and the event ends
                            // without creating a reply.
                            if (response.result?.code == 232003) {
                                ActivityStack.getInstance().runOnUiThread { view.showExistReplyMessage() }
                                if (needMessage) {
                                    if (!isFixMsg) {
                                        newSendMessage?.msgStatus = 2
                                        dbModel.saveMessage(newSendMessage)
                                        sendMessage?.let {
                                            it.msgStatus = 2
                                            ActivityStack.getInstance().runOnUiThread {
                                                view.refreshMessageStatus(it)
                                            }
                                        }
                                    } else {
                                        ActivityStack.getInstance().runOnUiThread {
                                            view.showHideMessageLoading(false)
                                        }
                                    }
                                }
                                return
                            }
                            // Events without a message are skipped entirely, including any
                            // finished flag or refreshModules they carry.
                            if (response.data?.message == null) {
                                return
                            }
                            val message = response.data!!.message!!
                            // On the first answering event the server ids link the pair: sendMsgId
                            // becomes the user message's msgId and the reply's msgId becomes its
                            // msgPartnerId. The blank-msgId check makes this happen only once per
                            // stream, for both the stored bean and the UI bean.
                            if (needMessage) {
                                if (!isFixMsg) {
                                    message.let {
                                        //设置用户消息Id
                                        if (newSendMessage?.msgId.isNullOrBlank()) {
                                            // The stored copy is saved again with its ids and
                                            // msgStatus 0, so a later deletion or retry can find
                                            // it by msgId.
                                            newSendMessage?.apply {
                                                msgId = it.sendMsgId
                                                msgPartnerId = it.msgId
                                                replyStatus = 1
                                                msgStatus = 0
                                            }
                                            newSendMessage?.let { dbModel.saveMessage(it) }
                                        }
                                    }
                                    // The view is redrawn only on the event that assigns the ids.
                                    sendMessage?.apply {
                                        if (msgId.isNullOrBlank()) {
                                            msgId = message.sendMsgId
                                            msgPartnerId = message.msgId
                                            replyStatus = 1
                                            msgStatus = 0
                                            ActivityStack.getInstance().runOnUiThread {
                                                view.refreshMessageStatus(this)
                                            }
                                        }
                                    }
                                } else {
                                    // For hidden prompts the loading indicator is hidden on every
                                    // event that carries a message.
                                    ActivityStack.getInstance().runOnUiThread {
                                        view.showHideMessageLoading(false)
                                    }
                                }
                            }
                            // The reply is created from the first message-bearing event: msgStatus
                            // 3 from convertReplyMessage, the current time as createTime, and
                            // NORMAL_TEXT when styleType is null. It is saved and drawn once;
                            // later events only mutate it.
                            if (replyMessage == null) {
                                val replyBean = convertReplyMessage(message)
                                replyBean.createTime = DateUtils.currentTimeMillis().toLong()
                                replyBean.msgStyle = message.styleType ?: AssistantMessageStyle.NORMAL_TEXT.styleType
                                newReplyMessage = replyBean
                                replyMessage = ChatMessageConverter.toUiMessage(curUser, replyBean)
                                replyMessage?.apply {
                                    // The typing animation flag follows isAIMessageVersion2_1 for
                                    // the style; it is computed again on every code-0 event below.
                                    needTyperAnim = AssistantMessageStyle.isAIMessageVersion2_1(replyBean.msgStyle)
                                }
                                dbModel.saveMessage(replyBean)
                                replyMessage?.let { ActivityStack.getInstance().runOnUiThread { view.refreshMessageStatus(it) } }
                            }

                            // Code 0 merges this event into the UI bean. Each media field is
                            // replaced with this event's value, so a field missing from the latest
                            // event becomes null.
                            if (response.result?.code == 0) {
                                // finished == 1 marks the last event of the reply; any other
                                // value, including a missing one, counts as not finished.
                                val lastStreamMessage = response.data!!.finished == 1
                                chatMessage.append(message.text ?: "")
                                replyMessage?.apply {
                                    content = chatMessage.toString()
                                    msgStyle = message.styleType ?: AssistantMessageStyle.NORMAL_TEXT.styleType
                                    // Status rule: non-blank content gives 0, blank content on the
                                    // last event gives 4 for version-2.1 styles and 0 otherwise,
                                    // and blank content before the end keeps the current value (3
                                    // from creation).
                                    if (!content.isNullOrBlank()) {
                                        msgStatus = 0
                                    } else if (lastStreamMessage) {
                                        msgStatus = if (AssistantMessageStyle.isAIMessageVersion2_1(msgStyle))
                                            4 else 0
                                    }
                                    needTyperAnim = AssistantMessageStyle.isAIMessageVersion2_1(msgStyle)
                                    //按钮数据
                                    btnList = message.btns
                                    //总结卡片
                                    dailySummaryBean = message.mediaExtra?.daySummary
                                    // 食谱卡片，空食谱不处理
                                    message.mediaExtra?.recipe?.takeIf { it.isNotEmpty() }?.let {
                                        // An empty recipe list is skipped; a non-empty one is
                                        // serialized back to JSON and parsed by the converter into
                                        // the UI recipe type.
                                        recipeList = ChatMessageConverter.parseRecipeList(JSON.toJSONString(it))
                                    }
                                    //运动列表
                                    sportList = message.mediaExtra?.sports
                                    // Each sport is stamped with the reply's createTime.
                                    sportList?.forEach { it.timestamp = createTime }
                                    //饮水打卡
                                    drinkSummaryBean = message.mediaExtra?.drink
                                    // tipsList is written by several blocks in this order: drink,
                                    // today's foods, exercise semantics, food semantics, weight.
                                    // The drink and food blocks replace it, the two semantic
                                    // blocks clear it and append, and the weight block replaces
                                    // it, so the last block present decides the tips.
                                    drinkSummaryBean?.let {
                                        //饮水打卡提示语
                                        tipsList = it.tips?.map { tip ->
                                            ChatMessageTipsParentBean(tipsType = AssistantMessageTipsType.NORMAL_TIPS.tipsType, normalTipsBean = tip)
                                        }?.toMutableList()
                                    }
                                    //运动打卡
                                    todayExercisesBean = message.mediaExtra?.todayPunchExercises
                                    todayExercisesBean?.let {
                                        // The punch list is rebuilt from exercises on every event.
                                        // Each entry's content is parsed as a list of SportAddBean
                                        // and only the first item is kept; when that item has no
                                        // exercise, one is built from its own fields with the
                                        // entry's punchType.
                                        it.sportPunchList?.clear()
                                        it.exercises?.forEach { info ->
                                            info.content?.let { content ->
                                                val sportList = FDJsonUtil.parseList(content, SportAddBean::class.java)
                                                sportList.firstOrNull()?.let { sport ->
                                                    if (sport.exercise == null) {
                                                        val sportBean = SportBean().apply {
                                                            count = sport.count
                                                            name = sport.name
                                                            punchType = info.punchType
                                                            unit = sport.unit
                                                            calory = sport.calory
                                                            imgUrl = sport.imgUrl
                                                        }
                                                        sport.exercise = sportBean
                                                    }
                                                    if (it.sportPunchList == null) {
                                                        it.sportPunchList = ArrayList()
                                                    }
                                                    it.sportPunchList?.add(sport)
                                                }

                                            }
                                        }
                                    }
                                    //餐食打卡
                                    todayFoodsBean = message.mediaExtra?.todayPunchFoods
                                    todayFoodsBean?.let { todayFoodsBean ->
                                        //餐食打卡提示语
                                        tipsList = todayFoodsBean.tips?.map { tip ->
                                            ChatMessageTipsParentBean(tipsType = AssistantMessageTipsType.NORMAL_TIPS.tipsType, normalTipsBean = tip)
                                        }?.toMutableList()
                                        // Entries with punchType 1006, 1007 or 1008 are merged
                                        // into one synthesized entry with punchType 9, placed
                                        // after all other entries. Example: entries A(1006),
                                        // B(another type), C(1008) become [B, root(9) holding A's
                                        // and C's parsed foods].
                                        var fastRoot: ChatMessageMediaPunchTodayFoodInfoBean? = null
                                        val newFoodsBean = mutableListOf<ChatMessageMediaPunchTodayFoodInfoBean>()
                                        //餐食打卡信息，轻断食类打卡合并为一条
                                        todayFoodsBean.foods?.forEach { chatMessageMediaPunchTodayFoodInfoBean ->
                                            if (chatMessageMediaPunchTodayFoodInfoBean.punchType == 1006
                                                || chatMessageMediaPunchTodayFoodInfoBean.punchType == 1007
                                                || chatMessageMediaPunchTodayFoodInfoBean.punchType == 1008) {
                                                if (fastRoot == null) {
                                                    fastRoot = ChatMessageMediaPunchTodayFoodInfoBean().apply {
                                                        punchType = 9
                                                    }
                                                }
                                                fastRoot?.apply {
                                                    if (this.punchFoodList == null) {
                                                        this.punchFoodList = ArrayList()
                                                    }
                                                    chatMessageMediaPunchTodayFoodInfoBean.content?.let { foodAddStr ->
                                                        chatMessageMediaPunchTodayFoodInfoBean.punchFoodList = FDJsonUtil.parseList(foodAddStr, FoodAddBean::class.java)
                                                        // Each parsed food takes its entry's fastCard flag,
                                                        // or false when it is null, before being copied into
                                                        // the merged root list.
                                                        chatMessageMediaPunchTodayFoodInfoBean.punchFoodList?.let { foodList ->
                                                            this.punchFoodList?.addAll(foodList.map {
                                                                it.isFastCard = chatMessageMediaPunchTodayFoodInfoBean.fastCard ?: false
                                                                it
                                                            })
                                                        }

                                                    }
                                                }
                                            } else {
                                                chatMessageMediaPunchTodayFoodInfoBean.content?.let {
                                                    chatMessageMediaPunchTodayFoodInfoBean.punchFoodList = FDJsonUtil.parseList(it, FoodAddBean::class.java)
                                                }
                                                // Other entries keep their original order and get
                                                // their own content parsed into punchFoodList.
                                                newFoodsBean.add(chatMessageMediaPunchTodayFoodInfoBean)
                                            }
                                        }
                                        if (fastRoot != null) {
                                            newFoodsBean.add(fastRoot!!)
                                        }
                                        todayFoodsBean.foods = newFoodsBean
                                    }
                                    //运动语义化
                                    punchExercise = message.mediaExtra?.punchExercise
                                    punchExercise?.let {
                                        // The clear empties any tips set by the earlier blocks; a
                                        // missing list is created so the appends below have a
                                        // target.
                                        tipsList?.clear()
                                        if (tipsList == null) {
                                            this.tipsList = ArrayList()
                                        }
                                        // Appended in order: invalid names, then invalid amounts
                                        // (both with the prompt prefix), then normal tips.
                                        it.invalidNameSports?.map { error ->
                                            ChatMessageTipsParentBean(
                                                tipsType = AssistantMessageTipsType.INVALID_SPORT_NAME.tipsType,
                                                sportTipsBean = error,
                                                punchPrompt = it.punchPromptPrefix
                                            )
                                        }?.toList()?.let {
                                            tipsList?.addAll(it)
                                        }
                                        it.invalidAmountSports?.map { countError ->
                                            ChatMessageTipsParentBean(
                                                tipsType = AssistantMessageTipsType.INVALID_SPORT_QUANTITY.tipsType,
                                                sportTipsBean = countError,
                                                punchPrompt = it.punchPromptPrefix
                                            )
                                        }
                                            ?.toList()?.let {
                                                tipsList?.addAll(it)
                                            }
                                        it.tips?.map { tip ->
                                            ChatMessageTipsParentBean(tipsType = AssistantMessageTipsType.NORMAL_TIPS.tipsType, normalTipsBean = tip)
                                        }?.toList()?.let { tipsList?.addAll(it) }
                                    }

                                    //餐食语义化
                                    punchFoods = message.mediaExtra?.punchFood
                                    punchFoods?.let {
                                        // Same replacement as the exercise block, so when both are
                                        // present only the food tips remain.
                                        tipsList?.clear()
                                        if (tipsList == null) {
                                            this.tipsList = ArrayList()
                                        }
                                        it.invalidNameFoods?.map { error ->
                                            ChatMessageTipsParentBean(
                                                tipsType = AssistantMessageTipsType.INVALID_FOOD_NAME.tipsType,
                                                foodTipsBean = error,
                                                punchPrompt = it.punchPromptPrefix
                                            )
                                        }?.toList()?.let {
                                            tipsList?.addAll(it)
                                        }
                                        it.invalidAmountFoods?.map { countError ->
                                            ChatMessageTipsParentBean(
                                                tipsType = AssistantMessageTipsType.INVALID_FOOD_QUANTITY.tipsType,
                                                foodTipsBean = countError,
                                                punchPrompt = it.punchPromptPrefix
                                            )
                                        }
                                            ?.toList()?.let {
                                                tipsList?.addAll(it)
                                            }
                                        // Red-light food tips are the only kind here without a
                                        // punchPrompt.
                                        it.redLightFoods?.map { lightError ->
                                            ChatMessageTipsParentBean(
                                                tipsType = AssistantMessageTipsType.RED_LIGHT_FOOD.tipsType,
                                                foodTipsBean = lightError
                                            )
                                        }
                                            ?.toList()?.let {
                                                tipsList?.addAll(it)
                                            }
                                        it.tips?.map { tip ->
                                            ChatMessageTipsParentBean(tipsType = AssistantMessageTipsType.NORMAL_TIPS.tipsType, normalTipsBean = tip)
                                        }?.toList()?.let { tipsList?.addAll(it) }
                                    }
                                    //体重卡片
                                    weightBean = message.mediaExtra?.todayWeight
                                    // Order matters here: the weight is fixed up and passed to
                                    // weightPresenter before trends and valueHolder are read from
                                    // it, so the chart includes this reading.
                                    weightBean?.let {
                                        it.weightInfo?.let { info ->
                                            info.createTime = try {
                                                // A timeStamp that cannot be converted falls back to
                                                // the current date instead of failing the event.
                                                DateUtils.toDate(info.timeStamp)
                                            } catch (e: Throwable) {
                                                DateUtils.getCurrentDate()
                                            }
                                        }
                                        if (it.weightInfo == null) {
                                            // When the card has no weight, the last stored weight
                                            // of the user is used.
                                            it.weightInfo = UserInfoUtil.queryLastWeightInfo(curUser.userId)
                                        }
                                        it.weightUnit = curUser.unit.toInt()
                                        it.weightUnitName = UserManager.getInstance().getUnitName()
                                        weightPresenter.addOrUpdateWeight(it.weightInfo)
                                        // The weight card's no-scale tips replace any tips set
                                        // above.
                                        tipsList = it.noScaleTips?.map { tip ->
                                            ChatMessageTipsParentBean(tipsType = AssistantMessageTipsType.NORMAL_TIPS.tipsType, normalTipsBean = tip)
                                        }?.toMutableList()
                                        it.trends = weightPresenter.weightInfos
                                        it.valueHolder = weightPresenter.buildChartValueHolder()
                                    }
                                    //热量卡片
                                    calorieSummaryBean = message.mediaExtra?.heat
                                    //完整用户导航
                                    useGuideBean = message.mediaExtra?.userGuide
                                    //开场白消息
                                    welcomeBean = message.mediaExtra?.welcome
                                    //可能要问的问题列表
                                    possibleAskList = message.possibleAsks
                                    // The fast menu appears only once the reply has finished.
                                    replyIsFinish = lastStreamMessage
                                    needShowFastMenu = replyIsFinish
                                    msgType = message.msgType ?: 0
                                    autoPromptBean = message.autoPrompt
                                }
                            } else {
                                // A non-zero code ends the reply: blank content gets status 4 or 0
                                // by style, the stored bean is saved, the UI bean is redrawn and
                                // the close button hidden. The return skips refreshModules and
                                // receiveReplyData for this event.
                                newReplyMessage?.let {
                                    if (it.content.isNullOrBlank()) {
                                        it.msgStatus = if (AssistantMessageStyle.isAIMessageVersion2_1(it.msgStyle)) 4 else 0
                                    }
                                    dbModel.saveMessage(it)
                                }
                                replyMessage?.let {
                                    if (it.content.isNullOrBlank()) {
                                        it.msgStatus = if (AssistantMessageStyle.isAIMessageVersion2_1(it.msgStyle)) 4 else 0
                                        ActivityStack.getInstance().runOnUiThread {
                                            view.refreshMessageStatus(it)
                                        }
                                    }
                                }
                                ActivityStack.getInstance().runOnUiThread {
                                    view.showCloseStreamButton(false)
                                }
                                return
                            }
                            // The stored bean receives the same content and status rule, plus
                            // button and media JSON from the converter; it is saved only when the
                            // stream closes or fails, so the database lags the screen until then.
                            val lastStreamMessage = response.data!!.finished == 1
                            newReplyMessage?.apply {
                                content = chatMessage.toString()
                                if (!content.isNullOrBlank()) {
                                    msgStatus = 0
                                } else if (lastStreamMessage) {
                                    msgStatus = if (AssistantMessageStyle.isAIMessageVersion2_1(msgStyle)) 4 else 0
                                }
                                btnJson = ChatMessageConverter.toBtnJson(message)
                                mediaExtraJson = ChatMessageConverter.toMediaExtraJson(message)
                                msgStyle = message.styleType ?: AssistantMessageStyle.NORMAL_TEXT.styleType
                                replyIsFinish = lastStreamMessage
                                msgType = message.msgType ?: 0
                            }
                            // Example for [1, 4]: module 1 posts an AiRefreshEvent for {1} and
                            // refreshes head 1; module 4 adds 3, refreshes head 3 and then head 4,
                            // leaving the set {1, 3, 4}. Every listed module is refreshed and
                            // recorded, and duplicates are only logged.
                            val refreshModules = response.data?.refreshModules
                            if (refreshModules != null) {
                              ActivityStack.getInstance().runOnUiThread {
                                // destroyed is checked again inside the posted block because
                                // onDestroy can run between posting and execution.
                                if (!destroyed) {
                                for (module in refreshModules) {
                                    if (module == 1) {
                                        EventBus.getDefault().post(AppEvents.AiRefreshEvent(setOf(module)))
                                    } else if (module == 4) {
                                        refreshModuleSet.add(3)
                                        view.refreshHeadModule(3)
                                    }
                                    view.refreshHeadModule(module)
                                    if (!refreshModuleSet.contains(module)) {
                                        Logger.d("消息打卡， 需要刷新的模块 module = $module 添加✅✅✅")
                                        refreshModuleSet.add(module)
                                    } else {
                                        Logger.d("消息打卡， 需要刷新的模块 module = $module 已添加❌❌❌")
                                    }
                                }
                                }
                              }
                            }
                            ActivityStack.getInstance().runOnUiThread {
                                // The same UI bean is handed over on every event, so the view
                                // redraws the growing reply.
                                replyMessage?.let { view.receiveReplyData(it) }
                                // 带样式的大模型消息在回答过程中可以停止
                                val showCloseButton = message.styleType != null && (message.msgType ?: 0) == GPT_MSG_TYPE
                                // A final event with blank content re-enables input and hides the
                                // button; in every other case the button follows showCloseButton.
                                if (lastStreamMessage && replyMessage?.content.isNullOrBlank()) {
                                    view.refreshInputEnable(true)
                                    view.showCloseStreamButton(false)
                                } else {
                                    view.showCloseStreamButton(showCloseButton)
                                }
                            }
                        } catch (e: Throwable) {
                            Logger.d("======>>>>>>>> onEvent data = " + data + " type = " + type + " 接收数据转换异常 " + e.message)
                        }
                    }

                    override fun onClosed(eventSource: EventSource) {
                        super.onClosed(eventSource)
                        Logger.d("======>>>>>>>> onClosed")
                        ActivityStack.getInstance().runOnUiThread {

                        }
                        // Persists the stored reply with its final content when the server closes
                        // the stream; it stays null if no message-bearing event arrived.
                        dbModel.saveMessage(newReplyMessage)
                    }

                    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                        super.onFailure(eventSource, t, response)
                        Logger.d("======>>>>>>>> onFailure")
                        // The stop request also raises stopRequested, so events still in flight
                        // are ignored.
                        closeStream()
                        if (needMessage) {
                            if (!isFixMsg) {
                                // The send message is marked 2 only if it never received a msgId;
                                // a message already confirmed keeps its status, but both copies
                                // are saved or redrawn either way.
                                newSendMessage?.apply {
                                    if (msgId.isNullOrBlank()) {
                                        msgStatus = 2
                                    }
                                    dbModel.saveMessage(this)
                                }
                                sendMessage?.apply {
                                    if (msgId.isNullOrBlank()) {
                                        msgStatus = 2
                                    }
                                    ActivityStack.getInstance().runOnUiThread {
                                        view.refreshMessageStatus(this)
                                    }
                                }
                            } else {
                                ActivityStack.getInstance().runOnUiThread {
                                    view.showHideMessageLoading(false)
                                }
                            }
                        }
                        // A reply that is still blank gets the same end status as on a normal
                        // finish, so it does not stay at 3.
                        replyMessage?.let {
                            if (it.content.isNullOrBlank()) {
                                it.msgStatus = if (AssistantMessageStyle.isAIMessageVersion2_1(it.msgStyle)) 4 else 0
                                ActivityStack.getInstance().runOnUiThread {
                                    view.refreshMessageStatus(it)
                                }
                            }
                        }

                        newReplyMessage?.let {
                            if (it.content.isNullOrBlank()) {
                                it.msgStatus = if (AssistantMessageStyle.isAIMessageVersion2_1(it.msgStyle)) 4 else 0
                            }
                            dbModel.saveMessage(it)
                        }
                        // Input is enabled again and the stop button hidden whatever caused the
                        // failure.
                        ActivityStack.getInstance().runOnUiThread {
                            view.refreshInputEnable(true)
                            view.showCloseStreamButton(false)
                        }
                    }
                })
    }

    /**
     * 转换回复消息
     */
    private fun convertReplyMessage(message: ChatMessageHttpBean): ChatMessageBean {
        val replyMessage = ChatMessageConverter.toChatMessage(curUser, message)
        // Replies start at msgStatus 3; the stream handlers later set 0 or 4 depending on content
        // and style.
        replyMessage.msgStatus = 3
        return replyMessage
    }

    override fun onDestroy() {
        super.onDestroy()
        // The collected module set is posted before the flag is set and the stream cancelled.
        EventBus.getDefault().post(AppEvents.AiRefreshEvent(refreshModuleSet))
        destroyed = true
        // Cancelling the stream with destroyed already true leaves any event that still arrives
        // with nothing to do.
        eventSource?.cancel()
    }

    private fun showRequestError(e: Throwable) {

        // The helper runs for every error; its message is used unless the error is an
        // HttpResultError with a non-empty msg, in which case the server's text is shown instead.
        val error = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
        if (e is HttpResultError) {
            if (StringUtils.isNotEmpty(e.msg)) {
                view.showError(e.msg)
            } else {
                view.showError(error.msg)
            }
        } else {
            view.showError(error.msg)
        }
    }

    /**
     * 消息转换
     */
    private fun convertToUiMessages(messages: List<ChatMessageBean>): ObservableSource<List<ChatMessageUIBean>> {
        // Wrapped in Observable.just so it fits flatMap; the mapping runs where the database
        // result is emitted.
        return Observable.just(messages.map {
            ChatMessageConverter.toUiMessage(curUser, it)
        })
    }

    /**
     * Local user message before the server answers: msgType 3, msgStatus 1, no msgId and the
     * SEND_MESSAGE style that deleteChatMessage checks.
     */
    private fun createSendMessage(message: String, currentTime: Long): ChatMessageBean {
        return ChatMessageBean()
            .apply {
                ownerUserId = curUser.userId
                content = message
                msgType = 3

                useful = 0
                createTime = currentTime
                msgStatus = 1
                sendUserId = curUser.userId
                msgStyle = AssistantMessageStyle.SEND_MESSAGE.styleType
            }
    }

    companion object {
        /**
         * Rows per local history page, used both for the first page and for loadMoreHistory.
         */
        const val PAGE_SIZE = 10
        /**
         * The msgType value that selects the feedback tracking label and allows the stop button
         * during a stream.
         */
        const val GPT_MSG_TYPE = 2
    }
}
