/*
 * Shows a full-screen, non-cancelable popup for a new-user gift and keeps a three-slot countdown
 * on it live. newInstance stores the gift in the arguments, and giftBean reads it back lazily to
 * fill the texts and image and to act on button taps. Between onCreateView and onDestroyView the
 * dialog is registered with IntegralExports as a CountdownListener, so onTick refreshes the
 * countdown and onFinish closes the dialog. The confirm button opens the gift link and dismisses
 * at once, while the close button plays a shrink-and-drop animation before dismissing, and each
 * path reports to the callback in its own way.
 */
package com.fenvatia.haoqing.integral.newuser

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.haoqing.common.CountdownCalculator
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.haoqing.integral.databinding.DialogNewUserMainHomePopupBinding
import com.fenvatia.haoqing.integral.export.CountdownListener
import com.fenvatia.haoqing.integral.export.IntegralExports
import com.fenvatia.haoqing.integral.export.getInstance
import com.fenvatia.haoqing.logic.advertisement.bean.NewUserGiftBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.date.DensityUtils as AppDensityUtils
import com.fenvatia.utils.common.DensityUtils
import logging.Logger

class NewUserMainHomePopupDialog : BaseDialogFragment(), CountdownListener {

    private lateinit var binding: DialogNewUserMainHomePopupBinding
    private var callback: NewUserCallback? = null
    /**
     * Set only in onDestroy and reset in onCreateView, it stops countdown ticks and the
     * animation-start listener from touching binding once the fragment is destroyed.
     */
    private var isDestroyed = false

    /**
     * The safe cast yields null when the key is missing or holds another type, and every later use
     * is null-guarded.
     */
    private val giftBean: NewUserGiftBean? by lazy {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        arguments?.getSerializable(GIFT_BEAN_KEY) as? NewUserGiftBean
    }

    fun setCallback(callback: NewUserCallback?) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setFeatureNoTitle()
        binding = DialogNewUserMainHomePopupBinding.inflate(inflater, container, false)
        // Paired with unregister in onDestroyView, so ticks arrive only while a view and binding
        // exist.
        IntegralExports.getInstance().register(this)
        isDestroyed = false
        // With this set, back presses and outside taps do not close the dialog, so only confirm,
        // close or onFinish can end it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If popUp is null, the layout's default texts and image remain.
        giftBean?.popUp?.let { popUp ->
            binding.tvNewUserHomePopupTitle.text = popUp.title
            binding.tvNewUserHomePopupSubTitle.text = popUp.subTitle
            binding.ivNewUserHomePopupBg.loadImageResized(popUp.image, AppDensityUtils.dp2px(290f))
            binding.tvConfirm.text = popUp.btn_txt
        }
        // Confirm skips the exit animation and reports onGiftChanged, whereas close reports
        // onDialogClose after animating, so the callback can tell the two exits apart.
        binding.tvConfirm.click {
            // Opening the link and tracking need a gift, but the callback and dismiss still run
            // when giftBean is null.
            giftBean?.let {
                IntegralExports.getInstance().openUrl(it.linkUrl, "新人积分首页弹窗")
                SensorsTracker.getInstance().track("新人积分首页弹窗","", "activity","", "新人积分半屏弹窗","")
            }
            callback?.onGiftChanged(giftBean)
            dismiss()
        }
        binding.ivClose.click {
            playExitAnimation()
        }
    }

    override fun onDestroyView() {
        IntegralExports.getInstance().unregister(this)
        super.onDestroyView()
    }

    override fun onFinish() {
        Logger.d("NewUserMainHomePopupDialog" ,"onFinish")
        dismiss()
    }

    override fun onDestroy() {
        isDestroyed = true
        super.onDestroy()
    }

    override fun onTick(millis: Long) {
        Logger.d("NewUserMainHomePopupDialog" ,"onTick" + (millis / 1000))
        if (isDestroyed) return
        // Going by the branches below, index 0 is read as days, and indices 1 to 3 as hours,
        // minutes and seconds.
        val times = CountdownCalculator.calculate(millis)
        // Fewer than four values means the tick is ignored and the previous display stays.
        if (times.size >= 4) {
            val day = times[0]
            // Days left: show day/hour/minute; otherwise hour/minute/second
            if (day > 0) {
                binding.tvCountdown1Value.text = times[0].toString()
                binding.tvCountdown2Value.text = times[1].toString()
                binding.tvCountdown3Value.text = times[2].toString()
            } else {
                binding.tvCountdown1Value.text = times[1].toString()
                binding.tvCountdown1Title.text = getString(R.string.integral_hour)
                binding.tvCountdown2Value.text = times[2].toString()
                binding.tvCountdown2Title.text = getString(R.string.integral_minute)
                binding.tvCountdown3Value.text = times[3].toString()
                binding.tvCountdown3Title.text = getString(R.string.integral_second)

            }
        }
    }

    private fun playExitAnimation() {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        // Integer arithmetic moves the content down by half the screen height minus 104 dp. For
        // example, a 2000 px screen at density 3 gives 1000 − 312 = 688 px.
        val translateY = PropertyValuesHolder.ofFloat("translationY", 0f, (DensityUtils.getScreenHeight(context) / 2 - DensityUtils.dp2px(context, 104f)).toFloat())
        val alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.2f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            binding.layoutContent,
            scaleX,
            scaleY,
            translateY,
            alpha
        ).apply {
            duration = 220
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                    if (isDestroyed) return
                    // Hiding the close button at the start stops a second tap from starting
                    // another exit animation.
                    binding.ivClose.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    // The dialog is dismissed before the callback runs, so onDialogClose sees it
                    // already closing.
                    dismiss()
                    callback?.onDialogClose(giftBean)
                }
            })
        }
        animator.start()
    }

    override fun resetScreenLayoutParams(isPortrait: Boolean) {
        // Skips all layout changes when checkStateInvalid reports true.
        if (checkStateInvalid()) return
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val params = attributes
            // The window fills the screen with a transparent background, so the width from
            // getWidthValue decides how large the visible card is.
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setWindowAnimations(R.style.dialog_anim_alph)
        }
        val contentParams = binding.layoutContent.layoutParams
        contentParams.width = getWidthValue()
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    companion object {
        private const val GIFT_BEAN_KEY = "KEY_NEW_USER_GIFT_BEAN"

        @JvmStatic
        fun newInstance(giftBean: NewUserGiftBean?): NewUserMainHomePopupDialog {
            return NewUserMainHomePopupDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(GIFT_BEAN_KEY, giftBean)
                }
                // The theme is set in the factory, before the dialog is created, so it applies to
                // the window.
                setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }
    }
}
