/*
 * Shows a two-option radio-style question with a footer stopwatch for a plank test. Choosing an
 * option marks it selected, stores its position plus one as sportLevel in the shared target data
 * and advances at once through onNext. It also stops the stopwatch and resets it to 00:00. The
 * stopwatch is an RxJava one-second interval observed on the main thread that counts
 * elapsedSeconds and writes the formatted time into the footer. The footer's Start and Stop
 * buttons switch between the running and stopped states. The subscription is disposed on stop, on
 * restart, on an option choice and in onDestroyView.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel
import app.ui.ViewUtils
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.databinding.FooterVelroNoQuestionSportLevelBinding
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * FileName: VelroNoSportLevelQuestionFragment
 * Description: 目标问卷-第10問
 */
class VelroNoSportLevelQuestionFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {
    private val adapterLazy = lazy { createAdapter() }

    companion object {
        private fun createAdapter(): RadioButtonAnswerAdapter {
            return RadioButtonAnswerAdapter()
        }
    }

    private val adapter: RadioButtonAnswerAdapter
        get() {
            return adapterLazy.value
        }

    /**
     * NO_POSITION until an option is chosen; unlike the big-jump question, a tap never clears it
     * back.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * These footer view references stay null until createFooterView runs, and the safe calls below
     * do nothing before then.
     */
    private var footerPlankStartButton: View? = null
    private var footerPlankStopButton: View? = null
    private var footerPlankTestDurationTitleView: View? = null
    private var footerPlankTestDurationView: TextView? = null
    private var timerDisposable: Disposable? = null
    /**
     * Seconds counted by the running timer; it is reset to 0 when the timer starts and when the
     * footer is reset.
     */
    private var elapsedSeconds: Long = 0L

    /**
     * Disposing here stops further ticks from reaching footer views that belong to a destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposeTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (checkStateInvalid()) return

        binding.groupGradeTip.visibility = View.VISIBLE
        setupQuestionContent()

        binding.rvQuestionAnswer.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        binding.rvQuestionAnswer.adapter = adapter
        // The adapter outlives the view, so old footers are removed before adding one; otherwise a
        // recreated view would stack a second stopwatch footer.
        adapter.removeAllFooterView()
        adapter.addFooterView(createFooterView())
        adapter.setOnItemClickListener { _, _, position ->
            if (checkStateInvalid()) return@setOnItemClickListener

            // A tap on the already selected row reapplies the selection and advances again, with
            // no analysis event and no deselection.
            if (selectedPosition == position) {
                adapter.getItemOrNull(selectedPosition)?.let {
                    updateShareViewData(it)
                    it.isSelected = true
                    adapter.notifyItemChanged(selectedPosition, true)
                    getStepListener()?.onNext(it.nextQuestionStep)
                    val currentData = shareViewModel.getTargetLiveData().value
                    // Example: the first option stores sportLevel 1 and the second stores 2;
                    // positions match the data because the footer comes after the rows.
                    currentData?.sportLevel = position+1
                    // Stopping before resetting disposes any running timer first, so no later tick
                    // can overwrite the reset "00:00" text.
                    showStoppedState()
                    resetTimerViewState()
                }
                return@setOnItemClickListener
            }

            // When switching rows, the analysis event is posted for the old option before it is
            // unselected; the new option is then selected, saved and used to advance.
            adapter.getItemOrNull(selectedPosition)?.let {
                postAnalysisEvent(it)
                it.isSelected = false
                adapter.notifyItemChanged(selectedPosition, false)
            }
            adapter.getItemOrNull(position)?.let {
                updateShareViewData(it)
                it.isSelected = true
                adapter.notifyItemChanged(position, true)
                selectedPosition = position
                getStepListener()?.onNext(it.nextQuestionStep)
                val currentData = shareViewModel.getTargetLiveData().value
                currentData?.sportLevel = position+1
                showStoppedState()
                resetTimerViewState()
            }
        }

        adapter.setList(createAnswerOptions())
    }

    /**
     * Both options lead to BIG_JUMP, so the answer is told apart only by the sportLevel position
     * written on click.
     */
    override fun createAnswerOptions(): List<VelroNoAnswerOptionBean> {
        return mutableListOf<VelroNoAnswerOptionBean>().apply {
            add(
                VelroNoAnswerOptionBean(
                    optionText = ResourceUtils.getString(R.string.weight_target_question_10_answer_1),
                    optionSubText = ResourceUtils.getString(R.string.weight_target_question_10_answer_1_desc),
                    optionTag = null,
                    isSelected = false,
                    questionStep = getQuestionStep(),
                    nextQuestionStep = EnumVelroNoQuestionStep.BIG_JUMP
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    optionText = ResourceUtils.getString(R.string.weight_target_question_10_answer_2),
                    optionSubText = ResourceUtils.getString(R.string.weight_target_question_10_answer_2_desc),
                    optionTag = null,
                    isSelected = false,
                    questionStep = getQuestionStep(),
                    nextQuestionStep = EnumVelroNoQuestionStep.BIG_JUMP
                )
            )
        }
    }

