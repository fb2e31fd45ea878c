/*
 * Holds an immutable row value of eight properties: an int id, four strings that may not be null,
 * two booleans and a required HealthSignInListItem. The nested Builder collects them. Its build()
 * reports every unset property in one IllegalStateException, and the private constructor rejects
 * null references a second time. equals and hashCode span all eight properties, and equals accepts
 * any HSIItem implementation.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

final class AutoValue_HSIItem extends HSIItem {

    /**
     * Version stamp read by Java serialization; changing it makes streams written with the old
     * value fail to load.
     */
    private static final long serialVersionUID = -3072661267041505537L;

    private final int id;
    /**
     * A text identifier kept alongside the int id. Both take part in equals, so two items with the
     * same id but different stringId are unequal.
     */
    private final String stringId;
    private final String name;
    private final String value;
    private final String calories;
    private final boolean isGrouping;
    private final HealthSignInListItem healthSignInListItem;
    private final boolean isWalk;

    /**
     * Private, so instances come only from the Builder. Reference parameters are checked in order
     * and the first null throws NullPointerException; the int and booleans are stored unchecked.
     */
    private AutoValue_HSIItem(
        int id,
        String stringId,
        String name,
        String value,
        String calories,
        boolean isGrouping,
        HealthSignInListItem healthSignInListItem,
        boolean isWalk) {
        this.id = id;
        if (stringId == null) {
            throw new NullPointerException("Null stringId");
        }
        this.stringId = stringId;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        if (calories == null) {
            throw new NullPointerException("Null calories");
        }
        this.calories = calories;
        this.isGrouping = isGrouping;
        if (healthSignInListItem == null) {
            throw new NullPointerException("Null healthSignInListItem");
        }
        this.healthSignInListItem = healthSignInListItem;
        this.isWalk = isWalk;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String stringId() {
        return stringId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String calories() {
        return calories;
    }

    @Override
    public boolean isGrouping() {
        return isGrouping;
    }

    @Override
    public HealthSignInListItem healthSignInListItem() {
        return healthSignInListItem;
    }

    @Override
    public boolean isWalk() {
        return isWalk;
    }

    @Override
    public String toString() {
        // Prints all eight properties under the label HSIItem, and includes healthSignInListItem
        // through that type's own toString.
        return "HSIItem{"
            + "id=" + id + ", "
            + "stringId=" + stringId + ", "
            + "name=" + name + ", "
            + "value=" + value + ", "
            + "calories=" + calories + ", "
            + "isGrouping=" + isGrouping + ", "
            + "healthSignInListItem=" + healthSignInListItem + ", "
            + "isWalk=" + isWalk
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Testing against the parent type lets this instance equal another HSIItem implementation
        // with the same values. The && chain stops at the first property that differs.
        if (o instanceof HSIItem) {
            HSIItem that = (HSIItem) o;
            return (this.id == that.id())
                && (this.stringId.equals(that.stringId()))
                && (this.name.equals(that.name()))
                && (this.value.equals(that.value()))
                && (this.calories.equals(that.calories()))
                && (this.isGrouping == that.isGrouping())
                && (this.healthSignInListItem.equals(that.healthSignInListItem()))
                && (this.isWalk == that.isWalk());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in each property in order by multiplying h by 1000003 and then XORing its hash.
        // Example: id 0 leaves h at 1000003 after the first step, because XOR with 0 changes
        // nothing. Booleans contribute 1231 or 1237, the values Boolean.hashCode gives for true
        // and false.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= stringId.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        h *= 1000003;
        h ^= calories.hashCode();
        h *= 1000003;
        h ^= isGrouping ? 1231 : 1237;
        h *= 1000003;
        h ^= healthSignInListItem.hashCode();
        h *= 1000003;
        h ^= isWalk ? 1231 : 1237;
        return h;
    }

    /**
     * Mutable and chainable. Each setter overwrites one value and returns this, and build() may be
     * called again to produce further instances.
     */
    static final class Builder extends HSIItem.HSIItemBuilder {
        /**
         * Boxed so that null marks a property whose setter was never called, which build() checks.
         */
        private Integer id;
        private String stringId;
        private String name;
        private String value;
        private String calories;
        private Boolean isGrouping;
        private HealthSignInListItem healthSignInListItem;
        private Boolean isWalk;
        Builder() {
        }
        /**
         * Copies all eight properties from any HSIItem, so build() succeeds without further setter
         * calls. The HealthSignInListItem reference is shared, not copied.
         */
        Builder(HSIItem source) {
            this.id = source.id();
            this.stringId = source.stringId();
            this.name = source.name();
            this.value = source.value();
            this.calories = source.calories();
            this.isGrouping = source.isGrouping();
            this.healthSignInListItem = source.healthSignInListItem();
            this.isWalk = source.isWalk();
        }
        @Override
        public HSIItemBuilder setId(int id) {
            // Autoboxed, so id counts as set after this call even when it is 0.
            this.id = id;
            return this;
        }
        @Override
        public HSIItemBuilder setStringId(String stringId) {
            this.stringId = stringId;
            return this;
        }
        @Override
        public HSIItemBuilder setName(String name) {
            this.name = name;
            return this;
        }
        @Override
        public HSIItemBuilder setValue(String value) {
            this.value = value;
            return this;
        }
        @Override
        public HSIItemBuilder setCalories(String calories) {
            this.calories = calories;
            return this;
        }
        @Override
        public HSIItemBuilder setIsGrouping(boolean isGrouping) {
            this.isGrouping = isGrouping;
            return this;
        }
        @Override
        public HSIItemBuilder setHealthSignInListItem(HealthSignInListItem healthSignInListItem) {
            this.healthSignInListItem = healthSignInListItem;
            return this;
        }
        @Override
        public HSIItemBuilder setIsWalk(boolean isWalk) {
            this.isWalk = isWalk;
            return this;
        }
        @Override
        public HSIItem build() {
            // Gathers every unset property before failing. Example: a Builder with only setName
            // and setId called fails with "Missing required properties: stringId value calories
            // isGrouping healthSignInListItem isWalk".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.stringId == null) {
                missing += " stringId";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.value == null) {
                missing += " value";
            }
            if (this.calories == null) {
                missing += " calories";
            }
            if (this.isGrouping == null) {
                missing += " isGrouping";
            }
            if (this.healthSignInListItem == null) {
                missing += " healthSignInListItem";
            }
            if (this.isWalk == null) {
                missing += " isWalk";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Integer and Boolean fields cannot throw here, because the checks above
            // exclude null.
            return new AutoValue_HSIItem(
                this.id,
                this.stringId,
                this.name,
                this.value,
                this.calories,
                this.isGrouping,
                this.healthSignInListItem,
                this.isWalk);
        }
    }

}
