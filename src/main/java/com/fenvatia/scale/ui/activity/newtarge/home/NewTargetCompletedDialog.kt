/*
 * Shows a full-screen, non-cancellable dialog that reports that a weight target has been reached,
 * with start and end weights and today's date. A caller first uses setData to fill the views and
 * attach the button handlers, then calls show. The show method turns off analytics popups through
 * SensorsManager. The cancel path and shareCompletion turn them back on, and both also record the
 * outcome with SensorsTracker. shareCompletion builds a share view from the same bean, opens a
 * ShareDialog over the top activity, and closes this dialog with an exit animation.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.scale.expendfunction.setTypefaceStyle
import com.fenvatia.utils.common.FileUtils
import com.fenvatia.scale.logic.sensors.SensorsManager
import analytics2.SensorsTracker
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.share.TargetCompleteShareView
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.NumberUtils

class NewTargetCompletedDialog(context: Context) :
    Dialog(context, R.style.dialog) {

    private var startWeightText: TextView? = null
    private var endWeightText: TextView? = null
    private var processText: TextView? = null

    private var yesText: TextView? = null
    private var noText: TextView? = null

    private var contentLayout: ConstraintLayout? = null

    /**
     * Set by setData so that shareCompletion can label its analytics event with where the weight
     * came from.
     */
    private var fromScale = false

    init {
        setupView()
    }

    private fun setupView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        setContentView(
            inflater.inflate(
                R.layout.layout_new_target_completed,
                null
            )
        )
        startWeightText = findViewById(R.id.target_start_tv)
        endWeightText = findViewById(R.id.target_end_tv)

        yesText = findViewById(R.id.target_yes_tv)
        noText = findViewById(R.id.target_no_tv)
        contentLayout = findViewById(R.id.contentView)
        processText = findViewById(R.id.target_process_tv)

        startWeightText?.setTypefaceStyle(true)
        endWeightText?.setTypefaceStyle(true)
        // Widens the window to fill the screen, so the inflated layout controls where the content
        // sits.
        val params = window?.attributes
        params?.width = LinearLayout.LayoutParams.MATCH_PARENT
        params?.height = LinearLayout.LayoutParams.MATCH_PARENT
        window?.attributes = params

        // Taps outside the dialog and the back key cannot close it, so only the two buttons and
        // shareCompletion can end it.
        setCanceledOnTouchOutside(false)

        setCancelable(false)
    }

    /**
     * Plays the exit animation on the content layout and dismisses the dialog only once the
     * animation has ended.
     */
    private fun dismissWithAnimation() {
        contentLayout?.apply {
            ViewAnimUtil.playExitAnim(this, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    dismiss()
                }
            })
        }
    }

    /**
     * Calls the confirm listener only when ClickUtils.isValidClick accepts the view id, and
     * reports the click to analytics in either case. This path neither dismisses the dialog nor
     * re-enables popups.
     */
    private fun onConfirmClick(confirmListener: () -> Unit, v: View) {
        if (ClickUtils.isValidClick(v.id)) {
            confirmListener.invoke()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The tracking, the re-enabling of popups and the dismissal run even when isValidClick rejects
     * the click; only the listener call depends on it.
     */
    private fun onCancelClick(cancelListener: () -> Unit, fromScale: Boolean, v: View) {
        if (ClickUtils.isValidClick(v.id)) {
            cancelListener.invoke()
        }
        SensorsTracker.getInstance().trackTargetComplete(
            if (fromScale) "体脂秤" else "手动记录",
            "我没完成"
        )
        SensorsManager.getInstance().setPopupAllowed(true)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Records a completed target, re-enables popups and then shares. It needs the top activity to
     * be a live FragmentActivity, because ShareDialog takes its supportFragmentManager. Otherwise
     * it just dismisses this dialog.
     */
    fun shareCompletion(bean: NewTargetBean) {
        SensorsTracker.getInstance().trackTargetComplete(
            if (fromScale) "体脂秤" else "手动记录",
            "完成目标"
        )
        SensorsManager.getInstance().setPopupAllowed(true)
        val activity = ActivityStack.getInstance().getTopActivity()
        if (activity == null || activity.isFinishing || activity !is FragmentActivity) {
            dismiss()
            return
        }
        val shareView = TargetCompleteShareView(activity)
        shareView.setData(bean)

        val config = YMShareKeyboardConfig(true, true)
        val sceneBean = ShareModuleBean(11, "体重目标达成", "体重目标达成")
        val shareConfig = YMShareConfig.Builder(
            activity,
            2, sceneBean, ShareCategoryEnum.SCROLL,
            shareKeyboardConfig = config
        )
            .withImagePath(FileUtils.getImageCachePath(MainApplication.mContext))
            .withShareHQCommunityRamMode(6)
            .withShareView(shareView)
            .build()
        // The share dialog opens first, and only then does this dialog play its exit animation and
        // close.
        ShareDialog(activity, activity.supportFragmentManager, shareConfig).showShare()
        dismissWithAnimation()
    }

    /**
     * Fills the weight and progress texts in the user's current unit and wires the two buttons. It
     * returns this dialog so that show can be chained onto the call.
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        bean: NewTargetBean,
        fromScale: Boolean,
        confirmListener: () -> Unit = {},
        cancelListener: () -> Unit = {}
    ): NewTargetCompletedDialog {
        this.fromScale = fromScale

        val weightUnit = UserManager.getInstance().getUnit();
        // Html.fromHtml with a flags argument exists only from API 24 (N). Older devices get the
        // same sentence as plain text without the coloured date and weight.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            processText?.text = Html.fromHtml(
                String.format(
                    "在 <font color='#00BEC5'>%s</font> 体重为 <font color='#00BEC5'>%s</font>%s",
                    DateUtils2.formatDateNum(DateUtils2.getTodayDateNum()),
                    NumberUtils.convertWeight(
                        UserManager.getInstance().getUnit(),
                        bean.getRealEndWeight(),
                        1
                    ),
                    UserManager.getInstance().getUnitText()
                ),
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            processText?.text = "在 " + DateUtils2.formatDateNum(DateUtils2.getTodayDateNum()) + " 体重为 " +
                    NumberUtils.convertWeight(
                        weightUnit,
                        bean.getRealEndWeight(),
                        1
                    ) + " " + UserManager.getInstance().getUnitText()
        }
        // The start and end weights are converted with the same unit and third argument as the
        // progress sentence, so all three texts agree.
        startWeightText?.text =
            NumberUtils.convertWeight(weightUnit, bean.getStartWeight(), 1).toString()
        endWeightText?.text = NumberUtils.convertWeight(weightUnit, bean.getRealEndWeight(), 1).toString()
        // The button listeners are attached inside this block. Each lambda captures the listener
        // passed to this call.
        endWeightText?.apply {
            yesText?.apply {
                setOnClickListener {
                    onConfirmClick(
                        confirmListener,
                        it
                    )
                }
            }
            noText?.apply {
                setOnClickListener {
                    onCancelClick(
                        cancelListener,
                        fromScale,
                        it
                    )
                }
            }
        }
        return this
    }

    /**
     * Popups are turned off only after the dialog is actually shown.
     */
    override fun show() {
        super.show()
        SensorsManager.getInstance().setPopupAllowed(false)
    }
}
