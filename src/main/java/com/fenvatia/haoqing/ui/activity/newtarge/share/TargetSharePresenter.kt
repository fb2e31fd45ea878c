/*
 * Fetches the current target plan from the server, saves it into the local target table and passes
 * it to the view, with loading and error display around the request. share() builds one Rx chain:
 * the HTTP call, then saveTargetPlan through flatMap, subscribed on the io scheduler and observed
 * on the main thread. saveTargetPlan either updates the stored row for the same plan id or creates
 * a new one, and turns any failed result into an HttpResultError. The observer shows the plan or
 * an error message, and for code 1331 it also clears the user's local target rows and posts
 * TargetDeletedEvent.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.share

import io.reactivex.ObservableSource
import io.reactivex.Observable
import android.content.Context
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetHttpService
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import com.fenvatia.haoqing.ui.base.BasePresenter
import events.TargetDeletedEvent
import app.logging.FileLogger
import org.greenrobot.eventbus.EventBus
import app.storage.UserDataFacade
import app.util7.UserInfoUtil
import app.date.StringUtil

class TargetSharePresenter constructor(val mContext: Context, val view: TargetShareContract.View2) :
    BasePresenter(),
    TargetShareContract.Presenter {

    val mView = view
    /**
     * Built on first use, so the repository exists only once share() or saveTargetPlan runs.
     */
    private val repository by lazy { NewTargetRepository() }
    private val tag = "TargetSharePresenter"

    override fun share() {
        // The loading indicator is switched on in onStart and off in both onNext and onError, so
        // every outcome that reaches the observer hides it.
        subscribeAndTrack(
            repository
                .getRetrofitService(NewTargetHttpService::class.java)
                .getTargetPlan(2,2)
                .flatMap(::saveTargetPlan)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            , object : SimpleErrorToastDisposableObserver<NewTargetBean>(MainApplication.mContext) {
                override fun onNext(t: NewTargetBean) {
                    super.onNext(t)
                    mView.showTargetPlan(t)
                    mView.showLoading(false)
                }

                override fun onError(e: Throwable) {
                    mView.showLoading(false)

                    // Starts from the generic message for the exception, and is replaced only when
                    // an HttpResultError carries a non-empty message of its own.
                    var msg : String = HttpExceptionHelper.handleException(MainApplication.mContext, e).msg
                    if (e is HttpResultError) {
                        // For code 1331 the stored target rows for the stored user id are deleted
                        // and listeners are told, and the error message is still shown afterwards.
                        if (e.code == 1331) {
                            // 删除当前用户的本地目标数据
                            NewTargetDBManager(
                                MainApplication.mContext,
                                0,
                                arrayOf<Any>(UserInfoUtil.getInstance().getStoredUId())
                            ).delete(NewTargetBean::class.java)
                            EventBus.getDefault().post(TargetDeletedEvent())
                        }

                        if (StringUtil.hasValue(e.msg)) {
                            msg = e.msg
                        }
                    }
                    mView.showTargetPlanError(msg)
                }

                override fun onStart() {
                    super.onStart()
                    mView.showLoading(true)
                }
            }
        )
    }

    /**
     * Runs as the flatMap mapper on the io thread that emits the response, so the database writes
     * stay off the main thread.
     */
    private fun saveTargetPlan(httpResponse: HttpResponse<NewTargetBean>) : ObservableSource<NewTargetBean>? {
        val result = httpResponse.result
        if (result != null) {
            // Success needs code 0 and non-null data; code 0 with null data goes to the error
            // branch and emits an error carrying code 0.
            if (result.code == 0 && httpResponse.getData() != null) {
                val targetBean = httpResponse.getData() as NewTargetBean
                targetBean.userId = UserInfoUtil.getInstance().getStoredUId()
                // The adjust records and week goals are written as JSON strings into their own
                // fields so they are stored along with the row.
                targetBean.ajustRecordGson = JSON.toJSONString(targetBean.getAjustRecord())
                targetBean.weekGoalsGson = JSON.toJSONString(targetBean.getWeekGoals())

                val local: NewTargetBean? = repository.queryLocalTarget(MainApplication.mContext)
                // With a matching plan id the local row id is copied so update() rewrites that
                // same row, and hasAddWeight is kept from the local copy instead of the server
                // copy.
                if (local != null && local.planId == targetBean.getPlanId()) {
                    targetBean.id = local.id
                    targetBean.hasAddWeight = local.hasAddWeight
                    FileLogger.d("wenny"," new getTargetPlan 修改一条数据 = ")
                    NewTargetDBManager(MainApplication.mContext).update(targetBean)
                } else {
                    FileLogger.d("wenny"," new getTargetPlan 创建一条数据 = ")
                    NewTargetDBManager(MainApplication.mContext).create(targetBean)
                }
                return Observable.just(targetBean)
            } else {
                if (result.code == 1501) {
                    // Code 1501 marks the user as new before the error is emitted.
                    UserDataFacade.setNewUser(true)
                }
                // The error carries msgcn and the code, which onError reads to choose its message
                // and the 1331 cleanup.
                return Observable.error(HttpResultError(result.msgcn, result.code))
            }
        } else {
            // A null here makes RxJava 2's flatMap signal an error, which reaches onError.
            return null
        }
    }

}
