/*
 * Binds body-feeling items into rows that show the feeling's label and mark the label view as
 * selected when the item is selected. The payload overload sets only the selected flag after the
 * base call, so a refresh carrying a payload can toggle selection without setting the label again.
 */
package menstruation.feeling

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationBodyFeelingItem

class MenstruationBodyFeelingAdapter : BaseQuickAdapter<MenstruationBodyFeelingItem, BaseViewHolder>(
    R.layout.item_menstruation_body_feeling
) {

    public override fun convert(holder: BaseViewHolder, item: MenstruationBodyFeelingItem) {
        holder.setText(R.id.tv_menstruation_body_feeling, item.feeling.label)
            ?.getViewOrNull<TextView>(R.id.tv_menstruation_body_feeling)?.isSelected = item.select
    }

    public override fun convert(
        holder: BaseViewHolder,
        item: MenstruationBodyFeelingItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Reapplied here so that a payload update that changes only `select` still redraws the
        // selected state.
        holder.getViewOrNull<TextView>(R.id.tv_menstruation_body_feeling)?.isSelected = item.select
    }
}
