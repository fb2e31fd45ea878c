package app.rope4;

/**
 * Notified when a rope training session starts and when it stops.
 */
public interface RalviVoListener {
    void onStart();
    void onStop();
}
