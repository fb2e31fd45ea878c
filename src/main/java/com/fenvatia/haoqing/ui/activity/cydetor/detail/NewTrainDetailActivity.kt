package com.fenvatia.haoqing.ui.activity.cydetor.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.cydetor.databinding.ActivityTrainDetailNewBinding
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TodayCydeTorBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity

/**
 * One course of the training plan's day, opened by CydeTorRouter.openTrainDetail with the day's
 * course list and the index of the course shown. The course is fetched, shown with its cover, name
 * and place in the list, and started from the start button (downloading its music first where
 * needed). Leaving a day that is under way asks first, once a day.
 */
class NewTrainDetailActivity : BaseMVPViewBindingActivity<NewTrainDetailPresenter, ActivityTrainDetailNewBinding>(),
    TrainDetailContract.TrainDetailView {

    private val courseList: List<CourseInfoBean> by lazy {
        (intent?.getSerializableExtra(EXTRA_COURSE_LIST) as? ArrayList<*>)?.filterIsInstance<CourseInfoBean>() ?: emptyList()
    }
    private val courseIndex by lazy { intent?.getIntExtra(EXTRA_COURSE_INDEX, 0) ?: 0 }
    private var courseInfo: CourseInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.initData()
        binding.tvCurrentNum.text = (courseIndex + 1).toString()
        binding.tvTotalNum.text = courseList.size.toString()
        courseList.getOrNull(courseIndex)?.let {
            showCourse(it)
            mPresenter.recordTrainProgress(it.courseNo, it.type, null)
        }
        binding.layoutStart.setOnClickListener { mPresenter.refreshTrainPlan() }
        binding.layoutClose.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        if (!mPresenter.hasSportRisk()) {
            super.onBackPressed()
            return
        }
        // Asked once a day: the day of this confirmation is what hasSportRisk compares with.
        ServiceRegistry.getInstance().config.setTrainDetailExitConfirmTimestamp(UserInfoUtil.getInstance().currentUser.userId)
        TrainDetailExitDialog.create { finish() }.show(supportFragmentManager, TrainDetailExitDialog::class.java.simpleName)
    }

    private fun showCourse(bean: CourseInfoBean) {
        binding.tvCourseName.text = bean.name
        binding.ivCourseCover.loadImage(bean.imgUrl)
    }

    override fun createPresenter(): NewTrainDetailPresenter = NewTrainDetailPresenter(this)

    override fun getActivity(): FragmentActivity = this

    /** Entry ids of CourseHelper.getEnterName: AI 1024, weight target plan 1008, sport punch 1014, else the training plan 1007. */
    override fun getCourseFromType(): Int = when {
        intent.getBooleanExtra(EXTRA_FROM_AI_AGENT, false) -> 1024
        intent.getBooleanExtra(EXTRA_FROM_WEIGHT_TARGET, false) -> 1008
        intent.getBooleanExtra(EXTRA_FROM_HEALTH_PUNCH_HOME, false) -> 1014
        else -> 1007
    }

    override fun getInfoBean(): CourseInfoBean? = courseInfo

    override fun getIsTargetTrain(): Boolean = intent.getBooleanExtra(EXTRA_FROM_WEIGHT_TARGET, false)

    override fun refreshCourseData(infoBean: CourseInfoBean, type: Int) {
        courseInfo = infoBean
        showCourse(infoBean)
    }

    /**
     * Status 2: the course music is downloading; 5: done; 8: failed. The presenter passes a fixed
     * count (100) on every call, not the download's percent, so only the spinner shows.
     */
    override fun showBottomLoadStatus(status: Int, count: Int) {
        binding.pbStartExercise.visibility = if (status == 2) View.VISIBLE else View.GONE
        binding.tvStartProgress.visibility = View.GONE
    }

    override fun showCourseError(message: String) {
        showToast(message)
    }

    override fun showLoading(show: Boolean) {
        if (show) showLoadDialog(true) else hideLoadDialog()
    }

    // The three below answer presenter calls (loadCourseData, checkSportRiskStatus,
    // selectCourseType) that this screen does not make: nothing says what they show.
    override fun showCurDayTrainData(bean: TodayCydeTorBean) {
    }

    override fun showSportRiskStatus(hasRisk: Boolean) {
    }

    override fun showTrainReport(type: Int) {
    }

    companion object {
        const val EXTRA_COURSE_INDEX = "COURSE_INDEX"
        const val EXTRA_COURSE_LIST = "TRAIN_COURSE_LIST"
        const val EXTRA_FROM_WEIGHT_TARGET = "FROM_WEIGHT_TARGET"
        const val EXTRA_FROM_HEALTH_PUNCH_HOME = "FROM_HEALTH_PUNCH_HOME"
        const val EXTRA_FROM_AI_AGENT = "FROM_AI_AGENT"
    }
}
