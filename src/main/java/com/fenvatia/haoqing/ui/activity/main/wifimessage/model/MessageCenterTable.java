/*
 * A persisted message-center entry: ORMLite maps the annotated fields of MessageCenterTable to
 * columns of one table, with the string key as primary key. Most payloads (user, weight,
 * announcement, group, comment, article, rank) sit in string columns as JSON text, and the
 * get…Bean accessors turn that text into the nested bean types with fastjson when called. The
 * bean-typed fields are not columns; some accessors store their parse result in them, and toString
 * prints them. The two weight beans convert to and from the app's WeightInfo through clone and
 * toWeightInfo, which copy the same set of fields in both directions.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import app.date.StringUtil;

/**
 * ORMLite reads and writes rows under this table name; changing it points every DAO for this class
 * at a different table, so rows already stored under the current name are no longer seen.
 */
@DatabaseTable(tableName = "table_60")
public class MessageCenterTable implements Serializable {


    /**
     * Kept only as deprecated values 1 to 3; the current constants start at 4, so an integer read
     * from the type column may still hold one of these older values.
     */
    @Deprecated
    public static final int TYPE_OLD_MOMENT_COMMENT = 1; // 朋友圈评论
    @Deprecated
    public static final int TYPE_OLD_MOMENT_ZAN = 2; // 朋友圈点赞
    @Deprecated
    public static final int TYPE_OLD_MOMENT_FOLLOW = 3; // 个人关注

    /**
     * Plain int codes for the kind of message; setType accepts any int and no check here ties the
     * type column to this list.
     */
    public static final int TYPE_WIFI_WEIGHT = 4; // wifi称的测量结果
    public static final int TYPE_SYSTEM = 5; // 系统消息
    public static final int TYPE_GROUP = 6; //圈子消息
    public static final int TYPE_FOLLOW = 7; //[别人关注]消息

    public static final int TYPE_MOMENT_ZAN = 8; //动态被赞
    public static final int TYPE_MOMENT_COMMENT = 9; // 动态 评论

    public static final int TYPE_MOMENT_COMMENT_ZAN = 10; // 评论 被赞

    public static final int TYPE_ARTICAL_COMMENT = 11; // 文章评论
    public static final int TYPE_ARTICAL_COMMENT_ZAN = 12; // 文章评论点赞

    public static final int TYPE_RANK_ZAN = 13; // 位置被赞

    public static final int TYPE_ROPE_PK_INVITED = 14; // 绳PK约战
    public static final int TYPE_ROPE_PK_REPLY = 15; // 绳PK答复

