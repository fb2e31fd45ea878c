/*
 * A guide screen that asks the user either to bind a scale or to set a target, chosen by an
 * integer extra passed to `start`. `bindGuideViews` fills the title, image, tip texts and two
 * buttons for that type. The button taps go to `onTopAction` and `onBottomAction`, which branch on
 * the same type. The activity is registered on the default EventBus from `onCreate` until
 * `onDestroy`. It closes itself when a bind request names a device that the device service can
 * find, or when any `ModeHolder` event arrives.
 */
package com.fenvatia.haoqing.health.home.analysis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseViewModel
import core.CoreProvidedType
import app.device2.BindEvents
import app.locator.BodyLocator
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import app.routing.WebViewNavigator
import app.share.ShareHolders
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.databinding.ActivityHealthDailyAnalysisGuideBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import device.export.AppConstants
import device.export.DeviceRouter
import device.export.toJService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthDailyAnalysisGuideActivity(
) : BaseMvvmViewBindingActivity<BaseViewModel, ActivityHealthDailyAnalysisGuideBinding>() {

    /**
     * Read once, on first use. A missing extra or a null intent both give `GUIDE_TYPE_SCALE`. Any
     * value other than 1 to 4 falls into every `else` branch. For example, with 7 the views keep
     * their layout defaults, the food tip is hidden and both buttons do nothing.
     */
    private val guideType: Int by lazy {
        intent?.getIntExtra(EXTRA_GUIDE_TYPE, GUIDE_TYPE_SCALE) ?: GUIDE_TYPE_SCALE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus throws if the same subscriber is registered twice, so the registration is
        // guarded by `isRegistered`.
        EventBus.getDefault().run { if (!isRegistered(this@HealthDailyAnalysisGuideActivity)) register(this@HealthDailyAnalysisGuideActivity) }
        bindGuideViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().run { if (isRegistered(this@HealthDailyAnalysisGuideActivity)) unregister(this@HealthDailyAnalysisGuideActivity) }
    }

    private fun bindGuideViews() {

        when (guideType) {
            GUIDE_TYPE_SCALE, GUIDE_TYPE_AI_RECOGNITION, GUIDE_TYPE_AI_WEIGHT_TARGET -> {
                binding.titleView.setTitleText(ResourceUtils.getString(R.string.health_daily_analysis_guide_bind_scale_title))
                binding.ivGuideTip.setImageResource(R.drawable.ic_health_daily_analysis_guide_scale)
                // The two AI types share one tip string, and `GUIDE_TYPE_SCALE` uses the
                // daily-analysis string.
                binding.tvGuideTip.text = ResourceUtils.getString(
                    if (guideType == GUIDE_TYPE_AI_RECOGNITION||guideType == GUIDE_TYPE_AI_WEIGHT_TARGET) R.string.health_ai_recognition_guide_bind_scale else R.string.health_daily_analysis_guide_bind_scale
                )
                binding.tvGuideActionTop.text = ResourceUtils.getString(R.string.health_daily_analysis_guide_btn_buy)
                binding.tvGuideActionBottom.text = ResourceUtils.getString(R.string.health_daily_analysis_guide_btn_bind)
                binding.tvGuideActionBottom.visibility = View.VISIBLE
            }

            GUIDE_TYPE_TARGET -> {
                binding.titleView.setTitleText(ResourceUtils.getString(R.string.health_daily_analysis_guide_set_target_title))
                binding.ivGuideTip.setImageResource(R.drawable.ic_health_daily_analysis_guide_target)
                binding.tvGuideTip.text = ResourceUtils.getString(R.string.health_daily_analysis_guide_set_target)
                binding.tvGuideActionTop.text = ResourceUtils.getString(R.string.health_daily_analysis_guide_btn_set)
                // INVISIBLE rather than GONE, so the bottom button still takes up its space in the
                // layout. `onBottomAction` also ignores this type.
                binding.tvGuideActionBottom.visibility = View.INVISIBLE
            }
            else -> Unit

        }
        // The tip is visible only for `GUIDE_TYPE_AI_RECOGNITION` and `GUIDE_TYPE_SCALE`. Its text
        // is set even when it is hidden. For example, `GUIDE_TYPE_AI_WEIGHT_TARGET` gets the scale
        // tip string on a GONE view.
        binding.tvAiRecognitionFoodTip.visibility = if (guideType == GUIDE_TYPE_AI_RECOGNITION || guideType == GUIDE_TYPE_SCALE) View.VISIBLE else View.GONE
        binding.tvAiRecognitionFoodTip.text = ResourceUtils.getString(
            if (guideType == GUIDE_TYPE_AI_RECOGNITION) R.string.health_ai_recognition_food_tip else R.string.health_daily_analysis_guide_scale_tip
        )
        // The lambda's receiver is the clicked view, and it is matched against the two buttons to
        // pick the handler.
        batchViewOnClick(binding.tvGuideActionTop, binding.tvGuideActionBottom) {
            when (this) {
                binding.tvGuideActionTop -> onTopAction()
                binding.tvGuideActionBottom -> onBottomAction()
            }
        }
    }

    /**
     * The three scale-related types open the buy page in a web view. `GUIDE_TYPE_TARGET` opens the
     * new-target page with the weight-target source.
     */
    private fun onTopAction() {
        when (guideType) {
            GUIDE_TYPE_SCALE, GUIDE_TYPE_AI_RECOGNITION,GUIDE_TYPE_AI_WEIGHT_TARGET -> {
                WebViewNavigator.openMainWithType(
                    this,
                    "https://shop.example/buyScale/",
                    36
                )
            }

            GUIDE_TYPE_TARGET -> BodyLocator.resolve(CoreProvidedType)
                .openNewTargetPage(this@HealthDailyAnalysisGuideActivity, true, NewTargetSetSourceEnum.WEIGHT_TARGET)

            else -> Unit
        }
    }

    private fun onBottomAction() {
        // Only the three scale-related types start device binding. For `GUIDE_TYPE_TARGET` or an
        // unknown type, a tap does nothing.
        if (guideType != GUIDE_TYPE_SCALE && guideType != GUIDE_TYPE_AI_RECOGNITION&&guideType != GUIDE_TYPE_AI_WEIGHT_TARGET) return
        DeviceRouter.startDeviceTypeList(this@HealthDailyAnalysisGuideActivity)
    }

    /**
     * Handled on the main thread, so `finish()` is called from there. The screen closes only when
     * `macNo` is non-null and the device service returns a device for it. A null MAC or an unknown
     * MAC leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceChanged(event: BindEvents.BindRequest) {
        if (event.macNo?.takeIf { toJService(AppConstants).findDeviceByMac(it) != null } != null) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetStatusChangeEvent(@Suppress("UNUSED_PARAMETER") event: ShareHolders.ModeHolder) {
        finish()
    }

    companion object {
        const val EXTRA_GUIDE_TYPE: String = "KEY_GUIDE_TYPE"
        const val GUIDE_TYPE_SCALE: Int = 1
        const val GUIDE_TYPE_TARGET: Int = 2
        const val GUIDE_TYPE_AI_RECOGNITION: Int = 3
        const val GUIDE_TYPE_AI_WEIGHT_TARGET: Int = 4
        @JvmStatic
        fun start(context: Context, guideType: Int) {
            context.startActivity(Intent(context, HealthDailyAnalysisGuideActivity::class.java).apply {
                putExtra(EXTRA_GUIDE_TYPE, guideType)
            })
        }
    }
}
