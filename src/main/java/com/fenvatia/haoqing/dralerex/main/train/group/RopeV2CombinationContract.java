/*
 * Groups the view and presenter interfaces of the combination screens: a shared BaseView with
 * context and loading calls, a GroupView for details and deletion, an UploadView for upload
 * results, and two presenters for defining and for choosing a combination.
 */
package com.fenvatia.haoqing.dralerex.main.train.group;

import android.content.Context;

import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupUploadBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.base.IBaseView;

public class RopeV2CombinationContract {
    public interface BaseView extends IBaseView {
        Context getContext();

        void showLoading();

        void dismissLoading();
    }

    /**
     * GroupView and UploadView each declare showToast themselves, since BaseView has none.
     */
    public interface GroupView extends BaseView {
        void showToast(String msg);
        // 显示组合详情
        void setAllTrain(RopeV2TrainGroupGetTotalBean getTotalBean);
        // 删除组合结果
        void setDeleteResult(boolean result);
    }

    public interface DefinePresenter extends IBasePresenter{
        // 创建或转换组合动作
        void onGroupSelected(int changeGroupAction);
        // 上传组合
        void uploadGroup(RopeV2TrainGroupUploadBean uploadBean);
    }

    public interface UploadView extends BaseView {
        void setUploadResult(boolean result);
        void showToast(String msg);
    }

    /**
     * Uses the same onGroupSelected name as DefinePresenter, but here the int is a group id rather
     * than an action code.
     */
    public interface ChoosePresenter extends IBasePresenter{
        // 改变组合动作
        void onGroupSelected(int groupId);
        // 取消选择
        void onCancelChoose();
    }


}
