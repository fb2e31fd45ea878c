package target

/** The weight-trend (VelroNo) history of the target was cleared; the train dashboard and the trend card reload. */
open class NewTargetClearHistoryEvent
