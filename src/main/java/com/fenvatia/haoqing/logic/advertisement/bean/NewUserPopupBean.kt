package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

/**
 * Desc 新人礼包 弹窗/轻提示模块
 *
 */
data class NewUserPopupBean(
    var image: String = "",
    var title: String = "",
    var subTitle: String = "",
    var btn_txt: String = ""
) : Serializable
