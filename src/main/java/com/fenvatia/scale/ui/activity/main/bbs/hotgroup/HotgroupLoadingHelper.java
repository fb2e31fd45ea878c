package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fenvatia.haoqing.ui.dialog.BaseActivityLoadingDialog;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;

/**
 * The hot group's loading helpers (older-version helper, written from its callers). showDialog/show: the hot group
 * screens show the program's loading dialog (BaseActivityLoadingDialog) while a card is being published
 * (BbsDataManager.getCount()); nothing is shown over a finishing screen. failLoad: a hot group list whose request
 * the sources give no action id for (and the program has no request of its own for) is answered as failed through
 * the callback the list passes, on the main thread, so the list ends its spinner and says so.
 */
public final class HotgroupLoadingHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HotgroupLoadingHelper() {
    }

    public static BaseActivityLoadingDialog showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        BaseActivityLoadingDialog dialog = new BaseActivityLoadingDialog(activity);
        dialog.show();
        dialog.showLoading();
        return dialog;
    }

    public static BaseActivityLoadingDialog show(Activity activity) {
        return showDialog(activity);
    }

    @SuppressWarnings("unchecked")
    public static void failLoad(HttpCallback<?> callback) {
        if (callback == null) {
            return;
        }
        HttpResponse2 response = new HttpResponse2(0, -1, -1, "no request", null, null);
        MAIN.post(() -> ((HttpCallback<Object>) callback).deliver(null, response));
    }
}
