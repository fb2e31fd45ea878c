/*
 * Declares the calls for the signed-in user's account. Editing a scale family child and editing
 * the profile return Observables of HttpResponse, editUser reports through a BaseAlertListener
 * instead, and the rest read or write records keyed by uid. The companion object is exposed to
 * Java as the static field DEFAULT.
 */
package api

import app.alert3.BaseAlertListener
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.UserSettingBean
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean
import io.reactivex.Observable

/** The signed-in user's account and settings (local records and server edits); AccountSync implements it. */
interface ApiConfig {
    fun editScaleFamilyChild(familyId: Int, userName: String?, birthday: String?, sex: Short, activityId: Int, height: Int, czIcon: String?, targetWeight: Float, isShowTarget: Int): Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean?>?>

    fun queryUserBase(uid: Int): UserBase?

    fun queryUserSetting(uid: Int): UserSettingBean?

    fun updateUserSetting(uid: Int, distance: Int?, powerpk: Int?, nightmode: Int?, unit: Int?)

    fun setHealthStepSyncSwitch(uid: Int, stepRead: Int?)

    fun setHealthWeightWriteSwitch(uid: Int, weightWrite: Int?)

    fun editUserInfo(userBase: UserBase): Observable<HttpResponse<Any?>?>

    /**
     * Takes a UserBase like editUserInfo does, but delivers the HttpResponse to the listener
     * instead of returning an Observable.
     */
    fun editUser(userBase: UserBase, callback: BaseAlertListener<HttpResponse<Any?>?>)

    fun setHealthWeightSyncSwitch(uid: Int, weightRead: Int?)

    fun bindWeixinAccount(uid: Int)

    companion object DefaultInstanceHolder {
        @JvmField
        val DEFAULT: DefaultInstanceHolder = this
    }
}
