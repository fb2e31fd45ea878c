/*
 * Shows a preview screen for one theme skin and lets the user apply, download, claim or buy it.
 * bind reads the skin id from the intent, registers a sync listener, wires the recommendation list
 * and loads both the selected skin and the skin list. The skinLiveData observer then builds the
 * image carousel and the bottom bar through showSkinPreview and updateBottomState. Pressing the
 * use button either switches a built-in standard skin at once or asks the sync manager for
 * download info. The sync listener's callbacks then show a size dialog and progress text, and
 * finally apply the file in useSkin. selectedSkinId is shared state: a tap on a recommended item
 * changes it, and it decides which finished downloads get applied.
 */
package com.fenvatia.haoqing.skin

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean
import com.fenvatia.haoqing.skin.databinding.ActivityThemeSkinCenterPreviewBinding
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity
import com.fenvatia.haoqing.ui.dialog.NewYmDialogYesNo
import com.fenvatia.skin.lib.preferences.SkinModule
import com.fenvatia.skin.lib.preferences.SkinPreference
import com.fenvatia.utils.common.EnumDateFormatter
import app.routing.WebViewNavigator
import app.report.MallUserService
import app.statestore.SkinDetailViewModel
import app.common3.JsonUtils
import app.common3.TimeUtils
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import adapter.HorizontalPreviewAdapter
import analytics2.SensorsTracker
import carousel.CarouselPageTransformer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import logging.Logger
import skin.SkinManager
import skin.sync.SkinSyncListener
import skin.sync.ThemeSkinSyncManager
import skin.sync.skinSyncManager
import com.fenvatia.scale.R
import skinfile.SkinFileInfo
import text.format.SizeFormatter
import app.date.DensityUtils

/**
 * Reached through this router path; callers pass the skin id as the int extra KEY_SKIN_ID, which
 * bind reads.
 */
