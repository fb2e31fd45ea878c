/*
 * Binds each image URL in the list to a banner cover view and loads the image.
 */
package app.vip.member

import app.date.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class VipBannerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vip_lesmills_member_banner) {

    override fun convert(holder: BaseViewHolder, imagUrl: String) {
        holder.getView<ImageDraweeView>(R.id.iv_vip_member_banner_cover).apply {
            // On every bind the cover height is forced to 422dp, converted to pixels, overriding
            // the layout's own height.
            layoutParams.height = DensityUtils.dpToPx(this@VipBannerAdapter.context, 422f)
            this.loadImage(imagUrl)
        }
    }

}
