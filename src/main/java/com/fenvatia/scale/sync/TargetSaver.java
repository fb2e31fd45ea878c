package com.fenvatia.scale.sync;

import android.content.Context;

import com.fenvatia.scale.data.target.TargetDataLoader;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;

import java.sql.SQLException;

import app.storage.DatabaseConfig;
import logging.Logger;

/**
 * The older plan calendar's target sync, written from its caller (it stands nowhere): after a change to today's
 * plan, syncTarget keeps the user's latest stored target (the program's target table, table_13) as not yet on the
 * server (isCloud false). The sources give the target's upload no request id and no URL, so nothing leaves the
 * phone; the caller's reason code (5) is not read.
 */
public class TargetSaver {

    private final Context context;

    public TargetSaver(Context context) {
        this.context = context;
    }

    public void syncTarget(int userId, int reason) {
        ScalesSetTarget target = TargetDataLoader.latestTarget(context, userId);
        if (target == null) {
            return;
        }
        target.setIsCloud(false);
        try {
            DatabaseConfig.getInstance(context).getDao2(ScalesSetTarget.class).update(target);
        } catch (SQLException e) {
            Logger.debug("TargetSaver: " + e);
        }
    }
}
