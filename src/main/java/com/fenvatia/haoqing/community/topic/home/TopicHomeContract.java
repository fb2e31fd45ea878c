/*
 * Declares the view and presenter sides of a topic home screen: the presenter exposes a single
 * loadCategory request, and the view can refresh a non-null category list, toggle loading and show
 * a request error.
 */
package com.fenvatia.haoqing.community.topic.home;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.community.topic.bean.TopicHomeBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public interface TopicHomeContract {

    //定义显示的接口
    interface View2 {

        void refreshCategory(@NonNull List<TopicHomeBean> dataList);

        @NonNull
        Context getContext();

        void showLoading(boolean isShow);
        void showAskError();

    }

    //定义业务的接口
    interface Presenter extends BasePresenter2 {
        void loadCategory();
    }


}
