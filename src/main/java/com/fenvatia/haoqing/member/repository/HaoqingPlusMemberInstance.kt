/*
 * Holds the current user's Plus membership state in memory and keeps it in step with a local
 * database row and the remote benefits API. loadMemberState first copies the stored row into
 * memory, then fetchBenefits asks the server. A successful fetch or receiveBenefits reply
 * overwrites freeDays and endTime, recomputes status, and writes the row through saveBenefits,
 * which posts a HaoqingPlusStatusEvent. The is* checks recompute status from the clock before
 * reading it.
 */
package com.fenvatia.haoqing.member.repository

import android.app.Application
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.db.HQMemberStatusDBManager
import com.fenvatia.haoqing.member.HQMemberBean
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.VipMemberApi
import com.fenvatia.haoqing.member.bean.DeviceBenefitsBean
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberStatus
import appcontext.AppContextHolder
import toast.ToastHelper
import event.PlusMemberEvents.HaoqingPlusStatusEvent
import org.greenrobot.eventbus.EventBus

object HaoqingPlusMemberInstance {

    /** 当前会员状态 */
    var status: HaoqingPlusMemberStatus = HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS

    /** 剩余赠送天数（>0 表示有可领取的权益） */
    var freeDays: Int = 0

    /** 会员到期时间（秒），<=0 表示未开通 */
    var endTime: Int = -1

    /**
     * Created on first use and shared by the fetch and receive requests.
     */
    private val vipModel: VipMemberApi by lazy { VipMemberApi() }

    // 加载会员状态
    @Synchronized
    fun loadMemberState() {
        val userId = UserManager.getInstance().getUserId()
        // User id 199999999 is never loaded. receiveBenefits, fetchBenefits and saveBenefits skip
        // the same id.
        if (userId == 199999999) return

        // With no stored row, the fields keep their current values until a fetch reply overwrites
        // them.
        findMemberBean(userId)?.let {
            freeDays = it.freeDays
            endTime = it.endTime
            status = calculateStatus()
        }

        // 远端同步权益信息
        fetchBenefits(userId)
    }

    /**
     * Recomputes status first, so a membership whose endTime has passed since the last load
     * reports false here.
     */
    fun isActive(): Boolean {
        status = calculateStatus()
        return status == HaoqingPlusMemberStatus.ACTIVE_WITHOUT_BENEFITS
            || status == HaoqingPlusMemberStatus.ACTIVE_WITH_BENEFITS
    }


    fun isNotJoined(): Boolean {
        status = calculateStatus()
        return status == HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS
    }

    /**
     * True when freeDays > 0 but there is no running membership, whether the user never joined or
     * has expired.
     */
    fun isBenefitsInactive(): Boolean {
        status = calculateStatus()
        return status == HaoqingPlusMemberStatus.NOT_JOINED_WITH_BENEFITS
            || status == HaoqingPlusMemberStatus.EXPIRED_WITH_BENEFITS
    }

    fun isExpired(): Boolean {
        status = calculateStatus()
        return status == HaoqingPlusMemberStatus.EXPIRED_WITHOUT_BENEFITS
    }

    fun loadStatus() {
        loadMemberState()
    }

    fun clearState() {
        reset()
    }

    /** 领取权益 */
    @Synchronized
    fun receiveBenefits() {
        val userId = UserManager.getInstance().getUserId()
        if (userId == 199999999) return

        vipModel.receiveDeviceBenefits(3)
            .subscribe(BenefitsReceiveObserver(userId, AppContextHolder.getApplication()))
    }

