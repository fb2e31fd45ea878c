/*
 * Shows the outcome of a coupon claim in a centered dialog with a transparent background: either a
 * failure message or a success group, plus the list of coupon images. newInstance stores the
 * arguments, and receiveResult and coupons read them lazily; once the view exists, initData fills
 * the views and the adapter. On failure, the shared Handler from ActivityStack closes the dialog
 * after a delay through one reusable Runnable, and both dismiss and onDestroy remove that pending
 * callback. The use button opens a mall page, turns alert vibration off and dismisses.
 */
package mall.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.ui.ActivityStack
import app.dialog.BaseDialogFragment
import app.mall.MallManager
import app.storage.AlertFacade
import app.ui.setThrottledClickListener
import com.fenvatia.haoqing.app.mall.databinding.DialogMallCouponListBinding
import com.fenvatia.haoqing.base.view.R

/**
 * 描述：商城优惠劵弹框
 */
class CouponListDialog : BaseDialogFragment() {

    companion object {

        /**
         * 是否领取成功
         */
        const val KEY_RECEIVE_RESULT = "RECEIVE_RESULT"

        /**
         * 领取优惠券
         */
        const val KEY_RECEIVE_COUPONS = "RECEIVE_COUPONS"

        /**
         * Both values travel in the arguments Bundle, where the lazy properties below read them on
         * first access.
         */
        @JvmStatic
        fun newInstance(
            receiveResult: Boolean,
            couponsList: ArrayList<String>,
        ): CouponListDialog {
            val bundle = Bundle().apply {
                putBoolean(KEY_RECEIVE_RESULT, receiveResult)
                putStringArrayList(KEY_RECEIVE_COUPONS, couponsList)
            }
            val dialog = CouponListDialog().apply {
                arguments = bundle
            }
            return dialog
        }
    }

    /**
     * 是否领取成功
     */
    val receiveResult: Boolean by lazy {
        // Missing arguments give false, which shows the failure text and starts the auto-dismiss.
        arguments?.getBoolean(KEY_RECEIVE_RESULT) ?: false
    }

    /**
     * 领取优惠券
     */
    val coupons: ArrayList<String> by lazy {
        arguments?.getStringArrayList(KEY_RECEIVE_COUPONS) ?: arrayListOf()
    }

    private lateinit var binding: DialogMallCouponListBinding

    val adapter: CouponAdapter by lazy {
        CouponAdapter()
    }

    /**
     * 页面是否已经被销毁
     */
    private var destroyed = false;

    /**
     * One lazily created instance, so removeCallbacks can match the same object that postDelayed
     * queued.
     */
    val dismissRunnable: Runnable by lazy {
        Runnable {
            dismiss()
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // These guards keep binding from being touched after destruction or while the fragment is
        // not attached.
        if (destroyed) {
            return
        }
        if (!isAdded) {
            return
        }
        binding.tvMallWelfareReceiveFailure.visibility = if (receiveResult) View.GONE else View.VISIBLE
        binding.groupMallWelfareResultSuccess.visibility = if (receiveResult) View.VISIBLE else View.GONE
        // 设置优惠券列表数据
        adapter.setList(coupons)
        if (!receiveResult) {
            scheduleAutoDismiss()
        }
    }

    override fun dismiss() {
        // Clears the pending timer, so a manual dismiss is not followed by a second one from the
        // Handler.
        cancelAutoDismiss()
        super.dismiss()
    }

    /**
     * 2s之后自动关闭对话框
     */
    fun scheduleAutoDismiss() {
        // Removing first means a second call leaves only one pending dismiss and restarts the 2000
        // ms wait.
        ActivityStack.getInstance().getHandler().removeCallbacks(dismissRunnable)
        ActivityStack.getInstance().getHandler().postDelayed(dismissRunnable, 2000)
    }

    /**
     * 取消自动关闭对话框
     */
    fun cancelAutoDismiss() {
        ActivityStack.getInstance().getHandler().removeCallbacks(dismissRunnable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resets the flag, so a dialog whose view is created again is not treated as destroyed.
        binding = DialogMallCouponListBinding.inflate(inflater, container, false).also {
            destroyed = false
        }
        return binding.root
    }

    override fun onDestroy() {
        destroyed = true
        // A dialog destroyed without a dismiss (its page closed) leaves no auto-dismiss behind
        cancelAutoDismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMallWelfareCouponList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMallWelfareCouponList.adapter = adapter
        binding.tvMallWelfareUse.setThrottledClickListener {
            onUseClick(it)
        }
        // Runs after the RecyclerView has its layout manager and adapter, so setList has somewhere
        // to render.
        initData()
    }

    /**
     * 点击【立即使用】
     */
    private fun onUseClick(view: View) {
        MallManager.getInstance().openPage(requireContext(), "https://h5.youzan.com/v2/usercenter/YOUR_SHOP_ID", 1)
        AlertFacade.setAlertVibrate(false)
        dismiss()
    }

    override fun resetScreenLayoutParams(needReset: Boolean) {
        // Window attributes change only when checkStateInvalid reports a usable state; otherwise
        // the dialog keeps its current layout.
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = attributes.apply {
                gravity = Gravity.CENTER
                width = widthValue
                height = heightValue
            }
            attributes = layoutParams
            setWindowAnimations(com.fenvatia.haoqing.app.mall.R.style.welfare_coupons_result_anim)
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }
}
