/*
 * Binds each fasting mode to a list row. It loads the background image at a width of 172dp and
 * tints the row with the mode's colour. It puts the memo under the subtitle, and shows the in-use
 * label only for a mode that is both selected and valid.
 */
package com.fenvatia.haoqing.fasting.mode.list

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class FastingModeListAdapter : BaseQuickAdapter<FastingModeBean, BaseViewHolder>(R.layout.item_fasting_mode_list) {


    private val imgWidth by lazy { DensityUtils.dp2px(172f) }

    override fun convert(holder: BaseViewHolder, item: FastingModeBean) {
        (holder.getView(R.id.iv_fasting_mode) as ImageDraweeView).loadImage(item.backgroundImg, imgWidth)

        val backColor = try {
            // A "#" is put in front of the stored hex value, so "FFEEDD" becomes "#FFEEDD". A null
            // colour gives white, and so does any value parseColor throws on, which the catch
            // below handles.
            item.backgroundColor?.let { Color.parseColor("#$it") } ?: Color.WHITE
        } catch (e: Exception) {
            Color.WHITE
        }

        var subTitle = item.subTitle
        item.memo.takeIf { !it.isNullOrBlank() }?.let { memo ->
            subTitle = subTitle + "\n" + memo
        }

        holder.itemView.setBackgroundColor(backColor)
        holder.setText(R.id.tv_fasting_mode_name, item.name)
            .setText(R.id.tv_fasting_mode_sub_title, subTitle)
            .setGone(R.id.tv_fasting_mode_using_status, !item.selectStatus || !item.isValid)

    }

}
