/*
 * Binds each MenstruationBodyFeelingItem to a row of item_menstruation_record_body_feeling. The
 * list and row recycling come from BaseQuickAdapter.
 */
package menstruation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationBodyFeelingItem

class MenstruationBodyFeelingAdapter() :
    BaseQuickAdapter<MenstruationBodyFeelingItem, BaseViewHolder>(R.layout.item_menstruation_record_body_feeling) {

    override fun convert(holder: BaseViewHolder, item: MenstruationBodyFeelingItem) {
        // Only the feeling's label is shown, as text; no icon is set.
        holder.setText(R.id.tv_menstruation_body_feeling, item.feeling.label)
    }
}
