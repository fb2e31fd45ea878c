/*
 * Holds the share panel's switches for the community entry, local download, cancel, background
 * switching and auto-dismiss; @JvmOverloads lets Java callers omit trailing defaults.
 */
package com.fenvatia.scale.logic.share.config

import java.io.Serializable

class YMShareKeyboardConfig @JvmOverloads constructor(
    /**
     * 社区开关
     * true:[打开]
     * false:[关闭]
     */
    val hQCommunityEnable: Boolean = false,

    /**
     * 是否显示下载本地按钮
     */
    val downloadLocalEnable: Boolean = false,

    /**
     * 是否显示[取消]
     */
    val cancelEnable: Boolean = true,

    /**
     * 切换背景按钮
     */
    val switchBackgroundEnable: Boolean = false,

    /**
     * 自动消失
     */
    val autoDismiss: Boolean = true
) : Serializable
