/*
 * Shows the diet-habit question as a single-choice list and moves the flow on as soon as an option
 * is tapped. onViewCreated builds a vertical RecyclerView backed by the lazily created
 * RadioStyleAnswerAdapter and fills it from getAnswerOptions. Each tap goes through onAnswerClick,
 * which keeps selectedIndex and the items' isSelected flags in step and reports the change through
 * onAnswerSelected and onAnswerDeselected. It then refreshes only the affected rows and asks
 * questionStepListener to go to the tapped option's nextQuestionStep, so the chosen option decides
 * which question follows.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * 饮食习惯问题
 */
class DietQuestionFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {
    /**
     * Created on first access through answerAdapter, so the same adapter instance backs the list
     * on every later call.
     */
    private val adapterLazy: RadioStyleAnswerAdapter by lazy {
        createAdapter()
    }
    /**
     * Position of the currently selected option; -1 means nothing is selected yet, and
     * getItemOrNull(-1) yields null, so the first tap has no previous item to deselect.
     */
    private var selectedIndex = -1

    override fun getStep(): EnumVelroNoQuestionStep {
        return EnumVelroNoQuestionStep.DIET
    }

    override fun getTitleText(): String {
        return ResourceUtils.getString(R.string.weight_target_question_title_1)
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun getTipText(): String {
        return ResourceUtils.getString(R.string.weight_target_question_tip_1)
    }

    val answerAdapter: RadioStyleAnswerAdapter
        get() = adapterLazy

    /**
     * Builds a new list of four unselected options on each call. Only the second option routes to
     * EXPENDITURE; the first, third and fourth route to INTAKE, so picking the second option leads
     * to a different next question.
     */
    override fun getAnswerOptions(): List<VelroNoAnswerOptionBean> {
        val list = mutableListOf<VelroNoAnswerOptionBean>()
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_1_answer_1),
                ResourceUtils.getString(R.string.weight_target_question_1_answer_1_desc),
                null,
                false,
                currentQuestionStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.INTAKE,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_1_answer_2),
                ResourceUtils.getString(R.string.weight_target_question_1_answer_2_desc),
                null,
                false,
                currentQuestionStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.EXPENDITURE,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_1_answer_3),
                ResourceUtils.getString(R.string.weight_target_question_1_answer_3_desc),
                null,
                false,
                currentQuestionStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.INTAKE,
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_1_answer_4),
                ResourceUtils.getString(R.string.weight_target_question_1_answer_4_desc),
                null,
                false,
                currentQuestionStep = getStep(),
                nextQuestionStep = EnumVelroNoQuestionStep.INTAKE,
            )
        )
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (checkStateInvalid()) {
            return
        }
        clearAnswers()
        // 答案
        binding.rvQuestionAnswer.layoutManager = LinearLayoutManager(view.context)
        binding.rvQuestionAnswer.adapter = answerAdapter
        answerAdapter.setOnItemClickListener { adapter, view, position ->
            onAnswerClick(adapter, view, position)
        }
        // Fresh beans each time, so every option starts unselected when the view is built.
        answerAdapter.setList(getAnswerOptions())
    }

    private fun onAnswerClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkStateInvalid()) {
            return
        }
        // Tapping the row that is already selected re-confirms it: the item is marked selected
        // again and the flow advances, while selectedIndex stays the same.
        if (selectedIndex == position) {
            // 已经选中，再次确认并进入下一题
            val newSelectItem: VelroNoAnswerOptionBean? = answerAdapter.getItemOrNull(selectedIndex)
            newSelectItem?.let {
                onAnswerSelected(it)
                newSelectItem.isSelected = true
                // The payload makes this a partial row update rather than a full rebind of the
                // row.
                answerAdapter.notifyItemChanged(selectedIndex, true)
                questionStepListener?.onNext(newSelectItem.nextQuestionStep)
            }
        } else {
            // 取消选中上一个
            val lastSelectedItem: VelroNoAnswerOptionBean? = answerAdapter.getItemOrNull(selectedIndex)
            // Null on the first tap, while selectedIndex is still -1, so deselection is skipped.
            // Example: selectedIndex 0, tap position 2: row 0 is deselected, row 2 is selected,
            // selectedIndex becomes 2, and onNext receives row 2's nextQuestionStep, INTAKE.
            lastSelectedItem?.let {
                onAnswerDeselected(lastSelectedItem)
                lastSelectedItem.isSelected = false
                answerAdapter.notifyItemChanged(selectedIndex, false)
            }
            // 选中当前
            val newSelectItem: VelroNoAnswerOptionBean? = answerAdapter.getItemOrNull(position)
            newSelectItem?.let {
                onAnswerSelected(it)
                newSelectItem.isSelected = true
                answerAdapter.notifyItemChanged(position, true)
                // 记录当前选中
                selectedIndex = position
                questionStepListener?.onNext(newSelectItem.nextQuestionStep)
            }
        }
    }

    private fun createAdapter(): RadioStyleAnswerAdapter {
        return RadioStyleAnswerAdapter()
    }
}
