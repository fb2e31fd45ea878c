/*
 * Presenter for the run-target screen. It keeps its view and, on initData, caches the current
 * user's id from the running configuration, while onDestroy does nothing.
 */
package app.running.target;

import running.RunningConfig;

public class TargetPresenter implements RunTargetContract.Presenter {
    public static final String TAG = "EmsHomePresenterNew";

    public RunTargetContract.View2 view;
    public int userId;

    public TargetPresenter(RunTargetContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initData() {
        userId = RunningConfig.getUserInfo().getUserId();
    }

    @Override
    public void onDestroy() {
    }
}
