/*
 * Presents three duration choices, reports the chosen TrainDuration to a StepChangeListener, and
 * then advances the step. The starting choice comes from the arguments written by newInstance.
 * initView copies it into durationSet and reports it once through setDuration. Each option's click
 * checks durationSet first: re-tapping the current value only advances, while a new value is
 * stored and reported before next is called. bind must run before onViewCreated for the initial
 * report to reach the listener.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetDurationBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import trainstep.StepChangeListener

class TrainDurationFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentTrainSetDurationBinding>() {

    companion object {
        const val KEY_TRAIN_DURATION = "TRAIN_DURATION"

        fun newInstance(duration: TrainDuration ): TrainDurationFragment {
            val args = Bundle()
            args.putSerializable(KEY_TRAIN_DURATION, duration)
            return TrainDurationFragment().apply { arguments = args }
        }
    }

    /**
     * Falls back to TWENTY when there are no arguments, and also when the stored value is missing
     * or is not a TrainDuration.
     */
    val duration: TrainDuration by lazy {
        getArguments()?.let {
            return@lazy it.getSerializable(KEY_TRAIN_DURATION) as? TrainDuration ?: TrainDuration.TWENTY
        }?: TrainDuration.TWENTY
    }

    /**
     * Holds the current selection. It is first assigned in initView, and the click handlers are
     * attached only after that, so they never read it before assignment.
     */
    private lateinit var durationSet:TrainDuration
    private var changeListener :StepChangeListener? = null
    private var trainSetBean: TrainSetBean? = null

    private  fun initView() {
        durationSet = duration
        binding.layoutTwenty.setDesc(TrainDuration.TWENTY.durationDesc)
        binding.layoutThirty.setDesc(TrainDuration.THIRTY.durationDesc)
        binding.layoutForty.setDesc(TrainDuration.FORTY.durationDesc)
        setDuration(durationSet)
    }

    private fun bindClickListeners() {
        binding.layoutTwenty.setOnClickListener {
            // Example: if the fragment started with THIRTY, tapping Forty stores FORTY, calls
            // changeDuration(FORTY) and then next. Tapping Thirty instead skips the change report
            // and only calls next.
            if (durationSet == TrainDuration.TWENTY) {
                changeListener?.next()
                return@setOnClickListener
            }
            setDuration(TrainDuration.TWENTY)
            changeListener?.next()
        }

        binding.layoutThirty.setOnClickListener {
            if (durationSet == TrainDuration.THIRTY) {
                changeListener?.next()
                return@setOnClickListener
            }
            setDuration(TrainDuration.THIRTY)
            changeListener?.next()
        }

        binding.layoutForty.setOnClickListener {
            if (durationSet == TrainDuration.FORTY) {
                changeListener?.next()
                return@setOnClickListener
            }
            setDuration(TrainDuration.FORTY)
            changeListener?.next()
        }
    }

    /**
     * Being public, it can be called from outside the fragment. It updates durationSet and
     * notifies the listener, but it changes no view.
     */
    fun setDuration(trainDuration: TrainDuration) {
        durationSet = trainDuration
        changeListener?.changeDuration(trainDuration)
    }

    fun bind (changeListener:StepChangeListener,trainSetBean: TrainSetBean) {
        this.changeListener = changeListener
        this.trainSetBean = trainSetBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
    }

}
