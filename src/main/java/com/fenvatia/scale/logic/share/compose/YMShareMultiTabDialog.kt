/*
 * Shows a full-screen dialog with a tab strip over a pager of share pages, and keeps a bitmap of
 * the selected page in the engine's share config so it can be shared. onViewCreated binds the
 * views, wires the buttons, then builds the pager and tabs. Each tab selection stores the
 * position, captures that page's scroll content as a bitmap through BitmapCaptureObserver, and
 * shows the switch-background button only for pages that allow it. The external share button hands
 * the latest captured bitmap and image path to a new ShareDialog.
 */
package com.fenvatia.scale.logic.share.compose

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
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
import com.fenvatia.maiwidget.ui.EnhanceTabLayout
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.lib.util.FileUtils
import com.fenvatia.scale.R
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.logic.share.compose.engine.YMShareEngine
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.YmBasicActivity
import unnamed.ViewCapture

@SuppressLint("UseSparseArrays")
class YMShareMultiTabDialog(shareEngine: YMShareEngine) : BaseShareDialog(shareEngine), TabLayout.OnTabSelectedListener {
    /**
     * Every view field stays null until initView runs, so each use goes through a safe call.
     */
    private var closeButton: ImageView? = null
    private var tabLayout: EnhanceTabLayout? = null
    private var contentViewPager: ViewPager? = null
    private var communityShareButton: View? = null
    private var externalShareButton: View? = null
    private var switchBackgroundButton: View? = null

    /**
     * Created in setupPagerAndTabs; captureTabBitmap reads page views from its cache.
     */
    private var pageAdapter: YMShareMultiTabPageAdapter? = null

    // 当前选中的tab position
    private var selectedPosition: Int = -1

    // 支持切换背景的position集合
    private val switchBackgroundPositionArray by lazy { SparseArray<Int>() }

    /**
     * Reacts to one page capture: it shows the loading dialog when the capture starts and hides it
     * on success or error. On success it refreshes imagePath and stores the bitmap in the shared
     * config for the external share button.
     */
    private class BitmapCaptureObserver(private val activity: Activity, private val dialog: YMShareMultiTabDialog) : ContextSubscriber<Bitmap>(activity) {
        override fun onStart() {
            super.onStart()
            (activity as? YmBasicActivity)?.showLoadDialog(false)
        }

        override fun onNext(bitmap: Bitmap) {
            super.onNext(bitmap)
            (activity as? YmBasicActivity)?.hideLoadDialog()

            // Gives each capture a fresh file name. For a path ending "/123_card.png", path
            // becomes "123_card.png" and arr is ["123", "card.png"], so a new file
            // "<now>_card.png" is created. With any other number of parts the old path stays.
            dialog.shareEngine.shareConfig.imagePath?.let {
                val path = it.substring(it.lastIndexOf("/") + 1)
                val arr = path.split("_")
                if (arr.size == 2) {
                    // 重新设置分享保存的path
                    FileUtils.createFile(activity, "${System.currentTimeMillis()}_" + arr[1])?.also { file ->
                        dialog.shareEngine.shareConfig.imagePath = file.path
                    }
                }
            } ?: let {
                // With no path yet, it falls back to the default path.
                dialog.shareEngine.shareConfig.imagePath = FileUtils.getDefaultPath(activity)
            }
            dialog.shareEngine.shareConfig.shareBitmap = bitmap
        }

        /**
         * This override skips the parent's onNext; it only clears the loading dialog, so the
         * config keeps its previous bitmap.
         */
        override fun onError(e: Throwable) {
            (activity as? YmBasicActivity)?.hideLoadDialog()
        }
    }

    /**
     * 重新采样
     * @param position 位置
     */
    private fun captureTabBitmap(position: Int) {
        // Uses the top activity on the stack, not the dialog's host, and captures nothing when
        // there is none or it is finishing.
        val activity: Activity = ActivityStack.getInstance().topActivity ?: return
        if (activity.isFinishing) {
            return
        }
        // A page view exists only after the adapter has instantiated it. A position of -1, or any
        // page not yet built, returns null and skips the capture, as does a root that is not a
        // CardView.
        pageAdapter?.getCachedView(position)?.also {
            (it as? CardView)?.findViewById<NestedScrollView?>(R.id.ym_share_multi_content_root)?.also { shareView ->
                ViewCapture().capture(shareView).subscribe(BitmapCaptureObserver(activity, this))
            }
        }
    }

