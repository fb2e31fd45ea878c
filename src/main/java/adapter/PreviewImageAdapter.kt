/*
 * Shows preview images from plain strings, one per row. It sets every row's contentDescription to
 * the single value held by the adapter, so a change to that field only reaches rows bound
 * afterwards.
 */
package adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class PreviewImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab_type_one_preview_list) {

    @SuppressLint("ResourceType")
    override fun convert(holder: BaseViewHolder, item: String) {

        val ivPreview = holder.getView<ImageDraweeView>(R.id.iv_preview)
        ivPreview.loadImage(item)
        holder.itemView.contentDescription = contentDescription
    }

    var contentDescription:String? = null

}
