/*
 * Holds the shared context, root view, track selector and event listener for playback. It acts as
 * the Player2 factory by wrapping each VideoSourceHolder in a new RealPlayCall bound to this host.
 * A Builder collects the settings, the constructor reads them once, and release drops the listener
 * and views from both the host and the builder.
 */
package playback;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class PlayerHost implements Player2.Factory, Cloneable {
  public Builder config;
  public final TrackSelector trackSelector;
  public PlayerCallback2 eventListener;
  public LinearLayout rootView;
  public Context appContext;
  public Context baseContext;

  public PlayerHost(Builder builder) {
    trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
    this.config = builder;
    // The factory is called once per host, not once per play call.
    this.eventListener = builder.eventListenerFactory.create();
    this.appContext=builder.appContext;
    this.baseContext =builder.baseContext;
    this.rootView =builder.rootView;
  }

  public void release() {
    eventListener=null;
    if(rootView!=null) {
      rootView.removeAllViews();
    }
    rootView=null;
    // The builder is kept in config, so its view and listener factory are reset too; a build from
    // the same builder after release gets the empty listener and no root view.
    config.rootView=null;
    config.eventListenerFactory=PlayerCallback2.factoryOf(PlayerCallback2.EMPTY);
  }

  @Override
  public Player2 create(VideoSourceHolder request) {
    return new RealPlayCall(this, request);
  }

  public static final class Builder {

    /**
     * Defaults to the empty callback, so build works without setEventListenerFactory.
     */
    public PlayerCallback2.CallbackFactory eventListenerFactory = PlayerCallback2.factoryOf(PlayerCallback2.EMPTY);
    public LinearLayout rootView;
    public Context appContext;
    public Context baseContext;

    public Builder setBaseContext(Context baseContext) {
      if (baseContext == null) throw new NullPointerException("baseContext == null");
      this.baseContext = baseContext;
      return this;
    }

    public PlayerHost build() {
      return new PlayerHost(this);
    }

    public Builder setEventListenerFactory(PlayerCallback2.CallbackFactory eventListenerFactory) {
      if (eventListenerFactory == null) throw new NullPointerException("eventListenerFactory == null");
      this.eventListenerFactory = eventListenerFactory;
      return this;
    }

    public Builder setRootView(LinearLayout rootView) {
      if (rootView == null) throw new NullPointerException("videoRootView == null");
      this.rootView = rootView;
      return this;
    }
  }
}
