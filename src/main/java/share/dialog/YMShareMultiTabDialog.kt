/*
 * Shows a full-screen, non-cancelable dialog with one tab per share preview taken from the share
 * engine's config, plus close, community-share and external-share buttons. onViewCreated binds the
 * views, attaches click listeners and then builds the pager and tabs; the order matters because
 * later steps read fields set by earlier ones. Selecting a tab records currentTabPosition,
 * captures that page's scroll content into a bitmap, and shows the background-switch button only
 * for pages flagged switchBackgroundEnable. ShareImageObserver writes the captured bitmap and a
 * fresh image path back into the shared shareConfig. onExternalShareClick later reads that bitmap
 * and path to build its own share config.
 */
package share.dialog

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
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout
import app.share2.ShareLauncher
import share3.ShareHelper
import app.share4.ViewBitmapCapture
import click.setThrottledClickListener
import app.util2.ShareImageUtil
import kotlin.jvm.JvmStatic
import com.fenvatia.haoqing.ui.ActivityStack

@SuppressLint("UseSparseArrays")
class YMShareMultiTabDialog : BaseShareDialog(), TabLayout.OnTabSelectedListener {
    companion object {

        @JvmStatic
        fun newInstance(shareEngine: ShareHelper) = YMShareMultiTabDialog().apply {
            this.shareEngine = shareEngine
            this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
        }

    }

    private var tabLayout: EnhanceTabLayout? = null
    private var contentPager: ViewPager? = null
    private var pageAdapter: YMShareMultiTabPageAdapter? = null
    /**
     * Stays -1 until a tab is selected. Because -1 is never a key in switchEnabledPositions, a
     * switch click before any selection returns early.
     */
    private var currentTabPosition : Int = -1

    // 关闭按钮
    private var closeButton: ImageView? = null

    // 社区分享
    private var communityShareButton: View? = null

    // 外部第三方分享
    private var externalShareButton: View? = null

    // 可点击切换当前背景色
    private var switchBackgroundButton: View? = null

