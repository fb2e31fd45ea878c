/*
 * Serializable holder of a file list plus gwlZipMd5 and gwlZipUrl strings, all defaulting empty.
 */
package com.fenvatia.scale.ui.activity.course.bean

import java.io.Serializable

data class ResourceInfoBean(
        var fileList: List<String> = ArrayList(),
        var gwlZipMd5: String = "",
        var gwlZipUrl: String = ""
): Serializable
