/*
 * Holds per-ad local state: whether it was clicked and when it was last shown.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class AdvertisementLocalBean(
    var hasClick:Boolean=false,
    var id:String="",
    var lastShowTime:Long=0,
):Serializable{

}
