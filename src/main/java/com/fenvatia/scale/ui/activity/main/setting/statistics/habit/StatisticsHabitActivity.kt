/*
 * Shows jump-rope habit statistics as two swipeable pages, a month page and a total page, each a
 * StatisticsHabitFragment. The tab views, fragments and titles share one index order, so index 0
 * is month and 1 is total in all three. Tab clicks move the ViewPager, and any page change, by
 * swipe or click, updates the tab highlight through updateTab. onCreate sets up the tabs, then the
 * pager, then selects page 0.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.habit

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
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

/**
 * @desc 健康跳绳习惯统计
 */
class StatisticsHabitActivity : BaseMVPViewBindingActivity<Nothing, ActivityStatisticsHabitBinding>() {

    private val fragments: ArrayList<StatisticsHabitFragment> by lazy {
        arrayListOf(
            StatisticsHabitFragment.newInstance(RopeV2Enums.DateType.MONTH),
            StatisticsHabitFragment.newInstance(RopeV2Enums.DateType.TOTAL),
        )
    }
    private val titles: ArrayList<String> by lazy {
        arrayListOf(getString(R.string.statistics_tab_month), getString(R.string.statistics_tab_total))
    }
    private var adapter: StatisticsFragmentAdapter? = null

    private var tabViews: List<StatisticsIndicatorView>? = null

    companion object {

        /**
         * Launches with a plain intent; the screen reads no extras.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StatisticsHabitActivity::class.java))
        }

    }

    /**
     * No presenter is used; the Nothing type parameter allows only null here.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, true)
        binding.titleLayout.setTitleText(getString(R.string.statistics_habit_detail_title))
        initTabs()
        initViewPager()
        initData()
    }

    private fun initTabs() {
        tabViews = arrayListOf(
            binding.tabMonth,
            binding.tabTotal,
        )
        // Each tab stores its position in its tag so one click listener can tell which tab was
        // tapped; a tag that is not an Int is ignored.
        tabViews?.forEachIndexed { index, statisticsIndicatorView ->
            statisticsIndicatorView.tag = index
            statisticsIndicatorView.setOnClickListener {
                val tag = it.tag
                if (tag is Int) {
                    updateTab(tag)
                    setCurrentTab(tag)
                }
            }
        }
    }

    private fun initViewPager() {
        adapter = StatisticsFragmentAdapter(supportFragmentManager, fragments, titles)
        binding.vpStatistics.adapter = adapter
        // A limit equal to the page count keeps both fragments created, so switching tabs does not
        // rebuild either page.
        binding.vpStatistics.offscreenPageLimit = fragments.size
        binding.vpStatistics.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updateTab(position)
            }

        })
    }

    private fun setCurrentTab(index: Int) {
        // Out-of-range indexes are ignored, e.g. 2 when there are two fragments.
        if (index in 0 until fragments.size) {
            binding.vpStatistics.currentItem = index
        }
    }

    private fun initData() {
        // updateTab is called directly because setting currentItem to the page already shown, 0 at
        // start, does not fire onPageSelected.
        updateTab(0)
        setCurrentTab(0)
    }

    /**
     * Marks only the tab at index: for index 1, tab 0's name is deselected and its indicator GONE,
     * while tab 1's name is selected and its indicator VISIBLE.
     */
    private fun updateTab(index: Int) {
        tabViews?.forEachIndexed { position, statisticsIndicatorView ->
            statisticsIndicatorView.tvIndicatorName?.let {
                it.isSelected = index == position
            }
            statisticsIndicatorView.indicatorView?.let {
                it.visibility = if (index == position) View.VISIBLE else View.GONE
            }
        }
    }


}
