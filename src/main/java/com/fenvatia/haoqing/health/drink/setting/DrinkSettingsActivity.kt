/*
 * Drink-tracking settings screen: it shows the daily goal, a sound switch for check-ins and a
 * two-column grid of drink skins. onCreate runs initData, which fills the goal and switch and asks
 * the presenter for the skin list. Then setupSkinList wires up the grid. The list comes back
 * through showDrinkSkinList, which marks the stored skin as used and selected, or falls back to
 * the standard skin. All skin logic shares selectedSkin and each adapter item's isUsed and
 * isSelected flags. Taps either apply the standard skin locally or go to the presenter, and
 * useSkin and showDownloadTip are the contract callbacks that apply a skin file or ask before
 * downloading.
 */
package com.fenvatia.haoqing.health.drink.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import analytics2.SensorsTracker
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.HealthPreferences
import com.fenvatia.haoqing.health.databinding.ActivityHealthDrinkSettingsBinding
import com.fenvatia.haoqing.health.drink.DrinkClockActivity
import com.fenvatia.haoqing.health.view.DrinkGoalPopup
import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.skin.export.bean.SkinBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.dialog.NewYmDialogYesNo
import com.fenvatia.skin.lib.preferences.SkinModule
import com.fenvatia.skin.lib.preferences.SkinPreference
import app.date.DensityUtils
import text.format.SizeFormatter
import logging.Logger
import skin.SkinManager
import skinfile.SkinFileInfo
import app.skin3.SkinListAdapter
import skin2.SkinServiceProvider
import app.common3.TimeUtils

