/*
 * Holds a list of product packages and a separate total count, plus detail image strings, a join
 * slogan and privilege entries typed VipMemberProductPrivilegesBean.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipMemberProductPackageListBean implements Serializable {

    //图文素材图片列表
    private List<String> detailImgs;
    //加入会员口号
    private String joinSlogan;
    //图标说明
    private List<VipMemberProductPrivilegesBean> privileges;
    //商品包列表
    private List<VipMemberProductPackageBean> rows;
    //商品包总数量
    private int total;

    /**
     * Unlike the other list getters here, this one returns the field as it is, so it returns null
     * when no list was set.
     */
    public List<String> getDetailImgs() {
        return detailImgs;
    }

    public String getJoinSlogan() {
        return joinSlogan;
    }

    public List<VipMemberProductPrivilegesBean> getPrivileges() {
        return privileges == null ? new ArrayList<>() : privileges;
    }

    /**
     * total is stored separately and is never derived from rows, so rows.size() need not equal
     * getTotal().
     */
    public List<VipMemberProductPackageBean> getRows() {
        return rows == null ? new ArrayList<>() : rows;
    }

    public int getTotal() {
        return total;
    }

    public void setDetailImgs(List<String> detailImgs) {
        this.detailImgs = detailImgs;
    }

    public void setJoinSlogan(String joinSlogan) {
        this.joinSlogan = joinSlogan;
    }

    public void setPrivileges(List<VipMemberProductPrivilegesBean> privileges) {
        this.privileges = privileges;
    }

    public void setRows(List<VipMemberProductPackageBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
