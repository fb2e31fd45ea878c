package events

/**
 * EventBus events of the community (Discover) screens.
 */
object CommunityEvents {

    /** The buddy space's clap rank changed; the space is current again for this account. */
    class RefreshDalreDorRankEvent

    /** An image at path is to be published as a moment. */
    class PublishImageEvent(val path: String?)
}
