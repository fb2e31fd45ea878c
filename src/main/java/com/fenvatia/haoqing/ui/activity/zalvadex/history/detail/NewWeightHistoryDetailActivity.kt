/*
 * Shows the detail of one saved weight record in a full-screen activity and lets the user share
 * it. Launch data travels through intent extras that start puts and that the lazy properties read
 * back as the record, the user and the share flag. onCreate builds the title and a
 * PhysicalFragment from them. When sharing is on, a tap on the title's right image goes through
 * ShareClickListener to share(), which hands the work to the fragment. Share results arrive as
 * EventBus events while the activity is registered, between onCreate and onDestroy, and matching
 * ones are reported to analytics.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import app.bodycomposition.PhysicalFragment
import app.bodycomposition.ActivityInfo2
import app.date.DateUtils2
import app.date.NumberUtils
import app.share.ShareHolders
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.WeightScoreCalculator
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.scale.R.id as IdRes
import com.fenvatia.haoqing.scale.databinding.ActivityWeightHistoryDetailNewBinding
import com.fenvatia.haoqing.ui.activity.zalvadex.history.HistorySettingsChecker
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.CustomTitleView
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Date
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class NewWeightHistoryDetailActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityWeightHistoryDetailNewBinding>(),
    ActivityInfo2 {
    /**
     * Read from the intent on first access; the casts in readWeightChart and readUserBase throw if
     * the extra is missing or of another type, so the activity should be launched through start or
     * with the same keys.
     */
    private val weightChart: WeightChart by lazy { readWeightChart(this) }
    /**
     * Defaults to false when the extra is absent, which leaves the title's right image with no
     * icon and no click handling.
     */
    val shareEnabled: Boolean by lazy { readShareFlag(this) }
    private val userBase: UserBase by lazy { readUserBase(this) }
    /**
     * Assigned in setupContent during onCreate; share() relies on it, so share() must not run
     * before that.
     */
    lateinit var physicalFragment: PhysicalFragment
    internal fun share() {
        // Returns when the activity stack is empty, and skips sharing while the top activity,
        // which need not be this one, is finishing.
        val top = ActivityStack.getInstance().getTopActivity() ?: return
        if (!top.isFinishing) {
            physicalFragment.share(this)
        }
    }

    override fun getActivityType(): Int = 102

    companion object {
        const val KEY_WEIGHTCHART = "key_weightchart"
        const val KEY_USER = "key_userbase"
        const val KEY_SHARE = "key_share"

        private fun readWeightChart(activity: NewWeightHistoryDetailActivity): WeightChart {
            return activity.intent.getSerializableExtra(KEY_WEIGHTCHART) as WeightChart
        }

        private fun readUserBase(activity: NewWeightHistoryDetailActivity): UserBase {
            return activity.intent.getSerializableExtra(KEY_USER) as UserBase
        }

        private fun readShareFlag(activity: NewWeightHistoryDetailActivity): Boolean {
            return activity.intent.getBooleanExtra(KEY_SHARE, false)
        }

        fun start(context: Activity, weightChart: WeightChart, userBase: UserBase, share: Boolean) {
            val intent = Intent(context, NewWeightHistoryDetailActivity::class.java)
            intent.putExtra(KEY_WEIGHTCHART, weightChart)
            intent.putExtra(KEY_USER, userBase)
            intent.putExtra(KEY_SHARE, share)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
        // The isRegistered guard avoids the EventBus error raised when the same subscriber
        // registers twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
    }

    private fun initView() {
        setupContent()
    }

    private fun setupContent() {
        binding.titleLayout.setRightShowMode(CustomTitleView.MODE_RIGHT_IMAGE)
        val rightImageView = binding.titleLayout.rightImgMore
        // The background is cleared whether or not sharing is enabled.
        rightImageView.background = null
        if (shareEnabled) {
            rightImageView.setImageResource(R.drawable.common_nav_share_4)
            bindShareClick(rightImageView)
        }
        val title = DateUtils2.format2(weightChart.createTime, EnumDateFormatter.DATE_MONTH_AND_TIME)
        // Dates outside the current year also show the year
        val titleText = if (!DateUtils2.isSameYear(weightChart.createTime, Date())) {
            DateUtils2.format2(
                weightChart.createTime,
                EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME
            )
        } else {
            title
        }
        binding.titleLayout.setTitleResource(titleText)
        // The score report is computed from the record and the user here and passed into the
        // fragment.
        val report = WeightScoreCalculator(weightChart, userBase).report
        val hasWeightInfo = WeightBaseService(applicationContext).hasWeightInfo(userBase.userId, 0f)
        val hasHistory = HistorySettingsChecker().hasWeightChartData()
        physicalFragment =
            PhysicalFragment.newInstance(this, userBase, weightChart, hasWeightInfo, hasHistory, false, report, "", null, true, true)
        // replace removes anything already in the content container, so only this fragment is
        // shown there.
        supportFragmentManager.beginTransaction()
            .replace(IdRes.content, physicalFragment)
            .commit()
    }

    private fun bindShareClick(vararg views: View?) {
        // Visitor accounts must confirm login before sharing
        val interceptType = if (userBase.userId == 199999999) {
            VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
        } else {
            VisitorInterceptType.NOT_INTERCEPT
        }
        // Null entries in views are skipped.
        views.forEach { v ->
            v?.setOnClickListener(ShareClickListener(interceptType, this))
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageFlowShareEvent(event: ShareHolders.NamedCount) {
        // Other count values are ignored; the report always uses this activity's record and takes
        // only the platform name from the event.
        if (event.count == 16) {
            reportShare(weightChart, event.platformName)
        }
    }

    fun reportShare(weightChart: WeightChart?, shareType: String) {
        // A null record ends the call and nothing is sent.
        weightChart ?: return
        try {
            JSONObject().apply {
                // Weight and BMI are rounded to two places; weight_comparison is always 0, and
                // is_body_scale is true only when the record's fat value is above zero.
                put("weight", NumberUtils.roundHalfUp(weightChart.weight, 2))
                put("BMI", NumberUtils.roundHalfUp(weightChart.bmi, 2))
                put("weight_comparison", 0)
                put("is_body_scale", weightChart.fat > 0)
                put("share_type", shareType)
                // The tracker is called inside apply after every field is put; if a put throws,
                // the tracker is never called and the exception is only printed.
                SensorsTracker.getInstance().trackWeightShare(this)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
