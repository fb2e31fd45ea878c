/*
 * Lets the user choose, through two option rows, whether the plan adds runs. The initial choice
 * comes from the arguments, falling back to NONE_RUN, and is pushed to the listener through
 * changeRun as soon as the view is created. Each tap then reports a changed choice through
 * changeRun and always advances with next. setup must be called before the view is created,
 * otherwise the initial changeRun and later callbacks reach no listener.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.scale.databinding.FragmentTrainSetRunBinding
import com.fenvatia.scale.ui.activity.cydetor.set.TrainRun
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter

class TrainSetRunFragment : BaseFragment2<BasePresenter, FragmentTrainSetRunBinding>() {

    /**
     * Current selection; it is assigned in initView before the click listeners are bound, so taps
     * always find it set.
     */
    private lateinit var runSet: TrainRun

    private val run: TrainRun by lazy {
        // A missing or non-TrainRun argument yields NONE_RUN.
        arguments?.getSerializable(runKey) as? TrainRun ?: TrainRun.NONE_RUN
    }

    private var changeListener: PlanChangeListener? = null
    private var trainSetBean: TrainSetBean? = null

    companion object FACTORY {
        private const val runKey = "TRAIN_RUN"

        fun create(run: TrainRun): TrainSetRunFragment {
            val instance = TrainSetRunFragment()
            val args = Bundle()
            args.putSerializable(runKey, run)
            instance.arguments = args
            return instance
        }
    }

    fun setup(changeListener: PlanChangeListener, trainSetBean: TrainSetBean) {
        this.changeListener = changeListener
        this.trainSetBean = trainSetBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            layoutAdd.setOnClickListener {
                // Tapping the option that is already selected skips changeRun and only advances.
                if (runSet == TrainRun.ADD_RUN) {
                    changeListener?.next()
                } else {
                    updateRun(TrainRun.ADD_RUN)
                    changeListener?.next()
                }
            }

            layoutNone.setOnClickListener {
                if (runSet == TrainRun.NONE_RUN) {
                    changeListener?.next()
                } else {
                    updateRun(TrainRun.NONE_RUN)
                    changeListener?.next()
                }
            }
        }
    }

    private fun updateRun(run: TrainRun) {
        runSet = run
        changeListener?.changeRun(run)
    }

    private fun initView() {
        runSet = this.run
        binding.apply {
            layoutAdd.setTitle(TrainRun.ADD_RUN.valueString)
            layoutNone.setTitle(TrainRun.NONE_RUN.valueString)
        }
        // Reports the starting choice to the listener before the user has tapped anything.
        updateRun(runSet)
    }
}
