package service

/** The current fast's stage times; FastingDataRepository implements it. */
interface FastingRepository {
    fun clearFastingData()

    fun calculateStageTime(startHour: Int, startMinute: Int, startSecond: Int, startDurationSeconds: Long): Pair<Boolean, Long>
}
