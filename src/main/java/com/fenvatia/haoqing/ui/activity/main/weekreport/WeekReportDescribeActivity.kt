/*
 * Shows a fixed explanation page for the week report, reached through the companion launch
 * helpers. onCreate sets up the title bar, appends two styled text runs and makes the status bar
 * transparent.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.appendStyledText
import app.util7.StatusBarUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.databinding.ActivityWeekReportDescribeBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.MainTitleLayout

class WeekReportDescribeActivity: BaseMVPViewBindingActivity<BasePresenter2, ActivityWeekReportDescribeBinding>() {

    companion object {
        @JvmStatic
        fun gotoActivity(context: Context) {
            launch(context)
        }

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, WeekReportDescribeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): BasePresenter2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (findViewById<MainTitleLayout>(R.id.id_title_layout))?.run {
            // This setup runs only if findViewById finds the title layout; otherwise the whole
            // block is skipped.
            setBottomLineVisibility(View.INVISIBLE)
            setTitleResource(R.string.week_report_describe_title)
            setLeftIconVisibility(View.VISIBLE)
            setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
            setRightIconVisibility(View.INVISIBLE)
            setTitleColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
            // Clicks on the title layout are sent to onBackButtonClick with the clicked view.
            setOnClickListener { v -> onBackButtonClick(v) }
        }
        // The two runs are appended in order: a 16sp bold heading in the theme text colour, then
        // 14sp regular body text in theme_text_color_50.
        binding.tvDesc.appendStyledText(getString(R.string.week_report_describe_content1), ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color), 16f, isBold = true)
        binding.tvDesc.appendStyledText(getString(R.string.week_report_describe_content2), ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50), 14f, isBold = false)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)
    }


    @SensorsDataInstrumented
    private fun onBackButtonClick(v: View) {
        // Finishes only when the clicked view's id is id_left_iv. The click is tracked either way.
        if (v.id == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv) {
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
