/*
 * Holds two medal side checks built on MedalApi. onMedalLayoutClick opens either the user's own
 * medal screen or another user's medal mall, can first ask the server whether a medal id is
 * supported, and records the entry in analytics. checkLoginStreak counts consecutive login days in
 * the preferences service and, from three days on, reports the streak to the server.
 */
package com.fenvatia.scale.ui.activity.medal.utils

import android.content.Context
import android.content.Intent
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.UserManager
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.medal.net.MedalApi
import com.fenvatia.scale.ui.activity.medal.ui.MyMedalActivity
import com.fenvatia.scale.ui.activity.medal.ui.MyMedalMallActivity
import toast.ToastUtil
import com.fenvatia.utils.common.DateUtils2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Date
import app.registry.ServiceRegistry

object MedalSpecialChecker {
    private val medalModel by lazy {
        MedalApi()
    }

    @JvmStatic
    fun onMedalLayoutClick(
        context: Context?,
        userId: Int,
        tryMedalId: Int,
        fromString: String,
    ) {
        context ?: return
        // The navigation is deferred so it can run either at once or after the support check. The
        // user's own id goes to MyMedalActivity, and any other id goes to MyMedalMallActivity with
        // the id passed as the USERID extra.
        val finalJumpEvent = {
            val myUid = UserManager.getInstance().user.userId
            context?.run {
                if (userId == myUid) {
                    startActivity(Intent(context, MyMedalActivity::class.java))
                    SensorsTracker.getInstance().trackEntry(fromString)
                } else {
                    startActivity(
                        Intent(context, MyMedalMallActivity::class.java).apply {
                            putExtra("USERID", userId)
                        }
                    )
                    // One specific fromString value is reported under a fixed substitute label;
                    // every other value is tracked as given.
                    val jumpSource = if ("昵称" == fromString) {
                        "运营跳转"
                    } else {
                        fromString
                    }
                    SensorsTracker.getInstance().trackJump(jumpSource)
                }
            }
        }
        // A tryMedalId of 0 skips the server check and navigates right away.
        if (tryMedalId == 0) {
            finalJumpEvent.invoke()
            return
        }
        medalModel.isSupported(tryMedalId)
            .subscribe(object : ContextSubscriber<Boolean>(context) {
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    // A false answer shows the not-supported toast instead of navigating.
                    if (t) {
                        finalJumpEvent.invoke()
                    } else {
                        context?.let {
                            ToastUtil.showToast(R.string.medal_not_supported, it)
                        }
                    }
                }
            })
    }

    fun checkLoginStreak() {
        //判断是否需要连续登录
        val config = ServiceRegistry.getInstance().preference
        // Days are compared by their start millis, so several launches on one day give an interval
        // of 0.
        var nowMills = DateUtils2.dayStartMillis(Date(System.currentTimeMillis()))

        //2023-1-21 0点后不再检查
        if (nowMills > 1674230400000L) {
            return
        }

        var lastLoginTime = config.lastLoginTime
        val interval = nowMills - lastLoginTime
        val isWithinConsecutiveDays = interval in 0..86400000

        // On the same day (interval 0) nothing changes. A first run (stored 0), a gap beyond
        // 86400000 ms, or a clock moved backwards stores today and restarts the streak at 1.
        if (lastLoginTime == 0L || !isWithinConsecutiveDays || interval <= 0) {
            //刚安装 or 油猴 or 时间不连续 or 非第一条
            if (!isWithinConsecutiveDays) {
                lastLoginTime = nowMills
                config.lastLoginTime = lastLoginTime
            }
            if (interval != 0L) {
                config.streakDays = 1
            }
            return
        }
        // Reaching this point means the interval is 1 to 86400000 ms, so the count goes up by one
        // and today is stored. For example, a stored 2 becomes 3 and triggers the request below.
        var streakDays = config.streakDays
        config.streakDays = ++streakDays
        config.lastLoginTime = nowMills
        //检查勋章收藏
        if (streakDays >= 3) {
            medalModel.streakMedal(streakDays)
                .subscribe(SpecialCheckObserver())
        }
    }

    /**
     * Casts every emitted item to Boolean before passing it to onResult.
     */
    class SpecialCheckObserver : Observer<Any> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: Any) {
            onResult(t as Boolean)
        }

        fun onResult(result: Boolean) {

        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }

    }
}
