/*
 * Maps a numeric body-shape code to a localized label read through ResourceUtils, so callers get
 * display text for a shape value from one place.
 */
package app.bodyweight

import app.util7.ResourceUtils

/**
 * 体型文本统一管理
 */
object BodyShapeFormatter {
    /**
     * Codes 1 through 10 each pick their own string. Null, 0, negative values and anything above
     * 10 fall to the else branch and return the not-set text.
     */
    fun getBodyShapeLabel(shape: Int?): String {
        return when (shape) {
            2 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_standard)
            3 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_less_fat)
            4 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_marasmus)
            5 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_slim)
            6 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_model)
            7 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_sport)
            8 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_body_build)
            9 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_recessive_obesity)
            10 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_obesity)
            1 -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.body_shape_sport_thin)
            else -> ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.not_set)
        }
    }
}
