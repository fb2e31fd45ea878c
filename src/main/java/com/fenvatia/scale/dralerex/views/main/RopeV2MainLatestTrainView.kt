/*
 * Shows the date and training mode of the latest rope workout and opens the matching record screen
 * when the whole view is tapped. initView inflates the layout and makes the button open rope sport
 * statistics. setData fills both texts from the row bean and installs a click listener on this
 * view that captures that bean. The screen that opens depends on the bean's ropeVersion.
 */
package com.fenvatia.scale.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.scale.rope.exercise.ExerciseEndActivity
import com.fenvatia.scale.dralerex.bean.RopeV2LatestTrainRowBean
import com.fenvatia.scale.dralerex.main.train.record.RopeV2RecordActivity
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportActivity
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DateUtils2

class RopeV2MainLatestTrainView : LinearLayout {
    private lateinit var mView : View

    /**
     * These lookups run lazily against mView, so reading any of them before initView assigns the
     * lateinit mView throws.
     */
    private val latestTrainDateTv by lazy {
        mView.findViewById<TextView>(R.id.latestTrainDateTv)
    }
    private val latestTrainBtn by lazy {
        mView.findViewById<TextView>(R.id.latestTrainBtn)
    }
    private val latestTrainTypeTv by lazy {
        mView.findViewById<TextView>(R.id.latestTrainTypeTv)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_latest_train, this)
        latestTrainBtn.setOnClickListener {
            // 跳转到跳绳运动统计
            StatisticsSportActivity.start(context, StatisticsSportType.SPORT_TYPE_ROPE.sportTypeString, 3);
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setData(bean: RopeV2LatestTrainRowBean) {
        latestTrainDateTv.text = DateUtils2.formatDate(bean.createTime)
        // The label is the description of the TrainMode that getTrainModeByValue returns for
        // modeType.
        latestTrainTypeTv.text = RopeV2Enums.TrainMode.getTrainModeByValue(bean.modeType).description
        // Version 1 records open ExerciseEndActivity by id, and version 2 records open
        // RopeV2RecordActivity with the id as a string. For any other version nothing opens, but
        // the click is still tracked.
        val onItemClick = { it: View ->
            if (bean.ropeVersion == 1) {
                ExerciseEndActivity.to(context, ExerciseEndActivity.FORMTYPE_USER_CENTER, bean.id)
            } else if (bean.ropeVersion == 2) {
                // The last argument is 3 when courseType is 2 and 0 otherwise; for example,
                // courseType 1 gives 0.
                RopeV2RecordActivity.startWithRecord(
                    context,
                    bean.id.toString(),
                    bean.createTime,
                    2 ,  bean.name,
                    if (bean.courseType == 2) 3 else 0
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Each setData call replaces this listener, so taps always act on the most recently bound
        // bean.
        setOnClickListener {
            onItemClick(it)
        }
    }
}
