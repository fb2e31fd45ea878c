/*
 * Edits a session name in a bottom sheet and hands the confirmed text to
 * OnNicknameConfirmListener. newInstance stores the current name in arguments. initView prefills
 * and filters the input, wires the clear, confirm, close and placeholder taps, and registers a
 * global layout listener. On each layout pass that listener calls adjustForKeyboard, which lifts
 * the content above the soft keyboard by comparing the window's visible frame with the root view
 * height.
 */
package com.fenvatia.haoqing.aiagent.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseBottomSheetDialog
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.databinding.DialogModifyNicknameBinding
import toast.ToastUtil
import app.date.DensityUtils
import widget.text.CjkLengthFilter
import kotlin.math.abs

/**
 * 修改昵称弹窗
 */
class ModifyNicknameDialog : BaseBottomSheetDialog() {

    lateinit var binding: DialogModifyNicknameBinding

    private var listener: OnNicknameConfirmListener? = null

    /**
     * Reads the key by its literal value, which matches SESSION_NAME_KEY; missing arguments give
     * an empty prefill.
     */
    private val sessionName: String by lazy {
        arguments?.getString("KEY_SESSION_NAME") ?: ""
    }

    /**
     * Last applied keyboard height in pixels; -1 means nothing has been measured yet.
     */
    private var keyboardHeight = -1

    companion object {
        const val SESSION_NAME_KEY = "KEY_SESSION_NAME"
        fun newInstance(sessionName: String): ModifyNicknameDialog {
            val dialog = ModifyNicknameDialog()
            val args = Bundle()
            args.putString(SESSION_NAME_KEY, sessionName)
            dialog.arguments = args
            return dialog
        }
    }

    private fun onBatchClick(v: View) {
        when (v) {
            binding.ivClearInput -> {
                binding.etNickname.setText("")
            }

            binding.tvConfirm -> {
                val input = binding.etNickname.text.toString()
                // Blank input, including input of only spaces, shows a toast and keeps the sheet
                // open. Non-blank text is passed on exactly as typed, without trimming, and then
                // the sheet closes.
                if (input.isBlank()) {
                    ToastUtil.makeToast(R.string.ai_agent_nickname_empty_toast)
                    return
                }

                if (input.isNotBlank()) {
                    listener?.onNicknameConfirmed(input)
                }
                dismiss()
            }
        }
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {

        // Close and the placeholder area both just dismiss and report the click to auto-tracking;
        // neither calls the listener.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onPlaceholderClick(v: View) {

        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    private fun adjustForKeyboard() {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.root.rootView.height
        // Keyboard size is the strip hidden below the visible frame. For example, a root height of
        // 2400 with a visible bottom of 1500 gives 900. That differs from -1 by more than 50 and
        // exceeds 200, so the content moves up by 900 minus 20dp. A later visible bottom of 2380
        // gives 20, which resets the translation to 0.
        val keyboardSize = screenHeight - r.bottom
        // Changes of 50 px or less are ignored, so small layout shifts do not move the content.
        if (abs(keyboardSize - keyboardHeight) > 50) {
            keyboardHeight = keyboardSize
            if (keyboardSize > 200) { // 键盘弹出
                binding.clContent.translationY = -keyboardSize.toFloat() + DensityUtils.dp(context, 20f)
            } else {
                binding.clContent.translationY = 0f
            }
        }
    }


    private fun initView() {
        binding.etNickname.setText(sessionName)
        binding.etNickname.filters = arrayOf(CjkLengthFilter(10, 5))

        batchViewOnClick(binding.ivClearInput, binding.tvConfirm) { onBatchClick(this) }
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.viewPlaceholder.setOnClickListener {
            onPlaceholderClick(it)
        }
        // 监听键盘弹出事件
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            adjustForKeyboard()
        }
    }

    fun setOnNicknameConfirmListener(listener: OnNicknameConfirmListener?) {
        this.listener = listener
    }

    override fun getTheme(): Int {
        return R.style.HistoryConversationStyle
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
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogModifyNicknameBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.navigationBarColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
    }

    interface OnNicknameConfirmListener {
        fun onNicknameConfirmed(newName: String)
    }

}
