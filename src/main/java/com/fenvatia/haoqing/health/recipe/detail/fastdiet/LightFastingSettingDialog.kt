/*
 * Shows a bottom sheet where the user picks one of two fasting periods and then confirms to open
 * the disclaimer dialog. initView binds the views and calls initData, which marks the first option
 * active and wires the click targets. onClick then keeps both option views, their check icons and
 * selectedTimePeriod in step. The choice lives only in selectedTimePeriod, 1 for the first row and
 * 2 for the second. Confirm passes it to LightFastingDisclaimersDialog and to the analytics
 * tracker.
 */
package com.fenvatia.haoqing.health.recipe.detail.fastdiet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

/**
 *轻断食设置弹窗：选择时长弹窗
 *
 */
class LightFastingSettingDialog : BaseDialogFragment(), View.OnClickListener {
    private lateinit var mCloseTv: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var mViewTimeSettingFirst: View
    private lateinit var mLlTimeSettingFirst: LinearLayout
    private lateinit var mIvTimeSettingFirst: ImageView
    private lateinit var mViewTimeSettingSecond: View
    private lateinit var mLlTimeSettingSecond: LinearLayout
    private lateinit var mIvTimeSettingSecond: ImageView
    private lateinit var mTvConfirm: TextView

    /**
     * Starts at 1 to match the first option that initData enables. It is a plain field, so a
     * recreated dialog starts at 1 again.
     */
    private var selectedTimePeriod = 1

    //初始化数据
    private fun initData() {
        // isEnabled serves as the selected state of the two option views, so exactly one is
        // enabled at a time. The check icons keep their layout look until the first tap.
        mViewTimeSettingFirst.isEnabled = true
        mViewTimeSettingSecond.isEnabled = false
        mLlTimeSettingFirst.setOnClickListener(this)
        mLlTimeSettingSecond.setOnClickListener(this)
        mTvConfirm.setOnClickListener(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }

            // Each option branch sets both rows together, so exactly one row is enabled and
            // checked. For example, tapping the second row disables the first view, swaps the
            // icons and sets the period to 2.
            R.id.ll_time_setting_first -> {
                mViewTimeSettingFirst.isEnabled = true
                mViewTimeSettingSecond.isEnabled = false
                mIvTimeSettingFirst.setImageResource(R.drawable.ic_skin_selected)
                mIvTimeSettingSecond.setImageResource(R.drawable.ic_skin_unselected)
                selectedTimePeriod = 1
            }

            R.id.ll_time_setting_second -> {
                mViewTimeSettingFirst.isEnabled = false
                mViewTimeSettingSecond.isEnabled = true
                mIvTimeSettingFirst.setImageResource(R.drawable.ic_skin_unselected)
                mIvTimeSettingSecond.setImageResource(R.drawable.ic_skin_selected)
                selectedTimePeriod = 2
            }

            // If the fragment has no activity, nothing happens. Otherwise the disclaimer opens on
            // top while this dialog stays shown. It receives only the period, so its days arrive
            // as an empty string.
            R.id.tv_confirm -> {
                lifecycleActivity?.let { activity ->
                    LightFastingDisclaimersDialog.show(activity, selectedTimePeriod)
                    SensorsTracker.getInstance().trackFastDietTimePeriod(selectedTimePeriod)
                }
            }
        }
        // Every click is reported to the analytics tracker, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.light_fasting_setting_dialog, container, true)
        initView(view)
        // This runs before DialogFragment sets the returned view as the dialog content, which
        // requestFeature requires.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    //初始化视图
    fun initView(mView: View) {
        // Every lateinit view is assigned before initData, which touches the option views and the
        // confirm button.
        mCloseTv = mView.findViewById(R.id.iv_close)
        mCloseTv.setOnClickListener(this)
        tvTitle = mView.findViewById(R.id.tv_title)
        mViewTimeSettingFirst = mView.findViewById(R.id.view_time_setting_first)
        mLlTimeSettingFirst = mView.findViewById(R.id.ll_time_setting_first)
        mIvTimeSettingFirst = mView.findViewById(R.id.iv_time_setting_first)
        mViewTimeSettingSecond = mView.findViewById(R.id.view_time_setting_second)
        mLlTimeSettingSecond = mView.findViewById(R.id.ll_time_setting_second)
        mIvTimeSettingSecond = mView.findViewById(R.id.iv_time_setting_second)
        mTvConfirm = mView.findViewById(R.id.tv_confirm)

        initData()
    }

    companion object {
        /**
         * No arguments are attached. The period is chosen inside the dialog and starts at 1.
         */
        fun show(activity: FragmentActivity): LightFastingSettingDialog? {
            val dialog = LightFastingSettingDialog()
            dialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            dialog.show(activity.supportFragmentManager, "LightFastingSettingDialog")
            return dialog
        }
    }
}
