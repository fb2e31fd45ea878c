/*
 * Lets the user pick a confidence grade for a new target from a horizontal row of five grades,
 * then passes the target on to the next setup step. The host calls setTargetData to supply the
 * target and the step listener, and onViewCreated then builds the list and wires the Next button.
 * Tapping a grade selects it and every grade before it, shows that grade's description and
 * refreshes the Next button. Next writes the tapped grade into the target and calls goToNextStep,
 * but only after a grade has been tapped and a target was supplied.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.databinding.FragmentNewTargetConfidenceBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetConfidenceBean
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetConfidenceEnum
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetActivity
import com.fenvatia.scale.ui.activity.newtarge.set.ScaleFamilyModel
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.utils.common.DensityUtil
import logging.Logger

class NewTargetConfidenceFragment : BaseFragment2<BasePresenter, FragmentNewTargetConfidenceBinding>() {

    /**
     * Holds the grade last tapped. The Next button reads it and does nothing while it is null.
     */
    private var selectedBean: NewTargetConfidenceBean? = null

    private var listener: NewTargetSetActivity.NewTargetSetListener? = null
    private var target: NewTargetBean? = null
    private var isFromPlan: Boolean = false
    private val confidenceAdapter: ScaleFamilyModel by lazy { ScaleFamilyModel() }
    /**
     * Sets the gap before every item except the first. It is converted from 8 dp to pixels on
     * first use, which needs an attached context.
     */
    private val itemLeftSpace by lazy {
        DensityUtil.dip2px(context, 8f)
    }

    /**
     * Starts at INVALID_POS so the first tap can never match it and is always handled.
     */
    private var selectedPosition: Int = INVALID_POS
    /**
     * Holds the fixed grades in ascending order. The list index equals the adapter position used
     * by the click handler, so position 0 is GRADE_1.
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

    companion object {
        private const val INVALID_POS = -1
    }

    // 数据传递方法：保存目标数据与回调
    fun setTargetData(
        target: NewTargetBean?,
        listener: NewTargetSetActivity.NewTargetSetListener,
    ) {
        this.listener = listener
        this.target = target
        target?.let {
            isFromPlan = it.planId != 0 || it.targetType == 2
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // 下一步按钮点击事件
        binding.tvNext?.click {
            // Copies the fields into locals so the null checks hold for the values actually used.
            val t = target
            val confidenceBean = selectedBean
            if (t != null && confidenceBean != null) {
                t.confidenceGrade = confidenceBean.confidenceEnum.grade
                listener?.goToNextStep(t)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        binding.rvTargetSetConfidence?.apply {
            // 设置布局管理器
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // 设置适配器
            adapter = confidenceAdapter
            // 添加 item 间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Position 0 gets no offset so the row starts flush. Every later item gets
                    // itemLeftSpace on its left side only.
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 0) {
                        // 第一个 item 不设置 offset
                        outRect.set(0, 0, 0, 0)
                    } else {
                        // 后面的 item 设置左侧 offset
                        outRect.set(itemLeftSpace, 0, 0, 0)
                    }
                }
            })
        }

        // 设置item点击事件
        confidenceAdapter.setOnItemClickListener { adapter, view, position ->
            Logger.d("=========${selectedPosition}+=====${position}")
            // 1. 确定位置是否有效
            if (position !in 0 until confidenceAdapter.data.size) return@setOnItemClickListener
            // Tapping the grade that is already chosen is ignored, so a choice can be changed but
            // never cleared.
            if (selectedPosition == position) return@setOnItemClickListener
            val selectedBean = confidenceAdapter.data[position]
            // 2. 更新选中项
            this.selectedBean = selectedBean
            // 3. 显示描述
            showDescription(selectedBean)
            // 4. 更新 RecyclerView 选中状态
            confidenceAdapter.data.forEach{
                it.isSelected = false
            }
            for (index in 0 until confidenceAdapter.data.size) {
                // Fills the selection up to the tapped index. For example, tapping position 2
                // marks grades 1 to 3 as selected and grades 4 and 5 as unselected.
                confidenceAdapter.data[index].isSelected = (index <= position)
            }
            confidenceAdapter.notifyDataSetChanged()
            // 5. 记录选中位置
            selectedPosition = position
            // 6. 更新下一步按钮状态
            updateNextButton()
        }
        // 设置数据
        confidenceAdapter.setNewData(confidenceList)
    }

    private fun updateNextButton() {
        // A tap always selects at least index 0, so after the first tap this is true and the
        // button becomes fully opaque.
        val hasSelection =confidenceAdapter.data.any { it.isSelected}
        binding.tvNext.isEnabled = hasSelection
        binding.tvNext.alpha = if (hasSelection) 1.0f else 0.3f
    }


    private fun showDescription(bean: NewTargetConfidenceBean) {
        // Reveals the description area on the first tap. Nothing here hides it again.
        binding.layoutTargetConfidenceDesc?.visibility = View.VISIBLE
        binding.tvTargetConfidenceDesc?.apply {
            text = bean.confidenceEnum.gradeDesc
        }
    }
}
