/*
 * Binds each TaskListBean to a task-point cell, showing scope as the number and desc as the label.
 * The four views are selected whenever statuss is not -1, so selector resources in the layout can
 * switch their looks. The decoration reads the same statuss test to colour its connecting bars.
 */
package com.fenvatia.haoqing.integral.special

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.scale.R
import com.fenvatia.haoqing.integral.TaskListBean

class IntegralMultiTaskPointAdapter : BaseQuickAdapter<TaskListBean, BaseViewHolder>(R.layout.item_integral_multi_task) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Bold is applied once when the holder is created, not on every bind, and is skipped if
        // the layout lacks the view.
        viewHolder.getViewOrNull<TextView>(R.id.tv_multi_task_point)?.applyBoldTypeface(true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_multi_task_point_add)?.applyBoldTypeface(true)
    }

    override fun convert(holder: BaseViewHolder, item: TaskListBean) {
        holder.setText(R.id.tv_multi_task_point, item.scope.toString())
            .setText(R.id.tv_multi_task_point_name, item.desc)

        // statuss -1 is the only unselected state; every other value, including unknown ones,
        // shows as selected.
        holder.getView<View>(R.id.view_multi_task_point).isSelected = item.statuss != -1
        holder.getView<TextView>(R.id.tv_multi_task_point_add).isSelected = item.statuss != -1
        holder.getView<TextView>(R.id.tv_multi_task_point).isSelected = item.statuss != -1
        holder.getView<TextView>(R.id.tv_multi_task_point_name).isSelected = item.statuss != -1
    }
}
