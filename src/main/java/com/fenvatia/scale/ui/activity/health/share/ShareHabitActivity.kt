/*
 * Shows a habit check-in card that the user can share or save. initData fills the user and habit
 * views from UserManager and the launch extras, then captures the card view as a bitmap after a
 * 200 ms delay. initShare wires each share button, throttled per button, to checks for installed
 * apps or storage permission and then to a share manager that is built lazily on first use. Share
 * results come back as EventBus events, which record an analytics event through trackShare and
 * close the page. onDestroy unregisters from EventBus and deletes the temporary share image.
 */
package com.fenvatia.scale.ui.activity.health.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.common.SimpleDisposableObserver as BaseSubscriber
import app.util7.StatusBarUtils
import app.util2.ShareImageUtil
import app.share.ShareHolders
import com.fenvatia.haoqing.ui.view.AppImageManager
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.scale.logic.share.MessageFlowShareManagerV2
import com.fenvatia.scale.logic.share.PublishTypeEnum
import check.AppInstallChecker
import app.share2.ShareMediaNames
import analytics2.SensorsTracker
import unnamed.PermissionHelper
import com.fenvatia.haoqing.health.bean.HabitCardBean
import com.fenvatia.haoqing.ui.base.BaseMVPActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Passes a null presenter to the MVP base, so all logic lives in this activity.
 */
class ShareHabitActivity : BaseMVPActivity<BasePresenter2>() {
    /**
     * Stays null unless the launch extra really is a HabitCardBean, in which case trackShare sends
     * an empty habit_name.
     */
    private var habitCard: HabitCardBean? = null
    private var shareBitmap: Bitmap? = null
    private var imgPath: String? = null
    /**
     * Both counters default to 0 when the extras are missing.
     */
    private var punchCount = 0
    private var punchSeries = 0

    /**
     * The lazy block reads imgPath and shareBitmap only once, when a button first touches the
     * manager. A tap before the 200 ms capture has run gives it a null bitmap, and later captures
     * do not reach it.
     */
    private val mManagerV2: MessageFlowShareManagerV2 by lazy {
        MessageFlowShareManagerV2(this, imgPath, "", shareBitmap, UMImage.CompressStyle.QUALITY).apply {
            // The page's share type: the share events carry it back, and onShareSuccess and
            // onShareHQSuccess track only shares of type 20.
            shareType = 20
            setMaxSize(200)
        }
    }

    companion object {
        private const val habitCardBeanKey = "habitCardBean"
        private const val punchCountKey = "habitPunchCount"
        private const val punchSeriesKey = "habitPunchSeries"
        private const val punchTimeKey = "habitPunchTime"

        @JvmStatic
        fun start(context: Context, habitBean: HabitCardBean, punchSeries: Int, punchCount: Int, shareHabitCardTime: String) {
            Intent(context, ShareHabitActivity::class.java).apply {
                putExtra(habitCardBeanKey, habitBean)
                putExtra(punchSeriesKey, punchSeries)
                putExtra(punchCountKey, punchCount)
                putExtra(punchTimeKey, shareHabitCardTime)
                context.startActivity(this)
                if (context is Activity) {
                    @Suppress("DEPRECATION")
                    context.overridePendingTransition(R.anim.acrivity_in_from_up, android.R.anim.fade_out)
                }
            }
        }
    }

