/*
 * Binds image source strings into food thumbnail rows, loading each at 50dp and hiding the
 * trailing spacer on the last row.
 */
package app.health.punch

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

class FoodImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_health_punch_diet_ai_recognition_food_img) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_ai_recognition_food)?.loadImageResized(item, DensityUtil.dp2px(50f))
        // The spacer shows only between thumbnails, so only the final position hides it.
        holder.setGone(R.id.space_img, holder.bindingAdapterPosition == data.size - 1)
    }
}