    /**
     * 处理切换背景区域的显隐
     */
    private fun updateSwitchBackgroundVisibility(position: Int) {
        // Returns early when there is no top activity or it is finishing, so the button keeps its
        // current visibility.
        val activity: Activity? = ActivityStack.getInstance().topActivity
        activity?.let {
            if (it.isFinishing) {
                return
            }
        } ?: return
        // A SparseArray lookup gives null for missing keys, so only positions recorded in
        // setupPagerAndTabs, never -1, show the button.
        val visible = (switchBackgroundPositionArray[position] != null)
        switchBackgroundButton?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 绑定点击事件
     */
    private fun initClickAction() {
        // Only these buttons close the dialog, because onCreateView turns off cancel on back press
        // and outside touch.
        closeButton?.click { dismiss() }
        communityShareButton?.click { closeDialog() }
        externalShareButton?.click {
            val shareConfig = shareEngine.shareConfig
            val activity = shareConfig.shareActivity
            // A finishing activity must not host a new dialog, so the share is skipped.
            if (activity.isFinishing) return@click
            // The new config copies module, publish type, keyboard, size and compression settings
            // from the current one, but uses ShareCategoryEnum.IMAGE_HIDE. It carries the path and
            // bitmap from the latest capture, so what is shared matches the last capture of the
            // selected tab.
            val config = YMShareConfig.Builder(activity, 2,
                    shareConfig.shareModule, ShareCategoryEnum.IMAGE_HIDE,
                    shareConfig.publishType, shareConfig.shareKeyboardConfig
            )
                .withImagePath(shareConfig.imagePath)
                .withShareBitmap(shareConfig.shareBitmap)
                .withShareHQCommunityRamMode(shareConfig.shareHQCommunityRamMode)
                .withShareMaxSize(shareConfig.shareMaxSize)
                .withCompressStyle(shareConfig.compressStyle)
                .withAutoRecycledBitmap(false)
                .build()
            ShareDialog(activity, childFragmentManager, config).show()
        }
    }

    /**
     * 初始化ViewPager和TabLayout
     */
    private fun setupPagerAndTabs() {
        // The two lists are matched by index: tab i titles content i.
        val tabList = shareEngine.shareConfig.shareMultiTabList
        val viewList = shareEngine.shareConfig.shareMultiContentList
        // Throws IllegalArgumentException when either list is null or empty or their sizes differ,
        // so later index lookups stay in range.
        require(!(tabList.isNullOrEmpty() || viewList.isNullOrEmpty() || tabList.size != viewList.size)) {
            "1.tabList or viewList is not empty; 2.size is not equal"
        }
        // Cleared first so a second setup does not keep positions from an earlier list.
        switchBackgroundPositionArray.clear()
        for (index in viewList.indices) {
            if (viewList[index].switchBackgroundEnable) {
                // Only the key matters; updateSwitchBackgroundVisibility and the switch click test
                // whether it exists.
                switchBackgroundPositionArray.put(index, index)
            }
        }
        pageAdapter = YMShareMultiTabPageAdapter(viewList)
        contentViewPager?.also { viewPager ->
            viewPager.adapter = pageAdapter
            tabLayout?.also { tabLayout ->
                val tabTitles = shareEngine.shareConfig.shareMultiTabList
                // Posted, so the titles are filled and tab 0 is selected only after the listener
                // registration below has run.
                tabLayout.post {
                    if (!tabTitles.isNullOrEmpty()) {
                        tabLayout.setFillTab(tabTitles.toTypedArray())
                        tabLayout.tabLayout.getTabAt(0)?.select()
                    }
                }
                tabLayout.setupWithViewPager(viewPager)
                tabLayout.addOnTabSelectedListener(this)
                // Keeps the tab strip in step when the user swipes the pager.
                viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout.tabLayout))
            }
        }
    }

    /**
     * 绑定视图
     */
    private fun initView(view: View) {
        closeButton = view.findViewById(R.id.ym_share_multi_btn_close)
        tabLayout = view.findViewById(R.id.ym_share_multi_tab_layout)
        contentViewPager = view.findViewById(R.id.ym_share_multi_content_vp)
        communityShareButton = view.findViewById(R.id.ym_share_multi_community_share)
        externalShareButton = view.findViewById(R.id.ym_share_multi_external_share)
        // The switch button is optional in the layout; when it is missing, no switch action is
        // bound.
        switchBackgroundButton = view.findViewById<View?>(R.id.ym_share_switch_background)?.also { // 切换背景
            it.click(500) {
                // Does nothing unless the selected page allows background switching and its
                // content entry exists.
                switchBackgroundPositionArray[selectedPosition] ?: return@click
                shareEngine.shareConfig.shareMultiContentList?.get(selectedPosition)?.apply {
                    this.shareView?.switchBackground()
                } ?: return@click
                // Captures again after the switch, so the stored bitmap shows the new background.
                captureTabBitmap(selectedPosition)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Must come before super.onActivityCreated, where DialogFragment sets the dialog's content
        // view; window features cannot be requested after that.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.theme_text_color)
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
            params.dimAmount = 1.0f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ym_share_dialog_multi_tab, container, false)
        isCancelable = false
        return view
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab gives -1, which skips the capture and hides the switch button.
        selectedPosition = tab?.position ?: -1
        captureTabBitmap(tab?.position ?: -1)
        updateSwitchBackgroundVisibility(tab?.position ?: -1)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {  }

    override fun onTabReselected(tab: TabLayout.Tab?) {  }

    /**
     * initView must run first, because the click wiring and pager setup read the view fields it
     * assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initClickAction()
        setupPagerAndTabs()
    }

    companion object {
        @JvmStatic
        fun create(shareEngine: YMShareEngine): YMShareMultiTabDialog {
            val dialog = YMShareMultiTabDialog(shareEngine)
            dialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return dialog
        }
    }
}
