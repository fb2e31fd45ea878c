/*
 * Shows the intake question as a vertical single-choice list of four diet methods and advances as
 * soon as one is tapped, with no Next button. Each tap updates the selection through
 * onAnswerSelected and onAnswerDeselected. It also writes the option's dietMethod into the target
 * held by targetViewModel and calls onNext with that option's own next step. selectedPosition
 * remembers the current choice, so picking another option deselects the old one first.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetDietMethod
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean
import app.util7.ResourceUtils
import app.base.BaseViewModel

class VelroNoQuestionIntakeFragment :
    AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    private val intakeAdapter by lazy { SingleSelectTagItemAdapter() }
    /**
     * -1 means nothing is chosen yet; it never equals a real adapter position, so the first tap
     * always takes the switching branch.
     */
    private var selectedPosition = -1

    override fun getStep() = EnumVelroNoQuestionStep.INTAKE

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_2)

    /**
     * A subtitle is shown only when hasFat is true, fatLevel is 1 and score is 2; missing values
     * count as false, 2 and 2, so with all three unset the result is null.
     */
    override fun getSubtitle(): String? {
        val isPregnancy = targetViewModel.hasFat.value ?: false
        val mainPeriodType = targetViewModel.fatLevel.value ?: 2
        val noSpecialType = targetViewModel.score.value ?: 2
        return if (isPregnancy && mainPeriodType == 1 && noSpecialType == 2) {
            ResourceUtils.getString(R.string.weight_target_question_2_3_sub_title)
        } else {
            null
        }
    }

    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_2)

    /**
     * Only the second option leads to FASTING; the others lead to STAPLE_FOOD, and the last two
     * share the CRD method.
     */
    override fun getAnswerOptions(): List<VelroNoAnswerOptionBean> {
        return mutableListOf<VelroNoAnswerOptionBean>().apply {
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_2_answer_1),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.STAPLE_FOOD,
                    TargetDietMethod.FAST_FOOD_16_8,
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_2_answer_2),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.FASTING,
                    TargetDietMethod.FAST_FOOD_5_2,
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_2_answer_3),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.STAPLE_FOOD,
                    TargetDietMethod.CRD,
                )
            )
            // The fourth option carries the recommend tag exactly when getSubtitle returns text,
            // tying the badge to the same three-value condition as the subtitle.
            val recommendTag = if (getSubtitle().isNullOrBlank()) {
                null
            } else {
                ResourceUtils.getString(R.string.weight_target_answer_recommend_tag)
            }
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_2_answer_4),
                    null,
                    recommendTag,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.STAPLE_FOOD,
                    TargetDietMethod.CRD,
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (checkStateInvalid()) {
            return
        }
        initQuestionView()
        binding.rvQuestionAnswer.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.rvQuestionAnswer.adapter = intakeAdapter
        intakeAdapter.setOnItemClickListener { _, _, position ->
            if (checkStateInvalid()) {
                return@setOnItemClickListener
            }
            // Tapping the already chosen option selects it again and advances once more, so
            // returning to this step and repeating the same choice still moves the flow on.
            if (selectedPosition == position) {
                intakeAdapter.getItemOrNull(selectedPosition)?.let {
                    onAnswerSelected(it)
                    it.isSelected = true
                    intakeAdapter.notifyItemChanged(selectedPosition, true)
                    questionStepListener?.onNext(it.nextQuestionStep)
                    targetViewModel.target.value?.apply {
                        dietMethod = it.dietMethod
                    }
                }
            } else {
                // The old choice is cleared before the new one is marked, so at most one option
                // stays selected; only the two changed rows are refreshed, each with its new
                // selection state as the payload.
                intakeAdapter.getItemOrNull(selectedPosition)?.let {
                    onAnswerDeselected(it)
                    it.isSelected = false
                    intakeAdapter.notifyItemChanged(selectedPosition, false)
                }
                intakeAdapter.getItemOrNull(position)?.let {
                    onAnswerSelected(it)
                    it.isSelected = true
                    intakeAdapter.notifyItemChanged(position, true)
                    selectedPosition = position
                    // The next step comes from the tapped option, so the second option goes to
                    // FASTING and every other option goes to STAPLE_FOOD. dietMethod is written
                    // only when target currently holds a value.
                    questionStepListener?.onNext(it.nextQuestionStep)
                    targetViewModel.target.value?.apply {
                        dietMethod = it.dietMethod
                    }
                }
            }
        }
        intakeAdapter.setList(getAnswerOptions())
    }
}
