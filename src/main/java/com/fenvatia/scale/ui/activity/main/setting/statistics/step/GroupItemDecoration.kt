/*
 * Draws a labelled header band above each run of consecutive items that share the same tag in a
 * vertically oriented LinearLayoutManager list. getItemOffsets reserves groupHeaderHeight pixels
 * above the first item of each run, and onDraw paints the background and title into that gap. When
 * showSuspendTitle is set, onDrawOver also draws a sticky header at the top of the list for the
 * group of the first visible item. It pushes that header upward as the group's last row scrolls
 * away. Adapter positions index straight into data, so the list must match the adapter's order.
 * setData, appendData and replaceData keep it in sync. Nothing happens with empty data, a
 * non-positive header height, or any other layout manager or orientation.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.step

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.utils.common.DensityUtil
import unnamed.TextMeasureUtil

class GroupItemDecoration<T : GroupItem> @JvmOverloads constructor(
    private val groupHeaderHeight: Int,
    private val groupHeaderPaddingLeft: Int,
    private val groupHeaderPaddingTop: Int = 0,
    private val showSuspendTitle: Boolean = false, // 是否开启悬停title
    @ColorRes private val titleTextColor: Int = R.color.theme_text_color,
    private val titleTextSize: Float = 12f,
    @ColorRes private val titleBackgroundColor: Int = R.color.color_F8F9FB,
    data: MutableList<T>? = null
) : RecyclerView.ItemDecoration() {

    /**
     * A scratch rect reused for each text measurement, so drawing allocates no new Rect per
     * header.
     */
    private val headerRect = Rect()

    private var data: MutableList<T> = data ?: ArrayList()

    /**
     * The colour resources are resolved on first use, during the first draw.
     */
    private val backgroundPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourceUtils.getColor(titleBackgroundColor)
        }
    }

    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourceUtils.getColor(titleTextColor)
            textSize = DensityUtil.sp2px(MainApplication.mContext, titleTextSize)
        }
    }

    /**
     * Neither this nor the other data setters request a redraw. The new data takes effect on the
     * next layout or draw pass.
     */
    fun appendData(newData: Collection<T>) {
        data.addAll(newData)
    }

    fun getData(): List<T> {
        return data
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * are seen here.
     */
    fun setData(data: MutableList<T>) {
        this.data = data
    }

    // 绘制头部title view
    private fun drawGroupHeader(c: Canvas, parent: RecyclerView, view: View, title: String) {
        val groupHeaderBounds = getHeaderBounds(parent, view)

        c.drawRect(
            groupHeaderBounds[0].toFloat(),
            groupHeaderBounds[1].toFloat(),
            groupHeaderBounds[2].toFloat(),
            groupHeaderBounds[3].toFloat(),
            backgroundPaint
        )
        // Baseline = band top + (header height + text height) / 2 + paddingTop, using integer
        // division. For example, a height of 40 and a text height of 12 put the baseline 26px
        // below the band top, which centres the text between 14 and 26.
        c.drawText(
            title,
            (groupHeaderBounds[0] + groupHeaderPaddingLeft).toFloat(),
            (groupHeaderBounds[1] + (groupHeaderHeight + TextMeasureUtil.getTextHeight(textPaint, title, headerRect)) / 2 + groupHeaderPaddingTop).toFloat(),
            textPaint
        )
    }

    private fun drawSuspendTitle(c: Canvas, parent: RecyclerView, title: String) {
        // The sticky band always spans 0 to groupHeaderHeight. Any push-up comes from the canvas
        // translation applied in onDrawOver.
        val groupHeaderBounds = getSuspendTitleBounds(parent)

        c.drawRect(
            groupHeaderBounds[0].toFloat(),
            groupHeaderBounds[1].toFloat(),
            groupHeaderBounds[2].toFloat(),
            groupHeaderBounds[3].toFloat(),
            backgroundPaint
        )
        c.drawText(
            title,
            (groupHeaderBounds[0] + groupHeaderPaddingLeft).toFloat(),
            (groupHeaderBounds[1] + (groupHeaderHeight + TextMeasureUtil.getTextHeight(textPaint, title, headerRect)) / 2 + groupHeaderPaddingTop).toFloat(),
            textPaint
        )
    }

    private fun getHeaderBounds(parent: RecyclerView, header: View): IntArray {
        val params = header.layoutParams as RecyclerView.LayoutParams

        val position = IntArray(4)
        position[0] = parent.paddingLeft
        position[2] = parent.width - parent.paddingRight
        // The band ends where the item's top margin begins and extends groupHeaderHeight upward
        // into the space that getItemOffsets reserved.
        position[3] = header.top - params.topMargin
        position[1] = position[3] - groupHeaderHeight

        return position
    }

    private fun getSuspendTitleBounds(parent: RecyclerView): IntArray {
        val position = IntArray(4)
        position[0] = parent.paddingLeft
        position[1] = 0
        position[2] = parent.width - parent.paddingRight
        position[3] = groupHeaderHeight

        return position
    }

    // 为item设置偏移位置
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (data.isEmpty() || groupHeaderHeight <= 0) {
            return
        }
        val lm: RecyclerView.LayoutManager = parent.layoutManager ?: return
        // 只处理纵向的LinearLayoutManager
        if (lm !is LinearLayoutManager || lm.getOrientation() != LinearLayoutManager.VERTICAL) {
            return
        }

        // This is -1 for a view with no adapter position, for example one that is being removed.
        val position = parent.getChildAdapterPosition(view)
        if (position < 0 || position >= data.size) {
            return
        }
        // 需要显示头部view的item是条目中的第一个 或者  条目中分组tag改变的第一个
        if (position == 0 || data[position].tag != data[position - 1].tag) {
            outRect.set(0, groupHeaderHeight, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    // 绘制头部view
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (data.isEmpty() || groupHeaderHeight <= 0) {
            return
        }
        val lm: RecyclerView.LayoutManager = parent.layoutManager ?: return
        if (lm !is LinearLayoutManager || lm.getOrientation() != LinearLayoutManager.VERTICAL) {
            return
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            var position = parent.getChildAdapterPosition(view)
            if (position < 0 || position >= data.size) {
                // A child whose position is unknown or past the end of data is skipped; later
                // children in this pass are still drawn.
                continue
            }
            val tag = data[position].tag
            // The same first-of-run test as in getItemOffsets, so a header is drawn exactly where
            // space was reserved.
            if (position == 0 || tag != data[position - 1].tag) {
                drawGroupHeader(c, parent, view, tag)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (data.isEmpty() || groupHeaderHeight <= 0 || !showSuspendTitle) {
            return
        }

        val lm: RecyclerView.LayoutManager = parent.layoutManager ?: return
        if (lm !is LinearLayoutManager) {
            return
        }
        if (lm.getOrientation() != LinearLayoutManager.VERTICAL) {
            return
        }

        // The first visible item decides which group title sticks to the top.
        val firstVisiblePosition: Int = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (firstVisiblePosition < 0 || firstVisiblePosition >= data.size) return

        val tag: String = data[firstVisiblePosition].tag
        // A null holder, which happens when no view is bound for that position, means no sticky
        // header is drawn in this pass.
        val holder = parent.findViewHolderForAdapterPosition(firstVisiblePosition) ?: return
        val childView = holder.itemView ?: return

        var needClip = false // 当前view是否需要偏移，当显示悬停时，除了最后一个头部view都要偏移。
        // The header only needs to move when the next item starts a new group, so the old header
        // gives way to the incoming one.
        if (firstVisiblePosition + 1 < data.size && !tag.equals(data[firstVisiblePosition + 1].tag)) {
            // 判断childView在recyclerview中超过headerheight后 就要整体坐为。
            if (childView.bottom <= groupHeaderHeight) {
                // The save here is paired with the restore after drawing, so the translation does
                // not affect later drawing on this canvas.
                c.save()
                needClip = true
                // The shift equals the child's bottom minus the header height. For example, a
                // height of 60, a top of -30 and a header of 40 shift the header by -10, so it
                // spans -10 to 30 and its bottom follows the departing row.
                c.translate(0f, (childView.height + childView.top - groupHeaderHeight).toFloat())
            }
        }

        drawSuspendTitle(c, parent, tag)
        if (needClip) {
            c.restore()
        }
    }

    fun replaceData(collection: Collection<T>?) {
        // This branch runs when the argument is a different object from data (or null): data is
        // cleared, then filled with the argument's items if it has any.
        if (collection !== data) {
            data.clear()
            if (collection == null || collection.isEmpty()) {
                // Do nothing
            } else {
                data.addAll(collection)
            }
        } else if (collection != null && !collection.isEmpty()) {
            // When the argument is data itself, it is copied first, because clearing data would
            // otherwise empty the source too. An empty or null argument always leaves data empty.
            val tempList = ArrayList(collection)
            data.clear()
            data.addAll(tempList)
        } else {
            data.clear()
        }
    }
}
