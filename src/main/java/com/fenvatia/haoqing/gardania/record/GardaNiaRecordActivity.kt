/*
 * Shows the detail screen for one finished exercise record, with user info, duration, score, share
 * and publish actions, and either recommended courses or training-plan buttons. It is opened in
 * two ways. With recordFrom 0 only an id goes to the presenter. With any other value a serialized
 * GardaNiaRecordBean is shown at once and reported through the presenter. The presenter answers
 * through the View contract callbacks, which update the shared fields record, momentsCode and
 * courseNo. Course types 1007 and 1008 switch to plan mode, where CourseRepository state decides
 * which finish buttons appear and how back and finish behave. EventBus is registered in onCreate
 * and unregistered in onDestroy, which also deletes the temporary share image.
 */
package com.fenvatia.haoqing.gardania.record

import analytics2.SensorsTracker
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
import app.util7.FontCache
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.databinding.ActivityGardaNiaRecordDetailBinding
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentBean
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentDetailBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.community2.CommunityRouter
import course.router.CourseNavigator
import course2.CourseRepository
import display.DensityUtil
import app.image.AppImageManager
import app.util2.ShareImageUtil
import app.locator.resolve
import app.locator.SportTextUtils
import app.locator.Wrappers
import app.logging.FileLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.share.ShareHolders
import course.router.CourseHelper
import app.date.DensityUtils
import app.date.StringUtil
import com.fenvatia.haoqing.expendfunction.batchViewOnClick as setThrottledClickListeners
import java.io.File

/**
 * 说明:筋膜枪运动上报
 * 
 */
@Route(path = "/gardania/activity/record")
class GardaNiaRecordActivity : BaseMVPViewBindingActivity<GardaNiaRecordPresenter, ActivityGardaNiaRecordDetailBinding>(), FasciaRecordContract.View {

	// 运动记录
	private var record: GardaNiaRecordBean? = null
	/**
	 * 1007 or 1008 selects plan mode: recommendations and the share region are hidden, the
	 * complete button is shown, and back presses go through the plan handling in onBackPressed.
	 */
	private var courseFromType: Int = 0 // 是否是运动计划
	/**
	 * Snapshot of isCourseDone taken in parseIntentExtras; handleTrainCompleteClick reads it again
	 * at click time instead of trusting this value.
	 */
	private var trainPlanEnabled: Boolean = false
	/**
	 * 0 means the record is looked up by id, and any other value means the record bean came with
	 * the intent.
	 */
	private var recordFrom : Int = 0;
	private var courseNo: String? = null
	private var recordId: String? = null
	/**
	 * Null or empty means the record has not been published yet; it picks the publish label and
	 * whether a publish click shares a picture or opens the existing moment.
	 */
	private var momentsCode: String? = null
	/**
	 * The font is loaded once, on the first getTypeface call, and that instance is reused for both
	 * the duration and score texts.
	 */
	private val typefaceLazy: Lazy<Typeface> = lazy { FontCache.getRegularTypeface(this@GardaNiaRecordActivity) }
	/**
	 * Created on the first share or publish click, reused by later clicks, and deleted in
	 * onDestroy.
	 */
	private var sharePath: String? = null
	
	companion object {
		/** 启动运动记录详情页 */
		@JvmStatic
		@JvmOverloads
		fun start(
			context: Context, 
			recordFrom: Int, 
			record: GardaNiaRecordBean? = null, 
			recordId: String? = null,
			courseNo: String? = null,
			courseFromType: Int = 0
		) {
			// These keys must match the ones read in parseIntentExtras; the bean is read back with
			// getSerializableExtra, and any object that is not a GardaNiaRecordBean turns into
			// null there.
			val intent = Intent(context, GardaNiaRecordActivity::class.java).apply {
				putExtra("FASCIA_RECORD_FROM", recordFrom)
				putExtra("FASCIA_RECORD_BEAN", record)
				putExtra("FASCIA_RECORD_ID", recordId)
				putExtra("FASCIA_RECORD_COURSE_NO", courseNo)
				putExtra("FASCIA_COURSE_FROM_TYPE", courseFromType)
			}
			context.startActivity(intent)
		}
	}

	override fun createPresenter(): GardaNiaRecordPresenter {
		return GardaNiaRecordPresenter(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// 注册 EventBus
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
		
		StatusBarUtils.setFullScreenTransparent(this, false)
		// init must come before parseIntentExtras, because that method calls presenter methods
		// right away.
		mPresenter.init()
		parseIntentExtras()
		initView()
		setupClickListeners()
	}

	override fun onDestroy() {
		super.onDestroy()
		// 注销 EventBus
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}
		// Removes the share picture only if one was created during this screen's life.
		sharePath?.let {
			val file = File(it)
			if (file.exists()) {
				file.delete()
			}
		}
	}

