package com.fenvatia.haoqing.dralerex.setting.views

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.fenvatia.scale.R

/**
 * The rope's daily target dialog (dralerex_dialog_daily_target): the user types a count and
 * confirms, or cancels the daily target; the listener decides what follows and dismisses.
 * The close icon only dismisses.
 */
class RopeV2DailyTargetDialog(context: Context) : Dialog(context, com.fenvatia.haoqing.base.common.R.style.dialog) {

    interface DailyTargetListener {
        /** [target] is the typed count, 0 when nothing or no number was typed. */
        fun onConfirm(target: Int)
        fun onCancel()
    }

    private var listener: DailyTargetListener? = null

    init {
        setContentView(R.layout.dralerex_dialog_daily_target)
        val countEdit = findViewById<EditText>(R.id.daily_target_count)
        findViewById<TextView>(R.id.daily_target_confirm).setOnClickListener {
            listener?.onConfirm(countEdit.text.toString().trim().toIntOrNull() ?: 0)
        }
        findViewById<TextView>(R.id.daily_target_cancel).setOnClickListener { listener?.onCancel() }
        findViewById<android.view.View>(R.id.daily_target_close).setOnClickListener { dismiss() }
        window?.let { it.attributes = it.attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT } }
    }

    fun setTargetListener(listener: DailyTargetListener) {
        this.listener = listener
    }
}
