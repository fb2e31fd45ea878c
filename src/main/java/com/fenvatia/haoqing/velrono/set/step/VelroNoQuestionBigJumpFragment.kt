/*
 * Shows the two-option BIG_JUMP question as a single-choice list and, unlike steps that advance on
 * tap, waits for the bottom button to submit. Taps go through onAnswerClicked, which keeps
 * selectedPosition, each bean's isSelected flag and the base class's selectedAnswers in step, and
 * clears the choice on a second tap. After each tap, updateNextButton enables the button only
 * while something is chosen. Pressing the button copies the chosen optionId into the target's
 * skipJump and then calls onPost. onViewCreated must pass checkStateInvalid before it touches the
 * views, and it fills the list last.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * 减重目标问卷 BIG_JUMP 步骤，选择后通过“下一步”按钮提交
 */
class VelroNoQuestionBigJumpFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    private val answerAdapter: VelroNoAnswerBigJumpAdapter by lazy {
        VelroNoAnswerBigJumpAdapter()
    }

    /**
     * Index of the highlighted option in answerAdapter, or -1 when nothing is chosen;
     * getItemOrNull finds no item at -1, so the deselect branches are skipped on the first tap.
     */
    private var selectedPosition = -1

    override fun getTitleText(): String = ResourceUtils.getString(R.string.weight_target_question_title_11)
    override fun getSubtitle(): String? = null
    override fun getTipText(): String = ResourceUtils.getString(R.string.weight_target_question_tip_11)

    override fun getStep() = EnumVelroNoQuestionStep.BIG_JUMP

    /**
     * Both options name BIG_JUMP as their next step, so the answer does not change navigation.
     * Only optionId differs: 1 for the first option and 0 for the second, and that value becomes
     * skipJump.
     */
    override fun getAnswerOptions(): MutableList<VelroNoAnswerOptionBean> {
        val list = mutableListOf<VelroNoAnswerOptionBean>()

        val step = EnumVelroNoQuestionStep.BIG_JUMP

        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_11_answer_1),
                null,
                null,
                false,
                getStep(),
                step,
                optionId = 1
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_11_answer_2),
                null,
                null,
                false,
                getStep(),
                step,
                optionId = 0
            )
        )

        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (checkStateInvalid()) return

        binding.tvNext.text = ResourceUtils.getString(R.string.weight_target_question_create)
        binding.tvNext.visibility = View.VISIBLE
        // Runs before any tap, so the button starts at 0.3 alpha and disabled while
        // selectedAnswers is empty.
        updateNextButton()
        binding.tvNext.click {
            // Example: choosing the second option stores skipJump = 0. When target holds null
            // nothing is written, but onPost is still called.
            targetViewModel.target.value?.let {
                // 未选择时默认为 1
                it.skipJump = selectedAnswers.firstOrNull()?.optionId ?: 1
            }
            questionStepListener?.onPost()
        }

        // The list is bound only after the button is wired, and only when checkStateInvalid passed
        // above.
        initAdapter()
    }
    

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        initQuestionView()
        binding.rvQuestionAnswer.layoutManager = LinearLayoutManager(view?.context, RecyclerView.VERTICAL, false)
        binding.rvQuestionAnswer.adapter = answerAdapter
        answerAdapter.setOnItemClickListener { adapter, view, position ->
            onAnswerClicked(adapter, view, position)
        }
        // Every bean is built with isSelected false, so the list always starts with nothing
        // highlighted.
        answerAdapter.setList(getAnswerOptions())
    }

    /**
     * 处理答案点击事件的方法
     * 
     * 1. 实现了单选逻辑：点击新选项时取消当前选中项，选中新点击的项；再次点击已选中项则取消选中
     * 2. 更新布局，确保选中状态正确显示
     */
    private fun onAnswerClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkStateInvalid()) return
        // A second tap on the highlighted row clears it, so the user can return to no selection,
        // and the button is disabled again.
        if (selectedPosition == position) {
            // 点击了已选中的项，取消选中
            val item = answerAdapter.getItemOrNull(selectedPosition)
            if (item != null) {
                onAnswerDeselected(item)   // 从已选列表中移除
                item.isSelected = false
                answerAdapter.notifyItemChanged(selectedPosition, false)
            }
            selectedPosition = -1
            updateNextButton()
            return
        }
        // 取消当前选中项
        val oldItem = answerAdapter.getItemOrNull(selectedPosition)
        if (oldItem != null) {
            onAnswerDeselected(oldItem)  // 从已选列表中移除
            oldItem.isSelected = false
            answerAdapter.notifyItemChanged(selectedPosition, false)
        }
        // 选中新点击的项
        val newItem = answerAdapter.getItemOrNull(position)
        // selectedPosition moves only when an item exists at the tapped position.
        if (newItem != null) {
            onAnswerSelected(newItem)   // 添加到已选列表
            newItem.isSelected = true
            answerAdapter.notifyItemChanged(position, true)
            selectedPosition = position
        }
        updateNextButton()
    }
    
    /**
     * 更新下一步按钮状态
     */
    private fun updateNextButton() {
        // Reads the base class's selectedAnswers rather than selectedPosition, so the button
        // follows the list kept by onAnswerSelected and onAnswerDeselected.
        val hasSelected = selectedAnswers.isNotEmpty()
        binding.tvNext.alpha = if (hasSelected) 1.0f else 0.3f
        binding.tvNext.isEnabled = hasSelected
    }

}
