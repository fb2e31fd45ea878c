/*
 * Shows picked photos and videos in an edit list. Each row loads the item's local path into its
 * image, passing 58dp converted to pixels to ImageLoader, and shows a play icon only for video
 * items. Taps on the remove icon report the bound item to photoRemoveListener. The adapter does
 * not remove the item itself, so the listener's owner must change the data.
 */
package aiagent.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.EditPhotoBean
import com.fenvatia.imageselector.tool.ImageLoader
import density.DensityConverter

class EditPhotoAdapter : BaseQuickAdapter<EditPhotoBean, BaseViewHolder>(R.layout.item_tracker_photo_list) {

    var photoRemoveListener: OnRemoveListener? = null

    override fun convert(holder: BaseViewHolder, item: EditPhotoBean) {
        val imageView = holder.getView<SimpleDraweeView>(R.id.iv_photo)
        ImageLoader.load(
            imageView, item.localPath,
            DensityConverter.dp2px(context, 58f)
        )

        // The listener captures this binding's item, and rebinding a recycled holder replaces it.
        holder.getView<ImageView>(R.id.iv_remove).setOnClickListener {
            photoRemoveListener?.onRemove(item)
        }
        // Visibility is set in both directions because holders are recycled between photo and
        // video items.
        holder.getView<ImageView>(R.id.iv_video_play).visibility =
            if (item.isVideo) View.VISIBLE else View.GONE
    }

    interface OnRemoveListener {
        fun onRemove(item: EditPhotoBean)
    }
}
