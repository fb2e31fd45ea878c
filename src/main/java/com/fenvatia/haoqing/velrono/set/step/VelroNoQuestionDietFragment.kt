/*
 * Presents the DIET question with four described options and advances as soon as one is tapped, so
 * there is no submit button. onAnswerClicked keeps selectedPosition, each bean's selected flag and
 * the base class's chosen-answer list matching. It then passes the tapped bean's nextQuestionStep
 * to postStepListener.onNext. The first, third and fourth options route to INTAKE and the second
 * to EXPENDITURE. Tapping the row that is already highlighted does not clear it; the answer is
 * added and forwarded again, so tapping the same answer after returning to this step still
 * advances.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util7.ResourceUtils
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * 减重目标问卷 DIET 步骤，选中后直接跳转下一题
 */
class VelroNoQuestionDietFragment : AbsVelroNoQuestionStepFragment<BaseViewModel>() {

    private val answerAdapter: VelroNoAnswerDietAdapter by lazy {
        VelroNoAnswerDietAdapter()
    }

    /**
     * Index of the highlighted option, or -1 before the first tap; it is never reset to -1 once an
     * option is chosen.
     */
    private var selectedPosition = -1

    override fun getTitle(): String = ResourceUtils.getString(R.string.weight_target_question_title_1)
    override fun getSubTitle(): String? = null
    override fun getTip(): String = ResourceUtils.getString(R.string.weight_target_question_tip_1)

    override fun getStep() = EnumVelroNoQuestionStep.DIET

    /**
     * Each bean carries getStep() as its own step and its target as the last argument. Example:
     * tapping the second option calls onNext(EXPENDITURE), and any other option calls
     * onNext(INTAKE).
     */
    override fun getAnswerOptions(): MutableList<VelroNoAnswerOptionBean> {
        val list = mutableListOf<VelroNoAnswerOptionBean>()

        // step2 and step3 are just the two possible targets, named by order of appearance.
        val step2 = EnumVelroNoQuestionStep.INTAKE
        val step3 = EnumVelroNoQuestionStep.EXPENDITURE
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_1_answer_1),
                ResourceUtils.getString(R.string.weight_target_question_1_answer_1_desc),
                null,
                false,
                getStep(),
                step2
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_1_answer_2),
                ResourceUtils.getString(R.string.weight_target_question_1_answer_2_desc),
                null,
                false,
                getStep(),
                step3
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_1_answer_3),
                ResourceUtils.getString(R.string.weight_target_question_1_answer_3_desc),
                null,
                false,
                getStep(),
                step2
            )
        )
        list.add(
            VelroNoAnswerOptionBean(
                ResourceUtils.getString(R.string.weight_target_question_1_answer_4),
                ResourceUtils.getString(R.string.weight_target_question_1_answer_4_desc),
                null,
                false,
                getStep(),
                step2
            )
        )

        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves the list unbound, so no option can be tapped.
        if (checkStateInvalid()) return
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
        answerAdapter.setList(getAnswerOptions())
    }

    /**
     * 处理答案点击事件的方法
     * 
     * 1. 实现了单选逻辑：点击新选项时取消当前选中项，选中新点击的项
     * 2. 更新布局，确保选中状态正确显示
     * 3. 选中后直接跳转下一题
     */
    private fun onAnswerClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (checkStateInvalid()) return
        // On a re-tap of the highlighted row the selection is kept rather than toggled off, and
        // the answer is recorded and forwarded again.
        if (selectedPosition == position) {
            val item = answerAdapter.getItemOrNull(selectedPosition)
            if (item != null) {
                addSelectedAnswer(item)   // 添加到已选列表
                item.setSelected(true)
                answerAdapter.notifyItemChanged(selectedPosition, true)
                // 直接跳转下一题
                postStepListener?.onNext(item.nextQuestionStep)
            }
            return
        }
        // 取消当前选中项
        val oldItem = answerAdapter.getItemOrNull(selectedPosition)
        if (oldItem != null) {
            removeSelectedAnswer(oldItem)  // 从已选列表中移除
            oldItem.setSelected(false)
            answerAdapter.notifyItemChanged(selectedPosition, false)
        }
        // 选中新点击的项
        val newItem = answerAdapter.getItemOrNull(position)
        // Navigation happens only inside this block, so a position with no item neither selects
        // nor advances.
        if (newItem != null) {
            addSelectedAnswer(newItem)   // 添加到已选列表
            newItem.setSelected(true)
            answerAdapter.notifyItemChanged(position, true)
            // Stored before onNext so the highlighted index is already current if this fragment is
            // shown again.
            selectedPosition = position
            // 直接跳转下一题
            postStepListener?.onNext(newItem.nextQuestionStep)
        }
    }

}
