/*
 * Draws section headers over a vertical LinearLayoutManager list, where a section starts at
 * position 0 and at any item whose tag differs from the previous item's tag. getItemOffsets
 * reserves groupHeaderHeight pixels above each section start. onDraw paints a background bar and
 * the tag into that gap. onDrawOver can also paint a pinned header for the first visible item's
 * section. All three index the shared items list by adapter position, so it must match the adapter
 * in order and size; addData and replaceData keep it in step.
 */
package com.fenvatia.haoqing.health.diet.upload

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.common.ColorResolver
import com.fenvatia.haoqing.common.util.TextMeasureUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.main.setting.group.model.TaggedItem
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils

/**
 * Only the tag of each TaggedItem is read. Thanks to JvmOverloads, Java callers may pass just the
 * height and left padding.
 */
class GroupItemDecoration<T: TaggedItem> @JvmOverloads constructor(
    private val groupHeaderHeight: Int,
    private val groupHeaderPaddingLeft: Int,
    private val groupHeaderPaddingTop: Int = 0,
    private val showSuspendTitle: Boolean = false,
    @ColorRes private val titleTextColor:Int = R.color.theme_text_color,  // 标题文字颜色
    private val titleTextSize:Float =  12f,
    @ColorRes private val titleBackgroundColor:Int = R.color.color_F8F9FB,
    data: MutableList<T>? = null,
): RecyclerView.ItemDecoration() {

    /**
     * A scratch Rect handed to TextMeasureUtils on every text measurement, instead of allocating
     * one per call.
     */
    private val textBounds: Rect = Rect()

    /**
     * Lazy, so the colour is resolved on the first draw rather than at construction.
     */
    private val backgroundPaint: android.graphics.Paint by lazy {
        android.graphics.Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorResolver.getColor(titleBackgroundColor)
        }
    }

    private val textPaint: android.graphics.Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorResolver.getColor(titleTextColor)
            textSize = DensityUtils.spToPx(BaseApplication.mContext, titleTextSize)
        }
    }

    /**
     * When data is passed in, that same list instance is kept, so the caller's later changes to it
     * move the headers too.
     */
    var items: MutableList<T> = data ?: mutableListOf()

    fun addData(@NonNull newData: Collection<T>) {
        items.addAll(newData)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (items.isEmpty() || groupHeaderHeight <= 0) return
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            val position = parent.getChildAdapterPosition(view)
            // Positions outside items, such as RecyclerView.NO_POSITION (-1) for a removed view or
            // an adapter longer than items, are left with whatever offset super set.
            if (position >= 0 && position < items.size) {
                // Example: tags A, A, B give header space to positions 0 and 2 only.
                if (position == 0 || items[position].tag != items[position - 1].tag) {
                    outRect.set(0, groupHeaderHeight, 0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (items.isEmpty() || groupHeaderHeight <= 0) return
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(view)
                if (position < 0 || position >= items.size) continue
                val tag = items[position].tag
                // Same section-start rule as getItemOffsets, so each header lands exactly in the
                // gap reserved for it.
                if (position == 0 || tag != items[position - 1].tag) {
                    drawGroupHeader(c, parent, view, tag)
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (items.isEmpty() || groupHeaderHeight <= 0 || !showSuspendTitle) return
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < items.size) {
                val tag = items[firstVisibleItemPosition].tag
                // If the first visible position has no laid-out holder, no pinned header is drawn
                // this frame.
                val view = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition)
                    ?.itemView ?: return

                var needCanvasRestore = false
                // 下一项属于另一组且当前项底部已进入悬停标题区域时，悬停标题随之上移
                if (!(firstVisibleItemPosition + 1 < items.size && tag != items[firstVisibleItemPosition + 1].tag &&
                        view.bottom <= groupHeaderHeight)) {
                    needCanvasRestore = false
                } else {
                    needCanvasRestore = true
                    c.save()
                    // Shifts the pinned header so its bottom follows the leaving item's bottom.
                    // Example: height 40, top -25, header 30 gives 40 - 25 - 30 = -15, drawing the
                    // header from -15 to 15, where the item ends.
                    c.translate(
                        0f,
                        view.height.toFloat() + view.top.toFloat() - groupHeaderHeight
                    )
                }
                drawFloatingHeader(c, parent, tag)
                // Restores only when save was called, keeping the canvas save count balanced.
                if (needCanvasRestore) {
                    c.restore()
                }
            }
        }
    }

    /**
     * When newItems is the items list itself, clearing first would empty the source too, so the
     * middle branch copies before clearing. Null or empty input leaves items empty.
     */
    fun replaceData(newItems: Collection<T>?) {
        if (newItems !== items) {
            items.clear()
            if (newItems != null && newItems.isNotEmpty()) {
                items.addAll(newItems)
            }
        } else if (newItems != null && newItems.isNotEmpty()) {
            val oldItems = ArrayList(newItems)
            items.clear()
            items.addAll(oldItems)
        } else {
            items.clear()
        }
    }

    /**
     * 计算组头边界
     */
    private fun getItemHeaderBounds(parent: RecyclerView, view: View): IntArray {
        // Header spans the parent's width inside its padding and sits directly above the item's
        // top margin; the cast assumes RecyclerView.LayoutParams.
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val bottom = view.top - params.topMargin
        val top = bottom - groupHeaderHeight
        return intArrayOf(left, top, right, bottom)
    }

    /**
     * Fixed to the top of the RecyclerView, from 0 to groupHeaderHeight, whatever the scroll
     * offset.
     */
    private fun getFloatingHeaderBounds(parent: RecyclerView): IntArray {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val bottom = groupHeaderHeight
        val top = 0
        return intArrayOf(left, top, right, bottom)
    }

    /**
     * 绘制组 Header
     */
    private fun drawGroupHeader(c: Canvas, parent: RecyclerView, view: View, tag: String) {
        val bounds = getItemHeaderBounds(parent, view)
        c.drawRect(
            bounds[0].toFloat(),
            bounds[1].toFloat(),
            bounds[2].toFloat(),
            bounds[3].toFloat(),
            backgroundPaint
        )
        // Baseline is top + (height + textHeight) / 2 + paddingTop in integer math. Example: top
        // 100, height 30, text height 12 gives 100 + 21 = 121 before padding, which roughly
        // centres the text vertically.
        c.drawText(
            tag,
            bounds[0].toFloat() + this.groupHeaderPaddingLeft,
            (bounds[1] + (this.groupHeaderHeight + TextMeasureUtils.getTextHeight(
                textPaint,
                tag,
                textBounds
            )) / 2 + this.groupHeaderPaddingTop).toFloat(),
            textPaint
        )
    }

    private fun drawFloatingHeader(c: Canvas, parent: RecyclerView, tag: String) {
        val bounds = getFloatingHeaderBounds(parent)
        c.drawRect(
            bounds[0].toFloat(),
            bounds[1].toFloat(),
            bounds[2].toFloat(),
            bounds[3].toFloat(),
            backgroundPaint
        )
        // Same baseline formula as drawGroupHeader with top 0. The shared textBounds is
        // overwritten on each measurement.
        c.drawText(
            tag,
            bounds[0].toFloat() + this.groupHeaderPaddingLeft,
            (bounds[1] + (this.groupHeaderHeight + TextMeasureUtils.getTextHeight(
                textPaint,
                tag,
                textBounds
            )) / 2 + this.groupHeaderPaddingTop).toFloat(),
            textPaint
        )
    }
}
