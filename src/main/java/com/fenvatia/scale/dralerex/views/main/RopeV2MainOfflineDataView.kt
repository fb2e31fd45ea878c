/*
 * Shows how many offline rope records are waiting and opens RopeV2OfflineActivity when the view is
 * tapped. initView inflates the layout and sets the click handler once, and setData only updates
 * the count text.
 */
package com.fenvatia.scale.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineActivity

class RopeV2MainOfflineDataView : LinearLayout {
    /**
     * It is declared before mView but is lazy, so it is resolved only when setData first reads it,
     * after initView has assigned mView.
     */
    private val offlineCountTv by lazy {
        mView.findViewById<TextView>(R.id.offlineCountTv)
    }
    private lateinit var mView : View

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
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_offline_data, this)
        setOnClickListener {
            onViewClick(context, it)
        }
    }

    @SensorsDataInstrumented
    private fun onViewClick(context: Context, view : View) {
        RopeV2OfflineActivity.toActivity(context)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setData(count: Int) {
        // The count is substituted into the dralerex_main_data_synchronize string resource using
        // the default locale's number formatting; for example, 3 fills the placeholder with 3.
        offlineCountTv.text = String.format(context.getString(R.string.dralerex_main_data_synchronize), count)
    }
}
