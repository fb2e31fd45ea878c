/*
 * Shared string keys for a fasting mode bean and a fasting status index.
 */
package app.fasting

class FastingConstants {
    companion object {
        const val KEY_FASTING_MODE_BEAN = "KEY_FASTING_MODE_BEAN"
        const val KEY_FASTING_STATUS_INDEX = "KEY_FASTING_STATUS_INDEX"
    }
}
