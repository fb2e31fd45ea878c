/*
 * Builds a shareable run-record card: a user header, a drawn route line and four stat fields over
 * a background image. bindRunRecord fills the header and text fields and only stores the route
 * points. initData hands those points to the route view after a delay, so bindRunRecord must run
 * first for the route to appear. load cycles the background through a fixed list of six drawables.
 */
package com.fenvatia.haoqing.running.activity.share

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.running.activity.runfinish.view.RunMapCustomLineView
import com.fenvatia.haoqing.running.service.bean.RunRecordBean
import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import app.date.NumberUtils
import app.date.StringUtil
import app.loader.Loader
import running.RunningConfig
import app.util7.FontCache
import java.util.Date

class RunShareCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Loader {

    /**
     * Every view field is assigned in initViews, which runs from init, so all are set once
     * construction finishes.
     */
    private lateinit var bgView: ImageView
    private lateinit var shareHeader: YMShareHeaderView
    private lateinit var mapCustomLineImg: RunMapCustomLineView
    private lateinit var coverView: View
    private lateinit var tvDistanceValue: TextView
    private lateinit var tvUserTime: TextView
    private lateinit var tvAvgSpeed: TextView
    private lateinit var tvCalorie: TextView

    /**
     * Filled once in initViews; the order of this list is the cycle order used by load.
     */
    private val bgList by lazy { ArrayList<Int>() }
    private var currentBgIndex = 0

    private var pointList: List<Point> = ArrayList()

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.run_share_custom_view, this)

        bgView = findViewById(R.id.ym_share_run_custom_bg)
        shareHeader = findViewById(R.id.ym_share_header)
        mapCustomLineImg = findViewById(R.id.run_map_custom_line)
        coverView = findViewById(R.id.view_cover)
        tvDistanceValue = findViewById(R.id.tv_distance_value)
        tvAvgSpeed = findViewById(R.id.tv_avg_speed)
        tvUserTime = findViewById(R.id.tv_user_time)
        tvCalorie = findViewById(R.id.tv_calorie)


        val boldTypeface = FontCache.getBoldTypeface(context)
        tvDistanceValue.typeface = boldTypeface
        tvUserTime.typeface = boldTypeface
        tvAvgSpeed.typeface = boldTypeface
        tvCalorie.typeface = boldTypeface

        // 初始化背景列表
        bgList.clear()
        bgList.add(R.drawable.ym_share_run_record_bg_1)
        bgList.add(R.drawable.ym_share_run_record_bg_2)
        bgList.add(R.drawable.ym_share_run_record_bg_3)
        bgList.add(R.drawable.ym_share_run_record_bg_4)
        bgList.add(R.drawable.ym_share_run_record_bg_5)
        bgList.add(R.drawable.ym_share_run_record_bg_6)
    }

    // 加载下一个背景图片
    override fun load() {
        if (bgList.isEmpty()) return

        // Wraps after the last entry. With six entries, successive calls show indexes 1, 2, 3, 4,
        // 5, 0, 1 and so on, so the first call shows the second image.
        currentBgIndex = if (currentBgIndex >= bgList.size - 1) {
            0
        } else {
            currentBgIndex + 1
        }


        // Only guards the list lookup; after the wrap above the index is always in range.
        if (currentBgIndex >= 0 && currentBgIndex < bgList.size) {
            bgView.setImageResource(bgList[currentBgIndex])
        }
    }

    override fun initData() {
        // Waits 200 ms and then posts to the route view's queue. It uses whatever pointList holds
        // at that moment.
        ActivityStack.getInstance().getHandler().postDelayed({
            mapCustomLineImg.post {
                mapCustomLineImg.setPointList(pointList)
                mapCustomLineImg.requestLayout()
                mapCustomLineImg.postInvalidate()
            }
        }, 200)

    }

    /**
     * 绑定运动记录数据
     */
    fun bindRunRecord(defRecordBean: RunRecordBean?, pointList: List<Point>) {
        // A null record returns before anything is touched, leaving the views and the stored
        // points unchanged.
        if (defRecordBean == null) return

        // The timestamp is treated as seconds and converted to the milliseconds Date expects.
        val recordDate = Date(defRecordBean.timestamp * 1000L)
        val userInfo = RunningConfig.getUserInfo()
        val avatarUrl =
            if (StringUtil.isNullOrEmpty(userInfo.avatarUrl)) "" else userInfo.avatarUrl
        // Sex code 1 picks the male background; any other value picks the female one.
        val defaultAvatar =
            if (userInfo.sex == "1".toShort()) com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg else com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg

        // 格式化日期和页脚文本
        val dateStr: String = DateUtils2.format2(recordDate, EnumDateFormatter.DATE_MONTH_NUM)
        // The date string and the resource text are joined with no separator.
        val footerDesc = dateStr + context.getString(com.fenvatia.haoqing.base.view.R.string.ym_share_footer_desc_sport)

        // 使用bind方法设置头部
        shareHeader.bind(defaultAvatar, avatarUrl, userInfo.nickName, footerDesc)


        // 设置运动数据
        // 公里
        tvDistanceValue.text = NumberUtils.formatFloatHalfUp(defRecordBean.distance / 1000f, 2)
        // The distance line above divides by 1000 and rounds half-up to two decimals, so 5236
        // shows as 5.24. Duration and pace are formatted by DateUtils2.
        tvUserTime.text = DateUtils2.formatHms(defRecordBean.duration)
        tvAvgSpeed.text = DateUtils2.formatMinutesSeconds(defRecordBean.avgPace)
        // Energy is rounded to a whole number before display.
        tvCalorie.text = NumberUtils.roundDoubleToInt(defRecordBean.energy).toString()
        // The points are only stored here; the route view gets them when initData runs.
        this.pointList = pointList

    }
}
