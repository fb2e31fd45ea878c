/*
 * Draws a horizontal bar under items of a vertical LinearLayoutManager list and reserves the same
 * height as a bottom offset for those items. Sizes given in dp are converted to pixels lazily on
 * first use, so the context must be usable by then. getItemOffsets and onDraw apply the same
 * adapter-position range: from startPosition through endPosition, or to the end of the list when
 * endPosition is below startPosition. Other layout managers, horizontal lists and a non-positive
 * pixel height get neither an offset nor a bar.
 */
package com.fenvatia.scale.ui.view.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtil

/**
 * 自定义分割线   item 间的分割线
 *
 */
class ListDividerItemDecoration @JvmOverloads constructor(
        private val context: Context,
        private val marginLeft: Float = 0f,// dp
        private val marginRight: Float = 0f,// dp
        @ColorRes private val dividerColorRes: Int = R.color.theme_text_color_10,
        private val dividerHeight: Float = 0.5f,  // dp
        @IntRange(from = 0) private val startPosition: Int = 0,
        private val endPosition: Int = -1
) : RecyclerView.ItemDecoration() {

    private val marginLeftValue by lazy {
        DensityUtil.dpToPx(context, marginLeft)
    }

    private val marginRightValue: Int by lazy {
        DensityUtil.dpToPx(context, marginRight)
    }

    private val dividerHeightValue: Int by lazy {
        DensityUtil.dpToPx(context, dividerHeight)
    }


    //绘制color
    private val dividerPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, dividerColorRes)
        }
    }

    private fun drawDivider(canvas: Canvas, parent: RecyclerView, child: View, position: Int) {
        // With the defaults startPosition 0 and endPosition -1, every position from 0 up gets a
        // bar; with start 2 and end 5, only positions 2 to 5 get one.
        if (position >= startPosition && (endPosition < startPosition || position <= endPosition)) {
            canvas.save()
            // The bar spans the parent's width inside its padding and the margins, starting at the
            // child's bottom, so it fills the space reserved by applyOffsets.
            canvas.drawRect(
                    (parent.paddingLeft + marginLeftValue).toFloat(),
                    child.bottom.toFloat(),
                    (parent.width - parent.paddingRight - marginRightValue).toFloat(),
                    (child.bottom + dividerHeightValue).toFloat(), dividerPaint
            )

            canvas.restore()
        }

    }

    private fun applyOffsets(outRect: Rect, position: Int) {
        // This is the inverse of the drawDivider test, so space is reserved only where a bar is
        // drawn. RecyclerView.NO_POSITION (-1) is below any startPosition, which is at least 0 by
        // annotation, so it gets zero offset.
        if (position < startPosition || (endPosition >= startPosition && position > endPosition)) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, dividerHeightValue)
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager !is LinearLayoutManager || layoutManager.orientation != RecyclerView.VERTICAL) {
            return
        }
        // A non-positive pixel height leaves outRect as super set it.
        if (dividerHeightValue <= 0) {
            return
        }
        applyOffsets(outRect, parent.getChildAdapterPosition(view))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager !is LinearLayoutManager || layoutManager.orientation != RecyclerView.VERTICAL) {
            return
        }
        if (dividerHeightValue <= 0) {
            return
        }
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index) ?: continue
            drawDivider(c, parent, child, parent.getChildAdapterPosition(child))
        }
    }

}
