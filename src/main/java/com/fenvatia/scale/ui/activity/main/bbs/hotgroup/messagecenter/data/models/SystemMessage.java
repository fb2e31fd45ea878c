/*
 * Maps a system notice onto the ORMLite table named in @DatabaseTable, with each column named by
 * one of the string constants below. It also holds the numeric codes that are compared against its
 * type fields. Related user, user tag, post, post tag and knowledge header are foreign rows;
 * because foreignAutoRefresh is set, ORMLite loads them together with the message when it is
 * queried. The class adds a Serializable form, equality by title and url on top of Message's own
 * check, and a user-tag setter that passes this message's key down to the tag.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models;

import com.facebook.common.internal.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * <b>类描述：</b> 系统消息<br>
 */
@DatabaseTable(tableName = "table_36")
public class SystemMessage extends Message implements Serializable {


    public static final String TITLE = "c_01";
    public static final String URL = "c_02";
    /**
     * 过期时间
     */
    public static final String EXPIRETIME = "c_04";
    public static final String ID = "c_05";
    public static final String SYSTEM_ANNOUNCEMENT_MESSAGE_TYPE = "c_06";
    public static final String SYSTEM_MESSAGE_TYPE = "c_07";
    public static final String PASTE_TAG = "c_08";
    public static final String SYSTEM_NOTIFICTION_MESSAGE_TYPE = "c_09";
    public static final String USER_INFO = "c_10";
    public static final String USER_TAG = "c_11";
    public static final String PASTE_ID = "c_12";
    public static final String CURRENT_USER_ID = "c_13";
    public static final String CREATETIME = "c_14";
    public static final String DESC = "c_15";
    public static final String IMGURL = "c_16";
    public static final String ISREAD = "c_17";
    public static final String ISNEWNOTICE = "c_18";
    public static final String KNOWLEDGELISTS = "c_19";


    /**
     * NEW_PEOPLE_RANK and NET_PEOPLE_RANK_TOP hold 107 and 108, the same numbers as COACH and
     * COACH_TOP below, so a stored 107 by itself does not tell which of the two is meant.
     */
    public static final int MAN_RANK = 101;
    public static final int MAN_RANK_TOP = 102;
    public static final int GODDESS_RANK = 103;
    public static final int GODDESS_RANK_TOP = 104;
    public static final int PERSEVERANCE_RANK = 105;
    public static final int PERSEVERANCE_RANK_TOP = 106;
    public static final int NEW_PEOPLE_RANK = 107;
    public static final int NET_PEOPLE_RANK_TOP = 108;

    public static final int TALENT = 100;
    public static final int COACH = 107;
    public static final int COACH_TOP = 108;
    public static final int FORBIDDEN_COMMENTS = 109;  //禁止发表评论
    public static final int FORBIDDEN_SIGN = 110;  //封号消息


