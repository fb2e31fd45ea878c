/*
 * Lets the user choose one of three training durations, starting from the value passed through
 * newInstance's arguments. Choosing a duration stores it, reports it through changeDuration and
 * then asks the listener to advance with next(). onViewCreated runs initView before
 * bindClickListeners because the click handlers read durationSet, which only initView assigns.
 * Call setup before the view is created, or the initial report from initView goes to a null
 * listener and is lost.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetDurationBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter

class TrainSetDurationFragment : BaseMVPViewBindingFragment<IBasePresenter, FragmentTrainSetDurationBinding>() {

    /**
     * Falls back to TWENTY when the argument is missing or is not a TrainDuration.
     */
    private val durationArg: TrainDuration by lazy {
        arguments?.getSerializable(TRAIN_DURATION_KEY) as? TrainDuration ?: TrainDuration.TWENTY
    }

    /**
     * Reading this before initView runs throws, so nothing may touch it before onViewCreated.
     */
    private lateinit var durationSet: TrainDuration

    private var changeListener: SportDayChangeListener? = null

    private var trainSetBean: TrainSetBean? = null

    companion object {

        private const val TRAIN_DURATION_KEY = "TRAIN_DURATION"

        /**
         * Puts the duration in the arguments Bundle as a Serializable, which durationArg reads
         * back.
         */
        fun newInstance(duration: TrainDuration): TrainSetDurationFragment = TrainSetDurationFragment().also {
            it.arguments = Bundle().apply {
                putSerializable(TRAIN_DURATION_KEY, duration)
            }
        }
    }

    /**
     * Stores the value before notifying the listener, so a callback that reads back from this
     * fragment sees the new choice.
     */
    private fun setDuration(duration: TrainDuration) {
        this.durationSet = duration
        changeListener?.changeDuration(duration)
    }

    private fun bindClickListeners() {

        binding.layoutTwenty.setOnClickListener {
            // Tapping the duration already chosen only advances and skips changeDuration. For
            // example, with THIRTY stored, tapping twenty calls changeDuration(TWENTY) and then
            // next().
            if (durationSet == TrainDuration.TWENTY) {
                changeListener?.next()
            } else {
                setDuration(TrainDuration.TWENTY)
                changeListener?.next()
            }
            // The click is tracked after the listener calls.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.layoutThirty.setOnClickListener {
            if (durationSet == TrainDuration.THIRTY) {
                changeListener?.next()
            } else {
                setDuration(TrainDuration.THIRTY)
                changeListener?.next()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.layoutForty.setOnClickListener {
            if (durationSet == TrainDuration.FORTY) {
                changeListener?.next()
            } else {
                setDuration(TrainDuration.FORTY)
                changeListener?.next()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initView() {
        durationSet = durationArg

        with(binding) {
            layoutTwenty.setDesc(TrainDuration.TWENTY.durationDesc)
            layoutThirty.setDesc(TrainDuration.THIRTY.durationDesc)
            layoutForty.setDesc(TrainDuration.FORTY.durationDesc)
        }

        // Reports the starting duration so the host learns it even if the user makes no new
        // choice.
        setDuration(durationSet)
    }

    /**
     * Must be called before onViewCreated for the listener to receive the initial duration. A
     * later call only affects later taps.
     */
    fun setup(changeListener: SportDayChangeListener, trainSetBean: TrainSetBean) {
        this.changeListener = changeListener
        this.trainSetBean = trainSetBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
    }
}
