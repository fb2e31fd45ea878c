/*
 * Shows a three-option step for picking a TrainGrade, starting from the grade passed to create,
 * and reports the pick to the listener before advancing. create stores the grade in the arguments
 * Bundle, the lazy grade reads it back once, and initView copies it into gradeSet. The click
 * handlers compare against gradeSet. setup must run before onViewCreated so the listener is set
 * when the starting grade is reported.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View

import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetGradeBinding
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter

class TrainSetGradeFragment : BaseMVPViewBindingFragment<IBasePresenter, FragmentTrainSetGradeBinding>() {

    private var listener: SportDayChangeListener? = null
    private var trainSet: TrainSetBean? = null
    /**
     * Holds the current selection. initView assigns it, and onViewCreated calls initView before
     * bindClicks, so no handler reads it before it is set.
     */
    private lateinit var gradeSet: TrainGrade
    private val gradeLazy: Lazy<TrainGrade> = lazy {
        // Falls back to JUNIOR when there are no arguments or the stored value is not a
        // TrainGrade, as with a fragment built without create.
        arguments?.getSerializable(ARG_GRADE) as? TrainGrade ?: TrainGrade.JUNIOR
    }
    private val grade: TrainGrade
        get() = gradeLazy.value

    companion object {
        private const val ARG_GRADE = "TRAIN_GRADE"
        fun create(grade: TrainGrade): TrainSetGradeFragment {
            val f = TrainSetGradeFragment()
            val b = Bundle()
            b.putSerializable(ARG_GRADE, grade)
            f.arguments = b
            return f
        }
    }

    fun setup(listener: SportDayChangeListener, trainSetBean: TrainSetBean) {
        this.listener = listener
        this.trainSet = trainSetBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClicks()
    }

    private fun bindClicks() {
        binding.layoutJunior.setOnClickListener {
            // Tapping the grade already selected only advances and sends no changeGrade. A
            // different grade is stored, reported, then followed by next. For example, starting at
            // MIDDLE, a tap on junior sends changeGrade(JUNIOR) and next.
            if (gradeSet == TrainGrade.JUNIOR) {
                listener?.next()
            } else {
                gradeSet = TrainGrade.JUNIOR
                listener?.changeGrade(gradeSet)
                listener?.next()
            }
        }
        binding.layoutMiddle.setOnClickListener {
            if (gradeSet == TrainGrade.MIDDLE) {
                listener?.next()
            } else {
                gradeSet = TrainGrade.MIDDLE
                listener?.changeGrade(gradeSet)
                listener?.next()
            }
        }
        binding.layoutHigh.setOnClickListener {
            if (gradeSet == TrainGrade.HIGH) {
                listener?.next()
            } else {
                gradeSet = TrainGrade.HIGH
                listener?.changeGrade(gradeSet)
                listener?.next()
            }
        }
    }

    private fun initView() {
        // Copies the argument value so later taps change only gradeSet and leave the arguments as
        // passed.
        gradeSet = grade
        binding.layoutJunior.e(TrainGrade.JUNIOR)
        binding.layoutMiddle.e(TrainGrade.MIDDLE)
        binding.layoutHigh.e(TrainGrade.HIGH)
        // The starting grade is reported here once, because a later tap on that same grade sends
        // only next.
        listener?.changeGrade(gradeSet)
    }
}
