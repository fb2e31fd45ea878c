/*
 * Relative endpoint paths for skin-center requests, kept as string constants. Some end in .json
 * and others in .d. They are reachable statically and through the single INSTANCE.
 */
package skin3;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class SkinCenterUrls {

    @NonNull
    public static final String bookUrl = "skinCenter/book.d";
    public static final int STABLE_BITS = 0;

    @NonNull
    public static final String detailUrl = "skinCenter/detail.json";

    @NonNull
    public static final String launchingUrl = "skinCenter/launching.json";

    @NonNull
    public static final String listUrl = "skinCenter/list.json";

    @NonNull
    public static final String onlineListUrl = "skinCenter/onlineList.json";

    @NonNull
    public static final String recommendListUrl = "skinCenter/recommendList.json ";

    @NonNull
    public static final String useUrl = "skinCenter/use.d";

    /**
     * INSTANCE carries no state; every value it exposes is a static constant.
     */
    @NonNull
    public static final SkinCenterUrls INSTANCE = new SkinCenterUrls();

}
