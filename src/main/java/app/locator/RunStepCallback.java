package app.locator;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;

public interface RunStepCallback {
    /**
     * INSTANCE is a NoOpHolder with no members, not a RunStepCallback implementation.
     */
    @vf0.k
    NoOpHolder INSTANCE = NoOpHolder.INSTANCE;

    void init(@vf0.k Context context);

    @vf0.k
    String getTitle(@vf0.k Context context);

    boolean isReady(@vf0.k Context context);

    boolean isAvailable(@vf0.k Context context);

    @vf0.k
    ac0.z_2<HttpResponse<Object>> deleteRunRecord(int recordId);

    boolean isConnected(@vf0.k Context context);

    final class NoOpHolder {
        public static final NoOpHolder INSTANCE = new NoOpHolder();
    }
}
