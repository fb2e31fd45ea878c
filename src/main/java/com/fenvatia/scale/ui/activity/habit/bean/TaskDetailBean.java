package com.fenvatia.scale.ui.activity.habit.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The detail of a task item (written from its callers, the task detail screen and its bullet
 * view): its articles, the user's last record, the other users' check-ins shown as barrages and
 * the day counts.
 */
public class TaskDetailBean {

    private List<JSONObject> articles;
    private PasteBean paste;
    private PasteTagsBean pasteTags;
    private List<BarragesBean> barrages;
    private int recentCount;
    private int totalCount;
    private int todaySignInCount;
    private int totalPaste;

    public List<JSONObject> getArticles() {
        return articles;
    }

    public PasteBean getPaste() {
        return paste;
    }

    public void setPaste(PasteBean paste) {
        this.paste = paste;
    }

    public PasteTagsBean getPasteTags() {
        return pasteTags;
    }

    public List<BarragesBean> getBarrages() {
        return barrages;
    }

    public int getRecentCount() {
        return recentCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTodaySignInCount() {
        return todaySignInCount;
    }

    public int getTotalPaste() {
        return totalPaste;
    }

    public void setTotalPaste(int totalPaste) {
        this.totalPaste = totalPaste;
    }

    /** The user's last record of the task: its text, time (unix seconds) and tags. */
    public static class PasteBean {

        private String content;
        private int timestamp;
        private List<TagsBean> tags;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public static class TagsBean {

            private String name;
            private int tagId;

            public void setName(String name) {
                this.name = name;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }
        }
    }

    /** The tag of the record. */
    public static class PasteTagsBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** Another user's check-in of the day, shown as a barrage. */
    public static class BarragesBean {

        private int userId;
        private String nickname;
        private String avatarUrl;
        private int sex;
        private int signInTime;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public int getSex() {
            return sex;
        }

        public void setSignInTime(int signInTime) {
            this.signInTime = signInTime;
        }
    }
}
