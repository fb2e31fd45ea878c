package com.fenvatia.scale.logic.sportdiet;

import android.content.Context;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.pedometer.SubStepVo;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.sport.SportDayBean;
import com.fenvatia.scale.logic.db.AsyncQueryTask;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.manager.SubStepManager;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;

import logging.Logger;

/**
 * The older version's sport data helper, written from its callers (the add screens hand it to
 * DietRecordManager.addExercise; the sport and diet report reads a day from it; the records screen
 * its day's basal metabolism and walking): the user's body weight an exercise's calories are worked
 * out with, from the user's latest weighing, and a day's records.
 */
public class SportDataHelper {
    /** Chosen here: the weight used while the user has no weighing. */
    private static final float DEFAULT_WEIGHT_KG = 60f;

    private final Context context;

    private SportDataHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SportDataHelper getInstance(Context context) {
        return new SportDataHelper(context);
    }

    public static SportDataHelper fromContext(Context context) {
        return getInstance(context);
    }

    /**
     * The user's sport and diet records and step records of a day (yyyyMMdd), with the day's
     * sport, diet and step calories and step distance summed (records of type 11 are sport, the
     * others diet, as the report's calendar groups them).
     */
    public static SportDayBean getSportDayBean(Context context, int dateNum) {
        SportDayBean bean = new SportDayBean();
        bean.setDateNum(dateNum);
        Calendar day = DateUtil.dateNumToCalendar(dateNum);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long end = day.getTimeInMillis();
        int userId = UserManager.getInstance().getUserId();
        List<MySportVo> records = new AsyncQueryTask(context, 11, new Object[]{start, end, userId}).query(MySportVo.class);
        if (records != null) {
            for (MySportVo vo : records) {
                if (vo.getType() == MySportVo.TYPE_SPORT) {
                    bean.getSports().add(vo);
                    bean.setSportCalory(bean.getSportCalory() + vo.getCaloryCount());
                } else {
                    bean.getDiets().add(vo);
                    bean.setDietsCalory(bean.getDietsCalory() + vo.getCaloryCount());
                }
            }
        }
        try {
            List<SubStepVo> steps = SubStepManager.queryDay(context, start);
            bean.setSteps(steps);
            float calorie = 0;
            float distance = 0;
            for (SubStepVo step : steps) {
                calorie += (float) step.getCalorie();
                distance += step.getDistance();
            }
            bean.setStepsCalorie(calorie);
            bean.setStepsDistance(distance);
        } catch (SQLException e) {
            Logger.error("SportDataHelper", "step query failed: " + e.getMessage());
        }
        return bean;
    }

    /** Ids of the two records the records screen makes itself (stored records carry the server's). */
    private static final long BMR_SPORT_ID = -100001L;
    private static final long WALK_SPORT_ID = -100002L;

    /**
     * The day's (yyyyMMdd) basal metabolism as a sport record of the records screen (from "from_bmr"):
     * the BMR of the user's latest weighing, 0 without one.
     */
    public static MySportVo createBmrSport(int dateNum) {
        Context context = MainApplication.mContext;
        WeightChart chart = new WeightBaseService(context).getLatestChart(UserManager.getInstance().getUserId());
        return dayRecord(BMR_SPORT_ID, "from_bmr", context.getString(R.string.sport_diet_bmr),
                chart == null ? 0f : chart.getBmr(), dateNum);
    }

    /**
     * The day's (yyyyMMdd) walking as a sport record of the records screen (from "from_walk"): the calories of
     * the user's step records of that day.
     */
    public static MySportVo createWeighSport(Context context, int dateNum) {
        float calorie = 0;
        try {
            for (SubStepVo step : SubStepManager.queryDay(context, DateUtil.dateNumToCalendar(dateNum).getTimeInMillis())) {
                calorie += (float) step.getCalorie();
            }
        } catch (SQLException e) {
            Logger.error("SportDataHelper", "step query failed: " + e.getMessage());
        }
        return dayRecord(WALK_SPORT_ID, "from_walk", context.getString(R.string.sport_diet_walk), calorie, dateNum);
    }

    private static MySportVo dayRecord(long id, String from, String name, float calory, int dateNum) {
        MySportVo vo = new MySportVo();
        vo.setId(id);
        vo.setType(MySportVo.TYPE_SPORT);
        vo.setFrom(from);
        vo.setName(name);
        vo.setCalory(calory);
        vo.setUserId(UserManager.getInstance().getUserId());
        vo.setCreateDate(DateUtil.dateNumToCalendar(dateNum).getTimeInMillis());
        return vo;
    }

    /** The user's latest weight in kg. */
    public float getWeight() {
        WeightChart chart = new WeightBaseService(context).getLatestChart(UserManager.getInstance().getUserId());
        if (chart == null || chart.getWeight() <= 0) {
            return DEFAULT_WEIGHT_KG;
        }
        return chart.getWeight();
    }
}
