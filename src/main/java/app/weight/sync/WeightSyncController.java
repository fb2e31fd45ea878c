package app.weight.sync;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.Date;
import java.util.List;

import annotations2.k;
import annotations2.l_2;

/**
 * Lifecycle of weight syncing; COMPANION is one shared instance with no members.
 */
public interface WeightSyncController {

    @k
    Companion COMPANION = Companion.INSTANCE;

    void saveWeights(@l_2 Context context, @k List<? extends WeightInfo> list);

    void startSync();

    void stopSync();

    void release();

    void clearCache();

    void setLastSyncTime(@k Date date);
    
    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
    
}
