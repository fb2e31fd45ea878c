/*
 * Shows a usage guide for a device as horizontal pages, with a row of dot indicators and a
 * complete button. onCreate works out isPb2Device from the device name before building the list.
 * initRecyclerView drops the first page for such devices, and initIndicators then creates one dot
 * per remaining adapter item, so this order must hold. A scroll listener tracks the page that
 * settles fully in view, selects the matching dot and shows the complete button only on the last
 * page. Closing, completing and pressing back all go through exitGuide, which may open
 * GardaNiaMainActivity and always posts a BridgeConnectEvent before finishing.
 */
package com.fenvatia.scale.gardania.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityGardaNiaUseGuideDetailBinding
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.expendfunction.getDrawableCompat
import com.fenvatia.scale.gardania.main.GardaNiaMainActivity
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import org.greenrobot.eventbus.EventBus
import logging.Logger
import java.util.ArrayList

class GardaNiaUseGuideDetailActivity :
    BaseMVPViewBindingActivity<BasePresenter, ActivityGardaNiaUseGuideDetailBinding>() {

    companion object {
        /**
         * The first guide screen passes this value, and only this value lets exitGuide open the
         * main screen.
         */
        const val TYPE_FROM_BIND = 100
        const val TYPE_FROM_OTHER = 200

        private const val EXTRA_DEVICE_NAME = "FASCIA_GUN_DEVICE_NAME"
        private const val EXTRA_MAC_NO = "FASCIA_GUN_MAC_NO"
        private const val EXTRA_GUIDE_FROM = "FASCIA_GUN_GUIDE_FROM"

        /**
         * 启动筋膜枪使用说明详情页
         */
        @JvmStatic
        fun start(context: Context, deviceName: String?, macNo: String?, fromType: Int) {
            val intent = Intent(context, GardaNiaUseGuideDetailActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_NAME, deviceName)
            intent.putExtra(EXTRA_MAC_NO, macNo)
            intent.putExtra(EXTRA_GUIDE_FROM, fromType)
            context.startActivity(intent)
        }
    }

    private val deviceName: String? by lazy {
        intent?.getStringExtra(EXTRA_DEVICE_NAME)
    }
    private val macNo: String? by lazy {
        intent?.getStringExtra(EXTRA_MAC_NO)
    }
    private val fromType: Int by lazy {
        // Defaults to 0 when the extra is absent, which matches neither TYPE_FROM_BIND nor
        // TYPE_FROM_OTHER.
        intent?.getIntExtra(EXTRA_GUIDE_FROM, 0) ?: 0
    }

    private val guidePageAdapter: GuidePageAdapter by lazy { GuidePageAdapter() }
    /**
     * Holds four pages in order, and only the second carries a warning string. initRecyclerView
     * trims this list in place before it reaches the adapter.
     */
    private val pageList: ArrayList<FasciaGuidePageBean> by lazy {
        arrayListOf(
            FasciaGuidePageBean(
                getString(R.string.fascia_use_guide_page_title1),
                getString(R.string.fascia_use_guide_page_desc1),
                R.drawable.ic_fascia_use_guide_page_one
            ),
            FasciaGuidePageBean(
                getString(R.string.fascia_use_guide_page_title2),
                getString(R.string.fascia_use_guide_page_desc2),
                R.drawable.ic_fascia_use_guide_page_two,
                getString(R.string.fascia_use_guide_page_waring2)
            ),
            FasciaGuidePageBean(
                getString(R.string.fascia_use_guide_page_title3),
                getString(R.string.fascia_use_guide_page_desc3),
                R.drawable.ic_fascia_use_guide_page_three
            ),
            FasciaGuidePageBean(
                getString(R.string.fascia_use_guide_page_title4),
                getString(R.string.fascia_use_guide_page_desc4),
                R.drawable.ic_fascia_use_guide_page_four
            ),
        )
    }
    private val indicatorWidth by lazy { DensityUtil2.dp2px(16F) }
    private val indicatorMargin by lazy { DensityUtil2.dp2px(16F) }
    /**
     * Starts at -1 so that the first settled position, including 0, is never ignored as unchanged.
     */
    private var currentPosition = -1
    private var isPb2Device = true

    override fun createPresenter(): BasePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this, true)
        isPb2Device = BleGalteLin.isPb2Device(deviceName)
        initRecyclerView()
        initIndicators()
        initClickEvent()
    }

    private fun initClickEvent() {
        binding.run {
            batchViewOnClick(layoutCloseFasciaGuide, tvCompleteFasciaGuide, clickTime = 1000) {
                when (this) {
                    layoutCloseFasciaGuide -> {
                        exitGuide("关闭")
                    }

                    tvCompleteFasciaGuide -> {
                        exitGuide("学会了")
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvFasciaGuideDetail.layoutManager = layoutManager
        binding.rvFasciaGuideDetail.adapter = guidePageAdapter
        // Snaps each fling to a single page, so that once scrolling stops one page is normally
        // completely visible.
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.rvFasciaGuideDetail)

        binding.rvFasciaGuideDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager =
                        binding.rvFasciaGuideDetail.layoutManager as LinearLayoutManager
                    val pos =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                    if (pos < 0 || currentPosition == pos) return

                    currentPosition = pos
                    updateIndicator(currentPosition)
                }
            }
        })

        Logger.d("==蓝牙名：$deviceName ===是否是PB2: $isPb2Device  引导页：${pageList.size} \n $pageList")
        // PB2 设备不显示第一页引导
        if (isPb2Device) {
            // For example, four pages become three: the list now starts at the second page and its
            // last index is 2.
            pageList.removeAt(0)
        }
        Logger.d("==蓝牙名：$deviceName ===是否是PB2: $isPb2Device  引导页：${pageList.size} \n $pageList")
        // Must run before initIndicators, which counts the adapter data to decide how many dots to
        // create.
        guidePageAdapter.setList(pageList)
    }

    private fun initIndicators() {
        val size = guidePageAdapter.data.size
        binding.layoutIndicatorFasciaGuide.removeAllViews()
        // For three pages this builds three 16dp dots, with a 16dp right margin after the first
        // two and none after the last, and selects dot 0.
        for (i in 0 until size) {
            val view = View(this)
            view.isSelected = i == 0
            val lp = LinearLayout.LayoutParams(indicatorWidth, indicatorWidth)
            lp.setMargins(0, 0, if (i == size - 1) 0 else indicatorMargin, 0)
            view.background =
                getDrawableCompat(this, R.drawable.selector_fascia_guide_indicator)
            binding.layoutIndicatorFasciaGuide.addView(view, lp)
        }
    }

    private fun updateIndicator(position: Int) {
        val childCount = binding.layoutIndicatorFasciaGuide.childCount
        if (position < 0 || position > childCount) {
            return
        }

        for (i in 0 until childCount) {
            val view = binding.layoutIndicatorFasciaGuide.getChildAt(i)
            view?.isSelected = i == position
        }
        // With three pages, the button shows only when position is 2. On other pages it is made
        // invisible, so it still keeps its space.
        binding.tvCompleteFasciaGuide.visibility =
            if (position == pageList.size - 1) View.VISIBLE else View.INVISIBLE
    }

    private fun exitGuide(eventName: String) {
        trackEvent(eventName)
        if (MainApplication.jumpDeviceHome) {
            // Coming from the first guide screen opens the main screen, passing the inverse of
            // isPb2Device. Any other fromType only closes the guide.
            if (fromType == TYPE_FROM_BIND) {
                GardaNiaMainActivity.launch(
                    this@GardaNiaUseGuideDetailActivity,
                    macNo,
                    !isPb2Device
                )
            }
        } else {
            MainApplication.jumpDeviceHome = true
        }

        EventBus.getDefault().post(CourseEvents.BridgeConnectEvent().apply {
            isBridgeConnect = true
            isNeedTip = false
            isNeedFinish = true
        })

        finish()
    }

    private fun trackEvent(eventName: String) {
        SensorsTracker.getInstance().track(eventName)
    }

    override fun onBackPressed() {
        exitGuide("关闭")
    }
}
