/*
 * Shows a horizontal, page-snapping walkthrough of usage tips for a device, with a row of dot
 * indicators and a finish button, and posts a bind result when the user leaves. onCreate decides
 * the PB2 case from the device name, then builds the pages, then one dot per page, then wires the
 * exit buttons, in that order. The launch extras are read lazily from the intent that start
 * builds. Scrolling updates currentPosition and the dots. The close button, the finish button and
 * Back all end in handleExit, which tracks the click, may open the next screen, posts the event
 * and finishes.
 */
package com.fenvatia.haoqing.gardania.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import analytics2.SensorsTracker
import org.greenrobot.eventbus.EventBus
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaUseGuideDetailBinding
import com.fenvatia.haoqing.gardania.product.GardaNiaResourceEnum
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import galtelin.FasciaDeviceInfoProvider
import app.date.DensityUtils
import events.FasciaGunEvent
import fascia.guide.FasciaGuideAdapter
import kotlin.jvm.JvmStatic
import app.logging.FileLogger
import app.elrovel.openAfterUseGuide
import app.device2.AppState
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import androidx.core.content.ContextCompat.getDrawable
import app.util7.ResourceUtils
import app.util7.StatusBarUtils

/**
 * Has no presenter: createPresenter returns null, and all logic lives in the activity itself.
 */
class GardaNiaUseGuideDetailActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityGardaNiaUseGuideDetailBinding>() {

    var isPb2: Boolean = true
    lateinit var pageList: MutableList<FasciaGuidePageBean>

    /**
     * -1 means no page has settled yet, so the first idle scroll on page 0 still counts as a
     * change and updates the indicators.
     */
    var currentPosition: Int = -1
    private val deviceName : String? by lazy { intent?.getStringExtra(EXTRA_DEVICE_NAME) }
    private val macNo : String? by lazy { intent?.getStringExtra(EXTRA_MAC_NO) }

    /**
     * A missing extra gives 0, which matches neither TYPE_FROM_BIND nor TYPE_FROM_OTHER, so
     * handleExit then opens no follow-up screen.
     */
    private val fromType : Int by lazy { intent?.getIntExtra(EXTRA_GUIDE_FROM, 0) ?: 0 }
    /**
     * The key is a literal rather than a companion constant, and start writes the same literal, so
     * both must change together.
     */
    private val bindId : Long by lazy { intent?.getLongExtra("bind_data_bind_id", 0) ?: 0 }

    val adapter: FasciaGuideAdapter by lazy { FasciaGuideAdapter() }

    /**
     * Both sizes are 16 dp converted to pixels once, on first use in setupIndicators.
     */
    val indicatorSize: Int by lazy { (DensityUtils.dp2px(16f)) }
    val indicatorSpacing: Int by lazy { (DensityUtils.dp2px(16f)) }


    companion object {
        const val EXTRA_DEVICE_NAME = "FASCIA_GUN_DEVICE_NAME"
        const val EXTRA_MAC_NO = "FASCIA_GUN_MAC_NO"
        const val EXTRA_GUIDE_FROM = "FASCIA_GUN_GUIDE_FROM"

        const val TYPE_FROM_BIND = 100 // 绑定进入
        const val TYPE_FROM_OTHER = 200 // 其他

        @JvmStatic
        fun start(context: Context, deviceName: String?, macNo : String?, bindId:Long, fromType : Int) {
            val intent = Intent(context, GardaNiaUseGuideDetailActivity::class.java).apply {
                putExtra(EXTRA_DEVICE_NAME, deviceName)
                putExtra(EXTRA_MAC_NO, macNo)
                putExtra(EXTRA_GUIDE_FROM, fromType)
                putExtra("bind_data_bind_id", bindId)
            }
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): BasePresenter2? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)

        // 根据蓝牙名判断是否为 PB2
        isPb2 = FasciaDeviceInfoProvider.isPb2Family(deviceName)

