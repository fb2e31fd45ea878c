/*
 * Binds new-arrival calendar rows from SkinCenterLaunchingBean: a cover image, the name, a launch
 * date line, a category label and a booking badge. Every bind sets the text of each view, and the
 * badge also resets its color and background, so a recycled row keeps nothing from its previous
 * item.
 */
package adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.bean.SkinCenterLaunchingBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.EnumDateFormatter
import app.common3.TimeUtils
import app.util7.ResourceUtils

class NewArrivalAdapter : BaseQuickAdapter<SkinCenterLaunchingBean, BaseViewHolder>(R.layout.item_new_arrival_calendar_list) {

    override fun convert(holder: BaseViewHolder, item: SkinCenterLaunchingBean) {

        val ivCover = holder.getView<ImageDraweeView>(R.id.iv_cover)
        ivCover.loadImage(item.newImg)

        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.name

        val tvLaunchTime = holder.getView<TextView>(R.id.tv_launch_time)
        // launchTime is formatted with the DATE_DOT_YEAR pattern, and the new-arrival string is
        // appended straight after the date with no separator.
        val dateStr = TimeUtils.formatTimestamp(item.launchTime, EnumDateFormatter.DATE_DOT_YEAR.formatter)
        tvLaunchTime.text = dateStr + context.getString(R.string.theme_skin_center_new_arrival)

        val bookingStatus = holder.getView<TextView>(R.id.tv_book_flag)
        val tvTheme = holder.getView<TextView>(R.id.tv_theme)
        // Only moduleId 1 shows the theme label; every other value, including 0, shows the drink
        // label.
        tvTheme.text = if(item.moduleId == 1){
            context.getString(R.string.theme_skin_center_theme)
        }else{
            context.getString(R.string.theme_skin_center_drink)
        }
        // bookFlag 0 gives the book prompt in white on one blue background. Any other value, not
        // just 1, counts as booked and gets blue text on the second background.
        when(item.bookFlag){
            0 ->{ // 未预约
                bookingStatus.text = context.getString(R.string.theme_skin_center_book)
                bookingStatus.setTextColor(ResourceUtils.getContextColor(context, com.fenvatia.haoqing.resource.skin.R.color.white))
                bookingStatus.setBackgroundResource(R.drawable.shape_new_theme_blue_corner_9)
            }
            else ->{ //预约
                bookingStatus.text = context.getString(R.string.theme_skin_center_have_booked)
                bookingStatus.setTextColor(ResourceUtils.getContextColor(context, com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue))
                bookingStatus.setBackgroundResource(R.drawable.shape_new_theme_blue10_corner_9)
            }
        }

    }

}
