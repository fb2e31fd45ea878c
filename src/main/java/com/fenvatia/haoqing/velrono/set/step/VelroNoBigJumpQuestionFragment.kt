/*
 * Shows a two-option single-choice question whose Next button stays disabled and faded until an
 * option is selected. Tapping a row selects it and clears the previous one, and tapping the
 * selected row again clears it. selectedPosition tracks the selected row between taps, and each
 * change calls updateNextButton. Next writes the chosen option's optionId into the shared target
 * data as skipJump, then calls the step listener's onPost.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * FileName: VelroNoBigJumpQuestionFragment
 * Description: 目标问卷-第11問
 */
class VelroNoBigJumpQuestionFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {
    /**
     * The adapter is built on first access and kept by the fragment instance, so a recreated view
     * reuses the same adapter, and setList at the end of onViewCreated replaces its rows.
     */
    private val adapterLazy = lazy { createAdapter() }

    companion object {
        private fun createAdapter(): SingleSelectionAnswerAdapter {
            return SingleSelectionAnswerAdapter()
        }
    }

    private val adapter: SingleSelectionAnswerAdapter
        get() {
            return adapterLazy.value
        }

    /**
     * Index of the selected row, or NO_POSITION (-1) when nothing is selected; getItemOrNull(-1)
     * returns null, so the deselect blocks below do nothing in that case.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when checkStateInvalid() is true, leaving the button, list and listener
        // unset.
        if (checkStateInvalid()) return

        binding.tvNext.text = ResourceUtils.getString(R.string.weight_target_question_create)
        binding.tvNext.visibility = View.VISIBLE
        updateNextButton()

        binding.tvNext.click {
            // Example: if the second option (optionId 0) is selected, skipJump becomes 0; if
            // nothing is selected it falls back to 1. If the shared target value is null the write
            // is skipped, but onPost still runs.
            shareViewModel.getTargetLiveData().value?.skipJump = getSelectedOptions().firstOrNull()?.optionId ?: 1
            getStepListener()?.onPost()
        }

        setupQuestionContent()

        binding.rvQuestionAnswer.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        binding.rvQuestionAnswer.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (checkStateInvalid()) return@setOnItemClickListener

            // A tap on the selected row clears it: the analysis event is posted for that option,
            // it is unselected with a partial refresh, and the Next button is disabled again.
            if (selectedPosition == position) {
                adapter.getItemOrNull(selectedPosition)?.let {
                    postAnalysisEvent(it)
                    it.isSelected = false
                    adapter.notifyItemChanged(selectedPosition, false)
                }
                selectedPosition = RecyclerView.NO_POSITION
                updateNextButton()
                return@setOnItemClickListener
            }

            // The old row is cleared before the new one is set, so at most one option has
            // isSelected true; each refresh passes a payload so only the selected state is
            // rebound.
            adapter.getItemOrNull(selectedPosition)?.let {
                postAnalysisEvent(it)
                it.isSelected = false
                adapter.notifyItemChanged(selectedPosition, false)
            }
            adapter.getItemOrNull(position)?.let {
                // The shared data is updated only for the newly chosen option; selectedPosition
                // moves only if the tapped position has an item.
                updateShareViewData(it)
                it.isSelected = true
                adapter.notifyItemChanged(position, true)
                selectedPosition = position
            }
            updateNextButton()
        }

        // The rows are filled last, after the layout manager, the adapter and the click listener
        // are in place.
        adapter.setList(createAnswerOptions())
    }

    /**
     * Both options point to BIG_JUMP as the next step, so only optionId tells them apart: 1 for
     * the first and 0 for the second, the value copied into skipJump.
     */
    override fun createAnswerOptions(): List<VelroNoAnswerOptionBean> {
        return mutableListOf<VelroNoAnswerOptionBean>().apply {
            add(
                VelroNoAnswerOptionBean(
                    optionText = ResourceUtils.getString(R.string.weight_target_question_11_answer_1),
                    optionSubText = null,
                    optionTag = null,
                    isSelected = false,
                    questionStep = getQuestionStep(),
                    nextQuestionStep = EnumVelroNoQuestionStep.BIG_JUMP,
                    optionId = 1,
                )
            )
            add(
                VelroNoAnswerOptionBean(
                    optionText = ResourceUtils.getString(R.string.weight_target_question_11_answer_2),
                    optionSubText = null,
                    optionTag = null,
                    isSelected = false,
                    questionStep = getQuestionStep(),
                    nextQuestionStep = EnumVelroNoQuestionStep.BIG_JUMP,
                    optionId = 0
                )
            )
        }
    }

    override fun getQuestionStep(): EnumVelroNoQuestionStep = EnumVelroNoQuestionStep.BIG_JUMP

    override fun getTitle(): String = ResourceUtils.getString(R.string.weight_target_question_title_11)

    override fun getSubTitle(): String? = null

    override fun getTip(): String = ResourceUtils.getString(R.string.weight_target_question_tip_11)

    /**
     * Enabled when getSelectedOptions() is not empty; a disabled button is drawn at 30% alpha and
     * ignores taps.
     */
    private fun updateNextButton() {
        val enabled = getSelectedOptions().isNotEmpty()
        binding.tvNext.alpha = if (enabled) 1f else 0.3f
        binding.tvNext.isEnabled = enabled
    }
}
