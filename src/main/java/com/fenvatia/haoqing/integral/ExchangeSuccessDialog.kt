/*
 * Shows a non-cancelable success dialog after a points order, built by newInstance from an
 * OrderBean and a seckill flag stored in its arguments. initView binds the views, picks the title
 * and button style from the flag, and sets the hint and button text by goodsType. Confirm opens
 * FillAddressDialog for goodsType 1 or otherwise routes the order's linkUrl, then dismisses; the
 * close icon just dismisses. The window is re-laid out centered on a transparent background with
 * an alpha animation.
 */
package com.fenvatia.haoqing.integral

import com.fenvatia.scale.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenvatia.haoqing.common.FDJsonUtil
import app.util7.SchemeRouter
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.integral.newuser.FillAddressDialog
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import logging.Logger

class ExchangeSuccessDialog : BaseDialogFragment() {
    private lateinit var mIvClose: ImageView
    private lateinit var mIvGift: ImageDraweeView
    private lateinit var mTvHint: TextView
    private lateinit var mTvConfirm: TextView
    private lateinit var mTvTitle: TextView

    /**
     * Read lazily from arguments on first access, so the dialog must be created through
     * newInstance; without that argument the cast fails.
     */
    private val orderBean: OrderBean by lazy {
        arguments?.getSerializable(ORDER_BEAN_KEY) as OrderBean
    }

    /**
     * Missing arguments fall back to false, which selects the normal exchange title and blue
     * button.
     */
    private val isSeckill by lazy {
        arguments?.getBoolean(IS_SECKILL_KEY) ?: false
    }

    companion object {
        const val ORDER_BEAN_KEY = "order_bean"
        const val IS_SECKILL_KEY = "is_seckill"
        @JvmStatic
        fun newInstance(orderBean: OrderBean, isSeckill: Boolean) = ExchangeSuccessDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ORDER_BEAN_KEY, orderBean)
                putBoolean(IS_SECKILL_KEY, isSeckill)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        // Back presses and outside touches don't dismiss, so the dialog closes only from the close
        // icon or the confirm button.
        setCancelable(false)
        // Inflates with no parent, so the window size is set in resetScreenLayoutParams rather
        // than by the root's layout params.
        return LayoutInflater.from(activity).inflate(R.layout.dialog_exchange_success, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    @SuppressLint("StringFormatMatches")
    private fun initView(view: View) {
        mIvClose = view.findViewById(R.id.iv_close)
        mIvGift = view.findViewById(R.id.iv_gift)
        mTvHint = view.findViewById(R.id.tv_hint)
        mTvConfirm = view.findViewById(R.id.tv_confirm)
        mTvTitle = view.findViewById(R.id.tv_title)

        mTvTitle.setText(if (isSeckill) R.string.integral_seckill_success_tips else R.string.integral_exchange_success_tips)
        mTvConfirm.setBackgroundResource(if (isSeckill) R.drawable.shape_new_user_exchange_failure_btn else R.drawable.skin_shape_new_theme_blue_25)
        

        mIvClose.click {
            dismiss()
        }

        mTvConfirm.click {
            // goodsType 1 needs a shipping address, so the address dialog is shown on the
            // activity's fragment manager; with no activity nothing opens, but the dialog still
            // closes.
            if (orderBean.goodsType == 1) {
                activity?.supportFragmentManager?.let { manager ->
                    FillAddressDialog.newInstance(orderBean.orderId).show(
                        manager, "FillAddressDialog"
                    )
                }
            } else {
                SchemeRouter.handleSchemeUrl(orderBean.linkUrl)
            }
            dismiss()
        }


        Logger.d("ExchangeSuccessDialog", "orderBean = " + FDJsonUtil.toJsonString(orderBean))
        // Types 2 and 3 show the validity days through a format argument; any other type keeps the
        // layout's default texts.
        if (orderBean.goodsType == 1) {
            mTvHint.text = resources.getString(R.string.integral_validity_reminder)
            mTvConfirm.text = resources.getString(R.string.integral_go_fill_in_the_address)
        } else if (orderBean.goodsType == 2 || orderBean.goodsType == 3) {
            mTvHint.text = resources.getString(R.string.integral_validity_days, orderBean.validityDays)
            mTvConfirm.text = resources.getString(R.string.integral_to_use)
        }
        mIvGift.loadImageResized(orderBean.successExchangeImage, DensityUtils.dpToPx(343f))
    }

    override fun requestRestLayoutParams() = true

    override fun resetScreenLayoutParams(isWindowSetting: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = getWidthValue()
            layoutParams.height = getHeightValue()
            it.attributes = layoutParams
            it.setWindowAnimations(R.style.dialog_anim_alph)
        }
    }
}
