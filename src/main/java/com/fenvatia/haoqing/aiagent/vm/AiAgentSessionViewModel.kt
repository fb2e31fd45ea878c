/*
 * Connects a chat screen to ChatRepository. User actions are forwarded to the repository. Results
 * come back as AIAgentEvent calls to handleAction, which mirrors them into the in-memory messages
 * list and the LiveData fields and republishes them as UI events on two shared flows. attach must
 * run before any events can arrive, and release unregisters the listener. Indices carried in item
 * events refer to positions in messages, so the UI list must stay in step with it. Helper methods
 * upload photos or a single file and hand back thumbnail URLs through callbacks.
 */
package com.fenvatia.haoqing.aiagent.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.bean.EditPhotoBean
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionIntention
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageFetchType
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionPlanStatus
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.aiagent.core.AiChatUiEvent
import com.fenvatia.haoqing.aiagent.core.ChatActionListener
import com.fenvatia.haoqing.aiagent.core.TypewriterUpdateUIEvent
import com.fenvatia.haoqing.aiagent.manager.PollRepository
import com.fenvatia.haoqing.aiagent.manager.PollType
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanInfoBean
import com.fenvatia.imageselector.tool.PathUtils
import com.fenvatia.utils.common.Downloader
import dagger.hilt.android.lifecycle.HiltViewModel
import app.base.BaseViewModel
import app.date.DateUtils2
import app.image.AppImageManager
import app.upload.UploadCallback
import app.util7.UserInfoUtil
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import oss.upload.OssUploadManager
import appcontext.AppContextHolder
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.Triple

/**
 * Hilt-injected ViewModel that registers itself as the repository's ChatActionListener. Every
 * LiveData update here uses postValue, so handleAction may be called from any thread, and
 * observers see each value later on the main thread.
 */
@HiltViewModel
class AiAgentSessionViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : BaseViewModel(), ChatActionListener {

    /**
     * Holds the agent name delivered by AIAgentNameChangeEvent.
     */
    private val messageText = MutableLiveData<String>()
    /**
     * Remaining available chat times, set by both the available-times change event and the limit
     * event.
     */
    private val progress = MutableLiveData<Int>()
    /**
     * Current session id. clearSession stores -1 to mean no session, and initSessionMessages
     * treats null or non-positive values the same way.
     */
    private val sessionId = MutableLiveData<Long>()
    /**
     * Free AI-recognition times, set from AIRecognitionFreeTimesChangeEvent.
     */
    private val count = MutableLiveData<Int>()

    private val _inputEnabled = MutableLiveData<Boolean>()
    val inputEnabled: LiveData<Boolean> = _inputEnabled

    /**
     * Set from the GreetingEvent show flag.
     */
    private val tipVisible = MutableLiveData<Boolean>()

    /**
     * 用户使用的是聊天消息列表，但是会有多种类型的 item
     */
    val messages = ArrayList<AiSessionUiMessage>()

    /**
     * Starts as true, so input is enabled before any chat start or finish event arrives.
     */
    private val sessionEnabled = MutableLiveData(true)

    private val healthHome = MutableLiveData<HealthHomeBean>()

    /**
     * Triple of (plan data received, status, plan info). It starts as (false, INIT, null), and the
     * first flag becomes true on the first plan status event.
     */
    private val planState = MutableLiveData<Triple<Boolean, AiChatSessionPlanStatus, TrainDashboardPlanInfoBean?>>(Triple(false, AiChatSessionPlanStatus.INIT, null))

    /**
     * No initial value, so this stays null until the first plan event. handleAction reads it to
     * detect a change of status.
     */
    private val planStatus = MutableLiveData<AiChatSessionPlanStatus>()

    /**
     * Has replay 0, so events sent while nothing is collecting are not kept. With SUSPEND, emit
     * waits once a slow collector has 64 pending events, which is why sendUiEvent emits inside a
     * coroutine.
     */
    private val _uiEvents = MutableSharedFlow<AiChatUiEvent>(
        replay = 0, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.SUSPEND
    )
    val uiEvents = _uiEvents.asSharedFlow()


