/*
 * Drives the settings screen through the view passed in at construction. Weight precision is read
 * from the local user-setting database. When changed, it is sent to the server unless the user has
 * one fixed id, and it is saved locally only after the server answers with code 0. Coach gender is
 * read and written through the course exporter, and each result goes straight back to the view.
 */
package com.fenvatia.haoqing.ui.activity.setting

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.course.export.CourseExporter
import com.fenvatia.haoqing.course.export.getInstance
import com.fenvatia.haoqing.logic.bean.UserSettingBean
import com.fenvatia.haoqing.logic.db.UserSettingDBManager
import com.fenvatia.haoqing.logic.http.AccountHttpService
import com.fenvatia.haoqing.service.AccountService
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.StringUtils

/**
 * <p>设置页的 Presenter</p>
 */
class SettingPresenter(val view : SettingContract.View) : BaseDestroyPresenter(), SettingContract.Presenter {

    /**
     * Both models are built lazily on first use, so a presenter that never touches course or
     * account settings creates neither.
     */
    private val courseModel by lazy { CourseExporter.getInstance() }
    private val accountModel by lazy { AccountHttpService() }


    override fun savePrecision(precision: Int, userId: Int) {
        // 该用户 id 不同步到服务器
        if (userId == 199999999) {
            // Returning early also skips the view update and the local save, so for this id
            // nothing changes through this method.
            return
        }
        accountModel.updatePrecision(precision = precision)
                .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                    override fun onNext(t: SimpleHttpResponse) {
                        super.onNext(t)
                        val httpRes = t.result
                        // Any other code or a null result leaves both the view and the stored
                        // setting untouched; this call passes false where loadUserSettingPrecision
                        // passes true.
                        if (httpRes != null && httpRes.code == 0) {// 0成功
                            view.showUserSettingPrecision(precision, false)

                            // Only userId and kgPrecision are set on the bean before it is saved.
                            val userSetBean = UserSettingBean()
                            userSetBean.userId = userId
                            userSetBean.kgPrecision = precision
                            AccountService(BaseApplication.mContext).saveUserSetting(userSetBean)

                        }
                    }

                    override fun onError(body: Throwable) {
                        val exception = HttpExceptionHelper.parse(MainApplication.mContext, body)
                        // The parsed exception message is computed for every error, and other
                        // throwable types always fall back to it.
                        val errMsg = if (body is HttpResultError) {
                            // 服务器返回的错误如果有msg优先使用
                            if (StringUtils.isNotEmpty(body.msg)) body.msg else exception.msg
                        } else {
                            exception.msg
                        }
                        view.showErrorMsg(errMsg)
                    }
                })
    }

    /**
     * 设置教练性别
     */
    override fun updateCourseCoachGender(gender: Int) {
        // The result arrives as a Boolean and is passed unchanged to setCourseCoachGenderResult.
        courseModel.updateCoachGender(gender)
                .subscribeWithDisposable(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
                    override fun onNext(body: Boolean) {
                        super.onNext(body)
                        view.setCourseCoachGenderResult(body)
                    }
                })
    }

    override fun loadUserSettingPrecision(userId: Int) {
        // 从本地数据库读取用户的体重精度
        val model = UserSettingDBManager(BaseApplication.mContext, 1, userId)
        var userSetBean = model.queryOne(UserSettingBean::class.java)

        // When no stored row exists, precision 1 is shown as the default.
        view.showUserSettingPrecision(if (userSetBean != null ) userSetBean.kgPrecision else 1,true)
    }

    override fun loadCourseCoachGender() {
        // No onError is overridden here, so failures are left to the base observer and the view
        // gets no gender.
        courseModel.getCoachGender()
                .subscribeWithDisposable(object : SimpleDisposableObserver<Int>(BaseApplication.mContext) {
                    override fun onNext(body: Int) {
                        super.onNext(body)
                        view.showCourseCoachGender(body)
                    }
                })
    }
}
