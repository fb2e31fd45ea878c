/*
 * Holds the course home summary: total burn, total count and total duration, plus a list of tag
 * categories. Each TagTypeListBean has a name, an int type, a showName flag and its TagListBean
 * entries, each a name and a tag id. TagTypeAdapter renders one category, using its tag names as
 * labels and reporting the chosen tagId values.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseHomeBean implements Serializable {

    private int totalBurn; //总热量
    private int totalCount; //总次数
    private int totalDuration; //总时长
    /**
     * May be null until set; nothing here creates a default list.
     */
    private List<TagTypeListBean> tagTypeList; // 标签列表

    public List<TagTypeListBean> getTagTypeList() {
        return tagTypeList;
    }

    public int getTotalBurn() {
        return totalBurn;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTagTypeList(List<TagTypeListBean> tagTypeList) {
        this.tagTypeList = tagTypeList;
    }

    public void setTotalBurn(int totalBurn) {
        this.totalBurn = totalBurn;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * The nested categories print through the list's toString; TagTypeListBean has no toString of
     * its own, so each prints as a default object string.
     */
    @Override
    public String toString() {
        return "CourseHomeBean{" +
                "totalBurn=" + totalBurn +
                ", totalCount=" + totalCount +
                ", totalDuration=" + totalDuration +
                ", tagTypeList=" + tagTypeList +
                '}';
    }

    /**
     * One filter category. TagTypeAdapter uses its type as the value it reports and its tag list
     * as the adapter's rows.
     */
    public static class TagTypeListBean implements Serializable{
        private List<TagListBean> tagList; //标签列表
        private String name;
        private int type;
        private boolean showName; //是否显示

        /**
         * showName defaults to true with this constructor.
         */
        public TagTypeListBean(String name, int type, List<TagListBean> tagListBean) {
            showName = true;
            this.name = name;
            this.type = type;
            this.tagList = tagListBean;
        }

        /**
         * The only constructor that lets the caller hide the name.
         */
        public TagTypeListBean(String name, int type, List<TagListBean> tagListBean, boolean showName) {
            this.name = name;
            this.type = type;
            this.tagList = tagListBean;
            this.showName = showName;
        }

        /**
         * Leaves name, type and tagList at their defaults (null, 0, null) but still sets showName
         * to true.
         */
        public TagTypeListBean() {
            showName = true;
        }

        public String getName() {
            return name;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public int getType() {
            return type;
        }

        public boolean isShowName() {
            return showName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowName(boolean showName) {
            this.showName = showName;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * A single tag; its tagId is the value TagTypeAdapter collects when the tag is selected.
         */
        public static class TagListBean implements Serializable{

            private String name;
            private int tagId;


            public String getName() {
                return name;
            }

            public int getTagId() {
                return tagId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }
        }
    }


}
