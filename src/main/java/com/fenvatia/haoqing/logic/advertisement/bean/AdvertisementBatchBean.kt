/*
 * Holds ad groups, one per placement, returned in one batch.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class AdvertisementBatchBean(
    var positions:List<AdvertisementBatchChildBean>?=null,
):Serializable{

}
