package com.fenvatia.scale.app.student.common.net;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Unwraps the student module's server answers (written from its callers): a Response whose body
 * is a result code, message and data. Code 0 gives the data, or the caller's value when the
 * answer carries none (a request that returns nothing); an HTTP error, a missing body or another
 * code fails with an ErrorResponseException holding the server's message, else the app's server
 * error text.
 */
public class ResponseTransformer<T> implements ObservableTransformer<Response<HttpResponse<T>>, T> {

    private final Context context;
    private final T emptyValue;

    public ResponseTransformer(Context context, T emptyValue) {
        this.context = context.getApplicationContext();
        this.emptyValue = emptyValue;
    }

    @Override
    public ObservableSource<T> apply(Observable<Response<HttpResponse<T>>> upstream) {
        return upstream.map(new Function<Response<HttpResponse<T>>, T>() {
            @Override
            public T apply(Response<HttpResponse<T>> response) throws Exception {
                HttpResponse<T> body = response.isSuccessful() ? response.body() : null;
                HttpResponse.Result result = body != null ? body.getResult() : null;
                if (result == null || result.getCode() != 0) {
                    String message = result != null ? result.getMsgcn() : null;
                    if (message == null || message.isEmpty()) {
                        message = context.getString(R.string.server_error_tips2);
                    }
                    throw new ErrorResponseException(message);
                }
                T data = body.getData();
                return data != null ? data : emptyValue;
            }
        });
    }
}
