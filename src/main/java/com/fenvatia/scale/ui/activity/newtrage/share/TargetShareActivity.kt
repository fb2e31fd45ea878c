/*
 * Shows the outcome card of a weight target that has ended, whether it succeeded or failed, and
 * lets the user share that card as an image. The target's data arrives as a serialized
 * NewTargetBean in the launching Intent. initView reads it, fills the stat rows from it and wires
 * the share and history clicks. showCharView then feeds the plan line and the measured weights to
 * the chart. refreshShareView renders a separate TargetShareView into a bitmap and hands it to
 * ShareHelper.
 */
package com.fenvatia.scale.ui.activity.newtrage.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.UserInfoCache
import display.DensityUtil
import com.fenvatia.scale.lib.util.EnumDateFormatter
import com.fenvatia.scale.lib.util.DateUtil
import com.fenvatia.scale.lib.util.ViewBitmapUtil
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.logic.bean.WeightChart
import com.fenvatia.scale.core.db.DbQuery
import com.fenvatia.scale.core.share.ShareContent
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.scale.ui.activity.newtrage.charview.ArcGradualView
import com.fenvatia.scale.ui.activity.newtrage.charview.NewTargetDetailCharView
import com.fenvatia.scale.ui.activity.newtrage.help.EvaluateTypeParser
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtrage.history.TargetHistoryActivity
import com.fenvatia.scale.ui.activity.main.appscore.AppScoreManager
import com.fenvatia.scale.ui.base.BaseMVPActivity
import com.fenvatia.scale.ui.UiInstance
import com.fenvatia.scale.ui.view.CustomTitleView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Gets its presenter from createPresenter and its layout from getLayoutId.
 */
class TargetShareActivity : BaseMVPActivity<TargetSharePresenter>(), TargetShareContract.View {
    /**
     * These three lateinit fields are assigned in initView, so any read before onCreate has run
     * throws.
     */
    lateinit var unitStr: String
    lateinit var newtargetBean: NewTargetBean
    lateinit var userbase: UserBase
    /**
     * Each view is looked up on first access and then cached, so the first read must happen after
     * the layout has been inflated.
     */
    private val qrcode_layout: View by lazy { findViewById(R.id.qrcode_layout) }
    private val target_share_title: CustomTitleView by lazy { findViewById(R.id.target_share_title) }
    private val share_target_state_tv: TextView by lazy { findViewById(R.id.share_target_state_tv) }
    private val share_trophy_img: ImageView by lazy { findViewById(R.id.share_trophy_img) }
    private val hare_plan_realfinishday_layout: View by lazy { findViewById(R.id.hare_plan_realfinishday_layout) }
    private val share_plan_gotarget_layout: View by lazy { findViewById(R.id.share_plan_gotarget_layout) }
    private val share_plan_realfinishday_value: TextView by lazy { findViewById(R.id.share_plan_realfinishday_value) }
    private val share_plan_gotarget_value: TextView by lazy { findViewById(R.id.share_plan_gotarget_value) }
    private val share_plan_reduceweight: TextView by lazy { findViewById(R.id.share_plan_reduceweight) }
    private val share_plan_reduceweight_value: TextView by lazy { findViewById(R.id.share_plan_reduceweight_value) }
    private val share_plan_finishday_value: TextView by lazy { findViewById(R.id.share_plan_finishday_value) }
    private val share_plan_startweight_value: TextView by lazy { findViewById(R.id.share_plan_startweight_value) }
    private val share_plan_nowweight_value: TextView by lazy { findViewById(R.id.share_plan_nowweight_value) }
    private val share_plan_lostweight: TextView by lazy { findViewById(R.id.share_plan_lostweight) }
    private val share_plan_lostweight_value: TextView by lazy { findViewById(R.id.share_plan_lostweight_value) }
    private val target_share_img: View by lazy { findViewById(R.id.target_share_img) }
    private val arcgradualView: ArcGradualView by lazy { findViewById(R.id.arcgradualView) }
    private val chartView: NewTargetDetailCharView by lazy { findViewById(R.id.chartView) }

    companion object {
        /**
         * Stores the bean under the key "newtargetBean", which is the key initView reads back with
         * getSerializableExtra.
         */
        fun start(context: Context,newtargetBean:NewTargetBean ){
             val intent = Intent(context,TargetShareActivity()::class.java)
             intent.putExtra("newtargetBean",newtargetBean)
             context.startActivity(intent)
         }

    }

    /**
     * initView runs after super.onCreate, so the lazy view lookups can find their views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppScoreManager.onPageDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The activity is passed twice: once as the context and once as the contract view.
     */
    override fun createPresenter(): TargetSharePresenter {
        return TargetSharePresenter(this,this)
    }

    override fun getLayoutId(): Int {
        return R.layout.target_share_layout
    }

