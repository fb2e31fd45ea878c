/*
 * Holds course-home totals for burn, count and duration, plus a list of tag categories. Each
 * TagTypeListBean is one category with a name, a type and its TagListBean entries of name and
 * tagId. CourseScreenAdapter takes that list, shows one row per category titled with its name, and
 * gives each category to a TagListAdapter.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseHomeBean implements Serializable {

    private int totalBurn;
    private int totalCount;
    private int totalDuration;
    /**
     * Null until set. Passing this list to CourseScreenAdapter.setTagTypes shares the same object,
     * and that adapter keeps its cached row adapters only while this same instance is passed
     * again.
     */
    private List<TagTypeListBean> tagTypeList;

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
     * tagTypeList prints through List.toString, and the nested beans have no toString of their
     * own, so each entry appears as its class name and hash code.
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

    public static class TagTypeListBean implements Serializable {

        private String name;
        private int type;
        private List<TagListBean> tagList;

        public String getName() {
            return name;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class TagListBean implements Serializable {

            private String name;
            /**
             * A primitive, so an entry set without one holds 0.
             */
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
