/*
 * Hides the loading dialog and toasts why a background change failed;
 * BackgroundChangeObserver.onError posts it through ActivityStack's main handler, and it does
 * nothing once the activity is finishing. An HttpResultError with code 151338 also puts the old
 * URL back on the shared UserBase, and that error's own message is preferred when it has text.
 */
package com.fenvatia.haoqing.community.ui;

import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.lib.application.BaseApplication;

import app.date.StringUtil;

public class BackgroundChangeErrorTask implements Runnable {
    public final BackgroundChangeObserver observer;

    public final Throwable throwable;

    public BackgroundChangeErrorTask(BackgroundChangeObserver observer, Throwable throwable) {
        this.observer = observer;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        if (this.observer.activity.isFinishing())
            return;

        this.observer.activity.hideLoadDialog();
        // This runs up front so its message can be the fallback both for other throwables and for
        // an HttpResultError whose message is empty.
        HttpExceptionHelper.ResponseThrowable resultThrowable = HttpExceptionHelper.handleException(BaseApplication.mContext, this.throwable);
        if (throwable instanceof HttpResultError) {
            HttpResultError exception = (HttpResultError) throwable;
            if (exception.getCode() == 151338) {
                this.observer.base.setIndexImgUrl(this.observer.oldUrl);
            }
            if (StringUtil.hasValue(exception.getMsg())) {
                this.observer.activity.showToast(exception.getMsg());
                return;
            }
            this.observer.activity.showToast(resultThrowable.getMsg());
            return;
        }
        this.observer.activity.showToast(resultThrowable.getMsg());
    }
}
