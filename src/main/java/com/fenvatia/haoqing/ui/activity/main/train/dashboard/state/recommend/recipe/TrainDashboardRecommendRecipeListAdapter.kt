/*
 * Binds each RecipeBean into a row of the diet recommendation list. Every child view is fetched
 * with getViewOrNull, so one adapter serves layouts that lack some views. Each write is guarded by
 * a null check. A section title with the recipe type name is shown only when needTitle is true and
 * the row starts a new type run. The row type decides whether name and subtitle appear. The first
 * tag and a hot or new badge are set per row.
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
import app.date.DensityUtils
import com.fenvatia.scale.R

/**
 * 饮食推荐列表adapter
 */
class TrainDashboardRecommendRecipeListAdapter(private val needTitle: Boolean = true) :
    BaseQuickAdapter<RecipeBean, BaseViewHolder>(R.layout.item_train_dashboard_recommend_recipe) {

    /**
     * The title decision compares this row's type with the previous item's type in the adapter
     * data, so the order of the data list decides where titles appear.
     */
    override fun convert(holder: BaseViewHolder, item: RecipeBean) {
        val tvRecipeTypeName = holder.getViewOrNull<TextView>(R.id.tv_recipe_type_name)
        val tvRecipeName = holder.getViewOrNull<TextView>(R.id.tv_recipe_name)
        val tvRecipeDesc = holder.getViewOrNull<TextView>(R.id.tv_recipe_desc)
        val tvRecipeTypeTag = holder.getViewOrNull<TextView>(R.id.tv_recipe_type_tag)
        val ivRecipeLogo = holder.getViewOrNull<ImageDraweeView>(R.id.iv_recipe_logo)
        val ivRecipeStatus = holder.getViewOrNull<ImageView>(R.id.iv_recipe_status)
        val tvRecipeUsingStatus: View? = holder.getViewOrNull<TextView>(R.id.tv_recipe_using_status)
        item.let { data ->

            // 当前 item 在列表中的索引
            val currentPosition = getItemPosition(data)
            // 前一个 item 的索引
            val previousPosition = currentPosition - 1
            // 获取前一个 item 的数据
            val previousData = getItemOrNull(previousPosition)

            if (tvRecipeTypeName != null) {
                tvRecipeTypeName.setText(RecipeType.getRecipeType(data.type).typeName)
            }

            // The first row has index -1 as its previous position, so getItemOrNull returns null
            // and the run branch shows the title whenever needTitle is true. For example, types
            // [A, A, B] show titles on rows 0 and 2 only.
            previousData?.let {
                if (tvRecipeTypeName != null) {
                    tvRecipeTypeName.visibility =
                        if (needTitle && data.type != previousData.type) View.VISIBLE else View.GONE
                }
            } ?: run {
                if (tvRecipeTypeName != null) {
                    tvRecipeTypeName.visibility = if (needTitle) View.VISIBLE else View.GONE
                }
            }

            // Recommend rows show name and subtitle; substitute rows hide both; a type matching
            // neither case changes neither view.
            when (data.type) {
                RecipeType.RECIPE_RECOMMEND.type -> {
                    tvRecipeName?.text = data.name
                    tvRecipeDesc?.text = data.subtitle
                    tvRecipeName?.visibility = View.VISIBLE
                    tvRecipeDesc?.visibility = View.VISIBLE
                }

                RecipeType.RECIPE_SUBSTITUTE.type -> {
                    tvRecipeName?.visibility = View.GONE
                    tvRecipeDesc?.visibility = View.GONE
                }
            }
            // The cover is requested at a width of 360dp converted to pixels.
            ivRecipeLogo?.loadImageResized(
                data.imgUrl,
                DensityUtils.dpToPx(360.0f)
            )

            // Only the first tag is used. A null or empty tags list gives null, which hides the
            // tag view and sets its text to null.
            val tag = data.tags?.getOrNull(0)
            if (tvRecipeTypeTag != null) {
                tvRecipeTypeTag.visibility =
                    if (tag.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            if (tvRecipeTypeTag != null) {
                tvRecipeTypeTag.text = tag
            }
            // This adapter always hides the in-use status view.
            if (tvRecipeUsingStatus != null) {
                tvRecipeUsingStatus.visibility = View.GONE
            }
            // Hot wins over new: a recipe with isHot == 1 and isNew == 1 shows the hot badge, and
            // the badge is drawn as the view's background.
            if (data.isHot == 1) {
                if (ivRecipeStatus != null) {
                    ivRecipeStatus.visibility = View.VISIBLE
                }
                if (ivRecipeStatus != null) {
                    ivRecipeStatus.setBackgroundResource(R.drawable.icon_recipe_status_hot)
                }
            } else if (data.isNew == 1) {
                if (ivRecipeStatus != null) {
                    ivRecipeStatus.visibility = View.VISIBLE
                }
                if (ivRecipeStatus != null) {
                    ivRecipeStatus.setBackgroundResource(R.drawable.icon_recipe_status_new)
                }
            } else {
                if (ivRecipeStatus != null) {
                    ivRecipeStatus.visibility = View.GONE
                }
            }
        }
    }
}
