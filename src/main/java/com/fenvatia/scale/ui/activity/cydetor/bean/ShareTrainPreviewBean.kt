/*
 * Serializable pair of an id and a share URL, both null by default.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean

import java.io.Serializable

class ShareTrainPreviewBean(

        var id: String? = null,

        var shareUrl: String? = null

) : Serializable