    /**
     * Uses DROP_OLDEST with 256 slots, so a lagging collector loses the oldest typewriter chunks
     * rather than blocking the sender.
     */
    private val _typewriterEvents = MutableSharedFlow<TypewriterUpdateUIEvent>(
        replay = 0,
        extraBufferCapacity = 256,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val typewriterEvents: SharedFlow<TypewriterUpdateUIEvent> = _typewriterEvents.asSharedFlow()

    /**
     * tryEmit does not suspend, and with DROP_OLDEST it never fails, so the Boolean it returns can
     * be ignored.
     */
    fun emitTypewriterEvent(event: TypewriterUpdateUIEvent) {
        _typewriterEvents.tryEmit(event)
    }

    /**
     * Must be called before events are expected; until addListener runs, handleAction receives
     * nothing.
     */
    fun attach() {
        chatRepository.bindRecognition()
        chatRepository.addListener(this)
    }

    /**
     * The order matters: session state is reset first, then the available-times request, the agent
     * name and plan info, the session messages (INIT_CHAT) and finally today's health data.
     */
    fun initChat() {
        resetChat()
        setLoading(true)
        refreshSessionList()
        initSessionMessages(AiChatSessionMessageFetchType.INIT_CHAT)
        fetchLatestMessages()
    }

    fun cancelGeneration() {
        chatRepository.interruptCurrentChat()
    }

    fun sendMessage(message: AiSessionUiMessage, isRetry: Boolean = false) {
        chatRepository.startPunchFood(message, healthHome.value, isRetry)
    }

    fun recordTopicClick(localId: Long) {
        chatRepository.postTopicClick(localId)
    }

    /**
     * Changes no LiveData in this class; it only passes the flag to the repository's
     * available-times request.
     */
    fun setLoading(isLoading: Boolean) {
        chatRepository.fetchAvailableTimes(isLoading)
    }

    fun resetChat() {
        chatRepository.resetSessionState()
    }

    /**
     * Requests health data for today in seconds. The result lands in healthHome, which sendMessage
     * passes along with each food message.
     */
    fun fetchLatestMessages() {
        chatRepository.loadHealthHome(
            DateUtils2.todaySeconds().toLong()
        ) { healthHome.postValue(it) }
    }

    fun renameSession(name: String?) {
        chatRepository.rename(name)
    }

    fun loadOlderMessages(sessionId: Long?, lastMessageCreateTime: Long) {
        // A timestamp of zero or below can't page older history, so the refresh is ended with
        // RefreshCompleteEvent(false) and no request is sent.
        if (lastMessageCreateTime <= 0) {
            AppLogger.debug("拉取更多历史消息  lastMessageCreateTime = $lastMessageCreateTime  无效  不拉取 ❌❌❌❌❌❌")
            sendUiEvent(AiChatUiEvent.RefreshCompleteEvent(false))
            return
        }
        // A null session id is sent as -1.
        chatRepository.loadSessionMessages(
            sessionId ?: -1,
            lastMessageCreateTime,
            AiChatSessionMessageFetchType.FETCH_CHAT
        )
    }

    fun resendMessage(message: AiSessionUiMessage) {
        AppLogger.debug("重发消息  准备移除  ${messages.size}")
        // Removes only the first element equal to message, and emits no remove event here, so the
        // UI must drop the item itself.
        messages.remove(message)
        AppLogger.debug("重发消息  执行移除  ${messages.size}")
        chatRepository.resendMessage(message)
    }

    fun saveWeightPunch(message: AiSessionUiMessage) {
        chatRepository.punchWeight(message)
    }

    fun sendFeedback(isPositive: Boolean, message: String?) {
        chatRepository.authAIRecognition(isPositive, message)
    }

    fun saveDrinkPunch(message: AiSessionUiMessage) {
        chatRepository.punchDrink(message)
    }

    fun getMessageText(): LiveData<String> = messageText

    fun refreshSessionList() {
        chatRepository.loadXiaoqingAgentName()
        chatRepository.fetchPlanInfo()
    }

    fun updateLocalMessage(localMessage: AiSessionUiMessage) {
        chatRepository.updateRecommendRequestion(localMessage)
    }

    fun updateMessagePayload(message: AiSessionUiMessage, payloadJson: String) {
        chatRepository.editPunchFoodMessageToLocal(message, payloadJson)
    }

    fun sendMessageContent(
        text: String? = null,
        imageUrl: String? = null,
        thumbnailUrl: String? = null,
        intent: String? = null,
        payloadJson: String? = null
    ) {
        // Only the text is trimmed, so a text of only spaces becomes an empty string, not null.
        chatRepository.sendMessage(
            text?.trim(),
            imageUrl,
            thumbnailUrl,
            intent,
            payloadJson
        )
    }

    fun sendPhotos(photos: List<EditPhotoBean>?) {
        chatRepository.startFoodRecognition(photos)
    }

    @SuppressLint("CheckResult")
    fun uploadPhotoBatch(
        photos: List<EditPhotoBean>,
        callback: (resultThumbnail: String?) -> Unit
    ) {
        val list = mutableListOf<UploadPhotoBean>()
        // Each bean keeps its position in photos as its index, so results can be matched back to
        // the input order.
        photos.forEachIndexed { index, bean ->
            val uploadBean = UploadPhotoBean().apply {
                height = bean.height
                width = bean.width
                localpath = bean.path
                setIndex(index)
            }
            list.add(uploadBean)
        }
        // The subscription result is not kept, which is why CheckResult is suppressed on this
        // method.
        AppImageManager.getInstance()
            .uploadMomentImages(list, UserInfoUtil.getInstance().storedUId, BlucktType.card)
            .subscribe({ resultqueue ->
                AppLogger.debug("所有任务上传完成 batch ")
                val thumbnailList = ArrayList<String>()
                // Thumbnails are collected in the order the result queue returns them.
                resultqueue.forEachIndexed { index, data ->
                    thumbnailList.add(data.thumbnailUrl)
                }
                // Serialises the URLs as a JSON array string, for example ["u1","u2"], and passes
                // it to the callback. On error the callback gets null.
                val jsonStrings = JSON.toJSONString(thumbnailList)
                callback(jsonStrings)
            }, {
                AppLogger.error("上传出错 batch $it")
                callback(null)
            })
    }

    fun uploadVideo(uploadData: UploadPhotoBean?, index: Int, callback: UploadCallback?) {
        try {
            // Resolves the selected local path to a real file and reads the whole file into memory
            // before the upload.
            val file = File(PathUtils.getPath(AppContextHolder.getContext(), uploadData?.localpath))
            val sourceData = Downloader.readFileToByteArray(file)
            // Uploads to the video bucket. Progress, success and failure are reported only through
            // callback.
            OssUploadManager.getInstance()
                .uploadPhoto(sourceData, index, BlucktType.video, uploadData, callback)
        } catch (e: IOException) {
            e.printStackTrace()
            // On a read error, failure is reported with an empty URL.
            callback!!.onFailure("")
        }
    }

    fun uploadSinglePhoto(photos: List<EditPhotoBean>, callback: (resultThumbnail: String?) -> Unit) {
        // Only the first photo is used, so the list must not be empty.
        val editPhotoBean = photos[0]
        val uploadBean = UploadPhotoBean().apply {
            height = editPhotoBean.height
            width = editPhotoBean.width
            setIndex(0)
            localpath = editPhotoBean.path
        }
        // Goes through the video upload path, and the adapter callback turns the result into a
        // thumbnail URL or null.
        uploadVideo(uploadBean, UserInfoUtil.getInstance().storedUId, ThumbnailUploadCallback(callback = callback))

    }

    /**
     * Adapts UploadCallback to a single lambda: success passes thumbnailUrl, failure passes null,
     * and progress is only logged.
     */
    private class ThumbnailUploadCallback(
        private val callback: (resultThumbnail: String?) -> Unit
    ) : UploadCallback {

        override fun onFailure(videoUrl: String) {
            AppLogger.error("视频上传失败")
            callback(null)
        }

        override fun onProgress(albumCode: String?, byteCount: Int, totalSize: Int) {
            AppLogger.debug("视频上传进度 byteCount：$byteCount; totalSize：$totalSize")
        }

        override fun onUploaded(
            albumCode: String?,
            videoUrl: String,
            thumbnailUrl: String
        ) {
            AppLogger.debug("视频上传成功 thumbnailUrl：$thumbnailUrl")
            callback(thumbnailUrl)
        }
    }

    fun getProgress(): LiveData<Int> = progress

    fun getSessionId(): LiveData<Long> = sessionId

    fun getCount(): LiveData<Int> = count

    fun getHealthHome(): LiveData<HealthHomeBean> = healthHome

    fun sendUiEvent(event: AiChatUiEvent){
        // Main.immediate runs the emit at once when the caller is already on the main thread,
        // which keeps events in call order there. The suspending emit waits instead of dropping
        // when the buffer is full.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            _uiEvents.emit(event)
        }
    }

