/*
 * Declares the control surface for weight syncing: saving weights, starting and stopping sync,
 * releasing, clearing the cache and recording the last sync time. COMPANION follows the same
 * memberless singleton pattern as WeightSettings.
 */
package app.weight.sync;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WeightSyncController {

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * context may be null, but list must not be.
     */
    void saveWeights(@Nullable Context context, @NotNull List<? extends WeightInfo> list);

    void startSync();

    void stopSync();

    void release();

    void clearCache();

    void setLastSyncTime(@NotNull Date date);
    
    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
    
}
