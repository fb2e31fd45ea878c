/*
 * Sets each given PosInfoBean's expand field to FunctionConfig's value for that bean's platform;
 * empty input does nothing.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.api.FunctionConfig;
import cn.zallazo.admin.api.bean.PosInfoBean;

/**
 * <p>PosInfo 的拓展类</p>
 */

public abstract class PosInfoExpander {


    /**
     * 填充扩展字段给posInfo
     */
    public static void fillExpand(PosInfoBean... posInfos) {
        for (PosInfoBean posInfo : posInfos) {
            posInfo.setExpand(FunctionConfig.instance().getExpand(posInfo.getPosPlatform()));
        }
    }
}