    override fun showShareWindows() {

    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The cast fails if the activity was started without the "newtargetBean" extra, so launch
        // it through start.
        userbase = UserInfoCache.getInstance().getCurrentPUser()
        newtargetBean = intent.getSerializableExtra("newtargetBean") as NewTargetBean

        // A status of 1 counts as success and a targetType of 1 as a loss target; any other value
        // takes the failure or gain branch.
        val isSuccess = newtargetBean.status == 1
        val isLost = newtargetBean.targetType == 1
        val targetTypeUnit:String=  if(isLost) getString(R.string.new_target_detail_down) else getString(R.string.new_target_detail_up)

        qrcode_layout.visibility=View.GONE
            val target_success = getString(R.string.new_target_detail_down)
        val shareTitle =  if (isSuccess){ getString(R.string.share_target_success)}else{getString(R.string.share_target_fail)}
        // The success or failure title is a format string, and the down or up word is filled into
        // it.
        var stateTitle = String.format(shareTitle,targetTypeUnit)
        target_share_title.setRightText(getString(R.string.health_sign_in_more_sign_in_history))

        share_target_state_tv.text =stateTitle
        val userCache: UserInfoCache = UserInfoCache.getInstance()
        unitStr= userCache.currentUnitName

        // Success shows a gold arc, a trophy and the real finish date. Failure shows a grey arc,
        // the failed trophy and the weight actually reached.
        if(isSuccess){
            arcgradualView.setGradientColors(Color.parseColor("#FFFFBD30"),Color.parseColor("#FFFF8A00"),0);
            share_trophy_img.setImageResource(R.drawable.share_trophy)
            hare_plan_realfinishday_layout.visibility=View.VISIBLE
            share_plan_gotarget_layout.visibility=View.GONE
            // realEndDate is in seconds, so it is multiplied by 1000 to give milliseconds for
            // Date.
            share_plan_realfinishday_value.setText(DateUtil.format(Date(newtargetBean.realEndDate*1000L),EnumDateFormatter.DATE_YEAR_MONTH_DAY))
        }else{
            arcgradualView.setGradientColors(Color.parseColor("#FF58595F"),Color.parseColor("#FFA1A2AA"),0)
            share_trophy_img.setImageResource(R.drawable.share_trophy_fail)
            hare_plan_realfinishday_layout.visibility=View.GONE
            share_plan_gotarget_layout.visibility=View.VISIBLE
            // This uses the absolute change so it reads as a positive amount in either direction.
            // For example, a start of 70 and a real end of 72 shows 2 plus the unit.
            share_plan_gotarget_value.text = Math.abs(DensityUtil.formatWeight(newtargetBean.realEndWeight-newtargetBean.startWeight)).toString()+unitStr
        }

        share_plan_reduceweight.text = getString(R.string.new_target_detail_plan_text)+targetTypeUnit
        // The weekly rate is shown as weight, unit, "/" and the localized word for week.
        share_plan_reduceweight_value.text = DensityUtil.formatWeight(newtargetBean.weeklySubWeight).toString() +unitStr+ "/" + getString(R.string.week)

        share_plan_finishday_value.text = DateUtil.format(Date(newtargetBean.planEndDate*1000L),EnumDateFormatter.DATE_YEAR_MONTH_DAY)
        share_plan_startweight_value.text = DensityUtil.formatWeight(newtargetBean.startWeight).toString() +unitStr
        share_plan_nowweight_value.text = DensityUtil.formatWeight(newtargetBean.realEndWeight).toString() +unitStr
        share_plan_lostweight.  text = getString(R.string.share_target_range)+targetTypeUnit
        // Both values are signed so that progress in the target's own direction is positive. For
        // example, a loss target with start 80, real end 75 and plan end 70 gives real 5 and plan
        // 10.
        val realLostWeight = if(isLost)(newtargetBean.startWeight-newtargetBean.realEndWeight) else (newtargetBean.realEndWeight-newtargetBean.startWeight)
        val planLostWeight = if(isLost)(newtargetBean.startWeight-newtargetBean.planEndWeight) else (newtargetBean.planEndWeight-newtargetBean.startWeight)
        // The ratio of real to planned change (0.5 in the example above) goes to
        // EvaluateTypeParser, which turns it into the "beats X% of users" figure.
        share_plan_lostweight_value.setText(DensityUtil.formatWeight(realLostWeight).toString()
                +unitStr+"，超过 "+EvaluateTypeParser.getBeatUserPercent(realLostWeight/planLostWeight)+"% 用户")
        // Tapping the share image renders and shares the card. The title's right text opens the
        // target history.
        target_share_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
               refreshShareView()
            }
        })

        target_share_title.rightTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                   TargetHistoryActivity.start(this@TargetShareActivity)
            }
        })

        // The chart is filled only after newtargetBean has been assigned above, because
        // showCharView reads it.
        showCharView()
    }

 // 分享卡片转图片
    private fun refreshShareView() {
        // The share card is a new TargetShareView built from the same bean, not the view that is
        // on screen.
        val shareTitle = ViewBitmapUtil.getShareTitle(MainApplication.mContext)
        val width = DensityUtil.getScreenWidth()
        var shareContent:ShareContent? =null
        var view = TargetShareView(this@TargetShareActivity, newtargetBean)

        var shareHelper: ShareHelper? =null; // 分享工具
        val uiInstance = UiInstance.getInstance()
        // The current activity is captured now and checked again when the timer fires.
        var activity: Activity? = uiInstance.getCurrentActivity()
        // Waits 200 ms and then continues on the main thread. If the captured activity is null or
        // finishing by then, nothing is shared.
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { t: Long? ->
                if (view == null) {
                    return@subscribe
                }
                if (activity == null || activity!!.isFinishing()) {
                    return@subscribe
                }

                val newWidth = DensityUtil.getScreenWidth()
                // Renders the view to a bitmap on a white background, using -2 and 0 as
                // ViewBitmapUtil's size arguments.
                val bitmapAllShareCard = ViewBitmapUtil.viewToBitmap(view, Color.WHITE, -2,0)
                shareContent = ShareContent(activity, shareTitle, "", bitmapAllShareCard)
                // ShareHelper gets the activity, the content and type 11, and the same bitmap is
                // shared directly.
                shareHelper= ShareHelper(activity, shareContent,11)
                shareHelper?.shareImage(bitmapAllShareCard)
            }

    }

    /**
     * Builds two series for the chart: the planned path and the measured weights.
     */
    private fun showCharView(){
        val reshope = ArrayList<ReportBarBean>()
        // Each adjustment record adds one plan point at its start date (seconds × 1000) and its
        // start weight.
        val ajustRecord = newtargetBean.getAjustRecord()
        val ajustRecodeSize = ajustRecord.size
        for (i in 0 until ajustRecodeSize) {
            val ajustinfo = ajustRecord[i]; // 调节的某一天结构
            val report = ReportBarBean()

            var startDate1 = Date(ajustinfo.startDate*1000L)
            report.setDate(startDate1)
            report.valuesF = ajustinfo.startWeight
            reshope.add(report);
        }
        // The plan line always ends at the planned end date and planned end weight.
        var latestReport = ReportBarBean()
        var newest = Date(newtargetBean.getPlanEndDate()*1000L)
        latestReport.date =   newest
        latestReport.valuesF = newtargetBean.getPlanEndWeight()
        reshope.add(latestReport);

        // 实际体重列表处理
        val actualList = ArrayList<ReportBarBean>();

        // The plan bounds are turned into date numbers that limit the database query.
        var startPlanDate  = DateUtil.toDateNum(Date(newtargetBean.getPlanStartDate()*1000L), EnumDateFormatter.DATE_NUM)
        var endPlanDate  = DateUtil.toDateNum(Date(newtargetBean.getPlanEndDate()*1000L), EnumDateFormatter.DATE_NUM)
        // Queries WeightChart rows for the current user, with type 11, between the start and end
        // date numbers.
        val dbQuery = DbQuery(this,
            11,
            UserInfoCache.getInstance().getUserId(), startPlanDate, endPlanDate)
        val weightChartList = dbQuery.query(WeightChart::class.java);
        // The rows are sorted by WeightChart's natural ordering before they are added to the
        // chart.
        Collections.sort(weightChartList)


        // 坐标轴是从目标开始日期开始-- 只要开始点
        var reportBarBean = ReportBarBean()
        // The measured series always starts at the plan start date with the start weight, so the
        // axis begins there even if no weight was recorded that day.
        var tartgetStartDate = Date(newtargetBean.getPlanStartDate()*1000L)
        reportBarBean.date = tartgetStartDate
        reportBarBean.valuesF = newtargetBean.getStartWeight()
        actualList.add(reportBarBean)

        for (i in weightChartList.indices) {
            // Each row's date number is parsed back into a Date, and a month label is built from
            // it.
            val date = DateUtil.parse(weightChartList[i].getDateNum().toString(), EnumDateFormatter.DATE_NUM)
            val dateStr = DateUtil.formatWithPattern(date, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter())
            val bean = ReportBarBean(dateStr, weightChartList[i].getWeight())
            bean.date = date
            actualList.add(bean)
        }

        // The +1 counts both the start day and the end day. For example, a daysBetween of 27 gives
        // 28 days.
        var dayCount = DateUtil.daysBetween(Date(newtargetBean.getPlanStartDate()*1000L),Date(newtargetBean.getPlanEndDate()*1000L)) + 1
        // Dotted drawing is turned off before the data is set.
        chartView.setNeedDrawDotted(false)
        chartView.setData(reshope, actualList, newtargetBean.getTotalWeek(), dayCount)


    }

}
