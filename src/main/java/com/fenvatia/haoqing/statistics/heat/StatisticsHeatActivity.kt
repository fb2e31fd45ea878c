/*
 * Shows heat statistics as two swipeable pages, a month view and a total view, each a
 * StatisticsHeatFragment built for its date type, with a custom tab row above them. Tab clicks and
 * page swipes both go through updateTab, which highlights one indicator, while tab clicks also
 * call selectPage to move the pager. Tab views are matched to the fragment and title lists by
 * index, so the three lists must stay in the same order. onCreate builds the tabs, then the pager,
 * then selects index 0.
 */
package com.fenvatia.haoqing.statistics.heat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import ui.pager2.FragmentListPagerAdapter
import com.fenvatia.haoqing.statistics.R
import com.fenvatia.haoqing.statistics.databinding.ActivityStatisticsHabitBinding
import com.fenvatia.haoqing.statistics.sport.StatisticsIndicatorView
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import app.util7.StatusBarUtils

class StatisticsHeatActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityStatisticsHabitBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StatisticsHeatActivity::class.java))
        }
    }

    /**
     * Built once, on first access in initViewPager, so the fragment list and the titles are
     * created after the activity exists.
     */
    private val fragments by lazy {
        createFragments()
    }

    private val titles by lazy {
        createTitles()
    }

    private var tabViews : List<StatisticsIndicatorView>? = null

    private var pagerAdapter: FragmentListPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)

        initTabs()
        initViewPager()
        initData()
    }

    private fun initTabs() {
        tabViews = arrayListOf(binding.tabMonth, binding.tabTotal)
        for (i in tabViews!!.indices) {
            // The tag carries the tab's index so that one click listener can map the clicked view
            // back to its page, and the Int check ignores any other tag.
            tabViews!![i].tag = i
            tabViews!![i].setOnClickListener { view ->
                val tag = view.tag
                if (tag is Int) {
                    updateTab(tag)
                    selectPage(tag)
                }
            }
        }
    }

    private fun initViewPager() {
        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments, titles)
        binding.vpStatistics.adapter = pagerAdapter
        // Setting the limit to the page count, 2, keeps both fragments alive rather than
        // recreating them on swipes.
        binding.vpStatistics.offscreenPageLimit = fragments.size
        binding.vpStatistics.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun selectPage(index: Int) {
        // Out-of-range indexes are ignored, so the pager keeps its current page.
        if (index >= 0 && index < fragments.size) {
            binding.vpStatistics.currentItem = index
        }
    }

    private fun updateTab(index: Int) {
        tabViews?.let {
            for (i in it.indices) {
                val tabView = it[i]
                // For index 1, tab 0 is deselected with its indicator GONE, while tab 1 is
                // selected with its indicator VISIBLE.
                tabView.getTvIndicatorName()?.isSelected = index == i
                tabView.getIndicatorView()?.visibility = if (index == i) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initData() {
        updateTab(0)
        selectPage(0)
    }

    private fun createFragments() = arrayListOf(
        StatisticsHeatFragment.create(RopeV2Enums.DateType.MONTH),
        StatisticsHeatFragment.create(RopeV2Enums.DateType.TOTAL)
    )

    private fun createTitles() = arrayListOf(
        getString(R.string.statistics_tab_month),
        getString(R.string.statistics_tab_total)
    )

    /**
     * No presenter is created, and the return type Nothing? admits only null.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

}
