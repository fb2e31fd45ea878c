/*
 * Draws tagged group headers for a vertical LinearLayoutManager list, using data as a copy of the
 * adapter's items matched by position. getItemOffsets leaves headerHeight above each item that
 * starts a run of equal tags, and normalItemPaddingTop above the others. onDraw fills that gap
 * with a background band and the tag as title. When showSuspendTitle is set, onDrawOver also pins
 * the current group's title at the top and lets the next group push it up. Other layout managers
 * and horizontal lists get nothing, and all three callbacks do nothing while data is empty or
 * headerHeight is not positive.
 */
package com.fenvatia.haoqing.ui.view.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util7.ResourceUtils
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtils

import kotlin.jvm.JvmOverloads

import app.util7.TextMeasureUtils
import app.decoration.TaggedItem

class GroupItemDecoration<T : TaggedItem> : RecyclerView.ItemDecoration {
    /**
     * Must line up with the adapter: every callback reads data at the adapter position, and
     * positions outside it get no header or offset.
     */
    var data: MutableList<T>
    /**
     * Height in px of each header band and of the gap reserved for it.
     */
    private val headerHeight: Int
    private val headerPaddingLeft: Int
    private val headerPaddingTop: Int

    private val textBounds = Rect()
    private val normalItemPaddingTop: Int


    @ColorRes
    private val titleTextColor: Int

    private val titleTextSize: Float


    private val showSuspendTitle: Boolean // 是否显示悬停title， 位于view 的最顶部

