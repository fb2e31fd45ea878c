/*
 * Shows a one-day training summary card for the current user and lets them share it to WeChat,
 * WeChat Moments, QQ or Weibo, or save it to the gallery. Callers launch it through start, which
 * packs its arguments into intent extras that lazy properties read back on first use. onCreate
 * fills the card from the user profile and the TodayCydeTorBean, reserves an image path in
 * imgPath, and 200 ms later captures the card view into shareBitmap. Every share or save tap goes
 * through the lazily built MessageFlowShareManagerV2, and onDestroy deletes the file at imgPath.
 */
package com.fenvatia.scale.ui.activity.cydetor.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.ClickUtils
import app.date.DensityUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.util2.ShareImageUtil
import app.util7.FontCache
import analytics2.SensorsTracker
import com.fenvatia.scale.logic.share.MessageFlowShareManagerV2
import app.share2.ShareMediaNames
import check.AppInstallChecker
import unnamed.PermissionHelper
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TodayCydeTorBean
import time.format.TimeFormatter
import com.fenvatia.haoqing.ui.base.BaseMVPActivity
import com.fenvatia.scale.ui.view.AvatarView
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.ProgressView
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout
import com.fenvatia.utils.common.DateUtil
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

import java.io.File
import java.util.concurrent.TimeUnit

class ShareTrainDayDataActivity : BaseMVPActivity<Nothing>() {

    /**
     * The safe cast turns a missing or differently typed extra into null, and initData then leaves
     * every statistics view untouched.
     */
    private val trainBean by lazy { intent?.getSerializableExtra(EXTRA_CARD_BEAN) as? TodayCydeTorBean }
    /**
     * Nullable only because intent is read with a safe call; a missing extra gives 0.
     */
    private val trainId by lazy { intent?.getIntExtra(EXTRA_TRAIN_ID, 0) }
    private val trainName by lazy { intent?.getStringExtra(EXTRA_TRAIN_NAME) ?: "" }
    /**
     * A plain cast, so the first read throws when the extra is absent; track and the save success
     * path read it, which means start must be given a non-null everyDayBean.
     */
    private val everyDayBean by lazy { intent?.getSerializableExtra(EXTRA_EVERY_DAY_BEAN) as CourseEveryDayBean }
    private val trainTime by lazy { intent?.getStringExtra(EXTRA_PUNCH_TIME) }
    private val imgUrl by lazy { intent?.getStringExtra(EXTRA_IMG_URL) }
    /**
     * The default 0 makes initData show the bundled cover instead of loading imgUrl.
     */
    private val trainOrigin by lazy { intent?.getIntExtra(EXTRA_TRAIN_ORIGIN, 0) }

    /**
     * Set in initData and deleted in onDestroy; the manager receives whatever value it holds when
     * the manager is first built.
     */
    private var imgPath: String? = null
    /**
     * Stays null until the 200 ms timer in initData fires on the main thread.
     */
    private var shareBitmap: Bitmap? = null

    /**
     * Built on first access, which is the first share or save tap, so the constructor gets imgPath
     * and shareBitmap as they are at that moment; a tap within 200 ms of initData passes a null
     * bitmap, and later reassignments of either field do not reach this instance.
     */
    private val mManagerV2: MessageFlowShareManagerV2 by lazy {
        MessageFlowShareManagerV2(this, imgPath, "", shareBitmap, UMImage.CompressStyle.QUALITY).apply {
            shareType = 23
            setMaxSize(200)
        }
    }

    companion object {
        private const val EXTRA_TRAIN_ID = "shareTrainId"
        private const val EXTRA_TRAIN_NAME = "shareTrainName"
        private const val EXTRA_EVERY_DAY_BEAN = "shareEveryDayBean"
        private const val EXTRA_PUNCH_TIME = "sharePunchTime"
        private const val EXTRA_CARD_BEAN = "shareCardBean"
        private const val EXTRA_IMG_URL = "shareImgUrl"
        private const val EXTRA_TRAIN_ORIGIN = "shareTrainOrigin"
        /**
         * Serializable beans and nullable strings go in as extras under the keys above; the
         * slide-in animation is applied only when the caller is an Activity.
         */
        @JvmStatic
        fun start(
            context: Context,
            trainBean: TodayCydeTorBean?,
            trainId: Int,
            trainName: String?,
            everyDayBean: CourseEveryDayBean?,
            trainTime: String?,
            imgUrl: String?,
            trainOrigin: Int
        ) {
            val intent = Intent(context, ShareTrainDayDataActivity::class.java)
            intent.putExtra(EXTRA_CARD_BEAN, trainBean)
            intent.putExtra(EXTRA_PUNCH_TIME, trainTime)
            intent.putExtra(EXTRA_TRAIN_ID, trainId)
            intent.putExtra(EXTRA_TRAIN_NAME, trainName)
            intent.putExtra(EXTRA_EVERY_DAY_BEAN, everyDayBean)
            intent.putExtra(EXTRA_IMG_URL, imgUrl)
            intent.putExtra(EXTRA_TRAIN_ORIGIN, trainOrigin)
            context.startActivity(intent)
            // overridePendingTransition exists only on Activity, so other contexts start the
            // screen with the default transition.
            if (context is Activity) {
                context.overridePendingTransition(R.anim.acrivity_in_from_up, android.R.anim.fade_out)
            }
        }
    }

