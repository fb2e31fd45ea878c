/*
 * Fetches the target plan from the server, merges it with the locally stored copy and passes it to
 * the view. loadTargetPlan builds one Rx chain. Its flatMap runs on the IO scheduler, adds
 * JSON-string copies of the list fields, and then either updates the stored row with the same
 * planId or creates a new one. Callbacks are observed on the main thread, where the observer
 * toggles loading and forwards the plan or an error message to viewAlias.
 */
package com.fenvatia.scale.ui.activity.newtarge.share

import android.content.Context
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetHttpService
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import unnamed.AppPreferences
import unnamed.EventMessages
import unnamed.IoScheduler
import logging.Logger
import unnamed.MainScheduler

class TargetSharePresenter(
    context: Context,
    val viewAlias: TargetShareContract.NewTargetDetailView,
) : BaseDestroyPresenter(), TargetShareContract.Presenter {

    /**
     * Created lazily, on the first loadTargetPlan call.
     */
    private val model by lazy { NewTargetModel() }

    private val TAG = "TargetSharePresenter"

    /**
     * mContext and mView only alias the constructor arguments; loadTargetPlan uses viewAlias and
     * MainApplication.mContext instead.
     */
    val mContext = context

    val mView = viewAlias

    override fun loadTargetPlan() {
        val observable = model.getRetrofitService(NewTargetHttpService::class.java)
            .getTargetPlan(2)
            .flatMap { response ->
                // 请求到目标
                response.result?.run {
                    // Success requires both code 0 and non-null data; every other response falls
                    // through to the error path below.
                    if (code == 0 && response.data != null) {
                        val data = response.data as NewTargetBean
                        data.userId = UserManager.getInstance().userId
                        // The list fields ajustRecord and weekGoals are also filled in as JSON
                        // strings before the bean is handed to NewTargetDao.
                        data.ajustRecordGson = JSON.toJSONString(data.ajustRecord)
                        data.weekGoalsGson = JSON.toJSONString(data.weekGoals)
                        // 库中Id
                        val cacheData =
                            model.getNewTargetDb(MainApplication.mContext)
                        // Matching is by planId. Cached planId 7 against server planId 7 updates
                        // the existing row, reusing its id. Server planId 8 creates a new row.
                        // hasAddWeight is always taken from the cached row, so the server copy
                        // cannot overwrite that local flag.
                        if (cacheData != null && cacheData.planId == data.planId) {
                            data.id = cacheData.id
                            data.hasAddWeight = cacheData.hasAddWeight
                            Logger.log(
                                "devlog",
                                " new getTargetPlan 修改一条数据 = "
                            )
                            NewTargetDao(MainApplication.mContext).update(data)
                        } else {
                            Logger.log(
                                "devlog",
                                " new getTargetPlan 创建一条数据 = "
                            )
                            NewTargetDao(MainApplication.mContext).create(data)
                        }
                        return@flatMap Observable.just(data)
                    }

                    // Code 1501 also sets the new-target process preference before the error is
                    // raised.
                    if (code == 1501) {
                        AppPreferences.setNewTargetProcess(true)
                    }
                    // HttpResultError carries msgcn and code, so onError can check them.
                    Observable.error<NewTargetBean>(HttpResultError(msgcn, code))
                }
            }.subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
        // Because of observeOn above, these callbacks run on the main thread and can call the view
        // directly.
        subscribeUntilDestroy(observable, object : HttpResponseObserver<NewTargetBean>(MainApplication.mContext) {
            override fun onRequestStart() {
                super.onRequestStart()
                viewAlias.showLoading(true)
            }

            override fun onNext(t: NewTargetBean) {
                super.onNext(t)
                // Loading is hidden only after the plan has been shown.
                viewAlias.showTargetPlan(t)
                viewAlias.showLoading(false)
            }


            // Loading is hidden first for any error. The message starts as HttpExceptionHelper's
            // generic text and is replaced by the server's msg when that is non-empty.
            override fun onError(e: Throwable) {
                viewAlias.showLoading(false)
                val exception = HttpExceptionHelper.toResponseThrowable(
                    MainApplication.mContext,
                    e
                )
                var errorMsg = exception.msg
                if (e is HttpResultError) {
                    // For code 1331, the stored NewTargetBean rows for the current userId are
                    // deleted, and NewTargetDeletedEvent is posted so other listeners can react.
                    if (e.code == 1331) {
                        NewTargetDao(
                            MainApplication.mContext,
                            0,
                            arrayOf<Any>(UserManager.getInstance().userId)
                        ).delete(NewTargetBean::class.java)
                        EventBus.getDefault().post(EventMessages.NewTargetDeletedEvent())
                    }
                    if (StringUtils.isNotEmpty(e.msg)) {
                        errorMsg = e.msg
                    }
                }
                viewAlias.showTargetPlanError(errorMsg)
            }
        })
    }
}
