/*
 * Draws group headers into a vertical RecyclerView that uses a LinearLayoutManager, where
 * consecutive items with equal tags form one group. getItemOffsets reserves headerHeight above
 * each group's first item, sameGroupSpacing above the other items, and groupEndSpacing below the
 * last item when that item continues a group. onDraw paints the background and tag text into each
 * visible reserved gap. When sticky is on, onDrawOver paints the first visible item's header
 * pinned at the top. All three read the shared items list by adapter position, so it must stay
 * aligned with the adapter's data.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.date.DensityUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.res.common.R
import com.fenvatia.lib.application.BaseApplication
import ui.paint.textHeight

class StickyHeaderDecoration<T : TaggedItem> @JvmOverloads constructor(
    private val headerHeight: Int, // 头部高度
    private val headerPaddingStart: Int, // 头部文字左边距
    private val headerTextBaseline: Int = 0, // 头部文字基线偏移量
    private val sticky: Boolean = false, // 是否启用头部悬浮
    @ColorRes private val textColor: Int = R.color.theme_text_color, // 头部文字颜色
    private val textSize: Float = 12F, // 头部文字大小
    @ColorRes private val backgroundColor: Int = R.color.color_F8F9FB, // 头部背景颜色
    private val boldText: Boolean = false,  // 是否加粗文字
    private val sameGroupSpacing: Int = 0, // 相同标签的数据项之间的间距
    private val groupEndSpacing: Int = 0, // 列表最后一项（非分组首项）的底部间距
    items: MutableList<T>? = null // 数据项
) : RecyclerView.ItemDecoration() {
    /**
     * Lazy, so the color is resolved on the first draw and then kept. Later changes to
     * backgroundColor's resource are not picked up.
     */
    private val backgroundPaint: Paint by lazy { // 头部背景画笔
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = ResourceUtils.getAppColor(backgroundColor)
        }
    }
    private val textPaint: Paint by lazy { // 头部文字画笔
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = ResourceUtils.getAppColor(textColor)
            // textSize is treated as sp and converted to pixels through the application context,
            // not the RecyclerView's context.
            it.textSize = DensityUtils.sp2px(BaseApplication.mContext, textSize).toFloat()
            it.typeface = if (boldText) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
    /**
     * The public setter swaps the list reference, while replaceItems and addItems mutate the
     * current list in place. In both cases the caller must keep index i matching adapter position
     * i.
     */
    var items: MutableList<T> = items ?: mutableListOf()
    private val headerRect = Rect()

    /**
     * Compares by reference with !==, so passing the decoration's own list takes the copy branch.
     * A null or empty argument leaves the list empty in both branches.
     */
    fun replaceItems(items: Collection<T>?) {
        if (items !== this.items) { // 集合不同地址，直接清空装填
            this.items.clear()
            if (items != null && items.isNotEmpty()) {
                this.items.addAll(items)
            }
        } else { // 集合相同地址，先copy然后清空再重新装填
            if (items != null && items.isNotEmpty()) {
                val toBeAdded = ArrayList(items)// 如果不copy，clear后，自身也就空了，然后就不能装填自身了
                this.items.clear()
                this.items.addAll(toBeAdded)
            } else {
                this.items.clear()
            }
        }
    }

    /**
     * Appends without copying or de-duplicating. Any new items should go to the adapter in the
     * same order.
     */
    fun addItems(newData: Collection<T>) {
        this.items.addAll(newData)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (items.isEmpty()) return // 没有数据，不进行头部绘制
        if (headerHeight <= 0) return // 头部高度设定为0或负数，不进行头部绘制
        val layoutManager = parent.getLayoutManager()
        if (layoutManager == null || layoutManager !is LinearLayoutManager) { // 只支持线性布局的网格布局
            return
        }
        val manager: LinearLayoutManager = layoutManager
        if (manager.orientation == LinearLayoutManager.HORIZONTAL) { // 只支持纵向线性布局
            return
        }
        val position: Int = parent.getChildAdapterPosition(view) // item在数据集合中的位置
        if (position < 0 || position >= items.size) { // 超界了，不进行绘制
            return
        }
        // Example with tags [A, A, B] as the whole list. Position 0 gets top headerHeight.
        // Position 1 gets sameGroupSpacing. Position 2 gets headerHeight with bottom 0, because
        // groupEndSpacing applies only when the last item is not a group start.
        val tag = items[position].tag
        // 标签相同不进行头部绘制
        // 否则，标签不同，需要把相同的item分组，分组头部进行头部高度绘制
        val sameGroup = position != 0 && tag == items[position - 1].tag
        val offsetTop: Int = if (
            !sameGroup
        ) headerHeight
        else {
            // 同组间的分割高度，由外部决定（不一定是单纯的分割线，更可以是一些特殊的样式）
            sameGroupSpacing
        }

        // 列表最后一项（非分组首项）的底部间距
        val offsetBottom =
            if (sameGroup && position == items.size - 1) groupEndSpacing else 0

        // 设置分割间距
        outRect.set(0, offsetTop, 0, offsetBottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (items.isEmpty()) return // 没有数据，不进行头部绘制
        if (headerHeight <= 0) return // 头部高度设定为0或负数，不进行头部绘制
        val layoutManager = parent.getLayoutManager()
        if (layoutManager == null || layoutManager !is LinearLayoutManager) { // 只支持线性布局的网格布局
            return
        }
        val manager: LinearLayoutManager = layoutManager
        if (manager.orientation == LinearLayoutManager.HORIZONTAL) { // 只支持纵向线性布局
            return
        }
        val childCount: Int = parent.childCount
        // Only attached children are visited, so headers are drawn only for group starts currently
        // laid out.
        for (i in 0..<childCount) {
            val child: View = parent.getChildAt(i) // 单个item的View
            val position: Int = parent.getChildAdapterPosition(child) // item在数据集合中的位置

            if (position < 0 || position >= items.size) { // 超界了，不进行绘制
                continue
            }
            val tag = items[position].tag
            // 标记相同不进行头部绘制
            if (position != 0 && tag == items[position - 1].tag) {
                continue
            }
            // Draws into the gap that getItemOffsets reserved above this child.
            drawHeader(c, parent, child, tag)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (items.isEmpty()) return // 没有数据，不进行头部绘制
        if (headerHeight <= 0) return // 头部高度设定为0或负数，不进行头部绘制
        if (!sticky) return // 不启用头部悬浮，不绘制
        val layoutManager = parent.getLayoutManager()
        if (layoutManager == null || layoutManager !is LinearLayoutManager) { // 只支持线性布局的网格布局
            return
        }
        val manager: LinearLayoutManager = layoutManager
        if (manager.orientation == LinearLayoutManager.HORIZONTAL) { // 只支持纵向线性布局
            return
        }
        // The first visible item may be partly scrolled off, and its tag decides which header is
        // pinned.
        val position = (parent.getLayoutManager() as LinearLayoutManager)
            .findFirstVisibleItemPosition() // 获取顶部可见item在数据集合中的位置
        if (position < 0 || position >= items.size) { // 超界了，不进行绘制
            return
        }
        val tag: String = items[position].tag
        // If no view holder is bound at that position, as can happen during layout, no pinned
        // header is drawn this frame.
        val viewHolder = parent.findViewHolderForAdapterPosition(position) ?: return
        val itemView: View = viewHolder.itemView
        // Push-out case: the item's bottom is within headerHeight of the top and the next item
        // starts a new group. Example: headerHeight 40, item top -30, height 50, giving bottom 20
        // ≤ 40. The canvas moves by -30+50-40 = -20, so the pinned header spans -20..20 and its
        // bottom meets the incoming group's header.
        var dislodge =
            itemView.bottom <= headerHeight && position + 1 < items.size && tag != items[position + 1].tag
        if (dislodge) { // 头部即将被顶出，紧贴在顶部被顶出，而不是固定高度被顶出
            // save and restore keep the translation from affecting anything drawn afterwards on
            // this canvas.
            c.save()
            c.translate(
                0f,
                (itemView.top + itemView.height - headerHeight).toFloat()
            )
        }
        drawFloatingHeader(c, parent, tag)
        if (dislodge) {
            c.restore()
        }
    }

    /**
     * 画头部，固定在分组第一个item上方的绘制
     */
    private fun drawHeader(c: Canvas, parent: RecyclerView, child: View, tag: String) {
        // Text y is top + (headerHeight + text height)/2 + headerTextBaseline, using integer
        // division. With headerHeight 40 and a measured height of 12, the baseline sits 26 px
        // below the header top, vertically centering the text. The height comes from
        // textPaint.textHeight writing into the shared headerRect.
        val bounds: IntArray = getHeaderBounds(parent, child)
        // 背景
        c.drawRect(
            bounds[0].toFloat(),
            bounds[1].toFloat(),
            bounds[2].toFloat(),
            bounds[3].toFloat(),
            backgroundPaint
        )
        // 文字
        c.drawText(
            tag,
            (bounds[0] + headerPaddingStart).toFloat(),
            (bounds[1] + (headerHeight + textPaint.textHeight(tag, headerRect)) / 2 + headerTextBaseline).toFloat(),
            textPaint
        )
    }

    /**
     * Uses the same text placement as drawHeader, but its bounds are fixed at the canvas top. Only
     * the translation applied in onDrawOver moves it.
     */
    private fun drawFloatingHeader(c: Canvas, parent: RecyclerView, tag: String) {
        val bounds: IntArray = getFloatingHeaderBounds(parent)
        // 背景
        c.drawRect(
            bounds[0].toFloat(), // 左
            bounds[1].toFloat(), // 上
            bounds[2].toFloat(), // 右
            bounds[3].toFloat(), // 下
            backgroundPaint
        )
        // 文字
        c.drawText(
            tag, // 内容
            (bounds[0] + headerPaddingStart).toFloat(), // 起点x
            (bounds[1] + (headerHeight + textPaint.textHeight(tag, headerRect)) / 2 + headerTextBaseline).toFloat(), // 起点y
            textPaint // 画笔
        )
    }

    /**
     * 获取头部绘制边界，（左，上， 右，下）
     */
    private fun getHeaderBounds(parent: RecyclerView, child: View): IntArray {
        val bounds = IntArray(4)
        val params = child.getLayoutParams() as RecyclerView.LayoutParams
        bounds[0] = parent.getPaddingLeft()
        // The header spans the parent's content width between its left and right padding, ignoring
        // the child's horizontal margins.
        bounds[2] = parent.getWidth() - parent.getPaddingRight()
        // Inset space lies outside the child's margins, so the header's bottom is the child's top
        // minus its top margin. The header then exactly covers the headerHeight inset.
        bounds[3] = child.getTop() - params.topMargin
        bounds[1] = bounds[3] - headerHeight
        return bounds
    }

    /**
     * 获取头部悬浮绘制边界，（左，上， 右，下）
     */
    private fun getFloatingHeaderBounds(parent: RecyclerView): IntArray {
        val bounds = IntArray(4)
        bounds[0] = parent.getPaddingLeft()
        bounds[2] = parent.getWidth() - parent.getPaddingRight()
        // Top is 0 and bottom is headerHeight in canvas coordinates, so the parent's top padding
        // is not applied.
        bounds[3] = headerHeight
        // 因为是悬浮，所以Y不是在整个列表中的位置，所以，这里固定在0不动
        bounds[1] = 0
        return bounds
    }
}
