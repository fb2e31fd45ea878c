/*
 * Runs the allergen question step: it shows eight options in a four-column grid, keeps the chosen
 * beans in the base fragment's selectedAnswers, and enables Next only while at least one is
 * chosen. onAnswerClick keeps the bean flags, adapter refreshes and selectedAnswers in step. It
 * makes the answer_8 option (optionId -1) exclusive of all others and rejects combining the dairy
 * and legume options with a toast. On Next, the chosen texts are joined with commas into the
 * target's allergicFoods and the listener is sent to SPORT_LEVEL.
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

class VelroNoQuestionAllergenFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {
    /**
     * Created on first use, so later onViewCreated calls on the same fragment instance reuse this
     * adapter.
     */
    private val answerAdapterLazy: Lazy<VelroNoAnswerAllergenAdapter> = lazy {
        VelroNoAnswerAllergenAdapter()
    }
    private val answerAdapter: VelroNoAnswerAllergenAdapter
        get() = answerAdapterLazy.value
    /**
     * Read from the same resources as options 6 and 7, and compared by text in onAnswerClick to
     * find the pair that cannot be chosen together.
     */
    private val dairyProductLazy = lazy { ResourceUtils.getString(R.string.weight_target_question_9_answer_6) }
    private val dairyProductText: String
        get() = dairyProductLazy.value
    private val legumeProductLazy = lazy { ResourceUtils.getString(R.string.weight_target_question_9_answer_7) }
    private val legumeProductText: String
        get() = legumeProductLazy.value

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_9)
    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_9)
    override fun getStep(): EnumVelroNoQuestionStep {
        return EnumVelroNoQuestionStep.ALLERGEN
    }

    override fun getSubtitle(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When checkStateInvalid reports true, nothing below is bound or reset.
        if (checkStateInvalid()) return
        binding.tvNext.text = ResourceUtils.getString(R.string.weight_target_question_next)
        binding.tvNext.visibility = View.VISIBLE
        updateNextButtonState()
        binding.tvNext.click {
            questionStepListener?.onNext(EnumVelroNoQuestionStep.SPORT_LEVEL)
            // the "none" option (id -1) contributes an empty entry
            var selectedOptions = selectedAnswers.joinToString(",") { food ->
                if (food.optionId == null || food.optionId != -1) food.optionText.toString() else ""
            }
            // Removes one trailing comma left by an empty last entry, so "A,B," becomes "A,B".
            if (selectedOptions.endsWith(",")) {
                selectedOptions = selectedOptions.substring(0, selectedOptions.lastIndexOf(","))
            }
            // If the target LiveData has no value, the joined string is dropped.
            targetViewModel.target.value?.allergicFoods = selectedOptions
        }
        // Each view creation starts with no answers and a disabled Next, and setList below
        // supplies fresh unselected beans.
        clearAnswers()
        updateNextButtonState()
        binding.rvQuestionAnswer.layoutManager = GridLayoutManager(view.context, 4)
        // Adds the 7dp spacing only when the RecyclerView has no decoration yet, so running this
        // setup again does not stack gaps.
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
        binding.rvQuestionAnswer.adapter = answerAdapter
        answerAdapter.setOnItemClickListener { adapter, view, position ->
            onAnswerClick(adapter, view, position)
        }
        answerAdapter.setList(getAnswerOptions())
    }

    /**
     * Changes selection state in three places together: the bean's isSelected flag, the adapter
     * rows, and selectedAnswers through onAnswerSelected and onAnswerDeselected.
     */
    private fun onAnswerClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkStateInvalid()) return
        answerAdapter.getItemOrNull(position)?.let { item ->
            if (item.optionText == ResourceUtils.getString(R.string.weight_target_question_9_answer_8)) {
                // A second tap on the exclusive option unselects it and refreshes just its row
                // with a payload.
                if (item.isSelected) {
                    item.isSelected = false
                    answerAdapter.notifyItemChanged(position, false)
                    onAnswerDeselected(item)
                } else {
                    // Selecting the exclusive option empties selectedAnswers and clears every
                    // flag, so it becomes the only choice. For example, with A and B chosen,
                    // tapping it leaves only it selected. A full refresh follows because any row
                    // may change.
                    clearAnswers()
                    onAnswerSelected(item)
                    answerAdapter.data.map {
                        it.isSelected = false
                    }
                    item.isSelected = true
                    answerAdapter.notifyDataSetChanged()
                }
            } else {
                if (!item.isSelected) {
                    for (selected in selectedAnswers) {
                        // If the exclusive option is selected it is the only selection, so it is
                        // dropped and the scan stops.
                        if (selected.optionId != null && selected.optionId == -1) {
                            onAnswerDeselected(selected)
                            selected.isSelected = false
                            break
                        }
                        // If dairy is chosen and legume is tapped, or the other way round, a toast
                        // is shown and the method returns before anything changes.
                        if ((item.optionText == dairyProductText && selected.optionText == legumeProductText) ||
                            (item.optionText == legumeProductText && selected.optionText == dairyProductText)
                        ) {
                            showToast(R.string.weight_target_question_9_answer_mutex_tip)
                            return
                        }
                    }
                    onAnswerSelected(item)
                    item.isSelected = true
                    // A full refresh, since the exclusive row may have been unselected in the
                    // loop.
                    answerAdapter.notifyDataSetChanged()
                } else {
                    // Deselecting an ordinary option changes only its own row, so a payload
                    // refresh is enough.
                    item.isSelected = false
                    answerAdapter.notifyItemChanged(position, false)
                    onAnswerDeselected(item)
                }
            }
        }
        updateNextButtonState()
    }

    /**
     * With nothing selected, Next is dimmed to 30% alpha and cannot be clicked.
     */
    private fun updateNextButtonState() {
        val enabled = selectedAnswers.isNotEmpty()
        binding.tvNext.alpha = if (enabled) 1f else 0.3f
        binding.tvNext.isEnabled = enabled
    }

    /**
     * Returns the eight options in display order, each one leading to SPORT_LEVEL. Only the last
     * has optionId -1; the Next handler and the selection loop use that id to spot it, and all the
     * others share id 0.
     */
    override fun getAnswerOptions(): List<VelroNoAnswerOptionBean> {
        return mutableListOf(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_1),
                null,
                null,
                false,
                getStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            ),
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_2),
                null,
                null,
                false,
                getStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            ),
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_3),
                null,
                null,
                false,
                getStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            ),
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_4),
                null,
                null,
                false,
                getStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            ),
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_5),
                null,
                null,
                false,
                getStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            ),
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_6),
                null,
                null,
                false,
                getStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            ),
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_7),
                null,
                null,
                false,
                getStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            ),

            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_8),
                null,
                null,
                false,
                getStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = -1
            ),
        )
    }
}
