/*
 * Lists fixed crop aspect ratios, each holding a width-to-height float, a label and a drawable
 * resource id for its icon.
 */
package com.fenvatia.ucrop;

import com.fenvatia.haoqing.ucrop.R;

public enum EnumSimpleAspectRatio {
    /**
     * The ratio is width over height, so 2:3 is about 0.667 and 3:2 is 1.5. The pairs after 1:1
     * list the taller ratio first, then the wider one. The int 1 widens to 1.0f.
     */
    ASPECT_RADIO_1_1(1, "1:1", R.drawable.common_photoeditor_ratio_1x1),//1:1
    ASPECT_RADIO_2_3(2f/3f, "2:3", R.drawable.common_photoeditor_ratio_2x3),//2:3
    ASPECT_RADIO_3_2(3f/2f, "3:2", R.drawable.common_photoeditor_ratio_3x2),//3:2
    ASPECT_RADIO_3_4(3f/4f, "3:4", R.drawable.common_photoeditor_ratio_3x4),//3:4
    ASPECT_RADIO_4_3(4f/3f, "4:3", R.drawable.common_photoeditor_ratio_4x3),//4:3
    ASPECT_RADIO_8_17(8f/17f, "8:17", R.drawable.common_photoeditor_ratio_8x17),//8:17
    ASPECT_RADIO_17_8(17f/8f, "17:8", R.drawable.common_photoeditor_ratio_17x8),//17:8
    ASPECT_RADIO_9_16(9f/16f, "9:16", R.drawable.common_photoeditor_ratio_9x16),//9:16
    ASPECT_RADIO_16_9(16f/9f, "16:9", R.drawable.common_photoeditor_ratio_16x9);//16:9

    private float aspectRatio;
    /**
     * A label such as "2:3", kept apart from the enum's own name(), which for this constant would
     * be ASPECT_RADIO_2_3.
     */
    private String name;
    private int icon;

    EnumSimpleAspectRatio(float aspectRatio, String name, int icon) {
        this.aspectRatio = aspectRatio;
        this.name = name;
        this.icon = icon;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * The setters change the shared enum constant, so a new value is seen everywhere in the
     * process.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
