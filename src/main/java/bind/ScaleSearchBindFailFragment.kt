/*
 * Shows the bind-failure screen: initView wires the exit and retry buttons, plays a chain of entry
 * animations and fills in the failure text cached by onBindFailed. Retry and the ActivityStack
 * callback both route through bindControl, so attachBindControl must come first for them to do
 * anything. onBindFailed must run before initView, or the message is never shown. Each click first
 * passes TouchAreaHelper's check and always reports itself to the analytics tracker.
 */
package bind

import com.fenvatia.haoqing.ui.ActivityStack
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.date.StringUtil
import app.devicecontrol.ScaleCheckLogger
import app.util7.TouchAreaHelper
import app.util7.ViewAnimationHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.scale.databinding.FragmentScaleSearchBindFailBinding

@StabilityInferred(parameters = 0)
class ScaleSearchBindFailFragment : BaseBindFragment<FragmentScaleSearchBindFailBinding>() {

    private var failMsg: String = ""

    companion object {
        const val ARG_TYPE = "type"

        fun newInstance(type: Int): ScaleSearchBindFailFragment {
            val fragment = ScaleSearchBindFailFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    private fun onExitCallback() {
        bindControl?.onHelp()
    }

    private fun onExitClick(view: View) {
        // When TouchAreaHelper rejects the tap for this view id, only the analytics click is
        // recorded and the activity stays open.
        if (!TouchAreaHelper.tryAcquireDefault(view.id)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        ScaleCheckLogger.logInfo("点击 暂不绑定")
        activity?.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onRetryClick(v: View) {
        if (!TouchAreaHelper.tryAcquireDefault(v.id)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        ScaleCheckLogger.logInfo("点击 重试")
        bindControl?.onRetry()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onBindFailed(failMsg: String) {
        this.failMsg = failMsg
    }

    override fun initView() {
        // Replaces whatever callback ActivityStack held, so from now on it forwards to
        // bindControl's onHelp.
        ActivityStack.getInstance().setCallback { onExitCallback() }
        
        binding.scaleSearchBindFailExitBtn.setOnClickListener { v -> onExitClick(v) }
        binding.scaleSearchBindFailRetryBtn.setOnClickListener { v -> onRetryClick(v) }

        // Button layout
        ViewAnimationHelper.slideUpInFade(binding.scaleSearchBindFailBtnLayout, 500, 300, null)

        // Scale image
        ViewAnimationHelper.slideUpInFade(binding.searchBindFailScaleImg, 500, 500, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(p0: Animator) {
                // The fragment may be gone by the time the animation ends; checkStateInvalid
                // guards every later binding access.
                if (!checkStateInvalid()) {
                    binding.searchBindFailScaleImg?.let { 
                        it.clearAnimation()
                    }
                    
                    // Tips layout
                    binding.scaleSearchBindFailTipsLayout?.let {
                        ViewAnimationHelper.playAlphaIn(it, null)
                    }

                    // Tips image
                    binding.searchBindFailImg?.let {
                        // The tips image starts only after the scale image finishes, and its own
                        // end clears the animations on the buttons, tips and image.
                        ViewAnimationHelper.overshootScaleIn(it, 2.0f, 1.0f, object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                if (!checkStateInvalid()) {
                                    binding.scaleSearchBindFailBtnLayout?.clearAnimation()
                                    binding.scaleSearchBindFailTipsLayout?.clearAnimation()
                                    binding.searchBindFailImg?.clearAnimation()
                                }
                            }
                        })
                    }
                }
            }
        })
        
        // Failed content
        if (StringUtil.hasValue(failMsg)) {
            binding.scaleSearchBindFailTipsTv?.text = failMsg
        }

        ScaleCheckLogger.logInfo("BindFailFragment initView")
    }
}
