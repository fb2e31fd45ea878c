/*
 * Fills each scene row with an image resized to 166 dp wide, plus a title and a subtitle taken
 * directly from the bean.
 */
package com.fenvatia.scale.gardania.course.scene

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.date.DensityUtils
import com.fenvatia.scale.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.scale.ui.view.ImageDraweeView

class GardaNiaSceneListAdapter : BaseQuickAdapter<GardaNiaSceneListBean, BaseViewHolder>(R.layout.item_fascia_gun_scene_list) {

    /**
     * The dp-to-pixel conversion runs only on first bind. All rows share the result, so every
     * image is requested at the same fixed width.
     */
    private val sceneImgWidth by lazy { DensityUtils.dp2px(166f) }

    override fun convert(holder: BaseViewHolder, item: GardaNiaSceneListBean) {
        holder.getView<ImageDraweeView>(R.id.iv_fascia_gun_scene_img).setImageUrlResized(item.imgUrl, sceneImgWidth)
        holder.setText(R.id.tv_fascia_gun_scene_title, item.title)
            .setText(R.id.tv_fascia_gun_scene_sub_title, item.subTitle)
    }
}
