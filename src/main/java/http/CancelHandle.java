package http;

import okhttp3.e;

public class CancelHandle {

    public volatile e call;
    public volatile boolean canceled;

    /**
     * Sets the flag even when no call is attached yet. Both fields are volatile so other threads
     * see the change.
     */
    public void cancel() {

        if (call != null) {
            call.cancel();
        }

        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCall(e call) {
        this.call = call;
    }

}
