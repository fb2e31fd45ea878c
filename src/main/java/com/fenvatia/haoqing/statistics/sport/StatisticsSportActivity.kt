package com.fenvatia.haoqing.statistics.sport

import analytics2.SensorsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.StatisticsModels
import com.fenvatia.haoqing.statistics.databinding.ActivityStatisticsSportBinding
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.share2.ShareLauncher
import app.util2.ShareImageUtil
import ui.pager2.FragmentListPagerAdapter
import ui.pager2.SportChartCallback
import ui.pager2.SportTypeSelectListener as SportTypeChangeListener
import app.util7.StatusBarUtils

/**
 * 运动统计
 *
 */
@Route(path = "/statistics/activity/statisticsport")
class StatisticsSportActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityStatisticsSportBinding>(), View.OnClickListener  {

    var selectedIndex = 0
    var pagerAdapter: FragmentListPagerAdapter? = null
    private var indicatorViews: List<StatisticsIndicatorView>? = null
    var isZeroCount = false

    val fragments: ArrayList<StatisticsSportFragment> = arrayListOf()

    val tabTitles: ArrayList<String> by lazy {
        arrayListOf(getString(R.string.statistics_tab_day), getString(R.string.statistics_tab_week), getString(R.string.statistics_tab_month), getString(R.string.statistics_tab_year),getString(R.string.statistics_tab_total))
    }

    var sportType = StatisticsSportType.SPORT_TYPE_ALL

