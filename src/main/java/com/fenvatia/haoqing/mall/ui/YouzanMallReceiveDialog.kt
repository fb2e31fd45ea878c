/*
 * Shows the outcome of a coupon claim in a centered dialog: a success group listing the claimed
 * coupon images, or a failure message that closes itself after two seconds. newInstance stores the
 * result flag and image list in the fragment arguments, and lazy properties read them back the
 * first time they are used. onCreateView inflates the binding, onViewCreated wires the list and
 * the use button, then initData picks the visible state. The auto-dismiss Runnable is posted on
 * the shared ActivityStack handler, so both dismiss and onDestroy remove it.
 */
package com.fenvatia.haoqing.mall.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.db.AppPrefs
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.mall.MallManager
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.R
import com.fenvatia.scale.app.mall.databinding.DialogMallCouponListBinding

class YouzanMallReceiveDialog : BaseDialogFragment() {
    // region State Property

    private lateinit var binding: DialogMallCouponListBinding

    /**
     * Set in onDestroy and reset in onCreateView; initData checks it together with isAdded before
     * touching the binding.
     */
    private var destroyed = false

    private val receiveResultLazy by lazy {
        // Missing arguments read as a failed claim, which shows the failure text and starts the
        // auto-dismiss.
        arguments?.getBoolean(RECEIVE_RESULT_KEY) ?: false
    }
    private val receiveResult: Boolean
        get() = receiveResultLazy

    private val couponsListLazy by lazy {
        // Falls back to an empty list, which leaves the coupon list with no rows.
        arguments?.getStringArrayList(RECEIVE_COUPONS_KEY) ?: ArrayList()
    }
    private val couponsList: ArrayList<String>
        get() = couponsListLazy

    private val couponsAdapterLazy by lazy {
        YouzanMallCouponsAdapter()
    }
    private val couponsAdapter: YouzanMallCouponsAdapter
        get() = couponsAdapterLazy

    /**
     * One Runnable instance is kept so removeCallbacks can match the exact task that was posted.
     */
    private val autoDismissTaskLazy by lazy {
        Runnable {
            dismiss()
        }
    }
    private val autoDismissTask: Runnable
        get() = autoDismissTaskLazy

    // endregion

    // region Lifecycle Callback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMallWelfareCouponList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = couponsAdapter
        }
        // The use button opens a mall page through MallManager, marks first-receive coupons as
        // seen in AppPrefs, then closes the dialog.
        binding.tvMallWelfareUse.click {
            MallManager.getInstance().openUrl(requireContext(), "https://h5.youzan.com/v2/usercenter/SHOP_ID_PLACEHOLDER", 1)
            AppPrefs.setFirstReceiveCoupons(false)
            dismiss()
        }
        initData()
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        // Leaves the window untouched when the base class reports an invalid state.
        if (checkStateInvalid()) return
        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = widthValue
                height = heightValue
            }
            setWindowAnimations(R.style.welfare_coupons_result_anim)
        }
    }

    // endregion

    // region Util Function

    private fun initData() {
        if (destroyed || !isAdded) return
        binding.run {
            // Exactly one of the failure text and the success group is visible: true shows the
            // group, false shows the text.
            tvMallWelfareReceiveFailure.visibility = if (receiveResult) View.GONE else View.VISIBLE
            groupMallWelfareResultSuccess.visibility = if (receiveResult) View.VISIBLE else View.GONE
            couponsAdapter.setList(couponsList)
        }
        // The failure state closes itself after a short delay
        if (!receiveResult) startAutoDismiss()
    }

    override fun dismiss() {
        // Every close, including the button and the timer's own run, removes a still pending task
        // first.
        cancelAutoDismiss()
        super.dismiss()
    }

    private fun startAutoDismiss() {
        ActivityStack.getInstance().getHandler().run {
            // Removing before posting keeps a single pending task, so a repeated call restarts the
            // 2000 ms delay instead of adding a second one.
            removeCallbacks(autoDismissTask)
            postDelayed(autoDismissTask, 2000)
        }
    }

    private fun cancelAutoDismiss() {
        ActivityStack.getInstance().getHandler().removeCallbacks(autoDismissTask)
    }

    // endregion

    // region Base Function

    override fun onDestroy() {
        destroyed = true
        // A dialog destroyed without a dismiss (its page closed) leaves no auto-dismiss behind
        cancelAutoDismiss()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMallCouponListBinding.inflate(inflater, container, false)
        // Cleared so that initData works on a freshly inflated view.
        destroyed = false
        return binding.root
    }

    // endregion

    // region Companion Object

    companion object {

        private const val RECEIVE_RESULT_KEY = "RECEIVE_RESULT"
        private const val RECEIVE_COUPONS_KEY = "RECEIVE_COUPONS"

        @JvmStatic
        fun newInstance(receiveResult: Boolean, couponsList: ArrayList<String>): YouzanMallReceiveDialog = YouzanMallReceiveDialog().apply {
            arguments = Bundle().apply {
                putBoolean(RECEIVE_RESULT_KEY, receiveResult)
                putStringArrayList(RECEIVE_COUPONS_KEY, couponsList)
            }
        }
    }

    // endregion
}
