/*
 * Shows one sport type's statistics split into four period pages (day, week, month, total) in a
 * ViewPager, with a row of custom tab views kept in step with the current page. onCreate reads the
 * sport type from the launching intent and builds the fragments, then wires the tabs, the pager
 * and the initial selection. Choosing a new type in the dialog rebuilds the fragments and returns
 * to the first page. The fragment list, tabTitles and the tab views share one index order, and
 * page changes are reported to the analytics tracker with the type name and tab title.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.sport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityStatisticsSportBinding
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.IBasePresenter
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

class StatisticsSportActivity : BaseMVPViewBindingActivity<IBasePresenter, ActivityStatisticsSportBinding>(), View.OnClickListener {

    /**
     * Position in this list is the page index, and it matches tabTitles and the tab views. The
     * list is cleared and refilled in place whenever the sport type changes.
     */
    private val fragments = ArrayList<StatisticsSportFragment>()
    private var pagerAdapter: StatisticsFragmentAdapter? = null
    private val tabTitles: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.statistics_tab_day),
            getString(R.string.statistics_tab_week),
            getString(R.string.statistics_tab_month),
            getString(R.string.statistics_tab_total)
        )
    }
    /**
     * This stays null until initTabs runs, so updateTab does nothing if it is called earlier.
     */
    private var tabIndicators: List<StatisticsIndicatorView>? = null
    private var sportType: StatisticsSportType = StatisticsSportType.SPORT_TYPE_ALL

    private fun initFragments() {
        fragments.clear()
        fragments.add(StatisticsSportFragment.FACTORY.newInstance(RopeV2Enums.DateType.DAY, sportType))
        fragments.add(StatisticsSportFragment.FACTORY.newInstance(RopeV2Enums.DateType.WEEK, sportType))
        fragments.add(StatisticsSportFragment.FACTORY.newInstance(RopeV2Enums.DateType.MONTH, sportType))
        fragments.add(StatisticsSportFragment.FACTORY.newInstance(RopeV2Enums.DateType.TOTAL, sportType))
    }

    private fun initTabs() {
        val tabs = listOf(
            binding.tabDay,
            binding.tabWeek,
            binding.tabMonth,
            binding.tabTotal
        )
        tabIndicators = tabs
        // Each tab stores its index as its tag. The listener reads the tag back, and a tag that is
        // not an Int is ignored.
        repeat(tabs.size) { index ->
            tabs[index].tag = index
            tabs[index].setOnClickListener {
                val tag = it.tag as? Int
                tag?.let {
                    updateTab(it)
                    setCurrentTab(it)
                }
            }
        }
    }

    private fun bindSportTypeName() {
        binding.tvSportTypeName.setText(sportType.sportTypeName)
        binding.layoutStatisticsType.setOnClickListener(this)
    }

    private fun readSportType() {

        // A missing intent or extra falls back to "all".
        val sportTypeStr = intent?.getStringExtra(EXTRA_SPORT_TYPE) ?: "all"
        sportType = StatisticsSportType.fromType(sportTypeStr)
        initFragments()
    }

    private fun initViewPager() {
        pagerAdapter = StatisticsFragmentAdapter(
            supportFragmentManager,
            fragments,
            tabTitles
        )
        binding.vpStatistics.setAdapter(pagerAdapter)
        // The limit equals the page count (4), so the pager keeps every period page alive when
        // switching tabs.
        binding.vpStatistics.setOffscreenPageLimit(fragments.size)
        binding.vpStatistics.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // This covers both swipes and programmatic page changes. It updates the tab look and
            // sends an analytics event for every selection.
            override fun onPageSelected(position: Int) {
                updateTab(position)
                trackTabSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun refreshFragments() {
        initFragments()
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * The first tab is marked and tracked explicitly here, not through the page listener. A
     * requested index is applied only from 1 to size-1. For example, 2 scrolls smoothly to the
     * month page, while 0, -1 or 5 leave the day page showing.
     */
    private fun initData() {
        updateTab(0)
        setCurrentTab(0)
        trackTabSelected(0)
        val selectIndex = intent?.getIntExtra(EXTRA_SELECT_INDEX, 0)
        selectIndex?.let {
            if (it > 0 && it < fragments.size) {
                binding.vpStatistics.setCurrentItem(it, true)
            }
        }
    }

    private fun setCurrentTab(index: Int) {
        // Out-of-range indices are ignored rather than passed to the pager.
        if (index >= 0 && index < fragments.size) {
            binding.vpStatistics.currentItem = index
        }
    }

    private fun showSportTypeDialog() {
        // Any earlier dialog with the same tag is removed in the same transaction that shows the
        // new one, so only one dialog remains.
        val ft = supportFragmentManager.beginTransaction()
        val fragmentTag = "StatisticsSportTypeChangeDialog"
        val prev = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (prev != null) {
            ft.remove(prev)
        }
        val newFragment = StatisticsSportTypeChangeDialog.newInstance(sportType)
        newFragment.setOnSportTypeSelectListener(object : OnSportTypeChangeListener {
            // A type change updates the label, refills the fragment list with pages for the new
            // type and goes back to the day tab.
            override fun onSportTypeChanged(newSportType: StatisticsSportType) {
                sportType = newSportType
                binding.tvSportTypeName.setText(sportType.sportTypeName)
                refreshFragments()
                updateTab(0)
                setCurrentTab(0)
            }
        })
        newFragment.show(ft, fragmentTag)
    }

    private fun trackTabSelected(index: Int) {
        val sportTypeName = getString(sportType.sportTypeName)
        // An index outside the titles is still tracked, but with an empty title.
        val tabTitle = if (index >= 0 && index < tabTitles.size) tabTitles[index] else ""
        SensorsTracker.getInstance().trackStatisticsTab(sportTypeName, tabTitle)
    }

    private fun updateTab(index: Int) {
        // Only the tab matching index gets the selected label and a visible indicator. An index
        // outside 0..3 clears every tab.
        tabIndicators?.forEachIndexed { i, view ->
            view.tvIndicatorName?.isSelected = index == i
            view.indicatorView?.visibility = if (index == i) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_statistics_type -> {
                showSportTypeDialog()
            }
        }
    }

    /**
     * Order matters here. readSportType fills the fragments before initViewPager and initData use
     * their count, and initTabs sets tabIndicators before initData calls updateTab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkText(this, false)
        readSportType()
        initTabs()
        initViewPager()
        initData()
        bindSportTypeName()
    }

    /**
     * This screen runs without a presenter.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    companion object {
        private const val EXTRA_SPORT_TYPE = "sportType"          // 运动类型
        private const val EXTRA_SELECT_INDEX = "selectIndex"      // 对应Tab索引，0：天 1：周 2：月 3：总

        @JvmStatic
        fun start(context: Context, sportType: String?) {
            val intent = Intent(context, StatisticsSportActivity::class.java)
            intent.putExtra(EXTRA_SPORT_TYPE, sportType)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithIndex(context: Context, sportType: String?, selectIndex: Int) {
            val intent = Intent(context, StatisticsSportActivity::class.java)
            intent.putExtra(EXTRA_SPORT_TYPE, sportType)
            intent.putExtra(EXTRA_SELECT_INDEX, selectIndex)
            context.startActivity(intent)
        }
    }
}
