/*
 * Runs a welfare gift dialog that claims the new-user coupons, plays a gift animation, then hands
 * the outcome to YouzanMallReceiveDialog. Tapping the receive button calls fetchCoupons, and both
 * its success and error callbacks set hasCoupons and start the PAG animation. When the animation
 * ends, the listener opens the receive dialog on the top activity and closes this one. The
 * destroyed flag and isAdded guard the animation helpers against use after the view or fragment is
 * gone.
 */
package com.fenvatia.haoqing.mall.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.mall.bean.MallCouponsDataBean
import com.fenvatia.haoqing.mall.model.YouzanMode
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.app.mall.databinding.DialogMallWelfareBinding
import org.libpag.PAGFile
import org.libpag.PAGView
import logging.Logger
import app.registry.ServiceRegistry

class YouzanMallWelfareDialog : BaseDialogFragment() {
    // region State Property

    private lateinit var binding: DialogMallWelfareBinding

    private var destroyed = false

    private val userIdLazy by lazy {
        // Missing arguments give -1; the value is only used as the key when the coupon status is
        // saved.
        arguments?.getInt(USER_ID_KEY) ?: -1
    }
    private val userId: Int
        get() = userIdLazy

    /**
     * Stays false until a successful response has coupons; passed to the receive dialog as its
     * success flag.
     */
    private var hasCoupons: Boolean = false

    /**
     * Holds the non-blank image strings from the last successful response and is passed to the
     * receive dialog as its coupon list.
     */
    private val couponsListLazy by lazy {
        ArrayList<String>()
    }
    private val couponsList: ArrayList<String>
        get() = couponsListLazy

    // endregion

    // region Lifecycle Callback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnimation()
        // Each tap sends a new request. A successful response replaces couponsList.
        binding.tvMallWelfareReceive.click {
            fetchCoupons()
        }
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        if (checkStateInvalid()) return
        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = widthValue
                height = heightValue
            }
        }
    }

    // endregion

    // region Util Function

    private fun initAnimation() {
        if (destroyed || !isAdded) return
        binding.pagMallWelfare.run {
            // The composition is loaded from app assets when the view is created but does not play
            // until playAnimation calls play.
            setComposition(PAGFile.Load(BaseApplication.mContext.assets, "pag/mall/mall_gift.pag"))
        }
        binding.pagMallWelfare.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView?) {
            }

            // The receive result is shown once the gift animation has finished
            override fun onAnimationEnd(pagView: PAGView?) {
                Logger.d("=============endddd")
                // showReceiveDialog reads hasCoupons and couponsList, which are set before this
                // point because play is only called from the request's callbacks.
                showReceiveDialog()
                dismiss()
            }

            override fun onAnimationCancel(pagView: PAGView?) {
            }

            override fun onAnimationRepeat(pagView: PAGView?) {
            }

            override fun onAnimationUpdate(pagView: PAGView?) {
            }
        })
    }

    private fun fetchCoupons() {
        YouzanMode().receiveNewUserCouponsStatus()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<MallCouponsDataBean>>(
                BaseApplication.mContext
            ) {
                override fun onNext(response: HttpResponse<MallCouponsDataBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        // A null or empty coupon list counts as no coupons, even when the response
                        // itself succeeds.
                        hasCoupons = !response.data.coupons.isNullOrEmpty()
                        couponsList.clear()
                        response.data.coupons?.forEach {
                            // Coupons without an image are skipped, so three coupons with one
                            // blank img give two rows while hasCoupons stays true.
                            if (!it.img.isNullOrBlank()) couponsList.add(it.img!!)
                        }
                        // Only a successful response saves status for userId; an unsuccessful one
                        // changes hasCoupons but saves nothing.
                        ServiceRegistry.getInstance().getUserPrefs().saveNewUserCouponsStatus(userId, hasCoupons)
                    } else {
                        hasCoupons = false
                    }
                    // The animation plays on every outcome, so a failed claim still reaches the
                    // receive dialog, which then shows its failure state.
                    playAnimation()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A request error is handled like an unsuccessful response: no coupons and the
                    // animation still plays.
                    hasCoupons = false
                    playAnimation()
                }
            })
    }

    private fun showReceiveDialog() {
        // Nothing is shown when there is no top activity or it is not a FragmentActivity.
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        if (activity !is FragmentActivity) return
        val fragmentTag = YouzanMallReceiveDialog::class.java.simpleName
        val dialog: BaseDialogFragment = YouzanMallReceiveDialog.newInstance(hasCoupons, couponsList)
        // The host check uses this dialog's own activity, while the new dialog goes to the top
        // activity's fragment manager.
        if (lifecycleActivity != null && !requireActivity().isFinishing && !dialog.isShowing())
            dialog.show(activity.supportFragmentManager, fragmentTag)
    }

    private fun playAnimation() {
        if (destroyed || !isAdded) return
        binding.pagMallWelfare.play()
    }

    private fun stopAnimation() {
        if (destroyed || !isAdded) return
        binding.pagMallWelfare.stop()
    }

    // endregion

    // region Base Function

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onDestroyView runs before onDestroy, so destroyed is still false here and the stop
        // reaches the view.
        stopAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMallWelfareBinding.inflate(inflater, container, false)
        destroyed = false
        return binding.root
    }

    // endregion

    // region Companion Object

    companion object {

        private const val USER_ID_KEY = "CUR_USER_ID"

        @JvmStatic
        fun newInstance(userId: Int): YouzanMallWelfareDialog = YouzanMallWelfareDialog().apply {
            arguments = Bundle().apply {
                putInt(USER_ID_KEY, userId)
            }
        }
    }

    // endregion
}
