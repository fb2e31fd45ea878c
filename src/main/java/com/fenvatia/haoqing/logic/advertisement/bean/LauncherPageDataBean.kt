/*
 * Groups the launcher page list with the optional third-party ad settings; both default to null.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class LauncherPageDataBean(
    var launchers: MutableList<LauncherPageBean>? = null,
    var thirdPartyAd: LauncherPageThirdDataBean? = null,
) : Serializable
