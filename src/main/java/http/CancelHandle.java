package http;

import okhttp3.Call;

public class CancelHandle {

    public volatile Call call;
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

    public void setCall(Call call) {
        this.call = call;
    }

}
