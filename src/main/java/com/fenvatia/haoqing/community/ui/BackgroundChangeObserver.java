/*
 * Receives the result of the user-info update that PersonalHomeActivity.submitChange starts, and
 * holds the activity, the UserBase that was sent and both background URLs. A response hides the
 * loading dialog, saves the user on success and reloads the header image at the activity's
 * screen-width size. An error is wrapped in a BackgroundChangeErrorTask, which reads these same
 * fields, and posted to the main handler.
 */
package com.fenvatia.haoqing.community.ui;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.community.databinding.BbsPersonalHomepageActivityBinding;
import com.fenvatia.haoqing.logic.bean.UserBase;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.util7.UserInfoUtil;

public class BackgroundChangeObserver extends SimpleDisposableObserver<HttpResponse> {
    public final PersonalHomeActivity activity;

    public final UserBase base;

    public final String newUrl;

    /**
     * This is the background URL from before the change. onNext shows it again for a non-zero
     * code, and BackgroundChangeErrorTask restores it for code 151338.
     */
    public final String oldUrl;

    public BackgroundChangeObserver(PersonalHomeActivity a, Context c, UserBase base, String newUrl, String oldUrl) {
        super(c);
        this.activity = a;
        this.base = base;
        this.newUrl = newUrl;
        this.oldUrl = oldUrl;
    }

    @Override
    public void onNext(HttpResponse t) {
        activity.hideLoadDialog();
        // A null response or a null result counts as code -1, so it takes the failure path and
        // shows the old URL.
        int code = t != null && t.getResult() != null ? t.getResult().getCode() : -1;
        // Only code 0 saves the changed user. The header image below loads the new URL only for
        // code 0, and the old URL otherwise.
        if (code == 0) {
            UserInfoUtil.getInstance().saveCurrentUser(base.getUserId(), base.getPUId(), base.getUserName(), base.getRealName(), base.getUnit());
            UserInfoUtil.getInstance().setCurrentUser(base);
        }
        ((BbsPersonalHomepageActivityBinding) PersonalHomeActivity.bindingOf(activity)).ivHead
                .loadImageResized(code == 0 ? newUrl : oldUrl, PersonalHomeActivity.imageSizeOf(activity));
    }

    @Override
    public void onError(Throwable throwable) {
        ActivityStack.getInstance().getMainHandler().post(new BackgroundChangeErrorTask(this, throwable));
    }
}
