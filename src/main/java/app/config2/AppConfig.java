package app.config2;

/**
 * App配置类
 */
public class AppConfig {
    // API基础地址
    public static final String apiBaseUrl = "https://apisvr.vendor.example/";

    // 调试模式开关
    public static final boolean isDebug = false;
}
