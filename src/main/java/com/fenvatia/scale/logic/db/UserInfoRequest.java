package com.fenvatia.scale.logic.db;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.scale.logic.bean.UserInfoVo;

/**
 * The older version's user info query, written from its caller (it stands nowhere): action 0 {user id} gives the
 * user's info; its weight goal is the one the program keeps, the type of the user's latest weight target
 * (NewTargetBean: 1 lose, 0 gain, 2 keep, read as the older 1, 3, 2). No target, or another action: null.
 */
public class UserInfoRequest {

    private final Context context;
    private final int action;
    private final Object[] args;

    public UserInfoRequest(Context context, int action, Object[] args) {
        this.context = context;
        this.action = action;
        this.args = args;
    }

    public UserInfoVo queryOne(Class<UserInfoVo> clazz) {
        if (action != 0) {
            return null;
        }
        NewTargetBean target = NewTargetDBManager.forUser(context, args[0]).queryLast(NewTargetBean.class);
        if (target == null || target.getTargetType() < 0) {
            return null;
        }
        return new UserInfoVo(target.getTargetType() == 0 ? 3 : target.getTargetType());
    }
}
