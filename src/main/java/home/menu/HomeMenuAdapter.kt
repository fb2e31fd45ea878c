/*
 * Binds home menu items to a row layout. Each row loads its icon through the image manager, scaled
 * with a radius of 52 dp converted to pixels. It also shows the name and sets a content
 * description built from that name.
 */
package home.menu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.bean.main.bean.HomeMenuBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.image.AppImageManager
import app.date.DensityUtils

class HomeMenuAdapter : BaseQuickAdapter<HomeMenuBean, BaseViewHolder>(R.layout.item_main_home_menu_view) {

    /**
     * Computed on first use inside convert, when the adapter's context is available. The JvmName
     * keeps the delegated property's generated getter from clashing with getIconRadius below.
     */
    @get:JvmName("lazyIconRadius")
    private val iconRadius by lazy {
        DensityUtils.dp2px(context, 52f)
    }

    fun getIconRadius() = iconRadius

    override fun convert(holder: BaseViewHolder, item: HomeMenuBean) {
        val ivCover = holder.getView<ImageDraweeView>(R.id.iv_main_home_menu_cover)
        // The same default drawable is passed for both drawable arguments.
        AppImageManager.getInstance()
            .displayImageScaled(
                item.icon,
                ivCover,
                getIconRadius(),
                R.drawable.hotgroup_img_default,
                R.drawable.hotgroup_img_default
            )
        holder.setText(R.id.tv_main_home_menu_name, item.name)
        // A fixed prefix plus the item name gives screen readers distinct text for each menu
        // entry.
        holder.itemView.contentDescription = "首页${item.name}"
    }
}
