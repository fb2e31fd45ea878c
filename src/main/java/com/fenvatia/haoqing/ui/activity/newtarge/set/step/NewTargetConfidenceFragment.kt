/*
 * Shows five confidence grades in a horizontal list. Tapping a grade highlights it and every grade
 * before it, shows that grade's description and enables the next button. The host passes in the
 * target and the step listener through setData. On next, the chosen grade is written into the
 * target's confidenceGrade and the same target object is passed to onConfirm. The click handler
 * and the next button share state through the selected bean and the last tapped position.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.expendfunction.ViewClickUtils
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetConfidenceBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetConfidenceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetConfidenceAdapter
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.scale.databinding.FragmentNewTargetConfidenceBinding
import com.fenvatia.utils.common.DensityUtils
import logging.Logger

/**
 * 达成信心选择页面
 */
class NewTargetConfidenceFragment :
    BaseMVPViewBindingFragment<IBasePresenter, FragmentNewTargetConfidenceBinding>() {

    // 适配器
    private val confidenceAdapter by lazy {
        NewTargetConfidenceAdapter()
    }

    // 间隔
    private val itemLeftSpace by lazy { DensityUtils.dp2px(context, 8f) }

    // 记录上一个选中的坐标
    private var selectedPosition = -1

    /**
     * 信心等级列表数据
     */
    private val confidenceList: List<NewTargetConfidenceBean> by lazy {
        mutableListOf<NewTargetConfidenceBean>().apply {
            add(NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_1))
            add(NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_2))
            add(NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_3))
            add(NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_4))
            add(NewTargetConfidenceBean(NewTargetConfidenceEnum.GRADE_5))
        }
    }

    private var listener: NewTargetSetActivity.SetStepListener? = null
    private var targetBean: NewTargetBean? = null
    private var selectedConfidence: NewTargetConfidenceBean? = null
    private var hasExistingPlan = false  // 是否已有计划

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置RecyclerView
        setupRecyclerView()

        // 下一步按钮点击事件
        ViewClickUtils.click(binding.tvNext) {
            // Nothing happens unless setData supplied a target and a grade has been tapped.
            targetBean?.let { bean ->
                selectedConfidence?.let { confidence ->
                    bean.confidenceGrade = confidence.confidenceEnum.grade
                    listener?.onConfirm(targetBean)
                }
            }
        }
    }

    /**
     * 初始化信心等级列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        binding.rvTargetSetConfidence.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = confidenceAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The first item sits flush at the start; each later item is offset by
                    // itemLeftSpace on its left.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.set(0, 0, 0, 0)
                    } else {
                        outRect.set(itemLeftSpace, 0, 0, 0)
                    }
                }
            })
        }

        confidenceAdapter.setOnItemClickListener { adapter, view, position ->
            Logger.d("=========$selectedPosition+=====$position")
            // Positions outside the adapter data are ignored.
            if (position >=0 && position < confidenceAdapter.data.size) {
                // Tapping the grade that is already selected does nothing, so the description and
                // button stay as they are.
                if (selectedPosition != position) {
                    val selectedBean = confidenceAdapter.data[position]
                    this.selectedConfidence = selectedBean

                    showConfidenceDesc(confidenceAdapter.data[position])

                    // After the loop clears every flag, repeat marks the flags up to the tapped
                    // position. For example, tapping position 2 selects items 0, 1 and 2 and
                    // leaves items 3 and 4 unselected, like a star rating.
                    confidenceAdapter.data.forEach {
                        it.isSelected = false
                    }

                    repeat(confidenceAdapter.data.size){
                        confidenceAdapter.data[it].isSelected = it <= position
                    }
                    // A full refresh is used because any item's state may have changed.
                    confidenceAdapter.notifyDataSetChanged()

                    selectedPosition = position

                    // Any tap selects at least item 0, so the button is enabled after the first
                    // tap.
                    updateNextButton()
                }
            }
        }

        // The data is loaded after the click listener is attached.
        confidenceAdapter.setList(confidenceList)
    }

    /**
     * 展示已选中的信心等级描述
     */
    private fun showConfidenceDesc(confidenceBean: NewTargetConfidenceBean) {
        binding.layoutTargetConfidenceDesc.visibility = View.VISIBLE
        binding.tvTargetConfidenceDesc.text = confidenceBean.confidenceEnum.gradeDesc
    }

    /**
     * 更新下一步按钮状态
     */
    private fun updateNextButton() {
        // If any item is selected, the button is enabled at full opacity; if none is, it is
        // disabled at 0.3 alpha.
        val hasSelection = confidenceAdapter.data.any { it.isSelected }
        binding.tvNext.isEnabled = hasSelection
        binding.tvNext.alpha = if (hasSelection) 1.0f else 0.3f
    }

    /**
     * 设置数据
     */
    fun setData(bean: NewTargetBean?, stepListener: NewTargetSetActivity.SetStepListener) {
        // Only references are stored here; the bean is changed only when next is tapped.
        listener = stepListener
        targetBean = bean

        // 判断是否已有计划
        targetBean?.let {
            // An existing plan means either a nonzero planId or targetType 2.
            hasExistingPlan = (it.planId != 0) || it.targetType == 2
        }
    }

}
