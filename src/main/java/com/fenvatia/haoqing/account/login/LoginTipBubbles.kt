/*
 * Builds translucent dark tip bubbles with a downward pointer and a centered 13sp white label,
 * then places them above an anchor view. isQuickLogin picks a centered pointer and a 68dp width,
 * or a pointer 28dp from the edge and a 164dp width. positionBubble reads the anchor's screen
 * position and sets RelativeLayout margins that put the bubble 7dp above the anchor, with the
 * pointer over the anchor's center.
 */
package com.fenvatia.haoqing.account.login

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.account.R
import com.fenvatia.haoqing.ui.view.BubbleLayout
import kotlin.jvm.JvmStatic
import display.DensityUtil

class LoginTipBubbles {
    companion object {

        @JvmStatic
        fun createTipBubble(context: Context, tip: String, isQuickLogin: Boolean): BubbleLayout {
            val bubble = BubbleLayout(context)
            bubble.setBubbleColor(ContextCompat.getColor(context, R.color.black_60))
            bubble.setBubbleRadius(DensityUtil.dpToPx(4f))
            bubble.setLook(BubbleLayout.Look.BOTTOM)
            bubble.setLookLength(DensityUtil.dpToPx(6f))
            bubble.setLookWidth(DensityUtil.dpToPx(8f))
            
            if (isQuickLogin) {
                bubble.setLookPositionCenter(true)
            } else {
                bubble.setLookPosition(DensityUtil.dpToPx(28f))
            }
            
            val textView = TextView(context)
            textView.text = tip
            textView.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.resource.skin.R.color.white))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            textView.gravity = Gravity.CENTER
            bubble.addView(textView)
            
            return bubble
        }
        
        @JvmStatic
        fun createHintBubble(context: Context, tip: String, isQuickLogin: Boolean): BubbleLayout {
            val bubble = BubbleLayout(context)
            bubble.setBubbleColor(ContextCompat.getColor(context, R.color.black_60))
            bubble.setBubbleRadius(DensityUtil.dpToPx(4f))
            bubble.setLook(BubbleLayout.Look.BOTTOM)
            bubble.setLookLength(DensityUtil.dpToPx(6f))
            bubble.setLookWidth(DensityUtil.dpToPx(8f))
            
            if (isQuickLogin) {
                bubble.setLookPositionCenter(true)
            } else {
                bubble.setLookPosition(DensityUtil.dpToPx(28f))
            }
            
            val textView = TextView(context)
            textView.text = tip
            textView.setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.resource.skin.R.color.white))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            textView.gravity = Gravity.CENTER
            bubble.addView(textView)
            
            return bubble
        }
        
        fun getScreenLocation(view: View?): IntArray {
            // A null view leaves the array at its initial zeros, so the result is then [0, 0].
            val location = IntArray(2)
            view?.getLocationOnScreen(location)
            return location
        }
        
        fun layoutBubble(location: IntArray, anchor: View, bubble: BubbleLayout, isQuickLogin: Boolean) {
            val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            val height = DensityUtil.dpToPx(40f)
            
            // -1 is RelativeLayout.TRUE, so the margins below are measured from the parent's
            // top-left corner.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
            params.height = height
            // Places the bottom of the 40dp bubble 7dp above the anchor's top; at density 1 with
            // anchor y = 500, topMargin = 500 - 7 - 40 = 453.
            params.topMargin = location[1] - DensityUtil.dpToPx(7f) - height
            
            val centerWidth = DensityUtil.dpToPx(68f)
            
            if (isQuickLogin) {
                params.width = centerWidth
                // Centers the bubble over the anchor: at density 1, with x = 100 and an anchor
                // width of 60, the margin is 100 - 34 + 30 = 96.
                params.leftMargin = location[0] - centerWidth / 2 + anchor.measuredWidth / 2
            } else {
                params.width = DensityUtil.dpToPx(164f)
                // Shifts left by the 28dp pointer offset plus half the 8dp pointer width so that
                // point lines up with the anchor's center; measuredWidth is 0 until the anchor has
                // been measured.
                params.leftMargin = location[0] - DensityUtil.dpToPx(28f) - DensityUtil.dpToPx(8f) / 2 + anchor.measuredWidth / 2
            }
            
            bubble.layoutParams = params
        }
        
        @JvmStatic
        fun positionBubble(anchorView: View?, bubble: BubbleLayout?, isQuickLogin: Boolean) {
            // Does nothing when either argument is null.
            if (anchorView != null && bubble != null) {
                val location = getScreenLocation(anchorView)
                layoutBubble(location, anchorView, bubble, isQuickLogin)
            }
        }
    }
}
