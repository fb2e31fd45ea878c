/*
 * Sends the user from the top activity of ActivityStack to a WeChat mini program once they
 * confirm. jumpToMiniProgram screens the request and shows a toast when WeChat is missing or an
 * argument is blank. Otherwise showJumpDialog asks the user, and only its jump button calls
 * launchMiniProgram, which issues the SDK launch request.
 */
package app.share

import android.app.Activity
import android.content.Context
import check.AppInstallChecker
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import com.fenvatia.haoqing.ui.ActivityStack
import jaldelio.JaldeLio

class WeChatMiniProgramLauncher {

    fun jumpToMiniProgram(appId: String?, originalId: String?, miniPrograms: String?) {
        // If there is no current activity, or it is finishing, the call ends silently with no
        // toast.
        val activity = ActivityStack.getInstance().currentActivity() ?: return
        if (activity.isFinishing) {
            return
        }
        // The install check runs first, so without WeChat the not-installed tip is shown even when
        // the arguments are blank.
        if (!AppInstallChecker.isWeChatInstalled(activity)) {
            showNotInstalledTip(activity)
            return
        }

        if (appId.isNullOrBlank() || originalId.isNullOrBlank() || miniPrograms.isNullOrBlank()) {
            showErrorTip(activity)
            return
        }

        showJumpDialog(activity, appId, originalId, miniPrograms)
    }

    fun showErrorTip(activity: Activity) {
        JaldeLio.makeShortToast(R.string.wechat_mini_program_error_tip)
    }

    fun showNotInstalledTip(activity: Activity) {
        JaldeLio.makeShortToast(R.string.wechat_not_install_tip)
    }

    fun showJumpDialog(
        activity: Activity,
        appId: String,
        originalId: String,
        miniPrograms: String
    ) {
        val title = activity.resources.getString(R.string.wechat_mini_program_jump_title);
        val btnJump = activity.resources.getString(R.string.wechat_mini_program_jump_sure)
        val btnCancel = activity.resources.getString(R.string.wechat_mini_program_jump_cancel)
        val dialog = YmDialogYesNo(
            activity,
            title,
            null
        )

        // The yes slot carries the cancel label and only dismisses. The no slot carries the jump
        // label and launches before dismissing.
        dialog.setBtnYesText(btnCancel) { dialog, _ ->
            dialog.dismiss()
        }
        dialog.setBtnNoText(btnJump) { dialog, _ ->
            launchMiniProgram(activity, appId, originalId, miniPrograms)
            dialog.dismiss()
        }

        // Rechecked just before show, so the dialog is never shown on a finishing activity.
        if (activity.isFinishing) {
            return
        }
        dialog.show()
    }

    /**
     * 启动微信小程序
     */
    fun launchMiniProgram(context: Context, userName: String, path: String, appId: String) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.miniprogramType = 0
        // A new API object is made for each launch and registered with the id before the request
        // is sent.
        val iwxapi = WXAPIFactory.createWXAPI(context, appId)
        iwxapi.registerApp(appId)
        iwxapi.sendReq(req)
    }

}
