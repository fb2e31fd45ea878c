/*
 * Shows one buddy space: a strip of members, a calendar that runs from the space's creation day to
 * today, a top-three score podium with a rank list that expands, and each member's records for the
 * selected day. Detail arrives through the shared view model's detail LiveData. bindDetail stores
 * the space id, recruit status and owner member id, and the rank and data-board loads read these
 * fields together with selectedDateSeconds. Calendar clicks, back-to-today and a delayed refresh
 * after EventBus events all lead to reloadDalreDorData. onMemberStateChanged drops data-board
 * states whose date no longer matches the selection. Taps on another member's avatar or clap icon
 * send a clap, but only while today is selected.
 */
package com.fenvatia.haoqing.community.dalredor.detail

import account.AccountModule
import account.UserChangeListener
import account.userChangeNotifier
import com.fenvatia.haoqing.ui.ActivityStack
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.CalendarView
import com.fenvatia.haoqing.community.dalredor.BaseDalreDorFragment
import com.fenvatia.haoqing.community.dalredor.DalreDorShareViewModel
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorDetailBean
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorRankUiModel
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorScoreRankBean
import com.fenvatia.haoqing.community.databinding.FragmentDalreDorDetailBinding
import com.fenvatia.haoqing.community.databinding.ItemDalreDorMemberRankFooterBinding
import com.fenvatia.haoqing.community.databinding.ItemDalreDorTeamAddBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.haoqing.community.R
import com.fenvatia.maiutils.R as MaiUtilsR
import com.fenvatia.haoqing.base.view.R as BaseViewR
import app.date.DateUtils2
import app.date.StringUtil
import app.dialog2.BottomTipDialog
import app.dialog2.ConfirmCallback
import display.DensityUtil
import events.CommunityEvents
import com.fenvatia.haoqing.health.export.HealthEvents
import app.health4.openPunchHomeOnDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.logging.FileLogger
import member.DalreDorMemberAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dalredor.DalreDorMemberRankAdapter
import buddy.space.DalreDorRankRecordAdapter
import app.registry.ServiceRegistry
import app.community2.CommunityRouter
import community.dalredor.share.DalreDorShareDialog
import app.util7.ResourceUtils
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.expendfunction.click
import java.util.Date
import java.util.Locale

/**
 * 搭子空间详情页
 *
 */
