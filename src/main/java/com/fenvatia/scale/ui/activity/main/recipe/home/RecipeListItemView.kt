/*
 * Shows a recipe card by inflating item_recommend_recipe_list into this FrameLayout and keeping
 * references to its children. bind fills those children from a RecipeBean. Name and description
 * are shown only for the recommend type and hidden for the substitute type. The image is always
 * loaded. The status corner shows either an "in use" label or a hot or new icon.
 */
package com.fenvatia.scale.ui.activity.main.recipe.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.scale.ui.activity.main.recipe.RecipeType
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.scale.ui.view.ImageDraweeView

class RecipeListItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    private var usingStatusText: TextView? = null
    private var statusIcon: ImageView? = null
    private var logoView: ImageDraweeView? = null
    private var nameText: TextView? = null
    private var descText: TextView? = null

    /**
     * Two-argument form used when the view is inflated from XML, with default style 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initViews(context, attrs, defStyleAttr)
    }

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the root attaches the inflated layout as children of this view.
        val root = LayoutInflater.from(context).inflate(R.layout.item_recommend_recipe_list, this)
        usingStatusText = root.findViewById(R.id.tv_recipe_using_status)
        statusIcon = root.findViewById(R.id.iv_recipe_status)
        logoView = root.findViewById(R.id.iv_recipe_logo)
        nameText = root.findViewById(R.id.tv_recipe_name)
        descText = root.findViewById(R.id.tv_recipe_desc)
    }

    fun bind(recipeBean: RecipeBean, isUsing: Boolean) {
        // Types other than recommend and substitute leave the name and description visibility as
        // it was.
        if (recipeBean.type == RecipeType.RECIPE_RECOMMEND.type) {
            nameText?.text = recipeBean.name
            descText?.text = recipeBean.subtitle
            nameText?.visibility = View.VISIBLE
            descText?.visibility = View.VISIBLE
        } else if (recipeBean.type == RecipeType.RECIPE_SUBSTITUTE.type) {
            nameText?.visibility = View.GONE
            descText?.visibility = View.GONE
        }

        logoView?.let {
            // Loads the image resized to 360dp converted to pixels.
            it.setImageUrlResized(recipeBean.imgUrl, DensityUtil2.dp2px(360.0f))
        }

        // An in-use card shows only the label, and the hot and new icons are skipped.
        if (isUsing) {
            usingStatusText?.visibility = View.VISIBLE
            statusIcon?.visibility = View.GONE
        } else {
            usingStatusText?.visibility = View.GONE
            // Hot is checked before new, so a recipe with both flags set to 1 shows the hot icon.
            // Any value other than 1 counts as unset.
            if (recipeBean.isHot == 1) {
                statusIcon?.visibility = View.VISIBLE
                statusIcon?.setBackgroundResource(R.drawable.icon_recipe_status_hot)
            } else if (recipeBean.isNew == 1) {
                statusIcon?.visibility = View.VISIBLE
                statusIcon?.setBackgroundResource(R.drawable.icon_recipe_status_new)
            } else {
                statusIcon?.visibility = View.GONE
            }
        }
    }
}
