/*
 * Builds one pager page per content entry from a shared layout, showing either a live share view
 * or a fixed bitmap. Each page is inflated once per position and kept in a cache that is never
 * cleared, so the dialog can find it again by position to capture it. destroyItem only detaches
 * the page, and a later instantiateItem reuses the cached view.
 */
package com.fenvatia.scale.logic.share.compose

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

class YMShareMultiTabPageAdapter(private val contentList: List<YMShareMultiContentBean>) : PagerAdapter() {
    /**
     * Position to page view; kept for the adapter's lifetime, so getCachedView still works after
     * the pager has destroyed a page.
     */
    private val mCacheView: SparseArray<View> by lazy { SparseArray() }

    init {
        contentList.forEach {
            // Each entry must have a View as shareView or a non-null shareBitmap; otherwise
            // construction throws IllegalArgumentException.
            require(!(it.shareView == null || it.shareView !is View) || it.shareBitmap != null) {
                "content is invalid!! shareView and shareBitmap error"
            }
        }
    }

    fun getCachedView(position: Int): View? = mCacheView[position]

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)
    }

    override fun getCount(): Int = contentList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Reuses the cached page, so a page coming back after destroyItem keeps its state and is
        // not inflated again.
        val view: View? = mCacheView[position] ?: let {
            LayoutInflater.from(container.context).inflate(R.layout.ym_share_multi_content_layout, container, false).also { shareView ->
                mCacheView.put(position, shareView)
            }
        }
        val scrollView = view!!.findViewById<NestedScrollView>(R.id.ym_share_multi_content_root)
        val contentView = view.findViewById<FrameLayout>(R.id.ym_share_multi_content)
        val bitmapView: ImageView = view.findViewById(R.id.ym_share_multi_bitmap)

        contentList[position].also { ymShareMultiContentBean ->
            val shareView = ymShareMultiContentBean.shareView
            if (shareView is View) {
                if (shareView is View) {
                    // A View can have only one parent. Detaching it first avoids an
                    // IllegalStateException when the page is rebuilt and the view is still in its
                    // old FrameLayout.
                    val parent = shareView.parent
                    if (parent is ViewGroup) {
                        parent.removeView(shareView)
                    }

                    val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // A live view takes the place of the bitmap image.
                    bitmapView.visibility = View.GONE
                    shareView.initData()
                    contentView.addView(shareView, params)
                }
            } else {
                ymShareMultiContentBean.shareBitmap?.also { bitmap ->
                    if (bitmap.isRecycled) {
                        bitmapView.visibility = View.GONE
                        contentView.removeAllViews()
                    } else {
                        bitmapView.let {
                            it.visibility = View.VISIBLE
                            it.setImageBitmap(bitmap)
                        }
                    }
                } ?: let {
                    bitmapView.visibility = View.GONE
                    contentView.removeAllViews()
                }
            }
        }
        // Pages fill the pager; destroyItem later removes this same view object.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    /**
     * instantiateItem returns the page view itself, so a plain equality test matches a page to its
     * key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
}