    private fun initData() {
        val userBase: UserBase = UserManager.getInstance().userBase
        findViewById<TextView>(R.id.tv_user_name).text = userBase.realName
        // An empty avatar URL is passed as an empty string, so loadImage always gets a string.
        val avatarUrl = if (StringUtils.isEmpty(userBase.avatarUrl)) "" else userBase.avatarUrl
        // Sex code 1 picks the male placeholder drawables. Any other value, including unset, picks
        // the female ones.
        if (userBase.sex == "1".toShort()) {
            AppImageManager.getInstance().loadImage(avatarUrl, findViewById<ImageDraweeView>(R.id.iv_user_cover), R.drawable.setting_male_bg, R.drawable.setting_male_bg)
        } else {
            AppImageManager.getInstance().loadImage(avatarUrl, findViewById<ImageDraweeView>(R.id.iv_user_cover), R.drawable.setting_female_bg, R.drawable.setting_female_bg)
        }

        intent?.let {
            // When the extra is missing or of another type, the habit name and day views keep
            // their layout text, but the punch time is still shown.
            val serializable = it.getSerializableExtra(habitCardBeanKey)
            punchCount = it.getIntExtra(punchCountKey, 0)
            punchSeries = it.getIntExtra(punchSeriesKey, 0)
            val punchTimeString = it.getStringExtra(punchTimeKey) ?: ""
            findViewById<TextView>(R.id.tv_punch_time).text = punchTimeString
            if (serializable is HabitCardBean) {
                habitCard = serializable
                findViewById<TextView>(R.id.tv_habit_name).text = habitCard!!.name
                findViewById<TextView>(R.id.tv_habit_punch_count).text = String.format(getString(R.string.habit_punch_count, punchCount))
                findViewById<TextView>(R.id.tv_continue_days).text = punchSeries.toString()
                findViewById<TextView>(R.id.tv_total_days).text = punchCount.toString()
            }
        }

        // This file is removed in onDestroy.
        imgPath = ShareImageUtil.getShareImagePath(this)
        // Capture the card once the layout has been drawn
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The capture runs on the main thread because it reads the view hierarchy.
                    // Until then, shareBitmap is null.
                    shareBitmap = ShareImageUtil.captureView(findViewById<GeneralRoundConstraintLayout>(R.id.habit_view))
                }
    }

    private fun initShare() {
        findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_wechat_circle)
                .setOnClickListener {
                    // Throttling is keyed by button id with a 2000 window. The save button uses a
                    // shorter 1000 window.
                    if (ClickUtils.isNotFastClick(R.id.layout_wechat_circle, 2000)) {
                        share2WechatCircle()
                    }
                }

        findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_wechat)
                .setOnClickListener {
                    if (ClickUtils.isNotFastClick(R.id.layout_wechat, 2000)) {
                        share2Wechat()
                    }
                }

        findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_qq)
                .setOnClickListener {
                    if (ClickUtils.isNotFastClick(R.id.layout_qq, 2000)) {
                        share2QQ()
                    }
                }

        findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_sina)
                .setOnClickListener {
                    if (ClickUtils.isNotFastClick(R.id.layout_sina, 2000)) {
                        share2Sina()
                    }
                }

        findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_hq_community)
                .setOnClickListener {
                    if (ClickUtils.isNotFastClick(R.id.layout_hq_community, 2000)) {
                        // This shares to the in-app community through the manager instead of an
                        // external app. Its result arrives as an IntPair event in
                        // onShareHQSuccess.
                        mManagerV2.publish(PublishTypeEnum.HABIT, 8)
                    }
                }

        findViewById<View>(R.id.layout_share)
                .findViewById<ImageView>(R.id.layout_save)
                .setOnClickListener {
                    if (ClickUtils.isNotFastClick(R.id.layout_save, 1000)) {
                        val permissionHelper = PermissionHelper(this@ShareHabitActivity)
                        // If the permission is already granted, the image is saved at once.
                        // Otherwise it is requested, and the image is saved only on a true result;
                        // a denial shows a tip.
                        if (permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            saveToGallery()
                        } else {
                            permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { aBoolean ->
                                if (aBoolean!!) {
                                    saveToGallery()
                                } else {
                                    showToast(R.string.img_save_to_local_permission_tip)
                                }
                            }
                        }
                    }
                }
    }

    private fun saveToGallery() {
        // The live habit_view is saved, not the cached shareBitmap. Only a true result counts as
        // success and is tracked. A false result or an error shows the same failure toast.
        mManagerV2.saveImage(findViewById<GeneralRoundConstraintLayout>(R.id.habit_view), "fenvatia_habit").subscribe(object : BaseSubscriber<Boolean>(this) {
            override fun onNext(it: Boolean) {
                if (it) {
                    showToast(resources.getString(R.string.save_pic_in_local_success))
                    // A null media makes trackShare record the save label as the share type.
                    trackShare(null, getString(R.string.hq_save_img))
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
        // Each social share first checks that the target app is installed and shows the same
        // no-app toast if it is not.
        if (AppInstallChecker.isQqInstalled(this)) {
            mManagerV2.shareToQQ()
        } else {
            Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG).show()
        }
    }

    private fun share2Sina() {
        if (AppInstallChecker.isWeiboInstalled(this)) {
            mManagerV2.shareToSina()
        } else {
            Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG).show()
        }
    }

    private fun share2Wechat() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            mManagerV2.shareToWechat()
        } else {
            Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG).show()
        }
    }

    private fun share2WechatCircle() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            mManagerV2.shareToWechatCircle()
        } else {
            Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG).show()
        }
    }

    override fun finish() {
        // The fade-in and slide-down transition mirrors the slide-up used in start.
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_to_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard stops a second registration if onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        StatusBarUtils.setStatusBarTransparent(this)
        // Tapping the dimmed background closes the page.
        findViewById<FrameLayout>(R.id.content_bg).setOnClickListener { finish() }

        // initData runs before initShare, so imgPath is set before any button can build the share
        // manager.
        initData()
        initShare()
    }

    /**
     * This builds one analytics event from the punch counters and habit name. On a JSONException,
     * the stack trace is printed and no event is sent.
     */
    private fun trackShare(media: SHARE_MEDIA?, label: String) {
        val json = JSONObject()
        try {
            json.put("finish_habit_times", punchCount)
            json.put("habit_name", habitCard?.name ?: "")
            json.put("habit_continue_days", punchSeries)
            // A known media wins over the label: a media event records the mapped type and ignores
            // label, while a null media records label as the share type.
            json.put("share_type", media?.let { ShareMediaNames.getDisplayName(it) } ?: label)
            SensorsTracker.getInstance().track(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * No presenter is created, so nothing on this page depends on one.
     */
    override fun createPresenter(): BasePresenter2? = null

    override fun getLayoutId(): Int = R.layout.activity_share_habit

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The temporary share image is deleted only if it exists. The result of delete is ignored.
        imgPath?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareSuccess(event: ShareHolders.ShareCount) {
        // Tracking happens only for share type 20, but the page closes for every type.
        if (event.count == 20) {
            // The event's media decides the recorded share type, so the empty label is never used
            // when media is set.
            trackShare(event.media, "")
        }
        // Closing here also runs the reverse transition from finish.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareHQSuccess(event: ShareHolders.IntPair) {
        // Same rule as onShareSuccess: only share type 20 is tracked, and any type closes the page.
        if (event.fromType == 20) {
            // Community shares have no SHARE_MEDIA, so the community label is recorded as the
            // share type.
            trackShare(null, getString(R.string.hq_community))
        }
        finish()
    }
}
