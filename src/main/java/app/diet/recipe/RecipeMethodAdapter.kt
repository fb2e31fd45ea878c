/*
 * Binds each recipe diet method bean to a list row, showing its title, subtitle and an icon loaded
 * at a 58dp target size. It also sets a status label that shows the in-use text when currUse is 1,
 * otherwise the recommend text when recommend is 1, and is hidden in every other case.
 */
package app.diet.recipe

import android.view.View
import android.widget.TextView
import display.DensityUtil
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDataBean

class RecipeMethodAdapter :
    BaseQuickAdapter<RecipeDietMethodDataBean, BaseViewHolder>(R.layout.item_recipe_method_list) {
    override fun convert(holder: BaseViewHolder, item: RecipeDietMethodDataBean) {
        holder.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_subtitle, item.subTitle)

        val iv = holder.getView<ImageDraweeView>(R.id.iv_icon)
        iv.loadImageResized(item.imgUrl, DensityUtil.dpToPx(58f))

        val tv = holder.getView<TextView>(R.id.tv_use_state)
        // currUse is checked first, so an item with both flags at 1 shows only the in-use label.
        // Visibility is set on every bind, so a recycled row never keeps a label from its previous
        // item.
        if (item.currUse == 1) {
            tv.visibility = View.VISIBLE
            tv.text = ResourceUtils.getString(R.string.health_diet_vip_list_using)
        } else if (item.recommend == 1) {
            tv.visibility = View.VISIBLE
            tv.text = ResourceUtils.getString(R.string.health_diet_vip_list_recommend)
        } else {
            tv.visibility = View.GONE
        }
    }
}
