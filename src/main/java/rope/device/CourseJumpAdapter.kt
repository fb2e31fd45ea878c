/*
 * Shows a plain list of strings and writes each one directly into its row's name text view.
 */
package rope.device

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class CourseJumpAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_device_jump ) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.nameTv, item)

    }
}
