/*
 * Shows the sport-level question step as a list of two answer options with a footer holding a
 * plank-test stopwatch. Tapping an option selects it, clears the previous selection, sends the
 * option's next step to the step listener, stores its 1-based index as sportLevel on the shared
 * target, and stops and resets the stopwatch. The footer's start button runs a one-second RxJava
 * interval that updates the duration text on the main thread, and the end button disposes it. The
 * footer view fields are filled in createFooterView, so the timer and reset methods only affect
 * views once onViewCreated has added the footer.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.databinding.FooterVelroNoQuestionSportLevelBinding
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class VelroNoQuestionSportLevelFragment :
    AbsVelroNoQuestionStepFragment<BaseViewModel>() {
    private var startButton: View? = null
    private var endButton: View? = null

    /** 持续时间标题 */
    private var durationTitleView: View? = null

    /** 时间-分钟 */
    private var durationText: TextView? = null


    /**
     * 平板支撑计时器
     */
    private var disposable: Disposable? = null
    /**
     * Seconds counted by the current timer run. It is zeroed when a run starts and when the views
     * are reset, so stopping keeps the shown time but the next start counts from zero.
     */
    private var elapsedSeconds = 0L


    override fun getStep(): EnumVelroNoQuestionStep = EnumVelroNoQuestionStep.SPORT_LEVEL

    override fun getTitleText(): String {
            return ResourceUtils.getString(R.string.weight_target_question_title_10)
        }

    override fun getTipText(): String {
            return ResourceUtils.getString(R.string.weight_target_question_tip_10)
        }

    override fun getSubtitle(): String? {
            return ResourceUtils.getString(R.string.weight_target_question_sub_title_10)
        }

    /**
     * Both options lead to BIG_JUMP, so the choice only changes the stored sportLevel, not the
     * step that follows.
     */
    override fun getAnswerOptions(): List<VelroNoAnswerOptionBean> {
        return ArrayList<VelroNoAnswerOptionBean>().apply {
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_10_answer_1),
                    ResourceUtils.getString(R.string.weight_target_question_10_answer_1_desc),
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.BIG_JUMP
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_10_answer_2),
                    ResourceUtils.getString(R.string.weight_target_question_10_answer_2_desc),
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.BIG_JUMP
                )
            )
        }
    }

    /**
     * Adapter position of the chosen option, where -1 means none. getItemOrNull returns null for
     * -1, so the first tap has nothing to deselect.
     */
    private var selectedPosition = -1
    private val answerAdapter: VelroNoAnswerSportLevelAdapter by lazy {
        VelroNoAnswerSportLevelAdapter()
    }

    /**
     * Inflated against the RecyclerView without attaching, because addFooterView attaches it. The
     * views are kept in fields for the timer methods, and the footer starts in the idle state.
     */
    private fun createFooterView(): View {
        val footer = FooterVelroNoQuestionSportLevelBinding.inflate(
            layoutInflater, binding.rvQuestionAnswer, false
        )

        startButton = footer.plankTestStartBtn
        endButton = footer.plankTestEndBtn
        durationTitleView = footer.tvPlankTestDurationTitle
        durationText = footer.tvPlankTestDuration

        startButton?.click {
            startCounting()
        }
        endButton?.click {
            pauseCounting()
        }
        resetCountingViews()

        return footer.root
    }

    /**
     * Idle state with the start button shown, the end button hidden and the time at zero. It does
     * not stop the timer, so callers run pauseCounting first.
     */
    private fun resetCountingViews() {
        if(checkStateInvalid()) return
        startButton?.isVisible = true
        endButton?.isGone = true
        durationTitleView?.isVisible = true
        durationText?.isVisible = true
        durationText?.text = "00:00"
        elapsedSeconds = 0L
    }

    private fun onAnswerItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if(checkStateInvalid()) return
        // Tapping the option that is already chosen sends the same selection and next step again,
        // so the user can move on without changing the answer.
        if (selectedPosition == position) {
            val bean = answerAdapter.getItemOrNull(selectedPosition)
            bean?.let {
                onAnswerSelected(it)
                it.isSelected = true
                answerAdapter.notifyItemChanged(selectedPosition, true)
                val nextStep = questionStepListener
                nextStep?.onNext(it.nextQuestionStep)

                // 运动程度、平板支撑分级
                targetViewModel.target.value?.apply {
                    // Stored 1-based, so the second option at position 1 gives 2. Nothing is
                    // stored while the target LiveData has no value.
                    sportLevel = position + 1
                }
                // Stopping before the reset keeps a later tick from overwriting "00:00".
                pauseCounting()
                resetCountingViews()
            }
            return
        }
        // When switching, the old option's flag is cleared and its row redrawn before the new one
        // is marked.
        val preBean = answerAdapter.getItemOrNull(selectedPosition)
        preBean?.let {
            onAnswerDeselected(it)
            it.isSelected = false
            answerAdapter.notifyItemChanged(selectedPosition, false)
        }
        val newBean = answerAdapter.getItemOrNull(position)
        newBean?.let {
            onAnswerSelected(it)
            it.isSelected = true
            answerAdapter.notifyItemChanged(position, true)
            selectedPosition = position
            val nextStep = questionStepListener
            nextStep?.onNext(it.nextQuestionStep)

            // 运动程度、平板支撑分级
            targetViewModel.target.value?.apply {
                sportLevel = position + 1
            }
            pauseCounting()
            resetCountingViews()
        }
    }

    private fun startCounting() {
        if(checkStateInvalid()) return
        startButton?.isGone = true
        endButton?.isVisible = true
        durationTitleView?.isVisible = true
        durationText?.isVisible = true

        startTimer()
    }

    /**
     * Any earlier run is disposed first, so two intervals never advance the same counter.
     */
    private fun startTimer() {
        disposeTimer()
        elapsedSeconds = 0L
        // The first emission comes after one second, so the display first shows 00:01.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Worked example: at 3725 s, hours is 1, minutes is 62 - 60 = 2 and seconds is
                // 3725 - 3600 - 120 = 5, giving "01:02:05". Under an hour the mm:ss form is used,
                // so 65 s shows "01:05".
                override fun onNext(o: Long) {
                    elapsedSeconds++
                    val hours = TimeUnit.SECONDS.toHours(elapsedSeconds)
                    val minutes =
                        TimeUnit.SECONDS.toMinutes(elapsedSeconds) - TimeUnit.HOURS.toMinutes(hours)
                    val seconds =
                        elapsedSeconds - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(
                            minutes
                        )

                    val time = if (hours > 0) {
                        String.format(
                            Locale.getDefault(),
                            "%02d:%02d:%02d",
                            hours,
                            minutes,
                            seconds
                        )
                    } else {
                        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                    }

                    // The counter still advances while the state is invalid; only the text update
                    // is skipped.
                    if (checkStateInvalid()) {
                        return
                    }
                    durationText?.text = time
                }

                override fun onError(e: Throwable) {

                }

                // An interval never completes on its own, so a run lasts until it is disposed.
                override fun onComplete() {

                }
            })
    }

    /**
     * Stops ticking but leaves elapsedSeconds and the shown time in place until the next start or
     * reset.
     */
    private fun pauseCounting() {
        if(checkStateInvalid()) return
        startButton?.isVisible = true
        endButton?.isGone = true
        durationTitleView?.isVisible = true
        durationText?.isVisible = true

        disposeTimer()
    }

    /**
     * The field keeps the old disposable after disposal. The isDisposed check lets this be called
     * repeatedly from start, pause and onDestroyView.
     */
    private fun disposeTimer() {
        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks once the fragment's views are torn down.
        disposeTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(checkStateInvalid()) return
        binding.groupGradeTip.isVisible = true
        initQuestionView()

        binding.rvQuestionAnswer.apply {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            adapter = answerAdapter
        }
        // The lazy adapter lives as long as the fragment, so clearing first keeps a recreated view
        // from getting a second footer.
        answerAdapter.removeAllFooterView()
        answerAdapter.addFooterView(createFooterView())
        answerAdapter.setOnItemClickListener { adapter, itemView, position ->
            onAnswerItemClick(adapter, itemView, position)
        }
        // Adds fresh beans with isSelected false after the listener is set.
        answerAdapter.setList(getAnswerOptions())
    }
}
