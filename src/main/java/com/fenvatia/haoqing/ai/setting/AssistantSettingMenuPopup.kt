/*
 * Drop-down menu with two entries. One opens the push settings screen. The other turns the AI home
 * page on or off for the current user through the config from ServiceRegistry. The layout is
 * inflated again on each showAsDropDown, so the home-page label and the value it writes match the
 * setting at the moment the menu is shown. A tap on the root view or on either entry dismisses the
 * menu.
 */
package com.fenvatia.haoqing.ai.setting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow

import app.registry.ServiceRegistry

class AssistantSettingMenuPopup(context: Context) : AbstractPopupWindow(context) {
    /**
     * Read once, on the first build of the layout, and reused for every later show of this popup.
     */
    private val curUser: UserBase by lazy {
        UserManager.getInstance().getCurrentUser()
    }

    private fun initView(dataView: View) {
        val rootLayout = dataView.findViewById<View>(R.id.root_layout)
        val pushLayout = dataView.findViewById<View>(R.id.tv_push_setting)
        val homePageLayout = dataView.findViewById<TextView>(R.id.tv_home_page_setting)

        // Taps that land on the root view rather than on an entry close the menu.
        rootLayout.click {
            dismiss()
        }
        pushLayout.click {
            val context = this.context
            AssistantPushSettingActivity.start(context)
            dismiss()
        }

        // Captured when the layout is built; the click below writes its negation and picks the
        // toast from the same value, e.g. true writes false and shows the cancel tip.
        val isEnable =
            ServiceRegistry.getInstance().getConfig().isAiHomePageEnabled(curUser.userId)
        homePageLayout.setText(if (isEnable) R.string.assistant_home_page_cancel_title else R.string.assistant_home_page_setting_title)

        homePageLayout.click {
            ServiceRegistry.getInstance().getConfig()
                .setAiHomePageEnabled(curUser.userId, !isEnable)
            ToastUtils.showToastWithIcon(
                ResourceUtils.getString(if (isEnable) R.string.assistant_home_page_cancel_tip else R.string.assistant_home_page_setting_tip),
                false, true, 0,
                ResourceUtils.getDrawable(R.drawable.shape_assistant_toast, null)
            )
            dismiss()
        }
    }

    /**
     * Besides inflating, sets wrap-content size, outside touches, focus and a transparent
     * background on each call.
     */
    override fun getLayout(): View {
        val dataView =
            LayoutInflater.from(context).inflate(R.layout.popu_assistant_setting, null)
        initView(dataView)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setOutsideTouchable(true)
        setFocusable(true)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dataView
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Rebuilding here, rather than once, is what makes the label reflect a setting changed
        // since the last show.
        val view = getLayout()
        setContentView(view)
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
