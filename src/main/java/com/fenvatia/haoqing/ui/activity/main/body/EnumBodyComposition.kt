/*
 * Lists each body-composition metric with a numeric tag, a string key, a name string and a
 * description string, and gives a key lookup and the ordered list of metrics to show. The lookup
 * scans entries in order and falls back to BMI when no key matches. The list builder uses the
 * declared order and leaves out HEART_RATE when asked to.
 */
package com.fenvatia.haoqing.ui.activity.main.body

import androidx.annotation.StringRes
import com.fenvatia.haoqing.scale.R

/**
 * The tags run 1 to 9, then 16 to 22, so they are not contiguous and cannot be used as ordinal
 * indexes.
 */
enum class EnumBodyComposition(
    val compositionTag: Int, val composition: String, @StringRes val compositionName: Int,
    @StringRes val topDescIds: Int
) {
    /**
     * BMI
     */
    BMI(1, "bmi", R.string.mainOneBMI, R.string.userBmiDesc),

    /**
     * 脂肪含量
     */
    FAT(2, "fat", R.string.fatRatio, R.string.userFatDesc),

    /**
     * 肌肉含量
     */
    MUSCLE(3, "muscle", R.string.muscleRatio, R.string.userMuscleDesc),

    /**
     * 水分含量
     */
    WATER(4, "water", R.string.listMoistureFont, R.string.userWaterDesc),

    /**
     * 蛋白质
     */
    PROTEIN(5, "peotein", R.string.listProteinFont, R.string.userProteinDesc),

    /**
     * 骨量
     */
    BONE(6, "bone", R.string.listBoneFont, R.string.userBoneDesc),

    /**
     * 内脏脂肪
     */
    VISCERAL_FAT(7, "visfat", R.string.listVisceralFont, R.string.userVisceralDesc),

    /**
     * 基础代谢
     */
    BMR(8, "bmr", R.string.listBmrFont, R.string.userBmrDesc),

    /**
     * 肥胖指数
     */
    BODY_FAT_INDEX(9, "fatmass", R.string.body_fay_index, R.string.userBodyFatIndexDesc),

    /**
     * 脂肪重量
     */
    FAT_WEIGHT(16, "fatweight", R.string.fat_mass, R.string.userFatMassDesc),

    /**
     * 脂肪等级
     */
    FAT_LEVEL(17, "fatlevel", R.string.fat_level, R.string.userFatLevelDesc),

    /**
     * 身体年龄
     */
    BODY_AGE(18, "bodyage", R.string.listBodyAgeFont, R.string.userBodyAgeDesc),

    /**
     * 去脂体重
     */
    NO_FAT_WEIGHT(19, "nofatweight", R.string.less_body_mass, R.string.userLessBodyMassDesc),

    /**
     * 标准体重
     */
    NORMAL_WEIGHT(20, "normalweight", R.string.normal_weight, R.string.userNormalWeightDesc),

    /**
     * 心率
     */
    HEART_RATE(21, "heartRate", R.string.heart_rate, R.string.userHeartRateDesc),


    /**
     * 体型
     */
    BODY_SHAPE(22, "bodyshape", R.string.body_shape, R.string.userBodyShapeDesc),

    ;

    companion object {
        @JvmStatic
        fun getBodyComposition(composition: String): EnumBodyComposition {
            for (compositionEnum in entries) {
                // The match is exact and case-sensitive, so "protein" does not find PROTEIN, whose
                // key is "peotein", and heart rate needs "heartRate" in camelCase.
                if (compositionEnum.composition == composition) {
                    return compositionEnum
                }
            }
            // An unknown or empty key returns BMI, never null, so callers cannot tell a miss from
            // a real BMI key.
            return BMI
        }

        // 获取身体仪表数据的有序列表
        @JvmStatic
        fun getBodyCompositionList(isShowHeartRate: Boolean): MutableList<EnumBodyComposition> {
            // A new mutable list is built on each call, so callers may change it without affecting
            // other callers.
            val list = mutableListOf<EnumBodyComposition>()

            // The entries are added in declaration order: with the flag false this gives 15
            // metrics, and with it true 16, which is every entry.
            list.add(BMI)
            list.add(FAT)
            list.add(MUSCLE)
            list.add(WATER)
            list.add(PROTEIN)
            list.add(BONE)
            list.add(VISCERAL_FAT)
            list.add(BMR)
            list.add(BODY_FAT_INDEX)
            list.add(FAT_WEIGHT)
            list.add(FAT_LEVEL)
            list.add(BODY_AGE)
            list.add(NO_FAT_WEIGHT)
            list.add(NORMAL_WEIGHT)
            // When shown, HEART_RATE goes between NORMAL_WEIGHT and BODY_SHAPE, which keeps
            // BODY_SHAPE last in both cases.
            if (isShowHeartRate) {
                list.add(HEART_RATE)
            }
            list.add(BODY_SHAPE)

            return list
        }
    }
}
