/*
 * Shows and edits one day's water intake. The chosen day lives in customDate and drives every
 * presenter load, and the presenter answers through the DrinkSummaryView callbacks, which fill the
 * wave view, the record list, the seven-day strip and the summary figures. User actions (quick-add
 * chips, the cup button, revoke, long-press delete) go to the presenter, and its replies redraw
 * the screen. Picking a day in the week strip or the calendar dialog replaces customDate and
 * reruns initData. EventBus events from other screens trigger reloads, and onCreate must set
 * customDate before initView and initData, because both read it.
 */
package com.fenvatia.haoqing.health.drink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.bean.WearOSDrinkBean
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.HealthPreferences
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData.DrinkInfoBean
import com.fenvatia.haoqing.health.bean.DrinkData.ListRecordByDayBean
import com.fenvatia.haoqing.health.bean.DrinkData.ListRecordByPeriodBean
import com.fenvatia.haoqing.health.bean.DrinkData.RecordByDayBean
import com.fenvatia.haoqing.health.bean.DrinkData.RecordByPeriodBean
import com.fenvatia.haoqing.health.bean.DrinkData.SummaryBean
import com.fenvatia.haoqing.health.bean.SkinActivityConfigBean
import com.fenvatia.haoqing.health.databinding.ActivityHealthDrinkHomeBinding
import com.fenvatia.haoqing.health.drink.setting.DrinkSettingsActivity
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean
import com.fenvatia.haoqing.health.view.HealthDrinkCalendarView
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.longclick.CommonLongClickWindow
import flags.AppFlags
import app.calendar3.CalendarCell
import app.share4.ViewBitmapCapture
import dialogs.PrivacyDialogHandler
import display.DensityUtil
import app.health3.HealthDrinkCalendarDialog
import app.health3.QuickAddWaterAdapter
import app.health3.RecentWeekDrinkAdapter
import app.health4.ResultHolders
import com.fenvatia.haoqing.expendfunction.click
import app.util2.ShareImageUtil
import app.image.AppImageManager
import app.report.MallUserService
import di.cache.AppNavigator
import di.cache.appNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rating.RatingService
import app.routing.WebViewNavigator
import app.locator.StatsLocator
import app.share2.ShareLauncher
import app.date.CalendarUtil
import app.date.DateUtils2
import app.date.DensityUtils
import app.util7.FontCache
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.share.ShareHolders
import java.util.Calendar
import java.util.Date

/**
 * Serves as both the presenter's view and the calendar dialog's cell listener, so the presenter's
 * replies and the dialog's date picks both land here.
 */
