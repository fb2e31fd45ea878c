/*
 * Shows each locked app's icon in the cover image view by looking up a file by the item's icon
 * name and loading it through a file URI.
 */
package app.lockapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.util3.BitmapHelper
import java.io.File

class LockedAppAdapter : BaseQuickAdapter<LockedAppInfo, BaseViewHolder>(R.layout.item_restrict_app_list) {

    override fun convert(holder: BaseViewHolder, item: LockedAppInfo) {
        // The icon file is found by iconName. When the file doesn't exist, the image view is
        // cleared.
        BitmapHelper.getAppImageFile(context, item.iconName).let {
            if (it.exists()) {
                val imageView: SimpleDraweeView = holder.getView<ImageDraweeView>(R.id.iv_cover)
                // The absolute path is wrapped in a new File so the image view gets a file URI
                // that points at the icon on disk.
                val uri = UriUtil.getUriForFile(File(it.absolutePath))
                imageView.setImageURI(uri)
            } else {
                // Rows are recycled, so without this reset a row with no icon file would keep the
                // image from the app it showed before.
                holder.getView<ImageDraweeView>(R.id.iv_cover).setImageURI(null as String?)
            }
        }
    }

}
