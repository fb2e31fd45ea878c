/*
 * Holds request paths for the ranking calls, written relative to a base address. The province
 * lookup and rank list paths end in .json, while the province update and zan paths end in .d.
 */
package rank2;

public class RankUrls {


    public static final String BASE_URL = "https://api.example/";

    /**
     * 排行榜接口
     */
    public static final String RANK_INFO_PATH = "behaviour/android/sportRank/rankInfo.json";

    /**
     * 城市排行榜接口
     */
    public static final String CITY_RANK_INFO_PATH = "behaviour/android/sportRank/cityRankInfo.json";

    /**
     * 点赞接口
     */
    public static final String ZAN_PATH = "behaviour/android/sportRank/zan.d";

    /**
     * 获取用户所在省份接口
     */
    public static final String USER_PROVINCE_PATH = "behaviour/android/sportRank/getUserProvince.json";

    /**
     * 设置用户所在省份接口
     */
    public static final String SET_USER_PROVINCE_PATH = "behaviour/android/sportRank/setUserProvince.d";

}
