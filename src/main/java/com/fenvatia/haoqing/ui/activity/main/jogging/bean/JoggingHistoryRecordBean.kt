/*
 * Pairs a nullable list of run records with a total count kept separately from the list's size.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.bean

import java.io.Serializable

data class JoggingHistoryRecordBean(
    var rows: MutableList<JoggingRecordBean>?=null,//顺跑记录列表
    var total: Int = 0//总条数
) : Serializable
