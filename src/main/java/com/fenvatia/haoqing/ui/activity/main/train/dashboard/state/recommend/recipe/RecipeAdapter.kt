/*
 * Binds one recipe row: a type header, name and subtitle, cover image, first tag and a hot or new
 * badge. Every view is fetched with getViewOrNull and used through ?., so a layout without one of
 * these ids still binds the rest. Whether the header shows depends on the showTypeName flag and on
 * the previous item in the adapter's data.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.recipe

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import display.DensityUtil

class RecipeAdapter(val showTypeName: Boolean = true) :
    BaseQuickAdapter<RecipeBean, BaseViewHolder>(R.layout.item_train_dashboard_recommend_recipe) {

    override fun convert(holder: BaseViewHolder, item: RecipeBean) {
        val tvRecipeTypeName = holder.getViewOrNull<TextView>(R.id.tv_recipe_type_name)
        val tvRecipeName = holder.getViewOrNull<TextView>(R.id.tv_recipe_name)
        val tvRecipeDesc = holder.getViewOrNull<TextView>(R.id.tv_recipe_desc)
        val tvRecipeTypeTag = holder.getViewOrNull<TextView>(R.id.tv_recipe_type_tag)
        val ivRecipeLogo = holder.getViewOrNull<ImageDraweeView>(R.id.iv_recipe_logo)
        val ivRecipeStatus = holder.getViewOrNull<ImageView>(R.id.iv_recipe_status)
        val tvRecipeUsingStatus = holder.getViewOrNull<TextView>(R.id.tv_recipe_using_status)
        // For the first row getItemPosition gives 0, so the lookup is at -1 and yields null. The
        // check then falls back to showTypeName alone. For example, types A, A, B with the flag on
        // give visible, gone, visible.
        val lastItem = getItemOrNull(getItemPosition(item) - 1)

        tvRecipeTypeName?.setText(RecipeType.getRecipeType(item.type).typeName)
        // 类型名只在与上一项类型不同时显示
        tvRecipeTypeName?.visibility = if (
            lastItem?.let { last ->
                showTypeName && item.type != last.type
            } ?: showTypeName
        ) View.VISIBLE else View.GONE

        // Only the recommend and substitute types set the name and description. No branch handles
        // other types, so their views keep whatever visibility the row had before.
        when (item.type) {
            RecipeType.RECIPE_RECOMMEND.type -> {
                tvRecipeName?.text = item.name
                tvRecipeDesc?.text = item.subtitle
                tvRecipeName?.visibility = View.VISIBLE
                tvRecipeDesc?.visibility = View.VISIBLE
            }
            RecipeType.RECIPE_SUBSTITUTE.type -> {
                tvRecipeName?.visibility = View.GONE
                tvRecipeDesc?.visibility = View.GONE
            }
        }

        ivRecipeLogo?.loadImageResized(item.imgUrl, DensityUtil.dpToPx(360.0f))
        // Only the first tag is shown; a null list, an empty list or a blank first tag hides the
        // label.
        val first = item.tags?.getOrNull(0)
        tvRecipeTypeTag?.visibility = if (!first.isNullOrBlank()) View.VISIBLE else View.GONE
        tvRecipeTypeTag?.text = first
        tvRecipeUsingStatus?.visibility = View.GONE
        // Hot takes precedence over new: both flags at 1 show the hot icon, and neither flag at 1
        // hides the badge.
        when {
            item.isHot == 1 -> {
                ivRecipeStatus?.visibility = View.VISIBLE
                ivRecipeStatus?.setBackgroundResource(R.drawable.icon_recipe_status_hot)
            }
            item.isNew == 1 -> {
                ivRecipeStatus?.visibility = View.VISIBLE
                ivRecipeStatus?.setBackgroundResource(R.drawable.icon_recipe_status_new)
            }
            else -> ivRecipeStatus?.visibility = View.GONE
        }
    }
}
