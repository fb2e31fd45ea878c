/*
 * Shows the day-complete screen for a training plan and lets the user rate the day, publish a
 * moment or open the share dialog. Course name, id, origin, cover and course list come from
 * CydeTorManager, and the header comes from UserManager. The TodayCydeTorBean arrives as a
 * Serializable inside a nested Bundle extra written by gotoActivity. Publishing renders an
 * offscreen ShareTrainDayDataView to a bitmap, saves it and opens PublishMomentActivity with a
 * JSON payload. A later CourseEvents.ShareDynamic event over EventBus stores the dynamic id, so
 * further publish clicks open that moment instead. onCreate registers with EventBus and disables
 * SensorsManager, and onDestroy undoes both.
 */
package com.fenvatia.scale.ui.activity.cydetor.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.ActivityShareTrainDayCompleteBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.expendfunction.getColorCompat
import com.fenvatia.scale.lib.util.BitmapFileUtils
import com.fenvatia.scale.lib.util.FileUtils
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.sensors.SensorsManager
import analytics2.SensorsTracker
import com.fenvatia.scale.logic.share.PublishTypeEnum
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.ui.activity.community.bean.ShareContentBean
import com.fenvatia.scale.ui.activity.community.bean.ShareContentDetailBean
import com.fenvatia.scale.ui.activity.community.moments.MomentsDetailActivity
import com.fenvatia.scale.ui.activity.community.publish.PublishMomentActivity
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TodayCydeTorBean
import toast.ToastUtil
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.IBasePresenter
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.StringUtils

import io.reactivex.Observable

import java.util.Date
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BleEvent
import unnamed.IoScheduler
import unnamed.MainScheduler

class TrainDayCompleteShareActivity : BaseMVPViewBindingActivity<IBasePresenter, ActivityShareTrainDayCompleteBinding>() {

    /**
     * Reads the Bundle under KEY_USER_TRAIN_BEAN, then the value under VALUE_USER_TRAIN_BEAN. It
     * yields null when either is missing or the value is not a TodayCydeTorBean. A null bean
     * disables the share dialog and makes publishing go out without an image.
     */
    private val trainBean by lazy {
        val bundle = intent?.getBundleExtra(KEY_USER_TRAIN_BEAN)
        bundle?.get(VALUE_USER_TRAIN_BEAN).run {
            if (this is TodayCydeTorBean) this else null
        }
    }
    /**
     * This field and the ones below are filled once in initView from CydeTorManager, then read by
     * publish, share and feedback reporting.
     */
    private var courseBean: CourseEveryDayBean? = null
    private var trainName: String? = null
    private var trainId: Int = 0
    private var trainOrigin: Int = 0
    private var startDateText: String? = null
    private var coverUrl: String? = null
    /**
     * Stays null or blank until a ShareDynamic event arrives. It decides both the publish button
     * text and what a publish click does.
     */
    private var dynamicId: String? = null
    private val flowerAnimListener by lazy { FlowerAnimListener(this) }
    private val trainShareAdapter by lazy { TrainShareAdapter() }
    private var flowerAnimator: LottieAnimHelper? = null
    private var feedbackSubmitted = false

    companion object {
        private const val KEY_USER_TRAIN_BEAN = "KEY_USER_TRAIN_BEAN"
        private const val VALUE_USER_TRAIN_BEAN = "VALUE_USER_TRAIN_BEAN"

        /**
         * Wraps the bean in its own Bundle, and that Bundle becomes the extra, so trainBean must
         * unwrap in the same two steps. Passing null still starts the screen, but without share
         * features.
         */
        @JvmStatic
        fun gotoActivity(context: Context, bean: TodayCydeTorBean?) {
            val bundle = Bundle()
            bundle.putSerializable(VALUE_USER_TRAIN_BEAN, bean)
            context.startActivity(
                Intent(context, TrainDayCompleteShareActivity::class.java)
                    .putExtra(KEY_USER_TRAIN_BEAN, bundle)
            )
        }
    }


