/*
 * Keeps the user's membership state in process-wide fields: remaining free-benefit days,
 * membership end time and a status derived from them. refreshMemberStatus first fills these fields
 * from the local member table, then fetchDeviceBenefits asks the server, overwrites them, writes
 * them back to the table, and posts EventBus events so screens can refresh. When a dialog was
 * requested, a dictionary setting is fetched afterwards and stored as the vip label. The is/has
 * queries recompute status from the current clock on every call. For user id 199999999,
 * refreshMemberStatus resets the state, and the fetch and save methods return early.
 */
package member

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.db.HQMemberStatusDBManager
import com.fenvatia.haoqing.member.HQMemberBean
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.DeviceBenefitsBean
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberStatus
import com.fenvatia.haoqing.member.repository.HaoqingPlusMemberInstance
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import common.Containers
import app.locator.htmlShareApi
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry
import app.buildinfo3.VipMemberRepository
import app.share3.HtmlShareApi
import toast.AppToast
import app.util7.UserInfoUtil

/**
 * 会员管理器
 */
object MemberStatusManager {
    // 剩余权益天数
    var freeDays: Int = 0
    // 会员结束时间
    var endTime = -1
    //会员状态
    var status: HaoqingPlusMemberStatus =
        HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS
    /** 下一次刷新是否展示弹窗 */
    private var showVipDialog: Boolean = false
    /**
     * Built on first use by either fetch method, then shared by the benefit query and the receive
     * request.
     */
    private val memberService by lazy { VipMemberRepository() }


    //显示会员弹窗
    fun showMemberRightsDialog() {
        // The flag must be set before the refresh, because the server response handler in
        // fetchDeviceBenefits reads it to decide whether to run the dialog chain.
        showVipDialog = true
        refreshMemberStatus()
    }

    //不再显示会员弹窗
    fun noLongerShowMemberRightsDialog() {
        showVipDialog = false;
        // Only the in-memory fields are reset; the stored member row is left as it is.
        resetMember()
    }

    /**
     * The lock covers only this call's own steps. The server response handled in
     * fetchDeviceBenefits arrives later and writes the fields outside this call.
     */
    @Synchronized
    fun refreshMemberStatus() {
        val userId = UserInfoUtil.getInstance().storedUId
        if (userId == 199999999) {
            resetMember()
            return
        }
        // The local row is read first so that the fields hold values before the server answers.
        // With no row, the state falls back to not joined.
        val member = queryMember(userId)
        if (member != null) {
            freeDays = member.freeDays
            endTime = member.endTime
            // Status is recomputed only after both fields are assigned, because computeStatus
            // reads them.
            status = computeStatus()
        } else {
            resetMember()
        }
        // The server request is made even when a local row was found, so the table values can be
        // replaced.
        fetchDeviceBenefits(userId)
        // The Me tab's Plus card reads its own state holder; it loads along with this one.
        HaoqingPlusMemberInstance.loadMemberState()
    }

    /**
     * Each query overwrites status as a side effect. For example, an endTime one day ahead of now
     * makes this return true whether or not freeDays is positive.
     */
    fun isActive(): Boolean {
        status = computeStatus()
        return status == HaoqingPlusMemberStatus.ACTIVE_WITHOUT_BENEFITS
                || status == HaoqingPlusMemberStatus.ACTIVE_WITH_BENEFITS
    }

    fun isNotJoinedWithoutBenefits(): Boolean {
        status = computeStatus()
        return status == HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS
    }

    fun isExpired(): Boolean {
        status = computeStatus()
        return status == HaoqingPlusMemberStatus.EXPIRED_WITH_BENEFITS
                || status == HaoqingPlusMemberStatus.EXPIRED_WITHOUT_BENEFITS
    }

    fun isNotJoined(): Boolean {
        status = computeStatus()
        return status == HaoqingPlusMemberStatus.NOT_JOINED_WITH_BENEFITS
                || status == HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS
    }

    /**
     * Benefits are counted only while not joined or expired. An active member with freeDays above
     * 0 returns false here.
     */
    fun hasBenefitsToReceive(): Boolean {
        status = computeStatus()
        return status == HaoqingPlusMemberStatus.NOT_JOINED_WITH_BENEFITS
                || status == HaoqingPlusMemberStatus.EXPIRED_WITH_BENEFITS
    }

    fun isExpiredWithoutBenefits(): Boolean {
        status = computeStatus()
        return status == HaoqingPlusMemberStatus.EXPIRED_WITHOUT_BENEFITS
    }

