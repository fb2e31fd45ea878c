package com.fenvatia.haoqing.ui.view.divider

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
import density.dp2Px

/**
 * 可配置列表分割线 ItemDecoration
 *
 * @param context 获取 dp 转 px 的上下文
 * @param dividerColorRes 分割线颜色资源 ID，支持直接传入 R.color.xxx
 * @param dividerDp 分割线高度/厚度，默认 0.5dp
 * @param startInsetDp 左侧缩进（不含 RecyclerView.paddingLeft）
 * @param endInsetDp 右侧缩进（不含 RecyclerView.paddingRight）
 * @param startPosition 开始绘制分割线的位置（包含），小于 0 表示从第一项
 * @param endPosition 结束绘制分割线的位置（包含），小于 startPosition 表示到最后一项
 * @param lastPosition 最后一项的位置（用于在此位置使用最后分割线样式），-1 表示不启用
 * @param lastDividerDp 最后一项分割线高度/厚度，默认 0
 * @param lastDividerColorRes 最后一项分割线颜色资源 ID（当前未用于绘制），默认同 dividerColorRes
 * @param includeLastDivider 是否在列表最后一项后绘制分割线
 */
class ListDividerItemDecoration @JvmOverloads constructor(
    private val context: Context,
    private val startInsetDp: Float = 0f,
    private val endInsetDp: Float = 0f,
    @ColorRes
    private val dividerColorRes: Int = R.color.theme_text_color_10,
    private val dividerDp: Float = 0.5f,
    @IntRange(from = 0)
    private val startPosition: Int = 0,
    private val endPosition: Int = -1,
    private val lastPosition: Int = -1,
    private val lastDividerDp: Float = 0f,
    @ColorRes
    private val lastDividerColorRes: Int = dividerColorRes,
    private val includeLastDivider: Boolean = true,
) : RecyclerView.ItemDecoration() {
    /**
     * Each dp value is converted to px once, on first use, with this context.
     */
    private val startInsetPx by lazy { context.dp2Px(startInsetDp) }
    private val endInsetPx by lazy { context.dp2Px(endInsetDp) }
    private val dividerPx by lazy { context.dp2Px(dividerDp) }
    private val lastDividerPx by lazy { context.dp2Px(lastDividerDp) }
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = ContextCompat.getColor(context, dividerColorRes)
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.onDraw(c, parent, state)
        if (parent.layoutManager !is LinearLayoutManager) return
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // Only vertical linear lists are handled. If the converted thickness is 0 or less, nothing
        // is drawn and no space is reserved.
        if (layoutManager.orientation != RecyclerView.VERTICAL || dividerPx <= 0) return

        val totalCount = layoutManager.itemCount
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue
            val position = parent.getChildAdapterPosition(child)
            // The last adapter item is skipped when trailing dividers are off; other children in the
            // loop still get theirs.
            if (!includeLastDivider && position == totalCount - 1) continue

            drawDivider(c, parent, child, position)
        }
    }

    private fun drawDivider(
        canvas: Canvas,
        parent: RecyclerView,
        child: View,
        position: Int,
    ) {
        // A position of RecyclerView.NO_POSITION (-1) is skipped whenever startPosition is 0 or
        // more.
        if (position < startPosition) return
        // endPosition is an upper bound only when it is at least startPosition. With start 2 and
        // end 5, positions 2 to 5 get dividers; the default of -1 means no upper bound.
        if (endPosition >= startPosition && position > endPosition) return

        canvas.save()
        // Example: a 1080px-wide list with no padding and insets that convert to 48px each gives a
        // rect from x=48 to x=1032.
        val left = parent.paddingLeft + startInsetPx
        val right = parent.width - parent.paddingRight - endInsetPx

        // 确定使用哪个高度（如果是最后一项则用 lastDividerPx）
        val dividerHeight = if (position == lastPosition) lastDividerPx else dividerPx

        // The divider is drawn in the band reserved just below the child's bottom edge, so its
        // height follows that position's own value.
        val top = child.bottom
        val bottom = child.bottom + dividerHeight
        canvas.drawRect(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat(),
            paint,
        )
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.layoutManager !is LinearLayoutManager) return
        val layoutManager = parent.layoutManager as LinearLayoutManager
        if (layoutManager.orientation != RecyclerView.VERTICAL || dividerPx <= 0) return
        val totalCount = layoutManager.itemCount
        val position = parent.getChildAdapterPosition(view)

        // 如果不包含最后一项分割线，且当前是最后一项，则不添加 padding
        if (!includeLastDivider && position == totalCount - 1) return

        applyItemOffsets(outRect, position)
    }

    private fun applyItemOffsets(
        outRect: Rect,
        position: Int,
    ) {
        if (position < startPosition) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (endPosition >= startPosition && position > endPosition) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // 如果是最后一项，使用最后分割线高度
        if (position == lastPosition) {
            outRect.set(0, 0, 0, lastDividerPx)
        } else {
            outRect.set(0, 0, 0, dividerPx)
        }
    }
}
