/*
 * Shows each highlight string as the text of one row. A null item simply gives an empty TextView.
 */
package com.fenvatia.haoqing.velrono.recipe.method.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.velrono.R

class RecipeHighlightsListAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_recipe_highlights_list) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.getView<TextView>(R.id.tv_recipe_highlights_desc).text = item
    }
}
