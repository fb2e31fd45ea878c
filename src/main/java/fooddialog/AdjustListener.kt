package fooddialog

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage

/** Told when the user confirms the adjusted eat percentages of a punched-food message. */
interface AdjustListener {
    fun onConfirmAdjust(message: AiSessionUiMessage?)
}
