package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * 语音或相册回调参数
 */
data class EditPhotoBean(
    // 原图路劲 （拍摄的）
    var localPath: String? = null,
    // 压缩路径
    var path: String? = null,
    // type
    var selectedDataType: MutableList<Int> = mutableListOf(),
    // type
    var mimeType: String? = null,
    // 是展示裁剪过的图片
    var isCut: Boolean = false,
    // 裁剪图片
    var cutPath: String? = null,
    // 图片的高
    var height: Int = 0,
    // 图片的宽
    var width: Int = 0,
    // 文件大小
    var size: Long = 0,
    // 时长
    var duration: Long = 0,
    // 高宽比是否异常
    var isErroRatio: Boolean = false,
    // 是否是视频
    var isVideo: Boolean = false
) : Serializable
