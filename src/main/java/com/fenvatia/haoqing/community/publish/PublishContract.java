/*
 * Groups the two interfaces that connect the publish screen with its presenter. PublishView
 * exposes topic display, toasts, loading state, publish-result callbacks, the context and the
 * publish type. PublishPresenter takes the publish request and the publish type.
 */
package com.fenvatia.haoqing.community.publish;

import android.content.Context;

import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class PublishContract {
    
    public interface PublishView {
        boolean isFinishActivity();

        void hideRecentlyView();

        PublishTypeEnum getPublishType();

        /**
         * 显示近期话题信息
         * @param recentTopicBeans
         */
        void showRecentlyData(List<TopicBean> recentTopicBeans);

        void addDefaultTypeTopic(TopicBean topicBean);

        void showToast(String msg);

        void publishSucc(MomentBean momentBean);

        void publishFail(String msg);

        void isShowLoading(boolean isShow);

        boolean isLoading();
        Context  getAppContext();

        /**
         * 热门话题
         *
         * @param hotTopicBeans
         */
        void showHotTopicList(List<TopicBean> hotTopicBeans);
    }

    public interface PublishPresenter extends BasePresenter2 {

        /**
         * Takes the edited photos, the whole-body flag, the post text, the sport flag with its
         * exercise id and record type, and the chosen topics in one call.
         */
        void publish(List<EditPhotoBean> photos, boolean isNeedAllBody, String text, boolean isPublishSport,
                     String exerciseId, int mRecordType, List<TopicBean> topicList);


        void setPublishType(PublishTypeEnum publishType);

        void hideLoading();
    }
}