@Route(path = "/skin_module/activity/skin_preview")
class ThemeSkinCenterPreviewActivity :
    BaseMvvmDataBindingActivity<SkinDetailViewModel, ActivityThemeSkinCenterPreviewBinding>() {

    /**
     * Id of the skin being previewed. It is 0 until bind reads the intent extra, and a tap on a
     * recommended skin replaces it. useSkin compares against it, so a download that finishes for a
     * skin no longer on screen is not applied.
     */
    private var selectedSkinId: Int = 0

    /**
     * Carousel side margin in pixels for full-screen mode, used by resetScreenLayoutParams; it is
     * computed on first use because the dp conversion needs this activity as context.
     */
    private val largeMargin by lazy {
        DensityUtils.dpToPx(this, 150F)
    }

    /**
     * Carousel side margin in pixels when not in full-screen mode.
     */
    private val smallMargin by lazy {
        DensityUtils.dpToPx(this, 30F)
    }

    // 从有赞页面返回后需要重新加载数据
    private var returnFromYouzan = false

    /**
     * A single callback instance that showSkinPreview registers on the carousel.
     */
    private val pageChangeListener = PageChangeListener()

    /**
     * Receives download and sync events. Each handler returns early once the activity is
     * finishing, and posts its UI work to lifecycleScope so it runs on the main thread and is
     * dropped once the activity is destroyed.
     */
    private val mIThemeSkinSyncListener = object : SkinSyncListener {
        override fun onDownloadRequired(downloadInfo: DownloadInfo) {
            if (isFinishing) return
            lifecycleScope.launch {
                showDownloadTip(downloadInfo)
            }
        }

        override fun onFileReady(fileInfo: SkinFileInfo?) {
            if (isFinishing) return
            lifecycleScope.launch {
                // A null file info is ignored; useSkin itself checks whether the id still matches
                // the previewed skin.
                fileInfo?.let { useSkin(it) }
            }
        }

        override fun onDownloadStatus(loadStatus: Int, progress: Int) {
            Logger.log("ThemeSkinCenterPreviewActivity syncLoadStatusCallBack , loadStatus:${loadStatus} , progress:${progress}")
            if (isFinishing) return
            lifecycleScope.launch {
                showBottomLoadStatus(loadStatus, progress)
            }
        }

        // This screen takes no action for this event.
        override fun onSyncRequired() {}
    }

    /**
     * Maps a download status code to the use button's text and progress bar. Only codes 2 and 6
     * show progress, written as a percent: for example, code 2 with 45 shows the downloading text
     * with "45%" and fills the bar to 45. Codes 0 and 5 only reset the bar, and a code not listed,
     * such as 7, changes nothing.
     */
    private fun showBottomLoadStatus(loadStatus: Int, progress: Int) {
        binding.apply {
            when (loadStatus) {
                0, 5 -> {
                    pbStartReceive.progress = 0
                }

                1 -> {
                    tvStartReceive.text = getString(R.string.skin_start_download)
                }

                2 -> {
                    pbStartReceive.progress = progress
                    tvStartReceive.text =
                        resources.getString(R.string.skin_downloading, "$progress%")
                }

                3 -> {
                    tvStartReceive.text = getString(R.string.skin_down_succ)
                }

                4 -> {
                    tvStartReceive.text = getString(R.string.skin_zip_ing)
                }

                6 -> {
                    tvStartReceive.text = getString(R.string.skin_pause, "$progress%")
                }

                8 -> {
                    tvStartReceive.text = getString(R.string.skin_down_error)
                    // The bar is reset so a failed download leaves no partial fill.
                    pbStartReceive.progress = 0
                }
            }
        }
    }

    /**
     * Applies a downloaded skin file. The file's skinJson is parsed into a used-skin bean; when
     * skinJson is null or empty, only a log line is written. The skin is stored and applied only
     * if fileInfo.skinId still equals selectedSkinId, so a finished download for a skin the user
     * has navigated away from is dropped without a message. The bean's moduleId picks which module
     * receives the file path.
     */
    private fun useSkin(fileInfo: SkinFileInfo) {
        fileInfo.skinJson?.takeIf { it.isNotEmpty() }?.let { usedSkinBeanStr ->
            val usedSkinBean =
                JsonUtils.parseJson(
                    usedSkinBeanStr,
                    SkinCenterUsedSkinBean::class.java
                ) as SkinCenterUsedSkinBean
            if (selectedSkinId == fileInfo.skinId) {
                val path = fileInfo.filePath
                // Records the raw json as the used skin for this user and module, then hands the
                // file path to SkinManager for the module named by moduleId.
                SkinPreference.getInstance().setModuleUseId(
                    fileInfo.skinJson,
                    vm.userId,
                    usedSkinBean.moduleId
                )
                val skinModule = SkinModule.getSkinModule(usedSkinBean.moduleId)
                SkinManager.getInstance().setModuleSkin(
                    vm.userId,
                    skinModule,
                    path
                )
                // Only the three fields that updateUseButton needs are filled; the other fields
                // keep the bean's defaults.
                val skinCenterSkinBean = SkinCenterSkinBean(
                    skinId = usedSkinBean.skinId,
                    uniqueCode = usedSkinBean.uniqueCode,
                    moduleId = usedSkinBean.moduleId
                )
                updateUseButton(skinCenterSkinBean)
                updateValidTimeText(
                    usedSkinBean.validStartTime,
                    usedSkinBean.validEndTime
                )
                SensorsTracker.getInstance()
                    .trackUseSkin(usedSkinBean.skinName, skinModule.getModuleName())
                // Drink-module skins update a separate analytics profile from every other module.
                if (skinModule == SkinModule.DRINK) {
                    SensorsTracker.getInstance().setWaterSkinProfile(usedSkinBean.skinName)
                } else {
                    SensorsTracker.getInstance().setSkinProfile(usedSkinBean.skinName)
                }
                showToast(getString(R.string.use_skin_success))
            }
        } ?: run {
            Logger.log("ThemeSkinCenterPreviewActivity useSkin() usedSkinBeanStr == null")
        }
    }

    /**
     * Runs setup once the binding exists. It makes the status bar full-screen and transparent,
     * reads selectedSkinId from the intent (0 when absent) and registers the sync listener keyed
     * by this class. It then hooks up the views and the view model. onDestroy removes the
     * listener.
     */
    override fun bind() {
        StatusBarUtils.setFullScreenTransparent(this, true)
        selectedSkinId = intent?.getIntExtra("KEY_SKIN_ID", 0) ?: 0
        ThemeSkinSyncManager.skinSyncManager.addListener(
            ThemeSkinCenterPreviewActivity::class.java,
            mIThemeSkinSyncListener
        )
        binding.run {
            setViewModel(vm)
            titleView.setBackOnClickListener {
                finish()
            }


            // 如果没有ItemDecoration,则加一个
            if (recyclerview.itemDecorationCount == 0) {
                // ItemSpacingDecoration gives each recommended item an 11dp gap on its right.
                recyclerview.addItemDecoration(ItemSpacingDecoration())
            }

            val argbEvaluator = ArgbEvaluator()
            springBackTarget.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
                // 滚动后切换标题栏背景色
                val ratio = if (scrollY <= 0) {
                    0f
                } else {
                    val normal = 1f
                    normal
                }
                val value =
                    argbEvaluator.evaluate(ratio, 0, -1) as Int
                titleView.setBackgroundColor(value)
            })


            vm.run {
                // A tap on a recommendation is ignored unless TouchAreaHelper.tryAcquireDefault
                // passes for that view id. Otherwise the tapped skin becomes the previewed one,
                // and the detail and the list both reload so the new selection drops out of the
                // recommendations.
                repository.setOnItemClickListener { adapter, view, position ->
                    if (!TouchAreaHelper.tryAcquireDefault(view.id)) return@setOnItemClickListener
                    val skinBean = repository.getItem(position)
                    this@ThemeSkinCenterPreviewActivity.selectedSkinId = skinBean.skinId
                    loadSkin(selectedSkinId)
                    loadSkinList()
                }

                // Recommendations leave out the previewed skin and the skin in use for the GLOBAL
                // module, then keep at most the first three. For example, from five skins where
                // one is previewed and another is in use, three remain. An empty result hides the
                // whole recommendation block and leaves the adapter unchanged.
                skinListLiveData.observe(this@ThemeSkinCenterPreviewActivity) { skinList ->
                    val usedSkinBean =
                        ThemeSkinSyncManager.skinSyncManager.loadUsedSkin(SkinModule.GLOBAL.moduleId)
                    val filteredSkinList = skinList.filter {
                        it.skinId != selectedSkinId && (usedSkinBean == null || it.skinId != usedSkinBean.skinId)
                    }.take(3)
                    if (filteredSkinList.isNotEmpty()) {
                        repository.setList(filteredSkinList)
                    } else {
                        binding.llHotRecommend.visibility = View.GONE
                    }
                }

                // Each newly loaded skin rebuilds the carousel starting at page 0.
                skinLiveData.observe(this@ThemeSkinCenterPreviewActivity) {
                    showSkinPreview(it, 0)
                }
                // These are the first loads; their results arrive through the two observers above.
                loadSkin(selectedSkinId)
                loadSkinList()
            }
        }
    }

    /**
     * Routes a link by its text. A URL containing "youzan" goes through the mall login entry and
     * sets returnFromYouzan so onResume reloads; any other URL opens in the web view and clears
     * the flag. A null url does nothing. Both calls pass 33.
     */
    fun openUrl(url: String?) {
        url?.let {
            if (it.contains("youzan")) {
                returnFromYouzan = true
                MallUserService.getReport().login(this@ThemeSkinCenterPreviewActivity, it, 33)
            } else {
                returnFromYouzan = false
                WebViewNavigator.openMainWithType(this@ThemeSkinCenterPreviewActivity, it, 33)
            }
        }
    }

    /**
     * Rebuilds the name, validity text and action buttons for a skin. It first shows the use area
     * and the recommendations, and clears both expand-button listeners so no handler from a
     * previous skin remains. Both standard codes show only the use button. Other skins branch on
     * vm.checkStatus. Statuses 1 and 3 keep the use button with validity or claim text. Statuses
     * 2, 4, 5 and 6 make the use area INVISIBLE, so it keeps its space, and show one or two expand
     * buttons instead.
     */
    @SuppressLint("SetTextI18n")
    private fun updateBottomState(skinCenterSkinBean: SkinCenterSkinBean) {
        binding.apply {
            flStartReceive.visibility = View.VISIBLE
            llHotRecommend.visibility = View.VISIBLE
            tvExpand1.setOnClickListener(null)
            tvExpand2.setOnClickListener(null)
            tvSkinName.text = skinCenterSkinBean.name


            // STANDARD and DRINK_STANDARD have no validity period, so they skip the status check.
            if (skinCenterSkinBean.uniqueCode == "STANDARD") {
                tvValidTime.visibility = View.GONE
                flStartReceive.visibility = View.VISIBLE
                tvExpand1.visibility = View.GONE
                tvExpand2.visibility = View.GONE
                updateUseButton(skinCenterSkinBean)
                return
            }
            if (skinCenterSkinBean.uniqueCode == "DRINK_STANDARD") {
                tvValidTime.visibility = View.GONE
                flStartReceive.visibility = View.VISIBLE
                tvExpand1.visibility = View.GONE
                tvExpand2.visibility = View.GONE
                updateUseButton(skinCenterSkinBean)
                return
            }
            tvValidTime.visibility = View.VISIBLE
            when (vm.checkStatus(skinCenterSkinBean)) {
                1 -> {
                    // Shows the validity range as two DATE_DOT_YEAR dates, in the same format as
                    // updateValidTimeText.
                    tvValidTime.text = resources.getString(
                        com.fenvatia.haoqing.base.view.R.string.term_of_validity,
                        TimeUtils.formatTimestamp(
                            skinCenterSkinBean.validStartTime,
                            EnumDateFormatter.DATE_DOT_YEAR.formatter
                        ),
                        TimeUtils.formatTimestamp(
                            skinCenterSkinBean.validEndTime,
                            EnumDateFormatter.DATE_DOT_YEAR.formatter
                        )
                    )
                    flStartReceive.visibility = View.VISIBLE
                    updateUseButton(skinCenterSkinBean)
                    tvExpand1.visibility = View.GONE
                    tvExpand2.visibility = View.GONE
                }

                3 -> {
                    flStartReceive.visibility = View.VISIBLE
                    updateUseButton(skinCenterSkinBean)
                    tvValidTime.text = resources.getString(
                        R.string.skin_receive_hint,
                        skinCenterSkinBean.vaildDayCount.toString()
                    )
                    tvExpand1.visibility = View.GONE
                    tvExpand2.visibility = View.GONE
                }

                // Status 2 shows the launch date with a new-arrival suffix and a grey button. That
                // button has no click handler, because its listener was cleared above.
                2 -> {
                    val launchTimeStr = TimeUtils.formatTimestamp(
                        skinCenterSkinBean.launchTime,
                        EnumDateFormatter.DATE_DOT_YEAR.formatter
                    )
                    tvValidTime.text =
                        "$launchTimeStr${getString(R.string.theme_skin_center_new_arrival)}"
                    flStartReceive.visibility = View.INVISIBLE
                    tvExpand1.visibility = View.VISIBLE
                    tvExpand2.visibility = View.GONE
                    tvExpand1.text =
                        getString(R.string.theme_skin_center_stay_tuned)
                    tvExpand1.setTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.base.view.R.color.gray33_30))
                    tvExpand1.setBackgroundResource(R.drawable.bg_f3f3f7_radius_24dp)
                }

                // Status 4 hides the date line and offers only the event link.
                4 -> {
                    tvValidTime.visibility = View.GONE
                    flStartReceive.visibility = View.INVISIBLE
                    tvExpand1.visibility = View.VISIBLE
                    tvExpand2.visibility = View.GONE
                    tvExpand1.text =
                        getString(R.string.theme_skin_center_join_skin_event)
                    tvExpand1.setTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.resource.skin.R.color.white))
                    tvExpand1.setBackgroundResource(com.fenvatia.haoqing.base.view.R.drawable.skin_shape_theme_blue_24_bg)
                    tvExpand1.click {
                        openUrl(skinCenterSkinBean.activityUrl)
                    }
                }

                // Status 5 offers direct purchase. The label joins "¥ ", getPriceFormatValue() and
                // the buy text.
                5 -> {
                    tvValidTime.text =
                        getString(R.string.theme_skin_center_buy_guide)
                    flStartReceive.visibility = View.INVISIBLE
                    tvExpand1.visibility = View.VISIBLE
                    tvExpand2.visibility = View.GONE
                    val youzanPrice = "¥ ${skinCenterSkinBean.getPriceFormatValue()}"
                    tvExpand1.text =
                        "$youzanPrice ${getString(R.string.theme_skin_center_buy_directly)}"
                    tvExpand1.setTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.resource.skin.R.color.white))
                    tvExpand1.setBackgroundResource(R.drawable.shape_theme_skin_preview_buy_bg)
                    tvExpand1.click {
                        openUrl(skinCenterSkinBean.youzanUrl)
                    }
                }

                // Status 6 combines both: the event link on the first button and purchase on the
                // second.
                6 -> {
                    tvValidTime.text =
                        getString(R.string.theme_skin_center_buy_guide)
                    flStartReceive.visibility = View.INVISIBLE
                    tvExpand1.visibility = View.VISIBLE
                    tvExpand2.visibility = View.VISIBLE
                    tvExpand1.text =
                        getString(R.string.theme_skin_center_join_skin_event)
                    tvExpand1.setTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.resource.skin.R.color.white))
                    tvExpand1.setBackgroundResource(com.fenvatia.haoqing.base.view.R.drawable.skin_shape_theme_blue_24_bg)
                    val youzanPrice = "¥ ${skinCenterSkinBean.getPriceFormatValue()}"
                    tvExpand2.text =
                        "$youzanPrice ${getString(R.string.theme_skin_center_buy_directly)}"
                    tvExpand2.setBackgroundResource(R.drawable.shape_theme_skin_preview_buy_bg)
                    tvExpand1.click {
                        openUrl(skinCenterSkinBean.activityUrl)
                    }
                    tvExpand2.click {
                        openUrl(skinCenterSkinBean.youzanUrl)
                    }
                }

                else -> {
                }


            }
        }
    }

    /**
     * Used after a downloaded skin is applied, when the times come from the parsed json rather
     * than the displayed bean.
     */
    private fun updateValidTimeText(validStartTime: Int, validEndTime: Int) {
        binding.tvValidTime.text = resources.getString(
            com.fenvatia.haoqing.base.view.R.string.term_of_validity,
            TimeUtils.formatTimestamp(
                validStartTime,
                EnumDateFormatter.DATE_DOT_YEAR.formatter
            ),
            TimeUtils.formatTimestamp(
                validEndTime,
                EnumDateFormatter.DATE_DOT_YEAR.formatter
            )
        )
    }

    /**
     * Sets up the use button for a skin. The sync manager compares the skin with the one stored as
     * used for its moduleId. If it is in use, the button reads in-use, its area is dimmed to 30%
     * alpha and the text loses its listener. Otherwise it reads use-now at full alpha and calls
     * useSkinNow. The bar is zeroed in both cases, so leftover download progress is cleared.
     */
    private fun updateUseButton(skinCenterSkinBean: SkinCenterSkinBean) {
        binding.apply {
            pbStartReceive.progress = 0
            if (ThemeSkinSyncManager.skinSyncManager.isSkinUsed(
                    skinCenterSkinBean,
                    ThemeSkinSyncManager.skinSyncManager.loadUsedSkin(skinCenterSkinBean.moduleId)
                )
            ) {
                tvStartReceive.text = resources.getString(R.string.in_use)
                flStartReceive.alpha = 0.3f
                tvStartReceive.setOnClickListener(null)
            } else {
                tvStartReceive.text = resources.getString(R.string.use_now)
                flStartReceive.alpha = 1f
                tvStartReceive.click {
                    useSkinNow(skinCenterSkinBean)
                }
            }
        }
    }

    /**
     * Builds the image carousel for a skin, then the bottom bar. The ViewPager2's first child is
     * its internal RecyclerView. Giving it 30dp side padding with clipToPadding and clipChildren
     * off lets neighbouring pages show at the edges, and offscreenPageLimit 1 keeps one page on
     * each side laid out for the transformer.
     */
    private fun showSkinPreview(skinCenterSkinBean: SkinCenterSkinBean, currentItem: Int) {
        binding.run {
            val imgAdapter = HorizontalPreviewAdapter(skinCenterSkinBean.previewImgs)
            coverViewPager.run {
                val recyclerView = getChildAt(0) as RecyclerView
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                val padding = DensityUtils.dpToPx(recyclerView.context, 30f)
                recyclerView.setPadding(padding, 0, padding, 0)
                recyclerView.clipToPadding = false
                offscreenPageLimit = 1
                setClipChildren(false)
                setPageTransformer(CarouselPageTransformer())
                setAdapter(imgAdapter)
                registerOnPageChangeCallback(pageChangeListener)
                // false jumps to the page without animation; the skinLiveData observer always
                // passes 0.
                setCurrentItem(currentItem, false)
            }
            updateBottomState(skinCenterSkinBean)
        }
    }

    /**
     * Applies a skin when the button is tapped. Both built-in codes switch their module directly
     * with an empty path, refresh the button, report analytics and return. Every other skin is
     * copied into a used-skin bean and passed to fetchDownloadInfo. Nothing more happens here; the
     * screen changes only when the sync listener is called.
     */
    private fun useSkinNow(skinCenterSkinBean: SkinCenterSkinBean) {
        when (skinCenterSkinBean.uniqueCode) {
            "STANDARD" -> {
                SkinManager.getInstance().setModuleSkin(
                    vm.userId,
                    SkinModule.GLOBAL,
                    ""
                )
                updateUseButton(skinCenterSkinBean)
                SensorsTracker.getInstance()
                    .trackUseSkin(skinCenterSkinBean.name, SkinModule.GLOBAL.getModuleName())
                SensorsTracker.getInstance().setSkinProfile(skinCenterSkinBean.name)
                showToast(getString(R.string.use_skin_success))
                return
            }

            "DRINK_STANDARD" -> {
                SkinManager.getInstance().setModuleSkin(
                    vm.userId,
                    SkinModule.DRINK,
                    ""
                )
                updateUseButton(skinCenterSkinBean)
                SensorsTracker.getInstance()
                    .trackUseSkin(skinCenterSkinBean.name, SkinModule.DRINK.getModuleName())
                SensorsTracker.getInstance().setWaterSkinProfile(skinCenterSkinBean.name)
                showToast(getString(R.string.use_skin_success))
                return
            }
        }
        // Only these six fields are copied into the request bean.
        val modelSkinBean = SkinCenterUsedSkinBean(
            skinId = skinCenterSkinBean.skinId,
            uniqueCode = skinCenterSkinBean.uniqueCode,
            moduleId = skinCenterSkinBean.moduleId,
            validStartTime = skinCenterSkinBean.validStartTime,
            validEndTime = skinCenterSkinBean.validEndTime,
            skinName = skinCenterSkinBean.name
        )
        ThemeSkinSyncManager.skinSyncManager.fetchDownloadInfo(
            modelSkinBean,
            false
        )
    }

    /**
     * Unregisters the listener added in bind and calls cancelDownload, so the sync manager holds
     * no callback into a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        ThemeSkinSyncManager.skinSyncManager.removeListener(
            ThemeSkinCenterPreviewActivity::class.java,
            mIThemeSkinSyncListener
        )
        ThemeSkinSyncManager.skinSyncManager.cancelDownload()
    }

    /**
     * Reloads the skin and the list only when the user returns from a youzan link opened by
     * openUrl. The flag is cleared first, so later resumes do not reload.
     */
    override fun onResume() {
        super.onResume()
        if (returnFromYouzan) {
            returnFromYouzan = false
            vm.loadSkin(selectedSkinId)
            vm.loadSkinList()
        }
    }

    /**
     * Registered on the carousel in showSkinPreview; it adds no behaviour beyond the base
     * callback.
     */
    private class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }

    /**
     * Adds an 11dp gap to the right of each recommendation item, converted from dp again on each
     * call.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = DensityUtils.dpToPx(view.context, 11f)
        }
    }

    /**
     * Switches the carousel's side margins between largeMargin (150dp) in full screen and
     * smallMargin (30dp) otherwise. It assigns the params back so the view lays out again, then
     * asks the adapter to rebind its pages at the new width.
     */
    override fun resetScreenLayoutParams(isFullScreen: Boolean) {
        super.resetScreenLayoutParams(isFullScreen)
        binding.coverViewPager.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            if (isFullScreen) {
                params.marginStart = largeMargin
                params.marginEnd = largeMargin
            } else {
                params.marginStart = smallMargin
                params.marginEnd = smallMargin
            }
            layoutParams = params
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Asks before downloading, with the file size from SizeFormatter in the title. The left button
     * confirms and calls downloadFile with true; the right button only dismisses. The click
     * listener is attached after showDialog.
     */
    fun showDownloadTip(downloadInfo: DownloadInfo) {
        NewYmDialogYesNo(this).run {
            builderTitleTvWord(
                ResourceUtils.getFormattedString(
                    com.fenvatia.haoqing.base.view.R.string.dialog_download_flow_title,
                    SizeFormatter.formatMegabytes(downloadInfo.fileSize)
                )
            )
                .builderLeftTvWord(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.sure))
                .builderRightTvWord(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                .showDialog()
            builderOnClickListener {
                when (it.id) {
                    com.fenvatia.haoqing.base.view.R.ViewIds.id_left_tv -> {
                        ThemeSkinSyncManager.skinSyncManager.downloadFile(downloadInfo, true)
                        dismissYesNoDialog()
                    }

                    com.fenvatia.haoqing.base.view.R.ViewIds.id_right_tv -> {
                        dismissYesNoDialog()
                    }
                }
            }
        }
    }

    /**
     * Tells the base activity which view model class backs vm.
     */
    override fun viewModelClass() = SkinDetailViewModel::class.java

    companion object {
        const val TAG = "ThemeSkinCenterPreviewActivity"
    }
}
