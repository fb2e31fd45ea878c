package com.fenvatia.haoqing.community.export.bean;

import java.io.Serializable;

/**
 * 成果分享/运营位: an operation item the moment feed inserts into its pages at momentsPosition.
 */
public class OutcomesBean implements Serializable {
    private int id; // 运营位ID
    private String name; // 名称
    private int type; // 1 运营卡片, 2 动态, 3 广告
    private String content; // 文案
    private String imgUrl; // 图片
    private String avatarUrl; // 头像
    private String userName; // 昵称
    private int vipType; // 会员类型: 1 or 2 shows the logo
    private String vipLogo; // 会员标识
    private String btnName; // 按钮文字
    private String clickAreaTxt; // 点击区域文字
    private String schema; // 跳转链接
    private MomentBean moments; // type 2: the moment shown
    private String pushPosition; // comma-separated feeds: recommend, time
    private int pushPerReq; // 1: insert on every page request
    private int momentsPosition; // 1-based position in the page
    /** Set once the item went into a page, so it is not inserted again unless pushPerReq is 1. */
    private boolean isInserted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public String getVipLogo() {
        return vipLogo;
    }

    public void setVipLogo(String vipLogo) {
        this.vipLogo = vipLogo;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getClickAreaTxt() {
        return clickAreaTxt;
    }

    public void setClickAreaTxt(String clickAreaTxt) {
        this.clickAreaTxt = clickAreaTxt;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public MomentBean getMoments() {
        return moments;
    }

    public void setMoments(MomentBean moments) {
        this.moments = moments;
    }

    public String getPushPosition() {
        return pushPosition;
    }

    public void setPushPosition(String pushPosition) {
        this.pushPosition = pushPosition;
    }

    public int getPushPerReq() {
        return pushPerReq;
    }

    public void setPushPerReq(int pushPerReq) {
        this.pushPerReq = pushPerReq;
    }

    public int getMomentsPosition() {
        return momentsPosition;
    }

    public void setMomentsPosition(int momentsPosition) {
        this.momentsPosition = momentsPosition;
    }

    public boolean isInserted() {
        return isInserted;
    }

    public void setInserted(boolean inserted) {
        isInserted = inserted;
    }
}
