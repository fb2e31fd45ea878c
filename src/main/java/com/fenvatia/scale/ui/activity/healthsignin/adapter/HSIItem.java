/*
 * Immutable value for one row in the health sign-in list. It carries an id pair, the source list
 * item, two flags, and the name, value and calories text. Instances are made only through
 * builder(), and AutoValue supplies the fields, equals, hashCode and toString.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.google.auto.value.AutoValue;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

import java.io.Serializable;

@AutoValue
public abstract class HSIItem implements HealthSignIn, Serializable {
    /**
     * Changing this value stops data written under the old value from being read back.
     */
    private static final long serialVersionUID = -3072661267041505537L;

    public static HSIItemBuilder builder() {
        return new AutoValue_HSIItem.Builder();
    }

    public abstract int id();
    public abstract String stringId();
    public abstract HealthSignInListItem healthSignInListItem();
    public abstract boolean isGrouping();
    public abstract boolean isWalk();

    public abstract String name();
    public abstract String value();
    public abstract String calories();

    @AutoValue.Builder
    public abstract static class HSIItemBuilder {
        public abstract HSIItemBuilder setId(int id);
        public abstract HSIItemBuilder setStringId(String id);
        public abstract HSIItemBuilder setHealthSignInListItem(HealthSignInListItem healthSignInListItem);
        public abstract HSIItemBuilder setIsGrouping(boolean grouping);
        public abstract HSIItemBuilder setIsWalk(boolean isWalk);

        public abstract HSIItemBuilder setName(String name);
        public abstract HSIItemBuilder setValue(String value);
        public abstract HSIItemBuilder setCalories(String calories);
        /**
         * build throws if any property was never set. No property is marked nullable, so null
         * Strings or list items are rejected.
         */
        public abstract HSIItem build();
    }
}
