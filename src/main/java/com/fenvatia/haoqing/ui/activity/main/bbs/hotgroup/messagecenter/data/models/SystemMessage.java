/*
 * Maps one message-center system message to an ORMLite table, storing its text, links, dates, int
 * type codes, read state and owning user id in columns named by the string constants declared
 * here. Five fields are foreign references (post tag, user, user tag, post, knowledge subject),
 * and ORMLite loads their rows automatically whenever a message is read from the database.
 * Equality and hash code depend on title and URL, and equals also requires the inherited Message
 * equality to hold. Setting the user tag copies this message's inherited key onto the tag.
 */
package com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.facebook.common.internal.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

import app.date.StringUtil;

@DatabaseTable(tableName = "table_36")
public class SystemMessage extends Message implements Serializable {
    /**
     * Fixed so serialized instances stay readable as long as this value is unchanged.
     */
    private static final long serialVersionUID = -4762245014363079729L;

    public static final String TITLE = "c_01";

    public static final String URL = "c_02";

    public static final String EXPIRETIME = "c_04";

    public static final String ID = "c_05";

    public static final String SYSTEM_ANNOUNCEMENT_MESSAGE_TYPE = "c_06";

    public static final String SYSTEM_MESSAGE_TYPE = "c_07";

    public static final String PASTE_TAG = "c_08";

    public static final String SYSTEM_NOTIFICTION_MESSAGE_TYPE = "c_09";

    public static final String USER_INFO = "c_10";

    public static final String USER_TAG = "c_11";

    public static final String PASTE_ID = "c_12";  // 帖子的ID
    public static final String CURRENT_USER_ID = "c_13";

    public static final String CREATETIME = "c_14";

    public static final String DESC = "c_15";

    public static final String IMGURL = "c_16";

    public static final String ISREAD = "c_17";

    public static final String ISNEWNOTICE = "c_18"; //是否为新消息

    public static final String KNOWLEDGELISTS = "c_19";  //为健康知识使用的类


    /**
     * Public int codes; the shown code stores type values in int fields but never compares them
     * against these constants.
     */
    public static final int WEBVIEW = 0;   //通知 网页跳转
    public static final int NOTIFICATION = 1; //通知
    public static final int POST = 2; //帖子
    public static final int TAG = 3;  //标签圈子
    public static final int RANK = 4;  //等级
    public static final int WEIGHTING_SIGN = 5;  //成就
    public static final int KNOWLEDGE_LISTS = 6;  //健康知识


    /**
     * Two further int codes, 1 and 0.
     */
    public static final int CARD = 1; //卡片
    public static final int ANNOUNCEMENT = 0; //公告


