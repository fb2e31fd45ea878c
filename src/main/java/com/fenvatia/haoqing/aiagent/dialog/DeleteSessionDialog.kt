/*
 * Shows a bottom-sheet confirmation for deleting a session. A caller creates it with newInstance,
 * registers an OnDeleteSessionListener and shows it. onCreateView expands the sheet, inflates the
 * binding and wires both buttons to onClick. Confirm dismisses and then calls onConfirm, while
 * cancel only dismisses, so the listener never hears about a cancel.
 */
package com.fenvatia.haoqing.aiagent.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.databinding.DialogDeleteSessionBinding
import app.dialog.BaseBottomSheetDialog
import app.util7.ResourceUtils

/**
 * 删除会话确认弹窗
 */
class DeleteSessionDialog : BaseBottomSheetDialog(), View.OnClickListener {

    lateinit var binding: DialogDeleteSessionBinding

    private var listener: OnDeleteSessionListener? = null

    companion object {
        fun newInstance(): DeleteSessionDialog {
            val dialog = DeleteSessionDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    private fun initView() {
        // 设置点击事件
        binding.tvDeleteSession.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    /**
     * The listener lives only in this field, so a sheet that the system recreates has none until
     * this is called again.
     */
    fun setOnDeleteSessionListener(listener: OnDeleteSessionListener?) {
        this.listener = listener
    }

    override fun getTheme(): Int {
        return R.style.HistoryConversationStyle
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_delete_session -> {

                // Dismiss runs before onConfirm, so the listener acts after the sheet has been
                // asked to close. With no listener set, confirm behaves like cancel.
                dismiss()
                listener?.onConfirm()
            }

            R.id.tv_cancel -> {
                dismiss()
            }
        }
        // Reports every click to Sensors Data auto-tracking after the branch has run, including
        // ids that neither branch matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // skipCollapsed together with STATE_EXPANDED opens the sheet at full height without
            // the collapsed peek step. The safe cast skips this when the dialog is not a
            // BottomSheetDialog.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogDeleteSessionBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sets the navigation bar to the skin's white each time the sheet starts.
        dialog?.window?.navigationBarColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
    }

    interface OnDeleteSessionListener {
        fun onConfirm()
    }
}