    // 配置项 value = tab_layout position
    private val switchEnabledPositions by lazy { SparseArray<Int>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ym_share_dialog_multi_tab, container, false)
        // Back presses do not dismiss the dialog, so the close button is the way out.
        isCancelable = false
        // The title feature is requested while the fragment view is still being created, before it
        // becomes the dialog's content, which requestFeature requires.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * 分享引擎不存在时，关闭该Dialog
         */
        if(this.shareEngine == null){
            dismiss()
        }
        // bindViews must run first, because bindClickListeners and setupTabs read the view fields
        // it fills. Any view that is not found stays null and is skipped. When shareEngine is
        // null, setupTabs does nothing.
        bindViews(view)
        bindClickListeners()
        setupTabs()
    }

    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun onCommunityShareClick(view: View){
        shareToHQCommunity()
    }

    private fun onExternalShareClick(view: View){
        shareEngine?.shareConfig?.let { shareConfig ->
            val shareActivity = shareConfig.shareActivity
            if(shareActivity.isFinishing) return

            // Copies the current config into a new one with ShareCategoryEnum.IMAGE_HIDE. It
            // carries over imagePath and shareBitmap, which ShareImageObserver last set from the
            // selected tab's capture.
            val multiShareConfig = YMShareConfig.Builder(shareActivity, 2, shareConfig.shareModule, ShareCategoryEnum.IMAGE_HIDE, shareConfig.publishType, shareConfig.shareKeyboardConfig)
                    .withImagePath(shareConfig.imagePath)
                    .withShareBitmap(shareConfig.shareBitmap)
                    .withHQCommunityRamMode(shareConfig.shareHQCommunityRamMode)
                    .withShareMaxSize(shareConfig.shareMaxSize)
                    .withCompressStyle(shareConfig.compressStyle)
                    .withAutoRecycledBitmap(false)
                    .build()
            // The launcher gets childFragmentManager, so any fragment it shows is owned by this
            // dialog.
            ShareLauncher(shareActivity, childFragmentManager, multiShareConfig).showShare()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is stretched to fill the screen in both directions and anchored to the
        // bottom.
        dialog?.window?.run {
            this.setBackgroundDrawableResource(com.fenvatia.haoqing.res.common.R.color.theme_text_color)
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            this.attributes = lp
            lp.dimAmount = 1.0f
        }
    }

    // 根据数据上塔
    private fun setupTabs(){
        shareEngine?.run{
            val tabList = shareConfig.shareMultiTabList
            val viewList = shareConfig.shareMultiContentList
            // Each tab title must pair with exactly one page, so empty lists or lists of different
            // sizes are rejected by throwing.
            if(tabList.isNullOrEmpty() || viewList.isNullOrEmpty() || tabList.size != viewList.size){
                throw IllegalArgumentException("1.tabList or viewList is not empty; 2.size is not equal")
            }

            // 收集哪些页面需要开启点击切换
            switchEnabledPositions.clear()
            // Only key presence matters. For example, flags on pages 0 and 2 give keys {0, 2}, so
            // the switch button is hidden on tab 1.
            viewList.forEachIndexed { index, ymShareMultiContentBean ->
                if(ymShareMultiContentBean.switchBackgroundEnable) switchEnabledPositions.put(index, index)
            }

            pageAdapter = YMShareMultiTabPageAdapter(viewList)
            contentPager?.let { contentPager ->
                contentPager.adapter = pageAdapter
                tabLayout?.run{
                    val tabTitles = shareConfig.shareMultiTabList
                    // post defers filling the titles until after the pager setup and listener
                    // registration below, so selecting tab 0 happens with this dialog already
                    // listening.
                    post { fillTabTitles(tabTitles, this) }
                    setupWithViewPager(contentPager)
                    addTabSelectedListener(this@YMShareMultiTabDialog)
                    // Forwards pager swipes to the inner TabLayout so its indicator follows the
                    // visible page.
                    contentPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(this.tabLayout))
                }
            }
        }
    }

    // 添加标签
    private fun fillTabTitles(tabList: List<String>?, tabLayout: EnhanceTabLayout){
        if(tabList.isNullOrEmpty()) return

        tabLayout.setFillTab(tabList.toTypedArray())
        // Selecting the first tab triggers the initial capture of page 0 through onTabSelected.
        tabLayout.tabLayout.getTabAt(0)?.select()
    }

    // 索引
    private fun bindViews(view: View){
        closeButton = view.findViewById(R.id.ym_share_multi_btn_close)
        tabLayout = view.findViewById(R.id.ym_share_multi_tab_layout)
        contentPager = view.findViewById(R.id.ym_share_multi_content_vp)

        communityShareButton = view.findViewById(R.id.ym_share_multi_community_share)
        externalShareButton = view.findViewById(R.id.ym_share_multi_external_share)

        switchBackgroundButton = view.findViewById(R.id.ym_share_switch_background)

        switchBackgroundButton?.let {
            it.setThrottledClickListener(500L) { onSwitchBackgroundClick(this) }
        }
    }

    // 切换背景颜色
    private fun onSwitchBackgroundClick(view: View){
        // Does nothing on pages without switchBackgroundEnable, and before any tab is selected.
        if(switchEnabledPositions[currentTabPosition] == null) return

        shareEngine?.shareConfig?.shareMultiContentList?.let{ contents ->
            // 刷新内容
            val shareView = contents[currentTabPosition].shareView
            // The page's view is reloaded first, then recaptured, so that shareBitmap matches the
            // new background.
            shareView?.load()
            // 刷新背景图
            loadShareImage(currentTabPosition)
        }
    }

    /**
     * Capture runs asynchronously and only while the current activity is alive. getViewAt returns
     * null for a page the adapter has not built yet, or for -1, and then nothing is captured.
     */
    private fun loadShareImage(position: Int) {
        val currentActivity = ActivityStack.getInstance().currentActivity()
        if (currentActivity == null || currentActivity.isFinishing) return

        pageAdapter?.getViewAt(position)?.let { cardView ->
            if (cardView !is CardView) return

            cardView.findViewById<NestedScrollView>(R.id.ym_share_multi_content_root)?.let { nestedScrollView ->
                val capture = ViewBitmapCapture()
                capture.captureBitmap(nestedScrollView).subscribe(ShareImageObserver(currentActivity, this))
            }
        }
    }

    // 更新背景按钮ui状态
    private fun updateSwitchBackgroundVisibility(position: Int){
        val currentActivity = ActivityStack.getInstance().currentActivity()
        if (currentActivity == null || currentActivity.isFinishing) return

        // GONE means pages that are not flagged do not keep the space the button would take.
        val visibility = if(switchEnabledPositions[position] == null) View.GONE else View.VISIBLE
        switchBackgroundButton?.visibility = visibility
    }

    // 将点击放置一起
    private fun bindClickListeners(){
        // 关闭按钮
        closeButton?.let { imageView ->
            imageView.setThrottledClickListener { onCloseClick(this) }
        }

        // 使用社区
        communityShareButton?.let { imageView ->
            imageView.setThrottledClickListener { onCommunityShareClick(this) }
        }

        // 第三方分享
        externalShareButton?.let { imageView ->
            imageView.setThrottledClickListener { onExternalShareClick(this) }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // 下标准备，控制是否使点击可见
        currentTabPosition = tab?.position?: -1
        loadShareImage(tab?.position?: -1)
        updateSwitchBackgroundVisibility(tab?.position?: -1)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Shows the activity's loading dialog while a capture runs and hides it on the result or on
     * error; this happens only when the activity is a YmBasicActivity.
     */
    class ShareImageObserver(
        private val activity: Activity,
        private val dialog: YMShareMultiTabDialog
    ) : SimpleDisposableObserver<Bitmap>(activity) {

        override fun onNext(img: Bitmap) {
            super.onNext(img)
            // 关闭进度
            if (activity is YmBasicActivity) activity.hideLoadDialog()

            dialog.shareEngine?.shareConfig?.let { shareConfig ->
                val path = shareConfig.imagePath
                if(path != null) {
                    // Takes the file name after the last '/' and splits it on '_'. For example,
                    // ".../123_share.png" gives ["123", "share.png"], and the new name becomes
                    // "<current millis>_share.png", so each capture gets a distinct file. A name
                    // that does not split into exactly two parts keeps the old path.
                    val suffixName = path.substring(path.lastIndexOf("/") + 1).split("_")
                    if(suffixName.size == 2) {
                        ShareImageUtil.getImageFile(activity, System.currentTimeMillis().toString() + "_" + suffixName[1])?.let { newFile ->
                            dialog.shareEngine?.shareConfig?.imagePath = newFile.path
                        }
                    }
                }else{
                    // 图片路径为空时，生成新的图片路径
                    dialog.shareEngine?.shareConfig?.imagePath = ShareImageUtil.createHQCommunityPicPath(activity)
                }
            }
            // The bitmap is stored even when the path was left unchanged.
            dialog.shareEngine?.shareConfig?.shareBitmap = img
        }

        override fun onError(e: Throwable) {
            if (activity is YmBasicActivity) activity.hideLoadDialog()
        }

        override fun onStart() {
            super.onStart()
            if (activity is YmBasicActivity) activity.showLoadDialog(false)
        }
    }
}
