/*
 * A dialog button listener whose yes and no clicks both do nothing.
 */
package app.messagepush.dialog

import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog

class EmptyDialogListener : YmThemeColorDialog.ButtonListener {
    override fun onYesClick() = Unit

    override fun onNoClick() = Unit
}
