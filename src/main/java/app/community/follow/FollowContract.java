/*
 * Pairs the follow feed's view and presenter. FollowView receives loaded moments, the page they
 * belong to and the end of a refresh. FollowPresenter declares initData and loadMore.
 */
package app.community.follow;

import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FollowContract {
    interface FollowView {

        void showToast(@NotNull String msg);

        void onRefreshComplete();

        /**
         * requestPage tells the view whether to replace its items, which it does for page 1, or to
         * add them for a later page.
         */
        void displayMoments(@Nullable List<MomentBean> momentList, int requestPage);

        void displayMoreMoments(@Nullable List<MomentBean> momentList, int requestPage);

        void insertMoments(@Nullable List<MomentBean> mMoments, @Nullable MomentBean moment);


    }

    interface FollowPresenter extends BasePresenter2 {


        void initData();

        void loadMore();
    }

}