    public static final int TYPE_ROPE_FRIEND_INVITED = 16; // 绳好友申请
    public static final int TYPE_ROPE_FRIEND_REPLY = 17; // 绳好友答复
    /**
     * The codes jump from 17 to 23, so a stored type between 18 and 22 matches none of the names
     * declared here.
     */
    public static final int TYPE_BUDDY_SPACE_APPROVAL = 23; //buddy空间点赞
    /**
     * The group-id codes start at 10001, well above the message-type codes (1 to 23), so the two
     * sets of numbers cannot be mistaken for each other when compared as ints.
     */
    public static final int TYPE_GROUP_ID_BUDDY = 100007; // buddy相关的分组
    public static final int TYPE_GROUP_ID_SYSTEM = 100005; // 系统消息相关的分组
    public static final int TYPE_GROUP_ID_HQ = 10001;
    public static final int TYPE_GROUP_ID_MALL = 10002; // 商城相关的分组
    public static final int TYPE_GROUP_ID_ACTIVITY = 10003; // 活动公告相关的分组
    public static final int TYPE_GROUP_ID_FEEDBACK= 10004; // 系统反馈意见相关的分组
    public static final String C_KEY = "c_02";
    public static final String C_USERID = "c_01";
    public static final String C_CONTENT = "c_03";
    public static final String C_CREATETIME = "c_04";
    public static final String C_PASTE = "c_05";
    public static final String C_TYPE = "c_06";
    public static final String C_USER = "c_07";
    public static final String C_ZAN_ID = "c_08";
    public static final String C_WEIGHT_TMP = "c_09";
    public static final String C_LOCAL_WEIGHT_TYPE = "c_10";
    public static final String C_SYSTEM_MESSAGE_TYPE = "c_11";
    public static final String C_SYSTEM_MESSAGE_TYPE_TAOBAO = "A_Taobao";//淘宝链接类型
    public static final String C_SYSTEM_MESSAGE_TYPE_TMALL = "A_Tmall";//天猫链接类型
    public static final String C_SYSTEM_MESSAGE_TYPE_JD = "A_Jd";//京东链接类型
    public static final String C_SYSTEM_MESSAGE_TYPE_SUBJECT = "C_Subject";//专题类型
    public static final String C_SYSTEM_MESSAGE_TYPE_WEB = "A_Web";//普通链接类型
    public static final String C_SYSTEM_MESSAGE_TYPE_WEB_MALL = "M_Web_YZ";  //商城链接类型
    public static final String C_SYSTEM_MESSAGE_TYPE_MALL = "M_YZ";//商城商品类型
    public static final String C_STYSTEM_MESSAGE_TYPE_A_FEEDBACK = "A_Feedback"; //反馈类型
    public static final String C_SYSTEM_MESSAGE = "c_12";
    public static final String C_IS_READ = "c_13";
    public static final String C_WEIGHT_INFO = "c_14";
    public static final String C_GROUP = "c_15";
    public static final String C_MOMENT = "c_16";
    public static final String C_SOURCE_COMMENT = "c_17";
    public static final String C_COMMENT = "c_18";
    public static final String C_ARTICLE = "c_19";
    public static final String C_RANK = "c_20";
    public static final String C_SCHEMA = "c_21";
    public static final String C_MEMO = "c_22";
    public static final String C_TEMP_LOCAL_INFO = "c_23";
    /**
     * id = true makes key the primary key, so it is the value ORMLite uses to find, update or
     * delete a row, and two rows cannot share the same key.
     */
    @DatabaseField(columnName = C_KEY, id = true)
    private String key;
    @DatabaseField(columnName = C_USERID)
    private int userId;
    @DatabaseField(columnName = C_CONTENT)
    private String content;
    /**
     * Kept as a 32-bit int; the class does no conversion on it, so whatever unit callers store is
     * what getCreateTime returns.
     */
    @DatabaseField(columnName = C_CREATETIME)
    private int createTime;
    @DatabaseField(columnName = C_TYPE)
    private int type;
    @DatabaseField(columnName = C_ZAN_ID)
    private int zanId; //点赞Id
    @DatabaseField(columnName = C_LOCAL_WEIGHT_TYPE)
    private int weightMessageType; //本地称测量数据广播类型
    @DatabaseField(columnName = C_SYSTEM_MESSAGE_TYPE)
    private String systemAnnouncementMessageType; //公告类型
    /**
     * Holds JSON text rather than a structured value; getPasteBean parses it into PasteBean each
     * time it is called.
     */
    @DatabaseField(columnName = C_PASTE)
    private String paste;//公告主题
    private PasteBean pasteBean;
    @DatabaseField(columnName = C_USER)
    private String usersInfo; //用户信息
    private UsersInfoBean usersInfoBean;
    @DatabaseField(columnName = C_WEIGHT_TMP)
    private String weightInfoTemp; //本地称测量 数据临时表
    private WeightInfoTempBean weightInfoTempBean;

    @DatabaseField(columnName = C_WEIGHT_INFO)
    private String weightInfo; // 称测量 数据
    private WeightInfoBean weightInfoBean;
    @DatabaseField(columnName = C_SYSTEM_MESSAGE)
    private String systemAnnouncementMessage;//公告内容
    private SystemAnnouncementMessageBean systemAnnouncementMessageBean;
    /**
     * Stored as a boolean column; the accessors are isRead and setRead, not getIsRead.
     */
    @DatabaseField(columnName = C_IS_READ)
    private boolean isRead; // 是否已经读过
    @DatabaseField(columnName = C_GROUP)
    private String group; // 圈子消息     TYPE_GROUP
    private GroupBean groupBean;
    /**
     * Unlike most JSON-like columns here, moments has no bean type or parser; callers get the raw
     * string only.
     */
    @DatabaseField(columnName = C_MOMENT)
    private String moments;
    @DatabaseField(columnName = C_SOURCE_COMMENT)
    private String sourceComment; // 源评论
    private CommentBean sourceCommentBean;
    @DatabaseField(columnName = C_COMMENT)
    private String comment; // 点赞评论
    private CommentBean commentBean;
    @DatabaseField(columnName = C_ARTICLE)
    private String article; // 点赞的文章
    private ArticleBean articeBean;
    /**
     * There is no cached bean field for rank; getRankBean parses this text afresh on each call.
     */
    @DatabaseField(columnName = C_RANK)
    private String rank;// 位置排名
    /**
     * schema and memo are stored and returned as raw strings with no parsing; toString prints
     * schema but leaves out memo.
     */
    @DatabaseField(columnName = C_SCHEMA)
    private String schema;
    @DatabaseField(columnName = C_MEMO)
    private String memo;