    fun getSessionEnabled(): LiveData<Boolean> = sessionEnabled

    fun getPlanState(): LiveData<Triple<Boolean, AiChatSessionPlanStatus, TrainDashboardPlanInfoBean?>> = planState

    fun getPlanStatus(): LiveData<AiChatSessionPlanStatus> = planStatus

    /**
     * Reads the shared PollRepository LiveData each time. The data is not owned or cleared by this
     * ViewModel.
     */
    val pollStatus: LiveData<Triple<PollType, String, Boolean>?>
        get() = PollRepository.resultLiveData

    /**
     * Central dispatcher for repository callbacks. Item events change messages first and then send
     * the matching UI event carrying the affected index.
     */
    override fun handleAction(event: AIAgentEvent) {
        when(event) {
            is AIAgentEvent.AIAgentNameChangeEvent -> messageText.postValue(event.name)
            is AIAgentEvent.AvailableTimesChangeEvent -> {
                progress.postValue(event.count)
                // The limit dialog appears only when the count reaches 0 and the event asks for
                // it. A limit event further down always shows it.
                if (event.count == 0 && event.showLimit){
                    sendUiEvent(AiChatUiEvent.ShowLimitDialogEvent)
                }
            }
            is AIAgentEvent.GreetingEvent -> {
                tipVisible.postValue(event.show)
            }
            is AIAgentEvent.MessageErrorToastEvent -> {
                sendUiEvent(AiChatUiEvent.MessageErrorToastEvent(event.errorMessage))
            }
            is AIAgentEvent.AvailableTimesLimitEvent -> {
                progress.postValue(event.count)
                sendUiEvent(AiChatUiEvent.ShowLimitDialogEvent)
            }
            is AIAgentEvent.ChatStartEvent -> {
                sessionEnabled.postValue(event.inputEnable)
            }
            is AIAgentEvent.ChatFinishedEvent -> {
                sessionEnabled.postValue(event.inputEnable)
                // 移除末尾的加载中消息
                val lastIndex = messages.lastIndex
                // On an empty list, lastIndex is -1 and getOrNull returns null, so nothing is
                // removed. Only a trailing LOADING item is dropped.
                val message = messages.getOrNull(lastIndex)
                if (message != null && message.styleType == AiChatSessionMessageType.LOADING.type) {
                    messages.removeAt(lastIndex)
                    sendUiEvent(AiChatUiEvent.ItemRemoveEvent(lastIndex))
                }
            }
            is AIAgentEvent.ItemInsertEvent -> {
                // New messages are always appended at the end of the list.
                messages.add(event.message)
                sendUiEvent(AiChatUiEvent.ItemInsertEvent(event.message))
            }
            is AIAgentEvent.ItemUpdateEvent -> {
                // Matches the first item with the same localId, or with the same non-null
                // messageId. This lets a local message that has no server id yet be replaced by
                // its sent version.
                val index = messages.indexOfFirst { targetMessage ->
                    targetMessage.localId == event.message.localId || (targetMessage.messageId != null && targetMessage.messageId == event.message.messageId)
                }
                if (index == -1) {
                    AppLogger.error("更新消息列表，未匹配上数据列表 sessionId = " + event.message.chatSessionId + " message = " + event.message.messageId + "❌❌❌❌❌")
                    // Leaves handleAction without sending any UI event.
                    return
                }
                messages[index] = event.message
                sendUiEvent(AiChatUiEvent.ItemUpdateEvent(event.message, event.payload, index))
            }
            is AIAgentEvent.ItemTypewriterUpdateEvent -> {
                // 通过 MessageId 找 Index
                var targetIndex = -1
                for (i in messages.indices) {
                    val targetMessage = messages[i]
                    // Typewriter chunks match by messageId only, so a message that has not been
                    // given a server id yet is not found.
                    if (targetMessage.messageId != null && targetMessage.messageId == event.messageId) {
                        targetIndex = i
                        break
                    }
                }
                // 更新 UI
                if (targetIndex != -1) {
                    val targetMessage = messages[targetIndex]
                    // The content is changed in place on the stored object, and only the content
                    // update event is sent.
                    targetMessage.content = event.fullContent
                    sendUiEvent(AiChatUiEvent.ItemUpdateContentEvent(event.fullContent, targetIndex))
                } else {
                    AppLogger.error("更新消息列表content，未匹配上数据列表 messageId = " + event.messageId + " content = " + event.fullContent + "❌❌❌❌❌")
                }
                // Sent even when no list item matched, so typewriter collectors get every chunk.
                emitTypewriterEvent(TypewriterUpdateUIEvent(event.messageId, event.appendText, event.fullContent))
            }
            is AIAgentEvent.AIRecognitionMessageEndEvent -> {
                sendUiEvent(AiChatUiEvent.AIRecognitionMessageEndEvent(event.message))
            }
            is AIAgentEvent.ListRefreshEvent -> {
                sessionId.postValue(event.chatSessionId)
                if (event.loadMore) {
                    // 加载更多，将数据添加到列表头部
                   messages.addAll(0, event.messageList)
                } else {
                    // 刷新，更新全部数据
                    messages.clear()
                    messages.addAll(event.messageList)
                }
                sendUiEvent(AiChatUiEvent.ListRefreshEvent(event.messageList, event.loadMore))
            }
            is AIAgentEvent.HealthPunchInfoEvent -> {
                healthHome.postValue(event.healthPunchInfo)
            }
            is AIAgentEvent.ShowFastPunchCardChangeEvent -> {
                sendUiEvent(AiChatUiEvent.ShowFastPunchCardDialogEvent(event.message))
            }
            is AIAgentEvent.ShowAuthAIRecognitionDialogEvent -> {
                sendUiEvent(AiChatUiEvent.ShowAuthAIRecognitionDialogEvent(event.result, event.galneVelId))
            }
            is AIAgentEvent.AIRecognitionFreeTimesChangeEvent -> {
                count.postValue(event.freeTimes)
            }
            is AIAgentEvent.AIRecognitionUploadImageResult -> {
                sendUiEvent(AiChatUiEvent.AIRecognitionUploadImageResult(event.imgUrl))
            }

            is AIAgentEvent.AIAgentPlanStatus -> {
                planState.postValue(Triple(true, event.planStatus, event.planInfo))
                // A plan-creation message is sent only when the stored status was INIT and the new
                // status is not INIT. A null value before the first event does not count as INIT.
                if (planStatus.value == AiChatSessionPlanStatus.INIT && event.planStatus != AiChatSessionPlanStatus.INIT) {
                    AppLogger.debug("生成计划 发送生成计划消息")
                    sendMessageContent(intent = AiChatSessionIntention.PLAN_CREATE_INFORM.intention)
                }
                // Posted after the comparison, so the check above sees the previous status.
                planStatus.postValue(event.planStatus)
            }
            is AIAgentEvent.ShowOrHideLoadingDialogEvent -> {
                sendUiEvent(AiChatUiEvent.ShowOrHideLoadingDialogEvent(event.show))
            }
            is AIAgentEvent.RefreshCompleteEvent -> {
                sendUiEvent(AiChatUiEvent.RefreshCompleteEvent(event.isFinish))
            }

        }
    }

