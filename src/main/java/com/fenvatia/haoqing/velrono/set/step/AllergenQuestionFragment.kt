/*
 * Shows the food-allergy question as a four-column multi-select grid and writes the chosen answers
 * into the target view model when Next is pressed. Options come from createAnswerOptions and go
 * into optionAdapter. The item click listener enforces the exclusion rules and records picks
 * through addSelectedOptionInternal and removeSelectedOption, while each bean's isSelected flag
 * drives what the grid draws. refreshNextButton reads selectedOptions() after each accepted tap,
 * so Next is enabled only while something is picked. The Next handler turns the picks into one
 * comma-separated string, and the last option counts as an empty entry.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import appcontext.AppContextHolder
import app.base.BaseViewModel
import decoration.GridSpacingItemDecoration
import app.date.DensityUtils
import app.recommend.setThrottledClickListener
import app.util7.ResourceUtils
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * 食物过敏问题（多选）
 */
class AllergenQuestionFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    /**
     * Bound to the grid in onViewCreated; its data list holds the same bean objects whose
     * isSelected flags the click handler flips.
     */
    val optionAdapter: MultipleSelectionAnswerAdapter by lazy { MultipleSelectionAnswerAdapter() }

    /** 第6项与第7项答案互斥 */
    val mutexOptionOne: String by lazy { ResourceUtils.getString(R.string.weight_target_question_9_answer_6) }
    /**
     * Resolved lazily and compared with optionText, so the 6-versus-7 exclusion works only because
     * options 6 and 7 in createAnswerOptions are built from these same string resources.
     */
    val mutexOptionTwo: String by lazy { ResourceUtils.getString(R.string.weight_target_question_9_answer_7) }

    override fun getQuestionStep(): EnumVelroNoQuestionStep = EnumVelroNoQuestionStep.ALLERGEN

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_9)

    override fun getSubtitle(): String? = null

    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_9)

    /**
     * Builds eight options in display order, and every one names SPORT_LEVEL as the next step.
     * Only the last carries optionId -1, which both the click handler and the Next handler treat
     * as the answer that excludes all others.
     */
    override fun createAnswerOptions(): List<VelroNoAnswerOptionBean> {
        val options = arrayListOf<VelroNoAnswerOptionBean>()
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_1),
                null,
                null,
                false,
                getQuestionStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            )
        )
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_2),
                null,
                null,
                false,
                getQuestionStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            )
        )
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_3),
                null,
                null,
                false,
                getQuestionStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            )
        )
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_4),
                null,
                null,
                false,
                getQuestionStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            )
        )
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_5),
                null,
                null,
                false,
                getQuestionStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            )
        )
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_6),
                null,
                null,
                false,
                getQuestionStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            )
        )
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_7),
                null,
                null,
                false,
                getQuestionStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = 0
            )
        )
        // optionId -1 marks the exclusive answer; all seven options above share optionId 0, so ids
        // cannot tell those apart.
        options.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_9_answer_8),
                null,
                null,
                false,
                getQuestionStep(),
                EnumVelroNoQuestionStep.SPORT_LEVEL,
                optionId = -1
            )
        )
        return options
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When checkStateInvalid() is true, nothing below runs, so the Next button, grid and click
        // handling are left unset.
        if (checkStateInvalid()) {
            return
        }

        binding.tvNext.text = ResourceUtils.getString(R.string.weight_target_question_next)
        binding.tvNext.visibility = View.VISIBLE
        refreshNextButton()
        binding.tvNext.setThrottledClickListener {
            questionStepListener?.onNext(EnumVelroNoQuestionStep.SPORT_LEVEL)
            // Selected texts are joined with commas, and the -1 option adds an empty entry; e.g.
            // picks A and B give "A,B", and a lone -1 pick gives "".
            val tmpString = selectedOptions().joinToString(",") { food ->
                if (food.optionId == -1) "" else food.optionText.toString()
            }
            var foodCode = tmpString.toString()
            // Drops a trailing comma left when the empty -1 entry comes last, e.g. "A," becomes
            // "A"; only the final comma is cut.
            if (foodCode.endsWith(",")) {
                foodCode = foodCode.substring(0, foodCode.lastIndexOf(","))
            }
            // Written only if the live data already holds a value; when it is null, the string is
            // discarded. This runs after onNext has already been called.
            targetViewModel().newTargetLiveData.value?.apply {
                allergicFoods = foodCode
            }
        }

        // Each view starts with no selection, and the second refreshNextButton call leaves Next
        // dimmed and disabled to match.
        clearPendingSelection()
        refreshNextButton()

        binding.rvQuestionAnswer.apply {
            layoutManager = GridLayoutManager(view.context, 4)
            // The guard keeps spacing from being added a second time if this setup runs again on
            // the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(4, DensityUtils.dp2px(AppContextHolder.get(), 7f), false, false)
                )
            }
            adapter = optionAdapter
        }

        /**
         * 处理规则：
         * - 第6项与第7项答案互斥
         * - 最后一项（optionId 为 -1）与其他选项互斥
         * - 多选
         */
        optionAdapter.setOnItemClickListener { adapter, _, position ->
            if (checkStateInvalid()) return@setOnItemClickListener
            // A position outside the list gives null, and then only refreshNextButton runs.
            val clickedItem = optionAdapter.getItemOrNull(position)

            if (clickedItem != null) {
                // The exclusive option is recognised by its text here, not by optionId.
                if (clickedItem.optionText == ResourceUtils.getString(R.string.weight_target_question_9_answer_8)) {
                    // Tapping the already selected exclusive option just deselects it, which
                    // leaves nothing picked.
                    if (clickedItem.isSelected) {
                        clickedItem.isSelected = false
                        adapter.notifyItemChanged(position, false)
                        removeSelectedOption(clickedItem)
                    } else {
                        // Picking the exclusive option clears the pending selection and every
                        // bean's flag, then marks only this one, so a full refresh is needed to
                        // redraw all the cells.
                        clearPendingSelection()
                        addSelectedOptionInternal(clickedItem)
                        optionAdapter.data.forEach {
                            it.isSelected = false
                        }
                        clickedItem.isSelected = true
                        optionAdapter.notifyDataSetChanged()
                    }
                } else {

                    if (clickedItem.isSelected.not()) {
                        // Scans current picks: a selected -1 option is dropped and the new pick
                        // proceeds, while a selected 6-versus-7 partner cancels the tap with a
                        // toast and no change.
                        for (selected in selectedOptions()) {
                            // && binds tighter than ||, so this reads: the selected item is the -1
                            // option, or the clicked and selected texts are the two mutex options
                            // in either order.
                            if (selected.optionId == -1 || clickedItem.optionText == mutexOptionOne && selected.optionText == mutexOptionTwo || clickedItem.optionText == mutexOptionTwo && selected.optionText == mutexOptionOne) {
                                if (selected.optionId == -1) {
                                    removeSelectedOption(selected)
                                    selected.isSelected = false
                                    // While the -1 option is picked nothing else is, since picking
                                    // it clears the rest, so the scan can stop here.
                                    break
                                } else {
                                    showToast(R.string.weight_target_question_9_answer_mutex_tip)
                                    return@setOnItemClickListener
                                }
                            }
                        }
                        addSelectedOptionInternal(clickedItem)
                        clickedItem.isSelected = true
                        // A full refresh also redraws the -1 cell whose flag the loop cleared.
                        optionAdapter.notifyDataSetChanged()
                    } else {
                        clickedItem.isSelected = false
                        adapter.notifyItemChanged(position, false)
                        removeSelectedOption(clickedItem)
                    }
                }
            }
            // Skipped on the toast path, where the selection is unchanged.
            refreshNextButton()
        }
        // Fresh beans are built on each view creation, so all start with isSelected false,
        // matching the cleared selection.
        val options = createAnswerOptions()
        optionAdapter.setList(options)
    }

    /**
     * With nothing selected, Next gets alpha 0.3 and is disabled; with any selection, it gets
     * alpha 1 and is enabled.
     */
    private fun refreshNextButton() {
        val hasSelection = selectedOptions().any()
        binding.tvNext.alpha = if (hasSelection.not()) 0.3f else 1f
        binding.tvNext.isEnabled = hasSelection.not().not()
    }

}
