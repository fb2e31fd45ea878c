/*
 * Shows a one-button confirmation dialog over the current activity and runs a callback only when
 * its yes button is pressed. showYesNo supplies the default yes label and delegates to
 * showYesNoThen. That method subscribes on the main thread to the observable from
 * createYesNoObservable. The observable's create block builds the dialog in showYesNoDialog and
 * emits true from the button handler, and runIfConfirmed then calls the Runnable.
 */
package app.confirm

import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.account.R
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import io.reactivex.android.schedulers.AndroidSchedulers
import app.date.StringUtil

/**
 * 是/否确认对话框工具，封装是否提示并执行对应回调。
 */
class YesNoDialogs {

    companion object {

        /**
         * @param titleRes 对话框标题字符串资源 id。
         * @param messageRes 对话框消息字符串资源 id。
         * @param able 用户选择 yes 后需要执行的操作。
         */
        fun showYesNo(titleRes: Int, messageRes: Int, able: Runnable) {
            showYesNoThen(
                title = titleRes,
                message = messageRes,
                yes = R.string.btnYes,
                able = able,
            )
        }

        fun showYesNoThen(title: Int, message: Int, yes: Int, able: Runnable) {
            try {
                val observable = createYesNoObservable(
                    title = title,
                    message = message,
                    yes = yes,
                )
                // Both schedulers are the main thread, so the dialog is built and the Runnable
                // runs on the UI thread whatever thread the caller is on.
                observable.subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isConfirmed ->
                        runIfConfirmed(isConfirmed, able)
                    }
            } catch (e: Exception) {
                // Exceptions that reach this catch are only printed and are not rethrown to the
                // caller.
                e.printStackTrace()
            }
        }

        private fun runIfConfirmed(isConfirmed: Boolean, able: Runnable) {
            if (isConfirmed) {
                able.run()
            }
        }

        // 弹出对话框，用户点击 yes 时发出 true。
        fun createYesNoObservable(title: Int, message: Int, yes: Int): Observable<Boolean> {
            return Observable.create { emitter ->
                showYesNoDialog(
                    title = title,
                    message = message,
                    yes = yes,
                    emitter = emitter,
                )
            }
        }

        private fun showYesNoDialog(
            title: Int,
            message: Int,
            yes: Int,
            emitter: ObservableEmitter<Boolean>
        ) {
            // If there is no current activity, or it is finishing or destroyed, no dialog appears
            // and nothing is emitted, so the Runnable is never called.
            val activity = ActivityStack.getInstance().getCurrentActivity()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val dialogYesNo = YmDialogYesNo(
                    activity,
                    StringUtil.getStringRes(title, activity),
                    StringUtil.getStringRes(message, activity)
                )
                dialogYesNo.apply {
                    // The no button is hidden and no code here emits false, so the only outcomes
                    // are true on yes or no emission at all.
                    setBtnNoVisible(false)
                    setBtnYesText(
                        StringUtil.getStringRes(yes, activity)
                    ) { dialog, which ->
                        dialog.dismiss()
                        // onNext is skipped once the subscriber has disposed.
                        if (!emitter.isDisposed) {
                            emitter.onNext(true)
                        }
                    }
                    show()
                }
            }
        }
    }
}
