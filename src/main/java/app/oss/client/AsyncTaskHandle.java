/*
 * Pairs the Future of a submitted request task with the CancellableCall it runs. Callers can
 * cancel, poll or block for the typed result. getResult unwraps failures into ClientException or
 * ServiceException, so callers see the same two checked types whether the task failed itself or
 * the wait was interrupted.
 */
package app.oss.client;

import app.data.model.ApiResponse;

import com.alibaba.sdk.android.common.ClientException;
import com.alibaba.sdk.android.common.ServiceException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import tasks.CancellableCall;

public class AsyncTaskHandle<T extends ApiResponse> {
    public volatile boolean canceled;
    public Future<T> future;
    public CancellableCall request;

    /**
     * Raw-typed factory; the result type is fixed by the caller's declared AsyncTaskHandle type.
     */
    public static AsyncTaskHandle of(Future future, CancellableCall request) {
        AsyncTaskHandle h = new AsyncTaskHandle();
        h.future = future;
        h.request = request;
        return h;
    }

    /**
     * Sets the flag first, then cancels through the call's cancel handle; the Future itself is not
     * cancelled here.
     */
    public void cancel() {
        canceled = true;
        if (request != null) {
            request.getCancelHandle().cancel();
        }
    }

    @SuppressWarnings("unchecked")
    public T getResult() throws ClientException, ServiceException {
        try {
            return future.get();
        } catch (InterruptedException e) {
            // An interrupted wait is reported as a ClientException carrying the interruption as
            // its cause.
            throw new ClientException(e.getMessage(), e);
        } catch (ExecutionException e) {
            // Client and service exceptions thrown inside the task are rethrown as they are; any
            // other cause is printed and wrapped in a new ClientException with its message
            // appended.
            Throwable cause = e.getCause();
            if (cause instanceof ClientException) {
                throw (ClientException) cause;
            } else if (cause instanceof ServiceException) {
                throw (ServiceException) cause;
            } else {
                cause.printStackTrace();
                throw new ClientException("Unexpected exception!" + cause.getMessage());
            }
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isDone() {
        return future.isDone();
    }

    /**
     * Blocks until the task finishes and swallows every failure; use getResult to observe errors.
     */
    public void waitForCompletion() {
        try {
            future.get();
        } catch (Exception ignore) {}
    }

}
