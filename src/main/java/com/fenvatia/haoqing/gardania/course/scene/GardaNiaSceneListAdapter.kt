/*
 * Binds each scene bean to a list row by loading its image at a fixed pixel width and setting its
 * title and subtitle texts.
 */
package com.fenvatia.haoqing.gardania.course.scene

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class GardaNiaSceneListAdapter :
    BaseQuickAdapter<GardaNiaSceneListBean, BaseViewHolder>(R.layout.item_fascia_gun_scene_list) {
    /**
     * Computed on the first bind and then reused for every row, converting 166 dp to pixels for
     * the image resize.
     */
    private val sceneImgWidth: Int by lazy {
        DensityUtils.dp2px(166f)
    }

    override fun convert(holder: BaseViewHolder, item: GardaNiaSceneListBean) {
        holder.getView<ImageDraweeView>(R.id.iv_fascia_gun_scene_img)
            .loadImageResized(item.imgUrl, sceneImgWidth)
        holder.setText(R.id.tv_fascia_gun_scene_title, item.title)
            .setText(R.id.tv_fascia_gun_scene_sub_title, item.subTitle)
    }
}
