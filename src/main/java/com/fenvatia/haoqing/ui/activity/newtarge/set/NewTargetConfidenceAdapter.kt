/*
 * Shows one selectable confidence grade per row, with its number as text. A selected row is
 * painted with the colour resource that its own grade carries. An unselected row gets the shared
 * normal drawable.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetConfidenceBean
import com.fenvatia.scale.R

@SuppressLint("ResourceType")
class NewTargetConfidenceAdapter :
    BaseQuickAdapter<NewTargetConfidenceBean, BaseViewHolder>(R.layout.item_new_target_confidence_content) {
    override fun convert(holder: BaseViewHolder, item: NewTargetConfidenceBean) {
        holder.setText(
            R.id.tv_set_confidence_content,
            item.confidenceEnum.grade.toString()
        )
        // Both branches replace the row background. A recycled view that was selected therefore
        // loses the colour once it is bound to an unselected item.
        if (item.isSelected) {
            // The grade enum's gradeSelectBg is resolved as a colour resource here, which is why
            // the class suppresses the ResourceType lint check.
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    item.confidenceEnum.gradeSelectBg
                )
            )
        } else {
            holder.itemView.background = ContextCompat.getDrawable(
                context,
                R.drawable.shape_new_target_set_thing_normal
            )
        }
    }
}
