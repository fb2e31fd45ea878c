/*
 * Shows the staple-food question step as a four-column grid of eight options, where any number of
 * regular options can be picked together but the last option excludes all others. Taps go through
 * onItemClick, which keeps the rows' isSelected flags and the base class's selectedAnswers in
 * step, then refreshes the Next button. Next only becomes usable once selectedAnswers holds at
 * least one entry. Pressing it moves to the vegetable step and writes the chosen option texts,
 * comma-joined, into the shared target's favoriteStapleFoods.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import appcontext.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean
import decoration.GridSpacingItemDecoration
import com.fenvatia.utils.common.DensityUtils

class VelroNoQuestionStapleFoodFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    /**
     * Created once per fragment instance, so the same adapter is reattached whenever the view is
     * recreated; setList at the end of onViewCreated then replaces its rows with fresh, unselected
     * options.
     */
    private val answerAdapter by lazy { VelroNoAnswerStapleFoodAdapter() }

    override fun getStep(): EnumVelroNoQuestionStep = EnumVelroNoQuestionStep.STAPLE_FOOD
    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_6)
    override fun getSubtitle(): String? = null
    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_6)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all view setup when the base class reports an invalid state, leaving the list and
        // button unbound.
        if (checkStateInvalid()) return
        binding.tvNext.text = ResourceUtils.getString(R.string.weight_target_question_next)
        binding.tvNext.visibility = View.VISIBLE
        updateNextButtonState()
        binding.tvNext.click {
            questionStepListener?.onNext(EnumVelroNoQuestionStep.VEGETABLE)
            // The exclusive option (id -1) adds an empty string instead of its text, so choosing
            // only that option stores an empty favoriteStapleFoods.
            var foodString = selectedAnswers.joinToString(",") { food ->
                if (food.optionId != -1) food.optionText.toString() else ""
            }
            if (foodString.endsWith(",")) {
                foodString = foodString.substring(0, foodString.indexOf(","))
            }
            targetViewModel.target.value?.favoriteStapleFoods = foodString
        }

        // Selections are reset every time the view is built, and the button state is recomputed
        // afterwards so Next starts disabled.
        clearAnswers()
        updateNextButtonState()
        binding.rvQuestionAnswer.layoutManager = GridLayoutManager(view.context, 4)
        // The decoration is only added when the list has none, which keeps a second onViewCreated
        // from stacking another 7dp gap between cells.
        if (binding.rvQuestionAnswer.itemDecorationCount == 0) {
            binding.rvQuestionAnswer.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtils.dpToPx(AppContextHolder.getContext(), 7f),
                    false,
                    false
                )
            )
        }
        binding.rvQuestionAnswer.adapter = answerAdapter
        answerAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            this.onItemClick(baseQuickAdapter, view, position)
        }
        answerAdapter.setList(getAnswerOptions())
    }

    /**
     * With nothing selected the button is dimmed to 0.3 alpha and also disabled, so a tap does not
     * reach the click handler.
     */
    private fun updateNextButtonState() {
        val canProceed = selectedAnswers.isNotEmpty()
        binding.tvNext.alpha = if (canProceed) 1f else 0.3f
        binding.tvNext.isEnabled = canProceed
    }

    private fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (checkStateInvalid()) return
        // Guards against a position that no longer matches a row in the adapter's data.
        val answer = answerAdapter.getItemOrNull(position)
        if (answer != null) {
            // optionId -1 marks the exclusive option
            if (answer.optionId == -1) {
                // Tapping the selected exclusive option simply unselects it, leaving
                // selectedAnswers empty and Next disabled.
                if(answer.isSelected) {
                    answer.isSelected = false
                    answerAdapter.notifyItemChanged(position, false)
                    onAnswerDeselected(answer)
                }else {
                    // Selecting the exclusive option drops every earlier answer. For example, with
                    // two regular options chosen, a tap on the last option leaves selectedAnswers
                    // holding only that option, and all other rows are redrawn as unselected.
                    clearAnswers()
                    onAnswerSelected(answer)
                    answerAdapter.data.forEach { item ->
                        item.isSelected = false
                    }
                    answer.isSelected = true
                    answerAdapter.notifyDataSetChanged()
                }
            } else {
                if (!answer.isSelected) {
                    // Picking a regular option while the exclusive option is chosen removes the
                    // exclusive one first. At most one exclusive option can be selected, so the
                    // loop stops at the first match.
                    for (selected in selectedAnswers) {
                        if (selected.optionId == -1) {
                            onAnswerDeselected(selected)
                            selected.isSelected = false
                            break
                        }
                    }
                    onAnswerSelected(answer)
                    answer.isSelected = true
                    // A full refresh is needed here because a different row (the exclusive option)
                    // may have changed state as well as the tapped one.
                    answerAdapter.notifyDataSetChanged()
                } else {
                    answer.isSelected = false
                    // Unselecting a regular option affects no other row, so only this position is
                    // redrawn, with false passed as the payload.
                    answerAdapter.notifyItemChanged(position, false)
                    onAnswerDeselected(answer)
                }
            }
        }
        updateNextButtonState()
    }

    override fun getAnswerOptions(): List<VelroNoAnswerOptionBean> {
        // Every option names the same next step, VEGETABLE, and all regular options share optionId
        // 0, so the id only tells regular options apart from the exclusive one.
        return ArrayList<VelroNoAnswerOptionBean>().apply {
            // Seven regular options (id 0) and a last exclusive option (id -1)
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_6_answer_1),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.VEGETABLE,
                    optionId = 0
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_6_answer_2),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.VEGETABLE,
                    optionId = 0
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_6_answer_3),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.VEGETABLE,
                    optionId = 0
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_6_answer_4),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.VEGETABLE,
                    optionId = 0
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_6_answer_5),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.VEGETABLE,
                    optionId = 0
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_6_answer_6),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.VEGETABLE,
                    optionId = 0
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_6_answer_7),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.VEGETABLE,
                    optionId = 0
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_6_answer_8),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.VEGETABLE,
                    optionId = -1
                )
            )
        }
    }


}
