package com.fenvatia.scale.ui.activity.cydetor.set

import java.io.Serializable

//训练生成试运行页 预览 item
data class TrainSetBeanPreview(
    val filterName: String,
    val filterValue: String,
) : Serializable
