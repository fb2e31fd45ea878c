/*
 * Holds one card post's data, built from a server JSON object or restored from a Parcel. The JSON
 * constructor reads the post fields, which may be nested under "pastes", through parseFromJson,
 * then reads comments, likes and the "gredit" object from the outer object. parseFromJson runs
 * parseImageUrlParams last, which takes day count, weight, BMI and a card/video flag from the
 * "-"-separated file name of the big image URL. writeToParcel and the Parcel constructor must move
 * the same fields in the same order. Equality and hashing use the id alone, and
 * getCardFromCardDetail copies a subset of the fields into a Card.
 */
package com.fenvatia.scale.logic.bean.weightcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.internal.Objects;
import com.squareup.moshi.Moshi;
import logging.Logger;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.scale.preferences.TopicsPreferences;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.UserTags;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality rests on id alone, so beans parsed at different times for the same post count as equal
 * in sets and list lookups, and so do any two beans that both lack an id and keep the default 0.
 */
public class CardsDetailBean implements Parcelable, Serializable {
    private static final String TAG = "CardsDetailBean";
    private boolean isVideoCard;
    private int categoryId;
    private String tags;
    private String bigImgUrl;
    private String avatarUrl;
    private int status;
    private int cornerMark;
    private int isApply;
    private int isGood; // 精品字段
    private int isRecommend; // 推荐字段
    private int commentsCount; // 回复数
    private String shortDesc;
    private int messageType;
    private int publisher;
    private long timestamp;
    private int id;
    private String smallImgUrl;
    private String title;
    private int browseCount; // 浏览数
    private String publisherName;
    private String sourceAuthor;
    private int zanCount; // 赞数
    private int cardDays; // 打卡天数
    /**
     * Defaults to 2 and stays 2 unless the parsed JSON holds a "friendshipType" key.
     */
    private int friendshipType = 2;
    private float weight;
    private float bmi;
    private String publisherAvatarUrl;
    private String content;
    private boolean isZan;
    private boolean isFollowChanged;

    /**
     * Never parsed from JSON; only setIsevenNumber or the Parcel constructor sets it.
     */
    private boolean isevenNumber; // 判断是否是偶数

    /**
     * The three lists start empty rather than null, and the parse methods clear and refill them in
     * place, so a list reference taken from a getter sees later re-parses.
     */
    private ArrayList<Tags> taglist = new ArrayList<>();
    private ArrayList<Integer> typeList = new ArrayList<>();
    private long updateTime;
    private ArrayList<String> typeImageList = new ArrayList<String>();

    private List<UserTags> userTags;

    private String knowledgeListsName;
    private String knowledgeListsShortName;
    private int knowledgeListsType;

    private int cardType;
    private int personNum;// 多少人参加
    private int tagsId;
    private String tagsName;
    private int tagsType;

    private String videoDVUrl;
    private String videoHDUrl;
    private String videoSDUrl;

    /**
     * Defaults to 1; parseImageUrlParams overwrites it only when the ninth file-name segment is a
     * single character.
     */
    private int cardOrVideoFlag =1;

    public int getCardOrVideoFlag() {
        return cardOrVideoFlag;
    }

    public void setCardOrVideoFlag(int cardOrVideoFlag) {
        this.cardOrVideoFlag = cardOrVideoFlag;
    }

    private List<ZanBean> zans;

    private List<CardcommentBean> comments;

