/*
 * Binds second-tab skin rows with the cover from newImg, the name, and a used marker. The marker
 * is an icon plus a selection overlay, and the two are shown together only when isUsed is true.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class TabTypeTwoListAdapter : BaseQuickAdapter<SkinCenterSkinBean, BaseViewHolder>(R.layout.item_tab_type_two_list) {

    override fun convert(holder: BaseViewHolder, item: SkinCenterSkinBean) {

        val ivCover = holder.getView<ImageDraweeView>(R.id.iv_cover)
        ivCover.loadImage(item.newImg)

        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.name

        val ivUsed = holder.getView<ImageView>(R.id.iv_used)
        val usedView = holder.getView<View>(R.id.view_skin_select)

        if (item.isUsed){
            usedView.visibility = View.VISIBLE
            ivUsed.visibility = View.VISIBLE
        }else{
            // Both views are hidden explicitly here because a recycled holder may still show them
            // from an earlier item that was in use.
            usedView.visibility = View.GONE
            ivUsed.visibility = View.GONE
        }
    }

}
