/*
 * Immutable value for a sub-row in the health sign-in list, made of an id pair, the source list
 * item and a single value string. Instances come only from builder(), and AutoValue bases equality
 * on all four properties.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.google.auto.value.AutoValue;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

import java.io.Serializable;

@AutoValue
public abstract class HSISubItem implements HealthSignIn, Serializable {
    /**
     * Must stay unchanged for earlier serialized instances to be read back.
     */
    private static final long serialVersionUID = 8940802055549740080L;

    public static HSISubItemBuilder builder() {
        return new AutoValue_HSISubItem.SubItemBuilder();
    }

    public abstract int id();
    public abstract String stringId();
    public abstract HealthSignInListItem healthSignInListItem();

    public abstract String value();

    @AutoValue.Builder
    public abstract static class HSISubItemBuilder {
        public abstract HSISubItemBuilder setId(int id);
        public abstract HSISubItemBuilder setStringId(String id);
        public abstract HSISubItemBuilder setHealthSignInListItem(HealthSignInListItem healthSignInListItem);

        public abstract HSISubItemBuilder setValue(String value);
        public abstract HSISubItem build();
    }
}
