/*
 * Renders one recipe tag tab by inflating item_tab_custom_recipe_list into itself and keeping its
 * checkbox view as the label. bindTag sets the title and always applies the unselected look, so
 * the selected tab needs setSelect(true) after binding. setSelect switches between the selected
 * drawable with white text and the unselected drawable with theme-coloured text.
 */
package com.fenvatia.haoqing.health.recipe.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.recipe.bean.TagsBean

class CustomRecipeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var tvLabel: TextView? = null

    init {
        initViews(context, attrs, defStyleAttr)
    }


    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.item_tab_custom_recipe_list, this)
        // If the id is not found, tvLabel stays null and every later safe call does nothing.
        tvLabel = rootView.findViewById(R.id.checkbox)
    }

    fun bindTag(item: TagsBean) {
        tvLabel?.text =item.title
        tvLabel?.background = context.resources.getDrawable(R.drawable.recipe_type_tag_unselected)
        tvLabel?.setTextColor(context.resources.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color))
    }

    fun setSelect( isSelect: Boolean) {
        if (isSelect) {
            tvLabel?.background = context.resources.getDrawable(R.drawable.recipe_type_tag_selected)
            tvLabel?.setTextColor(
                context.resources.getColor(
                    com.fenvatia.haoqing.resource.skin.R.color.white
                )
            )
        } else {
            tvLabel?.background =
                context.resources.getDrawable(R.drawable.recipe_type_tag_unselected)
            tvLabel?.setTextColor(context.resources.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color))

        }
    }
}
