/*
 * Carries one comment record (author and addressee ids, names and avatar URLs, text, times and a
 * tag list) and moves it between three forms: built from a JSON object, sent through an Android
 * Parcel, or stored with Java serialization. Besides the setters, the JSON constructor and the
 * Parcel constructor are the two ways to fill a bean. writeToParcel and the Parcel constructor
 * must keep the same field order. Equality and hashing use only id, both user ids, both user names
 * and the comment text.
 */
package com.fenvatia.scale.logic.bean.weightcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.UserTags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 动态评论实体类
 */
public class CardcommentBean implements Serializable, Parcelable {

    /**
     * Fixed so that Java serialization of this class stays compatible across builds while the
     * field layout is compatible; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 6176936007959031691L;

    private int id;

    private int comentsType;

    private int objectId;

    private int commentsUserId;

    private String commentsUserName;

    private String commentsUserAvatarUrl;

    private int commentsToUserId;

    private String commentsToUserName;

    private String commentsToUserAvatarUrl;

    private String comments;

    private String createtime;

    /**
     * Set only through its setter or read from a Parcel; the JSON constructor never fills it, so a
     * bean built from JSON keeps it null.
     */
    private String createtimeStr;

    /**
     * Stays null unless a setter, a Parcel, or a JSON object holding an array under userTags
     * supplies it.
     */
    private List<UserTags> userTags;

    public int getComentsType() {
        return comentsType;
    }

    public String getComments() {
        return comments;
    }

    public String getCommentsToUserAvatarUrl() {
        return commentsToUserAvatarUrl;
    }

    public int getCommentsToUserId() {
        return commentsToUserId;
    }

    public String getCommentsToUserName() {
        return commentsToUserName;
    }

    public String getCommentsUserAvatarUrl() {
        return commentsUserAvatarUrl;
    }

    public int getCommentsUserId() {
        return commentsUserId;
    }

