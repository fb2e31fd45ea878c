/*
 * Supplies one page per content bean for a ViewPager. Each page inflates a card layout and embeds
 * either the bean's shareView in a FrameLayout or its bitmap in an ImageView. Page views are
 * cached by position so the dialog can fetch them with getViewAt for bitmap capture. The init
 * block rejects any bean that has neither a View nor a bitmap.
 */
package share.dialog

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.share.config.YMShareMultiContentBean

class YMShareMultiTabPageAdapter(
    private val contents : List<YMShareMultiContentBean>
) : PagerAdapter() {
    private val viewCache by lazy { SparseArray<View>() }

    init {
        // check
        contents.forEach{ bean ->
            if((bean.shareView == null || bean.shareView !is View) && bean.shareBitmap == null){
                throw IllegalArgumentException("content is invalid!! shareView and shareBitmap error")
            }
        }
    }

    /**
     * Returns null for positions that have not been instantiated yet.
     */
    fun getViewAt(position : Int) = viewCache.get(position)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The view is only detached here. It stays in viewCache, so instantiateItem reuses it and
        // getViewAt can still return it.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return contents.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view = viewCache[position]
        if (view == null) {
            view = LayoutInflater.from(container.context)
                .inflate(R.layout.ym_share_multi_content_layout, container, false)
            viewCache.put(position, view)
        }

        // root view
        val contentView = view.findViewById<NestedScrollView>(R.id.ym_share_multi_content_root)
        val cardContentView = view.findViewById<FrameLayout>(R.id.ym_share_multi_content)
        val shareBitmapView = view.findViewById<ImageView>(R.id.ym_share_multi_bitmap)

        val data = contents[position]
        val shareView = data.shareView
        val shareBitmap = data.shareBitmap

        /**
         * 判断双对象存在对应类型
         * 如果都不存在，这里清空就好了
         */
        when{
            // shareView takes priority over shareBitmap when a bean has both.
            shareView is View -> {
                // A View can have only one parent. On a reused page, shareView is still inside the
                // card, so it is detached first; otherwise addView would throw.
                if (shareView is View) {
                    // 如果已经添加，那就去除
                    if(shareView.parent is ViewGroup){
                        (shareView.parent as ViewGroup).removeView(shareView)
                    }
                    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    shareBitmapView.visibility = View.GONE
                    // initData runs each time the page is instantiated, not only the first time.
                    shareView.initData()
                    cardContentView.addView(shareView, layoutParams)
                }
            }
            // A recycled bitmap falls through to the empty case rather than being drawn.
            shareBitmap != null && !shareBitmap.isRecycled -> {
                shareBitmapView.visibility = View.VISIBLE
                shareBitmapView.setImageBitmap(shareBitmap)
            }
            else -> {
                shareBitmapView.visibility = View.GONE
                cardContentView.removeAllViews()
            }
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == `object`
    }
}
