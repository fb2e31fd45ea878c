/*
 * Same shape as the data-board wrapper, but holding the extended member entries.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import java.io.Serializable

data class DalreDorDataBoardExtBean(
    var list: List<DalreDorMemberDataBoardExtBean>? = null
) : Serializable
