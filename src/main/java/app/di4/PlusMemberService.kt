package app.di4

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberStatus
import com.fenvatia.haoqing.member.export.bean.AllVipStatusBean
import io.reactivex.Observable

/**
 * The Plus membership as other modules see it (implemented by HaoqingPlusMemberApi; the singleton
 * comes from getRepository(PlusMemberService.DEFAULT)).
 */
interface PlusMemberService {

    /** Whether the Plus membership is offered at all (the account screens hide its tips otherwise). */
    fun isEnabled(): Boolean

    fun clearMemberStatus()

    fun loadMemberStatus()

    fun refreshMemberStatus()

    fun isMemberLoaded(): Boolean

    fun isPlusMember(): Boolean

    fun isMemberPending(): Boolean

    fun isDeviceMember(): Boolean

    fun isVip(): Boolean

    fun getMemberLevel(): Int

    fun getMemberDaysLeft(): Int

    fun getMemberStatus(): HaoqingPlusMemberStatus

    fun isSubscribed(): Boolean

    fun showMemberPage(activity: FragmentActivity)

    fun showMemberDialog(activity: FragmentActivity, type: Int, module: HaoqingPlusMemberDialogModule)

    fun startMemberPage(context: Context?)

    fun showPlusMemberRenewalDialog(activity: FragmentActivity, module: HaoqingPlusMemberDialogModule, addFree: Boolean)

    fun showMemberAgreement(activity: FragmentActivity)

    fun getAllVipStatus(): Observable<HttpResponse<AllVipStatusBean>>

    fun openMemberPage(activity: FragmentActivity?, isAutoOpenRenewal: Boolean)

    fun trackMemberEvent(value: Int, from: String?, payMethod: List<Int>)

    companion object DefaultInstanceHolder {
        /** The name Java callers pass to RepositoryProvider.getRepository. */
        @JvmField
        val DEFAULT: DefaultInstanceHolder = this
    }
}
