/*
 * Shows a full-screen dialog that cannot be cancelled, reporting a reached weight goal with the
 * start weight, the current weight, today's date and two buttons. Callers fill it with setData,
 * which returns the dialog so show() can be chained. show() turns ToggleState off and sets
 * AppFlags.targetCompletedDialogShown. The cancel button and finishTarget both turn ToggleState
 * back on. finishTarget opens a share panel on the top activity, then fades the dialog out, or
 * simply dismisses it when no usable activity is on top.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.share.TargetCompleteShareView
import com.fenvatia.scale.R
import app.util2.ShareImageUtil
import app.ui.applyTypeface
import app.share2.ShareLauncher
import analytics2.SensorsTracker
import analytics2.ToggleState
import app.util7.TouchAreaHelper
import app.util7.ViewAnimationHelper
import app.util7.UserInfoUtil
import app.date.NumberUtils
import app.date.DateUtils2
import com.fenvatia.haoqing.ui.ActivityStack
import flags.AppFlags

/**
 * @description: 目标完成、 目标失败提示
 */
class NewTargetCompletedDialog(context: Context) : Dialog(context,
    R.style.dialog) {

    private var startTv: TextView? = null
    private var endTv: TextView? = null
    private var yesBtn: TextView? = null
    private var noBtn: TextView? = null
    private var contentView: ConstraintLayout? = null
    private var processTv: TextView? = null
    /**
     * Stays false until setData sets it. Both tracking calls read it to pick the source label
     * "体脂秤" or "手动记录".
     */
    private var isRealWeight: Boolean = false

    init {
        initView()
    }


    private fun dismissWithAnim() {
        // dismiss() runs only from the animation's end callback, so the dialog is removed after
        // the scale-out finishes.
        contentView?.let { ViewAnimationHelper.scaleOutFade(it, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                dismiss()
            }
        }) }
    }

    private fun initView() {
        val inflater: LayoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The layout is inflated with a null parent, so the window attributes set below decide the
        // dialog's size.
        setContentView(inflater.inflate(R.layout.layout_new_target_completed, null))

        startTv = findViewById(R.id.target_start_tv)
        endTv = findViewById(R.id.target_end_tv)
        yesBtn = findViewById(R.id.target_yes_tv)
        noBtn = findViewById(R.id.target_no_tv)
        contentView = findViewById(com.meishu.sdk.R.id.contentView)
        processTv = findViewById(R.id.target_process_tv)

        startTv?.applyTypeface(true)
        endTv?.applyTypeface(true)

        val window = window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        // The attributes are assigned back to the window so the MATCH_PARENT width and height take
        // effect.
        window?.attributes = lp

        // Neither an outside touch nor the back key closes the dialog. Only the buttons or
        // finishTarget can close it.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
    }

    /**
     * 目标完成分享
     */
    fun finishTarget(bean: NewTargetBean) {
        SensorsTracker.getInstance().trackTargetFinishPopClick(if (isRealWeight) "体脂秤" else "手动记录", "完成目标")
        // Undoes the ToggleState change made in show().
        ToggleState.getInstance().isEnabled = true
        // The share panel needs a FragmentActivity's supportFragmentManager, so it uses the top of
        // ActivityStack rather than the dialog's context. If there is no activity, or it is
        // finishing or not a FragmentActivity, the dialog just closes without sharing.
        ActivityStack.getInstance().currentActivity?.let { context ->
            if (!context.isFinishing && context is FragmentActivity) {
                val completeView = TargetCompleteShareView(context).apply {
                    setData(bean)
                }

                val keyboardConfig = YMShareKeyboardConfig(true, true)
                val shareModuleBean = ShareModuleBean(
                    11,
                    "体重目标达成",
                    "体重目标达成")

                val config = YMShareConfig.Builder(
                    context, 2, shareModuleBean,
                    ShareCategoryEnum.SCROLL, shareKeyboardConfig = keyboardConfig
                )
                    .withImagePath(ShareImageUtil.createVelroNoPicPath(BaseApplication.mContext))
                    .withHQCommunityRamMode(6)
                    .withShareView(completeView)
                    .build()
                val fragmentManager = context.supportFragmentManager
                ShareLauncher(context, fragmentManager, config).showShare()
                // The dialog fades out after showShare() is called, so the share panel opens while
                // the dialog animates away.
                dismissWithAnim()
            } else {
                dismiss()
            }
        } ?: dismiss()
    }

    /**
     * @isRealWeight 是否是真实的体重数据
     */
    @SuppressLint("SetTextI18n")
    fun setData(bean: NewTargetBean, isRealWeight: Boolean, confirmListener: () -> Unit = {},cancelListener: () -> Unit = {}): NewTargetCompletedDialog {
        this.isRealWeight = isRealWeight;

        //用户的体重单位
        val weightUnit = UserInfoUtil.getInstance().weightUnit
        //是否显示两位小数
        val isTwoDecimalPrecision = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        // Both weights are formatted in the user's unit, with two decimals only when the user's
        // precision setting asks for it.
        val startWeight = NumberUtils.weightToString(weightUnit, bean.startWeight, isTwoDecimalPrecision)
        val realEndWeight = NumberUtils.weightToString(weightUnit, bean.realEndWeight, isTwoDecimalPrecision)

        // The date shown is today's date from DateUtils2.nowSeconds(), not a date from the bean.
        // The date and the end weight are wrapped in colored font tags, and the flag 0 parses the
        // HTML in legacy mode.
        processTv?.text = Html.fromHtml(
            "在 <font color='#0EBBCB'>${
                DateUtils2.formatDotDate(
                    DateUtils2.nowSeconds()
                )
            }</font> 体重为 <font color='#0EBBCB'>${realEndWeight}</font>${
                UserInfoUtil.getInstance().weightUnitName
            }", 0
        )

        startTv?.text = startWeight
        endTv?.text = realEndWeight

        //确认
        this.endTv?.let {
            // The listeners are attached only when endTv was found in the layout. A confirm click
            // runs confirmListener behind the TouchAreaHelper gate, but it does not dismiss the
            // dialog or re-enable ToggleState here.
            yesBtn?.setOnClickListener { v ->
                if (TouchAreaHelper.tryAcquireDefault(v.id)){
                    confirmListener.invoke()
                }
            }
            //取消
            noBtn?.setOnClickListener { v ->
                if (TouchAreaHelper.tryAcquireDefault(v.id)){
                    cancelListener.invoke()
                }
                // Tracking, re-enabling ToggleState and dismissing run on every cancel click. Only
                // cancelListener is skipped when the gate for this view id refuses the click.
                SensorsTracker.getInstance()
                    .trackTargetFinishPopClick(if (isRealWeight) "体脂秤" else "手动记录", "我没完成")
                ToggleState.getInstance().isEnabled = true
                dismiss()
            }

        }

        // Returning the dialog allows a chained call such as setData(bean, true).show().
        return this
    }

    /**
     * Disables ToggleState while the dialog is up; the cancel button and finishTarget turn it back
     * on.
     */
    override fun show() {
        super.show()
        ToggleState.getInstance().isEnabled = false
        // The flag is set to true on every show(), and nothing in this dialog resets it.
        AppFlags.targetCompletedDialogShown = true
    }
}
