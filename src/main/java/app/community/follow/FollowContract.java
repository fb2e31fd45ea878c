package app.community.follow;

import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import annotations2.k;
import annotations2.l_2;

/**
 * Contract between the follow feed screen and its presenter. A requestPage of 1 marks the first
 * page, which replaces the list instead of extending it.
 */
public interface FollowContract {
    interface FollowView {

        void showToast(@k String msg);

        void onRefreshComplete();

        void displayMoments(@l_2 List<MomentBean> momentList, int requestPage);

        void displayMoreMoments(@l_2 List<MomentBean> momentList, int requestPage);

        void insertMoments(@l_2 List<MomentBean> mMoments, @l_2 MomentBean moment);


    }

    interface FollowPresenter extends BasePresenter2 {


        void initData();

        void loadMore();
    }

}
