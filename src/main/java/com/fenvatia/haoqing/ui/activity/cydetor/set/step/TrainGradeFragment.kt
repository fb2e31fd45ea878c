/*
 * Shows three difficulty options, starts from the grade passed in the arguments, and reports the
 * chosen grade to a step listener before asking it to move on. newInstance stores the grade in the
 * arguments. onViewCreated copies it into gradeSet, reports it once, and only then wires the
 * clicks, so a tap never finds gradeSet unset. setListener has to be called before the view is
 * created for that first report to reach the listener.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetGradeBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import trainstep.StepChangeListener

/**
 * @Description 步骤 难度选择
 */
class TrainGradeFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentTrainSetGradeBinding>() {

    /**
     * Read once on first access; a missing argument, or one that is not a TrainGrade, falls back
     * to JUNIOR.
     */
    private val initialGrade: TrainGrade by lazy { readGradeArgument() }

    private var listener: StepChangeListener? = null

    private var trainSetBean: TrainSetBean? = null
    /**
     * Current selection; it is assigned in initView, so reading it before onViewCreated throws.
     */
    lateinit var gradeSet: TrainGrade

    companion object {
        private const val GRADE_KEY = "TRAIN_GRADE"

        fun newInstance(grade: TrainGrade): TrainGradeFragment =
            TrainGradeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(GRADE_KEY, grade)
                }
            }
    }

    private fun readGradeArgument(): TrainGrade = (arguments?.getSerializable(GRADE_KEY) as? TrainGrade) ?: TrainGrade.JUNIOR

    private fun bindClicks() {
        binding.layoutJunior.setOnClickListener { onJuniorClick() }
        binding.layoutMiddle.setOnClickListener { onMiddleClick() }
        binding.layoutHigh.setOnClickListener { onHighClick() }
    }

    /**
     * Both branches advance, but the grade is reported only when it differs: with MIDDLE selected,
     * a tap here sends changeGrade(JUNIOR) and then next().
     */
    private fun onJuniorClick() {
        if (gradeSet == TrainGrade.JUNIOR) {
            listener?.next()
        } else {
            setGrade(TrainGrade.JUNIOR)
            listener?.next()
        }
    }

    private fun onMiddleClick() {
        if (gradeSet == TrainGrade.MIDDLE) {
            listener?.next()
        } else {
            setGrade(TrainGrade.MIDDLE)
            listener?.next()
        }
    }

    private fun onHighClick() {
        if (gradeSet == TrainGrade.HIGH) {
            listener?.next()
        } else {
            setGrade(TrainGrade.HIGH)
            listener?.next()
        }
    }

    private fun initView() {
        gradeSet = getGrade()
        binding.layoutJunior.bindGrade(TrainGrade.JUNIOR)
        binding.layoutMiddle.bindGrade(TrainGrade.MIDDLE)
        binding.layoutHigh.bindGrade(TrainGrade.HIGH)
        setGrade(gradeSet)
    }

    /**
     * Returns the argument value, not gradeSet, so the result stays the same after taps.
     */
    fun getGrade(): TrainGrade {
        return initialGrade
    }

    /**
     * With no listener yet, only the field changes.
     */
    fun setGrade(trainGrade: TrainGrade) {
        gradeSet = trainGrade
        listener?.changeGrade(gradeSet)
    }

    fun setListener(changeListener: StepChangeListener, trainSetBean: TrainSetBean) {
        this.listener = changeListener
        this.trainSetBean = trainSetBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClicks()
    }
}
