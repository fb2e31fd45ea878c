/*
 * Holds one card record, built from a server JSON object or filled through setters. The
 * constructor copies the JSON fields, then reads extra values from the large image URL: the file
 * name between the last '/' and the '.png' (or '.jpg') extension is split on '-', its second
 * segment becomes cardDays and its ninth becomes cardOrVideoFlag. getDataByUrl exposes the same
 * split to callers. Two cards are equal, and hash alike, when cardId and cardType match; all other
 * fields are ignored.
 */
package com.fenvatia.scale.logic.bean.weightcard;

import com.facebook.common.internal.Objects;
import app.date.StringUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class Card implements Serializable {

    private String createTime;
    private String cardImgUrl;
    private String cardImgBigUrl;
    private int cardId;
    private int userId;
    private int cardType;
    /**
     * Public and never filled by either constructor, so it is null until setCardsDetailBean or a
     * direct write sets it.
     */
    public CardsDetailBean cardsDetailBean;
    private String title; // 签到卡的描述
    /**
     * Not read from JSON; stays 0 until setPosition is called.
     */
    private int position = 0; // 该签到卡的位置 从0开始
    private int num; // 1 代表每次检测(每天只有获得一次)； 5 代表连续打卡达到指定天数可领取 其他：代表历史打卡特殊签到卡
    private int status; // 1适用期间， 打卡次数达标可获得; 2 已失效， 打卡次数未达标不可获得 ;
    private int pasteStatus;// 贴卡状态：0不可贴，1已贴，2可贴
    private int tagsType;
    private String apiUrl;
    private int tagsId;
    private int personNum;
    private int cardOrVideoFlag = 1; // 标识：0代表拍照卡，1代表视频卡
    private String tagsName;
    private static final String TAG = "Card";
    private int cardDays = 0; // 连续测量积攒的天数 不是数据库字段 而是记录从url中获取的 系列的天数
    public static final int CARD_TYPE_CLOCK = 0; // 普通打卡签到卡
    public static final int CARD_TYPE_TAG = 1; // 标签签到卡

    /**
     * A null json leaves every field at its default, so cardOrVideoFlag stays 1. Missing keys give
     * 0 from optInt and an empty string from optString, so apiUrl is never null before the split
     * below.
     */
    public Card(JSONObject json) {
        synchronized (this) {
            if (json != null) {
                cardId = json.optInt("cardsId");
                userId = json.optInt("userId");
                cardImgUrl = json.optString("cardsImgUrl");
                cardImgBigUrl = json.optString("cardsImgBigUrl");
                createTime = json.optString("createTime");
                tagsType = json.optInt("tagsType");
                pasteStatus = json.optInt("pasteStatus");
                // Must run after cardImgBigUrl is assigned above; for example '.../c-7-x.png'
                // gives segments c, 7, x and cardDays 7.
                cardDays = setDaysByUrl(cardImgBigUrl);
                num = json.optInt("num");
                title = json.optString("title");
                status = json.optInt("status");
                apiUrl = json.optString("apiUrl");
                // For 'a;b;c' only 'b' is kept; with no ';' the whole string stays as it is.
                String[] times = apiUrl.split(";");
                if (times.length > 1) {
                    apiUrl = times[1]; // keep only the part after ';'
                }
                tagsId = json.optInt("tagsId");
                personNum = json.optInt("personNum");
                cardType = json.optInt("cardType");
                tagsName = json.optString("tagsName");

                // Overrides the default of 1 only when the file name has a ninth '-' segment.
                cardOrVideoFlag = setCardOrVideoFlagByUrl(cardImgBigUrl);

            }
        }
    }

    /**
     * Returns the '-' segments of the image file name, or an empty array when the URL is null or
     * empty, has no '.png' or '.jpg' after its last '/', or has no '-' in the name. With no '/' at
     * all the name starts at index 0.
     */
    public static String[] getDataByUrl(String cardUrl) {
        String[] data = {};
        if (cardUrl != null) {
            if (cardUrl.length() == 0) {
                return data;
            }
            try {
                int start = cardUrl.lastIndexOf("/");
                int end = cardUrl.lastIndexOf(".png");
                if(end == -1){ //有得卡片是JPG需要过滤
                    end = cardUrl.lastIndexOf(".jpg");
                }
                start = start + 1;
                // Also catches end == -1, when neither extension is found, since start is at least
                // 0 here.
                if (start >= end)
                    return data;

                String dataStr = cardUrl.substring(start, end);
                if (dataStr.indexOf("-") == -1)
                    return data;
                // String.split drops trailing empty segments, so 'a-b-c-d-' yields four items, not
                // five.
                data = dataStr.split("-");
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only an empty fifth segment inside the name, as in 'a-b-c-d--f', becomes '0.0';
            // arrays of five or fewer items are returned unchanged.
            if (data.length > 4){
                if (StringUtil.isEmpty(data[4])){
                    data[4] = "0.0";
                }
            }
        }

        return data;
    }

    /**
     * Same file-name parse as getDataByUrl, returning the second segment as an int; a missing
     * piece or a non-numeric value (caught by the Exception branch) gives 0.
     */
    public static int setDaysByUrl(String url) {
        int days = 0;
        if (url != null) {
            if (url.length() == 0) {
                return days;
            }

            try {
                int start = url.lastIndexOf("/");
                int end = url.lastIndexOf(".png");
                if(end == -1){ //有得卡片是JPG需要过滤
                    end = url.lastIndexOf(".jpg");
                }
                start = start + 1;
                if (start >= end)
                    return days;

                String dataStr = url.substring(start, end);
                if (dataStr.indexOf("-") == -1)
                    return days;
                String[] data = dataStr.split("-");
                if (data == null || data.length <= 1)
                    return days;

                days = Integer.parseInt(data[1]);
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return days;
    }

    @Override
    public boolean equals(Object o) {
        // The type check comes first, so null and other classes give false before the cast below.
        if (!(o instanceof Card)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        Card other = (Card) o;
        // Only cardId and cardType decide equality; hashCode hashes the same two fields, so equal
        // cards land in the same bucket of hash-based collections.
        if (cardId != other.getCardId() || cardType != other.getCardType()) {
            return false;
        }
        return true;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getCardDays() {
        return cardDays;
    }

    public int getCardId() {
        return cardId;
    }

    public String getCardImgBigUrl() {
        return cardImgBigUrl;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    /**
     * 
     * @return 标识：0代表拍照卡，1代表视频卡
     */
    public int getCardOrVideoFlag() {
        return cardOrVideoFlag;
    }

    public int getCardType() {
        return cardType;
    }

    public CardsDetailBean getCardsDetailBean() {
        return cardsDetailBean;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getNum() {
        return num;
    }

    public int getPasteStatus() {

        return pasteStatus;
    }

    public int getPersonNum() {
        return personNum;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public int getTagsId() {
        return tagsId;
    }

    public String getTagsName() {
        return tagsName;
    }

    public int getTagsType() {
        return tagsType;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getCardId(), getCardType());
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setCardDays(int cardDays) {
        this.cardDays = cardDays;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardImgBigUrl(String cardImgBigUrl) {
        this.cardImgBigUrl = cardImgBigUrl;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public void setCardOrVideoFlag(int cardOrVideoFlag) {
        this.cardOrVideoFlag = cardOrVideoFlag;
    }

    /**
     * 
     * @param cardImgBigUrl 检测URL标识：0代表拍照卡，1代表视频卡
     */
    public int setCardOrVideoFlagByUrl(String cardImgBigUrl) {
        // Any URL that cannot be parsed, or whose name has fewer than nine '-' segments, leaves
        // the flag at 1.
        int flag = 1;
        if (cardImgBigUrl != null) {
            if (cardImgBigUrl.length() == 0) {
                return flag;
            }
            int start = cardImgBigUrl.lastIndexOf("/");
            int end = cardImgBigUrl.lastIndexOf(".png");
            if(end == -1){ //有得卡片是JPG需要过滤
                end = cardImgBigUrl.lastIndexOf(".jpg");
            }
            start = start + 1;
            if (start >= end)
                return flag;

            String dataStr = cardImgBigUrl.substring(start, end);
            if (dataStr.indexOf("-") == -1)
                return flag;
            String[] dataArr = dataStr.split("-");
            if (dataArr == null) {
                return flag;
            }
            if (dataArr.length > 8) {
                // Ninth segment; unlike setDaysByUrl there is no try block, so a non-numeric value
                // throws NumberFormatException out through the constructor.
                flag = Integer.parseInt(dataArr[8]);
            }
        }
        return flag;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardsDetailBean(CardsDetailBean cardsDetailBean) {
        this.cardsDetailBean = cardsDetailBean;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPasteStatus(int pasteStatus) {
        this.pasteStatus = pasteStatus;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagsId(int tagsId) {
        this.tagsId = tagsId;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public void setTagsType(int tagsType) {
        this.tagsType = tagsType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists only part of the state; userId, cardType, num, status and the tag fields are left
        // out.
        return "Card{" +
                "createTime='" + createTime + '\'' +
                ", cardImgBigUrl='" + cardImgBigUrl + '\'' +
                ", cardImgUrl='" + cardImgUrl + '\'' +
                ", cardId=" + cardId +
                ", cardDays=" + cardDays +
                ", title='" + title + '\'' +
                ", apiUrl='" + apiUrl + '\'' +
                ", position=" + position + '\'' +
                ", pasteStatus=" + pasteStatus +
                '}';
    }

    /**
     * Leaves all fields at their defaults (cardOrVideoFlag 1, position 0, strings null), whereas
     * the JSON constructor sets empty strings for missing keys.
     */
    public Card() {
        super();
    }

}
