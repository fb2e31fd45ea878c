/*
 * Contract for a video playback call with forward, back, pause, resume, volume and release; its
 * Factory builds calls from a VideoSourceHolder.
 */
package playback;

public interface Player2 extends Cloneable {

    void stop();

    void goForward();

    void release();

    void goBack();

    boolean pause();

    boolean resume();

    void setVolume(float volume);

    void execute();

    Player2 clone();

    interface Factory {
        Player2 create(VideoSourceHolder request);
    }
}
