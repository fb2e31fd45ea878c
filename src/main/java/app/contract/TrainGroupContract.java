/*
 * Pure callback contracts for a training screen, with no logic. TrainGroupView, which also extends
 * BasePresenter2, receives a module order as integer IDs and a retry prompt. ModuleRankView
 * supplies a Context and finishing state, and receives module ranks as nested lists.
 */
package app.contract;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TrainGroupContract {
    public interface TrainGroupView extends BasePresenter2 {

        void setModuleOrder(@NotNull ArrayList<Integer> list);

        void showRetry();
    }

    public interface ModuleRankView {

        @NotNull
        Context context();

        boolean isFinish();

        void getModuleRank(@NotNull List<? extends List<MainDataBean.ModuleRankBean>> list);
    }
}
