/*
 * Shows relax statistics on four pages (day, week, month, total). Each page is a
 * StatisticsRelaxFragment built for the current relax type and hosted in a ViewPager. onCreate
 * reads the type from the intent and fills the fragment list before the adapter is created. It
 * also builds the tab views before the first tab is selected. Tabs and pager are kept in step both
 * ways: a tab click moves the pager, and a page change restyles the tabs. Picking another type in
 * the type dialog refills the same fragment list, notifies the adapter and goes back to the day
 * page.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.relax

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityStatisticsSportBinding
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsFragmentAdapter
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsIndicatorView
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

class StatisticsRelaxActivity : BaseMVPViewBindingActivity<Void, ActivityStatisticsSportBinding>(), View.OnClickListener {
    private var pagerAdapter: StatisticsFragmentAdapter? = null
    /**
     * Built on first access, which is in initViewPager. The four titles follow the same order as
     * the tab views and the fragments, so index i refers to the same period in all three.
     */
    private val tabTitles: java.util.ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.statistics_tab_day),
            getString(R.string.statistics_tab_week),
            getString(R.string.statistics_tab_month),
            getString(R.string.statistics_tab_total)
        )
    }
    /**
     * The same list object is handed to the adapter. setupFragments clears and refills it rather
     * than replacing it, so refreshFragments only has to notify the adapter.
     */
    private val fragments = java.util.ArrayList<StatisticsRelaxFragment>()
    /**
     * Stays null until initTabs runs. Any updateTab call before then does nothing.
     */
    private var tabViews: List<StatisticsIndicatorView>? = null
    /**
     * Used only until readIntentType replaces it with the intent value.
     */
    private var relaxType = StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN

    companion object {
        private const val EXTRA_RELAX_TYPE = "relaxType"

        @JvmStatic
        fun start(context: Context, relaxType: String?) {
            val intent = Intent(context, StatisticsRelaxActivity::class.java)
            // relaxType may be null here. readIntentType then falls back to its default string.
            intent.putExtra(EXTRA_RELAX_TYPE, relaxType)
            context.startActivity(intent)
        }
    }

    override fun createPresenter() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(this, false)
        // Order matters here. readIntentType fills the fragment list that initViewPager passes to
        // the adapter, and initTabs must create tabViews before initData selects tab 0.
        readIntentType()
        initTabs()
        initViewPager()
        initData()
        refreshTypeName()
    }

    private fun initTabs() {
        tabViews = arrayListOf(
            binding.tabDay,
            binding.tabWeek,
            binding.tabMonth,
            binding.tabTotal
        )
        tabViews?.let {
            for (i in it.indices) {
                // Each tab's tag stores its index, which the click handler reads back to choose
                // the tab and page.
                it[i].tag = i
                it[i].setOnClickListener {
                    (it.tag as? Int)?.let { position ->
                        updateTab(position)
                        selectPage(position)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.layout_statistics_type) {
            showTypeChangeDialog()
        }
    }

    private fun refreshTypeName() {
        binding.tvSportTypeName.text = relaxType.relaxTypeName
        // The arrow is hidden, and the listener below does nothing unless a view with that id is
        // registered.
        binding.ivStatisticsArrow.visibility = View.GONE
    }

    private fun readIntentType() {
        val intent = intent
        // A missing extra or intent falls back to the string "gardania", which fromString turns
        // into a StatisticsRelaxType.
        val typeStr = intent?.getStringExtra(EXTRA_RELAX_TYPE) ?: "gardania"
        relaxType = StatisticsRelaxType.fromString(typeStr)
        setupFragments()
    }

    private fun setupFragments() {
        fragments.clear()
        fragments.add(StatisticsRelaxFragment.FACTORY.create(RopeV2Enums.DateType.DAY, relaxType))
        fragments.add(StatisticsRelaxFragment.FACTORY.create(RopeV2Enums.DateType.WEEK, relaxType))
        fragments.add(StatisticsRelaxFragment.FACTORY.create(RopeV2Enums.DateType.MONTH, relaxType))
        fragments.add(StatisticsRelaxFragment.FACTORY.create(RopeV2Enums.DateType.TOTAL, relaxType))
    }

    private fun initViewPager() {
        pagerAdapter = StatisticsFragmentAdapter(supportFragmentManager, fragments, tabTitles)
        binding.vpStatistics.adapter = pagerAdapter
        // With four fragments the limit is 4, so every page stays loaded and swiping never
        // recreates a page.
        binding.vpStatistics.offscreenPageLimit = fragments.size
        binding.vpStatistics.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // This also fires after a tab click calls selectPage. updateTab then runs a second
                // time with the same position, which leaves the result unchanged.
                updateTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun refreshFragments() {
        setupFragments()
        pagerAdapter?.notifyDataSetChanged()
    }

    private fun initData() {
        updateTab(0)
        selectPage(0)
    }

    private fun selectPage(position: Int) {
        // Out-of-range positions are ignored. For example, position 4 with four fragments leaves
        // the current page as it is.
        if (position >= 0 && position < fragments.size) {
            binding.vpStatistics.currentItem = position
        }
    }

    private fun showTypeChangeDialog() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val typeChangeDialog = supportFragmentManager.findFragmentByTag("StatisticsRelaxTypeChangeDialog")
        // An existing dialog with the same tag is removed in the same transaction that shows the
        // new one, so only one copy is attached.
        typeChangeDialog?.let { fragmentTransaction.remove(it) }
        val dialog = StatisticsRelaxTypeChangeDialog.newInstance(relaxType)
        // When a new type is picked, the label is updated, all four fragments are rebuilt for that
        // type, and the view returns to the day tab and page.
        dialog.setListener(OnRelaxTypeSelectedListener { newType ->
            relaxType = newType
            binding.tvSportTypeName.text = relaxType.relaxTypeName
            refreshFragments()
            updateTab(0)
            selectPage(0)
        })
        dialog.show(fragmentTransaction, "StatisticsRelaxTypeChangeDialog")
    }

    private fun updateTab(selectPosition: Int) {
        tabViews?.let {
            for (i in it.indices) {
                val tabView = it[i]
                // Only the tab whose index equals selectPosition gets selected text and a visible
                // indicator. For example, 2 highlights the month tab and hides the indicators on
                // day, week and total.
                tabView.tvIndicatorName?.let { textView ->
                    textView.isSelected = selectPosition == i
                }
                tabView.indicatorView?.visibility = if (selectPosition == i) View.VISIBLE else View.GONE
            }
        }
    }
}
