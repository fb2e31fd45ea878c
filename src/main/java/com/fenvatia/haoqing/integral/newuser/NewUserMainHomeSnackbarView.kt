/*
 * Shows a bottom banner for a new-user gift that slides up and then hides itself after a delay. A
 * caller passes a gift to bind, which fills in the banner text and image and either shows it at
 * once or plays an enter animation. When that animation ends, a hide is posted on the shared
 * ActivityStack handler for 15 seconds later. Tapping close or the banner, or the delayed hide
 * firing, hides the banner and passes the gift to the dismiss listener's showNewUserGift. The
 * cancelled flag and cancelAutoDismiss keep a manual hide or detach from racing the pending one.
 */
package com.fenvatia.haoqing.integral.newuser

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.integral.databinding.ViewNewUserMainHomeSnackbarBinding
import com.fenvatia.haoqing.integral.export.IntegralExports
import com.fenvatia.haoqing.integral.export.getInstance
import com.fenvatia.haoqing.logic.advertisement.bean.NewUserGiftBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import app.date.DensityUtils

class NewUserMainHomeSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNewUserMainHomeSnackbarBinding.inflate(LayoutInflater.from(context), this)

    private var giftBean: NewUserGiftBean? = null
    private var dismissListener: NewUserMainHomeListener? = null
    /**
     * One Runnable instance is kept so the same object can be removed from the handler in
     * cancelAutoDismiss.
     */
    private val dismissRunnable = Runnable { hideAndNotify() }
    /**
     * Checked when the enter animation ends, so a tap during the 400 ms slide-in stops the timer
     * from ever being posted.
     */
    private var autoDismissCancelled = false

    init {
        binding.ivClose.click {
            cancelAutoDismiss()
            binding.root.visibility = View.GONE
            dismissListener?.showNewUserGift(giftBean)
        }
        // A banner tap opens the gift link and tracks the tap only when a gift is bound, and then
        // closes just like the close button.
        binding.root.click {
            giftBean?.let {
                IntegralExports.getInstance().openUrl(it.linkUrl, "新人积分底部运营")

                SensorsTracker.getInstance().track("新人积分底部运营","", "activity","", "新人积分半屏弹窗","")
            }
            cancelAutoDismiss()
            binding.root.visibility = View.GONE
            dismissListener?.showNewUserGift(giftBean)
        }
    }

    fun bind(giftBean: NewUserGiftBean?, animate: Boolean) {
        this.giftBean = giftBean

        // Without snackbar data the banner keeps its layout defaults but is still shown.
        giftBean?.snackbar?.let { snackbar ->
            binding.tvNewUserHomeSnackbarTitle.text = snackbar.title
            binding.tvNewUserHomeSnackbarSubTitle.text = snackbar.subTitle
            binding.ivNewUserHomeSnackbarGift.loadImageResized(snackbar.image,  DensityUtils.dp2px(66f))
            binding.tvAction.text = snackbar.btn_txt
        }
        if (animate) {
            playEnterAnimation()
        } else {
            binding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Sets this view's own visibility, whereas the tap handlers hide binding.root.
     */
    private fun hideAndNotify() {
        visibility = View.GONE
        dismissListener?.showNewUserGift(giftBean)
    }

    /**
     * Removing a callback that was never posted does nothing, so this can be called repeatedly, as
     * onDetachedFromWindow and both tap handlers do.
     */
    fun cancelAutoDismiss() {
        autoDismissCancelled = true
        ActivityStack.getInstance().handler.removeCallbacks(dismissRunnable)
    }

    private fun playEnterAnimation() {
        // Each new enter animation clears the flag, so a later bind starts the 15-second timer
        // again even after an earlier cancel.
        autoDismissCancelled = false
        // If the root has not been measured yet, measuredHeight is 0 and the banner only fades in
        // without sliding.
        val translateY = PropertyValuesHolder.ofFloat("translationY", binding.root.measuredHeight.toFloat(), 0f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ObjectAnimator.ofPropertyValuesHolder(binding.root, translateY, alpha).apply {
            duration = 400
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                    binding.root.visibility = View.VISIBLE
                    binding.root.alpha = 0f
                    binding.root.translationY = binding.root.measuredHeight.toFloat()
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    // Hide automatically after 15 seconds
                    if (!autoDismissCancelled) {
                        ActivityStack.getInstance().handler.postDelayed(dismissRunnable, 15000)
                    }
                }
            })
            start()
        }
    }

    /**
     * Removes any pending hide so it cannot run for a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAutoDismiss()
    }

    fun setOnDismissListener(listener: NewUserMainHomeListener?) {
        dismissListener = listener
    }
}
