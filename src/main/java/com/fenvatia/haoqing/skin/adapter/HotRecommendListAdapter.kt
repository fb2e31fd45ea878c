/*
 * Binds each SkinCenterSkinBean in the hot-recommend list to a row that loads its img as the cover
 * and shows its name.
 */
package com.fenvatia.haoqing.skin.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class HotRecommendListAdapter : BaseQuickAdapter<SkinCenterSkinBean, BaseViewHolder>(R.layout.item_hot_recommend_list) {

    override fun convert(holder: BaseViewHolder, item: SkinCenterSkinBean) {
        // The cover comes from img, whereas other skin lists bind newImg or bgImg.
        holder.getView<ImageDraweeView>(R.id.iv_cover).loadImage(item.img)
        holder.getView<TextView>(R.id.tv_name).text = item.name
    }
}
