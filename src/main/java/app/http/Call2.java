package app.http;

import okhttp3.Request;

import annotations2.NonNull2;

public interface Call2 {

    /**
     * Creates a call for the request that reports to the given listener.
     */
    public interface Factory {
        @NonNull2
        Call2 newCall(@NonNull2 Request request, @NonNull2 EventSourceListener factoryListener);
    }

    void cancel();

    @NonNull2
    Request request();
}
