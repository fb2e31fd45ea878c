package com.fenvatia.haoqing.ui.activity.main.wifimessage.model;

public class WeightMessageAdapterBean {
    /** 用于本地消息判断的cardType类型 */
    public int localCardType;

    /**
     * 消息实体类
     */
    public MessageCenterTable messageCenterTable;

    public int getLocalCardType() {
        return localCardType;
    }

    public MessageCenterTable getMessageCenterTable() {
        return messageCenterTable;
    }

    /**
     * Once the card type is 10 or 11 it never changes. Any other value, 12 included, is recomputed
     * on each call. messageCenterTable must be set first.
     */
    public void updateCardType(){
        if(localCardType == 11 || localCardType == 10){
            return;
        }
        if(messageCenterTable.getWeightMessageType() == 0){
            localCardType = 10;
            MessageCenterTable.WeightInfoBean weightInfoBean = messageCenterTable.getWeightInfoBean();
            // 11 needs a weight info present with both fat and resistance exactly 0. A missing
            // weight info stays 10.
            if(weightInfoBean != null && weightInfoBean.getFat() == 0 && weightInfoBean.getResistance() == 0){
                localCardType = 11;
            }
        }else {
            messageCenterTable.getWeightInfoTempBean();
            localCardType = 12;
        }
    }

    public void setLocalCardType(int localCardType) {
        this.localCardType = localCardType;
    }

    public void setMessageCenterTable(MessageCenterTable messageCenterTable) {
        this.messageCenterTable = messageCenterTable;
    }

    @Override
    public String toString() {
        return "WeightMessageAdapterBean{" +
                "localCardType=" + localCardType +
                ", messageCenterTable=" + messageCenterTable +
                '}';
    }
}
