package app.weight.sync;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.List;

import annotations2.k;

/**
 * Reports feature availability and state, and stores weight lists with a count.
 */
public interface WeightSettings {

    @k
    Companion COMPANION = Companion.INSTANCE;

    boolean isSupported();

    boolean isEnabled();

    boolean isConnected();

    void clear();

    void saveWeightList(int count, @k List<? extends WeightInfo> list);
    
    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
    
}