    public List<CardcommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CardcommentBean> comments) {
        this.comments = comments;
    }

    public List<ZanBean> getZans() {
        return zans;
    }

    public void setZans(List<ZanBean> zans) {
        this.zans = zans;
    }

    /**
     * Filled only by the JSON constructor, which decodes the "gredit" object with Moshi.
     */
    private PublishDynamicGredit gredit;
    /**
     * The default of -1 stands for a bean that has no list index yet.
     */
    private int position = -1;//在列表中的下标

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public PublishDynamicGredit getGredit() {
        return gredit;
    }

    public void setGredit(PublishDynamicGredit gredit) {
        this.gredit = gredit;
    }

    /**
     * Builds a new list and replaces comments with it, so a null array leaves comments as it was,
     * which is null if nothing set it. Each element goes to the CardcommentBean constructor,
     * including a null that optJSONObject returns for a non-object entry.
     */
    private void parseComments(JSONArray comlist) {
        if (comlist != null) {
            int length = comlist.length();
            List<CardcommentBean> zanlist = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                JSONObject zanjsondata = comlist.optJSONObject(i);
                CardcommentBean zanbean = new CardcommentBean(zanjsondata);
                zanlist.add(zanbean);
            }
            setComments(zanlist);
        }
    }

    /**
     * Keeps only zanUserId and zanUserName from each element; a missing key gives 0 or an empty
     * string through the opt getters. It replaces zans only when the array is non-null.
     */
    private void parseZans(JSONArray zanlist) {
        if (zanlist != null) {
            int length = zanlist.length();
            List<ZanBean> cb = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                JSONObject zanjsondata = zanlist.optJSONObject(i);
                ZanBean zanbean = new ZanBean();
                zanbean.setZanUserId(zanjsondata.optInt("zanUserId"));
                zanbean.setZanUserName(zanjsondata.optString("zanUserName"));
                cb.add(zanbean);
            }
            setZans(cb);
        }
    }

    /**
     * Clears before filling, so parsing twice never doubles the tags, and a null array leaves the
     * list empty.
     */
    private void parseTags(JSONArray taglist) {
        this.taglist.clear();
        if (taglist != null) {
            int length = taglist.length();
            for (int i = 0; i < length; i++) {
                JSONObject taglistjsondata = taglist.optJSONObject(i);
                Tags tag = new Tags(taglistjsondata);
                this.taglist.add(tag);
            }
        }
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public ArrayList<Integer> getTypeList() {
        return typeList;
    }

    /**
     * Skips non-object entries and entries whose "type" is missing or 0. Example:
     * [{"type":3},{"type":0},"x"] leaves typeList as [3].
     */
    public void setTypesList(JSONArray typelist) {
        // 话题的分类
        this.typeList.clear();
        if (typelist != null) {
            int length = typelist.length();
            for (int i = 0; i < length; i++) {
                JSONObject typelistjsondata = typelist.optJSONObject(i);
                int tag = typelistjsondata != null ? typelistjsondata.optInt("type") : 0;
                if (tag != 0) {
                    this.typeList.add(tag);
                }
            }
        }
    }

    public ArrayList<String> getTypeImagesList() {
        return typeImageList;
    }

    /**
     * Unlike setTypesList, this keeps an entry for every element: a non-object element or a
     * missing "imgUrl" adds an empty string. Example: [{"imgUrl":"a"},{}] gives ["a",""]. Because
     * setTypesList drops zero types, the two lists can differ in length for the same array.
     */
    public void setTypesImageList(JSONArray imagelist) {
        // 话题的分类对应的图片
        this.typeImageList.clear();
        if (imagelist != null) {
            int length = imagelist.length();
            for (int i = 0; i < length; i++) {
                JSONObject typelistjsondata = imagelist.optJSONObject(i);
                String tag = typelistjsondata != null ? typelistjsondata.optString("imgUrl") : "";
                if (tag != null) {
                    this.typeImageList.add(tag);
                }
            }
        }
    }

    public ArrayList<Tags> getTaglist() {
        return taglist;
    }

    public boolean isFollowChanged() {
        return isFollowChanged;
    }

    public void setFollowChanged(boolean followChanged) {
        isFollowChanged = followChanged;
    }

    public boolean isVideoCard() {
        return isVideoCard;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCornerMark() {
        return cornerMark;
    }

    public void setCornerMark(int cornerMark) {
        this.cornerMark = cornerMark;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getPublisher() {
        return publisher;
    }

    public void setPublisher(int publisher) {
        this.publisher = publisher;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getSourceAuthor() {
        return sourceAuthor;
    }

    public void setSourceAuthor(String sourceAuthor) {
        this.sourceAuthor = sourceAuthor;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getCardDays() {
        return cardDays;
    }

    public void setCardDays(int cardDays) {
        this.cardDays = cardDays;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public int getFriendshipType() {
        return friendshipType;
    }

    public void setFriendshipType(int friendshipType) {
        this.friendshipType = friendshipType;
    }

    @Override
    public String toString() {
        // Lists every field, nested lists included, through their own toString.
        return "CardsDetailBean{" +
                "isVideoCard=" + isVideoCard +
                ", categoryId=" + categoryId +
                ", tags='" + tags + '\'' +
                ", bigImgUrl='" + bigImgUrl + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", status=" + status +
                ", cornerMark=" + cornerMark +
                ", isApply=" + isApply +
                ", isGood=" + isGood +
                ", isRecommend=" + isRecommend +
                ", commentsCount=" + commentsCount +
                ", shortDesc='" + shortDesc + '\'' +
                ", messageType=" + messageType +
                ", publisher=" + publisher +
                ", timestamp=" + timestamp +
                ", id=" + id +
                ", smallImgUrl='" + smallImgUrl + '\'' +
                ", title='" + title + '\'' +
                ", browseCount=" + browseCount +
                ", publisherName='" + publisherName + '\'' +
                ", sourceAuthor='" + sourceAuthor + '\'' +
                ", zanCount=" + zanCount +
                ", cardDays=" + cardDays +
                ", friendshipType=" + friendshipType +
                ", weight=" + weight +
                ", bmi=" + bmi +
                ", publisherAvatarUrl='" + publisherAvatarUrl + '\'' +
                ", content='" + content + '\'' +
                ", isZan=" + isZan +
                ", isFollowChanged=" + isFollowChanged +
                ", isevenNumber=" + isevenNumber +
                ", taglist=" + taglist +
                ", typeList=" + typeList +
                ", updateTime=" + updateTime +
                ", typeImageList=" + typeImageList +
                ", userTags=" + userTags +
                ", knowledgeListsName='" + knowledgeListsName + '\'' +
                ", knowledgeListsShortName='" + knowledgeListsShortName + '\'' +
                ", knowledgeListsType=" + knowledgeListsType +
                ", cardType=" + cardType +
                ", personNum=" + personNum +
                ", tagsId=" + tagsId +
                ", tagsName='" + tagsName + '\'' +
                ", tagsType=" + tagsType +
                ", videoDVUrl='" + videoDVUrl + '\'' +
                ", videoHDUrl='" + videoHDUrl + '\'' +
                ", videoSDUrl='" + videoSDUrl + '\'' +
                ", cardOrVideoFlag=" + cardOrVideoFlag +
                ", zans=" + zans +
                ", comments=" + comments +
                ", gredit=" + gredit +
                ", position=" + position +
                '}';
    }

    /**
     * Leaves all fields at their declared defaults; nothing is parsed.
     */
    public CardsDetailBean() {

    }

    /**
     * Copies each known key into its field; a missing key yields 0, false or an empty string
     * through the opt getters rather than an exception. The steps run in order so that bigImgUrl
     * is set before parseImageUrlParams reads it at the end.
     */
    private void parseFromJson(JSONObject jobj) {
        setMessageType(jobj.optInt("messageType"));
        setPublisher(jobj.optInt("publisher"));
        setZanCount(jobj.optInt("zanCount"));
        setIsZan(jobj.optBoolean("isZan"));
        setBrowseCount(jobj.optInt("browseCount"));
        setTimestamp(jobj.optLong("timestamp"));
        setIsApply(jobj.optInt("isApply"));
        setCornerMark(jobj.optInt("cornerMark"));
        setStatus(jobj.optInt("status"));
        setTitle(jobj.optString("title"));
        setShortDesc(jobj.optString("shortDesc"));
        setTags(jobj.optString("tags"));
        setBigImgUrl(jobj.optString("bigImgUrl"));
        setSmallImgUrl(jobj.optString("smallImgUrl"));
        setCategoryId(jobj.optInt("categoryId"));
        setId(jobj.optInt("id"));
        setIsGood(jobj.optInt("isGood"));
        setIsRecommend(jobj.optInt("isRecommend"));
        setCommentsCount(jobj.optInt("commentsCount"));

        // The avatarUrl field is filled from the "publisherAvatarUrl" key. Parsing never sets the
        // publisherAvatarUrl field itself.
        setAvatarUrl(jobj.optString("publisherAvatarUrl"));
        setSourceAuthor(jobj.optString("sourceAuthor"));
        setCardType(jobj.optInt("cardType"));
        setPersonNum(jobj.optInt("personNum"));
        setTagsId(jobj.optInt("tagsId"));
        setTagsName(jobj.optString("tagsName"));
        setTagsType(jobj.optInt("tagsType"));

        // Publisher name and content arrive URL-encoded. URLDecoder also turns '+' into a space,
        // so "a%20b+c" becomes "a b c". If decoding throws, for example on a broken % escape, both
        // fields fall back to the raw strings.
        try {
            setPublisherName(URLDecoder.decode(jobj.optString("publisherName"), "utf-8"));
            setContent(URLDecoder.decode(jobj.optString("content"), "utf-8"));
        } catch (Exception e) {
            setPublisherName(jobj.optString("publisherName"));
            setContent(jobj.optString("content"));
        }

        // Only a present key overwrites the default of 2, so an absent key keeps it.
        if (jobj.has("friendshipType")) {
            setFriendshipType(jobj.optInt("friendshipType"));
        }

        if (jobj.has("friendshipType")) {
            setFriendshipType(jobj.optInt("friendshipType"));
        }

        // Set only when "userTags" is an array. Non-object entries are skipped, so the list can be
        // shorter than the JSON array. When the key is absent, userTags keeps its earlier value.
        if (jobj.has("userTags")) {
            JSONArray jArray = jobj.optJSONArray("userTags");
            if (jArray != null) {
                int length = jArray.length();
                List<UserTags> list = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    JSONObject tag = jArray.optJSONObject(i);
                    if (tag == null) {
                        continue;
                    }
                    UserTags itemTag = new UserTags();
                    itemTag.setUrl(tag.optString("url"));
                    itemTag.setName(tag.optString("name"));
                    itemTag.setType(tag.optInt("type"));
                    list.add(itemTag);
                }
                setUserTags(list);
            }
        }
        // Reads the same key as the earlier setIsZan call, so the result is unchanged.
        setIsZan(jobj.optBoolean("isZan"));

        // 话题特定使用的字段
        parseTags(jobj.optJSONArray("tags"));
        // 话题的分类
        setTypesList(jobj.optJSONArray("types"));
        // 话题的分类对应的图片
        setTypesImageList(jobj.optJSONArray("types"));

        // An absent "updateTime" gives 0, and absent video URLs give empty strings.
        setUpdateTime(jobj.optLong("updateTime"));
        setVideoDVUrl(jobj.optString("videoDVUrl"));
        setVideoHDUrl(jobj.optString("videoHDUrl"));
        setVideoSDUrl(jobj.optString("videoSDUrl"));

        // Its returned day count is ignored here; the method is called for its effect on cardDays,
        // weight, bmi and cardOrVideoFlag.
        parseImageUrlParams();
    }

    public String getPublisherAvatarUrl() {
        return publisherAvatarUrl;
    }

    public void setPublisherAvatarUrl(String publisherAvatarUrl) {
        this.publisherAvatarUrl = publisherAvatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setIsZan(boolean zan) {
        isZan = zan;
    }

    /**
     * Holds whatever setIsevenNumber or the Parcel constructor last stored; false by default.
     */
    public boolean isevenNumber() {
        return isevenNumber;
    }

    public List<UserTags> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<UserTags> userTags) {
        this.userTags = userTags;
    }

    /**
     * Any non-CardsDetailBean argument, null included, gives false; otherwise only the ids are
     * compared.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;

        if (obj instanceof CardsDetailBean) {
            if (obj == this) {
                equal = true;
            } else {
                CardsDetailBean detailBean = (CardsDetailBean) obj;
                equal = this.getId() == detailBean.getId();
            }

        }

        return equal;
    }

    /**
     * Built from the id alone so that it agrees with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Takes the parity of the current user's id, or of the main user's id when the current id is
     * 0. An A/B test value of 1 or 2 then overrides the result. Example: user 7 gives false, but a
     * test value of 1 makes it true. With any other test value, parity decides, and a main-user id
     * of 0 also counts as even.
     */
    public void setIsevenNumber() {
        int userId = UserManager.getInstance().getUserId();
        if (userId != 0) {
            isevenNumber = (userId % 2) == 0;
        } else {
            userId = UserManager.getInstance().getMainUser().getUserId();
            isevenNumber = (userId % 2) == 0;
        }

        // AB 测试值为 1 或 2 时直接决定结果
        if (TopicsPreferences.getABTestValue() == 1) {
            isevenNumber = true;
        } else if (TopicsPreferences.getABTestValue() == 2) {
            isevenNumber = false;
        }


        // Logs the id that decided parity, its remainder and the test value, which is read a third
        // time here.
        Logger.info(TAG, "setIsevenNumber:" + userId +
                " isevent:" + (userId % 2) + " TopicsSharedPreferences.getABTestValue():" + TopicsPreferences.getABTestValue());
    }

    public String getKnowledgeListsName() {
        return knowledgeListsName;
    }

    public void setKnowledgeListsName(String knowledgeListsName) {
        this.knowledgeListsName = knowledgeListsName;
    }

    public String getKnowledgeListsShortName() {
        return knowledgeListsShortName;
    }

    public void setKnowledgeListsShortName(String knowledgeListsShortName) {
        this.knowledgeListsShortName = knowledgeListsShortName;
    }

    public int getKnowledgeListsType() {
        return knowledgeListsType;
    }

    public void setKnowledgeListsType(int knowledgeListsType) {
        this.knowledgeListsType = knowledgeListsType;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public int getTagsId() {
        return tagsId;
    }

    public void setTagsId(int tagsId) {
        this.tagsId = tagsId;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public int getTagsType() {
        return tagsType;
    }

    public void setTagsType(int tagsType) {
        this.tagsType = tagsType;
    }

    public String getVideoDVUrl() {
        return videoDVUrl;
    }

    public void setVideoDVUrl(String videoDVUrl) {
        this.videoDVUrl = videoDVUrl;
    }

    public String getVideoHDUrl() {
        return videoHDUrl;
    }

    public void setVideoHDUrl(String videoHDUrl) {
        this.videoHDUrl = videoHDUrl;
    }

    public String getVideoSDUrl() {
        return videoSDUrl;
    }

    public void setVideoSDUrl(String videoSDUrl) {
        this.videoSDUrl = videoSDUrl;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added, moved or removed
     * on one side only shifts every later read onto the wrong bytes. Booleans travel as bytes
     * where non-zero means true.
     */
    protected CardsDetailBean(Parcel in) {
        isVideoCard = in.readByte() != 0;
        categoryId = in.readInt();
        tags = in.readString();
        bigImgUrl = in.readString();
        avatarUrl = in.readString();
        status = in.readInt();
        cornerMark = in.readInt();
        isApply = in.readInt();
        isGood = in.readInt();
        isRecommend = in.readInt();
        commentsCount = in.readInt();
        shortDesc = in.readString();
        messageType = in.readInt();
        publisher = in.readInt();
        timestamp = in.readLong();
        id = in.readInt();
        smallImgUrl = in.readString();
        title = in.readString();
        browseCount = in.readInt();
        publisherName = in.readString();
        sourceAuthor = in.readString();
        zanCount = in.readInt();
        cardDays = in.readInt();
        friendshipType = in.readInt();
        weight = in.readFloat();
        bmi = in.readFloat();
        publisherAvatarUrl = in.readString();
        content = in.readString();
        isZan = in.readByte() != 0;
        isFollowChanged = in.readByte() != 0;
        isevenNumber = in.readByte() != 0;
        // Each list is read into a fresh instance with its element class's loader, so the initial
        // empty lists are replaced, not reused.
        taglist = new ArrayList<Tags>();
        in.readList(taglist, Tags.class.getClassLoader());
        typeList = new ArrayList<Integer>();
        in.readList(typeList, Integer.class.getClassLoader());
        updateTime = in.readLong();
        // Pairs with writeStringList in writeToParcel; the other lists use the generic
        // readList/writeList pair.
        typeImageList = in.createStringArrayList();
        userTags = new ArrayList<UserTags>();
        in.readList(userTags, UserTags.class.getClassLoader());
        knowledgeListsName = in.readString();
        knowledgeListsShortName = in.readString();
        knowledgeListsType = in.readInt();
        cardType = in.readInt();
        personNum = in.readInt();
        tagsId = in.readInt();
        tagsName = in.readString();
        tagsType = in.readInt();
        videoDVUrl = in.readString();
        videoHDUrl = in.readString();
        videoSDUrl = in.readString();
        cardOrVideoFlag = in.readInt();
        zans = new ArrayList<ZanBean>();
        in.readList(zans, ZanBean.class.getClassLoader());
        comments = new ArrayList<CardcommentBean>();
        in.readList(comments, CardcommentBean.class.getClassLoader());
        position = in.readInt();
    }

    /**
     * Its order must match the Parcel constructor field for field, including the byte-encoded
     * booleans and the lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isVideoCard ? 1 : 0));
        dest.writeInt(categoryId);
        dest.writeString(tags);
        dest.writeString(bigImgUrl);
        dest.writeString(avatarUrl);
        dest.writeInt(status);
        dest.writeInt(cornerMark);
        dest.writeInt(isApply);
        dest.writeInt(isGood);
        dest.writeInt(isRecommend);
        dest.writeInt(commentsCount);
        dest.writeString(shortDesc);
        dest.writeInt(messageType);
        dest.writeInt(publisher);
        dest.writeLong(timestamp);
        dest.writeInt(id);
        dest.writeString(smallImgUrl);
        dest.writeString(title);
        dest.writeInt(browseCount);
        dest.writeString(publisherName);
        dest.writeString(sourceAuthor);
        dest.writeInt(zanCount);
        dest.writeInt(cardDays);
        dest.writeInt(friendshipType);
        dest.writeFloat(weight);
        dest.writeFloat(bmi);
        dest.writeString(publisherAvatarUrl);
        dest.writeString(content);
        dest.writeByte((byte) (isZan ? 1 : 0));
        dest.writeByte((byte) (isFollowChanged ? 1 : 0));
        dest.writeByte((byte) (isevenNumber ? 1 : 0));
        dest.writeList(taglist);
        dest.writeList(typeList);
        dest.writeLong(updateTime);
        dest.writeStringList(typeImageList);
        dest.writeList(userTags);
        dest.writeString(knowledgeListsName);
        dest.writeString(knowledgeListsShortName);
        dest.writeInt(knowledgeListsType);
        dest.writeInt(cardType);
        dest.writeInt(personNum);
        dest.writeInt(tagsId);
        dest.writeString(tagsName);
        dest.writeInt(tagsType);
        dest.writeString(videoDVUrl);
        dest.writeString(videoHDUrl);
        dest.writeString(videoSDUrl);
        dest.writeInt(cardOrVideoFlag);
        dest.writeList(zans);
        dest.writeList(comments);
        dest.writeInt(position);
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild beans from a Parcel and to size
     * arrays of them.
     */
    public static final Creator<CardsDetailBean> CREATOR = new Creator<CardsDetailBean>() {
        @Override
        public CardsDetailBean createFromParcel(Parcel in) {
            return new CardsDetailBean(in);
        }

        @Override
        public CardsDetailBean[] newArray(int size) {
            return new CardsDetailBean[size];
        }
    };

    /**
     * 转成 Card 数据
     */
    public Card getCardFromCardDetail() {
        // Copies a subset of fields. The timestamp becomes its decimal string, and the card's day
        // count comes from passing the big image URL to Card.setDaysByUrl rather than from this
        // bean's cardDays.
        Card card = new Card();
        card.setCardId(getId());
        card.setCardImgUrl(getSmallImgUrl());
        card.setCardImgBigUrl(getBigImgUrl());
        card.setUserId(getPublisher());
        card.setCreateTime(String.valueOf(getTimestamp()));
        card.setCardType(getCardType());
        card.setPersonNum(getPersonNum());
        card.setTagsId(getTagsId());
        card.setTagsName(getTagsName());
        card.setTagsType(getTagsType());
        card.setCardDays(Card.setDaysByUrl(card.getCardImgBigUrl()));
        card.setCardOrVideoFlag(getCardOrVideoFlag());
        return card;
    }

    /**
     * Reads dash-separated values from the image file name between the last "/" and the suffix.
     * Example: ".../x-30-65.5-22.1.png" gives "x-30-65.5-22.1", split into
     * ["x","30","65.5","22.1"], so cardDays becomes 30, and "65.5" and "22.1" go to
     * NumberUtils.toFloat for weight and bmi. It returns 0 on an early exit, otherwise cardDays
     * after parsing.
     */
    private int parseImageUrlParams() {
        String imageUrl = getBigImgUrl();
        if (imageUrl == null || imageUrl.length() == 0) return 0;
        try {
            // 图片文件名以 "-" 分隔：[1] 天数、[2] 体重、[3] BMI、[8] 卡片/视频标记
            final String tagImagePostfix = "-";
            // Without a "/" this is -1, so the name starts at index 0.
            int lastSeparator = imageUrl.lastIndexOf("/");
            // Prefers the last ".png" and looks for ".jpg" only when there is none; with neither,
            // the index stays -1 and the next guard returns.
            int fileSuffixIndex = imageUrl.lastIndexOf(".png");
            if (fileSuffixIndex == -1) {
                fileSuffixIndex = imageUrl.lastIndexOf(".jpg");
            }
            // Returns when the name between slash and suffix would be empty or reversed. Example:
            // "a.png/b" has the slash at 3 and ".png" at 1, so it exits.
            if (lastSeparator + 1 >= fileSuffixIndex) return 0;
            String params = imageUrl.substring(lastSeparator + 1, fileSuffixIndex);
            // A name without any dash carries no values, so 0 is returned and no field changes.
            if (params.indexOf(tagImagePostfix) == -1) return 0;

            String[] paramArray = params.split(tagImagePostfix);
            if (paramArray == null) return 0;

            // Segments are set in order, so if one throws, the segments before it keep their new
            // values and the rest keep their old ones. A non-integer day segment throws
            // NumberFormatException, which is caught below.
            if (paramArray.length > 1) setCardDays(Integer.parseInt(paramArray[1]));
            if (paramArray.length > 2) setWeight(NumberUtils.toFloat(paramArray[2]));
            if (paramArray.length > 3) setBmi(NumberUtils.toFloat(paramArray[3]));
            // Only a single-character ninth segment counts; a non-digit character makes parseInt
            // throw, which the catch below handles.
            if (paramArray.length > 8 && paramArray[8].length() == 1)
                setCardOrVideoFlag(Integer.parseInt(paramArray[8]));

        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Logger.error("", "eeee:bigurl:  " + imageUrl);
        }

        return getCardDays();
    }

    /**
     * Expects a body shaped {"result":{"data":{...}}} and returns null when the text is not valid
     * JSON or either key is missing or not an object, so callers must check for null.
     */
    public static CardsDetailBean create(String detail) {
        CardsDetailBean bean = null;

        try {
            JSONObject obj = new JSONObject(detail);
            obj = obj.optJSONObject("result");
            if (obj != null) {

                JSONObject jobj = obj.optJSONObject("data");
                if (jobj != null) {
                    bean = new CardsDetailBean(jobj);
                }
            }
        } catch (JSONException e) {

            Logger.error("gg", " NewestViewHolder card create error - " + e.getMessage());
        }
        return bean;
    }

    /**
     * When "pastes" is present, the post fields come from that nested object, but comList, zanList
     * and gredit are still read from the outer object. Any exception, such as "pastes" not being
     * an object, stops the remaining steps, and the bean keeps whatever was set before it.
     */
    public CardsDetailBean(JSONObject jobj) {
        if (jobj != null) {
            try {
                if (jobj.has("pastes")) {
                    JSONObject obj = jobj.getJSONObject("pastes");
                    parseFromJson(obj);
                } else {
                    parseFromJson(jobj);
                }

                if (jobj.has("comList")) {
                    JSONArray obj = jobj.optJSONArray("comList");
                    parseComments(obj);
                }

                if (jobj.has("zanList")) {
                    JSONArray obj = jobj.optJSONArray("zanList");
                    parseZans(obj);
                }

                if (jobj.has("gredit")) {
                    JSONObject obj = jobj.optJSONObject("gredit");
                    // A new Moshi instance decodes the object's JSON text. If "gredit" is not an
                    // object, obj is null and the call throws into the catch below, leaving gredit
                    // unset.
                    PublishDynamicGredit gredit = new Moshi.Builder().build()
                            .adapter(PublishDynamicGredit.class).fromJson(obj.toString());
                    this.setGredit(gredit);
                }


            } catch (Exception e) {
            }
        }
    }
}
