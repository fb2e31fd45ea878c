/*
 * Looks up body-composition reference bands stored as WeightStandard rows, using an ORMLite DAO
 * from a lazily fetched DBStaticHelper. findStandard picks the one band whose data range contains
 * a measurement; it clamps extreme inputs and, for some types, retries at a cap when nothing
 * matches. listStandards returns every band of a type ordered by Index, and mapStandards returns
 * the same bands as an Index to EndData map. Lookups swallow database errors and return an empty
 * object, list or map instead. release hands the helper back to OpenHelperManager.
 */
package com.fenvatia.haoqing;

import android.annotation.SuppressLint;
import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.db.DBStaticHelper;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightStandard;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util7.BodyFormulaUtil;

public class WeightStandardService {
    public final float upperBound = 200f;//bmi 上限是200
    public final float fatThreshold = 75f;//身体脂肪率上限值是75
    public final float waterThreshold = 100f;//身体水分率上限值是100
    public final float muscleThreshold = 100f;//肌肉率率上限值是100
    /**
     * Cap for the body weight passed as fat in TYPE_BONE lookups: weights above 200 are searched
     * as 199.
     */
    public final float boneUpperLimit = 200f;
    /**
     * In TYPE_BONE lookups, bone values above 10 are searched as 9.9.
     */
    public final float boneLowerLimit = 10f;

    /**
     * 内脏脂肪上限值大于30.1返回30
     */
    public static final float VISCERAL_THRESHOLD = 30.1f;

    public final Context context;
    /**
     * Created on first use by getDbHelper, so null means no lookup has run yet; release checks
     * this.
     */
    public DBStaticHelper dbHelper = null;

    public WeightStandardService(Context context) {
        this.context = context;
    }

