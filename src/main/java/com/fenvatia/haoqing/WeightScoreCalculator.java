/*
 * Turns one body-composition measurement and a user profile into a ScoreReportVo holding, for each
 * metric, a status index, a name, explanatory texts and a score, plus one advice text. Each
 * constructor fills the shared static name maps from resources. When a user is given, it runs
 * buildScoreReport and copies the total, the advice text from queryDocument and the report into
 * fields. buildScoreReport goes metric by metric: queryIndexRecord matches a WeightStandard row by
 * value range and writes its index and name, queryWeightStandard matches a WeightStandardNew row
 * for the texts, and app.util7 helpers compute the scores. The cached database helper is cleared
 * after each build and fetched again on next use.
 */
package com.fenvatia.haoqing;

import android.annotation.SuppressLint;
import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.db.DBStaticHelper;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.ScoreVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightDocument;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightStandard;
import com.fenvatia.scale.logic.bean.WeightStandardNew;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.lib.application.BaseApplication;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.date.NumberUtils;
import app.util7.BodyFormulaUtil;

@SuppressLint("UseSparseArrays")
public class WeightScoreCalculator {
    /**
     * Cap used by the BMI, fat, fat level and normal weight lookups in queryIndexRecord. When a
     * value above 60 matches no range, the lookup retries with 60 itself, so the range containing
     * 60 is used.
     */
    public static final float WEIGHT_THRESHOLD = 60f;
    public static final float FAT_THRESHOLD = 34f;
    /**
     * Passed, like the bone and water factors, as the factor argument to the app.util7 scoring
     * helper together with the standard row matched for that metric.
     */
    public static final float MUSCLE_FACTOR = 2f;
    public static final float BONE_FACTOR = 2f;
    public static final float WATER_FACTOR = 2f;

    /**
     * Names for the three body-age states set by setSomaAgeIndex: 1 younger than the profile age,
     * 2 equal, 3 older. These maps are static, so all instances share them, and each constructor
     * rewrites them from its own context's resources.
     */
    @SuppressLint("UseSparseArrays")
    // <体内年龄, 名称>
    public static final Map<Integer, String> SOMA_AGE_NAMES = new HashMap<>();

    /**
     * Names for the BMR states written by applyBmrIndex, where 2 means normal and 3 means not
     * normal; key 1 is filled as well.
     */
    @SuppressLint("UseSparseArrays")
    public static final Map<Integer, String> BMR_NAMES = new HashMap<>();

    /**
     * Names for BMI indexes 1 to 5 as chosen by setBmiIndex, where 5 covers a missing row and any
     * row index outside 1 to 4.
     */
    @SuppressLint("UseSparseArrays")
    public static final Map<Integer, String> BMI_NAMES = new HashMap<>();
    
    public final WeightInfo weightInfo;
    public final UserBase userBase;
    
    /**
     * Returns the advice text, which is empty when no build ran or no WeightDocument row matched.
     */
    public String getDocument2() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    /**
     * Advice text from queryDocument. It stays empty unless a build with a non-null user and
     * measurement finds a matching row.
     */
    public       String          document = "";
    public final float defaultBmiScore = 60.f;
    public final float defaultMuscleScore = 60.f;
    public final float defaultFatScore = 100.f;
    public final float defaultWaterScore = 100.f;
    /**
     * Copied from the built report's getScoreTotal. It stays 0 when the user is null or the build
     * returns null.
     */
    public float scoreTotal;

    public final Context context;

    /**
     * Set lazily by getDbHelper and cleared by releaseDbHelper at the end of every build.
     */
    public DBStaticHelper dbHelper;

    /**
     * Starts as an empty report and is replaced only when a build succeeds, so the constructors
     * never leave it null, even when the user is missing or the build fails.
     */
    public ScoreReportVo report = new ScoreReportVo(); 

    public WeightScoreCalculator(final Context context, final WeightInfo weightInfo, final UserBase userBase) {
        this.context = context;
        this.weightInfo = weightInfo;
        this.userBase = userBase;
        // Must run before the build, because setBmiIndex and setSomaAgeIndex read their names from
        // these static maps.
        initNameMaps();
        if (userBase != null) {
            // A null result means the measurement was null or a SQLException reached
            // buildScoreReport; the total, text and report then keep their defaults.
            ScoreReportVo built = buildScoreReport();
            if (built != null) {
                scoreTotal = built.getScoreTotal();
                document = queryDocument();
                report = built;
            }
        }
    }

