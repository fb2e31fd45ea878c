/*
 * Runs one step of a multi-step setup flow in which the user picks a training duration from three
 * options. The starting value comes from the fragment arguments and falls back to TWENTY. When the
 * view is created, that value is passed to the listener. Each tap then records the chosen option
 * and calls next() to move the flow on. Changes reach the listener only if setListener was called
 * first.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.scale.databinding.FragmentTrainSetDurationBinding
import com.fenvatia.scale.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter

class TrainSetDurationFragment : BaseFragment2<BasePresenter, FragmentTrainSetDurationBinding>() {

    private var trainSetBean: TrainSetBean? = null
    private lateinit var duration: TrainDuration

    private var listener: PlanChangeListener? = null
    /**
     * A missing argument, or one that is not a TrainDuration, yields TWENTY.
     */
    private val durationArg: TrainDuration by lazy {
        arguments?.getSerializable(ARG_DURATION) as? TrainDuration
            ?: TrainDuration.TWENTY
    }

    /**
     * With no listener set, the value is stored and nothing is reported.
     */
    private fun setDuration(duration: TrainDuration) {
        this.duration = duration
        listener?.changeDuration(duration)
    }

    private fun setClickListeners() {
        // Tapping the option already held goes straight to next(). Tapping another one reports the
        // change first: with THIRTY held, tapping Forty calls changeDuration(FORTY) and then
        // next().
        binding.layoutTwenty.setOnClickListener {
            if (duration == TrainDuration.TWENTY) {
                listener?.next()
            } else {
                setDuration(TrainDuration.TWENTY)
                listener?.next()
            }
        }
        binding.layoutThirty.setOnClickListener {
            if (duration == TrainDuration.THIRTY) {
                listener?.next()
            } else {
                setDuration(TrainDuration.THIRTY)
                listener?.next()
            }
        }
        binding.layoutForty.setOnClickListener {
            if (duration == TrainDuration.FORTY) {
                listener?.next()
            } else {
                setDuration(TrainDuration.FORTY)
                listener?.next()
            }
        }
    }

    private fun initView() {
        // The lateinit field is filled before any click handler can read it.
        duration = durationArg
        binding.layoutTwenty.setDurationDesc(TrainDuration.TWENTY.durationDesc)
        binding.layoutThirty.setDurationDesc(TrainDuration.THIRTY.durationDesc)
        binding.layoutForty.setDurationDesc(TrainDuration.FORTY.durationDesc)
        // The starting value is reported here because tapping an unchanged option never calls
        // changeDuration.
        setDuration(duration)
    }

    companion object {
        private const val ARG_DURATION = "TRAIN_DURATION"

        fun newInstance(duration: TrainDuration) =
            TrainSetDurationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DURATION, duration)
                }
            }
    }

    /**
     * This must run before onViewCreated, or the starting value is not reported.
     */
    fun setListener(changeListener: PlanChangeListener, trainSetBean: TrainSetBean) {
        this.listener = changeListener
        this.trainSetBean = trainSetBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setClickListeners()
    }
}
