/*
 * Lists the four editing tools offered for a photo, each with a numeric code plus the string and
 * drawable resources for its label and icon.
 */
package com.fenvatia.haoqing.community.publish;

import com.fenvatia.haoqing.community.R;

/**
 * Des    : 照片加工类型
 */
public enum EnumEditPhotoType {
    PHOTO_TYPE_FILTER(0,R.string.bbs_edit_type_1, R.drawable.bbs_edit_photo_filter_sellected),
    PHOTO_TYPE_DATA(1,R.string.bbs_edit_type_2, R.drawable.bbs_edit_photo_data_sellected),
    PHOTO_TYPE_MOSAIC(2,R.string.bbs_edit_type_3, R.drawable.bbs_edit_photo_mosaic_sellected),
    PHOTO_TYPE_CUT(3,R.string.bbs_edit_type_4, R.drawable.bbs_edit_photo_tailor_sellected);

    private int type;

    private int name;

    private int icon;

    EnumEditPhotoType(int type, int name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Each enum constant exists once per app, so these setters change the value every user of the
     * constant sees.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
