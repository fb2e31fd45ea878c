/*
 * Wraps an ItemMainFastingBinding as a RecyclerView row. On construction it looks up the title
 * text and its bottom line by id from the root and hides the line.
 */
package app.main.fasting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.app.databinding.ItemMainFastingBinding
import com.fenvatia.scale.R

class FastingCardHolder(val binding: ItemMainFastingBinding) : RecyclerView.ViewHolder(binding.root) {
    var titleView: TextView? = null
    var bottomLine: View? = null

    init {
        titleView = this.binding.root.findViewById<TextView>(R.id.id_title_tv)
        bottomLine = this.binding.root.findViewById<View>(R.id.id_title_bottom_line)
        bottomLine?.visibility = View.GONE
    }
}
