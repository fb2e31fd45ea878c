/*
 * Popup with two text buttons that reports the chosen action to onActionListener as an integer
 * code and then closes itself. showAsDropDown inflates a fresh content view every time, and
 * getLayout both inflates the layout and sets the window's size, touch and background behaviour
 * before it is shown.
 */
package recipe.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.R
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow

class RecommendActionPopup(context: Context, val onActionListener: ((Int) -> Unit)?) : AbstractPopupWindow(context) {

    private fun bindButtons(view: View) {
        val shareButton = view.findViewById<TextView>(R.id.tv_share_recommend_recipe)
        val stopButton = view.findViewById<TextView>(R.id.tv_stop_recommend_recipe)

        // The when compares the lambda's receiver with the two buttons, so only these views
        // produce a code. With a null listener, a click still dismisses the popup.
        arrayOf<View>(shareButton, stopButton).batchViewOnClick {
            when (this) {
                shareButton -> {
                    onActionListener?.invoke(0) // 0表示分享
                    dismiss()
                }
                stopButton -> {
                    onActionListener?.invoke(1) // 1表示停止推荐
                    dismiss()
                }
            }
        }
    }

    override fun getLayout(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popu_recommend_recipe_action, null)
        bindButtons(view) // 绑定按钮
        // Size, outside touch and focus are set again on every inflate, so each show starts from
        // the same window settings.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun isShowFullScreen(): Boolean {
        return false
    }

    override fun showAsDropDown(anchor: View?, xOff: Int, yOff: Int, gravity: Int) {
        // Replacing contentView before each show means the buttons are bound again on a new view
        // every time.
        contentView = getLayout()
        super.showAsDropDown(anchor, xOff, yOff, gravity)
    }
}
