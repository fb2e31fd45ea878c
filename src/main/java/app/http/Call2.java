/*
 * A cancellable call that wraps an OkHttp Request. Its Factory builds one from a request and an
 * EventSourceListener.
 */
package app.http;

import okhttp3.Request;

import androidx.annotation.NonNull;

public interface Call2 {

    public interface Factory {
        @NonNull
        Call2 newCall(@NonNull Request request, @NonNull EventSourceListener factoryListener);
    }

    void cancel();

    @NonNull
    Request request();
}
