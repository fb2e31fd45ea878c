package app.event

import com.fenvatia.haoqing.member.bean.VipMemberStatusBean

/** EventBus events about the signed-in user's membership status. */
sealed class VipStatusEvent {
    /** A refreshed status from the server. */
    class Updated(@JvmField val status: VipMemberStatusBean) : VipStatusEvent()
}
