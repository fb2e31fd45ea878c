/*
 * Maps raw approval status codes to enum entries, each pairing the code with a string resource id
 * for its label.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import com.fenvatia.haoqing.community.R

enum class DalreDorApprovalStatus(val status: Int, val statusDesc: Int) {
    UNKNOW(-1, 0),
    WAITING(0, R.string.ym_bbs_buddy_space_approve_waiting),
    AGREE(1, R.string.ym_bbs_buddy_space_approve_agreed),
    REFUSE(2, R.string.ym_bbs_buddy_space_approve_refused),
    EXPIRED(3, R.string.ym_bbs_buddy_space_approve_expired),
    ;


    companion object {
        fun fromStatus(status: Int): DalreDorApprovalStatus {
            // Scans entries in order, so any code outside 0 to 3, such as 7, falls back to UNKNOW.
            return entries.firstOrNull { it.status == status } ?: UNKNOW
        }
    }

}