class DalreDorDetailFragment :
    BaseDalreDorFragment<DalreDorDetailViewModel, FragmentDalreDorDetailBinding>(),
    UserChangeListener {
    /**
     * Holds the share dialog opened last, so showShareDialog can dismiss it before opening a new
     * one and onDestroyView can dismiss it.
     */
    private var shareDialog: DalreDorShareDialog? = null
    /**
     * Id of the space shown, set by bindDetail. It stays 0 until detail arrives and again after
     * resetState, and the message dot and avatar clap return early while it is 0 or less.
     */
    private var dalreDorId = 0L
    /**
     * A value of 1 means recruiting. It picks the recruit button text, the icon on the add-member
     * footer and whether showShareDialog opens, and the recruit toggle flips it between 1 and 0.
     */
    private var recruitStatus = 0
    /**
     * Member id taken from the detail bean and passed with every rank and data-board load.
     */
    private var ownerMemberId = 0L
    /**
     * The add-member footer currently attached to the team list, or null before one is built.
     * updateRecruitButton swaps its icon through this reference.
     */
    private var teamAddView: View? = null
    /**
     * Whether the rank list shows every member outside the top three; resetState sets it back to
     * collapsed.
     */
    private var rankExpanded = false
    /**
     * Set by the EventBus handlers while the page may be hidden, and cleared by onResume once it
     * has been handled.
     */
    private var needsRefresh = false
    private var exitedDialog: BottomTipDialog? = null
    /**
     * True from onResume until onPause. resetUser also sets it and reads it to decide whether to
     * reset.
     */
    private var isVisibleOnScreen = false
    /**
     * Weight unit of the current user, read in setupRankRecycler. resetUser compares it with
     * incoming updates to detect a unit switch.
     */
    private var weightUnit = EnumWeightUnit.UNIT_JING

    /** 当前选中的日期（Unix 时间戳，单位秒，0:00 系统时区） */
    private var selectedDateSeconds: Long = DateUtils2.todaySeconds().toLong()

    /**
     * Scoped to the parent fragment when there is one. requireParentFragment throws when the
     * fragment has no parent, and then the activity becomes the owner, so sibling screens under
     * the same owner share this instance.
     */
    private val shareViewModel: DalreDorShareViewModel by viewModels(
        ownerProducer = {
            try {
                // 👉 第一想选：有父 Fragment 就用
                requireParentFragment()
            } catch (e: Throwable) {
                // 👉 找不到就用 Activity（防止崩）
                requireActivity()
            }
        },
    )

    /**
     * The adapters are created on first access, which happens in initView before any observer can
     * deliver data.
     */
    private val teamAdapter by lazy { createTeamAdapter() }
    private val rankAdapter by lazy { createRankAdapter() }
    private val recordAdapter by lazy { createRecordAdapter() }
    /**
     * The month and day unit texts are joined with two-digit numbers in onCalendarDateSelected,
     * for example "03" + month text + "07" + day text.
     */
    private val monthText by lazy { getMonthUnitText() }
    private val dayText by lazy { getDayOfMonthText() }

    private fun createTeamAdapter(): DalreDorMemberAdapter = DalreDorMemberAdapter()

    private fun createRankAdapter(): DalreDorMemberRankAdapter = DalreDorMemberRankAdapter()

    private fun createRecordAdapter(): DalreDorRankRecordAdapter = DalreDorRankRecordAdapter()

    private fun getMonthUnitText(): String = ResourceUtils.getString(MaiUtilsR.string.month)

    private fun getDayOfMonthText(): String = ResourceUtils.getString(MaiUtilsR.string.day_of_month)

    private val calendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar) {
            // 暂时不处理
        }

        override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
            onCalendarDateSelected(calendar, isClick)
        }
    }

    /**
     * 真正执行刷新的动作
     */
    private val refreshRunnable = Runnable {
        // Posted by scheduleRefresh with a delay. onDestroyView removes it so it cannot run after
        // the view is gone.
        reloadDalreDorData()
    }

    /**
     * Attaches the layout managers, the adapters and the calendar listener; onViewCreated calls it
     * before the observers start, so the lists are ready when the first data arrives.
     */
    private fun initView() {
        if (checkStateInvalid()) return
        initTeamList()
        initCalendar()
        initRankList()
        setupRankRecycler()
    }

    private fun setupObservers() {
        collectUiState()
        observeViewModel()
    }

    /**
     * The pair's first value is true when the page was opened from the home join dialog, and it
     * chooses which data-board load bindDetail issues.
     */
    private fun onDetailLoaded(pair: Pair<Boolean, DalreDorDetailBean>) {
        val (openFromHomeJoinDialog, bean) = pair
        if (checkStateInvalid()) return
        bindDetail(openFromHomeJoinDialog, bean)
    }

    /**
     * Keeps the local copy in step with the view model so later toggles and share taps see the
     * latest status.
     */
    private fun onRecruitStatusChanged(status: Int) {
        if (checkStateInvalid()) return
        recruitStatus = status
        updateRecruitButton(recruitStatus == 1)
    }

    private fun onInteractiveMessage(message: String?) {
        showInteractiveMessage(message)
    }

    private fun onMessageCountChanged(latestTime: Long) {
        updateMessageDot(latestTime)
    }

    private fun onRankChanged(model: DalreDorRankUiModel) {
        if (checkStateInvalid()) return
        bindRankModel(model)
    }

    /**
     * Receives the member records for a date. A late response for a date the user has already left
     * is ignored, so it cannot overwrite the list for the current selection.
     */
    private fun onMemberStateChanged(state: DalreDorDetailViewModel.DataBoardUiState) {
        if (checkStateInvalid()) return
        if (state.dateNum != selectedDateSeconds) return
        if (state.changedClapCountMap.isNotEmpty()) {
            // When only clap counts changed and the adapter patched at least one row in place, the
            // full list reset is skipped.
            if (recordAdapter.updateClapCounts(state.changedClapCountMap) > 0) return
        }
        recordAdapter.setList(state.list)
    }

    /**
     * EventBus rejects a second registration of the same subscriber, so the isRegistered check
     * keeps a recreated view from registering twice; onDestroyView undoes both registrations.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountModule.userChangeNotifier().addAccountListener(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        setupObservers()
        bindBatchClicks()
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Every source is routed through one handler; the rank, data-board and recruit handlers
        // stop when checkStateInvalid() reports true.
        observeLiveData(shareViewModel.getDetailLiveData(), ::onDetailLoaded)

        observeLiveData(viewModel.recruitStatusLiveData, ::onRecruitStatusChanged)
        observeLiveData(viewModel.tipLiveData, ::onInteractiveMessage)

        // 观察最新互动消息时间，用于更新消息入口圆点
        observeLiveData(viewModel.latestApplyTimeLiveData, ::onMessageCountChanged)

        observeLiveData(viewModel.rankLiveData, ::onRankChanged)

        observeLiveData(viewModel.dataBoardLiveData, ::onMemberStateChanged)
    }

    /**
     * 初始化搭子成员列表。
     */
    private fun initTeamList() {
        // Clears any footer left from an earlier bind before bindDetail adds the add-member footer
        // again.
        if (checkStateInvalid()) return
        teamAdapter.removeAllFooterView()
        binding.rvDalreDorMember.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = teamAdapter
        }
    }

    /**
     * 日历可选范围先限定为今天。
     */
    private fun initCalendar() {
        // Start and end are both today, so no other day can be picked until bindDetail widens the
        // range from the creation date. resetState calls this again to narrow it back.
        if (checkStateInvalid()) return
        val curYear = binding.calendarView.curYear
        val curMonth = binding.calendarView.curMonth
        val curDay = binding.calendarView.curDay
        // The same year, month and day are used for both ends of the range.
        binding.calendarView.setRange(curYear, curMonth, curDay, curYear, curMonth, curDay)
        binding.calendarView.setOnCalendarSelectListener(calendarSelectListener)
    }

    /**
     * 初始化“我的数据榜”列表。
     */
    private fun initRankList() {
        if (checkStateInvalid()) return
        rankAdapter.removeAllFooterView()
        binding.rvDalreDorMemberRank.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = rankAdapter
        }
    }

    /**
     * 初始化成员数据记录列表及其点击事件。
     */
    private fun setupRankRecycler() {
        if (checkStateInvalid()) return
        // Read here once, and later kept current by resetUser.
        weightUnit = UserInfoUtil.getInstance().getWeightUnit()
        binding.rvDalreDorMemberRankRecord.let { recyclerView ->
            recyclerView.clipChildren = false
            recyclerView.clipToPadding = false
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = recordAdapter
        }
        // Routes the avatar tap to onMemberAvatarClick with the row's member id and whether that
        // row is the current user.
        recordAdapter.setOnAvatarClickListener { avatarView, item ->
            onMemberAvatarClick(avatarView, item.memberId, item.localIsSelf)
        }
        // Only these three child views are reported to the item child click listener below.
        recordAdapter.addChildClickViewIds(
            R.id.tv_buddy_space_record_food_empty,
            R.id.tv_buddy_space_record_sport_empty,
            R.id.iv_buddy_space_record_clap,
        )
        recordAdapter.setOnItemChildClickListener { _, view, position -> onRecordItemChildClick(view, position) }
    }

    /**
     * 记录列表子控件点击：自己的空记录跳转打卡，他人的记录当天可拍手。
     */
    private fun onRecordItemChildClick(view: View, position: Int) {
        // The TouchAreaHelper gate is keyed by view id, so fast repeated taps on the same kind of
        // child are dropped.
        if (checkStateInvalid() || !TouchAreaHelper.tryAcquireDefault(view.id)) return
        val bean = recordAdapter.getItemOrNull(position) ?: return
        // Seconds are multiplied by 1000 for Date; a value of 0 or less falls back to a default
        // CustomDate.
        val date = if (selectedDateSeconds <= 0L) CustomDate() else CustomDate(Date(selectedDateSeconds * 1000))
        when (view.id) {
            R.id.tv_buddy_space_record_food_empty -> {
                if (bean.localIsSelf) {
                    // Type 0 opens food punching and type 1 opens sport punching, both on the
                    // selected date, and only for the user's own empty row.
                    openPunchHomeOnDate(requireContext(), 0, date)
                }
            }
            R.id.tv_buddy_space_record_sport_empty -> {
                if (bean.localIsSelf) {
                    openPunchHomeOnDate(requireContext(), 1, date)
                }
            }
            R.id.iv_buddy_space_record_clap -> {
                // Claps go only to other members and only while today is selected. The vibration
                // and animation play at once, before the request is sent with type 2; avatar claps
                // use type 1.
                if (!bean.localIsSelf && binding.calendarView.selectedCalendar.isCurrentDay) {
                    vibrateOnce()
                    recordAdapter.playClapAnimation(position)
                    viewModel.clapMember(dalreDorId, bean.memberId, 2)
                }
            }
        }
    }

    /**
     * 在 STARTED 状态下收集 ViewModel 中的状态。
     */
    private fun collectUiState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEventFlowPublic.collectLatest {
                    if (checkStateInvalid()) return@collectLatest
                }
            }
        }
    }

    /**
     * 单次点击震动（用于拍手）
     */
    @SuppressLint("MissingPermission")
    private fun vibrateOnce() {
        // Returns quietly when the fragment is detached or the device has no vibrator.
        val vibrator = getVibrator()
        if (vibrator == null || !vibrator.hasVibrator()) return

        // Android O added VibrationEffect; older versions take a plain duration in milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    VIBRATE_ONE_SHOT_MS,
                    VIBRATE_MAX_AMPLITUDE,
                ),
            )
        } else {
            vibrator.vibrate(VIBRATE_ONE_SHOT_MS)
        }
    }

    /**
     * 为头像点击构造脉冲式震动反馈。
     */
    @SuppressLint("MissingPermission")
    private fun vibratePattern() {
        val vibrator = getVibrator()
        if (vibrator == null || !vibrator.hasVibrator()) return

        // With VIBRATE_REPEAT_COUNT = 2 the arrays have 5 entries: timings [0, 36, 52, 36, 0] and
        // amplitudes [0, 180, 0, 180, 0], so two 36 ms pulses with a 52 ms gap, about 124 ms in
        // all.
        val pulseCount = VIBRATE_REPEAT_COUNT.coerceAtLeast(1)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val timings = LongArray(pulseCount * 2 + 1)
            val amplitudes = IntArray(timings.size)
            timings[0] = 0
            amplitudes[0] = 0
            for (index in 0 until pulseCount) {
                val onIndex = index * 2 + 1
                val offIndex = onIndex + 1
                timings[onIndex] = VIBRATE_ON_MS
                amplitudes[onIndex] = VIBRATE_AMPLITUDE
                // The last off slot is 0 so no silent tail follows the final pulse.
                timings[offIndex] = if (index == pulseCount - 1) 0 else VIBRATE_OFF_MS
                amplitudes[offIndex] = 0
            }
            // A repeat index of -1 plays the waveform once without looping.
            vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        } else {
            val timings = LongArray(pulseCount * 2 + 1)
            timings[0] = 0
            for (index in 0 until pulseCount) {
                val onIndex = index * 2 + 1
                timings[onIndex] = VIBRATE_ON_MS
                timings[onIndex + 1] = if (index == pulseCount - 1) 0 else VIBRATE_OFF_MS
            }
            vibrator.vibrate(timings, -1)
        }
    }

    /**
     * 头像左右摇摆动画。
     */
    private fun playRotateAnimation(targetView: View) {
        // With SHAKE_COUNT = 3 the keyframes are [0, 8, -8, 8, -8, 8, -8, 0], and View.ROTATION
        // treats them as degrees.
        val rotationKeyframes = buildList {
            add(0f)
            repeat(SHAKE_COUNT) {
                add(SHAKE_OFFSET_DP)
                add(-SHAKE_OFFSET_DP)
            }
            add(0f)
        }.toFloatArray()

        // Any running animation is stopped and the rotation reset first, so a fast second tap
        // starts again from upright.
        targetView.animate().cancel()
        targetView.clearAnimation()
        targetView.rotation = 0f

        ObjectAnimator.ofFloat(targetView, View.ROTATION, *rotationKeyframes).apply {
            // Each gap between keyframes lasts SHAKE_STEP_MS: 7 gaps × 45 ms = 315 ms.
            duration = (rotationKeyframes.size - 1) * SHAKE_STEP_MS
            start()
        }
    }

    /**
     * From Android S the default vibrator comes from VibratorManager; before that it comes from
     * the VIBRATOR_SERVICE lookup. Both return null when the fragment has no context.
     */
    private fun getVibrator(): Vibrator? {
        val appContext = context?.applicationContext ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            appContext.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            appContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }

    /**
     * 根据最新消息时间更新消息入口的未读圆点
     *
     * @param latestTimestamp 最新一条消息的时间戳
     */
    private fun updateMessageDot(latestTimestamp: Long) {
        if (checkStateInvalid()) return
        // Nothing is shown before bindDetail has stored a space id.
        if (dalreDorId <= 0) return
        val userId = UserInfoUtil.getInstance().getUserId()
        // The timestamp stored for this user by the community service is compared with the newest
        // message time, so the dot stays hidden when they are equal.
        val lastTimestamp = ServiceRegistry.getInstance().getCommunity().getTimestamp(userId)
        // The dot also needs the message entry to be visible, which bindDetail sets, so it is
        // never shown alone for users who are not the owner.
        binding.dotDalreDorMessage.isVisible =
            latestTimestamp > lastTimestamp && binding.groupDalreDorMessage.isVisible
    }

    /**
     * 重新拉取当前搭子空间详情。
     */
    private fun reloadShareData() {
        if (checkStateInvalid()) return
        shareViewModel.refreshState()
    }

    /**
     * 根据最新详情刷新页面。
     */
    private fun bindDetail(openFromHomeJoinDialog: Boolean, bean: DalreDorDetailBean) {
        // These three fields must be stored before the loads below, because reloadDalreDorData and
        // the click handlers read them later.
        dalreDorId = bean.id
        recruitStatus = bean.recruitStatus
        ownerMemberId = bean.memberId

        // 日历可选范围：创建日期到今天
        val createCalendar = java.util.Calendar.getInstance().apply {
            // createTime is in seconds.
            timeInMillis = bean.createTime * 1000L
        }
        val createYear = createCalendar.get(java.util.Calendar.YEAR)
        // java.util.Calendar.MONTH is zero-based, so +1 matches the month numbering of the
        // calendar view's curMonth passed at the other end of the range.
        val createMonth = createCalendar.get(java.util.Calendar.MONTH) + 1
        val createDay = createCalendar.get(java.util.Calendar.DAY_OF_MONTH)
        val todayCalendar = binding.calendarView
        binding.calendarView.setRange(
            createYear,
            createMonth,
            createDay,
            todayCalendar.curYear,
            todayCalendar.curMonth,
            todayCalendar.curDay,
        )

        // For example, 3 members out of 5 shows "3/5"; a null member list counts as 0.
        binding.tvDalreDorTeamMemberCount.text = "${bean.members?.size ?: 0}/${bean.maxMemberNum}"
        // The message entry appears only for the owner and only when the bean allows it, and
        // hiding it also clears the unread dot.
        val shouldShowMessageEntry = bean.isDalreDorOwner() && bean.isShowMessageEntry()
        binding.groupDalreDorMessage.isVisible = shouldShowMessageEntry
        if (!shouldShowMessageEntry) {
            binding.dotDalreDorMessage.isVisible = false
        }
        // 根据是否是创建者来设置状态
        binding.layoutDalreDorTeam.setOwnerMode(shouldShowMessageEntry)
        bean.isStartRecruitStatus()
        teamAdapter.setList(bean.members)
        // The add-member footer appears while the space has room, for example 3 < 5, for owners
        // and members alike; the recruit button also needs ownership.
        val shouldShowAddMember = (bean.members?.size ?: 0) < bean.maxMemberNum
        binding.tvDalreDorRecruitStatus.isVisible = bean.isDalreDorOwner() && shouldShowAddMember
        if (shouldShowAddMember) {
            // An older footer is removed first so only one add-member cell is ever attached after
            // a rebind.
            if (teamAdapter.hasFooterLayout()) {
                teamAdapter.removeAllFooterView()
            }
            val addView = createTeamAddView()
            teamAddView = addView
            teamAdapter.addFooterView(addView, 0, 0)
            addView.click { showShareDialog() }
        } else {
            teamAdapter.removeAllFooterView()
        }
        viewModel.setRecruitStatus(recruitStatus)
        // 那个搭子是否是本人 不一样动词不一样啊 要小心
        binding.tvDalreDorExit.text = if (bean.isDalreDorOwner()) {
            ResourceUtils.getString(R.string.ym_bbs_buddy_space_breakup)
        } else {
            ResourceUtils.getString(R.string.ym_bbs_buddy_space_exit)
        }
        // Only the owner sees the message entry, so only the owner's latest apply time is fetched.
        if (bean.isDalreDorOwner()) {
            viewModel.fetchLatestApplyTime(dalreDorId)
        }
        // Both loads use the selected date, which after a new detail may be a day other than
        // today.
        viewModel.loadScoreRank(dalreDorId, selectedDateSeconds, ownerMemberId)
        // The join-dialog path uses loadDataBoardExt, which is not given the owner member id.
        if (!openFromHomeJoinDialog) {
            viewModel.loadDataBoard(dalreDorId, selectedDateSeconds, ownerMemberId)
        } else {
            viewModel.loadDataBoardExt(dalreDorId, selectedDateSeconds)
        }
        // The interactive tip belongs only to today, the same rule showInteractiveMessage uses.
        if (binding.calendarView.selectedCalendar.isCurrentDay) {
            viewModel.loadTip()
        }
        // A showEffect of 1 plays the join animation and resets the clap state for this space.
        if (bean.showEffect == 1) {
            shareViewModel.playJoinAnimation()
            viewModel.resetHandclaps(dalreDorId)
        }
    }

    /**
     * 展示今日互动消息
     */
    private fun showInteractiveMessage(message: String?) {
        if (checkStateInvalid()) return
        // The tip is shown only when today is selected and the message has visible text; otherwise
        // it is hidden, but its text is still replaced.
        val isShowTorches = binding.calendarView.selectedCalendar.isCurrentDay
        if (isShowTorches && !message.isNullOrBlank()) {
            binding.tvDalreDorInteractiveMessage.isVisible = true
        } else {
            binding.tvDalreDorInteractiveMessage.isVisible = false
        }
        binding.tvDalreDorInteractiveMessage.text = message
    }

    /**
     * 招募中时展示分享弹窗，已在显示的先关闭。
     */
    private fun showShareDialog() {
        // Sharing is offered only while recruiting (status 1), and only when the detail carries a
        // unique code.
        if (recruitStatus != 1) {
            return
        }
        val detail = (shareViewModel.getDetailLiveData().value ?: return).second ?: return
        val uniqueCode = detail.uniqueCode ?: return

        // An open share dialog is dismissed before a new one is created, so two never stack.
        if (shareDialog?.isShowing == true) {
            shareDialog?.dismiss()
        }
        shareDialog = DalreDorShareDialog.newInstance(uniqueCode)
        shareDialog?.show(childFragmentManager, "DalreDorShareDialog")
    }

    /**
     * 退出/解散只保留一个入口，再由弹窗根据 isOwner 区分文案。
     */
    private fun showExitOrBreakupDialog() {
        if (checkStateInvalid()) return
        // Nothing opens until detail has loaded.
        val model = (shareViewModel.getDetailLiveData().value ?: return).second ?: return
        val dalreDorDetailBean = model
        // Ownership is fixed when the dialog opens, so the confirm action matches the wording the
        // user saw.
        val isOwner = dalreDorDetailBean.isDalreDorOwner()
        val title: String
        val content: String
        val confirm: String
        if (isOwner) {
            title = ResourceUtils.getString(R.string.ym_bbs_buddy_space_breakup)
            content = ResourceUtils.getString(R.string.ym_bbs_buddy_space_breakup_content)
            confirm = "确定解散搭子"
        } else {
            title = ResourceUtils.getString(R.string.ym_bbs_buddy_space_exit)
            content = ResourceUtils.getString(R.string.ym_bbs_buddy_space_exit_content)
            confirm =  "确定退出搭子"
        }

        val confirmText = ResourceUtils.getString(R.string.ym_bbs_buddy_space_sure)
        val dialog = BottomTipDialog.newWithCheckListener(
            title = title,
            desc = content,
            confirmText = confirmText,
            cancelText = ResourceUtils.getString(R.string.ym_bbs_buddy_space_cancel),
            descGravity = Gravity.START,
            confirmListener = object : ConfirmCallback {
                override fun onConfirm() {
                    if (checkStateInvalid()) return
                    if (isOwner) {
                        // The owner dissolves the space; any other member leaves it.
                        viewModel.dissolveSpace()
                    } else {
                        viewModel.leaveSpace()
                    }
                }
            },
        )
        // The confirm wording is set as the confirm button's content description.
        dialog.confirmContentDescription = confirm
        dialog.show(childFragmentManager, "showExitOrBreakupConfirmDialog")
    }

    /**
     * 切换“我的数据榜”状态：
     * 1) 更新当前展开状态；2) 单独刷新后续名次列表。
     */
    private fun toggleRankExpand(rankUiModel: DalreDorRankUiModel, target: View) {
        if (checkStateInvalid()) return
        // Flips the state and rebinds the whole section, which also rebuilds the footer with the
        // matching label and arrow.
        rankExpanded = !rankExpanded
        bindRankModel(rankUiModel)
    }

    private fun bindRankModel(rankUiModel: DalreDorRankUiModel) {
        if (checkStateInvalid()) return
        bindTopThree(rankUiModel.topThree)
        binding.rvDalreDorMemberRank.isVisible = rankUiModel.shouldShowMemberRankModule
        // When the module is hidden, the list and its footer are cleared so nothing old is left
        // for the next bind.
        if (!rankUiModel.shouldShowMemberRankModule) {
            rankAdapter.setList(emptyList())
            rankAdapter.removeAllFooterView()
            return
        }

        // Expanded shows every row below the top three. Collapsed shows nothing when the user is
        // already in the top three, otherwise just the user's own row, or nothing when that row is
        // null.
        val memberRankData = if (rankExpanded) {
            rankUiModel.nonTopThree
        } else if (rankUiModel.isCurrentUserInTopThree) {
            emptyList()
        } else {
            listOfNotNull(rankUiModel.currentUserRank)
        }
        rankAdapter.setList(memberRankData)
        bindRankFooter(rankUiModel)
    }

    private fun bindRankFooter(rankUiModel: DalreDorRankUiModel) {
        rankAdapter.removeAllFooterView()
        // When the user's own row is already shown collapsed, expanding adds something only if
        // there is more than that one row. For example, a user ranked 4th among 4 members sees no
        // footer.
        val shouldShowFooter = if (rankUiModel.isCurrentUserInTopThree || rankUiModel.currentUserRank == null) {
            rankUiModel.nonTopThree.isNotEmpty()
        } else {
            rankUiModel.nonTopThree.size > 1
        }
        if (!shouldShowFooter) return

        val footerBinding = ItemDalreDorMemberRankFooterBinding.inflate(
            layoutInflater,
            binding.rvDalreDorMemberRank,
            false,
        )
        // Collapsed mode here means the user's own row is shown alone. The divider is hidden only
        // when the user is in the top three and the list is collapsed, which is when the list is
        // empty.
        val isCollapsedMode = !rankUiModel.isCurrentUserInTopThree && !rankExpanded
        val shouldShowDivider = isCollapsedMode || rankExpanded
        val dividerLayoutParams = (footerBinding.viewDalreDorMemberRankDivider.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The divider runs full width under the user's own row and is inset by 16 dp on each
            // side when expanded.
            marginStart = if (isCollapsedMode && !rankExpanded) 0 else DensityUtil.dp2px(16f)
            marginEnd = if (isCollapsedMode && !rankExpanded) 0 else DensityUtil.dp2px(16f)
        }

        footerBinding.viewDalreDorMemberRankDivider.layoutParams = dividerLayoutParams
        footerBinding.viewDalreDorMemberRankDivider.isVisible = shouldShowDivider
        footerBinding.tvDalreDorMemberRankExpand.text = if (rankExpanded) {
            ResourceUtils.getString(R.string.ym_bbs_buddy_space_rank_collapse)
        } else {
            ResourceUtils.getString(R.string.ym_bbs_buddy_space_rank_expand)
        }
        // The arrow turns 180° to point the other way while expanded.
        footerBinding.ivDalreDorMemberRankExpand.rotation = if (rankExpanded) 180f else 0f
        // The click rebinds with the model captured here; a newer model from onRankChanged
        // rebuilds this footer.
        footerBinding.root.click { toggleRankExpand(rankUiModel, this) }
        rankAdapter.addFooterView(footerBinding.root, 0, 1)
    }

    /**
     * 前三名是固定展示，不受“展开/收起”影响。
     */
    private fun bindTopThree(topThree: List<DalreDorScoreRankBean?>) {
        // Missing places, for example when only two members scored, get the empty style through
        // getOrNull.
        bindTopRankItem(
            scoreRankBean = topThree.getOrNull(0),
            avatarBorderView = binding.ivDalreDorRankAvatarBorder1,
            avatarView = binding.ivDalreDorRankAvatar1,
            nameTextView = binding.tvDalreDorRankName1,
            pointTextView = binding.tvDalreDorRankPoint1,
            borderBg1 = R.drawable.shape_buddy_space_rank_1_avatar_bg,
            emptyBorderRes = R.drawable.ic_buddy_space_rank_border_1,
        )
        bindTopRankItem(
            scoreRankBean = topThree.getOrNull(1),
            avatarBorderView = binding.ivDalreDorRankAvatarBorder2,
            avatarView = binding.ivDalreDorRankAvatar2,
            nameTextView = binding.tvDalreDorRankName2,
            pointTextView = binding.tvDalreDorRankPoint2,
            borderBg1 = R.drawable.shape_buddy_space_rank_2_avatar_bg,
            emptyBorderRes = R.drawable.ic_buddy_space_rank_border_2,
        )
        bindTopRankItem(
            scoreRankBean = topThree.getOrNull(2),
            avatarBorderView = binding.ivDalreDorRankAvatarBorder3,
            avatarView = binding.ivDalreDorRankAvatar3,
            nameTextView = binding.tvDalreDorRankName3,
            pointTextView = binding.tvDalreDorRankPoint3,
            borderBg1 = R.drawable.shape_buddy_space_rank_3_avatar_bg,
            emptyBorderRes = R.drawable.ic_buddy_space_rank_border_3,

            )
    }

    /**
     * 顶部三个排行项的统一渲染逻辑。
     * 有数据时显示头像和积分，没有数据时只显示默认占位样式。
     */
    private fun bindTopRankItem(
        scoreRankBean: DalreDorScoreRankBean?,
        avatarBorderView: ImageView,
        avatarView: ImageDraweeView,
        nameTextView: TextView,
        pointTextView: TextView,
        @DrawableRes borderBg1: Int,
        @DrawableRes emptyBorderRes: Int,
    ) {
        // Alpha 0 hides the avatar but keeps its space, so the podium layout does not shift for an
        // empty place.
        if (scoreRankBean == null) {
            avatarBorderView.setImageResource(emptyBorderRes)
            avatarView.alpha = 0f
            nameTextView.text = ResourceUtils.getString(R.string.ym_bbs_buddy_space_rank_empty_name)
            pointTextView.text = ResourceUtils.getString(R.string.ym_bbs_buddy_space_rank_empty_point)
            return
        }
        avatarBorderView.setImageResource(borderBg1)
        avatarView.alpha = 1f
        nameTextView.text = scoreRankBean.localUserName
        pointTextView.text = ResourceUtils.getFormattedString(R.string.ym_bbs_buddy_space_rank_point, scoreRankBean.localPoint)
        // A sex value of 1 picks the male default avatar and any other value picks the female one;
        // the default also serves as placeholder and failure image.
        val defaultAvatarRes = if (scoreRankBean.sex == 1) {
            BaseViewR.drawable.setting_male_bg
        } else {
            BaseViewR.drawable.setting_female_bg
        }
        val avatarUrl = scoreRankBean.avatarUrl
        if (StringUtil.isNullOrEmpty(avatarUrl)) {
            avatarView.setImageResource(defaultAvatarRes)
            return
        }

        avatarView.setPlaceholderRes(defaultAvatarRes)
            .setFailureImageRes(defaultAvatarRes)
        // Any URL containing ".gif", in any case, loads as a static image; other URLs load resized
        // to 60 dp.
        val isGifAvatar = avatarUrl.lowercase(Locale.getDefault()).contains(".gif")

        if (isGifAvatar) {
            avatarView.loadStaticImage(avatarUrl)
        } else {
            avatarView.loadImageResized(avatarUrl, DensityUtil.dpToPx(60f))
        }
    }

    private fun updateRecruitButton(enable: Boolean) {
        // enable is true while recruiting, so the button offers to stop; otherwise it offers to
        // start.
        binding.tvDalreDorRecruitStatus.text = if (enable) {
            ResourceUtils.getString(R.string.ym_bbs_buddy_space_stop_recruit)
        } else {
            ResourceUtils.getString(R.string.ym_bbs_buddy_space_start_recruit)
        }
        // No change is made when no add-member footer has been built yet.
        teamAddView?.findViewById<ImageView>(R.id.iv_buddy_space_add_member)
            ?.setImageResource(
                if (enable) {
                    R.drawable.ic_buddy_space_add_member_enable
                } else {
                    R.drawable.ic_buddy_space_add_member_disable
                }
            )
    }
    private fun createTeamAddView(): View {
        return ItemDalreDorTeamAddBinding.inflate(
            layoutInflater,
            binding.rvDalreDorMember,
            false,
        ).root
    }

    /**
     * 日历选择变化时，同步更新选中日期文案，并按需刷新数据。
     */
    @SuppressLint("SetTextI18n")
    private fun onCalendarDateSelected(calendar: Calendar, isClick: Boolean) {
        // Each call, whether from a click or not, updates the date text and selectedDateSeconds;
        // data is reloaded only for a click that changes the date.
        FileLogger.logDebug("搭子日期选择事件  calendar = $calendar  isClick = $isClick")
        val preDateSeconds = selectedDateSeconds
        val targetMillis = calendar.zeroTimeInMillis
        // Single-digit numbers get a leading zero, for example month 3 and day 7 give "03" and
        // "07".
        val monthNumber = if (calendar.month < 10) "0${calendar.month}" else calendar.month
        val dayNumber = if (calendar.day < 10) "0${calendar.day}" else calendar.day
        val selectedDateText = "$monthNumber$monthText$dayNumber$dayText"
        val shareDetail = shareViewModel.getDetailLiveData().value
        val dayNum = if (shareDetail != null) {
            val bean = shareDetail.second
            val joinCalendar = java.util.Calendar.getInstance().apply {
                timeInMillis = bean.createTime * 1000L
                set(java.util.Calendar.HOUR_OF_DAY, 0)
                set(java.util.Calendar.MINUTE, 0)
                set(java.util.Calendar.SECOND, 0)
                set(java.util.Calendar.MILLISECOND, 0)
            }
            val joinMillis = joinCalendar.timeInMillis
            // The 12-hour offset before the division lets a day that is 23 or 25 hours long across
            // a daylight-saving change still count as one day; for example, 71 hours after the
            // creation midnight gives (71 + 12) / 24 = 3, so day 4.
            if (targetMillis >= joinMillis) {
                // Days are counted from the creation day's local midnight, inclusive, rounded to
                // the nearest whole day. For example, a space created at 15:00 on day D gives 1
                // for D itself and 4 for D+3. A date before creation gives 0, and then only the
                // date text is shown.
                maxOf(1, ((targetMillis - joinMillis + 12 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000)).toInt() + 1)
            } else {
                0
            }
        } else {
            0
        }
        if (dayNum > 0) {
            binding.tvDalreDorSelectDay.text = "$selectedDateText ${ResourceUtils.getFormattedString(R.string.ym_bbs_buddy_space_select_day, dayNum)}"
        } else {
            binding.tvDalreDorSelectDay.text = selectedDateText
        }
        // The back-to-today link shows on every day except today.
        binding.tvDalreDorBackToday.isVisible = !calendar.isCurrentDay
        val newDateSeconds = targetMillis / 1000L
        // The new date is stored before reloadDalreDorData runs, because the reload reads it.
        selectedDateSeconds = newDateSeconds
        // 日期切换时，统一刷新
        if (isClick && preDateSeconds != newDateSeconds) {
            reloadDalreDorData()
        }
        // 日期切换到今天时，重新拉取互动消息
        if (calendar.isCurrentDay) {
            // The tip is fetched only when a click moves to today; leaving today hides it below.
            if (isClick && preDateSeconds != selectedDateSeconds) {
                viewModel.loadTip()
            }
        } else {
            binding.tvDalreDorInteractiveMessage.isVisible = false
        }
    }



    /**
     * 回到今天。
     */
    private fun onBackToToday() {
        if (checkStateInvalid()) return
        // The date is stored before scrolling. If scrolling reports a selection, preDateSeconds
        // already equals today, so onCalendarDateSelected makes no second reload and the reload
        // here runs only once.
        val todaySeconds = DateUtils2.todaySeconds().toLong()
        selectedDateSeconds = todaySeconds
        binding.calendarView.scrollToCurrent()
        reloadDalreDorData()
        viewModel.loadTip()
    }

    /**
     * 统一刷新搭子空间数据：排行榜 + 成员数据记录
     */
    fun reloadDalreDorData() {
        // Loads the rank and the data board together for the stored space, the selected date and
        // the owner member id; it works on the stored fields and does not check them.
        viewModel.loadScoreRank(
            dalreDorId,
            selectedDateSeconds,   // 用选中日期，而不是固定今天
            ownerMemberId,
        )
        viewModel.loadDataBoard(
            dalreDorId,
            selectedDateSeconds,
            ownerMemberId,
        )
    }

    /**
     * 头像点击：仅当天可对他人互动，自己不能互动。
     */
    fun onMemberAvatarClick(target: View, parentUserId: Long, localIsSelf: Boolean) {
        if (checkStateInvalid()) return
        if (localIsSelf) return
        // Member and space ids of 0 or less mean nothing is bound yet.
        if (parentUserId <= 0 || dalreDorId <= 0) return
        // Interaction with other members is possible only on today.
        val isCurrentDay = binding.calendarView.selectedCalendar.isCurrentDay
        if (!isCurrentDay) {
            return
        }
        // 防抖
        if (!TouchAreaHelper.tryAcquire(R.id.iv_buddy_space_user_avatar, AVATAR_CLICK_INTERVAL_MS)) return
        // 头像摇摆 + 震动
        playRotateAnimation(target)
        // The debounce key is the shared avatar view id, so one 1200 ms window covers every avatar
        // together.
        vibratePattern()
        // 发送互动
        viewModel.clapMember(dalreDorId, parentUserId, 1, false)
    }

    override fun onDestroyView() {
        // Undoes the registrations from onViewCreated and drops a pending refresh, so neither
        // events nor the delayed reload reach a destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AccountModule.userChangeNotifier().removeAccountListener(this)
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable)
        super.onDestroyView()
        // Dismisses the share dialog only after super.onDestroyView has run.
        shareDialog?.dismiss()
    }

    private fun bindBatchClicks() {
        if (checkStateInvalid()) return
        binding.run {
            // Inside the block, this is the clicked view, and the when matches it against the
            // bound views.
            batchViewOnClick(
                ivDalreDorAbout, tvDalreDorRecruitStatus, viewDalreDorMessage, tvDalreDorBackToday, tvDalreDorExit,
            ) {
                if (checkStateInvalid()) return@batchViewOnClick
                when (this) {
                    ivDalreDorAbout -> {
                        shareViewModel.showAbout()
                    }
                    viewDalreDorMessage -> {
                        binding.dotDalreDorMessage.isVisible = false
                        CommunityRouter.openDalreDorApproval(
                            requireContext(),
                            "搭子主页",
                        )
                    }

                    tvDalreDorRecruitStatus -> {
                        // Requests the opposite of the local status: 1 asks for 0, and any other
                        // value asks for 1.
                        viewModel.toggleRecruiting(dalreDorId, if (recruitStatus == 1) 0 else 1)
                    }

                    tvDalreDorBackToday -> {
                        onBackToToday()
                    }
                    tvDalreDorExit -> {
                        showExitOrBreakupDialog()
                    }
                }
            }
        }
    }


    override fun resetUser(userBase: UserBase, type: USER_ACTION_TYPE) {
        FileLogger.logError(">>>>>>>>>>>>>发现tab 搭子空间 搭子空间详情 reset  userBase = $userBase   type = $type")
        // Stops when the view state is invalid, the fragment has no activity or the activity is
        // finishing.
        if (checkStateInvalid() || activity == null || requireActivity().isFinishing) return
        // The visitor activity is found by class name. If the class cannot be loaded, the
        // exception is printed and handling continues.
        try {
            if (ActivityStack.getInstance().hasActivity(
                    activity,
                    Class.forName(
                        "com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity",
                    ),
                )
            ) {
                // 访客页存在时不处理
                return
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // Only changes to the signed-in user are handled here.
        if (userBase.userId == UserInfoUtil.getInstance().getUserId()) {
            // A unit change is detected by comparing with the stored weightUnit, so an UPDATE with
            // the same unit does nothing.
            if (type == USER_ACTION_TYPE.RESET_PRECISION ||
                (type == USER_ACTION_TYPE.UPDATE && userBase.unit.toInt() != weightUnit.getVal())
            ) {
                weightUnit = EnumWeightUnit.get(userBase.unit)
                // 重量单位切换后重新拉取数据
                viewModel.refreshMemberLocalState(ownerMemberId)
            } else if (type == USER_ACTION_TYPE.ADD || type == USER_ACTION_TYPE.RESET) {
                // An ADD or RESET resets the page only while it is not on screen. Setting the flag
                // here makes further calls do nothing until onPause clears it.
                if (!isVisibleOnScreen) {
                    isVisibleOnScreen = true
                    resetState()
                    FileLogger.logDebug(">>>>>>>>>>>>>发现tab 搭子空间 搭子空间详情 reset  isVisible = $isVisible  shareModel = ${shareViewModel.hashCode()}")
                }
            }
        }
    }

    /**
     * Sets the ids back to zero, so the id guards block claps and message dots until the next
     * detail is bound.
     */
    private fun resetState() {
        dalreDorId = 0L
        recruitStatus = 0
        ownerMemberId = 0L
        // 默认收起
        rankExpanded = false
        needsRefresh = false
        // The selected date goes back to today, and initCalendar narrows the range back to today
        // alone.
        selectedDateSeconds = DateUtils2.todaySeconds().toLong()
        // UI复原
        if (!checkStateInvalid()) {
            binding.let {
                it.tvDalreDorRecruitStatus.isVisible = false
                it.groupDalreDorMessage.isVisible = false
                it.dotDalreDorMessage.isVisible = false
                it.tvDalreDorBackToday.isVisible = false
                it.tvDalreDorInteractiveMessage.isVisible = false
            }
            initCalendar()
        }
    }

    override fun onResume() {
        super.onResume()
        isVisibleOnScreen = true
        // The flag is cleared even when no refresh is scheduled, so pending events are dropped
        // when a past day is selected.
        if (needsRefresh) {
            needsRefresh = false
            if (binding.calendarView.selectedCalendar.isCurrentDay) {
                scheduleRefresh()
            }
        }
    }

    /**
     * 延迟刷新：post 时防抖，配合 refreshRunnable 实际执行。
     */
    private fun scheduleRefresh() {
        // Removing the pending runnable before posting means repeated calls within 200 ms lead to
        // one reload.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable)
        ActivityStack.getInstance().getHandler().postDelayed(refreshRunnable, 200)
    }

    /**
     * 打卡热量变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPunchCaloriesChangeEvent(event: HealthEvents.PunchCaloriesChangeEvent) {
        // These handlers only mark the page as stale; the reload waits for onResume.
        needsRefresh = true
    }

    /**
     * 需要刷新搭子排行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDalreDorRankEvent(event: CommunityEvents.RefreshDalreDorRankEvent) {
        needsRefresh = true
    }

    /**
     * 食物打卡同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncFoodPunchEvent(event: HealthEvents.SyncFoodPunchEvent) {
        needsRefresh = true
    }

    override fun onPause() {
        super.onPause()
        // Clearing this allows resetUser to reset the page again on the next ADD or RESET.
        isVisibleOnScreen = false
    }

    private fun showExitedAndRefreshDialog(message: String) {
        if (checkStateInvalid()) return
        if (exitedDialog?.isShowing == true) {
            FileLogger.logDebug(">>>>>>>不在当前空间提示弹窗 当前已弹出展示 已经展示不需要再次展示")
            return
        }

        exitedDialog = BottomTipDialog.newWithCheckListener(
            titleEnable = false,
            desc = message,
            confirmText = ResourceUtils.getString(R.string.ym_bbs_buddy_space_sure),
            dialogCancelEnable = false,
            confirmListener = object : ConfirmCallback {
                override fun onConfirm() {
                    if (checkStateInvalid()) return
                    reloadShareData()
                }
            },
        ).apply {
            show(childFragmentManager, "showExitedAndRefreshDialog")
        }
    }

    companion object {
        /**
         * Adds or shows this fragment in the detail container under a fixed tag, with an empty
         * Bundle as its arguments.
         */
        fun show(fm: FragmentManager, shareViewModel: DalreDorShareViewModel?) {
            addOrShowFragment(
                R.id.container_buddy_space_detail,
                DalreDorDetailFragment::class.java,
                "DalreDorDetailFragment",
                Bundle(),
                fm,
                shareViewModel,
            )
        }

        // 头像点击防抖间隔
        private const val AVATAR_CLICK_INTERVAL_MS = 1200
        /**
         * The duration of the single buzz used for the clap icon.
         */
        private const val VIBRATE_ONE_SHOT_MS = 180L
        /**
         * The on time of each avatar pulse.
         */
        private const val VIBRATE_ON_MS = 36L
        /**
         * The gap between avatar pulses.
         */
        private const val VIBRATE_OFF_MS = 52L
        /**
         * The number of avatar pulses; vibratePattern uses at least 1.
         */
        private const val VIBRATE_REPEAT_COUNT = 2
        /**
         * The amplitude of each avatar pulse, on the 1 to 255 scale of VibrationEffect.
         */
        private const val VIBRATE_AMPLITUDE = 180
        /**
         * 255 is the strongest amplitude VibrationEffect accepts, used for the clap buzz.
         */
        private const val VIBRATE_MAX_AMPLITUDE = 255
        // 头像摇摆动画参数
        private const val SHAKE_COUNT = 3
        /**
         * Applied to View.ROTATION, so it acts as 8 degrees.
         */
        private const val SHAKE_OFFSET_DP = 8f
        /**
         * The time per keyframe step of the shake.
         */
        private const val SHAKE_STEP_MS = 45L
    }
}
