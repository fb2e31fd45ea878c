package app.param;

import org.jetbrains.annotations.NotNull;

/**
 * 页面传参键类
 */
public final class ParamKeys {

    /**
     * 参数键
     */
    @NotNull
    public static final String PARAM_KEY = "param1";

}
