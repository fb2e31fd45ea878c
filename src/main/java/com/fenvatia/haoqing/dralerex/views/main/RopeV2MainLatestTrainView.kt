/*
 * Shows the date and name of the latest training session and routes taps to reports or statistics.
 * The layout is inflated into the view at construction, and the button is wired there to always
 * open the rope sport statistics screen. setData then fills both texts and binds a tap on the
 * whole view to the bean, choosing the report screen from the bean's rope version.
 */
package com.fenvatia.haoqing.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.date.DateUtils2
import app.relax.openPortAt
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import rope.v2.openReportFull
import rope.v2.openDradeFenFull

class RopeV2MainLatestTrainView : LinearLayout {
    private lateinit var mView: View

    /**
     * Lazy, so the lookup runs only after initView has inflated the layout into mView.
     */
    private val latestTrainDateTv: TextView by lazy {
        mView.findViewById(R.id.latestTrainDateTv)
    }

    private val latestTrainBtn: TextView by lazy {
        mView.findViewById(R.id.latestTrainBtn)
    }

    private val latestTrainTypeTv: TextView by lazy {
        mView.findViewById(R.id.latestTrainTypeTv)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
        initView(context)
    }

    fun initView(context: Context) {
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_latest_train, this)

        latestTrainBtn.setOnClickListener { view ->
            onTrainBtnClick(context, view)
        }
    }

    fun setData(bean: RopeV2LatestTrainRowBean) {
        latestTrainDateTv.text = DateUtils2.formatMonthAndTime(bean.createTime)
        latestTrainTypeTv.text = bean.name

        // Before the first setData the row has no click listener of its own; each call replaces it
        // so taps use the latest bean.
        setOnClickListener { view ->
            onItemClick(bean, view)
        }
    }

    private fun onItemClick(bean: RopeV2LatestTrainRowBean, view: View) {
        // Only versions 1 and 2 open a screen, each given the bean id as a string; any other
        // ropeVersion makes the tap do nothing.
        if (bean.ropeVersion == 1) {
            openReportFull(
                context,
                2,
                bean.id.toString()
            )

        } else if (bean.ropeVersion == 2) {
            openDradeFenFull(
                context,
                2,
                bean.id.toString()
            )
        }
    }

    private fun onTrainBtnClick(context: Context, view: View) {
        openPortAt(context, StatisticsSportType.SPORT_TYPE_ROPE.sportTypeString, 4)
    }
}
