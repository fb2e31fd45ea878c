/*
 * Debounces reloads of the stored user: scheduleRefresh replaces any pending run on the
 * ActivityStack handler, the run queries the account database for the stored user id, and the
 * result reaches the single callback set through setOnUserLoaded. cancelRefresh drops both the
 * callback and the pending run.
 */
package userrefresh

import android.content.Context
import app.ui.ViewUtils
import app.widget.refresh.UserRefreshListener
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.db.AccountDBManager
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.disposables.Disposable
import app.util7.UserInfoUtil

class UserRefresher : UserRefreshListener {

    private var onUserLoaded: ((Context, UserBase) -> Unit)? = null
    var disposable: Disposable? = null

    override fun notifyUser(userBase: UserBase) {
        // Outside updates reach the same callback, always with the application context.
        onUserLoaded?.invoke(BaseApplication.mContext, userBase)
    }

    fun setOnUserLoaded(action: (Context, UserBase) -> Unit) {
        onUserLoaded = action

    }

    fun scheduleRefresh(delay: Long) {
        ViewUtils.dispose(disposable)

        // Removing the earlier post first means repeated calls leave one pending run, timed by the
        // last delay.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshTask)
        ActivityStack.getInstance().getHandler().postDelayed(refreshTask, delay)

    }


    fun cancelRefresh() {
        // Cleared first so a query already running finds no callback and delivers nothing.
        onUserLoaded = null
        ViewUtils.dispose(disposable)

        ActivityStack.getInstance().getHandler().removeCallbacks(refreshTask)
    }

    private val refreshTask = Runnable {
        runRefresh(this)
    }

    fun queryUser(context: Context) {
        AccountDBManager(
            context,
            1,
            arrayOf<Any>(UserInfoUtil.getInstance().getStoredUId())
        )
            .asyncQueryOne(UserBase::class.java) { result ->
                onUserQueried(this, context, result)
            }
    }

    companion object {
        private fun runRefresh(refresher: UserRefresher) {
            val mContext = BaseApplication.mContext
            refresher.queryUser(mContext)
        }

        /**
         * Manager 回调后，通知 UI 更新用户状态。
         */
        private fun onUserQueried(refresher: UserRefresher, context: Context, result: Any?) {

            // A null result still produces a call, with an empty UserBase, so the callback always
            // gets a non-null user.
            if (result != null) {
                (refresher.onUserLoaded)?.invoke(context, result as UserBase)
                return
            }
            (refresher.onUserLoaded)?.invoke(context, UserBase())
        }


    }


}
