// Stand-in for the Huawei Health Kit class com.huawei.hms.hihealth.data.Field (a named value of a
// sample).
package com.huawei.hms.hihealth.data;

import java.util.Objects;

/**
 * Two fields are equal when their names match, so either can key a value map.
 */
public class Field {
    public static final Field FIELD_BODY_WEIGHT = new Field("body_weight");
    public static final Field FIELD_BMI = new Field("bmi");

    private final String name;

    public Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Field && Objects.equals(name, ((Field) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
