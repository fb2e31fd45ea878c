/*
 * Asks the EXPENDITURE question and advances as soon as an option is tapped. Each of the five
 * options names a next step, and four of them also name a TargetDietMethod. getSubtitle reads
 * three view-model values and returns a subtitle only for one combination; the same check decides
 * whether the last option gets a recommend tag. onAnswerClicked keeps selectedPosition, each
 * bean's flag and the base class's chosen-answer list aligned. It then calls onNext with the
 * bean's step and copies the bean's dietMethod onto the target. Tapping the row that is already
 * highlighted submits it again rather than clearing it.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util7.ResourceUtils
import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetDietMethod
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * 减重目标问卷 EXPENDITURE 步骤，选中后记录饮食方式并直接跳转下一题
 */
class VelroNoQuestionExpenditureFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    private val answerAdapter: VelroNoAnswerExpenditureAdapter by lazy {
        VelroNoAnswerExpenditureAdapter()
    }

    /**
     * Index of the highlighted option, or -1 before the first tap; it is never reset to -1
     * afterwards.
     */
    private var selectedPosition = -1

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_3)
    /**
     * Missing values fall back to false, 2 and 2, so an unset hasFat or fatLevel never yields the
     * subtitle. Example: hasFat = true, fatLevel = 1 and score unset (2) gives the subtitle, while
     * score = 1 gives null.
     */
    override fun getSubtitle(): String? {
        val supportFasting = targetViewModel.hasFat.value ?: false
        val fastingType = targetViewModel.fatLevel.value ?: 2
        val planType = targetViewModel.score.value ?: 2

        return if (supportFasting && fastingType == 1 && planType == 2) {
            ResourceUtils.getString(R.string.weight_target_question_2_3_sub_title)
        } else {
            null
        }
    }
    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_3)

    override fun getStep() = EnumVelroNoQuestionStep.EXPENDITURE

    /**
     * Routing: answers 1, 4 and 5 lead to STAPLE_FOOD, answer 2 to FASTING and answer 3 to SPORT.
     * Because getSubtitle is read while the list is built, the tag on the last option reflects the
     * view-model values at that moment.
     */
    override fun getAnswerOptions(): MutableList<VelroNoAnswerOptionBean> {
        val list = mutableListOf<VelroNoAnswerOptionBean>()

        val step2 = EnumVelroNoQuestionStep.STAPLE_FOOD
        val step3 = EnumVelroNoQuestionStep.FASTING
        val step4 = EnumVelroNoQuestionStep.SPORT
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_3_answer_1),
                null,
                null,
                false,
                getStep(),
                step2,
                TargetDietMethod.FAST_FOOD_16_8
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_3_answer_2),
                null,
                null,
                false,
                getStep(),
                step3,
                TargetDietMethod.FAST_FOOD_5_2
            )
        )
        // No diet method argument is passed here, so what this bean's dietMethod holds comes from
        // the bean's default.
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_3_answer_3),
                null,
                null,
                false,
                getStep(),
                step4
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_3_answer_4),
                null,
                null,
                false,
                getStep(),
                step2,
                TargetDietMethod.CARBON_CYCLE
            )
        )
        // 有副标题时显示推荐标签
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_3_answer_5),
                null,
                if (getSubtitle().isNullOrBlank()) null else ResourceUtils.getString(R.string.weight_target_answer_recommend_tag),
                false,
                getStep(),
                step2,
                TargetDietMethod.CRD
            )
        )


        // The list has five options.
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves the list unbound, so no option can be tapped.
        if (checkStateInvalid()) return
        initAdapter()
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        initQuestionView()
        binding.rvQuestionAnswer.layoutManager = LinearLayoutManager(view?.context, RecyclerView.VERTICAL, false)
        binding.rvQuestionAnswer.adapter = answerAdapter
        answerAdapter.setOnItemClickListener { adapter, view, position ->
            onAnswerClicked(adapter, view, position)
        }
        answerAdapter.setList(getAnswerOptions())
    }

    /**
     * 处理答案点击事件的方法
     * 
     * 1. 实现了单选逻辑：点击新选项时取消当前选中项，选中新点击的项
     * 2. 更新布局，确保选中状态正确显示
     * 3. 选中后直接跳转下一题，并记录饮食方式
     */
    private fun onAnswerClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkStateInvalid()) return
        // On a re-tap of the highlighted row the selection is kept, and the answer is recorded,
        // forwarded and written to the target again.
        if (selectedPosition == position) {
            val item = answerAdapter.getItemOrNull(selectedPosition)
            if (item != null) {
                onAnswerSelected(item)   // 添加到已选列表
                item.isSelected = true
                answerAdapter.notifyItemChanged(selectedPosition, true)
                // 直接跳转下一题
                questionStepListener?.onNext(item.nextQuestionStep)
                // The target is updated after onNext returns. When target holds null the user
                // still advances, but no diet method is stored.
                targetViewModel.target.value?.apply {
                    dietMethod = item.dietMethod
                }
            }
            return
        }
        // 取消当前选中项
        val oldItem = answerAdapter.getItemOrNull(selectedPosition)
        if (oldItem != null) {
            onAnswerDeselected(oldItem)  // 从已选列表中移除
            oldItem.isSelected = false
            answerAdapter.notifyItemChanged(selectedPosition, false)
        }
        // 选中新点击的项
        val newItem = answerAdapter.getItemOrNull(position)
        if (newItem != null) {
            onAnswerSelected(newItem)   // 添加到已选列表
            newItem.isSelected = true
            answerAdapter.notifyItemChanged(position, true)
            selectedPosition = position
            // 直接跳转下一题
            questionStepListener?.onNext(newItem.nextQuestionStep)
            // Example: tapping the second option calls onNext(FASTING) and then sets dietMethod to
            // FAST_FOOD_5_2.
            targetViewModel.target.value?.apply {
                dietMethod = newItem.dietMethod
            }
        }
    }

}
