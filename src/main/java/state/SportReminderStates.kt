package state

/** EventBus events of the sport reminders. */
class SportReminderStates {

    /** A sport reminder was added, changed or removed: reminder lists reload. */
    class SportReminderUpdated
}
