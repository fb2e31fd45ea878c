package app.elrovel;

import reactive.Observable2;

import com.fenvatia.haoqing.common.SimpleHttpResponse;

import annotations2.NonNull2;

public interface FasciaRecordApi {

    @NonNull2
    Singleton2 INSTANCE = Singleton2.INSTANCE;

    public static final class Singleton2 {
        public static final Singleton2 INSTANCE = new Singleton2();
    }

    /**
     * Emits a SimpleHttpResponse for the delete request. The argument must not be null.
     */
    @NonNull2
    Observable2<SimpleHttpResponse> deleteFasciaRecord(@NonNull2 String str);
}
