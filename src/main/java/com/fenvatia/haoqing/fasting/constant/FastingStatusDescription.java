/*
 * Defines the seven fasting stages in order. Each stage carries an index, a drawable, a PAG
 * animation path, a time window in seconds since fasting began, and six string resource ids for
 * the text shown about it. The windows follow one another without gaps: each stage's end equals
 * the next stage's start. For example, BLOOD_SUGAR_DECLINE_STAGE spans 4 * 60 * 60 = 14400 to
 * 28800 seconds, that is 4 h to 8 h. The last stage, AUTOPHAGY_STAGE, has both bounds at 86400
 * seconds (24 h), so its window has no width. Values are read only through the getters and the
 * entries list.
 */
package com.fenvatia.haoqing.fasting.constant;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.fenvatia.scale.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FastingStatusDescription {
    /**
     * 血糖升高阶段
     */
    BLOOD_SUGAR_ELEVATION_STAGE(0, R.drawable.ic_fasting_stage_blood_sugar_elevation, "pag/fasting/pag_fasting_stage_blood_sugar_elevation.pag",0L, 4 * 60 * 60L, R.string.fasting_status_duration_1, R.string.fasting_status_stage_1, R.string.fasting_status_physiology_1, R.string.fasting_status_hormone_1, R.string.fasting_status_sensation_1, R.string.fasting_status_attention_1),
    /**
     * 血糖下降阶段
     */
    BLOOD_SUGAR_DECLINE_STAGE(1, R.drawable.ic_fasting_stage_blood_sugar_decline, "pag/fasting/pag_fasting_stage_blood_sugar_decline.pag",4 * 60 * 60L, 8 * 60 * 60L, R.string.fasting_status_duration_2, R.string.fasting_status_stage_2, R.string.fasting_status_physiology_2, R.string.fasting_status_hormone_2, R.string.fasting_status_sensation_2, R.string.fasting_status_attention_2),
    /**
     * 血糖稳定阶段
     */
    BLOOD_SUGAR_STABLE_STAGE(2, R.drawable.ic_fasting_stage_blood_sugar_stable, "pag/fasting/pag_fasting_stage_blood_sugar_stable.pag",8 * 60 * 60L, 12 * 60 * 60L, R.string.fasting_status_duration_3, R.string.fasting_status_stage_3, R.string.fasting_status_physiology_3, R.string.fasting_status_hormone_3, R.string.fasting_status_sensation_3, R.string.fasting_status_attention_3),
    /**
     * 燃脂阶段
     */
    FAT_BURNING_STAGE(3, R.drawable.ic_fasting_stage_fat_burning, "pag/fasting/pag_fasting_stage_fat_burning.pag",12 * 60 * 60L, 14 * 60 * 60L, R.string.fasting_status_duration_4, R.string.fasting_status_stage_4, R.string.fasting_status_physiology_4, R.string.fasting_status_hormone_4, R.string.fasting_status_sensation_4, R.string.fasting_status_attention_4),
    /**
     * 燃脂加剧阶段
     */
    INTENSIFIED_FAT_BURNING_STAGE(4, R.drawable.ic_fasting_stage_intensified_fat_burning, "pag/fasting/pag_fasting_stage_intensified_fat_burning.pag",14 * 60 * 60L, 18 * 60 * 60L, R.string.fasting_status_duration_5, R.string.fasting_status_stage_5, R.string.fasting_status_physiology_5, R.string.fasting_status_hormone_5, R.string.fasting_status_sensation_5, R.string.fasting_status_attention_5),
    /**
     * 酮升高阶段
     */
    KETONE_ELEVATION_STAGE(5, R.drawable.ic_fasting_stage_ketone_elevation, "pag/fasting/pag_fasting_stage_ketone_elevation.pag",18 * 60 * 60L, 24 * 60 * 60L, R.string.fasting_status_duration_6, R.string.fasting_status_stage_6, R.string.fasting_status_physiology_6, R.string.fasting_status_hormone_6, R.string.fasting_status_sensation_6, R.string.fasting_status_attention_6),
    /**
     * 自噬阶段
     */
    AUTOPHAGY_STAGE(6, R.drawable.ic_fasting_stage_autophagy, "pag/fasting/pag_fasting_stage_autophagy.pag",24 * 60 * 60L, 24 * 60 * 60L, R.string.fasting_status_duration_7, R.string.fasting_status_stage_7, R.string.fasting_status_physiology_7, R.string.fasting_status_hormone_7, R.string.fasting_status_sensation_7, R.string.fasting_status_attention_7),
    ;

    /**
     * Relative path of the stage's PAG animation file, such as
     * pag/fasting/pag_fasting_stage_fat_burning.pag.
     */
    @NotNull
    private final String pagStatus;
    /**
     * Equals the constant's position in declaration order, 0 through 6.
     */
    private final int index;
    /**
     * Seconds from the start of fasting at which this stage begins. The L in expressions like 12 *
     * 60 * 60L makes the result a long, giving 43200 for FAT_BURNING_STAGE.
     */
    private final long startRangeSecond;
    /**
     * For the first six stages this equals the next stage's start. For AUTOPHAGY_STAGE it equals
     * its own start of 86400.
     */
    private final long endRangeSecond;
    /**
     * This and the five fields after it are string resource ids for the stage's text, numbered _1
     * to _7 by stage.
     */
    private final int duration;
    private final int stage;
    private final int physiology;
    private final int hormone;
    private final int sensation;
    private final int attention;
    /**
     * Drawable resource id for the stage's static image.
     */
    private final int normalStatusImg;


    /**
     * The argument order differs from the field order: index, drawable, PAG path, start, end, then
     * the six string ids as duration, stage, physiology, hormone, sensation, attention. Each
     * constant above must pass its values in this order.
     */
    FastingStatusDescription(int index, @DrawableRes int normalStatusImg, String pagStatus, long startRangeSecond, long endRangeSecond, @StringRes int duration, @StringRes int stage, @StringRes int physiology, @StringRes int hormone, @StringRes int sensation, @StringRes int attention) {
        this.index = index;
        this.normalStatusImg = normalStatusImg;
        this.pagStatus = pagStatus;
        this.startRangeSecond = startRangeSecond;
        this.endRangeSecond = endRangeSecond;
        this.duration = duration;
        this.stage = stage;
        this.physiology = physiology;
        this.hormone = hormone;
        this.sensation = sensation;
        this.attention = attention;
    }


    public final int getAttention() {
        return this.attention;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final long getEndRangeSecond() {
        return this.endRangeSecond;
    }

    public final int getHormone() {
        return this.hormone;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getNormalStatusImg() {
        return this.normalStatusImg;
    }

    @NotNull
    public final String getPagStatus() {
        return this.pagStatus;
    }

    public final int getPhysiology() {
        return this.physiology;
    }

    public final int getSensation() {
        return this.sensation;
    }

    public final int getStage() {
        return this.stage;
    }

    public final long getStartRangeSecond() {
        return this.startRangeSecond;
    }

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list every
     * time, in declaration order.
     */
    private static final EnumEntries<FastingStatusDescription> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FastingStatusDescription> getEntries() {
        return $ENTRIES;
    }
}
