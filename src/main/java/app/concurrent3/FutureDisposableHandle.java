package app.concurrent3;

import java.util.concurrent.Future;

import kotlinx.coroutines.JobNode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FutureDisposableHandle extends JobNode {

    @NonNull
    public final Future<?> future;

    public FutureDisposableHandle(@NonNull Future<?> future) {
        this.future = future;
    }

    public boolean getOnCancelling() {
        return false;
    }

    // Cancels the future when the job ends with an error and the future is still running.
    @Override
    public void invoke(@Nullable Throwable cause) {
        if (cause == null || this.future.isDone()) {
            return;
        }
        // Passing false lets a task that is already running finish, rather than interrupting its
        // thread.
        this.future.cancel(false);
    }
}
