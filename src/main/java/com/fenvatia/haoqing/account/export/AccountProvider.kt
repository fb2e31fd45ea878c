package com.fenvatia.haoqing.account.export

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean
import io.reactivex.Observable

/** Account sync of the signed-in user and their family members, reached through [getAccountSync]. */
interface AccountProvider {
    /** Uploads the user's changed profile; [done] runs once it is answered. */
    fun syncUser(user: UserBase, done: () -> Unit)

    /** Sends a family member's changed profile (the fields of AccountApi.editScaleFamilyChild2). */
    fun updateChildUser(
        childId: Int, realName: String?, relevanceTxt: String?, sex: Short, height: Int, birthday: Int,
        avatarUrl: String?, basisWeight: Float, petMark: Int
    ): Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>

    companion object {
        @JvmField
        val INSTANCE = this
    }
}
