/*
 * Shows a full-screen, non-cancelable dialog that asks the user to accept or decline a pet, and
 * reports the outcome to other screens over the default EventBus. Confirm calls agreeToReceivePet2
 * on a PetRepository. When that call succeeds, the dialog posts a UiStates.MessageState carrying
 * the returned link URL and then dismisses itself. Cancel dismisses right away: when opened from
 * web it first posts a LoadingState, otherwise it first sends refuseToReceivePet2. The isFromWeb
 * flag, read from the arguments that newInstance sets, chooses the branch in each path, and every
 * dismissal posts UiStates.EmptyState.
 */
package pet.receive

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.ui.ActivityStack
import appcontext.AppContextHolder
import app.dialog.BaseDialogFragment
import app.di4.PlusMemberService
import app.di4.getRepository
import app.state2.UiStates
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import app.ui.setThrottledClickListener
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.pet.bean.PetFloatingInfoBean
import com.fenvatia.haoqing.pet.databinding.DialogYmPetReceiveBinding
import com.fenvatia.haoqing.pet.manager.PetManager
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import pet.PetRepository
import org.greenrobot.eventbus.EventBus
import app.date.StringUtil

class PetReceiveDialog : BaseDialogFragment() {

    /**
     * Created on first use; both the accept request and the refuse request go through this one
     * instance.
     */
    private val viewModel by lazy { PetRepository() }

    /**
     * Non-null only between onCreateView and onDestroyView, so the destroyed view hierarchy is not
     * kept referenced and later ?. accesses do nothing.
     */
    private var binding: DialogYmPetReceiveBinding? = null

    /**
     * The == true turns missing arguments or a missing key into false rather than null.
     */
    private val isFromWeb by lazy {
        return@lazy arguments?.getBoolean(SOURCE_OF_WEB_KEY, false) == true
    }

