/*
 * Contract for an audio channel: playback lifecycle, pause and resume that return a boolean,
 * volume, section configuration, and a Factory that builds a channel from a PlaylistSource.
 */
package playback;

public interface MediaChannel extends Cloneable {

  void play();
  void start();

  void prepare();

  void stop();

  boolean pause();

  boolean resume();

  void setVolume(float volume);
  void configure(long startPos, int currentIndex, boolean isLast, int playMode, float actionDuration, int actionCount);

  MediaChannel clone();

  interface Factory {
    MediaChannel create(PlaylistSource source);
  }

}