	override fun rootView(): ViewGroup = binding.shareLayoutRoot

	/**
	 * 解析Intent参数
	 */
	private fun parseIntentExtras() {
		intent?.let {
			recordFrom = it.getIntExtra("FASCIA_RECORD_FROM", 0)
			courseFromType = it.getIntExtra("FASCIA_COURSE_FROM_TYPE", 0)
			// 读取是否完成计划
			trainPlanEnabled = CourseRepository.instance.resolve().isCourseDone()
			
			// Id path: only the id goes to the presenter, so record stays null until
			// showRecordDetail is called with a bean.
			if (recordFrom == 0) {
				courseNo = intent.getStringExtra("FASCIA_RECORD_COURSE_NO")
				recordId = intent.getStringExtra("FASCIA_RECORD_ID")
				mPresenter.onTrainCourseClick(recordId)
				
				binding.llCloseButton.visibility = View.VISIBLE
				binding.tvClose.visibility = View.GONE
			} else {
				// A missing or wrong-typed extra yields null, and the presenter calls and
				// showRecordDetail below then receive null.
				val serializableExtra = intent.getSerializableExtra("FASCIA_RECORD_BEAN")
				record = if (serializableExtra is GardaNiaRecordBean) {
					serializableExtra
				} else {
					null
				}
				courseNo = record?.courseNo
				mPresenter.onShareRecord(record)
				FileLogger.logDebug("===========运动计划完成 上报")
				mPresenter.onRecordClick(record)
				showRecordDetail(record)
				
				binding.llCloseButton.visibility = View.GONE
				binding.tvClose.visibility = View.VISIBLE
				// Broadcasts the course number and a plain event to other subscribers once the
				// record is known.
				EventBus.getDefault().post(Wrappers.StringHolderAlt(courseNo));
				EventBus.getDefault().post(WebViewEventBusIds.PlainEventT());
				record?.courseFinish
			}
			
			// 更新训练课程
			updateTrainCourseVisibility()
		}
	}
	
	/**
	 * 初始化视图
	 */
	private fun initView() {
		setupScrollListener()
		binding.tvDuration.typeface = getTypeface()
		binding.tvScore.typeface = getTypeface()
	}

	/**
	 * 更新训练课程
	 */
	private fun updateTrainCourseVisibility() {
		// 是否是计划课程
		if (courseFromType == 1007 || 
            courseFromType == 1008) {
			// In plan mode only the complete button stays visible until showTrainUI decides
			// otherwise.
			binding.groupRecommendCourse.visibility = View.GONE
			binding.tvTrainCourseNext.visibility = View.GONE
			binding.tvTrainCourseAllComplete.visibility = View.GONE
			binding.layoutShareRegion.visibility = View.GONE
			binding.tvTrainCourseComplete.visibility = View.VISIBLE
			
			val courseRepository = CourseRepository.instance
			// Plan buttons are refreshed only when a daily course exists and the plan was done at
			// launch; reset runs before showTrainUI, so its isCourseLocked check sees the state
			// after the reset.
			val everyDayBean = CourseRepository.instance.resolve().getEveryDayCourse()
			// 当前课程是否有计划
			if (everyDayBean != null && trainPlanEnabled) {
				FileLogger.logDebug("========已完成运动计划进入判断下一个")
				CourseRepository.instance.resolve().reset()
				showTrainUI(everyDayBean)
			}
		}
	}
	
	/**
	 * 设置点击监听
	 */
	private fun setupClickListeners() {
		// Inside the lambda, this is the clicked view. That is why the branches compare it with
		// binding views and reach the activity through this@GardaNiaRecordActivity.
		setThrottledClickListeners(
			binding.layoutShare,
			binding.layoutPublish,
			binding.ivScoreDescription,
			binding.tvTrainCourseComplete,
			binding.tvTrainCourseNext
		) {
			// Picks the action by comparing the clicked view with each binding view.
			when (this) {
				binding.layoutShare -> {
					record?.let { record ->
						if (null == sharePath) {
							sharePath = ShareImageUtil.createFasciaReportPicPath(this@GardaNiaRecordActivity)
						}
						mPresenter.onRecordSave(record, sharePath)
					}
				}
				
				binding.layoutPublish -> {
					record?.let { record ->
						if (StringUtil.isNullOrEmpty(momentsCode)) {
							if (null == sharePath) {
								sharePath = ShareImageUtil.createFasciaReportPicPath(this@GardaNiaRecordActivity)
							}
							mPresenter.onRecordShare(record, sharePath)
						} else {
							CommunityRouter.openMomentDetail(this@GardaNiaRecordActivity, momentsCode)
						}
					}
				}
				
				binding.ivScoreDescription -> {
					ScoreDescriptionDialog.newInstance().show(supportFragmentManager, "score")
				}
				
				binding.tvTrainCourseComplete -> {
					handleTrainCompleteClick()
				}
				
				binding.tvTrainCourseNext -> {
					val courseRepository = CourseRepository.instance
					// Locked courses are cleared before the screen closes; finish happens in
					// either case.
					val courseLocked = CourseRepository.instance.resolve().isCourseLocked()
					if (courseLocked) {
						CourseRepository.instance.resolve().clearCourses()
					}
					finish()
				}
			}
		}
	}

