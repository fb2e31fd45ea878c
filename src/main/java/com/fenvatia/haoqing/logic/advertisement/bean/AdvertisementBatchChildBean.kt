/*
 * Holds one placement key and the list of ads shown there.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class AdvertisementBatchChildBean(
    var position:String?=null,
    var ads:List<AdvertisementChildBean>?=null
):Serializable{

}
