/*
 * Bottom-sheet dialog that collects an invite code and hands it to the caller's callback.
 * onCreateView forces the sheet open fully expanded and inflates the binding. onViewCreated routes
 * the close, clear and confirm buttons through one throttled listener and keeps the clear icon in
 * step with the field's text. A blank code shows a toast instead of calling the callback, and
 * submitting never dismisses the dialog.
 */
package com.fenvatia.haoqing.community.dalredor.splash

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.databinding.DialogDalreDorJoinWithCodeBinding
import app.dialog.BaseBottomSheetDialog
import jaldelio.JaldeLio
import app.ui.setThrottledClickListeners

/**
 * 邀请码输入弹窗
 *
 */
class JoinWithCodeDialogFragment(var onCodeSubmit: ((String) -> Unit)? = null) : BaseBottomSheetDialog() {

    /**
     * newInstance only forwards the callback to the constructor and puts nothing in fragment
     * arguments. An instance built through the no-argument constructor therefore has a null
     * callback, and confirm then does nothing.
     */
    companion object Factory {
        fun newInstance(onCodeSubmit: ((String) -> Unit)? = null): JoinWithCodeDialogFragment {
            return JoinWithCodeDialogFragment(onCodeSubmit)
        }
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: DialogDalreDorJoinWithCodeBinding

    override fun getTheme(): Int {
        return com.fenvatia.haoqing.base.view.R.style.CommonBottomDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists when onCreateView runs, so its behavior can be set here.
        // skipCollapsed makes a downward drag hide the sheet rather than stop at the collapsed
        // height.
        getDialog()?.let {
            val dialog = it as? BottomSheetDialog
            dialog?.behavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding = DialogDalreDorJoinWithCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (checkStateInvalid()) return

        // One throttled handler serves all three views and branches on which view was clicked.
        setThrottledClickListeners(
            arrayOf(binding.ivClose,
            binding.ivClearInput,
            binding.tvConfirm),
        ) { view ->
            when (view) {
                binding.ivClose -> {
                    dismiss()
                }
                binding.ivClearInput -> {
                    // Setting empty text fires afterTextChanged, which hides the clear icon.
                    binding.etInputCode.setText("")
                }
                binding.tvConfirm -> {
                    submitCode()
                }
            }
        }

        binding.etInputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateClearIconVisibility()
            }
        })
        // Called once directly so the icon matches the initial text before any edit.
        updateClearIconVisibility()
    }

    fun submitCode() {
        // The code is passed on exactly as typed. isBlank rejects whitespace-only input, but
        // spaces around a valid code are not trimmed.
        val code = binding.etInputCode.text.toString()

        // 检查邀请码是否为空
        if (code.isBlank()) {
            JaldeLio.makeToast(R.string.ym_bbs_buddy_space_join_invite_code_error)
            return
        }
        
        onCodeSubmit?.invoke(code)
    }

    fun updateClearIconVisibility() {
        if (checkStateInvalid()) return
        // The icon shows only for non-empty text, and null text counts as empty. A field holding
        // only spaces still shows the icon.
        binding.ivClearInput.visibility = if (binding.etInputCode.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }
}
