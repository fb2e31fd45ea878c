package com.fenvatia.haoqing.ui.activity.setting;

import appcontext.AppContextHolder;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;

/**
 * Ends SettingActivity's data reset: once the user's weighings are deleted and the first weight is set
 * to 0, the user's local weight target, which is measured from that first weight, goes too.
 */
public final class ResetDataHelper {
    private static final ResetDataHelper INSTANCE = new ResetDataHelper();

    private ResetDataHelper() {
    }

    public static ResetDataHelper getInstance() {
        return INSTANCE;
    }

    public void reset() {
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        NewTargetDBManager.forUser(AppContextHolder.get(), userId).delete(NewTargetBean.class);
    }
}
