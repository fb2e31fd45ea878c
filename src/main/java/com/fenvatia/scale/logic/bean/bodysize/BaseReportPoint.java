package com.fenvatia.scale.logic.bean.bodysize;

import android.graphics.PointF;

/**
 * Point that also carries an int type.
 */
public class BaseReportPoint extends PointF {

    private int type;

    /**
     * Leaves the point at the origin with type 0.
     */
    public BaseReportPoint() {
        super();
    }

    public int getType() {
        return type;
    }

    /**
     * 构造函数
     * 
     * @param x x坐标点
     * @param y y坐标点
     * @param eType 当前 坐标点 的类型
     */
    public BaseReportPoint(float x, float y, int eType) {
        super(x, y);
        // eType is stored as given, with no range check.
        type = eType;
    }

    public void setType(int type) {
        this.type = type;
    }

}
