/*
 * Shows a gift dialog: when the user taps the receive button, it asks the server for the new-user
 * coupon status, then plays a PAG animation. When the animation ends, it opens CouponListDialog
 * with the outcome and closes itself. fetchCouponStatus fills coupons and hasCoupons and records
 * hasCoupons in the cache for userId. Both the success and error paths start playback, so the
 * animation runs whatever the request returns. loadAnimation sets the animation file and end
 * listener in onViewCreated, so they exist before any play call, and the destroyed and isAdded
 * checks keep animation calls off a view that is gone.
 */
package mall.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.ui.ActivityStack
import app.dialog.BaseDialogFragment
import app.logging.FileLogger
import app.registry.ServiceRegistry
import app.ui.setThrottledClickListener
import com.fenvatia.haoqing.app.mall.databinding.DialogMallWelfareBinding
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.mall.bean.MallCouponsDataBean
import com.fenvatia.haoqing.mall.model.YouzanMode
import com.fenvatia.lib.application.BaseApplication
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 描述：商城福利弹框
 */
class WelfareDialog : BaseDialogFragment() {

    companion object {

        const val KEY_CUR_USER_ID = "CUR_USER_ID"

        @JvmStatic
        fun newInstance(userId: Int): WelfareDialog {
            val dialog = WelfareDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_CUR_USER_ID, userId)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogMallWelfareBinding

    /**
     * 优惠券地址列表
     */
    private val coupons: ArrayList<String> by lazy {
        arrayListOf()
    }

    /**
     * 是否领取到优惠券
     */
    private var hasCoupons = false


    /**
     * 登录用户的ID
     */
    private val userId: Int by lazy {
        // Without arguments the fallback is -1; with arguments but no such key, getInt returns 0.
        arguments?.getInt(KEY_CUR_USER_ID) ?: -1
    }

    /**
     * 页面是否已经被销毁
     */
    private var destroyed = false;

    /**
     * 开启动画
     */
    private fun playAnimation() {
        if (destroyed) {
            return
        }
        if (!isAdded) {
            return
        }
        binding.pagMallWelfare.play()
    }

    /**
     * 停止动画
     */
    private fun stopAnimation() {
        if (destroyed) {
            return
        }
        if (!isAdded) {
            return
        }
        binding.pagMallWelfare.stop()
    }

    fun loadAnimation() {
        if (destroyed) {
            return
        }
        if (!isAdded) {
            return
        }
        binding.pagMallWelfare.setComposition(
            PAGFile.Load(
                BaseApplication.mContext.assets,
                "pag/mall/mall_gift.pag"
            )
        )
        // Only onAnimationEnd acts: it shows the result dialog and then dismisses this one, so the
        // result appears after the animation rather than when the network response arrives.
        binding.pagMallWelfare.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationCancel(pagView: PAGView?) {
            }

            override fun onAnimationEnd(pagView: PAGView?) {
                FileLogger.logError("=============endddd")
                showCouponDialog()
                dismiss()
            }

            override fun onAnimationRepeat(pagView: PAGView?) {
            }

            override fun onAnimationStart(pagView: PAGView?) {
            }

            override fun onAnimationUpdate(pagView: PAGView?) {
            }

        })
    }


    /**
     * 获取服务器上的优惠券信息
     */
    fun fetchCouponStatus() {
        YouzanMode().receiveNewUserCouponsStatus().subscribe(object : SimpleDisposableObserver<HttpResponse<MallCouponsDataBean>>(BaseApplication.mContext) {
            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed request still plays the animation, which then leads to the failure
                // state in the result dialog.
                hasCoupons = false
                playAnimation()
            }

            override fun onNext(result: HttpResponse<MallCouponsDataBean>) {
                super.onNext(result)
                if (result.checkIsAskSuccess(false)) {
                    // hasCoupons follows the server list, not the filtered one: a response with
                    // two coupons whose img fields are both blank gives hasCoupons true but an
                    // empty coupons list.
                    hasCoupons = !result.data.coupons.isNullOrEmpty()
                    coupons.clear()
                    result.data.coupons?.forEach {
                        val img = it.img
                        if (!img.isNullOrBlank()) {
                            coupons.add(img)
                        }
                    }
                    // The cache is updated only on a successful response, keyed by userId.
                    ServiceRegistry.getInstance()
                        .getCache()
                        .setEnabledAt(userId, hasCoupons)
                } else {
                    // An unsuccessful response leaves coupons as they were after any earlier
                    // successful request.
                    hasCoupons = false
                }
                playAnimation()
            }
        })
    }


    /**
     * 展示优惠券弹框
     */
    fun showCouponDialog() {
        val LAST_COUPON_TAG = CouponListDialog::class.java.simpleName

        // The top activity from ActivityStack hosts the result dialog, not this fragment's host,
        // and only when that activity is a FragmentActivity.
        val activity = ActivityStack.getInstance().getTopActivity()
        if (activity != null && activity is FragmentActivity) {
            // hasCoupons is passed as the receive result, so no coupons means the failure view
            // with auto-dismiss.
            val mDialog: CouponListDialog = CouponListDialog.newInstance(hasCoupons, coupons)
            if (activity != null && !requireActivity().isFinishing && !mDialog.isShowing) {
                mDialog.show(activity.supportFragmentManager, LAST_COUPON_TAG)
            }
        }
    }


    /**
     * 点击【去领取】
     */
    private fun onReceiveClick(view: View) {
        // Each click issues a new request, and a successful response replaces the coupons list.
        fetchCouponStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMallWelfareBinding.inflate(inflater, container, false).also {
            destroyed = false
        }
        return binding.root
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback when the view is torn down; the guards still pass here because
        // onDestroyView runs before onDestroy sets destroyed.
        stopAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAnimation()
        binding.tvMallWelfareReceive.setThrottledClickListener {
            onReceiveClick(it)
        }
    }

    override fun resetScreenLayoutParams(needReset: Boolean) {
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
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }
}