class DrinkSettingsActivity :
    BaseMVPViewBindingActivity<DrinkSkinPresenter, ActivityHealthDrinkSettingsBinding>(),
    DrinkSkinSettingContract.DrinkSkinSettingView {
    companion object {
        const val KEY_GOAL = "KEY_GOAL"

        @JvmStatic
        fun start(context: Context, goal: Int) {
            val intent = Intent(context, DrinkSettingsActivity::class.java)
            intent.putExtra(KEY_GOAL, goal)
            context.startActivity(intent)
        }
    }

    /**
     * The getter is exposed to Java as drinkUserId(), and the current user's id is read once on
     * first access.
     */
    @get:JvmName("drinkUserId")
    private val userId: Int by lazy { UserInfoUtil.getInstance().currentUser.userId }
    /**
     * Falls back to 2000 when the intent or the extra is missing.
     */
    val initialGoal: Int by lazy { intent?.getIntExtra(KEY_GOAL, 2000) ?: 2000 }
    /**
     * Lazy, so the weight chart is queried only the first time showGoalPicker runs.
     */
    val recommendedGoal: Int by lazy { calculateRecommendedGoal() }
    val adapter: SkinListAdapter by lazy { SkinListAdapter() }
    /**
     * The highlighted skin; a tap whose skinId matches it is ignored, and markDefaultSkin uses it
     * to restore the highlight.
     */
    private var selectedSkin: SkinBean? = null
    /**
     * Kept so a second download tip is not stacked and so onDestroy can dismiss an open dialog.
     */
    private var downloadDialog: NewYmDialogYesNo? = null

    /**
     * Both spacings are read by GridSpacingDecoration for every item and are converted from dp
     * once, on first use.
     */
    internal val largeSpacingPx by lazy { DensityUtils.dpToPx(this, 24f) }
    internal val smallSpacingPx by lazy { DensityUtils.dpToPx(this, 12f) }

    private fun initData() {
        // Shows the intent goal; later picks from the goal popup only change this text, not
        // initialGoal.
        binding.tvDrinkingGoals.text = "${initialGoal}ml"

        val soundEnabled = HealthPreferences.isDrinkPunchSoundSwitch()
        binding.switchSoundEffect.isChecked = soundEnabled

        // Every toggle is written to the preference straight away, with no confirm step.
        binding.switchSoundEffect.setOnCheckedChangeListener { buttonView, isChecked ->
            HealthPreferences.setDrinkPunchSoundSwitch(isChecked)
        }

        // The grid stays empty until showDrinkSkinList is called with the list.
        mPresenter.loadSkinList()
    }

    fun setupSkinList() {
        val recyclerView = binding.rvDrinkSkinList
        val gridLayoutManager = GridLayoutManager(this, 2)

        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter

        // The activity is passed in so the decoration can read largeSpacingPx and smallSpacingPx.
        recyclerView.addItemDecoration(GridSpacingDecoration(2, this))

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // While any skin package is downloading, every tap is dropped, so only one
                // download-and-apply runs at a time.
                if (SkinServiceProvider.skinService().isDownloading()) {
                    Logger.i(" 皮肤资源包正在下载中,不可选择皮肤")
                    return
                }

                val skinBean = this@DrinkSettingsActivity.adapter.getItem(position)
                val validStartTime = skinBean.validStartTime
                val validEndTime = skinBean.validEndTime
                val currentTimeMillis = System.currentTimeMillis()
                val receiveCondition = skinBean.receiveCondition
                // Skins with receiveCondition 1 skip the validity check; any other skin is ignored
                // when the current time is outside its start and end times.
                val isFreeCondition = isFreeCondition(receiveCondition)
                if (!isFreeCondition && !TimeUtils.isInRange(
                        validStartTime,
                        validEndTime,
                        currentTimeMillis
                    )
                ) {
                    Logger.d(" onClickEvent() 皮肤失效")
                    return
                }

                // Tapping the skin that is already highlighted does nothing.
                if (selectedSkin != null && skinBean.skinId == selectedSkin?.skinId) {
                    Logger.i(" onClickEvent() 皮肤使用中,不做处理")
                    return
                }

                // A single pass selects the tapped item and clears every other selected item,
                // notifying only the rows that changed.
                for (i in 0 until this@DrinkSettingsActivity.adapter.data.size) {
                    if (i == position) {
                        skinBean.isSelected = true
                        selectedSkin = skinBean
                        this@DrinkSettingsActivity.adapter.notifyItemChanged(position)

                        // An item that is already in use only gets its highlight moved.
                        if (skinBean.isUsed) {
                            Logger.i(" onClickEvent() 皮肤使用中,不做处理")
                        } else if (skinBean.uniqueCode.equals("DRINK_STANDARD")) {
                            Logger.i(" onClickEvent() 使用原皮")
                            markSkinUsed(skinBean.skinId)
                            SkinPreference.getInstance().saveUsedSkinJson(
                                JSON.toJSONString(
                                    SkinCenterUsedSkinBean(
                                        skinBean.skinId,
                                        skinBean.uniqueCode,
                                        SkinModule.DRINK.getModuleId(),
                                        skinBean.validStartTime,
                                        skinBean.validEndTime,
                                        skinBean.name
                                    )
                                ),
                                userId,
                                SkinModule.DRINK.getModuleId()
                            )
                            SkinManager.getInstance()
                                .setModuleSkin(userId, SkinModule.DRINK, "")

                            SensorsTracker.getInstance()
                                .trackUseSkin(skinBean.name, SkinModule.DRINK.getModuleName())

                            SensorsTracker.getInstance().setWaterSkinProfile(skinBean.name)
                            showToast(resources.getString(R.string.use_skin_success))
                        } else {
                            // Any other skin is handed to the presenter by user and skin id; it is
                            // only applied when useSkin later receives its file info.
                            mPresenter.onScrollChanged(userId, skinBean.skinId)
                        }
                    } else {
                        val obj = this@DrinkSettingsActivity.adapter.getItem(i)
                        if (obj.isSelected) {
                            obj.isSelected = false
                            this@DrinkSettingsActivity.adapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)

        initData()
        setupSkinList()

        // Both rows go through onClickEvent, which picks the action by view id.
        binding.layoutDrinkingGoals.setOnClickListener { view ->
            onClickEvent(view)
        }
        binding.layoutNotice.setOnClickListener { view ->
            onClickEvent(view)
        }
    }

    fun onClickEvent(view: View) {
        val id = view.id

        if (id == R.id.layout_drinking_goals) {
            showGoalPicker()
        } else if (id == R.id.layout_notice) {
            DrinkClockActivity.start(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An open download dialog is dismissed so it does not outlive the activity.
        if (downloadDialog != null && downloadDialog?.isShowing == true) {
            downloadDialog?.dismiss()
        }
        mPresenter.onDestroy()
    }

    // Weight-based daily intake, rounded to the nearest 50 ml
    fun calculateRecommendedGoal(): Int {
        // Starts from initialGoal, so the intent goal is kept when the user has no weight chart.
        var recommendedGoal = initialGoal
        val userInfo = UserInfoUtil.getInstance().currentUser
        val chart = UserInfoUtil.queryWeightChart(userInfo.userId)
        chart?.let {
            // Weight times 32.5 when sex is 1, otherwise times 31.9, then truncated to whole ml.
            // For example, 60 with sex 1 gives 1950, and 70 otherwise gives 2233.
            val weight = if (userInfo.sex.toInt() == 1) it.weight * 32.5 else it.weight * 31.9
            var weightInt = weight.toInt()
            // Rounds on the last two digits: 1950 has mod 50 and stays 1950, 2233 has mod 33 and
            // becomes 2250, and 2280 has mod 80 and becomes 2300.
            val mod = weightInt % 100
            weightInt /= 100
            recommendedGoal = when {
                mod <= 25 -> weightInt * 100
                mod in 26..75 -> weightInt * 100 + 50
                mod > 75 -> weightInt * 100 + 100
                else -> recommendedGoal
            }
        }
        return recommendedGoal
    }

    /**
     * A null or empty list goes straight to the adapter without any marking.
     */
    override fun showDrinkSkinList(list: List<SkinBean>?) {
        var skinList = list

        if (!skinList.isNullOrEmpty()) {
            // Reads the stored used-skin JSON for this user and the DRINK module.
            val usedSkinBean = JSON.parseObject(
                SkinPreference.getInstance().getUsedSkinJson(
                    userId,
                    SkinModule.DRINK.getModuleId()
                ),
                SkinCenterUsedSkinBean::class.java
            )

            // A missing record or a skinId of 0 counts as no stored skin, and the standard skin is
            // marked instead.
            if (usedSkinBean != null && usedSkinBean.skinId != 0) {
                skinList?.let { list ->
                    for (skin in list) {
                        if (skin.skinId == usedSkinBean.skinId) {
                            val validStartTime = skin.validStartTime
                            val validEndTime = skin.validEndTime
                            val currentTimeMillis = System.currentTimeMillis()
                            val isFreeCondition = isFreeCondition(skin.receiveCondition)
                            // If the stored skin has expired, marking switches to the default skin
                            // and the scan stops. Otherwise the matching item is flagged used and
                            // selected.
                            if (!isFreeCondition && !TimeUtils.isInRange(
                                    validStartTime,
                                    validEndTime,
                                    currentTimeMillis
                                )
                            ) {
                                Logger.i(" initData() 皮肤已过期 skinId${usedSkinBean.skinId}")
                                skinList = markDefaultSkin(list)
                                break
                            }
                            Logger.i(" initData() 当前皮肤有效 skinId${usedSkinBean.skinId}")
                            skin.isUsed = true
                            skin.isSelected = true
                            selectedSkin = skin
                        }
                    }
                }
            } else {
                skinList = markDefaultSkin(skinList!!)
            }
        }

        adapter.setList(skinList)
    }

    /**
     * Flags DRINK_STANDARD as used. If nothing is selected it also selects that skin; otherwise it
     * re-selects the item whose id matches selectedSkin. The items are changed in place and the
     * same list is returned.
     */
    fun markDefaultSkin(skinList: List<SkinBean>): List<SkinBean> {
        skinList.forEach {
            if (it.uniqueCode == "DRINK_STANDARD") {
                it.isUsed = true
            }
            if (selectedSkin == null) {
                if (it.uniqueCode == "DRINK_STANDARD") {
                    it.isSelected = true
                    selectedSkin = it
                }
            } else if (selectedSkin!!.skinId == it.skinId) {
                it.isSelected = true
                selectedSkin = it
            }
        }
        return skinList
    }

    override fun createPresenter(): DrinkSkinPresenter = DrinkSkinPresenter(this)

    override fun context(): Context = this

    override fun isFinish(): Boolean = isFinishing

    /**
     * Hides the loading dialog, then flags the matching adapter item. If no item has that skinId,
     * nothing is saved and only a log line is written.
     */
    override fun useSkin(fileInfo: SkinFileInfo) {
        hideLoadDialog()
        markSkinUsed(fileInfo.skinId)?.let { usedSkinBean ->
            val path = fileInfo.filePath
            val usedSkinBean2 = SkinCenterUsedSkinBean(
                usedSkinBean.skinId,
                usedSkinBean.uniqueCode,
                SkinModule.DRINK.getModuleId(),
                usedSkinBean.validStartTime,
                usedSkinBean.validEndTime,
                usedSkinBean.name
            )
            SkinPreference.getInstance().saveUsedSkinJson(
                JSON.toJSONString(usedSkinBean2),
                userId,
                SkinModule.DRINK.getModuleId()
            )
            // Unlike the standard skin, the module is pointed at the downloaded file's path.
            SkinManager.getInstance().setModuleSkin(userId, SkinModule.DRINK, path)
            SensorsTracker.getInstance()
                .trackUseSkin(usedSkinBean.name, SkinModule.DRINK.getModuleName())

            SensorsTracker.getInstance().setWaterSkinProfile(usedSkinBean.name)
            showToast(resources.getString(R.string.use_skin_success))
        } ?: run {
            Logger.i(" useSkin() usedSkinBean == null")
        }
    }

    override fun showError(msg: String) {
        showToast(msg)
        hideLoadDialog()
    }

    override fun showDownloadTip(downloadInfo: DownloadInfo) {
        // Returns early while a tip is already showing, so repeated callbacks do not open more
        // dialogs.
        if (downloadDialog?.isShowing == true) {
            return
        }
        downloadDialog = NewYmDialogYesNo(this).apply {

            builderTitleTvWord(
                ResourceUtils.getFormattedString(
                    R.string.dialog_download_flow_title,
                    SizeFormatter.formatMegabytes(downloadInfo.fileSize)
                )
            )
                .builderLeftTvWord(ResourceUtils.getString(R.string.sure))
                .builderRightTvWord(ResourceUtils.getString(R.string.cancel))
                .builderOnClickListener { v ->
                    when (v.id) {
                        // The left button confirms: it starts the download for this DownloadInfo
                        // and closes the dialog.
                        R.id.id_left_tv -> {
                            mPresenter.startDownload2(downloadInfo)
                            dismissYesNoDialog()
                        }

                        // The right button cancels: it closes the dialog and the loading
                        // indicator.
                        R.id.id_right_tv -> {
                            dismissYesNoDialog()
                            hideLoadDialog()
                        }
                    }
                }
        }

        // The dialog is not shown once the activity is finishing.
        if (!isFinish()) {
            downloadDialog?.showDialog()
        }
    }

    override fun showOrHideLoading(isShow: Boolean) {
        if (isShow) showLoadDialog(false) else hideLoadDialog()
    }

    // Skins with receive condition 1 are not bound to a validity period
    fun isFreeCondition(condition: Int): Boolean {
        return condition == 1
    }

    /**
     * Leaves at most one item flagged as used: the item matching skinId is set and any other used
     * item is cleared. Returns the matched bean, or null when the id is not in the list.
     */
    fun markSkinUsed(skinId: Int): SkinBean? {
        var skinBean: SkinBean? = null
        for (i in 0 until adapter.data.size) {
            val bean = adapter.getItem(i)
            if (bean.skinId == skinId) {
                bean.isUsed = true
                adapter.notifyItemChanged(i)
                skinBean = bean
            } else if (bean.isUsed) {
                bean.isUsed = false
                adapter.notifyItemChanged(i)
            }
        }
        return skinBean
    }

    fun showGoalPicker() {
        // The popup opens from the bottom with recommendedGoal, and ADJUST_RESIZE lets the
        // keyboard resize it instead of covering it.
        val popup = DrinkGoalPopup(this, recommendedGoal).apply {
            getPopup().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            getPopup().showBottom()
        }
        popup.setListener { goal ->
            binding.tvDrinkingGoals.text = "${goal}ml"
            // The picked goal is shown and passed to the presenter's clearDrinkRecord.
            mPresenter.clearDrinkRecord(goal)
        }
    }
}
