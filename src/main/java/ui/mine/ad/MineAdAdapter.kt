/*
 * Lays out each ad according to how many ads the adapter holds. With one or two ads, the row is a
 * fixed 63dp tall and shows the horizontal group; with two, it also gets a drawable background.
 * With three or more, the row wraps its content and shows the vertical group. Both groups get
 * their title and image on every bind, so whichever group is visible is filled.
 */
package ui.mine.ad

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import display.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R

class MineAdAdapter :
    BaseQuickAdapter<AdvertisementChildBean, BaseViewHolder>(R.layout.item_mine_ad_layout) {

    public override fun convert(holder: BaseViewHolder, item: AdvertisementChildBean) {
        // The count is read from the whole data list at bind time. Rows bound before the list
        // grows or shrinks across the 2/3 boundary keep their old layout until they are bound
        // again.
        val size = data.size
        val lp = holder.itemView.layoutParams
        // One or two ads get a fixed-height row, more ads wrap their content
        if (size == 1 || size == 2) {
            lp.height = DensityUtil.dpToPx(63.0f)
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Assigning the params back is what applies the new height; changing only the field on the
        // existing object would not request a new layout.
        holder.itemView.layoutParams = lp
        if (size == 2) {
            holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.shape_white_6_bg)
        } else {
            // The background is cleared when there are not exactly two ads, so a recycled row does
            // not keep it.
            holder.itemView.background = null
        }
        // setGone hides a view when its flag is true. For three or more ads the horizontal group
        // is hidden and the vertical one shown; for fewer, the reverse.
        holder.setGone(R.id.group_ad_horizontal, size >= 3)
        holder.setGone(R.id.group_ad_vertical, size < 3)
        holder.setText(R.id.tv_mine_ad_title_horizontal, item.name)
        holder.setText(R.id.tv_mine_ad_title_vertical, item.name)
        holder.getView<ImageDraweeView>(R.id.iv_mine_ad_img_horizontal).loadImageResized(item.imgUrl, DensityUtil.dpToPx(32.0f))
        holder.getView<ImageDraweeView>(R.id.iv_mine_ad_img_vertical).loadImageResized(item.imgUrl, DensityUtil.dpToPx(32.0f))
    }
}