    override fun getQuestionStep(): EnumVelroNoQuestionStep = EnumVelroNoQuestionStep.SPORT_LEVEL

    override fun getTitle(): String = ResourceUtils.getString(R.string.weight_target_question_title_10)

    override fun getSubTitle(): String? = ResourceUtils.getString(R.string.weight_target_question_sub_title_10)

    override fun getTip(): String = ResourceUtils.getString(R.string.weight_target_question_tip_10)

    private fun createFooterView(): View {
        // Inflated against the RecyclerView without attaching, so the adapter adds it as a footer;
        // the view references are kept for the timer state methods.
        return FooterVelroNoQuestionSportLevelBinding.inflate(layoutInflater, binding.rvQuestionAnswer, false).apply {
            footerPlankStartButton = plankTestStartBtn
            footerPlankStopButton = plankTestEndBtn
            footerPlankTestDurationTitleView = tvPlankTestDurationTitle
            footerPlankTestDurationView = tvPlankTestDuration

            plankTestStartBtn.click {
                showRunningState()
            }
            plankTestEndBtn.click {
                showStoppedState()
            }
            // The footer starts in the idle state with 00:00 shown.
            resetTimerViewState()
        }.root
    }

    /**
     * Only the views and the counter are reset here; the subscription is left alone, which is why
     * the click path calls showStoppedState first.
     */
    private fun resetTimerViewState() {
        if (checkStateInvalid()) return
        footerPlankStartButton?.visibility = View.VISIBLE
        footerPlankStopButton?.visibility = View.GONE
        footerPlankTestDurationTitleView?.visibility = View.VISIBLE
        footerPlankTestDurationView?.visibility = View.VISIBLE
        footerPlankTestDurationView?.text = "00:00"
        elapsedSeconds = 0L
    }

    /**
     * Starting always restarts the count from zero, because startTimer clears elapsedSeconds.
     */
    private fun showRunningState() {
        if (checkStateInvalid()) return
        footerPlankStartButton?.visibility = View.GONE
        footerPlankStopButton?.visibility = View.VISIBLE
        footerPlankTestDurationTitleView?.visibility = View.VISIBLE
        footerPlankTestDurationView?.visibility = View.VISIBLE
        startTimer()
    }

    /**
     * The last shown duration and elapsedSeconds are kept, so the result stays visible after Stop.
     */
    private fun showStoppedState() {
        if (checkStateInvalid()) return
        footerPlankStartButton?.visibility = View.VISIBLE
        footerPlankStopButton?.visibility = View.GONE
        footerPlankTestDurationTitleView?.visibility = View.VISIBLE
        footerPlankTestDurationView?.visibility = View.VISIBLE
        disposeTimer()
    }

    /**
     * Disposing first keeps at most one interval subscription active when Start is pressed again.
     */
    private fun startTimer() {
        disposeTimer()
        elapsedSeconds = 0L
        // The first tick comes one second after subscribing and then one every second; ticks are
        // delivered on the main thread so the TextView can be updated.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The disposable is kept so disposeTimer can cancel this subscription later.
                    timerDisposable = d
                }

                // The emitted index is ignored and the fragment's own counter is used. Example:
                // 3725 s gives hour 1, minute 62−60=2 and second 3725−3600−120=5, shown as
                // "01:02:05"; 75 s shows as "01:15".
                override fun onNext(time: Long) {
                    elapsedSeconds++
                    val hour = TimeUnit.SECONDS.toHours(elapsedSeconds)
                    val minute = TimeUnit.SECONDS.toMinutes(elapsedSeconds) -
                        TimeUnit.HOURS.toMinutes(hour)
                    val second = elapsedSeconds -
                        TimeUnit.HOURS.toSeconds(hour) -
                        TimeUnit.MINUTES.toSeconds(minute)
                    val timeText = if (hour > 0) {
                        String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
                    } else {
                        String.format(Locale.getDefault(), "%02d:%02d", minute, second)
                    }

                    // Ticks that arrive while checkStateInvalid() is true still advance the
                    // counter but do not touch the view.
                    if (!checkStateInvalid()) {
                        footerPlankTestDurationView?.text = timeText
                    }
                }

                // Errors and completion are ignored.
                override fun onError(e: Throwable) = Unit

                override fun onComplete() = Unit
            })
    }

    /**
     * timerDisposable is not set to null here, so later calls pass the same disposable to
     * ViewUtils.dispose again.
     */
    private fun disposeTimer() {
        timerDisposable?.let { ViewUtils.dispose(it) }
    }
}
