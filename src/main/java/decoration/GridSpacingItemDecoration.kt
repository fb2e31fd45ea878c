package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid of [spanCount] columns: [spacing] px between columns and, when
 * [verticalSpacing], between rows. [includeEdge] also pads the outer left, right and top edges.
 * With [hasHeader] the first adapter item is a full-width header and gets no offsets.
 * [includeBottom] adds [spacing] below the last row.
 */
class GridSpacingItemDecoration @JvmOverloads constructor(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val hasHeader: Boolean = false,
    private val verticalSpacing: Boolean = true,
    private val includeBottom: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val position = if (hasHeader) adapterPosition - 1 else adapterPosition
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // For 3 columns and 30 px: left 30/20/10, right 10/20/30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (verticalSpacing) {
                if (position < spanCount) outRect.top = spacing
                outRect.bottom = spacing
            }
        } else {
            // For 3 columns and 30 px: left 0/10/20, right 20/10/0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (verticalSpacing && position >= spanCount) outRect.top = spacing
        }
        if (includeBottom) {
            val itemCount = (parent.adapter?.itemCount ?: 0) - (if (hasHeader) 1 else 0)
            val lastRowStart = if (itemCount > 0) (itemCount - 1) / spanCount * spanCount else 0
            if (position >= lastRowStart) outRect.bottom = spacing
        }
    }
}
