/*
 * Offers empty seek and progress callbacks to override. NONE changes nothing, and providerOf
 * returns a provider whose create always hands back the same hook.
 */
package playback;

public abstract class PlayerHook {

    public static final PlayerHook NONE = new PlayerHook() {
    };

    public static Provider2 providerOf(PlayerHook hook) {
        return new Provider2() {
            @Override
            public PlayerHook create() {
                return hook;
            }
        };
    }

    public void onSeek(long time) {
    }

    public void onProgress(long time) {
    }

    public interface Provider2 {
        PlayerHook create();
    }
}
