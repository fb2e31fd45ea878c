package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.ui.ActivityStack
import app.aiagent.repo.AiAgentRepository
import analytics2.SensorsTracker
import appcontext.AppContextHolder
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.ai.AiAgentMessage
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiChatRecommendQuestionUniqueCodeBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionAvailableTimesBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionCreateBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraPunchFoodBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraPunchMealBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMediaExtraBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionVideoBean
import com.fenvatia.haoqing.aiagent.bean.AiChatUploadAudioUniqueCodeBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.bean.EditPhotoBean
import com.fenvatia.haoqing.aiagent.constants.AiChatMessageStatus
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionIntention
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageFetchType
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionPlanStatus
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.aiagent.core.AiAgentCallback
import com.fenvatia.haoqing.aiagent.core.AiAgentMessageRepository
import com.fenvatia.haoqing.aiagent.core.GalneVelRecognitionModel
import com.fenvatia.haoqing.aiagent.core.ChatActionListener
import com.fenvatia.haoqing.aiagent.core.ChatSessionEventListener
import com.fenvatia.haoqing.aiagent.core.ChatSseEmitter
import com.fenvatia.haoqing.aiagent.core.ChatSseManager
import com.fenvatia.haoqing.aiagent.manager.PollRepository
import com.fenvatia.haoqing.aiagent.manager.PollType
import com.fenvatia.haoqing.aiagent.manager.toAgentMessage
import com.fenvatia.haoqing.aiagent.manager.toUiMessageFromAgent
import com.fenvatia.haoqing.aiagent.manager.toUiMessageFromBean
import com.fenvatia.haoqing.common.EnumDataSource
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionFreeBean
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionPunchResultBean
import com.fenvatia.haoqing.health.airecognition.bean.HealthAIRecognitionResultBean
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanInfoBean
import com.fenvatia.lib.application.BaseApplication
import app.health4.ResultHolders
import app.integral.IntegralTaskReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import medal3.MedalService
import medal3.resolve
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import app.registry.ServiceRegistry
import core.CoreProvidedType
import app.locator.resolve
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.date.DateUtils2
import app.date.NumberUtils
import app.date.StringUtil
import app.device.WeightRepository
import app.scale.service.toProfileService
import com.fenvatia.haoqing.health.HealthModel
import app.scale.config.ScaleModels
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * Injected with the chat HTTP API, the SSE stream manager, the local message store and the
 * food-recognition model. Its per-turn fields hold one turn at a time, so a second send replaces
 * the state of the first.
 */
