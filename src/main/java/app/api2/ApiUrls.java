/*
 * Two absolute endpoint address constants, exposed as public strings for request code to use.
 */
package app.api2;

public class ApiUrls {
    public static final String OPT_EXPERT_ADVICE_URL = "https://restapi.example//behaviour/android/favorite/optExpertAdvice.d";
    public static final String RECOMMEND_LIST_URL = "https://restapi.example//behaviour/android/recommend/list.json";
}