    fun uploadFile(file: File, callback: (Boolean, String?) -> Unit) {
        chatRepository.uploadAudio(file, callback)
    }

    fun switchChatSession(targetSessionId: Long) {
        // Clears the local list without a remove or refresh UI event, so the screen is expected to
        // be reloaded by the session that is entered.
        messages.clear()
        chatRepository.resetSessionState()
        sessionId.postValue(targetSessionId)
        if (targetSessionId > 0) {
            // Only a positive id is pushed to the repository. Other ids leave the repository's
            // session id as it was before enterSession.
            chatRepository.updateSessionId(targetSessionId)
        }
        chatRepository.enterSession(AiChatSessionMessageFetchType.SWITCH_CHAT)
    }

    fun release() {
        // The listener is removed first, so no callbacks reach this ViewModel while the repository
        // is releasing.
        chatRepository.removeListener(this)
        chatRepository.release()
    }

    fun clearSession() {
        messages.clear()
        chatRepository.resetSessionState()
        // Stores -1 both locally and in the repository, so a later initSessionMessages enters a
        // session instead of restoring one.
        sessionId.postValue(-1)
        chatRepository.updateSessionId(-1)
        chatRepository.createNewSession()
    }

    fun deleteSession(targetSessionId: Long) {
        chatRepository.deleteSession(targetSessionId)
    }

