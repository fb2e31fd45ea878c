/*
 * Groups shared numeric playback constants as static final primitives. The compiler inlines these
 * into each class that reads them, so changing one means those classes must be recompiled.
 */
package playback;

public class PlaybackDefaults {

    public final static float SPEED_HALF = 0.5f;
    public final static int FRAME_RATE_FRAGMENT = 17;
    public final static long MS_PER_SECOND = 1000L;
    public final static long FRAME_INTERVAL = 20L;
    public final static long RETRY_DELAY = 2000L;
    public final static int DAYS_IN_WEEK = 7;
    public final static int SHORT_SKIP = 15;
    public final static int MEDIUM_SKIP = 30;
    public final static int LONG_SKIP = 45;
    public final static int EXTRA_LONG_SKIP = 60;
    public final static int BUFFER_SIZE_KB = 32;
    public final static int ANIMATION_DURATION = 700;
}
