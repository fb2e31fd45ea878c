/*
 * Lists strings with the item_note_child_view layout. Convert writes nothing, so each row shows
 * the layout as inflated.
 */
package app.health.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.R

class NoteChildAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_note_child_view) {
    override fun convert(holder: BaseViewHolder, item: String) {}
}
