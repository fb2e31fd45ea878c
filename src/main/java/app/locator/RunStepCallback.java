/*
 * Contract for a component that is set up through init with a Context and then asked for a title
 * and three Context-based checks. It also deletes a record by id through an Observable.
 */
package app.locator;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;

public interface RunStepCallback {
    /**
     * Implicitly static and final, this field points at NoOpHolder's single object, which has no
     * fields or methods.
     */
    @org.jetbrains.annotations.NotNull
    NoOpHolder INSTANCE = NoOpHolder.INSTANCE;

    void init(@org.jetbrains.annotations.NotNull Context context);

    @org.jetbrains.annotations.NotNull
    String getTitle(@org.jetbrains.annotations.NotNull Context context);

    boolean isReady(@org.jetbrains.annotations.NotNull Context context);

    boolean isAvailable(@org.jetbrains.annotations.NotNull Context context);

    @org.jetbrains.annotations.NotNull
    io.reactivex.Observable<HttpResponse<Object>> deleteRunRecord(int recordId);

    boolean isConnected(@org.jetbrains.annotations.NotNull Context context);

    final class NoOpHolder {
        public static final NoOpHolder INSTANCE = new NoOpHolder();
    }
}
