/*
 * Shows relax statistics as four pages (day, week, month, total) in a ViewPager, one
 * StatisticsRelaxFragment per page, with a row of indicator views acting as tabs. The relax type
 * comes from the launching intent, is shown in the header and is handed to each fragment. Picking
 * another type in RelaxTypeDialog rebuilds the fragments and returns to the first page. Tab taps
 * move the pager, and swipes update the highlight through onPageSelected, so both paths meet in
 * updateTab. onCreate must fill the fragments before the adapter is built, and bind the tab views
 * before the first updateTab.
 */
package com.fenvatia.haoqing.statistics.relax

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.databinding.ActivityStatisticsRelaxBinding
import com.fenvatia.haoqing.statistics.sport.StatisticsIndicatorView
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import ui.pager2.FragmentListPagerAdapter
import app.util7.StatusBarUtils
import kotlin.jvm.JvmStatic

@Route(path = "/statistics/activity/statisticsrelax")
class StatisticsRelaxActivity : BaseMVPViewBindingActivity<BasePresenter, ActivityStatisticsRelaxBinding>(), View.OnClickListener {

    /**
     * The same list instance is handed to the pager adapter, so loadFragments refills it in place
     * instead of replacing it.
     */
    private val fragments = ArrayList<StatisticsRelaxFragment>()
    /**
     * Lazy, so getString first runs inside setupViewPager, after super.onCreate has set up the
     * activity.
     */
    private val tabTitles: ArrayList<String> by lazy { createTabTitles() }
    private var relaxType = StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN
    private var tabViews: List<StatisticsIndicatorView>? = null
    private var pagerAdapter: FragmentListPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)
        // Must run before setupViewPager, because it fills fragments, and the list size also sets
        // offscreenPageLimit.
        readRelaxType()
        initTabs()
        setupViewPager()
        initData()
        updateHeader()
    }

    override fun createPresenter(): Nothing? = null

    private fun createTabTitles(): ArrayList<String> {
        return arrayListOf(
            getString(R.string.statistics_tab_day),
            getString(R.string.statistics_tab_week),
            getString(R.string.statistics_tab_month),
            getString(R.string.statistics_tab_total)
        )
    }

    private fun readRelaxType() {
        // A missing extra, including a call to start with null, gives the fascia gun string and so
        // RELAX_TYPE_FASCIA_GUN. A present but unknown string such as "x" gives RELAX_TYPE_ALL
        // from getRelaxType.
        val relaxTypeString = intent?.getStringExtra(RELAX_TYPE_EXTRA) ?: StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN.relaxTypeString
        relaxType = StatisticsRelaxType.getRelaxType(relaxTypeString)
        loadFragments()
    }

    private fun loadFragments() {
        fragments.clear()
        // The order must match the tab order 0 to 3 and the titles in createTabTitles, since the
        // pager position is the only link between them.
        StatisticsRelaxFragment.Companion.let { factory ->
            fragments.add(factory.newInstance(RopeV2Enums.DateType.DAY, relaxType))
            fragments.add(factory.newInstance(RopeV2Enums.DateType.WEEK, relaxType))
            fragments.add(factory.newInstance(RopeV2Enums.DateType.MONTH, relaxType))
            fragments.add(factory.newInstance(RopeV2Enums.DateType.TOTAL, relaxType))
        }
    }

    private fun initTabs() {
        tabViews = listOf(
            binding.tabDay,
            binding.tabWeek,
            binding.tabMonth,
            binding.tabTotal
        )
        tabViews?.forEachIndexed { index, statisticsIndicatorView ->
            statisticsIndicatorView.tag = index
            statisticsIndicatorView.setOnClickListener { v ->
                val position = v.tag as? Int
                position?.let {
                    // Highlighting here also covers a tap on the page already shown, because
                    // setting the same currentItem does not fire onPageSelected.
                    updateTab(position)
                    selectPage(position)
                }
            }
        }
    }

    private fun updateTab(index: Int) {
        tabViews?.forEachIndexed { i, statisticsIndicatorView ->
            statisticsIndicatorView.getTvIndicatorName()?.isSelected = (index == i)
            // Only the chosen tab shows its indicator and a selected name; every other tab is set
            // to GONE and unselected.
            statisticsIndicatorView.getIndicatorView()?.visibility = if (index == i) View.VISIBLE else View.GONE
        }
    }

    private fun initData() {
        updateTab(0)
        selectPage(0)
    }

    private fun setupViewPager() {
        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments, tabTitles)
        binding.vpStatistics.adapter = pagerAdapter
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate them.
        binding.vpStatistics.offscreenPageLimit = fragments.size
        binding.vpStatistics.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                updateTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun selectPage(index: Int) {
        // Out-of-range indexes are ignored; with four fragments the valid values are 0 to 3.
        if (index < 0 || index >= fragments.size) return
        binding.vpStatistics.currentItem = index
    }

    private fun refreshFragments() {
        loadFragments()
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun updateHeader() {
        binding.tvSportTypeName.setText(relaxType.relaxTypeName)
        binding.ivStatisticsArrow.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_statistics_type -> showRelaxTypeDialog()
        }
    }

    private fun showRelaxTypeDialog() {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("StatisticsRelaxTypeChangeDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        RelaxTypeDialog.newInstance(relaxType).also { dialog ->
            dialog.setSelectListener(object : RelaxTypeSelectListener {
                // A new type rebuilds all four fragments with it and puts both the tab highlight
                // and the pager back on Day.
                override fun onRelaxTypeSelected(relaxTypeInfo: StatisticsRelaxType) {
                    relaxType = relaxTypeInfo
                    binding.tvSportTypeName.setText(relaxType.relaxTypeName)
                    refreshFragments()
                    updateTab(0)
                    selectPage(0)
                }
            })
            dialog.show(supportFragmentManager, "StatisticsRelaxTypeChangeDialog")
        }
    }

    companion object {
        const val RELAX_TYPE_EXTRA = "relaxType"

        @JvmStatic
        fun start(context: Context, relaxType: String?) {
            val intent = Intent(context, StatisticsRelaxActivity::class.java).apply {
                putExtra(RELAX_TYPE_EXTRA, relaxType)
            }
            context.startActivity(intent)
        }
    }
}
