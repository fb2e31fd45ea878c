package com.fenvatia.scale.data.target;

import android.content.Context;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;

import java.sql.SQLException;

import app.storage.DatabaseConfig;
import logging.Logger;

/**
 * The older target screens' data loader, written from its callers (it stands nowhere): one shared instance holds
 * the current user and the user's latest target (the program's target table, table_13, by id). prepare() reads
 * the current user, load() the target.
 */
public class TargetDataLoader {

    private static TargetDataLoader instance;

    private final Context context;
    public UserBase user;
    public ScalesSetTarget target;

    private TargetDataLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TargetDataLoader getInstance(Context context) {
        if (instance == null) {
            instance = new TargetDataLoader(context);
        }
        return instance;
    }

    public void prepare() {
        user = UserManager.getInstance().getCurrentUser();
    }

    public void load() {
        if (user == null) {
            return;
        }
        target = latestTarget(context, user.getUserId());
    }

    /** The user's latest stored target, or null. */
    public static ScalesSetTarget latestTarget(Context context, int userId) {
        try {
            return DatabaseConfig.getInstance(context).getDao2(ScalesSetTarget.class).queryBuilder()
                    .orderBy(ScalesSetTarget.C_ID, false)
                    .where().eq(ScalesSetTarget.C_USER_ID, userId)
                    .queryForFirst();
        } catch (SQLException e) {
            Logger.debug("TargetDataLoader: " + e);
            return null;
        }
    }
}
