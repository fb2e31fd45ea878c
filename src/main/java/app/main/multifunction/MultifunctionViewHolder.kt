/*
 * Row holder for a multifunction item that keeps its generated view binding and hands it out.
 */
package app.main.multifunction

import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.app.databinding.ItemMainMultifunctionBinding

class MultifunctionViewHolder(private val binding: ItemMainMultifunctionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    public fun getBinding(): ItemMainMultifunctionBinding = binding
}
