package playback2;

/** What FamilyPreferences offers as a settings store. */
public interface PlaybackController {

    void start();

    void stop();

    boolean isReady();

    void seekTo(int lastTime);

    int getPosition();

    void setEnabled(boolean showRedDot);

    boolean isEnabled();
}
