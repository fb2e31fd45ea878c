/*
 * Shows the diet-method question as a single-choice list and moves the flow on as soon as an
 * answer is tapped. getAnswerOptions builds five fixed answers, each tied to a next step and, for
 * four of them, a TargetDietMethod. onViewCreated gives these answers to the adapter and sends
 * taps to onAnswerClick. A tap marks the row, calls questionStepListener.onNext with that row's
 * next step and writes its diet method into the target in targetViewModel. The result of
 * getSubtitle also decides whether the fifth answer gets the recommended tag.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetDietMethod
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class VelroNoQuestionDietMethodFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    private val adapter by lazy { SingleSelectTagAdapter() }

    /**
     * Adapter index of the chosen answer. -1 means nothing is chosen, so on the first tap
     * getItemOrNull finds no previous row to clear.
     */
    private var selectedPosition = -1

    override fun getStep() = EnumVelroNoQuestionStep.EXPENDITURE

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_3)
    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_3)

    override fun getSubtitle(): String? {
        // The subtitle appears only when hasFat is true, fatLevel is 1 and score is 2. Missing
        // values default to false, 2 and 2, so an unset score still matches: hasFat true, fatLevel
        // 1 and score null give the subtitle, while a null hasFat never does.
        var feelExertionAfterExercise: Boolean = targetViewModel.hasFat.value ?: false
        var dietControlExerciseDay: Int = targetViewModel.fatLevel.value ?: 2
        var oftenExerciseActivity: Int = targetViewModel.score.value ?: 2
        if (feelExertionAfterExercise && dietControlExerciseDay == 1 && oftenExerciseActivity == 2) {
            return ResourceUtils.getString(R.string.weight_target_question_2_3_sub_title)
        }
        return null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Returns before touching binding when checkStateInvalid reports true. clearAnswers runs
        // before the new option list is set.
        if (checkStateInvalid()) return
        clearAnswers()
        binding.rvQuestionAnswer.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.rvQuestionAnswer.adapter = adapter
        adapter.setOnItemClickListener(this::onAnswerClick)

        adapter.setList(getAnswerOptions())
    }

    private fun onAnswerClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (checkStateInvalid()) return
        // Tapping the row that is already chosen does not unselect it. It marks the row again and
        // advances again with the same next step and diet method.
        if (selectedPosition == position) {
            val bean = this.adapter.getItemOrNull(selectedPosition)
            if (bean != null) {
                onAnswerSelected(bean)
                bean.isSelected = true
                this.adapter.notifyItemChanged(selectedPosition, true)
                questionStepListener?.onNext(bean.nextQuestionStep)
                // Nothing is written when target holds no value.
                targetViewModel.target.value?.dietMethod = bean.dietMethod
            }
        } else {
            // The previous row is unselected and refreshed before the new one is marked, so only
            // one row shows as chosen.
            val selectedBean = this.adapter.getItemOrNull(selectedPosition)
            if (selectedBean != null) {
                onAnswerDeselected(selectedBean)
                selectedBean.isSelected = false
                this.adapter.notifyItemChanged(selectedPosition, false)
            }

            val bean = this.adapter.getItemOrNull(position)
            if (bean != null) {
                onAnswerSelected(bean)
                bean.isSelected = true
                this.adapter.notifyItemChanged(position, true)
                // selectedPosition changes only here, after the tapped row is confirmed to exist.
                selectedPosition = position
                questionStepListener?.onNext(bean.nextQuestionStep)
                targetViewModel.target.value?.dietMethod = bean.dietMethod
            }
        }
    }

    /**
     * Builds a new list on every call, so each selection flag starts false. The third answer goes
     * to SPORT and passes no diet method, which leaves that argument at the bean's default. The
     * second answer goes to FASTING, and answers one, four and five go to STAPLE_FOOD.
     */
    override fun getAnswerOptions(): MutableList<VelroNoAnswerOptionBean> {
        val options: MutableList<VelroNoAnswerOptionBean> = ArrayList()

        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_3_answer_1), null, null,
                false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD,
                TargetDietMethod.FAST_FOOD_16_8
            )
        )
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_3_answer_2), null, null,
                false, getStep(), EnumVelroNoQuestionStep.FASTING,
                TargetDietMethod.FAST_FOOD_5_2
            )
        )
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_3_answer_3), null, null,
                false, getStep(), EnumVelroNoQuestionStep.SPORT
            )
        )
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_3_answer_4), null, null,
                false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD,
                TargetDietMethod.CARBON_CYCLE
            )
        )
        // The last answer is tagged as recommended whenever a subtitle is shown
        val answer5 = VelroNoAnswerOptionBean(
            ResourceUtils.getString(R.string.weight_target_question_3_answer_5), null,
            if (!getSubtitle().isNullOrBlank()) ResourceUtils.getString(R.string.weight_target_answer_recommend_tag) else null,
            false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD, TargetDietMethod.CRD
        )
        options.add(
            answer5
        )
        return options
    }

}
