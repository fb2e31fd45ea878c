/*
 * Shows the detail page for one fascia gun training record and then lets the user share it,
 * publish it to the community or move on in an exercise plan. Launch extras decide the source: a
 * record opened from the list is fetched by id through the presenter, while a record arriving from
 * playback comes as a serialized bean that is uploaded and shown at once. The presenter reports
 * back through the view callbacks that fill the record, the recommended courses and the share
 * flow. CydeTorManager holds the plan state that the back key and the plan buttons read and
 * advance. The share image is captured once, reused by both share paths and deleted on destroy.
 */
package com.fenvatia.scale.gardania.record

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.CourseTrackUtil
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityGardaNiaRecordDetailBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.gardania.db.GardaNiaRecordBean
import com.fenvatia.scale.lib.util.FileUtils
import com.fenvatia.scale.logic.appImage.AppImageManager
import analytics2.SensorsTracker
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.PublishTypeEnum
import com.fenvatia.scale.ui.activity.community.bean.ShareContentBean
import com.fenvatia.scale.ui.activity.community.bean.ShareContentDetailBean
import com.fenvatia.scale.ui.activity.community.moments.MomentsDetailActivity
import com.fenvatia.scale.ui.activity.community.publish.PublishMomentActivity
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.StringUtils
import java.io.File
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BleEvent
import unnamed.EventMessages
import logging.Logger
import colorutil.SkinManager

class GardaNiaRecordActivity : BaseMVPViewBindingActivity<GardaNiaRecordPresenter, ActivityGardaNiaRecordDetailBinding>(), GardaNiaRecordView {

    companion object {
        private const val EXTRA_RECORD_FROM = "FASCIA_RECORD_FROM"
        private const val EXTRA_RECORD_BEAN = "FASCIA_RECORD_BEAN"
        private const val EXTRA_RECORD_ID = "FASCIA_RECORD_ID"
        private const val EXTRA_RECORD_COURSE_NO = "FASCIA_RECORD_COURSE_NO"
        private const val EXTRA_COURSE_FROM_TYPE = "FASCIA_COURSE_FROM_TYPE"

        const val FROM_TYPE_RECORD = 0
        const val FROM_TYPE_PLAY = 1

        /**
         * 启动筋膜枪详情页
         *
         * @param context Activity 上下文
         * @param from 筋膜枪详情来源，可选项：我的记录、训练
         * @param recordBean 筋膜枪记录类
         * @param recordId 筋膜枪记录id
         * @param courseNo 课程编号
         * @param courseFromType 课程来源类型
         */
        @JvmOverloads
        @JvmStatic
        fun start(context: Context, from: Int, recordBean: GardaNiaRecordBean? = null, recordId: String? = null, courseNo: String? = null, courseFromType: Int = 0) {
            // Only a FROM_TYPE_RECORD launch reads the id and course number, and every other from
            // value reads the bean, so pass the extras that match the from value.
            Intent(context, GardaNiaRecordActivity::class.java).apply {
                putExtra(EXTRA_RECORD_FROM, from)
                putExtra(EXTRA_RECORD_BEAN, recordBean)
                putExtra(EXTRA_RECORD_ID, recordId)
                putExtra(EXTRA_RECORD_COURSE_NO, courseNo)
                putExtra(EXTRA_COURSE_FROM_TYPE, courseFromType)
            }.let { context.startActivity(it) }
        }
    }

    // 筋膜枪详情来源
    private var fromType: Int = 0
    // 课程编号
    private var courseNo: String? = null
    // 筋膜枪记录id
    private var recordId: String? = null
    // 动态 code
    private var momentsCode: String? = null
    // 分享图
    private var sharePicPath: String? = null
    // 记录详情
    private var recordBean: GardaNiaRecordBean? = null
    // 课程来源类型
    private var courseFromType: Int = 0

    /**
     * Read from CydeTorManager when the extras are parsed and read again in
     * completeTrainAndFinish, so it reflects the manager at those moments and not only at launch.
     */
    private var isTrainPlanMode: Boolean = false

    /**
     * The presenter gets this activity as its view, so its results come back through
     * showRecordDetail, showRecommendCourse, shareHQCommunity and the loading and toast callbacks.
     */
    override fun createPresenter(): GardaNiaRecordPresenter {
        return GardaNiaRecordPresenter(this)
    }

