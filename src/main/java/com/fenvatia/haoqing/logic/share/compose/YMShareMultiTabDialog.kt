/*
 * A full-screen, non-cancelable dialog fragment that shows several share contents as ViewPager
 * pages, each with a tab title, and turns the selected page into a bitmap for sharing. It is
 * created through newInstance with a share engine, whose config supplies the tab titles and
 * contents. onViewCreated binds the views, wires the buttons and then builds the pager and tabs.
 * Selecting a tab records selectedPosition, captures that page through ViewBitmapCapturer into a
 * ShareImageObserver, which writes the bitmap and path back into the engine config, and shows the
 * background-switch button only for pages that allow it. The external share button passes the
 * current capture on to a ShareDialog.
 */
package com.fenvatia.haoqing.logic.share.compose

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.logic.share.compose.engine.YMShareEngine
import com.fenvatia.haoqing.logic.share.compose.util.ViewBitmapCapturer
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout
import com.fenvatia.scale.R
import share.ShareDialog

/**
 * 多内容Tab的分享
 *
 */
@SuppressLint("UseSparseArrays")
class YMShareMultiTabDialog : YMBaseShareDialog(), TabLayout.OnTabSelectedListener {

    private var closeButton: ImageView? = null
    private var tabLayout: EnhanceTabLayout? = null
    private var contentPager: ViewPager? = null
    private var communityShareButton: View? = null
    private var externalShareButton: View? = null
    private var switchBackgroundButton: View? = null
    private var pageAdapter: YMShareMultiTabPageAdapter? = null
    /**
     * Stays -1 until a tab is selected, and a null tab also maps back to -1. A SparseArray lookup
     * of -1 returns null, so the background-switch click does nothing in that state.
     */
    private var selectedPosition = -1
    /**
     * Holds the content indices whose switchBackgroundEnable is true. Only the presence of a key
     * is checked; the stored value just repeats the index.
     */
    private val switchBackgroundPositions by lazy {
        SparseArray<Int>()
    }

    companion object {
        /**
         * 新建实例
         *
         * @param shareEngine shareEngine
         * @return YMShareMultiTabDialog
         */
        @JvmStatic
        fun newInstance(shareEngine: YMShareEngine): YMShareMultiTabDialog {
            val ymShareMultiTabDialog = YMShareMultiTabDialog()
            ymShareMultiTabDialog.setShareEngine(shareEngine)
            // Uses a full-screen theme to match the MATCH_PARENT window size set in
            // onActivityCreated.
            ymShareMultiTabDialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return ymShareMultiTabDialog
        }

        /**
         * 传入Tabs的内容快速设置
         *
         * @param list list
         * @param enhanceTab enhanceTab
         */
        @JvmStatic
        private fun fillTabTitles(list: List<String>?, enhanceTab: EnhanceTabLayout) {
            // A null or empty list leaves the tabs untouched. Otherwise the titles are filled and
            // the first tab is selected.
            if (!list.isNullOrEmpty()) {
                enhanceTab.setFillTab(list.toTypedArray())
                val tabAt = enhanceTab.tabLayout.getTabAt(0)
                tabAt?.select()
            }
        }
    }

    private fun captureTabContent(position: Int) {
        // Uses the top activity from ActivityStack, not the dialog's host. No capture happens if
        // there is none or if it is finishing.
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
        if (activity.isFinishing) {
            return
        }

        // Null when the adapter has not yet built this page, or when the page root is not a
        // CardView. Either way nothing is captured and the config keeps its previous bitmap.
        val view = pageAdapter?.getCachedView(position) as? CardView
        view?.findViewById<NestedScrollView>(R.id.ym_share_multi_content_root)?.let { scrollView ->
            ViewBitmapCapturer().captureBitmap(scrollView).subscribe(
                ShareImageObserver(
                    activity,
                    this@YMShareMultiTabDialog
                )
            )
        }
    }

    /**
     * 根据当前的position 来判断是否需要展示当前的切换背景按钮
     *
     * @param position 当前的position
     */
    private fun updateSwitchBackgroundVisibility(position: Int) {
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
        if (activity.isFinishing) {
            return
        }

        // SparseArray returns null for a missing key, so only flagged positions show the button.
        val visibility = if (switchBackgroundPositions[position] != null) View.VISIBLE else View.GONE
        switchBackgroundButton?.visibility = visibility
    }

