/*
 * Binds an exit-reason row and copies text typed into its optional extra-reason field into the
 * bound ExitReasonBean, posting an ExtraReasonChangeEvent on each change. The TextWatcher is
 * attached only while the field has focus and removed when focus leaves, so text changes made
 * while the field is unfocused are not copied into the bean.
 */
package com.fenvatia.scale.ui.activity.cydetor.exit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages

class ExitTrainReasonHolder(view: View) : BaseViewHolder(view) {
    private var exitReason: ExitReasonBean? = null

    init {
        initExtraReasonInput(view)
    }

    private fun initExtraReasonInput(view: View) {
        // Rows whose layout lacks et_extra_reason get no listener.
        val editText = view.findViewById<EditText>(R.id.et_extra_reason) ?: return
        // One watcher instance per holder, so the exact object added on focus can be removed
        // again.
        val extraReasonWatcher = ExtraReasonWatcher(editText, this)
        editText.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(editText, extraReasonWatcher, v, hasFocus)
        }
    }

    private fun onFocusChanged(
        editText: EditText,
        extraReasonWatcher: ExtraReasonWatcher,
        v: View?,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            editText.addTextChangedListener(extraReasonWatcher)
        } else {
            editText.removeTextChangedListener(extraReasonWatcher)
        }
    }

    /**
     * Until this is called the watcher finds no bean and posts nothing.
     */
    fun setExitReason(exitReason: ExitReasonBean) {
        this.exitReason = exitReason
    }

    private class ExtraReasonWatcher constructor(
        private val editText: EditText,
        private val holder: ExitTrainReasonHolder
    ) : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (!editText.hasFocus()) {
                return
            }
            // apply returns the bean, so also runs only when a bean is set; a null Editable would
            // be stored as the text "null".
            holder.exitReason?.apply {
                extraReason = "$s"
            }?.also {
                EventBus.getDefault().post(EventMessages.ExtraReasonChangeEvent())
            }
        }
    }
}