    /**
     * 0：系统公告
     * 1：系统通知
     */
    public static final int ANNOUNCEMENT = 0;
    public static final int NOTIFICATION = 1;
    /**
     * 0：包含网页跳转
     * 1：一卡通返利
     */
    public static final int WEBVIEW = 0;
    /**
     * WEBVIEW and ANNOUNCEMENT both equal 0, and CARD and NOTIFICATION both equal 1; these are
     * separate code sets, so a value only has meaning together with the field it was read from.
     */
    public static final int CARD = 1;
    public static final int POST = 2;  //帖子
    public static final int TAG = 3;   //标签
    public static final int RANK = 4;  //排行榜
    public static final int WEIGHTING_SIGN = 5;//称重有礼
    public static final int KNOWLEDGE_LISTS = 6;//知识列表
    /**
     * A fixed serialVersionUID keeps instances written with Java serialization readable after
     * edits to the class, as long as the field changes stay compatible.
     */
    private static final long serialVersionUID = -4762245014363079729L;
    /**
     * 消息标题
     */
    @DatabaseField(columnName = TITLE)
    private String title;
    /**
     * 消息跳转链接
     */
    @DatabaseField(columnName = URL)
    private String url;
    /**
     * 该消息的失效时间
     */
    @DatabaseField(columnName = EXPIRETIME)
    private Date expireTime;
    /**
     * 消息id的唯一标识
     */
    @DatabaseField(columnName = ID)
    private int id;
    /**
     * 系统公告类型
     */
    @DatabaseField(columnName = SYSTEM_ANNOUNCEMENT_MESSAGE_TYPE)
    private int systemAnnouncementMessageType;
    /**
     * 系统消息类型
     */
    @DatabaseField(columnName = SYSTEM_MESSAGE_TYPE)
    private int systemMessageType;
    /**
     * 系统推送类型
     */
    @DatabaseField(columnName = SYSTEM_NOTIFICTION_MESSAGE_TYPE)
    private int systemNotificationMessageType;
    /**
     * 当前用户id
     */
    @DatabaseField(columnName = CURRENT_USER_ID)
    private int currentUserId;
    /**
     * 标签信息
     */
    @DatabaseField(columnName = PASTE_TAG, foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private PasteTag pasteTag;
    /**
     * 用户信息
     */
    @DatabaseField(columnName = USER_INFO, foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private User usersInfo;
    /**
     * 用户相关标签
     */
    @DatabaseField(columnName = USER_TAG, foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private SystemMessageUserTag userTag;
    /**
     * 帖子信息
     */
    @DatabaseField(columnName = PASTE_ID, foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private Paste paste;
    /**
     * 知识头
     */
    @DatabaseField(columnName = KNOWLEDGELISTS, foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private PasteSubject pasteSubject;

    /**
     * 消息创建时间
     */
    @DatabaseField(columnName = CREATETIME)
    private Date createTime;
    /**
     * 描述
     */
    @DatabaseField(columnName = DESC)
    private String desc;
    /**
     * 图片地址
     */
    @DatabaseField(columnName = IMGURL)
    private String imgurl;

    /**
     * 是否已读
     */
    @DatabaseField(columnName = ISREAD)
    private boolean isread;

    /**
     * 是否是最新消息，1是0否
     */
    @DatabaseField(columnName = ISNEWNOTICE)
    private int isNewNotice;


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgurl;
    }

    public void setImgUrl(String imgurl) {
        this.imgurl = imgurl;
    }

    public boolean getIsRead() {
        return isread;
    }

    public void setIsRead(boolean isread) {
        this.isread = isread;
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


    public int getSystemAnnouncementMessageType() {
        return systemAnnouncementMessageType;
    }

    public void setSystemAnnouncementMessageType(int systemAnnouncementMessageType) {
        this.systemAnnouncementMessageType = systemAnnouncementMessageType;
    }

    public int getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(int systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    public int getSystemNotificationMessageType() {
        return systemNotificationMessageType;
    }

    public void setSystemNotificationMessageType(int systemNotificationMessageType) {
        this.systemNotificationMessageType = systemNotificationMessageType;
    }

    /**
     * Overrides Message's accessor, so any code holding this object as a Message reads and writes
     * this table's currentUserId column.
     */
    @Override
    public int getCurrentUserId() {
        return currentUserId;
    }

    @Override
    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public PasteTag getPasteTag() {
        return pasteTag;
    }

    public void setPasteTag(PasteTag pasteTag) {
        this.pasteTag = pasteTag;
    }

    public User getUsersInfo() {
        return usersInfo;
    }

    public void setUsersInfo(User usersInfo) {
        this.usersInfo = usersInfo;
    }

    public PasteSubject getPasteSubject() {
        return pasteSubject;
    }

    public void setPasteSubject(PasteSubject pasteSubject) {
        this.pasteSubject = pasteSubject;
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

    public void setUserTag(SystemMessageUserTag userTag) {
        this.userTag = userTag;
        // The key inherited from Message is copied onto the tag only when it is non-empty, so the
        // message's key has to be set before this call; a key set afterwards is not passed down.
        // When the key is non-empty, a null tag throws NullPointerException here.
        if (StringUtils.isNotEmpty(getKey())) {
            this.userTag.setKey(getKey());
        }
    }

    @Override
    public Date getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public int hashCode() {
        // Hashes only title and url, the two fields equals compares, so objects that are equal
        // always share a hash code; messages that differ only in id, dates or read state hash the
        // same.
        return Objects.hashCode(title, url);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Message's own equality must hold first; object.getClass() below is reached only after
        // super.equals has accepted the object.
        if (!super.equals(object)) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a SystemMessage, even with the same title and url.
        if (SystemMessage.class != object.getClass()) {
            return false;
        }
        SystemMessage other = (SystemMessage) object;
        return Objects.equal(title, other.title) && Objects.equal(url, other.url);
    }

    @Override
    public String toString() {
        // Shows the inherited key and the isNewNotice flag, but not id, the type codes or any of
        // the foreign objects.
        return "SystemMessage [title=" + title + ", createTime= " + createTime + ", desc= " + desc + ", key= " + key + ", isread= " + isread + " ,ISNEWNOTICE" + isNewNotice + ", " +
                "expireTime= " + expireTime + ", " +
                "url=" + url
                + "]";
    }

    /**
     * Returns the raw int column, 1 for a newest notice and 0 otherwise by the field's comment,
     * despite the boolean-style name; setNewNotice writes the same int.
     */
    public int isNewNotice() {
        return isNewNotice;
    }

    public void setNewNotice(int isNewNotice) {
        this.isNewNotice = isNewNotice;
    }
}
