/*
 * Binds each skin row with its name, description, background cover, up to three preview thumbnails
 * in a nested list, a button color, a category label and a buy or dress-up button. Every bind
 * creates a new PreviewImageAdapter for the row's inner RecyclerView. A click on a preview opens
 * the skin preview for that row's skinId. The button text is worked out first and then copied into
 * the accessibility descriptions of both the row and its previews.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.skin.lib.preferences.SkinModule
import app.date.DensityUtils
import app.logging.FileLogger
import skin2.SkinRouter
import app.util7.TouchAreaHelper

class TabTypeOneListAdapter : BaseQuickAdapter<SkinCenterSkinBean, BaseViewHolder>(R.layout.item_tab_type_one_list) {

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SkinCenterSkinBean) {

        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.name

        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        tvDesc.text = item.desc
        val ivCover = holder.getView<ImageDraweeView>(R.id.iv_cover)
        ivCover.loadImage(item.bgImg)

        val rvPreview = holder.getView<RecyclerView>(R.id.rv_preview)
        val previewImageAdapter = PreviewImageAdapter()
        rvPreview.adapter = previewImageAdapter
        // Each click first passes view.id to TouchAreaHelper.tryAcquireDefault and returns without
        // routing when that call yields false.
        previewImageAdapter.setOnItemClickListener { adapter, view, position ->
            if (!TouchAreaHelper.tryAcquireDefault(view.id)) {
                return@setOnItemClickListener
            }
            SkinRouter.openSkinPreview(context, item.skinId)
        }
        // Rows are recycled, so the decoration is added only on the first bind; adding it on every
        // bind would stack the offsets.
        if(rvPreview.itemDecorationCount == 0){
            rvPreview.addItemDecoration(PreviewSpacingDecoration())
        }

        val list = item.previewImgs
        // take(3) keeps at most the first three previews; a shorter or empty list is shown as it
        // is.
        val itemList = list.take(3)
        previewImageAdapter.setList(itemList)

        //检测颜色格式是否有误
        try {
            // btnColor is stored without the hash, so FF3366 becomes #FF3366. A malformed value
            // makes parseColor throw, which is logged and leaves the image_view background as it
            // was.
            val colorInt = Color.parseColor("#" + item.btnColor)
            val imageView = holder.getView<ShapeableImageView>(R.id.image_view)
            imageView.setBackgroundColor(colorInt)
        } catch (e: Exception) {
            FileLogger.logError("装扮中心近期上新按钮颜色配置有误 \u274C\u274C\u274C\u274C")
        }

        val tvTheme = holder.getView<TextView>(R.id.tv_theme)
        tvTheme.text = if (item.moduleId == SkinModule.GLOBAL.moduleId) {
            context.getString(R.string.theme_skin_center_theme)
        } else {
            context.getString(R.string.theme_skin_center_drink)
        }
        val tvClick = holder.getView<TextView>(R.id.tv_dress_up)
        // The buy label needs all three conditions: chargeFlag 1, a positive price and receive 0.
        // For example, a price of 0 or a receive of 1 falls back to dress-up.
        if (item.chargeFlag == 1 && item.price > 0 && item.receive == 0){
            tvClick.text = "\u00A5" + " " + item.getPriceFormatValue() + " " + context.getString(R.string.theme_skin_center_buy)
        }else{
            tvClick.text = context.getString(R.string.theme_skin_center_dress_up)
        }
        holder.itemView.contentDescription = item.name + tvClick.getText().toString()
        previewImageAdapter.contentDescription = item.name + tvClick.getText().toString()
    }

    class PreviewSpacingDecoration() : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Ten dp on each side puts twenty dp between neighbouring previews.
            val leftPadding = DensityUtils.dip2px(view.context, 10F)
            outRect.left = leftPadding
            outRect.right = DensityUtils.dip2px(view.context, 10F)

        }


    }

}