    /**
     * 本地临时信息
     */
    @DatabaseField(columnName = C_TEMP_LOCAL_INFO)
    private String tempLocalInfo;

    /**
     * When article has text, each call parses it again and returns a new ArticleBean, which is not
     * kept in articeBean; changing the returned object does not change the stored article string.
     * When article is null or has no value by StringUtil.hasValue, the articeBean field is
     * returned as it stands.
     */
    public ArticleBean getArticeBean() {
        if (StringUtil.hasValue(article)) {
            return JSON.parseObject(article, ArticleBean.class);
        }
        return articeBean;
    }

    public String getArticle() {
        return article;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Parses comment into a fresh CommentBean on each call when it has a value, else returns the
     * commentBean field; the parse result is not cached, so edits to it are lost unless written
     * back through setComment.
     */
    public CommentBean getCommentBean() {
        if (StringUtil.hasValue(comment)) {
            return JSON.parseObject(comment, CommentBean.class);
        }
        return commentBean;
    }

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Unlike getArticeBean, there is no hasValue check: the group text goes straight to fastjson,
     * and the result also overwrites groupBean, which is what toString later prints. A malformed
     * JSON string makes fastjson throw a JSONException instead of returning a bean.
     */
    public GroupBean getGroupBean() {
        return groupBean = JSON.parseObject(group, GroupBean.class);
    }

    public String getKey() {
        return key;
    }

    public String getMemo() {
        return memo;
    }

    public String getMoments() {
        return moments;
    }

    public String getPaste() {
        return paste;
    }

    /**
     * Parses paste on every call with no emptiness check and stores the result in pasteBean,
     * replacing whatever that field held before.
     */
    public PasteBean getPasteBean() {
        return pasteBean = JSON.parseObject(paste, PasteBean.class);
    }

    public String getRank() {
        return rank;
    }

    /**
     * Returns null when rank has no value, otherwise a newly parsed RankMessageBean; callers must
     * handle the null case.
     */
    public RankMessageBean getRankBean() {
        if (StringUtil.hasValue(rank)) {
            return JSON.parseObject(rank, RankMessageBean.class);
        }
        return null;
    }

    public String getSchema() {
        return schema;
    }

    public String getSourceComment() {
        return sourceComment;
    }

    /**
     * Same pattern as getCommentBean but reads the sourceComment column, so both columns share the
     * CommentBean shape.
     */
    public CommentBean getSourceCommentBean() {
        if (StringUtil.hasValue(sourceComment)) {
            return JSON.parseObject(sourceComment, CommentBean.class);
        }
        return sourceCommentBean;
    }

    public String getSystemAnnouncementMessage() {
        return systemAnnouncementMessage;
    }

    /**
     * Parses the systemAnnouncementMessage column, including its nested publisher, paste,
     * pasteSubject and pasteTag objects, and caches the result in systemAnnouncementMessageBean.
     */
    public SystemAnnouncementMessageBean getSystemAnnouncementMessageBean() {
        return systemAnnouncementMessageBean = JSON.parseObject(systemAnnouncementMessage, SystemAnnouncementMessageBean.class);
    }

    public String getSystemAnnouncementMessageType() {
        return systemAnnouncementMessageType;
    }

    public String getTempLocalInfo() {
        return tempLocalInfo;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsersInfo() {
        return usersInfo;
    }

    /**
     * Parses usersInfo with no emptiness check and caches the result in usersInfoBean; userTags
     * inside it comes back untyped.
     */
    public UsersInfoBean getUsersInfoBean() {
        return usersInfoBean = JSON.parseObject(usersInfo, UsersInfoBean.class);
    }

    public String getWeightInfo() {
        return weightInfo;
    }

    /**
     * Parses the weightInfo column into WeightInfoBean, whose createTime is read with the
     * yyyy-MM-dd HH:mm:ss pattern, and caches it in weightInfoBean.
     */
    public WeightInfoBean getWeightInfoBean() {
        return weightInfoBean = JSON.parseObject(weightInfo, WeightInfoBean.class);
    }

    public String getWeightInfoTemp() {
        return weightInfoTemp;
    }

    /**
     * Parses weightInfoTemp into the smaller WeightInfoTempBean and caches it; fields absent from
     * the JSON stay at zero or null.
     */
    public WeightInfoTempBean getWeightInfoTempBean() {
        return weightInfoTempBean = JSON.parseObject(weightInfoTemp, WeightInfoTempBean.class);
    }

    public int getWeightMessageType() {
        return weightMessageType;
    }

    public int getZanId() {
        return zanId;
    }

    /**
     * Named isRead rather than getRead, so a bean-based mapper sees the property as read through
     * this getter and setRead.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMoments(String moments) {
        this.moments = moments;
    }

    public void setPaste(String paste) {
        this.paste = paste;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Assigns the isRead field; the parameter is named read, so no this. prefix is needed.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setSourceComment(String sourceComment) {
        this.sourceComment = sourceComment;
    }

    public void setSystemAnnouncementMessage(String systemAnnouncementMessage) {
        this.systemAnnouncementMessage = systemAnnouncementMessage;
    }

    public void setSystemAnnouncementMessageType(String systemAnnouncementMessageType) {
        this.systemAnnouncementMessageType = systemAnnouncementMessageType;
    }

    public void setTempLocalInfo(String tempLocalInfo) {
        this.tempLocalInfo = tempLocalInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsersInfo(String usersInfo) {
        this.usersInfo = usersInfo;
    }

    public void setWeightInfo(String weightInfo) {
        this.weightInfo = weightInfo;
    }

    public void setWeightInfoTemp(String weightInfoTemp) {
        this.weightInfoTemp = weightInfoTemp;
    }

    public void setWeightMessageType(int weightMessageType) {
        this.weightMessageType = weightMessageType;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }

    /**
     * Prints the cached bean fields as last set by the get…Bean accessors, not a fresh parse, so a
     * bean shows null until its accessor has run once; memo and tempLocalInfo are not printed.
     */
    @Override
    public String toString() {
        return "MessageCenterTable{" +
                "key='" + key + '\'' +
                ", userId=" + userId +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                ", type=" + type +
                ", zanId=" + zanId +
                ", weightMessageType=" + weightMessageType +
                ", systemAnnouncementMessageType='" + systemAnnouncementMessageType + '\'' +
                ", paste='" + paste + '\'' +
                ", pasteBean=" + pasteBean +
                ", usersInfo='" + usersInfo + '\'' +
                ", usersInfoBean=" + usersInfoBean +
                ", weightInfoTemp='" + weightInfoTemp + '\'' +
                ", weightInfoTempBean=" + weightInfoTempBean +
                ", weightInfo='" + weightInfo + '\'' +
                ", weightInfoBean=" + weightInfoBean +
                ", systemAnnouncementMessage='" + systemAnnouncementMessage + '\'' +
                ", systemAnnouncementMessageBean=" + systemAnnouncementMessageBean +
                ", isRead=" + isRead +
                ", group='" + group + '\'' +
                ", groupBean=" + groupBean +
                ", moments='" + moments + '\'' +
                ", sourceComment='" + sourceComment + '\'' +
                ", sourceCommentBean=" + sourceCommentBean +
                ", comment='" + comment + '\'' +
                ", commentBean=" + commentBean +
                ", article='" + article + '\'' +
                ", articeBean=" + articeBean +
                ", rank='" + rank + '\'' +
                ", schema='" + schema + '\'' +
                '}';
    }

    /*公告内容Bean*/
    public static class SystemAnnouncementMessageBean implements Serializable {
        /**
         * Shape of the JSON in the system announcement column; fastjson fills these fields through
         * the setters by property name, and the nested paste, pasteSubject and pasteTag fields are
         * declared at the end of the class.
         */
        private String desc;
        private String url;
        private String imgUrl;
        private int objectId;
        private PublisherBean publisher;

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getObjectId() {
            return objectId;
        }

        /**
         * Returns the outer MessageCenterTable.PasteBean type, so the nested paste object in the
         * announcement JSON has the same shape as the separate paste column.
         */
        public PasteBean getPaste() {
            return paste;
        }

        public PasteSubjectBean getPasteSubject() {
            return pasteSubject;
        }

        public PasteTagBean getPasteTag() {
            return pasteTag;
        }

        public PublisherBean getPublisher() {
            return publisher;
        }

        public String getUrl() {
            return url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setObjectId(int objectId) {
            this.objectId = objectId;
        }

        public void setPaste(PasteBean paste) {
            this.paste = paste;
        }

        public void setPasteSubject(PasteSubjectBean pasteSubject) {
            this.pasteSubject = pasteSubject;
        }

        public void setPasteTag(PasteTagBean pasteTag) {
            this.pasteTag = pasteTag;
        }

        public void setPublisher(PublisherBean publisher) {
            this.publisher = publisher;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * objectId is left out of this text, so two beans that differ only in objectId print the
         * same.
         */
        @Override
        public String toString() {
            return "SystemAnnouncementMessageBean{" +
                    "desc='" + desc + '\'' +
                    ", url='" + url + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", publisher=" + publisher +
                    ", pasteTag=" + pasteTag +
                    ", paste=" + paste +
                    ", pasteSubject=" + pasteSubject +
                    '}';
        }

        /**
         * Holds only a display name and avatar address for the announcement's publisher.
         */
        public static class PublisherBean implements Serializable {
            private String realName;
            private String avatarUrl;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getRealName() {
                return realName;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            @Override
            public String toString() {
                return "PublisherBean{" +
                        "realName='" + realName + '\'' +
                        ", avatarUrl='" + avatarUrl + '\'' +
                        '}';
            }
        }

        /**
         * id and type here are ints, so fastjson must find numbers, or strings it can convert,
         * under those keys.
         */
        public static class PasteTagBean implements Serializable {
            private int type;
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            @Override
            public String toString() {
                return "PasteTagBean{" +
                        "type=" + type +
                        ", id=" + id +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Unlike PasteTagBean, id and type here are strings, so numeric and text values in the
         * JSON are both kept as text.
         */
        public static class PasteSubjectBean implements Serializable {
            /**
             * The field starts with a capital letter while its accessors are getShortName and
             * setShortName; keep the accessors if the field is renamed, since the setters are how
             * the parser fills the bean.
             */
            private String ShortName;
            private String id;
            private String name;
            private String type;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getShortName() {
                return ShortName;
            }

            public String getType() {
                return type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShortName(String shortName) {
                ShortName = shortName;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public String toString() {
                return "PasteSubjectBean{" +
                        "id='" + id + '\'' +
                        ", type='" + type + '\'' +
                        ", name='" + name + '\'' +
                        ", ShortName='" + ShortName + '\'' +
                        '}';
            }
        }

        /**
         * Declared after the nested classes but still ordinary instance fields of
         * SystemAnnouncementMessageBean, read and written by getPaste/setPaste,
         * getPasteSubject/setPasteSubject and getPasteTag/setPasteTag above.
         */
        private PasteBean paste;
        private PasteSubjectBean pasteSubject;
        private PasteTagBean pasteTag;
    }

    /**
     * Used both as the parse target of the paste column and as the paste field inside
     * SystemAnnouncementMessageBean; a field change here affects both.
     */
    public static class PasteBean implements Serializable {
        private String smallImgUrl;
        private String title;
        private int messageType;
        private int id;

        public int getId() {
            return id;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getSmallImgUrl() {
            return smallImgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setSmallImgUrl(String smallImgUrl) {
            this.smallImgUrl = smallImgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "PasteBean{" +
                    "id=" + id +
                    ", messageType=" + messageType +
                    ", smallImgUrl='" + smallImgUrl + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

    /*UsersInfoBean 用户信息bean*/
    public static class UsersInfoBean implements Serializable {
        private String avatarUrl;
        private int id;
        private String realName;
        /**
         * With an unbounded wildcard the parser has no element type to aim at, so each entry comes
         * back as a generic fastjson value and callers must check and cast each one themselves.
         */
        private List<?> userTags;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public List<?> getUserTags() {
            return userTags;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setUserTags(List<?> userTags) {
            this.userTags = userTags;
        }

        @Override
        public String toString() {
            return "UsersInfoBean{" +
                    "avatarUrl='" + avatarUrl + '\'' +
                    ", id=" + id +
                    ", realName='" + realName + '\'' +
                    ", userTags=" + userTags +
                    '}';
        }
    }

    /*WeightInfoTempBean 本地称测量临时数据*/
    public static class WeightInfoTempBean implements Serializable {
        /**
         * fastjson reads and writes this Date as text in the given pattern; the pattern has no
         * milliseconds, so any sub-second part is lost after a write and read.
         */
        @JSONField(format = "yyyy-MM-dd HH:mm:ss")
        private Date createTime;
        private int dataType;
        private String deviceName;
        private int deviceVer;
        private float fat;
        private long id;
        private String macNo;
        private int platform;
        private int resistance;
        private int status;
        private int syncOptUserId;
        private String syncTime;
        private int timeStamp;
        private int userId;
        private int userPUId;
        private float weight;

        /**
         * Does not override Object.clone: it overwrites eight fields of this bean (id, userId,
         * deviceName, macNo, weight, resistance, fat, createTime) from the argument. Fields such
         * as status, platform and syncTime keep their earlier values, and a null argument throws
         * NullPointerException at the first getter call.
         */
        public void clone(WeightInfo weightInfo) {
            id = weightInfo.getWeightId();
            userId = weightInfo.getUserId();
            deviceName = weightInfo.getDeviceName();
            macNo = weightInfo.getMacNo();
            weight = weightInfo.getWeight();
            resistance = weightInfo.getResistance();
            fat = weightInfo.getFat();
            createTime = weightInfo.getCreateTime();
        }


        public Date getCreateTime() {
            return createTime;
        }

        public int getDataType() {
            return dataType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getDeviceVer() {
            return deviceVer;
        }

        public float getFat() {
            return fat;
        }

        public long getId() {
            return id;
        }

        public String getMacNo() {
            return macNo;
        }

        public int getPlatform() {
            return platform;
        }

        public int getResistance() {
            return resistance;
        }

        public int getStatus() {
            return status;
        }

        public int getSyncOptUserId() {
            return syncOptUserId;
        }

        public String getSyncTime() {
            return syncTime;
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserPUId() {
            return userPUId;
        }

        public float getWeight() {
            return weight;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceVer(int deviceVer) {
            this.deviceVer = deviceVer;
        }

        public void setFat(float fat) {
            this.fat = fat;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMacNo(String macNo) {
            this.macNo = macNo;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setResistance(int resistance) {
            this.resistance = resistance;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSyncOptUserId(int syncOptUserId) {
            this.syncOptUserId = syncOptUserId;
        }

        public void setSyncTime(String syncTime) {
            this.syncTime = syncTime;
        }

        public void setTimeStamp(int timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserPUId(int userPUId) {
            this.userPUId = userPUId;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        @Override
        public String toString() {
            return "WeightInfoTempBean{" +
                    "createTime=" + createTime +
                    ", dataType=" + dataType +
                    ", deviceName='" + deviceName + '\'' +
                    ", deviceVer=" + deviceVer +
                    ", fat=" + fat +
                    ", id=" + id +
                    ", macNo='" + macNo + '\'' +
                    ", platform=" + platform +
                    ", resistance=" + resistance +
                    ", status=" + status +
                    ", syncOptUserId=" + syncOptUserId +
                    ", syncTime='" + syncTime + '\'' +
                    ", timeStamp=" + timeStamp +
                    ", userId=" + userId +
                    ", userPUId=" + userPUId +
                    ", weight=" + weight +
                    '}';
        }

        /**
         * Builds a new WeightInfo from the same eight fields that clone reads, so a WeightInfo
         * passed through clone and then toWeightInfo keeps only those eight values; all others are
         * left as a new WeightInfo sets them.
         */
        public WeightInfo toWeightInfo() {
            WeightInfo weightInfo = new WeightInfo();
            weightInfo.setWeightId(id);
            weightInfo.setUserId(userId);
            weightInfo.setDeviceName(deviceName);
            weightInfo.setMacNo(macNo);
            weightInfo.setWeight(weight);
            weightInfo.setResistance(resistance);
            weightInfo.setFat(fat);
            weightInfo.setCreateTime(createTime);
            return weightInfo;
        }
    }

    /**
     * Full measurement shape for the weight column: body-composition fields beyond weight and fat,
     * plus device identifiers such as deviceNo and deviceUUID that the temporary bean lacks.
     */
    public static class WeightInfoBean implements Serializable {

        private float bmi;
        private int bmr;
        private int bodyShape;
        private float bone;
        @JSONField(format = "yyyy-MM-dd HH:mm:ss")
        private Date createTime;
        private int dataType;
        private String deviceName;
        private String deviceUUID;
        private int deviceVer;
        private float fat;
        private float fatMass;
        private long id;
        private int kcal;
        private float leanBodyMass;
        private String macNo;
        private float muscle;
        private int platform;
        private float protein;
        private int resistance;
        private int somaAge;
        private int status;
        private int syncOptUserId;
        private String syncTime;
        private int timeStamp;
        private int userId;
        private int userPUId;
        /**
         * visFat and visceraFat are separate fields: clone reads them from getVisfat and
         * getVisceraFat, and toWeightInfo writes them back through setVisfat and setVisceraFat, so
         * the two never mix.
         */
        private int visFat;
        private int visceraFat;
        private float water;
        private float weight;
        private String deviceNo;

        /**
         * Overwrites 23 fields from the argument; dataType, deviceVer, platform, status,
         * syncOptUserId, syncTime, timeStamp and userPUId are not touched, so they keep whatever
         * JSON parsing or an earlier setter left.
         */
        public void clone(WeightInfo weightInfo) {
            id = weightInfo.getWeightId();
            userId = weightInfo.getUserId();
            deviceNo = weightInfo.getDeviceNo();
            deviceName = weightInfo.getDeviceName();
            macNo = weightInfo.getMacNo();
            deviceUUID = weightInfo.getDeviceUUID();
            weight = weightInfo.getWeight();
            resistance = weightInfo.getResistance();
            bmi = weightInfo.getBmi();
            // The (int) cast drops any fraction the source value has, e.g. 1523.8 becomes 1523,
            // and toWeightInfo later hands back only the truncated value.
            bmr = (int) weightInfo.getBmr();
            fat = weightInfo.getFat();
            bone = weightInfo.getBone();
            muscle = weightInfo.getMuscle();
            visFat = weightInfo.getVisfat();
            visceraFat = weightInfo.getVisceraFat();
            water = weightInfo.getWater();
            kcal = weightInfo.getKcal();
            somaAge = weightInfo.getSomaAge();
            protein = weightInfo.getProtein();
            createTime = weightInfo.getCreateTime();
            leanBodyMass = weightInfo.getLeanBodyMass();
            fatMass = weightInfo.getFatMass();
            bodyShape = weightInfo.getBodyShape();
        }

        public float getBmi() {
            return bmi;
        }

        public int getBmr() {
            return bmr;
        }

        public int getBodyShape() {
            return bodyShape;
        }

        public float getBone() {
            return bone;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public int getDataType() {
            return dataType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public String getDeviceUUID() {
            return deviceUUID;
        }

        public int getDeviceVer() {
            return deviceVer;
        }

        public float getFat() {
            return fat;
        }

        public float getFatMass() {
            return fatMass;
        }

        public long getId() {
            return id;
        }

        public int getKcal() {
            return kcal;
        }

        public float getLeanBodyMass() {
            return leanBodyMass;
        }

        public String getMacNo() {
            return macNo;
        }

        public float getMuscle() {
            return muscle;
        }

        public int getPlatform() {
            return platform;
        }

        public float getProtein() {
            return protein;
        }

        public int getResistance() {
            return resistance;
        }

        public int getSomaAge() {
            return somaAge;
        }

        public int getStatus() {
            return status;
        }

        public int getSyncOptUserId() {
            return syncOptUserId;
        }

        public String getSyncTime() {
            return syncTime;
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserPUId() {
            return userPUId;
        }

        public int getVisFat() {
            return visFat;
        }

        public int getVisceraFat() {
            return visceraFat;
        }

        public float getWater() {
            return water;
        }

        public float getWeight() {
            return weight;
        }

        public void setBmi(float bmi) {
            this.bmi = bmi;
        }

        public void setBmr(int bmr) {
            this.bmr = bmr;
        }

        public void setBodyShape(int bodyShape) {
            this.bodyShape = bodyShape;
        }

        public void setBone(float bone) {
            this.bone = bone;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public void setDeviceUUID(String deviceUUID) {
            this.deviceUUID = deviceUUID;
        }

        public void setDeviceVer(int deviceVer) {
            this.deviceVer = deviceVer;
        }

        public void setFat(float fat) {
            this.fat = fat;
        }

        public void setFatMass(float fatMass) {
            this.fatMass = fatMass;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setKcal(int kcal) {
            this.kcal = kcal;
        }

        public void setLeanBodyMass(float leanBodyMass) {
            this.leanBodyMass = leanBodyMass;
        }

        public void setMacNo(String macNo) {
            this.macNo = macNo;
        }

        public void setMuscle(float muscle) {
            this.muscle = muscle;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setProtein(float protein) {
            this.protein = protein;
        }

        public void setResistance(int resistance) {
            this.resistance = resistance;
        }

        public void setSomaAge(int somaAge) {
            this.somaAge = somaAge;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSyncOptUserId(int syncOptUserId) {
            this.syncOptUserId = syncOptUserId;
        }

        public void setSyncTime(String syncTime) {
            this.syncTime = syncTime;
        }

        public void setTimeStamp(int timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserPUId(int userPUId) {
            this.userPUId = userPUId;
        }

        public void setVisFat(int visFat) {
            this.visFat = visFat;
        }

        public void setVisceraFat(int visceraFat) {
            this.visceraFat = visceraFat;
        }

        public void setWater(float water) {
            this.water = water;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        @Override
        public String toString() {
            return "WeightInfoBean{" +
                    "bmi=" + bmi +
                    ", bmr=" + bmr +
                    ", bodyShape=" + bodyShape +
                    ", bone=" + bone +
                    ", createTime=" + createTime +
                    ", dataType=" + dataType +
                    ", deviceName='" + deviceName + '\'' +
                    ", deviceNo='" + deviceNo + '\'' +
                    ", deviceUUID='" + deviceUUID + '\'' +
                    ", deviceVer=" + deviceVer +
                    ", fat=" + fat +
                    ", fatMass=" + fatMass +
                    ", id=" + id +
                    ", kcal=" + kcal +
                    ", leanBodyMass=" + leanBodyMass +
                    ", macNo='" + macNo + '\'' +
                    ", muscle=" + muscle +
                    ", platform=" + platform +
                    ", protein=" + protein +
                    ", resistance=" + resistance +
                    ", somaAge=" + somaAge +
                    ", status=" + status +
                    ", syncOptUserId=" + syncOptUserId +
                    ", syncTime='" + syncTime + '\'' +
                    ", timeStamp=" + timeStamp +
                    ", userId=" + userId +
                    ", userPUId=" + userPUId +
                    ", visFat=" + visFat +
                    ", visceraFat=" + visceraFat +
                    ", water=" + water +
                    ", weight=" + weight +
                    '}';
        }

        /**
         * Writes back the same 23 fields that clone copies, in a different order, into a new
         * WeightInfo; the eight fields clone skips are also not written here.
         */
        public WeightInfo toWeightInfo() {
            WeightInfo weightInfo = new WeightInfo();
            weightInfo.setWeightId(id);
            weightInfo.setUserId(userId);
            weightInfo.setDeviceNo(deviceNo);
            weightInfo.setDeviceName(deviceName);
            weightInfo.setMacNo(macNo);
            weightInfo.setDeviceUUID(deviceUUID);
            weightInfo.setWeight(weight);
            weightInfo.setResistance(resistance);
            weightInfo.setBodyShape(bodyShape);
            weightInfo.setFatMass(fatMass);
            weightInfo.setLeanBodyMass(leanBodyMass);
            weightInfo.setBmi(bmi);
            weightInfo.setBmr(bmr);
            weightInfo.setFat(fat);
            weightInfo.setBone(bone);
            weightInfo.setMuscle(muscle);
            weightInfo.setVisceraFat(visceraFat);
            weightInfo.setWater(water);
            weightInfo.setKcal(kcal);
            weightInfo.setSomaAge(somaAge);
            weightInfo.setProtein(protein);
            weightInfo.setCreateTime(createTime);
            // Set last but independent of setVisceraFat above; each maps to its own field in
            // WeightInfo.
            weightInfo.setVisfat(visFat);
            return weightInfo;
        }
    }

    /*GroupBean圈子bean*/
    public static class GroupBean implements Serializable {
        /**
         * Parse target for the group column; no toString here, so the groupBean part of the outer
         * toString prints only the default object text.
         */
        private int groupId;
        private String imgUrl;
        private String name;

        public int getGroupId() {
            return groupId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Shared by the comment and sourceComment columns; one shape covers both the liked comment and
     * its source.
     */
    public static class CommentBean implements Serializable {
        /**
         * commentId, topCommentId and userId are strings here, unlike the int user ids elsewhere
         * in this class, so compare them as text.
         */
        private String commentId;
        private String content;
        private int level;
        private String topCommentId;
        private String userId;
        private String userName;

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public int getLevel() {
            return level;
        }

        public String getTopCommentId() {
            return topCommentId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setTopCommentId(String topCommentId) {
            this.topCommentId = topCommentId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Parse target for the article column via getArticeBean; articleCode is kept as a string.
     */
    public static class ArticleBean implements Serializable {
        private String articleCode;
        private String imgUrl;
        private String title;

        public String getArticleCode() {
            return articleCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setArticleCode(String articleCode) {
            this.articleCode = articleCode;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
