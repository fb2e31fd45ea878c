/*
 * Declares an Rx call that deletes a fascia record named by a string and emits a simple response.
 * INSTANCE is only an empty marker object.
 */
package app.elrovel;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.SimpleHttpResponse;

import androidx.annotation.NonNull;

public interface FasciaRecordApi {

    @NonNull
    Singleton2 INSTANCE = Singleton2.INSTANCE;

    public static final class Singleton2 {
        public static final Singleton2 INSTANCE = new Singleton2();
    }

    @NonNull
    Observable<SimpleHttpResponse> deleteFasciaRecord(@NonNull String str);
}
