/*
 * Shows the finished-day screen for the current training plan: it reads plan and day data from
 * CydeTorManager, fills the header, cover and course list, and plays a flower animation whose end
 * starts the feedback view's animation. The publish button renders a share view off screen,
 * captures it to a bitmap, saves it on an IO thread and opens the community publish page with the
 * plan data as JSON. Once a StringHolder event brings dynamic text, the same button opens that
 * moment instead. The intent bean is read lazily and gates both share paths. ToggleState is
 * disabled while the screen lives and re-enabled in onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.SensorsTracker
import analytics2.ToggleState
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.ActivityShareTrainDayCompleteBinding
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentBean
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TodayCydeTorBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.StringUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.CommunityEvents
import app.util2.FileUtil
import app.util2.ShareImageUtil
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.ThreadMode
import app.community2.CommunityRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.share2.ShareLauncher
import app.cydetor.TrainDayShareAdapter
import app.locator.Wrappers
import app.train.CydeTorManager
import app.util7.ResourceUtils
import app.ui.setThrottledClickListener
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * @desc 训练单日完成页面
 */
class TrainDayCompleteShareActivity :
    BaseMVPViewBindingActivity<BasePresenter2, ActivityShareTrainDayCompleteBinding>() {

    /**
     * Plan name from the manager, used in the publish payload (defaulting when null) and in
     * feedback tracking (empty when null).
     */
    private var trainName: String? = null
    private var trainId = 0
    /**
     * Holds the manager's day count; the value 4 makes the cover load from coverUrl, and the value
     * is also passed to the share view and the publish payload.
     */
    private var trainOrigin = 0
    /**
     * Start date of the current day, formatted with dots, or empty when there is no current day.
     */
    private var dateText: String? = null
    private var coverUrl: String? = null
    private var flowerAnimation: LottieAnimPlayer? = null
    /**
     * Set once the user picks a feedback emoji.
     */
    private var feedbackSubmitted = false
    private var courseEveryDay: CourseEveryDayBean? = null
    /**
     * Null until an update event arrives; when non-blank, the publish button opens this moment
     * instead of starting a new publish.
     */
    private var publishDynamicText: String? = null

    // 懒加载
    private val trainBean by lazy { initIntentData() }
    /**
     * Lazy, so startFlowerAnimation and onDestroy work with the same listener instance.
     */
    val animatorListener by lazy { FlowerAnimatorListener(this@TrainDayCompleteShareActivity) }
    val adapter by lazy { TrainDayShareAdapter() }

    /**
     * The screen runs without a presenter.
     */
    override fun createPresenter(): BasePresenter2? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded so a repeated onCreate never registers the subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Disabled for the life of this screen; onDestroy sets it back to true.
        ToggleState.getInstance().isEnabled = false
        // initView must run first because it reads the manager data that feedback tracking and the
        // share views use later.
        initView()
        setupFeedback()
        startFlowerAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Only acts if startFlowerAnimation created a player.
        flowerAnimation?.run {
            addAnimationEndListener(animatorListener)
            resetAnimation()
        }
        // Stops any feedback animation still running when the screen closes.
        binding.feedbackView.stopAnimations()
        ToggleState.getInstance().isEnabled = true
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        StatusBarUtils.setFullScreenTransparent(this, false)
        window?.navigationBarColor = ResourceUtils.getAppColor(R.color.color_222222)
        binding.feedbackView.setDarkMode(true)
        // 读取当前训练计划数据
        this.trainName = CydeTorManager.getInstance().getPlanName()
        this.trainId = CydeTorManager.getInstance().getPlanId()
        this.trainOrigin = CydeTorManager.getInstance().getDayCount()
        this.courseEveryDay = CydeTorManager.getInstance().getCurrentDay()
        this.coverUrl = CydeTorManager.getInstance().getPlanDesc()
        // startDate is in seconds, so it is scaled to milliseconds, e.g. 1700000000 becomes
        // 1700000000000; a missing day or date ends as an empty string.
        this.dateText = CydeTorManager.getInstance().getCurrentDay()?.startDate?.let {
            DateUtils2.format2(Date(it * 1000L), EnumDateFormatter.DATE_DOT_YEAR)
        }.orEmpty()

        // When trainOrigin is 4 the cover is loaded from coverUrl, resized to 328 dp in pixels;
        // otherwise a bundled drawable is chosen by the user's sex.
        if (this.trainOrigin == 4) {
            binding.ivCourseCover.loadImageResized(this.coverUrl, DensityUtils.dp2px(this@TrainDayCompleteShareActivity, 328f))
        } else {
            // Only a sex value of 1 selects the male drawable; every other value falls to the
            // female one.
            if (UserInfoUtil.getInstance().getCurrentUser().sex.toInt() == 1) {
                binding.ivCourseCover.setActualImageResource(R.drawable.ic_custom_train_preview_male_bg)
            } else {
                binding.ivCourseCover.setActualImageResource(R.drawable.ic_custom_train_preview_female_bg)
            }
        }

        binding.rvTrainDayCourse.layoutManager = LinearLayoutManager(this@TrainDayCompleteShareActivity)
        binding.rvTrainDayCourse.adapter = adapter
        // Fills the course list with the current day's courses.
        adapter.setList(this.courseEveryDay?.userTrainCourseList)
        bindHeader()

        // The file name is computed once per screen, so every publish tap saves under the same
        // name.
        val publishText = ShareImageUtil.createSportPlanPicPath(this)
        binding.layoutPublish.setThrottledClickListener {
            // A non-blank moment text means publishing already happened, so the tap opens that
            // moment.
            if (!publishDynamicText.isNullOrBlank())
                CommunityRouter.openMomentDetail(this, publishDynamicText)
            else {
                // With no intent bean there is nothing to render, so the publish page opens
                // without an image.
                if (trainBean == null) {
                    shareHQCommunity(null)
                    return@setThrottledClickListener
                }
                // Maps the captured bitmap to a saved file path on the IO scheduler;
                // ShareResultObserver gets the path on the main thread.
                createShareBitmapObservable()?.let {
                    it.flatMap {
                        val savePath = ShareImageUtil.getImageDir(application)
                        val path = FileUtil.saveBitmapToDir(application, it, savePath, publishText)
                        Observable.just(path)
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(ShareResultObserver(this@TrainDayCompleteShareActivity, application))
                } ?: let {
                    // Used when no share observable could be built; still opens the publish page
                    // and clears any share view.
                    shareHQCommunity(null)
                    clearShareView()
                }
            }
        }

        // 分享
        binding.layoutShare.setThrottledClickListener {
            openShareDialog()
        }
    }

    /**
     * 设置反馈监听
     */
    private fun setupFeedback() {
        // Runs when an emoji is picked: hides the picker, shows the chosen result, tracks it and
        // shows a thank-you toast.
        binding.feedbackView.setFeedbackListener { emoji ->
            feedbackSubmitted = true
            binding.feedbackView.visibility = View.GONE
            binding.groupFeedBackResult.visibility = View.VISIBLE
            // 显示反馈结果
            val feedbackEmoji = TrainFeedbackEmojiEnum.fromEmojiInt(emoji)
            binding.tvFeedbackResult.setText(feedbackEmoji.emojiStr)
            binding.ivFeedbackResult.setImageResource(feedbackEmoji.emojiImg)
            reportFeedback(emoji)
            ToastUtils.showToast(getString(R.string.sport_plan_thank_feedback), false)
        }
    }

    /**
     * Removes the off-screen view added by createShareBitmapObservable and hides its container;
     * called after every publish attempt, whether it succeeds or fails.
     */
    fun clearShareView() {
        binding.shareLayoutRoot.removeAllViews()
        binding.shareLayoutRoot.visibility = View.GONE
    }

    /**
     * 绑定头部信息
     */
    private fun bindHeader() {
        val user = UserInfoUtil.getInstance().getCurrentUser()
        // Passes an empty string to the header when the avatar URL is null or empty.
        val avatarUrl = if (StringUtil.isNullOrEmpty(user.avatarUrl)) "" else user.avatarUrl
        // Compares sex as a Short; only 1 picks the male background.
        val sex = if (user.sex == "1".toShort()) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        binding.ymShareHeader.bind(
            sex,
            avatarUrl,
            user.realName,
            DateUtils2.getTodayDotDate()
        )
    }

    /**
     * 更新发布按钮文字
     */
    private fun updatePublishText() {
        // Blank or null moment text keeps the send label; otherwise the label switches to jumping
        // to the posted moment.
        binding.tvPublish.text = if (publishDynamicText.isNullOrBlank()) {
            getString(R.string.health_sign_in_success_send_dynamic)
        } else {
            getString(R.string.course_complete_jump_dynamic)
        }
    }

    /**
     * 操作小花的动画
     */
    fun startFlowerAnimation() {
        // When the flower animation ends, FlowerAnimatorListener hides the flower layout and
        // starts the feedback view's animation.
        flowerAnimation = LottieAnimPlayer(binding.flowerLayout)
            .playVelroNoCompleted()
            .addAnimatorListener(animatorListener)
            .showAnimation()
    }

    fun openShareDialog() {
        // Without the intent bean no share view can be built, so the dialog is not shown.
        if (trainBean == null)
            return

        // Uses the same share view type as the publish capture, built from the bean, trainOrigin
        // and coverUrl.
        val shareView = ShareTrainDayDataView(this@TrainDayCompleteShareActivity, trainBean, trainOrigin, coverUrl)
        val shareConfig = YMShareKeyboardConfig(true, true)
        // The module's third value is the finished day count as text, "0" when the bean or its
        // summary data is missing.
        val shareConfigBuilder = YMShareConfig.Builder(
            this,
            2,
            ShareModuleBean(
                23,
                "运动计划完成",
                (trainBean?.userTrainSumData?.finishDayCount ?: 0).toString()
            ),
            ShareCategoryEnum.SCROLL,
            PublishTypeEnum.COURSE,
            shareConfig
        ).withImagePath(ShareImageUtil.getShareImagePath(this))
            .withShareView(shareView)
            .build()
        val shareLauncher =
            ShareLauncher(this@TrainDayCompleteShareActivity, supportFragmentManager, shareConfigBuilder)
        shareLauncher.showShare()
    }

    /**
     * Tracks a share with the same module data as the share dialog, tagged with the given publish
     * text.
     */
    fun sendShareModule(publishText: String) {
        val shareModel = ShareModuleBean(
            23,
            "运动计划完成",
            (this.trainBean?.userTrainSumData?.finishDayCount ?: 0).toString()
        )
        SensorsTracker.getInstance().trackAppShare(shareModel, publishText)
    }

    /**
     * 执行反馈事件上报
     */
    fun reportFeedback(emoji: Int) {
        // Sends the emoji int as text with the plan name and the day number, which is 0 when there
        // is no current day.
        SensorsTracker.getInstance().trackPlanFinishFeedback(
            emoji.toString(),
            this@TrainDayCompleteShareActivity.trainName.orEmpty(),
            this@TrainDayCompleteShareActivity.courseEveryDay?.dayNum ?: 0
        )
    }

    /**
     * 分享到健康圈
     */
    fun shareHQCommunity(path: String?) {
        // Posts the saved image path to subscribers; the path is null when saving failed or was
        // skipped.
        EventBus.getDefault().post(CommunityEvents.PublishImageEvent(path))
        val extBean = ShareContentBean()
        extBean.type = 3
        val extDetailBean = ShareContentDetailBean()
        // Builds the payload with defaults: a fixed name when trainName is null, and 0 days when
        // the bean or its summary is missing.
        extDetailBean.trainName = this.trainName ?: "运动计划"
        extDetailBean.needTrainDay = this.trainBean?.trainDay ?: 0
        extDetailBean.finishDay = this.trainBean?.userTrainSumData?.finishDayCount ?: 0
        extDetailBean.url = "haoqing://sportplan"
        extDetailBean.trainOrigin = this.trainOrigin
        extDetailBean.trainId = this.trainId
        extBean.data = extDetailBean // 写入运动计划数据
        // The payload is serialized with fastjson and passed to the publish page as its extra
        // data.
        val gson = JSON.toJSONString(extBean)
        CommunityRouter.openMomentPublishWithExt(
            this,
            "",
            "",
            gson,
            3,
            PublishTypeEnum.SPORT_PLAN
        )
        // Shows the share group once the publish page has been opened.
        binding.groupShare.visibility = View.VISIBLE
    }

    /**
     * 分享结果订阅
     */
    class ShareResultObserver(val activity: TrainDayCompleteShareActivity, application: Application) :
        SimpleDisposableObserver<String>(application) {
        /**
         * Success passes the saved path, error passes null; both close the loading dialog, open
         * the publish page and remove the off-screen view.
         */
        override fun onNext(path: String) {
            activity.hideLoadDialog()
            activity.shareHQCommunity(path)
            activity.clearShareView()
        }

        override fun onError(e: Throwable) {
            activity.hideLoadDialog()
            activity.shareHQCommunity(null)
            activity.clearShareView()
        }

        /**
         * Shows the loading dialog as soon as the save chain is subscribed.
         */
        override fun onStart() {
            super.onStart()
            activity.showLoadDialog(false)
        }
    }

    /**
     * 动画监听
     */
    class FlowerAnimatorListener(val activity: TrainDayCompleteShareActivity) : AnimatorListenerAdapter() {
        /**
         * Switches from the flower animation to the feedback animation and hides the flower
         * layout.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            activity.binding.feedbackView.playSimpleAnimation()
            activity.binding.flowerLayout.visibility = View.GONE
        }
    }

    /**
     * 创建分享图片view
     */
    fun createShareBitmapObservable(): Observable<Bitmap>? {
        // Returns null without the bean; the publish click then falls back to publishing without
        // an image.
        if (trainBean == null) {
            return null
        }
        val shareView = ShareTrainDayDataView(this@TrainDayCompleteShareActivity, trainBean, trainOrigin, coverUrl)
        // INVISIBLE rather than GONE, so the view is still measured and laid out and can be drawn
        // into a bitmap.
        binding.shareLayoutRoot.visibility = View.INVISIBLE
        binding.shareLayoutRoot.addView(shareView)
        shareView.initData()
        // The 200 ms delay gives layout and initData time before the view is captured on the main
        // thread.
        return Observable.timer(200, TimeUnit.MILLISECONDS)
            .flatMap { Observable.just(shareView) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { view ->
                if (view == null) {
                    Observable.error<Bitmap>(Throwable("shareView is null or activity is finish"))
                } else {
                    ShareImageUtil.captureView(shareView)?.let { Observable.just(it) }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
    }

    /**
     * Landscape uses the black 30% alpha rounded background for the course list and info block;
     * portrait uses the gray one.
     */
    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        super.resetScreenLayoutParams(isLandscape)
        if (isLandscape) {
            binding.rvTrainDayCourse.setBackgroundResource(com.fenvatia.haoqing.base.view.R.drawable.shape_color_balck_alhpa30_dp16_bg)
            binding.layoutTrainInfo.setBackgroundResource(com.fenvatia.haoqing.base.view.R.drawable.shape_color_balck_alhpa30_dp16_bg)
        } else {
            binding.rvTrainDayCourse.setBackgroundResource(com.fenvatia.haoqing.base.view.R.drawable.shape_color666666_alhpa30_dp16_bg)
            binding.layoutTrainInfo.setBackgroundResource(com.fenvatia.haoqing.base.view.R.drawable.shape_color666666_alhpa30_dp16_bg)
        }
    }

    /**
     * 更新发布的动态文字
     * @param holder 动态文字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCourseShareDynamicEvent(holder: Wrappers.StringHolder) {
        // Stores the posted moment text, relabels the publish button and tracks the share as going
        // to the community.
        publishDynamicText = holder.text
        updatePublishText()
        sendShareModule(getString(com.fenvatia.haoqing.base.view.R.string.ym_share_hq_community))
    }

    /***************** 懒加载相关 *******************/

    private fun initIntentData(): TodayCydeTorBean? {
        // The bean is nested in a bundle under EXTRA_BUNDLE_KEY. A missing bundle, or a value that
        // is not a TodayCydeTorBean, yields null.
        val intentBundle = intent?.getBundleExtra(EXTRA_BUNDLE_KEY)
        // Stays null unless the bundle holds a value of the expected type.
        var bean: TodayCydeTorBean? = null
        intentBundle?.apply {
            val result = get(EXTRA_VALUE_KEY)
            if (result is TodayCydeTorBean) {
                bean = result
            }
        }
        return bean
    }

    companion object {
        const val EXTRA_BUNDLE_KEY = "KEY_USER_TRAIN_BEAN"
        const val EXTRA_VALUE_KEY = "VALUE_USER_TRAIN_BEAN"

        /**
         * Wraps the bean in a bundle under EXTRA_VALUE_KEY and that bundle under EXTRA_BUNDLE_KEY,
         * the layout initIntentData reads; passing null yields a screen whose share dialog is
         * skipped.
         */
        @JvmStatic
        fun gotoActivity(context: Context, bean: TodayCydeTorBean?) {
            val bundle = Bundle().apply {
                putSerializable(EXTRA_VALUE_KEY, bean)
            }
            context.startActivity(Intent(context, TrainDayCompleteShareActivity::class.java).putExtra(EXTRA_BUNDLE_KEY, bundle))
        }
    }
}
