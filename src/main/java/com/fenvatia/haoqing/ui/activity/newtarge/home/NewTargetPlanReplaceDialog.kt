/*
 * Shows a full-screen dialog where the user picks between a today and a tomorrow option, then
 * confirms or declines. initView runs from init: it inflates the layout, binds the four views and
 * makes the two options a mutually exclusive pair with today preselected. Call setButtonListener
 * after construction; it replaces the confirm button's dismiss-only listener with one that reports
 * the choice as an Int, logs it and then dismisses.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvatia.scale.R

import analytics2.SensorsTracker
import app.util7.TouchAreaHelper

@StabilityInferred(parameters = 0)
class NewTargetPlanReplaceDialog(context: Context) : Dialog(context, R.style.dialog) {

    /**
     * These four are assigned in initView, which runs from init, so they are ready once the
     * constructor returns.
     */
    lateinit var tvTomorrow: TextView
    lateinit var tvToday: TextView
    lateinit var noBtn: TextView
    lateinit var yesBtn: TextView

    init {
        initView()
    }

    fun initView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.layout_target_plan_replace_dialog, null)
        setContentView(view)
        tvTomorrow = view.findViewById(R.id.tvTomorrow)
        tvToday = view.findViewById(R.id.tvToday)
        noBtn = view.findViewById(R.id.noBtn)
        yesBtn = view.findViewById(R.id.yesBtn)
        // The window attributes are changed after setContentView so that the dialog fills the
        // screen in both directions.
        val dialogWindow = this.window
        val p = dialogWindow?.attributes
        p?.width = WindowManager.LayoutParams.MATCH_PARENT
        p?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = p
        // Neither an outside touch nor back closes the dialog, so only noBtn or yesBtn can dismiss
        // it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The selected state is the only record of the choice, so each click sets one option and
        // clears the other.
        tvTomorrow.setOnClickListener {
            tvTomorrow.isSelected = true
            tvToday.isSelected = false
        }
        tvToday.setOnClickListener {
            tvToday.isSelected = true
            tvTomorrow.isSelected = false
        }
        noBtn.setOnClickListener {
            // Taps that TouchAreaHelper reports as rapid repeats for this view id are ignored.
            if (!TouchAreaHelper.isRapidRepeat(it.id)) {
                dismiss()
            }
        }
        // This default only dismisses; setButtonListener overwrites it.
        yesBtn.setOnClickListener {
            if (!TouchAreaHelper.isRapidRepeat(it.id)) {
                dismiss()
            }
        }
        // Today starts selected, so confirming without touching either option yields 1.
        tvToday.isSelected = true
    }

    /**
     * The selection is read when the button is clicked, not when this is called; returning this
     * allows chaining such as setButtonListener { ... }.show().
     */
    fun setButtonListener(onChoose: (Int) -> Unit): NewTargetPlanReplaceDialog {
        yesBtn.setOnClickListener {
            if (!TouchAreaHelper.isRapidRepeat(it.id)) {
                // 明天为 2，今天为 1
                onChoose(if (tvTomorrow.isSelected) 2 else 1)
                SensorsTracker.getInstance().trackTargetReplaceChoose(
                    if (tvTomorrow.isSelected) "明天" else "今天"
                )
                dismiss()
            }
        }
        return this
    }

    interface ReplaceDialogCallback {
        fun onCancel()

        fun onConfirm()
    }
}
