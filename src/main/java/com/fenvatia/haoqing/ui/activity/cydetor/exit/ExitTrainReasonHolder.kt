/*
 * Binds an exit-reason row's EditText to its ExitReasonBean. The watcher is attached only while
 * the field has focus. Each edit writes the text into the bound bean and posts a ConfigHolder
 * event, which the exit screen subscribes to.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.exit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.holder.ModelHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import org.greenrobot.eventbus.EventBus

class ExitTrainReasonHolder(view: View) : BaseViewHolder(view) {

    private var bean: ExitReasonBean? =null
    init {
        val extraReason = view.findViewById<EditText>(R.id.et_extra_reason)
        // Rows whose layout lacks the field get no listener.
        extraReason?.let {
            val extraReasonWatcher = ExtraReasonWatcher(it, this)
            it.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    it.addTextChangedListener(extraReasonWatcher)
                } else {
                    it.removeTextChangedListener(extraReasonWatcher)
                }
            }
        }
    }
    /**
     * Must be called on each bind so edits reach the current row's bean.
     */
    fun setReason(exitReasonBean: ExitReasonBean) {
        bean = exitReasonBean

    }
    class ExtraReasonWatcher(private val editText: EditText, private val holder: ExitTrainReasonHolder) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Only edits made while the field has focus count, and nothing happens before
            // setReason binds a bean.
            if (editText.hasFocus()) {
                holder.bean?.let { exitReasonBean ->
                    exitReasonBean.extraReason = s.toString()
                    EventBus.getDefault().post(ModelHolder.ConfigHolder())
                }
            }
        }
    }

}
