package app.router;

/**
 * ARouter 配置类
 * 用于配置 ARouter 相关参数
 */
public final class RouterConfig {
    
    // ==================== 调试相关配置 ====================
    
    /** 调试模式开关 */
    public static final boolean DEBUG_ENABLED = false;
    
    // ==================== 构建类型配置 ====================
    
    /** 构建类型 */
    public static final String BUILD_TYPE_RELEASE = "release";
    
    // ==================== 包名配置 ====================
    
    /** ARouter 包名 */
    public static final String AROUTER_PACKAGE = "com.alibaba.android.arouter";
}
