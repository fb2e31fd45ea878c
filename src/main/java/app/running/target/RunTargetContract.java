/*
 * Groups the view and presenter interfaces for the run-target screen: the view reports its mode,
 * while the presenter initialises data and tears down.
 */
package app.running.target;

import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.MvpView;

public class RunTargetContract {

    public interface View2 extends MvpView {

        int getType();
    }

    public interface Presenter extends BasePresenter2 {

        void initData();

        void onDestroy();

    }

}
