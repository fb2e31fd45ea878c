package events

/** Posted on the EventBus when the server reports that the user's weight target no longer exists. */
class TargetDeletedEvent
