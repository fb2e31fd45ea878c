/*
 * Runs the AI agent chat screen. It connects the chat input view, a message list with a greeting
 * header and pull-down loading of older messages, and AiAgentSessionViewModel, which holds the
 * conversation. User actions reach viewModel2 calls, often after an upload: typed text, photos,
 * video, voice, widget and topic taps, and punch-card saves. Results come back two ways: LiveData
 * handled in observeViewModel, and AiChatUiEvent values collected while the screen is started and
 * applied to messageAdapter in onMessageUiEvent. Scroll fields decide whether streamed replies
 * keep the list pinned to the bottom. EventBus events only set pendingRefresh, which onResume
 * turns into one resetChat.
 */
package com.fenvatia.haoqing.aiagent.activity

import android.graphics.Rect
import com.fenvatia.haoqing.aiagent.activity.Hilt_AiAgentSessionActivity as BaseMVVMActivity
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.community.view.BBSImagesBrowseView
import ai.message.MessageBean
import chat.adapter.ItemActionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiChatRecommendQuestionResultBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraPunchFoodBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraRecommendCourseBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraRecommendTopicBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraRecommendWhiteNoiseBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraSportCourseBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraSportRecommendBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.bean.EditPhotoBean
import com.fenvatia.haoqing.aiagent.constants.AiChatMessageStatus
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionIntention
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionPlanStatus
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionRecommendTopicType
import com.fenvatia.haoqing.aiagent.core.AiChatPlanState
import com.fenvatia.haoqing.aiagent.core.AiChatUiEvent
import com.fenvatia.haoqing.aiagent.core.TypewriterUpdateUIEvent
import com.fenvatia.haoqing.aiagent.databinding.ActivityAiAgentSessionBinding
import com.fenvatia.haoqing.aiagent.databinding.FooterChatGreetingViewBinding
import com.fenvatia.haoqing.aiagent.dialog.HistorySessionDialog
import com.fenvatia.haoqing.aiagent.dialog.MealTypePopupWindow
import com.fenvatia.haoqing.aiagent.dialog.OnActionListener
import app.util7.TouchAreaHelper
import com.fenvatia.haoqing.aiagent.manager.PollRepository
import com.fenvatia.haoqing.aiagent.manager.PollType
import com.fenvatia.haoqing.aiagent.manager.VideoFrameExporter
import com.fenvatia.haoqing.aiagent.view.HeadSessionView
import com.fenvatia.haoqing.aiagent.vm.AiAgentSessionViewModel
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.view.TypeWriteListener
import com.fenvatia.haoqing.ui.view.TypewriterTextView
import com.fenvatia.haoqing.ui.view.WrapContentLinearLayoutManager
import com.fenvatia.imageselector.tool.PathUtils
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import com.fenvatia.utils.common.EnumWeightUnit
import app.date.DateUtils2
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.JsonUtil
import com.fenvatia.utils.common.KeyboardUtils
import coroutine.AiCoroutines
import course.router.CourseNavigator
import app.train.CydeTorManager
import dagger.hilt.android.AndroidEntryPoint
import display.DensityUtil
import fooddialog.AdjustListener
import app.galnevel.ui.AiPunchFoodEatPercentDialog
import com.fenvatia.haoqing.health.export.HealthEvents
import app.health4.openDrinkHome
import kotlinx.coroutines.launch
import logging.AppLogger
import event.PlusMemberEvents
import app.base.BaseViewModel
import app.locator.BodyLocator
import core.CoreProvidedType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.di4.PlusMemberService
import app.di4.getRepository
import app.calendar.DateCheckHelper
import aiagent.adapter.AiSessionItemDecoration
import aiagent.adapter.AiSessionMessageAdapter
import app.share.ShareHolders
import app.dialog2.BottomTipDialog
import app.dialog2.CancelCallback
import app.dialog2.ConfirmCallback
import app.locator.Wrappers
import cydetor.route.CydeTorRouter
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.community2.CommunityRouter
import com.fenvatia.haoqing.expendfunction.click
import app.routing.WebViewNavigator
import app.scale.config.ScaleModels
import app.extras.openZalvaDexLine
import java.io.File
import java.util.Date
import kotlin.math.abs

/**
 * Routed activity whose generated Hilt base is imported under the alias BaseMVVMActivity.
 * messageAdapter is constructed with this activity, and the remaining overrides handle its
 * callbacks: widget clicks, food deletion, plan courses, recommended topics, courses and white
 * noise. The eat-percent dialog reports through onConfirmAdjust, the greeting typewriter through
 * onTypeWriteComplete, and pull-to-refresh through onRefresh.
 */