	/**
	 * 处理训练完成按钮点击
	 */
	private fun handleTrainCompleteClick() {
		val courseRepository = CourseRepository.instance
		val everyDayBean = CourseRepository.instance.resolve().getEveryDayCourse()
		val courseOpen = CourseRepository.instance.resolve().isCourseOpen()
		// The done state is read again here, because it may have changed since launch.
		trainPlanEnabled = CourseRepository.instance.resolve().isCourseDone()
		// 计划完成刷新计划
		if (trainPlanEnabled && everyDayBean != null) {
			if (courseOpen) {
				// The start-date event is posted only when the plan is done, a daily course exists
				// and the course is open; the screen finishes in every case.
				EventBus.getDefault().post(ShareHolders.CountHolder(everyDayBean.startDate))
			}
		}
		finish()
	}

	private fun updatePublishText() {
		binding.tvPublish.text = when (StringUtil.isNullOrEmpty(momentsCode)) {
			true -> getString(R.string.send_dynamic)
			else -> getString(R.string.check_dynamic)
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onBackPressed() {
		// Plan mode: a locked course is cleared and the screen closes; otherwise it behaves like
		// the complete button, which also finishes. Other course types use the default back
		// behaviour.
		if (courseFromType == 1007 || 
            courseFromType == 1008) {
			val courseRepository = CourseRepository.instance
			val courseLocked = CourseRepository.instance.resolve().isCourseLocked()
			if (courseLocked) {
				CourseRepository.instance.resolve().clearCourses()
				finish()
			} else {
				handleTrainCompleteClick()
			}
		} else {
			super.onBackPressed()
		}
	}
	
	private fun setupScrollListener() {
		// 设置阈值为30dp，滑动低于30dp显示渐变背景，否则显示白底黑色文字
		val threshold = DensityUtil.convertDpFloat(30f)
		val argbEvaluator = ArgbEvaluator()
		// 监听scrollView的滑动事件
		binding.scrollView.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
			updateTitleBarAlpha(scrollX, scrollY, oldScrollX, oldScrollY, threshold, argbEvaluator)
		}
	}

	private fun updateTitleBarAlpha(
		scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int,
		threshold: Float, argbEvaluator: ArgbEvaluator,
	) {
		// Three bands: at or above the top gives 0, at or past the threshold gives 1, and between
		// them scrollY / threshold. With a 90px threshold, scrollY 45 gives 0.5, a roughly
		// half-opaque white bar. The middle band leaves the close icon as the last extreme band
		// set it.
		val progress = when {
			scrollY <= 0 -> {
				StatusBarUtils.setLightStatusBarMode(this, false)
				binding.closeButton.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3)
				binding.titleLine.visibility = View.INVISIBLE
				0f
			}

			scrollY >= threshold -> {
				// 超过阈值，完全白色背景
				StatusBarUtils.setLightStatusBarMode(this, true)
				binding.closeButton.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2)
				binding.titleLine.visibility = View.VISIBLE
				1f
			}

			else -> {
				// Int divided by Float is already a Float, so the toFloat below does not change
				// the value.
				val scrollProgress = scrollY / threshold
				StatusBarUtils.setLightStatusBarMode(this, false)
				binding.titleLine.visibility = View.INVISIBLE
				scrollProgress
			}
		}.toFloat()

