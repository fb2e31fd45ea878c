/*
 * Shows a report screen by hosting a PhysicalFragment built from values that the companion's
 * start() puts into the launching Intent and that are read back lazily. onCreate runs setupTitle,
 * which styles the title bar's right icon, creates and commits the fragment, and, when hasScale is
 * false, shows a guide button tied to the fragment's scroll position. A click on the right icon
 * goes through VisitorClickListener to onRightClick, which needs a weight chart before it hands
 * the activity to the fragment. start() and finish() both turn off the transition animation unless
 * showIntoAnim is set.
 */
package com.fenvatia.scale.ui.activity.main.change

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.scale.databinding.ActivityNewPhysicalDataBinding
import com.fenvatia.scale.logic.bean.ScoreReportVo
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.logic.bean.VisitorInterceptType
import com.fenvatia.scale.logic.bean.WeightChart
import com.fenvatia.scale.logic.bean.WeightInfo
import com.fenvatia.scale.ui.activity.main.change.fragment.PhysicalFragment
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.DensityUtil

class NewPhysicalDataActivity : BaseMVPViewBindingActivity<NewPhysicalDataPresenter, ActivityNewPhysicalDataBinding>(),
    FoodCorrectionContract.View {

    /**
     * A missing extra comes back as null, so the nullable cast yields null rather than throwing;
     * hasWeightChart depends on this.
     */
    private val weightChart by lazy { intent.getSerializableExtra(KEY_WEIGHT_CHART) as WeightChart? }

    /**
     * Read by onRightClick, which stops with a toast when start() was given a null chart.
     */
    private val hasWeightChart: Boolean
        get() = weightChart != null

    /**
     * Like the other boolean extras, this falls back to false when the Intent lacks the key.
     */
    private val hasFat by lazy { intent.getBooleanExtra(KEY_HAS_FAT, false) }

    private val hasScale by lazy { intent.getBooleanExtra(KEY_HAS_SCALE, false) }

    private val isSensors by lazy { intent.getBooleanExtra(KEY_IS_SENSORS, false) }

    private val mScoreReportVo by lazy { intent.getSerializableExtra(KEY_SCORE_REPORT_VO) as ScoreReportVo? }

    private val timeString by lazy { intent.getSerializableExtra(KEY_TIME_STRING) as String? }

    private val weightInfo by lazy { intent.getSerializableExtra(KEY_WEIGHT_INFO) as WeightInfo? }

    private val showNumberDanceAnim by lazy { intent.getBooleanExtra(KEY_SHOW_NUMBER_ANIM, false) }

    private val showIntoAnim by lazy { intent.getBooleanExtra(KEY_SHOW_INTO_ANIM, false) }

    private lateinit var physicalFragment: PhysicalFragment

    private var userBase: UserBase? = null

    private var isVisitor: Boolean = false

    /**
     * The safe call plus the elvis operator gives false even if intent is null.
     */
    private val isAutoShare by lazy { intent?.getBooleanExtra(KEY_IS_AUTO_SHARE, false) ?: false }


    override fun createPresenter(): NewPhysicalDataPresenter {
        return NewPhysicalDataPresenter(this)
    }

    override fun context(): Context {
        return this
    }

    private fun initView() {
        setupTitle()
    }

    private fun setupTitle() {
        binding.titleLayout.rightShowMode = 4
        binding.titleLayout.rightImgMore.background = null
        binding.titleLayout.rightImgMore.setImageResource(R.drawable.common_nav_share_4)
        // The cast requires the icon's parent to be a LinearLayout; any other parent would throw
        // ClassCastException here.
        val layoutParamsRightBtn1 = binding.titleLayout.rightImgMore.layoutParams as LinearLayout.LayoutParams
        // 22 dp is converted to pixels for the current density, so the icon is 22 dp square on
        // every screen.
        layoutParamsRightBtn1.width = DensityUtil.dip2px(this, 22f)
        layoutParamsRightBtn1.height = DensityUtil.dip2px(this, 22f)
        layoutParamsRightBtn1.rightMargin = 0
        binding.titleLayout.rightImgMore.layoutParams = layoutParamsRightBtn1
        setVisitorListeners(binding.titleLayout.rightImgMore)

        val base = UserManager.getInstance().currentUser
        physicalFragment =
            PhysicalFragment.create(
                this,
                base,
                weightChart,
                hasFat,
                hasScale,
                isSensors,
                mScoreReportVo,
                timeString,
                weightInfo,
                showNumberDanceAnim,
                showIntoAnim
            )

        // commit() only schedules the transaction, so the fragment is not attached yet when this
        // method returns.
        supportFragmentManager.beginTransaction().replace(R.id.content, physicalFragment).commit()

        // The click is posted 500 ms later instead of being fired at once. It goes through the
        // same VisitorClickListener, so it ends in onRightClick like a tap by the user.
        if (isAutoShare) {
            ActivityStack.getInstance().postDelayed({
                binding.titleLayout.rightImgMore.callOnClick()
            }, 500)
        }

        // The guide button appears only when hasScale is false; when hasScale is true it keeps its
        // layout visibility and gets no listener.
        if (!hasScale) {
            binding.guideBtn.setOnClickListener {
                DensityUtil2.openWebPage(
                    this@NewPhysicalDataActivity,
                    "https://shop.example/buyScale/",
                    36
                )
            }
            binding.guideBtn.visibility = View.VISIBLE

            // With isScrollBotton true and the button visible it animates in; every other callback
            // animates it out.
            physicalFragment.setScrollListener { isScrollBotton ->
                if (isScrollBotton && binding.guideBtn.visibility == View.VISIBLE) {
                    ViewAnimUtil.animIn(binding.guideBtn, null)
                } else {
                    ViewAnimUtil.animOut(binding.guideBtn, null)
                }
            }
        }
    }

    // Visitors are asked to log in before the click goes through
    private fun setVisitorListeners(vararg views: View?) {
        // The type is computed once, when the listeners are attached, so a later change to
        // isVisitor does not affect them.
        val type = if (isVisitor) VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT else VisitorInterceptType.NOT_INTERCEPT
        for (view in views) {
            view?.setOnClickListener(VisitorClickListener(type, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(this, true)
        initView()
    }

    fun onRightClick() {
        // The work is skipped when the stack has no current activity or that activity is
        // finishing.
        var currentActivity: Activity? = ActivityStack.getInstance().currentActivity
        if (currentActivity != null && !currentActivity.isFinishing) {
            // Without a weight chart, the user gets a toast and the fragment is never called.
            if (!hasWeightChart) {
                Toast.makeText(this, "没有称重数据哦", Toast.LENGTH_SHORT).show()
                return;
            }
            physicalFragment.attachView(this)
        }
    }

    /**
     * This matches start(): when showIntoAnim is false, both entering and leaving the screen skip
     * the transition animation.
     */
    override fun finish() {
        super.finish()
        if (!showIntoAnim) {
            overridePendingTransition(0, 0)
        }
    }

    override fun isFinish(): Boolean {
        return isFinishing
    }

    companion object {
        private const val KEY_WEIGHT_CHART = "key_weightchart"
        private const val KEY_HAS_FAT = "key_hasfat"
        private const val KEY_HAS_SCALE = "key_hasscale"
        private const val KEY_IS_SENSORS = "key_issensors"
        private const val KEY_SCORE_REPORT_VO = "key_scorereportvo"
        private const val KEY_TIME_STRING = "key_timestring"
        private const val KEY_WEIGHT_INFO = "key_weightinfo"
        private const val KEY_SHOW_NUMBER_ANIM = "key_shownumberanim"
        private const val KEY_SHOW_INTO_ANIM = "key_showintoanim"
        private const val KEY_IS_AUTO_SHARE = "IS_AUTO_SHARE" // 是否自动分享
        /**
         * Each argument is stored under its own key constant, and the lazy fields above read the
         * same keys back.
         */
        fun start(
            context: Activity,
            weightChart: WeightChart?,
            hasFat: Boolean,
            hasScale: Boolean,
            isSensors: Boolean,
            scoreReportVo: ScoreReportVo?,
            timeString: String?,
            weightInfo: WeightInfo?,
            showNumberDanceAnim: Boolean,
            showIntoAnim: Boolean,
            isAutoShare: Boolean,
        ) {
            val intent = Intent(context, NewPhysicalDataActivity::class.java)
            intent.putExtra(KEY_WEIGHT_CHART, weightChart)
            intent.putExtra(KEY_HAS_FAT, hasFat)
            intent.putExtra(KEY_HAS_SCALE, hasScale)
            intent.putExtra(KEY_IS_SENSORS, isSensors)
            intent.putExtra(KEY_SCORE_REPORT_VO, scoreReportVo)
            intent.putExtra(KEY_TIME_STRING, timeString)
            intent.putExtra(KEY_WEIGHT_INFO, weightInfo)
            intent.putExtra(KEY_SHOW_NUMBER_ANIM, showNumberDanceAnim)
            intent.putExtra(KEY_SHOW_INTO_ANIM, showIntoAnim)
            intent.putExtra(KEY_IS_AUTO_SHARE, isAutoShare)
            context.startActivity(intent)
            // overridePendingTransition(0, 0) must run right after startActivity to replace that
            // launch's animation.
            if (!showIntoAnim) {
                context.overridePendingTransition(0, 0)
            }
        }
    }
}
