/*
 * Declares how step counts, keyed by an integer day, are saved, read, deleted, cached, uploaded
 * and loaded over a range, with the network-facing calls returning RxJava Observables of response
 * wrappers. updateSteps is the one default method: it wraps a single count in a dated
 * YmOfflineStep and passes it to cacheSteps, so implementers supply only the abstract methods.
 */
package app.locator;

import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.logic.offlinestep.YmOfflineStep;
import com.fenvatia.haoqing.running.service.bean.RunStepBean;

import java.util.HashMap;
import java.util.List;

public interface OfflineStepApi {
    /**
     * Interface fields are implicitly public static final. INSTANCE only exposes the shared
     * OfflineHolder object, which has no state.
     */
    @org.jetbrains.annotations.NotNull
    OfflineHolder INSTANCE = OfflineHolder.INSTANCE;

    void saveStep(int day, int count, @org.jetbrains.annotations.NotNull String text);

    @org.jetbrains.annotations.NotNull
    String getStepText(int day);

    void uploadStep(@org.jetbrains.annotations.NotNull YmOfflineStep step);

    int getStepCount(int day);

    @org.jetbrains.annotations.NotNull
    io.reactivex.Observable<SimpleHttpResponse> uploadSteps(@org.jetbrains.annotations.NotNull List<? extends YmOfflineStep> steps, int type);

    void deleteStep(int day);

    int calcStep(float value, int type);

    void cacheSteps(@org.jetbrains.annotations.Nullable List<? extends YmOfflineStep> steps);

    @org.jetbrains.annotations.NotNull
    io.reactivex.Observable<SimpleHttpResponse> syncSteps(@org.jetbrains.annotations.NotNull List<? extends YmOfflineStep> steps, int type);

    void clearSteps();

    /** Today's step total read from a health app: cached as today's offline step record. */
    default void updateSteps(int count) {
        YmOfflineStep step = new YmOfflineStep();
        step.setCount(count);
        // The date comes from the device clock at call time through DateUtils2.getDateNum, so the
        // day a count is filed under depends on when the call runs.
        step.setDate(app.date.DateUtils2.getDateNum(new java.util.Date()));
        // singletonList is immutable and fixed-size, so cacheSteps receives exactly one record and
        // cannot add to or remove from that list.
        cacheSteps(java.util.Collections.singletonList(step));
    }

    @org.jetbrains.annotations.NotNull
    io.reactivex.Observable<HashMap<Integer, RunStepBean>> loadSteps(int start, int end);

    public final class OfflineHolder {
        public static final OfflineHolder INSTANCE = new OfflineHolder();
    }
}
