/*
 * Describes one user together with that user's cards and tags, built either empty and filled
 * through setters or from a JSON object. The JSON constructor reads each scalar field with opt
 * calls, hands the cards array to CardListParser.parseCards, and builds a UserTags list from the
 * userTags array when one is present. Equality and hash code depend only on id, which the JSON
 * constructor never sets, so instances built from JSON keep id 0 and compare equal to one another
 * until setId is called.
 */
package com.fenvatia.scale.logic.bean.weightcard;

import com.fenvatia.scale.common.CardListParser;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.UserTags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardUserGroupBean implements Serializable {
    private static final String TAG = "CardUserGroupBean";

    private int id;

    private int userId;
    private String realName;

    private int sex;
    private int friendshipType;
    private int dateNum;
    private String avatarUrl;
    private ArrayList<Card> cardsChildList;
    private String description;

    private List<UserTags> userTags;

    public CardUserGroupBean() {
    }

    /**
     * A null jsonObj leaves every field at its default of 0 or null. Missing keys give 0 for the
     * int fields and an empty string for the string fields, since optInt and optString fall back
     * to those.
     */
    public CardUserGroupBean(JSONObject jsonObj) {
        synchronized (this) {
            try {
                if (jsonObj != null) {

                    this.userId = jsonObj.optInt("userId");
                    this.realName = jsonObj.optString("realName");
                    this.sex = jsonObj.optInt("sex");
                    this.friendshipType = jsonObj.optInt("friendshipType");
                    this.dateNum = jsonObj.optInt("dateNum");
                    this.avatarUrl = jsonObj.optString("avatarUrl");
                    this.description = jsonObj.optString("description");
                    // optJSONArray gives null when "cards" is missing or is not an array, and that
                    // null is passed on to parseCards as is.
                    this.cardsChildList = CardListParser.parseCards(jsonObj.optJSONArray("cards"));

                    // When the key is absent, or its value is not an array, userTags keeps its
                    // current value, which is null for a new object.
                    if(jsonObj.has("userTags"))  {
                        JSONArray jsonArray = jsonObj.optJSONArray("userTags");
                        if(jsonArray != null )  {
                            int size = jsonArray.length();
                            // Sized to the array length, since at most one tag is added per
                            // element.
                            List<UserTags> mUserTags = new ArrayList<UserTags>(size);
                            for(int i=0;i<size;i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                // Elements that are not JSON objects are skipped, so the list can
                                // be shorter than the array; for example [{...}, 5, {...}] yields
                                // two tags.
                                if (jsonObject == null) {
                                    continue;
                                }
                                UserTags tag = new UserTags();
                                // A missing type gives 0, and a missing name or url gives an empty
                                // string.
                                tag.setType(jsonObject.optInt("type"));
                                tag.setName(jsonObject.optString("name"));
                                tag.setUrl(jsonObject.optString("url"));
                                mUserTags.add(tag);
                            }
                            // The list is stored only after the loop finishes, even when it ends
                            // up empty.
                            setUserTags(mUserTags);
                        }
                    }
                }

            } catch (JSONException e1) {
                // The exception is only printed, so construction still completes, keeping whatever
                // fields were set before it was thrown.
                e1.printStackTrace();
            }
        }
    }

    @Override
    public boolean equals(Object object) {

        // instanceof also rejects null, so equals(null) returns false before the identity check
        // runs.
        if (!(object instanceof CardUserGroupBean)) {
            return false;
        }
        if (object == this) {
            return true;
        }
        CardUserGroupBean rhs = (CardUserGroupBean) object;
        // Only id is compared; names, cards and tags play no part.
        return new EqualsBuilder().
                append(this.id, rhs.getId()).
                isEquals();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public ArrayList<Card> getCardsChildList() {
        return cardsChildList;
    }

    public int getDateNum() {
        return dateNum;
    }

    public String getDescription() {
        return description;
    }

    public int getFriendshipType() {
        return friendshipType;
    }

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
    }

    public List<UserTags> getUserTags() {
        return userTags;
    }

    @Override
    public int hashCode() {
        // Built from id alone, matching equals, so equal objects share a hash code.
        return new HashCodeBuilder(17, 25).
                append(this.id).
                toHashCode();
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCardsChildList(ArrayList<Card> cardsChildList) {
        this.cardsChildList = cardsChildList;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFriendshipType(int friendshipType) {
        this.friendshipType = friendshipType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserTags(List<UserTags> userTags) {
        this.userTags = userTags;
    }

    @Override
    public String toString() {
        // id and userTags are left out of this text.
        return "CardUserGroupBean{" +
                "userId=" + userId +
                ", realName='" + realName + '\'' +
                ", sex=" + sex +
                ", friendshipType=" + friendshipType +
                ", dateNum=" + dateNum +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", cardsChildList=" + cardsChildList +
                ", description=" + description +
                '}';
    }

    public static String getTAG() {
        return TAG;
    }
}
