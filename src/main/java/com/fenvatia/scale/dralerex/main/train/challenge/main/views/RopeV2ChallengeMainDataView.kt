/*
 * A card that lists challenge dates in a horizontal list and, for the selected date, shows either
 * the jump count against a daily target with an animated progress bar, or an add-target panel
 * (today) or a no-target panel (other days). A date item tap, notifyDateSelected, and setDataList
 * (through scrollToLast, which clicks the last item's view) all lead into dataBeanRefreshListener.
 * It fades out whichever panel is showing and then fades in the right one or starts the count
 * animation. Hosts register two callbacks: one gets the selected date number, the other runs after
 * a daily target is saved or cancelled on the server. Count animations share currentAnimator,
 * which is cancelled before it is replaced and when the view is detached.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.scale.expendfunction.appendStyledText
import com.fenvatia.scale.rope.main.setting.RopeSettingModel
import com.fenvatia.scale.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeMainDateAdapter
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.scale.ui.view.ProgressView
import toast.ToastUtil
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.math.ceil
import unnamed.AppPreferences
import unnamed.DailyTargetDialog
import unnamed.DeviceStateUtils

/**
 * Every constructor calls initView, so the layout is inflated however the view is created, from
 * code or from XML.
 */
class RopeV2ChallengeMainDataView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Duration in milliseconds of the count animation set built in playCountAnimation.
     */
    private val animDuration = 500L

    /**
     * The adapter and every lazy view lookup below read from mView, so none of them may be touched
     * before initView has inflated the layout.
     */
    private val dataAdapter: RopeV2ChallengeMainDateAdapter by lazy {
        RopeV2ChallengeMainDateAdapter()
    }
    private val countTv by lazy {
        mView.findViewById<TextView>(R.id.countTv)
    }
    private val targetImg by lazy {
        mView.findViewById<ImageView>(R.id.targetImg)
    }
    private val tipsTv by lazy {
        mView.findViewById<TextView>(R.id.tipsTv)
    }
    private val dataRv by lazy {
        mView.findViewById<RecyclerView>(R.id.dateRv)
    }
    private val groupHasTarget by lazy {
        mView.findViewById<ConstraintLayout>(R.id.groupHasTarget)
    }
    private val pvProgress by lazy {
        mView.findViewById<ProgressView>(R.id.pvLoading)
    }
    private val pvLoadingScale by lazy {
        mView.findViewById<View>(R.id.pvLoadingScale)
    }
    private val addTargetLayout by lazy {
        mView.findViewById<LinearLayout>(R.id.addTargetLayout)
    }
    private val noTargetLayout by lazy {
        mView.findViewById<LinearLayout>(R.id.noTargetLayout)
    }
    private val dataLayout by lazy {
        mView.findViewById<ConstraintLayout>(R.id.dataBgLayout)
    }

    /**
     * Inflating with this view as root attaches the layout, and LayoutInflater then returns the
     * root, so mView is this view itself.
     */
    lateinit var mView: View
    /**
     * Holds the most recent count animation so it can be cancelled before a new one starts or when
     * the view leaves the window.
     */
    private var currentAnimator: AnimatorSet? = null
    /**
     * Runs after a daily target is set or cancelled successfully; it does nothing until a host
     * registers one.
     */
    private var outerTargetRefreshListener:() -> Unit = {}

    private fun initView(context: Context) {
        mView = LayoutInflater.from(context)
            .inflate(R.layout.layout_dralerex_challenge_main_data, this)
        // Dates scroll horizontally and are not reversed, so the last adapter position is the
        // rightmost item.
        dataRv.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // On an item tap the host is told the date number first, and then the card is redrawn for
        // that bean.
        dataAdapter.setItemListener { dataBean, position, view ->
            outerRefreshListener(dataBean.dateNum)
            dataBeanRefreshListener(dataBean)
        }
        dataRv.adapter = dataAdapter


        // Opens the daily target dialog, whose choice is sent to the server as a count-mode target
        // through a fresh RopeSettingModel.
        addTargetLayout.setOnClickListener { view ->
            val model = RopeSettingModel()
            // When isFastClick returns false, the click is only tracked and the dialog is not
            // opened.
            if (!ClickUtils.isFastClick(view.id)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            val targetDialog = DailyTargetDialog(context)
            targetDialog.setListener(object : DailyTargetDialog.DailyTargetListener {
                override fun onTargetSelected(target: Int) {
                    // An invalid target shows the format tip and returns before dismiss, so the
                    // dialog stays open for another choice.
                    if (!DeviceStateUtils.isTargetValid(target)) {
                        ToastUtil.showToast(
                            String.format(
                                context.getString(R.string.rope_daily_target_setTips),
                                100,
                                50000
                            ), context
                        )
                        return
                    }
                    // The dialog is dismissed right after subscribing, without waiting for the
                    // server's answer; the local target and host callback change only on a
                    // successful response.
                    model.setDailyTarget(RopeV2Enums.TrainMode.COUNT, target, 0)
                        .subscribe(object : Observer<HttpResponse<*>> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(httpResponse: HttpResponse<*>) {
                                // The target is stored in preferences before the host is notified,
                                // so a host that reloads reads the new value.
                                if (httpResponse.checkIsAskSuccess(true)) {
                                    AppPreferences.setDailyTarget(target)
                                    outerTargetRefreshListener();
                                } else {
                                    ToastUtil.showToast(R.string.service_error_cn, context)
                                }
                            }

                            override fun onError(e: Throwable) {
                                ToastUtil.showToast(R.string.service_error_cn, context)
                            }

                            override fun onComplete() {}
                        })
                    targetDialog.dismiss()
                }

                // Cancelling the target dialog asks for confirmation before the existing daily
                // target is removed.
                override fun onCancel() {
                    val confirmDialog = ConfirmDialog(this@RopeV2ChallengeMainDataView.context)
                    confirmDialog.setTitle(context.getString(R.string.rope_cancel_daily_target_title))
                        .setContent(context.getString(R.string.rope_cancel_daily_target_content))
                        .setConfirmText(this@RopeV2ChallengeMainDataView.context.getString(R.string.sure))
                        .setCancelText(this@RopeV2ChallengeMainDataView.context.getString(R.string.cancel))
                        .setListener(object : ConfirmDialog.ConfirmDialogListener {
                            // Declining closes both dialogs and leaves the target unchanged.
                            override fun onCancel() {
                                confirmDialog.dismiss()
                                targetDialog.dismiss()
                            }

                            override fun onConfirm() {

                                // On success the stored target becomes 0 and the host is notified;
                                // a failure or error only shows the service error toast.
                                model.cancelDailyTarget()
                                    .subscribe(object : Observer<HttpResponse<*>> {
                                        override fun onSubscribe(d: Disposable) {}
                                        override fun onNext(httpResponse: HttpResponse<*>) {
                                            if (httpResponse.checkIsAskSuccess(true)) {
                                                AppPreferences.setDailyTarget(0)
                                                outerTargetRefreshListener();
                                            } else {
                                                ToastUtil.showToast(R.string.service_error_cn, context)
                                            }
                                        }

                                        override fun onError(e: Throwable) {
                                            ToastUtil.showToast(R.string.service_error_cn, context)
                                        }

                                        override fun onComplete() {}
                                    })
                                confirmDialog.dismiss()
                                targetDialog.dismiss()
                            }
                        })
                    confirmDialog.show()

                }
            })
            targetDialog.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        };
    }

    /**
     * The outer post runs after pending layout, and the inner post lets the scrolled item be laid
     * out before findViewByPosition looks it up. With an empty list, last is -1.
     */
    fun scrollToLast() {
        dataRv.post {
            val last = dataAdapter.data.size - 1
            dataRv.scrollToPosition(last)
            dataRv.post { dataRv.layoutManager?.findViewByPosition(last)?.callOnClick() }
        }
    }

    /**
     * A bean counts as having a target only when targetCount is non-null and above 0; anything
     * else takes the no-target branch.
     */
    private val dataBeanRefreshListener: (ChallengeDateBean) -> Unit = { bean ->
        if (bean.targetCount != null && bean.targetCount!! > 0) {
            var targetCount = bean.targetCount
            countTv.text = ""
            // For a count of 800 and a target of 1000, this gives a bold 32sp "800" followed by
            // target_desc formatted with 1000 at 18sp in the 70% text color.
            var countTvSetHasData = countTv.appendStyledText(
                bean.count.toString(),
                textSize = 32f, typeface = FontUtils.getBoldTypeface(context), isBold = true
            )
            countTvSetHasData.appendStyledText(
                String.format(context.getString(R.string.target_desc),  targetCount),
                ResourceUtils.getColor(R.color.theme_text_color_70),
                18f, FontUtils.getRegularTypeface(context), false
            )
            var animatorEnd = fun (){ playCountAnimation(bean) }
            // The card shrinks to its no-data style before the old panel fades; playCountAnimation
            // then restores the tall style. Only the first visible panel, in this order, is faded.
            if (noTargetLayout.visibility == VISIBLE){
                setHasData(false)
                animateOut(noTargetLayout, animatorEnd)
            }else if (addTargetLayout.visibility == VISIBLE){
                setHasData(false)
                animateOut(addTargetLayout, animatorEnd)
            }else{
                animatorEnd()
            }

        } else {
            // This branch runs whenever the selected date has no positive target.
            setHasData(false)
            var animatorEnd = fun(){
                // Only today offers the add-target panel, because the click handler sets the
                // target for the current day; past dates show the plain no-target panel.
                if (DateUtils2.isToday(bean.dateNum)) {
                    ViewAnimUtil.fadeIn(addTargetLayout, null)
                } else {
                    ViewAnimUtil.fadeIn(noTargetLayout, null)
                }
            }
            // The panels are checked in this order, and only the first visible one is faded out
            // before the matching panel fades in.
            if (groupHasTarget.visibility == VISIBLE) {
                animateOut(groupHasTarget, animatorEnd)
            } else if (addTargetLayout.visibility == VISIBLE) {
                animateOut(addTargetLayout, animatorEnd)
            } else if (noTargetLayout.visibility == VISIBLE) {
                animateOut(noTargetLayout, animatorEnd)
            } else {
                animatorEnd()
            }
        }
        dataAdapter.selectedBean = bean
    }

    /**
     * Unlike an item tap, this redraws the card before telling the host the date number.
     */
    fun notifyDateSelected(challengeDateBean: ChallengeDateBean) {
        dataBeanRefreshListener(challengeDateBean)
        outerRefreshListener(challengeDateBean.dateNum)
    }

    /**
     * The adapter's data is cleared before the new list is set, and then the last date is
     * selected.
     */
    fun setDataList(dataList: MutableList<ChallengeDateBean>) {
        dataAdapter.data.clear()
        dataAdapter.setNewData(dataList)
        // scrollToLast posts, so it waits until the new items are laid out. With no view found at
        // the last position, nothing is clicked.
        scrollToLast()
    }

    /**
     * The view becomes GONE only when the fade ends, so visibility checks made during the fade
     * still see it as VISIBLE.
     */
    private fun animateOut(view: View, action: () -> Unit) {
        ViewAnimUtil.fadeOut(view, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = GONE
                action()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * True gives a 130dp card with the target icon; false gives a 104dp card without it and also
     * hides the tips. The true case leaves tipsTv for the caller to set.
     */
    private fun setHasData(hasData: Boolean) {
        if (hasData) {
            dataLayout.layoutParams.height= DensityUtil.dp2px(context,130f)
            dataLayout.background =
                ContextCompat.getDrawable(context, R.drawable.dralerex_challenge_main_card_bg)
            targetImg.visibility = VISIBLE
        } else {
            dataLayout.layoutParams.height= DensityUtil.dp2px(context,104f)
            dataLayout.background =
                ContextCompat.getDrawable(context, R.drawable.dralerex_challenge_main_card_no_data_bg)
            targetImg.visibility = GONE
            tipsTv.visibility = INVISIBLE
        }
    }

    private fun playCountAnimation(bean: ChallengeDateBean) {
        var count = bean.count
        // A null target is treated as 0, which later skips the progress-width scaling.
        var targetCount = bean.targetCount?.toLong() ?: 0L
        setHasData(true)
        // The tip shows only for today while the count is still below the target.
        if (DateUtils2.isToday(bean.dateNum)) {
            if (count >= targetCount) {
                tipsTv.visibility = INVISIBLE
            } else {
                tipsTv.visibility = VISIBLE
            }
        } else {
            tipsTv.visibility = INVISIBLE
        }

        // With no jumps yet, still show a small sliver of progress towards the target
        if (count == 0 && targetCount > 0) {
            // For a target of 1000, the count becomes 30.
            count = (targetCount * 0.03).toInt()
        }
        // Animates from 0 up to the count, which may be the sliver value set above.
        val valueAnimator =
            ValueAnimator.ofInt(0, count).apply {
                addUpdateListener {
                    var currentValue = (it.animatedValue as? Int) ?: 0
                    // Values above the target are capped, so a count of 1200 against a target of
                    // 1000 stops the bar at 1000.
                    if (targetCount != 0L && currentValue > targetCount) {
                        currentValue = targetCount.toInt()
                    }
                    // The progress view's max and current value are set again, and it is reset, on
                    // every animation frame.
                    pvProgress.setMaxValue(targetCount)?.setCurrentValue(currentValue)
                        ?.reset()

                    // With no target, only the progress view is updated and the scale view keeps
                    // its width.
                    if (targetCount == 0L) {
                        return@addUpdateListener
                    }
                    var params =
                        pvLoadingScale.layoutParams as? ConstraintLayout.LayoutParams ?: return@addUpdateListener
                    // With a progress view 300 wide, a target of 1000 and a current value of 500,
                    // this gives 1/1000 × 300 × 500 = 150, which ceil keeps at 150 pixels.
                    params.width =
                        ceil((1.0f / targetCount * pvProgress.width) * currentValue).toInt()
                    pvLoadingScale.layoutParams = params
                }

            }
        // The earlier animation is cancelled first, so two count animations never drive the bar
        // together.
        currentAnimator?.cancel()
        currentAnimator = AnimatorSet().apply {
            playTogether(
                valueAnimator
            )
            duration = animDuration
            interpolator = DecelerateInterpolator()
        }
        // A hidden result panel fades in first and starts the count when the fade ends; an already
        // visible panel starts the count after a 200ms delay posted through ActivityStack.
        if (groupHasTarget.visibility != VISIBLE) {
            ViewAnimUtil.fadeIn(groupHasTarget, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    currentAnimator?.start();
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        } else {
            ActivityStack.getInstance().postDelayed({
                currentAnimator?.start();
            }, 200)
        }

    }

    /**
     * Cancels only an animation that is still running, so detaching the view stops further
     * progress updates from it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentAnimator?.run {
            if (isRunning) {
                cancel()
            }
        }
    }

    /**
     * Receives the selected date's dateNum from item taps and from notifyDateSelected.
     */
    private var outerRefreshListener: (Int) -> Unit = {}
    fun setOuterRefreshListener(listener: (Int) -> Unit) {
        outerRefreshListener = listener
    }

    /**
     * The listener replaces any earlier one and runs only after a server call to set or cancel the
     * target succeeds.
     */
    fun setOuterTargetRefreshListener(listener: () -> Unit) {
        outerTargetRefreshListener = listener
    }
}
