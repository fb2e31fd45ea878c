/*
 * Two run options for a training plan; each constant carries an int code from getAdd, a
 * description, a boolean flag from getValue and a display text for that flag.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum TrainRun {

    /**
     * ADD_RUN pairs code 1 with true and NONE_RUN pairs code 2 with false, so the code and the
     * flag always move together.
     */
    ADD_RUN(1, "添加跑步", true, "是"),
    NONE_RUN(2, "不添加跑步", false, "否");

    /**
     * Created once at class load from values(); getEntries returns this same instance each time.
     */
    private static final EnumEntries<TrainRun> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int add;
    @NonNull
    private final String runDesc;
    private final boolean value;
    @NonNull
    private final String valueString;

    TrainRun(int add, String runDesc, boolean value, String valueString) {
        this.add = add;
        this.runDesc = runDesc;
        this.value = value;
        this.valueString = valueString;
    }

    @NonNull
    public static EnumEntries<TrainRun> getEntries() {
        return ENTRIES;
    }

    public int getAdd() {
        return add;
    }

    @NonNull
    public String getRunDesc() {
        return runDesc;
    }

    public boolean getValue() {
        return value;
    }

    @NonNull
    public String getValueString() {
        return valueString;
    }

}
