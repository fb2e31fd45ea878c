/*
 * Connects a run-record list screen to EventBus and the running repository. The constructor
 * registers the presenter, so delete events posted elsewhere arrive in onRunDeleteRecords on the
 * main thread, which only passes them to the view's confirm dialog. deleteRecords does the server
 * delete and, on success, marks the presenter and asks the view to drop the row. onDestory must be
 * called to broadcast a refresh when anything was deleted and to unregister.
 */
package com.fenvatia.runningmodule.activity.record.list;

import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class RunRecordListPresenter implements RunRecordListContract.Presenter {

    private RunRecordListContract.RunRecordListView view;
    /**
     * Becomes true only after a server reply with code 0; onDestory reads it to decide whether to
     * post the refresh event.
     */
    private boolean isDeleted;

    public RunRecordListPresenter(RunRecordListContract.RunRecordListView view) {
        this.view = view;

        register();
    }

    @Override
    public void onDestory() {
        // Tell other screens to refresh once a record has been deleted here
        if (isDeleted) {
            Timber.d("tubage:onRunDeleteRecords onDestory!");
            EventBus.getDefault().post(new RunningEventBusIds.RefreshRecordsEvent());
        }
        Timber.d("tubage:onDestory onDestory!" + isDeleted);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunDeleteRecords(RunningEventBusIds.RunRecordDeleteEvent event) {
        view.showComfirmDialog(event);
    }

    private void register() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // register call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        isDeleted = false;
    }

    public void deleteRecords(RunningEventBusIds.RunRecordDeleteEvent event) {
        view.showLoading();

        // No request is made for a null event or for an id of zero or below.
        if (event != null && event.getId() > 0) {
            RunningRepository api = new RunningRepository();
            api.deleteRunRecord2(event.getId()).doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    view.hideLoading();
                    // Only HttpResultError carries a message to show; any other error just hides
                    // the loading state.
                    if (throwable instanceof HttpResultError) {
                        view.showToast(((HttpResultError) throwable).getMsg());
                        Timber.e("tubage:onRunDeleteRecords fail error!!!!" + ((HttpResultError) throwable).getMsg());
                    }
                }
            }).subscribe(new Consumer<HttpResponse>() {
                @Override
                public void accept(HttpResponse res) throws Exception {
                    view.hideLoading();

                    // Any nonzero code leaves isDeleted false and the list unchanged, so no
                    // refresh is posted later for that attempt.
                    if (res.getResult().getCode() == 0) {
                        isDeleted = true;
                        view.refreshData(event.getId(), event.getPosition());

                        Timber.d("tubage:onRunDeleteRecords success!");
                    }
                }
            });
        }
    }
}
