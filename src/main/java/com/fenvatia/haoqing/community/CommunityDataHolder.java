/*
 * Groups the small value classes that the community module uses to carry data. Every nested class
 * except Placeholder stores its constructor arguments in public fields and reads them back through
 * getters. None of them validates input, calls another class or shares state. Because the fields
 * are public, a caller can change any non-final field directly without going through a method.
 */
package com.fenvatia.haoqing.community;

import android.view.View;

import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;

import java.util.List;

/**
 * 社区模块使用的简单数据载体集合
 */
public class CommunityDataHolder {

    /**
     * A mutable pair of ints and the only class here with setters. The setters and direct field
     * writes change the same fields, so getX and getY show either kind of change.
     */
    public static class Point2 {

        public int x;

        public int y;

        public Point2(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    /**
     * enabled is not final, so getEnabled can return a different value later if code assigns the
     * field directly.
     */
    public static class EnabledFlag {

        public boolean enabled;

        public EnabledFlag(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean getEnabled() {
            return enabled;
        }

    }

    /**
     * count is public and not final, so getCount reports whatever was last written to the field,
     * not only the constructor value.
     */
    public static class Counter {

        public int count;

        public Counter(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

    }

    /**
     * total is final and both constructors set it. pageSize and page stay writable so a caller can
     * fill them in later.
     */
    public static class PageInfo {

        public final int total;
        public int pageSize;
        public int page;

        public PageInfo(int total, int pageSize, int page) {
            this.total = total;
            this.pageSize = pageSize;
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Sets only total, so pageSize and page keep Java's default of 0. For example, new
         * PageInfo(57) gives getTotal() 57, getPageSize() 0 and getPage() 0. Dividing by pageSize
         * before assigning it throws ArithmeticException.
         */
        public PageInfo(int total) {
            this.total = total;
        }

    }

    /**
     * count is stored separately and is not taken from topics.size(), so the two can disagree. For
     * example, a count of 120 with a 20-element list is stored unchanged. The list reference is
     * kept as given, so later changes through the caller's list show up in getTopics.
     */
    public static class TopicListResult {

        public final int count;
        public final List<TopicBean> topics;

        public TopicListResult(int count, List<TopicBean> topics) {
            this.count = count;
            this.topics = topics;
        }

        public List<TopicBean> getTopics() {
            return topics;
        }

        public int getCount() {
            return count;
        }

    }

    /**
     * Holds a single View reference and has no getter, so callers read the public field.
     */
    public static class ViewHolder {
        public View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    /**
     * Pairs a publish type with its moment. Neither argument is null-checked, so either getter can
     * return null.
     */
    public static class PublishItem {
        public PublishTypeEnum publishType;
        public MomentBean moment;

        public PublishItem(PublishTypeEnum publishType, MomentBean moment) {
            this.publishType = publishType;
            this.moment = moment;
        }

        public MomentBean getMoment() {
            return moment;
        }

        public PublishTypeEnum getPublishType() {
            return publishType;
        }
    }

    /**
     * Mutable expand flag. Writes to expanded are seen by getExpanded.
     */
    public static class ExpandState {
        public boolean expanded;

        public ExpandState(boolean expanded) {
            this.expanded = expanded;
        }

        public boolean getExpanded() {
            return expanded;
        }
    }

    /**
     * Mutable check flag. Writes to checked are seen by getChecked.
     */
    public static class CheckState {
        public boolean checked;

        public CheckState(boolean checked) {
            this.checked = checked;
        }

        public boolean getChecked() {
            return checked;
        }
    }

    /**
     * Has no fields, so two instances can only be told apart by identity.
     */
    public static class Placeholder {
        public Placeholder() {
        }
    }

    public static class TextHolder {
        public String text;

        public TextHolder(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * 带数量标签
     */
    public static class LabeledCount {
        public String label;
        public int count;

        public LabeledCount(String label, int count) {
            this.label = label;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class ResultItem {

        public int code;
        public String message;

        public String extra;
        public Object payload;

        /**
         * Leaves payload and extra null, so callers of getPayload and getExtra must handle null
         * when this constructor was used.
         */
        public ResultItem(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public ResultItem(int code, String message, Object payload, String extra) {
            this.code = code;
            this.message = message;
            this.payload = payload;
            this.extra = extra;
        }

        public String getMessage() {
            return message;
        }

        public String getExtra() {
            return extra;
        }

        public Object getPayload() {
            return payload;
        }

        public int getCode() {
            return code;
        }

    }

    /**
     * tag is typed as Object, so a reader has to cast it to whatever type the creator stored. A
     * wrong cast fails with ClassCastException.
     */
    public static class MomentTag {

        public MomentBean moment;
        public Object tag;

        /**
         * @param moment 动态
         * @param tag    标识
         */
        public MomentTag(MomentBean moment, Object tag) {
            this.moment = moment;
            this.tag = tag;
        }

        public MomentBean getMoment() {
            return moment;
        }

        public Object getTag() {
            return tag;
        }
    }

    /**
     * Both fields are public and mutable, so the flag and its text can be changed independently
     * after construction.
     */
    public static class TextFlag {

        public boolean enabled;

        public String text;

        /**
         * @param enabled 开启
         * @param text    文本
         */
        public TextFlag(boolean enabled, String text) {
            this.enabled = enabled;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean getEnabled() {
            return enabled;
        }

    }

    /**
     * 评论持有者类
     *
     * <p>用于持有单个评论数据。</p>
     *
     * @see CommentBean
     */
    public static class CommentHolder {

        /**
         * Public and not final, so the held comment can be replaced after construction without
         * going through getComment.
         */
        public CommentBean comment;

        /**
         * 构造评论持有者
         *
         * @param comment 评论数据对象
         */
        public CommentHolder(CommentBean comment) {
            this.comment = comment;
        }

        /**
         * 获取评论数据
         *
         * @return 评论数据对象
         */
        public CommentBean getComment() {
            return comment;
        }
    }


}