		// progress=0时完全透明，progress=1时为不透明白色
		val backgroundColor = argbEvaluator.evaluate(
			progress, // 进度：0到1
			0, // 完全透明
			0xFFFFFFFF.toInt() // 完全不透明的白色（0xFFFFFFFF）
		) as Int
		binding.clTitleBar.setBackgroundColor(backgroundColor)
	}
	
	/**
	 * 显示用户信息和运动记录
	 */
	@SuppressLint("SetTextI18n")
	override fun showRecordDetail(bean: GardaNiaRecordBean?) {
		val storedUId = UserInfoUtil.getInstance().storedUId

		// For this stored uid the visitor name and visitor avatar resource are used instead of the
		// current user's data.
		if (storedUId == 199999999) {
			binding.tvUserName.setText(com.fenvatia.haoqing.base.common.R.string.visitor_def_name)
			// 游客使用默认头像资源
			val defaultAvatarRes = com.fenvatia.haoqing.base.view.R.drawable.ic_visitor_default_avatar
			binding.ivUserCover.setPlaceholderRes(defaultAvatarRes)
				.setFailureImageRes(defaultAvatarRes)
				.setImageResourceId(defaultAvatarRes)
		} else {
			val userBean = UserInfoUtil.getInstance().currentUser
			binding.tvUserName.setText(userBean.realName)

			// An empty URL makes the image loader fall back to the gender background passed below.
			var avatarUrl = ""
			if (StringUtil.isNullOrEmpty(userBean.avatarUrl)) {
				avatarUrl = ""
			} else {
				avatarUrl = userBean.avatarUrl
			}

			// Sex value 1 gets the male background; any other value gets the female one.
			if (userBean.sex == "1".toShort()) {
				AppImageManager.getInstance().displayImage(avatarUrl, binding.ivUserCover,
					com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg,
					com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg)
			} else {
				AppImageManager.getInstance().displayImage(avatarUrl, binding.ivUserCover,
					com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg,
					com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg)
			}
		}

		// Overwrites record even with null; the fields below are filled only for a non-null bean.
		record = bean;

		record?.let {
			momentsCode = it.momentsCode
			binding.ivCourseCover.loadImageResized(it.imgUrl, DensityUtils.getScreenWidth(this))
			binding.tvCompleteTime.text = it.startTimeFormat
			binding.tvCourseName.text = resources.getString(com.fenvatia.haoqing.base.view.R.string.complete) + " " + it.courseName
			binding.tvDuration.text = it.durationFormat
			binding.tvCompleteNum.text = resources.getString(com.fenvatia.haoqing.base.view.R.string.course_complete_num, it.courseFinishTimes)
			/**
			 * courseFinish 0 hides the finished label and icon; any other value shows both.
			 */
			if (it.courseFinish == 0) {
				binding.tvIsFinish.visibility = View.INVISIBLE
				binding.ivFinish.visibility = View.GONE
			} else {
				binding.tvIsFinish.visibility = View.VISIBLE
				binding.ivFinish.visibility = View.VISIBLE
			}
			/**
			 * A score of 0 or less hides the whole score block and leaves its texts unset.
			 */
			binding.clScoreDescription.visibility = if (it.score > 0) View.VISIBLE else View.GONE
			if (it.score > 0) {
				binding.tvGardaNiaProductName.text = "使用${it.deviceName}"
				binding.scoreView.progress = it.score.toFloat()
				binding.tvScore.text = it.score.toString()
			}
			updatePublishText()
			// 非计划课程时加载推荐课程
			if (!(courseFromType == 1007 || courseFromType == 1008)) {
				if (StringUtil.hasValue(courseNo)) {
					mPresenter.openCourse(courseNo)
				} else {
					mPresenter.openCourse(it.courseNo)
				}
			}
		}
	}

	override fun showLoading(show: Boolean) {
		if (show) {
			showLoadDialog(false)
		} else {
			hideLoadDialog()
		}
	}

	override fun showToastStr(msg: String) {
		showToast(msg)
	}

	/**
	 * 获取字体
	 */
	private fun getTypeface(): Typeface {
		return typefaceLazy.value
	}

	/**
	 * Uses record with a non-null assertion, so it must only be reached after record is set. A
	 * sticky title is posted first, then the publish page opens with the record described as JSON
	 * of type 2.
	 */
	override fun shareHQCommunity(titleName: String?) {
		EventBus.getDefault().postSticky(ShareHolders.StringHolder(titleName));
		val bean = ShareContentBean()
		bean.type = 2
		val dataBean = ShareContentDetailBean()
		dataBean.count = record!!.courseFinishTimes
		dataBean.courseName = record!!.courseName
		dataBean.courseNo = record!!.courseNo
		// Deep link back to the course detail, keyed by the record's course number.
		dataBean.url = "haoqing://course/detail?aid=" + record!!.courseNo
		bean.data = dataBean
		CommunityRouter.openMomentPublishWithExt(this, "",
			"", JSON.toJSONString(bean),
			2, PublishTypeEnum.FASCIA_GUN)
	}

	override fun showTrainUI(bean: CourseEveryDayBean?) {
		// Without a daily course only the complete button is forced visible.
		if (bean == null) {
			binding.tvTrainCourseComplete.visibility = View.VISIBLE
			return
		}
		val courseRepository = CourseRepository.instance
		val courseLocked = CourseRepository.instance.resolve().isCourseLocked()
		// Locked course with a record: only Next is shown. Otherwise Complete is shown with an
		// all-complete label whose text depends on whether the course is today's.
		if (courseLocked && record != null) {
			binding.tvTrainCourseNext.visibility = View.VISIBLE
			binding.tvTrainCourseComplete.visibility = View.GONE
			binding.tvTrainCourseAllComplete.visibility = View.GONE
		} else {
			binding.tvTrainCourseComplete.visibility = View.VISIBLE
			binding.tvTrainCourseAllComplete.visibility = View.VISIBLE
			if (bean.isToday) {
				binding.tvTrainCourseAllComplete.text = getString(com.fenvatia.haoqing.base.view.R.string.train_course_today_complete_course)
			} else {
				binding.tvTrainCourseAllComplete.text = getString(com.fenvatia.haoqing.base.view.R.string.train_course_day_complete_course)
			}
		}
	}
	
	/**
	 * 更新分享动态事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun updateCourseShareDynamicEvent(event: Wrappers.StringHolder) {
		// With a record and a non-null code, the presenter updates the share status keyed by the
		// record start time and the share is tracked. momentsCode is set in every case, so a null
		// text switches the label back to the send text.
		if (record != null && event.text != null) {
			mPresenter.updateCourseShareStatus(record!!.startTime, event.text)
			shareCompletedCourse(record, getString(com.fenvatia.haoqing.base.view.R.string.ym_share_hq_community))
		}
		momentsCode = event.text
		updatePublishText()
	}
	
	/**
	 * 课程完成跳 本地分享埋点
	 */
	private fun shareCompletedCourse(fasciaBean: GardaNiaRecordBean?, name: String?) {
		if (fasciaBean == null) {
			return
		}
        // The share event is built only from the record's course name plus fixed module values.
        val shareModuleBean = ShareModuleBean(
            30,
            CourseHelper.getCourseTypeName(3),
            fasciaBean.courseName
        )
        
	    SensorsTracker.getInstance().trackAppShare(shareModuleBean, name)
	}
	
	/**
	 * 跟踪推荐课程的传感器事件
	 */
	fun trackSensorRecommendEvent(courseBean: CourseBean, position: Int, isShow: Boolean) {
		val sensorAttr: Array<String>? = courseBean.getSensorAttr(position)
		val pageNumber = courseBean.pageNumber
		// Courses that return no sensor attributes for this position are not tracked.
		if (sensorAttr != null) {
			SensorsTracker.getInstance().trackItemEvent(sensorAttr, isShow, pageNumber)
		}
	}
	
	/**
	 * 显示推荐课程
	 */
	override fun showRecommendCourse(courseBeans: List<CourseBean?>?) {
		// Returns before making the group visible, so a null or empty list leaves it in its
		// current visibility.
		if (courseBeans.isNullOrEmpty()) return
		binding.groupRecommendCourse.visibility = View.VISIBLE
		
		// Null entries are skipped, but i still counts them; in [null, a], course a is tracked at
		// position 1.
		for (i in courseBeans.indices) {
			courseBeans[i]?.let { course ->
				val courseItem = LayoutInflater.from(this).inflate(
					com.fenvatia.haoqing.base.view.R.layout.course_detail_course_item,
					binding.llCourseList,
					false
				)
				
				val ivCover = courseItem.findViewById<ImageDraweeView>(com.fenvatia.haoqing.base.view.R.ViewIds.iv_cover)
				val tvCourseName = courseItem.findViewById<TextView>(R.id.tv_course_name)
				val tvCourseInfo = courseItem.findViewById<TextView>(com.fenvatia.haoqing.base.view.R.ViewIds.tv_course_info)
				
				ivCover.loadImageResized(course.imgUrl, DensityUtil.convertDp2Px(136f))
				tvCourseName.text = course.name
				tvCourseInfo.text = SportTextUtils.describeRun(this, course.duration, course.level, course.burn)
				
				// A click tracks the item with isShow false, opens the course detail with source
				// 1013, and closes this screen.
				courseItem.setOnClickListener {
					trackSensorRecommendEvent(course, i, false)
					CourseNavigator.navigateToCourseDetail(this, course.courseNo, 1013)
					finish()
				}
				// Exposure is tracked as each item is added, so every non-null course is reported
				// once per call.
				trackSensorRecommendEvent(course, i, true)
				binding.llCourseList.addView(courseItem)
			}
		}
	}
}
