/*
 * Shows the fruit question as a four-column grid of multi-select options built from the fruits
 * held in targetViewModel, plus a closing "none" option with optionId -1. Taps go through the
 * adapter listener, which keeps the none option and the real fruits mutually exclusive and reports
 * each change to the base class through onAnswerSelected and onAnswerDeselected. The Next button
 * is enabled only while selectedAnswers is non-empty. Pressing it moves to the allergen step and
 * stores the chosen fruit ids as a comma-separated string in favoriteFruits on the target.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import appcontext.AppContextHolder
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean
import decoration.GridSpacingItemDecoration
import app.date.DensityUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import app.base.BaseViewModel

class VelroNoQuestionFruitFragment :
    AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached if the view is
     * built again.
     */
    private val fruitAdapter by lazy { MultiSelectAnswerItemAdapter() }

    override fun getStep() = EnumVelroNoQuestionStep.FRUIT

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_8)

    override fun getSubtitle(): String? = null

    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_8)

    /**
     * Every option, the none option included, points to ALLERGEN as its next step; if fruits holds
     * no value, the list contains only the none option.
     */
    override fun getAnswerOptions(): List<VelroNoAnswerOptionBean> {
        return mutableListOf<VelroNoAnswerOptionBean>().apply {
            targetViewModel.fruits.value?.forEach {
                add(
                    VelroNoAnswerOptionBean(
                        it.name,
                        null,
                        null,
                        false,
                        getStep(),
                        EnumVelroNoQuestionStep.ALLERGEN,
                        optionId = it.id,
                    )
                )
            }
            // optionId -1 marks the exclusive "none of these" answer
            add(
                VelroNoAnswerOptionBean(
                    ResourceUtils.getString(R.string.weight_target_question_8_answer),
                    null,
                    null,
                    false,
                    getStep(),
                    EnumVelroNoQuestionStep.ALLERGEN,
                    optionId = -1,
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (checkStateInvalid()) {
            return
        }
        binding.tvNext.text = ResourceUtils.getString(R.string.weight_target_question_next)
        binding.tvNext.visibility = View.VISIBLE
        updateNextButton()
        binding.tvNext.click {
            questionStepListener?.onNext(EnumVelroNoQuestionStep.ALLERGEN)
            // Ids are joined in selectedAnswers order, with the none option mapped to an empty
            // entry, and a trailing comma is then cut: ids 3 and 7 give "3,7", fruit 5 followed by
            // none gives "5," and then "5", and none alone gives an empty string.
            val answer = selectedAnswers.joinToString(",") {
                if (it.optionId == -1) {
                    ""
                } else {
                    it.optionId.toString()
                }
            }.let { if (it.endsWith(",")) it.substring(0, it.lastIndexOf(",")) else it }
            targetViewModel.target.value?.apply {
                favoriteFruits = answer
            }
        }
        initQuestionView()
        binding.rvQuestionAnswer.layoutManager = GridLayoutManager(view.context, 4)
        // The guard keeps a second spacing decoration from being stacked if this RecyclerView
        // already has one, which would double the gaps between cells.
        if (binding.rvQuestionAnswer.itemDecorationCount == 0) {
            binding.rvQuestionAnswer.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtils.dip2px(AppContextHolder.getContext(), 7f),
                    false,
                    false
                )
            )
        }
        binding.rvQuestionAnswer.adapter = fruitAdapter
        fruitAdapter.setOnItemClickListener { _, _, position ->
            if (checkStateInvalid()) {
                return@setOnItemClickListener
            }
            fruitAdapter.getItemOrNull(position)?.let { item ->
                if (item.optionId == -1) {
                    if (item.isSelected) {
                        item.isSelected = false
                        fruitAdapter.notifyItemChanged(position, false)
                        onAnswerDeselected(item)
                    } else {
                        // Choosing none clears the isSelected flag of every item before setting
                        // its own, so it is the only highlighted cell; a full refresh is needed
                        // because any cell may have changed.
                        initQuestionView()
                        onAnswerSelected(item)
                        fruitAdapter.data.forEach { it.isSelected = false }
                        item.isSelected = true
                        fruitAdapter.notifyDataSetChanged()
                    }
                } else {
                    if (!item.isSelected) {
                        // Picking a real fruit first drops the none option from the answers,
                        // stopping at the first match, so the two kinds of answer never stay
                        // selected together.
                        for (selected in selectedAnswers) {
                            if (selected.optionId == -1) {
                                onAnswerDeselected(selected)
                                selected.isSelected = false
                                break
                            }
                        }
                        onAnswerSelected(item)
                        item.isSelected = true
                        fruitAdapter.notifyDataSetChanged()
                    } else {
                        item.isSelected = false
                        fruitAdapter.notifyItemChanged(position, false)
                        onAnswerDeselected(item)
                    }
                }
            }
            updateNextButton()
        }
        fruitAdapter.setList(getAnswerOptions())
    }

    /**
     * Disabled state is shown as a faded button (alpha 0.3) and is re-evaluated after every tap,
     * so it tracks selectedAnswers as it changes.
     */
    private fun updateNextButton() {
        val isEnable = selectedAnswers.isNotEmpty()
        binding.tvNext.alpha = if (isEnable) 1f else 0.3f
        binding.tvNext.isEnabled = isEnable
    }
}
