/*
 * Offers to add or skip running in the plan, starts from the TrainRun passed in the arguments, and
 * reports the choice to the step listener before advancing. The flow matches the grade step:
 * onViewCreated copies the argument into runSet, reports it once, then binds clicks, so runSet is
 * always set before a tap. The listener has to be attached before view creation for the first
 * report to reach it.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetRunBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainRun
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import trainstep.StepChangeListener

/**
 * @Description 步骤 是否有跑步
 */
class TrainRunFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentTrainSetRunBinding>() {

    /**
     * Read lazily; an absent or mistyped argument gives NONE_RUN.
     */
    private val initialRun: TrainRun by lazy { readRunArgument() }

    private var listener: StepChangeListener? = null

    private var trainSetBean: TrainSetBean? = null

    /**
     * Current choice; touching it before initView throws.
     */
    lateinit var runSet: TrainRun

    companion object {
        private const val RUN_KEY = "TRAIN_RUN"

        fun newInstance(run: TrainRun): TrainRunFragment =
            TrainRunFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(RUN_KEY, run)
                }
            }
    }

    private fun readRunArgument(): TrainRun = (arguments?.getSerializable(RUN_KEY) as? TrainRun) ?: TrainRun.NONE_RUN

    private fun bindClicks() {
        binding.layoutAdd.setOnClickListener { onAddClick() }
        binding.layoutNone.setOnClickListener { onNoneClick() }
    }

    /**
     * Advances either way, but changeRun is sent only on a change: from NONE_RUN, a tap here sends
     * changeRun(ADD_RUN) and then next().
     */
    private fun onAddClick() {
        if (runSet == TrainRun.ADD_RUN) {
            listener?.next()
        } else {
            setRun(TrainRun.ADD_RUN)
            listener?.next()
        }
    }

    private fun onNoneClick() {
        if (runSet == TrainRun.NONE_RUN) {
            listener?.next()
        } else {
            setRun(TrainRun.NONE_RUN)
            listener?.next()
        }
    }

    private fun initView() {
        runSet = getRun()
        // Labels come from each option's own getValueString, not from string resources.
        binding.layoutAdd.setDesc(TrainRun.ADD_RUN.getValueString())
        binding.layoutNone.setDesc(TrainRun.NONE_RUN.getValueString())
        setRun(runSet)
    }

    /**
     * Always the argument value, even after the user picks another option.
     */
    fun getRun(): TrainRun {
        return initialRun
    }

    fun setRun(trainRun: TrainRun) {
        runSet = trainRun
        listener?.changeRun(runSet)
    }

    fun setListener(changeListener: StepChangeListener, trainSetBean: TrainSetBean) {
        this.listener = changeListener
        this.trainSetBean = trainSetBean
    }

    /**
     * Adds nothing beyond the base class implementation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClicks()
    }
}
