package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelViewBindingFragment
import com.fenvatia.haoqing.velrono.databinding.FragmentVelroNoQuestionBinding
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * One step of the weight-loss questionnaire: shows its title and subtitle, keeps the answers
 * chosen on it and tells [questionStepListener] which step comes next.
 */
abstract class AbsVelroNoQuestionStepFragment<VM : ViewModel> :
    ViewModelViewBindingFragment<VM, FragmentVelroNoQuestionBinding>() {

    var questionStepListener: QuestionStepListener? = null

    /** The answers chosen on this step, in the order they were chosen. */
    val selectedAnswers = mutableListOf<VelroNoAnswerOptionBean>()

    /** The questionnaire's state (target being built, body levels, favourite foods), shared by the steps of one activity. */
    val targetViewModel: VelroNoSetStepViewModel by lazy {
        ViewModelProvider(requireActivity())[VelroNoSetStepViewModel::class.java]
    }

    abstract fun getStep(): EnumVelroNoQuestionStep
    abstract fun getTitleText(): String
    abstract fun getSubtitle(): String?
    abstract fun getTipText(): String
    abstract fun getAnswerOptions(): List<VelroNoAnswerOptionBean>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (checkStateInvalid()) return
        initQuestionView()
    }

    /** Shows the step's title and subtitle (again after an answer that changes the subtitle). */
    fun initQuestionView() {
        binding.tvQuestionTitle.text = getTitleText()
        val subtitle = getSubtitle()
        binding.tvQuestionSubTitle.text = subtitle
        binding.tvQuestionSubTitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun clearAnswers() = selectedAnswers.clear()

    fun onAnswerSelected(answer: VelroNoAnswerOptionBean) {
        if (answer !in selectedAnswers) selectedAnswers.add(answer)
    }

    fun onAnswerDeselected(answer: VelroNoAnswerOptionBean) {
        selectedAnswers.remove(answer)
    }
}
