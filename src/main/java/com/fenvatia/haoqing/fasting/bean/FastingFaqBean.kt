/*
 * Holds one FAQ entry's group id, question id, frequent-question flag and title.
 */
package com.fenvatia.haoqing.fasting.bean

import java.io.Serializable

data class FastingFaqBean(
    //    分组id
    var groupId: Int = 0,

    //    问题id
    var id: Int = 0,

    //   是否为高频问题
    var oftenUsed: Int = 0,

    //    问题标题
    var title: String? = null,
) : Serializable
