/*
 * Shows heat statistics on a two-page ViewPager, with one fragment for the month range and one for
 * the total range, under two indicator tabs. Tab clicks and page swipes both end in updateTab, so
 * the highlighted tab follows the current page. onCreate binds the tabs before it wires the pager
 * and selects page 0. The order matters because updateTab does nothing while indicatorViews is
 * null. No presenter is used.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.heat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityStatisticsHabitBinding
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsFragmentAdapter
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsIndicatorView
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.IBasePresenter
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

class StatisticsHeatActivity : BaseMVPViewBindingActivity<IBasePresenter, ActivityStatisticsHabitBinding>() {
    private var indicatorViews: List<StatisticsIndicatorView>? = null
    private lateinit var pagerAdapter: StatisticsFragmentAdapter
    private lateinit var fragments: ArrayList<StatisticsHeatFragment>
    private lateinit var titles: ArrayList<String>

    /**
     * Builds the fragment list on first call and returns the same instances afterwards, so the
     * adapter, offscreenPageLimit and selectPage's bounds all see one list.
     */
    private fun getFragments(): ArrayList<StatisticsHeatFragment> {
        if (!::fragments.isInitialized) {
            fragments = arrayListOf(
                StatisticsHeatFragment.FACTORY.create(RopeV2Enums.DateType.MONTH),
                StatisticsHeatFragment.FACTORY.create(RopeV2Enums.DateType.TOTAL)
            )
        }
        return fragments
    }

    /**
     * Uses the same lazy pattern for the tab titles, and its order must match getFragments so
     * title i labels page i.
     */
    private fun getTitles(): ArrayList<String> {
        if (!::titles.isInitialized) {
            titles = arrayListOf(
                getString(R.string.statistics_tab_month),
                getString(R.string.statistics_tab_total)
            )
        }
        return titles
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        bindTabs()
        setupViewPager()
        initData()
    }

    private fun bindTabs() {
        indicatorViews = arrayListOf(
            getBinding().tabMonth,
            getBinding().tabTotal
        )
        indicatorViews?.let { indicators ->
            for (i in indicators.indices) {
                val indicator = indicators[i]
                // The tag stores the tab's position, and the click listener reads it back and acts
                // only if it is an Int.
                indicator.tag = i
                indicator.setOnClickListener { view ->
                    val index = view.tag
                    if (index is Int) {
                        updateTab(index)
                        // If the page changes, onPageSelected calls updateTab again with the same
                        // index, which leaves the same state.
                        selectPage(index)
                    }
                }
            }
        }
    }

    private fun setupViewPager() {
        pagerAdapter = StatisticsFragmentAdapter(
            supportFragmentManager,
            getFragments(),
            getTitles()
        )
        getBinding().vpStatistics.adapter = pagerAdapter
        // With a limit equal to the page count (2), both fragments stay alive instead of being
        // rebuilt on each swipe.
        getBinding().vpStatistics.offscreenPageLimit = getFragments().size
        getBinding().vpStatistics.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, px: Float, py: Int) {}
            override fun onPageSelected(position: Int) {
                updateTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun selectPage(position: Int) {
        // Drops out-of-range positions; with two fragments, position 2 or -1 leaves the pager
        // unchanged.
        if (position in 0 until getFragments().size) {
            getBinding().vpStatistics.setCurrentItem(position)
        }
    }

    private fun initData() {
        updateTab(0)
        selectPage(0)
    }

    private fun updateTab(index: Int) {
        indicatorViews?.let { indicators ->
            for (i in indicators.indices) {
                val indicator = indicators[i]
                // Only the tab at index is selected and shows its bar; for index 1, tab 0 is
                // unselected with its bar GONE.
                indicator.tvIndicatorName?.isSelected = (index == i)
                indicator.indicatorView?.visibility =
                    if (index == i) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StatisticsHeatActivity::class.java))
        }
    }
}