@Route(path = "/healthmodule/activity/drinkhome")
class HealthDrinkHomeActivity : BaseMVPViewBindingActivity<DrinkPresenter, ActivityHealthDrinkHomeBinding>(), DrinkSummaryContract.DrinkSummaryView,
    HealthDrinkCalendarView.OnCellClickListener {
    /**
     * Created on the first showCalendarDialog call and reused after that, so the cell listener is
     * attached only once.
     */
    private var calendarDialog: HealthDrinkCalendarDialog? = null
    private lateinit var recentWeekAdapter: RecentWeekDrinkAdapter
    private lateinit var quickAddAdapter: QuickAddWaterAdapter
    private lateinit var recordAdapter: DrinkHomeAdapter
    /**
     * Set from the intent in onCreate and replaced by week-strip and calendar picks; any read
     * before onCreate assigns it throws.
     */
    private lateinit var customDate: CustomDate
    /**
     * Last bean passed to showDrinkInfo. It is the baseline for the wave animation delta on add
     * events, and it supplies cupCapacity and goal to the cup, replace and settings actions.
     */
    private var drinkInfo: DrinkInfoBean = DrinkInfoBean()
    /**
     * One-shot launch hint: the first showDrinkInfo acts on it and then clears it, so later
     * refreshes don't reopen settings.
     */
    private var drinkExtra: String? = null
    /**
     * Stays null until showDrinkActivityInfo runs, so clicking the activity entry before then does
     * nothing.
     */
    private var activityConfig: SkinActivityConfigBean? = null
    private val sharePicPath: String by lazy { ShareImageUtil.createCustomPicPath(this, "shareDrinkRecordPic.png") }

    // Flags passed to performHapticFeedback, chosen by API level
    private val hapticFeedback: Int = if (Build.VERSION.SDK_INT >= 33) 1 else 3
    /**
     * Read once on first use, so a user change while this screen is alive is not picked up.
     */
    private val currentUser: UserBase by lazy {
        UserInfoUtil.getInstance().currentUser
    }

    /**
     * First entry of the record list, whichever the presenter placed first; null on an empty list,
     * which makes revoke a no-op.
     */
    private val latestRecord: RecordByDayBean?
        get() = if (recordAdapter.data.isEmpty()) null else recordAdapter.data[0]

    /**
     * Builds a new matrix on each read that scales both axes by 0.6, e.g. a 1000-pixel-wide
     * capture becomes 600 pixels.
     */
    private val shareMatrix: Matrix
        get() {
            val matrix = Matrix()
            matrix.postScale(0.6f, 0.6f)
            return matrix
        }

    override fun context(): Context = this

    private fun setupQuickAdd() {
        // The 0 entry is a placeholder chip for a custom amount; the other values are
        // millilitre-style amounts recorded directly.
        val quickAddValues = arrayListOf(0, 100, 200, 250, 330, 500, 800)
        val edgeSpacing = DensityUtil.dpToPx(16f)
        quickAddAdapter = QuickAddWaterAdapter()
        binding.rvQuickAdd.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvQuickAdd.adapter = quickAddAdapter
        // The decoration gets the same list so it can find the last position and pad its right
        // edge.
        binding.rvQuickAdd.addItemDecoration(QuickAddItemDecoration(edgeSpacing, quickAddValues))
        quickAddAdapter.setList(quickAddValues)
        quickAddAdapter.setOnItemClickListener { _, _, position ->
            val value = quickAddAdapter.getItem(position)
            // A value of 0 opens the custom amount screen
            if (value == 0) {
                DrinkAddActivity.start(this, DrinkAddActivity.TYPE_QUICK_ADD, drinkInfoBean = drinkInfo, customDate = customDate)
            } else {
                // Records with customDate.toDateUnix(), while the loads in refreshData use
                // toZeoDateUnix().
                mPresenter.recordDrink(customDate.toDateUnix(), (value as Number).toInt(), drinkInfo, "快速添加")
                // Only shows a prompt when the shown day is today; see maybeShowRatingPrompt.
                maybeShowRatingPrompt()
            }
        }
    }

    private fun setupRecord() {
        recordAdapter = DrinkHomeAdapter()
        binding.rvDrinkRecord.layoutManager = LinearLayoutManager(this)
        binding.rvDrinkRecord.adapter = recordAdapter
        // Returning true consumes the long press so no ordinary item click follows.
        recordAdapter.setOnItemLongClickListener { _, view, position ->
            showRecordMenu(recordAdapter.getItem(position), view)
            true
        }
        // Swipe or inline delete from the adapter goes straight to the presenter, which reports
        // back through showDrinkInfo and showListRecord.
        recordAdapter.setOnDrinkRecordDelListener(object : DrinkHomeAdapter.OnDrinkRecordDelListener {
            override fun onDelete(record: RecordByDayBean) {
                mPresenter.deleteRecord(record)
            }
        })
    }

    /**
     * Writes the flag into every record's goneDel and redraws the whole list. The edit toggle
     * passes false when entering edit mode (label becomes complete) and true when leaving it.
     */
    private fun setRecordsEditable(editable: Boolean) {
        recordAdapter.data.forEach {
            it.goneDel = editable
        }
        recordAdapter.notifyDataSetChanged()
    }

    /**
     * Issues four independent loads; clearCache only affects the drink-info request, and each
     * reply arrives through its own view callback.
     */
    private fun refreshData(clearCache: Boolean) {
        mPresenter.loadRecentWeek()
        mPresenter.loadDrinkInfoWithFlag(customDate.toZeoDateUnix(), clearCache)
        mPresenter.loadRecordsByDay(1, 3, customDate.toZeoDateUnix())
        mPresenter.loadTotalSummary()
    }

    /**
     * Seven-column grid, one cell per day. A click marks only the tapped day as selected, converts
     * its dateNum from seconds to a Date (e.g. 1700000000 becomes 1700000000000 ms) and reloads
     * everything for that day.
     */
    private fun setupRecentWeek() {
        recentWeekAdapter = RecentWeekDrinkAdapter()
        // The strip sits inside a scrolling parent, so its own nested scrolling is turned off.
        binding.rvDrinkRecentWeek.isNestedScrollingEnabled = false
        binding.rvDrinkRecentWeek.layoutManager = GridLayoutManager(this, 7)
        binding.rvDrinkRecentWeek.adapter = recentWeekAdapter
        recentWeekAdapter.setOnItemClickListener { _, _, position ->
            val items = recentWeekAdapter.data
            items.forEachIndexed { index, item ->
                item.isSelect = index == position
            }
            recentWeekAdapter.notifyDataSetChanged()
            customDate = CustomDate(Date(items[position].dateNum * 1000))
            initData()
        }
    }

    private fun initView() {
        binding.tvDrink.setTypeface(FontCache.getRegularTypeface(this))
        binding.tvHomeFinishedValue.setTypeface(FontCache.getRegularTypeface(this))
        binding.tvHomeDrinkWaterValue.setTypeface(FontCache.getRegularTypeface(this))
        binding.tvHomeContinuousClockValue.setTypeface(FontCache.getRegularTypeface(this))
        binding.tvHomeCompletionRateValue.setTypeface(FontCache.getRegularTypeface(this))
        binding.titleDate.setOnClickListener { onClickEvent(it) }
        binding.llDrinkRecordShowAll.setOnClickListener { onClickEvent(it) }
        binding.ivSet.setOnClickListener { onClickEvent(it) }
        binding.tvDrinkRecordEdit.setOnClickListener { onClickEvent(it) }
        binding.ivShare.setOnClickListener { onClickEvent(it) }
        binding.ivRevoke.setOnClickListener { onClickEvent(it) }
        binding.ivDrinkAdd.setOnClickListener { onClickEvent(it) }
        binding.ivReplace.setOnClickListener { onClickEvent(it) }
        // URLs containing "youzan" open through the mall service and others through the web view;
        // a missing config or URL does nothing.
        binding.ivDrinkActivityEntry.click {
            activityConfig?.activityUrl?.let {
                if (it.contains("youzan")) {
                    MallUserService.getReport().openUrl(this@HealthDrinkHomeActivity, it, 0)
                } else {
                    WebViewNavigator.openMainWithType(this@HealthDrinkHomeActivity, it, 0)
                }
            }
        }
        binding.waterView.click {
            binding.waterView.playWave()
        }
        setupRecentWeek()
        setupQuickAdd()
        setupRecord()
    }

    /**
     * Sets the title for customDate, reloads without clearing the cache, then calls the
     * presenter's onDrinkAction.
     */
    private fun initData() {
        binding.tvTitle.setText(HealthCalculationHelper.getDateLabel(this, customDate))
        refreshData(false)
        mPresenter.onDrinkAction()
    }

    /**
     * Compares each day's dateNum with the int seconds value widened to Long; if no day in the
     * strip matches, none is selected.
     */
    private fun selectRecentWeekDay(targetDate: Int) {
        recentWeekAdapter.data.forEach {
            it.isSelect = (it.dateNum == targetDate.toLong())
        }
        recentWeekAdapter.notifyDataSetChanged()
    }

    /**
     * Dispatches on view id and returns after the first match, so each click triggers at most one
     * action.
     */
    fun onClickEvent(view: View) {
        if (view.id == R.id.iv_replace) {
            DrinkAddActivity.start(this, DrinkAddActivity.TYPE_CHANGE_CAPACITY, drinkInfo.cupCapacity, customDate = customDate)
            return
        }
        if (view.id == R.id.iv_drink_add) {
            // Haptic constant 3 with flags chosen by API level in hapticFeedback.
            view.performHapticFeedback(3, hapticFeedback)
            // Records one cup of the current cupCapacity, so the amount changes after the replace
            // screen updates drinkInfo.
            mPresenter.recordDrink(customDate.toDateUnix(), drinkInfo.cupCapacity, drinkInfo, "水杯添加")
            maybeShowRatingPrompt()
            return
        }
        if (view.id == R.id.iv_revoke) {
            // Deletes only the record returned by latestRecord; with an empty list the button does
            // nothing.
            latestRecord?.let {
                mPresenter.deleteRecord(it)
            }
            return
        }
        if (view.id == R.id.title_date) {
            showCalendarDialog()
            return
        }
        if (view.id == R.id.ll_drink_record_show_all) {
            startActivity(
                Intent(this, HealthDrinkRecordActivity::class.java)
                    .putExtra("KEY_CUSTOM_DATE", customDate)
            )
            return
        }
        if (view.id == R.id.iv_set) {
            DrinkSettingsActivity.start(this, drinkInfo.goal)
            return
        }
        // Works out the mode from the label text. If the label matches neither the edit nor the
        // complete string, the click is ignored.
        if (view.id == R.id.tv_drink_record_edit) {
            if (binding.tvDrinkRecordEdit.text.equals(resources.getString(com.fenvatia.haoqing.base.view.R.string.edit))) {
                binding.tvDrinkRecordEdit.text = resources.getString(com.fenvatia.haoqing.base.view.R.string.complete)
                setRecordsEditable(false)
                return
            }

            if (binding.tvDrinkRecordEdit.text.equals(resources.getString(com.fenvatia.haoqing.base.view.R.string.complete))) {
                binding.tvDrinkRecordEdit.text = resources.getString(com.fenvatia.haoqing.base.view.R.string.edit)
                setRecordsEditable(true)
                return
            }

            return
        }
        if (view.id == R.id.iv_share) {
            shareDrinkRecord()
        }
    }

    /**
     * Captures the hidden share layout as a scaled bitmap and opens the share sheet with it.
     */
    @SuppressLint("CheckResult")
    private fun shareDrinkRecord() {
        ViewBitmapCapture().captureBitmap(binding.shareSvDrinkRecord, shareMatrix)
            .subscribe(object : SimpleDisposableObserver<Bitmap>(this) {
                override fun onStart() {
                    super.onStart()
                    showLoadDialog(false)
                    // The share view is made INVISIBLE while capturing and GONE on success or
                    // error, so it never stays in the layout.
                    binding.shareSvDrinkRecord.visibility = View.INVISIBLE
                }

                override fun onNext(bitmap: Bitmap) {
                    super.onNext(bitmap)
                    hideLoadDialog()
                    binding.shareSvDrinkRecord.visibility = View.GONE
                    val keyboardConfig = YMShareKeyboardConfig(true, true)
                    // The captured bitmap and the lazily built file path both go to the share
                    // config; the numeric module and mode arguments are passed as they stand.
                    ShareLauncher(
                        this@HealthDrinkHomeActivity, supportFragmentManager,
                        YMShareConfig.Builder(this@HealthDrinkHomeActivity, 2, ShareModuleBean(31, "喝水打卡", "喝水打卡"), ShareCategoryEnum.SCROLL, shareKeyboardConfig = keyboardConfig)
                            .withImagePath(sharePicPath)
                            .withShareBitmap(bitmap)
                            .withHQCommunityRamMode(14)
                            .build()
                    ).showShare()

                }

                // On a capture failure the loading dialog is hidden and no share sheet opens.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoadDialog()
                    binding.shareSvDrinkRecord.visibility = View.GONE
                }
            })
    }

    /**
     * Compares today's zero-date value with customDate's through isSameDay, so it is recomputed on
     * every read.
     */
    private val isToday: Boolean
        get() {
            val todayUnix = CustomDate().toZeoDateUnix()
            return DateUtils2.isSameDay(todayUnix, customDate.toZeoDateUnix())
        }

    /**
     * Returns early for user id 199999999 and for any day other than today.
     */
    private fun maybeShowRatingPrompt() {
        if (currentUser.userId == 199999999 || !isToday) {
            return
        }
        RatingService.getService().showRatingPrompt()
    }

    /**
     * Updates the wave, the revoke icon and the labels from a freshly loaded bean, then stores it
     * as drinkInfo; the old drinkInfo must still be in place while the delta is worked out.
     */
    @SuppressLint("StringFormatMatches")
    override fun showDrinkInfo(info: DrinkInfoBean, isAddEvent: Boolean) {
        val completedCapacity = info.completedCapacity
        // On add events the wave animates only the difference, e.g. old 500 and new 750 calls
        // addWater(250).
        if (isAddEvent) {
            val oldCompletedCapacity = drinkInfo.completedCapacity
            if (completedCapacity > oldCompletedCapacity) {
                binding.waterView.addWater(completedCapacity - oldCompletedCapacity)
            } else if (completedCapacity < info.goal) {
                val target = if (drinkInfo.completedCapacity > info.goal) {
                    info.goal
                } else {
                    drinkInfo.completedCapacity
                }
                binding.waterView.reduceWater(target - completedCapacity)
            }
        } else {
            // Non-add loads (date change, settings, first open) set the absolute level instead of
            // animating.
            binding.waterView.setProgress(completedCapacity, info.goal)
        }
        if (completedCapacity == 0) {
            binding.ivRevoke.setBackgroundResource(R.drawable.icon_drink_revoke_no_clickable)
        } else {
            binding.ivRevoke.setBackgroundResource(R.drawable.icon_drink_revoke)
        }
        binding.tvDrink.text = completedCapacity.toString()
        binding.tvCompletedToday.text = resources.getString(R.string.drink_today_tips, info.completedRate, info.remainCapacity)
        binding.tvDrinkAdd.text = info.cupCapacity.toString()
        // Stored only after the delta above, because that calculation reads the previous value.
        drinkInfo = info
        binding.shareDrinkRecordView.setDateAndMode(customDate, 2)
        // Opens settings only when launched with the "drink_setting" hint, then clears it so this
        // runs once.
        if (drinkExtra != null && "drink_setting" == drinkExtra) {
            DrinkSettingsActivity.start(this, drinkInfo.goal)
        }
        drinkExtra = null

        AppNavigator.ZendeRaCategoryPresenterApi.appNavigator.sendDrinkBroadcast(completedCapacity, info.goal)
        // Only today's figures are written to AppFlags.drinkData and announced on EventBus; past
        // days only refresh this screen.
        if (isToday) {
            AppFlags.drinkData = WearOSDrinkBean(info.goal, completedCapacity, System.currentTimeMillis())
            EventBus.getDefault().post(ShareHolders.Token2())
        }
    }

    /**
     * A null or empty list clears the adapter and hides the whole record block. Otherwise the
     * current edit mode is applied again to the new beans, because setList replaces the beans that
     * carried goneDel.
     */
    override fun showListRecord(recordList: ListRecordByDayBean) {
        val records = recordList.recordList
        if (records == null || records.isEmpty()) {
            recordAdapter.setList(ArrayList())
            binding.clDrinkRecord.visibility = View.GONE
            return
        }

        recordAdapter.setList(records)
        binding.clDrinkRecord.visibility = View.VISIBLE
        if (records.isNotEmpty()) {
            binding.llDrinkRecordShowAll.visibility = View.VISIBLE
        } else {
            binding.llDrinkRecordShowAll.visibility = View.GONE
        }
        if (binding.tvDrinkRecordEdit.text.equals(resources.getString(com.fenvatia.haoqing.base.view.R.string.edit))) {
            setRecordsEditable(true)
        } else if (binding.tvDrinkRecordEdit.text.equals(resources.getString(com.fenvatia.haoqing.base.view.R.string.complete))) {
            setRecordsEditable(false)
        }
    }

    /**
     * A calendar pick closes the dialog, reloads for the picked date and highlights it in the week
     * strip if it falls within the last seven days.
     */
    override fun onClick(date: CustomDate) {
        calendarDialog?.dismiss()
        customDate = date
        initData()
        selectRecentWeekDay(customDate.toZeoDateUnix())
    }

    override fun onClick(view: View, cell: CalendarCell, cellState: HealthCalendarMonthBean.CellState) {
    }

    /**
     * Indexes the returned records by dateNum, so the keys must equal local-midnight seconds to
     * match the strip's days.
     */
    override fun showRecentWeek(recentWeek: ListRecordByPeriodBean) {
        val records = recentWeek.recordList
        val recordMap = HashMap<Long, RecordByPeriodBean>()
        records?.forEach {
            recordMap[it.dateNum] = it
        }

        // Builds the last seven days up to today, using an empty bean for days without records
        val now = CalendarUtil.now()
        val nowTime = now.time
        val recordByPeriodBeanList = ArrayList<RecordByPeriodBean>()
        // Runs i from 6 down to 0, so the list goes oldest first and ends with today; days with no
        // record get an empty bean with only dateNum set.
        for (i in 6 downTo 0) {
            // Resets to the saved instant on every pass, so each -i offset starts from today and
            // offsets don't add up.
            now.clear()
            now.time = nowTime
            now.set(Calendar.HOUR_OF_DAY, 0)
            now.set(Calendar.MINUTE, 0)
            now.set(Calendar.SECOND, 0)
            now.set(Calendar.MILLISECOND, 0)
            now.add(Calendar.DAY_OF_MONTH, -i)
            val time = now.timeInMillis / 1000
            val item = if (recordMap.containsKey(time)) {
                recordMap[time]!!
            } else {
                RecordByPeriodBean().apply { dateNum = time }
            }
            // Only sets isSelect to true, so the current customDate is highlighted when it falls
            // in this week.
            if (customDate.toZeoDateUnix().toLong() == time) {
                item.isSelect = true
            }
            recordByPeriodBeanList.add(item)
        }
        recentWeekAdapter.setList(recordByPeriodBeanList)
    }

    override fun showTotalSummary(summary: SummaryBean) {
        binding.tvHomeFinishedValue.text = summary.totalCount.toString()
        binding.tvHomeDrinkWaterValue.text = summary.avgCapacity.toString()
        binding.tvHomeContinuousClockValue.text = summary.continueDays.toString()
        binding.tvHomeCompletionRateValue.text = summary.completedRate.toString()
    }

    /**
     * Chooses the received or not-received image from hasReceive() and keeps the bean so the entry
     * click can open its URL.
     */
    override fun showDrinkActivityInfo(bean: SkinActivityConfigBean) {
        binding.ivDrinkActivityEntry.visibility = View.VISIBLE
        val imageUrl = if (bean.hasReceive()) bean.receivedStatusImg else bean.notReceivedStatusImg
        AppImageManager.getInstance().displayImageScaled(
            imageUrl,
            binding.ivDrinkActivityEntry,
            DensityUtils.dpToPx(this, 78.0f),
            com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default,
            com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default,
        )
        activityConfig = bean
    }

    /**
     * Reuses one dialog instance and skips showing it while the activity is finishing or the
     * dialog is already visible; the current customDate is passed in before each show.
     */
    private fun showCalendarDialog() {
        val tag = HealthDrinkCalendarDialog::class.java.simpleName
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag(tag)
        if (prev != null) {
            ft.remove(prev)
        }
        if (calendarDialog == null) {
            calendarDialog = HealthDrinkCalendarDialog()
            calendarDialog?.setCellClickListener(this)
        }
        if (isFinishing) {
            return
        }
        if (calendarDialog?.isShowing() == true) {
            return
        }
        calendarDialog?.setSelectedDate(customDate)
        calendarDialog?.show(supportFragmentManager, tag)
    }

    override fun isFinish(): Boolean = isFinishing

    /**
     * The menu has a single delete entry, so any selected position deletes the record.
     */
    private fun showRecordMenu(record: RecordByDayBean, anchorView: View) {
        CommonLongClickWindow.showLongClickWindow(
            false, false, anchorView, arrayOf(getString(com.fenvatia.haoqing.base.view.R.string.delete)),
            object : CommonLongClickWindow.LongClickCallback() {
                override fun onItemSelected(position: Int) {
                    mPresenter.deleteRecord(record)
                }
            }
        )
    }

    override fun createPresenter(): DrinkPresenter = DrinkPresenter(this)

    /**
     * Registers with EventBus once. customDate must be read before initView and initData; a
     * missing or wrongly typed KEY_CUSTOM_DATE extra makes the cast throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        customDate = intent.getSerializableExtra("KEY_CUSTOM_DATE") as CustomDate
        drinkExtra = intent?.getStringExtra("KEY_DRINK_EXTRA")
        initView()
        initData()
        maybeShowNotificationTip()
    }

    /**
     * Posted so the bubbles start after the view has been laid out; onStop stops them and the next
     * onResume restarts them.
     */
    override fun onResume() {
        super.onResume()
        binding.bubble.post {
            binding.bubble.startBubbles()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.bubble.stopBubbles()
    }

    /**
     * A capacity change reloads only the drink info, so the record list and the week strip keep
     * their data.
     */
    @Subscribe
    fun onChangeCapacityEvent(event: ResultHolders.CapacityChangedEvent) {
        mPresenter.loadDrinkInfo(customDate.toZeoDateUnix())
    }

    /**
     * Reloads all four sources with the drink-info cache cleared.
     */
    @Subscribe
    fun onDrinkPunchEvent(event: ResultHolders.TimedFlag) {
        refreshData(true)
    }

    /**
     * A new goal reloads only the drink info, which redraws the wave against the new goal.
     */
    @Subscribe
    fun onSetGoalEvent(event: ResultHolders.GoalSetEvent) {
        mPresenter.loadDrinkInfo(customDate.toZeoDateUnix())
    }

    /**
     * Unregisters to match the registration in onCreate and releases the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mPresenter.release()
    }

    // Asks at most once per qualifying day to turn on drink reminders when none is enabled
    private fun maybeShowNotificationTip() {
        // Does nothing when either the daily or the interval reminder is enabled.
        if (HealthPreferences.isDrinkWaterAlertEverydayEnabled() || HealthPreferences.isDrinkWaterAlertIntervalEnabled()) {
            return
        }
        val today = DateUtils2.startOfDayMillis(Date())
        // Goes on only when getWeekdayIso returns 1 for today's start of day.
        if (DateUtils2.getWeekdayIso(Date(today)).toInt() != 1) {
            return
        }
        // The stored value is a start-of-day timestamp, so a second open on the same day finds a
        // match and returns.
        val lastTipTime = HealthPreferences.getDrinkNotificationReminder()
        if (lastTipTime != null && lastTipTime == today) {
            return
        }
        val privacyPath = StatsLocator.resolve(PrivacyDialogHandler.instance)
        privacyPath.showNotifyDialog(
            this, getString(R.string.drink_open_notification_title),
            getString(R.string.drink_open_notification_tips)
        )
        // Saved after the dialog is requested, whatever the user chooses in it.
        HealthPreferences.setDrinkNotificationReminder(today)
    }

    /**
     * Both overloads put KEY_CUSTOM_DATE, which onCreate requires; the one-argument form sends a
     * null drink extra.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, date: CustomDate) {
            start(context, date, null)
        }

        @JvmStatic
        fun start(context: Context, date: CustomDate, drinkExtra: String?) {
            context.startActivity(
                Intent(context, HealthDrinkHomeActivity::class.java)
                    .putExtra("KEY_CUSTOM_DATE", date)
                    .putExtra("KEY_DRINK_EXTRA", drinkExtra)
            )
        }
    }

    /**
     * Gives every chip the same left gap and only the last chip a right gap too. For example, with
     * seven values position 6 gets both, so the row has equal margins at both ends.
     */
    private class QuickAddItemDecoration(
        private val edgeSpacing: Int,
        private val values: ArrayList<Int>,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Returns with the offsets set by super when the list has no layout manager.
            parent.layoutManager ?: return
            // A view being removed can report NO_POSITION (-1), which never equals the last index
            // and so gets only the left gap.
            val position = parent.getChildAdapterPosition(view)
            outRect.left = edgeSpacing
            outRect.right = if (position == values.size - 1) edgeSpacing else 0
        }
    }
}
