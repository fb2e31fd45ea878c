/*
 * Shows a list of strings, binding each item's text into the tv_content view of a single item
 * layout.
 */
package app.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class MultiContentAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.ym_theme_color_dialog_multi_content_item) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
    }
}
