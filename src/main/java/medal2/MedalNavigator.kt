/*
 * Routes a request to view medals either straight to a medal page or through a server check, and
 * keeps a day-streak count that reports to the medal service. openMedal decides whether to check
 * support, openMedalPage picks the own-medal or other-user page and logs a tracking event, and
 * checkSignInStreak compares the stored last-day value with today's to grow or reset the streak.
 */
package medal2

import analytics2.SensorsTracker
import android.content.Context
import android.content.Intent
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.medal.R
import com.fenvatia.haoqing.ui.activity.medal.ui.MyMedalActivity
import com.fenvatia.haoqing.ui.activity.medal.ui.MyMedalMallActivity
import java.util.Date
import medal.export.MedalRepository
import toast.AppToast
import app.util7.UserInfoUtil
import app.date.DateUtils2

object MedalNavigator {

    /**
     * Created on first access and then shared by openMedal and checkSignInStreak.
     */
    val service: MedalRepository by lazy {
        MedalRepository()
    }


    @JvmStatic
    fun openMedal(context: Context?, userId: Int, type: Int, fromString: String) {
        if (context == null) return
        // Wrapped in a lambda so the direct path and the async callback open the same page with
        // the same arguments.
        val goingDetail = {
            openMedalPage(context, userId, fromString)
        }
        if (type == 0) {
            goingDetail()
            return
        }
        // Any non-zero type waits for the server answer: true opens the page, false shows a toast.
        service.fetchMedalSupportCheck(type)
            .subscribe(object : SimpleDisposableObserver<Boolean>(context) {
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    if (t) {
                        goingDetail()
                        return
                    }
                    if (context != null) {
                        AppToast.makeShortToast(R.string.medal_not_supported)
                    }
                }
            })
    }

    private fun openMedalPage(context: Context?, medalUserId: Int, fromString: String) {
        val currentUserID = UserInfoUtil.getInstance().currentUser.userId
        context?.run {
            // Compares against the signed-in user's id: equal opens the own-medal page without
            // extras, otherwise the other user's id travels in the USERID extra.
            if (medalUserId == currentUserID) {
                val intent = Intent(this, MyMedalActivity::class.java)
                startActivity(intent)
                SensorsTracker.getInstance().trackMedalPageView(fromString)
            } else {
                val intent = Intent(this, MyMedalMallActivity::class.java)
                intent.putExtra("USERID", medalUserId)
                startActivity(intent)

                // Only the tracking label changes here: a fromString of "昵称" is logged as "运营跳转",
                // and the activity receives no from value.
                val fromStringNew = if ("昵称" == fromString) "运营跳转" else fromString
                SensorsTracker.getInstance().trackPersonMedalView(fromStringNew)
            }
        }
    }


    /**
     * 综合上次打开app时间和用户进度判断是否打标
     * 避免重复打标
     */
    fun checkSignInStreak() {
        val instance = ServiceRegistry.getInstance().medal
        //当天签到时间
        val currentDate = Date(System.currentTimeMillis())
        val todayClockInTimeMillis = DateUtils2.startOfDayMillis(currentDate)

        //超出指定时间不勋章
        if (todayClockInTimeMillis > 1674230400000) {
            return
        }

        //上次签到时间
        val lastClockInTimeMillis = instance.getLastSyncZeroTime()
        //上次签到时间与当前时间的时间差
        val diffMillis = todayClockInTimeMillis - lastClockInTimeMillis
        //上次签到时间是否为昨天（排除日历修改）
        val isYesterday = (0..86400000).contains(diffMillis)
        // Traces: with no stored value (0) the gap for any current date exceeds the range, so last
        // is set to today and days to 1; on the same day the gap is 0 and nothing is written; a
        // negative gap also resets to today and 1 day.
        when {
            lastClockInTimeMillis == 0L || !isYesterday || diffMillis == 0L -> {
                //签到信息为空 非昨天签到
                if (!isYesterday) {//发现日期发生改变
                    instance.setLastSyncZeroTime(todayClockInTimeMillis)
                }
                if (diffMillis != 0L) {
                    instance.setContinueSyncDays(1)
                }
            }

            // Reached only when the gap is greater than 0 and at most 86,400,000. The count read
            // by getContinueSyncDays is raised by one and written back.
            diffMillis > 0L -> {
                //签到信息存在，判断上次签到时间是否为当天,如不是当天
                val newProgress = instance.getContinueSyncDays() + 1
                instance.setContinueSyncDays(newProgress)
                // The last day is updated only here and in the reset above, so a second call on
                // the same day finds a zero gap and adds nothing.
                instance.setLastSyncZeroTime(todayClockInTimeMillis)

                //连续进行签到调用勋章接口
                if (newProgress >= 3) {
                    // Reported from the third consecutive day on, e.g. a count of 2 plus one gives
                    // 3 and syncs 3; the result and any error are discarded.
                    service.syncContinueLaunchDays(newProgress)
                        .subscribe(MedalCheckObserver())
                }
            }
        }
    }


}
