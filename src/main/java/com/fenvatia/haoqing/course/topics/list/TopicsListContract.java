/*
 * Declares both sides of the topic list screen: the view supplies a Context and receives the
 * loaded topics, and the presenter starts the load.
 */
package com.fenvatia.haoqing.course.topics.list;

import android.content.Context;

import com.fenvatia.haoqing.course.bean.TopicsListItemBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

/**
 * packageName：com.fenvatia.haoqing.course.topics.list
 * className：TopicsListContract
 * Description：专题列表契约类
 */

public class TopicsListContract {
    public interface View2 {

        Context getContext();

        void refreshTopicsList(List<TopicsListItemBean> list);
    }

    public interface Presenter extends BasePresenter2 {

        void loadTopicsList();


    }
}
