/*
 * Drives a press-to-talk voice-input panel through five states (INIT, RECORDING, LOADING, FAILURE,
 * SUCCESS) and shows the recognised food, sport or drink rows on success. Callers move it with
 * show, stopRecording, onRecognitionResult, setState and hide; each of these except
 * onRecognitionResult posts its work to the UI thread, so transitions run in posting order.
 * setState switches to one show*State method, which sets child visibilities, starts or cancels the
 * shared Rx timers and runs one of the reused AnimatorSets. The view takes every touch, updating
 * the send/cancel hint while a finger moves and treating a press on the button in FAILURE as a
 * retry.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold.voice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import appcontext.AppContextHolder
import com.fenvatia.haoqing.ai.bean.AliSpeechRecognitionBean
import app.util7.ResourceUtils
import app.ui.ViewUtils
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.app.databinding.ViewFlipFoldVoiceViewBinding
import com.fenvatia.utils.common.DensityUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmOverloads
import logging.Logger
import org.libpag.PAGFile
import java.util.concurrent.TimeUnit

/**
 * Also acts as the ViewSwitcher factory for the sample-text switcher, through makeView.
 */
class FlipFoldVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyle), ViewSwitcher.ViewFactory {
    /**
     * The two-argument inflate attaches the layout straight to this ConstraintLayout; it must be
     * declared before the init block, because initializers run in declaration order and init reads
     * binding.
     */
    private val binding =
        ViewFlipFoldVoiceViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Written only by setState's posted block and by hide, so outside callers see the last applied
     * state, not one still waiting in the queue.
     */
    var state = FlipFoldVoiceState.INIT
        private set

    /**
     * Receives onRecordTimeout when the countdown runs out and onRetryRecord when the button is
     * pressed in FAILURE.
     */
    var recordActionListener: RecordActionListener? = null

    /**
     * Each disposable keeps its last subscription; the cancel helpers dispose it but do not clear
     * the field.
     */
    private var recordTimerDisposable: Disposable? = null
    private var hideTimerDisposable: Disposable? = null
    private var phaseTimerDisposable: Disposable? = null

    /**
     * Each set is created once and reused on every run; each start method adds a listener that
     * removes itself at animation end, so listeners do not pile up across runs.
     */
    private val enterButtonAnim: AnimatorSet by lazy { AnimatorSet() }
    private val loadingAnim: AnimatorSet by lazy { AnimatorSet() }
    private val failureAnim: AnimatorSet by lazy { AnimatorSet() }
    private val successAnim: AnimatorSet by lazy { AnimatorSet() }
    /**
     * Failure tips; showFailureState picks one at random and falls back to an empty string when
     * the array is empty.
     */
    private val failureTipArray by lazy { AppContextHolder.getApplication().resources.getStringArray(R.array.flip_fold_voice_recognition_failure_tip) }

    /**
     * Sets up the PAG animation and the sample switcher once, before any state has been applied.
     */
    init {
        initPagLoading()
        initSampleSwitcher()
    }

    /**
     * Loads the speech animation from assets and starts it; the state methods later stop or replay
     * it.
     */
    private fun initPagLoading() {
        binding.pagLoadingCenter.composition =
            PAGFile.Load(context.assets, "pag/flip/pag_flip_speech.pag")
        // PAGView treats a repeat count of 0 as looping without end.
        binding.pagLoadingCenter.repeatCount = 0
        binding.pagLoadingCenter.play()
    }

