/*
 * Shows a horizontal strip of challenge dates and, for the selected date, either a card with the
 * jump count and a progress bar toward the daily target, or one of two placeholder layouts. Every
 * selection goes through dataBeanListener, whether it comes from an adapter click,
 * setChallengeDate or the click posted after setDataList. That listener fades out whichever layout
 * is showing, then animates the count or fades in the add-target layout (today) or the no-target
 * layout (other days). Tapping add-target opens a dialog whose listener uploads or cancels the
 * target through RopeTargetService. The observers then store the result in UserDataFacade and call
 * the outer target listener.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import app.date.DateUtils2
import app.date.DensityUtils
import app.rope.train.DeviceCheckUtils
import app.storage.UserDataFacade
import app.ui.appendStyledText
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.TouchAreaHelper
import app.util7.ViewAnimationHelper
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeMainDateAdapter
import rope2.RopeTargetService
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.dralerex.setting.views.RopeV2DailyTargetDialog
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import com.fenvatia.haoqing.ui.view.ProgressView
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import jaldelio.JaldeLio
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

class RopeV2ChallengeMainDataView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Set by initView during construction, and each lazy view lookup below searches it, so none of
     * them may be touched before init has run.
     */
    lateinit var mView: View

    private val dataAdapter by lazy { RopeV2ChallengeMainDateAdapter() }

    /**
     * Duration in milliseconds of the count animation set built in animateCountTo.
     */
    private val animDuration = 500L
    /**
     * Holds the current count animation, so a new selection can cancel the previous one and a
     * detach can stop it.
     */
    private var animatorSet: AnimatorSet? = null

    private val countTv by lazy { mView.findViewById<TextView>(R.id.countTv) }
    private val targetImg by lazy { mView.findViewById<ImageView>(R.id.targetImg) }
    private val tipsTv by lazy { mView.findViewById<TextView>(R.id.tipsTv) }
    private val dataRv by lazy { mView.findViewById<RecyclerView>(R.id.dateRv) }
    private val groupHasTarget by lazy { mView.findViewById<ConstraintLayout>(R.id.groupHasTarget) }
    private val pvProgress by lazy { mView.findViewById<ProgressView>(R.id.pvLoading) }
    private val pvLoadingScale by lazy { mView.findViewById<View>(R.id.pvLoadingScale) }
    private val addTargetLayout by lazy { mView.findViewById<LinearLayout>(R.id.addTargetLayout) }
    private val noTargetLayout by lazy { mView.findViewById<LinearLayout>(R.id.noTargetLayout) }
    private val dataLayout by lazy { mView.findViewById<ConstraintLayout>(R.id.dataBgLayout) }
    
    /**
     * Receives the dateNum of each selected date and does nothing until setOuterRefreshListener
     * replaces it.
     */
    private var outerRefreshListener: (dateNum: Int) -> Unit = {}
    
    /**
     * 目标刷新监听（删除目标、设置目标）
     */
    private var outerTargetListener: () -> Unit = {}

    /**
     * The item listener set in initView reads dataBeanListener only when a click happens, so that
     * property being declared after this block does not matter.
     */
    init {
        initView(context)
    }

    /**
     * 切换日期数据：更新计数文本与卡片状态
     */
    @SuppressLint("SetTextI18n")
    private val dataBeanListener: (dataBean: ChallengeDateBean) -> Unit = { dataBean ->
        if (dataBean.targetCount != null && dataBean.targetCount!! > 0) {

            // Reached when targetCount is non-null and above zero. The text is reset so that the
            // count and the target part below build it from empty.
            countTv.text = ""
            countTv.appendStyledText(
                dataBean.count.toString(),
                sizeSp = 32f,
                typeface = FontCache.getBoldTypeface(context)
            )
            // The target_desc format is filled with targetCount and appended in a smaller, 70%
            // theme text colour after the 32sp bold count.
            val target =
                String.format(context.getString(R.string.target_desc), dataBean.targetCount)
            countTv.appendStyledText(
                target,
                ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_70),
                18f,
                FontCache.getRegularTypeface(context),
                false
            )

            // If a placeholder is showing, it fades out first and the count animation starts only
            // after it is GONE. setCardStyle(false) resets tipsTv before animateCountTo applies
            // the full card style.
            if (noTargetLayout.visibility == View.VISIBLE) {
                setCardStyle(false)
                hideThenRun(noTargetLayout) { animateCountTo(dataBean) }
            } else if (addTargetLayout.visibility == View.VISIBLE) {
                setCardStyle(false)
                hideThenRun(addTargetLayout) { animateCountTo(dataBean) }
            } else {
                animateCountTo(dataBean)
            }
        } else {
            // Null or zero target: the card takes the short no-data style. Today gets the
            // add-target prompt, since only there can a target be set; other days get the
            // no-target layout.
            setCardStyle(false)
            val runnable: () -> Unit = {
                if (DateUtils2.isSameDayAsToday(dataBean.dateNum)) {
                    ViewAnimationHelper.playAlphaIn(addTargetLayout, null)
                } else {
                    ViewAnimationHelper.playAlphaIn(noTargetLayout, null)
                }
            }
            // Only the first visible layout, checked in this order, is faded out before the
            // runnable fades in the placeholder. If none is visible, the placeholder appears at
            // once.
            if (groupHasTarget.visibility == View.VISIBLE) {
                hideThenRun(groupHasTarget, runnable)
            } else if (addTargetLayout.visibility == View.VISIBLE) {
                hideThenRun(addTargetLayout, runnable)
            } else if (noTargetLayout.visibility == View.VISIBLE) {
                hideThenRun(noTargetLayout, runnable)
            } else {
                runnable.invoke()
            }

        }
        dataAdapter.setSelectedDate(dataBean)
    }

    /**
     * The view ends GONE before runnable runs, so later visibility checks in dataBeanListener see
     * it as hidden.
     */
    fun hideThenRun(view: View, runnable: () -> Unit) {
        ViewAnimationHelper.playAlphaOut(view, AnimationEndListener(view, runnable))
    }

    fun initView(context: Context) {
        // Inflating with this as the root attaches the layout to this view, and mView is what the
        // lazy lookups search.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_challenge_main_data, this)

        dataRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // A tapped date notifies the outer listener first, then updates this view;
        // setChallengeDate does the same two steps in the reverse order.
        dataAdapter.setItemListener { dataBean, position, view ->
            outerRefreshListener.invoke(dataBean.dateNum)
            dataBeanListener.invoke(dataBean)
        }

        dataRv.adapter = dataAdapter

        // The dialog opens only when tryAcquireDefault for this view's id returns true. A new
        // RopeTargetService is created on each tap and passed to the listener.
        addTargetLayout.setOnClickListener {
            val service = RopeTargetService()
            if (TouchAreaHelper.tryAcquireDefault(it.id)) {
                val dialog = RopeV2DailyTargetDialog(context)
                dialog.setTargetListener(DailyTargetDialogListener(service, dialog, this@RopeV2ChallengeMainDataView, context))
                dialog.show()
            }
        }
    }


    /**
     * Connects the daily target dialog to the service calls. It keeps the view so the observers
     * can reach its outer target listener.
     */
    private class DailyTargetDialogListener(
        private val service: RopeTargetService,
        private val dialog: RopeV2DailyTargetDialog,
        private val view: RopeV2ChallengeMainDataView,
        private val context: Context
    ) : RopeV2DailyTargetDialog.DailyTargetListener {
        override fun onConfirm(count: Int) {
            // If the count is rejected, a toast formatted with 100 and 50000 is shown and the
            // dialog stays open.
            if (DeviceCheckUtils.isValidDistance(count)) {
                // Uploads the target in COUNT mode and closes the dialog at once, without waiting
                // for the response; TargetSaveObserver handles the outcome.
                service.uploadTarget2(RopeV2Enums.TrainMode.COUNT, count, 0)
                    .subscribe(TargetSaveObserver(count, view))
                dialog.dismiss()
            } else {
                JaldeLio.makeShortToast(
                    ResourceUtils.getFormattedString(
                        R.string.rope_daily_target_setTips,
                        100, 50000
                    )
                )
            }
        }

        /**
         * Asks for confirmation first. Yes clears the target on the server, and both buttons close
         * the confirmation and the target dialog.
         */
        override fun onCancel() {
            val cancelDialog = YmThemeColorDialog(view.context)
            cancelDialog
                .setTitle(context.getString(R.string.rope_cancel_daily_target_title))
                .setContent(context.getString(R.string.rope_cancel_daily_target_content))
                .setYesBtnText(view.context.getString(com.fenvatia.haoqing.base.view.R.string.sure))
                .setNoBtnText(view.context.getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                .setButtonListener(object : YmThemeColorDialog.ButtonListener {
                    override fun onYesClick() {
                        service.cancelTarget2().subscribe(TargetClearObserver(view))
                        cancelDialog.dismiss()
                        dialog.dismiss()
                    }

                    override fun onNoClick() {
                        cancelDialog.dismiss()
                        dialog.dismiss()
                    }
                })
            cancelDialog.show()
        }
    }

    /**
     * On a successful response, stores a daily target of 0 and notifies the outer target listener.
     * A failed response or a stream error only shows the service error toast, and the Disposable
     * is not kept.
     */
    private class TargetClearObserver(private val view: RopeV2ChallengeMainDataView) :
        Observer<HttpResponse<*>> {
        override fun onNext(response: HttpResponse<*>) {
            if (response.checkIsAskSuccess(true)) {
                UserDataFacade.setRopeDailyTarget(0)
                view.outerTargetListener.invoke()
            } else {
                JaldeLio.makeShortToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn)
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            JaldeLio.makeShortToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn)
        }

        override fun onSubscribe(d: Disposable) {
        }
    }

    /**
     * Same handling as TargetClearObserver, except that the count chosen in the dialog is stored
     * instead of 0.
     */
    private class TargetSaveObserver(
        private val targetCount: Int,
        private val view: RopeV2ChallengeMainDataView
    ) : Observer<HttpResponse<*>> {
        /**
         * The new target count is stored and the outer listener notified only on success.
         */
        override fun onNext(response: HttpResponse<*>) {
            if (response.checkIsAskSuccess(true)) {
                UserDataFacade.setRopeDailyTarget(targetCount)
                view.outerTargetListener.invoke()
            } else {
                JaldeLio.makeShortToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn)
            }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            JaldeLio.makeShortToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn)
        }

        override fun onSubscribe(d: Disposable) {
        }
    }

    /**
     * true gives a 130dp card with the data background and target image. false gives 104dp with
     * the no-data background and also hides tipsTv, whose visibility the true branch leaves to
     * animateCountTo.
     */
    fun setCardStyle(hasData: Boolean) {
        if (hasData) {
            dataLayout.layoutParams.height = DensityUtils.dpToPx(context, 130f)
            dataLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.dralerex_challenge_main_card_bg))
            targetImg.visibility = VISIBLE
        } else {
            dataLayout.layoutParams.height = DensityUtils.dpToPx(context, 104f)
            dataLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.dralerex_challenge_main_card_no_data_bg))
            targetImg.visibility = GONE
            tipsTv.visibility = INVISIBLE
        }
    }

    /**
     * Replaces the adapter's whole list rather than appending, then selects its last entry.
     */
    fun setDataList(dataList: MutableList<ChallengeDateBean>) {
        dataAdapter.data.clear()
        dataAdapter.addData(dataList)
        postClickLastDate()
    }

    /**
     * Updates this view before the outer listener, which is the opposite order from an adapter
     * click.
     */
    fun setChallengeDate(challengeDateBean: ChallengeDateBean) {
        dataBeanListener.invoke(challengeDateBean)
        outerRefreshListener.invoke(challengeDateBean.dateNum)
    }

    /**
     * Used by hideThenRun so that the view is GONE before the follow-up work starts.
     */
    private class AnimationEndListener(private val view: View, private val runnable: () -> Unit) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            view.visibility = View.GONE
            runnable.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    fun setOuterRefreshListener(listener: (dateNum: Int) -> Unit) {
        this.outerRefreshListener = listener
    }

    fun setOuterTargetRefreshListener(listener: () -> Unit) {
        this.outerTargetListener = listener
    }

    /**
     * Posted so the RecyclerView has laid out its children first. The list is scrolled to the
     * last adapter position, then its view is looked up by that position; when no view is found
     * the ?. skips the click. The click selects the newest date and fires both the outer and
     * local listeners.
     */
    fun postClickLastDate() {
        dataRv.post {
            val last = dataAdapter.data.size - 1
            dataRv.scrollToPosition(last)
            // A second post gives the scroll its own layout pass before the item view is looked
            // up.
            dataRv.post { dataRv.layoutManager?.findViewByPosition(last)?.callOnClick() }
        }
    }

    @SuppressLint("SetTextI18n")
    fun animateCountTo(dataBean: ChallengeDateBean) {

        // A missing target becomes 0, which the update listener uses to skip the clamp and the
        // scale sizing.
        val maxValue = dataBean.targetCount?.toLong() ?: 0L
        setCardStyle(true)

        // Tips show only for today while below target. For example, 800 of 1000 today shows them,
        // 1000 of 1000 hides them, and any past date hides them.
        if (DateUtils2.isSameDayAsToday(dataBean.dateNum)) {
            if (dataBean.count >= maxValue) {
                tipsTv.visibility = INVISIBLE
            } else {
                tipsTv.visibility = VISIBLE
            }
        } else {
            tipsTv.visibility = INVISIBLE
        }
        // 数值动画
        val valueAnimator = ValueAnimator.ofInt(0, max(dataBean.count, (maxValue * 0.03f).toInt()))
        // The animation runs from 0 to max(count, 3% of target). With target 1000 and count 10, it
        // runs to 30, so a small count still draws a sliver. With count 1200, it runs to 1200, but
        // the clamp below stops the bar at 1000.
        valueAnimator.addUpdateListener {
            var changingVal = it.animatedValue as? Int
            changingVal = changingVal ?: 0
            if (maxValue != 0L && changingVal > maxValue) {
                changingVal = maxValue.toInt()
            }
            pvProgress.apply {
                setMaxValue(maxValue)?.setProgressValue(changingVal.toLong())
                    ?.initPaint()
            }
            if (maxValue != 0L) {
                val params: ConstraintLayout.LayoutParams? =
                    (pvLoadingScale.layoutParams as? ConstraintLayout.LayoutParams)
                if (params != null) {
                    // The scale width is the bar width scaled by value over target. For example, a
                    // 300px bar, target 1000 and value 500 give 150px.
                    params.width =
                        ceil(1.0f / maxValue * pvProgress.width * changingVal).roundToInt()
                    pvLoadingScale.layoutParams = params
                }
            }
        }

        // 动画集合
        animatorSet?.cancel()
        // Any earlier set was cancelled just above, so two animations never drive the same views.
        animatorSet = AnimatorSet()
        animatorSet?.apply {
            playTogether(valueAnimator)
            duration = animDuration
            interpolator = DecelerateInterpolator()
        }

        // 等卡片数据显示出来再开始更新计数
        if (groupHasTarget.visibility != View.VISIBLE) {
            // If the card group is hidden, it fades in and the count starts when the fade ends;
            // otherwise the count starts after 200ms. Both callbacks read animatorSet when they
            // run, so a newer call's set is the one started.
            ViewAnimationHelper.playAlphaIn(groupHasTarget, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animatorSet?.start()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        } else {
            ActivityStack.getInstance().postDelayed({ animatorSet?.start() }, 200L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running count animation so its update listener no longer resizes views after
        // detach.
        animatorSet?.takeIf { it.isRunning }?.cancel()
    }
}
