/*
 * Builds the current Monday-to-Sunday weight series for a widget and hands it to a registered
 * callback. Every refresh goes through postRefresh, which stops any load in flight, drops a
 * waiting run and posts refreshTask on the shared handler. The task runs loadWeekData:
 * queryWeightList reads stored records on an io thread, and buildWeekItems turns them into seven
 * day items. On the main thread, onNext reduces those items to daily values, max, min and today's
 * value for updateCallback. release clears the callback and stops both the waiting task and the
 * current load.
 */
package com.fenvatia.haoqing.widgets.trend

import com.fenvatia.haoqing.ui.ActivityStack
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.haoqing.common.WeekNumStyle
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.widgets.WeightListItemBean
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import app.util7.UserInfoUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.widget.refresh.UserRefreshListener
import app.ui.ViewUtils
import app.date.DateUtils2
import app.date.NumberUtils
import java.util.Calendar
import java.util.Date

@StabilityInferred(parameters = 0)
class WidgetWeightListRepository : UserRefreshListener {

    private var userBase: UserBase? = null
    private var accountKey: String? = null

    /**
     * Subscription of the latest load. Once postRefresh or release disposes it, the create emitter
     * drops the query's later onNext, so a stale result never reaches updateCallback.
     */
    private var disposable: Disposable? = null
    private val refreshTask = Runnable {
        loadWeekData(BaseApplication.mContext)
    }

    /**
     * Arguments, in order: context, seven daily values from Monday to Sunday, max, smallest
     * positive value, whether any items came back, and today's value.
     */
    private var updateCallback: ((Context?, FloatArray, Float, Float, Boolean, Float) -> Unit)? = null

    override fun notifyUser(userBase: UserBase) {
        this.userBase = userBase
        this.accountKey = UserInfoUtil.getInstance().getWeightUnitName()
        // The delay merges bursts of notifications into one load, because each postRefresh removes
        // the task still waiting.
        postRefresh(2000)
    }

    private fun buildWeekItems(weightItemList: List<WeightChart>?): List<WeightListItemBean> {
        val result: MutableList<WeightListItemBean> = mutableListOf()
        // Keyed by dateNum; if two records share a day, the later one in the list wins.
        val weightMap: HashMap<Int, WeightChart> = HashMap()

        weightItemList?.let {
            for (item in it) {
                weightMap[item.dateNum] = item
            }
        }

        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val startMonday = 1//Calendar 默认从周日开始算，DAY_OF_WEEK 减 1 后周日为 0

        // Each pass moves the calendar to weekday i of the current week (Monday 1 to Sunday 7). On
        // a Wednesday, day is 3, so the first pass adds -3+1 = -2 and lands on Monday; after that
        // day equals i-1 and each pass adds +1. On a Sunday, day 0 counts as 7, so the first pass
        // adds -6.
        for (i in startMonday..7) {
            val day = calendar[Calendar.DAY_OF_WEEK] - 1

            calendar.add(Calendar.DATE, -(if (day == 0) 7 else day) + i)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val seconds = (calendar.time.time / 1000).toInt()
            val dayNum = DateUtils2.formatAsInt(calendar.time, EnumDateFormatter.DATE_NUM)
            val isToday = DateUtils2.isSameDayAsToday(seconds)
            val labelStr = if (isToday) "今" else app.util7.DateUtils2.getWeekdayLabel(
                calendar.time,
                WeekNumStyle.SIMPLE
            )

            val item = WeightListItemBean()
            item.label = labelStr
            item.dateNum = dayNum
            item.select = isToday

            // Days without a record keep the item's default value; onNext counts only values above
            // 0 as recorded.
            val weightChart = weightMap[dayNum]
            weightChart?.let {
                item.value = toDisplayWeight(it.weight)
            }
            result.add(item)
        }

        return result

    }

    private fun toDisplayWeight(weight: Float): Float {
        return NumberUtils.weightToFloat(
            EnumWeightUnit.get(
                UserInfoUtil.getInstance().currentUser.unit
            ), weight, UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        )
    }

    private fun queryWeightList(subscriber: ObservableEmitter<List<WeightListItemBean>>?) {
        val currentUser = UserInfoUtil.getInstance().currentUser
        val unit: Int = currentUser.getUnit().toInt()
        val nowDateTime = Date()
        val endNum =
            DateUtils2.formatAsInt(nowDateTime, EnumDateFormatter.DATE_NUM)
        val oldDate =
            Date(DateUtils2.getSecondsOfDay(Date()) * 1000L)
        val startNum =
            DateUtils2.formatAsInt(oldDate, EnumDateFormatter.DATE_NUM)

        // The callback emits one list and completes, so each load gives one onNext; a null
        // response becomes an empty list, which onNext reports with the flag false.
        WeightChartDBManager(
            BaseApplication.mContext,
            18,
            currentUser.userId,
            startNum,
            endNum
        ).asyncQueryAll(WeightChart::class.java) { response ->
            if (null == response) {
                subscriber?.onNext(mutableListOf())
                subscriber?.onComplete()
            } else {
                subscriber?.onNext(buildWeekItems(response as List<WeightChart>))
                subscriber?.onComplete()
            }
        }
    }

    private fun loadWeekData(context: Context) {
        Observable.create<List<WeightListItemBean>> { emitter ->
            queryWeightList(emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<List<WeightListItemBean>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(weeks: List<WeightListItemBean>) {
                    val data = FloatArray(7)
                    var max = 0F
                    var min = 0F
                    var lastWeightInfo = 0F
                    if (weeks.isEmpty()) {
                        for (i in 0..6) {
                            data[i] = min
                        }
                        updateCallback?.invoke(context, data, max, min, false, lastWeightInfo)
                    } else {
                        // min is the smallest value above 0, so empty days don't pull the range
                        // down. With [0, 60.5, 0, 59.8, 0, 0, 0], max is 60.5 and min is 59.8; if
                        // no value is above 0, min stays 0.
                        max = weeks.maxOf { it.value }
                        val size = weeks.size
                        for (i in 0 until size) {
                            val value = weeks[i].value
                            // select marks today, so lastWeightInfo is today's value as
                            // buildWeekItems set or left it.
                            if (weeks[i].select){
                                lastWeightInfo = weeks[i].value
                            }
                            if (value > 0) {
                                if (min == 0f) {
                                    min = value
                                }
                                if (min > value) {
                                    min = value
                                }
                            }

                            data[i] = value
                        }
                        updateCallback?.invoke(context, data, max, min, true, lastWeightInfo)
                    }
                }
            })
    }

    /**
     * Replaces any earlier callback; a load already running delivers to the new one, because
     * onNext reads the field when it fires.
     */
    fun setUpdateCallback(action: (Context?, FloatArray, Float, Float, Boolean, Float) -> Unit) {
        this.updateCallback = action
        // Only stores the callback and user; no load starts until notifyUser.
        this.userBase = UserInfoUtil.getInstance().currentUser
        this.accountKey = UserInfoUtil.getInstance().getWeightUnitName()
    }

    fun postRefresh(delay: Long) {
        // Disposing first keeps a slower earlier load from delivering after a newer one; removing
        // before posting leaves at most one refreshTask waiting.
        ViewUtils.dispose(disposable)
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshTask)
        ActivityStack.getInstance().getHandler().postDelayed(refreshTask, delay)
    }

    fun release() {
        // A result already queued for the main thread then finds no callback and is dropped.
        updateCallback = null
        ViewUtils.dispose(disposable)
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshTask)
    }
}
