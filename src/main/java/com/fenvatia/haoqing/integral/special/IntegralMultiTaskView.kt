/*
 * Displays one task with several steps. setData fills the name, subtitle and status button, and
 * lays the child tasks out as a single-row grid with one column per child. measureSpacing computes
 * the leftover width between labels and passes it to a fresh IntegralMultiTaskItemDecoration.
 * Tapping the status button hands the last task given to setData to IntegralTaskHelper.doTask.
 */
package com.fenvatia.haoqing.integral.special

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.integral.IntegralTaskHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.integral.TaskListBean
import com.fenvatia.haoqing.integral.databinding.ViewIntegralMultiTaskBinding
import com.fenvatia.utils.common.DensityUtils
import kotlin.math.max

class IntegralMultiTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    private var binding: ViewIntegralMultiTaskBinding

    private val adapter: IntegralMultiTaskPointAdapter by lazy { IntegralMultiTaskPointAdapter() }

    init {
        binding = ViewIntegralMultiTaskBinding.inflate(LayoutInflater.from(context), this)
        binding.tvMultiTaskStatus.click {
            task?.let {
                IntegralTaskHelper.doTask(it)
            }
        }
    }

    private var task: TaskListBean? = null

    /**
     * 测量间距
     */
    private fun measureSpacing(childTaskList: List<TaskListBean>?): Float {
        // Null or empty lists give 0 spacing.
        childTaskList ?: return 0f
        childTaskList.takeIf { it.isNotEmpty() } ?: return 0f
        // Available width is the screen minus 40dp on each side, e.g. 1080 − 240 = 840 px at
        // density 3.
        val itemContentWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 40f) * 2
        // 计算空白区域的间距
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        textPaint.textSize = DensityUtils.spToPx(context, 12f)
        // Each label counts as at least 36dp, or as its measured width at 12sp if that is wider.
        val minWidth = DensityUtils.dpToPx(context, 36f)
        var contentWidth = 0f
        childTaskList.forEach { task ->
            contentWidth += max(minWidth.toFloat(), textPaint.measureText(task.desc))
        }
        // Example: 840 px available and three labels of 200 px leave 240, which is 120 per gap.
        // The value goes negative when the labels are wider than the space.
        val dividerWidth = itemContentWidth - contentWidth
        // 计算间距
        return if (childTaskList.size == 1) {
            // 仅一个文本则不进行分割
            dividerWidth
        } else {
            // 其它情况进行分割
            dividerWidth / (childTaskList.size - 1)
        }
    }

    fun setData(data: TaskListBean?) {
        task = data
        // task is stored before the null check, so a null call clears the click target but leaves
        // the previous texts and list on screen.
        data ?: return

        // One column per child puts every point on one row. A null or empty child list returns
        // before any text is updated.
        val spanCount = data.childTasks?.size ?: return
        if (spanCount == 0) {
            return
        }

        binding.tvMultiTaskName.text = data.desc
        binding.tvMultiTaskSubName.text = data.secondDesc

        // 1 shows the "again tomorrow" text, 2 shows completed, and anything else, including -1,
        // shows the to-do text.
        binding.tvMultiTaskStatus.text = when (data.statuss) {
            1 -> ResourceUtils.getString(R.string.integral_tomorrow_again)
            2 -> ResourceUtils.getString(R.string.completed)
            else -> ResourceUtils.getString(R.string.integral_task_todo)
        }

        // Only -1 leaves the button enabled and fully opaque; all other states are disabled and
        // dimmed to 0.3.
        binding.tvMultiTaskStatus.isEnabled = data.statuss == -1
        binding.tvMultiTaskStatus.alpha = if (data.statuss == -1) 1f else 0.3f

        binding.rvMultiTaskPoint.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        // 测量间隔
        val itemSpacing = measureSpacing(data.childTasks)
        // Replaced on each call, so the spacing always matches the current data.
        while (binding.rvMultiTaskPoint.itemDecorationCount > 0) {
            binding.rvMultiTaskPoint.removeItemDecorationAt(0)
        }
        binding.rvMultiTaskPoint.addItemDecoration(IntegralMultiTaskItemDecoration(itemSpacing))
        // 设置值
        binding.rvMultiTaskPoint.adapter = adapter
        adapter.setList(data.childTasks)
    }
}