    /**
     * Being nested in the object, it writes the object's fields directly. The userId captured at
     * request time decides which database row the reply is saved to.
     */
    private class BenefitsReceiveObserver(
        private val userId: Int,
        application: Application
    ) : SimpleDisposableObserver<HttpResponse<DeviceBenefitsBean>>(application) {
        override fun onNext(t: HttpResponse<DeviceBenefitsBean>) {
            super.onNext(t)
            if (t.checkIsAskSuccess(false)) {
                // Receiving uses up the free days, so freeDays becomes 0. The server's
                // fellowEndTime becomes the new end, and a null value is stored as 0, which reads
                // as not joined.
                freeDays = 0
                endTime = t.data.fellowEndTime ?: 0
                status = calculateStatus()
                ToastHelper.showToast(R.string.plus_member_benefit_receive_success)
                saveBenefits(userId, t.data)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }

    /** 重置所有状态 */
    @Synchronized
    fun reset() {
        freeDays = 0
        endTime = -1
        status = HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS
    }

    /**
     * Example with endTime 1000 and freeDays 2: at now = 999 the result is ACTIVE_WITH_BENEFITS,
     * and at now = 1000 it is EXPIRED_WITH_BENEFITS. The active range excludes endTime, while the
     * expired range includes it. With endTime > 0, the else branch is reached only when the clock
     * reads 0 or less.
     */
    private fun calculateStatus(): HaoqingPlusMemberStatus {
        val now = System.currentTimeMillis() / 1000L

        return when {
            // 未购买会员
            endTime <= 0 -> {
                if(freeDays <= 0) HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS else HaoqingPlusMemberStatus.NOT_JOINED_WITH_BENEFITS
            }
            // 有效期内
            now in 1 until endTime -> {
                if(freeDays <= 0) HaoqingPlusMemberStatus.ACTIVE_WITHOUT_BENEFITS else HaoqingPlusMemberStatus.ACTIVE_WITH_BENEFITS
            }
            endTime in 1..now -> {
                if(freeDays <= 0) HaoqingPlusMemberStatus.EXPIRED_WITHOUT_BENEFITS else HaoqingPlusMemberStatus.EXPIRED_WITH_BENEFITS
            }
            else -> HaoqingPlusMemberStatus.NOT_JOINED_WITHOUT_BENEFITS
        }
    }

    @Synchronized
    fun fetchBenefits(userId: Int) {
        if (userId == 199999999) return

        vipModel.getDeviceBenefits(3)
            .subscribe(BenefitsFetchObserver(userId, AppContextHolder.getApplication()))
    }

    private class BenefitsFetchObserver(
        private val userId: Int,
        application: Application
    ) : SimpleDisposableObserver<HttpResponse<DeviceBenefitsBean>>(application) {
        override fun onNext(t: HttpResponse<DeviceBenefitsBean>) {
            super.onNext(t)
            if (t.checkIsAskSuccess(false)) {
                // Unlike the receive path, freeDays comes from the server, so unclaimed days stay
                // counted.
                freeDays = t.data.freeDays
                endTime = t.data.fellowEndTime ?: 0
                status = calculateStatus()
                saveBenefits(userId, t.data)
            }
        }
    }

    /**
     * Updates the user's stored row, or creates one when none is found, and posts
     * HaoqingPlusStatusEvent in both cases. A null body writes and posts nothing.
     */
    private fun saveBenefits(userId: Int, benefits: DeviceBenefitsBean?) {
        if (userId == 199999999 || benefits == null) return

        findMemberBean(userId)?.let { member ->
            member.endTime = benefits.fellowEndTime ?: 0
            member.freeDays = benefits.freeDays
            HQMemberStatusDBManager(AppContextHolder.getApplication()).update(member)
            EventBus.getDefault().post(HaoqingPlusStatusEvent())
        } ?: run {
            HQMemberBean().apply {
                this.userId = userId
                endTime = benefits.fellowEndTime ?: 0
                freeDays = benefits.freeDays
            }.let { member ->
                HQMemberStatusDBManager(AppContextHolder.getApplication()).create(member)
                EventBus.getDefault().post(HaoqingPlusStatusEvent())
            }
        }
    }

    fun findMemberBean(userId: Int): HQMemberBean? {
        // Returns the last row the query yields for this user, or null when none matches.
        return HQMemberStatusDBManager(AppContextHolder.getApplication(), 2, arrayOf(userId))
            .queryLast(HQMemberBean::class.java)
    }
}
