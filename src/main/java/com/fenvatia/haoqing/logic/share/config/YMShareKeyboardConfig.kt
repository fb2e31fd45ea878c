/*
 * An immutable, serializable set of five flags for the share keyboard. By default only
 * cancelEnable and autoDismiss are on.
 */
package com.fenvatia.haoqing.logic.share.config

import java.io.Serializable
import kotlin.jvm.JvmOverloads

class YMShareKeyboardConfig @JvmOverloads constructor(
    val hQCommunityEnable: Boolean = false,       // 社区
    val downloadLocalEnable: Boolean = false,     // 下载本地
    val cancelEnable: Boolean = true,             // 取消按钮
    val switchBackgroundEnable: Boolean = false,  // 切换背景图
    val autoDismiss: Boolean = true               // 自动dismiss
) : Serializable
