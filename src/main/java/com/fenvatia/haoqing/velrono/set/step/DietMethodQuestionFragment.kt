/*
 * Asks a single-choice diet method question with two answers and writes the chosen diet method
 * into the shared target bean. onViewCreated builds the list from createAnswerOptions, whose first
 * option carries a recommend tag only when getSubTitle yields text for the answers read from the
 * target view model. selectedPosition tracks the highlighted row: a tap on a new row clears the
 * old one and selects the new one, while a repeated tap reselects the same row. Both paths notify
 * the step listener and store the diet method.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetDietMethod
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean
import app.util7.ResourceUtils
import app.base.BaseViewModel

/**
 * @Desc:饮食方式（单选）
 *
 */
class DietMethodQuestionFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    val adapter by lazy { createAdapter() }

    /**
     * -1 means nothing is selected yet; getItemOrNull(-1) then returns null, so the first tap has
     * no old row to clear.
     */
    private var selectedPosition = -1

    private fun createAdapter() = SingleSelectionAnswerAdapter2()

    private fun onAnswerClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkStateInvalid()) {
            return
        }
        // Both branches end the same way: mark the item, report it through onItemSelected, advance
        // via stepListener and copy its dietMethod into the new target bean, which is skipped when
        // that bean's value is null.
        if (selectedPosition == position) {
            // 二次点击，直接选中
            this.adapter.getItemOrNull(selectedPosition)?.apply option@{
                onItemSelected(this)

                isSelected = true
                this@DietMethodQuestionFragment.adapter.notifyItemChanged(selectedPosition, true)

                // 通知page变化
                stepListener?.onNext(nextQuestionStep)

                targetViewModel.getNewTargetBean().value?.apply {
                    dietMethod = this@option.dietMethod
                }
            }
        } else {
            // 选中当前点击的item
            this.adapter.getItemOrNull(selectedPosition)?.apply {
                onItemDeselected(this)

                isSelected = false
                this@DietMethodQuestionFragment.adapter.notifyItemChanged(selectedPosition, false)
            }
            this.adapter.getItemOrNull(position)?.apply option@{
                onItemSelected(this)

                isSelected = true
                this@DietMethodQuestionFragment.adapter.notifyItemChanged(position, true)
                // Stored so that a later tap on the same row takes the reselect branch above.
                selectedPosition = position

                // 通知page变化
                stepListener?.onNext(nextQuestionStep)

                targetViewModel.getNewTargetBean().value?.apply {
                    dietMethod = this@option.dietMethod
                }
            }
        }
    }

    override fun getTitleText(): String {
        return ResourceUtils.getString(R.string.weight_target_question_title_4)
    }

    override fun getSubTitle(): String? {
        // Unset values fall back to male, staple type 2 and purine frequency 2, which match
        // neither branch, so the result is null. Example: female, type 1, frequency 3 gives sub
        // title 1; female, type 2, frequency 1 gives sub title 2.
        val isFemale = targetViewModel.getFemale().value ?: false
        val carbonStapleFoodType = targetViewModel.getCarbonStapleFoodType().value ?: 2
        val purineFoodFrequency = targetViewModel.getPurineFoodFrequency().value ?: 2

        return if (isFemale && carbonStapleFoodType == 1 && purineFoodFrequency > 2) {
            ResourceUtils.getString(R.string.weight_target_question_4_sub_title_1)
        } else if (isFemale && carbonStapleFoodType == 2 && purineFoodFrequency == 1) {
            ResourceUtils.getString(R.string.weight_target_question_4_sub_title_2)
        } else {
            null
        }
    }

    override fun getTipText(): String {
        return ResourceUtils.getString(R.string.weight_target_question_tip_4)
    }

    override fun getStep(): EnumVelroNoQuestionStep {
        return EnumVelroNoQuestionStep.SPORT
    }

    override fun createAnswerOptions(): List<VelroNoAnswerOptionBean> {
        val list = mutableListOf<VelroNoAnswerOptionBean>()
        val stepDataList = getStep()
        val subTitle = getSubTitle()
        // The recommend tag is set only when getSubTitle returned non-blank text, that is, in the
        // two female cases; both options lead on to STAPLE_FOOD and differ only in text and diet
        // method.
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_4_answer_1),
                null,
                if (subTitle.isNullOrBlank()) null else ResourceUtils.getString(R.string.weight_target_answer_recommend_tag),
                false,
                stepDataList,
                EnumVelroNoQuestionStep.STAPLE_FOOD,
                TargetDietMethod.HIGH_PROTEIN
            )
        )

        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_4_answer_2),
                null,
                null,
                false,
                stepDataList,
                EnumVelroNoQuestionStep.STAPLE_FOOD,
                TargetDietMethod.LOW_CARBON
            )
        )
        return list
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the state check fails, nothing is bound and the list stays empty.
        if (checkStateInvalid()) {
            return
        }

        loadQuestionData()

        binding.rvQuestionAnswer.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.rvQuestionAnswer.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onAnswerClick(adapter, view, position)
        }
        adapter.setList(createAnswerOptions())
    }
}
