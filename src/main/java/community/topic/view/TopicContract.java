/*
 * Two view callback contracts for a topic screen. One reports the tab count and tab selection. The
 * other receives child lists page by page, refresh completion and an end-of-list signal.
 */
package community.topic.view;

import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TopicContract {

    interface TopicListView extends BasePresenter2 {

        void onTabCountChanged(int count);

        void onTabSelected(int tabIndex);

    }

    interface TopicChildListView {

        void onRefreshComplete();

        void showChildList(@NotNull List<TopicChildTotalBean.TopicChildListBean> childList, boolean isNext);

        void showNoMore();
    }

}
