/*
 * Opens the right medal screen when a medal area is tapped, and counts the app's consecutive
 * launch days. onMedalLayoutClick builds one jump closure. It runs that closure at once, or only
 * after the repository confirms the medal is supported. updateConsecutiveDays keeps a last-day
 * timestamp and a day counter in the medal config, and reports runs of three or more days. Both
 * methods share one lazily created MedalRepository.
 */
package com.fenvatia.haoqing.ui.activity.medal.utils

import android.content.Context
import android.content.Intent
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.medal.ui.MyMedalActivity
import com.fenvatia.haoqing.ui.activity.medal.ui.MyMedalMallActivity
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import medal.export.MedalRepository
import java.util.Date
import kotlin.jvm.JvmStatic
import toast.ToastHelper

/**
 * 勋章特殊判断工具类
 */
object MedalSpecialChecker {

    /**
     * Created on first use and shared by the medal support check and the launch-day sync.
     */
    private val medalModel by lazy { MedalRepository() }


    /**
     * 勋章布局点击事件
     *
     * @param context Context
     * @param userId 勋章所属用户id
     * @param medalId 勋章id，为0时不指定勋章
     * @param fromString 来源
     */
    @JvmStatic
    fun onMedalLayoutClick(context: Context?, userId: Int, medalId: Int, fromString : String) {
        if (context == null) {
            return
        }
        // Deferred so the direct path and the async support check reuse the same jump. The
        // logged-in user id is read when the closure runs, not when the click happened.
        val finalJumpEvent = {
            val loginId = UserManager.getInstance().getCurrentUser().userId
            if (context != null) {
                // The current user's own medals open MyMedalActivity. Anyone else's open
                // MyMedalMallActivity, with the target id passed under "USERID".
                if (userId == loginId) {
                    val myMedalIntent = Intent(context, MyMedalActivity::class.java)
                    context.startActivity(myMedalIntent)

                    //  埋点
                    SensorsTracker.getInstance().trackMyMedalClick(fromString)
                } else {
                    val intent = Intent(context, MyMedalMallActivity::class.java)
                    intent.putExtra("USERID", userId)
                    context.startActivity(intent)
                    // The "昵称" source is tracked as "运营跳转"; every other source is tracked
                    // unchanged.
                    val sourceParam = if (fromString == "昵称") {
                        "运营跳转"
                    } else {
                        fromString
                    }
                    SensorsTracker.getInstance().trackMedalMallClick(sourceParam)
                }
            }
        }
        // A medalId of 0 means no specific medal, so no support request is made.
        if (medalId == 0) {
            // 无具体勋章点击 直接走默认跳转
            finalJumpEvent.invoke()
        } else {
            // 指定勋章点击 直接通过接口 过滤无效勋章
            medalModel.fetchMedalSupportCheck(medalId).subscribe(object : SimpleDisposableObserver<Boolean>(context) {
                override fun onNext(support: Boolean) {
                    super.onNext(support)
                    // The jump runs only when the repository emits true; false shows the
                    // unsupported-medal toast instead.
                    if (support) {
                        finalJumpEvent.invoke()
                    } else if (context != null) {
                        ToastHelper.ToastUtil.showToast(R.string.medal_not_supported)
                    }
                }
            })
        }
    }


    /**
     * 更新连续天数
     */
    fun updateConsecutiveDays() {
        val appConfig = ServiceRegistry.getInstance().getMedal()
        // Uses day-start millis, so two calls on the same day give the same value and a diffTime
        // of 0.
        val todayDate = DateUtils.getDayStartMillis(Date(System.currentTimeMillis()))
        // 超过该时间后不再统计
        if (todayDate <= 1674230400000L) {

            val lastDate = appConfig.getLastSyncZeroTime() // 最新一天上次记录时间戳
            val diffTime = todayDate - lastDate
            // Accepts 0 up to exactly one day, inclusive. Because both values are day starts, a
            // positive diff in this range means the last recorded day was yesterday.
            val diffWithOneDay = diffTime in 0..24 * 60 * 60 * 1000
            // Example: on the same day diffTime is 0, so neither setter runs and the count is
            // kept. After a gap of two days, or on a first run (lastDate 0, so diffTime equals
            // todayDate), diffTime is out of range. The last day then moves to today and the count
            // resets to 1.
            if (lastDate == 0L || !diffWithOneDay || diffTime <= 0) {
                if (!diffWithOneDay) {
                    // 最新一天记录超过一天，更新最新天为当前时间
                    appConfig.setLastSyncZeroTime(todayDate)
                }
                if (diffTime != 0L) {
                    // 重置1天
                    appConfig.setContinueSyncDays(1)
                }
            } else {
                // Reached only when lastDate is set and lies within one day before today. For
                // example, a stored count of 2 becomes 3.
                val dayCount = appConfig.getContinueSyncDays() + 1
                appConfig.setContinueSyncDays(dayCount)
                // 刷新当前记录天为当前时间
                appConfig.setLastSyncZeroTime(todayDate)

                // 发给服务器
                if (dayCount >= 3) {
                    // From the third consecutive day on, the count is sent to the server. The
                    // result and any error are ignored by the empty observer.
                    medalModel.syncContinueLaunchDays(dayCount)
                        .subscribe(object : Observer<Boolean> {

                            override fun onSubscribe(d: Disposable) = Unit

                            override fun onError(e: Throwable) = Unit

                            override fun onComplete() = Unit

                            override fun onNext(success: Boolean) = Unit

                        })
                }
            }
        }
    }


}
