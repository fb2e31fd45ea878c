/*
 * Screen that shows the user's maximum heart rate and six zone ranges derived from it, with no
 * presenter behind it.
 */
package com.fenvatia.haoqing.dralerex.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvatia.haoqing.dralerex.databinding.Ropev2HeartRateDescribeActivityBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import kotlin.jvm.JvmStatic
import app.util7.HeartRateCalculator
import app.util7.StatusBarUtils

class RopeV2HeartRateDescribeActivity : BaseMVPViewBindingActivity<BasePresenter2, Ropev2HeartRateDescribeActivityBinding>() {
    override fun createPresenter(): BasePresenter2? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        StatusBarUtils.setFullScreenTransparent(this, true)
        // 最大心率值
        val mMaxRate: Int = HeartRateCalculator.getMaxHeartRate()
        binding.maxHeartRareTv.setText(mMaxRate.toString() + " bpm")
        binding.bpmStillRangeTv.setText("0 - " + (mMaxRate * 0.5f).toInt() + " bpm")
        binding.bpmWarmRangeTv.setText((mMaxRate * 0.5f).toInt().toString() + " - " + (mMaxRate * 0.6f).toInt() + " bpm")
        binding.bpmBurnRangeTv.setText((mMaxRate * 0.6f).toInt().toString() + " - " + (mMaxRate * 0.7f).toInt() + " bpm")
        binding.bpmAerobicRangeTv.setText((mMaxRate * 0.7f).toInt().toString() + " - " + (mMaxRate * 0.8f).toInt() + " bpm")
        binding.bpmAnaerobicRangeTv.setText((mMaxRate * 0.8f).toInt().toString() + " - " + (mMaxRate * 0.9f).toInt() + " bpm")
        binding.bpmLimitRangeTv.setText((mMaxRate * 0.9f).toInt().toString() + " - " + mMaxRate + " bpm")

    }

    companion object {
        @JvmStatic
        fun gotoActivity(context: Context) {
            // The intent carries no extras, so every value shown comes from HeartRateCalculator
            // when the screen is created.
            val intent = Intent(context, RopeV2HeartRateDescribeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
