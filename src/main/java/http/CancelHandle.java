/*
 * Lets a request be cancelled whether or not its OkHttp Call exists yet. cancel sets a volatile
 * flag and cancels any call already set. setCall cancels a call that arrives after cancellation.
 */
package http;

import okhttp3.Call;

public class CancelHandle {

    public volatile Call call;
    public volatile boolean canceled;

    public void cancel() {

        canceled = true;

        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCall(Call call) {
        this.call = call;
        if (canceled && call != null) {
            call.cancel();
        }
    }

}
