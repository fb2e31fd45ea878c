/*
 * Groups the two interfaces that wire up a topic detail screen and holds no logic of its own. The
 * callback side supplies the host activity, topic ID and show type, and it receives display calls
 * for topic data, loading, expiry, totals, the empty state and share parameters. The view side,
 * built on BasePresenter2, takes teardown, total-count and moment-list calls.
 */
package com.fenvatia.haoqing.community.publish.topic.detail;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class TopicDetailContract {
    public static final int stabilityVersion = 0;
    public interface TopicDetailCallback {
        @NonNull Activity getCurrActivity();
        int getTopicID();
        int getShowType();
        void showTopicData(@NonNull TopicBean topicBean);
        void showLoading(boolean isLoading);
        void showTopicExpired();
        void showTopicTotal(int totalCount);
        void showTopicNoData();
        void shareParam(@NonNull HtmlShareInfoBean shareInfoBean);
        void refreshOneFragment();
        boolean isFinishActivity();
        void gofinishActivity();
    }

    public interface TopicDetailView extends BasePresenter2 {
        void onDestory();
        void showTotalCount(int totalCount);
        void showMomentList(@NonNull List<MomentBean> momentBeanList);
    }
}
