package com.fenvatia.scale.dralerex.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.Ropev2HeartRateDescribeActivityBinding
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.MainTitleLayout
import unnamed.DeviceStateUtils

/**
 * @Description 展示心率描述
 */
class RopeV2HeartRateDescribeActivity : BaseMVPViewBindingActivity<Void, Ropev2HeartRateDescribeActivityBinding>() {

    /**
     * The page takes no extras. The maximum heart rate and every zone are read from
     * DeviceStateUtils when the view is built.
     */
    companion object {
        @JvmStatic
        fun gotoActivity(context: Context) {
            val starter = Intent(context, RopeV2HeartRateDescribeActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * This page has no presenter, so Void is used and null returned.
     */
    override fun createPresenter(): Void? {
        return null
    }


    /**
     * Clicks whose view id is not the left image are ignored. Only the back icon closes the page.
     */
    private fun onBackClicked(view: View) {
        if (view.id == R.id.id_left_iv) {
            finish()
        }
    }

    /**
     * Range labels are joined in code with "bpm" rather than taken from string resources.
     */
    @SuppressLint("SetTextI18n")
    fun initView(){
        (binding.mTitleLayout as? MainTitleLayout)?.setBottomLineVisibility(View.INVISIBLE)
            ?.setLeftImageResource(R.drawable.btn_title_b_back)
            ?.setTitleColor((ContextCompat.getColor(this, R.color.theme_text_color)))
            ?.setTitleRes(R.string.dralerex_record_heart_range_center_text)
            ?.setLeftImageVisibility(View.VISIBLE)
            ?.setOnClickListener { onBackClicked(it) }

        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), true)

        // 获取最大心率
        val maxHeartRateValue = DeviceStateUtils.getMaxHeartRate()
        // The value is truncated toward zero, both for the label and as the upper end of the last
        // range.
        val maxHeartRate = maxHeartRateValue.toInt()
        binding.maxHeartRareTv.text = "$maxHeartRate bpm"

        // 按最大心率的比例划分各心率区间
        val heartRateZone1 = (0.5f * maxHeartRateValue).toInt()
        binding.bpmStillRangeTv.text = "0 - ${heartRateZone1} bpm"

        val heartRateZone2 = (0.6f * maxHeartRateValue).toInt()
        binding.bpmWarmRangeTv.text = "${heartRateZone1} - $heartRateZone2 bpm"

        val heartRateZone3 = (0.7f * maxHeartRateValue).toInt()
        binding.bpmBurnRangeTv.text = "${heartRateZone2} - $heartRateZone3 bpm"

        val heartRateZone4 = (0.8f * maxHeartRateValue).toInt()
        binding.bpmAerobicRangeTv.text = "${heartRateZone3} - $heartRateZone4 bpm"

        val heartRateZone5 = (maxHeartRateValue * 0.9f).toInt()
        binding.bpmAnaerobicRangeTv.text = "${heartRateZone4} - $heartRateZone5 bpm"

        binding.bpmLimitRangeTv.text = "${heartRateZone5} - $maxHeartRate bpm"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }
}
