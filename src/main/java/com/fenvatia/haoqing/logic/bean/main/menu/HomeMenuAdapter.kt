/*
 * Binds home-menu entries to list rows. Each entry's icon is loaded into an image view at a fixed
 * pixel width, with the same default drawable passed for both fallback arguments. Each row's name
 * text and accessibility label are set from the entry name.
 */
package com.fenvatia.haoqing.logic.bean.main.menu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.logic.bean.main.bean.HomeMenuBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtils

class HomeMenuAdapter : BaseQuickAdapter<HomeMenuBean, BaseViewHolder>(R.layout.item_main_home_menu_view) {

    /**
     * Converts 52dp to pixels once, on first use, with the adapter's context.
     */
    private val menuCoverWidth: Int by lazy {
        DensityUtils.dp2px(context, 52f)
    }

    override fun convert(holder: BaseViewHolder, item: HomeMenuBean) {
        holder.getView<ImageDraweeView>(R.id.iv_main_home_menu_cover).also { imageDraweeView ->
            AppImageLoader.get().load(
                item.icon,
                imageDraweeView,
                menuCoverWidth,
                R.drawable.hotgroup_img_default,
                R.drawable.hotgroup_img_default,
            )
        }
        holder.setText(R.id.tv_main_home_menu_name, item.name)
        // Screen readers announce a fixed prefix followed by the entry name.
        holder.itemView.contentDescription = "首页${item.name}"
    }


}