    /**
     * 拉取会话消息列表   1  首次进入aihome
     *                  2   返回刷新  - 刷新会话列表并请求当前会话详情
     */
    fun initSessionMessages(requestType: AiChatSessionMessageFetchType) {
        val local = sessionId.value ?: 0L
        AppLogger.debug("进入会话页面  sessionId = $local")
        // For example, a stored id of 42 only restores that id in the repository without fetching
        // the session list. A null or non-positive id makes the repository enter a session with
        // requestType.
        if (local > 0) {
            chatRepository.updateSessionId(local)
            AppLogger.debug("进入会话页面  sessionId = $local 恢复  不再拉取会话列表数据")
        } else {
            chatRepository.enterSession(requestType)
        }
    }

    fun getTipVisible(): LiveData<Boolean> = tipVisible

    /** Removes one food from a recognised meal card and rebinds the card. */
    fun deletePunchFood(message: AiSessionUiMessage, position: Int) {
        // Returns without change if the card has no media extra, punch food or food list.
        val foods = message.mediaExtra?.punchFood?.foods ?: return
        // A position outside the list is ignored rather than throwing.
        if (position !in foods.indices) return
        foods.removeAt(position)
        // The food list has already been changed in place, and this call stores the changed
        // message with the food-delete payload marker.
        chatRepository.editPunchFoodMessageToLocal(message, "payload_punch_food_delete")
    }
}
