/*
 * Binds mood-feeling items into rows showing the feeling's icon and label, and dims unselected
 * rows to half opacity instead of using a selected view state. The payload overload reapplies only
 * the opacity after the base call, so a selection change can be redrawn without setting the icon
 * and text again.
 */
package menstruation.feeling

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeelingItem

class MenstruationMoodFeelingAdapter : BaseQuickAdapter<MenstruationMoodFeelingItem, BaseViewHolder>(
    R.layout.item_menstruation_mood_feeling
) {

    public override fun convert(holder: BaseViewHolder, item: MenstruationMoodFeelingItem) {
        holder.setImageResource(R.id.iv_menstruation_mood_feeling, item.feeling.icon)
            .setText(R.id.tv_menstruation_mood_feeling, item.feeling.label)
        // The opacity is set on every bind, both ways, so a recycled row that was dimmed earlier
        // does not stay dimmed.
        holder.itemView.alpha = if (item.select) 1.0f else 0.5f
    }

    public override fun convert(
        holder: BaseViewHolder,
        item: MenstruationMoodFeelingItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.itemView.alpha = if (item.select) 1.0f else 0.5f
    }
}
