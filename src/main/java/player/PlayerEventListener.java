/*
 * A base listener for player events in which every callback is an empty no-op, so subclasses
 * override only the events they need. EMPTY is a shared instance that ignores all events.
 * toFactory wraps one fixed listener in a factory that returns that same object on each create
 * call.
 */
package player;

public abstract class PlayerEventListener {


    public void onPlayingChanged(boolean isPlaying) {}

    public void onLoadingChanged(boolean isLoading) {}

    public void onPrepare(){}

    public void onStop(){}

    public void onStart(){}

    public void onFinish(){}

    public void onIndexChanged(int index,int totalCount){}

    public void onCountChanged(int count){}

    public void onProgress(int index,long currentPosition , long duration ,float progress){}

    public void onElapsed(long seconds){}

    public void onAction(String url, int videoIndex,int currentIndex,int currentCount,int actionMode,int actionIndex){}

    public void onActionProgress(int currentSeconds,int actionMode,int videoIndex,int currentIndex,int currentCount){}

    public void onSecondProgress(int currentSeconds,int actionMode,int videoIndex,int currentCount){}

    /**
     * Has no state, so a single shared instance is enough.
     */
    public static final PlayerEventListener EMPTY = new PlayerEventListener(){};

    public interface EventListenerFactory{
        PlayerEventListener create();
    }

    public static EventListenerFactory toFactory(final PlayerEventListener listener) {
        return new EventListenerFactory() {
            @Override
            public PlayerEventListener create() {
                return listener;
            }
        };
    }

}