        // Order matters: setupIndicators sizes the dot row from the adapter's data, which
        // setupRecyclerView fills through setList.
        setupRecyclerView()
        setupIndicators()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Inside the lambda, this is the clicked view, matched by identity against the two binding
        // views; the string passed on is the label sent to tracking.
        batchViewOnClick(arrayOf<View>(binding.layoutCloseFasciaGuide, binding.tvCompleteFasciaGuide), 1000L) {
            when (this) {
                binding.layoutCloseFasciaGuide -> {
                    handleExit("关闭")
                }

                binding.tvCompleteFasciaGuide -> {
                    handleExit("学会了")
                }
            }
        }
    }

    /**
     * Every exit path comes through here, so tracking, the event and finish happen once per exit;
     * fromType matters only on the branch where the login flag was already on.
     */
    private fun handleExit(what: String) {
        trackClick(what)
        // When AppState.isUserFuncHasLogin is false, the first exit only switches it on and opens no screen.
        // The bind event is still posted and the activity still finishes.
        if (!AppState.isUserFuncHasLogin) {
            AppState.isUserFuncHasLogin = true
        } else {
            if (fromType == TYPE_FROM_BIND) {
                // The device-name checks pick the route: the Les Mills editions go to the Les Mills
                // guide, all others to the main page (GardaNiaRouter).
                openAfterUseGuide(this, deviceName, macNo, bindId)
            }
        }

        // Posted on every exit, whichever branch ran above, carrying the device name and MAC read
        // from the intent.
        EventBus.getDefault().post(FasciaGunEvent.BindResultEvent().also {
            it.setGuideFinished(true)
            it.setShowGuide(false)
            it.setRefresh(true)
            it.setDeviceName(deviceName)
            it.setMacNo(macNo)
        })
        finish()
    }

    private fun trackClick(what: String) {
        SensorsTracker.getInstance().trackFascialLeadClose(what)
    }

    /**
     * Back takes the same exit as the close button, so leaving this way also posts the bind event
     * and finishes.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleExit("关闭")
    }

    fun setupRecyclerView() {
        // 设置为水平方向
        binding.rvFasciaGuideDetail.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFasciaGuideDetail.adapter = adapter

        // 使用 PagerSnapHelper 实现分页效果
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvFasciaGuideDetail)

        // 添加滚动监听器
        binding.rvFasciaGuideDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reads the page only once snapping has stopped;
                // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully shown,
                // which the check below drops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding.rvFasciaGuideDetail.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position >= 0 && currentPosition != position) {
                        currentPosition = position
                        updateIndicator(currentPosition)
                    }
                }
            }
        })

        // 加载数据
        val fgre = GardaNiaResourceEnum.fromDeviceName(deviceName)

        val deviceTypeList = listOf(
            FasciaGuidePageBean(
                getString(R.string.fascia_use_guide_page_title1),
                getString(R.string.fascia_use_guide_page_desc1),
                R.drawable.ic_fascia_use_guide_page_one
            ),
            FasciaGuidePageBean(
                getString(R.string.fascia_use_guide_page_title2),
                getString(R.string.fascia_use_guide_page_desc2),
                R.drawable.ic_fascia_use_guide_page_two, getString(R.string.fascia_use_guide_page_waring2)
            ),
            FasciaGuidePageBean(
                getString(R.string.fascia_use_guide_page_title3),
                getString(R.string.fascia_use_guide_page_desc3, ResourceUtils.getString(fgre.placeholderTip)),
                fgre.guidePauseRes
            ),
            FasciaGuidePageBean(
                getString(R.string.fascia_use_guide_page_title4),
                getString(R.string.fascia_use_guide_page_desc4, ResourceUtils.getString(fgre.placeholderTip)),
                fgre.guideContinueRes
            ),
        )

        pageList= deviceTypeList.toMutableList()
        FileLogger.d("==蓝牙名：$deviceName ===是否是PB2: $isPb2  引导页：${pageList.size} \n $pageList")
        // PB2 devices skip the first page, so a non-PB2 device shows 4 pages (positions 0 to 3)
        // and a PB2 device shows 3 (0 to 2).
        if (isPb2) {
            pageList.removeAt(0)
        }
        FileLogger.d("==蓝牙名：$deviceName ===是否是PB2: $isPb2  引导页：${pageList.size} \n $pageList")
        adapter.setList(pageList)
    }

    fun setupIndicators() {
        val itemCount = adapter.data.size

        binding.layoutIndicatorFasciaGuide.removeAllViews()

        // One dot per page; only dot 0 starts selected, so the selector drawable marks the first
        // page as current.
        repeat(itemCount) { i ->
            val indicatorView = View(this)
            indicatorView.isSelected = i == 0

            val params = LinearLayout.LayoutParams(
                indicatorSize,
                indicatorSize
            )

            // 添加间距
            params.setMargins(0, 0, if (i == itemCount - 1) 0 else indicatorSpacing, 0)

            indicatorView.background = getDrawable(this, R.drawable.selector_fascia_guide_indicator)
            binding.layoutIndicatorFasciaGuide.addView(indicatorView, params)
        }
    }

    /**
     * Selects the dot at position and clears the rest, then sets the finish button for that page.
     */
    fun updateIndicator(position: Int) {
        val count = binding.layoutIndicatorFasciaGuide.childCount
        if (position < 0 || position > count) return

        for (i in 0 until count) {
            val indicatorView = binding.layoutIndicatorFasciaGuide.getChildAt(i)
            indicatorView?.isSelected = i == position
        }

        // The finish button appears only on the last page, for example position 2 of a 3-page PB2
        // list; on other pages it is hidden but keeps its space.
        binding.tvCompleteFasciaGuide.visibility = if (position ==  pageList.size - 1) View.VISIBLE else View.INVISIBLE
    }
}
