/*
 * Holds one message's text, attached photos, optional voice file and type tag, each mutable with
 * an empty default.
 */
package ai.message

import com.fenvatia.haoqing.aiagent.bean.EditPhotoBean
import java.io.File

data class MessageBean(
    var text: String = "",

    var photoList: List<EditPhotoBean> = ArrayList(),

    var voiceFile: File? = null,

    var messageType: String = "",
)