    /**
     * Reports the share channel with the training id, name and the day number from everyDayBean.
     */
    private fun track(shareType: String) {
        SensorsTracker.getInstance().trackShareEvent(trainId.toString(), trainName, everyDayBean.dayNum, shareType)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_train_day_data
    }

    override fun createPresenter() = null

    /**
     * Tapping the background closes the screen through the overridden finish, so the slide-down
     * exit animation still plays.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        findViewById<View>(R.id.content_bg).setOnClickListener {
            finish()
        }
        initData()
        initShare()
    }

    /**
     * Null TextViews are skipped, so a missing view id does not stop the others from being styled.
     */
    private fun setTypeFaceBold(vararg targetTv: TextView?) {
        for (tv in targetTv) {
            tv?.typeface = FontCache.getBoldTypeface(this)
        }
    }

    private fun initData() {
        val user = UserInfoUtil.getInstance().currentUser

        //昵称
        findViewById<TextView>(R.id.share_user_nickname).text = user.realName
        //时间
        findViewById<TextView>(R.id.share_time).text = DateUtil.getCurrentDate()
        //头像
        val avatar = if (StringUtils.isEmpty(user.avatarUrl)) "" else user.avatarUrl
        // A sex value of 1 picks the male placeholder; any other value, including unset, falls
        // back to the female one.
        if (user.sex == "1".toShort()) {
            findViewById<AvatarView>(R.id.share_user_img).loadAvatarUrl(avatar, R.drawable.setting_male_bg)
        } else {
            findViewById<AvatarView>(R.id.share_user_img).loadAvatarUrl(avatar, R.drawable.setting_female_bg)
        }

        setTypeFaceBold(
            findViewById(R.id.tv_train_time_day),
            findViewById(R.id.tv_train_burn_day),
            findViewById(R.id.tv_train_count_day),
            findViewById(R.id.tv_train_count_burn_day)
        )

        // Only origin 4 loads the remote cover resized to 328 dp; every other value shows a
        // bundled drawable chosen by the same sex check as the avatar.
        if (trainOrigin == 4) {
            findViewById<ImageDraweeView>(R.id.iv_course_cover).apply {
                setImageUrlResized(imgUrl, DensityUtils.dp2px(328f))
            }
        } else {
            findViewById<ImageDraweeView>(R.id.iv_course_cover).apply {
                if (UserInfoUtil.getInstance().currentUser.sex == 1.toShort()) {
                    setImageResource(R.drawable.ic_custom_train_preview_male_bg)
                } else {
                    setImageResource(R.drawable.ic_custom_train_preview_female_bg)
                }
            }
        }
        // The cumulative block and the today block are filled independently, so either can be
        // present without the other.
        trainBean?.let { val sumData = it.userTrainSumData
            sumData?.let {
                findViewById<TextView>(R.id.tv_train_count_day).text = it.trainCount.toString()
                findViewById<TextView>(R.id.tv_train_count_burn_day).text = NumberUtils.formatNumber(it.fatBurningCount).toString()
                // For example, finishDayCount 5 and trainDay 21 give "已完成 5/21 天".
                findViewById<TextView>(R.id.tv_train_progress).text = "已完成 ${it.finishDayCount}/${trainBean!!.trainDay} 天"
                // The max is clamped to at least 1 so a trainDay of 0 or less does not give a zero
                // or negative range; with trainDay 0 and 0 finished days the bar is max 1,
                // progress 0.
                findViewById<ProgressView>(R.id.progress_train)
                    .setMaxValue(if (trainBean!!.trainDay <= 0) 1L else trainBean!!.trainDay.toLong())
                    .setProgressValue(it.finishDayCount.toLong())
                    .initPaint()
            }
            // Today's minutes are shown through TimeFormatter.formatMinutes, and the burn count
            // uses the same formatNumber as the total.
            it.userTrainTodayData?.let {data->
                findViewById<TextView>(R.id.tv_train_time_day).text = TimeFormatter.formatMinutes(data.todayTrainTimeCount)
                findViewById<TextView>(R.id.tv_train_burn_day).text = NumberUtils.formatNumber(data.todayFatBurningCount).toString()
            }
        }

        // Assigned before the timer starts so the path exists by the time any share tap builds the
        // manager.
        imgPath = ShareImageUtil.createSportPlanPicPath(this)
        // capture the share card once the layout has been drawn
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread because of observeOn, since the view is drawn into a
                // bitmap there.
                shareBitmap = ShareImageUtil.captureView(findViewById<GeneralRoundConstraintLayout>(R.id.layout_share_content))
            }
    }

    /**
     * Each share handler records the channel's display name before checking whether the target app
     * is installed, so a tap is tracked even when only the no-app toast follows.
     */
    private fun initShare() {
        val shareLayout = findViewById<View>(R.id.layout_share)
        shareLayout.findViewById<ImageView>(R.id.layout_wechat_circle)
            .setOnClickListener {
                // The share runs only when isFastDoubleClick returns true for this view id and a
                // 2000 ms interval; the save button uses 1000 ms.
                if (ClickUtils.isFastDoubleClick(R.id.layout_wechat_circle, 2000)) {
                    track(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN_CIRCLE))
                    share2WechatCircle()
                }
            }
        shareLayout.findViewById<ImageView>(R.id.layout_wechat)
            .setOnClickListener {
                if (ClickUtils.isFastDoubleClick(R.id.layout_wechat, 2000)) {
                    track(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN))
                    share2Wechat()
                }
            }
        shareLayout.findViewById<ImageView>(R.id.layout_qq)
            .setOnClickListener {
                if (ClickUtils.isFastDoubleClick(R.id.layout_qq, 2000)) {
                    track(ShareMediaNames.getDisplayName(SHARE_MEDIA.QQ))
                    share2QQ()
                }
            }
        shareLayout.findViewById<ImageView>(R.id.layout_sina)
            .setOnClickListener {
                if (ClickUtils.isFastDoubleClick(R.id.layout_sina, 2000)) {
                    track(ShareMediaNames.getDisplayName(SHARE_MEDIA.SINA))
                    share2Sina()
                }
            }
        // The community entry of the shared layout is hidden on this screen.
        shareLayout.findViewById<View>(R.id.layout_hq_community).visibility = View.GONE
        shareLayout.findViewById<ImageView>(R.id.layout_save).setOnClickListener {
            if (ClickUtils.isFastDoubleClick(R.id.layout_save, 1000)) {
                val helper = PermissionHelper(this@ShareTrainDayDataActivity)
                // With the write permission already held the image is saved at once; otherwise the
                // request result decides, and a denial shows the permission tip instead of saving.
                if (helper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    saveToGallery()
                } else {
                    helper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                             if (granted) {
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
        // Saving renders the live card layout passed here rather than shareBitmap; a true result
        // records a save event and shows the success toast, while false or an error shows the
        // failure toast.
        mManagerV2.saveImage(findViewById<GeneralRoundConstraintLayout>(R.id.layout_share_content), "fenvatia_habit")
            .subscribe(object : SimpleDisposableObserver<Boolean>(this@ShareTrainDayDataActivity) {
                override fun onError(e: Throwable) {
                    showToast(resources.getString(R.string.save_pic_in_local_failure))
                }

                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        SensorsTracker.getInstance().trackShareEvent(trainId.toString(), trainName, everyDayBean.dayNum, getString(R.string.hq_save_img))
                        showToast(resources.getString(R.string.save_pic_in_local_success))
                    } else {
                        showToast(resources.getString(R.string.save_pic_in_local_failure))
                    }
                }
            })
    }

    /**
     * The four share methods have the same shape: check the target app, hand off to the manager,
     * or show a long toast when the app is missing.
     */
    private fun share2QQ() {
        if (AppInstallChecker.isQqInstalled(this)) {
            mManagerV2.shareToQQ()
        } else {
            Toast.makeText(this, getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG).show()
        }
    }

    private fun share2Sina() {
        // WeChat and WeChat Moments share the same WeChat check, while Weibo and QQ each have
        // their own.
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
        // Calling overridePendingTransition right after super.finish replaces the exit animation
        // with the slide-down one.
        super.finish()
        overridePendingTransition(0, R.anim.activity_out_to_down)
    }


    override fun onDestroy() {
        // Removes the file at the path from ShareImageUtil.createSportPlanPicPath when the screen is destroyed.
        imgPath?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
        // The file is removed before super.onDestroy, while imgPath still holds the path set in
        // initData.
        super.onDestroy()
    }

}
