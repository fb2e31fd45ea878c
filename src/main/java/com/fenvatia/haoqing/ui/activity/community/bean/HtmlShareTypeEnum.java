/*
 * Pairs each share kind with a fixed key string that getShareType returns; keys need not match
 * constant names, so DYNAMIC yields SHARE_MOMENT and COURSE_DETAIL yields SHARE_COURSE.
 */
package com.fenvatia.haoqing.ui.activity.community.bean;

import androidx.annotation.NonNull;

public enum HtmlShareTypeEnum {
    RECIPE("SHARE_RECIPE"),
    DYNAMIC("SHARE_MOMENT"),
    TOPIC("SHARE_TOPIC"),
    ARTICLE("SHARE_ARTICLE"),
    COURSE_DETAIL("SHARE_COURSE"),
    SPORT_PLAN("SPORT_PLAN");

    @NonNull
    private final String shareType;

    HtmlShareTypeEnum(String shareType) {
        this.shareType = shareType;
    }

    /**
     * 获取分享类型
     *
     * @return 分享类型Key
     */
    @NonNull
    public final String getShareType() {
        return shareType;
    }

}
