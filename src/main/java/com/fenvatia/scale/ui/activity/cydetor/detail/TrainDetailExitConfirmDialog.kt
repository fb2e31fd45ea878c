/*
 * Shows a full-width, non-cancellable dialog asking the user to confirm leaving a training plan.
 * Its main line is a random entry from a string array, and its sub-message depends on whether
 * CydeTorManager reports the session as playable. newInstance stores the exit callback before the
 * dialog is shown, and that callback runs only when confirm is tapped. Every dismiss, from either
 * button, turns SensorsManager tracking back on.
 */
package com.fenvatia.scale.ui.activity.cydetor.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.DialogTrainDetailExitConfirmBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.logic.sensors.SensorsManager
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager
import com.fenvatia.scale.ui.dialog.BaseDialogFragment

import kotlin.random.Random

class TrainDetailExitConfirmDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(exitAction: (() -> Unit)? = null): TrainDetailExitConfirmDialog {
            return TrainDetailExitConfirmDialog().apply {
                // Wrapping the argument means a null exitAction still yields a callback that
                // simply does nothing on confirm.
                setExitAction { exitAction?.invoke() }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }
    }

    private var exitAction: (() -> Unit)? = null

    lateinit var vb: DialogTrainDetailExitConfirmBinding

    fun setExitAction(exitAction: (() -> Unit)?) {
        this.exitAction = exitAction
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requestFeature must come before the super call, which sets the dialog's content, or the
        // window rejects the feature request.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val params = attributes
            params.gravity = Gravity.CENTER
            // Leaves a 16dp margin on each side; on a 1080px-wide screen at 3x density this gives
            // 1080 - 48 * 2 = 984px.
            params.width =
                DensityUtil2.getScreenWidth() - DensityUtil2.dp2px(16f) * 2
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.8f
            attributes = params
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = DialogTrainDetailExitConfirmBinding.inflate(inflater, container, false)
        // Together with setCanceledOnTouchOutside(false), this leaves the two buttons as the only
        // way to close the dialog.
        this.setCancelable(false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        vb.ivTrainDetailConfirm?.setImageResId(R.drawable.ic_sport_plan_detail_confirm_bg)
        val isPlayable = CydeTorManager.getInstance().isPlayable
        vb.tvTrainDetailExitSubContent?.text = if (isPlayable) {
            getString(R.string.sport_plan_train_detail_exit_tip_with_play)
        } else {
            getString(R.string.sport_plan_train_detail_exit_tip_without_play)
        }
        vb.tvTrainDetailExitContent?.text = resources
            .getStringArray(R.array.sport_plan_train_detail_exit_content_array)
            .toList().let {
                // Picks one entry uniformly at random each time the view is created, so reopening
                // the dialog can show a different line.
                val index = Random.nextInt(it.size)
                it[index]
            }
    }

    private fun initView() {
        arrayOf<View>(
            vb.tvTrainDetailExitCancel,
            vb.tvTrainDetailExitConfirm
        ).batchViewOnClick {
            when (this) {
                vb.tvTrainDetailExitCancel -> {
                    dismiss()
                }

                // Confirm runs the exit callback and then closes the dialog; cancel only closes
                // it.
                vb.tvTrainDetailExitConfirm -> {
                    exitAction?.invoke()
                    dismiss()
                }
            }

        }
    }

    override fun dismiss() {
        super.dismiss()
        // Placed after the super call so tracking is re-enabled on every close path, whichever
        // button caused it.
        SensorsManager.getInstance().trackEnabled = true
    }
}
