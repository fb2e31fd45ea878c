/*
 * Shows a health punch-card share screen: it reads a HealthHomeBean and a time string from the
 * Intent, fills in a calorie summary, nutrient bars and a list of foods and exercises, then lets
 * the user share or save an image of diet_view. Picking a tab rebuilds the list adapter with a
 * different set of binders. Each rebuild calls changeBitmap, which 500 ms later captures diet_view
 * into shareBitmap and hands it to the lazily built MessageFlowShareManagerV2. The share buttons
 * go through that manager, and the results come back as EventBus events. Those events record
 * analytics, add the daily share task when the type code is 21, and finish the activity. onDestroy
 * deletes the temporary image file at imgPath.
 */
package com.fenvatia.scale.ui.activity.health.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.tabs.TabLayout
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver as BaseSubscriber
import app.util7.StatusBarUtils
import app.util2.ShareImageUtil
import app.share.ShareHolders
import com.fenvatia.scale.logic.share.MessageFlowShareManagerV2
import com.fenvatia.scale.logic.share.PublishTypeEnum
import check.AppInstallChecker
import app.share2.ShareMediaNames
import analytics2.SensorsTracker
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.share.ShareHeaderBean
import com.fenvatia.haoqing.health.share.ShareNoteViewAdapter
import com.fenvatia.haoqing.health.share.ShareSportBean
import app.health.share.FoodItemBinder
import app.health.share.FoodsTypeBinder
import app.health.share.ShareHeaderBinder
import app.health.share.ShareSportBinder
import app.health.share.SportItemBinder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.ui.base.BaseMVPActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.ActivityStack as ActivityStackManager
import com.fenvatia.biz.config.EnumIntegralTask
import com.fenvatia.haoqing.integral.IntegralTaskHelper
import unnamed.PermissionHelper
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.utils.common.StringUtils

import io.reactivex.functions.Consumer

import java.io.File

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_share_punch_card.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Listens to its own tab layout, so tab switches reach onTabSelected and the punch list is
 * rebuilt.
 */
class ShareHealthPunchCardActivity : BaseMVPActivity<BasePresenter2>(), TabLayout.OnTabSelectedListener {
    /**
     * Stays null if the extra is missing or is not a HealthHomeBean; initPunchInfo then returns
     * early and the summary is left empty.
     */
    private var shareHomeBean: HealthHomeBean? = null
    private var shareTime: String? = null

    /**
     * Replaced by a new adapter on every tab switch, so binders from the previous tab never
     * linger.
     */
    private var punchInfoAdapter: BaseBinderAdapter? = null

    // 局部分享控制器
    private val mManagerV2: MessageFlowShareManagerV2 by lazy {
        // Built on first access with the imgPath and shareBitmap values at that moment, so
        // initShare must set imgPath before anything touches this property. Its first use is
        // normally the delayed run in changeBitmap, or a share click.
        MessageFlowShareManagerV2(this, imgPath, "", shareBitmap, UMImage.CompressStyle.QUALITY).apply {
            // The 21 set here is the same value the two EventBus handlers compare against before
            // they record the share.
            setShareType(21)
            setMaxSize(200)
        }
    }

    /**
     * Listed in the order of the tab constants, so position 0 means full share and position 1
     * means card share.
     */
    private val titles by lazy {
        arrayOf(
            resources.getString(R.string.run_share_all),
            resources.getString(R.string.run_share_card)) }

    // 分享卡片分享笔记控制器
    private val noteAdapter2 by lazy { ShareNoteViewAdapter() }

    /**
     * The screen has no presenter; all logic lives in the activity.
     */
    override fun createPresenter(): BasePresenter2? = null

    override fun getLayoutId(): Int = R.layout.activity_share_punch_card


    /**
     * Set in initShare; the file at this path is deleted in onDestroy.
     */
    private var imgPath: String? = null
    /**
     * Refreshed by changeBitmap after each content change and pushed into mManagerV2.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Set by each share click to a label for the chosen target.
     */
    var shareTypeDesc = ""
    private var currViewIndex = 0

