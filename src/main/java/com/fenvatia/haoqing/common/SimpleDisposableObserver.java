/*
 * Base Rx observer whose onNext and onComplete do nothing, for callers who mainly need error
 * handling. onError turns the throwable into a ResponseThrowable through HttpExceptionHelper,
 * writes it to the file log and passes its message and code to handlerError. handlerError toasts
 * only for SERVER_ERROR; subclasses may override any of these.
 */
package com.fenvatia.haoqing.common;

import android.content.Context;

import toast.AppToast;

import io.reactivex.observers.DisposableObserver;

import app.date.StringUtil;

import app.logging.FileLogger;

public class SimpleDisposableObserver<T> extends DisposableObserver<T> {

    public final Context context;

    public SimpleDisposableObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(T t) {

    }


    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e == null){
            // A null error is dropped without logging or toast.
            return;
        }
        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.convert(context,e);
        FileLogger.error("SimpleDisposableObserver", "ononError  "+e+"handleError "+responseThrowable);
        handlerError(responseThrowable.getMsg(), responseThrowable.getCode());
    }

    /**
     * 错误提示，只提示服务器返回的错误信息
     */
    public void handlerError(String message, int code) {
        // Only SERVER_ERROR can show a toast; network, HTTP and unknown codes are silent here.
        switch (code) {
            case HttpExceptionHelper.ResponseThrowable.SERVER_ERROR:// 错误
                if (StringUtil.hasValue(message)) { // 错误提示
                    AppToast.INSTANCE.makeShortToast(message);
                }
                break;
            default:
                break;
        }
    }


}
