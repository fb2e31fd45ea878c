/*
 * Binds each recipe method to a list row with a title, a subtitle, an icon loaded at a 58dp size
 * and a state badge. The badge shows the "using" text when currUse is 1, otherwise the "recommend"
 * text when recommend is 1, and is hidden in every other case.
 */
package com.fenvatia.haoqing.velrono.recipe.method.list

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.RecipeDietMethodDataBean
import app.date.DensityUtils

class RecipeMethodListAdapter :
    BaseQuickAdapter<RecipeDietMethodDataBean, BaseViewHolder>(R.layout.item_recipe_method_list) {
    override fun convert(holder: BaseViewHolder, item: RecipeDietMethodDataBean) {
        holder.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_subtitle, item.subTitle)
        // dp2px turns 58dp into pixels for the current screen density before the value is passed
        // as the resize size.
        holder.getView<ImageDraweeView>(R.id.iv_icon).loadImageResized(item.imgUrl, DensityUtils.dp2px(58f))
        // currUse is checked first, so an item that is both in use and recommended shows only the
        // "using" label.
        val tvState = holder.getView<TextView>(R.id.tv_use_state)
        if (item.currUse == 1) { //正在使用
            tvState.visibility = View.VISIBLE
            tvState.text = ResourceUtils.getString(R.string.health_diet_vip_list_using)
        } else if (item.recommend == 1) { //推荐使用
            tvState.visibility = View.VISIBLE
            tvState.text = ResourceUtils.getString(R.string.health_diet_vip_list_recommend)
        } else {
            // The badge must be hidden explicitly because a recycled row may still show the badge
            // of an earlier item.
            tvState.visibility = View.GONE
        }
    }
}
