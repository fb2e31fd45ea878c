/*
 * Turns settings-screen events into local lookups and requests, and pushes the results back
 * through SettingContract.SettingView. Gender and save events read UserSettingDBManager or the
 * course coach service. A precision change is sent through AccountApi.saveUserSetting2, and once
 * the server returns code 0 it is shown and written into the stored user setting. Errors from that
 * save reach the view as a message.
 */
package com.fenvatia.haoqing.ui.activity.setting

import androidx.compose.runtime.internal.StabilityInferred
import api.AccountApi
import app.date.StringUtil
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.logic.bean.UserSettingBean
import com.fenvatia.haoqing.logic.db.UserSettingDBManager
import com.fenvatia.haoqing.service.AccountService
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import course.router.CourseService
import course.router.serviceOf

/**
 * 用户设置
 */
@StabilityInferred(parameters = 0)
class UserSettingPresenter(val view: SettingContract.SettingView) : BasePresenter(), SettingContract.SettingPresenter {

    /**
     * Resolved by serviceOf on first use. It supplies both the checkPermission stream and the
     * status stream.
     */
    val courseCoachModel by lazy {
        CourseService.DEFAULT.serviceOf()
    }
    private val precisionApi by lazy {
        AccountApi()
    }

    override fun onGenderSelected(sex: Int) {
        // Queries a stored setting with the selected value as the argument. If one exists, its
        // kgPrecision is shown; otherwise precision 1 is shown. The flag is true in both cases,
        // while onPrecisionChanged passes false.
        UserSettingDBManager(BaseApplication.mContext, 1, arrayOf<Any>(sex)).queryOne(UserSettingBean::class.java)?.let {
            view.showUserSettingPrecision(it.kgPrecision, true)
        } ?: kotlin.run {
            view.showUserSettingPrecision(1, true)
        }
    }

    override fun onPrecisionSelected(sex: Int) {
        // The boolean from checkPermission is handed straight to setCourseCoachGenderResult.
        subscribeAndTrack<Boolean>(
            courseCoachModel.checkPermission(sex),
            object : SimpleDisposableObserver<Boolean>(
                BaseApplication.mContext
            ) {
                override fun onNext(data: Boolean) {
                    super.onNext(data)
                    view.setCourseCoachGenderResult(data)
                }
            })
    }

    override fun onSave() {
        // The integer emitted by status is passed on unchanged to showCourseCoachGender.
        subscribeAndTrack<Int>(
            courseCoachModel.status,
            object : SimpleDisposableObserver<Int>(
                BaseApplication.mContext
            ) {
                override fun onNext(data: Int) {
                    super.onNext(data)
                    view.showCourseCoachGender(data)
                }
            }
        )
    }

    override fun onPrecisionChanged(precisionConfigId: Int, userId: Int) {
        // reserved user id: nothing is saved for it
        if (userId == 199999999) return
        // Only the precision config id carries a value, and the remaining three arguments are sent
        // as -1.
        precisionApi.saveUserSetting2(
            precisionConfigId,
            -1,
            -1,
            -1
        ).subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            override fun onNext(data: SimpleHttpResponse) {
                super.onNext(data)
                // A null result or any code other than 0 leaves both the view and the local store
                // untouched.
                if (data.result?.code == 0) {
                    view.showUserSettingPrecision(precisionConfigId, false)

                    // Reuses this user's stored record when there is one, so only userId and
                    // kgPrecision change and the other fields are saved as they were. For example,
                    // config id 2 for user 42 rewrites that record with kgPrecision 2; with no
                    // record, a new bean is filled instead.
                    val bean = UserSettingDBManager(BaseApplication.mContext, 1, arrayOf<Any>(userId)).queryOne(UserSettingBean::class.java)
                        ?: UserSettingBean()
                    bean.userId = userId
                    bean.kgPrecision = precisionConfigId
                    AccountService(BaseApplication.mContext).saveUserSetting(bean)
                }
            }

            override fun onError(e: Throwable) {
                val handle = HttpExceptionHelper.handleException(MainApplication.mContext, e)
                // An HttpResultError with a non-empty msg shows that msg. Any other error, or an
                // empty msg, shows the message from HttpExceptionHelper.
                val errorMsg = if (e is HttpResultError) {
                    if (StringUtil.hasValue(e.msg)) e.msg!! else handle.msg!!
                } else {
                    handle.msg!!
                }
                view.showErrorMsg(errorMsg)
            }

        })

    }
}
