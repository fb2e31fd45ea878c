/*
 * Reads the clipboard shortly after an activity asks for it and, when the text holds the invite
 * keyword, sends that text as a bind-invitation request and shows the outcome in a dialog. Control
 * runs from scheduleClipboardCheck to checkClipboard, then readClipboard and
 * requestBindInvitation, and ends in BindObserver, which calls showInviteDialog. Because this is a
 * singleton, the debounce time, the in-flight flag and the dialog flag are shared by every
 * activity that calls in.
 */
package invite.clipboard

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder
import app.logging.FileLogger
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.bean.BindInvitationBean

object ClipboardInviteHelper {

    /**
     * The keyword may appear anywhere in the text, and the whole trimmed clipboard text is sent,
     * not only the code.
     */
    const val inviteCodeKeyword = "邀请码"

    /**
     * Time of the last accepted trigger: a clip seen at 1000 ms blocks one at 2500 ms (a gap of
     * 1500) but lets one at 3000 ms through.
     */
    private var lastTriggerTime: Long = 0L
    const val DEBOUNCE_MS = 2000L

    /**
     * Set just before the request and cleared in BindObserver's onNext or onError, so only one
     * bind request runs at a time.
     */
    private var requesting = false

    /**
     * Set when a dialog is shown and cleared by its dismiss listener, so a second result cannot
     * stack another dialog on top.
     */
    private var dialogShowing = false
    /**
     * Posting on the decor view runs the check on the main thread after the delay, and the
     * activity may have finished by then, which checkClipboard tests.
     */
    fun scheduleClipboardCheck(activity: Activity) {
        // 延时 300ms 后再读取剪切板
        activity.window.decorView.postDelayed({
            this.checkClipboard(activity)
        }, 300)
    }

    private fun checkClipboard(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        readClipboard(activity)
        FileLogger.logDebug("剪切板 延时读取内容")
    }

    private fun readClipboard(activity: Activity) {
        // User checks come first, so filtered users never have their clipboard read.
        val user = UserInfoUtil.getInstance().getCurrentUser()
        if (user.userId == 199999999) {
            //访客
            FileLogger.logError("剪切板识别 访客 过滤 return")
            return
        }
        if (user.sex <= 0 || user.age <= 0 || user.height <= 80) {
            //资料未完善
            FileLogger.logError("剪切板识别 未完善资料 过滤 return")
            return
        }
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        try {
            if (!clipboard.hasPrimaryClip()) {
                FileLogger.logError("剪切板识别 没有剪切板内容 return")
                return
            }
            val clipData = clipboard.primaryClip
            if (clipData == null) {
                FileLogger.logError("剪切板识别 没有剪切板内容 clipData == null return")
                return
            }
            if (clipData.itemCount <= 0) {
                FileLogger.logError("剪切板识别 没有剪切板内容 count == 0 return")
                return
            }
            val item = clipData.getItemAt(0)
            // Only the first clip item is used; coerceToText turns non-text items into text, and a
            // null result ends the check without a log.
            val text: String = item.coerceToText(activity)?.toString()?.trim() ?: return
            if (text.isEmpty()) {
                FileLogger.logError("剪切板识别 内容为空 return")
                return
            }
            if (!text.contains(inviteCodeKeyword)) {
                FileLogger.logError("剪切板识别 不包含 $inviteCodeKeyword 过滤 return")
                return
            }
            val now = System.currentTimeMillis()
            if (now - lastTriggerTime < DEBOUNCE_MS) {
                FileLogger.logError("剪切板识别 快速触发 return")
                return
            }
            // The time is stored before the in-flight check, so a clip rejected because a request
            // is running still restarts the debounce window.
            lastTriggerTime = now
            if (requesting) {
                FileLogger.logError("剪切板识别 接口请求中 return")
                return
            }
            requesting = true
            requestBindInvitation(activity, text)

        } catch (ignored: Throwable) {
        }
    }

    fun requestBindInvitation(activity: Activity, copyString: String) {
        FileLogger.logDebug("剪切板识别 检测到邀请码内容：$copyString")
        val observable =
            CommunityRepository().bindInvitation(copyString)
        val application: Application = AppContextHolder.getApplication()
        observable.subscribe(BindObserver(activity, application))
    }

    class BindObserver(val activity: Activity, application: Application) :
        SimpleDisposableObserver<HttpResponse<BindInvitationBean?>>(application) {

        /**
         * The flag is cleared before the success check, so a response that fails the check ends
         * the request without any dialog.
         */
        override fun onNext(response: HttpResponse<BindInvitationBean?>) {
            super.onNext(response)
            requesting = false
            if (response.checkIsAskSuccess(false)) {
                showInviteDialog(activity, true, response.data)
            }
        }

        override fun onError(e: Throwable) {
            FileLogger.error("剪切板识别", "ononError  $e" + "handleError " + e)
            if (e is HttpResultError) {
                // Only this error code leads to the failure dialog, which uses the error message
                // as its text; every other error is only logged.
                if (e.code == 1295) {
                    val bean = BindInvitationBean(
                        text = e.msg,
                    )
                    showInviteDialog(activity, false, bean)
                }
            }
            requesting = false
        }
    }

    private fun showInviteDialog(
        activity: Activity, result: Boolean,
        bindInvitationBean: BindInvitationBean? = null
    ) {
        if (activity is FragmentActivity) {
            if (activity.isFinishing || dialogShowing) {
                return
            }
            dialogShowing = true
            val fragment = InviteDialog.create(result, bindInvitationBean)
            fragment.setDismissListener {
                dialogShowing = false
            }
            fragment.show(activity.supportFragmentManager, "InviteActivityClipboardDialog")
        }
    }
}
