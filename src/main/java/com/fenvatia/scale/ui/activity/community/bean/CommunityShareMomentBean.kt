/*
 * Generic serializable holder pairing a total count with an optional page list.
 */
package com.fenvatia.scale.ui.activity.community.bean

import java.io.Serializable

data class CommunityShareMomentBean<R>(var total: Int = 0, var data: List<R>? = null) :
    Serializable
