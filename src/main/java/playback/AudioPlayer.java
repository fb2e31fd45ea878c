/*
 * Adapts a Playlist to the PlayerChannel base as an audio-only, sequential channel. It reports no
 * video and the audio URL type, and takes its items and repeat count from the playlist.
 */
package playback;

import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;

import java.util.List;

import model.CodeLabel;

public class AudioPlayer extends PlayerChannel {

  public Playlist provider;

  public AudioPlayer( PlayerHost host,  PlayerCallback callback,  Playlist provider) {
    super(host, callback, provider);
    this.provider = provider;
  }

  @Override
  public boolean hasVideo() {
    return false;
  }

  @Override
  public PlayUrlType getUrlType() {
    return PlayUrlType.TYPE_AUDIO;
  }

  @Override
  public float getBaseVolume() {
    return 0f;
  }

  @Override
  public List<CodeLabel> getRequests()  {
    // Asks the playlist at call time rather than caching, so a playlist that builds its list from
    // current state yields fresh items.
    return provider.getItems();
  }

  @Override
  public int getRepeatCount() {
    return provider.getLoopCount();
  }

  @Override
  public boolean isSequential() {
    return true;
  }

}
