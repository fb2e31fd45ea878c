/*
 * Runs the assistant chat screen: a message list drawn in reverse, a text input, a recipe menu
 * that can be shown or hidden, and a header of modules, all driven through AssistantChatPresenter.
 * User actions become presenter calls: sending typed text, tapping buttons inside messages,
 * long-pressing bubbles and paging back through history. The presenter answers through the
 * AssistantChatView overrides, which insert, update, merge or remove items in chatAdapter. Adapter
 * index 0 is treated as the newest message and sits at the bottom, so new items go in at index 0
 * and older history pages are appended at the end. EventBus events, received on the main thread
 * between onCreate and onDestroy, bring in prompts, recipe punches, dialogs for invalid input and
 * weight changes.
 */
package com.fenvatia.haoqing.ai.chatroom

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatHomeModuleListBean
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaDaySummaryRecipeBean
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.chatroom.AssistantChatContract.AssistantChatView
import com.fenvatia.haoqing.ai.chatroom.invalid.AssistantInvalidFoodQuantityDialog
import com.fenvatia.haoqing.ai.chatroom.invalid.AssistantInvalidNameDialog
import com.fenvatia.haoqing.ai.chatroom.invalid.AssistantInvalidSportQuantityDialog
import com.fenvatia.haoqing.ai.chatroom.menu.AssistantChatMenuModule
import com.fenvatia.haoqing.ai.chatroom.menu.recipe.custom.AssistantChatRecipeCustomActivity
import com.fenvatia.haoqing.ai.chatroom.menu.recipe.preview.AssistantChatRecipePreviewActivity
import com.fenvatia.haoqing.ai.databinding.ActivityAssistantChatRoomBinding
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.tips.AssistantMessageTipsType
import com.fenvatia.haoqing.ai.setting.AssistantSettingMenuPopup
import com.fenvatia.haoqing.ai.view.TyperTextView
import com.fenvatia.haoqing.common.ClickUtils
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import app.util7.SchemeRouter
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.expendfunction.click
import app.health4.openDrinkHome
import app.health4.openPunchHome
import app.health4.openPunchHomeByType
import analytics2.SensorsTracker
import app.scale.config.ScaleModels
import com.fenvatia.haoqing.scale.activity.weighting.ScaleWeighingView
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration
import com.fenvatia.scale.lib.util.EventTypes
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.KeyboardUtils
import events.AssistantEvents
import logging.Logger
import app.extras.openZalvaDexLine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Comparator
import java.util.Date