    /**
     * Hides the flower layout and resets the feedback view when the animation ends. It keeps a
     * reference to the activity, so onDestroy detaches it from the animator.
     */
    private class FlowerAnimListener(private val activity: TrainDayCompleteShareActivity) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            activity.binding.feedbackView.reset()
            activity.binding.flowerLayout.visibility = View.GONE
        }
    }

    /**
     * Returns null when no TodayCydeTorBean arrived. The publish click then publishes without
     * an image.
     */
    private fun createShareBitmap(): Observable<Bitmap>? {
        trainBean ?: return null
        // The view is attached to the invisible shareLayoutRoot so it gets laid out before it is
        // captured. removeShareView detaches it again afterwards.
        val shareView = ShareTrainDayDataView(this, trainBean, trainOrigin, coverUrl).apply {
            binding.shareLayoutRoot.visibility = View.INVISIBLE
            binding.shareLayoutRoot.addView(this)
            initData()
        }
        // Waits 200 ms so initData and layout can finish, then captures the view on the main
        // scheduler because it touches the view hierarchy.
        return Observable.timer(200, TimeUnit.MILLISECONDS)
                .flatMap { Observable.just<View>(shareView) }
                .observeOn(MainScheduler.main())
                .flatMap { view: View? ->
                    if (view == null) {
                        Observable.error<Bitmap>(Throwable("shareView is null or activity is finish"))
                    } else {
                        FileUtils.getViewBitmap(shareView)?.let { Observable.just(it) }
                    }
                }
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .unsubscribeOn(IoScheduler.io())
    }

    private fun initClickEvent() {
        // Swaps the rating widget for the result group, shows the emoji text and image mapped from
        // the level, reports the level, then shows a thank-you toast.
        binding.feedbackView.setFeedbackListener { feedbackLevel ->
            feedbackSubmitted = true
            binding.feedbackView.visibility = View.GONE
            binding.groupFeedBackResult.visibility = View.VISIBLE
            val feedbackEnum = TrainFeedbackEmojiEnum.fromValue(feedbackLevel)
            binding.tvFeedbackResult.text = feedbackEnum.emojiStr
            binding.ivFeedbackResult.setImageResource(feedbackEnum.emojiImg)
            reportFeedback(feedbackLevel)

            ToastUtil.show(getString(R.string.sport_plan_thank_feedback), false)
        }
    }

    private fun initFlowerAnim() {
        // Wraps flowerLayout in a Lottie helper. The listener hides the layout once playback ends.
        flowerAnimator = LottieAnimHelper(binding.flowerLayout)
                .setup()
                .addListener(flowerAnimListener)
                .build()
    }

    private fun initView() {
        StatusBarUtil.setStatusBarDark(this, false)
        window?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) navigationBarColor =
                    getColorCompat(this@TrainDayCompleteShareActivity, R.color.color_222222)
        }
        //反馈控件深色模式
        binding.feedbackView.setDarkMode(true)
        //课程信息
        trainName = CydeTorManager.getInstance().trainName
        trainId = CydeTorManager.getInstance().trainId
        trainOrigin = CydeTorManager.getInstance().trainOrigin
        courseBean = CydeTorManager.getInstance().courseBean
        coverUrl = CydeTorManager.getInstance().coverUrl
        // startDate is in seconds, so it is scaled to milliseconds, e.g. 1700000000 becomes
        // 1700000000000. The text falls back to "" when there is no courseBean or when formatting
        // returns null.
        CydeTorManager.getInstance().courseBean?.let {
            startDateText = DateUtils2.formatDate(
                    Date(it.startDate * 1000L),
                    EnumDateFormatter.DATE_DOT_YEAR
            ) ?: ""
        } ?: let { startDateText = "" }

        //培训展示
        if (trainOrigin == 4) {
            // Origin 4 loads the remote cover sized to 328dp. Every other origin uses a bundled
            // background chosen by sex, where 1 selects the male image and any other value the
            // female one.
            binding.ivCourseCover.setImageUrl(coverUrl, DensityUtil2.dp2px(328f))
        } else {
            if (UserManager.getInstance().userBase.sex.toInt() == 1) {
                binding.ivCourseCover.setActualImageResource(R.drawable.ic_custom_train_preview_male_bg)
            } else {
                binding.ivCourseCover.setActualImageResource(R.drawable.ic_custom_train_preview_female_bg)
            }
        }

        //培训列表
        binding.rvTrainDayCourse.layoutManager = LinearLayoutManager(this)
        binding.rvTrainDayCourse.adapter = trainShareAdapter
        // Fills the list from the current courseBean's course list, which may be null when no
        // course is loaded.
        trainShareAdapter.setList(courseBean?.userTrainCourseList)
        initShareHeader()

        //发布动态
        val shareImgPath = FileUtils.getShareImagePath(this)
        // With no dynamic id yet, a click publishes a new moment. Once an id is stored, a click
        // opens that moment.
        binding.layoutPublish.click {
            if (dynamicId.isNullOrBlank()) {
                if (trainBean == null) {
                    shareHQCommunity(null)
                } else {
                    // Captures the bitmap, saves it to shareImgPath on the IO scheduler, and hands
                    // the saved path to progressShareCallback on the main thread.
                    createShareBitmap()?.flatMap { Observable.just(BitmapFileUtils.saveBitmap(MainApplication.mContext, it, shareImgPath)) }
                            ?.subscribeOn(IoScheduler.io())
                            ?.observeOn(MainScheduler.main())
                            ?.unsubscribeOn(IoScheduler.io())
                            ?.subscribe(progressShareCallback())
                            ?: let {
                                // Fallback for when createShareBitmap returns null: publishes
                                // without an image and still clears the offscreen container.
                                shareHQCommunity(null)
                                removeShareView()
                            }
                }
            } else {
                MomentsDetailActivity.to(this.context, dynamicId)
            }
        }
        //分享点击
        binding.layoutShare.click {
            showShareDialog()
        }
    }

    /**
     * Shows a loading dialog while saving. On success it publishes with the saved file path, and
     * on error it publishes without an image. Both paths remove the offscreen view so the next
     * click can attach a fresh one.
     */
    private fun progressShareCallback() = object : ContextSubscriber<String>(MainApplication.mContext) {
        override fun onStart() {
            super.onStart()
            showLoadDialog(false)
        }

        override fun onNext(filePath: String) {
            hideLoadDialog()
            shareHQCommunity(filePath)
            removeShareView()
        }

        override fun onError(e: Throwable) {
            hideLoadDialog()
            shareHQCommunity(null)
            removeShareView()
        }
    }

    private fun removeShareView() {
        binding.shareLayoutRoot.removeAllViews()
        binding.shareLayoutRoot.visibility = View.GONE
    }

    private fun initShareHeader() {
        val userInfo = UserManager.getInstance().userBase
        // An empty avatar URL is normalised to "". A sex value of 1 picks the male header
        // background, and anything else picks the female one.
        var avatarUrl = if (StringUtils.isEmpty(userInfo.avatarUrl)) "" else userInfo.avatarUrl
        val sexResId = if (userInfo.sex == 1.toShort()) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        binding.ymShareHeader.setHeaderData(sexResId, avatarUrl, userInfo.realName, DateUtils2.getCurrentDate())
    }

    private fun showShareDialog() {
        // Without a train bean the dialog is not shown at all. The share view built here is not
        // attached; it is passed to the dialog config along with the image path.
        trainBean ?: return
        val shareView = ShareTrainDayDataView(this, trainBean, trainOrigin, coverUrl)
        val shareKeyboardConfig = YMShareKeyboardConfig(false, true, false, true, false)
        // The finished-day count falls back to 0 and is sent as a string, so a missing summary
        // reports "0".
        val shareModuleBean = ShareModuleBean(23, "运动计划完成", (trainBean?.userTrainSumData?.finishDayCount ?: 0).toString())
        val shareConfig = YMShareConfig.Builder(this, 2, shareModuleBean, ShareCategoryEnum.SCROLL, PublishTypeEnum.COURSE, shareKeyboardConfig)
                .withImagePath(FileUtils.getShareDialogImagePath(this))
                .withShareView(shareView)
                .build()
        ShareDialog(this, supportFragmentManager, shareConfig).show()
    }

    /**
     * Builds the same module bean as the share dialog and tracks it together with the given
     * channel name.
     */
    private fun sendSensorsShare(shareChannel: String) {
        val shareModuleBean = ShareModuleBean(23, "运动计划完成", (trainBean?.userTrainSumData?.finishDayCount ?: 0).toString())
        SensorsTracker.getInstance().trackShare(shareModuleBean, shareChannel)
    }

    /**
     * Sends the level as a string, with an empty train name and day 0 when the course data is
     * missing.
     */
    private fun reportFeedback(feedbackLevel: Int) {
        SensorsTracker.getInstance()
                .trackFeedback(feedbackLevel.toString(), trainName
                        ?: "", courseBean?.dayNum ?: 0)
    }


    private fun updatePublishText() {
        binding.tvPublish.text = if (dynamicId.isNullOrBlank()) getString(R.string.health_sign_in_success_send_dynamic) else getString(R.string.course_complete_jump_dynamic)
    }

    /**
     * Posts a ShareEvent carrying the image path (null when there is no image). It then serializes
     * the share content with fastjson for PublishMomentActivity and reveals groupShare.
     */
    private fun shareHQCommunity(filePath: String?) {
        EventBus.getDefault().post(BleEvent.ShareEvent(filePath))
        val shareContentBean = ShareContentBean()
        shareContentBean.type = 3
        val shareContentDetailBean = ShareContentDetailBean()
        shareContentDetailBean.trainName = trainName
                ?: "运动计划"
        // Day counts fall back to 0 when the train bean or its summary data is missing.
        shareContentDetailBean.needTrainDay = trainBean?.trainDay ?: 0
        shareContentDetailBean.finishDay = trainBean?.userTrainSumData?.finishDayCount ?: 0
        shareContentDetailBean.url = "exampleapp://sportplan"
        shareContentDetailBean.trainOrigin = trainOrigin
        shareContentDetailBean.trainId = trainId
        shareContentBean.data = shareContentDetailBean
        PublishMomentActivity.goActivity(
                this,
                "",
                "",
                JSON.toJSONString(shareContentBean),
                3,
                PublishTypeEnum.SPORT_PLAN
        )
        binding.groupShare.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // SensorsManager stays disabled for this screen's lifetime and is re-enabled in onDestroy.
        SensorsManager.getInstance().setEnabled(false)
        initView()
        initClickEvent()
        initFlowerAnim()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters before the view is released so no event reaches a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        flowerAnimator?.let {
            it.removeListener(flowerAnimListener)
            it.release()
        }
        binding.feedbackView.release()

        SensorsManager.getInstance().setEnabled(true)
    }

    /**
     * Runs on the main thread, so it can update the publish text directly. It also tracks the
     * share under the community channel name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCourseShareDynamicEvent(eventBean: CourseEvents.ShareDynamic) {
        dynamicId = eventBean.dynamicId
        updatePublishText()
        sendSensorsShare(getString(R.string.ym_share_hq_community))
    }

    /**
     * This screen uses no presenter.
     */
    override fun createPresenter(): Nothing? = null

}