    /**
     * 获取WeightScoreCalculator实例
     * @param weightChart  测量数据
     * @param userBase  用户信息
     */
    public WeightScoreCalculator(final WeightChart weightChart, final UserBase userBase) {
        // Takes the context held by BaseApplication.mContext, so resources and the database helper
        // come from it rather than from the caller.
        context = BaseApplication.mContext;
        weightInfo = weightChart.toWeightInfo();

        this.userBase = userBase;
        initNameMaps();

        if (userBase != null) {
            ScoreReportVo built = buildScoreReport();
            if (built != null) {
                scoreTotal = built.getScoreTotal();
                document = queryDocument();
                report = built;
            }
        }
    }

    /**
     * 获取WeightScoreCalculator实例
     * @param weightInfo  测量数据
     * @param userBase  用户信息
     */
	public WeightScoreCalculator(final WeightInfo weightInfo, final UserBase userBase) {
        context = BaseApplication.mContext;
        this.weightInfo = weightInfo;
        this.userBase = userBase;
        initNameMaps();

        if (userBase != null) {
            ScoreReportVo built = buildScoreReport();
            if (built != null) {
                scoreTotal = built.getScoreTotal();
                document = queryDocument();
                report = built;
            }
        }
    }

    /**
     * Classifies fat, not BMR, against a normal band chosen by sex and age.
     * Sex 1 uses one table and every other value the other. Bounds are inclusive and only 2
     * (normal) or 3 (not normal) is returned. Example: sex 1, age 45, fat 28 falls outside 5.5 to
     * 27 and gives 3.
     */
    public static int calcBmrIndexFromFat(float fat, int age, short sex) {
 
        int bmrIndex;
        float minNormal, maxNormal;
       if (sex == 1) {
			// Age bands are up to 39, 40 to 59, and 60 or over; any age of 39 or less, including
			// zero, uses the first band.
			if (age <= 39) {
				minNormal = (float) 5.0;
				maxNormal = (float) 26.0;
            } else if (age <= 59) {
				minNormal = (float) 5.5;
				maxNormal = (float) 27.0;
             } else {
				minNormal = (float) 6.5;
				maxNormal = (float) 29.0;
            }
            
        } else {
			if (age <= 39) {
				minNormal = (float) 10.0;
				maxNormal = (float) 39.0;
            } else if (age <= 59) {
				minNormal = (float) 10.5;
				maxNormal = (float) 40.0;
             } else {
				minNormal = (float) 11.0;
				maxNormal = (float) 41.0;
            }
        }

		if (fat >= minNormal && fat <= maxNormal) {
            bmrIndex = 2; // 基础代谢正常
        } else {
            bmrIndex = 3; // 基础代谢不正常
        }
        return bmrIndex;
    }

	/**
	 * Classifies fat with calcBmrIndexFromFat and writes the index and the matching BMR_NAMES text
	 * into the report. It returns true only for the normal index 2, and queryWeightStandard uses
	 * this boolean to pick the localized name of the BMR text row.
	 */
	public boolean applyBmrIndex(ScoreVo report, float fat, int age, short sex) {
        int index = calcBmrIndexFromFat(fat, age, sex);
		if (index == 2) {
			report.setIndexBmr(index);
			// 基础代谢正常
			report.setIndexBmrName(BMR_NAMES.get(2));
			return true;
		}
		report.setIndexBmr(index);
		// 基础代谢不正常
		report.setIndexBmrName(BMR_NAMES.get(3));
		return false;
	}
    
