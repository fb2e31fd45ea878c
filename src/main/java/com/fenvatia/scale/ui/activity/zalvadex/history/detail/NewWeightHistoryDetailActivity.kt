/*
 * Shows one saved weight record in detail by hosting a PhysicalFragment built from the record, the
 * user and local database lookups. start() packs the record, the user and a share flag into the
 * Intent, and the lazy fields read them back, so the screen expects to be launched through it.
 * When the user's pUId is 0, a share icon appears; tapping it goes through VisitorClickListener to
 * shareFragment and then to the fragment's own share. The activity is registered on EventBus from
 * onCreate to onDestroy, and share events of type 16 are reported to analytics through
 * reportShare.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityWeightHistoryDetailNewBinding
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.logic.bean.VisitorInterceptType
import com.fenvatia.scale.logic.bean.WeightChart
import analytics2.SensorsTracker
import com.fenvatia.scale.lib.util.InterceptingClickListener
import com.fenvatia.scale.ui.activity.main.change.fragment.PhysicalFragment
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.IBasePresenter
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import unnamed.BleEvent
import unnamed.BodyIndexCalculator2
import unnamed.WeightChartDao
import unnamed.WeightChartDao2
import java.util.Date

class NewWeightHistoryDetailActivity : BaseMVPViewBindingActivity<IBasePresenter, ActivityWeightHistoryDetailNewBinding>() {

    companion object {

        const val KEY_WEIGHTCHART = "key_weightchart"

        const val KEY_USER = "key_userbase"

        const val KEY_SHARE = "key_share"

        /**
         * The record and user must be Serializable extras, because the lazy fields read them with
         * getSerializableExtra.
         */
        fun start(context: Activity, weightChart: WeightChart, userBase: UserBase, share: Boolean) {
            val intent = Intent(context, NewWeightHistoryDetailActivity::class.java)
            intent.putExtra(KEY_WEIGHTCHART, weightChart)
            intent.putExtra(KEY_USER, userBase)
            intent.putExtra(KEY_SHARE, share)
            context.startActivity(intent)
        }
    }

    private val weightChart by lazy {
        // The cast needs the extra to be present, so opening the screen without start() fails the
        // first time this is read.
        intent.getSerializableExtra(KEY_WEIGHTCHART) as WeightChart
    }

    private val currentUser by lazy {
        intent.getSerializableExtra(KEY_USER) as UserBase
    }

    private val hasShare by lazy {
        intent.getBooleanExtra(KEY_SHARE, false)
    }

    /**
     * Assigned in setupPhysicalFragment during onCreate; shareFragment relies on it already being
     * set when the share icon is tapped.
     */
    private lateinit var physicalFragment: PhysicalFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)
        initView()
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated onCreate path from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initView() {
        setupPhysicalFragment()
    }

    /**
     * There is no presenter: all data comes from the intent extras and direct DAO calls in
     * setupPhysicalFragment.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    private fun setupPhysicalFragment() {
        binding.titleLayout.setRightShowMode(4)
        val rightImgMore = binding.titleLayout.rightImgMore
        // Clears the default background so that only the drawable shows.
        rightImgMore.background = null
        // Only users whose pUId is 0 get the share icon and its click listener; for anyone else
        // the right image is left as set by mode 4.
        if (currentUser.pUId == 0) {
            rightImgMore.setImageResource(R.drawable.common_nav_share_4)
            val params = rightImgMore.layoutParams as LinearLayout.LayoutParams
            params.width = DensityUtil.dip2px(this, 22f)
            params.height = DensityUtil.dip2px(this, 22f)
            params.rightMargin = 0
            rightImgMore.layoutParams = params
            setShareClickListeners(rightImgMore)
        }
        // The title leaves out the year for records from the current year. A record from an
        // earlier year is formatted again with DATE_YEAR_MONTH_AND_TIME.
        var title = DateUtils2.formatDate(weightChart.createTime, EnumDateFormatter.DATE_MONTH_AND_TIME)
        if (!DateUtils2.isSameYear(weightChart.createTime, Date())) {
            title = DateUtils2.formatDate(weightChart.createTime, EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME)
        }
        binding.titleLayout.setTitleResource(title)
        // The score report, the hasScale flag and the hasGoal flag are worked out once here and
        // passed into the fragment, which does not fetch them itself.
        val scoreReportVo = BodyIndexCalculator2(weightChart, currentUser).createScoreReport()
        val hasScale = WeightChartDao2(applicationContext).hasWeightData(currentUser.userId, 0f)
        val hasGoal = WeightChartDao(
            MainApplication.mContext,
            15,
            arrayOf(currentUser.userId)
        ).isExist(WeightChart::class.java)

        physicalFragment = PhysicalFragment.newInstance(
            this, currentUser, weightChart, hasScale, hasGoal, false, scoreReportVo, "", null,
            showHistoryMenu = true,
            showBottomSpace = true
        )

        // The fragment replaces whatever is in R.id.content; commit() is asynchronous, so the
        // fragment is attached after this method returns.
        supportFragmentManager.beginTransaction().replace(R.id.content, physicalFragment).commit()
    }

    private fun setShareClickListeners(vararg view: View?) {
        if (null == view) return

        // 游客账号点击需先确认登录
        val visitorInterceptType = if (currentUser.userId == 199999999) {
            VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
        } else {
            VisitorInterceptType.NOT_INTERCEPT
        }
        // The intercept type is chosen once, and every non-null view gets its own listener
        // carrying that type.
        view.forEach {
            it?.setOnClickListener(VisitorClickListener(visitorInterceptType, this))
        }
    }

    private fun shareFragment() {
        val activity = ActivityStack.getInstance().getTopActivity()
        // Sharing is skipped when the activity stack has no top activity, or when that activity is
        // finishing.
        if (null == activity || activity.isFinishing) {
            return
        }

        physicalFragment.share(this)
    }

    /**
     * Holds a strong reference to the activity and forwards a click to shareFragment only through
     * onValidClick, leaving the intercept decision to InterceptingClickListener.
     */
    internal class VisitorClickListener(
        visitorInterceptType: VisitorInterceptType,
        private val activity: NewWeightHistoryDetailActivity
    ) :
        InterceptingClickListener(visitorInterceptType) {
        override fun onValidClick(view: View) {
            activity.shareFragment()
        }
    }

    // 上报体重分享
    private fun reportShare(chart: WeightChart?, shareType: String) {

        // A null record sends no event.
        if (chart == null) {
            return
        }

        val dataJSON = JSONObject()
        try {
            // Weight and BMI are rounded to two places, weight_comparison is always 0, and
            // is_body_scale is true only when fat is above 0. A record with fat 0 is reported as
            // false.
            dataJSON.put("weight", NumberUtils.round(chart.weight, 2))
            dataJSON.put("BMI", NumberUtils.round(chart.bmi, 2))
            dataJSON.put("weight_comparison", 0)
            dataJSON.put("is_body_scale", chart.fat > 0)
            dataJSON.put("share_type", shareType)
            SensorsTracker.getInstance().trackWeightShare(dataJSON)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so EventBus no longer holds the destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageFlowShareEvent(event: BleEvent.MessageFlowShareEvent) {
        // Only events of type 16 are reported, and their platformName becomes share_type; every
        // other type is ignored.
        if (event.type == 16) {
            reportShare(weightChart, event.platformName)
        }
    }
}