    /**
     * Int codes starting at 100.
     */
    public static final int TALENT = 100 ;             //达人
    public static final int MAN_RANK = 101 ;           //男性达人榜
    public static final int MAN_RANK_TOP = 102 ;       //男性达人冲榜
    public static final int GODDESS_RANK = 103 ;       //女神榜
    public static final int GODDESS_RANK_TOP = 104 ;   //女神冲榜
    public static final int PERSEVERANCE_RANK = 105 ;  //恒心榜
    public static final int PERSEVERANCE_RANK_TOP = 106 ; //恒心冲榜
    public static final int NEW_PEOPLE_RANK = 107 ;        //新人榜
    public static final int NET_PEOPLE_RANK_TOP = 108 ; //新人冲榜
    public static final int COACH = 107 ;               //官方教练榜
    public static final int COACH_TOP = 108 ;           // 教练冲榜
    public static final int FORBIDDEN_COMMENTS = 109 ; //禁言
    public static final int FORBIDDEN_SIGN = 110 ; //禁止提交运动
    @DatabaseField(columnName = TITLE)
    private String title;//title字段
    @DatabaseField(columnName = URL)
    private String url;
    @DatabaseField(columnName = IMGURL)
    private String imgurl;
    @DatabaseField(columnName = EXPIRETIME)
    private Date expireTime;
    @DatabaseField(columnName = ID)
    private int id;
    @DatabaseField(columnName = SYSTEM_ANNOUNCEMENT_MESSAGE_TYPE)
    private int systemAnnouncementMessageType;
    @DatabaseField(columnName = SYSTEM_MESSAGE_TYPE)
    private int systemMessageType;
    /**
     * foreign = true stores only the referenced row's id in this column; foreignAutoRefresh makes
     * ORMLite fetch that row when this message is loaded, so the field holds a filled object, or
     * null when the column is null.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = PASTE_TAG)
    private PasteTag pasteTag;
    @DatabaseField(columnName = SYSTEM_NOTIFICTION_MESSAGE_TYPE)
    private int systemNotificationMessageType;
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = USER_INFO)
    private User usersInfo;//users字段
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = USER_TAG)
    private SystemMessageUserTag userTag;//自定义的标签
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = PASTE_ID)
    private Paste paste;
    @DatabaseField(columnName = CREATETIME)
    private Date createTime;
    @DatabaseField(columnName = CURRENT_USER_ID)
    private int currentUserId;
    @DatabaseField(columnName = DESC)
    private String desc;
    /**
     * Stored as a boolean, unlike isNewNotice below, which is an int.
     */
    @DatabaseField(columnName = ISREAD)
    private boolean isread;
    @DatabaseField(columnName = ISNEWNOTICE)
    private int isNewNotice;
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true, columnName = KNOWLEDGELISTS)
    private PasteSubject pasteSubject;

    @Override
    public Date getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(Date date) {
        this.createTime = date;
    }

    @Override
    public int hashCode() {
        // Built from title and url only, so messages with the same title and URL hash alike even
        // when other fields differ; since equals also requires both to match, equal messages
        // always share a hash.
        return Objects.hashCode(title, url);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs before any type check here and receives obj as is; a false
        // from it ends the comparison.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals a plain
        // SystemMessage.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SystemMessage tag = (SystemMessage) obj;
        // Objects.equal treats two nulls as equal, so messages whose titles and URLs are both null
        // can compare equal.
        return Objects.equal(title, tag.getTitle()) && Objects.equal(url, tag.getUrl());
    }

    public String getImgUrl() {
        return imgurl;
    }

    public void setImgUrl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getSystemAnnouncementMessageType() {
        return systemAnnouncementMessageType;
    }

    public void setSystemAnnouncementMessageType(int systemAnnouncementMessageType) {
        this.systemAnnouncementMessageType = systemAnnouncementMessageType;
    }

    public User getUsersInfo() {
        return usersInfo;
    }

    public void setUsersInfo(User usersInfo) {
        this.usersInfo = usersInfo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Paste getPaste() {
        return paste;
    }

    public void setPaste(Paste paste) {
        this.paste = paste;
    }

    public SystemMessageUserTag getUserTag() {
        return userTag;
    }

    /**
     * Assigns the tag and, when StringUtil.hasValue accepts the inherited key, writes that key
     * onto the tag so both carry it; otherwise the tag's own key is left as it was.
     */
    public void setUserTag(SystemMessageUserTag usersTagsBean) {
        this.userTag = usersTagsBean;
        if (StringUtil.hasValue(getKey()))
            this.userTag.setKey(getKey());
    }


    public int getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(int systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    public PasteTag getPasteTag() {
        return pasteTag;
    }

    public void setPasteTag(PasteTag pasteTag) {
        this.pasteTag = pasteTag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSystemNotificationMessageType() {
        return systemNotificationMessageType;
    }

    public void setSystemNotificationMessageType(int systemNotificationMessageType) {
        this.systemNotificationMessageType = systemNotificationMessageType;
    }

    @Override
    public int getCurrentUserId() {
        return currentUserId;
    }

    @Override
    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public boolean getIsRead() {
        return isread;
    }

    public void setIsRead(boolean is_read) {
        this.isread = is_read;
    }

    /**
     * Returns the int stored in the ISNEWNOTICE column; despite the is-prefix it is not a boolean.
     */
    public int isNewNotice() {
        return isNewNotice;
    }

    public void setNewNotice(int isNewNotice) {
        this.isNewNotice = isNewNotice;
    }

    public PasteSubject getPasteSubject() {
        return pasteSubject;
    }

    public void setPasteSubject(PasteSubject pasteSubject) {
        this.pasteSubject = pasteSubject;
    }

    @Override
    public String toString() {
        // Includes the inherited key alongside this class's own fields.
        return "SystemMessage [title=" + title + ", createTime= " + createTime + ", desc= " + desc + ", key= " + key +
                ", isread= " + isread + " ,ISNEWNOTICE" + isNewNotice + ", expireTime= " + expireTime + ", url=" + url + "]";
    }
}
