/*
 * Runs the grade-selection step of the setup flow and mirrors the duration step. The grade comes
 * from the arguments and falls back to JUNIOR. Once the view exists, each of the three rows is
 * drawn with its grade and the starting grade goes to the listener. A tap changes the stored grade
 * and reports it only when it differs from the current one, and every tap ends with next().
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.scale.databinding.FragmentTrainSetGradeBinding
import com.fenvatia.scale.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter

class TrainSetGradeFragment : BaseFragment2<BasePresenter, FragmentTrainSetGradeBinding>() {

    private var trainSetBean: TrainSetBean? = null
    private lateinit var grade: TrainGrade

    private var listener: PlanChangeListener? = null
    /**
     * Read once, when first used. A null or wrongly typed argument gives JUNIOR.
     */
    private val gradeArg: TrainGrade by lazy {
        arguments?.getSerializable(ARG_GRADE) as? TrainGrade
            ?: TrainGrade.JUNIOR
    }

    /**
     * The field is always written; the listener call is skipped while no listener is set.
     */
    private fun setGrade(grade: TrainGrade) {
        this.grade = grade
        listener?.changeGrade(grade)
    }

    private fun setClickListeners() {
        // With JUNIOR held, a tap calls only next(). With MIDDLE held, it calls
        // changeGrade(JUNIOR) and then next().
        binding.layoutJunior.setOnClickListener {
            if (grade == TrainGrade.JUNIOR) {
                listener?.next()
            } else {
                setGrade(TrainGrade.JUNIOR)
                listener?.next()
            }
        }
        binding.layoutMiddle.setOnClickListener {
            if (grade == TrainGrade.MIDDLE) {
                listener?.next()
            } else {
                setGrade(TrainGrade.MIDDLE)
                listener?.next()
            }
        }
        binding.layoutHigh.setOnClickListener {
            if (grade == TrainGrade.HIGH) {
                listener?.next()
            } else {
                setGrade(TrainGrade.HIGH)
                listener?.next()
            }
        }
    }

    private fun initView() {
        grade = gradeArg
        binding.layoutJunior.showGrade(TrainGrade.JUNIOR)
        binding.layoutMiddle.showGrade(TrainGrade.MIDDLE)
        binding.layoutHigh.showGrade(TrainGrade.HIGH)
        // Makes the listener hold the starting grade even if the user keeps it.
        setGrade(grade)
    }

    companion object {
        private const val ARG_GRADE = "TRAIN_GRADE"

        /**
         * Stores the grade under ARG_GRADE, the key gradeArg reads.
         */
        fun newInstance(grade: TrainGrade) =
            TrainSetGradeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_GRADE, grade)
                }
            }
    }

    fun setListener(changeListener: PlanChangeListener, trainSetBean: TrainSetBean) {
        this.listener = changeListener
        this.trainSetBean = trainSetBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the handlers are attached, because they read the lateinit
        // grade.
        initView()
        setClickListeners()
    }
}
