/*
 * Asks which staple foods the user prefers, as a multi-choice grid in which one option excludes
 * all the others. onViewCreated shows the next button, lays the options out four per row with
 * spacing, and routes taps to onFoodClick. onFoodClick toggles items so that the exclusive option
 * (optionId -1) is never selected together with ordinary ones, and updateNextButton then enables
 * the button only while something is selected. onNextClick moves the flow to VEGETABLE and writes
 * the selected labels, comma-joined, into the target bean held by targetViewModel.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseViewModel
import com.fenvatia.haoqing.expendfunction.click
import app.date.DensityUtils
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean
import decoration.GridSpacingItemDecoration
import appcontext.AppContextHolder

/**
 * 你更喜欢吃哪些主食呢（多选）
 */
class StapleFoodQuestionFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {
    /**
     * Created lazily on first use through answerAdapter and reused after that.
     */
    private val adapterLazy: StapleFoodAdapter by lazy {
        createAdapter()
    }

    override fun getStep(): EnumVelroNoQuestionStep {
        return EnumVelroNoQuestionStep.STAPLE_FOOD
    }

    override fun getTitleText(): String {
        return ResourceUtils.getString(R.string.weight_target_question_title_6)
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun getTipText(): String {
        return ResourceUtils.getString(R.string.weight_target_question_tip_6)
    }

    val answerAdapter: StapleFoodAdapter
        get() = adapterLazy

    /**
     * Eight fresh, unselected options, all leading to VEGETABLE. The first seven carry optionId 0;
     * the eighth carries optionId -1, which onFoodClick and toFoodLabel treat as the exclusive
     * choice.
     */
    override fun getAnswerOptions(): List<VelroNoAnswerOptionBean> {
        val list = mutableListOf<VelroNoAnswerOptionBean>()
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_6_answer_1),
                null,
                null,
                false,
                parentStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.VEGETABLE,
                optionId = 0,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_6_answer_2),
                null,
                null,
                false,
                parentStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.VEGETABLE,
                optionId = 0,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_6_answer_3),
                null,
                null,
                false,
                parentStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.VEGETABLE,
                optionId = 0,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_6_answer_4),
                null,
                null,
                false,
                parentStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.VEGETABLE,
                optionId = 0,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_6_answer_5),
                null,
                null,
                false,
                parentStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.VEGETABLE,
                optionId = 0,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_6_answer_6),
                null,
                null,
                false,
                parentStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.VEGETABLE,
                optionId = 0,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_6_answer_7),
                null,
                null,
                false,
                parentStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.VEGETABLE,
                optionId = 0,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_6_answer_8),
                null,
                null,
                false,
                parentStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.VEGETABLE,
                optionId = -1,
            )
        )
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (checkStateInvalid()) {
            return
        }
        binding.tvNext.text = ResourceUtils.getString(R.string.weight_target_question_next)
        binding.tvNext.visibility = View.VISIBLE
        updateNextButton()
        // Taps on tvNext go to onNextClick; updateNextButton keeps the button disabled while no
        // food is selected.
        binding.tvNext.click {
            onNextClick(this)
        }
        clearAnswers()
        updateNextButton()
        // 多选
        binding.rvQuestionAnswer.layoutManager = GridLayoutManager(view.context, 4)
        // Adds the 7dp spacing decoration only when none is attached, so running this again on the
        // same RecyclerView does not stack the spacing.
        if (binding.rvQuestionAnswer.itemDecorationCount == 0) {
            binding.rvQuestionAnswer.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtils.dip2px(
                        AppContextHolder.getContext(), 7f
                    ),
                    false,
                    false
                )
            )
        }
        binding.rvQuestionAnswer.adapter = answerAdapter
        answerAdapter.setOnItemClickListener { adapter, view, position ->
            onFoodClick(adapter, view, position)
        }
        answerAdapter.setList(getAnswerOptions())
    }

    /**
     * Advances to VEGETABLE whatever foods were picked, then stores the picks. Example: with the
     * first and third options selected, their labels are joined with a comma and passed to
     * setFavoriteStapleFoods. Nothing is stored when targetLiveData holds no value.
     */
    private fun onNextClick(view: View) {
        questionStepListener?.onNext(EnumVelroNoQuestionStep.VEGETABLE)
        val activityViewModel = targetViewModel
        // The exclusive option contributes no text of its own, through toFoodLabel.
        var resultStr = getSelectedFoods().joinToString(",", transform = { toFoodLabel(it) })
        if (resultStr.startsWith(",")) {
            resultStr = resultStr.substring(0, resultStr.indexOf(","))
        }

        // Mutates the bean currently held by targetLiveData; no new value is set on the LiveData.
        val newTargetBean = activityViewModel.targetLiveData.value
        if (newTargetBean != null) {
            newTargetBean.setFavoriteStapleFoods(resultStr)
        }
    }

    /**
     * Example: with nothing selected, the button gets alpha 0.3 and is disabled; with one or more
     * foods selected, it gets alpha 1 and is enabled.
     */
    private fun updateNextButton() {
        val enable = getSelectedFoods().isNotEmpty()
        binding.tvNext.alpha = if (enable) {
            1f
        } else {
            0.3f
        }
        binding.tvNext.isEnabled = enable
    }

    /**
     * Returns the option text for ordinary options (optionId 0 or null) and no text for the
     * exclusive option, whose optionId is -1.
     */
    private fun toFoodLabel(bean: VelroNoAnswerOptionBean): CharSequence {
        return if (bean.optionId == null || bean.optionId != -1) {
            bean.optionText.toString()
        } else {
            ""
        }
    }

    /**
     * Every tap ends with updateNextButton, so the button state follows the selection after each
     * change.
     */
    private fun onFoodClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkStateInvalid()) {
            return
        }
        // 点击当前，更新当前选中状态
        val selectedItem = answerAdapter.getItemOrNull(position)
        selectedItem?.let {
            // Exclusive option: tapping it while it is selected just deselects it; otherwise it
            // clears every other selection and becomes the only selected item.
            if (selectedItem.optionId != null && selectedItem.optionId == -1) {
                // 点击排他选项，只能单独选中
                if (selectedItem.isSelected) {
                    selectedItem.isSelected = false
                    answerAdapter.notifyItemChanged(position, false)
                    onAnswerDeselected(selectedItem)
                } else {
                    // Clears the recorded answers before reporting the exclusive one, then resets
                    // every item's isSelected flag so the list matches. Example: with options 1
                    // and 2 selected, tapping option 8 leaves only option 8 selected.
                    clearAnswers()
                    onAnswerSelected(selectedItem)

                    val list = answerAdapter.data
                    list.forEach {
                        it.isSelected = false
                    }
                    selectedItem.isSelected = true
                    // Full refresh, since any row may have changed.
                    answerAdapter.notifyDataSetChanged()
                }
            } else {
                // Ordinary option being selected: an exclusive option that is already selected
                // gets deselected first. Example: with option 8 selected, tapping option 1
                // deselects 8 and selects 1.
                if (!selectedItem.isSelected) {
                    // 如果排他选项已选中，取消
                    val selectedFoods = getSelectedFoods()
                    for (food in selectedFoods) {
                        if (food.optionId != null && food.optionId == -1) {
                            onAnswerDeselected(food)
                            food.isSelected = false
                            // Only the eighth option carries optionId -1, so the search can stop
                            // at the first match.
                            break
                        }
                    }
                    onAnswerSelected(selectedItem)
                    selectedItem.isSelected = true
                    // Full refresh, because the exclusive row may have changed as well as the
                    // tapped row.
                    answerAdapter.notifyDataSetChanged()
                } else {
                    // Deselecting an ordinary option changes only its own row, so a payload update
                    // is enough.
                    selectedItem.isSelected = false
                    answerAdapter.notifyItemChanged(position, false)
                    onAnswerDeselected(selectedItem)
                }
            }
        }

        updateNextButton()
    }

    private fun createAdapter(): StapleFoodAdapter {
        return StapleFoodAdapter()
    }
}
