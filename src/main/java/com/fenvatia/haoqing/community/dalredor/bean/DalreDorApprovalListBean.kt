/*
 * Holds a nullable list of approval rows, null when not set.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import java.io.Serializable

data class DalreDorApprovalListBean(
    var rows: List<DalreDorApprovalBean>? = null
) : Serializable
