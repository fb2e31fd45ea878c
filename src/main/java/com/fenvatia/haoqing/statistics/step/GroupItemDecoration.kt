/*
 * Draws grouped list headers for a vertical RecyclerView, with an optional header pinned to the
 * top. A new group starts at any item whose getTag() differs from the item before it.
 * getItemOffsets opens a gap of groupHeaderHeight above each group's first item. onDraw paints
 * that group's header into the gap beneath the item views, and onDrawOver paints the pinned header
 * above them. The items list is read by adapter position in all three hooks, so it must stay in
 * step with the adapter's data. Each hook does nothing unless the layout manager is a vertical
 * LinearLayoutManager and groupHeaderHeight is positive.
 */
package com.fenvatia.haoqing.statistics.step

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.common.ColorResolver
import com.fenvatia.haoqing.common.text.TextMetrics
import com.fenvatia.scale.R
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils

/**
 * groupHeaderPaddingLeft sets the text's horizontal inset, and groupHeaderPaddingTop pushes the
 * text baseline further down. titleTextSize is in sp and becomes pixels when textPaint is first
 * used.
 */
class GroupItemDecoration<T : GroupItem> @JvmOverloads constructor(
    private val groupHeaderHeight: Int,
    private val groupHeaderPaddingLeft: Int,
    private val groupHeaderPaddingTop: Int = 0,
    private val showSuspendTitle: Boolean = false,
    @ColorRes private val titleTextColor: Int = R.color.theme_text_color,
    private val titleTextSize: Float = 12f,
    @ColorRes private val titleBackgroundColor: Int = R.color.color_F8F9FB,
    data: MutableList<T>? = null
) : RecyclerView.ItemDecoration() {

    private val textBounds = Rect()
    /**
     * The constructor stores the caller's list itself when one is passed, so the caller and this
     * decoration change the same list.
     */
    private var items: MutableList<T>
    /**
     * The paint is lazy, so the color resource is resolved at the first draw and not during
     * construction.
     */
    private val backgroundPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorResolver.getColor(titleBackgroundColor)
        }
    }
    private val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorResolver.getColor(titleTextColor)
            textSize = DensityUtils.spToPx(BaseApplication.mContext, titleTextSize)
        }
    }

    init {
        items = data ?: mutableListOf()
    }

    /**
     * Appended items must match the adapter positions that follow the existing ones, or the tags
     * are read for the wrong rows.
     */
    fun addData(newData: Collection<T>) {
        items.addAll(newData)
    }
    private fun drawGroupHeader(c: Canvas, parent: RecyclerView, itemView: View, groupName: String) {
        val headerBounds = getHeaderBounds(parent, itemView)
        c.drawRect(
            headerBounds[0].toFloat(),
            headerBounds[1].toFloat(),
            headerBounds[2].toFloat(),
            headerBounds[3].toFloat(),
            backgroundPaint
        )
        // The baseline is top + (groupHeaderHeight + text height) / 2 + paddingTop. With a 40px
        // header, 12px text and no padding, it sits 26px below the top, which roughly centers the
        // text.
        c.drawText(
            groupName,
            headerBounds[0] + groupHeaderPaddingLeft.toFloat(),
            (headerBounds[1] + (groupHeaderHeight + TextMetrics.getTextHeight(
                textPaint,
                groupName,
                textBounds
            )) / 2 + groupHeaderPaddingTop).toFloat(),
            textPaint
        )
    }
    private fun drawStickyHeader(c: Canvas, parent: RecyclerView, groupName: String) {
        val headerBounds = getStickyBounds(parent)
        c.drawRect(
            headerBounds[0].toFloat(),
            headerBounds[1].toFloat(),
            headerBounds[2].toFloat(),
            headerBounds[3].toFloat(),
            backgroundPaint
        )
        c.drawText(
            groupName,
            headerBounds[0] + groupHeaderPaddingLeft.toFloat(),
            (headerBounds[1] + (groupHeaderHeight + TextMetrics.getTextHeight(
                textPaint,
                groupName,
                textBounds
            )) / 2 + groupHeaderPaddingTop).toFloat(),
            textPaint
        )
    }
    /**
     * The band ends at the item's top edge minus its top margin, which is the gap getItemOffsets
     * reserved. For top 100, margin 8 and height 40, it spans 52 to 92.
     */
    private fun getHeaderBounds(parent: RecyclerView, itemView: View): IntArray {
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val top = itemView.top - layoutParams.topMargin - groupHeaderHeight
        val bottom = itemView.top - layoutParams.topMargin
        return intArrayOf(left, top, right, bottom)
    }

    /**
     * The pinned band always spans 0 to groupHeaderHeight and ignores the parent's top padding.
     */
    private fun getStickyBounds(parent: RecyclerView): IntArray {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val top = 0
        val bottom = groupHeaderHeight
        return intArrayOf(left, top, right, bottom)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (items.isNullOrEmpty() || groupHeaderHeight <= 0) {
            return
        }
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager !is LinearLayoutManager || layoutManager.orientation != RecyclerView.VERTICAL) {
            return
        }
        // A view that is being removed returns a negative position and is skipped, as is any
        // position that items does not cover.
        val position = parent.getChildAdapterPosition(view)
        if (position < 0 || position >= items.size) {
            return
        }
        // 获取item的分组名
        val groupName = items[position].getTag()
        // 第一个item顶部有偏移量，避免顶部分组的第一个item和分组容差重合
        if (position == 0 || groupName != items[position - 1].getTag()) {
            outRect.set(0, groupHeaderHeight, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    fun getItems(): List<T> {
        return items
    }

    /**
     * This replaces the list reference without copying, so later changes the caller makes to that
     * list show up here.
     */
    fun setItems(items: MutableList<T>) {
        this.items = items
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (items.isNullOrEmpty() || groupHeaderHeight <= 0) {
            return
        }
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager !is LinearLayoutManager || layoutManager.orientation != RecyclerView.VERTICAL) {
            return
        }
        val childCount = parent.childCount
        // Only attached child views are visited, so headers are drawn just for groups whose first
        // item is on screen.
        for (i in 0 until childCount) {
            val itemView = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(itemView)
            if (position < 0 || position >= items.size) {
                continue
            }

            // 判断第一个item或者分组名和上一个item不一样
            val groupName = items[position].getTag()
            if (position == 0 || groupName != items[position - 1].getTag()) {
                drawGroupHeader(c, parent, itemView, groupName)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (items.isNullOrEmpty() || groupHeaderHeight <= 0 || !showSuspendTitle) {
            return
        }
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager !is LinearLayoutManager || layoutManager.orientation != RecyclerView.VERTICAL) {
            return
        }
        // This item can be only partly visible, and its tag names the pinned header.
        val firstVisibleItem = (parent.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        if (firstVisibleItem < 0 || firstVisibleItem >= items.size) {
            return
        }

        // 吸顶的分组文字
        val groupName = items[firstVisibleItem].getTag()
        // If no view holder is bound at that position yet, nothing is pinned for this frame.
        val itemView = parent.findViewHolderForAdapterPosition(firstVisibleItem)?.itemView ?: return
        // 如果是分组其最后一个item则需要判断item显示一半
        var translate = false
        // When the first visible item is the last of its group and its bottom is within the header
        // height, the pinned header is pushed up. The shift is the item's bottom minus the header
        // height: with a bottom of 25 and a 40px header, the header is drawn from -15 to 25, so
        // the next group's header seems to push it off screen.
        if (firstVisibleItem + 1 < items.size && groupName != items[firstVisibleItem + 1].getTag()
            && itemView.bottom <= groupHeaderHeight
        ) {
            translate = true
            // save() and restore() keep the shift from affecting later drawing on the same canvas.
            c.save()
            c.translate(0f, (itemView.height + itemView.top - groupHeaderHeight).toFloat())
        }
        drawStickyHeader(c, parent, groupName)
        if (translate) {
            c.restore()
        }
    }

    /**
     * If the same list is passed, it is copied first, because clearing items would empty the
     * collection before addAll could read it. Otherwise items is cleared and refilled in place.
     * This changes the list that setItems or the constructor supplied, and null or empty input
     * just leaves it empty.
     */
    fun setData(collection: Collection<T>?) {
        if (collection === items) {
            if (collection != null && !collection.isEmpty()) {
                val newList: List<T> = ArrayList(collection)
                items.clear()
                items.addAll(newList)
            } else {
                items.clear()
            }
        } else {
            items.clear()
            if (collection != null && !collection.isEmpty()) {
                items.addAll(collection)
            }
        }
    }
}
