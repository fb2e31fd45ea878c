package com.fenvatia.scale.logic.share.enums

/**
 * Share kinds; each constant fixes how the shared content is captured.
 */
enum class ShareCategoryEnum {
    WEB, // 网页
    IMAGE_HIDE, // 截图需要隐藏控件
    IMAGE_SHOW, // 截图不需要隐藏控件
    MULTI_TAB, // 多页卡（网络数据分享，UI不做截图）
    SCROLL // 可滚动View
}
