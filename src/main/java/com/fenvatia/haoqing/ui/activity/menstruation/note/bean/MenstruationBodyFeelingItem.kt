/*
 * Pairs a body feeling with a mutable selection flag; the pair is Serializable.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.note.bean

import java.io.Serializable

class MenstruationBodyFeelingItem(var select: Boolean, var feeling: MenstruationBodyFeeling) : Serializable {
}
