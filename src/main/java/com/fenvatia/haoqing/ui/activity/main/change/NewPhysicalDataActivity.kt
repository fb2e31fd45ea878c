/*
 * Shows a body-composition report screen. start() packs the caller's data into Intent extras, and
 * the activity reads them lazily and hands them to a PhysicalFragment placed in the content
 * container. The title bar's share image routes clicks to the fragment's share. physicalFragment
 * is assigned only during onCreate, so sharing and the scroll callback work only after that.
 * Without a scale, a guide button is shown and faded as the fragment reports scrolling.
 */
package com.fenvatia.haoqing.ui.activity.main.change

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.bodycomposition.ActivityInfo2
import app.bodycomposition.PhysicalFragment
import app.util2.ClickInterceptListener
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.scale.databinding.ActivityNewPhysicalDataBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import core.di.IntegralTaskListener
import core.di.resolveInstance
import app.routing.WebViewNavigator
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.view.CustomTitleView
import jaldelio.JaldeLio
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.util7.ViewAnimationHelper

class NewPhysicalDataActivity : BaseMVPViewBindingActivity<NewPhysicalDataPresenter, ActivityNewPhysicalDataBinding>(), ChangeContract.ChangeView, ActivityInfo2 {

    /**
     * Read only when bindVisitorClick builds the share listener. True makes clicks go through
     * login-confirm interception. Changing it after setupPhysicalView does not affect listeners
     * already set.
     */
    @JvmField
    var needLogin: Boolean = false

    /**
     * Assigned in setupPhysicalView; shareWeightReport and the scroll callback call it, so using
     * them before onCreate throws.
     */
    private lateinit var physicalFragment: PhysicalFragment

    /**
     * These extras are read on first access, not at construction, because the intent is not
     * available until the activity is attached. An absent object extra yields null.
     */
    private val weightChart by lazy { intent.getSerializableExtra(KEY_WEIGHT_CHART) as WeightChart? }
    val hasFat by lazy { intent.getBooleanExtra(KEY_HAS_FAT, false) }
    val hasScale by lazy { intent.getBooleanExtra(KEY_HAS_SCALE, false) }
    val isSensors by lazy { intent.getBooleanExtra(KEY_IS_SENSORS, false) }
    val scoreReportVo by lazy { intent.getSerializableExtra(KEY_SCORE_REPORT_VO) as ScoreReportVo? }
    val timeString by lazy { intent.getSerializableExtra(KEY_TIME_STRING) as String? }
    private val weightInfo by lazy { intent.getSerializableExtra(KEY_WEIGHT_INFO) as WeightInfo? }
    val showNumberAnim by lazy { intent.getBooleanExtra(KEY_SHOW_NUMBER_ANIM, false) }
    val showIntoAnim by lazy { intent.getBooleanExtra(KEY_SHOW_INTRO_ANIM, false) }
    /**
     * Unlike the other extras, this one tolerates a null intent and falls back to false.
     */
    val autoShare by lazy { intent?.getBooleanExtra(KEY_AUTO_SHARE, false) ?: false }

    companion object {
        const val KEY_WEIGHT_CHART = "key_weightchart"
        const val KEY_HAS_FAT = "key_hasfat"
        const val KEY_HAS_SCALE = "key_hasscale"
        const val KEY_IS_SENSORS = "key_issensors"
        const val KEY_SCORE_REPORT_VO = "key_scorereportvo"
        const val KEY_TIME_STRING = "key_timestring"
        const val KEY_WEIGHT_INFO = "key_weightinfo"
        const val KEY_SHOW_NUMBER_ANIM = "key_shownumberanim"
        const val KEY_SHOW_INTRO_ANIM = "key_showintoanim"
        const val KEY_AUTO_SHARE = "IS_AUTO_SHARE"

        /**
         * Stores each argument under its matching key. The object arguments travel as Serializable
         * extras and may be null.
         */
        fun start(context: Activity, weightChart: WeightChart?, hasFat: Boolean,
                  hasScale: Boolean, isSensors: Boolean,
                  scoreReportVo: ScoreReportVo?,
                  timeString: String?,
                  weightInfo: WeightInfo?,
                  showNumberAnim: Boolean,
                  showIntoAnim: Boolean,
                  autoShare: Boolean) {
            val intent = Intent(context, NewPhysicalDataActivity::class.java)

            intent.putExtra(KEY_WEIGHT_CHART, weightChart)
            intent.putExtra(KEY_HAS_FAT, hasFat)
            intent.putExtra(KEY_HAS_SCALE, hasScale)
            intent.putExtra(KEY_IS_SENSORS, isSensors)
            intent.putExtra(KEY_SCORE_REPORT_VO, scoreReportVo)
            intent.putExtra(KEY_TIME_STRING, timeString)
            intent.putExtra(KEY_WEIGHT_INFO, weightInfo)
            intent.putExtra(KEY_SHOW_NUMBER_ANIM, showNumberAnim)
            intent.putExtra(KEY_SHOW_INTRO_ANIM, showIntoAnim)
            intent.putExtra(KEY_AUTO_SHARE, autoShare)

            context.startActivity(intent)
            // Calling overridePendingTransition(0, 0) right after startActivity makes the switch
            // instant. Otherwise the default animation plays. finish() applies the same rule on
            // exit.
            if (!showIntoAnim) {
                context.overridePendingTransition(0, 0)
            }
        }
    }

