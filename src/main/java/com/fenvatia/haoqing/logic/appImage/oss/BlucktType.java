/*
 * Names upload categories; OssManager acts on gpsdata in its GPS methods and passes the rest to
 * its uploader.
 */
package com.fenvatia.haoqing.logic.appImage.oss;

public enum BlucktType {
    avatar, main, card, userInfoBg, file, video, mallImage, feedback, healthSport, map, gpsdata, customFood, packageFood,
    foodPicture, foodRecognition
}
