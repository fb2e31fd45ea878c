/*
 * Declares the two sides of a topic list screen: the presenter interface takes topics as a
 * ConcurrentHashMap keyed by Integer to show or refresh them, and the view interface receives them
 * as a list with an append flag and can report that no more items exist.
 */
package com.fenvatia.haoqing.community.publish.topic.list;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@StabilityInferred(parameters = 1)
public final class TopicListContract {
    public static final int STABILITY_VERSION = 0;

    /**
     * 话题列表 V
     */
    public interface View2 {
        /**
         * topicBeans is marked nullable, so implementations must accept null.
         */
        void showTopicListData(@Nullable List<? extends TopicBean> topicBeans, boolean isAppend);

        void showNoMoreMsg();

        boolean isFinishActivity();

        @NonNull
        Activity getCurrActivity();
    }

    /**
     * 话题列表 p
     */
    public interface Presenter extends BasePresenter2 {
        void showTopicMap(@NonNull ConcurrentHashMap<Integer, TopicBean> topicBeans);

        void refreshTopicMap(@NonNull ConcurrentHashMap<Integer, TopicBean> topicBeans);

    }

}
