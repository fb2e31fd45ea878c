/*
 * Shows a full-screen dialog that cannot be cancelled, shown after a day of a training plan is
 * finished. It fills a shareable card from the plan manager's current day, the training bean
 * passed in and the logged-in user. onViewCreated registers for EventBus events, then runs
 * initView, initClickEvent and initFeedbackAnim in that order, and the end of the flower animation
 * starts the feedback view's own animation. The publish button first captures the card to an image
 * file off the main thread and opens the moment composer with a JSON sport-plan payload. Once a
 * StringHolder event has delivered a moment code, the same button opens that moment instead, while
 * the share button hands the plan fields to ShareTrainDayDataActivity.
 */
package com.fenvatia.scale.ui.activity.cydetor.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.fenvatia.scale.R
import app.date.DensityUtils
import app.util7.UserInfoUtil
import events.CommunityEvents
import app.ui.setThrottledClickListener
import app.util2.FileUtil
import app.util2.ShareImageUtil
import analytics2.SensorsTracker
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.scale.ui.activity.community.bean.ShareContentBean
import com.fenvatia.scale.ui.activity.community.bean.ShareContentDetailBean
import app.community2.CommunityRouter
import com.fenvatia.haoqing.community.publish.PublishMomentActivity
import app.locator.Wrappers
import app.train.CydeTorManager
import app.cydetor.TrainDayShareAdapter
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TodayCydeTorBean
import com.fenvatia.haoqing.course.export.view.CourseFeedbackView
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.ui.view.AvatarView
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import com.fenvatia.utils.common.DateUtil
import app.date.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.StringUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrainDayCompleteShareDialog : BaseDialogFragment() {
    companion object {
        private const val trainBeanKey = "USER_TRAIN_BEAN"

        /**
         * Stores the bean in the fragment arguments as Serializable, so it is still there when the
         * fragment is re-created; trainBean reads it back lazily.
         */
        @JvmStatic
        fun newInstance(trainBean: TodayCydeTorBean): TrainDayCompleteShareDialog {
            val fragment = TrainDayCompleteShareDialog()
            val bundle = Bundle()
            bundle.putSerializable(trainBeanKey, trainBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved on first access and is null if the arguments are missing or hold another type, so
     * every read below goes through a null check or a default.
     */
    private val trainBean: TodayCydeTorBean? by lazy {
        arguments?.getSerializable(trainBeanKey) as? TodayCydeTorBean
    }
    /**
     * These plan fields are filled once by initView and reused later by the share button, feedback
     * tracking and the publish payload, so they only hold values after initView has run.
     */
    private var trainName: String? = null
    private var trainId: Int = 0
    /**
     * Holds the manager's getDayCount() result; initView compares it with 4 to pick the cover, and
     * it is forwarded unchanged to the share activity and the publish payload.
     */
    private var trainOrigin: Int = 0
    private var everyDayBean: CourseEveryDayBean? = null
    private var trainTime: String? = null
    private var imgUrl:String?=null

    /**
     * Stays null or blank until updateCourseShareDynamicEvent sets it; it decides both the publish
     * label and what a publish click does.
     */
    private var momentsCode: String? = null
    private var flowerLottie: LottieAnimPlayer? = null

    /**
     * A single lazy instance, so the same listener object is attached in initFeedbackAnim and
     * handed back to the player in onDestroyView. The view?. lookup does nothing once the
     * fragment's view is gone.
     */
    private val flowerAnimListener by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view?.findViewById<CourseFeedbackView>(R.id.feedback_view)?.playSimpleAnimation()
            }
        }
    }

    /**
     * Uses requireView, which throws without a view, so it may only run from onViewCreated or
     * later.
     */
    private fun initView() {
        // The day's plan as the program's train manager holds it, read as its own day-complete
        // share reads it.
        CydeTorManager.getInstance().let { trainManager ->
            trainName = trainManager.getPlanName().also { name ->
                trainId = trainManager.getPlanId()
                trainOrigin = trainManager.getDayCount()
                everyDayBean = trainManager.getCurrentDay()
                imgUrl = trainManager.getPlanDesc()
                // startDate is in seconds and Date takes milliseconds; for example, 86400 becomes
                // 86,400,000 ms. The result is an empty string when there is no current day or
                // when the formatter returns null.
                trainTime = trainManager.getCurrentDay()?.let { model ->
                    DateUtils2.format2(
                        Date(model.startDate * 1000L),
                        EnumDateFormatter.DATE_DOT_YEAR
                    ) ?: ""
                } ?: ""
            }

            // origin 4 shows the course image as cover, the others a default picture by sex
            if (trainOrigin == 4) {
                // Loads the course image at a size of 328 dp converted to pixels for the current
                // screen density.
                requireView().findViewById<ImageDraweeView>(R.id.iv_course_cover).setImageUrlResized(imgUrl, DensityUtils.dp2px(328f))
            } else {
                val user = UserInfoUtil.getInstance().currentUser
                // A sex value of exactly 1 gets the male background; any other value gets the
                // female one.
                if (user.sex == 1.toShort()) {
                    requireView().findViewById<ImageDraweeView>(R.id.iv_course_cover).let {
                        it.setImageResource(R.drawable.ic_custom_train_preview_male_bg)
                    }
                } else {
                    requireView().findViewById<ImageDraweeView>(R.id.iv_course_cover).let {
                        it.setImageResource(R.drawable.ic_custom_train_preview_female_bg)
                    }
                }
            }
        }

        // The course list is the current day's userTrainCourseList, and it is null when the
        // manager has no current day.
        requireView().findViewById<RecyclerView>(R.id.rv_train_day_course).apply {
            layoutManager = LinearLayoutManager(this@TrainDayCompleteShareDialog.context)
            adapter = trainShareAdapter
            trainShareAdapter.setList(everyDayBean?.userTrainCourseList)
        }

        // Text is shown only when both the bean and its userTrainSumData exist; for example, a
        // finishDayCount of 5 puts 5 into the label, and otherwise the label is empty.
        requireView().findViewById<TextView>(R.id.tv_train_count).let {
            it.text = if (trainBean != null && trainBean!!.userTrainSumData != null)
                "已完成${trainBean!!.userTrainSumData!!.finishDayCount}天" else ""
        }
        setUserInfo()

        requireView().findViewById<ImageView>(R.id.iv_close)?.setThrottledClickListener {
            dismiss()
        }

        // Computed once here, so every publish click writes its capture to the same file location.
        var path = ShareImageUtil.createSportPlanPicPath(requireContext())
        requireView().findViewById<FrameLayout>(R.id.layout_publish)?.setThrottledClickListener {
            if (momentsCode.isNullOrBlank()) {
                // onSubscribe hides the share buttons and the feeling row at once, and the capture
                // only runs 200 ms later, so those views are gone from the layout that gets drawn.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                    .flatMap {
                        val shareView =
                            view?.findViewById<NestedScrollView>(R.id.layout_share_today)
                        Observable.just(shareView)
                    }
                    .flatMap { shareView: NestedScrollView? ->
                        if (shareView == null) {
                            // A missing view becomes an error, and onError then still opens the
                            // composer, just without an image.
                            return@flatMap Observable.error<String>(Throwable("shareView is null or activity is finish"))
                        }
                        // The scroll view is drawn into a bitmap and saved under the parent folder
                        // and file name of path; the string saveBitmapToDir returns is what
                        // reaches onNext.
                        val shareBitmap =
                            ShareImageUtil.captureView(view?.findViewById<NestedScrollView>(R.id.layout_share_today))
                        val file = java.io.File(path)
                        Observable.just(
                            FileUtil.saveBitmapToDir(
                                shareView?.context,
                                shareBitmap,
                                file.parent,
                                file.name
                            )
                        )
                    }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(object : Observer<String> {
                        // Runs at subscribe time on the clicking thread; shareHQCommunity makes
                        // these views visible again afterwards.
                        override fun onSubscribe(d: Disposable) {
                            view?.findViewById<Group>(R.id.group_share)?.visibility = View.GONE
                            view?.findViewById<LinearLayout>(R.id.ll_choice_feeling)?.visibility = View.GONE
                        }

                        override fun onNext(splicingFilePath: String) {
                            shareHQCommunity(splicingFilePath)
                        }

                        // Any failure in the timer, capture or save still leads to the composer,
                        // with a null image path.
                        override fun onError(e: Throwable) {
                            shareHQCommunity(null)
                        }

                        override fun onComplete() {}
                    })
            } else {
                // With a known moment code, the button opens that moment instead of publishing
                // again.
                CommunityRouter.openMomentDetail(requireContext(), momentsCode)
            }
        }

        requireView().findViewById<FrameLayout>(R.id.layout_share)?.setThrottledClickListener {
            ShareTrainDayDataActivity.start(
                this.context!!,
                trainBean, trainId, trainName, everyDayBean, trainTime,imgUrl,trainOrigin
            )
        }
    }

    /**
     * Reports the score as a string, with an empty plan name and day 0 when initView found no plan
     * or day.
     */
    private fun trackTrainFeedback(score: Int) {
        SensorsTracker.getInstance().trackFeedback(
            score.toString(), trainName ?: "", everyDayBean?.dayNum ?: 0
        )
    }

    private fun initClickEvent() {
        // Setting hasFeedback keeps the feeling row hidden when shareHQCommunity later restores
        // the other views.
        requireView().findViewById<CourseFeedbackView>(R.id.feedback_view)
            ?.setFeedbackListener { score: Int ->
                hasFeedback = true
                view?.findViewById<LinearLayout>(R.id.ll_choice_feeling)?.visibility = View.GONE
                trackTrainFeedback(score)
                ToastUtils.showToast(getString(R.string.sport_plan_thank_feedback), false)
            }
    }

    private fun initFeedbackAnim() {
        requireView().findViewById<CustomLottieView>(R.id.flower_layout)?.let {
            // Plays the flower animation with flowerAnimListener attached, so its end triggers the
            // feedback view's simple animation.
            flowerLottie = LottieAnimPlayer(it).playVelroNoCompleted()
                .addAnimatorListener(flowerAnimListener).showAnimation()
        }
    }

    private fun setUserInfo() {
        val user = UserInfoUtil.getInstance().currentUser
        requireView().findViewById<TextView>(R.id.share_user_nickname).let {
            it.text = user.realName
        }
        requireView().findViewById<TextView>(R.id.share_time).let {
            it.text = DateUtil.getCurrentTime()
        }
        // An empty avatar URL is turned into an empty string, and the fallback drawable is chosen
        // by sex with the same value-1 rule as the cover.
        val headimgUrl = if (StringUtils.isEmpty(user.avatarUrl)) "" else user.avatarUrl
        if (user.sex == "1".toShort()) {
            requireView().findViewById<AvatarView>(R.id.share_user_img).loadAvatarUrl(headimgUrl, R.drawable.setting_male_bg)
        } else {
            requireView().findViewById<AvatarView>(R.id.share_user_img).loadAvatarUrl(headimgUrl, R.drawable.setting_female_bg)
        }
    }

    /**
     * The label follows momentsCode through the same blank check as the publish click, so the text
     * and the behaviour agree.
     */
    private fun updatePublishUi() {
        view?.findViewById<TextView>(R.id.tv_publish)?.let {
            it.text = if (momentsCode.isNullOrBlank())
                getString(R.string.health_sign_in_success_send_dynamic) else getString(R.string.course_complete_jump_dynamic)
        }
    }

    /**
     * False until a score is given through the feedback view; it is not reset while the dialog
     * lives.
     */
    private var hasFeedback = false

    private val trainShareAdapter: TrainDayShareAdapter by lazy {
        TrainDayShareAdapter()
    }

    /**
     * Posts the image path, which is null when the capture failed, then builds a type-3 sport-plan
     * payload, serializes it with fastjson and opens the composer with it. Afterwards it restores
     * the views hidden during the capture.
     */
    private fun shareHQCommunity(string: String?) {
        EventBus.getDefault().post(CommunityEvents.PublishImageEvent(string))
        val shareContentBean = ShareContentBean()
        shareContentBean.type = 3
        val sportBean = ShareContentDetailBean()
        sportBean.trainName = trainName ?: "运动计划"
        // Both counts fall back to 0 when the bean or its summary data is missing.
        sportBean.needTrainDay = trainBean?.trainDay ?: 0
        sportBean.finishDay = trainBean?.userTrainSumData?.finishDayCount ?: 0
        sportBean.url = "haoqing://sportplan"
        sportBean.trainOrigin = trainOrigin
        sportBean.trainId = trainId
        shareContentBean.data = sportBean
        val content = JSON.toJSONString(shareContentBean)
        PublishMomentActivity.goActivity(
            context,
            "",
            "",
            content,
            3,
            PublishTypeEnum.SPORT_PLAN
        )

        view?.findViewById<LinearLayout>(R.id.ll_choice_feeling)?.visibility =
            if (hasFeedback) View.GONE else View.VISIBLE
        view?.findViewById<Group>(R.id.group_share)?.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // DialogFragment sets the dialog content during its own onActivityCreated, and a window
        // feature must be requested before content is added, so this call comes before super.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            val dialogParams = it.getAttributes()
            // A dim of 0.9 darkens nearly all of the screen behind the dialog, which fills the
            // whole window in both directions.
            dialogParams.dimAmount = 0.9f
            dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialogParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.setAttributes(dialogParams)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_share_train_day_complete, container, false)
        // Back presses and outside touches don't dismiss the dialog, so iv_close is the only way
        // to dismiss it from inside this code.
        setCancelable(false)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters so that moment-code events stop arriving once the view is torn down; the
        // check keeps an unregistered instance from being unregistered again.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        flowerLottie?.let {
            it.addAnimationEndListener(flowerAnimListener)
            it.resetAnimation()
        }
        view?.findViewById<CourseFeedbackView>(R.id.feedback_view)?.stopAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check avoids registering twice when the view is created again for the same fragment.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // initView must come first, because it fills trainName and everyDayBean, which the
        // feedback listener set up by initClickEvent reads for tracking.
        initView()
        initClickEvent()
        initFeedbackAnim()
    }

    /**
     * Delivered on the main thread, where updatePublishUi changes the publish TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCourseShareDynamicEvent(event: Wrappers.StringHolder) {
        // The event carries the published moment's code; it switches the publish button to its
        // jump mode.
        momentsCode = event.text
        updatePublishUi()
    }
}
