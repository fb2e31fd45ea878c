/*
 * Serializable holder for the single proceed integer in a pet mall-page browse report.
 */
package com.fenvatia.haoqing.pet.bean

import java.io.Serializable

data class PetBrowseMallPageReportBean(
    var proceed:Int = 0
) : Serializable
