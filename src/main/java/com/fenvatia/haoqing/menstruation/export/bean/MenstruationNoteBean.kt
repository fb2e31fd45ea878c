/*
 * Holds one day's menstruation note: chosen mood and body-feeling ids, free text and a date stamp.
 */
package com.fenvatia.haoqing.menstruation.export.bean

import java.io.Serializable

data class MenstruationNoteBean(
    var moodIds: String = "", //心情ids
    var bodyFeelIds: String = "", //身体感受ids
    var perception: String = "", //个人感受
    var dateStamp: Int = 0,
) : Serializable
