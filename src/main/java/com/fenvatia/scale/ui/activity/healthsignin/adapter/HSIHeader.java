/*
 * Immutable value for one header row, with AutoValue generating the implementation, equals,
 * hashCode and builder. Changes go through toBuilder, as withExpand and withBg do, and yield a new
 * header while the original stays as it was; the controller relies on this by writing each updated
 * header back into its row list.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.google.auto.value.AutoValue;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class HSIHeader implements HealthSignIn, Serializable {

    /**
     * Fixed so the serialized form does not depend on a computed id.
     */
    private static final long serialVersionUID = -451127224007185117L;

    public static Builder builder() {
        return new AutoValue_HSIHeader.Builder();
    }

    public abstract int id();

    public abstract String iconUrl();

    public abstract String title();

    public abstract String value();

    public abstract String calories();

    /**
     * Numeric calories, set separately from the calories display string.
     */
    public abstract int caloriesValue();

    public abstract boolean isExpand();

    public abstract boolean isShowAddBtn();

    public abstract int headerIndex();

    public abstract HealthSignInListItem healthSignInListItem();

    /**
     * Rows shown under the header when expanded; header equality compares this list along with
     * every other property.
     */
    public abstract List<HealthSignIn> subList();

    /**
     * Drawable resource id for the row background.
     */
    public abstract int bg();

    public abstract boolean isReplenishHeader();

    public abstract boolean isReplenishCard();

    public abstract int punchType();

    public abstract int suffixUnitLength();

    public abstract boolean isShowIconBorder();

    public abstract Builder toBuilder();

    /**
     * Returns a copy with only the expanded flag changed.
     */
    public HSIHeader withExpand(boolean expand) {
        return toBuilder().setIsExpand(expand).build();
    }

    public HSIHeader withBg(int bg) {
        return toBuilder().setBg(bg).build();
    }

    /**
     * AutoValue requires all seventeen properties to be set before build(), which otherwise throws
     * IllegalStateException, and rejects null for the object-typed setters.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setId(int id);
        public abstract Builder setIconUrl(String iconUrl);
        public abstract Builder setTitle(String title);
        public abstract Builder setValue(String strValue);
        public abstract Builder setCalories(String calories);
        public abstract Builder setIsExpand(boolean isExpand);
        public abstract Builder setHeaderIndex(int headerIndex);
        public abstract Builder setHealthSignInListItem(HealthSignInListItem healthSignInListItem);
        public abstract Builder setSubList(List<HealthSignIn> subList);
        public abstract Builder setBg(int bg);
        public abstract Builder setIsShowAddBtn(boolean showAddBtn);
        public abstract Builder setIsReplenishHeader(boolean replenishHeader);
        public abstract Builder setIsReplenishCard(boolean replenishCard);
        public abstract Builder setPunchType(int punchType);
        public abstract Builder setSuffixUnitLength(int suffixUnitLength);
        public abstract HSIHeader build();
        public abstract Builder setIsShowIconBorder(boolean showIconBorder);
        public abstract Builder setCaloriesValue(int caloriesValue);
    }

}
