/*
 * A pager adapter that turns each YMShareMultiContentBean into a page. Each page is inflated once
 * and cached by position so the dialog can capture it later. The constructor rejects any item that
 * has neither a View shareView nor a bitmap. instantiateItem reuses the cached page and fills it
 * either with the share view, which wins when present, or with the bitmap. destroyItem only
 * detaches the page, so the cache and its contents survive paging.
 */
package com.fenvatia.haoqing.logic.share.compose

import android.graphics.Bitmap
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter
import com.fenvatia.haoqing.logic.share.config.YMShareMultiContentBean
import com.fenvatia.scale.R

class YMShareMultiTabPageAdapter(private val contents: List<YMShareMultiContentBean>) :
    PagerAdapter() {

    private val cacheViews by lazy {
        SparseArray<View>()
    }

    init {
        val iter = contents.iterator()
        while (iter.hasNext()) {
            val item = iter.next()
            // Checks every item up front and throws on the first one that has neither a usable
            // view nor a bitmap.
            if ((item.shareView == null || item.shareView !is View) && item.shareBitmap == null) {
                throw IllegalArgumentException("content is invalid!! shareView and shareBitmap error")
            }
        }
    }

    /**
     * Returns null until instantiateItem has run for this position.
     */
    fun getCachedView(position: Int): View? = cacheViews[position]

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cached view is not dropped, so coming back to the page reuses the same view.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return contents.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view: View? = cacheViews[position]
        if (view == null) {
            view =
                LayoutInflater.from(container.context)
                    .inflate(
                        R.layout.ym_share_multi_content_layout,
                        container, false
                    )
            cacheViews.put(position, view)
        }
        val scrollView = view.findViewById<NestedScrollView>(R.id.ym_share_multi_content_root)
        val contentView = view.findViewById<FrameLayout>(R.id.ym_share_multi_content)
        val contentBitmap = view.findViewById<ImageView>(R.id.ym_share_multi_bitmap)
        val item = contents[position]
        val shareView = item.shareView
        val shareBitmap = item.shareBitmap
        if (shareView is View) {
            if (shareView is View) {
                // View的content 优先权比Bitmap高 所以当设置了View的时候 隐藏Bitmap的逻辑
                val view = shareView as View
                // A View can have only one parent. It is detached first, including from this same
                // content frame when the page is built again, so that addView does not throw.
                if (view.parent is ViewGroup) {
                    val parent = view.parent as ViewGroup
                    parent.removeView(view)
                }

                val lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                contentBitmap.visibility = View.GONE
                // initData runs every time the page is instantiated, not only on first inflation.
                shareView.initData()
                contentView.addView(view, lp)
            }
        } else {
            // A recycled bitmap is treated as missing: the image is hidden and the content frame
            // is emptied.
            if (shareBitmap != null && !shareBitmap.isRecycled) {
                contentBitmap.visibility = View.VISIBLE
                contentBitmap.setImageBitmap(shareBitmap)
            } else {
                contentBitmap.visibility = View.GONE
                contentView.removeAllViews()
            }
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
