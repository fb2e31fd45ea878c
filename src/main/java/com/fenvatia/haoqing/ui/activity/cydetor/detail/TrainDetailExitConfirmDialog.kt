/*
 * A non-cancelable, full-screen-styled confirmation dialog that asks the user whether to leave a
 * training detail screen. Its window is centred on a transparent background with a heavy dim. When
 * the view is created, click handlers are wired first and then the texts are filled in. The
 * sub-text depends on whether voice playback is on, and the main line is picked at random from a
 * string array. Confirm runs the injected exit callback and then dismisses, while cancel only
 * dismisses. Every dismissal reports the dialog as closed to the sensors manager.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.scale.R
import com.fenvatia.haoqing.cydetor.databinding.DialogTrainDetailExitConfirmBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.logic.sensors.SensorsLogic
import com.fenvatia.haoqing.ui.activity.cydetor.CydeTorManager
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import kotlin.random.Random

class TrainDetailExitConfirmDialog : BaseDialogFragment() {

    lateinit var vb: DialogTrainDetailExitConfirmBinding
    /**
     * Stays null unless set, in which case confirm only closes the dialog.
     */
    private var exitAction: (() -> Unit)? = null

    fun setExitAction(action: (() -> Unit)?) {
        exitAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        vb = DialogTrainDetailExitConfirmBinding.inflate(inflater, container, false)
        // Back presses and outside touches do not close it, so only the two buttons can end it.
        isCancelable = false
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isInMultiWindowMode: Boolean) {
        // Returns before touching the window when the base class reports an invalid state.
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = getWidthValue()
            lp.height = getHeightValue()
            // A dim of 0.8 darkens the screen behind the dialog almost fully.
            lp.dimAmount = 0.8f
            it.attributes = lp
        }
    }

    /**
     * Screen width minus a 16dp margin on each side; e.g. a 1080px screen at density 3 gives 1080
     * - 48 * 2 = 984px.
     */
    override fun normalWidthValue(): Int {
        return DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dip2px(BaseApplication.mContext, 16F) * 2
    }

    private fun initData() {
        vb.ivTrainDetailConfirm?.loadDrawableRes(R.drawable.ic_sport_plan_detail_confirm_bg)

        val isVoicePlay = CydeTorManager.getInstance().isVoicePlayOpen()
        vb.tvTrainDetailExitSubContent?.text = if (isVoicePlay) {
            getString(R.string.sport_plan_train_detail_exit_tip_with_play)
        } else {
            getString(R.string.sport_plan_train_detail_exit_tip_without_play)
        }

        // Show a random line from the exit content array
        val list = resources.getStringArray(R.array.sport_plan_train_detail_exit_content_array).toList()
        // Random.nextInt throws on a zero bound, so the string array must hold at least one entry.
        vb.tvTrainDetailExitContent?.text = list[Random.nextInt(list.size)]
    }

    override fun dismiss() {
        super.dismiss()
        // The closed flag is set after the base dismissal, so both buttons report it through this
        // override.
        SensorsLogic.SensorsManager.getInstance().setDialogClosed(true)
    }

    private fun initView() {
        batchViewOnClick(arrayOf<View>(vb.tvTrainDetailExitCancel, vb.tvTrainDetailExitConfirm)) {
            when (this) {
                vb.tvTrainDetailExitCancel -> {
                    dismiss()
                }
                vb.tvTrainDetailExitConfirm -> {
                    // The callback runs before dismissal, while the dialog is still attached.
                    exitAction?.invoke()
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun newInstance(exitAction: (() -> Unit)? = null): TrainDetailExitConfirmDialog {
            val dialog = TrainDetailExitConfirmDialog()
            // Always installs a non-null wrapper, so a null argument just makes confirm a plain
            // dismiss.
            dialog.setExitAction { exitAction?.invoke() }
            dialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return dialog
        }
    }
}