    public String getCommentsUserName() {
        return commentsUserName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public int getObjectId() {
        return objectId;
    }

    /**
     * Two comments are equal when id, commentsUserId, commentsToUserId, commentsUserName,
     * commentsToUserName and comments all match, with two null strings counting as equal;
     * comentsType, objectId, avatar URLs, times and tags are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof CardcommentBean)) { return false; }

        CardcommentBean that = (CardcommentBean) o;

        if (id != that.id) { return false; }
        if (commentsUserId != that.commentsUserId) { return false; }
        if (commentsToUserId != that.commentsToUserId) { return false; }
        if (commentsUserName != null ? !commentsUserName.equals(that.commentsUserName)
                : that.commentsUserName != null) { return false; }
        if (commentsToUserName != null ? !commentsToUserName.equals(that.commentsToUserName)
                : that.commentsToUserName != null) { return false; }
        return comments != null ? comments.equals(that.comments) : that.comments == null;

    }

    /**
     * Combines exactly the fields equals compares, so equal beans hash alike, and a null string
     * adds 0. Example: id 1, both user ids 0 and all three strings null give 1, 31, 961, 29791,
     * 923521, then 28629151.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + commentsUserId;
        result = 31 * result + commentsToUserId;
        result = 31 * result + (commentsUserName != null ? commentsUserName.hashCode() : 0);
        result = 31 * result + (commentsToUserName != null ? commentsToUserName.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        return result;
    }

    public void setComentsType(int comentsType) {
        this.comentsType = comentsType;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCommentsToUserAvatarUrl(String commentsToUserAvatarUrl) {
        this.commentsToUserAvatarUrl = commentsToUserAvatarUrl;
    }

    public void setCommentsToUserId(int commentsToUserId) {
        this.commentsToUserId = commentsToUserId;
    }

    public void setCommentsToUserName(String commentsToUserName) {
        this.commentsToUserName = commentsToUserName;
    }

    public void setCommentsUserAvatarUrl(String commentsUserAvatarUrl) {
        this.commentsUserAvatarUrl = commentsUserAvatarUrl;
    }

    public void setCommentsUserId(int commentsUserId) {
        this.commentsUserId = commentsUserId;
    }

    public void setCommentsUserName(String commentsUserName) {
        this.commentsUserName = commentsUserName;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreatetimeStr(String createtimeStr) {
        this.createtimeStr = createtimeStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public List<UserTags> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<UserTags> userTags) {
        this.userTags = userTags;
    }

    @Override
    public String toString() {
        return "CardcommentBean{" + "id=" + id + ", comentsType=" + comentsType + ", objectId="
                + objectId + ", commentsUserId=" + commentsUserId + ", commentsUserName='"
                + commentsUserName + '\'' + ", commentsUserAvatarUrl='" + commentsUserAvatarUrl
                + '\'' + ", commentsToUserId=" + commentsToUserId + ", commentsToUserName='"
                + commentsToUserName + '\'' + ", commentsToUserAvatarUrl='"
                + commentsToUserAvatarUrl + '\'' + ", comments='" + comments + '\''
                + ", createtime='" + createtime + '\'' + ", createtimeStr='" + createtimeStr + '\''
                + '}';
    }

    public CardcommentBean() {

    }

    /**
     * A null object leaves every field at its default of zero or null. For a non-null object, a
     * missing key gives 0 for an int field and an empty string for a string field, because optInt
     * and optString fall back to those values; createtimeStr is never read from JSON.
     */
    public CardcommentBean(JSONObject json) {
        if (null != json) {
            setId(json.optInt("id"));
            setComentsType(json.optInt("comentsType"));
            setComments(json.optString("comments"));

            setCommentsToUserAvatarUrl(json.optString("commentsToUserAvatarUrl"));
            setCommentsUserAvatarUrl(json.optString("commentsUserAvatarUrl"));
            setCommentsToUserId(json.optInt("commentsToUserId"));
            setCommentsToUserName(json.optString("commentsToUserName"));
            setCreatetime(json.optString("createtime"));
            setCommentsUserId(json.optInt("commentsUserId"));
            setObjectId(json.optInt("objectId"));
            setCommentsUserName(json.optString("commentsUserName"));
            // userTags stays null when the key is absent or its value is not an array; an empty
            // array yields an empty list.
            if (json.has("userTags")) {
                JSONArray jsonArray = json.optJSONArray("userTags");
                JSONObject obj = null;
                if (jsonArray != null) {
                    int arrayLen = jsonArray.length();
                    // Presized to the array length because each element adds at most one tag.
                    List<UserTags> userTagList = new ArrayList<UserTags>(arrayLen);
                    for (int i = 0; i < arrayLen; i++) {
                        obj = jsonArray.optJSONObject(i);
                        // Elements that are not JSON objects are skipped, so the list may be
                        // shorter than the array; for example [{...}, 5, {...}] yields two tags.
                        if (obj == null) {
                            continue;
                        }
                        // Each tag takes name, url and type from its own object, with the same
                        // empty-string and 0 defaults for missing keys.
                        UserTags tag = new UserTags();
                        tag.setName(obj.optString("name"));
                        tag.setUrl(obj.optString("url"));
                        tag.setType(obj.optInt("type"));
                        userTagList.add(tag);
                    }
                    setUserTags(userTagList);
                }
            }

        }

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor reads back one for one;
        // adding, removing or reordering a write without the matching read shifts every later
        // value.
        dest.writeInt(this.id);
        dest.writeInt(this.comentsType);
        dest.writeInt(this.objectId);
        dest.writeInt(this.commentsUserId);
        dest.writeString(this.commentsUserName);
        dest.writeString(this.commentsUserAvatarUrl);
        dest.writeInt(this.commentsToUserId);
        dest.writeString(this.commentsToUserName);
        dest.writeString(this.commentsToUserAvatarUrl);
        dest.writeString(this.comments);
        dest.writeString(this.createtime);
        dest.writeString(this.createtimeStr);
        // A null list is written as null and read back as null by readArrayList. The tags are
        // Serializable.
        dest.writeList(this.userTags);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild beans from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CardcommentBean> CREATOR = new Parcelable
            .Creator<CardcommentBean>() {
        @Override
        public CardcommentBean createFromParcel(Parcel source) {
            return new CardcommentBean(source);
        }

        @Override
        public CardcommentBean[] newArray(int size) {
            return new CardcommentBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes, ending with the tag list.
     */
    protected CardcommentBean(Parcel in) {
        this.id = in.readInt();
        this.comentsType = in.readInt();
        this.objectId = in.readInt();
        this.commentsUserId = in.readInt();
        this.commentsUserName = in.readString();
        this.commentsUserAvatarUrl = in.readString();
        this.commentsToUserId = in.readInt();
        this.commentsToUserName = in.readString();
        this.commentsToUserAvatarUrl = in.readString();
        this.comments = in.readString();
        this.createtime = in.readString();
        this.createtimeStr = in.readString();
        // readArrayList uses the class loader of UserTags to resolve the list elements that
        // writeList wrote.
        this.userTags = in.readArrayList(UserTags.class.getClassLoader());
    }
}
