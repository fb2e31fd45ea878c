package target

/** The target's history was cleared; the train dashboard and the trend card reload. */
class NewTargetHistoryClearEvent