    companion object {
        @JvmStatic
        fun start(context: Context, type: String?) {
            val intent = Intent(context, StatisticsSportActivity::class.java)
            intent.putExtra("key_type", type)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithIndex(context: Context, type: String?, index: Int) {
            val intent = Intent(context, StatisticsSportActivity::class.java)
            intent.putExtra("key_type", type)
            intent.putExtra("key_index", index)
            context.startActivity(intent)
        }
    }

    private fun setupPager() {
        pagerAdapter = FragmentListPagerAdapter(this.supportFragmentManager, fragments, tabTitles)
        binding.vpStatistics.adapter = pagerAdapter
        binding.vpStatistics.offscreenPageLimit = fragments.size
        binding.vpStatistics.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectedIndex = position
                updateTab(position)

                reportPageSelected(position)
                updateShareAlpha(position)
            }
        })
    }

    private fun setCurrentTab(index: Int) {
        selectedIndex = index
        if (index in fragments.indices) {
            binding.vpStatistics.currentItem = index
        }
    }

    private fun initData() {
        updateTab(0)
        setCurrentTab(0)

        reportPageSelected(0)

        val initIndex = intent?.getIntExtra("key_index", 0)
        if (initIndex != null) {
            if (initIndex in 1..<fragments.size) {
               binding.vpStatistics.setCurrentItem(initIndex, true)
            }
        }
    }

    private fun loadFragments() {
        fragments.clear()
        fragments.add(
            StatisticsSportFragment.newInstance(
                RopeV2Enums.DateType.DAY,
                sportType
            )
        )
        fragments.add(
            StatisticsSportFragment.newInstance(
                RopeV2Enums.DateType.WEEK,
                sportType
            )
        )
        fragments.add(
            StatisticsSportFragment.newInstance(
                RopeV2Enums.DateType.MONTH,
                sportType
            )
        )
        fragments.add(
            StatisticsSportFragment.newInstance(
                RopeV2Enums.DateType.YEAR,
                sportType
            )
        )
        fragments.add(
            StatisticsSportFragment.newInstance(
                RopeV2Enums.DateType.TOTAL,
                sportType
            )
        )
    }

    private fun initIndicators() {
        indicatorViews = arrayListOf(binding.tabDay, binding.tabWeek, binding.tabMonth, binding.tabYear, binding.tabTotal)
        indicatorViews?.forEachIndexed { index, view ->
            view.tag = index
            view.setOnClickListener { view1 ->
                val tag = view1.tag
                if (tag is Int) {
                    updateTab(tag)
                    setCurrentTab(tag)
                }
            }
        }
    }

    private fun updateTab(index: Int) {
        indicatorViews?.forEachIndexed { i, view ->
            // 更新字体颜色
            view.getTvIndicatorName()?.isSelected = (index == i)
            // 更新显示
            view.getIndicatorView()?.visibility = if (index == i) View.VISIBLE else View.GONE
        }
    }

    private fun setupViews() {
        binding.tvSportTypeName.setText(sportType.sportTypeName)
        binding.layoutStatisticsType.setOnClickListener(this)

        refreshRopeShare()

        binding.ivShare.setOnClickListener {
            if (isZeroCount) {
                return@setOnClickListener
            }
            val path = ShareImageUtil.createRopeDataPicPath(applicationContext)
            if (selectedIndex in 0..<fragments.size) {
                val fragment = fragments[selectedIndex]
                val presenter = (fragment as SportChartCallback)
                val shareModuleBean = ShareModuleBean(
                    37,
                    "数据中心",
                    "跳绳",
                )
                val keyBoardModel = YMShareKeyboardConfig()
                val shareData = presenter.getPresenterBundle()
                val dateType = presenter.getDateTypeValue()
                val type = presenter.getSportType2()
                val shareView = StatisticsSportRopeShareView(
                    this@StatisticsSportActivity,
                    shareData,
                    dateType,
                    type
                )
                val shareConfig = YMShareConfig.Builder(
                    this@StatisticsSportActivity,
                    2,
                    shareModuleBean,
                    ShareCategoryEnum.IMAGE_SHOW,
                    PublishTypeEnum.BODY,
                    keyBoardModel
                )
                    .withImagePath(path)
                    .withShareView(shareView)
                    .withHQCommunityRamMode(4)
                    .build()

                ShareLauncher(
                    this,
                    this@StatisticsSportActivity.supportFragmentManager,
                    shareConfig
                ).showShare()


            }
        }
    }

    private fun readSportType() {
        val key = intent?.getStringExtra("key_type") ?: "all"
        sportType = StatisticsSportType.getSportType(key)
        loadFragments()
    }

    fun refreshFragments() {
        loadFragments()
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * 运动类型弹窗切换
     */
    fun showSportTypeDialog() {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("StatisticsSportTypeChangeDialog")
        if (prev != null) {
            ft.remove(prev)
        }

        val dialog = StatisticsSportTypeDialog.newInstance(sportType)
        dialog.setListener(object : SportTypeChangeListener {
            override fun onSportTypeSelected(selectedType: StatisticsSportType) {
                this@StatisticsSportActivity.sportType = selectedType
                binding.tvSportTypeName.setText(this@StatisticsSportActivity.sportType.sportTypeName)
                refreshFragments()
                updateTab(0)
                setCurrentTab(0)
                refreshRopeShare()
            }
        })
        dialog.show(supportFragmentManager, "StatisticsSportTypeChangeDialog")
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    /**
     * 运动数据浏览埋点
     */
    fun reportPageSelected(position: Int) {
        val sportType = getString(this.sportType.sportTypeName)
        val dateType = if (position in 0..<tabTitles.size) {
            tabTitles[position]
        } else ""
        SensorsTracker.getInstance().trackSportsDataView(sportType, dateType)
    }

    /**
     * 控制分享icon的透明度
     */
    fun updateShareAlpha(index: Int) {
        if (sportType == StatisticsSportType.SPORT_TYPE_ROPE) {
            val fragment = fragments[selectedIndex]
            val presenter = (fragment as SportChartCallback).getPresenterBundle()
            presenter?.let {
                isZeroCount = it.getString("zero") == "0"
                binding.ivShare.alpha = if (isZeroCount) 0.5f else 1.0f
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_statistics_type -> {
                showSportTypeDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        readSportType()
        initIndicators()
        setupPager()
        initData()
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun refreshRopeShare() {
        binding.ivShare.visibility = if (sportType == StatisticsSportType.SPORT_TYPE_ROPE) View.VISIBLE else View.GONE
    }

    /**
     * 更新选中数据量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateChoiceCount(dataObj: StatisticsModels.DataItem2) {
        isZeroCount = dataObj.label == "0"
        binding.ivShare.alpha = if (isZeroCount) 0.5f else 1.0f
    }
}
