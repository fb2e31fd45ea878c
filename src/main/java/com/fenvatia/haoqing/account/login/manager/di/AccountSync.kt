/*
 * Implements ApiConfig by delegating each call to AccountApi for network requests, AccountService
 * for user records and settings, UserSettingDBManager for reading settings, and AccountBinder for
 * binding. Setting updates go through updateSettings into updateUserSetting, where any omitted or
 * null value becomes -1.
 */
package com.fenvatia.haoqing.account.login.manager.di

import io.reactivex.Observable
import account.bind.AccountBinder
import api.ApiConfig
import android.content.Context
import api.AccountApi
import app.alert3.BaseAlertListener
import com.fenvatia.haoqing.common.EnumRegisterType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.UserSettingBean
import com.fenvatia.haoqing.logic.db.UserSettingDBManager
import com.fenvatia.haoqing.service.AccountService
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean
import com.fenvatia.lib.application.BaseApplication
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class AccountSync
@Inject constructor(@param:ApplicationContext val context: Context) :
    ApiConfig {
    // Assigned in init, so it is set before any method can run.
    lateinit var accountModel: AccountApi

    init {
        accountModel = AccountApi()
    }

    // Each setting left out defaults to -1, so a caller can pass just one named value.
    fun updateSettings(
        uid: Int,
        distance: Int? = -1,
        powerpk: Int? = -1,
        nightmode: Int? = -1,
        unit: Int? = -1
    ) {
        updateUserSetting(uid, distance, powerpk, nightmode, unit)
    }

    override fun editScaleFamilyChild(
        familyId: Int,
        userName: String?,
        birthday: String?,
        sex: Short,
        activityId: Int,
        height: Int,
        czIcon: String?,
        targetWeight: Float,
        isShowTarget: Int
    ): Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean?>?> {
        return accountModel.editScaleFamilyChild2(
            familyId,
            userName,
            birthday,
            sex,
            activityId,
            height,
            czIcon,
            targetWeight,
            isShowTarget
        )
    }

    override fun queryUserBase(uid: Int): UserBase? {
        return AccountService(context).queryUserBase(uid)
    }

    override fun queryUserSetting(uid: Int): UserSettingBean? {
        // Uses BaseApplication.mContext rather than the injected context; uid is the only query
        // argument.
        return UserSettingDBManager(BaseApplication.mContext, 1, arrayOf<Any>(uid)).queryOne(
            UserSettingBean::class.java
        )
    }

    override fun updateUserSetting(
        uid: Int,
        distance: Int?,
        powerpk: Int?,
        nightmode: Int?,
        unit: Int?
    ) {
        // Nulls are mapped to -1 here, so a null value and an omitted value reach AccountService
        // the same way.
        AccountService().updateUserSetting(
            uid,
            distance ?: -1,
            powerpk ?: -1,
            nightmode ?: -1,
            unit ?: -1
        )
    }

    override fun setHealthStepSyncSwitch(uid: Int, stepRead: Int?) {
        // The step switch is stored through the unit argument; distance, powerpk and nightmode are
        // sent as -1.
        updateSettings(uid, unit = stepRead)
    }

    override fun setHealthWeightWriteSwitch(uid: Int, weightWrite: Int?) {
        // The weight write switch goes through powerpk, and the others are sent as -1.
        updateSettings(uid, powerpk = weightWrite)
    }

    override fun editUserInfo(userBase: UserBase): Observable<HttpResponse<Any?>?> {
        return accountModel.editUserInfo2(userBase)
    }

    override fun editUser(userBase: UserBase, callback: BaseAlertListener<HttpResponse<Any?>?>) {
        AccountService(context).editUser(userBase, callback)
    }

    override fun setHealthWeightSyncSwitch(uid: Int, weightRead: Int?) {
        // The weight read switch goes through nightmode, and the others are sent as -1.
        updateSettings(uid, nightmode = weightRead)
    }

    override fun bindWeixinAccount(uid: Int) {
        // Binds with the value of the WEIXIN_REGITSTER type converted to Int.
        AccountBinder().bindAccount(EnumRegisterType.WEIXIN_REGITSTER.`val`.toInt())
    }
}
