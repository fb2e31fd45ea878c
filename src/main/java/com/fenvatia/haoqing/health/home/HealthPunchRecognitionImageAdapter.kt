/*
 * Binds each image URL to an item, loading it resized to 50dp converted to pixels.
 */
package com.fenvatia.haoqing.health.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class HealthPunchRecognitionImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_health_punch_diet_ai_recognition_food_img) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_ai_recognition_food)?.loadImageResized(item, DensityUtils.dpToPx(50f))

        // Hides the spacer on the last item only, so no gap trails the final image.
        holder.setGone(R.id.space_img, holder.bindingAdapterPosition == data.size - 1)

    }
}
