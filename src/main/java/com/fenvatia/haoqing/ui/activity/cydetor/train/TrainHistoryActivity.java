/*
 * Shows the user's training history. On create it fetches the list from CourseRepository and
 * either fills TrainHistoryAdapter or shows an empty-state layout. Taps open the detail screen,
 * and long presses open a DeleteConfirmDialog whose listener asks again before deleting. A
 * confirmed delete calls updateTrainStatus2 and then refetches the list. Every request observer is
 * added to compositeDisposable, which onDestroy disposes. After a successful delete at position 0,
 * needRefresh makes back-press post a StateHolder on EventBus before finishing.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.cydetor.databinding.ActivityTrainHistoryBinding;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainListBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.divider.ListDividerItemDecoration;

import java.util.List;

import appcontext.AppContextHolder;

import app.callback2.DeleteConfirmDialog;

import app.holder.ModelHolder;

import app.logging.FileLogger;

import org.greenrobot.eventbus.EventBus;

import app.util7.StatusBarUtils;

import app.train.CourseRepository;

public class TrainHistoryActivity
        extends BaseMVPViewBindingActivity<BasePresenter2, ActivityTrainHistoryBinding>
        implements TrainHistoryAdapter.OnItemActionListener {
    public TrainHistoryAdapter adapter;
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Set only after a successful delete with mode 0; once true, back-press goes through
     * finishWithEvent instead of the default handling.
     */
    public boolean needRefresh;

    public static void to(Context context) {
        Intent intent = new Intent(context, TrainHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * No presenter is used; requests are made directly from the activity.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // Created before getData so the first request's onStart can register with it.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrainHistoryAdapter(this);
        adapter.setListener(this);
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.addItemDecoration(new ListDividerItemDecoration(this, 16f));

        getData();
    }

    @Override
    public void onBackPressed() {
        // Back-press posts the event only when a delete has set needRefresh; otherwise it falls
        // through to the normal back behaviour.
        if (needRefresh) {
            finishWithEvent();
            return;
        }
        super.onBackPressed();
    }

    public final void finishWithEvent() {
        // The event carries a freshly constructed StateHolder with nothing set on it here.
        ModelHolder.StateHolder stateHolder = new ModelHolder.StateHolder();
        EventBus.getDefault().post(stateHolder);
        finish();
    }

    /**
     * Creates a new repository on each call and reloads the whole list; called from onCreate and
     * after every successful delete.
     */
    public void getData() {
        CourseRepository courseRepository = new CourseRepository();
        courseRepository.getTrainHistory2()
                .subscribe(new SimpleDisposableObserver<HttpResponse<List<TrainListBean>>>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Registering the observer lets onDestroy cancel an in-flight request.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(this);
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<List<TrainListBean>> response) {
                        super.onNext(response);
                        FileLogger.debug("tester", "getTrainHistory = " + response.toString());
                        // A null or empty list shows the no-data layout without clearing the
                        // adapter, so after deleting the last record the old rows stay in the
                        // hidden list; otherwise the response list becomes the adapter's backing
                        // list.
                        if (response.getData() != null && response.getData().size() > 0) {
                            binding.idNodataLayout.setVisibility(View.GONE);
                            binding.recyclerview.setVisibility(View.VISIBLE);
                            adapter.setItems(response.getData());
                        } else {
                            binding.idNodataLayout.setVisibility(View.VISIBLE);
                            binding.recyclerview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Beyond the base observer's handling, errors are only logged and the
                        // screen keeps what it showed before.
                        FileLogger.debug("tester", "getTrainHistory error = " + e.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing before super cancels pending requests so their callbacks stop reaching the
        // binding and adapter.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
        // Clearing the listener stops item clicks from reaching this destroyed activity.
        adapter.setListener(null);
    }

    /**
     * mode receives the list position from DeleteConfirmListener; the call passes 0 and two empty
     * strings alongside the record id.
     */
    public final void deleteRecord(int userTrainId, int mode) {
        CourseRepository courseRepository = new CourseRepository();
        courseRepository.updateTrainStatus2(0, userTrainId, "", "")
                .subscribe(new SimpleErrorToastDisposableObserver<Boolean>(AppContextHolder.getApplication()) {
                    @Override
                    public void onNext(Boolean httpResponse) {
                        super.onNext(httpResponse);
                        // The list is reloaded from the server rather than edited in place, so the
                        // adapter gets fresh positions.
                        getData();
                        hideLoadDialog();
                        // Only deleting the first row sets needRefresh; for example, deleting at
                        // position 2 leaves back-press as a plain finish.
                        if (mode == 0) {
                            needRefresh = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super is not called here, so this fixed failure toast is what the user
                        // sees, and the loading dialog is still closed.
                        showToast(R.string.weight_detail_fail);
                        hideLoadDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (compositeDisposable != null) {
                            compositeDisposable.add(this);
                        }
                        // The loading dialog opens once the request is registered; both onNext and
                        // onError hide it.
                        showLoadDialog(false);
                    }
                });
    }

    @Override
    public void click(int position, View view, TrainListBean info) {
        // Null beans are ignored; otherwise the detail screen opens for that record's userTrainId.
        if (info == null) {
            return;
        }
        NewTrainHistoryDetailActivity.start(this, info.getUserTrainId());
    }

    @Override
    public void longClick(int position, View view, TrainListBean info) {
        if (info == null) {
            return;
        }
        showDeleteDialog(position, info);
    }

    public final void showDeleteDialog(int position, TrainListBean info) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("deleteTrainHistory");
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        // A fresh dialog is created for each long press, and its DeleteConfirmListener carries
        // this record and position for the second confirmation.
        DeleteConfirmDialog deleteConfirmDialog =
                DeleteConfirmDialog.newInstance(getString(R.string.sport_plan_delete_record));
        DeleteConfirmListener listener = new DeleteConfirmListener(this, info, position);
        deleteConfirmDialog.setListener(listener);
        // Showing is skipped while the activity is finishing, so no fragment is added to a closing
        // screen.
        if (!isFinishing()) {
            deleteConfirmDialog.show(getSupportFragmentManager(), "deleteTrainHistory");
        }
    }
}
