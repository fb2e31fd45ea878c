/*
 * Interfaces that link group-mode screens to their presenters. Every view gets loading control and
 * a Context from GroupBaseView. The list view receives all group trains and delete results, and
 * the upload view receives an upload result. Two presenter-side callbacks report an upload bean, a
 * selection count, and completion.
 */
package com.fenvatia.haoqing.dralerex.main.train.group;

import android.content.Context;

import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupUploadBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.MvpView;

public class GroupContract {

    /**
     * Base view for both group screens. getContext lets a presenter reach Android resources
     * without holding the screen type.
     */
    public interface GroupBaseView extends MvpView {
        void showLoading();

        void dismissLoading();

        Context getContext();
    }

    public interface GroupListView extends GroupBaseView {

        void setAllTrain(RopeV2TrainGroupGetTotalBean ropeV2TrainGroupGetTotalBean);

        void showToast(String msg);

        void setDeleteResult(boolean result);
    }

    public interface GroupUploadView extends GroupBaseView {
        void setUploadResult(boolean result);

        void showToast(String msg);
    }


    public interface GroupUploadCallback extends BasePresenter2 {
        void onUpload(RopeV2TrainGroupUploadBean ropeV2TrainGroupUploadBean);

        void onSelected(int selectCount);
    }

    public interface GroupSelectCallback extends BasePresenter2 {
        void onCompleted();

        void onSelected(int maxRope);
    }


}