	/**
	 * Synchronized on this instance only; the static name maps are not covered by the lock.
	 * Returns null when the user or measurement is null. It also returns null when a SQLException
	 * reaches the catch, which can come from getWeightRecordDao or another call that declares it.
	 * queryIndexRecord and queryWeightStandard catch their own exceptions and return null rows
	 * instead.
	 */
	public synchronized ScoreReportVo buildScoreReport()
	{
		ScoreReportVo report = new ScoreReportVo();
		if (userBase == null)
		{
			return null;
		}
		if (weightInfo == null)
		{
			return null;
		}
		try
		{
			Dao<WeightStandard, Integer> weightRecordDao = getDbHelper().getWeightRecordDao();

			//查询bmi标准值
            WeightStandardNew standardNew;
			// The BMI row is kept because setBmiIndex turns its index into the BMI type. That call
			// overwrites the index and name that queryIndexRecord just wrote.
			WeightStandard standard = queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_BMI, userBase,
					weightInfo.getBmi(), weightInfo.getWeight());

			// The last argument is the fat value, which queryWeightStandard reads only for the BMR
			// type; all other types ignore it.
			standardNew = queryWeightStandard(report, EnumStandardDateType.TYPE_BMI, userBase,
					weightInfo.getBmi(), weightInfo.getFat());

			if(standardNew != null){
				report.setBmiBriefText(standardNew.getBriefText());
				report.setBmiLongText(standardNew.getLongText());
				report.setBmiTitle(standardNew.getTitle());
				report.setBmiName(standardNew.getName());
			}

			// Must follow the BMI queryIndexRecord call, so that the normalized index from 1 to 5
			// and its BMI_NAMES name are the values left in the report.
			setBmiIndex(report, standard);

			//查询体重健康分数
			float scoreBmi = app.util7.WeightScoreCalculator.getScoreTypeA(context,weightInfo.getBmi(), userBase.getAge(), userBase.getSex());
			// The fat row is not kept. Like the BMI score, the fat score comes from the raw value,
			// age and sex, while the muscle, bone and water scores below use their matched rows.
			queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_FAT, userBase,
					weightInfo.getFat(), weightInfo.getWeight());

			standardNew = queryWeightStandard(report, EnumStandardDateType.TYPE_FAT, userBase,
					weightInfo.getFat(), weightInfo.getFat());

			if(standardNew != null){
				report.setFatBriefText(standardNew.getBriefText());
				report.setFatLongText(standardNew.getLongText());
				report.setFatTitle(standardNew.getTitle());
			}