    /**
     * Lazy, so the color is resolved on the first draw, after the constructor has assigned
     * titleBackgroundColor further down.
     */
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourceUtils.getColor(titleBackgroundColor)
        }
    }
    private val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourceUtils.getColor(titleTextColor)
            textSize = DensityUtils.spToPx(BaseApplication.mContext, titleTextSize)
            typeface =
                if (titleBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    @ColorRes
    private val titleBackgroundColor: Int

    private val titleBold: Boolean

    private val bottomSpace: Int // 底部间距

    /**
     * JvmOverloads gives Java callers one constructor per trailing default. A null data becomes a
     * new empty list, so data is never null.
     */
    @JvmOverloads
    constructor(
        groupHeaderHeight: Int,
        groupHeaderPaddingLeft: Int,
        groupHeaderPaddingTop: Int = 0,
        showSuspendTitle: Boolean = false,
        @ColorRes titleTextColor: Int = R.color.theme_text_color,
        titleTextSize: Float = 12f,
        @ColorRes titleBackgroundColor: Int = R.color.color_F8F9FB,
        titleBold: Boolean = false,
        normalItemPaddingTop: Int = 0,
        bottomSpace: Int = 0,
        data: MutableList<T>? = null
    ) {
        this.headerHeight = groupHeaderHeight
        this.headerPaddingLeft = groupHeaderPaddingLeft
        this.headerPaddingTop = groupHeaderPaddingTop
        this.showSuspendTitle = showSuspendTitle
        this.titleTextColor = titleTextColor
        this.titleTextSize = titleTextSize
        this.titleBackgroundColor = titleBackgroundColor
        this.titleBold = titleBold
        this.normalItemPaddingTop = normalItemPaddingTop
        this.bottomSpace = bottomSpace
        this.data = data ?: ArrayList()
    }

    private fun drawGroupHeader(c: Canvas, parent: RecyclerView, view: View, title: String) {
        val bounds = getHeaderBounds(parent, view)
        c.drawRect(
            bounds[0].toFloat(),
            bounds[1].toFloat(),
            bounds[2].toFloat(),
            bounds[3].toFloat(),
            paint
        )
        // The baseline y is band top plus half of headerHeight plus text height, plus
        // headerPaddingTop. Example: top 260, height 40, text height 12 gives 260 + 26 = 286.
        c.drawText(
            title,
            (bounds[0] + headerPaddingLeft).toFloat(),
            (bounds[1] + (headerHeight + TextMeasureUtils.getTextHeight(
                textPaint,
                title,
                textBounds
            )) / 2 + headerPaddingTop).toFloat(),
            textPaint
        )
    }

    private fun drawStickyHeader(c: Canvas, parent: RecyclerView, title: String) {
        // Unlike a group header, this band is pinned at canvas y 0 to headerHeight; onDrawOver may
        // translate the canvas first to push it up.
        val bounds = getStickyHeaderBounds(parent)
        c.drawRect(
            bounds[0].toFloat(),
            bounds[1].toFloat(),
            bounds[2].toFloat(),
            bounds[3].toFloat(),
            paint
        )
        c.drawText(
            title,
            (bounds[0] + headerPaddingLeft).toFloat(),
            (bounds[1] + (headerHeight + TextMeasureUtils.getTextHeight(
                textPaint,
                title,
                textBounds
            )) / 2 + headerPaddingTop).toFloat(),
            textPaint
        )
    }

    /**
     * 获取分组item的头部背景边界，用于绘画边界点
     */
    private fun getHeaderBounds(parent: RecyclerView, view: View): IntArray {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The band sits just above the item's top margin, inside the gap getItemOffsets left.
        // Example: view.top 300, no margin and height 40 give 260 to 300.
        val bottom = view.top - params.topMargin
        val top = bottom - headerHeight
        return intArrayOf(left, top, right, bottom)
    }

    private fun getStickyHeaderBounds(parent: RecyclerView): IntArray {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val bottom = headerHeight
        val top = 0
        return intArrayOf(left, top, right, bottom)
    }


    // 替换数据；传入的集合即为当前数据时先复制再替换
    fun setData(data: Collection<T>?) {
        if (data !== this.data) {
            this.data.clear()
            if (!data.isNullOrEmpty()) {
                this.data.addAll(data)
            }
        } else if (!data.isNullOrEmpty()) {
            val list = ArrayList(data)
            this.data.clear()
            this.data.addAll(list)
        } else {
            this.data.clear()
        }
    }

    /**
     * Appends to the end; the adapter has to hold the same new items at the same positions for the
     * headers to line up.
     */
    fun addData(newData: Collection<T>) {
        this.data.addAll(newData)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so items that return early get no offset.
        super.getItemOffsets(outRect, view, parent, state)
        if (data.isEmpty() || headerHeight <= 0) {
            return
        }
        val layoutManager = parent.layoutManager
        if (layoutManager == null) {
            return
        }
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            val orientation = linearLayoutManager.orientation
            //水平滚动
            if (orientation != RecyclerView.VERTICAL) {
                return
            }
            //垂直滚动
            val pos = parent.getChildAdapterPosition(view)
            if (pos < 0 || pos >= data.size) {
                return
            }
            // A new group starts at position 0 or where the tag changes. Example: tags A, A, B
            // give headerHeight above positions 0 and 2, and normalItemPaddingTop above 1.
            if (pos == 0 || (data[pos].tag != data[pos - 1].tag)) {
                //为头部部分空出位子
                outRect[0, headerHeight, 0] = 0
            } else {
                // bottomSpace goes only under the last item when it does not start a group, so a
                // one-item final group gets none.
                var bottom = 0
                // 同组item，空出空间
                if(pos == data.size -1) {
                    // 最后一个同组，空出底部空间
                    bottom = bottomSpace
                }
                outRect[0, normalItemPaddingTop, 0] = bottom
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (data.isEmpty() || headerHeight <= 0) {
            return
        }
        val layoutManager = parent.layoutManager
        if (layoutManager == null) {
            return
        }
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            val orientation = linearLayoutManager.orientation
            //水平滚动
            if (orientation != RecyclerView.VERTICAL) {
                return
            }
            //垂直滚动
            val childCount = parent.childCount
            // Headers are drawn only for attached children, beneath item content, into the gap
            // their offsets reserved.
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val pos = parent.getChildAdapterPosition(view)
                if (pos < 0 || pos >= data.size) {
                    continue
                }
                val tag = data[pos].tag
                if (pos == 0 || tag != data[pos - 1].tag) {
                    //为头部部分绘制组头背景以及文字
                    drawGroupHeader(c, parent, view, tag)
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (data.isEmpty() || headerHeight <= 0) {
            return
        }
        val layoutManager = parent.layoutManager
        if (layoutManager == null) {
            return
        }
        // 只有需要悬停时才绘制
        if (!showSuspendTitle) {
            return
        }
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            val orientation = linearLayoutManager.orientation
            //水平滚动
            if (orientation != RecyclerView.VERTICAL) {
                return
            }
            //垂直滚动
            val llm = parent.layoutManager as LinearLayoutManager
            //获取第一个可见view的位置
            val pos = llm.findFirstVisibleItemPosition()
            if (pos < 0 || pos >= data.size) {
                return
            }
            val tag = data[pos].tag
            //获取View
            val holder = parent.findViewHolderForAdapterPosition(pos) ?: return
            val view = holder.itemView
            if (view == null) {
                return
            }
            // True when the next item opens a different group, whose header would meet the sticky
            // one.
            val hasTop = pos + 1 < data.size && tag != data[pos + 1].tag

            var needRestore = false
            // view.height + view.top is the view's bottom, so once it rises above headerHeight the
            // band shifts up by headerHeight - bottom. Example: header 40 and bottom 25 translate
            // by -15, letting the next group push the title off. save/restore keeps the shift out
            // of later drawing.
            if (hasTop && view.bottom <= headerHeight) {
                c.save()
                c.translate(0f, (view.height + view.top - headerHeight).toFloat())
                needRestore = true
            }
            drawStickyHeader(c, parent, tag)
            if (needRestore) {
                c.restore()
            }
        }
    }
}
