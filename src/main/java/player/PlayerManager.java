/*
 * Holds shared player configuration and acts as the player factory: create returns a RealPlayCall
 * bound to this manager and a PlaySource. The Builder collects contexts, a root view and a
 * listener factory. The constructor calls the factory once and keeps the result in eventListener.
 * release drops the listener and root view and puts the builder back to the EMPTY factory, so a
 * manager built again from the same builder gets a no-op listener.
 */
package player;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class PlayerManager implements Player2.PlayerFactory, Cloneable{

    public Builder builder;

    public PlayerEventListener eventListener;

    /**
     * Created once per manager, alongside the manager's own fields.
     */
    public final TrackSelector trackSelector =  new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
    public Context appContext;
    public Context baseContext;
    public LinearLayout rootView;


    public PlayerManager(Builder builder) {
        this.builder = builder;
        // Called once here, so even a factory that makes new instances yields a single listener
        // per manager.
        this.eventListener  = builder.eventListenerFactory.create();
        this.appContext = builder.appContext;
        this.baseContext = builder.baseContext;
        this.rootView = builder.getRootView(builder);
    }

    @Override
    public Player2 create(PlaySource config) {
        return new RealPlayCall(this, config);
    }


    /**
     * Clears the root view in both the manager and its builder and resets the factory to the
     * default EMPTY listener.
     */
    public void release() {
        eventListener = null;
        if(rootView!=null){
            // Removes the child views before the reference is dropped.
            rootView.removeAllViews();
        }
        rootView = null;
        builder.setRootView(builder,null);
        builder.eventListenerFactory = PlayerEventListener.toFactory(PlayerEventListener.EMPTY);
    }

    public final static class Builder{

        public LinearLayout rootView;
        public PlayerEventListener.EventListenerFactory eventListenerFactory;
        public Context appContext;
        public Context baseContext;

        public Builder() {
            // Defaults to EMPTY, so build works without a listener factory having been set.
            this.eventListenerFactory = PlayerEventListener.toFactory(PlayerEventListener.EMPTY);
        }
        public Builder eventListenerFactory(PlayerEventListener.EventListenerFactory eventListenerFactory) {
            // Null is rejected at once, so this setter never leaves the builder without a factory.
            if (eventListenerFactory == null) throw new NullPointerException("eventListenerFactory == null");
            this.eventListenerFactory = eventListenerFactory;
            return this;
        }

        public Builder rootView(LinearLayout rootView) {
            // Null fails here; a builder that never had this setter called keeps a null root view.
            if (rootView == null) throw new NullPointerException("videoRootView == null");
            this.rootView = rootView;
            return this;
        }
        public Builder baseContext(Context baseContext) {
            if (baseContext == null) throw new NullPointerException("baseContext == null");
            this.baseContext = baseContext;
            return this;
        }
        public PlayerManager build() {
            return new PlayerManager(this);
        }
        /**
         * Static accessors that read or write the root view of the builder passed in.
         */
        public static  LinearLayout getRootView(Builder builder) {
            return builder.rootView;
        }
        public static void setRootView(Builder builder, LinearLayout rootView) {
            builder.rootView = rootView;
        }

    }
}
