/*
 * A confirmation dialog for deleting a sport record, shown near the bottom of the screen.
 * newInstance stores the optional delete-button text in the arguments and sets a full-screen
 * style. onCreateView inflates the layout, onViewCreated binds both buttons and applies that text,
 * and onActivityCreated sizes and places the window. Tapping delete calls the listener set through
 * setListener, then dismisses; cancel only dismisses.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.sport

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import unnamed.DimensionUtils

/**
 * 标题：底部删除提示框
 */
class StatisticsSportDeleteDialog : BaseDialogFragment(), View.OnClickListener {

    companion object {
        private const val DELETE_TITLE_KEY = "deleteTitle"
        @JvmStatic
        fun newInstance(deleteTitle: String?) = StatisticsSportDeleteDialog().apply {
            // The text is kept in the arguments Bundle, but the listener is a plain field, so it
            // must be set on every instance through setListener.
            arguments = Bundle().apply {
                putString(DELETE_TITLE_KEY, deleteTitle)
            }
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        }
    }

    private var deleteButton: TextView? = null
    private var cancelButton: TextView? = null
    // 删除按钮显示的文案
    private val title by lazy { arguments?.getString(DELETE_TITLE_KEY) }
    private fun getDeleteTitle(): String? = title

    private fun bindViews(parent: View) {
        // 删除
        deleteButton = parent.findViewById(R.id.tv_delete)
        deleteButton?.setOnClickListener(this)
        // 取消
        cancelButton = parent.findViewById(R.id.tv_cancel)
        cancelButton?.setOnClickListener(this)
        // 标题
        val deleteTitle = getDeleteTitle()
        // With a null title the delete button keeps the text from the layout.
        deleteTitle?.let {
            deleteButton?.text = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before super.onActivityCreated, because window
        // features must be requested before the dialog's content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { win ->
            win.setBackgroundDrawableResource(R.color.transparent)
            val windowLayoutParams = win.attributes
            windowLayoutParams.gravity = Gravity.BOTTOM
            // The width is 90% of the screen width, rounded; for example, 1080 px gives 972 px.
            windowLayoutParams.width = DimensionUtils.roundToInt(DensityUtil2.getScreenWidth() * 0.9f)
            windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // With BOTTOM gravity, y moves the window up from the bottom edge by 48 dp.
            windowLayoutParams.y = DensityUtil2.dpToPx(48f)
            win.attributes = windowLayoutParams
            win.setWindowAnimations(R.style.statistics_sport_delete_anim)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The delete and cancel actions run only when ClickUtils.isValidClick accepts the id, but
        // the tracking call below runs for every click.
        if (ClickUtils.isValidClick(v.id)) {
            when (v.id) {
                R.id.tv_delete -> {
                    // If no listener was set, delete only closes the dialog.
                    listener?.onConfirm()
                    dismiss()
                }
                R.id.tv_cancel -> {
                    dismiss()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private var listener: ConfirmCallback? = null
    fun setListener(listener: ConfirmCallback) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_statistics_sport_delete, container,
                false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

}
