/*
 * Binds a list of scene beans to rows that show a resized image, a title and a subtitle.
 */
package app.minemex

import display.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class GardaNiaSceneAdapter :
    BaseQuickAdapter<GardaNiaSceneListBean, BaseViewHolder>(R.layout.item_fascia_gun_scene_list) {

    /**
     * The width is computed once per adapter, on the first bind, and reused for every row.
     */
    private val imageWidthLazy = lazy { getImageWidthPx() }
    val imageWidth: Int get() = imageWidthLazy.value

    override fun convert(holder: BaseViewHolder, item: GardaNiaSceneListBean) {
        val imgDrawee: ImageDraweeView = holder.getView(R.id.iv_fascia_gun_scene_img)
        // The image is requested at 166 dp converted to pixels for the current display.
        imgDrawee.loadImageResized(item.imgUrl, imageWidth)

        holder.setText(R.id.tv_fascia_gun_scene_title, item.title)
            .setText(R.id.tv_fascia_gun_scene_sub_title, item.subTitle)
    }

    companion object {
        private fun getImageWidthPx(): Int = DensityUtil.dp2px(166f)
    }
}
