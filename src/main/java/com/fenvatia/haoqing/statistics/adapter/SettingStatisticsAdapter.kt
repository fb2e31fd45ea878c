/*
 * Fills a settings row for a statistics card in one of two ways: when the bean carries a cardDef,
 * the icon, title, subtitle and value come from that enum's resources; otherwise they come from
 * the bean's own icon, name, quantityString and unit.
 */
package com.fenvatia.haoqing.statistics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.utils.common.StringUtils

class SettingStatisticsAdapter : BaseQuickAdapter<StatisticsCardBean, BaseViewHolder>(R.layout.item_setting_statistics) {

    override fun convert(holder: BaseViewHolder, item: StatisticsCardBean) {
        holder.getViewOrNull<TextView>(R.id.tv_statistics_value)?.typeface = FontUtils.getTypeface(context)
        var isDefMode = false
        var defIconRes = 0
        var defTitleRes = 0
        var defSubTitleRes = 0
        var defValue = ""

        // Copying the enum fields into locals lets the binding below use one branch per mode; a
        // null cardDef leaves isDefMode false.
        item.cardDef?.let {
            isDefMode = true
            defIconRes = it.iconRes
            defTitleRes = it.titleRes
            defSubTitleRes = it.subTitleRes
            defValue = it.defValue
        }
        if (isDefMode) {
            holder.getView<ImageDraweeView>(R.id.iv_statistics_type).setImageResourceId(defIconRes)
            holder.setText(R.id.tv_statistics_type_title, defTitleRes)
            holder.setText(R.id.tv_statistics_value, defValue)
            // A subTitleRes of 0, as on STATISTICS_STEP, clears the subtitle instead of passing an
            // invalid resource id.
            if (defSubTitleRes > 0) {
                holder.setText(R.id.tv_statistics_type_sub_title, defSubTitleRes)
            } else {
                holder.setText(R.id.tv_statistics_type_sub_title, "")
            }
        } else {
            holder.getView<ImageDraweeView>(R.id.iv_statistics_type).loadImageResized(item.icon, DensityUtils.dp2px(24f))
            holder.setText(R.id.tv_statistics_type_title, item.name)
            holder.setText(R.id.tv_statistics_value, item.quantityString)
            // A unit of "kg" shows as "/kg"; blank units, or ones StringUtils.isNullStr flags,
            // clear the subtitle so a recycled row keeps no old text.
            if (item.unit.isBlank() || StringUtils.isNullStr(item.unit)) {
                holder.setText(R.id.tv_statistics_type_sub_title, "")
            } else {
                holder.setText(R.id.tv_statistics_type_sub_title, "/${item.unit}")
            }
        }
    }
}
