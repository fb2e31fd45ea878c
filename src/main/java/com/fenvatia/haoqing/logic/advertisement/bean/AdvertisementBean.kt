/*
 * Wraps a list of ad rows; it defaults to an empty list rather than null.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

class AdvertisementBean(var rows:List<AdvertisementChildBean>  = ArrayList<AdvertisementChildBean>()):Serializable{
    override fun toString(): String {
        return "AdvertisementBean(rows=$rows)"
    }
}