    /**
     * Each query method reaches the DAO through here, fetching the shared DBStaticHelper instance
     * on the first call.
     */
    public final DBStaticHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = DBStaticHelper.getInstance(context);
        }
        return dbHelper;
    }

    /**
     * 查询身体脂肪标准
     *
     * @param sex 性别
     * @param age 年龄
     */
    public WeightStandard findFatStandard(int sex, int age) {
        // Returned with no fields set by this method when no row matches or the query throws
        // SQLException.
        WeightStandard standard = new WeightStandard();
        try {
            Dao<WeightStandard, Integer> dao = getDbHelper().getWeightRecordDao();
            QueryBuilder<WeightStandard, Integer> query = dao.queryBuilder();

            // Wants the Index 2 fat row for this sex with age inside [StartAge, EndAge]; if
            // several rows match, the first one returned wins.
            query.where().eq("Type", EnumStandardDateType.TYPE_FAT.getVal()).and().eq("Sex", sex).and()
                    .le("StartAge", age).and().ge("EndAge", age).and().eq("Index", 2);
            List<WeightStandard> ws = dao.query(query.prepare());
            if (ws != null && ws.size() > 0) {
                standard = ws.get(0);
            }
        } catch (SQLException ignored) {
        }
        return standard;
    }

    public WeightStandard findMuscleStandard(int sex) {
        // Same empty fallback as findFatStandard.
        WeightStandard standard = new WeightStandard();
        try {
            Dao<WeightStandard, Integer> dao = getDbHelper().getWeightRecordDao();
            QueryBuilder<WeightStandard, Integer> query = dao.queryBuilder();

            // Muscle ignores age and takes the first Index 2 row for the sex.
            query.where().eq("Type", EnumStandardDateType.TYPE_MUSCLE.getVal()).and().eq("Sex", sex).and()
                    .eq("Index", 2);
            List<WeightStandard> ws = dao.query(query.prepare());
            if (ws != null && ws.size() > 0) {
                standard = ws.get(0);
            }
        } catch (SQLException ignored) {
        }
        return standard;
    }

    /**
     * 查询身体标准
     *
     * @param t    标准值类型
     * @param user 用户
     * @param data 测量值(id=TYPE_FAT 测量的体脂率 ；id=TYPE_MUSCLE 肌肉率 ；id=TYPE_BMI 为bmi值 id=TYPE_BONE 为骨质量)
     */
    public WeightStandard findStandard(EnumStandardDateType t, UserBase user, float data, float fat) {
        WeightStandard s = new WeightStandard();
        // Defaults used when user is null: sex 1, age 20, height 170 cm.
        int sex = 1;
        int age = 20;
        int userHeight = 170;
        if (user != null) {
            sex = user.getSex();
            age = user.getAge();
            userHeight = user.getHeight();
        }

        // Ages outside 18..120 are searched as 18, so a 15-year-old gets the 18-year-old bands;
        // sex outside 0..3 becomes 0.
        if (age < 18 || age > 120) {
            age = 18;
        }
        if (sex < 0 || sex > 3) {
            sex = 0;
        }

        // Any exception, including a null t reaching the switch, is swallowed and the empty
        // WeightStandard is returned.
        try {
            Dao<WeightStandard, Integer> dao = getDbHelper().getWeightRecordDao();
            QueryBuilder<WeightStandard, Integer> query = dao.queryBuilder();
            switch (t) {
//                 体脂率
                case TYPE_FAT:
                    // Fat bands use StartData < data <= EndData, so 20.0 falls in a 15–20 band,
                    // not in a 20–25 band.
                    query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().le("StartAge", age).and()
                            .ge("EndAge", age).and().lt("StartData", data).and().ge("EndData", data);
                    List<WeightStandard> ws = dao.query(query.prepare());
                    // The first query only tests whether any band matched. Above 75 with no match,
                    // the where clause is rebuilt to find the band containing 75, so 80% fat is
                    // rated as 75%; otherwise the original query is rerun below.
                    if (data > fatThreshold) {
                        if (ws.size() == 0) {
                            ws.clear();
                            query.reset();
                            query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().le("StartAge", age).and()
                                    .ge("EndAge", age).and().le("StartData", fatThreshold).and().ge("EndData", fatThreshold);
                        }
                    }
                    break;
//                标准脂肪含量
                case TYPE_FAT_LEVEL:
                    // Same fat-level range and 75 fallback as TYPE_FAT, but without an age filter.
                    query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().lt("StartData", data).and()
                            .ge("EndData", data);
                    List<WeightStandard> wss = dao.query(query.prepare());
                    if (data > fatThreshold) {
                        if (wss.size() == 0) {
                            wss.clear();
                            query.reset();
                            query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().le("StartData", fatThreshold)
                                    .and().ge("EndData", fatThreshold);
                        }
                    }
                    break;
//                身体水分
                case TYPE_WATER:
                    // Water uses StartData <= data < EndData; at 100 or more with no match, it
                    // falls back to the band where StartData < 100 <= EndData.
                    query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().le("StartData", data).and()
                            .gt("EndData", data);
                    List<WeightStandard> list = dao.query(query.prepare());
                    if (data >= waterThreshold) {
                        if (list.size() == 0) {
                            list.clear();
                            query.reset();
                            query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().lt("StartData", waterThreshold)
                                    .and().ge("EndData", waterThreshold);
                        }
                    }
                    break;
//                内脏脂肪等级
                case TYPE_VISCERAL:
                    // Visceral bands ignore sex; values from 30.1 upward are searched as 30, so 35
                    // becomes 30 while 30.05 stays as it is.
                    if (data >= VISCERAL_THRESHOLD) {
                        data = 30;
                    }
                    query.where().eq("Type", t.getVal()).and().le("StartData", data).and().gt("EndData", data);
                    break;
//                蛋白质
                case TYPE_PROTEIN:
                    // Protein uses the same 30.1 cap and half-open range as visceral fat, also
                    // without a sex filter.
                    if (data >= VISCERAL_THRESHOLD) {
                        data = 30;
                    }
                    query.where().eq("Type", t.getVal()).and().le("StartData", data).and().gt("EndData", data);
                    break;
//                肌肉率
                case TYPE_MUSCLE:
                    // Muscle at 100 or more is searched as 99.9 under StartData < data <= EndData.
                    if (data >= muscleThreshold) {
                        data = 99.9f;
                    }
                    query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().lt("StartData", data).and()
                            .ge("EndData", data);
                    break;
//                骨量
                case TYPE_BONE:
                    // Here fat carries the body weight for the weight band; both values are capped
                    // before matching, so weight 250 becomes 199 and bone 12 becomes 9.9.
                    if (fat > boneUpperLimit) {
                        fat = boneUpperLimit - 1;
                    }
                    if (data > boneLowerLimit) {
                        data = boneLowerLimit - 0.1f;
                    }
                    query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().le("StartWeight", fat).and()
                            .gt("EndWeight", fat).and().le("StartData", data).and().gt("EndData", data);
                    break;
//                BMI
                case TYPE_BMI:
                    // A zero BMI means none was supplied, so it is computed from height in cm and
                    // fat, which is used as the weight.
                    if (data == 0) {
                        data = BodyFormulaUtil.calcBmiFromCm(userHeight, fat);
                    }

                    query.where().eq("Type", t.getVal()).and().le("StartData", data).and().gt("EndData", data);
                    List<WeightStandard> bmilist = dao.query(query.prepare());
                    // BMI at or above 200 with no matching band is rated by the band that contains
                    // 200, with both ends inclusive.
                    if (data >= upperBound) {
                        if (bmilist.size() == 0) {
                            bmilist.clear();
                            query.reset();
                            query.where().eq("Type", t.getVal()).and().le("StartData", upperBound).and()
                                    .ge("EndData", upperBound);
                        }
                    }
                    break;
                case TYPE_BODY_FAT_INDEX:
                    // Body fat index bands include both ends of the range.
                    query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().le("StartData", data)
                            .and().ge("EndData", data);
                    break;
//                标准体重
                case TYPE_NORMAL_WEIGHT:
                    // Normal weight ignores data and derives BMI from height and the fat argument;
                    // above 200 with no band, it uses StartData <= 200 < EndData.
                    float bmi = BodyFormulaUtil.calcBmiFromCm(userHeight, fat);
                    query.where().eq("Type", t.getVal()).and().le("StartData", bmi).and().gt("EndData", bmi);
                    List<WeightStandard> normalWeightlist = dao.query(query.prepare());
                    if (bmi > upperBound) {
                        if (normalWeightlist.size() == 0) {
                            normalWeightlist.clear();
                            query.reset();
                            query.where().eq("Type", t.getVal()).and().le("StartData", upperBound).and()
                                    .gt("EndData", upperBound);
                        }
                    }
                    break;
                case TYPE_GETMAXVISCERAL:
                    // Returns the Index 2 row for the sex and age, ignoring data and fat.
                    query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().le("StartAge", age).and()
                            .ge("EndAge", age).and().eq("Index", 2);
                    break;
                default:
                    // Any other type matches by sex with StartData <= data < EndData.
                    query.where().eq("Type", t.getVal()).and().eq("Sex", sex).and().le("StartData", data).and()
                            .gt("EndData", data);
                    break;
            }
            // Runs whichever where clause is now current, the original or the fallback, and keeps
            // only the first row.
            List<WeightStandard> slist = dao.query(query.prepare());
            if (slist != null && slist.size() > 0) {
                s = slist.get(0);
            }
        } catch (Exception e) {
        }

        return s;
    }

    /**
     * 根据标准值类型,用户信息返回标准值列表
     *
     * @param t    标准值类型
     * @param user 用户信息，列表中StartData(WeightStandardIndex-1),EndData(WeightStandardIndex)
     * @return 标准值列表
     */
    @SuppressLint("UseSparseArrays")
    public List<WeightStandard> listStandards(final EnumStandardDateType t, final UserBase user, final float weight) {
        // sex defaults to 1; age starts at 0, so a null user is treated as 18, like anyone under
        // 18.
        int sex = 1;
        int age = 0;
        if (user != null) {
            sex = user.getSex();
            age = user.getAge();
            int userHeight = user.getHeight();
        }

        List<WeightStandard> s = new ArrayList<WeightStandard>();
        try {
            if (age < 18) {
                age = 18;
            }

            Dao<WeightStandard, Integer> dao = getDbHelper().getWeightRecordDao();
            QueryBuilder<WeightStandard, Integer> query = dao.queryBuilder();
            // Each case sorts ascending by Index, so the bands come back from lowest to highest
            // Index.
            query = query.orderBy("Index", true);
            switch (t) {
                case TYPE_FAT:
                    // Fat bands narrow to the user's age bracket, and bone bands narrow to the
                    // weight argument, with StartWeight and EndWeight both inclusive.
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex).and()
                            .le("StartAge", age).and().ge("EndAge", age);
                    return dao.query(query.prepare());
                case TYPE_BONE:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex).and()
                            .le("StartWeight", weight).and().ge("EndWeight", weight);
                    return dao.query(query.prepare());
                case TYPE_BODY_FAT_INDEX:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex);
                    return dao.query(query.prepare());
                case TYPE_VISCERAL:
                    // Visceral, BMI and normal-weight bands are shared by both sexes; the other
                    // types listed here also filter by sex.
                    query.orderBy("Index", true).where().eq("Type", t.getVal());
                    return dao.query(query.prepare());
                case TYPE_PROTEIN:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex);
                    return dao.query(query.prepare());
                case TYPE_BMI:
                    query.orderBy("Index", true).where().eq("Type", t.getVal());
                    return dao.query(query.prepare());
                case TYPE_MUSCLE:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex);
                    return dao.query(query.prepare());
                case TYPE_WATER:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex);
                    return dao.query(query.prepare());
                case TYPE_NORMAL_WEIGHT:
                    query.orderBy("Index", true).where().eq("Type", t.getVal());
                    return dao.query(query.prepare());
                default:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex);
                    return dao.query(query.prepare());
            }
        } catch (Exception ignored) {
        }

        // Empty list when any exception occurs, including a null t.
        return s;
    }

    /**
     * 根据标准值类型,用户信息返回标准值列表
     *
     * @param t    标准值类型
     * @param user 用户信息，列表中StartData(WeightStandardIndex-1),EndData(WeightStandardIndex)
     * @return 标准值列表
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, Float> mapStandards(final EnumStandardDateType t, final UserBase user, final float weight) {
        // Same defaults as listStandards: sex 1, and age raised to 18 when below it.
        int sex = 1;
        int age = 0;
        if (user != null) {
            sex = user.getSex();
            age = user.getAge();
            int userHeight = user.getHeight();
        }
        Map<Integer, Float> r = new HashMap<Integer, Float>();
        List<WeightStandard> s;
        try {
            if (age < 18) {
                age = 18;
            }

            Dao<WeightStandard, Integer> dao = getDbHelper().getWeightRecordDao();
            QueryBuilder<WeightStandard, Integer> query = dao.queryBuilder();
            // Each case sorts ascending by Index before the map is filled.
            query = query.orderBy("Index", true);
            switch (t) {
                case TYPE_FAT:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex).and()
                            .le("StartAge", age).and().ge("EndAge", age);
                    s = dao.query(query.prepare());
                    break;
                case TYPE_BONE:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex).and()
                            .le("StartWeight", weight).and().ge("EndWeight", weight);
                    s = dao.query(query.prepare());
                    break;
                case TYPE_BODY_FAT_INDEX:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex);
                    s = dao.query(query.prepare());
                    break;
                case TYPE_VISCERAL:
                    query.orderBy("Index", true).where().eq("Type", t.getVal());
                    s = dao.query(query.prepare());
                    break;
                case TYPE_PROTEIN:
                    // Unlike listStandards, protein ignores sex here, and normal weight falls to
                    // the default case, which filters by sex.
                    query.orderBy("Index", true).where().eq("Type", t.getVal());
                    s = dao.query(query.prepare());
                    break;
                case TYPE_BMI:
                    query.orderBy("Index", true).where().eq("Type", t.getVal());
                    s = dao.query(query.prepare());
                    break;
                case TYPE_MUSCLE:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex);
                    s = dao.query(query.prepare());
                    break;
                case TYPE_WATER:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex);
                    s = dao.query(query.prepare());
                    break;
                default:
                    query.orderBy("Index", true).where().eq("Type", t.getVal()).and().eq("Sex", sex);
                    s = dao.query(query.prepare());
                    break;
            }

            // Maps Index to EndData, and a later row with the same Index overwrites an earlier
            // one. For example, rows (Index 1, EndData 18.5) and (Index 2, EndData 24) give
            // {1=18.5, 2=24}.
            if (s != null && s.size() > 0) {
                for (int i = 0; i < s.size(); i++) {
                    int index = s.get(i).getIndex();
                    r.put(index, s.get(i).getEndData());
                }
            }

        } catch (Exception ignored) {
        }

        // Empty map if the query failed; an exception in the middle of the loop leaves the entries
        // put so far.
        return r;
    }

    /**
     * Calls OpenHelperManager.releaseHelper only if getDbHelper has already created the helper.
     */
    public void release() {
        if (dbHelper != null) {
            OpenHelperManager.releaseHelper();
        }
    }

}
