/*
 * Shows a confirmation dialog that cannot be cancelled, asking whether to leave the training
 * detail screen. After the view is created, initData fills the text: the sub-line depends on
 * whether any course has been completed, and the main line is picked at random from a string
 * array. Confirm runs the callback and then dismisses; cancel only dismisses. Every dismissal sets
 * ToggleState back to enabled. create builds instances with the callback and a full-screen style,
 * while the base-class hooks at the bottom size and center the window.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.dialog.BaseDialogFragment

import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.DialogTrainDetailExitConfirmBinding
import com.fenvatia.lib.application.BaseApplication

import kotlin.random.Random

import analytics2.ToggleState

import app.train.CydeTorManager

import app.ui.setThrottledClickListeners

import app.date.DensityUtils

/**
 * des: 课程详情退出弹框
 */
class TrainDetailExitDialog : BaseDialogFragment() {

    /**
     * Set through create; run before dismiss when confirm is tapped.
     */
    var onConfirmCallback: (() -> Unit)? = null

    lateinit var binding: DialogTrainDetailExitConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setFeatureNoTitle()

        binding = DialogTrainDetailExitConfirmBinding.inflate(inflater, container, false)

        // Back presses and outside touches do not close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        binding.ivTrainDetailConfirm?.apply {
            setImageResourceId(R.drawable.ic_sport_plan_detail_confirm_bg)
        }

        val anyCompleted = CydeTorManager.getInstance().hasAnyCourseCompleted()
        binding.tvTrainDetailExitSubContent?.text = if (anyCompleted) {
            getString(R.string.sport_plan_train_detail_exit_tip_with_play)
        } else {
            getString(R.string.sport_plan_train_detail_exit_tip_without_play)
        }

        val exitAdList = resources.getStringArray(R.array.sport_plan_train_detail_exit_content_array).toList()
        // nextInt(size) picks an index from 0 to size-1, so an empty array would throw here.
        binding.tvTrainDetailExitContent?.text = exitAdList[Random.nextInt(exitAdList.size)]
    }

    private fun initView() {
        setThrottledClickListeners(
            views = arrayOf<View?>(binding.tvTrainDetailExitCancel, binding.tvTrainDetailExitConfirm),
        ) {
            when (it) {
                binding.tvTrainDetailExitCancel -> dismiss()
                binding.tvTrainDetailExitConfirm -> {
                    onConfirmCallback?.invoke()
                    dismiss()
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()

        // Runs after every dismissal, whether through cancel or confirm.
        ToggleState.getInstance().isEnabled = true
    }

    /**
     * Does nothing if checkStateInvalid reports true or there is no window. Otherwise it centers
     * the window, makes the background transparent, dims behind at 0.8 and takes its size from
     * getWidthValue and getHeightValue.
     */
    override fun resetScreenLayoutParams(allowFullScreen: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        val dialog = dialog
        val window = dialog?.window ?: return

        window.run {
            setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent) // 设置背景透明

            val layoutParams = attributes
            layoutParams.gravity = Gravity.CENTER

            layoutParams.width = getWidthValue()
            layoutParams.height = getHeightValue()
            layoutParams.dimAmount = 0.8f
            attributes = layoutParams
        }
    }

    override fun normalWidthValue(): Int {
        // Screen width minus 16dp on each side; for example, 1080 px at a 3x density gives 1080 -
        // 2*48 = 984 px.
        return DensityUtils.getScreenWidth(BaseApplication.mContext) - 2 * DensityUtils.dp2px(BaseApplication.mContext, 16f)
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    companion object {
        fun create(onConfirm: (() -> Unit)? = null): TrainDetailExitDialog {
            return TrainDetailExitDialog().apply {
                // Wrapping onConfirm means a null argument still leaves a non-null callback that
                // does nothing.
                onConfirmCallback = { onConfirm?.invoke() }
                setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
            }
        }
    }
}
