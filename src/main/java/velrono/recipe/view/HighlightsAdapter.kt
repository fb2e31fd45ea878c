/*
 * Shows a list of plain strings, one per row, by putting each string into the row's description
 * TextView.
 */
package velrono.recipe.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.velrono.R

class HighlightsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recipe_highlights_list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_recipe_highlights_desc).text = item
    }
}
