package app.videocache;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The one disk cache of course videos. A SimpleCache folder may be opened only once per process,
 * so every player shares this instance.
 */
public final class VideoCacheHelper {

    private static final long MAX_CACHE_BYTES = 512L * 1024 * 1024;

    private static SimpleCache cache;

    private VideoCacheHelper() {
    }

    public static synchronized SimpleCache getCache(Context context) {
        if (cache == null) {
            File dir = new File(context.getCacheDir(), "video_cache");
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), new ExoDatabaseProvider(context));
        }
        return cache;
    }
}
