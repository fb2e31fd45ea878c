/*
 * Turns body measurements into scores. The two table-based methods look up one WeightScore row by
 * sex, score type, age band and value band, then scale the row's marks by how far the value sits
 * inside that band. The water, muscle and bone scores do not use the database: they return the
 * given value, halved unless the WeightStandard index is 2. A lookup that finds no row, or that
 * throws SQLException, scores 0.
 */
package app.util7;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.db.DBStaticHelper;
import com.fenvatia.scale.logic.bean.WeightScore;
import com.fenvatia.haoqing.logic.bean.WeightStandard;

import java.sql.SQLException;
import java.util.List;

public class WeightScoreCalculator {


    /**
     * These are the values of the Type column that separate the two score tables.
     */
    public static final int SCORE_TYPE_A = 1;
    public static final int SCORE_TYPE_B = 2;


    public static float getScoreTypeA(Context context, float data, int age, int sex) {
        float score = 0.0f;
        try {
            Dao<WeightScore, Integer> weightScoreDao = DBStaticHelper.getInstance(context).getWeightScoreDao();
            QueryBuilder<WeightScore, Integer> builder = weightScoreDao.queryBuilder();
            // Age and value are matched on half-open bands, start inclusive and end exclusive, so
            // a value equal to EndData falls in the next band.
            Where<WeightScore, Integer> where = builder.where();
            where.eq("Sex", sex)
                    .and()
                    .eq("Type", SCORE_TYPE_A)
                    .and()
                    .le("StartAge", age)
                    .and()
                    .gt("EndAge", age)
                    .and()
                    .le("StartData", data)
                    .and()
                    .gt("EndData", data);

            List<WeightScore> listScore = weightScoreDao.query(builder.prepare());
            if (listScore != null && listScore.size() > 0) {
                WeightScore weightScore = listScore.get(0);
                // With StartData 18, EndData 24, data 20 and a mark index of 3 or less, the
                // distance is 24 - 20 = 4 over a width of 6; a subMark of 90 and a mark of 10 give
                // 90 - 10 * 4 / 6 ≈ 83.33. The matched band satisfies start ≤ data < end, so the
                // width is never zero.
                score = weightScore.getSubMark() - weightScore.getMark() * (getRangeDistance(weightScore, data) / (weightScore.getEndData() - weightScore.getStartData()));
                return score;
            }

        } catch (SQLException e) {
        }

        return score;
    }

    public static float getBoneScore(WeightStandard standard, float weight, float bone) {
        return getStandardScore(standard, EnumStandardDateType.TYPE_BONE, weight, bone);
    }

    /**
     * Works the same way as getScoreTypeA, but only on rows whose Type is SCORE_TYPE_B.
     */
    public static float getScoreTypeB(Context context, float data, int age, int sex) {
        float score = 0.0f;
        try {
            Dao<WeightScore, Integer> weightScoreDao = DBStaticHelper.getInstance(context).getWeightScoreDao();
            QueryBuilder<WeightScore, Integer> builder = weightScoreDao.queryBuilder();
            Where<WeightScore, Integer> where = builder.where();
            where.eq("Sex", sex)
                    .and()
                    .eq("Type", SCORE_TYPE_B)
                    .and()
                    .le("StartAge", age)
                    .and()
                    .gt("EndAge", age)
                    .and()
                    .le("StartData", data)
                    .and()
                    .gt("EndData", data);

            // Only the first matching row is used when bands overlap.
            List<WeightScore> listScore = weightScoreDao.query(builder.prepare());
            if (listScore != null && listScore.size() > 0) {
                WeightScore weightScore = listScore.get(0);
                score = weightScore.getSubMark() - weightScore.getMark() * (getRangeDistance(weightScore, data) / (weightScore.getEndData() - weightScore.getStartData()));
                return score;
            }

        } catch (SQLException e) {
        }

        return score;
    }

    public static float getMuscleScore(WeightStandard standard, float weight, float muscle) {
        return getStandardScore(standard, EnumStandardDateType.TYPE_MUSCLE, weight, muscle);
    }

    /**
     * Returns 0 for a zero weight or a null standard. For water, muscle and bone, a value of 8
     * with an index other than 2 scores 4, and with index 2 it scores 8; other types return the
     * value unchanged.
     */
    public static float getStandardScore(WeightStandard standard, EnumStandardDateType type, float weight, float value) {
        if (weight == 0.0f || standard == null) {
            return 0.0f;
        }
        int standardIndex = standard.getIndex();
        switch (type) {
            case TYPE_WATER:
                return standardIndex != 2 ? value - (value * 0.5f) : value;
            case TYPE_MUSCLE:
                return standardIndex != 2 ? value - (value * 0.5f) : value;
            case TYPE_BONE:
                return standardIndex != 2 ? value - (value * 0.5f) : value;
            default:
                return value;
        }
    }

    public static float getWaterScore(WeightStandard standard, float weight, float water) {

        return getStandardScore(standard, EnumStandardDateType.TYPE_WATER, weight, water);
    }


    /**
     * A mark index of 3 or less measures the distance down from the band's upper bound, and a
     * higher index measures up from its lower bound.
     */
    public static float getRangeDistance(WeightScore val, float data) {
        int type = val.getType();
        int index = val.getMarkIndex();
        if (index <= 3) {
            return val.getEndData() - data;
        } else {
            return data - val.getStartData();
        }
    }


}
