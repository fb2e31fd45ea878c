package app.service

/**
 * The fasting module's data entry for other modules: clears the shared fasting state and computes
 * a fasting stage from its start time.
 */
interface FastingRepository {

    /** Drops the cached fasting data, e.g. on logout. */
    fun clearFastingData()

    /** Whether the stage starting at the given time of day is running now, and its seconds. */
    fun calculateStageTime(startHour: Int, startMinute: Int, startSecond: Int, startDurationSeconds: Long): Pair<Boolean, Long>
}
