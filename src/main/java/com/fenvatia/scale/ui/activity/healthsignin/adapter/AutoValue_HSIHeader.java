/*
 * Holds an immutable set of seventeen list-header values: ints, strings, booleans, a list of
 * HealthSignIn entries and one HealthSignInListItem. The nested Builder gathers the values one
 * setter at a time. Its build() names every property still unset and otherwise passes them to the
 * private constructor, which rejects null references again. toBuilder() seeds a Builder from an
 * existing instance so a caller can change some properties and build a replacement. equals and
 * hashCode span all seventeen properties, and equals accepts any HSIHeader implementation.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

import java.util.List;

final class AutoValue_HSIHeader extends HSIHeader {

    /**
     * Version stamp read by Java serialization; changing it makes streams written with the old
     * value fail to load.
     */
    private static final long serialVersionUID = -451127224007185117L;

    /**
     * No int field has a range check anywhere in this class, so zero or negative ids, indices,
     * lengths and calorie values are stored as given.
     */
    private final int id;
    private final String iconUrl;
    private final String title;
    private final String value;
    private final String calories;
    private final boolean isShowAddBtn;
    private final int bg;
    private final int punchType;
    /**
     * Holds the exact reference passed to the constructor, with no copy or wrapper. equals,
     * hashCode and toString therefore reflect whatever the list contains at the moment they run.
     */
    private final List<HealthSignIn> subList;
    private final boolean isExpand;
    private final int headerIndex;
    /**
     * Required like the strings: build() reports it when unset, and the constructor throws if it
     * is null.
     */
    private final HealthSignInListItem healthSignInListItem;
    private final boolean isReplenishHeader;
    private final boolean isReplenishCard;
    private final int suffixUnitLength;
    private final boolean isShowIconBorder;
    private final int caloriesValue;

    /**
     * Private, so instances come only from the nested Builder. The six reference parameters are
     * checked in order and the first null stops construction; primitives are assigned without
     * checks.
     */
    private AutoValue_HSIHeader(
        int id,
        String iconUrl,
        String title,
        String value,
        String calories,
        boolean isShowAddBtn,
        int bg,
        int punchType,
        List<HealthSignIn> subList,
        boolean isExpand,
        int headerIndex,
        HealthSignInListItem healthSignInListItem,
        boolean isReplenishHeader,
        boolean isReplenishCard,
        int suffixUnitLength,
        boolean isShowIconBorder,
        int caloriesValue) {
        this.id = id;
        if (iconUrl == null) {
            throw new NullPointerException("Null iconUrl");
        }
        this.iconUrl = iconUrl;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        if (calories == null) {
            throw new NullPointerException("Null calories");
        }
        this.calories = calories;
        this.isShowAddBtn = isShowAddBtn;
        this.bg = bg;
        this.punchType = punchType;
        // An empty list passes this check; only null is rejected.
        if (subList == null) {
            throw new NullPointerException("Null subList");
        }
        this.subList = subList;
        this.isExpand = isExpand;
        this.headerIndex = headerIndex;
        if (healthSignInListItem == null) {
            throw new NullPointerException("Null healthSignInListItem");
        }
        this.healthSignInListItem = healthSignInListItem;
        this.isReplenishHeader = isReplenishHeader;
        this.isReplenishCard = isReplenishCard;
        this.suffixUnitLength = suffixUnitLength;
        this.isShowIconBorder = isShowIconBorder;
        this.caloriesValue = caloriesValue;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String iconUrl() {
        return iconUrl;
    }

    @Override
    public String title() {
        return title;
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
    public boolean isShowAddBtn() {
        return isShowAddBtn;
    }

    @Override
    public int bg() {
        return bg;
    }

    @Override
    public int punchType() {
        return punchType;
    }

    @Override
    public List<HealthSignIn> subList() {
        return subList;
    }

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public int headerIndex() {
        return headerIndex;
    }

    @Override
    public HealthSignInListItem healthSignInListItem() {
        return healthSignInListItem;
    }

    @Override
    public boolean isReplenishHeader() {
        return isReplenishHeader;
    }

    @Override
    public boolean isReplenishCard() {
        return isReplenishCard;
    }

    @Override
    public int suffixUnitLength() {
        return suffixUnitLength;
    }

    @Override
    public boolean isShowIconBorder() {
        return isShowIconBorder;
    }

    @Override
    public int caloriesValue() {
        return caloriesValue;
    }

    @Override
    public String toString() {
        // Calls toString on subList and healthSignInListItem, so the length of the output grows
        // with the list and depends on how those types print themselves.
        return "HSIHeader{"
            + "id=" + id + ", "
            + "iconUrl=" + iconUrl + ", "
            + "title=" + title + ", "
            + "value=" + value + ", "
            + "calories=" + calories + ", "
            + "isShowAddBtn=" + isShowAddBtn + ", "
            + "bg=" + bg + ", "
            + "punchType=" + punchType + ", "
            + "subList=" + subList + ", "
            + "isExpand=" + isExpand + ", "
            + "headerIndex=" + headerIndex + ", "
            + "healthSignInListItem=" + healthSignInListItem + ", "
            + "isReplenishHeader=" + isReplenishHeader + ", "
            + "isReplenishCard=" + isReplenishCard + ", "
            + "suffixUnitLength=" + suffixUnitLength + ", "
            + "isShowIconBorder=" + isShowIconBorder + ", "
            + "caloriesValue=" + caloriesValue
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Testing against the parent type lets this instance equal another HSIHeader
        // implementation holding the same values, read through its accessors.
        if (o instanceof HSIHeader) {
            HSIHeader that = (HSIHeader) o;
            // Comparisons run in declaration order and && stops at the first mismatch, so the list
            // comparison is skipped when id, the strings or the earlier flags already differ.
            return (this.id == that.id())
                && (this.iconUrl.equals(that.iconUrl()))
                && (this.title.equals(that.title()))
                && (this.value.equals(that.value()))
                && (this.calories.equals(that.calories()))
                && (this.isShowAddBtn == that.isShowAddBtn())
                && (this.bg == that.bg())
                && (this.punchType == that.punchType())
                && (this.subList.equals(that.subList()))
                && (this.isExpand == that.isExpand())
                && (this.headerIndex == that.headerIndex())
                && (this.healthSignInListItem.equals(that.healthSignInListItem()))
                && (this.isReplenishHeader == that.isReplenishHeader())
                && (this.isReplenishCard == that.isReplenishCard())
                && (this.suffixUnitLength == that.suffixUnitLength())
                && (this.isShowIconBorder == that.isShowIconBorder())
                && (this.caloriesValue == that.caloriesValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each property is mixed in by multiplying h by 1000003 and then XORing the property's
        // hash, with ints XORed in directly. Example: id 5 takes h from 1 to 1000003 and then to
        // 1000003 ^ 5 = 1000006. Overflowing multiplications wrap as int arithmetic does, which
        // only needs to stay consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= iconUrl.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        h *= 1000003;
        h ^= calories.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= isShowAddBtn ? 1231 : 1237;
        h *= 1000003;
        h ^= bg;
        h *= 1000003;
        h ^= punchType;
        h *= 1000003;
        // A List hash combines every element's hashCode, so the cost of this call grows with the
        // list length.
        h ^= subList.hashCode();
        h *= 1000003;
        h ^= isExpand ? 1231 : 1237;
        h *= 1000003;
        h ^= headerIndex;
        h *= 1000003;
        h ^= healthSignInListItem.hashCode();
        h *= 1000003;
        h ^= isReplenishHeader ? 1231 : 1237;
        h *= 1000003;
        h ^= isReplenishCard ? 1231 : 1237;
        h *= 1000003;
        h ^= suffixUnitLength;
        h *= 1000003;
        h ^= isShowIconBorder ? 1231 : 1237;
        h *= 1000003;
        h ^= caloriesValue;
        return h;
    }

    @Override
    public HSIHeader.Builder toBuilder() {
        // The returned Builder starts from this instance's values; building from it produces a new
        // instance and leaves this one untouched.
        return new Builder(this);
    }

    /**
     * Mutable and chainable. Each setter overwrites one value and returns this, and build() may be
     * called repeatedly, producing a new instance each time.
     */
    static final class Builder extends HSIHeader.Builder {
        /**
         * Boxed so that null means the setter was never called; a primitive int would default to 0
         * and hide a forgotten setId.
         */
        private Integer id;
        private String iconUrl;
        private String title;
        private String value;
        private String calories;
        private Boolean isShowAddBtn;
        private Integer bg;
        private Integer punchType;
        private List<HealthSignIn> subList;
        private Boolean isExpand;
        private Integer headerIndex;
        private HealthSignInListItem healthSignInListItem;
        private Boolean isReplenishHeader;
        private Boolean isReplenishCard;
        private Integer suffixUnitLength;
        private Boolean isShowIconBorder;
        private Integer caloriesValue;
        /**
         * Starts with all seventeen properties unset, so each setter must be called before build()
         * succeeds.
         */
        Builder() {
        }
        /**
         * Copies references rather than contents, so a Builder made from an instance shares the
         * same subList and HealthSignInListItem objects as its source.
         */
        Builder(HSIHeader source) {
            this.id = source.id();
            this.iconUrl = source.iconUrl();
            this.title = source.title();
            this.value = source.value();
            this.calories = source.calories();
            this.isShowAddBtn = source.isShowAddBtn();
            this.bg = source.bg();
            this.punchType = source.punchType();
            this.subList = source.subList();
            this.isExpand = source.isExpand();
            this.headerIndex = source.headerIndex();
            this.healthSignInListItem = source.healthSignInListItem();
            this.isReplenishHeader = source.isReplenishHeader();
            this.isReplenishCard = source.isReplenishCard();
            this.suffixUnitLength = source.suffixUnitLength();
            this.isShowIconBorder = source.isShowIconBorder();
            this.caloriesValue = source.caloriesValue();
        }
        @Override
        public HSIHeader.Builder setId(int id) {
            // The int is autoboxed, so after this call id counts as set even when its value is 0.
            this.id = id;
            return this;
        }
        @Override
        public HSIHeader.Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }
        @Override
        public HSIHeader.Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        @Override
        public HSIHeader.Builder setValue(String value) {
            this.value = value;
            return this;
        }
        @Override
        public HSIHeader.Builder setCalories(String calories) {
            this.calories = calories;
            return this;
        }
        @Override
        public HSIHeader.Builder setIsShowAddBtn(boolean isShowAddBtn) {
            this.isShowAddBtn = isShowAddBtn;
            return this;
        }
        @Override
        public HSIHeader.Builder setBg(int bg) {
            this.bg = bg;
            return this;
        }
        @Override
        public HSIHeader.Builder setPunchType(int punchType) {
            this.punchType = punchType;
            return this;
        }
        @Override
        public HSIHeader.Builder setSubList(List<HealthSignIn> subList) {
            // The list is taken as given; passing null leaves the property unset, and build() then
            // reports it.
            this.subList = subList;
            return this;
        }
        @Override
        public HSIHeader.Builder setIsExpand(boolean isExpand) {
            this.isExpand = isExpand;
            return this;
        }
        @Override
        public HSIHeader.Builder setHeaderIndex(int headerIndex) {
            this.headerIndex = headerIndex;
            return this;
        }
        @Override
        public HSIHeader.Builder setHealthSignInListItem(HealthSignInListItem healthSignInListItem) {
            this.healthSignInListItem = healthSignInListItem;
            return this;
        }
        @Override
        public HSIHeader.Builder setIsReplenishHeader(boolean isReplenishHeader) {
            this.isReplenishHeader = isReplenishHeader;
            return this;
        }
        @Override
        public HSIHeader.Builder setIsReplenishCard(boolean isReplenishCard) {
            this.isReplenishCard = isReplenishCard;
            return this;
        }
        @Override
        public HSIHeader.Builder setSuffixUnitLength(int suffixUnitLength) {
            this.suffixUnitLength = suffixUnitLength;
            return this;
        }
        @Override
        public HSIHeader.Builder setIsShowIconBorder(boolean isShowIconBorder) {
            this.isShowIconBorder = isShowIconBorder;
            return this;
        }
        @Override
        public HSIHeader.Builder setCaloriesValue(int caloriesValue) {
            this.caloriesValue = caloriesValue;
            return this;
        }
        @Override
        public HSIHeader build() {
            // Gathers every unset property before failing, so one exception names them all.
            // Example: with only subList and healthSignInListItem unset, the message is "Missing
            // required properties: subList healthSignInListItem".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.iconUrl == null) {
                missing += " iconUrl";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.value == null) {
                missing += " value";
            }
            if (this.calories == null) {
                missing += " calories";
            }
            if (this.isShowAddBtn == null) {
                missing += " isShowAddBtn";
            }
            if (this.bg == null) {
                missing += " bg";
            }
            if (this.punchType == null) {
                missing += " punchType";
            }
            if (this.subList == null) {
                missing += " subList";
            }
            if (this.isExpand == null) {
                missing += " isExpand";
            }
            if (this.headerIndex == null) {
                missing += " headerIndex";
            }
            if (this.healthSignInListItem == null) {
                missing += " healthSignInListItem";
            }
            if (this.isReplenishHeader == null) {
                missing += " isReplenishHeader";
            }
            if (this.isReplenishCard == null) {
                missing += " isReplenishCard";
            }
            if (this.suffixUnitLength == null) {
                missing += " suffixUnitLength";
            }
            if (this.isShowIconBorder == null) {
                missing += " isShowIconBorder";
            }
            if (this.caloriesValue == null) {
                missing += " caloriesValue";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Integer and Boolean fields cannot throw here, because null was ruled
            // out above.
            return new AutoValue_HSIHeader(
                this.id,
                this.iconUrl,
                this.title,
                this.value,
                this.calories,
                this.isShowAddBtn,
                this.bg,
                this.punchType,
                this.subList,
                this.isExpand,
                this.headerIndex,
                this.healthSignInListItem,
                this.isReplenishHeader,
                this.isReplenishCard,
                this.suffixUnitLength,
                this.isShowIconBorder,
                this.caloriesValue);
        }
    }

}
