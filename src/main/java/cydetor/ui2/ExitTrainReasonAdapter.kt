/*
 * Binds each ExitReasonBean into an item_train_exit_reason row. The holder is given the bean, the
 * reason text shows its name and selected state, and an extra-reason input is filled with the
 * bean's saved text.
 */
package cydetor.ui2

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.exit.ExitReasonBean
import com.fenvatia.haoqing.ui.activity.cydetor.exit.ExitTrainReasonHolder

class ExitTrainReasonAdapter : BaseQuickAdapter<ExitReasonBean, ExitTrainReasonHolder>(R.layout.item_train_exit_reason) {

    override fun convert(holder: ExitTrainReasonHolder, item: ExitReasonBean) {
        holder.setReason(item)
        val tvReason = holder.getView<TextView>(R.id.tv_exit_reason)
        tvReason.text = item.name
        // The selected flag sets the reason's selected look. Together with the name, it also
        // decides whether the extra-reason field is visible.
        tvReason.isSelected = item.isSelected
        // 仅在选中“其他”时显示补充原因输入框
        holder.setGone(R.id.et_extra_reason, !item.isSelected || "其他" != item.name)
                .setText(R.id.et_extra_reason, item.extraReason)
    }
}
