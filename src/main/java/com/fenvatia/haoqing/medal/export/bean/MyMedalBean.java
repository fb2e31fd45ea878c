/*
 * Gathers a user's medal page: a received count, the one worn MedalBean, and a list of
 * MedalCategoryBean groups, each of which holds its own MedalBean list.
 */
package com.fenvatia.haoqing.medal.export.bean;

import java.io.Serializable;
import java.util.List;

public class MyMedalBean implements Serializable {
    /**
     * 已获得勋章数
     */
    private int receiveCount;
    /**
     * 佩戴的勋章
     */
    private MedalBean wearMedal;

    /**
     * 勋章分类List
     */
    private List<MedalCategoryBean> categorys;

    public MyMedalBean() {
    }

    public List<MedalCategoryBean> getCategorys() {
        return categorys;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public MedalBean getWearMedal() {
        return wearMedal;
    }

    public void setCategorys(List<MedalCategoryBean> categorys) {
        this.categorys = categorys;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    /**
     * wearMedal stays null until it is set, and receiveCount is not derived from the categories,
     * so keeping these consistent is up to the code that fills the bean.
     */
    public void setWearMedal(MedalBean wearMedal) {
        this.wearMedal = wearMedal;
    }
}
