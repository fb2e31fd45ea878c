/*
 * Shows each confidence option's grade number. The selected option gets a grade-specific
 * background color, and unselected rows get a shared normal drawable.
 */
package app.target.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetConfidenceBean
import com.fenvatia.scale.R

class ConfidenceAdapter:BaseQuickAdapter<NewTargetConfidenceBean,BaseViewHolder>(R.layout.item_new_target_confidence_content) {

    override fun convert(holder: BaseViewHolder, item: NewTargetConfidenceBean) {
        item.run {
            holder.setText(R.id.tv_set_confidence_content,confidenceEnum.grade.toString())
            // Both branches set the background, so a recycled row never keeps the previous
            // option's highlight.
            if(isSelected){
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context,confidenceEnum.gradeSelectBg))
            }else{
                holder.itemView.background = ContextCompat.getDrawable(context,R.drawable.shape_new_target_set_thing_normal)
            }
        }
    }
}