    fun hasWeightChart(): Boolean {
        return weightChart != null
    }

    override fun context(): Context {
        return this
    }


    override fun finish() {
        // The override must come after super.finish() to replace the closing animation.
        super.finish()
        if (!showIntoAnim) {
            overridePendingTransition(0, 0)
        }
    }

    override fun getActivityType() = 103


    override fun isFinish(): Boolean {
        // Reports true only while the activity is finishing; a destroyed but not finishing state
        // returns false.
        if (isFinishing()) {
            return true
        }
        return false
    }

    override fun createPresenter(): NewPhysicalDataPresenter {
        return NewPhysicalDataPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
    }

    private fun initView() {
        setupPhysicalView()
    }

    private fun setupPhysicalView() {
        binding.titleLayout.setRightShowMode(CustomTitleView.MODE_RIGHT_IMAGE)

        // Turns the title's right image into a share icon with no background.
        val imgShare = binding.titleLayout.rightImgMore.apply {
            background = null
            setImageResource(R.drawable.common_nav_share_4)
        }
        bindVisitorClick(imgShare)

        // The fragment gets the current user plus every extra except autoShare. autoShare is
        // handled here.
        physicalFragment = PhysicalFragment.newInstance(this, UserInfoUtil.getInstance().currentUser, weightChart, hasFat, hasScale,
            isSensors, scoreReportVo, timeString, weightInfo, showNumberAnim, showIntoAnim)
        // Places the fragment into the content container, replacing anything already there.
        supportFragmentManager.beginTransaction().replace(com.fenvatia.haoqing.scale.R.id.content, physicalFragment).commit()

        if (autoShare) {
            // Simulates a share tap 500 ms later, so it passes through the same click listener and
            // interception as a real tap.
            ActivityStack.getInstance().postDelayed({
                imgShare.callOnClick()
            }, 500L)
        }
        // The guide button is shown only when the user has no scale. Only then does the scroll
        // callback drive its fading.
        if (!hasScale) {
            binding.guideBtn.setOnClickListener {
                WebViewNavigator.openMainWithActivityType(this, "https://shop.example/buyScale/", 36)
            }
            binding.guideBtn.isVisible = true
            // The fragment passes a boolean on scroll, and that boolean is handed straight to
            // updateGuideVisibility.
            physicalFragment.setOnScrollListener {
                updateGuideVisibility(visible = it)
            }
        }
    }

    fun bindVisitorClick(vararg views: View?) {
        // Null entries are skipped. Every view gets its own listener with the same intercept type,
        // chosen once per call.
        views?.let {
            val interceptType = if (needLogin) VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT else VisitorInterceptType.NOT_INTERCEPT
            it.forEach { view ->
                view?.setOnClickListener(object : ClickInterceptListener(interceptType) {
                    override fun onValidClick(view: View) {
                        // Runs only when ClickInterceptListener accepts the click.
                        shareWeightReport()
                    }
                })
            }
        }
    }

    fun shareWeightReport() {
        // Checks the activity on top of ActivityStack, not this one. If that one is absent or
        // finishing, the share is silently dropped.
        val activity = ActivityStack.getInstance().currentActivity()
        if (activity == null || activity.isFinishing()) {
            return
        }

        // Without a weight chart extra, the user only sees a short toast and nothing is shared.
        if (!hasWeightChart()) {
            JaldeLio.makeShortToast("没有称重数据哦")
            return
        }

        // The task dialog is requested before the fragment starts sharing.
        IntegralTaskListener.Companion.resolveInstance().showTaskDialog(application, EnumIntegralTaskV2.TASK_UNLOCK_WEIGHT_SHARE, true)
        physicalFragment.share(this)
    }

    /**
     * Summary: updateGuideVisibility：
     * @param visible:是否可见
     */
    private fun updateGuideVisibility(visible: Boolean) {
        // With visible true, the button fades in only if its visibility flag is set, otherwise it
        // fades out. With false, it always fades out.
        if (visible) {
            if (binding.guideBtn.isVisible) {
                ViewAnimationHelper.playAlphaIn(binding.guideBtn, null)
            } else {
                ViewAnimationHelper.playAlphaOut(binding.guideBtn, null)
            }
        } else {
            //动画隐藏
            ViewAnimationHelper.playAlphaOut(binding.guideBtn, null)
        }
    }
}
