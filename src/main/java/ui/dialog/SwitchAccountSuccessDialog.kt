/*
 * Toast style that inflates the switch-account-success layout, passing its width, height and
 * optional icon straight through to CustomToastStyle.
 */
package ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.fenvatia.haoqing.base.view.R
import widget.toast.CustomToastStyle

class SwitchAccountSuccessDialog(val width: Int, val height: Int, val icon:Drawable? = null) : CustomToastStyle(width,height,icon) {
    override fun createView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.ymdialog_switch_account_succ,null)
    }
}