    private fun completeTrainAndFinish() {
        // TrainStart is posted only when plan mode is on, a current course exists and the manager
        // reports it complete, and the page finishes in every case.
        val currentCourse = CydeTorManager.getInstance().getCurrentCourse()
        val complete = CydeTorManager.getInstance().isCompleted
        isTrainPlanMode = CydeTorManager.getInstance().isPlanMode()
        if (isTrainPlanMode && currentCourse != null && complete) {
            EventBus.getDefault().post(EventMessages.TrainStart(currentCourse.startDate))
        }
        finish()
    }

    // typeface
    private val typefaceBold: Typeface by lazy { FontUtils.getBoldTypeface(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber is registered twice, hence the isRegistered
        // guard; registering here lets the page receive ShareDynamicEvent for as long as it lives.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        StatusBarUtil.setTransparent(this, false)
        // The presenter must be initialised before readIntentExtras, because that step already
        // calls loadRecordDetail or uploadCourseRecord.
        mPresenter.init()
        readIntentExtras()
        initView()
        initClickEvents()
    }

    private fun readIntentExtras() {
        intent?.let {
            // A missing extra falls back to 0, which is FROM_TYPE_RECORD, so a bare launch takes
            // the record-list path with a null id.
            fromType = it.getIntExtra(EXTRA_RECORD_FROM, 0)
            courseFromType = it.getIntExtra(EXTRA_COURSE_FROM_TYPE, 0)
            isTrainPlanMode = CydeTorManager.getInstance().isPlanMode()
            if (fromType == FROM_TYPE_RECORD) {
                // 从记录列表跳进来的
                courseNo = it.getStringExtra(EXTRA_RECORD_COURSE_NO)
                recordId = it.getStringExtra(EXTRA_RECORD_ID)
                mPresenter.loadRecordDetail(recordId)
                binding.llCloseButton.visibility = View.VISIBLE
                binding.tvClose.visibility = View.GONE
            } else {//从播放界面跳进来的
                // A wrong or missing serialized extra gives a null bean, and showRecordDetail then
                // fills only the user header.
                recordBean = it.getSerializableExtra(EXTRA_RECORD_BEAN) as? GardaNiaRecordBean
                courseNo = recordBean?.courseNo
                // On the playback path the record is uploaded and the detail is shown right away
                // from the passed bean, without waiting for any reply from the server.
                mPresenter.uploadCourseRecord(recordBean)
                // 1007: 运动计划
                if (courseFromType == 1007 && !isTrainPlanMode) {
                    Logger.d("===========运动计划完成 上报")
                    // Plan mode off while the course came from the exercise plan gets its own
                    // extra upload; in plan mode the plan buttons set up by setupTrainCourseLayout
                    // take over.
                    mPresenter.uploadTrainPlanRecord(recordBean)
                }
                showRecordDetail(recordBean)
                binding.llCloseButton.visibility = View.GONE
                binding.tvClose.visibility = View.VISIBLE

                // 发送训练结束通知
                EventBus.getDefault().post(CourseEvents.TrainCompleteEvent(courseNo))
                // 发送当日打卡完成通知
                EventBus.getDefault().post(BleEvent.HabitPunchedEvent())
            }
            // Runs for both sources after the record fields are set, so showTrainUI can read
            // recordBean.
            setupTrainCourseLayout()
        }
    }

    private fun initClickEvents() {
        // One click handler serves all five views; inside the block this is the clicked view,
        // which is why the activity is written as this@GardaNiaRecordActivity.
        batchViewOnClick(binding.layoutShare, binding.layoutPublish, binding.ivScoreDescription, binding.tvTrainCourseComplete, binding.tvTrainCourseNext) {
            when (this) {
                binding.layoutShare -> {// 分享
                    recordBean?.let {
                        // The share image is captured only on the first share or publish tap and
                        // its path is kept for later taps and for deletion in onDestroy.
                        if (sharePicPath == null) {
                            sharePicPath = FileUtils.captureShareView(this@GardaNiaRecordActivity)
                        }
                        mPresenter.shareRecord(it, sharePicPath)
                    }
                }
                binding.layoutPublish -> { // 发布动态
                    recordBean?.let {
                        // Once a moment has been published, tracked by momentsCode, the same
                        // button opens that moment instead of publishing again.
                        if (!StringUtils.isEmpty(momentsCode))
                            MomentsDetailActivity.to(this@GardaNiaRecordActivity, momentsCode)
                        else {
                            if (sharePicPath == null) {
                                sharePicPath = FileUtils.captureShareView(this@GardaNiaRecordActivity)
                            }
                            mPresenter.shareToCommunity(recordBean, sharePicPath)
                        }
                    }
                }
                binding.ivScoreDescription -> {// 分数解释
                    ScoreDescriptionDialog.newInstance()
                            .show(supportFragmentManager, "score")
                }
                binding.tvTrainCourseComplete -> {// 完成计划
                    completeTrainAndFinish()
                }
                binding.tvTrainCourseNext -> {// 下一个训练计划
                    // finish runs even when there is no next course, unlike onBackPressed, which
                    // completes the plan in that case.
                    if (CydeTorManager.getInstance().getNextCourse() != null) CydeTorManager.getInstance().startNextCourse()
                    finish()
                }
            }
        }
    }

    private fun setupTrainCourseLayout() {
        // Only exercise-plan launches change the layout; for any other source the plan buttons
        // keep their layout defaults.
        if (courseFromType == 1007) {
            // 以下控件在运动计划中不显示
            binding.groupRecommendCourse.visibility = View.GONE
            binding.tvTrainCourseNext.visibility = View.GONE
            binding.tvTrainCourseAllComplete.visibility = View.GONE
            binding.layoutShareRegion.visibility = View.GONE
            // 完成 按钮
            binding.tvTrainCourseComplete.visibility = View.VISIBLE

            // 获取当前运动计划，再判断下一个
            CydeTorManager.getInstance().getCurrentCourse()?.let {
                if (isTrainPlanMode) {
                    Logger.d("========已完成运动计划进入判断下一个")
                    // The manager is advanced before showTrainUI, so getNextCourse inside
                    // showTrainUI is read after this move, while it still gets the course captured
                    // before the move.
                    CydeTorManager.getInstance().moveToNextCourse()
                    showTrainUI(it)
                }
            }
        }
    }

    private fun initScrollListener() {
        // The title bar fades in over the first 30dp of scroll; if dp2px returns 90px, a scrollY
        // of 45 gives fraction 0.5.
        val titleBarThreshold = DensityUtil2.dp2px(30f).toFloat()
        val argbEvaluator = ArgbEvaluator() // 用于颜色过渡
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val fraction: Float
            if (scrollY <= 0) {
                fraction = 0f
                StatusBarUtil.setDarkStatusText(this, false)
                // At the top the bar is transparent, so the back icon and the status bar text are
                // set for a dark background.
                binding.closeButton.setImageResource(R.drawable.common_nav_back_3)
                binding.titleLine.visibility = View.INVISIBLE
            } else if (scrollY.toFloat() >= titleBarThreshold) {
                fraction = 1f
                StatusBarUtil.setDarkStatusText(this, true)
                binding.closeButton.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.common_nav_back_1))
                binding.titleLine.visibility = View.VISIBLE
            } else {
                // In this middle range the back icon is left as the last branch set it; only the
                // fraction, the status text and the divider change.
                fraction = scrollY.toFloat() / titleBarThreshold
                StatusBarUtil.setDarkStatusText(this, false)
                binding.titleLine.visibility = View.INVISIBLE
            }
            // The colour runs from 0, transparent black, to -1, opaque white (0xFFFFFFFF), so
            // fraction 0.5 gives a half-transparent grey.
            val color = argbEvaluator.evaluate(fraction, 0, -1) as Int
            binding.clTitleBar.setBackgroundColor(color)
        })

    }

    private fun initView() {
        // 监听滚动切换标题栏颜色
        initScrollListener()
        // The bold typeface is created on first access here, after the activity context exists.
        binding.tvDuration.typeface = typefaceBold
        binding.tvScore.typeface = typefaceBold
    }

    /**
     * * 埋点
     * 课程训练结束分享
     *
     * @param historyBean 课程历史bean
     * @param shareTitle 分享按钮名称
     */
    private fun shareCourseComplete(historyBean : GardaNiaRecordBean?, shareTitle : String) {
        // Null history is ignored, so a share event that arrives before the record has loaded is
        // not tracked.
        if (historyBean == null) return
        // 3: 筋膜枪课程类型
        val module = CourseUtils.getCourseCompleteShareModule(3)
        SensorsTracker.getInstance().share(ShareModuleBean(30, module, historyBean.courseName), shareTitle)
    }

    private fun updatePublishText() {
        // An empty momentsCode means nothing has been published yet, so the label asks the user to
        // publish; otherwise it offers to jump to the moment.
        if (StringUtils.isEmpty(momentsCode)) {
            binding.tvPublish.text = getString(R.string.health_sign_in_success_send_dynamic)
        } else {
            binding.tvPublish.text = getString(R.string.course_complete_jump_dynamic)
        }
    }

    /**
     * Returns the root of the share layout.
     */
    override fun rootView(): ViewGroup? {
        return binding.shareLayoutRoot
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    override fun showToastStr(msg: String) {
        showToast(msg)
    }

    @SuppressLint("SetTextI18n")
    override fun showRecordDetail(infoBean: GardaNiaRecordBean?) {
        // The user header is filled before the null check, so it shows even when the record could
        // not be loaded.
        val userId = UserManager.getInstance().loginUserId
        // 游客用户
        if (userId == 199999999) {
            binding.tvUserName.setText(R.string.visitor_def_name)
            binding.ivUserCover.setPlaceholderImageRes(R.drawable.ic_visitor_default_avatar)
                .setFailureImageRes(R.drawable.ic_visitor_default_avatar)
                .setImageResId(R.drawable.ic_visitor_default_avatar)
        } else {
            val userInfo = UserManager.getInstance().userBase
            binding.tvUserName.text = userInfo.realName
            val avatarUrl = if (StringUtils.isEmpty(userInfo.avatarUrl)) "" else userInfo.avatarUrl
            if (userInfo.sex == 1.toShort()) {
                AppImageManager.getInstance().loadImage(avatarUrl, binding.ivUserCover, R.drawable.setting_male_bg, R.drawable.setting_male_bg)
            } else {
                AppImageManager.getInstance().loadImage(avatarUrl, binding.ivUserCover, R.drawable.setting_female_bg, R.drawable.setting_female_bg)
            }
        }

        // recordBean is overwritten even with null, which turns off the share and publish taps
        // that check it.
        recordBean = infoBean
        if (infoBean == null) return
        momentsCode = infoBean.momentsCode
        binding.ivCourseCover.setImageUrlResized(infoBean.imgUrl, DensityUtil.getScreenWidth(this))
        binding.tvCompleteTime.text = infoBean.startTimeFormat
        binding.tvCourseName.text = resources.getString(R.string.complete) + " " + infoBean.courseName
        binding.tvDuration.text = infoBean.durationFormat
        binding.tvCompleteNum.text = resources.getString(R.string.course_complete_num, infoBean.courseFinishTimes)

        // 课程完成标识
        if (infoBean.courseFinish == 0) {
            binding.tvIsFinish.visibility = View.INVISIBLE
            binding.ivFinish.visibility = View.GONE
        } else {
            binding.tvIsFinish.visibility = View.VISIBLE
            binding.ivFinish.visibility = View.VISIBLE
        }

        // 分数设置
        binding.clScoreDescription.visibility = if (infoBean.score <= 0) View.GONE else View.VISIBLE
        if (infoBean.score > 0) {
            binding.tvGardaNiaProductName.text = "使用${infoBean.deviceName}"
            binding.scoreView.setProgress(infoBean.score)
            binding.tvScore.text = infoBean.score.toString()
        }
        //动态
        updatePublishText()
        // In exercise-plan mode there is no recommendation request, matching the recommendation
        // group hidden in setupTrainCourseLayout; otherwise the course number from the extras or
        // playback bean wins over the one in the loaded record.
        if (courseFromType != 1007) {
            if (StringUtils.isNotEmpty(courseNo)) {
                mPresenter.loadRecommendCourses(courseNo)
            } else {
                mPresenter.loadRecommendCourses(infoBean.courseNo)
            }
        }
    }

    override fun showRecommendCourse(coursesBeans: List<CourseBean?>?) {
        // With a null or empty list the recommendation group keeps its current visibility.
        if (coursesBeans == null || coursesBeans.isEmpty()) return
        binding.groupRecommendCourse.visibility = View.VISIBLE
        // Null entries are skipped but still use up an index, so i is the position in the given
        // list, not among the views shown.
        for (i in 0 until coursesBeans.size) {
            coursesBeans[i]?.run {
                // Inflated against llCourseList with attachToRoot false so the layout params come
                // from the list; the view is added by hand after setup.
                val courseView = LayoutInflater.from(this@GardaNiaRecordActivity).inflate(R.layout.course_detail_course_item, binding.llCourseList, false)
                val cover: ImageDraweeView = courseView.findViewById(R.id.iv_cover)
                val name: TextView = courseView.findViewById(R.id.tv_course_name)
                val info: TextView = courseView.findViewById(R.id.tv_course_info)
                cover.setImageUrlResized(imgUrl, DensityUtil2.dp2px(136f))
                name.text = this.name
                info.text = CourseUtils.formatCourseInfo(this@GardaNiaRecordActivity, duration, level, burn)
                courseView.setOnClickListener {
                    // The click is tracked with the same index as the exposure, then the course
                    // detail opens with source code 1013 and this page closes.
                    CourseTrackUtil.track(this, i, false)
                    CourseDetailActivity.goActivity(this@GardaNiaRecordActivity, this.courseNo, 1013)
                    finish()
                }
                CourseTrackUtil.track(this, i, true)
                binding.llCourseList.addView(courseView)
            }
        }
    }

    override fun onBackPressed() {
        // In plan mode back never goes to the previous screen: it starts the next course if there
        // is one, else it completes the plan, and both finish the page.
        if (courseFromType == 1007) {
            if (CydeTorManager.getInstance().getNextCourse() != null) {
                CydeTorManager.getInstance().startNextCourse()
                finish()
            } else {
                completeTrainAndFinish()
            }
            return
        }
        super.onBackPressed()
    }

    override fun shareHQCommunity(filePath: String?) {
        // Sticky, so the publishing screen started below can still receive the image path after it
        // registers.
        EventBus.getDefault().postSticky(EventMessages.ShareFile(
                filePath))
        var shareContentBean = ShareContentBean()
        shareContentBean.type = 2
        val shareContentDetailBean = ShareContentDetailBean()
        // Runs after the presenter's shareToCommunity, which the publish button calls only while
        // recordBean is non-null.
        var gardaNiaRecordBean: GardaNiaRecordBean? = recordBean
        shareContentDetailBean.count = gardaNiaRecordBean!!.courseFinishTimes
        shareContentDetailBean.courseName = gardaNiaRecordBean!!.courseName
        shareContentDetailBean.courseNo = gardaNiaRecordBean!!.courseNo
        shareContentDetailBean.url = "example://course/detail?aid=" + gardaNiaRecordBean!!.courseNo

        shareContentBean.data = shareContentDetailBean

        // The share card goes to the publish screen as a fastjson string of the type 2 bean,
        // tagged with the fascia gun publish type.
        PublishMomentActivity.goActivity(this, "", "",
                com.alibaba.fastjson.JSON.toJSONString(shareContentBean), 2, PublishTypeEnum.FASCIA_GUN)

    }

    /**
     * 更新运动计划课程完成后的按钮UI
     * @param everyDayBean
     */
    override fun showTrainUI(everyDayBean: CourseEveryDayBean?) {
        // Without a plan day only the complete button is shown and the other plan buttons keep
        // their state.
        if (everyDayBean == null) {
            binding.tvTrainCourseComplete.visibility = View.VISIBLE
        } else {
            // When the plan has no next course, or no record is loaded, the user can only finish,
            // and the message depends on whether the plan day is today.
            if (CydeTorManager.getInstance().getNextCourse() == null || recordBean == null) {
                binding.tvTrainCourseComplete.visibility = View.VISIBLE
                binding.tvTrainCourseAllComplete.visibility = View.VISIBLE
                if (everyDayBean.isToday()) {
                    binding.tvTrainCourseAllComplete.text = getString(R.string.train_course_today_complete_course)
                } else {
                    binding.tvTrainCourseAllComplete.text = getString(R.string.train_course_day_complete_course)
                }
            } else {
                // Otherwise only the next-course button stays, so both exits go through the plan's
                // next course.
                binding.tvTrainCourseNext.visibility = View.VISIBLE
                binding.tvTrainCourseComplete.visibility = View.GONE
                binding.tvTrainCourseAllComplete.visibility = View.GONE
            }
        }
    }

    /**
     * Delivered on the main thread because it updates the publish label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCourseShareDynamicEvent(event: CourseEvents.ShareDynamicEvent) {
        //更新课程历史分享状态
        if (recordBean != null && event.momentsCode != null) {
            // The share status is saved only when both the record and the code are present, keyed
            // by the record start time.
            mPresenter.updateCourseShareStatus(recordBean!!.startTime, event.momentsCode)
            //埋点分享
            shareCourseComplete(recordBean, getString(R.string.ym_share_hq_community))
        }
        // The code is taken even when null, which turns the publish button back into a publish
        // action.
        momentsCode = event.momentsCode
        updatePublishText()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the guarded register in onCreate, so no events are delivered to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        //移除分享文件
        if (sharePicPath != null) {
            var file = File(sharePicPath!!)
            if (file.exists()) file.delete()
        }
    }
}
