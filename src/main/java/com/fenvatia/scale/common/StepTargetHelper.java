package com.fenvatia.scale.common;

import android.content.Context;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.pedometer.SubStepVo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import app.storage.DatabaseConfig;
import logging.Logger;

/**
 * The older version's step target, written from its caller (the step report): the target the
 * user's latest step record keeps (the program's step table, SubStepVo), or, chosen here while no
 * record keeps one, 10000 steps.
 */
public class StepTargetHelper {
    private static final int DEFAULT_TARGET = 10000;

    public static int getTarget(Context context) {
        try {
            Dao<SubStepVo, ?> dao = DatabaseConfig.getInstance(context).getDao2(SubStepVo.class);
            List<SubStepVo> latest = dao.queryBuilder().orderBy(SubStepVo.CN_DATE, false).limit(1L)
                    .where().eq(SubStepVo.CN_USERID, UserManager.getInstance().getUserId()).query();
            if (!latest.isEmpty() && latest.get(0).getTarget() > 0) {
                return latest.get(0).getTarget();
            }
        } catch (SQLException e) {
            Logger.error("StepTargetHelper", "step query failed: " + e.getMessage());
        }
        return DEFAULT_TARGET;
    }
}
