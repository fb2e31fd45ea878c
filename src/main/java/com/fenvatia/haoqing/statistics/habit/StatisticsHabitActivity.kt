/*
 * Hosts a two-page pager of habit statistics, with month first and total second, and two tab views
 * above it. Tab clicks and page swipes both end in updateTab, which marks exactly one tab as
 * selected; clicks also move the pager through setCurrentPage. onCreate must call initTabViews
 * before initData, since updateTab does nothing while tabViews is null.
 */
package com.fenvatia.haoqing.statistics.habit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fenvatia.haoqing.statistics.R
import com.fenvatia.haoqing.statistics.databinding.ActivityStatisticsHabitBinding
import com.fenvatia.haoqing.statistics.sport.StatisticsIndicatorView
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import ui.pager2.FragmentListPagerAdapter
import app.util7.StatusBarUtils

class StatisticsHabitActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityStatisticsHabitBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras; each page gets its date type from newInstance
            // instead.
            val intent = Intent(context, StatisticsHabitActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The order must match tabTitles and the tab views: index 0 is month and index 1 is total.
     */
    val pages: ArrayList<StatisticsHabitFragment> by lazy {
        arrayListOf(
            StatisticsHabitFragment.newInstance(RopeV2Enums.DateType.MONTH), // 月
            StatisticsHabitFragment.newInstance(RopeV2Enums.DateType.TOTAL) // 累计（总计）
        )
    }

    val tabTitles: ArrayList<String> by lazy {
        arrayListOf(getString(R.string.statistics_tab_month), getString(R.string.statistics_tab_total))
    }

    private var tabViews: List<StatisticsIndicatorView>? = null
    private var pagerAdapter : FragmentListPagerAdapter? = null

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)

        binding.titleLayout.setTitleText(
            getString(R.string.statistics_habit_detail_title)
        )

        initTabViews()
        initViewPager()
        initData()
    }

    private fun initData() {
        updateTab(0)
        setCurrentPage(0)
    }

    private fun initTabViews() {
        // Each view's tag holds its index, so the shared click handler can tell which page to
        // show.
        tabViews = arrayListOf(binding.tabMonth, binding.tabTotal)
        tabViews?.forEachIndexed { index, view ->
            view.tag = index
            view.setOnClickListener {
                val position = it.tag
                if (position is Int) {
                    updateTab(position)
                    setCurrentPage(position)
                }
            }
        }
    }

    fun initViewPager() {
        // 创建适配器
        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, pages, tabTitles)
        binding.vpStatistics.adapter = pagerAdapter
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        binding.vpStatistics.offscreenPageLimit = pages.size
        binding.vpStatistics.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // This also fires after a tab click changes the page, so updateTab may run twice; the
            // second call gives the same result.
            override fun onPageSelected(position: Int) {
                updateTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * For position 1, tab 0 is deselected with its indicator GONE, and tab 1 is selected with its
     * indicator VISIBLE.
     */
    private fun updateTab(position: Int) {
        tabViews?.forEachIndexed { item, view ->
            view.getTvIndicatorName()?.isSelected = position == item
            view.getIndicatorView()?.visibility = if (position == item) View.VISIBLE else View.GONE
        }
    }

    fun setCurrentPage(index: Int) {
        // Indexes outside 0 to pages.size - 1, here 0..1, are ignored rather than passed to the
        // pager.
        if (index in 0..pages.size - 1) {
            binding.vpStatistics.setCurrentItem(index)
        }
    }
}
