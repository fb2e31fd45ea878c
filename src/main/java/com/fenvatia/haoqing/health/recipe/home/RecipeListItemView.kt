/*
 * Shows one recipe as a card: the view inflates its own layout once when it is constructed, caches
 * the child views, and bindData fills them from a RecipeBean each time a recipe is shown. Which
 * rows are visible depends on the recipe type, the caller's flags and the bean's hot and new
 * markers, so every call to bindData sets both the tag and the status rows again.
 */
package com.fenvatia.haoqing.health.recipe.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

class RecipeListItemView : FrameLayout {

    private var logoView: ImageDraweeView? = null
    private var nameText: TextView? = null
    private var descText: TextView? = null
    private var typeTagText: TextView? = null

    private var statusIcon: ImageView? = null
    private var tvRecipeUsingStatus: TextView? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs, defStyle)
    }

    /**
     * The layout is inflated with this FrameLayout as its root, so the returned view is this
     * container and each findViewById lookup searches the layout's children.
     */
    fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recommend_recipe_list, this)
        tvRecipeUsingStatus = view.findViewById(R.id.tv_recipe_using_status)
        statusIcon = view.findViewById(R.id.iv_recipe_status)
        logoView = view.findViewById(R.id.iv_recipe_logo)
        nameText = view.findViewById(R.id.tv_recipe_name)
        descText = view.findViewById(R.id.tv_recipe_desc)
        typeTagText = view.findViewById(R.id.tv_recipe_type_tag)


    }

    /**
     * Only the recommend and substitute types change the name and description rows: recommend
     * shows the name and subtitle, and substitute hides both rows.
     */
    fun bindData(recipeBean: RecipeBean, isUsingRecommendRecipe: Boolean, showTypeTag: Boolean = false) {
        if (recipeBean.type == RecipeType.RECIPE_RECOMMEND.type) {
            nameText?.text = recipeBean.name
            descText?.text = recipeBean.subtitle
            nameText?.visibility = View.VISIBLE
            descText?.visibility = View.VISIBLE
        } else if (recipeBean.type == RecipeType.RECIPE_SUBSTITUTE.type) {
            nameText?.visibility = View.GONE
            descText?.visibility = View.GONE
        }
        logoView?.loadImageResized(recipeBean.imgUrl, DensityUtil.dp2px(360f))
        // The tag is the first entry of tags. A null or empty list gives null, which hides the tag
        // even when showTypeTag is true. For example, tags of [" ", "x"] also hide it, because the
        // first entry is blank.
        val tagText = recipeBean.tags?.getOrNull(0)
        val shouldShowTypeTag = !tagText.isNullOrBlank() && showTypeTag
        typeTagText?.visibility = if (shouldShowTypeTag) VISIBLE else GONE
        typeTagText?.text = tagText

        // The in-use label takes the place of the status icon. Otherwise hot is checked before
        // new, so a bean with isHot = 1 and isNew = 1 shows the hot icon.
        if (isUsingRecommendRecipe) {
            tvRecipeUsingStatus?.visibility = VISIBLE
            statusIcon?.visibility = GONE
        } else {
            tvRecipeUsingStatus?.visibility = GONE
            if (recipeBean.isHot == 1) {
                statusIcon?.visibility = VISIBLE
                statusIcon?.setBackgroundResource(R.drawable.icon_recipe_status_hot)
            } else if (recipeBean.isNew == 1) {
                statusIcon?.visibility = VISIBLE
                statusIcon?.setBackgroundResource(R.drawable.icon_recipe_status_new)
            } else {
                statusIcon?.visibility = GONE
            }
        }

    }

}
