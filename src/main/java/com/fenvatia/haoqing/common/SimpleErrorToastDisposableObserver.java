/*
 * Abstract Rx observer that shows a toast for errors. For an HttpResultError it prefers that
 * error's own message. Otherwise, or when that message is empty, it toasts the message from
 * HttpExceptionHelper.convert. A connection timeout, for example, shows the not_network text.
 */
package com.fenvatia.haoqing.common;

import android.content.Context;

import toast.AppToast;

import io.reactivex.observers.DisposableObserver;

import app.date.StringUtil;

import app.logging.FileLogger;

/**
 * 统一错误提示，有返回错误信息时直接弹出提示
 *  弹出有封装的服务器返回提示
 */
public abstract class SimpleErrorToastDisposableObserver<T> extends DisposableObserver<T> {
    private final Context mContext;
    public SimpleErrorToastDisposableObserver(Context context) {
        mContext = context;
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
        FileLogger.error("SimpleDisposableObserver", "ononError  "+e);
        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.convert(mContext,e);
        FileLogger.error("SimpleDisposableObserver", "ononError  "+responseThrowable.getCode()+"  "+responseThrowable.getMsg() );
        // The error's own message is read first because convert replaces HttpResultError with an
        // empty-message SERVER_ERROR.
        if (e instanceof HttpResultError) {
            HttpResultError httpResultError = (HttpResultError) e;
            if(StringUtil.hasValue(httpResultError.getMsg())) { // 错误提示
                AppToast.INSTANCE.makeShortToast(httpResultError.getMsg());
            }else {
                handlerError(responseThrowable.getMsg(), responseThrowable.getCode());
            }
        } else {
            handlerError(responseThrowable.getMsg(), responseThrowable.getCode());
        }
    }

    /**
     * 错误提示，有错误信息时弹出
     */
    public void handlerError(String message, int code) {
            // Unlike SimpleDisposableObserver, any code is toasted when the message has a value;
            // code is not checked.
            if(StringUtil.hasValue(message)) { // 错误提示
                AppToast.INSTANCE.makeShortToast(message);
            }
    }


}
