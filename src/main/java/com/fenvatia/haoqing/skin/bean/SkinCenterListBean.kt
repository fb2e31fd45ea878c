/*
 * Serializable named group of skins with a tab type; the activity receives one per tab.
 */
package com.fenvatia.haoqing.skin.bean

import java.io.Serializable

class SkinCenterListBean(
    var name: String = "",
    var tabType: Int = 0,
    var skins: ArrayList<SkinCenterSkinBean> = ArrayList<SkinCenterSkinBean>()
) : Serializable
