package events

/**
 * EventBus events about the assistant's topic entry.
 */
object TopicEvents {

    /** The assistant's unread state changed (false once the user opened the chat room). */
    class AssistantUnreadEvent(val unread: Boolean)
}
