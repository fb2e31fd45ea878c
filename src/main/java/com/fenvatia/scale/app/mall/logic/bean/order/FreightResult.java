/*
 * Holds one dispatch cost value as a string, read and written through a plain getter and setter.
 */
package com.fenvatia.scale.app.mall.logic.bean.order;

/**
 * @desc 设置运费结果
 */
public class FreightResult {

    /** 运费 */
    private String dispatchCost;

    public String getDispatchCost() {
        return dispatchCost;
    }

    public void setDispatchCost(String dispatchCost) {
        this.dispatchCost = dispatchCost;
    }
}
