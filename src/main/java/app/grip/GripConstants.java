/*
 * Constants for the grip ball feature: remote and relative web page locations, game keys, grip
 * targets, rank and mode codes, round length, game state codes and server endpoint paths.
 */
package app.grip;

public class GripConstants {
    /**
     * Full remote page URLs, while the *_PATH values below are relative to some base.
     */
    public static final String GAME_PAGE_URL = "https://restapi.vendor.example/nienieh5/gripBallGame/index.html";
    public static final String RANK_PAGE_URL = "https://restapi.vendor.example/nienieh5/gripBallRank/index.html";

    public static final String GAME_PAGE_PATH = "gripBallGame/index.html";
    public static final String RANK_PAGE_PATH = "gripBallGame/rank/index.html";
    /**
     * Ends with a slash so a file name can be appended directly.
     */
    public static final String EGG_PATH = "gripBallGame/egg/";

    /**
     * String keys naming each game; the values must match what the receiving side expects, exactly
     * as written.
     */
    public static final String GAME_SSRZ_KEY = "game_ssrz";
    public static final String GAME_FLAPPY_KEY = "game_flappypp";
    public static final String GAME_SKYSCRAPER_KEY = "game_skyscraper";
    public static final String GAME_SLIP_KEY = "game_slip";
    public static final String GAME_PUSH_KEY = "game_push";
    public static final String GAME_BPBTZ_KEY = "game_bpbtz";
    public static final String CORE_BALL_KEY = "coreBall";
    public static final String GAME_INOUT_KEY = "game_inout";

    /**
     * Three ascending target levels of 10, 20 and 40.
     */
    public static final int GRIP_TARGET_LOW = 10;
    public static final int GRIP_TARGET_MID = 20;
    public static final int GRIP_TARGET_HIGH = 40;

    /**
     * Rank type codes run 1 to 5 without gaps.
     */
    public static final int RANK_TYPE_FIRST = 1;
    public static final int RANK_TYPE_SECOND = 2;
    public static final int RANK_TYPE_THIRD = 3;
    public static final int RANK_TYPE_FOURTH = 4;
    public static final int RANK_TYPE_FIFTH = 5;

    /**
     * 单次最大握力
     */
    public static final int MODE_ONE = 1;
    /**
     * 最大折线图
     */
    public static final int MODE_TWO = 2;
    /**
     * There are no mode codes 3 or 4.
     */
    public static final int MODE_FIVE = 5;

    public static final int ROUND_SECONDS = 30;

    /**
     * Seven state codes, 0 to 6, in the listed order from idle to closed.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_OVER = 4;
    public static final int STATE_SETTLED = 5;
    public static final int STATE_CLOSED = 6;

    /**
     * Endpoint paths are relative; the saving endpoints end in .d while the queries do not.
     */
    public static final String GET_COLLECT_PATH = "data/getCollect";//查询收藏状态

    public static final String GET_REPORT_PATH = "data/getReport";//查询报告

    public static final String SAVE_COLLECT_PATH = "data/saveCollect.d";//保存收藏状态

    public static final String SAVE_GRIP_DATA_PATH = "data/saveGripData.d";//保存握力数据

    public static final String CHECK_UPDATE_PATH = "device/update/check.json";//查询更新

    public static final String SAVE_UPDATE_PATH = "device/update/save.d";//保存更新

    /**
     * External pages opened by full URL rather than through the relative paths above.
     */
    public static final String SHOP_URL = "https://h5.m.taobao.com/awp/core/detail.htm?id=607329739322";

    public static final String HELP_PAGE_URL = "https://www.vendor.example/others/gripBall/help/index.html";

}
