/*
 * Asks the user to pick exactly two fasting days from seven options shown in a four-column grid,
 * then records them on the target. onViewCreated sets up the Next button, the grid and the tap
 * handler. onFastingDayClick enforces the two-day limit and a rule that chosen days may not be
 * neighbours. updateNextButtonState enables Next only when two answers are selected. onNextClicked
 * advances to STAPLE_FOOD and stores the chosen positions in executionDays as a comma-separated
 * list that counts from 1.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseViewModel
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean
import decoration.GridSpacingItemDecoration
import appcontext.AppContextHolder
import app.date.DensityUtils

class VelroNoQuestionFastingFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    private val adapter by lazy { MultiSelectAnswerAdapter() }

    override fun getStep() = EnumVelroNoQuestionStep.FASTING

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_5)

    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_5)

    override fun getSubtitle(): String? = null


    /**
     * Each of the seven options leads to STAPLE_FOOD. A row's position becomes its day number in
     * onNextClicked, so reordering these lines changes the stored days.
     */
    override fun getAnswerOptions(): MutableList<VelroNoAnswerOptionBean> {
        val options: MutableList<VelroNoAnswerOptionBean> = ArrayList()

        options.add(VelroNoAnswerOptionBean(ResourceUtils.getString(R.string.weight_target_question_5_answer_1), null, null, false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD))
        options.add(VelroNoAnswerOptionBean(ResourceUtils.getString(R.string.weight_target_question_5_answer_2), null, null, false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD))
        options.add(VelroNoAnswerOptionBean(ResourceUtils.getString(R.string.weight_target_question_5_answer_3), null, null, false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD))
        options.add(VelroNoAnswerOptionBean(ResourceUtils.getString(R.string.weight_target_question_5_answer_4), null, null, false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD))
        options.add(VelroNoAnswerOptionBean(ResourceUtils.getString(R.string.weight_target_question_5_answer_5), null, null, false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD))
        options.add(VelroNoAnswerOptionBean(ResourceUtils.getString(R.string.weight_target_question_5_answer_6), null, null, false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD))
        options.add(VelroNoAnswerOptionBean(ResourceUtils.getString(R.string.weight_target_question_5_answer_7), null, null, false, getStep(), EnumVelroNoQuestionStep.STAPLE_FOOD))

        return options
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (checkStateInvalid()) return
        binding.tvNext.text = ResourceUtils.getString(R.string.weight_target_question_next)
        binding.tvNext.visibility = View.VISIBLE
        updateNextButtonState()
        binding.tvNext.click { onNextClicked(this) }
        clearAnswers()

        binding.rvQuestionAnswer.layoutManager = GridLayoutManager(view.context, 4)
        // Adds the spacing decoration only when the RecyclerView has none yet, so gaps are never
        // added twice.
        if (binding.rvQuestionAnswer.itemDecorationCount == 0) {
            val itemDecoration = GridSpacingItemDecoration(4, DensityUtils.dp2px(AppContextHolder.getContext(), 7F), false, false)
            binding.rvQuestionAnswer.addItemDecoration(itemDecoration)
        }
        binding.rvQuestionAnswer.adapter = adapter
        adapter.setOnItemClickListener(this::onFastingDayClick)

        adapter.setList(getAnswerOptions())
    }

    private fun updateNextButtonState() {
        // Next is enabled only at exactly two selections; any other count leaves it disabled at
        // 30% opacity. The count is read from selectedAnswers, which this file never edits
        // directly; it only calls onAnswerSelected, onAnswerDeselected and clearAnswers.
        val canClick = selectedAnswers.size == 2
        binding.tvNext.alpha = if (canClick) 1f else 0.3f
        binding.tvNext.isEnabled = canClick
    }

    private fun onNextClicked(view: View) {
        // The listener is told to advance before executionDays is written. Nothing is written when
        // target holds no value.
        questionStepListener?.onNext(EnumVelroNoQuestionStep.STAPLE_FOOD)

        // Day numbers come from row positions in adapter.data, not from selectedAnswers. For
        // example, rows 1 and 4 selected build "2,5,", and the trailing comma is cut to give
        // "2,5". With nothing selected the result is an empty string.
        var targetDays = StringBuilder()
        adapter.data.forEachIndexed { index, item ->
            if (item.isSelected) {
                targetDays.append("${index + 1},")
            }
        }

        var targetDaysStr = if (targetDays.endsWith(","))
            targetDays.substring(0, targetDays.lastIndexOf(","))
        else targetDays.toString()

        targetViewModel.target.value?.executionDays = targetDaysStr
    }

    private fun onFastingDayClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (checkStateInvalid()) return
        val item = this.adapter.getItemOrNull(position)
        if (item != null) {
            // Unselecting is always allowed. Only a new pick is checked against the limit and the
            // neighbour rule.
            if (item.isSelected) {
                onAnswerDeselected(item)
            } else {
                // A third pick is refused without any message. Returning here also skips
                // updateNextButtonState, since the selection has not changed.
                if (selectedAnswers.size == 2) return

                // Fasting days may not be neighbours, wrapping around the end of the list
                val front = if (position == 0) this.adapter.data.lastIndex else position - 1
                val back = if (position == this.adapter.data.lastIndex) 0 else position + 1
                val prefix = this.adapter.getItemOrNull(front)
                val next = this.adapter.getItemOrNull(back)
                // With seven rows, tapping row 0 checks rows 6 and 1, so days 1 and 7 can never
                // both be chosen. A refused tap shows a warning and leaves the selection as it
                // was.
                if (prefix?.isSelected == true || next?.isSelected == true) {
                    showToast(R.string.weight_target_question_fasting_waring_tip)
                    return
                }

                onAnswerSelected(item)
            }

            // The flag flips only after the base-class call. The changed row is then refreshed
            // with its new state as the payload.
            item.isSelected = !item.isSelected
            this.adapter.notifyItemChanged(position, item.isSelected)
        }
        updateNextButtonState()
    }
}
