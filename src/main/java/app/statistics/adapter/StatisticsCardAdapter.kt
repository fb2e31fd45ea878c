/*
 * Binds statistics cards in two modes. Items with a cardDef show a fixed icon, title, default
 * value and optional subtitle from resources, and always hide the sync tip. Other items show a
 * loaded icon, their name, quantity text and unit, and show the sync tip only while waitSync is
 * set. A rebind with payloads refreshes only the sync tip, using the same rule.
 */
package app.statistics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil
import app.date.StringUtil
import app.util7.FontCache

class StatisticsCardAdapter : BaseQuickAdapter<StatisticsCardBean, BaseViewHolder>(R.layout.item_setting_statistics) {


    override fun convert(holder: BaseViewHolder, item: StatisticsCardBean) {
        val tvNumber = holder.getViewOrNull<TextView>(R.id.tv_statistics_value)
        tvNumber?.typeface = FontCache.getBoldTypeface(context)


        if (item.cardDef != null) {
            val imageView: ImageDraweeView = holder.getView(R.id.iv_statistics_type)
            imageView.setImageResourceId(item.cardDef!!.iconRes)
            holder.setText(R.id.tv_statistics_type_title, item.cardDef!!.titleRes)
            holder.setText(R.id.tv_statistics_value, item.cardDef!!.defValue)

            // A subTitleRes of zero or less means there is no subtitle. The text is blanked so a
            // recycled view doesn't keep an earlier card's subtitle.
            if (item.cardDef!!.subTitleRes > 0) {
                holder.setText(R.id.tv_statistics_type_sub_title, item.cardDef!!.subTitleRes)
            } else {
                holder.setText(R.id.tv_statistics_type_sub_title, "")
            }

            holder.setGone(R.id.layout_exist_sync_data_tip, true)
        } else {
            val imageView: ImageDraweeView = holder.getView(R.id.iv_statistics_type)
            imageView.loadImageResized(item.icon, DensityUtil.dp2px(24f))
            holder.setText(R.id.tv_statistics_type_title, item.name)
            holder.setText(R.id.tv_statistics_value, item.quantityString)

            if (item.unit.isBlank() || StringUtil.isNullOrEmpty(item.unit)) {
                holder.setText(R.id.tv_statistics_type_sub_title, "")
            } else {
                // For example, a unit of "kg" is shown as "/kg".
                holder.setText(R.id.tv_statistics_type_sub_title, "/" + item.unit)
            }
            holder.setGone(R.id.layout_exist_sync_data_tip, !item.waitSync)
        }
    }

    override fun convert(holder: BaseViewHolder, item: StatisticsCardBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // This combines both branches of convert: the tip is hidden for any card with a cardDef,
        // and otherwise hidden unless waitSync is set.
        holder.setGone(R.id.layout_exist_sync_data_tip, item.cardDef != null || !item.waitSync)
    }
}
