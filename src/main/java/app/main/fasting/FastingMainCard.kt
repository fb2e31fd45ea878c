/*
 * Drives the home-page fasting card, which shows either an initial state or the current fasting or
 * eating phase with its time and progress. Redraws come from FastingCountdownManager ticks, from
 * EventBus fasting events handled on the main thread, and from the first bind once
 * FastingDataInstance holds a setting. Listeners are added in initViews and removed in onUnbind.
 * lastTickMs and tickStarted carry countdown state between redraws.
 */
package app.main.fasting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.SensorsTracker
import app.fasting2.FastingDataInstance
import event.FastingChangeEvent
import event.FastingDataUpdateEvent
import event.FastingExitEvent
import event.FastingStartEvent
import app.fasting.net.FastingRepository
import app.fasting4.FastingNavigator
import app.fasting4.FastingTimeCalculator
import app.list.holder.ExposureViewHolder
import app.timer.CountDownCallback
import app.timer.FastingCountdownManager
import app.ui.applyTypeface
import app.util2.ClickInterceptListener
import app.util7.ResourceUtils
import com.fenvatia.haoqing.app.databinding.ItemMainFastingBinding
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.scale.R
import data.page.PageData
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FastingMainCard(itemView: View) : ExposureViewHolder<FastingCardHolder>(itemView), CountDownCallback {
    var messageCard: PageData<*>? = null
    private var cardHolder: FastingCardHolder? = null
    val model by lazy { FastingRepository() }

    /**
     * Holds the last tickMS from the countdown. Before the first tick, refreshCard sets it to the
     * phase's full duration.
     */
    private var lastTickMs: Long = 0
    /**
     * Stays false until the first onTick and is never cleared afterwards.
     */
    private var tickStarted = false

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FastingCardHolder {
        val binding = ItemMainFastingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        cardHolder = FastingCardHolder(binding)
        // data2 must be a non-null PageData here, or the cast throws. cardHolder must already be
        // set for the three calls below, which read it through safe calls.
        messageCard = data2 as PageData<*>
        bindHeader()
        initViews()
        refreshOnReady()
        return cardHolder!!
    }

    private fun bindHeader() {
        messageCard?.subTitle?.let { cardHolder?.titleView?.text = it }
        cardHolder?.binding?.tvFastingHomeTickTime?.applyTypeface(true)
    }

    private fun bindClick() {
        // The intercept type is chosen once, from isGuestUser at bind time: guests get
        // LOGIN_CONFIRM_INTERCEPT and others get NOT_INTERCEPT. onValidClick forwards to
        // onCardClick.
        val listener = object : ClickInterceptListener(if (isGuestUser()) VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT else VisitorInterceptType.NOT_INTERCEPT) {
            override fun onValidClick(view: View) {
                onCardClick(view)
            }
        }
        cardHolder?.binding?.root?.setOnClickListener(listener)
    }

    override fun getViewType(): Int {
        return 215
    }

    override fun getLayoutId(): Int {
        return R.layout.item_main_fasting
    }

    /**
     * Always reports data, so the card shows even before a fasting setting exists, and refreshCard
     * then displays the init group.
     */
    override fun hasData(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        bindClick()
        // The isRegistered guard stops a repeated initViews from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        FastingCountdownManager.addListener(this)
    }

    private fun refreshOnReady() {
        // Without a setting, this only starts a fetch. The card stays undrawn until refreshCard
        // runs again.
        if (FastingDataInstance.hasNoData()) {
            FastingDataInstance.fetchSetting()
        } else {
            refreshCard()
        }
    }

    private fun onCardClick(view: View?) {
        FastingNavigator.openFastingPageIfAvailable()
        SensorsTracker.getInstance().trackFastdietBannerClick()
    }

    /**
     * 刷新主页倒计卡片
     */
    fun refreshCard() {
        val value = FastingDataInstance.currentSetting
        cardHolder?.also { holder ->
            val isNullData = value?.isValid() != true
            holder.binding.groupFastingHomeInit.visibility = if (isNullData) View.VISIBLE else View.GONE
            holder.binding.groupFastingHomeStart.visibility = if (isNullData) View.GONE else View.VISIBLE
            if (!isNullData && value != null) {
                val timeCalculator = FastingTimeCalculator
                // 判断当前是否处于断食阶段，结果的 first 为 true 表示断食
                val result = timeCalculator.checkFastingState(value.startHour, value.startMinute, value.startSecond, value.jejunitasMinute.toLong())

                val isFasting = result.first
                // The fasting phase lasts jejunitasMinute in ms, and the eating phase is the rest
                // of 24 hours. For 960 minutes that gives 57,600,000 ms fasting or 28,800,000 ms
                // eating.
                var totalTime = value.jejunitasMinute * 60 * 1000L
                val remainderTime = 24 * 60 * 60 * 1000L - totalTime
                if (!isFasting) {
                    totalTime = remainderTime
                }
                // Equals totalTime minus the last tick plus one second. With a total of 57,600,000
                // and a lastTickMs of 54,000,000, this gives 3,601,000 ms and a progress of about
                // 0.0625.
                var remainTime = (totalTime - lastTickMs) + 1000L
                if (!tickStarted) {
                    lastTickMs = totalTime
                    // 倒计时未启动前，主页要显示倒计时的目标时长，而不是 0
                    // 例如16:8：禁食状态应显示 16:00:00，吃饭状态应显示 08:00:00
                    remainTime = 0L
                }
                val remainTimeTitle = ResourceUtils.getString(if (isFasting) R.string.fasting_home_fasting_time_remain else R.string.fasting_home_meal_time_remain)
                val remainTimeTip = ResourceUtils.getFormattedString(if (isFasting) R.string.fasting_home_fasting_time_keep else R.string.fasting_home_meal_time_keep, timeCalculator.formatDuration(remainTime))
                holder.binding.tvFastingHomeStageTimeTitle.text = remainTimeTitle
                holder.binding.tvFastingHomeRemainTime.text = remainTimeTip
                holder.binding.tvFastingHomeTickTime.text = timeCalculator.formatDuration(lastTickMs)
                // Progress is remainTime over totalTime, so it is 0 before the first tick.
                val progress: Float = (remainTime * 1.0f / totalTime) * 1.0f
                holder.binding.ivFastingMainCardCenter.setImageResource(if (isFasting) R.drawable.ic_fasting_main_card_fasting else R.drawable.ic_fasting_main_card_meals)
                holder.binding.progressFasting.setProgressColorRes(if (isFasting) R.color.color_fasting_progress_color else R.color.color_meal_progress_color).setNormalColorRes(if (isFasting) R.color.color_fasting_normal_color else R.color.color_meal_normal_color).setProgressValue(progress).refreshView()
            }
        }
    }

    /**
     * totalMS is ignored. Only tickMS is kept, and the card redraws on every tick.
     */
    override fun onTick(totalMS: Long, tickMS: Long) {
        tickStarted = true
        lastTickMs = tickMS
        refreshCard()
    }

    override fun onFinish() {}

    /**
     * Undoes both registrations from initViews, so an unbound card gets no more ticks or events.
     */
    override fun onUnbind() {
        super.onUnbind()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        FastingCountdownManager.removeListener(this)
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingStartEvent(event: FastingStartEvent) {
        // Like the three subscribers below, this ignores the event content and redraws from
        // FastingDataInstance.currentSetting.
        refreshCard()
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingExitEvent(event: FastingExitEvent) {
        refreshCard()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingChangeEvent(event: FastingChangeEvent) {
        refreshCard()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingDataUpdateEvent(event: FastingDataUpdateEvent) {
        refreshCard()
    }
}
