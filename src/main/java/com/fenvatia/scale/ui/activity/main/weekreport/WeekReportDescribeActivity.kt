/*
 * Shows a fixed explanation of the weekly report. It sets up the shared title bar, fills tvDesc
 * with two styled text blocks and makes the status bar transparent in dark mode. The companion's
 * gotoActivity is the entry point that starts the screen from any Context.
 */
package com.fenvatia.scale.ui.activity.main.weekreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityWeekReportDescribeBinding
import com.fenvatia.scale.expendfunction.appendSpannedText
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.MainTitleLayout

class WeekReportDescribeActivity : BaseMVPViewBindingActivity<Nothing, ActivityWeekReportDescribeBinding>() {

    override fun createPresenter(): Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title view may be missing from the layout, so all title settings are skipped when
        // findViewById returns null.
        val mTitleLayout: MainTitleLayout? = findViewById(R.id.id_title_layout)
        if (null != mTitleLayout) {
            mTitleLayout.setBottomLineVisibility(View.INVISIBLE)
            mTitleLayout.setTitleRes(R.string.week_report_describe_title)
            mTitleLayout.setLeftImageVisibility(View.VISIBLE)
            mTitleLayout.setLeftImageResource(R.drawable.btn_title_b_back)
            mTitleLayout.setRightImageVisibility(View.INVISIBLE)
            mTitleLayout.setTitleColor(ContextCompat.getColor(mTitleLayout.context, R.color.theme_text_color))

            // The listener is on the whole title layout and finishes only when the clicked view's
            // id is the left icon.
            mTitleLayout.setOnClickListener { v ->
                if (v.id == R.id.id_left_iv) {
                    finish()
                }
            }
        }

        // The first block uses size 16 and the full text colour, the second uses size 14 and the
        // _50 colour. The order of these two calls sets the order of the text.
        binding.tvDesc.appendSpannedText(
            getString(R.string.week_report_describe_content1),
            ContextCompat.getColor(this, R.color.theme_text_color),
            16f,
            appendEnd = true
        )
        binding.tvDesc.appendSpannedText(
            getString(R.string.week_report_describe_content2),
            ContextCompat.getColor(this, R.color.theme_text_color_50),
            14f,
            appendEnd = false
        )

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setDarkMode(this,true)
    }

    companion object {

        @JvmStatic
        fun gotoActivity(context: Context) {
            // No extras are passed; the screen takes all its text from resources.
            val intent = Intent(context, WeekReportDescribeActivity::class.java)
            context.startActivity(intent)
        }
    }

}
