/*
 * Fills each new-arrival calendar row with a cover image, a name, a launch-date line, a module
 * label and a booking button. The button's text, text colour and background depend on the item's
 * bookFlag.
 */
package com.fenvatia.haoqing.skin.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.expendfunction.getColorCompat
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.bean.SkinCenterLaunchingBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import dateutil.DateUtils

class NewArrivalCalendarListAdapter : BaseQuickAdapter<SkinCenterLaunchingBean, BaseViewHolder>(R.layout.item_new_arrival_calendar_list)  {

    override fun convert(holder: BaseViewHolder, item: SkinCenterLaunchingBean) {
        holder.getView<ImageDraweeView>(R.id.iv_cover).loadImage(item.newImg)
        holder.getView<TextView>(R.id.tv_name).text = item.name
        // launchTime is formatted with the pattern yyyy.MM.dd, and the new-arrival string is
        // appended directly with no separator.
        holder.getView<TextView>(R.id.tv_launch_time).text = "${DateUtils.formatDate(item.launchTime,"yyyy.MM.dd")}${context.getString(R.string.theme_skin_center_new_arrival)}"
        val tvBook = holder.getView<TextView>(R.id.tv_book_flag)
        val tvTheme = holder.getView<TextView>(R.id.tv_theme)
        // A moduleId of exactly 1 shows the theme label, and any other value, including 0, shows
        // the drink label.
        tvTheme.text = if (item.moduleId == 1) context.getString(R.string.theme_skin_center_theme) else context.getString(R.string.theme_skin_center_drink)
        // A bookFlag of 0 shows the book prompt in white on the solid blue shape. Any other value
        // shows the booked text in blue on the lighter shape. Each branch sets text, colour and
        // background, so a recycled row never keeps the other state's styling.
        if(item.bookFlag == 0){
            tvBook.text = context.getString(R.string.theme_skin_center_book)
            tvBook.setTextColor(getColorCompat(context, R.color.white))
            tvBook.setBackgroundResource(R.drawable.shape_new_theme_blue_corner_9)
        }else{
            tvBook.text = context.getString(R.string.theme_skin_center_have_booked)
            tvBook.setTextColor(getColorCompat(context, R.color.skin_new_theme_blue))
            tvBook.setBackgroundResource(R.drawable.shape_new_theme_blue10_corner_9)
        }
    }
}
