/*
 * Shows a home-screen fasting card with either a setup state or a live fasting or eating countdown
 * and a progress view. onCreateHolder inflates the binding and binds the title. It then calls
 * onHide, which attaches the click handler and subscribes to EventBus fasting events and
 * CountdownManager ticks, and finally syncs with FastingDataInstance. Every event and every onTick
 * ends in refreshCountdownView, which reads the selected mode and redraws the texts, icon, colours
 * and progress. onRelease removes both subscriptions, and lastTick with tickStarted carries the
 * latest tick value between refreshes.
 */
package com.fenvatia.haoqing.logic.bean.main.fasting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cardmodel.CardInfo

import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.boldText
import com.fenvatia.haoqing.fasting.countdown.CountdownListener
import com.fenvatia.haoqing.fasting.countdown.CountdownManager
import com.fenvatia.haoqing.fasting.repository.FastingDataInstance
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.ItemMainFastingBinding
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener

import fastingevent.FastingChangeEvent
import fastingevent.FastingDataUpdateEvent
import fastingevent.FastingExitEvent
import fastingevent.FastingStartEvent

import fastingmodel.FastingModel

import fastingutil.FastingRouter
import fastingutil.FastingTimeUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FastingItem(itemView: View) : AbstractMainCard<FastingHolder>(itemView), CountdownListener {

    /**
     * Card data taken from item when the holder is created; it supplies the title.
     */
    private var cardModel: CardInfo<*>? = null
    /**
     * Null until onCreateHolder runs, so the safe calls skip every view update made before that.
     */
    private var cardHolder: FastingHolder? = null
    /**
     * Set by the first onTick and never cleared here; until then, refreshes show zero progress.
     */
    private var tickStarted = false
    /**
     * Latest currentTime from onTick; before any tick, each refresh resets it to the current
     * stage's full span.
     */
    private var lastTick = 0L
    private val fastingModel: FastingModel by lazy {
        FastingModel()
    }

    override fun getCardType(): Int = 215

    override fun getLayoutId(): Int = R.layout.item_main_fasting

    override fun hasItem(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingStartEvent(event: FastingStartEvent) {
        refreshCountdownView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingExitEvent(event: FastingExitEvent) {
        refreshCountdownView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingDataUpdateEvent(event: FastingDataUpdateEvent) {
        refreshCountdownView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingChangeEvent(event: FastingChangeEvent) {
        refreshCountdownView()
    }

    override fun onHide() {
        super.onHide()
        bindClickListener()
        // EventBus throws if the same object registers twice, so this check keeps repeated onHide
        // calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        CountdownManager.addListener(this)
    }

    override fun onRelease() {
        super.onRelease()
        // Counterpart of onHide; after this the card no longer receives fasting events or
        // countdown ticks.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        CountdownManager.removeListener(this)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FastingHolder {
        val binding = ItemMainFastingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        cardHolder = FastingHolder(binding)
        // The `as` cast throws if item is not a CardInfo.
        cardModel = item as CardInfo<*>
        bindTitle()
        // Runs after cardHolder is assigned, because bindClickListener attaches its listener
        // through it.
        onHide()
        syncFastingState()
        // Non-null here because it was assigned a few lines above.
        return cardHolder!!
    }

    private fun syncFastingState() {
        // With no modes loaded this only requests them; the view updates later, when a subscribed
        // event or a tick calls refreshCountdownView.
        if (FastingDataInstance.isEmpty()) {
            FastingDataInstance.fetchModes()
        } else {
            refreshCountdownView()
        }
    }

    private fun bindClickListener() {
        // Guest users get a login-confirmation interception, while other users reach onValidClick
        // directly.
        val type = if (isGuestUser) {
            VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
        } else {
            VisitorInterceptType.NOT_INTERCEPT
        }
        val listener = object : VisitorInterceptClickListener(type) {
            override fun onValidClick(view: View) {
                onCardClick(view)
            }
        }
        cardHolder?.binding?.root?.setOnClickListener(listener)

    }

    /**
     * A missing model or title leaves the layout's own title text unchanged.
     */
    private fun bindTitle() {
        cardModel?.let { model ->
            model.title?.let { title ->
                cardHolder?.titleView?.text = title

            }
        }
        cardHolder?.let { holder ->
            holder.binding.tvFastingHomeTickTime.boldText = true
        }
    }

    private fun onCardClick(view: View) {
        FastingRouter.openFastingPage()
        SensorsTracker.getInstance().trackFastingCardClick()
    }

    private fun refreshCountdownView() {
        val selectedMode = FastingDataInstance.getSelectedMode()
        cardHolder?.let {
            // True when there is no selected mode or it is not valid; only the init group is then
            // shown and the countdown block below is skipped.
            val initCompleted = selectedMode?.isValid != true
            it.binding.groupFastingHomeInit.visibility = if (initCompleted) View.VISIBLE else View.GONE
            it.binding.groupFastingHomeStart.visibility = if (!initCompleted) View.VISIBLE else View.GONE

            if (!initCompleted && selectedMode != null) {
                val result = FastingTimeUtil.getFastingStage(
                    selectedMode.startHour,
                    selectedMode.startMinute,
                    selectedMode.startSecond,
                    selectedMode.jejunitasMinute
                )
                // The first value of the returned pair decides between the fasting stage and the
                // eating stage.
                val isFastingPhase = result.first
                // Example: jejunitasMinute 960 gives 57,600,000 ms for fasting and 28,800,000 ms
                // for eating.
                val newTotalTime = selectedMode.jejunitasMinute * 60 * 1000L
                // a whole day in milliseconds minus the fasting span
                val transformTotalTime = 86400000 - newTotalTime
                val currentTotalTime = if (isFastingPhase) {
                    newTotalTime
                } else {
                    transformTotalTime
                }
                // Worked case: in a 57,600,000 ms fasting stage, a tick with currentTime
                // 57,000,000 gives remainingTime 600,000 and correctionTime 601,000.
                val remainingTime = currentTotalTime - lastTick
                // 纠正进度
                val correctionTime = if (tickStarted) {
                    remainingTime + 1000L
                } else {
                    // Before the first tick, lastTick becomes the full stage span, so the tick
                    // text reads zero and progress is 0.
                    lastTick = currentTotalTime
                    0L
                }
                val stageTitle = ResourceUtils.getString(
                    if (isFastingPhase) {
                        R.string.fasting_home_fasting_time
                    } else {
                        R.string.fasting_home_meal_time
                    }
                )
                // The remaining-time text formats lastTick, while the tick text below uses
                // correctionTime.
                val remainDesc = ResourceUtils.getFormatString(
                    if (isFastingPhase) {
                        R.string.fasting_home_fasting_time_countdown
                    } else {
                        R.string.fasting_home_meal_time_countdown
                    },
                    FastingTimeUtil.formatTime(lastTick)
                )
                it.binding.tvFastingHomeStageTimeTitle.text = stageTitle
                it.binding.tvFastingHomeRemainTime.text = remainDesc
                it.binding.tvFastingHomeTickTime.text = FastingTimeUtil.formatTime(correctionTime)
                // Fraction of the stage span; in the worked case, 601,000 / 57,600,000 is about
                // 0.0104.
                val progress = 1.0f * correctionTime / currentTotalTime * 1.0f
                it.binding.apply {
                    ivFastingMainCardCenter.setImageResource(
                        if (isFastingPhase) {
                            R.drawable.ic_fasting_main_card_fasting
                        } else {
                            R.drawable.ic_fasting_main_card_meals
                        }
                    )
                    // The stage picks either the fasting or the meal colour pair, then progress is
                    // passed, and the chain ends with a().
                    progressFasting.e(
                        if (isFastingPhase) {
                            R.color.color_fasting_progress_color
                        } else {
                            R.color.color_meal_progress_color
                        }
                    ).c(
                        if (isFastingPhase) {
                            R.color.color_fasting_normal_color
                        } else {
                            R.color.color_meal_normal_color
                        }
                    ).d(progress).a()
                }
            }
        }
    }

    override fun onTick(totalTime: Long, currentTime: Long) {

        // Marks ticking as started, so later event-driven refreshes take the correction path
        // instead of resetting lastTick.
        tickStarted = true
        lastTick = currentTime
        refreshCountdownView()
    }

    override fun onFinish() {
    }
}
