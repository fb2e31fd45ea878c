/*
 * Binds fasting-mode cards with a resized background image, a background color from the item's hex
 * string, the name, a subtitle with an optional memo, and a using-status label.
 */
package fasting.mode

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

public class FastingModeListAdapter : BaseQuickAdapter<FastingModeBean, BaseViewHolder>(R.layout.item_fasting_mode_list) {

    /**
     * 图片的高度
     */
    private val imageHeight by lazy { (DensityUtil.dpToPx(172f)) }

    override fun convert(holder: BaseViewHolder, item: FastingModeBean) {
        holder.getView<ImageDraweeView>(R.id.iv_fasting_mode).loadImageResized(item.backgroundImg, imageHeight)
        // Missing or malformed colors fall back to white
        val backgroundColor = try {
            // The stored value has no leading #, so "FFEEDD" is parsed as "#FFEEDD". A null value
            // falls through the elvis to white.
            item.backgroundColor?.let { Color.parseColor("#$it") } ?: Color.WHITE
        } catch (e: Exception) {
            Color.WHITE
        }
        // A non-blank memo goes on a second line. For example, subTitle "16:8" and memo "Beginner"
        // are joined by a newline.
        val subTitle = item.memo?.takeUnless { it.isBlank() }?.let { "${item.subTitle}\n$it" } ?: item.subTitle
        holder.itemView.setBackgroundColor(backgroundColor)
        // The using label is shown only when the mode is selected and isValid() returns true.
        holder.setText(R.id.tv_fasting_mode_name, item.name)
            .setText(R.id.tv_fasting_mode_sub_title, subTitle)
            .setGone(R.id.tv_fasting_mode_using_status, !item.selectStatus || !item.isValid())
    }
}
