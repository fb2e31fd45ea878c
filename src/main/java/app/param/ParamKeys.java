package app.param;

import annotations2.k;

/**
 * 页面传参键类
 */
public final class ParamKeys {

    /**
     * 参数键
     */
    @k
    public static final String PARAM_KEY = "param1";

}
