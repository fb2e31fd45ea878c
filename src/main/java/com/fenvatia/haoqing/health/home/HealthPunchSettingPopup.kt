/*
 * A drop-down popup with three tap targets, each of which closes the popup. The root area only
 * dismisses it. The push-setting item opens the recipe reminder route and then dismisses. The
 * input-setting item runs the caller's `onAction` callback and then dismisses. `getLayout`
 * inflates the view and sets its size and touch flags, and `showAsDropDown` installs the inherited
 * `layout` as the content view before each show.
 */
package com.fenvatia.haoqing.health.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow
import messagepush.route.openRecipeReminder

class HealthPunchSettingPopup(context: Context) : AbstractPopupWindow(context) {

    /**
     * Runs when the input-setting item is tapped. While it is null, that tap only dismisses the
     * popup.
     */
    var onAction: (() -> Unit)? = null

    override fun getLayout(): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.popu_health_punch_setting, null)
        bindClickListeners(view)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches close the popup, and focus lets it take key events such as back.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun isShowFullScreen(): Boolean = false

    /**
     * Has the same effect as assigning `onAction` directly. Passing null clears the callback.
     */
    fun setOnInputSettingClick(action: (() -> Unit)?) {
        onAction = action
    }

    private fun bindClickListeners(view: View) {
        val root = view.findViewById<View>(R.id.root_layout)
        val pushSetting = view.findViewById<View>(R.id.tv_push_setting)
        val confirm = view.findViewById<View>(R.id.tv_input_setting)
        root.click {
            dismiss()
        }
        pushSetting.click {
            openRecipeReminder(this.context, 2)
            dismiss()
        }
        confirm.click {
            // The callback runs before `dismiss()`, so it sees the popup still showing.
            onAction?.invoke()
            dismiss()
        }
    }

    override fun showAsDropDown(anchor: View?, xOff: Int, yOff: Int, gravity: Int) {
        // The content view is assigned here on every show rather than once at construction.
        contentView = layout
        super.showAsDropDown(anchor, xOff, yOff, gravity)
    }
}
