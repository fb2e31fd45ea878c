/*
 * Binds a skin card with a name, a description, a background image and a nested horizontal list of
 * up to three preview images. Tapping any preview opens the card's skin detail. A button tint
 * comes from a hex string. The card's action label is either a price-and-buy text or a dress-up
 * text. The card's name plus that label becomes the accessibility description of the card and of
 * each preview.
 */
package com.fenvatia.haoqing.skin.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.skin.export.SkinNavigator
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.skin.lib.preferences.SkinModule
import com.fenvatia.utils.common.DensityUtils
import logging.Logger

class TabTypeOneListAdapter : BaseQuickAdapter<SkinCenterSkinBean, BaseViewHolder>(R.layout.item_tab_type_one_list) {

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SkinCenterSkinBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.getView<TextView>(R.id.tv_desc).text = item.desc
        holder.getView<ImageDraweeView>(R.id.iv_cover).loadImage(item.bgImg)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_preview)
        // A fresh preview adapter replaces the previous one on every bind, so nothing from an
        // earlier item's previews carries over to a recycled row.
        val previewListAdapter = TabTypeOnePreviewListAdapter()
        recyclerView.adapter = previewListAdapter
        // Every preview opens the outer item's skinId, whichever preview was tapped. isValidClick,
        // keyed by the view id, can drop the click.
        previewListAdapter.setOnItemClickListener { _, view, _ ->
            if (!ClickUtils.isValidClick(view.id)) return@setOnItemClickListener
            SkinNavigator.toSkinDetail(context,item.skinId)
        }
        // The decoration count check keeps a recycled RecyclerView from gaining another decoration
        // on each bind. With 10dp on each side, neighbouring previews end up 20dp apart.
        if(recyclerView.itemDecorationCount ==0){
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = DensityUtils.dp2px(view.context, 10f)
                    outRect.right = DensityUtils.dp2px(view.context, 10f)
                }
            })
        }
        // take(3) caps the previews at three and passes shorter lists through unchanged.
        previewListAdapter.setList(item.previewImgs.take(3))

        try {
            // btnColor is expected without the hash, so "FF6600" becomes "#FF6600". Malformed
            // input makes parseColor throw, and the catch only logs.
            val color = Color.parseColor("#" + item.btnColor)
            holder.getView<ShapeableImageView>(R.id.image_view).setBackgroundColor(color)
        } catch (e: Exception) {
                    Logger.d("装扮中心近期上新按钮颜色配置有误 ❌❌❌❌")
        }
        // The theme label is chosen only when moduleId equals SkinModule.GLOBAL's id, and the
        // drink label is chosen for any other id.
        holder.getView<TextView>(R.id.tv_theme).text = if (item.moduleId == SkinModule.GLOBAL.moduleId) context.getString(R.string.theme_skin_center_theme) else context.getString(R.string.theme_skin_center_drink)
        val tvDressUp = holder.getView<TextView>(R.id.tv_dress_up)
        // Paid, unreceived skins with a positive price show, for example, "¥ 6 " plus the buy
        // text. Free skins, received skins or a zero price fall back to the dress-up text.
        if(item.chargeFlag ==1 && item.price >0 && item.receive == 0){
            tvDressUp.text = "¥ ${item.getPriceFormatValue()} ${context.getString(R.string.theme_skin_center_buy)}"
        }else{
            tvDressUp.text = context.getString(R.string.theme_skin_center_dress_up)
        }
        // This line runs after the label is chosen, so the description contains whichever action
        // text was set.
        val description = "${item.name}${tvDressUp.text}"
        holder.itemView.contentDescription = description
        previewListAdapter.setDescription(description)
    }

}
