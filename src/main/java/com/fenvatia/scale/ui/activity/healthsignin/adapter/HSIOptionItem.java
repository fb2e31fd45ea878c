/*
 * Immutable value for an option row in the health sign-in list. It holds an id pair, the source
 * list item, step text and whether the add option should be shown. It is built only through
 * builder(), which returns AutoValue's builder implementation.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.google.auto.value.AutoValue;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

import java.io.Serializable;

@AutoValue
public abstract class HSIOptionItem implements HealthSignIn, Serializable {
    private static final long serialVersionUID = 4048890954601345175L;

    public static HSIOptionItemBuilder builder() {
        return new AutoValue_HSIOptionItem.OptionItemBuilder();
    }

    public abstract int id();
    public abstract String stringId();
    public abstract HealthSignInListItem healthSignInListItem();

    public abstract String stepContent();
    /**
     * Set through setIsNeedShowAddOption. build fails if it was never set, as it does for each
     * other property.
     */
    public abstract boolean isNeedShowAddOption();

    @AutoValue.Builder
    public abstract static class HSIOptionItemBuilder {
        public abstract HSIOptionItemBuilder setId(int id);
        public abstract HSIOptionItemBuilder setStringId(String id);
        public abstract HSIOptionItemBuilder setHealthSignInListItem(HealthSignInListItem healthSignInListItem);
        public abstract HSIOptionItemBuilder setStepContent(String stepContent);
        public abstract HSIOptionItemBuilder setIsNeedShowAddOption(boolean isNeedShowAddOption);

        public abstract HSIOptionItem build();
    }
}
