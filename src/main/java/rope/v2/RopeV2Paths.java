package rope.v2;

/**
 * 资源路径配置
 */
public class RopeV2Paths {

    // 根路径常量
    public static final String BASE_PATH = "dralerex/";
    // 跳绳
    public static final String ROPE_PATH = BASE_PATH + "rope";
    // 数字
    public static final String NUMBER_PATH = BASE_PATH + "number/";
    // 开始运动
    public static final String EXERCISE_START_PATH = BASE_PATH + "exercise_start";
    // 结束运动
    public static final String EXERCISE_OVER_PATH = BASE_PATH + "exercise_over";

    /**
     * Has no BASE_PATH prefix, unlike the other paths; ROPE_PATH, for example, is "dralerex/rope".
     */
    public static final String DIDA_TAG = "dida";
    /**
     * Must stay equal to NUMBER_PATH, because the two are separate constants and can drift apart.
     */
    public static final String NUMBER_PATH_ALT = BASE_PATH + "number/";  // 与 NUMBER_PATH 一致

}
