/*
 * Holds one question and its answer as nullable Serializable text.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

data class VelroNoQAListBean(
    var question : String ?= null,
    var answer : String ?= null
): Serializable {
}
