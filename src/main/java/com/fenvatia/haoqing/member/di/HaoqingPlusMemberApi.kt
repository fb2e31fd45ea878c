/*
 * Connects the Plus membership interfaces PlusMemberService and HaoqingPlusMember to the app's
 * member code as one application-wide singleton. Status queries read MemberStatusManager. UI
 * requests go to HaoqingPlusMemberDialog or open web pages through WebViewNavigator. The class
 * holds no state besides the injected context, so each answer depends on what MemberStatusManager
 * holds when it is called. Methods that look up the top activity from ActivityStack do nothing
 * when that activity is missing, is not a FragmentActivity, or is finishing.
 */
package com.fenvatia.haoqing.member.di

import io.reactivex.Observable
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.member.export.HaoqingPlusMember
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberStatus
import com.fenvatia.haoqing.member.export.bean.AllVipStatusBean
import javax.inject.Inject
import javax.inject.Singleton
import member.MemberStatusManager
import app.member.pay.HaoqingPlusMemberDialog
import app.buildinfo3.VipMemberRepository
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.routing.WebViewNavigator
import dagger.hilt.android.qualifiers.ApplicationContext
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.ui.ActivityStack

@Singleton
class HaoqingPlusMemberApi @Inject constructor(
    @ApplicationContext val context: Context,
) : PlusMemberService, HaoqingPlusMember {

    /** This build sells the Plus membership (the member pages above are always reachable). */
    override fun isEnabled(): Boolean = true

    override fun clearMemberStatus() {
        // Passes the stored user id from UserInfoUtil to MemberStatusManager's device-benefit
        // fetch.
        MemberStatusManager.fetchDeviceBenefits(UserInfoUtil.getInstance().storedUId)
    }

    override fun loadMemberStatus() {
        MemberStatusManager.showMemberRightsDialog()
    }

    override fun refreshMemberStatus() {
        MemberStatusManager.noLongerShowMemberRightsDialog()
    }

    override fun isMemberLoaded(): Boolean {
        // True when MemberStatusManager reports benefits still to receive. startMemberPage asks
        // this through the DEFAULT repository to choose which page to open.
        return MemberStatusManager.hasBenefitsToReceive()
    }

    override fun isPlusMember(): Boolean {
        // Callers gate member-only features on this (AI agent quota, course cards), so it answers
        // an active membership, not "never joined".
        return MemberStatusManager.isActive()
    }

    override fun isMemberPending(): Boolean {
        return MemberStatusManager.isExpiredWithoutBenefits()
    }

    override fun isDeviceMember(): Boolean {
        return MemberStatusManager.isNotJoinedWithoutBenefits()
    }

    override fun isVip(): Boolean {
        // Uses the same check as isPlusMember, so the two always agree.
        return MemberStatusManager.isActive()
    }

    override fun getMemberLevel(): Int {
        return MemberStatusManager.freeDays
    }

    override fun getMemberDaysLeft(): Int {
        // Returns MemberStatusManager.endTime as it is, with no arithmetic against the current
        // time here.
        return MemberStatusManager.endTime
    }

    override fun getMemberStatus(): HaoqingPlusMemberStatus {
        return MemberStatusManager.status
    }

    override fun isSubscribed(): Boolean {
        return MemberStatusManager.isExpired()
    }

    override fun showMemberPage(activity: FragmentActivity) {
        HaoqingPlusMemberDialog.showUpgradeDialog(activity)
    }

    override fun showMemberDialog(
        activity: FragmentActivity,
        type: Int,
        module: HaoqingPlusMemberDialogModule
    ) {
        HaoqingPlusMemberDialog.showBenefitDialog(activity, type, module)
    }

    override fun startMemberPage(context: Context?) {
        (context as? FragmentActivity)?.takeUnless { it.isFinishing }?.let {
            // Asks the repository registered under PlusMemberService.DEFAULT, not this instance.
            // True opens the member page and false opens the buy page, both with the same type
            // argument.
            if (RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isMemberLoaded()) {
                WebViewNavigator.openMainWithType(it, "https://web.example/AIWeightManagement_v3/member/?hideNavbar=2", 45)
            } else {
                WebViewNavigator.openMainWithType(it, "https://web.example/AIWeightManagement_v3/buyMember/?hideNavbar=2", 45)
            }
        }
    }

    override fun showPlusMemberRenewalDialog(
        activity: FragmentActivity,
        module: HaoqingPlusMemberDialogModule,
        addFree: Boolean
    ) {
        HaoqingPlusMemberDialog.showRenewalDialog(activity, module, addFree)
    }

    override fun showMemberAgreement(activity: FragmentActivity) {
        HaoqingPlusMemberDialog.showDowngradeDialog(activity)
    }

    override fun getAllVipStatus(): Observable<HttpResponse<AllVipStatusBean>> {
        // Each call builds a new VipMemberRepository and hands its Observable straight back, so
        // subscribing and error handling are left to the caller.
        return VipMemberRepository().fetchMyAllVipInfo()
    }

    override fun openMemberPage(activity: FragmentActivity?, isAutoOpenRenewal: Boolean) {
        HaoqingPlusMemberDialog.showPlusPopup(activity, isAutoOpenRenewal)
    }

    override fun trackMemberEvent(value: Int, from: String?, payMethod: List<Int>) {
        // Passes value, from and the pay-method list unchanged to the payment dialog.
        HaoqingPlusMemberDialog.showPaymentDialog(value, from, payMethod)
    }

    override fun refresh() {
        // Asks MemberStatusManager to refresh; the status queries above read whatever it holds
        // afterwards.
        MemberStatusManager.refreshMemberStatus()
    }

    /**
     * Gives the same answer as isPlusMember.
     */
    override fun isPlusEnabled(): Boolean = isPlusMember()

    override fun openMemberPage() {
        // Takes whatever activity is on top of ActivityStack, and startMemberPage drops it unless
        // it is an unfinished FragmentActivity.
        startMemberPage(ActivityStack.getInstance().getTopActivity())
    }

    override fun showDialog() {
        showVipInterceptDialog()
    }

    /**
     * Opens the renewal dialog for the weight-target module on the top activity, or silently skips
     * it when no usable activity is on top.
     */
    override fun showVipInterceptDialog() {
        // The 24001 refusals come from the weight-target plan's requests.
        (ActivityStack.getInstance().getTopActivity() as? FragmentActivity)?.takeUnless { it.isFinishing }?.let {
            HaoqingPlusMemberDialog.showRenewalDialog(it, HaoqingPlusMemberDialogModule.MODULE_AI_WEIGHT_TARGET)
        }
    }
}
