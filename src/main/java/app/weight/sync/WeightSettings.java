/*
 * Declares the weight settings contract: checks for support, enabled and connected state,
 * clearing, and saving a weight list together with a count. COMPANION points to a singleton that
 * has no members.
 */
package app.weight.sync;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WeightSettings {

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    boolean isSupported();

    boolean isEnabled();

    boolean isConnected();

    void clear();

    void saveWeightList(int count, @NotNull List<? extends WeightInfo> list);
    
    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
    
}
