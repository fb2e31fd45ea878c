/*
 * Holds one ad's images, link, name, tag, numeric id and background color, as plain strings with
 * empty defaults; toString lists every field.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class AdvertisementChildBean(
    var imgUrl:String="",
    var linkUrl:String="",
    var name:String="",
    var tag:String="",
    var adId:Int=0,
    var thumbnailImgUrl:String="",//小图
    var bgColor:String="",//长图背景
):Serializable{
    override fun toString(): String {
        return "AdvertisementChildBean(imgUrl='$imgUrl', linkUrl='$linkUrl', name='$name', tag='$tag', adId=$adId, thumbnailImgUrl='$thumbnailImgUrl', bgColor='$bgColor')"
    }
}