			float scoreFat = app.util7.WeightScoreCalculator.getScoreTypeB(context,weightInfo.getFat(), userBase.getAge(), userBase.getSex());
			standard = queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_MUSCLE, userBase,
					weightInfo.getMuscle(), weightInfo.getWeight());

			standardNew = queryWeightStandard(report, EnumStandardDateType.TYPE_MUSCLE, userBase,
					weightInfo.getMuscle(), weightInfo.getFat());

			if(standardNew != null){
				report.setMuscleBriefText(standardNew.getBriefText());
				report.setMuscleLongText(standardNew.getLongText());
				report.setMuscleTitle(standardNew.getTitle());
			}

			// Here standard is the muscle row matched just above. The variable is reused, so each
			// later score call must come right after its own queryIndexRecord call.
			float scoreMuscle = app.util7.WeightScoreCalculator.getMuscleScore(standard, weightInfo.getMuscle(), MUSCLE_FACTOR);
			
			standard = queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_BONE, userBase,
					weightInfo.getBone(), weightInfo.getWeight());
			
			standardNew = queryWeightStandard(report, EnumStandardDateType.TYPE_BONE, userBase,
					weightInfo.getBone(), weightInfo.getFat());

			if(standardNew != null){
				report.setBoneBriefText(standardNew.getBriefText());
				report.setBoneLongText(standardNew.getLongText());
				report.setBoneTitle(standardNew.getTitle());
			}

			float scoreBone = app.util7.WeightScoreCalculator.getBoneScore(standard, weightInfo.getBone(), BONE_FACTOR);


			standard = queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_WATER, userBase,
					weightInfo.getWater(), weightInfo.getWeight());

			standardNew = queryWeightStandard(report, EnumStandardDateType.TYPE_WATER, userBase,
					weightInfo.getWater(), weightInfo.getFat());

			if(standardNew != null){
				report.setWaterBriefText(standardNew.getBriefText());
				report.setWaterLongText(standardNew.getLongText());
				report.setWaterTitle(standardNew.getTitle());
			}

			float scoreWater = app.util7.WeightScoreCalculator.getWaterScore(standard, weightInfo.getWater(), WATER_FACTOR);

			// Protein and visceral fat only get indexes and texts; no score is computed for them.
			queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_PROTEIN, userBase,
					weightInfo.getProtein(), weightInfo.getWeight());

			standardNew = queryWeightStandard(report, EnumStandardDateType.TYPE_PROTEIN, userBase,
					weightInfo.getProtein(), weightInfo.getFat());

			if(standardNew != null){
				report.setProteinBriefText(standardNew.getBriefText());
				report.setProteinLongText(standardNew.getLongText());
				report.setProteinTitle(standardNew.getTitle());
			}

			queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_VISCERAL, userBase,
					weightInfo.getVisfat(), weightInfo.getWeight());

			standardNew = queryWeightStandard(report, EnumStandardDateType.TYPE_VISCERAL, userBase,
					weightInfo.getVisfat(), weightInfo.getFat());

			if(standardNew != null){
				report.setVisceralBirefText(standardNew.getBriefText());
				report.setVisceralLongText(standardNew.getLongText());
				report.setVisceralTitle(standardNew.getTitle());
			}

			// Body fat index and fat level are both matched on the fat percentage. Normal weight
			// passes BMI, but that lookup recomputes BMI from height and weight.
			queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_BODY_FAT_INDEX, userBase,
					weightInfo.getFat(), weightInfo.getWeight());
			
			queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_FAT_LEVEL, userBase,
					weightInfo.getFat(), weightInfo.getWeight());
			
			queryIndexRecord(weightRecordDao, report,
					EnumStandardDateType.TYPE_NORMAL_WEIGHT, userBase,
					weightInfo.getBmi(), weightInfo.getWeight());
			
			// Compares the measured body age with the profile age in whole years.
			setSomaAgeIndex(report, weightInfo.getSomaAge(), userBase.getAge());

			// The measured BMR is passed, but queryWeightStandard picks the BMR row by a normal or
			// not-normal name derived from fat, so the BMR value itself does not select the text.
			standardNew = queryWeightStandard(report, EnumStandardDateType.TYPE_BMR, userBase,
					weightInfo.getBmr(),weightInfo.getFat());

			if(standardNew != null){
				report.setBmrBriefText(standardNew.getBriefText());
				report.setBmrLongText(standardNew.getLongText());
				report.setBmrTitle(standardNew.getTitle());
			}

			// The scores are written together at the end. A SQLException earlier returns null, so
			// no partly scored report is handed back.
			report.setScoreBMI(scoreBmi);
			report.setScoreFat(scoreFat);
			report.setScoreMuscle(scoreMuscle);
			report.setScoreBone(scoreBone);
			report.setScoreWater(scoreWater);
		} catch (SQLException e1)
		{
			return null;
		} finally
		{
			// Clears the cached helper on both success and failure. queryWeightStandard does not
			// use this cache, and queryDocument below fetches the helper again through
			// getDbHelper.
			releaseDbHelper();
		}
		// Also stored here, so a direct call on an existing instance refreshes the advice text as
		// well.
		document = queryDocument();
		return report;
	}

	/**
	 * Normalizes the matched BMI row's index: 1 to 4 pass through, and a null row or any other
	 * index gives 5. Example: a row with index 0 yields type 5 and the BMI_NAMES entry for 5.
	 */
	public final void setBmiIndex(ScoreVo report, WeightStandard standard) {
        int bmiIndex = 5;
        if (standard != null) {
            switch (standard.getIndex()) {
                case 1:
                    bmiIndex = 1;
                    break;
                case 2:
                    bmiIndex = 2;
                    break;
                case 3:
                    bmiIndex = 3;
                    break;
                case 4:
                    bmiIndex = 4;
                    break;
                default:
                    break;
            }
        }

		report.setBmiType(bmiIndex);
		report.setIndexBmi(bmiIndex);
		// The generic normal text is used only when the key is missing from BMI_NAMES.
		if (BMI_NAMES.containsKey(bmiIndex)) {
			report.setIndexBmiName(BMI_NAMES.get(bmiIndex));
		}else {
			report.setIndexBmiName(context.getResources().getString(R.string.listStatusNormal));
		}
    }

    /**
     * Caches the result of DBStaticHelper.getInstance until releaseDbHelper clears it; this method
     * is not synchronized itself.
     */
    public final DBStaticHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = DBStaticHelper.getInstance(context);
        }
        return dbHelper;
    }
    
	/**
	 * Returns the document of the first WeightDocument row whose sex matches and whose age, BMI
	 * and fat ranges each contain the value, with the begin included and the end excluded.
	 * Example: age 30, BMI 22.5 and fat 18 match a row with ages 30 to 40, BMI 18.5 to 24 and fat
	 * 10 to 20, but not a row whose ages run from 20 to 30. Returns empty text for a null user or
	 * measurement, for no match, or on SQLException.
	 */
	public final String queryDocument() {
		if (userBase == null || weightInfo == null) { return ""; }
		int sex = userBase.getSex();
		float age = userBase.getAge();
		float bmi = weightInfo.getBmi();
		float fat = weightInfo.getFat();
		try {
			List<WeightDocument> list = null;
			Dao<WeightDocument, Integer> weightDocumentDao = getDbHelper()
					.getWeightDocumentDao();
			QueryBuilder<WeightDocument, Integer> queryBuilder = weightDocumentDao.queryBuilder();
			Where<WeightDocument, Integer> where = queryBuilder.where();
			where.eq("sex", sex).and()
					.le("beginage", age).and()
					.gt("endage", age).and()
					.le("beginbmi", bmi).and()
					.gt("endbmi", bmi).and()
					.le("beginfat", fat).and()
					.gt("endfat", fat);
			PreparedQuery<WeightDocument> preparedQuery = queryBuilder
					.prepare();
			list = weightDocumentDao.query(preparedQuery);
			if (list != null && list.size() > 0) {
				return list.get(0).getDocument();
			}
		} catch (SQLException e) {
			// no matching document; fall back to empty text
		}
		return "";
	}

	/**
	 * Works in two phases. It first builds and runs a range query on the WeightStandard table for
	 * the given type, then copies the first matched row's index and name into that type's report
	 * fields. It returns the row, or null when nothing matched or any exception was thrown.
	 */
	public final WeightStandard queryIndexRecord(
			Dao<WeightStandard, Integer> weightRecordDao, ScoreVo report,
			EnumStandardDateType type, UserBase userBase, float data,
			float weight) {

		WeightStandard standard = null;
		try {
			// Defaults used when the user is null: sex 1, age 20, height 170.
			int sex = 1;
			int age = 20;
			int height = 170;
			if (userBase != null) {
				sex = userBase.getSex();
				age = userBase.getAge();
				height = userBase.getHeight();
			}
			List<WeightStandard> list = null;
			QueryBuilder<WeightStandard, Integer> queryBuilder = weightRecordDao
					.queryBuilder();
			Where<WeightStandard, Integer> where = queryBuilder.where();
			PreparedQuery<WeightStandard> preparedQuery;
			switch (type) {
			case TYPE_BMI:

				// A BMI of exactly zero is recomputed from height and weight before matching.
				if(data == 0f){
					data = BodyFormulaUtil.calcBmiFromCm(height, weight);
				}

				where.eq("Type", type.getVal()).and()
						.le("StartData", data)
						.and()
						.gt("EndData", data);
				preparedQuery = queryBuilder
						.prepare();
				list = weightRecordDao.query(preparedQuery);
				//兼容超标体重，强制取最高标准值
				if(data > WEIGHT_THRESHOLD && list.size() == 0){
					list.clear();
					queryBuilder.reset();
					queryBuilder.where().eq("Type", type.getVal()).and()
							.le("StartData", WEIGHT_THRESHOLD)
							.and()
							.gt("EndData", WEIGHT_THRESHOLD);
				}
				break;
			// Fat ranges exclude their start and include their end, unlike most types: fat 20
			// matches a row from 10 to 20, not one from 20 to 30. Rows are also filtered by sex
			// and by an age range that includes both ends.
			case TYPE_FAT:
				where.eq("Type", type.getVal()).and()
						.eq("Sex", sex)
						.and()
						.le("StartAge", age)
						.and()
						.ge("EndAge", age)
						.and()
						.lt("StartData", data)
						.and()
						.ge("EndData", data);
				preparedQuery = queryBuilder.prepare();
				list = weightRecordDao.query(preparedQuery);
				//兼容超标体脂
				if(data > WEIGHT_THRESHOLD && list.size() == 0){
					list.clear();
					queryBuilder.reset();
					queryBuilder.where().eq("Type", type.getVal()).and()
							.eq("Sex", sex)
							.and()
							.le("StartAge", age)
							.and()
							.ge("EndAge", age)
							.and()
							.le("StartData", WEIGHT_THRESHOLD)
							.and()
							.ge("EndData", WEIGHT_THRESHOLD);
				}
				break;
			case TYPE_MUSCLE:
				where.eq("Type", type.getVal()).and()
						.eq("Sex", sex)
						.and()
						.le("StartData", data)
						.and()
						.gt("EndData", data);

				preparedQuery = queryBuilder.prepare();
				list = weightRecordDao.query(preparedQuery);
				//兼容超标肌肉
				if(data > 100f && list.size() == 0){
					list.clear();
					queryBuilder.reset();
					queryBuilder.where().eq("Type", type.getVal()).and()
							.eq("Sex", sex)
							.and()
							.le("StartData", 100f)
							.and()
							.gt("EndData", 100f);
				}
				break;
			case TYPE_WATER:
				where.eq("Type", type.getVal()).and()
						.eq("Sex", sex)
						.and()
						.le("StartData", data)
						.and()
						.gt("EndData", data);
				preparedQuery = queryBuilder.prepare();
				list = weightRecordDao.query(preparedQuery);
				//兼容超标水分
				if(data > 100f && list.size() == 0){
					list.clear();
					queryBuilder.reset();
					queryBuilder.where().eq("Type", type.getVal()).and()
							.eq("Sex", sex)
							.and()
							.le("StartData", 100f)
							.and()
							.gt("EndData", 100f);
				}
				break;
			// Bone is matched per sex on both a body-weight range and a bone-value range, with no
			// fallback. Its only query is the one after the switch.
			case TYPE_BONE:
				where.eq("Type", type.getVal()).and()
						.eq("Sex", sex)
						.and()
						.le("StartWeight",
								weight)
						.and()
						.gt("EndWeight",
								weight)
						.and()
						.le("StartData", data)
						.and()
						.gt("EndData", data);
				break;
			case TYPE_PROTEIN:
				// Protein is compared after NumberUtils.roundHalfUp with 1, not as the raw value.
				float percent = NumberUtils.roundHalfUp(data, 1);
				where.eq("Type", type.getVal()).and()
						.le("StartData", percent)
						.and()
						.gt("EndData", percent);
				break;
			case TYPE_VISCERAL:
				// Values of 30.1 or more are set to 30, so 35 matches the range containing 30;
				// values between 30 and 30.1 are left unchanged.
				if(data >= 30.1){//兼容>30的情况
					data = 30;
				}
				where.eq("Type", type.getVal()).and()
						.le("StartData", data)
						.and()
						.gt("EndData", data);
				break;
			// Fat level follows the fat rule, with the start excluded and the end included, but it
			// has no age filter.
			case TYPE_FAT_LEVEL:
				where.eq("Type", type.getVal()).and()
						.eq("Sex", sex)
						.and()
						.lt("StartData", data)
						.and()
						.ge("EndData", data);
				preparedQuery = queryBuilder.prepare();
				list = weightRecordDao.query(preparedQuery);
				//兼容超标体脂
				if(data > WEIGHT_THRESHOLD && list.size() == 0){
					list.clear();
					queryBuilder.reset();
					queryBuilder.where().eq("Type", type.getVal()).and()
							.eq("Sex", sex)
							.and()
							.le("StartData", WEIGHT_THRESHOLD)
							.and()
							.ge("EndData", WEIGHT_THRESHOLD);
				}
				break;
			case TYPE_NORMAL_WEIGHT:
				// Ignores data and matches on BMI computed from the user's height and the weight
				// argument.
				float bmi = BodyFormulaUtil.calcBmiFromCm(height, weight);
				where.eq("Type", type.getVal()).and()
						.le("StartData", bmi)
						.and()
						.gt("EndData", bmi);
				preparedQuery = queryBuilder.prepare();
				list = weightRecordDao.query(preparedQuery);
				//兼容超标体重
				if(bmi > WEIGHT_THRESHOLD && list.size() == 0){
					list.clear();
					queryBuilder.reset();
					queryBuilder.where().eq("Type", type.getVal()).and()
							.le("StartData", WEIGHT_THRESHOLD)
							.and()
							.gt("EndData", WEIGHT_THRESHOLD);
				}
				break;
			// Body fat index ranges include both ends, and sex is read directly from userBase
			// rather than from the defaults above.
			case TYPE_BODY_FAT_INDEX:
				where.eq("Type", type.getVal()).and()
						.eq("Sex", userBase.getSex())
						.and()
						.le("StartData", data)
						.and()
						.ge("EndData", data);
				break;
			default:
				where.eq("Type", type.getVal()).and()
				.eq("Sex", sex)
				.and()
				.le("StartData", data)
				.and()
				.gt("EndData", data);
				preparedQuery = queryBuilder.prepare();
				list = weightRecordDao.query(preparedQuery);
				break;
			}
			// Always runs whatever clause the query builder now holds. For bone, protein, visceral
			// and body fat index this is their only query. For the other types it either repeats
			// the first query or runs the rebuilt fallback clause. When several rows match, the
			// first row returned is used.
			preparedQuery = queryBuilder.prepare();
			list = weightRecordDao.query(preparedQuery);
			if (list != null && list.size() > 0) {
				standard = list.get(0);
			}
		} catch (Exception e) {
			// Any failure becomes a null row, which leaves the report fields untouched.
			standard = null;
		}

		// Each type writes only its own index and name pair; types without a case leave the report
		// unchanged.
		if (standard != null) {
			switch (type) {
			case TYPE_BMI:
				report.setIndexBmi(standard.getIndex());
				report.setIndexBmiName(standard.getName());
				break;
			case TYPE_FAT:
				report.setIndexFat(standard.getIndex());
				report.setIndexFatName(standard.getName());
				break;
			case TYPE_MUSCLE:
				report.setIndexMuscle(standard.getIndex());
				report.setIndexMuscleName(standard.getName());
				break;
			case TYPE_WATER:
				report.setIndexWater(standard.getIndex());
				report.setIndexWaterName(standard.getName());
				break;
			case TYPE_BONE:
				report.setIndexBone(standard.getIndex());
				report.setIndexBoneName(standard.getName());
				break;
			case TYPE_PROTEIN:
				report.setIndexProtein(standard.getIndex());
				report.setIndexProteinName(standard.getName());
				break;
			case TYPE_VISCERAL:
				report.setIndexVisceral(standard.getIndex());
				report.setIndexVisceralName(standard.getName());
				break;
			case TYPE_FAT_LEVEL:
				report.setIndexFatLevel(standard.getIndex());
				report.setIndexFatLevelName(standard.getName());
				break;
			case TYPE_NORMAL_WEIGHT:
				report.setIndexNormalWeight(standard.getIndex());
				report.setIndexNormalWeightName(standard.getName());
				break;
			case TYPE_BODY_FAT_INDEX:
				report.setIndexBodyFatIndex(standard.getIndex());
				report .setIndexBodyFatName(standard.getName());
				break;
			default:
				break;
			}
		}
		return standard;
	}

	/**
	 * Looks up a row in the WeightStandardNew DAO, obtained from DBStaticHelper.getInstance
	 * directly rather than through the cached helper. It returns the first match, or null when
	 * there is no match, the DAO is null, or a SQLException occurs. A null user defaults to sex 1
	 * and age 20.
	 */
	public final WeightStandardNew queryWeightStandard(ScoreVo report,
												  EnumStandardDateType type, UserBase userBase, float data,
												  float fat) {

		try {
			int sex = 1;
			int age = 20;
			if (userBase != null) {
				sex = userBase.getSex();
				age = userBase.getAge();
				userBase.getHeight();
			}
			List<WeightStandardNew> list = null;
			Dao<WeightStandardNew, Integer> weightStandardDao = DBStaticHelper.getInstance(context).getWeightStandardDao();
			if (weightStandardDao == null) {
				return null;
			}
			QueryBuilder<WeightStandardNew, Integer> queryBuilder = weightStandardDao.queryBuilder();
			Where<WeightStandardNew, Integer> where = queryBuilder.where();

			// Visceral rows ignore sex, exclude the end age, and include both ends of the data
			// range.
			if(type == EnumStandardDateType.TYPE_VISCERAL){
				where.eq("Type", type.getVal()).and()
						.le("StartAge", age)
						.and()
						.gt("EndAge", age)
						.and()
						.le("StartData", data).and()
						.ge("EndData", data);
			}else if(type == EnumStandardDateType.TYPE_BMR){
				//兼容基础代谢指数的value值
				boolean isNormal = applyBmrIndex(report, fat, age,(short)sex);
				String label;
				if(isNormal)
					label = context.getString(com.fenvatia.haoqing.scale.R.string.normal);
				else
					label = context.getString(com.fenvatia.haoqing.scale.R.string.not_normal);

				where.eq("Type", type.getVal()).and()
						.eq("Name", label);
			} else {
				where.eq("Type", type.getVal()).and()
						.eq("Sex", sex)
						.and()
						.le("StartAge", age)
						.and()
						.gt("EndAge", age)
						.and()
						.le("StartData", data).and()
						.gt("EndData", data);
			}

			PreparedQuery<WeightStandardNew> preparedQuery = queryBuilder.prepare();
			list = weightStandardDao.query(preparedQuery);
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

    // 设置体内年龄的状态
    public final void setSomaAgeIndex(ScoreVo report, int bodyAge, int normalAge) {
        // Example: with a profile age of 30, a body age of 35 gives 3, 25 gives 1, and 30 gives 2.
        int bodyAgeIndex;
        if (bodyAge == normalAge) {
            bodyAgeIndex = 2;
        } else if (bodyAge > normalAge) {
            bodyAgeIndex = 3;
        } else {
            bodyAgeIndex = 1;
        }

        report.setIndexSomaAge(bodyAgeIndex);
        if (SOMA_AGE_NAMES.containsKey(bodyAgeIndex)) {
            report.setIndexSomaAgeName(SOMA_AGE_NAMES.get(bodyAgeIndex));
        }else {
			report.setIndexSomaAgeName(context.getResources().getString(R.string.listStatusNormal));
		}
    }

	/**
	 * Called from every constructor. It overwrites the shared static maps with strings from this
	 * instance's context, so the names follow the resources of the most recently constructed
	 * instance.
	 */
	public final void initNameMaps() {
		BMI_NAMES.put(1, context.getResources().getString(R.string.bmireduceb));
		BMI_NAMES.put(2, context.getResources().getString(R.string.listStatusNormal));
		BMI_NAMES.put(3, context.getResources().getString(R.string.bmincreasec));
		BMI_NAMES.put(4, context.getResources().getString(R.string.bmifat));
		BMI_NAMES.put(5, context.getResources().getString(R.string.bmiveryfat));
		
		SOMA_AGE_NAMES.put(1, context.getResources().getString(R.string.bmireduced));
		SOMA_AGE_NAMES.put(2, context.getResources().getString(R.string.listStatusNormal));
		SOMA_AGE_NAMES.put(3, context.getResources().getString(R.string.bmincreased));

		BMR_NAMES.put(1, context.getResources().getString(R.string.bmireducec));
		BMR_NAMES.put(2, context.getResources().getString(R.string.bminormalb));
		BMR_NAMES.put(3, context.getResources().getString(R.string.bmireducec));
	}

    /**
     * Only drops the cached reference, so the next getDbHelper call fetches the instance again;
     * nothing held by the helper is closed here.
     */
    public void releaseDbHelper()
    {
        dbHelper = null;
    }
    
    public ScoreReportVo getReport()
    {
    	return report;
    }

}
