/*
 * Holds the string keys for extras passed between screens, along with a few shared numeric limits
 * and sentinel values. A singleton instance exists, but every member is a static constant.
 */
package app.extras;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

/**
 * 保存 跳转页面所需携带的参数 键值
 * */


@StabilityInferred(parameters = 1)
public final class ExtraKeys {

    @NonNull
    public static final ExtraKeys instance = new ExtraKeys();


    public static final int defaultIndex = 0;

    //from
    @NonNull
    public static final String fromTypeKey = "key_from_type";

    @NonNull
    public static final String dateNumKey = "DATE_NUM";
    /**
     * The sentinel -1 is distinct from defaultIndex 0, so a missing value cannot be mistaken for
     * the first index.
     */
    public static final int invalidValue = -1;

    @NonNull
    public static final String familyMemberMemberKey = "FAMILY_MEMBER_MEMBER";

    @NonNull
    public static final String familyMemberBeanKey = "FAMILY_MEMBER_BEAN";

    /**
     * These are plain numeric limits, not extra keys: 15 for input length and 20 for a count.
     */
    public static final int maxInputLength = 15;
    public static final int maxCount = 20;

    @NonNull
    public static final String fromActivityKey = "from_activity";


    /**
     * The keys below are camelCase strings, unlike the key_ and upper-case forms above; sender and
     * receiver must use the exact same string.
     */
    @NonNull
    public static final String weightChartKey = "weightChart";
    @NonNull
    public static final String currentPageKey = "currentPage";
    @NonNull
    public static final String timeStringKey = "timeString";
    @NonNull
    public static final String lastWeightKey = "lastWeight";
    @NonNull
    public static final String curBodyCompositionKey = "curBodyComposition";
}