@AndroidEntryPoint
@Route(path = "/aiagent/activity/AiAgentSessionActivity")
class AiAgentSessionActivity :
    BaseMVVMActivity<BaseViewModel, ActivityAiAgentSessionBinding>(),
    ItemActionListener, AdjustListener, TypeWriteListener, OnRefreshListener {

    /**
     * Real source of chat state and actions. The base class is typed with plain BaseViewModel, so
     * every chat call in this class goes through this viewModels() delegate, which is created on
     * first access.
     */
    val viewModel2: AiAgentSessionViewModel by viewModels()

    /** 体重单位 **/
    private val weightUnit : EnumWeightUnit by lazy { UserInfoUtil.getInstance().weightUnit }

    /** 单位名称 **/
    val unitName : String by lazy  { UserInfoUtil.getInstance().weightUnitName }

    /**
     * Precision flag from the user settings. It is handed both to the adapter and to
     * NumberUtils.formatWeight in onClickInputWeightSuccess, so list bubbles and weight prompts
     * format weights the same way.
     */
    private val metricUnitFlag : Boolean by lazy { UserInfoUtil.getInstance().hasTwoDecimalPrecision()  }

    /**
     * Fixed at first use for the activity's lifetime. The meal-type popup branch compares against
     * this value, while the layout_meal_food_info branch calls DateUtils2.todaySeconds() again at
     * click time.
     */
    val nowMillis : Long by lazy {
        // The seconds value is multiplied by a Long literal, so the millisecond result is computed
        // as Long. For example, 1_700_000_000 seconds becomes 1_700_000_000_000, far above Int's
        // 2_147_483_647.
        DateUtils2.todaySeconds() * 1000L
    }

    /**
     * The adapter receives the activity as its callback owner, plus the weight unit, unit name,
     * precision flag and the fixed day value, so every bubble it binds uses the same unit
     * settings.
     */
    val messageAdapter : AiSessionMessageAdapter by lazy { AiSessionMessageAdapter(this, nowMillis, weightUnit, unitName, metricUnitFlag) }

    /**
     * Filled only by the getPlanState observer. Until the first emission it is null, and the plan
     * button and plan-detail taps do nothing because they call launchPlanPage through a safe call.
     */
    private var todayPlan: AiChatPlanState? = null

    /**
     * Controls whether typeWrite follows streamed text. It is cleared when the user starts
     * dragging, and set again when the list can no longer scroll down or after a forced scroll to
     * the bottom.
     */
    private var autoFollowEnabled: Boolean = true
    /**
     * Last state reported by onScrollStateChanged. typewriteScrollToBottom reads it to ignore taps
     * while the user is dragging and to stop fling motion first.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Sum of vertical scroll deltas since the last reset at the bottom. It goes negative when
     * scrolling up, and its absolute value is compared with the visible extent to show the
     * jump-to-bottom button.
     */
    private var scrollOffset = 0
    /**
     * Set by interruptReply when the remaining count is above zero. The sessionEnabled observer
     * consumes it the next time the session becomes enabled and schedules the delayed
     * setLoading(false).
     */
    private var pendingReplyAfterEnable = false
    /**
     * Title last received from getMessageText. It is passed to HistorySessionDialog.newInstance
     * when the history dialog opens.
     */
    private var sessionName : String = ""
    /**
     * Type of the most recent input from the chat view. sendMessage passes it to resetInputState
     * and then clears it. For uploads this happens only after the upload callback returns.
     */
    private var lastMessageType = ""
    /**
     * Kept so scrollToBottom can skip scrolling while the history dialog is showing. Each
     * showHistorySessionDialog call replaces it with a new instance.
     */
    private var historyDialog: HistorySessionDialog? = null
    /**
     * Set by the EventBus subscribers and cleared in onResume. Any number of events received while
     * the screen was away leads to a single resetChat.
     */
    private var pendingRefresh = false

    /** 课程详情实体 **/
    private var courseEveryDay : CourseEveryDayBean? = null

    // 触感反馈 flags
    private val hapticFeedbackType =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Passed as the flags argument of performHapticFeedback when an ItemUpdateEvent
            // carries payload_message_type_change. It is chosen once per instance from the SDK
            // level: 3 below TIRAMISU, 1 otherwise.
            3
        } else {
            1
        }

    /**
     * At most one popup is kept. The meal-type branch dismisses the previous one before creating
     * another.
     */
    private var mealTypePopup: MealTypePopupWindow? = null

    /**
     * Registers for EventBus only if not already registered, because EventBus throws on a second
     * registration of the same subscriber. onDestroy undoes the registration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Runs after registration, so events posted while the views and observers are being built
        // still set pendingRefresh.
        init()
    }

    /**
     * The order matters: the view model is attached first, then views, the UI-event collector and
     * LiveData observers. initData runs last, so everything that reacts to initChat is in place
     * before it starts.
     */
    private fun init() {
        viewModel2.attach()
        setupStatusBar()
        initView()
        initUiEventObserver()
        observeViewModel()
        initData()
    }

    /**
     * The RecyclerView and adapter are set up before the listeners that reach into messageAdapter
     * and binding.messageListRv.
     */
    private fun initView() {
        initRecyclerView()
        setupListeners()
    }

    /**
     * Consumes the flag set by the EventBus subscribers, so the chat reloads once, when the user
     * comes back to the screen, instead of once per event.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel2.resetChat()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Only marks that a reload is needed. The reload itself waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetStatusRefreshEvent(event: ShareHolders.ModeHolder) {
        pendingRefresh = true
    }

    /**
     * Has no threadMode, so it runs on the posting thread. It only sets the flag and touches no
     * views.
     */
    @Subscribe
    fun onRecipeChangeEvent(event: HealthEvents.RecipeChangeEvent) {
        pendingRefresh = true
    }

    /**
     * Like the other refresh subscribers, it defers the reload to onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: Wrappers.Counter) {
        pendingRefresh = true
    }

    /**
     * A member-status change ends any loading state kept by the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusDataUpdateEvent(event: PlusMemberEvents.HaoqingPlusStatusEvent) {
        viewModel2.setLoading(false)
    }

    /**
     * Turns a weight record into a chat message with the WEIGHT_RECORD intention. Events without
     * weightInfo are ignored.
     */
    @Subscribe
    fun onClickInputWeightSuccess(event: ScaleModels.WeightRecord) {
        if (event.weightInfo != null) {
            // Events with count 1001 are logged and dropped, so no second message is sent for that
            // record.
            if (event.count == 1001) {
                AppLogger.log("消息记录体重成功，不再重复发送消息")
                return
            }
            val info = event.weightInfo
            if (info != null) {
                // Formats the weight with the same unit and precision flag the adapter uses,
                // before it is put into the prompt string.
                val weightText = NumberUtils.formatWeight(weightUnit, info.weight, metricUnitFlag)
                val punchWeight = JSONObject()
                punchWeight["weight"] = info.weight
                // createTime is a Date in milliseconds and is stored as whole seconds in an Int.
                // For example, 1_700_000_000_123 ms becomes 1_700_000_000.
                punchWeight["createTime"] = (info.createTime.time / 1000L).toInt()
                val extra = JSONObject()
                extra["punchWeight"] = punchWeight
                // Sends the prompt with the payload {"punchWeight":{"weight":…,"createTime":…}} as
                // a JSON string, so the view model gets both the readable text and the raw record.
                viewModel2.sendMessageContent(
                    ResourceUtils.getFormattedString(R.string.ai_agent_weight_record_app_prompt, weightText, unitName),
                    intent = AiChatSessionIntention.WEIGHT_RECORD.intention,
                    payloadJson = extra.toJSONString()
                )
            }
        }
    }

    /**
     * Called by the eat-percent dialog when the user confirms. A null message is ignored;
     * otherwise the view model refreshes that message with the punch-food percent payload key.
     */
    override fun onConfirmAdjust(message: AiSessionUiMessage?) {
        if (message != null) {
            viewModel2.updateMessagePayload(message, "payload_punch_food_percent")
        }
    }

    /**
     * Read each time the recognition count changes, so member status is checked fresh rather than
     * cached.
     */
    private fun isPlusMember(): Boolean {
        return PlusMemberService.getRepository().isPlusMember()
    }

    private fun observeViewModel() {
        // The string from getMessageText is used as the session title; null becomes an empty
        // string.
        observe(this, viewModel2.getMessageText()) { name ->
            sessionName = name ?: ""
            binding.titleView.setSessionName(sessionName)
        }

        // This value is the remaining count that also gates checkTrialTimes and interruptReply.
        // Any value other than 0 keeps the available-times control enabled.
        observe(this, viewModel2.getProgress()) { count ->
            binding.chatView.setAvailableTimesEnable(count != 0)
            binding.titleView.setAvailableTimes(count)
        }

        // Recognition stays available while the count is positive or the user is a plus member.
        // For example, count 0 for a non-member gives exhausted true, and the control is disabled.
        observe(this, viewModel2.getCount()) { count ->
            val exhausted = count <= 0 && !isPlusMember()
            binding.chatView.setRecognitionAvailableTimesEnable(!exhausted)
        }

        // Any emission, whatever its value, resets the screen to the greeting header.
        observe(this, viewModel2.getTipVisible()) { _ ->
            addGreetingHeader()
        }

        // Enabled is false while a reply is being generated. The chat view intercepts input
        // whenever it is not enabled. An interrupt that left pendingReplyAfterEnable set is
        // finished here.
        observe(this, viewModel2.getSessionEnabled()) { enabled ->
            binding.chatView.setInterceptEnabled(!enabled)
            if (enabled && pendingReplyAfterEnable) {
                pendingReplyAfterEnable = false
                scheduleDelayedRefresh()
            }
        }

        // Each result is a triple: poll type, result text, and a flag that matters only for
        // transcriptions. A null result is logged and ignored.
        observe(this, viewModel2.pollStatus) { result ->
            if (result == null) {
                AppLogger.log("获取轮询结果 result null return ")
                return@observe
            }
            if (result.first == PollType.GET_TRANSCRIPTIONS) {
                AppLogger.log("获取语音转文字结果 result：$result")
                // Any transcription result ends the loading dialog shown by sendVoiceFile before
                // the outcome is checked.
                hideLoadDialog()
                if (TextUtils.isEmpty(result.second)) {
                    // With empty text, the third value chooses the toast: true shows the
                    // no-text-detected message, false shows recognition failure.
                    if (result.third) {
                        showToast(R.string.ai_agent_no_text_detected)
                    } else {
                        showToast(R.string.ai_agent_speech_recognition_failed)
                    }
                } else {
                    // Transcribed text is sent together with any photos still staged in the chat
                    // view, through the same path as typed input.
                    sendTextAndPhotos(result.second, binding.chatView.photoBeanList)
                }
            } else if (result.first == PollType.RECOMMEND_QUESTION) {
                AppLogger.log("获取推荐问结果 result：$result")
                // With an empty list there is no message to attach questions to, so the result is
                // dropped.
                val lastMessage = messageAdapter.data.lastOrNull() ?: return@observe
                // A blank result becomes null and skips the insertion entirely.
                val json = result.second.takeUnless { it.isBlank() }
                if (json != null) {
                    val bean = FDJsonUtil.fromJson(json, AiChatRecommendQuestionResultBean::class.java)
                        ?: return@observe
                    // Questions are attached only when the result belongs to the session of the
                    // last message in the list.
                    if (bean.chatSessionId != lastMessage.chatSessionId) {
                        AppLogger.log("获取推荐问结果 非最后一条消息/不是同一个会话  不插入消息")
                        return@observe
                    }
                    val messageId = lastMessage.messageId
                    // They must also belong to that exact message. A last message without a
                    // messageId never matches.
                    if (messageId == null || bean.messageId != messageId) {
                        AppLogger.log("获取推荐问结果 非最后一条消息/不是同一个会话  不插入消息")
                        return@observe
                    }
                    // Mutates the last message in place, then hands it to updateLocalMessage so
                    // the view model can rebind it.
                    lastMessage.recommendQuestion = bean.questions
                    viewModel2.updateLocalMessage(lastMessage)
                }
            }
        }

        // The plan status drives the chat view's plan button. Status, recipeId and recipeType are
        // copied into todayPlan for later launchPlanPage calls.
        observe(this, viewModel2.getPlanState()) { (planExists, status, planInfo) ->
            binding.chatView.setPlanStatus(status)
            todayPlan = AiChatPlanState(status, planInfo?.recipeId, planInfo?.recipeType)
        }
    }

    fun setupListeners() {
        binding.titleView.setHeaderActionListener(object : HeadSessionView.HeaderActionListener {
            // The header's share action opens the history session dialog.
            override fun onShareClick() {
                showHistorySessionDialog()
            }

            // Starts a new session by showing the greeting header. It does nothing while a reply
            // is in progress.
            override fun onSessionClick() {
                if (viewModel2.getSessionEnabled().value == false) {
                    AppLogger.log("会话回复中，新建会话不响应 ❌❌❌❌❌")
                    return
                }

                val lastMessage = messageAdapter.data.lastOrNull()
                // If the last message is already a RECOMMEND_TOPIC message, the session counts as
                // new, so the user gets a toast and nothing is reset.
                if (lastMessage != null  && lastMessage.styleType == AiChatSessionMessageType.RECOMMEND_TOPIC.type) {
                    AppLogger.log("已经是新会话，新建会话不响应 ❌❌❌❌❌")
                    showToast(ResourceUtils.getString(R.string.ai_agent_session_new_status))
                    return
                }
                addGreetingHeader()
            }
        })

        // lastMessageType is stored before dispatching, so sendMessage can reset the matching
        // input state when the send finally happens.
        binding.chatView.setSendMessageListener { messageBean ->
            lastMessageType = messageBean.messageType
            when (messageBean.messageType) {
                "MESSAGE_TYPE_TEXT_PHOTO" -> {
                    // The keyboard is hidden before upload or send, which may start a loading
                    // dialog.
                    KeyboardUtils.hide(this)
                    sendTextAndPhotos(messageBean.text, messageBean.photoList)
                }

                "MESSAGE_TYPE_VOICE" -> {
                    // A voice message without a file sends nothing.
                    messageBean.voiceFile?.let { sendVoiceFile(it) }
                }

                "MESSAGE_TYPE_AI_TAKE_PHOTO" -> {
                    onAiTakePhoto(messageBean)
                }

                "MESSAGE_TYPE_ACTION_CORRECTION" -> {
                    // Action correction needs at least one item. The first item decides whether
                    // the video or the image prompt text is used, and the prompt goes out with the
                    // ACTION_CORRECTION intention.
                    if (messageBean.photoList.isNotEmpty()) {
                        val aiContent = if (messageBean.photoList[0].isVideo) {
                            resources.getString(R.string.ai_agent_action_correction_video)
                        } else {
                            resources.getString(R.string.ai_agent_action_correction_image)
                        }

                        sendTextAndPhotos(aiContent, messageBean.photoList, AiChatSessionIntention.ACTION_CORRECTION.intention)
                    }
                }
            }
        }

        binding.chatView.setStopMessageListener {
            interruptReply()
        }

        // Does nothing until the plan-state observer has filled todayPlan.
        binding.chatView.setTodayPlanListener {
            todayPlan?.launchPlanPage(this)
        }

        binding.chatView.setAvailableTimesListener {
            showMemberDialog()
        }

        binding.chatView.setRecognitionAvailableTimesListener {
            showRecognitionMemberDialog()
        }

        // While a reply is streaming, the reply-aware scroll is used, which respects dragging and
        // fling states. Otherwise the list is forced to the bottom.
        binding.ivJumpToBottom.click {
            if (viewModel2.getSessionEnabled().value == false) {
                typewriteScrollToBottom()
            } else {
                scrollToBottom()
            }
        }

        addGlobalLayoutListener()
    }


    // 监听键盘弹出事件
    fun addGlobalLayoutListener() {
        // Runs on every layout pass. heightDiff is the root view height minus the bottom of the
        // visible frame. For example, 2400 − 1500 = 900 px covered; if that differs from the
        // stored height by more than 50 px, it is stored and full-screen mode is set, true because
        // 900 > 200.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)

            val screenHeight = binding.root.rootView.height
            val heightDiff = screenHeight - rect.bottom

            if (abs(heightDiff - keyboardHeight) > 50) {
                keyboardHeight = heightDiff
                binding.chatView.setFullScreenMode(heightDiff > 200)
            }
        }
    }
    /**
     * Starts at −1, so the first difference above 49 px passes the change test. A first difference
     * of 0 gives abs(0 + 1) = 1, and setFullScreenMode is not called until a later change exceeds
     * 50 px.
     */
    private var keyboardHeight = -1

    /**
     * Shows the loading dialog and hands the photos to the view model. This method does not hide
     * the dialog; the hide calls in onMessageUiEvent do.
     */
    fun onAiTakePhoto(messageBean: MessageBean) {
        showLoadDialogWithPrefix()
        viewModel2.sendPhotos(messageBean.photoList)
    }


    /**
     * Three paths. If the first item is a video, the video is uploaded, then a frame image, then
     * the message is sent. Otherwise, if there are photos, they are batch-uploaded and sent. With
     * no items, the text is sent at once. Upload callbacks return to the main thread before
     * sendMessage.
     */
    fun sendTextAndPhotos(text: String, photoBeanList: List<EditPhotoBean>, intention: String? = null) {
        // Clears any prefix left on the loading dialog, for example the one set by sendVoiceFile
        // before a transcription arrives here.
        setLoadDialogPrefix("")
        if (photoBeanList.isNotEmpty()) {
            // Only the first item is checked. If it is a video, the whole list goes down the video
            // path and only that item gets a frame image.
            val video = photoBeanList[0]
            if (video.isVideo) {
                showLoadDialogWithPrefix()

                // 先上传视频获取链接，再截取视频的一帧图片上传获取图片链接，然后发送消息
                AiCoroutines.launch {
                    viewModel2.uploadSinglePhoto(photoBeanList) { videoUrl ->
                        if (null == videoUrl) {
                            AiCoroutines.launchOnMain {
                                hideLoadDialog()
                            }
                            return@uploadSinglePhoto
                        }

                        // The item's path is resolved to a local file so a frame can be exported.
                        // If either step yields null, the fallback below sends the video URL
                        // alone.
                        val videoFilePath = PathUtils.getPath(application, video.path)
                        val videoFrameImgPath = videoFilePath?.let { VideoFrameExporter.exportVideoFrame(it, this@AiAgentSessionActivity) }
                        videoFrameImgPath?.let {
                            // Overwrites the item's path with the frame image path, so the same
                            // EditPhotoBean object, also held in the caller's list, now points to
                            // the image.
                            video.path = it

                            // The frame is uploaded as a photo, and its URL is sent as the image
                            // next to the video URL.
                            viewModel2.uploadPhotoBatch(listOf(video)) {  photoUrl ->
                                AiCoroutines.launchOnMain {
                                    sendMessage(text, photoUrl, videoUrl, intention)
                                }
                            }
                        } ?: run {
                            // No frame image was produced, so the message carries only the video
                            // URL.
                            AiCoroutines.launchOnMain {
                                sendMessage(text, null, videoUrl, intention)
                            }
                        }
                    }
                }
                return
            }

            showLoadDialogWithPrefix()

            // The upload callback gives one image URL, which is sent with the text and the
            // intention.
            AiCoroutines.launch {
                viewModel2.uploadPhotoBatch(photoBeanList) { imageUrl ->
                    AiCoroutines.launchOnMain {
                        sendMessage(text, imageUrl, null, intention)
                    }
                }
            }
            return
        }

        // Text only: no loading dialog, and only the text is passed. The intention argument is
        // used only on the upload paths above.
        sendMessage(text)
    }

    /**
     * Shows a prefixed loading dialog and uploads the recording. On success the returned string
     * starts transcription polling, and the result later arrives through the pollStatus observer.
     */
    fun sendVoiceFile(voiceFile : File) {
        showLoadDialogWithPrefix(getString(R.string.ai_agent_currently_being_understood))
        viewModel2.uploadFile(voiceFile) { success, result ->
            if (success) {
                if (TextUtils.isEmpty(result)) {
                    hideLoadDialog()
                    showToast(R.string.ai_agent_speech_recognition_failed)
                } else {
                    // The dialog stays up; the GET_TRANSCRIPTIONS branch of the poll observer
                    // hides it.
                    PollRepository.startPolling(result, PollType.GET_TRANSCRIPTIONS)
                }
            } else {
                hideLoadDialog()
                // On failure, a non-blank result is shown as the error text; otherwise the generic
                // recognition-failure toast is used.
                if (result.isNullOrBlank()) {
                    showToast(R.string.ai_agent_speech_recognition_failed)
                } else {
                    showToast(result)
                }
            }
        }
    }

    /**
     * Every send from this screen ends here. After handing content, media URLs and intention to
     * the view model, it resets the input for the type recorded in lastMessageType and clears it.
     */
    fun sendMessage(content: String? = null, imgUrl: String? = null, videoUrl: String? = null, intention: String? = null) {
        AppLogger.log("发送消息 content：$content; imgUrl：$imgUrl; videoUrl：$videoUrl; intention：$intention")

        viewModel2.sendMessageContent(content, imgUrl, videoUrl, intention)
        binding.chatView.resetInputState(lastMessageType)
        lastMessageType = ""
    }

    /**
     * Skipped while finishing, so no dialog is attached to a closing activity.
     */
    fun showMemberDialog() {
        if (isFinishing) {
            return
        }
        PlusMemberService.getRepository().showPlusMemberRenewalDialog(this, HaoqingPlusMemberDialogModule.MODULE_AI_AGENT, false)
    }

    fun showRecognitionMemberDialog() {
        if (isFinishing) {
            return
        }
        PlusMemberService.getRepository().showPlusMemberRenewalDialog(this, HaoqingPlusMemberDialogModule.MODULE_AI_RECOGNITION_FOOD, false)
    }

    /**
     * A null prefix leaves the dialog text to its default.
     */
    fun showLoadDialogWithPrefix(prefix: String? = null) {
        setLoadDialogPrefix(prefix)
        showLoadDialog(false)
    }

    /**
     * Resets to a fresh session. It clears the input state and the list, and turns off
     * pull-to-refresh because there are no older messages to load.
     */
    fun addGreetingHeader() {
        binding.chatView.resetSession()

        binding.refreshLayout.setEnableRefresh(false)
        messageAdapter.setList(null)

        // When a header already exists, its typewriter is reset instead of inflating a second
        // header.
        if (messageAdapter.hasHeaderLayout()) {
            AppLogger.log("加载问候语  已添加header  直接复用")
            val header = messageAdapter.headerLayout?.getChildAt(0) as? ConstraintLayout
            header?.let {
                val typewriterTextView = header.findViewById<TypewriterTextView>(R.id.typewriter)
                typewriterTextView?.resetTyping()
            }
            return
        }

        AppLogger.log("加载问候语  未添加header  新增")
        // Inflated with the list as parent for layout params but not attached, because
        // addHeaderView attaches it.
        val footerGreetingViewBinding = FooterChatGreetingViewBinding.inflate(layoutInflater, binding.messageListRv, false)

        val spannableString = SpannableString(getString(R.string.ai_agent_xiaoqing_tips))
        footerGreetingViewBinding.typewriter.setTextWithTypewriter(spannableString)
        footerGreetingViewBinding.typewriter.setLineSpacingExtraDp(4f)
        // Registers this activity, so onTypeWriteComplete runs when the greeting has been typed.
        footerGreetingViewBinding.typewriter.setTypeWriterListener(this)
        footerGreetingViewBinding.typewriter.startTyping(48L)

        // The header shows even with an empty list because headerWithEmptyEnable is set in
        // initRecyclerView.
        messageAdapter.addHeaderView(footerGreetingViewBinding.root)
    }

    /**
     * Posted only through delayScrollToBottom, which removes any pending copy first.
     */
    private val typeWriteTask = Runnable { typeWrite() }

    /** 刷新列表 延时任务 **/
    private val refreshTask = Runnable { viewModel2.setLoading(false) }

    /**
     * Debounces on the shared ActivityStack handler. Each call removes the pending task and posts
     * it again, so several calls within 400 ms lead to one setLoading(false), 400 ms after the
     * last call.
     */
    fun scheduleDelayedRefresh() {
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
        ActivityStack.getInstance().handler.postDelayed(refreshTask, 400L)
    }

    /**
     * The same debounce with 200 ms. For example, events at 0, 100 and 150 ms produce one
     * typeWrite at about 350 ms.
     */
    fun delayScrollToBottom() {
        ActivityStack.getInstance().handler.removeCallbacks(typeWriteTask)
        ActivityStack.getInstance().handler.postDelayed(typeWriteTask, 200L)
    }

    private fun initData() {
        viewModel2.initChat()
    }

    /**
     * 启动 UI 事件观察器
     * 在 STARTED 状态收集 ViewModel 的 UI 事件
     */
    fun initUiEventObserver() {
        // lifecycleScope ends this coroutine on destroy. Inside it, collection is cancelled on
        // every stop and relaunched on every start, so onMessageUiEvent runs only while the screen
        // is at least started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel2.uiEvents.collect { event ->
                    onMessageUiEvent(event)
                }
            }
        }
    }

    fun setupStatusBar() {
        window?.statusBarColor = ResourceUtils.getColor(R.color.color_E9F4FE)
        StatusBarUtils.setLightStatusBarMode(this, true)
    }

    private fun hideKeyboard() {
        binding.chatView.hideKeyboard()
    }

    fun initRecyclerView() {
        // Nested scrolling is turned off on the refresh layout, so the list's scroll is not handed
        // up to parent views.
        binding.refreshLayout.setNestedScrollingEnabled(false)
        // 设置下拉刷新监听器
        binding.refreshLayout.setRefreshHeader(MaterialHeader(this).apply {
            setColorSchemeResources(com.fenvatia.haoqing.res.common.R.color.theme_text_color_30)
        })
        // Enabled here for the initial history. addGreetingHeader, the session switch and
        // RefreshCompleteEvent turn it off or on later.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener(this)

        // Hides the keyboard on any touch and returns false, so the touch is not consumed and
        // still scrolls or refreshes.
        binding.refreshLayout.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }

        // Turning off change animations stops the default cross-fade when a bubble is rebound
        // during streaming or widget updates.
        binding.messageListRv.itemAnimator?.let {
            (it as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // 设置RecyclerView
        val layoutManager = WrapContentLinearLayoutManager(this)
        binding.messageListRv.layoutManager = layoutManager
        // Adds the decoration only if none exists, so a second call does not stack spacing.
        if (binding.messageListRv.itemDecorationCount == 0) {
            val itemDecoration = AiSessionItemDecoration(
                DensityUtil.dp2px(10f), DensityUtil.dp2px(30f)
            )
            binding.messageListRv.addItemDecoration(itemDecoration)
        }
        // 设置适配器
        binding.messageListRv.adapter = messageAdapter

        // Lets the greeting header stay visible while the data list is empty.
        messageAdapter.headerWithEmptyEnable = true
        // Taps on these child views go to onMessageChildClick with the data position.
        messageAdapter.addChildClickViewIds(
            R.id.send_message_text_error,
            R.id.send_message_img_error,
            R.id.iv_chat_message_img_cover,
            R.id.iv_chat_message_video_play,
            R.id.iv_meal_type,
            R.id.tv_meal_type,
            R.id.iv_meal_type_arrow,
            R.id.tv_meal_save,
            R.id.tv_weight_save,
            R.id.tv_drink_save,
            R.id.layout_meal_food_info,
            R.id.tv_create_plan_detail,
        )

        messageAdapter.setOnItemChildClickListener { _, view, position ->
            onMessageChildClick(view, position)
        }

        // Returns true, consuming the long press, only while a reply is in progress; otherwise the
        // long press proceeds.
        messageAdapter.setOnItemChildLongClickListener { _, _, _ ->
            viewModel2.getSessionEnabled().value == false
        }
        messageAdapter.setOnItemClickListener { _, _, _ ->
            hideKeyboard()
        }

        // The detector only notices scroll gestures so the keyboard can be hidden as soon as the
        // list is dragged.
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // 检测滚动事件
                hideKeyboard()
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })

        // 添加RecyclerView触摸监听
        binding.messageListRv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The detector's return value becomes the intercept decision. The onScroll
                // override returns super's result rather than true.
                return gestureDetector.onTouchEvent(e) // 返回true表示消费当前事件
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                gestureDetector.onTouchEvent(e)
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        binding.messageListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // True while there is more content below the visible window.
                val canScroll = recyclerView.canScrollVertically(1)

                // Accumulated across scroll callbacks. Scrolling up adds negative values.
                scrollOffset += dy

                // Example: visible extent 1500 px. After scrolling up by 1600 px, scrollOffset is
                // −1600, abs is 1600 ≥ 1500 and content remains below, so the button shows.
                if (canScroll && abs(scrollOffset) >= recyclerView.computeVerticalScrollExtent()) {
                    showJumpToBottom()
                } else {
                    hideJumpToBottom()
                }

                // Reaching the bottom restores auto-follow and resets the offset, whatever caused
                // the scroll.
                if (!canScroll) {
                    autoFollowEnabled = true
                    scrollOffset = 0
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                val canScroll = recyclerView.canScrollVertically(1)

                // A user drag stops auto-follow immediately, so streamed text does not pull the
                // list away from what the user is reading.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    autoFollowEnabled = false
                } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !canScroll) {
                    // Coming to rest at the bottom counts the same as reaching it while scrolling.
                    autoFollowEnabled = true
                    scrollOffset = 0
                }
            }
        })
    }

    /**
     * Handles taps on registered child views. Repeated taps rejected by TouchAreaHelper are
     * ignored. Unlike most handlers here, it also does nothing when the session state is still
     * null, because it requires the value true.
     */
    fun onMessageChildClick(view: View, position: Int) {
        if (!TouchAreaHelper.tryAcquireDefault(view.id) || viewModel2.getSessionEnabled().value != true) {
            AppLogger.log("消息子View连续点击 / 会话回复中 不响应 ❌❌❌❌❌")
            return
        }

        val viewId = view.id
        // The position is a data index. If it is out of range the tap is ignored.
        val messageBean = messageAdapter.getItemOrNull(position)
        messageBean?.let {
            when (viewId) {
                // Resending counts as a new send, so the remaining count is checked first.
                R.id.send_message_text_error, R.id.send_message_img_error -> {
                    if (!checkTrialTimes()) {
                        AppLogger.log("会话试用次数上限，重发消息点击不响应 ❌❌❌❌❌")
                        return
                    }

                    // The failed bubble is removed from the list before resendMessage is asked to
                    // send it again.
                    messageAdapter.removeAt(position)
                    viewModel2.resendMessage(it)
                }

                R.id.iv_chat_message_img_cover -> {
                    // A non-blank video URL takes priority over images. A message whose send
                    // failed does not open the player.
                    val vidoUrl = messageBean.video?.getOrNull(0)?.video
                    if (null != vidoUrl && vidoUrl.isNotBlank()) {
                        if (messageBean.status == AiChatMessageStatus.MSG_STATUS_SEND_ERROR.status) {
                            AppLogger.log("发送消息失败，预览视频点击不响应 ❌❌❌❌❌")
                            return
                        }
                        CommunityRouter.openFullscreenVideoPlay(this, vidoUrl)
                    } else if (!messageBean.imgs.isNullOrEmpty()) {
                        // The browse view reads image URLs from a MomentBean, so the message's
                        // image list is serialized to JSON into imgUrl.
                        val moment = MomentBean().apply {
                            imgUrl = JSON.toJSONString(messageBean.imgs)
                        }
                        // 预览图片
                        BBSImagesBrowseView.openDialog(
                                this, moment, 0, true, BrowseViewTypeEnum.AI_AIGENT
                            )
                    }
                }

                R.id.iv_chat_message_video_play -> {
                    // Same video rules as the cover tap, but with no image fallback.
                    val vidoUrl = messageBean.video?.getOrNull(0)?.video
                    if (null != vidoUrl && vidoUrl.isNotBlank()) {
                        if (messageBean.status == AiChatMessageStatus.MSG_STATUS_SEND_ERROR.status) {
                            AppLogger.log("发送消息失败，预览视频点击不响应 ❌❌❌❌❌")
                            return
                        }
                        CommunityRouter.openFullscreenVideoPlay(this, vidoUrl)
                    }
                }

                R.id.iv_meal_type, R.id.tv_meal_type, R.id.iv_meal_type_arrow -> {
                    // Only punch-food messages have this data; others ignore the tap.
                    val mealData = messageBean.mediaExtra?.punchFood ?: return
                    // dateNum is in seconds and is scaled to milliseconds to compare with the
                    // fixed day value.
                    val mealEditable = DateCheckHelper.isSameDay(
                        mealData.dateNum * 1000L,
                        nowMillis
                    )
                    // Editing also requires punchRecord to differ from 1.
                    val contentEditable = mealEditable && messageBean.punchRecord != 1
                    // Dismissing the old popup first runs its dismiss listener, so the previous
                    // bubble's open state is cleared before a new popup opens.
                    mealTypePopup?.dismiss()

                    // 只有可编辑才显示下拉弹窗
                    var showPopFlag = true
                    if (!contentEditable) {
                        showPopFlag = false
                    }

                    if (showPopFlag) {
                        // The open flag is set and the bubble is rebound with a payload. The data
                        // position is shifted by the header count to get the adapter position.
                        messageBean.isMealTypeOpen = true
                        messageAdapter.notifyItemChanged(
                            messageAdapter.headerLayoutCount + position,
                            "payload_punch_food_meal_type_popup"
                        )
                        mealTypePopup = MealTypePopupWindow(
                            this,
                            mealData.mealType,
                            object : OnActionListener {
                                // A chosen period is written straight into the message's punchFood
                                // object. Rebinding happens in the dismiss listener.
                                override fun onAction(newPeriod: Int) {
                                    mealData.mealType = newPeriod
                                }
                            })
                        // Runs on every dismissal, so the open state is cleared and the bubble
                        // rebound whether the user picked a period or tapped outside.
                        mealTypePopup?.setOnDismissListener {
                            // 点击外部自动收起
                            messageBean.isMealTypeOpen = false
                            messageAdapter.notifyItemChanged(
                                position + messageAdapter.headerLayoutCount,
                                "payload_punch_food_meal_type_popup"
                            )
                        }
                        // 以 ivMealType 底部为基准对齐 popup
                        val yOffset = if (viewId == R.id.iv_meal_type_arrow) {
                            // The negative y offset moves the popup up from the anchor's bottom:
                            // 40 dp when anchored on the arrow, 12 dp otherwise. At density 3 that
                            // is 120 px or 36 px.
                            DensityUtil.dp2px(40f)
                        } else {
                            DensityUtil.dp2px(12f)
                        }
                        mealTypePopup?.showAsDropDown(view, 0, -yOffset)
                    }
                }

                R.id.tv_meal_save -> { // 保存打卡
                    // Saving a punch counts as a send, so the remaining count is checked first.
                    if (!checkTrialTimes()) {
                        AppLogger.log("会话试用次数上限，保存饮食打卡点击不响应 ❌❌❌❌❌")
                        return
                    }
                    viewModel2.sendMessage(messageBean)
                }

                R.id.tv_weight_save -> { // 保存打卡
                    // Weight saves go to saveWeightPunch after the same count check.
                    if (!checkTrialTimes()) {
                        AppLogger.log("会话试用次数上限，保存体重打卡点击不响应 ❌❌❌❌❌")
                        return
                    }
                    viewModel2.saveWeightPunch(messageBean)
                }

                R.id.tv_drink_save -> { // 保存打卡
                    // Drink saves go to saveDrinkPunch after the same count check.
                    if (!checkTrialTimes()) {
                        AppLogger.log("会话试用次数上限，保存喝水打卡点击不响应 ❌❌❌❌❌")
                        return
                    }
                    viewModel2.saveDrinkPunch(messageBean)
                }

                R.id.layout_meal_food_info -> { // 今日饮食打卡消息 点击编辑
                    // 只有今天的才可以修改
                    val mealData = messageBean.mediaExtra?.punchFood
                    // A missing dateNum becomes 0, which cannot match today, so the message is not
                    // editable. Today is read fresh here.
                    val mealEditable = DateCheckHelper.isSameDay(
                        ( mealData?.dateNum ?: 0L) * 1000L, DateUtils2.todaySeconds() * 1000L)
                    val contentEditable = mealEditable && messageBean.punchRecord != 1

                    // Only an editable message opens the eat-percent dialog; its confirmation
                    // comes back through onConfirmAdjust.
                    if (contentEditable) {
                        showFoodRecordDialog(messageBean)
                    } else {
                        AppLogger.log("非今日饮食打卡数据 不可点击 ❌❌❌❌")
                    }
                }

                R.id.tv_create_plan_detail -> {
                    // A plan still in INIT status shows a toast instead of opening the plan page.
                    val planStatus = viewModel2.getPlanState().value?.second
                    if (planStatus == AiChatSessionPlanStatus.INIT) {
                        showToast(ResourceUtils.getString(R.string.ai_agent_plan_invalid_toast))
                    } else {
                        todayPlan?.launchPlanPage(this)
                    }
                }
            }
        }
    }

    /**
     * Applies one view-model event to the list or dialogs. Events carry data indexes, which are
     * shifted by headerLayoutCount before notifyItemChanged.
     */
    fun onMessageUiEvent(event: AiChatUiEvent) {
        when(event) {
            is AiChatUiEvent.MessageErrorToastEvent -> {
                showToast(event.errorMessage)
            }

            is AiChatUiEvent.ItemInsertEvent -> { // 新增消息
                AppLogger.log("消息列表 新增一条消息")
                // On an empty list lastIndex is −1, getItemOrNull returns null, and nothing is
                // rebound.
                val lastIndex = messageAdapter.data.size - 1
                messageAdapter.getItemOrNull(lastIndex)?.let {
                    AppLogger.log("消息列表 刷新最后一条消息挂件 ${it.content}")
                    // The previous last message is rebound with payload_widget_update before the
                    // new message is appended after it.
                    messageAdapter.notifyItemChanged(
                        lastIndex + messageAdapter.headerLayoutCount,
                        "payload_widget_update"
                    )
                }

                messageAdapter.addData(event.message)
                // New messages always force the list to the bottom, unlike streamed text, which
                // depends on autoFollowEnabled.
                scrollToBottom()
            }

            is AiChatUiEvent.ItemUpdateEvent -> { // 更新一条消息
                val index = event.position
                // Example: with one header, data index 3 is adapter position 4.
                val realIndex = messageAdapter.headerLayoutCount + index
                AppLogger.log("消息列表 更新一条消息  payload = ${event.payload} 数据下标 position= $index  刷新下标 position = $realIndex  payload = ${event.payload}")

                if (index >= 0) {
                    // The stored item is replaced only if the index exists. The notify still runs
                    // for any non-negative index.
                    if (messageAdapter.data.getOrNull(index) != null) {
                        messageAdapter.data[index] = event.message
                    }
                    messageAdapter.notifyItemChanged(realIndex, event.payload)
                }
                // The haptic tick depends only on the payload, not on whether the index was valid.
                if (event.payload == "payload_message_type_change") {
                    binding.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, hapticFeedbackType)
                }
            }

            is AiChatUiEvent.ItemUpdateContentEvent -> {
                val index = event.position
                val realIndex = messageAdapter.headerLayoutCount + index
                AppLogger.log("消息列表 更新一条消息content 数据下标 position= $index  刷新下标 position = $realIndex")

                if (index >= 0) {
                    if (messageAdapter.data.getOrNull(index) != null) {
                        val messageBean = messageAdapter.data[index]
                        // The new text is stored in the bean for every style, so later binds show
                        // it.
                        messageBean.content = event.content

                        // 普通文本消息   推荐课程      白噪音
                        if (messageBean.styleType == AiChatSessionMessageType.TEXT.type ||
                            messageBean.styleType == AiChatSessionMessageType.RECOMMEND_COURSE.type ||
                            messageBean.styleType == AiChatSessionMessageType.RECOMMEND_WHITE_NOISE.type) {
                            AppLogger.log("消息列表 更新一条消息content 普通文本消息/推荐课程/白噪音 notifyItem")
                            // Only these three styles are rebound here. Other styles keep the new
                            // content without a rebind in this method.
                            messageAdapter.notifyItemChanged(realIndex)
                        } else {
                            AppLogger.log("消息列表 更新一条消息content 非普通文本消息 ❌❌❌❌  动态更新textview")
                        }
                    }
                }
            }

            is AiChatUiEvent.ListRefreshEvent -> {
                AppLogger.log("消息列表刷新  是否加载更多 ${event.loadMore}  list = ${event.messageList.size}")
                if (event.loadMore) {
                    // Older pages are put in front and the scroll position is left alone. A full
                    // load replaces the list and jumps to the bottom.
                    messageAdapter.addData(0, event.messageList)
                } else {
                    messageAdapter.setList(event.messageList)

                    scrollToBottom()
                    hideJumpToBottom()
                }
            }

            is AiChatUiEvent.ItemRemoveEvent -> {
                messageAdapter.removeAt(event.index)
            }

            is AiChatUiEvent.RefreshCompleteEvent -> { // 刷新完毕
                // Ends the pull animation. When the view model reports no more history, further
                // pulls are disabled.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableRefresh(!event.isFinish)
            }

            is AiChatUiEvent.ShowLimitDialogEvent -> {
                showMemberDialog()
            }

            is AiChatUiEvent.ShowFastPunchCardDialogEvent -> { // 快速打卡
                showSwitchConfirmDialog(event.message)
            }

            is AiChatUiEvent.ShowAuthAIRecognitionDialogEvent -> {
                // A null id is passed on as an empty string.
                showShareRecognitionDialog(event.result, event.galneVelId ?: "")
            }

            is AiChatUiEvent.AIRecognitionMessageEndEvent -> {
                // Ends the loading dialog shown by onAiTakePhoto.
                hideLoadDialog()
            }

            is AiChatUiEvent.DelayScrollToBottomEvent -> {
                // Goes through the 200 ms debounce, so bursts of streaming updates cause one
                // follow-scroll.
                delayScrollToBottom()
            }

            is AiChatUiEvent.ShowOrHideLoadingDialogEvent -> {
                if (event.show) {
                    showLoadDialogWithPrefix()
                } else {
                    hideLoadDialog()
                }
            }
            // The upload result of a recognition photo needs nothing on this screen.
            is AiChatUiEvent.AIRecognitionUploadImageResult -> Unit
        }

    }

    /**
     * The result flag picks success or failure title and text. Confirm sends feedback true and
     * cancel sends false for the given id. The dialog is built even while finishing but shown only
     * if the activity is not finishing.
     */
    fun showShareRecognitionDialog(result: Boolean, galneVelId: String) {
        val titleRes = if (result) {
            com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_success_title
        } else {
            com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_failure_title
        }

        val contentRes = if (result) {
            com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_success_content
        } else {
            com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_failure_content
        }

        val shareFoodDialog = BottomTipDialog.newWithCheckListener(
            title = ResourceUtils.getString(titleRes),
            desc = ResourceUtils.getString(contentRes),
            tip = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_share_support_tip),
            confirmText = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_agree_share),
            cancelText = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_ai_recognition_disagree_share),
            descGravity = Gravity.START,
            dialogCancelEnable = false,
            confirmListener = object : ConfirmCallback {
                override fun onConfirm() {
                    viewModel2.sendFeedback(true, galneVelId)
                }

            },
            cancelCallback = object : CancelCallback {
                override fun cancel() {
                    viewModel2.sendFeedback(false, galneVelId)
                }
            },
        )
        if (isFinishing) {
            return
        }
        shareFoodDialog.show(supportFragmentManager, "showShareFoodImgDialog")
    }

    fun showJumpToBottom() {
        binding.ivJumpToBottom.visibility = View.VISIBLE
    }

    fun hideJumpToBottom() {
        binding.ivJumpToBottom.visibility = View.GONE
    }

    /**
     * Forces the list to the bottom. It does nothing while finishing or while the history dialog
     * is showing.
     */
    fun scrollToBottom() {
        if (isFinishing || (historyDialog?.isShowing == true)) {
            return
        }
        if (messageAdapter.itemCount > 0) {
            val index = messageAdapter.itemCount - 1
            // Jumps to the last adapter position, which counts the header. A tall last bubble may
            // still be only partly visible after this.
            binding.messageListRv.scrollToPosition(index)
            binding.messageListRv.post {
                // After layout, the remaining distance is range − extent − offset. For example,
                // 5000 − 1800 − 3000 = 200 px, and the list scrolls by it.
                val dy = binding.messageListRv.computeVerticalScrollRange() -
                        binding.messageListRv.computeVerticalScrollExtent() -
                        binding.messageListRv.computeVerticalScrollOffset()
                if (dy != 0) {
                    binding.messageListRv.scrollBy(0, dy)
                }

                // Forced scrolling re-enables auto-follow and resets the offset used for the
                // jump-to-bottom button.
                autoFollowEnabled = true
                scrollOffset = 0
                AppLogger.log(">>>>>>>>  scroll 强制置底（首次进入/键盘弹出/点击置底）")
            }

            // Hidden right away, before the posted correction runs.
            hideJumpToBottom()
        }
    }

    /**
     * Acts only while a reply is in progress, meaning the value false; null or true does nothing.
     */
    fun interruptReply() {
        if (viewModel2.getSessionEnabled().value != false) {
            AppLogger.log("中断聊天 当前无进行中的回复，不处理")
            return
        }

        // A null count counts as 0. The flag is set only when count remains, and it makes the next
        // enable schedule the delayed setLoading(false).
        pendingReplyAfterEnable = (viewModel2.getProgress().value ?: 0) > 0
        viewModel2.cancelGeneration()
    }

    /**
     * Runs when the greeting finishes typing. It shows the closing quote image in the header, then
     * calls clearSession.
     */
    override fun onTypeWriteComplete() {
        val header = messageAdapter.headerLayout?.getChildAt(0) as? ConstraintLayout
        if (null != header) {
            val closeQuote = header.findViewById<ImageView>(R.id.iv_close_quote)
            closeQuote?.visibility = View.VISIBLE
        }

        viewModel2.clearSession()
    }

    /**
     * Ignored while a reply is in progress. bubblePosition is an adapter position that includes
     * the header.
     */
    override fun onWidgetClick(
        intention: AiChatSessionIntention,
        messageUniqueId: Int,
        widgetLabel: String?,
        bubblePosition: Int,
        widgetInfo: String?
    ) {
        if (viewModel2.getSessionEnabled().value == false) {
            AppLogger.log("会话回复中，挂件点击事件不响应 intention = ${intention.intention} ❌❌❌❌❌")
            return
        }

        when(intention) {
            AiChatSessionIntention.DRINK_RECORD -> {
                openDrinkHome(this)
            }

            AiChatSessionIntention.WEIGHT_RECORD -> {

            }

            // Example: with one header, bubblePosition 5 is data index 4. That message is marked
            // as clicked and rebound at position 5 before the label is sent with the intention and
            // the widget info as payload.
            AiChatSessionIntention.USER_FOOD_ANALYSIS,
            AiChatSessionIntention.WEIGHT_ANALYSIS,
            AiChatSessionIntention.DRINK_ANALYSIS -> {
                if (!checkTrialTimes()) {
                    AppLogger.log("会话试用次数上限，意图闲聊功能入口点击不响应 ❌❌❌❌❌")
                    return
                }

                val index = bubblePosition - messageAdapter.headerLayoutCount
                val messageBean = messageAdapter.getItemOrNull(index)
                messageBean?.widgetClick = true
                // notifyItemChanged gets bubblePosition as is, because it is already an adapter
                // position.
                messageAdapter.notifyItemChanged(bubblePosition, "payload_widget_update")

                viewModel2.sendMessageContent(widgetLabel, intent = intention.intention, payloadJson = widgetInfo)
            }

            AiChatSessionIntention.WEIGHT_TREND -> {
                openZalvaDexLine(this)
            }

            AiChatSessionIntention.ACTION_CORRECTION -> {

            }

            // Same marking as the analysis widgets, but only the label is sent, with no intention
            // or payload.
            AiChatSessionIntention.CHAT -> {
                if (!checkTrialTimes()) {
                    AppLogger.log("会话试用次数上限，推荐问点击不响应 ❌❌❌❌❌")
                    return
                }

                val index = bubblePosition - messageAdapter.headerLayoutCount
                val messageBean = messageAdapter.getItemOrNull(index)
                messageBean?.widgetClick = true
                messageAdapter.notifyItemChanged(bubblePosition, "payload_widget_update")

                viewModel2.sendMessageContent(widgetLabel)
            }

            AiChatSessionIntention.PLAN_DETAIL -> {
                val planStatus = viewModel2.getPlanState().value?.second
                // Same INIT check as the tv_create_plan_detail tap.
                if (planStatus == AiChatSessionPlanStatus.INIT) {
                    showToast(ResourceUtils.getString(R.string.ai_agent_plan_invalid_toast))
                } else {
                    todayPlan?.launchPlanPage(this)
                }
            }

            AiChatSessionIntention.PLAN_CREATE_INFORM -> {

            }
        }
    }

    /**
     * Ignored while a reply is in progress. The last remaining food cannot be deleted: a list of
     * size 1 shows a toast instead of the confirmation.
     */
    override fun onPunchFoodDeleteClick(
        position: Int,
        foodList: List<AiChatSessionExtraPunchFoodBean>,
        messageBean: AiSessionUiMessage,
        adapterPosition: Int
    ) {
        if (viewModel2.getSessionEnabled().value == false) {
            AppLogger.log("会话回复中，饮食打卡消息删除食物不响应 ❌❌❌❌❌")
            return
        }

        if (foodList.size <= 1) {
            showToast(R.string.ai_agent_punch_food_del_limit)
            return
        }

        showDeleteFoodDialog(position, messageBean, adapterPosition)
    }

    /**
     * Needs sportInfo. Without it nothing happens. dateNum falls back to today's date number from
     * DateUtils2.
     */
    override fun onPlanCourseClick(
        sportRecommendBean: AiChatSessionExtraSportRecommendBean?,
        rootAdapterPosition: Int,
        adapterPosition: Int
    ) {
        if (viewModel2.getSessionEnabled().value == false) {
            AppLogger.log("会话回复中，点击运动计划课程事件不响应 ❌❌❌❌❌")
            return
        }

        sportRecommendBean?.let { item ->
            item.sportInfo?.let { sportInfos ->
                val dateNum = item.dateNum ?: DateUtils2.getDateNum(Date())
                // A new day bean is built on every tap and kept in courseEveryDay.
                courseEveryDay = CourseEveryDayBean()
                courseEveryDay!!.startDate = dateNum

                val courseList = buildCourseBeans(item, dateNum)
                courseEveryDay!!.userTrainCourseList = courseList
                // The day's course list is set on CydeTorManager before the detail opens.
                CydeTorManager.getInstance().setCurrentDay(courseEveryDay)

                // The detail page gets one CourseInfoBean per sportInfo, in the same order as the
                // CourseBean list set on the manager.
                val courseInfoList = buildCourseInfos(sportInfos, dateNum, item.skipJump)
                val trainPlanType = item.trainplanType
                CydeTorRouter.openTrainDetail(
                    this,
                    rootAdapterPosition,
                    courseInfoList,
                    false,
                    false,
                    false,
                    true,
                    trainPlanType
                )
            }
        }
    }

    /**
     * Asks for confirmation; on confirm the view model deletes the food at the given index within
     * the message's food list.
     */
    fun showDeleteFoodDialog(position: Int, messageBean: AiSessionUiMessage, adapterPosition: Int) {
        val tipDialog = BottomTipDialog.newWithCheckListener(
            desc = ResourceUtils.getString(R.string.ai_agent_punch_food_del_warning),
            descGravity = Gravity.CENTER,
            confirmListener = object : ConfirmCallback {
                override fun onConfirm() {
                    viewModel2.deletePunchFood(messageBean, position)
                }

            },
        )
        if (!isFinishing) {
            tipDialog.show(supportFragmentManager, "showConfirmDeleteDialog")
        }
    }

    /**
     * Maps each sportInfo to a CourseBean for the given date. Missing training ids become 0.
     */
    fun buildCourseBeans(item: AiChatSessionExtraSportRecommendBean, dateNum: Int): List<CourseBean> {
        val sportInfos = item.sportInfo ?: return ArrayList()
        val isTargetPlan = item.trainplanType == 3 || item.trainplanType == 1
        val newTarget = BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
        // Only for trainplanType 3 or 1, and only with a target whose status is 0, is that
        // target's planId used; otherwise every course gets −1.
        val targetPlanId = if (isTargetPlan && newTarget != null && newTarget.status == 0) newTarget.planId else -1
        val list = ArrayList<CourseBean>()
        for (sportInfo in sportInfos) {
            val planCourse = CourseBean()
            planCourse.courseName = sportInfo.name
            planCourse.courseNo = sportInfo.courseNo
            planCourse.userTrainId = sportInfo.userTrainId ?: 0
            planCourse.userTrainCourseId = sportInfo.userTrainCourseId ?: 0
            planCourse.statuss = sportInfo.statuss
            planCourse.level = sportInfo.level
            planCourse.fatBurning = sportInfo.fatBurning
            planCourse.trainTime = sportInfo.duration
            planCourse.startDate = dateNum
            planCourse.velroNoPlanId = targetPlanId
            list.add(planCourse)
        }

        return list
    }

    /**
     * Parallel to buildCourseBeans but produces CourseInfoBeans. A null skipJump becomes 0, and
     * missing ids become 0.
     */
    fun buildCourseInfos(sportInfos: List<AiChatSessionExtraSportCourseBean>, dateNum: Int, skipJump: Int?): ArrayList<CourseInfoBean> {
        val courseInfos = ArrayList<CourseInfoBean>()
        for (sportInfo in sportInfos) {
            val infoBean = CourseInfoBean()
            infoBean.imgUrl = sportInfo.imgUrl
            infoBean.name = sportInfo.name
            infoBean.courseNo = sportInfo.courseNo
            infoBean.burn = sportInfo.fatBurning
            infoBean.duration = sportInfo.duration
            infoBean.level = sportInfo.level
            infoBean.trainStatus = sportInfo.statuss
            infoBean.trainStartDate = dateNum
            infoBean.trainCourseId = sportInfo.userTrainCourseId ?: 0
            infoBean.trainUserId = sportInfo.userTrainId ?: 0
            infoBean.skipJump = skipJump ?: 0
            courseInfos.add(infoBean)
        }
        return courseInfos
    }

    override fun finish() {
        super.finish()
        // The transition is set after super.finish so it applies to this closing.
        overridePendingTransition(com.fenvatia.scale.R.anim.agent_activity_fade_in, com.fenvatia.scale.R.anim.activity_out_to_down)
    }

    /**
     * Both the in-progress gate and the remaining-count check apply. When both pass, the topic
     * click is recorded after the type-specific action.
     */
    override fun onRecommendTopicClick(topicBean: AiChatSessionExtraRecommendTopicBean) {
        if (viewModel2.getSessionEnabled().value == false) {
            AppLogger.log("会话回复中，推荐话题点击不响应 ❌❌❌❌❌")
            return
        }

        if (!checkTrialTimes()) {
            AppLogger.log("会话试用次数上限，推荐话题点击不响应 ❌❌❌❌❌")
            return
        }

        when(AiChatSessionRecommendTopicType.findByType(topicBean.type)) {
            AiChatSessionRecommendTopicType.AI_RECOGNITION -> {
                binding.chatView.handleAction(0)
            }

            AiChatSessionRecommendTopicType.FREE_CHAT -> {
                // Free-chat topics send their content as a normal message with no intention.
                viewModel2.sendMessageContent(topicBean.content)
            }

            AiChatSessionRecommendTopicType.ACTION_CORRECTION -> {
                binding.chatView.handleAction(3)
            }
        }

        viewModel2.recordTopicClick(topicBean.id)
    }

    /**
     * Only a count of exactly 0 blocks, and it opens the member dialog. A null count lets the
     * action proceed.
     */
    fun checkTrialTimes() : Boolean {
        val trialCount = viewModel2.getProgress().value
        if (trialCount == 0) {
            showMemberDialog()
            return false
        }

        return true
    }

    override fun onRecommendCourseClick(courseBean: AiChatSessionExtraRecommendCourseBean) {
        CourseNavigator.navigateToCourseDetail(this, courseBean.courseNo, 1024)
    }

    override fun onRecommendWhiteNoiseClick(whiteNoiseBean: AiChatSessionExtraRecommendWhiteNoiseBean) {
        // The page address carries the bean's uniqueCode as a query parameter and is opened
        // through WebViewNavigator.
        val url = "https://h5.example/yogaNidra?hideNavbar=2&uniqueCode=${whiteNoiseBean.uniqueCode}"
        WebViewNavigator.openMainWithType(this, url, 44)
    }

    /**
     * The button labelled sure is set through setBtnNoText and resends the message with true as
     * the second argument. The cancel label, set through setBtnYesText, only dismisses.
     */
    fun showSwitchConfirmDialog(messageBean: AiSessionUiMessage) {
        val dialog = YmDialogYesNo(this, ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_fastsigin_change_dialog_message))
        dialog.setBtnNoText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.sure)) { iDialog, _ ->
            viewModel2.sendMessage(messageBean, true)
            iDialog.dismiss()
        }
        dialog.setBtnYesText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel)) { iDialog, _ ->
            iDialog.dismiss()
        }
        if (isFinishing) return

        dialog.show()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no EventBus event reaches this activity while it
        // is being torn down.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
        // The handler belongs to ActivityStack and outlives this activity, so pending typeWrite
        // and refresh tasks are removed here.
        ActivityStack.getInstance().handler.removeCallbacks(typeWriteTask)
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
        binding.titleView.clearHeaderActionListener()
        binding.chatView.release()
    }

    /**
     * Puts the full text so far of the given message into the adapter for word-by-word display.
     */
    fun onTypewriterUpdate(event: TypewriterUpdateUIEvent) {
        // SSE 消息的逐字回复更新消息
        AppLogger.log("SSE 逐字接收回复消息 ${Thread.currentThread().name} 刷新列表  拼接 >>>>>>>>>>>>>>> ${event.messageId} ")
        messageAdapter.updateTypingContent(event.messageId, event.fullContent)
    }

    fun typeWrite() {
        // Posted so the scroll runs after the current layout. Int.MAX_VALUE is limited by the
        // layout manager to the content that exists, which lands at the very end.
        binding.messageListRv.post {
            if (autoFollowEnabled) {
                binding.messageListRv.scrollBy(0, Int.MAX_VALUE)
                AppLogger.log(">>>>>>>>  scroll  逐字输出 自动跟随最新内容 滑动底部  ✅✅✅✅✅ ")
            } else {
                AppLogger.log(">>>>>>>>  scroll  逐字输出 用户干预 不 跟随最新内容 滑动底部  ❌❌❌❌❌ ")
            }
        }

        // The button is hidden whether or not the list actually followed.
        hideJumpToBottom()
    }

    /**
     * 置底按钮逻辑 - 回复中时
     */
    fun typewriteScrollToBottom() {
        // The jump-to-bottom action used while a reply is streaming. A drag in progress wins over
        // the tap, and a fling is stopped first so the scroll is not fought.
        val itemCount = messageAdapter.itemCount

        when (scrollState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                AppLogger.log(">>>>>>>>  scroll 置底按钮点击（回复中专用） 滚动到底部  用户正在滚动不响应置底 ❌❌❌❌❌")
                return
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                binding.messageListRv.stopScroll()
                AppLogger.log(">>>>>>>>  scroll 置底按钮点击（回复中专用） 滚动到底部  惯性滚动 先暂停惯性滑动 ")
            }
        }

        if (itemCount <= 0) {
            AppLogger.log(">>>>>>>>  scroll 置底按钮点击（回复中专用） 滚动到底部  itemCount <= 0 ❌❌❌❌❌")
            return
        }

        // If the last adapter item is laid out, its bottom minus the list height is the distance
        // left. For example, 2300 − 2000 = 300, so the list scrolls.
        val last = binding.messageListRv.layoutManager?.findViewByPosition(itemCount - 1)
        if (null != last) {
            val dy = last.bottom - binding.messageListRv.height
            AppLogger.log(">>>>>>>>  scroll  置底按钮点击（回复中专用） 滚动到底部  偏移 dy = $dy  viewBottom = ${last.bottom}  listHeight = ${binding.messageListRv.height}")
            if (dy != 0) {
                AppLogger.log(">>>>>>>>  scroll 置底按钮点击（回复中专用）")
                binding.messageListRv.scrollBy(0, Int.MAX_VALUE)
                autoFollowEnabled = true
                scrollOffset = 0
            }
        } else {
            // The last item is not laid out, so the list first jumps to it and measures the
            // remaining range after layout.
            val nodesize = messageAdapter.itemCount
            if (nodesize <= 0) {
                return
            }
            val index = messageAdapter.itemCount - 1
            binding.messageListRv.scrollToPosition(index)
            binding.messageListRv.post {
                val dy = binding.messageListRv.computeVerticalScrollRange() -
                        binding.messageListRv.computeVerticalScrollExtent() -
                        binding.messageListRv.computeVerticalScrollOffset()
                if (dy != 0) {
                    binding.messageListRv.scrollBy(0, Int.MAX_VALUE)
                    autoFollowEnabled = true
                    scrollOffset = 0
                }
                AppLogger.log(">>>>>>>>  scroll 置底按钮点击（回复中专用） 滚动到底部 view == null ❌❌❌❌❌情况")
            }
        }

        hideJumpToBottom()
    }

    fun showHistorySessionDialog() {
        // A new dialog instance is created on every open and replaces the stored one.
        historyDialog = HistorySessionDialog.newInstance(sessionName)
        historyDialog?.setListener(object : HistorySessionDialog.Listener {
            // Deleting or leaving the current session ends in the greeting header, the same reset
            // as a new session.
            override fun onNewSession() {
                AppLogger.log("删除当前会话 开始新建会话 ")
                historyDialog?.dismiss()
                addGreetingHeader()
            }

            override fun onSessionRename(chatSessionName: String) {
                viewModel2.renameSession(chatSessionName)
            }

            override fun onSessionSwitch(chatSessionId: Long) {
                // Switching to the session already shown does nothing, as long as the id is
                // positive.
                if (chatSessionId > 0 && chatSessionId == viewModel2.getSessionId().value ) {
                    AppLogger.log("切换会话 当前会话  不需要刷新数据 return")
                    return
                }
                AppLogger.log("切换会话 切换会话id = ${chatSessionId}")

                // Unlike addGreetingHeader, a switch removes the greeting header and turns
                // pull-to-refresh back on, because the chosen session may have history.
                binding.chatView.resetSession()
                binding.refreshLayout.setEnableRefresh(true)

                if (messageAdapter.hasHeaderLayout()) {
                    messageAdapter.removeAllHeaderView()
                }

                messageAdapter.setList(null)
                viewModel2.switchChatSession(chatSessionId)
            }

        })

        // Shown through the top activity from ActivityStack. If that activity is not a
        // FragmentActivity, nothing is shown, though historyDialog still holds the new instance.
        val topActivity = ActivityStack.getInstance().currentActivity as? FragmentActivity
        topActivity?.let {
            val fragmentManager = it.supportFragmentManager
            historyDialog?.show(fragmentManager, "HistorySessionDialog")
        }
    }

    fun showFoodRecordDialog(messageBean: AiSessionUiMessage) {
        if (isFinishing) return

        val tag = AiPunchFoodEatPercentDialog::class.java.simpleName
        // This local todayPlan holds the health home value and shadows the field of the same name.
        val todayPlan = viewModel2.getHealthHome().value
        val punchFoodDialog = AiPunchFoodEatPercentDialog.newInstance(todayPlan, messageBean)
        punchFoodDialog.setAdjustListener(this)
        // The adjust listener is removed when the dialog closes, so a closed dialog holds no
        // callback into this activity.
        punchFoodDialog.setDismissListener {
            punchFoodDialog.clearAdjustListener()
        }

        punchFoodDialog.show(supportFragmentManager, tag)
    }

    /**
     * Loads the page before the oldest loaded message. An empty list ends the refresh at once.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val firstMessage = messageAdapter.data.getOrNull(0)
        if (null == firstMessage) {
            binding.refreshLayout.finishRefresh()
            return
        }

        // Uses the first message with a positive id. For example, ids [null, −1, 42, 57] give 42,
        // while createTime always comes from the very first message.
        val pagingId = messageAdapter.data.firstNotNullOfOrNull {
            val messageId = it.messageId ?: -1L
            if (messageId > 0) messageId else null
        }

        viewModel2.loadOlderMessages(
            if (pagingId != null) pagingId else null,
            firstMessage.createTime
        )
    }
}
