package com.fenvatia.scale.sync;

import android.content.Context;

import com.fenvatia.scale.data.target.TargetDataLoader;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;

import java.sql.SQLException;

import app.storage.DatabaseConfig;
import logging.Logger;

/**
 * The older target screens' target store, written from its callers (it stands nowhere): saveTarget keeps a target
 * in the program's target table (table_13) as not yet on the server (isCloud false); syncTarget does the same for
 * the user's latest stored target after its plan changed. The sources give the target's upload no request id and
 * no URL, so nothing leaves the phone; the callers' reason codes (1 a new target, 5 a changed day) are not read.
 */
public class TargetSaver {

    private final Context context;

    public TargetSaver(Context context) {
        this.context = context;
    }

    public void saveTarget(ScalesSetTarget target, int reason) {
        if (target == null) {
            return;
        }
        target.setIsCloud(false);
        try {
            DatabaseConfig.getInstance(context).getDao2(ScalesSetTarget.class).createOrUpdate(target);
        } catch (SQLException e) {
            Logger.debug("TargetSaver: " + e);
        }
    }

    public void syncTarget(int userId, int reason) {
        saveTarget(TargetDataLoader.latestTarget(context, userId), reason);
    }
}
