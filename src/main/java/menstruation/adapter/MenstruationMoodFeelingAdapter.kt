/*
 * Binds each MenstruationMoodFeelingItem to a row of item_menstruation_record_mood_feeling, using
 * BaseQuickAdapter for the list and recycling.
 */
package menstruation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeelingItem

class MenstruationMoodFeelingAdapter() :
    BaseQuickAdapter<MenstruationMoodFeelingItem, BaseViewHolder>(R.layout.item_menstruation_record_mood_feeling) {

    override fun convert(holder: BaseViewHolder, item: MenstruationMoodFeelingItem) {
        // Only the feeling's icon resource is shown; unlike the body-feeling rows, no text label
        // is set.
        holder.setImageResource(R.id.iv_menstruation_mood_feeling, item.feeling.icon)
    }
}
