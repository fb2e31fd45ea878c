package com.fenvatia.haoqing.community.publish;

import com.fenvatia.haoqing.community.R;

/**
 * Des    : 照片加工的数据类型 (the data an edited photo can show)
 */
public enum EnumEditPhotoDataType {
    /**
     * The first argument is the int code returned by getType, the second the name's string id.
     */
    PHOTO_DATA_TYPE_NO(0, R.string.not_have),
    PHOTO_DATA_TYPE_DAYS(1, R.string.bbs_days),
    PHOTO_DATA_TYPE_WEIGHT(2, R.string.weight),
    PHOTO_DATA_TYPE_FAT(3, R.string.fatRatio),
    PHOTO_DATA_TYPE_MUSCLE(4, R.string.muscleRatio),
    PHOTO_DATA_TYPE_BMI(5, R.string.mainOneBMI);

    private final int type;

    private final int name;

    EnumEditPhotoDataType(int type, int name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getName() {
        return name;
    }
}
