/*
 * Declares fourteen constants, in lowercase and camelCase, with no fields or methods of their own.
 */
package com.fenvatia.scale.logic.appImage.oss;

/**
 * 文件bluck的chuantype
 */
public enum BlucktType {
    avatar, main, card, userInfoBg, file, video, mallImage, feedback,healthSport,map,gpsdata,customFood,packageFood,foodPicture;
}
