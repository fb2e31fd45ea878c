/*
 * Saves the menstrual settings entered in the guide, then adds a first period record, and reports
 * the outcome to the screen. addMenstruation chains the settings request into
 * saveMenstruationRecord through flatMap, so the record step starts only after the settings call
 * emits. Success posts a change event and sets the result LiveData. A false result or an error
 * sets the no-network message instead.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationRepository
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils
import unnamed.EventMessages
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import logging.Logger
import org.greenrobot.eventbus.EventBus

class MenstruationGuideViewModel: BaseViewModel() {
    private val model by lazy { MenstruationRepository() }

    /**
     * Only ever set to true here; the screen observes it through getResult.
     */
    private val resultLiveData = MutableLiveData<Boolean>()

    fun getResult(): LiveData<Boolean> {
        return resultLiveData
    }

    /**
     * 保存月经设置和月经记录
     */
    fun addMenstruation(startTime: Int, menstrualLastTime: Int, menstrualPeriod: Int) {
        //保存月经时长设置到服务器
        model.saveMenstrualSetting(menstrualLastTime, menstrualPeriod, startTime, 0, 0, 0)
            .flatMap<Boolean>{
                // Arguments are passed by position. startTime fills the parameter named
                // menstrualPeriod, menstrualPeriod fills menstrualLastTime, and menstrualLastTime
                // fills menstrualPeriodRet.
                saveMenstruationRecord(startTime, menstrualPeriod, menstrualLastTime, it)
            }
            .subscribe(object: SimpleDisposableObserver<Boolean>(AppContextHolder.getAppContext()){
                override fun onNext(success: Boolean) {
                    super.onNext(success)
                    // On success two events have gone out: the settings change posted in
                    // saveMenstruationRecord, and this record change.
                    if (success) {
                        //收到添加月经和月经修改的通知消息
                        EventBus.getDefault().post(EventMessages.MenstrualChangeEvent(0))
                        resultLiveData.value = true
                    }else {
                        liveMessage.value = ResourceUtils.getString(R.string.noNetwork)
                    }
                }

                // Errors from either the settings request or the record insert end up here, so
                // both show the same no-network message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    liveMessage.value = ResourceUtils.getString(R.string.noNetwork)
                }
            })
    }

    /**
     * 保存月经记录到服务器和本地
     */
    private fun saveMenstruationRecord(menstrualPeriod: Int, menstrualLastTime: Int, menstrualPeriodRet: Int, menstrualSetBean: MenstrualSetBean): Observable<Boolean> {
        var observable: Observable<Boolean>? = null
        //发送月经设置修改的消息
        EventBus.getDefault().post(EventMessages.MenstrueSetChangeEvent(0))
        //保存成功
        //若当前日期超过预估日期则将末次设为此时经前一天日期timeStamp
        if (menstrualPeriod != 0) {
            // Stays 0, meaning no end date, unless the span from the start day to today is longer
            // than the length it is compared with.
            var endTime = 0
            // 计算末次日期 （当前日期减去点击菜单的日期）
            val days: Int = DateUtils.getDaysBetween(menstrualPeriod, CustomDate().toZeoDateUnix()) + 1
            // days counts today inclusively. For example, if getDaysBetween returns 5 for a start
            // five days ago, days is 6. An end is set only when days exceeds menstrualLastTime.
            if (days > menstrualLastTime) { //周期超过经期时长，需要添加末次
                endTime = DateUtils.addDays(menstrualPeriodRet - 1, menstrualPeriod)
            }
            //存储服务器
            val menstruationRecord = MenstruationRecord().apply {
                // The record is marked unsynced (isSync 0) before it is handed to addRecord.
                isSync = 0
                startTime = menstrualPeriod
                this.endTime = endTime
                userId = UserManager.getInstance().getUserId()
            }
            Logger.debug("mira ", " guide addRecord = " + menstruationRecord)
            // 放到子线程执行
            observable = model.addRecord(menstruationRecord).subscribeOn(model.obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap<Boolean> (object : Function<MenstruationRecord,Observable<Boolean>>{
                    // The insert runs on the repository's IO scheduler and is observed on the main
                    // thread. The returned record is passed to emitSuccess, which emits a single
                    // true whatever the record holds.
                    override fun apply(t: MenstruationRecord): Observable<Boolean> {
                        return emitSuccess(t)
                    } 
                } )

        } else {
            // A start value of 0 skips the record entirely and reports success at once.
            observable = Observable.just(true)
        }
        //return Observable
        return observable
    }

    private fun emitSuccess(t: MenstruationRecord?) : Observable<Boolean> {
        return  Observable.just(true)
    }
}