class ChatRepository @Inject constructor(
    val httpModel: AiAgentRepository,
    val sseManager: ChatSseManager,
    val messageManager: AiAgentMessageRepository,
    val aiRecognitionVm: GalneVelRecognitionModel,
) : ChatSessionEventListener, AiAgentCallback {

    /**
     * Resolved on first use and then kept for the life of this object, so every user id read here
     * belongs to the account that was current at that first read.
     */
    private val user: UserBase by lazy { UserInfoUtil.getInstance().getCurrentUser() }

    /**
     * Created directly, not injected; it serves the health endpoints for free recognition counts,
     * diet and drink records and the health home data.
     */
    private val healthModel = HealthModel()

    /**
     * Stays 0 until a session id is read from the cache, set by createNewSession or named by a
     * stream. Values of 0 or less mean no session: fetchChatQuestion returns early, and the
     * history request sends null for it.
     */
    private var chatSessionId: Long = 0L

    /**
     * Local row of the user's message in the current turn. It is set after saveMessage returns,
     * cleared at the start of every send, and read by updateSendMessage, clearAiRecognition and
     * interruptCurrentChat.
     */
    private var sendingMessage: AiAgentMessage? = null

    /**
     * Local row of the assistant's reply in the current turn. createMessage and the SSE branch of
     * insertMessage create it only while it is null, so each turn gets at most one reply row until
     * the next send clears it.
     */
    private var receiveMessage: AiAgentMessage? = null

    /**
     * Local id of receiveMessage, kept separately so editPunchFoodMessage can attach the server's
     * returned message to the same list item; it is 0 when the save returned null.
     */
    private var receiveLocalId: Long = 0L

    /**
     * SupervisorJob lets one failed launch end without cancelling the others. Work starts on the
     * IO dispatcher and switches to Main with withContext where the code does so before
     * dispatching.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Image URL of the latest recognition upload, copied into the meal bean that onRecognized
     * builds.
     */
    private var lastImgUrl: String? = null

    /**
     * Copy-on-write, so dispatch can iterate while listeners are added or removed from another
     * thread.
     */
    private val listeners = CopyOnWriteArrayList<ChatActionListener>()
    /**
     * Stays -1 until fetchAvailableTimes answers. sendMessage blocks only at exactly 0, and
     * decrementChatCount only lowers the count while it is above 0, so the unknown -1 neither
     * blocks a send nor counts down.
     */
    private var remainingChatCount: Int = -1
    /**
     * Page size for both the local query and the server history request.
     */
    private var pageSize: Long = 20L
    /**
     * Server id of the first message with a positive id on the first local page read since the
     * last reset. It is reset to -1 when a local page is empty or when resetSessionState runs.
     */
    private var localLastMessageId: Long = -1L
    /**
     * True means the next history load goes to the server. It is cleared after a successful server
     * page and set again when the local store returns nothing or the session is reset.
     */
    private var needServerFetch: Boolean = true
    /**
     * True while the current turn is a food-photo turn. updateSendMessage copies it onto the UI
     * item, and interruptCurrentChat uses it to decide whether to stop recognition polling.
     */
    private var aiRecognition: Boolean = false
    /**
     * Set by interruptCurrentChat so that onRecognized and onTitleChanged drop any result that
     * arrives after the user stopped the turn. Cleared when a new photo turn starts.
     */
    private var recognitionInterrupted: Boolean = false

    // Bumped on every new recognition request so stale callbacks can be ignored
    private var requestVersion: Long = 0L

    /**
     * Set when the stream confirms the sent message. interruptCurrentChat uses it to mark a row
     * that is still SENDING as NORMAL instead of SEND_ERROR.
     */
    private var firstMessageReceived: Boolean = false
    /**
     * True from the start of a reply until its end: onCompleted, an error path, the end of a
     * recognition edit or an interrupt. insertMessage holds back proactive questions while it is
     * true, and interruptCurrentChat does nothing while it is false.
     */
    private var replying: Boolean = false

    /**
     * Emitter of the newest send; onError, interruptCurrentChat and release cancel it.
     */
    var chatSseEmitter: ChatSseEmitter? = null

    /**
     * Tears down everything this instance started. Listeners are removed first, so any event
     * dispatched afterwards reaches nobody. Then the streams, the recognition callback and its
     * polling, all PollRepository polling and the current emitter are stopped.
     */
    fun release() {
        listeners.clear()
        sseManager.cancelAll()
        aiRecognitionVm.clearCallback()
        aiRecognitionVm.stopPolling()
        PollRepository.stopAllPolling()
        chatSseEmitter?.cancel()
    }

    /**
     * Adding the same listener twice is ignored, so each event reaches it once.
     */
    fun addListener(observer: ChatActionListener) {
        if (!listeners.contains(observer)) {
            listeners.add(observer)
        }
    }

    fun removeListener(observer: ChatActionListener) {
        listeners.remove(observer)
    }

    /**
     * Calls every listener synchronously on the thread that called dispatch, so the thread an
     * event arrives on depends on the caller.
     */
    private fun dispatch(event: AIAgentEvent) {
        listeners.forEach { it.handleAction(event) }
    }

    /**
     * A null name is ignored. The new name is cached per user and announced only after the server
     * accepts it; otherwise a toast shows the response's msgcn text or a default string.
     */
    fun rename(name: String?) {
        if (name == null) return

        httpModel.postRenameAgent(name).subscribe(object :
            SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            override fun onNext(response: SimpleHttpResponse) {
                super.onNext(response)
                val result = response.result
                // Code 0 is the only accepted result. A null result falls through to the toast.
                if (result != null && result.code == 0) {
                    ServiceRegistry.getInstance().cache.setXiaoqingAiName(user.userId, name)
                    dispatch(AIAgentEvent.AIAgentNameChangeEvent(name))
                    return
                }
                val message = response.result?.msgcn
                    ?: ResourceUtils.getString(R.string.ai_agent_nickname_error_toast)
                dispatch(AIAgentEvent.MessageErrorToastEvent(message))
            }

            // An HttpResultError with a non-blank msg shows that text. Every other failure shows
            // the message of the throwable after HttpExceptionHelper converts it.
            override fun onError(e: Throwable) {
                val responseThrowable =
                    HttpExceptionHelper.toResponseThrowable(BaseApplication.mContext, e)
                val message = if (e is HttpResultError) {
                    if (StringUtil.hasValue(e.msg)) e.msg else responseThrowable.msg
                } else {
                    responseThrowable.msg
                }
                dispatch(AIAgentEvent.MessageErrorToastEvent(message))
            }
        })
    }

    /**
     * Maps the user's plan flags to one AiChatSessionPlanStatus and dispatches it together with
     * the plan; a response that fails checkIsAskSuccess dispatches nothing. The branches are
     * tested in order, so a weight-target plan wins over every other flag.
     */
    fun fetchPlanInfo() {
        CoreProvidedType.resolve()
            .getUserPlanInfo()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<TrainDashboardPlanInfoBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<TrainDashboardPlanInfoBean>) {
                    super.onNext(response)
                    if (!response.checkIsAskSuccess(false)) {
                        return
                    }
                    val planInfo: TrainDashboardPlanInfoBean = response.data
                    // Worked cases: hasTargetWeightPlan 1 gives WEIGHT_TARGET. Sport null with
                    // recipe 0 gives INIT. Sport 1 with recipe 1 gives RECIPE_AND_SPORT_PLAN.
                    // Sport 1 with recipe 0 gives SPORT_PLAN. Sport 0 with recipe 1 reaches the
                    // final else, RECIPE.
                    if (planInfo.hasTargetWeightPlan != null && planInfo.hasTargetWeightPlan == 1) {
                        dispatch(
                            AIAgentEvent.AIAgentPlanStatus(
                                planInfo,
                                AiChatSessionPlanStatus.WEIGHT_TARGET,
                            ),
                        )
                    } else if ((planInfo.hasSportPlan == null || planInfo.hasSportPlan != 1) &&
                        (planInfo.useSpecialRecipe == null || planInfo.useSpecialRecipe != 1)
                    ) {
                        // Reached when neither the sport flag nor the recipe flag is 1; a null
                        // flag counts as not 1.
                        dispatch(
                            AIAgentEvent.AIAgentPlanStatus(
                                planInfo,
                                AiChatSessionPlanStatus.INIT,
                            ),
                        )
                    } else if (planInfo.hasSportPlan != null &&
                        planInfo.hasSportPlan == 1 &&
                        planInfo.useSpecialRecipe != null &&
                        planInfo.useSpecialRecipe == 1
                    ) {
                        // Reached only when both flags are non-null and equal to 1.
                        dispatch(
                            AIAgentEvent.AIAgentPlanStatus(
                                planInfo,
                                AiChatSessionPlanStatus.RECIPE_AND_SPORT_PLAN,
                            ),
                        )
                    } else if (planInfo.hasSportPlan != null && planInfo.hasSportPlan == 1) {
                        dispatch(
                            AIAgentEvent.AIAgentPlanStatus(
                                planInfo,
                                AiChatSessionPlanStatus.SPORT_PLAN,
                            ),
                        )
                    } else {
                        // The only case left here: the recipe flag is 1 and the sport flag is not.
                        dispatch(
                            AIAgentEvent.AIAgentPlanStatus(
                                planInfo,
                                AiChatSessionPlanStatus.RECIPE,
                            ),
                        )
                    }
                }
            })
    }

    /**
     * Asks the server for a proactive question in the current session and inserts it as a
     * finished, non-SSE message. It does nothing without a positive session id. punchDrink calls
     * it after a drink record succeeds.
     */
    private fun fetchChatQuestion() {
        val currentSessionId = chatSessionId
        if (currentSessionId <= 0) {
            return
        }

        httpModel.getChatQuestion(currentSessionId)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<AiChatSessionMessageBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<AiChatSessionMessageBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        AppLogger.info("插入一条主动询问消息")
                        // The insert runs in the scope because insertMessage suspends for the
                        // local save. The chat-question flag lets insertMessage skip showing the
                        // item while a reply is streaming.
                        scope.launch {
                            insertMessage(
                                response.data,
                                finish = true,
                                sse = false,
                                sseChatQuestion = true,
                            )
                        }
                    }
                }
            })
    }

    /**
     * Stores the server's remaining chat count and announces it; showTip is only passed through
     * inside the event. A failed response leaves the count unchanged.
     */
    fun fetchAvailableTimes(showTip: Boolean) {
        httpModel.getAiChatAvailableTimes()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<AiChatSessionAvailableTimesBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<AiChatSessionAvailableTimesBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        remainingChatCount = response.data.availableTimes
                        dispatch(AIAgentEvent.AvailableTimesChangeEvent(remainingChatCount, showTip))
                    }
                }
            })
    }

    /**
     * Announces the remaining free recognition count, with null data counted as 0. The response is
     * not checked for success before its data is read.
     */
    fun fetchAiRecognitionFreeTimes() {
        healthModel.getRecognitionFoodFreeTimes2()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<HealthAIRecognitionFreeBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<HealthAIRecognitionFreeBean>) {
                    super.onNext(response)
                    dispatch(AIAgentEvent.AIRecognitionFreeTimesChangeEvent(response.data?.availableTimes ?: 0))
                }
            })
    }

    /**
     * Changes the in-memory session and persists it for the current user. saveCurrentSessionId on
     * its own only persists; that is how the 1331 paths clear the cached session while
     * chatSessionId keeps its value.
     */
    fun updateSessionId(newSessionId: Long) {
        this.chatSessionId = newSessionId
        saveCurrentSessionId(newSessionId)
    }

    fun saveCurrentSessionId(newSessionId: Long) {
        ServiceRegistry.getInstance().cache.setLastSessionId(user.userId, newSessionId)
    }

    /**
     * Reads the last session id cached for the user, replacing any in-memory value. It then loads
     * the newest page, with both cursors at -1, and refreshes the free recognition count.
     */
    fun enterSession(requestType: AiChatSessionMessageFetchType) {
        val userId = user.userId
        chatSessionId = ServiceRegistry.getInstance().cache.getLastSessionId(userId)
        AppLogger.info("进入/切换会话  requestType = $requestType  currentSessionId = $chatSessionId")
        loadSessionMessages(-1L, -1L, requestType)
        fetchAiRecognitionFreeTimes()
    }

    /**
     * Loads one page of history. The local store is paged by lastCreateTime and the server by
     * lastMessageId, and the loadMore flag of ListRefreshEvent is lastMessageId > 0. While
     * needServerFetch is false, local data is shown without any request.
     */
    fun loadSessionMessages(
        lastMessageId: Long,
        lastCreateTime: Long,
        requestType: AiChatSessionMessageFetchType,
    ) {
        AppLogger.info("获取会话消息列表  lastMessageId = $lastMessageId  lastCreateTime = $lastCreateTime  currentSessionId = $chatSessionId")
        var localMessages: List<AiAgentMessage>? = null
        // Without a session there is nothing to read locally, so localMessages stays null and the
        // server path is taken.
        if (chatSessionId > 0) {
            try {
                val messages = messageManager.listMessages(
                    user.userId,
                    chatSessionId,
                    lastCreateTime,
                    pageSize,
                )
                localMessages = messages
                AppLogger.info("查询本地 本地消息数据 = ${messages.size}")
                // Set once per reset, from the first message with a positive server id on that
                // page.
                if (localLastMessageId < 0) {
                    localLastMessageId =
                        messages.firstOrNull { (it.messageId ?: 0L) > 0L }?.messageId ?: -1L
                }
            } catch (e: Throwable) {
                AppLogger.error("查询本地 e: " + e.message)
            }
        }
        // Covers both a failed query and an empty page, so paging falls back to the server once
        // the local rows run out.
        if (localMessages.isNullOrEmpty()) {
            needServerFetch = true
            localLastMessageId = -1L
            AppLogger.info("获取会话消息列表  本地消息缓存无数据 重置标记位 再次拉取云端数据 lastMessageId = $lastMessageId  lastCreateTime = $lastCreateTime")
        }

        // Example: after a server page has been saved, scrolling up reads older rows locally by
        // lastCreateTime. Only when such a read returns nothing does the next load go to the
        // server again.
        if (!needServerFetch) {
            val list = mutableListOf<AiSessionUiMessage>()
            localMessages?.forEach { list.add(it.toUiMessageFromAgent()) }
            dispatch(
                AIAgentEvent.ListRefreshEvent(
                    chatSessionId,
                    list.toMutableList(),
                    lastMessageId > 0,
                ),
            )
            dispatch(AIAgentEvent.RefreshCompleteEvent(false))
            AppLogger.info("获取会话消息列表  不需要请求接口 展示本地数据 lastMessageId = $lastMessageId  lastCreateTime = $lastCreateTime")
            return
        }

        AppLogger.info("获取会话消息列表 需要请求接口  开始请求  >>>>>> lastMessageId = $lastMessageId  lastCreateTime = $lastCreateTime")
        // Non-positive ids are sent as null. The first page of a session, or a request made
        // without a session, therefore reaches the server without that cursor.
        httpModel.getAiChatSessionMessageHistoryList(
            if (chatSessionId <= 0) null else chatSessionId,
            if (lastMessageId <= 0) null else lastMessageId,
            pageSize,
        ).subscribe(object :
            SimpleDisposableObserver<HttpResponse<AiChatSessionBean>>(AppContextHolder.get()) {
            override fun onNext(response: HttpResponse<AiChatSessionBean>) {
                super.onNext(response)
                if (!response.checkIsAskSuccess(false)) {
                    dispatch(AIAgentEvent.RefreshCompleteEvent(false))
                    return
                }
                // Each server row is saved locally with NORMAL status before the list is shown, so
                // later pages can be read back from the store.
                val serverMessages = response.data?.rows.orEmpty()
                scope.launch {
                    serverMessages.forEach {
                        messageManager.saveMessage(
                            it.toAgentMessage(
                                user.userId,
                                it.messageId,
                                AiChatMessageStatus.MSG_STATUS_NORMAL.status,
                            ),
                        )
                    }
                    // Cleared even for an empty server page. The next load then reads locally,
                    // finds nothing and asks the server again.
                    needServerFetch = false
                    // An empty server page shows whatever the local query returned, which is
                    // nothing when both sources are empty.
                    val list = if (serverMessages.isEmpty()) {
                        localMessages.orEmpty().map { it.toUiMessageFromAgent() }
                    } else {
                        serverMessages.map { it.toUiMessageFromBean() }
                    }
                    withContext(Dispatchers.Main) {
                        dispatch(
                            AIAgentEvent.ListRefreshEvent(
                                chatSessionId,
                                list.toMutableList(),
                                lastMessageId > 0,
                            ),
                        )
                        dispatch(AIAgentEvent.RefreshCompleteEvent(false))
                    }
                }
            }

            // An error only ends the refresh. needServerFetch keeps its true value, so the next
            // load tries the server again.
            override fun onError(e: Throwable) {
                super.onError(e)
                dispatch(AIAgentEvent.RefreshCompleteEvent(false))
            }
        })
    }

    /**
     * Reads the cached assistant name for the user, with the default string as fallback, and
     * announces it. No network call is made.
     */
    fun loadXiaoqingAgentName() {
        val agentName = ServiceRegistry.getInstance().cache.getXiaoqingAiName(
            user.userId,
            ResourceUtils.getString(
                R.string.ai_agent_xiaoqing,
            ),
        )
        dispatch(AIAgentEvent.AIAgentNameChangeEvent(agentName))
    }

    /**
     * Asks the server to prepare recommended questions for a finished reply. When a unique code
     * comes back, RECOMMEND_QUESTION polling starts with it; a null code or a failed response
     * starts nothing. This method does not read the polled result.
     */
    fun requestRecommendQuestion(messageId: Long) {
        httpModel.postRecommendQuestionRequest(chatSessionId, messageId)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<AiChatRecommendQuestionUniqueCodeBean>>(
                    AppContextHolder.get(),
                ) {
                override fun onNext(response: HttpResponse<AiChatRecommendQuestionUniqueCodeBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        val uniqueCode = response.data.uniqueCode

                        if (uniqueCode != null) {
                            AppLogger.info("推荐问开始轮询  sessionId = $chatSessionId messageId = $messageId  uniqueCode = $uniqueCode")
                            PollRepository.startPolling(uniqueCode, PollType.RECOMMEND_QUESTION)
                        }
                    }
                }
            })
    }

    /**
     * Hands the session id to messageManager.deleteById on the IO scope. No server call is made
     * and no event is sent.
     */
    fun deleteSession(sessionId: Long) {
        scope.launch {
            messageManager.deleteById(sessionId)
        }
    }

    /**
     * Creates a session on the server, makes it current and persists it. It then reads the store's
     * rows for the new id and shows them as a fresh list with loadMore false.
     */
    fun createNewSession() {
        httpModel.createNewSession().subscribe(object :
            SimpleDisposableObserver<HttpResponse<AiChatSessionCreateBean>>(AppContextHolder.get()) {
            override fun onNext(response: HttpResponse<AiChatSessionCreateBean>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    val session = response.data
                    chatSessionId = session.id
                    saveCurrentSessionId(chatSessionId)
                    val userId = user.userId
                    scope.launch {
                        // The query uses the new id and cursor -1, so the list shows whatever the
                        // store holds for that id.
                        val messages = messageManager.listMessages(userId, session.id, -1L, pageSize)
                        withContext(Dispatchers.Main) {
                            dispatch(
                                AIAgentEvent.ListRefreshEvent(
                                    session.id,
                                    messages.map { it.toUiMessageFromAgent() }.toMutableList(),
                                    false,
                                ),
                            )
                            dispatch(AIAgentEvent.RefreshCompleteEvent(false))
                        }
                    }
                }
            }

            // A failure passes true to RefreshCompleteEvent, while the success and history paths
            // pass false.
            override fun onError(e: Throwable) {
                super.onError(e)
                dispatch(AIAgentEvent.RefreshCompleteEvent(true))
            }
        })
    }

    /**
     * Reports a finished punch. removeType is called with the local id and 1. Then, if the message
     * has a positive server id, the server is told and its follow-up message is inserted as
     * finished and non-SSE.
     */
    private fun reportPunchRecord(message: AiSessionUiMessage) {
        AppLogger.info("上报打卡成功事件  message = ${message.content}")
        scope.launch {
            messageManager.removeType(message.localId, 1)
        }

        // A null or non-positive server id stops here; the removeType call above has already been
        // launched.
        val messageId = message.messageId ?: 0L
        if (messageId <= 0L) {
            AppLogger.error("消息 上报打卡成功  messageId 为null 不上报 ❌❌❌❌")
            return
        }
        httpModel.uploadRecordSuccess(chatSessionId, messageId)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<AiChatSessionMessageBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<AiChatSessionMessageBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        scope.launch {
                            insertMessage(response.data, finish = true, sse = false)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Only this code gets its own handling: the invalid-session toast is shown.
                    // Every other error is left to the base observer.
                    if (e is HttpResultError && e.code == 1331) {
                        val toast =
                            ResourceUtils.getString(R.string.ai_agent_session_invalid_status)
                        dispatch(AIAgentEvent.MessageErrorToastEvent(toast))
                        // Clears only the persisted id. chatSessionId in memory is unchanged until
                        // enterSession reads the cache again.
                        saveCurrentSessionId(-1L)
                    }
                }
            })
    }

    /**
     * Starts one chat turn. The per-turn fields are reset, recommended-question polling stops, and
     * a zero chat count blocks every intention except weight records. A new emitter is created for
     * the turn. Then, on IO, the user message is saved as SENDING and shown, and the form is
     * posted as an SSE stream whose events come back to this class.
     */
    fun sendMessage(
        content: String? = null,
        imgUrl: String? = null,
        videoUrl: String? = null,
        intention: String? = null,
        extJson: String? = null,
        isResend: Boolean = false,
    ) {
        // Cleared before the count check, so even a blocked send leaves no state from the previous
        // turn behind.
        sendingMessage = null
        receiveMessage = null
        receiveLocalId = 0
        aiRecognition = false
        firstMessageReceived = false
        // Polling for the previous reply's recommended questions is stopped before the new turn
        // starts.
        PollRepository.stopPolling(PollType.RECOMMEND_QUESTION)
        // No chats left: only weight records may still be sent
        if (remainingChatCount == 0 && intention != AiChatSessionIntention.WEIGHT_RECORD.intention) {
            dispatch(AIAgentEvent.AvailableTimesLimitEvent(0))
            return
        }
        // onStart is called on the emitter before it is stored in chatSseEmitter.
        val emitter = ChatSseEmitter(messageManager, this)
        emitter.onStart()
        chatSseEmitter = emitter

        scope.launch {
            val userId = user.userId
            val sendTime = Date().time
            val bean = AiChatSessionMessageBean()
            bean.chatSessionId = chatSessionId
            bean.content = content
            // imgUrl carries a JSON array of URLs that is parsed into bean.imgs. When a video is
            // also present, the images are parsed in the video branch instead, and the first one
            // becomes the video's cover. Example: a one-URL array plus a videoUrl gives imgs with
            // that URL and one video bean whose cover is that URL.
            if (!imgUrl.isNullOrBlank() && videoUrl.isNullOrBlank()) {
                bean.imgs = FDJsonUtil.parseList(imgUrl, String::class.java)
            }
            if (!videoUrl.isNullOrBlank()) {
                val imgAddress = if (imgUrl != null) {
                    bean.imgs = FDJsonUtil.parseList(imgUrl, String::class.java)
                    bean.imgs?.getOrNull(0)
                } else {
                    null
                }
                bean.video = listOf(AiChatSessionVideoBean(imgAddress, videoUrl))
            }

            bean.msgSource = 3
            bean.styleType = AiChatSessionMessageType.TEXT.type
            val uiBean = bean.toUiMessageFromBean()
            val status = AiChatMessageStatus.MSG_STATUS_SENDING
            uiBean.status = status.status

            // PLAN_CREATE_INFORM turns are posted to the server but neither saved locally nor
            // shown. sendingMessage then stays null, so updateSendMessage has nothing to confirm.
            if (intention != AiChatSessionIntention.PLAN_CREATE_INFORM.intention) {
                // A failed save is only logged. The item is still shown, without a localId, and
                // the request still goes out.
                try {
                    val agentMessage = bean.toAgentMessage(userId, sendTime, status.status).apply {
                        this.intention = intention
                        this.weightExtJson = extJson
                    }
                    sendingMessage = messageManager.saveMessage(agentMessage)
                    sendingMessage?.let {
                        uiBean.localId = it.localId
                    }
                    AppLogger.info("保存本地 发送消息 result = $sendingMessage")
                } catch (e: Throwable) {
                    AppLogger.error("保存本地 发送消息 e: " + e.message)
                }
                // The sent item is shown before the request is built.
                withContext(Dispatchers.Main) {
                    dispatch(AIAgentEvent.ItemInsertEvent(uiBean))
                }
            }
            // Every request carries the session id and the first value of the user's
            // weight-and-BMI pair.
            val builder = FormBody.Builder()
                .add("chatSessionId", chatSessionId.toString())
                .add(
                    "weight",
                    UserInfoUtil.getWeightAndBmi(AppContextHolder.get())[0].toString(),
                )

            // The channel labels are collected only for the analytics event. An image is counted
            // only when no video is sent, the same rule as for the bean above.
            val channels = mutableListOf<String>()
            if (content != null && content.isNotBlank()) {
                builder.add("content", content)
                channels.add("文字")
            }
            if (!imgUrl.isNullOrBlank() && videoUrl.isNullOrBlank()) {
                builder.add("imgUrl", imgUrl)
                channels.add("图片")
            }
            // The server receives the video beans built above as JSON, not the raw videoUrl.
            if (!videoUrl.isNullOrBlank()) {
                val videoData = FDJsonUtil.toJsonString(bean.video)
                builder.add("videoUrl", videoData)
                channels.add("视频")
            }
            if (!intention.isNullOrBlank()) {
                builder.add("intention", intention)
            }
            if (!extJson.isNullOrBlank()) {
                builder.add("extJson", extJson)
            }
            builder.add("versionCode", "2")
            SensorsTracker.getInstance().trackAiMessageSend(content, channels)
            // Uses the emitter created for this turn, so a later send's emitter never receives
            // this turn's stream.
            sseManager.startStream(chatSessionId, builder.build(), emitter)
        }
    }

    /**
     * Uploads an audio file as the multipart part "file" with type audio/mpeg. On success the
     * callback gets true with the upload's uniqueCode in its second argument, not an error text. A
     * failed response gives false and null; an error gives false and the exception message.
     */
    fun uploadAudio(file: File, callback: (isSubmitSucceed: Boolean, errMsg: String?) -> Unit) {
        val requestFile = file.asRequestBody("audio/mpeg".toMediaType())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        httpModel.uploadAudioFile(body)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<AiChatUploadAudioUniqueCodeBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<AiChatUploadAudioUniqueCodeBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        callback(true, response.data?.uniqueCode)
                    } else {
                        callback(false, null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback(false, e.message)
                }
            })
    }

    /**
     * Saves a server message as a local row and shows it. A non-SSE call always saves, as NORMAL
     * when finish is true and RECEIVING otherwise. It shows the row only when the row belongs to
     * the current session and, for proactive questions, only when no reply is streaming. An SSE
     * call creates the turn's reply row only when none exists yet, and keeps it as receiveMessage.
     */
    private suspend fun insertMessage(
        message: AiChatSessionMessageBean,
        finish: Boolean = false,
        sse: Boolean = true,
        sseChatQuestion: Boolean = false,
    ) {
        if (!sse) {
            AppLogger.info("插入一条消息 非SSE thread = ${Thread.currentThread().name}")
            val status =
                if (finish) AiChatMessageStatus.MSG_STATUS_NORMAL else AiChatMessageStatus.MSG_STATUS_RECEIVING
            val saved = messageManager.saveMessage(
                message.toAgentMessage(
                    user.userId,
                    message.messageId,
                    status.status,
                ),
            )

            AppLogger.info("插入一条消息 非SSE thread = ${Thread.currentThread().name} message = ${message.content}")
            // The row is already saved at this point, so a message for another session stays in
            // the store even though it is not shown.
            if (chatSessionId != message.chatSessionId) {
                AppLogger.error("插入一条消息 非SSE 非同一个会话  不插入 currentSessionId = $chatSessionId  sessionId = ${message.chatSessionId}")
                return
            }
            if (sseChatQuestion && replying) {
                AppLogger.error("插入一条消息 主动询问消息  当前消息回复中 不插入")
                return
            }

            withContext(Dispatchers.Main) {
                saved?.let {
                    dispatch(AIAgentEvent.ItemInsertEvent(it.toUiMessageFromAgent()))
                }
            }
            return
        }

        // A second SSE insert in the same turn does nothing, which keeps one reply row per turn.
        if (receiveMessage == null) {
            val status =
                if (finish) AiChatMessageStatus.MSG_STATUS_NORMAL else AiChatMessageStatus.MSG_STATUS_RECEIVING
            AppLogger.info("插入一条消息 SSE thread = ${Thread.currentThread().name} message = ${message.content}")
            val saved = messageManager.saveMessage(
                message.toAgentMessage(
                    user.userId,
                    message.messageId,
                    status.status,
                ),
            )
            receiveMessage = saved
            // 0 when the save returned null.
            receiveLocalId = saved?.localId ?: 0L

            withContext(Dispatchers.Main) {
                receiveMessage?.let {
                    dispatch(AIAgentEvent.ItemInsertEvent(it.toUiMessageFromAgent()))
                }
            }
        }
    }

    /**
     * End of a normal stream: replying is cleared and the screen is told the turn is finished.
     */
    override fun onCompleted() {
        AppLogger.info("SSE 消息发射器处理所有数据完成 >>>>>>>>>>>>>>>")
        replying = false
        dispatch(AIAgentEvent.ChatFinishedEvent(true))
    }

    /**
     * Every error callback first cancels the current emitter. 232006 dispatches
     * AvailableTimesLimitEvent(0). 1331 shows the invalid-session toast and clears the cached
     * session. Any other non-zero code shows the server message, or an empty text when it is null.
     * In each of these cases the sent row becomes SEND_ERROR unless it was already confirmed, the
     * reply row gets its final status without a UI event, and the turn ends. Code 0 only cancels
     * the emitter.
     */
    override fun onError(code: Int, errorMessage: String?) {
        AppLogger.info("SSE 事件接收 错误 event thread = ${Thread.currentThread().name}  code = $code  message = $errorMessage")
        chatSseEmitter?.cancel()

        if (code == 232006) {
            dispatch(AIAgentEvent.AvailableTimesLimitEvent(0))
            scope.launch {
                updateSendMessage(-1L)
                updateReceiveMessageStatus(false)
                replying = false
                dispatch(AIAgentEvent.ChatFinishedEvent(true))
            }
            return
        }
        if (code == 1331) {
            val toast = ResourceUtils.getString(R.string.ai_agent_session_invalid_status)
            dispatch(AIAgentEvent.MessageErrorToastEvent(toast))
            saveCurrentSessionId(-1L)
            scope.launch {
                updateSendMessage(-1L)
                updateReceiveMessageStatus(false)
                replying = false
                dispatch(AIAgentEvent.ChatFinishedEvent(true))
            }
            return
        }

        if (code != 0) {
            dispatch(AIAgentEvent.MessageErrorToastEvent(errorMessage ?: ""))
            scope.launch {
                updateSendMessage(-1L)
                updateReceiveMessageStatus(false)
                replying = false
                dispatch(AIAgentEvent.ChatFinishedEvent(true))
            }
        }
    }

    /**
     * Transport failure: the same cleanup as for the error codes, but with no toast and without
     * cancelling the emitter.
     */
    override fun onFailure(error: Throwable?) {
        AppLogger.info("SSE 事件接收 异常 event thread = ${Thread.currentThread().name}  err = ${error?.message}")
        scope.launch {
            updateSendMessage(-1L)
            updateReceiveMessageStatus(false)
            replying = false
            dispatch(AIAgentEvent.ChatFinishedEvent(true))
        }
    }

    /**
     * Stream start: marks the turn as replying, which lets interruptCurrentChat act and holds back
     * proactive questions.
     */
    override fun onStart() {
        AppLogger.info("SSE 开始聊天 >>>>>>>>>>>>>>> thread = ${Thread.currentThread().name}")
        replying = true
        dispatch(AIAgentEvent.ChatStartEvent(false))
    }

    /**
     * Creates the reply row from the first real content when insertMessage has not already done
     * so. The row is saved as NORMAL with finished 0, and the list item is updated with the
     * message-type-change payload. A msgId of 0 is stored as a null server id, and msgId also
     * serves as createTime. Returns the reply row's local id, or 0 when no row was saved.
     */
    override fun createMessage(
        sessionId: Long,
        msgId: Long,
        content: String,
        styleType: Int,
        source: Int,
    ): Long {
        AppLogger.info("SSE 收到第一条真实回复消息 >>>>>>>>>>>>>>> thread = ${Thread.currentThread().name} msgId = $msgId  content = $content  styleType = $styleType  source = $source")
        if (receiveMessage == null) {
            val status = AiChatMessageStatus.MSG_STATUS_NORMAL
            val receive = AiAgentMessage().apply {
                this.userId = user.userId
                this.sessionId = sessionId
                this.messageId = if (msgId == 0L) null else msgId
                this.finished = 0
                this.finishReason = 0
                this.content = content
                this.messageSource = source
                this.styleType = styleType
                this.punchRecord = 0
                this.createTime = msgId
                this.messageStatus = status.status
            }
            val saved = messageManager.saveMessage(receive)
            this.receiveMessage = saved
            this.receiveLocalId = saved?.localId ?: 0L
            receiveMessage?.let {
                dispatch(
                    AIAgentEvent.ItemUpdateEvent(
                        it.toUiMessageFromAgent(),
                        "payload_message_type_change",
                    ),
                )
            }
        }
        return receiveMessage?.localId ?: 0L
    }

    /**
     * First stream event of a turn: sendMsgId is the server id of the user's message and msgId is
     * the server id of the reply. The sent row is confirmed on IO, and a LOADING placeholder keyed
     * by msgId is inserted at once.
     */
    override fun sendVideoMessages(
        sessionId: Long,
        sendMsgId: Long,
        msgId: Long,
        video: List<AiChatSessionVideoBean>?,
    ) {
        firstMessageReceived = true
        // The stream names the turn's session (the server opens one on a first send), so the
        // recommended questions and the next sends go with it.
        updateSessionId(sessionId)

        AppLogger.info("SSE 收到第一条消息 >>>>>>>>>>>>>>> thread = ${Thread.currentThread().name} sessionId = $sessionId sendMsgId = $sendMsgId   msgId = $msgId")
        scope.launch {
            updateSendMessage(sendMsgId, video)
        }
        AppLogger.info("插入接收消息占位 loading SSE thread = ${Thread.currentThread().name} ")
        // The placeholder is only dispatched and never saved to the local store.
        val loading = AiSessionUiMessage()
        loading.messageId = msgId
        loading.createTime = msgId
        loading.chatSessionId = sessionId
        loading.finished = 0
        loading.msgSource = 1
        loading.styleType = AiChatSessionMessageType.LOADING.type
        loading.status = AiChatMessageStatus.MSG_STATUS_RECEIVING.status
        dispatch(AIAgentEvent.ItemInsertEvent(loading))
    }

    /**
     * Moves the turn's user message out of SENDING. A positive sendMsgId becomes the server id,
     * the row is marked NORMAL, and markRead is called. The -1 used by the error paths marks it
     * SEND_ERROR. A row that already has a positive server id is left alone, so a late error
     * cannot turn a confirmed message into a failed one.
     */
    private suspend fun updateSendMessage(sendMsgId: Long, video: List<AiChatSessionVideoBean>? = null) {
        AppLogger.info("SSE 更新发送消息状态 >>>>>>>>>>>>>>> thread = ${Thread.currentThread().name} sendMsgId = $sendMsgId   msgId = ${sendingMessage?.messageId}")

        val send = sendingMessage ?: return

        // Already confirmed by the server
        if ((send.messageId ?: 0L) > 0L) {
            return
        }

        if (sendMsgId > 0) {
            send.messageId = sendMsgId
        }

        // A video sent back by the server replaces the local video JSON, and deleteByContent is
        // called with the local id and that JSON.
        if (!video.isNullOrEmpty()) {
            val data = FDJsonUtil.toJsonString(video)
            send.video = data
            messageManager.deleteByContent(send.localId, data)
        }

        val sendStatus = if (sendMsgId > 0) {
            AiChatMessageStatus.MSG_STATUS_NORMAL
        } else {
            AiChatMessageStatus.MSG_STATUS_SEND_ERROR
        }.status
        send.messageStatus = sendStatus

        val uiBean = send.toUiMessageFromAgent()
        // Copies the turn's aiRecognition flag onto the updated item.
        uiBean.isAiRecognition = aiRecognition
        withContext(Dispatchers.Main) {
            dispatch(AIAgentEvent.ItemUpdateEvent(uiBean, "payload_send_msg_status"))
        }
        if (sendMsgId > 0) {
            messageManager.markRead(send.localId, sendMsgId)
        }

        // On every path that gets this far, hasType receives the local id and the final status.
        messageManager.hasType(send.localId, sendStatus)
    }

    /**
     * Streams one text chunk. The in-memory reply gets the full text so far, and the UI gets both
     * the delta and the full text. Chunks are ignored until a reply row exists.
     */
    override fun updateMessageContent(
        sessionId: Long,
        msgId: Long,
        delta: String,
        fullText: String,
    ) {
        AppLogger.info("SSE 逐字接收回复消息 >>>>>>>>>>>>>>> thread = ${Thread.currentThread().name} msgId = $msgId  新增 = $delta")
        receiveMessage?.let {
            it.content = fullText
            dispatch(AIAgentEvent.ItemTypewriterUpdateEvent(msgId, delta, fullText))
        }
    }

    /**
     * Handles the end-of-message event; nothing happens unless finished is 1. The in-memory reply
     * takes the final text, finish fields and media extras. Then up to three follow-ups run. A
     * weight punch with needUpload 1 is marked recorded and reported half a second later on the
     * current activity's handler. recommendQuestionStatus 1 requests recommended questions for
     * msgId. finishReason 1 uses up one chat.
     */
    override fun sendMediaMessage(
        sessionId: Long,
        msgId: Long,
        fullText: String,
        finished: Int,
        finishReason: Int,
        punchRecord: Int,
        recommendQuestionStatus: Int,
        mediaExtra: AiChatSessionMediaExtraBean?,
    ) {
        AppLogger.info("SSE 消息接收完成 >>>>>>>>>>>>>>> thread = ${Thread.currentThread().name} msgId = $msgId  是否完成 = ${finished == 1}  结束原因 = $finishReason  是否需要请求推荐问 = $recommendQuestionStatus  多媒体消息 = $mediaExtra")
        if (finished == 1) {
            receiveMessage?.let { message ->
                if (mediaExtra != null) {
                    message.mediaExtra = FDJsonUtil.toJsonString(mediaExtra)
                }

                message.content = fullText
                message.finished = finished
                message.finishReason = finishReason
                message.punchRecord = punchRecord
                // needUpload overrides the punchRecord the server sent, so 0 becomes 1.
                val needUpload = mediaExtra?.punchWeight?.needUpload == 1
                if (needUpload) {
                    message.punchRecord = 1
                }

                dispatch(AIAgentEvent.ItemUpdateEvent(message.toUiMessageFromAgent(), "payload_media_ext_update"))

                // reportPunchRecord reads the server id and local id from the converted UI
                // message.
                if (needUpload) {
                    ActivityStack.current().handler().postDelayed({
                        reportPunchRecord(message.toUiMessageFromAgent())
                    }, 500L)
                }
            }

            if (recommendQuestionStatus == 1) {
                AppLogger.info("触发推荐问请求  开始处理")
                requestRecommendQuestion(msgId)
            }
            if (finishReason == 1) {
                AppLogger.info("正常结束对话  更新AI剩余聊天次数 次数 -1")
                decrementChatCount()
            }
        }
    }

    /**
     * Lowers the local count by one and announces it without a tip. At 0, or at the unknown -1,
     * nothing changes. Example: a count of 3 becomes 2, and the event carries 2.
     */
    fun decrementChatCount() {
        if (remainingChatCount > 0) {
            AppLogger.info("聊天结束  正常结束  剩余聊天次数减一 ")
            remainingChatCount--
            dispatch(AIAgentEvent.AvailableTimesChangeEvent(remainingChatCount, false))
        }
    }

    /**
     * Shows the recognition authorization dialog with the flag false and the raw JSON;
     * punchFoodOnServer uses the same event with true and a galneVelId.
     */
    override fun onTip(json: String?) {
        dispatch(AIAgentEvent.ShowAuthAIRecognitionDialogEvent(false, json))
    }

    /**
     * Gives the reply row its final status: NORMAL when messageSource is above 0, otherwise
     * RECEIVE_ERROR. With isSSEMessage false the UI event is skipped, but the status still goes to
     * hasType; the error paths pass false.
     */
    private suspend fun updateReceiveMessageStatus(isSSEMessage: Boolean = true) {
        receiveMessage?.let { receive ->
            val status = if (receive.messageSource > 0) {
                AiChatMessageStatus.MSG_STATUS_NORMAL
            } else {
                AiChatMessageStatus.MSG_STATUS_RECEIVE_ERROR
            }.status
            receive.messageStatus = status
            withContext(Dispatchers.Main) {
                if (isSSEMessage) {
                    dispatch(
                        AIAgentEvent.ItemUpdateEvent(
                            receive.toUiMessageFromAgent(),
                            "payload_send_msg_status",
                        ),
                    )
                }
            }
            messageManager.hasType(receive.localId, status)
        }
    }

    /**
     * Resends a message by rebuilding sendMessage's arguments from the UI item. Image and video
     * lists are turned back into JSON strings, and empty lists become null.
     */
    fun resendMessage(message: AiSessionUiMessage) {
        AppLogger.info("重新发送消息 >>>>>>>> ")
        sendingMessage = null
        receiveMessage = null
        receiveLocalId = 0
        aiRecognition = false
        messageManager.existsById(message.localId)

        val imagList = message.imgs?.takeIf { it.isNotEmpty() }?.let {
            FDJsonUtil.toJsonString(it)
        }
        val videoLit = message.video?.takeIf { it.isNotEmpty() }?.let {
            FDJsonUtil.toJsonString(it)
        }
        sendMessage(
            content = message.content,
            imgUrl = imagList,
            videoUrl = videoLit,
            intention = message.intention,
            extJson = message.weightExtJson,
            isResend = true,
        )
    }

    /**
     * Stops the current session's stream and all polling, and forces the next history load to go
     * to the server.
     */
    fun resetSessionState() {
        sseManager.cancelStream(chatSessionId)
        PollRepository.stopAllPolling()
        localLastMessageId = -1L
        needServerFetch = true
    }

    /**
     * Records the weight offered by an AI reply. The weight string falls back to 0 when it does
     * not parse. The record is posted on the EventBus as a manual entry, the analytics profile and
     * event are updated, and the message is marked recorded and reported.
     */
    fun punchWeight(message: AiSessionUiMessage) {
        val mediaExtra = message.mediaExtra ?: return
        val punchWeight = mediaExtra.punchWeight ?: return
        val weight = punchWeight.weight.toFloatOrNull() ?: 0f
        val weightInfo = WeightRepository.DEFAULT.toProfileService().buildWeightInfo(weight, user.userId)
        // createTime is in seconds and is converted to milliseconds, so 1000 becomes 1,000,000 ms.
        weightInfo.createTime = Date(punchWeight.createTime * 1000L)
        weightInfo.dataSource = EnumDataSource.TYPE_MANUALLY_ADD.`val`

        try {
            // Only JSONException is caught here; a failure while setting the profile does not stop
            // the weight record.
            val properties = org.json.JSONObject()
            properties.put("weight", weightInfo.weight)
            properties.put("body_fat_rate", 0)
            SensorsTracker.getInstance().setProfile(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(ScaleModels.WeightRecord(weightInfo, 1001, true))
        SensorsTracker.getInstance().trackRecordWeight(weightInfo.weight, "主账户", "AI")
        message.punchRecord = 1
        dispatch(AIAgentEvent.ItemUpdateEvent(message, "payload_weight_record_success"))
        reportPunchRecord(message)
    }

    /**
     * Saves an AI-suggested meal through the regular diet API. Only foods marked isEatSelected
     * count, each reduced to the share actually eaten. After success the message is marked
     * recorded, its stored foods are replaced by the eaten copies, and the diet side effects run.
     */
    fun punchFoodLocal(message: AiSessionUiMessage, punchHomeInfo: HealthHomeBean) {
        val mediaExtra = message.mediaExtra ?: return
        val punchFood = mediaExtra.punchFood ?: return
        // Returns silently when the home data has no entry for the meal type.
        val mealBean = punchHomeInfo.getFoodTypeBean(punchFood.mealType) ?: return

        val foodAddList: MutableList<FoodAddBean> = ArrayList()
        val saveList: MutableList<AiChatSessionExtraPunchFoodBean> = ArrayList()
        // Unselected foods are skipped: a list of three foods with one selected yields one entry.
        punchFood.foods?.forEach { food ->
            if (!food.isEatSelected) {
                return@forEach
            }

            // Example: quantity 200 and eatPercent 40 give 80. food itself is not changed; only
            // the copy in saveList carries 80.
            val eatAmount = food.quantity * food.eatPercent / 100.0F
            val foodNew = NumberUtils.deepCopySerializable(food).apply { quantity = eatAmount }
            saveList.add(foodNew)
            val foodBean = FoodBean()
            foodBean.id = food.foodId.toInt()
            foodBean.name = food.name
            foodBean.galneVelName = food.galneVelName
            // FoodBean keeps the full quantity and the nutrient values per 100 units, as the
            // calory scaling below treats them; the eaten amount goes on FoodAddBean.
            foodBean.quantity = food.quantity
            foodBean.unit = food.unit
            foodBean.calory = food.calory
            foodBean.protein = food.protein
            foodBean.fat = food.fat
            foodBean.carbohydrate = food.carbohydrate
            foodBean.type = food.type

            val foodAddBean = FoodAddBean()
            foodAddBean.food = foodBean
            // Rounded up to a whole number via the decimal string, so 80.4 becomes 81. Building
            // the BigDecimal from toString keeps the float's binary error out of the value.
            foodAddBean.quantity = BigDecimal(eatAmount.toString())
                .setScale(0, RoundingMode.UP)
                .toFloat()
            // Example: calory 150 and an eaten amount of 80 give 150 / 100 × 80 = 120.
            foodAddBean.calory = NumberUtils.roundFloatToInt(food.calory / 100f * eatAmount)
            foodAddBean.unitId = 0
            foodAddBean.unit = food.unit
            foodAddList.add(foodAddBean)
        }

        // Merge into the existing meal record unless it is a fast card
        val defaultFastCardId = if (mealBean.punchType == punchFood.mealType &&
            mealBean.foodAddBeansByJson != null && !mealBean.isFastCard
        ) {
            // The day already has a record of this meal type that is not a fast card. The request
            // then carries the new foods plus that record's foods together with its id; otherwise
            // the id is 0.
            val id = mealBean.id
            foodAddList.addAll(mealBean.foodAddBeansByJson)
            id
        } else {
            0L
        }

        // dateNum is narrowed to Int for this API.
        healthModel
            .punchDiet(
                punchFood.mealType,
                foodAddList,
                defaultFastCardId,
                punchFood.dateNum.toInt(),
            )
            .subscribe(object : SimpleDisposableObserver<HttpResponse<FoodsTypeBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<FoodsTypeBean>) {
                    super.onNext(response)
                    // A failed response changes nothing and shows nothing here.
                    if (!response.checkIsAskSuccess(false)) {
                        return
                    }
                    message.punchRecord = 1
                    dispatch(AIAgentEvent.ItemUpdateEvent(message, "payload_punch_food_success"))
                    reportPunchRecord(message)
                    // Replacing the foods drops unselected items and stores the eaten quantities.
                    // The edit is sent with punchSuccess true, so it does not clear the
                    // recognition state and, on success, writes the copied message to its local
                    // row.
                    punchFood.foods = saveList
                    editPunchFoodMessage(message.messageId, bean = punchFood, message = message.copy(), punchSuccess = true)
                    // No callback is passed, so this only triggers the home-data request.
                    loadHealthHome(punchFood.dateNum)
                    notifyPunchFinished()
                    punchFood.foods?.forEach { food ->
                        trackFoodPunch(food.imgUrl, food.name, punchFood.mealType, food.calory, food.quantity)
                    }
                }
            })
    }

    /**
     * Saves a meal recognized from a photo through the AI punch endpoint. Selected foods are sent
     * as a JSON array, with the eaten quantity rounded up to an integer and the calories scaled to
     * it. An image-check error shows a toast and stops. On success the message is marked recorded,
     * a copy carrying today's date and the eaten foods is written back, the home data reloads, the
     * diet side effects run, and an authorization dialog may follow.
     */
    fun punchFoodOnServer(message: AiSessionUiMessage) {
        val mediaExtra = message.mediaExtra ?: return
        val punchFood = mediaExtra.punchFood ?: return
        val foods: List<AiChatSessionExtraPunchFoodBean> = punchFood.foods ?: return
        val saveList: MutableList<AiChatSessionExtraPunchFoodBean> = ArrayList()
        val foodsJson = JSONArray()
        foods.forEach { food ->
            if (!food.isEatSelected) {
                return@forEach
            }

            // Example: quantity 80 and eatPercent 33 give 26.4, which is sent as 27. With calory
            // 200, the calory field is roundFloatToInt(200 / 100 × 26.4), that is
            // roundFloatToInt(52.8).
            val quantity = food.quantity * food.eatPercent / 100.0F
            val obj = JSONObject()
            obj["calory"] = NumberUtils.roundFloatToInt(food.calory / 100f * quantity)
            obj["foodId"] = food.foodId
            obj["quantity"] =
                BigDecimal(quantity.toString()).setScale(
                    0,
                    RoundingMode.UP,
                ).toInt()
            obj["unit"] = food.unit
            obj["unitId"] = 0
            obj["galneVelName"] = food.galneVelName
            obj["relatedFoodId"] = food.foodId

            // Nested food object with the unscaled values, separate from the eaten amounts above.
            val foodObj = JSONObject()
            foodObj["calory"] = food.calory
            foodObj["id"] = food.foodId
            foodObj["name"] = food.name
            foodObj["type"] = food.type
            foodObj["unit"] = food.unit
            obj["food"] = foodObj
            foodsJson.add(obj)

            val foodNew = NumberUtils.deepCopySerializable(food).apply { this.quantity = quantity }
            saveList.add(foodNew)
        }

        // A null image count and a null URL are sent as 0 and an empty string.
        healthModel
            .saveAIRecognitionFoodPunch2(
                punchFood.mealType,
                punchFood.dateNum.toInt(),
                punchFood.imgFoodCount ?: 0,
                punchFood.imgUrl ?: "",
                punchFood.uniqueCode,
                foodsJson.toJSONString(),
            )
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<HealthAIRecognitionPunchResultBean>>(AppContextHolder.get()) {
                override fun onStart() {
                    super.onStart()
                    dispatch(AIAgentEvent.ShowOrHideLoadingDialogEvent(true))
                }

                override fun onNext(response: HttpResponse<HealthAIRecognitionPunchResultBean>) {
                    super.onNext(response)
                    // The loading dialog is hidden before any check, so every response closes it;
                    // onError closes it on failure.
                    dispatch(AIAgentEvent.ShowOrHideLoadingDialogEvent(false))
                    val data = response.data
                    // Checked before the success flag: an image-check error ends the save with its
                    // own toast, whatever the rest of the response says.
                    if (data != null && !data.imgCheckError.isNullOrBlank()) {
                        response.data?.imgCheckError?.let { imgCheckError ->
                            dispatch(AIAgentEvent.MessageErrorToastEvent(imgCheckError))
                        }
                        return
                    }
                    if (!response.checkIsAskSuccess(true)) {
                        return
                    }

                    message.punchRecord = 1
                    dispatch(AIAgentEvent.ItemUpdateEvent(message, "payload_punch_food_success"))
                    // The edit is sent for a copy whose meal date is reset to the start of today
                    // in seconds. loadHealthHome below still uses the date of the original meal.
                    val item = message.copy()
                    item.mediaExtra?.punchFood?.let { meal ->
                        meal.dateNum = DateUtils2.startOfDaySeconds(System.currentTimeMillis()).toLong()
                        meal.foods = saveList
                        editPunchFoodMessage(message.messageId, bean = meal, message = item, punchSuccess = true)
                    }
                    loadHealthHome(punchFood.dateNum)
                    notifyPunchFinished()

                    punchFood.foods?.forEach { food ->
                        trackFoodPunch(food.imgUrl, food.name, punchFood.mealType, food.calory, food.quantity)
                    }

                    // The authorization dialog gets true and the recognition id from the response.
                    if (response.data?.isNeedAuthDialog() == true) {
                        dispatch(AIAgentEvent.ShowAuthAIRecognitionDialogEvent(true, response.data?.galneVelId))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(AIAgentEvent.ShowOrHideLoadingDialogEvent(false))
                }
            })
    }

    /**
     * Records a drink from the reply's drinkTime and capacity. On success the message is marked
     * recorded and reported, and a proactive question is then fetched for the session. A failed
     * response or an error only closes the loading dialog.
     */
    fun punchDrink(message: AiSessionUiMessage) {
        val mediaExtra = message.mediaExtra ?: return
        val punchDrink = mediaExtra.punchDrink ?: return
        healthModel
            .addDrinkRecord(punchDrink.drinkTime, punchDrink.capacity)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(AppContextHolder.get()) {
                override fun onStart() {
                    super.onStart()
                    dispatch(AIAgentEvent.ShowOrHideLoadingDialogEvent(true))
                }

                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    dispatch(AIAgentEvent.ShowOrHideLoadingDialogEvent(false))
                    if (response.checkIsAskSuccess(false)) {
                        message.punchRecord = 1
                        dispatch(AIAgentEvent.ItemUpdateEvent(message, "payload_drink_punch_success"))
                        reportPunchRecord(message)
                        fetchChatQuestion()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(AIAgentEvent.ShowOrHideLoadingDialogEvent(false))
                }
            })
    }

    fun authAIRecognition(isAgree: Boolean, galneVelId: String?) {
        // No consent endpoint is declared in the tree (HealthHttpService has none): the answer is
        // only logged until one is known.
        AppLogger.info("AI识别授权 isAgree = $isAgree galneVelId = $galneVelId")
    }

    /**
     * Fetches the health home data for a day number. The callback runs only for a successful
     * response that has data, so after a failure startPunchFood's save never runs.
     */
    fun loadHealthHome(dateNum: Long, callback: ((HealthHomeBean) -> Unit)? = null) {
        healthModel
            .getHomeData(dateNum.toInt())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HealthHomeBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<HealthHomeBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        response.data?.let { callback?.invoke(it) }
                    }
                }
            })
    }

    /**
     * Starts a food-photo turn, the recognition counterpart of sendMessage. It resets the turn
     * fields, marks the turn as a recognition, and bumps requestVersion, keeping the new value. On
     * IO it then starts replying, saves and shows the user's photo message, and posts it with
     * punchType 1. The server's answer confirms the sent row and creates the reply row, whose
     * server id later receives the recognition result. No chat-count check is made here.
     */
    fun addPunchFoodMessageToServer(imgUrl: String?) {
        sendingMessage = null
        receiveMessage = null
        receiveLocalId = 0
        aiRecognition = true
        recognitionInterrupted = false
        // The captured value lets the callbacks below see whether interruptCurrentChat or a newer
        // photo turn has bumped the counter since. If so, they return without touching any state.
        val requestVersion = ++this.requestVersion
        firstMessageReceived = false
        PollRepository.stopPolling(PollType.RECOMMEND_QUESTION)

        scope.launch {
            val userId = user.userId
            val sendTime = Date().time
            // replying is set here directly, because this turn has no emitter whose onStart would
            // set it.
            withContext(Dispatchers.Main) {
                replying = true
                dispatch(AIAgentEvent.ChatStartEvent(false))
            }

            val bean = AiChatSessionMessageBean()
            bean.chatSessionId = chatSessionId
            bean.content = bean.content
            if (!imgUrl.isNullOrBlank()) {
                bean.imgs = mutableListOf(imgUrl)
            }

            bean.msgSource = 3
            bean.styleType = AiChatSessionMessageType.TEXT.type
            val uiBean = bean.toUiMessageFromBean()
            uiBean.isAiRecognition = aiRecognition
            val status = AiChatMessageStatus.MSG_STATUS_SENDING
            uiBean.status = status.status

            try {
                // A failed save is only logged, and the item is then shown without a localId.
                sendingMessage = messageManager.saveMessage(bean.toAgentMessage(userId, sendTime, status.status))
                sendingMessage?.let {
                    uiBean.localId = it.localId
                }
                AppLogger.info("保存本地 AI 拍照打卡消息 发送消息 result = $sendingMessage")
            } catch (e: Throwable) {
                AppLogger.error("保存本地 AI 拍照打卡消息 发送消息 e: " + e.message)
            }

            withContext(Dispatchers.Main) {
                dispatch(AIAgentEvent.ItemInsertEvent(uiBean))
            }

            httpModel.saveFoodPunchInfo(
                chatSessionId,
                imageUrl = imgUrl,
                punchType = 1,
            )
                .subscribe(object : SimpleDisposableObserver<HttpResponse<AiChatSessionMessageBean>>(AppContextHolder.get()) {
                    override fun onNext(response: HttpResponse<AiChatSessionMessageBean>) {
                        super.onNext(response)
                        if (requestVersion != this@ChatRepository.requestVersion) {
                            return
                        }
                        if (response.checkIsAskSuccess(false)) {
                            val data = response.data
                            scope.launch {
                                // Confirms the sent row with the server id, then creates the reply
                                // row in RECEIVING state through the SSE branch of insertMessage.
                                // That sets receiveMessage for onRecognized and onTitleChanged.
                                updateSendMessage(data.messageId)
                                insertMessage(data, finish = false, sse = true)
                            }
                        }
                    }

                    // A failure marks the sent row SEND_ERROR and ends the turn, unless the turn
                    // is already stale.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (requestVersion != this@ChatRepository.requestVersion) {
                            return
                        }
                        scope.launch {
                            updateSendMessage(-1L)
                            replying = false
                            withContext(Dispatchers.Main) {
                                dispatch(AIAgentEvent.ChatFinishedEvent(true))
                            }
                        }
                    }
                })
        }
    }

    /**
     * Recognition has produced an image URL: it is kept for the meal bean and the photo turn
     * starts.
     */
    override fun onStreamText(imgUrl: String) {
        AppLogger.info("AI识别 开始识别 imgUrl = $imgUrl")
        lastImgUrl = imgUrl
        addPunchFoodMessageToServer(imgUrl)
    }

    /**
     * Passes the upload hint line on to the screen.
     */
    override fun onHint(line: String?) {
        dispatch(AIAgentEvent.AIRecognitionUploadImageResult(line))
    }

    /**
     * Refreshes the free recognition count once the recognition run has finished.
     */
    override fun onFinished() {
        fetchAiRecognitionFreeTimes()
    }

    /**
     * Turns a successful recognition into a meal bean and sends it as an edit of the reply. The
     * bean gets today's start in seconds, source 2, and the food weights as quantities. Source 2
     * is what later routes savePunchFood to punchFoodOnServer. If the reply row has no positive
     * server id yet, editPunchFoodMessage drops the edit.
     */
    override fun onRecognized(resultData: HealthAIRecognitionResultBean) {
        if (recognitionInterrupted) {
            AppLogger.info("AI识别结果成功回调已中断，忽略")
            return
        }
        AppLogger.info("AI识别结果成功  更新饮食打卡消息")
        val punchFood = AiChatSessionExtraPunchMealBean()
        punchFood.dateNum = DateUtils2.startOfDaySeconds(System.currentTimeMillis()).toLong()
        punchFood.mealType = resultData.mealType
        punchFood.source = 2
        punchFood.imgFoodCount = resultData.imgFoodCount
        punchFood.imgUrl = lastImgUrl
        val foodList = mutableListOf<AiChatSessionExtraPunchFoodBean>()
        resultData.foods?.forEach { food ->
            val foodBean = AiChatSessionExtraPunchFoodBean()
            foodBean.foodId = food.id.toLong()
            foodBean.name = food.name
            foodBean.galneVelName = food.galneVelName
            foodBean.imgUrl = food.imgUrl
            foodBean.quantity = food.weight.toFloat()
            foodBean.unit = food.unit
            foodBean.calory = food.calory
            foodBean.protein = food.protein
            foodBean.fat = food.fat
            foodBean.carbohydrate = food.carbohydrate
            foodList.add(foodBean)
        }
        punchFood.foods = foodList
        punchFood.uniqueCode = resultData.uniqueCode
        editPunchFoodMessage(receiveMessage?.messageId, bean = punchFood)
    }

    /**
     * Failure path: the result text is sent as the reply's content with no meal bean, which ends
     * the turn once the server accepts the edit.
     */
    override fun onTitleChanged(result: String) {
        if (recognitionInterrupted) {
            AppLogger.info("AI识别结果失败回调已中断，忽略")
            return
        }
        AppLogger.info("AI识别结果失败  更新饮食打卡消息")
        editPunchFoodMessage(receiveMessage?.messageId, result)
    }

    /**
     * Only logs the code; the state is not changed.
     */
    override fun onErrorMessage(uniqueCode: String?) {
        AppLogger.info("AI识别结果轮询  uniqueCode = $uniqueCode")
    }

    /**
     * Sends an edit of a reply with punchType 2, carrying text, a meal bean as JSON, or both. With
     * punchSuccess false it closes a recognition turn. The recognition state is cleared first. On
     * success the reply status is settled, replying and aiRecognition are reset, the server's
     * message replaces the item under receiveLocalId, and the turn ends. With punchSuccess true,
     * success only writes the given message to its local row.
     */
    fun editPunchFoodMessage(
        messageId: Long?,
        content: String? = null,
        bean: AiChatSessionExtraPunchMealBean? = null,
        message: AiSessionUiMessage? = null,
        punchSuccess: Boolean = false,
    ) {
        // Null or non-positive ids are rejected, for example when the reply row was saved without
        // a server id.
        if ((messageId ?: 0L) <= 0L) {
            AppLogger.info("编辑饮食打卡消息 消息id无效 不处理 return")
            return
        }

        if (!punchSuccess) {
            AppLogger.info("更新识别动画状态")
            clearAiRecognition()
        }

        val extra = if (bean == null) {
            null
        } else {
            FDJsonUtil.toJsonString(bean)
        }
        httpModel.saveFoodPunchInfo(
            chatSessionId,
            messageId,
            punchType = 2,
            foodInfo = content,
            extra = extra,
        )
            .subscribe(object : SimpleDisposableObserver<HttpResponse<AiChatSessionMessageBean>>(AppContextHolder.get()) {
                override fun onNext(response: HttpResponse<AiChatSessionMessageBean>) {
                    super.onNext(response)
                    if (!response.checkIsAskSuccess(false)) {
                        return
                    }
                    // The punch paths pass a copy of their message; a null message makes this
                    // branch do nothing.
                    if (punchSuccess) {
                        message?.let { editPunchFoodMessageToLocal(it, "payload_punch_food_success") }
                        return
                    }
                    val data = response.data
                    scope.launch {
                        updateReceiveMessageStatus()
                        replying = false
                        aiRecognition = false
                        withContext(Dispatchers.Main) {
                            data?.let {
                                val uiMessage = it.toUiMessageFromBean()
                                // The server's message carries no local id, so receiveLocalId ties
                                // it to the list item that already exists.
                                uiMessage.localId = receiveLocalId
                                dispatch(AIAgentEvent.ItemUpdateEvent(uiMessage, "payload_media_ext_update"))
                            }
                            dispatch(AIAgentEvent.ChatFinishedEvent(true))
                        }
                    }
                }
            })
    }

    fun updateRecommendRequestion(message: AiSessionUiMessage) {
        scope.launch {
            // Writes the message's current state back to its local row, with the media extras and
            // the recommended questions stored as JSON, then redraws the row's widgets.
            messageManager.updateRecord(
                message.localId,
                message.content,
                message.punchRecord,
                message.finished,
                message.finishReason,
                message.mediaExtra?.let { FDJsonUtil.toJsonString(it) },
            )
            messageManager.updateStatus(message.localId, message.recommendQuestion?.let { FDJsonUtil.toJsonString(it) })
            withContext(Dispatchers.Main) {
                dispatch(AIAgentEvent.ItemUpdateEvent(message, "payload_widget_update"))
            }
        }
    }

    /**
     * Recognition callbacks reach this class only after this call; release removes the callback
     * again.
     */
    fun bindRecognition() {
        aiRecognitionVm.setCallback(this)
    }

    /**
     * Only the first item of the list goes to recognition, and a video skips recognition entirely.
     * A null or empty list does nothing.
     */
    fun startFoodRecognition(list: List<EditPhotoBean>?) {
        val photoBean = list?.firstOrNull() ?: return
        if (photoBean.isVideo) {
            AppLogger.error("开始AI食物识别流程  非图片 跳过 ❌❌❌❌❌")
            return
        }
        AppLogger.info("开始AI食物识别流程 photoBean = $photoBean")
        aiRecognitionVm.uploadPhoto(photoBean)
    }

    /**
     * Tells the screen that the sent photo item is no longer being recognized. Nothing happens
     * when the turn has no saved sent row.
     */
    fun clearAiRecognition() {
        sendingMessage?.let {
            val receive = it.toUiMessageFromAgent()
            receive.isAiRecognition = false
            dispatch(
                AIAgentEvent.ItemUpdateEvent(
                    receive,
                    "payload_send_message_recognition_status",
                ),
            )
        }
    }

    /**
     * Side effects of every successful diet punch. The diet task is reported as checked,
     * MedalService.unlockMedals is called with 2, and the diet-record and habit-card refresh
     * events are posted on the EventBus.
     */
    private fun notifyPunchFinished() {
        IntegralTaskReporter.reportTaskChecked(AppContextHolder.get(), EnumIntegralTaskV2.TASK_RECORD_DIET, true)
        MedalService.DEFAULT.resolve().unlockMedals(2)
        org.greenrobot.eventbus.EventBus.getDefault().post(ResultHolders.DietRecordEvent())
        org.greenrobot.eventbus.EventBus.getDefault().post(WebViewEventBusIds.HabitCardRefreshEvent())
    }

    /**
     * Sends one diet-record analytics event. calory is per 100 units, so calory 120 and quantity
     * 50 give 60. hasImage is false for a null URL, a blank URL or the placeholder URL.
     */
    private fun trackFoodPunch(imgUrl: String?, name: String?, mealType: Int, calory: Int, quantity: Float) {
        val totalCalory = NumberUtils.roundFloatToInt(calory / 100.0F * quantity)
        var url = imgUrl
        var hasImage = false
        if (url != null) {
            // The placeholder image does not count as a user photo
            if (url.endsWith("default_food.jpg")) {
                url = null
            }
            if (url != null) {
                hasImage = !url.isBlank()
            }
        }
        SensorsTracker.getInstance().trackDietRecord(
            hasImage,
            HealthCalculationHelper.getMealName(mealType),
            name,
            totalCalory.toString(),
            "AI",
        )
    }

    /**
     * Reports a topic click. The result is ignored and no event is sent.
     */
    fun postTopicClick(questionId: Long) {
        httpModel.postRecommendTopicClick(questionId)
            .subscribe()
    }

    /**
     * Lets the user stop the current turn; it does nothing unless replying is true. It stops
     * recommended-question polling. For a recognition turn it bumps requestVersion and sets
     * recognitionInterrupted so late results are dropped. It cancels the emitter and the session's
     * stream, then settles the rows on IO and ends the turn.
     */
    fun interruptCurrentChat() {
        if (!replying) {
            AppLogger.info("中断聊天 当前无进行中的回复，忽略")
            return
        }
        AppLogger.info("中断聊天 用户主动终止当前回复")

        PollRepository.stopPolling(PollType.RECOMMEND_QUESTION)

        if (aiRecognition) {
            requestVersion++
            recognitionInterrupted = true
            clearAiRecognition()
            aiRecognition = false
            aiRecognitionVm.stopPolling()
        }

        chatSseEmitter?.cancel()
        chatSseEmitter = null

        sseManager.cancelStream(chatSessionId)
        scope.launch {
            sendingMessage?.let {
                // Only a row still in SENDING changes: it becomes NORMAL when the stream already
                // confirmed it through firstMessageReceived, and SEND_ERROR otherwise.
                if (it.messageStatus == AiChatMessageStatus.MSG_STATUS_SENDING.status) {
                    it.messageStatus = if (firstMessageReceived) {
                        AiChatMessageStatus.MSG_STATUS_NORMAL.status
                    } else {
                        AiChatMessageStatus.MSG_STATUS_SEND_ERROR.status
                    }
                    messageManager.hasType(it.localId, it.messageStatus)
                    withContext(Dispatchers.Main) {
                        dispatch(AIAgentEvent.ItemUpdateEvent(it.toUiMessageFromAgent(), "payload_send_msg_status"))
                    }
                }
            }

            receiveMessage?.let {
                it.finished = 1
                // The reply is closed as finished with finishReason 3, and its current partial
                // text and stored media extras are written to its local row.
                it.finishReason = 3
                messageManager.updateRecord(
                    it.localId,
                    it.content,
                    it.punchRecord,
                    it.finished,
                    it.finishReason,
                    it.mediaExtra,
                )
                withContext(Dispatchers.Main) {
                    dispatch(AIAgentEvent.ItemUpdateEvent(it.toUiMessageFromAgent(), "payload_media_ext_update"))
                }
            }

            replying = false

            withContext(Dispatchers.Main) {
                dispatch(AIAgentEvent.ChatFinishedEvent(true))
            }
        }
    }

    fun onPageShow() {}

    /**
     * Entry point for saving a meal. It uses the given home data, or first loads the home data for
     * the meal's dateNum. Without a meal in the message, nothing happens.
     */
    fun startPunchFood(message: AiSessionUiMessage, punchHomeInfo: HealthHomeBean?, isFastPunchOverrideCheck: Boolean) {
        if (punchHomeInfo != null) {
            savePunchFood(message, punchHomeInfo, isFastPunchOverrideCheck)
            return
        }
        val punchFood = message.mediaExtra?.punchFood ?: return
        loadHealthHome(punchFood.dateNum) { homeInfo ->
            savePunchFood(message, homeInfo, isFastPunchOverrideCheck)
        }
    }

    /**
     * Returns true when the day's record for mealType is a fast card, and then asks the screen to
     * confirm replacing it unless the user has already confirmed. Returns false when there is no
     * home data or no fast card.
     */
    fun handleFastCardPunch(
        message: AiSessionUiMessage,
        punchHomeInfo: HealthHomeBean?,
        mealType: Int,
        isFastPunchOverrideCheck: Boolean,
    ): Boolean {
        val foodTypeBean = punchHomeInfo?.getFoodTypeBean(mealType)
        if (foodTypeBean != null && foodTypeBean.isFastCard) {
            if (!isFastPunchOverrideCheck) {
                dispatch(AIAgentEvent.ShowFastPunchCardChangeEvent(message))
            }
            return true
        }
        return false
    }

    /**
     * Routes a meal save. With no foods nothing is saved. An unconfirmed fast card stops here,
     * after handleFastCardPunch has raised the confirmation. Source 1 goes to punchFoodLocal,
     * source 2 to punchFoodOnServer, and any other value saves nothing.
     */
    fun savePunchFood(message: AiSessionUiMessage, punchHomeInfo: HealthHomeBean, isFastPunchOverrideCheck: Boolean) {
        val mediaExtra = message.mediaExtra ?: return
        val punchFood = mediaExtra.punchFood ?: return
        if (punchFood.foods.isNullOrEmpty()) {
            AppLogger.info("保存饮食打卡异常 没有食物信息")
            return
        }

        val isFastCard = handleFastCardPunch(message, punchHomeInfo, punchFood.mealType, isFastPunchOverrideCheck)
        if (!isFastPunchOverrideCheck && isFastCard) {
            AppLogger.info("保存饮食打卡 存在快速打卡 且未确认覆盖数据打卡")
            return
        }

        if (punchFood.source == 1) {
            punchFoodLocal(message, punchHomeInfo)
            return
        }
        if (punchFood.source == 2) {
            punchFoodOnServer(message)
        }
    }

    /**
     * Writes a UI message's current fields to its local row on IO, then redraws the item with the
     * given payload.
     */
    fun editPunchFoodMessageToLocal(
        message: AiSessionUiMessage,
        payload: String,
    ) {
        scope.launch {
            messageManager.updateRecord(
                message.localId,
                message.content,
                message.punchRecord,
                message.finished,
                message.finishReason,
                message.mediaExtra?.let { FDJsonUtil.toJsonString(it) },
            )
            withContext(Dispatchers.Main) {
                dispatch(AIAgentEvent.ItemUpdateEvent(message, payload))
            }
        }
    }
}
