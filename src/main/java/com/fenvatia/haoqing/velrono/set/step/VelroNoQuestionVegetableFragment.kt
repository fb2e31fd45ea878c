/*
 * Lets the user choose favourite vegetables from the list in targetViewModel.vegetables, plus a
 * final "none" answer, and stores the chosen ids on the target. getAnswerOptions turns each
 * vegetable into an option carrying its id and adds the none option with id -1 at the end.
 * onAnswerClick keeps real picks and the none option mutually exclusive. Next is enabled once
 * anything is selected, and onNextClicked advances to FRUIT and writes the ids to
 * favoriteVegetables as a comma-separated string.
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

class VelroNoQuestionVegetableFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    private val adapter by lazy { OptionSelectionAdapter() }

    override fun getStep() = EnumVelroNoQuestionStep.VEGETABLE

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_7)

    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_7)

    override fun getSubtitle(): String? = null


    override fun getAnswerOptions(): MutableList<VelroNoAnswerOptionBean> {
        val options: MutableList<VelroNoAnswerOptionBean> = ArrayList()
        // If vegetables holds no value, the list contains only the none option. Every option leads
        // to FRUIT.
        val favoriteFruits = targetViewModel.vegetables.value
        favoriteFruits?.forEach {
            options.add(
                VelroNoAnswerOptionBean(
                    it.name, null, null, false,
                    getStep(),
                    EnumVelroNoQuestionStep.FRUIT,
                    optionId = it.id,
                )
            )
        }
        // Option id -1 marks the "none of these" answer
        options.add(VelroNoAnswerOptionBean(ResourceUtils.getString(R.string.weight_target_question_7_answer), null, null, false, getStep(), EnumVelroNoQuestionStep.FRUIT, optionId = -1))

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
        if (binding.rvQuestionAnswer.itemDecorationCount == 0) {
            val itemDecoration = GridSpacingItemDecoration(4, DensityUtils.dp2px(AppContextHolder.getContext(), 7F), false, false)
            binding.rvQuestionAnswer.addItemDecoration(itemDecoration)
        }
        binding.rvQuestionAnswer.adapter = adapter
        adapter.setOnItemClickListener(this::onAnswerClick)

        adapter.setList(getAnswerOptions())
    }

    private fun updateNextButtonState() {
        // Any selection, including the none option on its own, enables Next.
        val canClick = selectedAnswers.isNotEmpty()
        binding.tvNext.alpha = if (canClick) 1f else 0.3f
        binding.tvNext.isEnabled = canClick
    }

    private fun onNextClicked(view: View) {
        questionStepListener?.onNext(EnumVelroNoQuestionStep.FRUIT)

        // The none option maps to an empty string. For example, ids 3 and 8 give "3,8", and none
        // alone gives "". The next line removes one trailing comma left by a blank last entry.
        var targetDays = selectedAnswers.joinToString(",") {
            when (it.optionId) {
                -1 -> ""
                else -> "${it.optionId}"
            }
        }
        if (targetDays.endsWith(",")) targetDays = targetDays.substring(0, targetDays.lastIndexOf(","))

        targetViewModel.target.value?.favoriteVegetables = targetDays
    }

    private fun onAnswerClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (checkStateInvalid()) return
        val item = this.adapter.getItemOrNull(position)
        if (item != null) {
            // Real vegetables toggle independently of each other. The id -1 option is exclusive
            // with all of them.
            if (item.optionId != -1) {
                if (item.isSelected) {
                    item.isSelected = false
                    this.adapter.notifyItemChanged(position, item.isSelected)
                    onAnswerDeselected(item)
                } else {
                    var favoriteFoodItem: VelroNoAnswerOptionBean? = null
                    // Looks through selectedAnswers for the none entry so it can be unselected
                    // when a real vegetable is picked.
                    selectedAnswers.forEach {
                        if (it.optionId == -1) {
                            favoriteFoodItem = it
                            return@forEach
                        }
                    }
                    if (favoriteFoodItem != null) {
                        onAnswerDeselected(favoriteFoodItem!!)
                        favoriteFoodItem!!.isSelected = false
                    }
                    onAnswerSelected(item)
                    item.isSelected = true
                    // A full refresh is used because the none row may have changed along with the
                    // tapped row.
                    this.adapter.notifyDataSetChanged()
                }
            } else {
                if (item.isSelected) {
                    item.isSelected = false
                    this.adapter.notifyItemChanged(position, item.isSelected)
                    onAnswerDeselected(item)
                } else {
                    // Picking none calls clearAnswers and resets every row's flag before marking
                    // only the none row, so no vegetable stays shown as chosen.
                    clearAnswers()
                    onAnswerSelected(item)
                    this.adapter.data.forEach {
                        it.isSelected = false
                    }
                    item.isSelected = true
                    this.adapter.notifyDataSetChanged()
                }
            }

        }
        // Runs after every handled tap, so Next always follows the latest selection.
        updateNextButtonState()
    }
}