    /**
     * Collapses the button area into the loading shape: controls fade out, the layout shrinks to
     * 76% width and to about 70 dp height, and the loading view fades in, all within 200 ms.
     */
    private fun startLoadingAnimation() {
        val curH = binding.layoutFlipFoldVoice.getHeight()
        val minH = binding.layoutFlipFoldVoice.getMinHeight()
        val maxH = binding.layoutFlipFoldVoice.getMaxHeight()
        val targetH = DensityUtils.dp2px(AppContextHolder.getApplication(), 70f)
        Logger.d(">>>>>>>>>>>>initLoadingAnimation curH = $curH   minH = $minH  maxH = $maxH")
        // Height scale is target over current height: at density 3, 70 dp is 210 px, so a 280 px
        // layout scales to 0.75; a zero height (not yet laid out) or non-positive result falls
        // back to 1. minH and maxH only feed the log.
        var targetScaleY = if (curH == 0) {
            1.0f
        } else {
            targetH * 1f / curH
        }
        if (targetScaleY <= 0) {
            targetScaleY = 1f
        }
        val alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.76f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, targetScaleY)
        val animList: MutableList<Animator> = ArrayList()
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.idFlipFoldVoiceViewButton, alpha))
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.ivFlipFoldMicLogo, alpha))
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.tvFlipFoldVoiceStatus, alpha))
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.layoutFlipFoldVoice, scaleX, scaleY))

        // 加载动画展示
        val alpha2 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.loadingViewCenter, alpha2))

        loadingAnim.playTogether(animList)
        loadingAnim.setDuration(200)
        // Start makes the loading view visible at alpha 0 so the fade-in is seen; at end it stays
        // visible only if the state is still LOADING, since a later transition may have arrived
        // during the 200 ms.
        loadingAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                if (state == FlipFoldVoiceState.LOADING) {
                    binding.loadingViewCenter.setVisibility(VISIBLE)
                } else {
                    binding.loadingViewCenter.setVisibility(GONE)
                }
                // Removing the listener here keeps the reused set from firing stale listeners on
                // the next run.
                loadingAnim.removeAllListeners()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.loadingViewCenter.setVisibility(VISIBLE)
                binding.loadingViewCenter.setAlpha(0f)
            }
        })

        loadingAnim.start()
    }

    /**
     * Reverse of the loading collapse: the layout grows back from 0.76 width and the same 70 dp
     * height ratio to full size while the button, mic logo and status fade in.
     */
    private fun startSuccessAnimation() {
        val curH = binding.layoutFlipFoldVoice.getHeight()
        val minH = binding.layoutFlipFoldVoice.getMinHeight()
        val maxH = binding.layoutFlipFoldVoice.getMaxHeight()
        val targetH = DensityUtils.dp2px(AppContextHolder.getApplication(), 70f)
        Logger.d(">>>>>>>>>>>>initSuccessAnimation curH = " + curH + "   minH = " + minH + "  maxH = " + maxH + "  targetH = " + targetH)
        // Same height-ratio rule as the loading animation, so the expansion starts from exactly
        // the collapsed size.
        var targetScaleY = if (curH == 0) {
            1.0f
        } else {
            targetH * 1f / curH
        }
        if (targetScaleY <= 0) {
            targetScaleY = 1f
        }
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.76f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", targetScaleY, 1f)
        val animList: MutableList<Animator> = ArrayList()
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.idFlipFoldVoiceViewButton, alpha))
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.ivFlipFoldMicLogo, alpha))
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.tvFlipFoldVoiceStatus, alpha))
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.layoutFlipFoldVoice, scaleX, scaleY))

        successAnim.playTogether(animList)
        successAnim.setDuration(SUCCESS_ANIM_DURATION)
        // Hides the loading view at the very start so it does not overlap the growing layout.
        successAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                successAnim.removeAllListeners()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.loadingViewCenter.setVisibility(GONE)
            }
        })

        successAnim.start()
    }


    /**
     * Fills the switcher with the sample phrases and shows the first one; the auto-loop itself is
     * started by showInitState.
     */
    private fun initSampleSwitcher() {
        val ai_samples = AppContextHolder.getApplication().resources.getStringArray(R.array.flip_fold_ai_sample)
        val aiList = ai_samples.toList()

        // ViewSwitcher.setFactory adds two child views and a ViewSwitcher refuses a third, so the
        // factory is set only while the switcher is still empty.
        if (binding.tvFlipFoldVoiceSampleSwitcher.childCount == 0) {
            binding.tvFlipFoldVoiceSampleSwitcher.setFactory(this)
        }
        binding.tvFlipFoldVoiceSampleSwitcher
            .setInAnimationRes(R.anim.slide_in_from_bottom)
            .setOutAnimationRes(R.anim.slide_out_to_top)
            .setData(aiList).showItemAt(0)
    }

    /**
     * From INIT the panel plays the enter animation, whose start in turn applies INIT; from any
     * other state it resets to INIT without animating. The state is read inside the post, after
     * earlier posted transitions have run.
     */
    fun show() {
        post {
            visibility = VISIBLE
            if (state == FlipFoldVoiceState.INIT) {
                animateEnter()
            } else {
                setState(FlipFoldVoiceState.INIT)
            }
        }
    }

    /**
     * Ending a recording moves to LOADING to await recognition; ending in any other state hides
     * the panel. The countdown is cancelled either way.
     */
    fun stopRecording() {
        post {
            cancelRecordTimer()
            if (state == FlipFoldVoiceState.RECORDING) {
                setState(FlipFoldVoiceState.LOADING)
            } else {
                hide()
            }
        }
    }

    /**
     * Runs on the caller's thread and checks the state directly; results that arrive outside
     * LOADING, such as after a failure or hide, are dropped. The rows are built now, while the
     * SUCCESS transition is posted.
     */
    fun onRecognitionResult(bean: AliSpeechRecognitionBean) {
        if (state != FlipFoldVoiceState.LOADING) return

        showRecognitionResult(bean)
        setState(FlipFoldVoiceState.SUCCESS)
    }


    /**
     * Posted so the text lands after any transition already queued, since most state methods clear
     * this text.
     */
    fun setContent(content: String?) {
        post {
            binding.tvFlipFoldVoiceContent.setText(content)
        }
    }

    /**
     * Full teardown: stops any running animation and all three timers and sets the state to INIT
     * without calling showInitState, so the views keep their last layout until the next show.
     */
    fun hide() {
        post {
            visibility = GONE
            if (enterButtonAnim.isRunning) enterButtonAnim.cancel()
            if (loadingAnim.isRunning) loadingAnim.cancel()
            if (failureAnim.isRunning) failureAnim.cancel()
            if (successAnim.isRunning) successAnim.cancel()

            // With the state at INIT, the next show() takes the animated entry path.
            state = FlipFoldVoiceState.INIT
            cancelRecordTimer()
            cancelHideTimer()
            cancelPhaseTimer()
        }
    }

    /**
     * After three seconds the success panel is made GONE; the state stays SUCCESS, so a later
     * show() goes through setState(INIT) rather than the enter animation.
     */
    private fun scheduleHide() {
        Observable.timer(HIDE_DELAY_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    hideTimerDisposable = d
                }

                // Only the visibility changes here; timers and animations are left to the next
                // transition.
                override fun onNext(t: Long) {
                    visibility = GONE
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    @SuppressLint("SetTextI18n")
    private fun startRecordCountdown() {
        // Ticks t = 0..19, one per second after a one-second delay, then completes; the label
        // starts at 20S on subscribe.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(MAX_RECORD_SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    recordTimerDisposable = d
                    binding.tvFlipFoldVoiceDuration.text = "${MAX_RECORD_SECONDS}S"
                    binding.tvFlipFoldVoiceDuration.visibility = VISIBLE
                }

                override fun onNext(t: Long) {
                    // t is zero-based, so remaining runs 19 down to 0; for example t = 14 gives 5,
                    // the first value shown with the warning string instead of the plain seconds
                    // label.
                    val remaining = MAX_RECORD_SECONDS - t - 1
                    val textStr = if (remaining <= 5) {
                        // 提示时间过短
                        ResourceUtils.getFormattedString(
                            R.string.flip_fold_voice_record_time_warning,
                            remaining
                        )
                    } else {
                        "${remaining}S"
                    }
                    binding.tvFlipFoldVoiceDuration.text = textStr
                    // The last tick comes 20 seconds after subscribing; the label is hidden then.
                    if (remaining <= 0) {
                        binding.tvFlipFoldVoiceDuration.visibility = GONE
                        // A timeout is reported only if recording has not already moved to
                        // LOADING, for example through stopRecording.
                        if (state != FlipFoldVoiceState.LOADING) {
                            recordActionListener?.onRecordTimeout()
                        }
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Two seconds into LOADING, switches the loading caption to its second-phase text; leaving
     * LOADING cancels this timer through cancelPhaseTimer.
     */
    private fun schedulePhaseChange() {
        Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    phaseTimerDisposable = d
                }

                // Any stage other than 0 selects the second-phase text.
                override fun onNext(t: Long) {
                    updateLoadingText(1)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    private fun cancelHideTimer() {
        hideTimerDisposable?.let { ViewUtils.dispose(it) }
    }

    /**
     * Also hides the countdown label, so each state that stops the countdown clears it from view.
     */
    private fun cancelRecordTimer() {
        recordTimerDisposable?.let { ViewUtils.dispose(it) }
        binding.tvFlipFoldVoiceDuration.visibility = GONE
    }

    private fun cancelPhaseTimer() {
        phaseTimerDisposable?.let { ViewUtils.dispose(it) }
    }

    private fun clearSampleSwitch() {
        binding.tvFlipFoldVoiceSampleSwitcher.stopAutoLoop()
    }

    /**
     * Shows the button again with the init status text and a random failure tip, clears the sample
     * loop, timers and result rows, then plays the failure expansion. The button stays tappable,
     * and dispatchTouchEvent turns a press on it into a retry.
     */
    private fun showFailureState() {
        binding.groupFlipFoldVoiceButton.visibility = VISIBLE
        binding.groupVoiceSample.visibility = GONE
        clearSampleSwitch()
        cancelRecordTimer()
        cancelPhaseTimer()

        updateLoadingText(0)
        binding.ivFlipFoldVoiceLogo.visibility = VISIBLE
        binding.idFlipFoldVoiceViewButton.stopAnimation()
        binding.tvFlipFoldVoiceStatus.text =
            ResourceUtils.getString(R.string.flip_fold_voice_init_status)
        binding.tvFlipFoldVoiceStatus.setTextColor(ResourceUtils.getColor(R.color.white))

        binding.tvFlipFoldVoiceContent.visibility = VISIBLE
        // randomOrNull returns null for an empty array, hence the empty-string fallback.
        binding.tvFlipFoldVoiceContent.text = failureTipArray.randomOrNull() ?: ""

        binding.groupFlipFoldSuccess.visibility = GONE
        binding.loadingViewCenter.visibility = GONE
        binding.pagLoadingCenter.stop()
        binding.layoutFlipFoldRecognitionSuccess.removeAllViews()

        startFailureAnimation()
    }

    /**
     * Resting state: button and sample phrases visible with the sample loop running, no countdown,
     * no content text, no result rows and the PAG animation stopped.
     */
    private fun showInitState() {
        binding.groupFlipFoldVoiceButton.visibility = VISIBLE
        binding.groupVoiceSample.visibility = VISIBLE
        binding.tvFlipFoldVoiceSampleSwitcher.startAutoLoop()
        cancelRecordTimer()
        cancelPhaseTimer()
        updateLoadingText(0)
        binding.ivFlipFoldVoiceLogo.visibility = VISIBLE
        binding.idFlipFoldVoiceViewButton.stopAnimation()
        binding.tvFlipFoldVoiceStatus.text =
            ResourceUtils.getString(R.string.flip_fold_voice_init_status)
        binding.tvFlipFoldVoiceStatus.setTextColor(ResourceUtils.getColor(R.color.white))

        binding.tvFlipFoldVoiceContent.visibility = GONE
        binding.tvFlipFoldVoiceContent.text = ""

        binding.groupFlipFoldSuccess.visibility = GONE
        binding.loadingViewCenter.visibility = GONE
        binding.pagLoadingCenter.stop()
        binding.layoutFlipFoldRecognitionSuccess.removeAllViews()
    }

    /**
     * Hides the button group (INVISIBLE, so layout space is kept), stops samples and the
     * countdown, starts the two-second caption timer and the PAG animation, then collapses the
     * layout.
     */
    private fun showLoadingState() {
        binding.groupFlipFoldVoiceButton.visibility = INVISIBLE
        binding.groupVoiceSample.visibility = GONE
        clearSampleSwitch()
        cancelRecordTimer()
        // Called on every entry into LOADING; the phase timer is disposed by the other state
        // methods and by hide.
        schedulePhaseChange()
        updateLoadingText(0)
        binding.ivFlipFoldVoiceLogo.visibility = GONE
        binding.idFlipFoldVoiceViewButton.stopAnimation()
        binding.tvFlipFoldVoiceStatus.text = ""
        binding.tvFlipFoldVoiceStatus.setTextColor(ResourceUtils.getColor(R.color.white))

        binding.tvFlipFoldVoiceContent.visibility = GONE
        binding.tvFlipFoldVoiceContent.text = ""

        binding.groupFlipFoldSuccess.visibility = GONE

        // Set GONE here, then made visible again by startLoadingAnimation's start listener, so the
        // view appears only together with its fade-in.
        binding.loadingViewCenter.visibility = GONE
        binding.pagLoadingCenter.play()
        binding.layoutFlipFoldRecognitionSuccess.removeAllViews()
        startLoadingAnimation()
    }

    /**
     * Starts the 20-second countdown and the button's own animation, shows the send hint and an
     * empty content line, and hides samples and any previous results.
     */
    private fun showRecordingState() {
        binding.groupFlipFoldVoiceButton.visibility = VISIBLE
        binding.groupVoiceSample.visibility = GONE
        clearSampleSwitch()
        // This is the only path that starts the countdown, so RECORDING is the only state in which
        // a timeout can be reported.
        startRecordCountdown()
        cancelPhaseTimer()
        updateLoadingText(0)
        binding.ivFlipFoldVoiceLogo.visibility = VISIBLE
        binding.idFlipFoldVoiceViewButton.startAnimation()
        binding.tvFlipFoldVoiceStatus.text =
            ResourceUtils.getString(R.string.flip_fold_voice_send_status)
        binding.tvFlipFoldVoiceStatus.setTextColor(ResourceUtils.getColor(R.color.white))

        binding.tvFlipFoldVoiceContent.visibility = VISIBLE
        binding.tvFlipFoldVoiceContent.text = ""

        binding.groupFlipFoldSuccess.visibility = GONE
        binding.loadingViewCenter.visibility = GONE
        binding.pagLoadingCenter.stop()
        binding.layoutFlipFoldRecognitionSuccess.removeAllViews()
    }

    /**
     * Shows the result group filled earlier by showRecognitionResult; unlike the other states, it
     * keeps the result rows, then schedules the three-second hide and the expansion animation.
     */
    private fun showSuccessState() {
        binding.groupFlipFoldVoiceButton.visibility = INVISIBLE
        binding.groupVoiceSample.visibility = GONE
        clearSampleSwitch()
        cancelRecordTimer()
        cancelPhaseTimer()
        updateLoadingText(0)
        binding.ivFlipFoldVoiceLogo.visibility = VISIBLE
        binding.idFlipFoldVoiceViewButton.stopAnimation()
        binding.tvFlipFoldVoiceStatus.text = ""
        binding.tvFlipFoldVoiceStatus.setTextColor(ResourceUtils.getColor(R.color.white))

        binding.tvFlipFoldVoiceContent.visibility = VISIBLE
        binding.tvFlipFoldVoiceContent.text = ""

        binding.groupFlipFoldSuccess.visibility = VISIBLE
        binding.loadingViewCenter.visibility = GONE
        binding.pagLoadingCenter.stop()
        // setState disposes this timer on every later transition, so leaving SUCCESS within three
        // seconds stops the auto-hide.
        scheduleHide()
        startSuccessAnimation()
    }

    /**
     * Rebuilds the result rows from scratch; a taskType other than food, sport or drink leaves the
     * container empty.
     */
    @SuppressLint("SetTextI18n")
    private fun showRecognitionResult(aiResultBean: AliSpeechRecognitionBean) {
        val container: ViewGroup = binding.layoutFlipFoldRecognitionSuccess
        container.removeAllViews()

        // For food, a title row with the meal type name and a colon comes first, but only when the
        // food list is non-empty.
        when (aiResultBean.taskType) {
            "food" -> {
                aiResultBean.food?.let { foodBean ->
                    val foodList = foodBean.foods
                    if (!foodList.isNullOrEmpty()) {
                        val titleView = LayoutInflater.from(context)
                            .inflate(R.layout.item_flip_fold_voice_success_title, null)
                        titleView.findViewById<TextView>(R.id.tv_flip_fold_voice_title).text =
                            HealthCalculationHelper.getPunchTypeName(foodBean.punchType) + ":"
                        container.addView(titleView)
                    }
                    // Entries without a food bean are skipped; each other entry shows name plus
                    // amount text and its calories in bold.
                    foodList?.forEach { food ->
                        val bean = food.food ?: return@forEach
                        val itemView = LayoutInflater.from(context)
                            .inflate(R.layout.item_flip_fold_voice_success_content, null)
                        val tvFoodName = itemView.findViewById<TextView>(
                            R.id.tv_flip_fold_voice_content_item
                        )
                        val tvCalRes = itemView.findViewById<TextView>(
                            R.id.tv_flip_fold_voice_desc_item
                        )
                        val tvUnitName = itemView.findViewById<TextView>(
                            R.id.tv_flip_fold_voice_unit_item
                        )
                        tvCalRes.applyBoldTypeface(true)

                        tvFoodName.text = "${bean.name} ${food.toFoodAddNumStr()}"
                        tvCalRes.text = food.calory.toString()
                        tvUnitName.text = ResourceUtils.getString(R.string.unit_calory_en)
                        container.addView(itemView)
                    }
                }
            }

            "sport" -> {
                aiResultBean.sport?.sports?.forEach { sportItem ->
                    val sport = sportItem.exercise
                    // Count-type sports show count and unit, e.g. a count of 30 with unit "x"
                    // gives " name 30x"; other sports use the helper's amount text.
                    val num = if (HealthCalculationHelper.isCountPunchType(sport.punchType)) {
                        " ${sport.name} ${sportItem.count}${sportItem.unit}"
                    } else {
                        val numStr = HealthCalculationHelper.getSportAmountText(context, sportItem, false)
                        " ${sport.name} ${numStr}"
                    }
                    val itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_flip_fold_voice_success_content, null)
                    val tvName = itemView.findViewById<TextView>(R.id.tv_flip_fold_voice_content_item)
                    val tvRes = itemView.findViewById<TextView>(R.id.tv_flip_fold_voice_desc_item)
                    val tvResUnit = itemView.findViewById<TextView>(R.id.tv_flip_fold_voice_unit_item)

                    tvRes.applyBoldTypeface(true)

                    tvName.text = num
                    tvRes.text = sportItem.calory.toString()
                    tvResUnit.text = ResourceUtils.getString(R.string.unit_calory_en)
                    container.addView(itemView)
                }
            }

            "drink" -> {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_flip_fold_voice_success_content, null)
                val tvName = itemView.findViewById<TextView>(R.id.tv_flip_fold_voice_content_item)
                val tvRes = itemView.findViewById<TextView>(R.id.tv_flip_fold_voice_desc_item)
                val tvResUnit = itemView.findViewById<TextView>(R.id.tv_flip_fold_voice_unit_item)
                tvRes.applyBoldTypeface(true)

                tvName.text = ResourceUtils.getString(R.string.drink)
                // A drink always yields one row; a drinkNum of 250 shows "+250", a missing value
                // shows "+-", and a missing unit shows empty.
                tvRes.text = "+${aiResultBean.drink?.drinkNum?.toString() ?: "-"}"

                tvResUnit.text = aiResultBean.drink?.drinkUnitTxt ?: ""
                container.addView(itemView)
            }
        }
    }

    /**
     * Stage 0 is the first caption; any other value selects the phase caption.
     */
    private fun updateLoadingText(stage: Int) {
        val text = if (stage == 0) {
            ResourceUtils.getString(R.string.flip_fold_voice_loading)
        } else {
            ResourceUtils.getString(R.string.flip_fold_voice_loading_phase)
        }
        binding.tvLoadingCenter.text = text
    }

    /**
     * Posted so transitions apply on the UI thread in call order; the state is read and written
     * only inside the post.
     */
    fun setState(newState: FlipFoldVoiceState) {
        post {
            Logger.d("语音识别 last state = $state  new state = $newState")
            // A failure is not replaced by LOADING, so a late stopRecording or similar call cannot
            // hide the failure screen; a retry first goes through show() to INIT.
            if (state == FlipFoldVoiceState.FAILURE && newState == FlipFoldVoiceState.LOADING) return@post
            // The hide timer is cancelled on every transition, so a success auto-hide never fires
            // in a later state.
            state = newState
            cancelHideTimer()
            when (newState) {
                FlipFoldVoiceState.INIT -> showInitState()
                FlipFoldVoiceState.RECORDING -> showRecordingState()
                FlipFoldVoiceState.LOADING -> showLoadingState()
                FlipFoldVoiceState.FAILURE -> showFailureState()
                FlipFoldVoiceState.SUCCESS -> showSuccessState()
            }
        }
    }

    /**
     * Pops the panel in: the button scales 0 to 1 about its centre and the whole layout scales 0
     * to 1 while everything fades in over ANIM_DURATION.
     */
    private fun animateEnter() {
        // 使 按钮view从0开始执行放大动画
        binding.layoutFlipFoldVoice.post {
            val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
            val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)

            // Posting to the layout gives it measured width and height; the pivot at its
            // bottom-right corner makes the panel grow out of that corner.
            binding.layoutFlipFoldVoice.pivotX = binding.layoutFlipFoldVoice.width.toFloat()
            binding.layoutFlipFoldVoice.pivotY = binding.layoutFlipFoldVoice.height.toFloat()
            binding.idFlipFoldVoiceViewButton.pivotX =
                binding.idFlipFoldVoiceViewButton.width / 2f
            binding.idFlipFoldVoiceViewButton.pivotY =
                binding.idFlipFoldVoiceViewButton.height / 2f

            val animList: MutableList<Animator> = ArrayList()
            animList.add(
                ObjectAnimator.ofPropertyValuesHolder(
                    binding.idFlipFoldVoiceViewButton, alpha, scaleX, scaleY
                )
            )
            animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.ivFlipFoldMicLogo, alpha))
            animList.add(
                ObjectAnimator.ofPropertyValuesHolder(
                    binding.tvFlipFoldVoiceStatus,
                    alpha
                )
            )
            animList.add(
                ObjectAnimator.ofPropertyValuesHolder(
                    binding.layoutFlipFoldVoice, alpha, scaleX, scaleY
                )
            )

            enterButtonAnim.playTogether(animList)
            enterButtonAnim.setDuration(ANIM_DURATION)
            enterButtonAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    enterButtonAnim.removeAllListeners()
                }

                // setState(INIT) is posted, so the init layout is applied after this start
                // callback; the alphas are forced to 0 here so all four views begin hidden.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // 初始设置
                    setState(FlipFoldVoiceState.INIT)
                    binding.layoutFlipFoldVoice.alpha = 0f
                    binding.ivFlipFoldMicLogo.alpha = 0f
                    binding.idFlipFoldVoiceViewButton.alpha = 0f
                    binding.tvFlipFoldVoiceStatus.alpha = 0f
                }
            })
            enterButtonAnim.start()
        }
    }

    /**
     * Expands back from the collapsed loading shape like the success animation, over 200 ms, and
     * hides the loading view at start.
     */
    private fun startFailureAnimation() {
        val curH = binding.layoutFlipFoldVoice.getHeight()
        val minH = binding.layoutFlipFoldVoice.getMinHeight()
        val maxH = binding.layoutFlipFoldVoice.getMaxHeight()
        val targetH = DensityUtils.dp2px(AppContextHolder.getApplication(), 70f)
        Logger.d(">>>>>>>>>>>>initFailureAnimation curH = $curH   minH = $minH  maxH = $maxH  targetH = $targetH")
        // Same 70 dp over current height ratio as the other two size animations, with 1 used for a
        // zero or non-positive result.
        var targetScaleY = if (curH == 0) {
            1.0f
        } else {
            targetH * 1f / curH
        }
        if (targetScaleY <= 0) {
            targetScaleY = 1f
        }
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.76f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", targetScaleY, 1f)
        val alpha2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        val animList: MutableList<Animator> = ArrayList()
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.idFlipFoldVoiceViewButton, alpha))
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.ivFlipFoldMicLogo, alpha))
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.tvFlipFoldVoiceStatus, alpha))
        animList.add(ObjectAnimator.ofPropertyValuesHolder(binding.layoutFlipFoldVoice, scaleX, scaleY))
        failureAnim.playTogether(animList)
        failureAnim.setDuration(200)
        failureAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                failureAnim.removeAllListeners()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.loadingViewCenter.visibility = GONE
            }
        })

        failureAnim.start()
    }

    /**
     * Compares with the button's layout bounds, which are in its parent's coordinates; points
     * exactly on an edge count as outside.
     */
    private fun isTouchInsideButton(x: Float, y: Float): Boolean {
        val left = binding.idFlipFoldVoiceViewButton.getLeft()
        val right = binding.idFlipFoldVoiceViewButton.getRight()
        val top = binding.idFlipFoldVoiceViewButton.getTop()
        val bottom = binding.idFlipFoldVoiceViewButton.getBottom()
        Logger.d("失败后再次点击发送 >>>>>>>>>>>>> left: $left  right: $right top: $top bottom: $bottom  X:$x y: $y")
        return x > left && x < right && y > top && y < bottom
    }

    /**
     * Checked before the event goes to the children or to onTouchEvent, and the event is always
     * passed on to super afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // A press on the button while in FAILURE gives haptic feedback, resets to INIT through
            // show(), then asks the listener to record again.
            if (state == FlipFoldVoiceState.FAILURE && isTouchInsideButton(ev.x, ev.y)) {
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                show()
                recordActionListener?.onRetryRecord()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Intercepting every event sends all touches to this view's onTouchEvent, so child views never
     * receive them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * Runs for every action of the gesture, so the hint follows the finger: above the button's top
     * edge it shows the cancel text in the cancel colour, otherwise the send text in white.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.y
        // In FAILURE the hint is left unchanged, keeping the init status text shown there.
        val isCancel = state != FlipFoldVoiceState.FAILURE && y < binding.idFlipFoldVoiceViewButton.top

        if (state != FlipFoldVoiceState.FAILURE) {
            val text = if (isCancel) {
                ResourceUtils.getString(R.string.flip_fold_voice_cancel_status)
            } else {
                ResourceUtils.getString(R.string.flip_fold_voice_send_status)
            }
            binding.tvFlipFoldVoiceStatus.text = text
            binding.tvFlipFoldVoiceStatus.setTextColor(
                if (isCancel) ResourceUtils.getColor(R.color.flip_fold_voice_button_cancel_color) else ResourceUtils.getColor(
                    R.color.white
                )
            )
        }
        // Returning true keeps later events of the gesture coming to this view.
        return true
    }

    /**
     * Inflated without a parent; the ViewSwitcher adds the returned view itself.
     */
    override fun makeView(): View {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_flip_fold_voice_sample_switcher, null)
        return itemView
    }

    companion object {
        /**
         * Only the enter animation uses this. The loading and failure animations use a
         * literal 200 ms.
         */
        const val ANIM_DURATION = 200L
        /**
         * Length of the success expansion animation.
         */
        const val SUCCESS_ANIM_DURATION = 200L
        /**
         * Delay before the success panel is made GONE.
         */
        const val HIDE_DELAY_SECONDS = 3L
        /**
         * Delay before the loading caption switches to its second phase.
         */
        const val RETRY_DELAY_SECONDS = 2L
        /**
         * Length of the recording countdown and the number of ticks it emits.
         */
        const val MAX_RECORD_SECONDS = 20L
    }
}
