/*
 * Shows a bottom sheet with two mutually exclusive time-setting rows and a confirm button, and
 * keeps the chosen row in selectedType as 1 or 2. onCreateView inflates the layout and calls
 * bindViews, which looks up the views and then calls initData. onActivityCreated then pins the
 * window to the bottom edge. onClick moves the highlight between the rows, and on confirm it hands
 * selectedType to the disclaimers dialog and to the tracker.
 */
package fasting.dialog

import com.fenvatia.haoqing.health.recipe.detail.fastdiet.LightFastingDisclaimersDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics2.SensorsTracker
import app.dialog.BaseDialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenvatia.scale.R

/**
 * 轻断食时间设置 弹窗
 */
class LightFastingSettingDialog   : BaseDialogFragment(), View.OnClickListener   {

    private lateinit var closeIcon: ImageView
    private lateinit var title: TextView
    private lateinit var viewTimeSettingFirst: View
    private lateinit var llTimeSettingFirst: LinearLayout
    private lateinit var ivTimeSettingFirst: ImageView
    private lateinit var viewTimeSettingSecond: View
    private lateinit var llTimeSettingSecond: LinearLayout
    private lateinit var ivTimeSettingSecond: ImageView
    private lateinit var tvConfirm: TextView

    /**
     * Starts at 1, so confirming without tapping a row reports the first option, which matches the
     * enabled state that initData sets.
     */
    private var selectedType = 1

    companion object {
        /**
         * Creates, styles and shows the dialog at once under a fixed tag. The style has to be set
         * before show so that the theme applies when the dialog is built.
         */
        fun show(activity: FragmentActivity) : LightFastingSettingDialog? {
            return LightFastingSettingDialog().apply {
                setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme)
                show(activity.supportFragmentManager, "LightFastingSettingDialog")
            }
        }
    }
    /**
     * Must run after bindViews has assigned the lateinit views. It gives the same enabled state
     * that a tap on the first row produces, and it routes the rows and the confirm button to
     * onClick.
     */
    private fun initData() {
        viewTimeSettingFirst.isEnabled = true
        viewTimeSettingSecond.isEnabled =false
        llTimeSettingFirst.setOnClickListener(this)
        llTimeSettingSecond.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    fun bindViews(view: View) {
        closeIcon = view.findViewById(R.id.iv_close)
        closeIcon.setOnClickListener(this)
        title = view.findViewById(R.id.tv_title)
        viewTimeSettingFirst = view.findViewById(R.id.view_time_setting_first)
        llTimeSettingFirst = view.findViewById(R.id.ll_time_setting_first)
        ivTimeSettingFirst = view.findViewById(R.id.iv_time_setting_first)
        viewTimeSettingSecond = view.findViewById(R.id.view_time_setting_second)
        llTimeSettingSecond = view.findViewById(R.id.ll_time_setting_second)
        ivTimeSettingSecond = view.findViewById(R.id.iv_time_setting_second)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With a transparent window background, only the layout itself is drawn. Bottom gravity
        // with full width and wrap-content height makes it sit as a sheet.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        dialog?.window?.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim)
    }

    /**
     * Each row tap updates both rows together, so only one row is enabled and shows the selected
     * icon. For example, tapping the second row sets selectedType to 2 and flips both enabled
     * flags and both icons.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_close -> {
                dismiss()
            }
            R.id.ll_time_setting_first -> {
                viewTimeSettingFirst.isEnabled = true
                viewTimeSettingSecond.isEnabled =false
                ivTimeSettingFirst.setImageResource(R.drawable.ic_skin_selected)
                ivTimeSettingSecond.setImageResource(R.drawable.ic_skin_unselected)
                selectedType = 1
            }
            R.id.ll_time_setting_second -> {
                viewTimeSettingFirst.isEnabled = false
                viewTimeSettingSecond.isEnabled =true
                ivTimeSettingFirst.setImageResource(R.drawable.ic_skin_unselected)
                ivTimeSettingSecond.setImageResource(R.drawable.ic_skin_selected)
                selectedType = 2
            }
            // Opens the disclaimers dialog with the current selectedType and records the same
            // value with the tracker, leaving this dialog open. It does nothing when the activity
            // is null.
            R.id.tv_confirm -> {
                activity?.let {
                    LightFastingDisclaimersDialog.show(it, selectedType)
                    SensorsTracker.getInstance().trackFastDietDateSet(selectedType)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.light_fasting_setting_dialog, container, true)
        bindViews(rootView)
        // Window features have to be requested before the dialog gets its content view, so this is
        // done here and not in onActivityCreated.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return rootView
    }
}