    @Synchronized
    fun fetchDeviceBenefits(userId: Int) {
        if (userId == 199999999) {
            return
        }
        memberService.fetchDeviceBenefitsDays(3)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DeviceBenefitsBean>>(
                AppContextHolder.getAppContext()
            ) {
                override fun onNext(response: HttpResponse<DeviceBenefitsBean>) {
                    super.onNext(response)
                    // Only a response accepted by checkIsAskSuccess changes state; otherwise the
                    // fields keep their local values.
                    if (response.checkIsAskSuccess(false)) {
                        freeDays = response.data.freeDays
                        // A null end time becomes 0, which computeStatus treats as never joined
                        // because it is not above 0.
                        endTime = response.data.fellowEndTime ?: 0
                        status = computeStatus()
                        // Passing showVipDialog makes a requested dialog post the refresh events
                        // even when the stored values did not change.
                        saveMemberBenefits(userId, response.data, showVipDialog)
                        ServiceRegistry.getInstance().recipe.setLongValue(userId, endTime.toLong())
                        if (showVipDialog) {
                            // The flag is cleared before the dialog chain starts, so a later
                            // refresh without a new request does not run it again.
                            showVipDialog = false
                            refreshMemberStatus2()
                        }
                    }
                }
            })
    }

    @Synchronized
    fun fetchBenefitsToReceive() {
        val userId = UserInfoUtil.getInstance().storedUId
        if (userId == 199999999) {
            return
        }
        memberService.receiveDeviceBenefits2(3)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DeviceBenefitsBean>>(
                AppContextHolder.getAppContext()
            ) {
                override fun onNext(response: HttpResponse<DeviceBenefitsBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        // In memory, freeDays becomes 0 after receiving, while the row saved below
                        // takes freeDays from the response data.
                        freeDays = 0
                        endTime = response.data.fellowEndTime ?: 0
                        status = computeStatus()
                        AppToast.makeShortToast(R.string.plus_member_benefit_receive_success)
                        // true forces the refresh events, so screens update after a successful
                        // receive even if the stored values match.
                        saveMemberBenefits(userId, response.data, true)
                    }
                }

                // Only defers to the base observer; the fields are not touched on failure.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * These values make computeStatus also yield NOT_JOINED_WITHOUT_BENEFITS, since endTime -1 is
     * not above 0.
     */
    @Synchronized
    fun resetMember() {
        freeDays = 0
        endTime = -1
        status = HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS
    }

    /**
     * On success with a value key, stores it as the vip label and posts a Config event. On a
     * failed response, clears the label. A successful response without the key leaves the label
     * unchanged and posts nothing.
     */
    private fun refreshMemberStatus2() {
        HtmlShareApi.INSTANCE.htmlShareApi.run {
            getCommonDictList("fellow_popUp_frequency_setting")
                .subscribe(
                    object : SimpleDisposableObserver<HttpResponse<JSONObject>>(
                        AppContextHolder.getAppContext()
                    ) {
                        override fun onNext(response: HttpResponse<JSONObject>) {
                            super.onNext(response)
                            if (response.checkIsAskSuccess(false)) {
                                if (response.data.containsKey("value")) {
                                    val value = response.data.getString("value")
                                    ServiceRegistry.getInstance().vip.setLabel(value)
                                    EventBus.getDefault().post(Containers.Config())
                                }
                            } else {
                                ServiceRegistry.getInstance().vip.setLabel(null)
                            }
                        }
                    })
        }
    }


    /**
     * Returns the row that queryLast picks for this user id, or null when there is none.
     */
    private fun queryMember(userId: Int): HQMemberBean? {
        return HQMemberStatusDBManager(AppContextHolder.getAppContext(), 2, arrayOf(userId))
            .queryLast(HQMemberBean::class.java)
    }

    private fun saveMemberBenefits(
        userId: Int,
        benefits: DeviceBenefitsBean?,
        isResponseShowPopup: Boolean
    ) {
        // A null benefits object or user id 199999999 leaves the table untouched and posts no
        // events.
        if (userId == 199999999 || benefits == null) {
            return
        }
        val member = queryMember(userId)
        if (member != null) {
            var needNotify = false
            // The comparison runs before the row is overwritten. A stored endTime of 0 against a
            // null fellowEndTime counts as a change, even though 0 is saved again.
            if (member.endTime != benefits.fellowEndTime
                || member.freeDays != benefits.freeDays
            ) {
                needNotify = true
            }
            member.endTime = benefits.fellowEndTime ?: 0
            member.freeDays = benefits.freeDays
            //db保存member
            HQMemberStatusDBManager(AppContextHolder.getAppContext()).update(
                member
            )
            // For an existing row, events are posted only when a value changed or a popup was
            // requested.
            if (isResponseShowPopup || needNotify) {
                EventBus.getDefault().post(Containers.Result2())
                EventBus.getDefault().post(WebViewEventBusIds.MemberStatusRefreshEvent())
            }
        } else {
            // Creating a new row always posts both refresh events.
            val newMember = HQMemberBean()
            newMember.userId = userId
            newMember.endTime = benefits.fellowEndTime ?: 0
            newMember.freeDays = benefits.freeDays
            //db保存member
            HQMemberStatusDBManager(AppContextHolder.getAppContext()).create(newMember)
            EventBus.getDefault().post(Containers.Result2())
            EventBus.getDefault().post(WebViewEventBusIds.MemberStatusRefreshEvent())
        }
    }

    /**
     * endTime is compared with the clock in whole seconds, so it must be epoch seconds. For
     * example, endTime one day ahead with freeDays 2 gives ACTIVE_WITH_BENEFITS, and endTime one
     * second ago with freeDays 0 gives EXPIRED_WITHOUT_BENEFITS.
     */
    private fun computeStatus(): HaoqingPlusMemberStatus {
        val now = System.currentTimeMillis() / 1000
        val end = endTime
        // 从未参与
        if (end <= 0) {
            // Covers both resetMember's -1 and the 0 produced from a null server end time.
            return if (freeDays <= 0) {
                HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS
            } else {
                HaoqingPlusMemberStatus.NOT_JOINED_WITH_BENEFITS
            }
        }
        // 会员中
        if (now in 1..<end) {
            // now equal to end falls to the expired branch, because this range excludes end.
            return if (freeDays <= 0) {
                HaoqingPlusMemberStatus.ACTIVE_WITHOUT_BENEFITS
            } else {
                HaoqingPlusMemberStatus.ACTIVE_WITH_BENEFITS
            }
        }
        // 已过期
        if (end in 1..now) {
            return if (freeDays <= 0) {
                HaoqingPlusMemberStatus.EXPIRED_WITHOUT_BENEFITS
            } else {
                HaoqingPlusMemberStatus.EXPIRED_WITH_BENEFITS
            }
        }
        // Reached only when end is above 0 and the clock reads 0 or less, since any positive now
        // lands in one of the two ranges above.
        return HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS
    }

}