    companion object {
        const val SOURCE_OF_WEB_KEY = "SOURCE_OF_WEB"

        /**
         * A dialog built with the plain constructor has no arguments and so behaves as
         * not-from-web; the full-screen theme is set here before the dialog is shown.
         */
        fun newInstance(isFromWeb: Boolean): PetReceiveDialog {
            val bundle = Bundle()
            bundle.putBoolean(SOURCE_OF_WEB_KEY, isFromWeb)
            val dialog = PetReceiveDialog()
            dialog.arguments = bundle
            dialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogYmPetReceiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted after super on every dismissal, including those triggered from the request
        // callbacks below.
        EventBus.getDefault().post(UiStates.EmptyState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog; the click and response paths
        // below call dismiss themselves.
        isCancelable = false
        binding?.apply {

            // 空白区域，防止穿透
            root.setThrottledClickListener {

            }
            // 中间内容，防止穿透
            clPetReceiveDialogContent.setThrottledClickListener {

            }

            // Confirm does not dismiss here; dismissal waits for the response, and on a failed
            // check or an ordinary error the dialog stays open.
            tvPetReceiveConfirm.setThrottledClickListener {

                requestPetFloatingInfo()
            }
            // Dismisses immediately whatever the refuse request returns; that request's observer
            // keeps running after the dialog is gone.
            tvPetReceiveCancel.setThrottledClickListener {

                // From web no refuse request is sent, only the LoadingState.
                if (isFromWeb) {

                    EventBus.getDefault().post(UiStates.LoadingState())
                }
                else {

                    requestPetUse()
                }

                this@PetReceiveDialog.dismiss()
            }
        }
    }

    override fun requestRestLayoutParams(): Boolean = true

    /**
     * Makes the window transparent, full size, centered and undimmed, but only when
     * checkStateInvalid() is false.
     */
    override fun resetScreenLayoutParams(isScreenChange: Boolean) {

        // 设置全屏
        if (!checkStateInvalid()) {
            dialog?.window?.apply {
                // 设置window背景，默认取系统背景为白色
                setBackgroundDrawableResource(android.R.color.transparent)
                // 获取当前窗口属性
                val lp = attributes
                // 宽度充满全屏
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                // 高度充满全屏
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                // 设置居中
                lp.gravity = Gravity.CENTER
                // 设置灰度，系统默认为浅灰:0.5f
                lp.dimAmount = 0f
                // 设置窗口管理器的属性
                attributes = lp
            }
        }
    }

    /**
     * 请求悬浮信息
     */
    private fun requestPetFloatingInfo() {
        // The observer is built with the application context, so its callbacks do not hold the
        // dialog's context.
        viewModel.agreeToReceivePet2()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<PetFloatingInfoBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<PetFloatingInfoBean>) {
                    super.onNext(response)

                    // On a failed check it returns without dismissing, and the user can tap
                    // confirm again.
                    if (!response.checkIsAskSuccess(false)) {

                        // 领取失败
                        return
                    }

                    // data may be null, in which case a null link is posted.
                    val bean = response.data
                    
                    // From web: MessageState with visibility true, then PlainEventT; otherwise
                    // MessageState with visibility false only.
                    if (isFromWeb) {
                    
                        EventBus.getDefault().post(UiStates.MessageState(bean?.linkUrl, visibility = true))
                        EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
                    }
                    else {

                        EventBus.getDefault().post(UiStates.MessageState(bean?.linkUrl, visibility = false))
                    }

                    dismiss()
                }

                override fun onError(error: Throwable) {
                    // Computed for every error, even the 3005 and 3006 branches that return
                    // without using it.
                    val errorBean =
                        HttpExceptionHelper.handleException(
                            AppContextHolder.getApplication(),
                            error
                        )
                    // Example: an HttpResultError with code 500 and an empty msg shows
                    // errorBean.msg; with a non-empty msg it shows error.msg; any other Throwable
                    // always shows errorBean.msg.
                    val msg = if (error is HttpResultError) {
                        when (error.code) {
                            // Mirrors the success path without a link URL, using visibility equal
                            // to isFromWeb, and returns before any toast.
                            3005 -> {

                                EventBus.getDefault().post(UiStates.MessageState(visibility = isFromWeb))

                                if (isFromWeb) {
                                    EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
                                }

                                dismiss()

                                return
                            }
                            // Opens the renewal dialog only when the top activity is a
                            // FragmentActivity that is not finishing; no toast is shown.
                            3006 -> {
                                // 需要开通会员

                                ActivityStack.getInstance().topActivity()?.let {

                                    val activity = if (!it.isFinishing && it is FragmentActivity) it else null

                                    activity?.let { fragmentActivity ->
                                        PlusMemberService.getRepository().showPlusMemberRenewalDialog(fragmentActivity, HaoqingPlusMemberDialogModule.MODULE_PET, false)
                                    }
                                }

                                // From web the receive dialog stays open behind the renewal
                                // dialog.
                                if (!isFromWeb) {
                                    dismiss()
                                }

                                return
                            }
                            else -> {

                                if (StringUtil.hasValue(error.msg)) error.msg else errorBean.msg
                            }
                        }
                    } else {
                        errorBean.msg
                    }
                    ToastUtils.showToast(msg, false)
                }
            })
    }

    /**
     * 拒绝领取宠物
     */
    private fun requestPetUse() {
        // Captured before the request, so the notice is closed for the user who refused even if
        // the stored id changes before the response.
        val originalUId = UserInfoUtil.getInstance().storedUId

        viewModel.refuseToReceivePet2()
            .subscribe(object :
                SimpleDisposableObserver<SimpleHttpResponse>(AppContextHolder.getApplication()) {
                override fun onNext(simpleResult: SimpleHttpResponse) {
                    super.onNext(simpleResult)

                    // Only result code 0 closes the notice; any other code or a null result is
                    // ignored here, and no onError is overridden.
                    if (simpleResult.result?.code == 0) {

                        PetManager.instance.onReceiveNoticeClosed(originalUId)
                    }
                }
            })
    }

}