@Route(path = "/ai/chatroom/AssistantChatActivity")
class AssistantChatActivity :
    BaseMVPViewBindingActivity<AssistantChatPresenter, ActivityAssistantChatRoomBinding>(),
    AssistantChatView {

    /**
     * Built lazily once. Every list change on this screen goes through it, and its data index 0
     * holds the newest message.
     */
    private val chatAdapter by lazy { AssistantChatMessageAdapter() }
    /**
     * Public, so it can be set from outside this class. While it is true, the list consumes
     * touches, child clicks are ignored and the long-press dialog is refused. Within this class it
     * is only ever cleared, in onStreamAborted and receiveReplyData.
     */
    var isLoadingData = false
    /**
     * Used only when the header has no recipe module. In that case it alone drives the menu
     * button's rotation.
     */
    private var menuExpanded = false
    /**
     * Set by showHeadModules from the module list. It decides which branch toggleChatMenu takes.
     */
    private var hasRecipeModule = false

    /**
     * Caches the weighing view handed out by getWeightView.
     */
    var view: View? = null
    /**
     * Holds the last long-press dialog created. It is checked so that a second long press cannot
     * open another dialog while this one is showing.
     */
    private var itemActionDialog: AssistantChatItemActionDialog? = null

    /**
     * Kept up to date by layoutChangeListener. It gates the keyboard dismissal on a root tap and
     * the long-press dialog.
     */
    private var keyboardVisible = false

    /**
     * Runs when the decor view's layout changes and infers the soft keyboard from how far the
     * visible frame's bottom sits above the window's bottom. Example: a window height of 2400 px
     * and a visible bottom of 1500 px give a difference of 900, which is above 300, so the bottom
     * view is hidden and keyboardVisible becomes true. A difference of 0 shows the bottom view
     * again and clears the flag.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val rootView = window.decorView
        val windowHeight = rootView.height
        val visibleRect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleRect)
        val visibleBottom = visibleRect.bottom
        val heightDifference = windowHeight - visibleBottom

        binding.bottomView.visibility = if (heightDifference > 300) {
            View.GONE
        } else {
            View.VISIBLE
        }

        if (heightDifference > 300) {
            if (!keyboardVisible) {
                keyboardVisible = true
            }
        } else {
            keyboardVisible = false
        }
    }

    /**
     * Creates the ScaleWeighingView on the first call and binds it to this activity. Every later
     * call returns that same instance.
     */
    override fun getWeightView(): View {
        if (view == null) {
            view = ScaleWeighingView(this).apply { setActivity(this@AssistantChatActivity) }
        }
        return view!!
    }

    override fun handleWeighing(): Boolean {
        return true
    }

    /**
     * Views and the adapter are set up before the listeners and before the presenter starts
     * loading, so list callbacks made during loading find the adapter attached. The analytics
     * event is tracked last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarDarkFont(this, true)
        initView()
        registerEventBus()
        initClickEvents()
        initListeners()
        mPresenter.initData()
        // 打点 小助手执行
        SensorsTracker.getInstance().track("AI")
    }

    /**
     * Undoes both registrations made in onCreate and initListeners, so no EventBus event or layout
     * callback reaches a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        window.decorView.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Leaving the screen stops any running reply stream. It also stores whether the recipe panel
     * was visible at that moment.
     */
    override fun onStop() {
        super.onStop()
        mPresenter.closeStream()
        val menuVisible = binding.flAssistantChatMenuRecipeCustom.visibility == View.VISIBLE
        mPresenter.saveMenuState(menuVisible)
    }

    /**
     * Guarded so that repeated calls never register twice, which EventBus would reject with an
     * exception.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Guarded the same way, so an activity that was never registered is not unregistered.
     */
    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // The send button starts disabled. The text watcher in initListeners enables it only once
        // the input holds text that is not blank.
        setSendEnabled(false)
        // The title's save container opens the settings popup as a drop-down.
        binding.titleView.saveContainer.click {
            AssistantSettingMenuPopup(this@AssistantChatActivity).showAsDropDown(this, 0, 0)
        }

        binding.rvChatRoom.run {
            // reverseLayout puts adapter position 0 at the bottom, and stackFromEnd keeps the
            // content pinned there. The newest message at index 0 therefore sits next to the
            // input, and appended history grows upward.
            layoutManager = LinearLayoutManager(this@AssistantChatActivity).apply {
                stackFromEnd = true
                reverseLayout = true
            }
            // Returning isLoadingData consumes every touch while a reply is loading. The list
            // cannot be scrolled or tapped until the flag is cleared.
            setOnTouchListener { _, _ -> isLoadingData }
            adapter = chatAdapter
            addItemDecoration(
                ListDividerItemDecoration(
                    this@AssistantChatActivity,
                    dividerColorRes = R.color.transparent,
                    dividerDp = 30f,
                    lastPosition = 0,
                    lastDividerDp = 64f
                )
            )
        }

        // Reaching the end of the data triggers paging through loadMoreHistory. Because of the
        // reverse layout, that end is the top of the screen. requestFetchComplete and
        // refreshChatList close each round.
        chatAdapter.loadMoreModule.loadMoreView = AssistantChatLoadMoreView()
        chatAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreHistory()
        }

        chatAdapter.run {
            // The long-press ids are the child-click ids plus the init-message background, the
            // message content and the sent text. A long press on tv_chat_send_content is what
            // onChatItemLongClick treats as a press on a sent message.
            addChildLongClickViewIds(
                R.id.iv_chat_send_error,
                R.id.iv_chat_receive_content_error,
                R.id.tv_daily_summary_diet_morning,
                R.id.tv_daily_summary_diet_noon,
                R.id.tv_daily_summary_diet_night,
                R.id.tv_assistant_more_action_left,
                R.id.tv_assistant_more_action_right,
                R.id.daily_drink_info_bg,
                R.id.daily_calorie_info_bg,
                R.id.cl_daily_summary_calorie,
                R.id.cl_daily_summary_drink,
                R.id.cl_daily_summary_weight,
                R.id.cl_daily_summary_diet,
                R.id.cl_daily_summary_sport,
                R.id.tv_assistant_chat_use_guide,
                R.id.assistant_chat_init_message_bg,
                R.id.cl_message_content,
                R.id.tv_chat_send_content,
                R.id.cl_assistant_chat_weight_trend,
                R.id.fl_assistant_chat_once_diet_feedback,
                R.id.view_assistant_chat_once_diet_content,
                R.id.view_assistant_chat_daily_diet_content,
                R.id.view_assistant_chat_once_sport_content,
                R.id.view_assistant_chat_daily_sport_content,
                R.id.view_assistant_chat_weight_detail,
                R.id.view_assistant_chat_once_drink_content
            )
            setOnItemChildLongClickListener { adapter, view, pos ->
                onChatItemLongClick(adapter, view, pos)
            }
            addChildClickViewIds(
                R.id.iv_chat_send_error,
                R.id.iv_chat_receive_content_error,
                R.id.tv_daily_summary_diet_morning,
                R.id.tv_daily_summary_diet_noon,
                R.id.tv_daily_summary_diet_night,
                R.id.tv_assistant_more_action_left,
                R.id.tv_assistant_more_action_right,
                R.id.daily_drink_info_bg,
                R.id.daily_calorie_info_bg,
                R.id.cl_daily_summary_calorie,
                R.id.cl_daily_summary_drink,
                R.id.cl_daily_summary_weight,
                R.id.cl_daily_summary_diet,
                R.id.cl_daily_summary_sport,
                R.id.tv_assistant_chat_use_guide,
                R.id.cl_assistant_chat_weight_trend,
                R.id.fl_assistant_chat_once_diet_feedback,
                R.id.view_assistant_chat_once_diet_content,
                R.id.view_assistant_chat_daily_diet_content,
                R.id.view_assistant_chat_once_sport_content,
                R.id.view_assistant_chat_daily_sport_content,
                R.id.view_assistant_chat_weight_detail,
                R.id.view_assistant_chat_once_drink_content
            )
            // Clicks are dropped when ClickUtils rejects the view id or while a reply is loading.
            // The item is looked up by adapter position, and for DAILY_SUMMARY items its recipe
            // list is taken out first for the three meal buttons.
            setOnItemChildClickListener { _, v, pos ->
                if (ClickUtils.isValidClick(v.id) && !isLoadingData) {
                    val item = chatAdapter.getItemOrNull(pos) ?: return@setOnItemChildClickListener
                    val recipeList = when (item.msgStyle) {
                        AssistantMessageStyle.DAILY_SUMMARY.styleType -> item.dailySummaryBean?.recipeObj?.recipes
                        else -> null
                    }
                    when (v.id) {
                        R.id.tv_assistant_chat_use_guide -> { // 使用指南
                            // Sends the guide's prompt. The second argument, 1, is the value
                            // onSendAssistantChatPromptEvent passes when isShow is false; typed
                            // text is sent with 0.
                            item.initUserGuideBean?.userPrompt?.let { prompt ->
                                mPresenter.sendMessage(prompt, 1)
                            }
                        }
                        R.id.iv_chat_receive_content_error -> {
                            // Retry is offered only for the item at position 0, the newest one.
                            // The failed reply is removed, then the presenter is asked to retry
                            // it.
                            if (pos == 0) {
                                chatAdapter.removeAt(pos)
                                mPresenter.retryMessage(item)
                            }
                        }
                        R.id.iv_chat_send_error -> {
                            // The failed send bubble is removed at whatever position it holds
                            // before the presenter resends the same item.
                            chatAdapter.removeAt(pos)
                            mPresenter.resendMessage(item)
                        }
                        R.id.tv_daily_summary_diet_morning -> {
                            // Each meal button looks up the recipe whose mealType equals the fixed
                            // value in its own call (6, 7 or 8). It sends that recipe's prompt
                            // only when the prompt is not blank. A null recipe list or no matching
                            // recipe sends nothing.
                            findRecipeByMealType(6, recipeList)?.userPrompt?.takeIf { it.isNotBlank() }?.let { prompt ->
                                mPresenter.sendMessage(prompt, 1)
                            }
                        }
                        R.id.tv_daily_summary_diet_noon -> {
                            findRecipeByMealType(7, recipeList)?.userPrompt?.takeIf { it.isNotBlank() }?.let { prompt ->
                                mPresenter.sendMessage(prompt, 1)
                            }
                        }
                        R.id.tv_daily_summary_diet_night -> {
                            findRecipeByMealType(8, recipeList)?.userPrompt?.takeIf { it.isNotBlank() }?.let { prompt ->
                                mPresenter.sendMessage(prompt, 1)
                            }
                        }
                        R.id.tv_assistant_more_action_left -> {
                            // Left button. For SETTING_AI_HOME items the button's content is
                            // ignored and the presenter's showOnHomePage runs. Otherwise a
                            // non-blank linkUrl is routed as a scheme and wins over userPrompt,
                            // which is sent only when there is no link.
                            val btn = item.btnList?.getOrNull(0)
                            val linkUrl = btn?.linkUrl
                            val userPrompt = btn?.userPrompt
                            if (item.msgStyle == AssistantMessageStyle.SETTING_AI_HOME.styleType) { // AI 设置主页
                                mPresenter.showOnHomePage()
                            } else {
                                if (!linkUrl.isNullOrBlank()) {
                                    SchemeRouter.handleSchemeUrl(linkUrl)
                                } else if (!userPrompt.isNullOrBlank()) {
                                    mPresenter.sendMessage(userPrompt, 1)
                                }
                            }
                        }
                        R.id.tv_assistant_more_action_right -> {
                            // Right button. It uses the second entry of btnList with the same rule
                            // (link before prompt) but has no SETTING_AI_HOME case. A btnList with
                            // fewer than two entries does nothing.
                            val btn = item.btnList?.getOrNull(1)
                            val linkUrl = btn?.linkUrl
                            val userPrompt = btn?.userPrompt
                            if (!linkUrl.isNullOrBlank()) {
                                SchemeRouter.handleSchemeUrl(linkUrl)
                            } else if (!userPrompt.isNullOrBlank()) {
                                mPresenter.sendMessage(userPrompt, 1)
                            }
                        }
                        // Drink views open the drink home page. The diet views below open the
                        // punch home page, and the sport views open it with type 1.
                        R.id.daily_drink_info_bg,
                        R.id.cl_daily_summary_drink,
                        R.id.view_assistant_chat_once_drink_content -> { // 饮水详情
                            openDrinkHome(this@AssistantChatActivity)
                        }
                        R.id.daily_calorie_info_bg,
                        R.id.cl_daily_summary_calorie,
                        R.id.view_assistant_chat_once_diet_content,
                        R.id.view_assistant_chat_daily_diet_content -> { // 饮食详情
                            openPunchHome(this@AssistantChatActivity)
                        }
                        R.id.cl_daily_summary_diet -> { // 饮食数据总结
                            // Sends the recipe summary's prompt when it is not null. The sport
                            // summary below follows the same pattern with sportObj.
                            item.dailySummaryBean?.recipeObj?.userPrompt?.let {
                                mPresenter.sendMessage(it, 1)
                            }
                        }
                        R.id.cl_daily_summary_sport -> { // 运动数据总结
                            item.dailySummaryBean?.sportObj?.userPrompt?.let {
                                mPresenter.sendMessage(it, 1)
                            }
                        }
                        R.id.cl_daily_summary_weight -> { // 去称重
                            // With at least one bound device, a toast is shown. With none, an
                            // EventTypes.EventMessage is posted on the default EventBus.
                            if (DeviceType.deviceInfo.getBindDeviceCount() > 0) {
                                ToastUtils.showToastWithIcon(
                                    ResourceUtils.getString(R.string.assistant_chat_weight_tip),
                                    false,
                                    true,
                                    0,
                                    ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
                                )
                            } else {
                                EventBus.getDefault().post(EventTypes.EventMessage())
                            }
                        }
                        R.id.fl_assistant_chat_once_diet_feedback -> { // 点评二次询问
                            // Sends the follow-up comment prompt attached to the item's punched
                            // foods, when there is one.
                            item.punchFoods?.commentPrompt?.let {
                                mPresenter.sendMessage(it, 1)
                            }
                        }
                        R.id.view_assistant_chat_daily_sport_content,
                        R.id.view_assistant_chat_once_sport_content -> { // 运动详情
                            openPunchHomeByType(this@AssistantChatActivity, 1)
                        }
                        R.id.cl_assistant_chat_weight_trend -> { // 体重趋势
                            openZalvaDexLine(this@AssistantChatActivity)
                        }
                        R.id.view_assistant_chat_weight_detail -> { // 体重详情
                            // Posts ScaleModels.BooleanFlag(false) on the default EventBus rather
                            // than opening a page here.
                            EventBus.getDefault().post(ScaleModels.BooleanFlag(false))
                        }
                    }
                }
            }
            // Tapping an item body only hides the keyboard and takes focus away from the input.
            setOnItemClickListener { adapter, view, pos ->
                onChatItemClick(adapter, view, pos)
            }
        }
    }

    /**
     * Returns the first recipe with the given mealType. It returns null when the list is null or
     * nothing matches.
     */
    private fun findRecipeByMealType(mealType: Int, recipeList: List<ChatMessageMediaDaySummaryRecipeBean>?): ChatMessageMediaDaySummaryRecipeBean? {
        return recipeList?.find { it.mealType == mealType }
    }

    private fun onChatItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        KeyboardUtils.hideKeyboard(this@AssistantChatActivity)
        binding.etChatContent.clearFocus()
    }


    /**
     * The press counts as one on a sent message only when the pressed child is
     * tv_chat_send_content. The Boolean returned tells the adapter whether the long press was
     * handled.
     */
    private fun onChatItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        return showActionDialog(position, view.id == R.id.tv_chat_send_content)
    }

    private fun initListeners() {
        // Added here and removed in onDestroy.
        window.decorView.addOnLayoutChangeListener(layoutChangeListener)
        binding.etChatContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the send button follows the current text. Input made
                // only of whitespace keeps the button disabled.
                setSendEnabled(s.toString().isNotBlank())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun initClickEvents() {
        // All six views share one click handler, with 200L passed to batchViewOnClick. Inside the
        // block, `this` is the clicked view, which is matched against the bindings.
        batchViewOnClick(arrayOf(binding.ivBack, binding.ivChatSend, binding.root, binding.tvCloseStream, binding.ivChatMenu, binding.flAssistantChatMenuRecipeCustom), 200L) {
            when (this) {
                binding.ivBack -> finish()
                // Non-blank text is sent with 0, then the input is cleared, the keyboard hidden
                // and focus removed. Blank text falls through to showEmptySend.
                binding.ivChatSend -> {
                    (binding.etChatContent.text.toString())
                        .takeIf { it.isNotBlank() }?.let { content ->
                            mPresenter.sendMessage(content, 0)
                            binding.etChatContent.text.clear()
                            KeyboardUtils.hideKeyboard(this@AssistantChatActivity)
                            binding.etChatContent.clearFocus()
                        } ?: run {
                        showEmptySend()
                    }
                }
                // A tap on the root acts only while keyboardVisible is true.
                binding.root -> {
                    if (keyboardVisible) {
                        KeyboardUtils.hideKeyboard(this@AssistantChatActivity)
                        binding.etChatContent.clearFocus()
                    }
                }
                binding.tvCloseStream -> {
                    // The presenter's stream is closed first. onStreamAborted then freezes the
                    // partly shown reply in the list.
                    mPresenter.closeStream()
                    onStreamAborted()
                }
                binding.ivChatMenu -> {
                    toggleChatMenu()
                }
                binding.flAssistantChatMenuRecipeCustom -> { // 个性化食谱定制
                    // Opens the preview when the presenter reports that a custom recipe already
                    // exists. Otherwise it opens the customisation screen.
                    if (mPresenter.isRecipeCustomCreated()) { // 已完成开启
                        AssistantChatRecipePreviewActivity.start(this@AssistantChatActivity)
                    } else {
                        AssistantChatRecipeCustomActivity.start(this@AssistantChatActivity)
                    }
                }
            }
        }
    }

    /**
     * 截断
     */
    private fun onStreamAborted() {
        Logger.d(">>>>> 》》》 截断打印内容")
        // Input is unlocked at once. After that, only the item at index 0 is examined, and only
        // while its TyperTextView is bound.
        isLoadingData = false
        refreshInputEnable(true)
        this.chatAdapter.data.getOrNull(0)?.let { item ->
            val view = chatAdapter.getViewByPosition(0, R.id.tv_assistant_chat_normal_text) as? TyperTextView
            if (view != null) {
                val msgType = item.msgType
                val msgStyle = item.msgStyle
                val replyIsFinish = item.replyIsFinish
                Logger.d(">>>>> 》》》 msgType = $msgType msgStyle = $msgStyle replyIsFinish = $replyIsFinish")
                // Only for msgType 2: the typer is stopped, and the text it has shown so far
                // becomes the saved content. The item is then marked finished, the view's
                // completion listener is called directly, and the presenter stores the shortened
                // content.
                if (item.msgType == 2) {
                    view.stop()
                    item.content = view.text.toString()
                    item.replyIsFinish = true
                    view.getOnTyperLister()?.onComplete()
                    mPresenter.updateLocalMessageContent(item)
                }
            }
        }
    }

    private fun toggleChatMenu() {
        // With a recipe module, the panel's visibility flips and the icon is rotated 45 degrees
        // while the panel is shown. Without one, the panel is forced hidden and only menuExpanded
        // flips the rotation.
        if (hasRecipeModule) {
            val isVisible = binding.flAssistantChatMenuRecipeCustom.visibility != View.VISIBLE
            binding.flAssistantChatMenuRecipeCustom.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.ivChatMenu.rotation = if (isVisible) 45f else 0f
        } else {
            binding.flAssistantChatMenuRecipeCustom.visibility = View.GONE
            menuExpanded = !menuExpanded
            binding.ivChatMenu.rotation = if (menuExpanded) 45f else 0f
        }
    }

    private fun loadMoreHistory() {
        // Pages back from the oldest loaded message, which is the last item because the list is
        // ordered newest first. An empty list starts from the current time. Example: items created
        // at 5000 and 3000 pass 3000 to the presenter.
        val lastCreateTime = chatAdapter.data.lastOrNull()?.createTime
            ?: DateUtils.currentTimeMillis()

        Logger.d(
            "获取更多历史数据" + DateUtils.formatDate(Date(lastCreateTime), EnumDateFormatter.DATE_TIME_STR) + "  >>>>> " + chatAdapter.data.size
        )

        mPresenter.loadMoreHistory(lastCreateTime)
    }

    /**
     * Returns false, showing nothing, while the keyboard is up, a reply is loading or the activity
     * is finishing. It also returns false when a previous dialog is still showing or the position
     * has no item. Otherwise it replaces any leftover fragment under the same tag, wires the
     * actions, highlights the pressed bubble and shows the dialog.
     */
    private fun showActionDialog(position: Int, isSendMessage: Boolean): Boolean {
        if (keyboardVisible || isLoadingData || isFinishing) {
            return false
        }
        if (itemActionDialog?.isShowing() == true) {
            return false
        }
        val item = chatAdapter.getItemOrNull(position) ?: return false
        val fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        val dialogTag = AssistantChatItemActionDialog::class.java.simpleName
        // A fragment left under the same tag is removed in its own commit before the new dialog is
        // shown under that tag.
        supportFragmentManager.findFragmentByTag(dialogTag)?.let {
            beginTransaction.remove(it).commit()
        }
        // The listener captures position, so feedback and delete act on the index the bubble had
        // when the dialog opened.
        itemActionDialog = AssistantChatItemActionDialog.newInstance(item)
        itemActionDialog?.setListener(object : AssistantChatItemActionListener {
            override fun onUsefulClick(item: ChatMessageUIBean) {
                // Feedback is sent only while useful is 0: 1 for useful and 2 for useless. On
                // success, feedbackMessage stores that same value in useful, so a second vote on
                // the item is not sent.
                if (item.useful != 0) return
                mPresenter.sendMessageFeedback(1, item, position)
            }

            override fun onUselessClick(item: ChatMessageUIBean) {
                if (item.useful != 0) return
                mPresenter.sendMessageFeedback(2, item, position)
            }

            override fun onDeleteClick(item: ChatMessageUIBean) {
                mPresenter.deleteChatMessage(item, position)
            }

            override fun onCopyClick(item: ChatMessageUIBean) {
                // If the clipboard service is missing, the toast saying the clipboard is forbidden
                // is shown instead. Null content is copied as an empty string.
                val clipboardManager = getSystemService(android.content.Context.CLIPBOARD_SERVICE) as? ClipboardManager
                if (clipboardManager != null) {
                    val clipData = ClipData.newPlainText("text", item.content.orEmpty())
                    clipboardManager.setPrimaryClip(clipData)
                    ToastUtils.showToastWithIcon(
                        ResourceUtils.getString(R.string.assistant_chat_copied),
                        false,
                        true,
                        0,
                        ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
                    )
                } else {
                    ToastUtils.showToastWithIcon(
                        ResourceUtils.getString(R.string.assistant_chat_clipboard_forbidden),
                        false,
                        true,
                        0,
                        ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
                    )
                }
            }
        })
        // When the dialog is dismissed, the highlight added below is undone, using the same
        // isSendMessage flag.
        itemActionDialog?.setDismissListener {
            restoreBubbleBackground(isSendMessage, item, position)
        }
        // Checked again because finishing may have begun while the dialog was being prepared.
        if (isFinishing) {
            return false
        }
        if (isSendMessage) {
            // For sent messages, a separate overlay is sized and placed over the anchor view.
            // Nothing is drawn if that view is not bound.
            chatAdapter.getViewByPosition(position, R.id.view_send_message_long_press)
                ?.let { anchor ->
                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    val layoutParams = binding.sendMessageLongPressBg.layoutParams
                    // Width grows by one 12dp margin and height by two, and the overlay is moved
                    // 12dp to the left of the anchor.
                    layoutParams.width = anchor.width + DensityUtils.dp2px(this, 12f)
                    layoutParams.height =
                        anchor.height + DensityUtils.dp2px(this, 12f) * 2
                    binding.sendMessageLongPressBg.layoutParams = layoutParams
                    binding.sendMessageLongPressBg.x = location[0].toFloat() - DensityUtils.dp2px(
                        this@AssistantChatActivity,
                        12f
                    )
                    // The y position is the anchor's screen y minus the status bar, the title bar,
                    // a 12dp margin and a fixed 82dp. Example: with 12dp as 36 px and 82dp as 246
                    // px, an anchor at screen y 900 under a 72 px status bar and a 132 px title
                    // gives 900 - 72 - 132 - 36 - 246 = 414.
                    binding.sendMessageLongPressBg.y =
                        location[1].toFloat() - StatusBarUtils.getStatusBarHeight(
                            this@AssistantChatActivity
                        ) - binding.titleView.height - DensityUtils.dp2px(
                            this@AssistantChatActivity,
                            12f
                        ) - DensityUtils.dp2px(this@AssistantChatActivity, 82f)
                    binding.sendMessageLongPressRoot.visibility = View.VISIBLE
                }
        } else {
            // Received messages get their bubble background swapped for the long-press drawable
            // instead.
            chatAdapter.getViewByPosition(position, R.id.cl_message_content)?.background = ResourceUtils.getDrawable(
                R.drawable.shape_assistant_chat_receive_message_bg_long_press,
                null
            )
        }
        itemActionDialog?.show(fragmentManager, dialogTag)
        return true
    }

    /**
     * isGpt carries the isSendMessage flag. For sent messages the overlay is simply hidden. For
     * received ones the background is chosen again from msgStyle, with isAIMessageVersion2_1
     * checked first and the plain receive drawable used as the fallback.
     */
    private fun restoreBubbleBackground(isGpt: Boolean, item: ChatMessageUIBean, position: Int) {
        if (isGpt) {
            binding.sendMessageLongPressRoot.visibility = View.GONE
        } else {
            val msgStyle = item.msgStyle
            val bgRes = when {
                AssistantMessageStyle.isAIMessageVersion2_1(msgStyle) -> R.drawable.shape_assistant_chat_receive_message_bg
                msgStyle == AssistantMessageStyle.WEIGHT_INFO.styleType -> R.drawable.shape_assistant_chat_receive_message_weight_v2_bg
                msgStyle == AssistantMessageStyle.DIET_PUNCH_SUMMARY_INFO.styleType || msgStyle == AssistantMessageStyle.DIET_PUNCH_INFO.styleType -> R.drawable.shape_assistant_chat_receive_message_diet_v2_bg
                msgStyle == AssistantMessageStyle.SPORT_PUNCH_SUMMARY_INFO.styleType || msgStyle == AssistantMessageStyle.SPORT_PUNCH_INFO.styleType -> R.drawable.shape_assistant_chat_receive_message_sport_v2_bg
                msgStyle == AssistantMessageStyle.SETTING_AI_HOME.styleType -> R.drawable.shape_assistant_chat_receive_message_bg
                msgStyle == AssistantMessageStyle.DRINK_INFO_2.styleType -> R.drawable.shape_assistant_chat_receive_message_drink_v2_bg
                else -> R.drawable.shape_assistant_chat_receive_message_bg
            }
            chatAdapter.getViewByPosition(position, R.id.cl_message_content)?.background = ResourceUtils.getDrawable(bgRes, null)
        }
    }

    private fun setSendEnabled(enable: Boolean) {
        binding.ivChatSend.isEnabled = enable
    }

    fun smoothScrollToBottom() {
        // Scrolls only when the list has items. The scroll is posted so it starts after the
        // pending layout of an item that was just inserted.
        chatAdapter.takeIf { adapter -> adapter.itemCount > 0 }
            ?.apply { binding.rvChatRoom.post { smoothScrollRecycler() } }
    }

    private fun smoothScrollRecycler() {
        val scroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference() = SNAP_TO_END
        }
        // Position 0 is the newest item, at the bottom. SNAP_TO_END aligns its end with the end of
        // the list.
        scroller.targetPosition = 0
        binding.rvChatRoom.layoutManager?.startSmoothScroll(scroller)
    }


    private fun scrollToLatestIfNotEmpty() {
        if (chatAdapter.itemCount > 0) {
            // Jumps without animation, and is also posted so it runs after layout.
            binding.rvChatRoom.post { scrollToLatestPosition() }
        }
    }

    private fun scrollToLatestPosition() {
        binding.rvChatRoom.scrollToPosition(0)
    }

    private fun showReplyingToast() {
        ToastUtils.showToastWithIcon(
            ResourceUtils.getString(R.string.assistant_chat_replying),
            false,
            true,
            0,
            ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
        )
    }

    /**
     * Shows the bottom loading view and starts its animation, or hides the view and stops the
     * animation.
     */
    override fun showHideMessageLoading(isShow: Boolean) {
        binding.bottomLoadingView.run {
            visibility = if (isShow) View.VISIBLE else View.GONE
            if (isShow) {
                startAnimation()
            } else {
                stopAnimation()
            }
        }

    }

    /**
     * Before a send, jumps to the newest message so the new bubble is in view.
     */
    override fun prepareSendMessage() {
        scrollToLatestIfNotEmpty()
    }

    override fun showEmptySend() {
        ToastUtils.showToastWithIcon(
            ResourceUtils.getString(R.string.assistant_chat_empty_tip),
            false,
            true,
            0,
            ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
        )
    }

    /**
     * On failure nothing changes. On success a toast is shown and, if the index still has an item,
     * its useful field is set to feedbackType. Only that row is then rebound, with the feedback
     * payload.
     */
    override fun feedbackMessage(isSuccess: Boolean, feedbackType: Int, index: Int) {
        if (isSuccess) {
            ToastUtils.showToastWithIcon(
                ResourceUtils.getString(R.string.assistant_chat_feedback_success),
                false,
                true,
                0,
                ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
            )
            chatAdapter.getItemOrNull(index)?.also {
                it.useful = feedbackType
                chatAdapter.notifyItemChanged(index, "message_payloads_feedback")
            }
        }
    }

    override fun refreshInitChatMessage(chatMessageBean: ChatMessageUIBean) {
        chatAdapter.addData(0, chatMessageBean)
        scrollToLatestIfNotEmpty()
    }

    override fun refreshSendMessage(chatMessageBean: ChatMessageUIBean) {
        // The send animation flag is cleared before the message is inserted at index 0, the newest
        // slot.
        chatMessageBean.isShowSendAnim = false
        chatAdapter.addData(0, chatMessageBean)
        scrollToLatestIfNotEmpty()
    }

    override fun receiveReplyData(chatMessageBean: ChatMessageUIBean) {
        val isToBottom = !binding.rvChatRoom.canScrollVertically(1)
        val chatMessage = chatAdapter.data.getOrNull(0)
        val chatMessage2 = chatAdapter.data.getOrNull(1)
        // There are three cases. An empty list gets the reply inserted. A top item with the same
        // non-null msgId is a streamed update: its content is replaced and the row is rebound with
        // the text payload. Any other reply is a new message.
        if (chatMessage == null) {
            chatAdapter.addData(0, chatMessageBean)
            Logger.d("回复消息第一次添加到列表 >>>>>>>>>>>>>>>>")
        } else if (chatMessage.msgId != null && chatMessage.msgId == chatMessageBean.msgId) {
            chatMessage.content = chatMessageBean.content
            chatAdapter.notifyItemChanged(0, "message_payloads_gpt_text")
            Logger.d("回复消息更新到列表 >>>>>>>>>>>>>>>>$isToBottom")
        } else {
            // Before a new reply is inserted, needShowFastMenu is turned off on the nearest
            // earlier reply. That is the top item if it is not a sent message, otherwise the
            // second item if that one is not a sent message.
            if (chatMessage.msgStyle != AssistantMessageStyle.SEND_MESSAGE.styleType) {
                Logger.d("回复消息第一次添加到列表 >>>>>>>>>>>>>>>> msgID不一致 最后一条消息是接收消息 刷新可能想知道区域")
                chatMessage.needShowFastMenu = false
                chatAdapter.notifyItemChanged(0, "message_payloads_more_ask")
            } else if (chatMessage2 != null && chatMessage2.msgStyle != AssistantMessageStyle.SEND_MESSAGE.styleType) {
                Logger.d("回复消息第一次添加到列表 >>>>>>>>>>>>>>>> msgID不一致 倒数第二条消息是接收消息 刷新可能想知道区域")
                chatMessage2.needShowFastMenu = false
                chatAdapter.notifyItemChanged(1, "message_payloads_more_ask")
            }

            chatAdapter.addData(0, chatMessageBean)
            Logger.d("回复消息第一次添加到列表 >>>>>>>>>>>>>>>> msgID不一致")
        }
        // Replies that are not AI version 2.1 styles clear isLoadingData, hide the stop button and
        // re-enable input here. For 2.1 styles these are left as they are.
        if (!AssistantMessageStyle.isAIMessageVersion2_1(chatMessageBean.msgStyle)) {
            isLoadingData = false
            showCloseStreamButton(false)
            refreshInputEnable(true)
        }


        smoothScrollToBottom()
        // The presenter handles an attached auto prompt only when the incoming reply has
        // replyIsFinish set.
        if (chatMessageBean.replyIsFinish) {
            chatMessageBean.autoPromptBean?.let {
                mPresenter.handleAutoPrompt(it)
            }
        }
    }

    override fun refreshMessageStatus(chatMessageBean: ChatMessageUIBean) {
        Logger.e(AssistantChatActivity::class.java.simpleName, "刷新消息状态 ${chatMessageBean.content} status ${chatMessageBean.msgStatus}")
        // Rebinds only position 0, the newest row, with the status payload.
        chatAdapter.notifyItemChanged(0, "message_payloads_status")
    }

    /**
     * An initial load replaces the list and jumps to the newest item. A later page is appended at
     * the end, which the reverse layout draws above. Any empty page, initial or not, ends paging.
     */
    override fun refreshChatList(chatList: List<ChatMessageUIBean>, isInit: Boolean) {
        if (isInit) {
            chatAdapter.setList(chatList)
            scrollToLatestIfNotEmpty()
        } else {
            chatAdapter.addData(chatList)
        }
        if (chatList.isEmpty()) {
            chatAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun refreshPushChatList(chatList: List<ChatMessageUIBean>) {
        // Merges the pushed messages with the current ones, sorts them newest first and replaces
        // the adapter data.
        val newMessageList = (chatAdapter.data.plus(chatList)).sortedWith(ChatTimeComparator())
        chatAdapter.setList(newMessageList)
        scrollToLatestIfNotEmpty()
    }

    /**
     * Sorts in descending order of createTime because the arguments are swapped: createTime 200
     * comes before 100, which keeps index 0 the newest.
     */
    private class ChatTimeComparator : Comparator<ChatMessageUIBean> {
        override fun compare(b1: ChatMessageUIBean, b2: ChatMessageUIBean): Int {
            return compareValues(b2.createTime, b1.createTime)
        }
    }

    override fun deleteMessage(isSuccess: Boolean, index: Int) {
        if (isSuccess) {
            // The item is read before removal because removeAt shifts the next older message into
            // index.
            val sameItem = chatAdapter.getItemOrNull(index)
            chatAdapter.removeAt(index)

            chatAdapter.getItemOrNull(index)?.let {
                val msgId = sameItem?.msgId
                // If that item is the deleted message's partner (its msgPartnerId equals the
                // deleted msgId) and its msgStatus is not 0, it is deleted too, from its new
                // position.
                if (msgId != null && it.msgPartnerId == msgId && it.msgStatus != 0) {
                    mPresenter.deleteChatMessage(it, index)
                }
            }
        }
    }

    /**
     * The code is ignored; only the message is shown, in the standard toast.
     */
    override fun showToastMessage(code: Int, message: String?) {
        ToastUtils.showToastWithIcon(
            message,
            false,
            true,
            0,
            ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
        )
    }

    override fun showError(message: String?) {
        ToastUtils.showToastWithIcon(
            message,
            false,
            true,
            0,
            ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
        )
    }

    override fun showExistReplyMessage() {
        // Posted to the UI thread so that callers off the main thread can use it.
        runOnUiThread { showReplyingToast() }
    }

    override fun showCloseStreamButton(isShow: Boolean) {
        binding.tvCloseStream.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Locks or unlocks the input, the title settings button, the menu button, the recipe panel and
     * the header together. The send button is left to the text watcher.
     */
    override fun refreshInputEnable(isEnable: Boolean) {
        binding.etChatContent.isEnabled = isEnable
        binding.titleView.saveContainer.isEnabled = isEnable
        binding.ivChatMenu.isEnabled = isEnable
        binding.flAssistantChatMenuRecipeCustom.isEnabled = isEnable
        binding.viewAssistantChatHeader.setInputEnable(isEnable)
    }

    override fun refreshHeadModule(eventType: Int) {
        binding.viewAssistantChatHeader.refreshModule(eventType)
    }

    override fun showHeadModules(moduleListBean: ChatHomeModuleListBean, isNeedShow: Boolean) {
        binding.viewAssistantChatHeader.setModules(moduleListBean)
        // True only when some toolbox carries the recipe module's unique code. A null toolBoxes
        // list gives false. It is set before toggleChatMenu so the toggle takes the matching
        // branch.
        hasRecipeModule = moduleListBean.toolBoxes?.any { it.uniqueCode == AssistantChatMenuModule.RECIPE.moduleUniqueCode } ?: false
        if (isNeedShow) {
            toggleChatMenu()
        }
    }

    /**
     * Ends the current load-more round so that another one can be triggered.
     */
    override fun requestFetchComplete() {
        chatAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * On success, every food with the given foodId in the matching meal of the item at pos gets
     * isPunchcard = 1. The row is then notified four times, each with a different payload: a
     * string key, a view id, mealType and foodId joined as text (7 and 15 give "715"), and true. A
     * missing item skips these updates, but the success toast still shows.
     */
    override fun punchMealRecipeMessage(isSuccess: Boolean, mealType: Int, foodId: Int, pos: Int) {
        if (isSuccess) {
            chatAdapter.getItemOrNull(pos)?.let {
                it.recipeList?.forEach {
                    if (it.mealType == mealType) {
                        it.foods?.forEach {
                            if (it.foodId == foodId) {
                                it.isPunchcard = 1
                            }
                        }
                    }
                }
                chatAdapter.notifyItemChanged(pos, "message_payloads_recipe")
                chatAdapter.notifyItemChanged(pos, R.id.ai_assistant_recipe_food)
                chatAdapter.notifyItemChanged(pos, "${mealType}${foodId}")
                chatAdapter.notifyItemChanged(pos, true)
            }


            ToastUtils.showToastWithIcon(
                ResourceUtils.getString(R.string.assistant_chat_punch_diet_success),
                false,
                true,
                0,
                ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
            )
        }
    }

    /**
     * Opens the dialog that matches tipsType and passes punchPrompt along. The name dialogs need a
     * non-null name and the quantity dialogs a non-null bean. The Boolean passed to
     * AssistantInvalidNameDialog is true for food and false for sport, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDietOrSportPunchAdjustEvent(event: AssistantEvents.DietOrSportPunchAdjustEvent) {
        when (event.tipsType) {
            AssistantMessageTipsType.INVALID_FOOD_NAME -> {
                event.foodAddBean?.name?.let { name ->
                    (AssistantInvalidNameDialog.create(
                        name, event.punchPrompt, true
                    )).show(this.supportFragmentManager, AssistantInvalidNameDialog::class.java.simpleName)
                }
            }

            AssistantMessageTipsType.INVALID_FOOD_QUANTITY -> {
                event.foodAddBean?.let { foodAddBean ->
                    AssistantInvalidFoodQuantityDialog.createDialog(
                        foodAddBean, event.punchPrompt
                    ).show(supportFragmentManager, AssistantInvalidFoodQuantityDialog::class.java.simpleName)
                }
            }

            AssistantMessageTipsType.INVALID_SPORT_NAME -> {
                event.sportAddBean?.name?.let { name ->
                    (AssistantInvalidNameDialog.create(
                        name, event.punchPrompt, false
                    )).show(this.supportFragmentManager, AssistantInvalidNameDialog::class.java.simpleName)
                }
            }

            AssistantMessageTipsType.INVALID_SPORT_QUANTITY -> {
                event.sportAddBean?.let { sportAddBean ->
                    AssistantInvalidSportQuantityDialog.newInstance(
                        sportAddBean, event.punchPrompt
                    ).show(supportFragmentManager, AssistantInvalidSportQuantityDialog::class.java.simpleName)
                }
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPunchMealRecipeEvent(event: AssistantEvents.PunchMealRecipeEvent) {
        Logger.d("AI食谱打卡 pos ${event.pos} mealType ${event.mealType}  msgId ${event.msgId}  foodId ${event.foodId}")
        // Without a msgId, the punch is not passed on to the presenter.
        event.msgId?.let { msgId ->
            mPresenter.punchMealRecipe(event.pos, event.foodId, msgId, event.mealType)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScaleWeighedEvent(event: ScaleModels.WeighedRefreshTargetEvent) {
        // A finished weighing refreshes the header module with event type 1.
        binding.viewAssistantChatHeader.refreshModule(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendAssistantChatPromptEvent(event: AssistantEvents.SendAssistantChatPromptEvent) {
        Logger.d("发送prompt事件 prompt ${event.prompt} 是否显示 ${event.isShow} 是否需要发送消息ID ${event.msgId}")
        // A null prompt is sent as an empty string. isShow true maps to 0 and false to 1, and
        // msgId is passed through unchanged.
        mPresenter.sendChatMessage(event.prompt ?: "", if (event.isShow) 0 else 1, event.msgId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemLongClickEvent(event: AssistantEvents.ItemLongClickEvent) {
        // Long presses reported through EventBus are always handled as presses on received
        // messages.
        showActionDialog(event.pos, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemTextTyperCompleteEvent(event: AssistantEvents.TextTyperCompleteEvent) {
        // Hides the stop button and re-enables input once typing finishes; isLoadingData is left
        // unchanged.
        showCloseStreamButton(false)
        refreshInputEnable(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeightChangeEvent(event: ScaleModels.ChartDisplayState) {
        // Weight is reloaded only for a new record, a changed record or a refresh request.
        if (event.isNewRecord || event.isChangedRecord || event.isRefresh) {
            mPresenter.refreshWeight()
        }
    }

    /**
     * Builds the presenter with this activity as its view.
     */
    override fun createPresenter(): AssistantChatPresenter {
        return AssistantChatPresenter(this@AssistantChatActivity)
    }
}
