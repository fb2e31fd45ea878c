/*
 * A system message entry whose infoList feeds the group row's time and avatar.
 */
package com.fenvatia.scale.ui.activity.main.wifimessage.model

data class SystemMessageGroupBean(
    var infoList: MutableList<Pair<Int, String>> = mutableListOf() // 时间（秒）与头像地址
) : SystemMessageBean()