    /**
     * 初始化点击事件
     *
     */
    private fun initClickListeners() {
        closeButton?.let { button ->
            button.click { dismiss() }
        }

        communityShareButton?.let { button ->
            button.click { shareToCommunity() }
        }

        externalShareButton?.let { button ->
            button.click {
                shareEngine?.config?.let { config ->
                    config.shareActivity.takeIf(Activity::isFinishing)?.let { return@click }
                    // The child config copies imagePath and shareBitmap as ShareImageObserver last
                    // set them, so the shared image is the last captured tab. Options are turned
                    // off for this child dialog.
                    val childBuilder =
                        YMShareConfig.ShareConfigBuilder(
                            config.shareActivity,
                            2,
                            config.shareModule,
                            ShareCategoryEnum.IMAGE_HIDE,
                            config.publishType,
                            config.shareKeyboardConfig
                        ).setImagePath(config.imagePath)
                            .setShareBitmap(config.shareBitmap)
                            .setShareHQCommunityRamMode(config.shareHQCommunityRamMode)
                            .setShareMaxSize(config.shareMaxSize)
                            .setCompressStyle(config.compressStyle)
                            .setOptionEnabled(false)
                            .build()
                    ShareDialog(config.shareActivity, childFragmentManager, childBuilder).show()
                }
            }
        }
    }

    /**
     * 设置内容
     *
     */
    private fun setupContent() {
        shareEngine?.let { engine ->
            val tabList = engine.config.shareMultiTabList
            val contentList = engine.config.shareMultiContentList
            // The two lists are required to be non-empty and of equal length, because tab i is the
            // title of page i. Otherwise an IllegalArgumentException is thrown.
            if (tabList.isNullOrEmpty() || contentList.isNullOrEmpty()) {
                throw IllegalArgumentException("1.tabList or viewList is not empty; 2.size is not equal")
            }
            if (tabList.size != contentList.size) {
                throw IllegalArgumentException("1.tabList or viewList is not empty; 2.size is not equal")
            }

            // Cleared before refilling so that flags from an earlier setup do not linger.
            switchBackgroundPositions.clear()
            for (index in contentList.indices) {
                if (contentList[index].switchBackgroundEnable) {
                    switchBackgroundPositions.put(index, index)
                }
            }

            // viewPager 的设置
            pageAdapter = YMShareMultiTabPageAdapter(contentList)
            contentPager?.adapter = pageAdapter

            // tab 的设置
            contentPager?.let { pager ->
                tabLayout?.let { tab ->
                    tab.post { fillTabTitles(engine.config.shareMultiTabList, tab) }

                    tab.setupWithViewPager(pager)
                    tab.addOnTabSelectedListener(this)
                    // Keeps the inner TabLayout's indicator in step when the user swipes between
                    // pages.
                    pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab.tabLayout))
                }
            }
        }
    }

    /**
     * 绑定控件
     *
     * @param view view
     */
    private fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.ym_share_multi_btn_close)
        tabLayout = view.findViewById(R.id.ym_share_multi_tab_layout)
        contentPager = view.findViewById(R.id.ym_share_multi_content_vp)
        communityShareButton = view.findViewById(R.id.ym_share_multi_community_share)
        externalShareButton = view.findViewById(R.id.ym_share_multi_external_share)
        switchBackgroundButton = view.findViewById(R.id.ym_share_switch_background)

        // After a switch, the page is captured again so that the shared bitmap shows the new
        // background.
        switchBackgroundButton?.let { switchButton ->
            switchButton.click(500) {
                // Returns when the selected page has no switch flag, which includes the -1 start
                // state.
                if (switchBackgroundPositions[selectedPosition] == null) {
                    return@click
                }
                shareEngine?.config?.shareMultiContentList?.let { contentList ->
                    contentList[selectedPosition].shareView?.switchBackground()
                    captureTabContent(selectedPosition)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills the whole screen, anchored to the bottom, with the theme text color as background.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.theme_text_color)
            val windowAttrs = it.attributes
            windowAttrs.gravity = Gravity.BOTTOM
            windowAttrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowAttrs.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = windowAttrs
            windowAttrs.dimAmount = 1f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.ym_share_dialog_multi_tab, container, false)
        // Back press and outside touches do not dismiss the dialog; the close button does.
        isCancelable = false
        // requestFeature has to run before the window content is set, which is why it sits in
        // onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shareEngine == null) {
            dismiss()
        }
        // This order matters: setupContent reads contentPager and tabLayout, and the click setup
        // reads the buttons, so bindViews must run first.
        bindViews(view)
        initClickListeners()
        setupContent()
    }

    override fun onTabUnselected(t: TabLayout.Tab?) {
    }

    override fun onTabReselected(t: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectedPosition = tab?.position ?: -1
        // Each selection triggers a new capture, so the config always reflects the visible tab.
        captureTabContent(tab?.position ?: -1)
        updateSwitchBackgroundVisibility(tab?.position ?: -1)
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab) // 神策埋点代码自动添加
    }
}
