/*
 * Base for playback listeners in which every callback is an empty method, so subclasses override
 * only the events they need.
 */
package playback;

public abstract class PlayerCallback2 {

  /**
   * A listener that ignores every event, usable in place of null.
   */
  public static final PlayerCallback2 EMPTY = new PlayerCallback2() {
  };

  /**
   * The factory hands back this same instance on every create call rather than a new one; a null
   * argument gives a factory that returns null.
   */
  public static CallbackFactory factoryOf(final PlayerCallback2 callback) {
    return new CallbackFactory() {

      @Override
      public PlayerCallback2 create() {
        return callback;
      }
    };
  }


  public interface CallbackFactory {

    PlayerCallback2 create();
  }

  public void onBufferUpdate(int player, long active, long total, float percentage) {
  }

  public void onState(int initSizeTime) {
  }

  public void onStart() {
  }

  public void onStop() {
  }

  public void onSize(int videoWidth, int videoHeight) {
  }

  public void onTrack(int progress) {
  }

  public void onMediaChanged(String parentId, int type, int index, int count, int errorType, int category, String position) {
  }

  public void onPlayingChanged(boolean positionMs) {
  }

  public void onLoadingChanged(boolean isLoading) {
  }

  public void onSeek(long playWhenReady) {
  }


  public void onQuality(int load, int complete, int cancel, int fail, int scan) {
  }

  public void onRange(int createdMs, int attachedMs, int startPlayMs, int prepareMs) {
  }


  public void onEvent(long progress, String screenX, String screenY, String rawX, String rawY) {
  }

}
