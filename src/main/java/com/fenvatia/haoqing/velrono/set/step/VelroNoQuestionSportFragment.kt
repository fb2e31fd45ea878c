/*
 * Runs the sport step of the question flow, offering two answers that both lead to the staple food
 * step but record different diet methods. The subtitle is chosen from three values in
 * targetViewModel, and getAnswerOptions reuses it to decide whether the first answer carries the
 * recommend tag. After the view is created, the list is bound to answerAdapter. Each tap updates
 * the selection flags, advances the listener and writes the answer's diet method into the current
 * target.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util7.ResourceUtils
import com.fenvatia.haoqing.ui.activity.newtarge.help.TargetDietMethod
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.databinding.FragmentVelroNoQuestionBinding
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class VelroNoQuestionSportFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {
    override fun getStep(): EnumVelroNoQuestionStep = EnumVelroNoQuestionStep.SPORT

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_4)

    override fun getSubtitle(): String? {

            // Missing values fall back to false, 2 and 2. With these defaults neither branch
            // matches, so the result is null.
            val isObese = targetViewModel.hasFat.value ?: false
            val leisureTime = targetViewModel.fatLevel.value ?: 2
            val mealsRegular = targetViewModel.score.value ?: 2
            // Example: hasFat true, fatLevel 1 and score 3 give the first subtitle. hasFat true,
            // fatLevel 2 and score 1 give the second. Any other mix gives null.
            if (isObese && leisureTime == 1 && mealsRegular > 2) {
                return ResourceUtils.getString(R.string.weight_target_question_4_sub_title_1)
            }
            if (isObese && leisureTime == 2 && mealsRegular == 1) {
                return ResourceUtils.getString(R.string.weight_target_question_4_sub_title_2)
            }
            return  null
        }

    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_4)

    /**
     * Adapter index of the highlighted answer. -1 means no answer has been tapped yet.
     */
    private var selectedPosition = -1

    private val answerAdapter: VelroNoAnswerSportAdapter by lazy {
        VelroNoAnswerSportAdapter()
    }

    override fun getAnswerOptions(): List<VelroNoAnswerOptionBean> {
            val items = mutableListOf<VelroNoAnswerOptionBean>()
            // Options are built from the view model state at the moment of the call, so the tag
            // does not change if the values change later.
            val subTitle = getSubtitle()
            // The recommend tag is shown only when a sub title applies
            val recommend = if (subTitle.isNullOrBlank()) {
                null
            } else {
                ResourceUtils.getString(R.string.weight_target_answer_recommend_tag)
            }
            items.add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_4_answer_1),
                    optionSubText = null,
                    optionTag = recommend,
                    isSelected = false,
                    currentQuestionStep = getStep(),
                    nextQuestionStep = EnumVelroNoQuestionStep.STAPLE_FOOD,
                    dietMethod = TargetDietMethod.HIGH_PROTEIN,
                )
            )
            items.add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_4_answer_2),
                    optionSubText = null,
                    optionTag = null,
                    isSelected = false,
                    currentQuestionStep = getStep(),
                    nextQuestionStep = EnumVelroNoQuestionStep.STAPLE_FOOD,
                    dietMethod = TargetDietMethod.LOW_CARBON,
                )
            )
            return items
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the base class reports an invalid state, neither the list nor the click listener is
        // set up.
        if (checkStateInvalid()) {
            return
        }
        initView(view)
    }

    private fun initView(view: View) {
        initQuestionView()
        initAdapter(view)
    }

    private fun initAdapter(view: View) {
        (binding as FragmentVelroNoQuestionBinding).rvQuestionAnswer.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        (binding as FragmentVelroNoQuestionBinding).rvQuestionAnswer.adapter = answerAdapter
        // The listener is installed before setList, so it is in place as soon as the items appear.
        answerAdapter.setOnItemClickListener { adapter, _, position ->
            if (checkStateInvalid()) {
                return@setOnItemClickListener
            }
            // Tapping the already selected answer marks it selected again and advances again
            // without changing selectedPosition.
            if (selectedPosition == position) {
                val item = answerAdapter.getItemOrNull(selectedPosition)
                if (item != null) {
                    onAnswerSelected(item)
                    item.isSelected = true
                    // The boolean is passed as a payload, so the adapter gets a partial update for
                    // that one row.
                    answerAdapter.notifyItemChanged(selectedPosition, item.isSelected)
                    questionStepListener?.onNext(item.nextQuestionStep)
                    targetViewModel.target.value?.dietMethod = item.dietMethod
                }
            } else {
                // On the first tap selectedPosition is still -1, so no earlier item is looked up
                // to deselect.
                val oldItem = answerAdapter.getItemOrNull(selectedPosition)
                if (oldItem != null) {
                    onAnswerDeselected(oldItem)
                    oldItem.isSelected = false
                    answerAdapter.notifyItemChanged(selectedPosition, oldItem.isSelected)
                }
                val item = answerAdapter.getItemOrNull(position)
                if (item != null) {
                    onAnswerSelected(item)
                    item.isSelected = true
                    answerAdapter.notifyItemChanged(position, item.isSelected)
                    // The index is stored only after the new item is found, so a position with no
                    // item keeps the old selection.
                    selectedPosition = position
                    questionStepListener?.onNext(item.nextQuestionStep)
                    // The diet method is written only if a target already exists. Otherwise the
                    // safe call skips the assignment.
                    targetViewModel.target.value?.dietMethod = item.dietMethod
                }
            }
        }
        answerAdapter.setList(getAnswerOptions())
    }
}
