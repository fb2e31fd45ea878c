/*
 * Sealed approval UI events, so an exhaustive when can handle each one: a positioned item update,
 * a refresh, and a toast.
 */
package com.fenvatia.haoqing.community.dalredor.approve

import com.fenvatia.haoqing.community.dalredor.bean.DalreDorApprovalBean

sealed class DalreDorApprovalEvent {

    data class DalreDorApprovalItemUpdateEvent(val position: Int, val item: DalreDorApprovalBean)
        : DalreDorApprovalEvent()

    data object DalreDorApprovalRefreshEvent
        : DalreDorApprovalEvent()

    data class DalreDorApprovalToastEvent(val message: String?)
        : DalreDorApprovalEvent()
}
