/*
 * Binds a list of image strings to a RecyclerView, one cover per row, through a plain
 * RecyclerView.Adapter. Each holder looks up its cover view once, when it is created, and each
 * bind only loads the string at that position into it.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class HorizontalPreviewAdapter(private val dataList: List<String>) : RecyclerView.Adapter<HorizontalPreviewAdapter.PreviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_preview_skin_horizontal, parent, false)
        return PreviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        holder.coverView.loadImage(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemId(position: Int): Long = position.toLong()


    inner class PreviewViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun getItemView(): View {
            return view
        }

        val coverView: ImageDraweeView = itemView.findViewById(R.id.iv_cover)
    }

}