    companion object {
        private const val TAB_FULL_SHARE = 0
        private const val TAB_CARD_SHARE = 1

        /**
         * 外部页面通过其启动卡片分享页面传递过来的Extra
         */
        private const val PUNCH_TIME_EXTRA = "habitPunchTime"

        /**
         * Passes the bean as a Serializable extra, which onCreate reads back with
         * getSerializableExtra. The slide-in animation is applied only when the context is an
         * Activity, because overridePendingTransition exists only there.
         */
        @JvmStatic
        fun start(context: Context, healthHomeBean: HealthHomeBean, shareCardTime: String) {
            Intent(context, ShareHealthPunchCardActivity::class.java).run {
                putExtra("punch_card_home_bean", healthHomeBean)
                putExtra(PUNCH_TIME_EXTRA, shareCardTime)
                context.startActivity(this)
            }
            if (context is Activity) {
                context.overridePendingTransition(R.anim.acrivity_in_from_up, android.R.anim.fade_out)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded because initData registers again; EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)


        intent?.let {
            if (it.getSerializableExtra("punch_card_home_bean") is HealthHomeBean) {
                shareHomeBean = it.getSerializableExtra("punch_card_home_bean") as HealthHomeBean
            }
            // A missing time extra becomes an empty string, so the time label shows blank rather
            // than null.
            shareTime = it.getStringExtra(PUNCH_TIME_EXTRA) ?: ""
        }

        // Filling the tabs is deferred to the view's message queue and runs after onCreate
        // returns.
        tab_layout.post {
            tab_layout.setFillTab(titles)
        }
        tab_layout.addOnTabSelectedListener(this)
        // Ten spans holding the ten strings 0 to 9 lay the note view out as exactly one full row.
        rv_note_view.layoutManager = GridLayoutManager(this, 10)
        rv_note_view.adapter = noteAdapter2

        ArrayList<String>().run {
            for (i in 0..9) {
                add(i.toString())
            }
            noteAdapter2.setList(this)
        }

        // initData shows the full-share tab, which schedules a capture 500 ms later. initShare
        // sets imgPath synchronously, well before that capture first reaches mManagerV2.
        initData()
        initShare()

        arrayOf<View?>(close_space, close_layout).batchViewOnClick {
            finish()
        }
    }

    /**
     * Unregisters the subscriber and removes the temporary share image so it does not pile up
     * across visits.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        imgPath?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
        super.onDestroy()
    }

    /**
     * Every exit uses the slide-down animation, including exits triggered by the share events.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_to_down)
    }

    override fun onTabReselected(p0: TabLayout.Tab?) {
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // Any position other than 0 is treated as card share.
            initPunchInfo(if (it.position == TAB_FULL_SHARE) TAB_FULL_SHARE else TAB_CARD_SHARE)
        }
    }

    /**
     * 适配分享卡片类型的显示
     * @param shareType 0 -> 分享全部   1 -> 分享摄入营养卡片
     */
    private fun initPunchInfo(shareType: Int) {
        if (shareHomeBean == null) return
        val bean: HealthHomeBean = shareHomeBean!!
        // Full share shows the group_full_share section and hides the note row; card share does
        // the reverse.
        if (shareType == TAB_FULL_SHARE) {
            group_full_share.visibility = View.VISIBLE
            rv_note_view.visibility = View.GONE
            punchInfoAdapter = BaseBinderAdapter().apply {
                // The food binders receive the daily calorie target as a float, the same value in
                // both tabs.
                addItemBinder(FoodsTypeBean::class.java, FoodItemBinder(bean.customCalory.toFloat()))
                addItemBinder(ShareSportBean::class.java, SportItemBinder())
            }
        } else {
            group_full_share.visibility = View.GONE
            rv_note_view.visibility = View.VISIBLE
            punchInfoAdapter = BaseBinderAdapter().apply {
                addItemBinder(ShareHeaderBean::class.java, ShareHeaderBinder()) // 品类列表的头部
                addItemBinder(FoodsTypeBean::class.java, FoodsTypeBinder(bean.customCalory.toFloat())) // 食物卡片
                addItemBinder(ShareSportBean::class.java, ShareSportBinder()) // 运动卡片
            }
        }
        rv_punch_info.layoutManager = LinearLayoutManager(this)
        rv_punch_info.isNestedScrollingEnabled = false
        rv_punch_info.adapter = punchInfoAdapter

        // Items are ordered as: a header (card tab only), then the foods, then a single sport
        // entry. For example, the card tab with 3 foods and 2 exercises gives 5 rows: the header,
        // 3 food rows, and one ShareSportBean holding both exercises.
        val variousList = ArrayList<Any>()

        if (shareType == TAB_CARD_SHARE) {
            variousList.add(ShareHeaderBean(
                bean.customCalory,
                bean.foodCalory,
                bean.nutritionLabel))
        }

        variousList.addAll(bean.foods)

        // The sport row is added only when at least one exercise exists.
        if (!bean.exercises.isNullOrEmpty()) {
            variousList.add(
                ShareSportBean(
                    "运动",
                    bean.exercises
                )
            )
        }

        punchInfoAdapter!!.setList(variousList)

        // The list content has changed, so the shared image is captured again.
        changeBitmap()
    }

    private fun initData() {
        val userBean = UserManager.getInstance().userBase
        tv_user_name.text = userBean.realName
        val headerUrl = if (StringUtils.isEmpty(userBean.avatarUrl)) "" else userBean.avatarUrl
        // A sex value of 1 picks the male placeholder; any other value picks the female
        // placeholder.
        val defaultRes = if (userBean.sex == "1".toShort()) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        iv_user_cover.loadAvatar(headerUrl, defaultRes)

        tv_residue_calorie.typeface = FontUtils.getTypeface(this)
        tv_food_calorie.typeface = FontUtils.getTypeface(this)
        tv_sport_calorie.typeface = FontUtils.getTypeface(this)
        shareHomeBean?.let { bean ->
            tv_punch_time.text = shareTime
            val targetCalory = bean.customCalory
            val sportCalory = bean.exerciseCalory
            // Example: food 1500, sport 300, target 1800 gives -600. That makes the tips_2 branch
            // run, and the label shows 600. The ratio 1500 / (1800 + 300) gives about 0.714 for
            // the progress ring. Because this is float division, a target plus sport of 0 gives
            // Infinity, or NaN when food is also 0, instead of throwing.
            val residueCalorie = bean.foodCalory - sportCalory - targetCalory
            val intakeRatio = bean.foodCalory.toFloat() / (targetCalory + sportCalory)
            calorie_progress.animateProgress(intakeRatio, residueCalorie.toFloat())
            var tips = ""
            if (residueCalorie > 0) { //还剩xxx 余
                tips = getString(R.string.health_sign_in_calories_tips_1)
            } else { //超过xxx
                tips = getString(R.string.health_sign_in_calories_tips_2)
            }
            // Only the magnitude is shown; the tip text carries whether the value is a remainder
            // or an excess.
            tv_residue_calorie.text = abs(residueCalorie).toString()
            tv_calorie_tips.text = tips
            tv_recommend_calorie_tips.text =
                String.format(resources.getString(R.string.health_diet_recommend_calorie_all_day), bean.customCalory)
            tv_food_calorie.text = bean.foodCalory.toString()
            tv_sport_calorie.text = sportCalory.toString()

            val nutrientBean = bean.nutritionLabel
            // Without a nutrition label, each bar shows 0 out of 100.
            if (nutrientBean != null) {
                nutrient_carb.updateProgress(nutrientBean.carbs, nutrientBean.carbsRecommend)
                nutrient_protein.updateProgress(nutrientBean.protein, nutrientBean.proteinRecommend)
                nutrient_fat.updateProgress(nutrientBean.fat, nutrientBean.fatRecommend)
            } else {
                nutrient_carb.updateProgress(0f, 100f)
                nutrient_protein.updateProgress(0f, 100f)
                nutrient_fat.updateProgress(0f, 100f)
            }
            // Opens on the full-share layout whenever a bean is present.
            initPunchInfo(0)
        }

        // Normally a no-op, since onCreate has already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    private fun initShare() {
        // Must run before mManagerV2 is first read, because the lazy block captures imgPath.
        imgPath = ShareImageUtil.getShareImagePath(this)
        changeBitmap()
        layout_share.findViewById<ImageView>(R.id.layout_wechat_circle).setOnClickListener {
            // Each button is debounced by its own view id for 2000 ms; saving uses 1000 ms.
            if (ClickUtils.isNotFastClick(R.id.layout_wechat_circle, 2000)) {
                share2WechatCircle()
                shareTypeDesc = resources.getString(R.string.share_type_wxcircle)
            }
        }
        layout_share.findViewById<ImageView>(R.id.layout_wechat).setOnClickListener {
            if (ClickUtils.isNotFastClick(R.id.layout_wechat, 2000)) {
                share2Wechat()
                shareTypeDesc = resources.getString(R.string.share_type_wxchat)
            }
        }
        layout_share.findViewById<ImageView>(R.id.layout_qq).setOnClickListener {
            if (ClickUtils.isNotFastClick(R.id.layout_qq, 2000)) {
                share2QQ()
                shareTypeDesc = "QQ"
            }
        }
        layout_share.findViewById<ImageView>(R.id.layout_sina).setOnClickListener {
            if (ClickUtils.isNotFastClick(R.id.layout_sina, 2000)) {
                share2Sina()
                shareTypeDesc = "Sina"
            }
        }

        layout_share.findViewById<ImageView>(R.id.layout_hq_community).setOnClickListener {
            if (ClickUtils.isNotFastClick(R.id.layout_hq_community, 2000)) {
                // Publishing to the in-app community finishes through the IntPair event handled in
                // onShareHQSuccess.
                mManagerV2.publish(PublishTypeEnum.PUNCH_CARD, 5)
                shareTypeDesc = "haoqing"
            }
        }
        layout_share.findViewById<ImageView>(R.id.layout_save).setOnClickListener {
            if (ClickUtils.isNotFastClick(R.id.layout_save, 1000)) {
                val permissionHelper = PermissionHelper(this)
                // If the storage permission is already granted, the image is saved at once.
                // Otherwise the request result arrives asynchronously and either saves the image
                // or shows the permission tip.
                if (permissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    saveToGallery()
                } else {
                    permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(object : Consumer<Boolean> {
                            fun handleResult(granted: Boolean) {
                                if (granted) {
                                    saveToGallery()
                                } else {
                                    showToast(R.string.img_save_to_local_permission_tip)
                                }
                            }

                            override fun accept(result: Boolean) {
                                handleResult(result)
                            }
                        })
                }
            }
        }
    }

    private fun saveToGallery() {
        val view = diet_view
        // Saves diet_view as it looks now, not the cached shareBitmap. Success shows a toast and
        // records the save; unlike sharing, it does not close the screen.
        mManagerV2.saveImage(view, "fenvatia_diet").subscribe(object : BaseSubscriber<Boolean>(this) {
            override fun onNext(t: Boolean) {
                // A false result and an error both show the same failure toast.
                if (t) {
                    showToast(resources.getString(R.string.save_pic_in_local_success))
                    shareHomeBean?.let { track(it, null, getString(R.string.hq_save_img)) }
                } else {
                    showToast(resources.getString(R.string.save_pic_in_local_failure))
                }
            }

            override fun onError(e: Throwable) {
                showToast(resources.getString(R.string.save_pic_in_local_failure))
            }
        })
    }

    private fun share2QQ() {
        // Each share target first checks that its app is installed; otherwise a long toast reports
        // that the app is missing.
        if (AppInstallChecker.isQqInstalled(this)) mManagerV2.shareToQQ()
        else showToastL(getString(R.string.hotgroup_card_share_no_app))
    }

    private fun share2Sina() {
        if (AppInstallChecker.isWeiboInstalled(this)) mManagerV2.shareToSina()
        else showToastL(getString(R.string.hotgroup_card_share_no_app))
    }

    private fun share2Wechat() {
        if (AppInstallChecker.isWeChatInstalled(this)) mManagerV2.shareToWechat()
        else showToastL(getString(R.string.hotgroup_card_share_no_app))
    }

    private fun share2WechatCircle() {
        if (AppInstallChecker.isWeChatInstalled(this)) mManagerV2.shareToWechatCircle()
        else showToastL(getString(R.string.hotgroup_card_share_no_app))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageFlowShareEvent(event: ShareHolders.ShareCount) {
        // Analytics and the daily task are recorded only for type 21. Any ShareCount event,
        // whatever its count, still closes the screen.
        if (event.count == 21) {
            shareHomeBean?.let {
                track(it, event.media, "")
            }
            IntegralTaskHelper.addTask(this, EnumIntegralTask.TASK_DAILY_SHARE_PUNCH_CARD)
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onShareHQSuccess(event: ShareHolders.IntPair) {
        // Same rule as the media share: only type 21 is recorded, but every IntPair event finishes
        // the activity.
        if (event.fromType == 21) {
            shareHomeBean?.let { track(it, null, getString(R.string.hq_community)) }
            IntegralTaskHelper.addTask(this, EnumIntegralTask.TASK_DAILY_SHARE_PUNCH_CARD)
        }
        finish()
    }

    private fun track(bean: HealthHomeBean, media: SHARE_MEDIA?, label: String) {
        // Example: food 1500, exercise 300, target 1800 gives -600, so the calorie field is 600.
        // With food 2500 the result is 400, so the field is 0. Only a shortfall is reported.
        var diffCalory = (bean.foodCalory - bean.exerciseCalory) - bean.customCalory

        var json = JSONObject()
        try {
            json.put("food_calorie", bean.foodCalory)
            json.put("motion_calorie", bean.exerciseCalory)
            json.put("calorie", if (diffCalory < 0) Math.abs(diffCalory) else 0)
            // Uses the media's display name when there is one. If the media is null or has no
            // name, the caller's label is used instead, which is an empty string for media shares.
            var shareType: String? = if (media == null) null else ShareMediaNames.getDisplayName(media)
            if (shareType == null) shareType = label
            json.put("share_type", shareType)
            SensorsTracker.getInstance().track(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun changeBitmap() {
        // Waits 500 ms so the rebuilt list has time to lay out before diet_view is captured.
        // Reading mManagerV2 here is what first creates it.
        ActivityStackManager.getInstance().postDelayed(object : Runnable {
            override fun run() {
                // diet_view can be null if the view is gone by the time the delayed run fires;
                // capturing is skipped in that case.
                if (diet_view != null && mManagerV2 != null) {
                    shareBitmap = ShareImageUtil.captureView(diet_view)
                    if (mManagerV2 != null) mManagerV2.shareBitmap = shareBitmap
                }
            }
        }, 500)
    }

}
