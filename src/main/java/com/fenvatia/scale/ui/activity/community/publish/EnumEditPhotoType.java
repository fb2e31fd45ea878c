/*
 * Lists the four photo editing tools, each carrying a numeric type code plus the string and
 * drawable resource ids used to present it.
 */
package com.fenvatia.scale.ui.activity.community.publish;

import com.fenvatia.scale.R;

public enum EnumEditPhotoType {
    PHOTO_TYPE_FILTER(0, R.string.bbs_edit_type_1, R.drawable.bbs_edit_photo_filter_sellected),  // 滤镜
    PHOTO_TYPE_DATA(1, R.string.bbs_edit_type_2, R.drawable.bbs_edit_photo_data_sellected),      // 数据
    PHOTO_TYPE_MOSAIC(2, R.string.bbs_edit_type_3, R.drawable.bbs_edit_photo_mosaic_sellected),  // 马赛克
    PHOTO_TYPE_CUT(3, R.string.bbs_edit_type_4, R.drawable.bbs_edit_photo_tailor_sellected);     // 剪切

    /**
     * Codes run 0 to 3 in declaration order.
     */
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
     * The setters change the shared enum constant itself, so a change is seen everywhere that
     * constant is used for the rest of the process.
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
