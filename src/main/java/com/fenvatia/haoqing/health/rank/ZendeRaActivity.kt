/*
 * A screen with a tab strip of inflated views above a `ViewPager` of rank-type fragments.
 * `onCreate` records the title height after layout, listens for page selection to restyle the
 * tabs, and asks the presenter to load categories. When the presenter delivers a
 * `ZendeRaCategoryBean`, `showZendeRaCategoryBean` builds one fragment and one tab per rank type
 * and marks the first one selected. Tapping a tab moves the pager, and a page selection updates
 * the tab highlight.
 */
package com.fenvatia.haoqing.health.rank

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.lazy.ZendeRaPagerAdapter
import com.fenvatia.haoqing.expendfunction.click
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean
import com.fenvatia.haoqing.health.databinding.ActivityZendeRaBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity

class ZendeRaActivity : BaseMVPViewBindingActivity<ZendeRaCategoryPresenter, ActivityZendeRaBinding>(), ZendeRaCategoryContract.ZendeRaCategoryView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ZendeRaActivity::class.java))
        }
    }

    /**
     * Stays 0 until the posted runnable runs after layout. Any fragment created before then
     * receives 0.
     */
    private var titleHeight: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)
        val self = this
        // Posting defers the read until the title layout has been measured, since its height is 0
        // before that.
        binding.titleLayout.post { titleHeight = binding.titleLayout.height }
        binding.tabViewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // `self` is needed because inside the anonymous listener `this` refers to the
                    // listener, not the activity.
                    self.updateTypeSelection(position)
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            },
        )
        mPresenter.loadCategories()
    }

    override fun createPresenter(): ZendeRaCategoryPresenter = ZendeRaCategoryPresenter(this)

    override fun showZendeRaCategoryBean(bean: ZendeRaCategoryBean) {
        // Clearing the old tabs first stops repeated deliveries from stacking duplicate tabs.
        binding.zendeRaTypeLayout.removeAllViews()
        val fragments:MutableList<Fragment> = ArrayList()
        val titles = mutableListOf<String>()
        val types = bean.rankTypes
        // If `rankTypes` is null, no fragments or tabs are built. The strip is then hidden and the
        // pager gets an empty adapter.
        types?.let { list ->
            for ((index, value) in list.withIndex()) {
                // only the first page receives the already loaded category data
                fragments.add(
                    ZendeRaTypeFragment.newInstance(
                        value,
                        if (index == 0) bean else null,
                        titleHeight,
                    ),
                )
                // A null name becomes an empty string, so `titles` stays index-aligned with
                // `fragments`.
                titles.add(value.name ?: "")

                val typeView = layoutInflater.inflate(
                    com.fenvatia.haoqing.health.R.layout.item_food_rank_type_content,
                    binding.zendeRaTypeLayout,
                    false,
                )
                typeView.findViewById<TextView>(com.fenvatia.scale.R.id.tv_food_rank_type_name)
                    .text = value.name
                typeView.click {
                    // Setting the current item triggers `onPageSelected`, which restyles the tabs.
                    // Tapping the tab that is already current changes nothing.
                    binding.tabViewPager.currentItem = index
                }
                binding.zendeRaTypeLayout.addView(typeView)
            }
        }
        binding.zendeRaTypeLayout.visibility = if (fragments.isEmpty()) View.GONE else View.VISIBLE
        // Keeps every page alive, for example 4 pages for 4 rank types. `ViewPager` raises a limit
        // below 1 to its default of 1.
        binding.tabViewPager.setOffscreenPageLimit(fragments.size)
        binding.tabViewPager.setAdapter(
            ZendeRaPagerAdapter(
                supportFragmentManager,
                fragments,
                titles,
            ),
        )
        // Styles the first tab to match the pager's starting page.
        updateTypeSelection(0)
    }

    /**
     * Bounds allow positions 0 to childCount. The loop also visits index childCount, where
     * `getChildAt` returns null and the safe cast skips it. For example, with 3 tabs and position
     * 1, indexes 0 to 3 are visited and index 3 is skipped. A child is restyled only if the
     * inflated item's root is itself a `TextView`.
     */
    private fun updateTypeSelection(position: Int) {
        if (binding.zendeRaTypeLayout.childCount <= 0
            || position < 0
            || position > binding.zendeRaTypeLayout.childCount
        ) {
            return
        }
        for (index in 0..binding.zendeRaTypeLayout.childCount) {
            val selected = index == position
            val child = binding.zendeRaTypeLayout.getChildAt(index)
            val textView = child as? TextView ?: continue
            textView.setTypeface(Typeface.DEFAULT, if (selected) Typeface.BOLD else Typeface.NORMAL)
            textView.isSelected = selected
            // The selected tab gets the white rounded background, and every other tab has its
            // background cleared.
            textView.background = if (selected) {
                ContextCompat.getDrawable(this, com.fenvatia.haoqing.base.view.R.drawable.shape_white_24_bg)
            } else {
                null
            }
        }
    }

}
