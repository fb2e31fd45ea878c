/*
 * Shows the bind-failure state. initView asks the bind control to cancel, wires debounced exit and
 * retry buttons, plays chained animations, and shows the stored failure message. The message comes
 * from onBindFail and is applied only inside initView, so onBindFail must run before the view is
 * created for the text to appear.
 */
package com.fenvatia.haoqing.scale.activity.searchnew.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import com.fenvatia.haoqing.common.AnimationUtils2
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger
import com.fenvatia.haoqing.scale.databinding.FragmentScaleSearchBindFailBinding
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.StringUtils

/**
 * @Package: com.fenvatia.haoqing.scale.activity.searchnew.fragment
 * @Description: 绑定失败Fragment
 *
 */
class BindFailFragment : AbstBindStateFragment<FragmentScaleSearchBindFailBinding>() {

    companion object {
        private const val ARG_TYPE = "type"

        /**
         * The type is kept in the fragment's arguments bundle under ARG_TYPE.
         */
        fun newInstance(type: Int) = BindFailFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
            }
        }
    }

    private var failMessage = ""

    override fun onBindFail(failMsg: String) {
        failMessage = failMsg
    }

    override fun initView() {
        // cancelBind runs through ActivityStack's post rather than inline. If no bind control is
        // set, nothing is cancelled.
        ActivityStack.getInstance().post {
            getBindControl()?.cancelBind()
        }

        binding.scaleSearchBindFailExitBtn.setOnClickListener {
            // Clicks are filtered per view id by ClickUtils, and any rejected click returns
            // without logging or acting.
            if (!ClickUtils.isClickAllowed(it.id)) {
                return@setOnClickListener
            }
            BleLogger.LOG.log("点击 暂不绑定")
            lifecycleActivity?.finish()
        }
        binding.scaleSearchBindFailRetryBtn.setOnClickListener {
            if (!ClickUtils.isClickAllowed(it.id)) {
                return@setOnClickListener
            }
            BleLogger.LOG.log("点击 重试")
            getBindControl()?.retryBind()
        }

        // The button layout and the scale image both start enter animations. The image's end
        // callback then drives the remaining steps.
        AnimationUtils2.playEnterAnim(binding.scaleSearchBindFailBtnLayout, 500, 300, null)

        AnimationUtils2.playEnterAnim(binding.searchBindFailScaleImg, 500, 500, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // This asynchronous callback returns early when checkStateInvalid() is true,
                // before any binding view is touched.
                if (checkStateInvalid()) {
                    return
                }
                binding.searchBindFailScaleImg?.clearAnimation()
                binding.scaleSearchBindFailTipsLayout?.let {
                    // The tips layout exit and the fail image scale animation begin together once
                    // the scale image has finished.
                    AnimationUtils2.playExitAnim(it, null)
                }

                binding.searchBindFailImg?.let {
                    AnimationUtils2.playScaleAnim(it, 2f, 1f, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The same guard is repeated because this nested callback fires even
                            // later than the outer one.
                            if (checkStateInvalid()) {
                                return
                            }
                            binding.scaleSearchBindFailBtnLayout?.clearAnimation()
                            binding.scaleSearchBindFailTipsLayout?.clearAnimation()
                            binding.searchBindFailImg?.clearAnimation()
                        }
                    })
                }
            }
        })

        // Only a non-empty message replaces the layout's default tips text. A message delivered
        // after initView never reaches the TextView.
        if (StringUtils.isNotEmpty(failMessage)) {
            binding.scaleSearchBindFailTipsTv?.text = failMessage
        }
        BleLogger.LOG.log("BindFailFragment initView")
    }
}
