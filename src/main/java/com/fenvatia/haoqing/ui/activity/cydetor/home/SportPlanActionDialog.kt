/*
 * Shows a bottom-anchored dialog of sport-plan actions and hands each chosen action to a
 * SportPlanActionListener before closing itself. Callers build it through newInstance, which
 * stores the isVelroNo flag in the arguments bundle, and attach the listener with setListener.
 * onStart pins the window to the bottom at full width. onViewCreated finds the rows, routes every
 * click to onClick, sets the notify icon from SportPlanAlertHelper, and, when the flag is true,
 * swaps the adjust, notify and exit rows for the change-sport row. onClick calls the matching
 * listener method and then dismisses.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.cydetor.inject.SportPlanActionListener

class SportPlanActionDialog : BaseDialogFragment(), View.OnClickListener {
    private var historyLayout: LinearLayout? = null

    private var adjustLayout: LinearLayout? = null
    private var recustomLayout: LinearLayout? = null

    private var exitLayout: LinearLayout? = null

    private var changeSportLayout: LinearLayout? = null

    private var cancelText: TextView? = null
    private var notifyText: TextView? = null
    private var notifyImage: ImageView? = null

    private var notifyLayout: LinearLayout? = null

    /**
     * Kept only in this field and not in the arguments bundle, so only the instance that
     * setListener was called on has it; with a null listener the action rows still dismiss the
     * dialog.
     */
    private var listener: SportPlanActionListener? = null

    /**
     * Read once on first access; it is false when there are no arguments or the key is absent, for
     * example when the dialog is built with the constructor instead of newInstance.
     */
    private val isVelroNo: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_WEIGHT_TARGET, false) ?: false
    }


    fun setListener(listener: SportPlanActionListener?) {
        this.listener =listener
    }

    companion object{

        /**
         * The same key is written by newInstance and read by isVelroNo; renaming it on only one
         * side leaves the flag always false.
         */
        private const val KEY_IS_WEIGHT_TARGET = "SPORT_PLAN_IS_WEIGHT_TARGET"

        /**
         * Build through this factory so the flag goes into the arguments bundle that
         * isVelroNo reads.
         */
        fun newInstance(isVelroNo: Boolean = false): SportPlanActionDialog {
            val dialog = SportPlanActionDialog()
            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_WEIGHT_TARGET, isVelroNo)
            dialog.arguments = bundle
            return dialog
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setFeatureNoTitle()
        return inflater.inflate(R.layout.fragment_sport_plan_action, container, false)
    }

    override fun onStart() {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        // The attributes are copied out, edited, and assigned back below; that assignment is what
        // applies the bottom gravity, full width and content height.
        val lz = dialog?.window?.attributes
        lz?.gravity = Gravity.BOTTOM
        lz?.width = WindowManager.LayoutParams.MATCH_PARENT
        lz?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lz
        dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustLayout = view.findViewById(R.id.layout_adjust)
        historyLayout = view.findViewById(R.id.layout_history)
        notifyLayout = view.findViewById(R.id.layout_notify)
        recustomLayout = view.findViewById(R.id.layout_recustom)
        exitLayout = view.findViewById(R.id.layout_exit)
        changeSportLayout = view.findViewById(R.id.layout_change_sport)
        cancelText = view.findViewById(R.id.tv_cancel)
        // Read once when the view is built, so the icon does not follow later changes while the
        // dialog is open.
        val isNotifyOn = SportPlanAlertHelper.isSportPlanEnabled()
        historyLayout?.setOnClickListener(this)
        notifyLayout?.setOnClickListener(this)
        adjustLayout?.setOnClickListener(this)
        recustomLayout?.setOnClickListener(this)
        exitLayout?.setOnClickListener(this)
        changeSportLayout?.setOnClickListener(this)
        cancelText?.setOnClickListener(this)
        notifyText = view.findViewById(R.id.tv_notify)
        notifyImage = view.findViewById(R.id.img_notify)
        // The label is always the same string; only the icon below shows the on or off state.
        notifyText?.text = getString(R.string.sport_plan_setting)
        notifyImage?.setImageResource(if (isNotifyOn) R.drawable.ic_sport_plan_action_notify_open else R.drawable.ic_sport_plan_action_notify_close)
        view.findViewById<View>(R.id.space).setOnClickListener(this)
        // The three rows are hidden only when the flag is true; when it is false, the change-sport
        // row keeps whatever visibility the layout gives it.
        if (isVelroNo) {
            adjustLayout?.visibility = View.GONE
            notifyLayout?.visibility = View.GONE
            exitLayout?.visibility = View.GONE
            changeSportLayout?.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // A click that ClickUtils.isAllowedClick rejects is dropped completely, including cancel,
        // and the dialog stays open.
        if (v != null && ClickUtils.isAllowedClick(v.id)) {
            // Each action row calls its listener method first and then dismisses, so the listener
            // runs while the dialog is still attached.
            when (v.id) {
                R.id.layout_adjust -> {
                    listener?.onAdjustClick()
                    dismiss()
                }
                R.id.layout_history -> {
                    listener?.onHistoryClick()
                    dismiss()
                }
                R.id.layout_notify -> {
                    listener?.onNotifyClick()
                    dismiss()
                }
                R.id.layout_recustom -> {
                    listener?.onRecustomClick()
                    dismiss()
                }
                R.id.layout_exit -> {
                    listener?.onExitClick()
                    dismiss()
                }
                R.id.layout_change_sport -> {
                    listener?.onChangeTargetClick()
                    dismiss()
                }
                // Cancel and the space view only close the dialog and never reach the listener.
                R.id.tv_cancel, R.id.space -> {
                    dismiss()
                }
            }
        }
    }

}
