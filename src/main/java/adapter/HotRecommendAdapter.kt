/*
 * Fills each hot-recommend row from a SkinCenterSkinBean by loading its newImg into the cover and
 * its name into the title. BaseQuickAdapter supplies the holder and calls convert for every bound
 * item.
 */
package adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class HotRecommendAdapter : BaseQuickAdapter<SkinCenterSkinBean, BaseViewHolder>(R.layout.item_hot_recommend_list) {

    override fun convert(holder: BaseViewHolder, item: SkinCenterSkinBean) {

        val ivCover = holder.getView<ImageDraweeView>(R.id.iv_cover)
        ivCover.loadImage(item.newImg)

        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.name

    }

}
