package events;

/**
 * Events of the home list's cards.
 */
public final class EventMessages {

    private EventMessages() {
    }

    /**
     * Posted when the user turns the period card on or off on the card sort screen; the body
     * circumference card shows or hides it.
     */
    public static final class ShowMenstrualCardEvent {
        private final boolean visible;

        public ShowMenstrualCardEvent(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}
